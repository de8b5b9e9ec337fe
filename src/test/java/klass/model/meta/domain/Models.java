/*
 * Factory methods build unsaved object trees in package "example" for the example and the tests.
 * Each builder creates the element, classifier and property superclass parts itself and attaches
 * the subclass object to them. It returns the most specific object, so callers reach the
 * PackageableElement through the superclass getters. Properties are added to the owner's property
 * list, and the trees are stored only when insert cascades them.
 */
package klass.model.meta.domain;

/** Builds small in-memory meta-models, in package "example", for the example and the tests. */
public final class Models
{
    public static final String PACKAGE = "example";

    private Models()
    {
    }

    public static PackageableElement element(String name, int ordinal)
    {
        PackageableElement element = new PackageableElement();
        element.setName(name);
        element.setPackageName(PACKAGE);
        element.setOrdinal(ordinal);
        return element;
    }

    /**
     * Literal ordinals count from 1 by position, so ("RED", "GREEN") gives 1 and 2; with no
     * literals the enumeration has none.
     */
    public static Enumeration enumeration(String name, int ordinal, String... literals)
    {
        Enumeration enumeration = new Enumeration();
        for (int i = 0; i < literals.length; i++)
        {
            EnumerationLiteral literal = new EnumerationLiteral();
            literal.setName(literals[i]);
            literal.setOrdinal(i + 1);
            enumeration.getEnumerationLiterals().add(literal);
        }
        // The element is created here but not returned; it is reached later through
        // getPackageableElementSuperClass.
        element(name, ordinal).setEnumerationSubClass(enumeration);
        return enumeration;
    }

    public static Klass klass(String name, int ordinal)
    {
        Klass klass = new Klass();
        classifier(name, ordinal).setKlassSubClass(klass);
        return klass;
    }

    public static Interface anInterface(String name, int ordinal)
    {
        Interface anInterface = new Interface();
        classifier(name, ordinal).setInterfaceSubClass(anInterface);
        return anInterface;
    }

    private static Classifier classifier(String name, int ordinal)
    {
        Classifier classifier = new Classifier();
        element(name, ordinal).setClassifierSubClass(classifier);
        return classifier;
    }

    public static PrimitiveProperty primitiveProperty(Classifier owner, String name, int ordinal, String primitiveType)
    {
        PrimitiveProperty primitiveProperty = new PrimitiveProperty();
        primitiveProperty.setPrimitiveType(primitiveType);
        property(owner, name, ordinal).setPrimitivePropertySubClass(primitiveProperty);
        return primitiveProperty;
    }

    /**
     * The enumeration is referred to only by name; nothing here checks that an enumeration of that
     * name exists.
     */
    public static EnumerationProperty enumerationProperty(Classifier owner, String name, int ordinal, String enumerationName)
    {
        EnumerationProperty enumerationProperty = new EnumerationProperty();
        enumerationProperty.setEnumerationName(enumerationName);
        property(owner, name, ordinal).setEnumerationPropertySubClass(enumerationProperty);
        return enumerationProperty;
    }

    private static DataTypeProperty property(Classifier owner, String name, int ordinal)
    {
        DataTypeProperty property = new DataTypeProperty();
        property.setName(name);
        property.setOrdinal(ordinal);
        // Adding to the owner's list is what ties the property to its classifier's key, so the
        // owner must be the classifier that is later inserted.
        owner.getDataTypeProperties().add(property);
        return property;
    }

    /** Inserts each element with all its owned parts, in one transaction. */
    public static void insert(PackageableElement... elements)
    {
        // Running all the cascades in one transactional command means an exception from any
        // element aborts the whole insert.
        MetaModelDatabase.inTransaction(() ->
        {
            for (PackageableElement element : elements)
            {
                element.cascadeInsert();
            }
        });
    }
}
