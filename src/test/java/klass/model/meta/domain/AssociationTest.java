/*
 * Stores a two-end association with modifiers and order-bys on one end and reads it back through
 * finders and relationships. It checks the order in which each list comes back, checks the
 * navigation from each side, and checks what a cascade delete removes and keeps. A second test
 * shows that a part added to a list and then cut loose from its owner is not inserted. Each test
 * starts from an emptied database. The association's criteria and its order-by paths must be
 * inserted before the association, because the association and order-bys hold their ids.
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
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AssociationTest
{
    @BeforeEach
    void emptyDatabase()
    {
        // Runs before each test, so counts such as "all" finds see only that test's rows.
        MetaModelDatabase.reset();
    }

    @Test
    void associationEndsWithTheirModifiersAndOrderBysAreStoredNavigatedInOrderAndCascadeDeleted()
    {
        Klass person = klass("Person", 1);
        Klass car = klass("Car", 2);
        // These properties give the two order-by paths a make and a year to point at.
        primitiveProperty(car.getClassifierSuperClass(), "make", 1, "String");
        primitiveProperty(car.getClassifierSuperClass(), "year", 2, "Integer");
        insert(elementOf(person), elementOf(car));

        // The criteria and the order-by paths are not owned by the association: they are stored first.
        Criteria criteria = allCriteria();
        ExpressionValue byMake = thisPath("Car", "Car", "make");
        ExpressionValue byYear = thisPath("Car", "Car", "year");
        MetaModelDatabase.inTransaction(() ->
        {
            criteria.cascadeInsert();
            byMake.cascadeInsert();
            byYear.cascadeInsert();
        });

        // Ends are ordered by direction; their ordinals, keys and insertion order all say otherwise.
        Association association = association("PersonHasCars", 3, criteria.getId());
        // The owner end has ordinal 1 but direction "target". Since "source" sorts before
        // "target", cars (ordinal 2) must come back first.
        associationEnd(association, "Car", "owner", "Person", "target", "1..1", 1);
        AssociationEnd cars = associationEnd(association, "Person", "cars", "Car", "source", "0..*", 2);
        // The modifiers are added in reverse of their ordinals, so the read-back order proves
        // sorting by ordinal rather than by insertion.
        modifier(cars, "final", 2);
        modifier(cars, "owned", 1);
        // The order-by stores the id of the expression value inserted above. That id is also the
        // path's id, as the later check on getThisMemberReferencePathId shows.
        orderBy(cars, byMake.getId(), "ascending", 2);
        orderBy(cars, byYear.getId(), "descending", 1);
        // Inserting the element carries the association, its ends, their modifiers and their
        // order-bys.
        insert(association.getPackageableElementSuperClass());
        // Without this the finds below could return the objects built above rather than rows read
        // back.
        MetaModelDatabase.clearCaches();

        Association found = AssociationFinder.findByPrimaryKey("PersonHasCars");
        assertEquals(3, found.getPackageableElementSuperClass().getOrdinal());
        assertEquals(List.of("cars", "owner"), found.getAssociationEnds().asEcList().collect(AssociationEnd::getName));
        assertEquals(criteria.getId(), found.getCriteria().getId());
        assertNotNull(found.getCriteria().getAllCriteriaSubClass());
        assertEquals("PersonHasCars", CriteriaFinder.findByPrimaryKey(criteria.getId()).getAssociation().getName());

        AssociationEnd foundCars = AssociationEndFinder.findByPrimaryKey("Person", "cars");
        assertEquals(List.of("PersonHasCars", "Person", "Car", "source", "0..*", 2),
                List.of(foundCars.getOwningAssociation().getName(), foundCars.getOwningClass().getName(),
                        foundCars.getResultType().getName(), foundCars.getDirection(), foundCars.getMultiplicity(), foundCars.getOrdinal()));
        // Picks the target end by a condition across the owning association instead of by its key.
        AssociationEnd foundOwner = AssociationEndFinder.findOne(AssociationEndFinder.owningAssociation().name().eq("PersonHasCars")
                .and(AssociationEndFinder.direction().eq("target")));
        assertEquals(List.of("owner", "Car", "Person", "1..1", 1), List.of(foundOwner.getName(), foundOwner.getOwningClass().getName(),
                foundOwner.getResultType().getName(), foundOwner.getMultiplicity(), foundOwner.getOrdinal()));

        Klass foundPerson = KlassFinder.findByPrimaryKey("Person");
        // A class sees the ends it owns through one list and the ends that return it through
        // another. Person owns cars and is the result of owner, and Car is the mirror.
        assertEquals(List.of("cars"), foundPerson.getAssociationEnds().asEcList().collect(AssociationEnd::getName));
        assertEquals(List.of("owner"), foundPerson.getAssociationEndsResultTypeOf().asEcList().collect(AssociationEnd::getName));
        assertEquals(List.of("owner"), KlassFinder.findByPrimaryKey("Car").getAssociationEnds().asEcList().collect(AssociationEnd::getName));
        assertEquals(List.of("cars"), KlassFinder.findByPrimaryKey("Car").getAssociationEndsResultTypeOf().asEcList().collect(AssociationEnd::getName));

        AssociationEndModifierList modifiers = foundCars.getAssociationEndModifiers();
        assertEquals(List.of("owned", "final"), modifiers.asEcList().collect(AssociationEndModifier::getKeyword));
        assertEquals(List.of(1, 2), modifiers.asEcList().collect(AssociationEndModifier::getOrdinal));
        // Checks identity, so each modifier's back link leads to the very same cached end object.
        assertTrue(modifiers.asEcList().allSatisfy(modifier -> modifier.getAssociationEnd() == foundCars));
        assertTrue(foundOwner.getAssociationEndModifiers().isEmpty());
        // The navigated find's order is not relied on; the result is sorted by ordinal before
        // being compared.
        assertEquals(List.of("owned", "final"), AssociationEndModifierFinder.findMany(AssociationEndModifierFinder.associationEnd().owningAssociation()
                .name().eq("PersonHasCars")).asEcList().sortThisByInt(AssociationEndModifier::getOrdinal).collect(AssociationEndModifier::getKeyword));

        AssociationEndOrderByList orderBys = foundCars.getOrderBys();
        // Year has ordinal 1 and make has ordinal 2, so year comes first even though make was
        // added first.
        assertEquals(List.of("year", "make"), orderBys.asEcList().collect(orderBy ->
                orderBy.getThisMemberReferencePath().getMemberReferencePathSuperClass().getPropertyName()));
        assertEquals(List.of("descending", "ascending"), orderBys.asEcList().collect(AssociationEndOrderBy::getOrderByDirection));
        assertEquals(List.of(byYear.getId(), byMake.getId()), orderBys.asEcList().collect(AssociationEndOrderBy::getThisMemberReferencePathId));
        assertTrue(orderBys.asEcList().allSatisfy(orderBy -> orderBy.getAssociationEnd() == foundCars));
        // Navigates backward from the stored path to the order-by that uses it.
        AssociationEndOrderBy byYearOrderBy = ThisMemberReferencePathFinder.findByPrimaryKey(byYear.getId()).getAssociationEndOrderBy();
        assertEquals(List.of("Person", "cars", 1), List.of(byYearOrderBy.getAssociationEndClassName(), byYearOrderBy.getAssociationEndName(),
                byYearOrderBy.getOrdinal()));

        // Deleting through the packageable element, not the association, still reaches the
        // association and everything it owns.
        MetaModelDatabase.inTransaction(() -> PackageableElementFinder.findByPrimaryKey("PersonHasCars").cascadeDelete());
        // Bypassing the cache makes these counts reflect the rows left, not objects still held in
        // memory.
        assertTrue(AssociationFinder.findManyBypassCache(AssociationFinder.all()).isEmpty());
        assertTrue(AssociationEndFinder.findManyBypassCache(AssociationEndFinder.all()).isEmpty());
        assertTrue(AssociationEndModifierFinder.findManyBypassCache(AssociationEndModifierFinder.all()).isEmpty());
        assertTrue(AssociationEndOrderByFinder.findManyBypassCache(AssociationEndOrderByFinder.all()).isEmpty());
        // Not owned by the association: the classes, the criteria and the paths of the order-bys remain.
        assertEquals(2, KlassFinder.findManyBypassCache(KlassFinder.all()).size());
        assertEquals(1, CriteriaFinder.findManyBypassCache(CriteriaFinder.all()).size());
        assertEquals(2, ThisMemberReferencePathFinder.findManyBypassCache(ThisMemberReferencePathFinder.all()).size());
    }

    /**
     * The modifier has no owner of its own; adding it to the end's list makes the end its owner.
     */
    private static void modifier(AssociationEnd end, String keyword, int ordinal)
    {
        AssociationEndModifier modifier = new AssociationEndModifier();
        modifier.setKeyword(keyword);
        modifier.setOrdinal(ordinal);
        end.getAssociationEndModifiers().add(modifier);
    }

    /**
     * Only the path's id is stored, so the path must already be inserted when this is called.
     */
    private static void orderBy(AssociationEnd end, long thisMemberReferencePathId, String direction, int ordinal)
    {
        AssociationEndOrderBy orderBy = new AssociationEndOrderBy();
        orderBy.setThisMemberReferencePathId(thisMemberReferencePathId);
        orderBy.setOrderByDirection(direction);
        orderBy.setOrdinal(ordinal);
        end.getOrderBys().add(orderBy);
    }

    /**
     * Criteria id 1 is only a number here; no criteria is stored, and the test checks only which
     * parts get inserted.
     */
    @Test
    void newPartsWhoseOwnerIsClearedAreLeftOutOfTheAssociationsInsert()
    {
        Association association = association("PersonHasCars", 1, 1);
        AssociationEnd cars = associationEnd(association, "Person", "cars", "Car", "source", "0..*", 1);
        AssociationEnd owner = associationEnd(association, "Car", "owner", "Person", "target", "1..1", 2);
        AssociationEndModifier owned = new AssociationEndModifier();
        cars.getAssociationEndModifiers().add(owned);
        AssociationEndOrderBy byYear = new AssociationEndOrderBy();
        cars.getOrderBys().add(byYear);

        // Clearing the owner after the add is what takes each part out of what the association's
        // insert carries. The cars end stays attached, so only it is stored.
        owned.setAssociationEnd(null);
        byYear.setAssociationEnd(null);
        owner.setOwningAssociation(null);
        insert(association.getPackageableElementSuperClass());
        assertEquals(List.of("cars"), AssociationEndFinder.findManyBypassCache(AssociationEndFinder.all()).asEcList().collect(AssociationEnd::getName));
        assertTrue(AssociationEndModifierFinder.findManyBypassCache(AssociationEndModifierFinder.all()).isEmpty());
        assertTrue(AssociationEndOrderByFinder.findManyBypassCache(AssociationEndOrderByFinder.all()).isEmpty());
    }
}
