/*
 * Edits copies detached from the database and writes them back in one transaction with
 * copyDetachedValuesToOriginalOrInsertIfNew. The first test shows which objects report a change,
 * whether through their own values or through parts they own, and that the database keeps the old
 * values until write-back. The second test removes one literal and adds another in a detached
 * list; write-back deletes the removed row and inserts the new one. The third test writes back an
 * element that was never stored, which inserts it together with its properties. Each read-back
 * bypasses the cache and sets an explicit order before comparing lists.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DetachedEditingTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    @Test
    void detachedClassEditsAreReportedAndWrittenBack()
    {
        Klass car = klass("Car", 1);
        primitiveProperty(car.getClassifierSuperClass(), "year", 2, "Integer");
        primitiveProperty(car.getClassifierSuperClass(), "vin", 1, "String");
        // Year is added before vin but has the higher ordinal.
        insert(car.getClassifierSuperClass().getPackageableElementSuperClass());

        PackageableElement detached = PackageableElementFinder.findByPrimaryKey("Car").getDetachedCopy();
        Classifier classifier = detached.getClassifierSubClass();
        // Index 1 is year because the detached properties come back in ordinal order: vin 1, year
        // 2.
        DataTypeProperty year = classifier.getDataTypeProperties().get(1);
        assertEquals("year", year.getName());
        assertFalse(detached.isModifiedSinceDetachmentByDependentRelationships());

        // Three edits at three levels: the element's own ordinal, the property's optional flag,
        // and the primitive type on the property's sub-class.
        detached.setOrdinal(7);
        year.setOptional(true);
        year.getPrimitivePropertySubClass().setPrimitiveType("Long");
        // The element changed its own ordinal. The classifier changed nothing of its own but owns
        // the edited year property, so only its dependents flag is set.
        assertTrue(detached.isModifiedSinceDetachment());
        assertFalse(classifier.isModifiedSinceDetachment());
        assertTrue(classifier.isModifiedSinceDetachmentByDependentRelationships());
        assertTrue(year.isModifiedSinceDetachment());
        // vin was not touched, so it reports no change through its parts.
        assertFalse(classifier.getDataTypeProperties().get(0).isModifiedSinceDetachmentByDependentRelationships());
        // The stored rows still hold the old ordinal and type until write-back.
        assertEquals(1, PackageableElementFinder.findByPrimaryKey("Car").getOrdinal());
        assertEquals("Integer", PrimitivePropertyFinder.findByPrimaryKey("Car", "year").getPrimitiveType());

        MetaModelDatabase.inTransaction(detached::copyDetachedValuesToOriginalOrInsertIfNew);
        assertEquals(7, PackageableElementFinder.findOneBypassCache(PackageableElementFinder.name().eq("Car")).getOrdinal());
        DataTypePropertyList properties = DataTypePropertyFinder.findManyBypassCache(DataTypePropertyFinder.classifierName().eq("Car"));
        // The row order of a bypassing find is not relied on, so ordinal order is set before
        // comparing.
        properties.setOrderBy(DataTypePropertyFinder.ordinal().ascendingOrderBy());
        assertEquals(List.of("vin", "year"), properties.asEcList().collect(DataTypeProperty::getName));
        assertEquals(List.of(false, true), properties.asEcList().collect(DataTypeProperty::isOptional));
        assertEquals("Long", PrimitivePropertyFinder.findOneBypassCache(PrimitivePropertyFinder.classifierName().eq("Car")
                .and(PrimitivePropertyFinder.name().eq("year"))).getPrimitiveType());
        assertEquals("String", PrimitivePropertyFinder.findOneBypassCache(PrimitivePropertyFinder.classifierName().eq("Car")
                .and(PrimitivePropertyFinder.name().eq("vin"))).getPrimitiveType());
    }

    @Test
    void writeBackDeletesOwnedPartsRemovedFromADetachedListAndInsertsAddedOnes()
    {
        // Only the element is passed to insert; the literals go in as the enumeration's owned
        // parts.
        insert(enumeration("Color", 1, "RED", "GREEN", "BLUE").getPackageableElementSuperClass());

        Enumeration detached = EnumerationFinder.findByPrimaryKey("Color").getDetachedCopy();
        EnumerationLiteralList literals = detached.getEnumerationLiterals();
        // Index 1 is GREEN, as the expected RED, BLUE, BLACK shows.
        literals.remove(1);
        EnumerationLiteral black = new EnumerationLiteral();
        black.setName("BLACK");
        // Ordinal 4 places BLACK after the remaining literals in the read-back.
        black.setOrdinal(4);
        literals.add(black);
        // Changing the literal list leaves the enumeration's own values untouched. Only the list
        // flag and the dependents flag report it.
        assertFalse(detached.isModifiedSinceDetachment());
        assertTrue(detached.isEnumerationLiteralsModifiedSinceDetachment());
        assertTrue(detached.isModifiedSinceDetachmentByDependentRelationships());

        // Write-back deletes the GREEN row, which is no longer in the list, and inserts BLACK.
        MetaModelDatabase.inTransaction(detached::copyDetachedValuesToOriginalOrInsertIfNew);
        EnumerationLiteralList stored = EnumerationLiteralFinder.findManyBypassCache(EnumerationLiteralFinder.enumerationName().eq("Color"));
        stored.setOrderBy(EnumerationLiteralFinder.ordinal().ascendingOrderBy());
        assertEquals(List.of("RED", "BLUE", "BLACK"), stored.asEcList().collect(EnumerationLiteral::getName));
    }

    @Test
    void writeBackOfANewElementInsertsItWithItsOwnedParts()
    {
        // Car is never inserted before write-back, so write-back has no original to copy into and
        // inserts it instead.
        Klass car = klass("Car", 3);
        car.setAbstractClass(true);
        primitiveProperty(car.getClassifierSuperClass(), "year", 2, "Integer");
        primitiveProperty(car.getClassifierSuperClass(), "vin", 1, "String");

        MetaModelDatabase.inTransaction(car.getClassifierSuperClass().getPackageableElementSuperClass()::copyDetachedValuesToOriginalOrInsertIfNew);
        assertEquals(3, PackageableElementFinder.findOneBypassCache(PackageableElementFinder.name().eq("Car")).getOrdinal());
        // Exactly one classifier row shows the insert went down the super-class chain only once.
        assertEquals(1, ClassifierFinder.findManyBypassCache(ClassifierFinder.name().eq("Car")).size());
        assertTrue(KlassFinder.findOneBypassCache(KlassFinder.name().eq("Car")).isAbstractClass());
        PrimitivePropertyList properties = PrimitivePropertyFinder.findManyBypassCache(PrimitivePropertyFinder.classifierName().eq("Car"));
        // Ordered by name, vin comes before year, so its type String comes first.
        properties.setOrderBy(PrimitivePropertyFinder.name().ascendingOrderBy());
        assertEquals(List.of("String", "Integer"), properties.asEcList().collect(PrimitiveProperty::getPrimitiveType));
        DataTypePropertyList dataTypeProperties = DataTypePropertyFinder.findManyBypassCache(DataTypePropertyFinder.classifierName().eq("Car"));
        dataTypeProperties.setOrderBy(DataTypePropertyFinder.ordinal().ascendingOrderBy());
        assertEquals(List.of("vin", "year"), dataTypeProperties.asEcList().collect(DataTypeProperty::getName));
    }
}
