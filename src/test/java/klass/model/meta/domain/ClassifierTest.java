/*
 * Stores a class that implements two interfaces and carries modifiers, properties and a root
 * projection, then reads them back through the classifier and through each part's finder. Every
 * list is filled out of ordinal order, so the read-back shows ordering by ordinal. A cascade
 * delete of the classifier removes its owned rows but keeps the interfaces. A second test shows
 * that parts whose owner was cleared after being added are not inserted. The projection is
 * inserted apart from the classifier, after it, and names it only by classifier name.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.anInterface;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClassifierTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    @Test
    void classifiersImplementInterfacesCarryModifiersAndPropertiesAndRootProjections()
    {
        // The interfaces are built first so they can be inserted together with the class that maps
        // to them.
        Interface named = anInterface("Named", 1);
        Interface owned = anInterface("Owned", 2);
        Klass car = klass("Car", 3);
        Classifier classifier = car.getClassifierSuperClass();
        // Mappings, modifiers and properties are each added with ordinal 2 before ordinal 1, so
        // the expected results are Named, Owned; versioned, transient; id, name.
        classifier.getSuperInterfaces().add(mapping("Owned", 2));
        classifier.getSuperInterfaces().add(mapping("Named", 1));
        classifier.getClassifierModifiers().add(modifier("transient", 2));
        classifier.getClassifierModifiers().add(modifier("versioned", 1));
        primitiveProperty(classifier, "name", 2, "String");
        primitiveProperty(classifier, "id", 1, "Long");
        // All three elements go in one insert, so the class and both interfaces it maps to are
        // stored together.
        insert(named.getClassifierSuperClass().getPackageableElementSuperClass(), owned.getClassifierSuperClass().getPackageableElementSuperClass(),
                classifier.getPackageableElementSuperClass());
        // The projection is not owned by the classifier, so it gets its own cascade insert. Its id
        // exists only after that insert runs.
        ProjectionElement projection = new ProjectionElement();
        projection.setName("CarProjection");
        projection.setOrdinal(1);
        RootProjection rootProjection = new RootProjection();
        rootProjection.setClassifierName("Car");
        projection.setRootProjectionSubClass(rootProjection);
        MetaModelDatabase.inTransaction(projection::cascadeInsert);

        Classifier found = ClassifierFinder.findByPrimaryKey("Car");
        assertEquals("Car", found.getKlassSubClass().getName());
        // Car was built as a class, so the classifier's interface sub-class stays null.
        assertNull(found.getInterfaceSubClass());
        assertEquals(List.of("Named", "Owned"), found.getSuperInterfaces().asEcList().collect(m -> m.getSuperInterface().getName()));
        assertEquals(List.of("versioned", "transient"), found.getClassifierModifiers().asEcList().collect(ClassifierModifier::getKeyword));
        assertEquals(List.of("id", "name"), found.getDataTypeProperties().asEcList().collect(DataTypeProperty::getName));
        assertEquals(List.of(projection.getId()), found.getProjections().asEcList().collect(RootProjection::getId));

        Interface foundNamed = InterfaceFinder.findByPrimaryKey("Named");
        assertEquals("Named", foundNamed.getClassifierSuperClass().getInterfaceSubClass().getName());
        // Car is the only classifier mapped to Named, so the first entry is the whole list.
        ClassifierInterfaceMapping implementation = foundNamed.getSubClassifiers().get(0);
        assertEquals("Car", implementation.getSubClassifier().getName());
        assertEquals("Car", ClassifierModifierFinder.findOne(ClassifierModifierFinder.keyword().eq("versioned")).getOwningClassifier().getName());
        assertEquals("Car", DataTypePropertyFinder.findByPrimaryKey("Car", "id").getOwningClassifier().getName());
        assertEquals("Car", RootProjectionFinder.findByPrimaryKey(projection.getId()).getClassifier().getName());

        // The classifier delete takes the class sub-class and every mapping, modifier and property
        // with it. The two interfaces it implemented remain.
        MetaModelDatabase.inTransaction(() -> ClassifierFinder.findByPrimaryKey("Car").cascadeDelete());
        assertTrue(KlassFinder.findManyBypassCache(KlassFinder.all()).isEmpty());
        assertTrue(ClassifierInterfaceMappingFinder.findManyBypassCache(ClassifierInterfaceMappingFinder.all()).isEmpty());
        assertTrue(ClassifierModifierFinder.findManyBypassCache(ClassifierModifierFinder.all()).isEmpty());
        assertTrue(DataTypePropertyFinder.findManyBypassCache(DataTypePropertyFinder.all()).isEmpty());
        assertTrue(PrimitivePropertyFinder.findManyBypassCache(PrimitivePropertyFinder.all()).isEmpty());
        assertEquals(2, InterfaceFinder.findManyBypassCache(InterfaceFinder.all()).size());
    }

    @Test
    void newPartsWhoseOwnerIsClearedAreLeftOutOfTheClassifiersInsert()
    {
        Klass car = klass("Car", 1);
        Classifier classifier = car.getClassifierSuperClass();
        primitiveProperty(classifier, "vin", 1, "String");
        // Keeps the data-type super-class of the year property so its owner can be cleared below.
        DataTypeProperty year = primitiveProperty(classifier, "year", 2, "Integer").getDataTypePropertySuperClass();
        ClassifierInterfaceMapping named = mapping("Named", 1);
        classifier.getSuperInterfaces().add(named);
        ParameterizedProperty youngestCar = new ParameterizedProperty();
        // The parameterized property hangs on the class, not the classifier, but the classifier's
        // insert still covers it.
        car.getParameterizedProperties().add(youngestCar);

        // Each part is cut loose after being added to its list. The null check that follows shows
        // the clear took effect on the object.
        year.setOwningClassifier(null);
        named.setSubClassifier(null);
        youngestCar.setOwningClass(null);
        assertNull(year.getOwningClassifier());
        // Only vin keeps an owner, so it is the only part written. The mapping and the
        // parameterized property are left out.
        insert(classifier.getPackageableElementSuperClass());
        assertEquals(List.of("vin"), DataTypePropertyFinder.findManyBypassCache(DataTypePropertyFinder.all()).asEcList().collect(DataTypeProperty::getName));
        assertTrue(ClassifierInterfaceMappingFinder.findManyBypassCache(ClassifierInterfaceMappingFinder.all()).isEmpty());
        assertTrue(ParameterizedPropertyFinder.findManyBypassCache(ParameterizedPropertyFinder.all()).isEmpty());
    }

    /**
     * The mapping has no sub-classifier yet; adding it to a classifier's super-interfaces list
     * sets that.
     */
    private static ClassifierInterfaceMapping mapping(String interfaceName, int ordinal)
    {
        ClassifierInterfaceMapping mapping = new ClassifierInterfaceMapping();
        mapping.setInterfaceName(interfaceName);
        mapping.setOrdinal(ordinal);
        return mapping;
    }

    /**
     * The owning classifier is set when the result is added to the classifier's modifier list.
     */
    private static ClassifierModifier modifier(String keyword, int ordinal)
    {
        ClassifierModifier modifier = new ClassifierModifier();
        modifier.setKeyword(keyword);
        modifier.setOrdinal(ordinal);
        return modifier;
    }
}
