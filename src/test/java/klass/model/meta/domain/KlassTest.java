/*
 * Stores an abstract Vehicle with subclasses Car and Truck, a Color enumeration, and three
 * properties on Car. The name property carries length validations and two modifiers, and seats
 * carries min and max validations. It reads them back to check the superclass and subclass links,
 * property order and types, and the links from validations and modifiers back to their property.
 * It then cascade-deletes Car's classifier and checks that the properties and validations of every
 * kind are gone while Vehicle still has Truck.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.enumerationProperty;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KlassTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    @Test
    void classesHaveSuperClassesAndPropertiesWithTheirTypesModifiersAndValidations()
    {
        Klass vehicle = klass("Vehicle", 1);
        // Set before insertion, so the flag is stored with the row; it is checked for Vehicle and
        // found unset for Car.
        vehicle.setAbstractClass(true);
        Klass car = klass("Car", 2);
        // The superclass is linked by name only; Vehicle's subClasses relation is found through
        // this name.
        car.setSuperClassName("Vehicle");
        Klass truck = klass("Truck", 3);
        truck.setSuperClassName("Vehicle");
        Enumeration color = enumeration("Color", 4, "RED");
        Classifier classifier = car.getClassifierSuperClass();
        // seats (ordinal 2) is made before name (ordinal 1); the property list later reads name,
        // seats, color, so it follows the ordinals.
        PrimitiveProperty seats = primitiveProperty(classifier, "seats", 2, "Integer");
        // Min and max validations attach to the PrimitiveProperty, while the length validations
        // attach to its DataTypeProperty superclass.
        seats.setMinValidation(minValidation(1));
        seats.setMaxValidation(maxValidation(9));
        PrimitiveProperty name = primitiveProperty(classifier, "name", 1, "String");
        DataTypeProperty nameProperty = name.getDataTypePropertySuperClass();
        nameProperty.setMinLengthValidation(minLengthValidation(2));
        nameProperty.setMaxLengthValidation(maxLengthValidation(40));
        enumerationProperty(classifier, "color", 3, "Color");
        insert(vehicle.getClassifierSuperClass().getPackageableElementSuperClass(), classifier.getPackageableElementSuperClass(),
                truck.getClassifierSuperClass().getPackageableElementSuperClass(), color.getPackageableElementSuperClass());
        // The modifiers are inserted on their own, keyed by class and property name rather than
        // added to a relation. key (ordinal 2) goes in before userId (ordinal 1), yet userId is
        // read first, so they come back by ordinal.
        MetaModelDatabase.inTransaction(() ->
        {
            modifier("name", "key", 2).insert();
            modifier("name", "userId", 1).insert();
        });

        Klass foundVehicle = KlassFinder.findByPrimaryKey("Vehicle");
        assertTrue(foundVehicle.isAbstractClass());
        // Vehicle never had a superclass name set, so its superclass is null.
        assertNull(foundVehicle.getSuperClass());
        // Sorted because the order of subclasses is not what is under test.
        assertEquals(List.of("Car", "Truck"), foundVehicle.getSubClasses().asEcList().collect(Klass::getName).sortThis());
        // Found by the compound condition rather than by key, to show the superclass name is
        // queryable.
        Klass foundCar = KlassFinder.findOne(KlassFinder.superClassName().eq("Vehicle").and(KlassFinder.name().eq("Car")));
        assertFalse(foundCar.isAbstractClass());
        assertEquals("Vehicle", foundCar.getSuperClass().getName());
        assertEquals("Car", foundCar.getClassifierSuperClass().getKlassSubClass().getName());

        DataTypePropertyList properties = foundCar.getClassifierSuperClass().getDataTypeProperties();
        assertEquals(List.of("name", "seats", "color"), properties.asEcList().collect(DataTypeProperty::getName));
        DataTypeProperty foundName = properties.get(0);
        // isOptional was never set, so it keeps its default of false.
        assertFalse(foundName.isOptional());
        assertEquals("String", foundName.getPrimitivePropertySubClass().getPrimitiveType());
        assertEquals(2, foundName.getMinLengthValidation().getNumber());
        assertEquals(40, foundName.getMaxLengthValidation().getNumber());
        assertEquals("name", foundName.getMaxLengthValidation().getDataTypeProperty().getName());
        // The length validation is keyed by the same (class, property) pair as its property.
        assertEquals("name", MinLengthPropertyValidationFinder.findByPrimaryKey("Car", "name").getDataTypeProperty().getName());
        assertEquals(List.of("userId", "key"), foundName.getPropertyModifiers().asEcList().collect(PropertyModifier::getKeyword));
        assertEquals("name", foundName.getPropertyModifiers().get(0).getDataTypeProperty().getName());
        PrimitiveProperty foundSeats = PrimitivePropertyFinder.findByPrimaryKey("Car", "seats");
        assertEquals("seats", foundSeats.getDataTypePropertySuperClass().getName());
        assertEquals(1, foundSeats.getMinValidation().getNumber());
        assertEquals(9, foundSeats.getMaxValidation().getNumber());
        assertEquals("seats", foundSeats.getMaxValidation().getPrimitiveProperty().getName());
        assertEquals("Color", properties.get(2).getEnumerationPropertySubClass().getEnumeration().getName());
        assertEquals("color", EnumerationPropertyFinder.findByPrimaryKey("Car", "color").getDataTypePropertySuperClass().getName());

        // Deleting the Classifier row of Car cascades to its properties and their validations.
        MetaModelDatabase.inTransaction(() -> ClassifierFinder.findByPrimaryKey("Car").cascadeDelete());
        // Car's class row is gone with it, so only Truck remains among Vehicle's subclasses.
        assertEquals(List.of("Truck"), KlassFinder.findByPrimaryKey("Vehicle").getSubClasses().asEcList().collect(Klass::getName));
        // Only Car had properties, so every property and validation table is now empty.
        assertTrue(DataTypePropertyFinder.findManyBypassCache(DataTypePropertyFinder.all()).isEmpty());
        assertTrue(PrimitivePropertyFinder.findManyBypassCache(PrimitivePropertyFinder.all()).isEmpty());
        assertTrue(EnumerationPropertyFinder.findManyBypassCache(EnumerationPropertyFinder.all()).isEmpty());
        assertTrue(MinPropertyValidationFinder.findManyBypassCache(MinPropertyValidationFinder.all()).isEmpty());
        assertTrue(MaxPropertyValidationFinder.findManyBypassCache(MaxPropertyValidationFinder.all()).isEmpty());
        assertTrue(MinLengthPropertyValidationFinder.findManyBypassCache(MinLengthPropertyValidationFinder.all()).isEmpty());
        assertTrue(MaxLengthPropertyValidationFinder.findManyBypassCache(MaxLengthPropertyValidationFinder.all()).isEmpty());
    }

    /**
     * Modifiers are always made for class Car; the caller gives the property, the keyword and the
     * ordinal.
     */
    private static PropertyModifier modifier(String propertyName, String keyword, int ordinal)
    {
        PropertyModifier modifier = new PropertyModifier();
        modifier.setClassifierName("Car");
        modifier.setPropertyName(propertyName);
        modifier.setKeyword(keyword);
        modifier.setOrdinal(ordinal);
        return modifier;
    }

    /**
     * The validation helpers set only the number; the owning key is filled in when the validation
     * is attached to its property.
     */
    private static MinPropertyValidation minValidation(int number)
    {
        MinPropertyValidation validation = new MinPropertyValidation();
        validation.setNumber(number);
        return validation;
    }

    private static MaxPropertyValidation maxValidation(int number)
    {
        MaxPropertyValidation validation = new MaxPropertyValidation();
        validation.setNumber(number);
        return validation;
    }

    private static MinLengthPropertyValidation minLengthValidation(int number)
    {
        MinLengthPropertyValidation validation = new MinLengthPropertyValidation();
        validation.setNumber(number);
        return validation;
    }

    private static MaxLengthPropertyValidation maxLengthValidation(int number)
    {
        MaxLengthPropertyValidation validation = new MaxLengthPropertyValidation();
        validation.setNumber(number);
        return validation;
    }
}
