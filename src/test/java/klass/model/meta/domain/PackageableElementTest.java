/*
 * Checks that elements of each kind share one PackageableElement row. The kinds are class,
 * enumeration, association, service group and named projection. Each row can be found by name and
 * package, sorted by ordinal, and followed down to its kind-specific row and back up. A
 * cascadeDelete of each shared row removes every table beneath it. The database is reset first so
 * that the final all() checks see only rows inserted here.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.element;
import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PackageableElementTest
{
    @BeforeEach
    void emptyDatabase()
    {
        // Without the reset, rows left by other tests would reach the unfiltered all() queries at
        // the end and make the emptiness checks fail.
        MetaModelDatabase.reset();
    }

    @Test
    void elementsAreFoundByNameAndPackageInOrdinalOrderAndReachTheirKind()
    {
        // Ordinals are assigned out of name order (Color 1, CarResource 2, Car 3, CarProjection 4,
        // CarColor 5), so the sorted list below can only come from ordering by ordinal, not by
        // name or insertion.
        Klass car = klass("Car", 3);
        Enumeration color = enumeration("Color", 1, "RED");
        Association association = new Association();
        association.setCriteriaId(7);
        // Attaching the association to the element row makes that row an association; the criteria
        // id 7 is read back through the association sub-class further down.
        element("CarColor", 5).setAssociationSubClass(association);
        ServiceGroup serviceGroup = new ServiceGroup();
        serviceGroup.setClassName("Car");
        element("CarResource", 2).setServiceGroupSubClass(serviceGroup);
        NamedProjection projection = new NamedProjection();
        projection.setProjectionId(9);
        element("CarProjection", 4).setNamedProjectionSubClass(projection);
        // Every kind goes in through its PackageableElement row, and its kind rows are stored with
        // it, since each kind's own finder finds them below.
        insert(car.getClassifierSuperClass().getPackageableElementSuperClass(), color.getPackageableElementSuperClass(),
                association.getPackageableElementSuperClass(), serviceGroup.getPackageableElementSuperClass(),
                projection.getPackageableElementSuperClass());

        PackageableElementList elements = PackageableElementFinder.findMany(PackageableElementFinder.packageName().eq(Models.PACKAGE));
        // The order is set on the list before it is read; tracing the ordinals gives Color,
        // CarResource, Car, CarProjection, CarColor.
        elements.setOrderBy(PackageableElementFinder.ordinal().ascendingOrderBy());
        assertEquals(List.of("Color", "CarResource", "Car", "CarProjection", "CarColor"), elements.asEcList().collect(PackageableElement::getName));

        PackageableElement carElement = PackageableElementFinder.findOne(PackageableElementFinder.name().eq("Car")
                .and(PackageableElementFinder.packageName().eq(Models.PACKAGE)));
        // A class is reached in two steps, through Classifier to Klass, while a sub-class getter
        // for a kind the element is not returns null.
        assertEquals("Car", carElement.getClassifierSubClass().getKlassSubClass().getName());
        assertNull(carElement.getEnumerationSubClass());
        // findByPrimaryKey takes the name alone, so a packageable element is keyed by its name.
        assertEquals("Color", PackageableElementFinder.findByPrimaryKey("Color").getEnumerationSubClass().getName());
        assertEquals(7, PackageableElementFinder.findByPrimaryKey("CarColor").getAssociationSubClass().getCriteriaId());
        assertEquals("Car", PackageableElementFinder.findByPrimaryKey("CarResource").getServiceGroupSubClass().getClassName());
        assertEquals(9, PackageableElementFinder.findByPrimaryKey("CarProjection").getNamedProjectionSubClass().getProjectionId());

        // Each kind's finder is keyed by the same name and leads back up to the ordinal held on
        // the shared row.
        assertEquals(3, ClassifierFinder.findByPrimaryKey("Car").getPackageableElementSuperClass().getOrdinal());
        assertEquals(1, EnumerationFinder.findByPrimaryKey("Color").getPackageableElementSuperClass().getOrdinal());
        assertEquals(5, AssociationFinder.findByPrimaryKey("CarColor").getPackageableElementSuperClass().getOrdinal());
        assertEquals(2, ServiceGroupFinder.findByPrimaryKey("CarResource").getPackageableElementSuperClass().getOrdinal());
        assertEquals(4, NamedProjectionFinder.findByPrimaryKey("CarProjection").getPackageableElementSuperClass().getOrdinal());

        MetaModelDatabase.inTransaction(() ->
        {
            for (PackageableElement element : PackageableElementFinder.findMany(PackageableElementFinder.packageName().eq(Models.PACKAGE)))
            {
                // Deleting from the top PackageableElement row cascades through Classifier down to
                // Klass, and through Enumeration down to its literals.
                element.cascadeDelete();
            }
        });
        // Reading past the cache checks what is really stored, not objects the cache may still
        // hold after the delete.
        assertTrue(PackageableElementFinder.findManyBypassCache(PackageableElementFinder.all()).isEmpty());
        assertTrue(ClassifierFinder.findManyBypassCache(ClassifierFinder.all()).isEmpty());
        assertTrue(KlassFinder.findManyBypassCache(KlassFinder.all()).isEmpty());
        assertTrue(EnumerationFinder.findManyBypassCache(EnumerationFinder.all()).isEmpty());
        assertTrue(EnumerationLiteralFinder.findManyBypassCache(EnumerationLiteralFinder.all()).isEmpty());
        assertTrue(AssociationFinder.findManyBypassCache(AssociationFinder.all()).isEmpty());
        assertTrue(ServiceGroupFinder.findManyBypassCache(ServiceGroupFinder.all()).isEmpty());
        assertTrue(NamedProjectionFinder.findManyBypassCache(NamedProjectionFinder.all()).isEmpty());
    }
}
