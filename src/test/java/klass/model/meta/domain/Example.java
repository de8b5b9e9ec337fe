/*
 * Builds a tiny meta-model in memory, stores it, then reads it back from the database and prints
 * it. The model is an enumeration Color with two literals and a class Car with a primitive
 * property and an enumeration property. Every element in the package is found by package name and
 * visited in ordinal order. Each element is tested for its enumeration subclass, then for its
 * class subclass, and the matching branch prints its literals or its properties with their types.
 */
package klass.model.meta.domain;

import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.enumerationProperty;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;

/**
 * The README's example: stores an enumeration with two literals and a class with a primitive and an
 * enumeration property, then reads them back through the Finders and relationships and prints them.
 */
public final class Example
{
    private Example()
    {
    }

    public static void main(String[] args)
    {
        // start sets things up only once per run and, unlike reset, leaves any rows already stored
        // in place.
        MetaModelDatabase.start();

        // The literals get ordinals from their position, counting from 1, so RED is 1 and GREEN is
        // 2.
        Enumeration color = enumeration("Color", 1, "RED", "GREEN");
        Klass car = klass("Car", 2);
        // Properties hang on the Classifier part of Car, since that is where the data type
        // property list lives.
        primitiveProperty(car.getClassifierSuperClass(), "name", 1, "String");
        enumerationProperty(car.getClassifierSuperClass(), "color", 2, "Color");
        // Only the two top elements are passed; cascadeInsert stores their literals and properties
        // with them. Car's element is reached through two superclass steps.
        Models.insert(color.getPackageableElementSuperClass(), car.getClassifierSuperClass().getPackageableElementSuperClass());

        PackageableElementList elements = PackageableElementFinder.findMany(PackageableElementFinder.packageName().eq(Models.PACKAGE));
        // Ordering by ordinal prints Color (1) before Car (2).
        elements.setOrderBy(PackageableElementFinder.ordinal().ascendingOrderBy());
        for (PackageableElement element : elements)
        {
            Enumeration enumeration = element.getEnumerationSubClass();
            if (enumeration != null)
            {
                System.out.println("enumeration " + element.getPackageName() + "." + enumeration.getName());
                for (EnumerationLiteral literal : enumeration.getEnumerationLiterals())
                {
                    System.out.println("    literal " + literal.getName());
                }
            }
            // A classifier may not be a Klass, so the element is skipped when either step gives
            // null.
            Klass klass = element.getClassifierSubClass() == null ? null : element.getClassifierSubClass().getKlassSubClass();
            if (klass != null)
            {
                System.out.println("class " + element.getPackageName() + "." + klass.getName());
                for (DataTypeProperty property : klass.getClassifierSuperClass().getDataTypeProperties())
                {
                    // A property without a primitive subclass is taken to be an enumeration
                    // property; its type name comes from the referred enumeration, printing for
                    // example "property color: Color".
                    String type = property.getPrimitivePropertySubClass() != null
                            ? property.getPrimitivePropertySubClass().getPrimitiveType()
                            : property.getEnumerationPropertySubClass().getEnumeration().getName();
                    System.out.println("    property " + property.getName() + ": " + type);
                }
            }
        }
    }
}
