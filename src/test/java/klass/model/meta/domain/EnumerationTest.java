/*
 * Stores an enumeration with literals whose ordinals are swapped, and a class property and a
 * parameter that use it by name. It reads each back from both sides: the enumeration lists its
 * literals, properties and parameters, and each of those leads back to it. A cascade delete of the
 * enumeration removes it and its literals but leaves the class property that used it.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.enumerationProperty;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EnumerationTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    @Test
    void enumerationOwnsItsLiteralsInOrdinalOrderAndIsUsedByPropertiesAndParameters()
    {
        Enumeration color = enumeration("Color", 1, "RED", "GREEN", "BLUE");
        // RED takes ordinal 3 and BLUE ordinal 1, so the read-back BLUE, GREEN, RED is ordinal
        // order, not insertion order.
        color.getEnumerationLiterals().get(0).setOrdinal(3);
        color.getEnumerationLiterals().get(2).setOrdinal(1);
        Klass car = klass("Car", 2);
        enumerationProperty(car.getClassifierSuperClass(), "color", 1, "Color");
        insert(color.getPackageableElementSuperClass(), car.getClassifierSuperClass().getPackageableElementSuperClass());
        // The parameter is not owned by the enumeration; it is inserted alone and names the
        // enumeration only by its name.
        Parameter parameter = new Parameter();
        parameter.setName("color");
        parameter.setOrdinal(1);
        parameter.setMultiplicity("one");
        EnumerationParameter enumerationParameter = new EnumerationParameter();
        enumerationParameter.setEnumerationName("Color");
        parameter.setEnumerationParameterSubClass(enumerationParameter);
        MetaModelDatabase.inTransaction(parameter::cascadeInsert);

        Enumeration found = EnumerationFinder.findByPrimaryKey("Color");
        assertEquals(List.of("BLUE", "GREEN", "RED"), found.getEnumerationLiterals().asEcList().collect(EnumerationLiteral::getName));
        // Finds GREEN, which keeps ordinal 2 from the builder, by a condition instead of by its
        // key.
        EnumerationLiteral green = EnumerationLiteralFinder.findOne(EnumerationLiteralFinder.enumerationName().eq("Color")
                .and(EnumerationLiteralFinder.ordinal().eq(2)));
        assertEquals("Color", green.getEnumeration().getName());

        EnumerationProperty property = found.getEnumerationProperties().get(0);
        assertEquals("color", property.getName());
        assertEquals("Car", property.getClassifierName());
        assertEquals("Color", property.getEnumeration().getName());
        // The parameter's sub-class row shares its id, so the id read from the enumeration's list
        // matches the parameter's.
        EnumerationParameter foundParameter = found.getEnumerationParameters().get(0);
        assertEquals(parameter.getId(), foundParameter.getId());
        assertEquals("color", foundParameter.getParameterSuperClass().getName());
        assertEquals("Color", ParameterFinder.findByPrimaryKey(parameter.getId()).getEnumerationParameterSubClass().getEnumeration().getName());

        // The enumeration's cascade delete covers its literals. Car's color property is owned by
        // Car, so one property row remains.
        MetaModelDatabase.inTransaction(() -> EnumerationFinder.findByPrimaryKey("Color").cascadeDelete());
        assertNull(EnumerationFinder.findByPrimaryKey("Color"));
        assertTrue(EnumerationLiteralFinder.findManyBypassCache(EnumerationLiteralFinder.all()).isEmpty());
        assertEquals(1, EnumerationPropertyFinder.findManyBypassCache(EnumerationPropertyFinder.all()).size());
    }
}
