/*
 * Covers changes made to objects that are already stored, rather than whole trees inserted at
 * once. One test adds modifiers and an order-by to a stored association end through its relation
 * lists, then removes one modifier. Another edits the multiplicity and ordering of one of two
 * parameterized properties that share an owner, and checks that the other row keeps its values.
 * The third replaces the subclass of a stored criteria with another kind, and checks that the old
 * subclass row is gone and the id stays the same. Each test clears the caches and reads back with
 * bypass-cache finders, so the database rows are checked.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.AssociationModels.allCriteria;
import static klass.model.meta.domain.AssociationModels.association;
import static klass.model.meta.domain.AssociationModels.associationEnd;
import static klass.model.meta.domain.AssociationModels.elementOf;
import static klass.model.meta.domain.AssociationModels.thisPath;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Rules of editing stored parts: what the job tests, which only insert, navigate and delete whole trees, do not reach. */
class MetaModelEditingRulesTest
{
    @BeforeEach
    void emptyDatabase()
    {
        // Empty tables for each test, so a findOne below sees only the rows this test stored.
        MetaModelDatabase.reset();
    }

    @Test
    void partsAddedToAStoredAssociationEndTakeItsKeyAndPartsRemovedFromItAreDeleted()
    {
        // The criteria and the path are inserted first because the association needs the
        // criteria's id and the order-by needs the path's id.
        Criteria criteria = allCriteria();
        ExpressionValue byYear = thisPath("Car", "Car", "year");
        MetaModelDatabase.inTransaction(() ->
        {
            criteria.cascadeInsert();
            byYear.cascadeInsert();
        });
        Association association = association("PersonHasCars", 1, criteria.getId());
        associationEnd(association, "Person", "cars", "Car", "source", "0..*", 1);
        associationEnd(association, "Car", "owner", "Person", "target", "1..1", 2);
        insert(association.getPackageableElementSuperClass());

        MetaModelDatabase.inTransaction(() ->
        {
            AssociationEnd cars = AssociationEndFinder.findByPrimaryKey("Person", "cars");
            AssociationEndModifier owned = new AssociationEndModifier();
            owned.setKeyword("owned");
            owned.setOrdinal(2);
            // Adding to the relation list of a stored end inside a transaction inserts the
            // modifier, with the end's key (Person, cars) filled in, as the check below shows.
            cars.getAssociationEndModifiers().add(owned);
            // final (ordinal 1) is added after owned (ordinal 2); the read below sorts by ordinal,
            // so final is expected first.
            AssociationEndModifier fin = new AssociationEndModifier();
            fin.setKeyword("final");
            fin.setOrdinal(1);
            cars.getAssociationEndModifiers().add(fin);
            AssociationEndOrderBy orderBy = new AssociationEndOrderBy();
            orderBy.setThisMemberReferencePathId(byYear.getId());
            orderBy.setOrderByDirection("descending");
            orderBy.setOrdinal(1);
            cars.getOrderBys().add(orderBy);
        });
        MetaModelDatabase.clearCaches();
        AssociationEndModifierList modifiers = AssociationEndModifierFinder.findManyBypassCache(AssociationEndModifierFinder.all());
        modifiers.setOrderBy(AssociationEndModifierFinder.ordinal().ascendingOrderBy());
        assertEquals(List.of("Person/cars/final", "Person/cars/owned"), modifiers.asEcList().collect(modifier ->
                modifier.getOwningClassName() + "/" + modifier.getAssociationEndName() + "/" + modifier.getKeyword()));
        // findOneBypassCache expects exactly one stored order-by row.
        AssociationEndOrderBy storedOrderBy = AssociationEndOrderByFinder.findOneBypassCache(AssociationEndOrderByFinder.all());
        assertEquals(List.of("Person", "cars", byYear.getId()), List.of(storedOrderBy.getAssociationEndClassName(),
                storedOrderBy.getAssociationEndName(), storedOrderBy.getThisMemberReferencePathId()));

        // Removing a modifier from the stored list deletes its row, which the read straight from
        // the table confirms.
        MetaModelDatabase.inTransaction(() -> AssociationEndFinder.findByPrimaryKey("Person", "cars").getAssociationEndModifiers()
                .remove(AssociationEndModifierFinder.findByPrimaryKey("Person", "cars", "final")));
        MetaModelDatabase.clearCaches();
        assertEquals(List.of("owned"), AssociationEndModifierFinder.findManyBypassCache(AssociationEndModifierFinder.all())
                .asEcList().collect(AssociationEndModifier::getKeyword));
        // After the caches are cleared, the relation is rebuilt from the database and holds only
        // owned.
        assertEquals(List.of("owned"), AssociationEndFinder.findByPrimaryKey("Person", "cars").getAssociationEndModifiers()
                .asEcList().collect(AssociationEndModifier::getKeyword));
    }

