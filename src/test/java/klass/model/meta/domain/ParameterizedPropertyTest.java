/*
 * Checks parameterized properties owned by a class. The owner's insert stores the properties and
 * their orderings, which can then be navigated from the owner and from the result type, sorted by
 * ordinal. Parameters are linked by the owning class and property names, inserted in a transaction
 * of their own. A cascadeDelete of the owning class removes its properties and their orderings but
 * leaves the result type and the parameters. Caches are cleared before reading so that navigation
 * goes back to the stored rows.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.AssociationModels.elementOf;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ParameterizedPropertyTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    @Test
    void parameterizedPropertiesWithTheirParametersAndOrderingsAreStoredNavigatedInOrderAndCascadeDeleted()
    {
        // Car is the result type of every property the helper below builds, so it must exist for
        // getResultType to resolve.
        Klass car = klass("Car", 1);
        Klass person = klass("Person", 2);
        // Inserted against the order of their ordinals, which is also the order of their keys.
        ParameterizedProperty carsByYear = parameterizedProperty(person, "carsByYear", 2, "0..*");
        ParameterizedProperty youngestCar = parameterizedProperty(person, "youngestCar", 1, "0..1");
        // Each ordering is added to its property's list and so goes in with the property when the
        // owning class is inserted.
        ordering(carsByYear, 3);
        ordering(youngestCar, 4);
        // Inserting Person's element carries its parameterized properties and their orderings
        // along, as the reads after the cache clear show.
        insert(elementOf(car), elementOf(person));
        // The parameters are not owned by their property: they are stored on their own.
        MetaModelDatabase.inTransaction(() ->
        {
            // Each parameter refers to its property by owning class and property name, not by
            // object. Make is inserted before year, against their ordinals 2 and 1, so the
            // read-back order must come from the ordinal.
            parameter("Person", "carsByYear", "make", 2).insert();
            parameter("Person", "carsByYear", "year", 1).insert();
        });
        // After clearing, the finds below read from the database, and the == checks show that
        // navigation returns the same cached instance the finder returned.
        MetaModelDatabase.clearCaches();

        Klass foundPerson = KlassFinder.findByPrimaryKey("Person");
        ParameterizedPropertyList properties = foundPerson.getParameterizedProperties();
        // youngestCar (ordinal 1) comes before carsByYear (ordinal 2), the reverse of their
        // insertion.
        assertEquals(List.of("youngestCar", "carsByYear"), properties.asEcList().collect(ParameterizedProperty::getName));
        assertTrue(properties.asEcList().allSatisfy(property -> property.getOwningClass() == foundPerson));
        // The reverse relation from the result type is not relied on for order, so it is sorted by
        // ordinal here before comparing.
        assertEquals(List.of("youngestCar", "carsByYear"), KlassFinder.findByPrimaryKey("Car").getParameterizedPropertiesResultTypeOf().asEcList()
                .sortThisByInt(ParameterizedProperty::getOrdinal).collect(ParameterizedProperty::getName));
        // Car owns no properties; it is only the result type of Person's.
        assertTrue(KlassFinder.findByPrimaryKey("Car").getParameterizedProperties().isEmpty());

        // The key has two parts, owning class name then property name.
        ParameterizedProperty found = ParameterizedPropertyFinder.findByPrimaryKey("Person", "carsByYear");
        assertEquals(List.of("Person", "Car", "Car", "0..*", 2), List.of(found.getOwningClassName(), found.getResultTypeName(),
                found.getResultType().getName(), found.getMultiplicity(), found.getOrdinal()));
        // The finder navigates owningClass to filter by class name; ordinal 1 under Person is
        // youngestCar, whose multiplicity is 0..1.
        assertEquals("0..1", ParameterizedPropertyFinder.findOne(ParameterizedPropertyFinder.owningClass().name().eq("Person")
                .and(ParameterizedPropertyFinder.ordinal().eq(1))).getMultiplicity());

        ParameterizedPropertyParameterList parameters = found.getParameters();
        // Year (ordinal 1) precedes make (ordinal 2) although make was inserted first.
        assertEquals(List.of("year", "make"), parameters.asEcList().collect(ParameterizedPropertyParameter::getName));
        assertEquals(List.of(1, 2), parameters.asEcList().collect(ParameterizedPropertyParameter::getOrdinal));
        assertTrue(parameters.asEcList().allSatisfy(parameter -> parameter.getParameterizedProperty() == found));
        assertTrue(ParameterizedPropertyFinder.findByPrimaryKey("Person", "youngestCar").getParameters().isEmpty());

        // An ordering is keyed by its property alone: each property has at most one.
        ParameterizedPropertyOrderingList orderings = found.getParameterizedPropertyOrderings();
        assertEquals(List.of(3), orderings.asEcList().collect(ParameterizedPropertyOrdering::getOrdinal));
        assertSame(found, orderings.get(0).getParameterizedProperty());
        // An ordering is found by the same two-part key as its property.
        ParameterizedPropertyOrdering youngestCarOrdering = ParameterizedPropertyOrderingFinder.findByPrimaryKey("Person", "youngestCar");
        assertEquals(4, youngestCarOrdering.getOrdinal());
        assertEquals("0..1", youngestCarOrdering.getParameterizedProperty().getMultiplicity());

        // Deleting Person's element row cascades through its Klass to the properties and from them
        // to their orderings.
        MetaModelDatabase.inTransaction(() -> PackageableElementFinder.findByPrimaryKey("Person").cascadeDelete());
        assertTrue(KlassFinder.findManyBypassCache(KlassFinder.name().eq("Person")).isEmpty());
        assertTrue(ParameterizedPropertyFinder.findManyBypassCache(ParameterizedPropertyFinder.all()).isEmpty());
        assertTrue(ParameterizedPropertyOrderingFinder.findManyBypassCache(ParameterizedPropertyOrderingFinder.all()).isEmpty());
        // Not owned: the result type and the parameters remain.
        assertEquals(1, KlassFinder.findManyBypassCache(KlassFinder.name().eq("Car")).size());
        // Both parameters remain, although the property they named is gone.
        assertEquals(2, ParameterizedPropertyParameterFinder.findManyBypassCache(ParameterizedPropertyParameterFinder.all()).size());
    }

    /**
     * Adds the property to the owner's list, so it is inserted with the owner; the result type is
     * always Car. The property is returned so that orderings can be attached to it.
     */
    private static ParameterizedProperty parameterizedProperty(Klass owner, String name, int ordinal, String multiplicity)
    {
        ParameterizedProperty property = new ParameterizedProperty();
        property.setName(name);
        property.setResultTypeName("Car");
        property.setOrdinal(ordinal);
        property.setMultiplicity(multiplicity);
        owner.getParameterizedProperties().add(property);
        return property;
    }

    private static void ordering(ParameterizedProperty property, int ordinal)
    {
        // Only the ordinal is set; the key comes from the property the ordering is added to.
        ParameterizedPropertyOrdering ordering = new ParameterizedPropertyOrdering();
        ordering.setOrdinal(ordinal);
        property.getParameterizedPropertyOrderings().add(ordering);
    }

    /**
     * Builds but does not insert; the caller inserts it inside a transaction, and the link to its
     * property rests only on the two name strings.
     */
    private static ParameterizedPropertyParameter parameter(String classifierName, String propertyName, String name, int ordinal)
    {
        ParameterizedPropertyParameter parameter = new ParameterizedPropertyParameter();
        parameter.setClassifierName(classifierName);
        parameter.setParameterizedPropertyName(propertyName);
        parameter.setName(name);
        parameter.setOrdinal(ordinal);
        return parameter;
    }
}
