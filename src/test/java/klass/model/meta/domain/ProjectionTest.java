/*
 * Builds the named projections CarProjection and OwnerProjection over classes Car and Owner,
 * linked by the CarOwner association. Each projection element is tied to one kind: root, data type
 * property, association end, reference property, or reference to another named projection. The
 * checks follow each link both ways, check that children are sorted by ordinal, run deep finder
 * queries and delete the trees. Element trees go in piece by piece in one transaction: each root
 * is inserted at once so that it has an id before children name it as parent and the named
 * projection refers to it. The delete leaves the association ends in place.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.element;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProjectionTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    /**
     * CarProjection: Car { vin, owner: { name } } and OwnerProjection: Owner { name, cars: CarProjection },
     * over the association CarOwner (Car.owner / Owner.cars). Children are inserted out of ordinal order.
     */
    @Test
    void projectionTreeIsStoredFoundFollowedBothWaysInOrderAndDeleted()
    {
        Klass car = klass("Car", 1);
        // Each primitive property registered here is later reached as a DataTypeProperty keyed by
        // class and property name.
        primitiveProperty(car.getClassifierSuperClass(), "vin", 1, "String");
        Klass owner = klass("Owner", 2);
        primitiveProperty(owner.getClassifierSuperClass(), "name", 1, "String");
        Association carOwner = new Association();
        carOwner.setCriteriaId(1);
        // Car.owner points at Owner and Owner.cars points at Car; the projection elements refer to
        // these ends by owning class and name.
        carOwner.getAssociationEnds().add(end("Car", "owner", "Owner", "source", 1));
        carOwner.getAssociationEnds().add(end("Owner", "cars", "Car", "target", 2));
        element("CarOwner", 3).setAssociationSubClass(carOwner);
        insert(car.getClassifierSuperClass().getPackageableElementSuperClass(),
                owner.getClassifierSuperClass().getPackageableElementSuperClass(), carOwner.getPackageableElementSuperClass());

        MetaModelDatabase.inTransaction(() ->
        {
            // root() inserts the root straight away, so its id exists before children set it as
            // their parent.
            ProjectionElement carRoot = root("CarProjection", "Car");
            // Owner has ordinal 2 but is inserted before vin (ordinal 1), so the children's order
            // can only come from ordinals.
            ProjectionElement ownerReference = withEnd(carRoot, "owner", 2, "Car", "owner");
            // Marks owner as a plain reference property, unlike cars below, which points at
            // another named projection.
            ownerReference.getProjectionWithAssociationEndSubClass().setProjectionReferencePropertySubClass(new ProjectionReferenceProperty());
            // cascadeInsert stores the element together with its association-end row and the
            // reference-property row under it.
            ownerReference.cascadeInsert();
            dataTypeProperty(ownerReference, "name", 1, "Owner", "name").cascadeInsert();
            dataTypeProperty(carRoot, "vin", 1, "Car", "vin").cascadeInsert();
            // The named projection is built only after the root is stored, since it takes the
            // root's RootProjection, and its projectionId then equals the root's id.
            named("CarProjection", 4, carRoot).cascadeInsert();

            ProjectionElement ownerRoot = root("OwnerProjection", "Owner");
            ProjectionElement carsReference = withEnd(ownerRoot, "cars", 2, "Owner", "cars");
            ProjectionProjectionReference toCarProjection = new ProjectionProjectionReference();
            // CarProjection is referred to by name; it was inserted earlier in this same
            // transaction.
            toCarProjection.setProjectionName("CarProjection");
            carsReference.getProjectionWithAssociationEndSubClass().setProjectionProjectionReferenceSubClass(toCarProjection);
            carsReference.cascadeInsert();
            dataTypeProperty(ownerRoot, "name", 1, "Owner", "name").cascadeInsert();
            named("OwnerProjection", 5, ownerRoot).cascadeInsert();
        });

        // Clearing the caches makes every read below go back to the stored rows.
        MetaModelDatabase.clearCaches();
        // The finder walks from the named projection through its root to the classifier name.
        NamedProjection carProjection = NamedProjectionFinder.findOne(NamedProjectionFinder.rootProjection().classifierName().eq("Car"));
        assertEquals("CarProjection", carProjection.getName());
        assertSame(carProjection, carProjection.getPackageableElementSuperClass().getNamedProjectionSubClass());
        RootProjection carRootProjection = carProjection.getRootProjection();
        // A named projection's projectionId is the id of its root element.
        assertEquals(carProjection.getProjectionId(), carRootProjection.getId());
        assertSame(carProjection, carRootProjection.getNamedProjection());
        assertEquals("Car", carRootProjection.getClassifier().getName());
        // The classifier lists the root projections built on it; Car has one.
        assertEquals(List.of(carRootProjection), ClassifierFinder.findByPrimaryKey("Car").getProjections().asEcList());
        ProjectionElement carRoot = carRootProjection.getProjectionElementSuperClass();
        assertSame(carRootProjection, carRoot.getRootProjectionSubClass());
        // A root has no parent; it is reached from the named projection instead.
        assertNull(carRoot.getParent());
        ProjectionElementList carChildren = carRoot.getChildren();
        // Vin (ordinal 1) comes before owner (ordinal 2).
        assertEquals(List.of("vin", "owner"), carChildren.asEcList().collect(ProjectionElement::getName));

        ProjectionElement vin = carChildren.get(0);
        assertSame(carRoot, vin.getParent());
        ProjectionDataTypeProperty vinProperty = vin.getProjectionDataTypePropertySubClass();
        assertSame(vin, vinProperty.getProjectionElementSuperClass());
        DataTypeProperty carVin = vinProperty.getDataTypeProperty();
        assertEquals(List.of("Car", "vin"), List.of(carVin.getClassifierName(), carVin.getName()));
        // The data type property links back to every projection element that uses it; Car.vin is
        // used once.
        assertEquals(List.of(vinProperty), carVin.getProjectionDataTypeProperties().asEcList());

        ProjectionElement ownerElement = carChildren.get(1);
        ProjectionWithAssociationEnd ownerWithEnd = ownerElement.getProjectionWithAssociationEndSubClass();
        assertSame(ownerElement, ownerWithEnd.getProjectionElementSuperClass());
        // Owner is an association-end element, so its data-type-property sub-class is null.
        assertNull(ownerElement.getProjectionDataTypePropertySubClass());
        // Owner's end is a plain reference property, so its projection-reference sub-class is
        // null.
        assertNull(ownerWithEnd.getProjectionProjectionReferenceSubClass());
        assertSame(ownerWithEnd, ownerWithEnd.getProjectionReferencePropertySubClass().getProjectionWithAssociationEndSuperClass());
        AssociationEnd carToOwner = ownerWithEnd.getAssociationEnd();
        assertEquals(List.of("Car", "owner", "Owner"), List.of(carToOwner.getOwningClassName(), carToOwner.getName(), carToOwner.getResultTypeName()));
        assertEquals(List.of(ownerWithEnd), carToOwner.getProjectionsWithAssociationEnd().asEcList());
        // only() asserts that owner has exactly one child, its name.
        ProjectionElement ownerName = only(ownerElement.getChildren());
        assertSame(ownerElement, ownerName.getParent());
        assertEquals(List.of("Owner", "name"), List.of(ownerName.getProjectionDataTypePropertySubClass().getPropertyClassifierName(),
                ownerName.getProjectionDataTypePropertySubClass().getDataTypeProperty().getName()));

        // The reference is reached from the projection it points to: CarProjection's one incoming
        // reference is OwnerProjection's cars element.
        ProjectionProjectionReference reference = only(carProjection.getProjectionProjectionReferences());
        assertSame(carProjection, reference.getProjection());
        ProjectionElement cars = reference.getProjectionWithAssociationEndSuperClass().getProjectionElementSuperClass();
        assertSame(reference, cars.getProjectionWithAssociationEndSubClass().getProjectionProjectionReferenceSubClass());
        // Cars points at a named projection instead of holding a reference property, so that
        // sub-class is null.
        assertNull(cars.getProjectionWithAssociationEndSubClass().getProjectionReferencePropertySubClass());
        assertEquals("cars", cars.getProjectionWithAssociationEndSubClass().getAssociationEnd().getName());
        // Following the parent of cars leads into OwnerProjection's tree, whose children are name
        // (ordinal 1) then cars (ordinal 2).
        ProjectionElement ownerRoot = cars.getParent();
        assertEquals(List.of("name", "cars"), ownerRoot.getChildren().asEcList().collect(ProjectionElement::getName));
        assertEquals("OwnerProjection", ownerRoot.getRootProjectionSubClass().getNamedProjection().getName());
        // Owner.name is used twice: under CarProjection's owner element and directly under
        // OwnerProjection's root.
        assertEquals(2, DataTypePropertyFinder.findByPrimaryKey("Owner", "name").getProjectionDataTypeProperties().size());

        // The filter matches children whose parent is named CarProjection and is a root on Car.
        // findMany sets no order, so the result is sorted by ordinal before comparing.
        assertEquals(List.of("vin", "owner"), ProjectionElementFinder.findMany(ProjectionElementFinder.parent().name().eq("CarProjection")
                .and(ProjectionElementFinder.parent().rootProjectionSubClass().classifierName().eq("Car")))
                .asEcList().sortThisByInt(ProjectionElement::getOrdinal).collect(ProjectionElement::getName));
        assertSame(reference, ProjectionProjectionReferenceFinder.findOne(ProjectionProjectionReferenceFinder.projection().rootProjection().classifierName().eq("Car")));
        assertSame(ownerWithEnd, ProjectionWithAssociationEndFinder.findOne(ProjectionWithAssociationEndFinder.associationEnd().resultTypeName().eq("Owner")));
        assertSame(vinProperty, ProjectionDataTypePropertyFinder.findOne(ProjectionDataTypePropertyFinder.dataTypeProperty().owningClassifier().name().eq("Car")));

        MetaModelDatabase.inTransaction(() ->
        {
            // Every projection element is deleted first, then each named projection through its
            // PackageableElement row.
            for (ProjectionElement element : ProjectionElementFinder.findMany(ProjectionElementFinder.all()))
            {
                element.cascadeDelete();
            }
            PackageableElementFinder.findByPrimaryKey("CarProjection").cascadeDelete();
            PackageableElementFinder.findByPrimaryKey("OwnerProjection").cascadeDelete();
        });
        assertTrue(ProjectionElementFinder.findManyBypassCache(ProjectionElementFinder.all()).isEmpty());
        assertTrue(RootProjectionFinder.findManyBypassCache(RootProjectionFinder.all()).isEmpty());
        assertTrue(ProjectionDataTypePropertyFinder.findManyBypassCache(ProjectionDataTypePropertyFinder.all()).isEmpty());
        assertTrue(ProjectionWithAssociationEndFinder.findManyBypassCache(ProjectionWithAssociationEndFinder.all()).isEmpty());
        assertTrue(ProjectionReferencePropertyFinder.findManyBypassCache(ProjectionReferencePropertyFinder.all()).isEmpty());
        assertTrue(ProjectionProjectionReferenceFinder.findManyBypassCache(ProjectionProjectionReferenceFinder.all()).isEmpty());
        assertTrue(NamedProjectionFinder.findManyBypassCache(NamedProjectionFinder.all()).isEmpty());
        // The two association ends belong to CarOwner, which is not deleted, so both remain.
        assertEquals(2, AssociationEndFinder.findManyBypassCache(AssociationEndFinder.all()).size());
    }

    private static <T> T only(List<T> list)
    {
        // Fails the test unless the list holds exactly one item, which is then returned.
        assertEquals(1, list.size());
        return list.get(0);
    }

    private static AssociationEnd end(String owningClass, String name, String resultType, String direction, int ordinal)
    {
        // Every end gets multiplicity 0..1; direction is stored as the given string.
        AssociationEnd end = new AssociationEnd();
        end.setOwningClassName(owningClass);
        end.setName(name);
        end.setResultTypeName(resultType);
        end.setDirection(direction);
        end.setMultiplicity("0..1");
        end.setOrdinal(ordinal);
        return end;
    }

    /** Inserts, in the current transaction, a root element and its RootProjection; its id comes from the sequence. */
    private static ProjectionElement root(String name, String classifierName)
    {
        RootProjection rootProjection = new RootProjection();
        rootProjection.setClassifierName(classifierName);
        // A root always gets ordinal 1, having no siblings.
        ProjectionElement root = projectionElement(name, 1);
        root.setRootProjectionSubClass(rootProjection);
        root.cascadeInsert();
        return root;
    }

    private static ProjectionElement withEnd(ProjectionElement parent, String name, int ordinal, String endClass, String endName)
    {
        // The element is built but not inserted, because the caller first chooses whether it is a
        // reference property or a projection reference. The end is named by its owning class and
        // end name.
        ProjectionWithAssociationEnd withEnd = new ProjectionWithAssociationEnd();
        withEnd.setAssociationEndClass(endClass);
        withEnd.setAssociationEndName(endName);
        ProjectionElement element = projectionElement(name, ordinal);
        element.setParent(parent);
        element.setProjectionWithAssociationEndSubClass(withEnd);
        return element;
    }

    private static ProjectionElement dataTypeProperty(ProjectionElement parent, String name, int ordinal, String classifierName, String propertyName)
    {
        // Built but not inserted; the property is identified by its classifier name and property
        // name, which are its two-part key.
        ProjectionDataTypeProperty property = new ProjectionDataTypeProperty();
        property.setPropertyClassifierName(classifierName);
        property.setPropertyName(propertyName);
        ProjectionElement element = projectionElement(name, ordinal);
        element.setParent(parent);
        element.setProjectionDataTypePropertySubClass(property);
        return element;
    }

    private static ProjectionElement projectionElement(String name, int ordinal)
    {
        // Base element with name and ordinal only; the callers set its parent and kind.
        ProjectionElement element = new ProjectionElement();
        element.setName(name);
        element.setOrdinal(ordinal);
        return element;
    }

    private static PackageableElement named(String name, int ordinal, ProjectionElement root)
    {
        // The root must already be stored with its RootProjection sub-class, because that is what
        // the named projection links to. The element row returned is not inserted; the caller
        // inserts it.
        NamedProjection projection = new NamedProjection();
        projection.setRootProjection(root.getRootProjectionSubClass());
        PackageableElement element = element(name, ordinal);
        element.setNamedProjectionSubClass(projection);
        return element;
    }
}