    @Test
    void anEditedAttributeIsStoredOnlyInTheRowOfItsOwnKey()
    {
        Klass car = klass("Car", 1);
        Klass person = klass("Person", 2);
        for (String name : List.of("carsByYear", "youngestCar"))
        {
            ParameterizedProperty property = new ParameterizedProperty();
            property.setName(name);
            property.setResultTypeName("Car");
            // The name length gives distinct ordinals: carsByYear 10 and youngestCar 11.
            property.setOrdinal(name.length());
            property.setMultiplicity("0..*");
            ParameterizedPropertyOrdering ordering = new ParameterizedPropertyOrdering();
            ordering.setOrdinal(1);
            // Both orderings have ordinal 1 and the owner Person, so they differ only by their
            // property name.
            property.getParameterizedPropertyOrderings().add(ordering);
            person.getParameterizedProperties().add(property);
        }
        insert(elementOf(car), elementOf(person));

        MetaModelDatabase.inTransaction(() ->
        {
            // Only youngestCar and its ordering change; the checks that follow read both rows to
            // confirm carsByYear is untouched.
            ParameterizedProperty youngestCar = ParameterizedPropertyFinder.findByPrimaryKey("Person", "youngestCar");
            youngestCar.setMultiplicity("0..1");
            youngestCar.getParameterizedPropertyOrderings().get(0).setOrdinal(7);
        });
        MetaModelDatabase.clearCaches();
        assertEquals("0..1", ParameterizedPropertyFinder.findOneBypassCache(ParameterizedPropertyFinder.name().eq("youngestCar")).getMultiplicity());
        assertEquals("0..*", ParameterizedPropertyFinder.findOneBypassCache(ParameterizedPropertyFinder.name().eq("carsByYear")).getMultiplicity());
        assertEquals(7, ParameterizedPropertyOrderingFinder.findOneBypassCache(ParameterizedPropertyOrderingFinder.name().eq("youngestCar")).getOrdinal());
        assertEquals(1, ParameterizedPropertyOrderingFinder.findOneBypassCache(ParameterizedPropertyOrderingFinder.name().eq("carsByYear")).getOrdinal());
    }

    @Test
    void aStoredCriteriaWhoseKindIsReplacedLosesTheOldSubClassRowAndKeepsItsId()
    {
        Criteria criteria = allCriteria();
        // cascadeInsert assigns the id, so it is read only after the transaction.
        MetaModelDatabase.inTransaction(criteria::cascadeInsert);
        long id = criteria.getId();

        MetaModelDatabase.inTransaction(() ->
        {
            Criteria stored = CriteriaFinder.findByPrimaryKey(id);
            // The old AllCriteria subclass is cleared before the EdgePointCriteria subclass is set
            // on the same stored criteria.
            stored.setAllCriteriaSubClass(null);
            EdgePointCriteria edgePoint = new EdgePointCriteria();
            edgePoint.setMemberReferencePathId(99);
            stored.setEdgePointCriteriaSubClass(edgePoint);
        });
        MetaModelDatabase.clearCaches();
        // The AllCriteria table is empty, and the single edge-point row carries the criteria's
        // original id.
        assertTrue(AllCriteriaFinder.findManyBypassCache(AllCriteriaFinder.all()).isEmpty());
        assertEquals(List.of(id), EdgePointCriteriaFinder.findManyBypassCache(EdgePointCriteriaFinder.all()).asEcList().collect(EdgePointCriteria::getId));
        Criteria found = CriteriaFinder.findByPrimaryKey(id);
        assertNull(found.getAllCriteriaSubClass());
        // The new subclass links back to a superclass with the same id.
        assertEquals(id, found.getEdgePointCriteriaSubClass().getCriteriaSuperClass().getId());
    }
}
