/*
 * Provides query entry points and relationship metadata for DataTypeProperty objects, whose
 * identity is the pair classifierName and name. Static methods delegate to one shared root
 * DataTypePropertySingleFinder. Its DataTypePropertyRelatedFinder base lazily builds column
 * attributes and relationship finders, and when it holds a Mapper it chains them behind that
 * mapper so paths from other types keep their prefix. All queries go through a static portal that
 * starts as an UninitializedPortal, is replaced by initializePortal or initializeClientPortal, and
 * goes back to a placeholder on zResetPortal. Joins to five related types are built from a pool of
 * 20 single-column equality mappers, which per-relationship getters combine into cached two-column
 * MultiEqualityMappers.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.MithraTransactionalObject;
import com.gs.fw.common.mithra.attribute.AsOfAttribute;
import com.gs.fw.common.mithra.attribute.Attribute;
import com.gs.fw.common.mithra.attribute.BigDecimalAttribute;
import com.gs.fw.common.mithra.attribute.BooleanAttribute;
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.IntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedBooleanAttribute;
import com.gs.fw.common.mithra.attribute.MappedIntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnBooleanAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnStringAttribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
import com.gs.fw.common.mithra.attribute.StringAttribute;
import com.gs.fw.common.mithra.attribute.VersionAttribute;
import com.gs.fw.common.mithra.behavior.txparticipation.FullTransactionalParticipationMode;
import com.gs.fw.common.mithra.behavior.txparticipation.ReadCacheUpdateCausesRefreshAndLockTxParticipationMode;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.bean.I3O3L3;
import com.gs.fw.common.mithra.extractor.Extractor;
import com.gs.fw.common.mithra.extractor.Function;
import com.gs.fw.common.mithra.extractor.NormalAndListValueSelector;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.AbstractRelatedFinder;
import com.gs.fw.common.mithra.finder.All;
import com.gs.fw.common.mithra.finder.DeepRelationshipAttribute;
import com.gs.fw.common.mithra.finder.FinderMethodMap;
import com.gs.fw.common.mithra.finder.FinderUtils;
import com.gs.fw.common.mithra.finder.LinkedMapper;
import com.gs.fw.common.mithra.finder.Mapper;
import com.gs.fw.common.mithra.finder.MultiEqualityMapper;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.finder.RelationshipMultiExtractor;
import com.gs.fw.common.mithra.finder.ToOneFinder;
import com.gs.fw.common.mithra.list.NulledRelation;
import com.gs.fw.common.mithra.notification.listener.MithraApplicationClassLevelNotificationListener;
import com.gs.fw.common.mithra.portal.MithraReadOnlyPortal;
import com.gs.fw.common.mithra.portal.MithraTransactionalPortal;
import com.gs.fw.common.mithra.portal.UninitializedPortal;
import com.gs.fw.common.mithra.remote.RemoteMithraObjectPersister;
import com.gs.fw.common.mithra.transaction.MithraObjectPersister;
import com.gs.fw.common.mithra.util.ConstantIntSet;
import com.gs.fw.common.mithra.util.ConstantShortSet;
import com.gs.fw.common.mithra.util.ConstantStringSet;
import com.gs.fw.common.mithra.util.HashUtil;
import com.gs.fw.common.mithra.util.InternalList;
import com.gs.fw.common.mithra.util.MithraConfigurationManager;
import com.gs.fw.finder.Operation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataTypePropertyFinder
{
/**
 * Slash-separated form of the business class name, passed with the dotted form to each
 * single-column attribute generator in the related finder.
 */
private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/DataTypeProperty";
/**
 * Dotted class name, used by the attribute generators and as the label of the UninitializedPortal
 * placeholder, both at startup and after zResetPortal.
 */
private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.DataTypeProperty";

/**
 * Name registry for DataTypePropertyRelatedFinder. getAttributeByName,
 * getAttributeOrRelationshipSelector and getRelationshipFinderByName resolve only names that the
 * static block below registers.
 */
private static final FinderMethodMap finderMethodMap = new FinderMethodMap(DataTypePropertyRelatedFinder.class);
static
{
    // These four attribute names match, one for one, the persistent attributes returned by
    // getPersistentAttributes.
    finderMethodMap.addNormalAttributeName("classifierName");
    finderMethodMap.addNormalAttributeName("name");
    finderMethodMap.addNormalAttributeName("ordinal");
    finderMethodMap.addNormalAttributeName("optional");
    // These eight relationship names match the eight finders that getRelationshipFinders collects,
    // so lookup by name and the list stay in step.
    finderMethodMap.addRelationshipName("minLengthValidation");
    finderMethodMap.addRelationshipName("maxLengthValidation");
    finderMethodMap.addRelationshipName("propertyModifiers");
    finderMethodMap.addRelationshipName("primitivePropertySubClass");
    finderMethodMap.addRelationshipName("enumerationPropertySubClass");
    finderMethodMap.addRelationshipName("owningClassifier");
    finderMethodMap.addRelationshipName("memberReferencePaths");
    finderMethodMap.addRelationshipName("projectionDataTypeProperties");
}

/**
 * Volatile, so a thread that reads the field after initializePortal, initializeClientPortal or
 * zResetPortal has assigned it sees the new reference. Until one of the init methods runs, the
 * field holds the placeholder.
 */
private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

/**
 * Root finder created with a null mapper, so its attributes are plain single-column ones. Every
 * static attribute, relationship and query accessor of the outer class delegates to this instance.
 */
private static final DataTypePropertySingleFinder<DataTypeProperty, Object, DataTypeProperty> finder = new DataTypePropertySingleFinder<DataTypeProperty, Object, DataTypeProperty>();

/**
 * These three arrays are created empty and nothing shown fills them, so no index passed to the
 * zGetConstant...Set accessors falls inside them.
 */
private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
/**
 * Copied from the cache in the two init methods and set back to false by zResetPortal. They are
 * read through isFullCache and isOffHeap.
 */
private static boolean isFullCache;
private static boolean isOffHeap;
/**
 * Null until getConstantJoinPool first runs. After that it holds the 20 shared column-equality
 * mappers.
 */
private static Mapper[] constantJoinPool;

/**
 * Equality and hash strategy that findByPrimaryKey passes to the portal when it probes the cache
 * with an I3O3L3 bean holding the two key strings.
 */
private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

/**
 * Three lazily built mappers per owned relationship: reverse and pure reverse go from
 * DataTypeProperty to the related type, and the plain one goes back. owningClassifier,
 * memberReferencePaths and projectionDataTypeProperties instead take their mappers from the other
 * type's finder.
 */
private static Mapper minLengthValidationReverseMapper = null;
private static Mapper minLengthValidationMapper = null;
private static Mapper minLengthValidationPureReverseMapper = null;
private static Mapper maxLengthValidationReverseMapper = null;
private static Mapper maxLengthValidationMapper = null;
private static Mapper maxLengthValidationPureReverseMapper = null;
private static Mapper propertyModifiersReverseMapper = null;
private static Mapper propertyModifiersMapper = null;
private static Mapper propertyModifiersPureReverseMapper = null;
private static Mapper primitivePropertySubClassReverseMapper = null;
private static Mapper primitivePropertySubClassMapper = null;
private static Mapper primitivePropertySubClassPureReverseMapper = null;
private static Mapper enumerationPropertySubClassReverseMapper = null;
private static Mapper enumerationPropertySubClassMapper = null;
private static Mapper enumerationPropertySubClassPureReverseMapper = null;

/**
 * Returns the root finder's four persistent attributes in a new array on each call.
 */
public static Attribute[] allPersistentAttributes()
{
    return finder.getPersistentAttributes();
}

/**
 * Returns the root finder's cached, unmodifiable list of all eight relationship finders.
 */
public static List<RelatedFinder> allRelatedFinders()
{
    return finder.getRelationshipFinders();
}

/**
 * Returns only the four one-to-one relationships that getDependentRelationshipFinders lists: min
 * and max length validation and the two subclass links.
 */
public static List<RelatedFinder> allDependentRelatedFinders()
{
    return finder.getDependentRelationshipFinders();
}

public static ConstantStringSet zGetConstantStringSet(int index)
{
    return constantStringSets[index];
}

public static ConstantIntSet zGetConstantIntSet(int index)
{
    return constantIntSets[index];
}

public static ConstantShortSet zGetConstantShortSet(int index)
{
    return constantShortSets[index];
}

/**
 * Valid indices run from 0 to 19. Asking for an index builds the whole pool on the first call.
 */
public static Mapper zGetConstantJoin(int index)
{
    return getConstantJoinPool()[index];
}

/**
 * Lays out four mappers per related type, in the order MinLength, MaxLength, PropertyModifier,
 * PrimitiveProperty, EnumerationProperty. Within each group, the even index maps this type's
 * column to the related column and the next odd index maps back. For example, 8 maps
 * classifierName to PropertyModifier.classifierName, 9 reverses it, and 10 and 11 do the same for
 * name and propertyName.
 */
private static Mapper[] getConstantJoinPool()
{
   // Builds the pool on the first call only.
   if (constantJoinPool == null)
   {
       Mapper[] result = new Mapper[20];
       result[0] = classifierName().constructEqualityMapper(MinLengthPropertyValidationFinder.classifierName());
       result[1] = MinLengthPropertyValidationFinder.classifierName().constructEqualityMapper(classifierName());
       result[2] = name().constructEqualityMapper(MinLengthPropertyValidationFinder.propertyName());
       result[3] = MinLengthPropertyValidationFinder.propertyName().constructEqualityMapper(name());
       result[4] = classifierName().constructEqualityMapper(MaxLengthPropertyValidationFinder.classifierName());
       result[5] = MaxLengthPropertyValidationFinder.classifierName().constructEqualityMapper(classifierName());
       result[6] = name().constructEqualityMapper(MaxLengthPropertyValidationFinder.propertyName());
       result[7] = MaxLengthPropertyValidationFinder.propertyName().constructEqualityMapper(name());
       result[8] = classifierName().constructEqualityMapper(PropertyModifierFinder.classifierName());
       result[9] = PropertyModifierFinder.classifierName().constructEqualityMapper(classifierName());
       result[10] = name().constructEqualityMapper(PropertyModifierFinder.propertyName());
       result[11] = PropertyModifierFinder.propertyName().constructEqualityMapper(name());
       result[12] = classifierName().constructEqualityMapper(PrimitivePropertyFinder.classifierName());
       result[13] = PrimitivePropertyFinder.classifierName().constructEqualityMapper(classifierName());
       result[14] = name().constructEqualityMapper(PrimitivePropertyFinder.name());
       result[15] = PrimitivePropertyFinder.name().constructEqualityMapper(name());
       result[16] = classifierName().constructEqualityMapper(EnumerationPropertyFinder.classifierName());
       result[17] = EnumerationPropertyFinder.classifierName().constructEqualityMapper(classifierName());
       result[18] = name().constructEqualityMapper(EnumerationPropertyFinder.name());
       result[19] = EnumerationPropertyFinder.name().constructEqualityMapper(name());
        // Assigned only after all 20 slots are filled, so within one thread a non-null pool is
        // always complete.
        constantJoinPool = result;
    }
    return constantJoinPool;
}

public static SourceAttributeType getSourceAttributeType()
{
    // Returns null, in line with the related finder's getSourceAttribute, which also reports no
    // source attribute.
    return null;
}

/**
 * Single-object lookup that may be answered from the cache.
 */
public static DataTypeProperty findOne(Operation operation)
{
    return findOne(operation, false);
}

public static DataTypeProperty findOneBypassCache(Operation operation)
{
    return findOne(operation, true);
}

/**
 * The cast holds because the root finder's findMany always constructs a DataTypePropertyList.
 */
public static DataTypePropertyList findMany(Operation operation)
{
    return (DataTypePropertyList) finder.findMany(operation);
}

/**
 * Gets the same list as findMany, with its bypass-cache flag set by the related finder.
 */
public static DataTypePropertyList findManyBypassCache(Operation operation)
{
    return (DataTypePropertyList) finder.findManyBypassCache(operation);
}

/**
 * Shared by both public findOne variants and by the related finder's findOne methods. The portal
 * returns a list, and FinderUtils.findOne reduces it to a single object.
 */
private static DataTypeProperty findOne(Operation operation, boolean bypassCache)
{
    // The cast to the Mithra Operation type fails with a ClassCastException for any other
    // implementation of the finder Operation interface.
    List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
    return (DataTypeProperty) FinderUtils.findOne(result);
}

public static DataTypeProperty findByPrimaryKey(String classifierName, String name)
{
    // Delegates to the root finder. If either key is null, the cache probe is skipped and a query
    // is built instead.
    return finder.findByPrimaryKey(classifierName, name);
}

/**
 * Matches a cache entry against a probe key held in an I3O3L3 bean, where O1 is classifierName and
 * O2 is name. _srcObject and both as-of timestamps are ignored, because this type has no as-of
 * attributes.
 */
private static final class PrimaryKeyRhs implements RelationshipHashStrategy
{

    @Override
    public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
    {
        // _srcData must be the I3O3L3 bean filled by findByPrimaryKey. Any other type fails the
        // cast.
        I3O3L3 _bean = ((I3O3L3) _srcData);
        DataTypePropertyData _castedTargetData = (DataTypePropertyData)  _targetData;
        // Calls equals on the bean's values, so O1 and O2 must be non-null. findByPrimaryKey only
        // builds a bean when both keys are non-null.
        if(_bean.getO1AsString().equals(_castedTargetData.getClassifierName()) && _bean.getO2AsString().equals(_castedTargetData.getName()))
            return true;
        return false;
    }

    @Override
    public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
    {
        I3O3L3 _bean = ((I3O3L3) _srcData);
        // Hashes the same two values, in the same order, that equalsForRelationship compares:
        // classifierName from O1 first, then name from O2.
        return HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString()));
    }

    /**
     * Same combination as computeHashCodeFromRelated, but each string goes through
     * HashUtil.offHeapHash.
     */
    public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
    {
            I3O3L3 _bean = ((I3O3L3) _srcData);
            return HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString()));
    }
}

/**
 * Used for relationship navigation. It runs the operation through the portal's cached-query path
 * instead of find, then reduces the result to a single object the same way findOne does.
 */
public static DataTypeProperty zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
{
    List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
    return (DataTypeProperty) FinderUtils.findOne(result);
}

/**
 * Every query path in this class reaches the portal through this call, which asks the current
 * portal, placeholder or real, for its initialized form.
 */
public static MithraObjectPortal getMithraObjectPortal()
{
    return objectPortal.getInitializedPortal();
}

/**
 * Acts on the field directly, without going through getInitializedPortal.
 */
public static void clearQueryCache()
{
    objectPortal.clearQueryCache();
}

public static void reloadCache()
{
    objectPortal.reloadCache();
}

/**
 * Core finder logic shared by the root, collection and single variants. The inherited mapper is
 * null for the root finder and non-null when this finder is reached through another type's
 * relationship. That choice decides whether each accessor builds a plain column attribute or a
 * mapped one, and whether relationship mappers get chained.
 */
public static class DataTypePropertyRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
        extends AbstractRelatedFinder<DataTypeProperty, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
        implements NamedElementFinder<DataTypeProperty>
{
    /**
     * Built on first request and then kept as unmodifiable lists for the life of this finder
     * instance.
     */
    private List<RelatedFinder> relationshipFinders;
    private List<RelatedFinder> dependentRelationshipFinders;

    /**
     * Each attribute stays null until its accessor first runs. After that this finder instance
     * always returns the same object.
     */
    private StringAttribute<ParentOwnerType> classifierName;
    private StringAttribute<ParentOwnerType> name;
    private IntegerAttribute<ParentOwnerType> ordinal;
    private BooleanAttribute<ParentOwnerType> optional;

    /**
     * Relationship finders, cached the same way. Each one is built with this finder's mapper as a
     * prefix when a mapper is present.
     */
    private DataTypePropertyMinLengthValidationFinderSubclass<ParentOwnerType> minLengthValidation;
    private DataTypePropertyMaxLengthValidationFinderSubclass<ParentOwnerType> maxLengthValidation;
    private DataTypePropertyPropertyModifiersFinderSubclass<ParentOwnerType> propertyModifiers;
    private DataTypePropertyPrimitivePropertySubClassFinderSubclass<ParentOwnerType> primitivePropertySubClass;
    private DataTypePropertyEnumerationPropertySubClassFinderSubclass<ParentOwnerType> enumerationPropertySubClass;
    private DataTypePropertyOwningClassifierFinderSubclass<ParentOwnerType> owningClassifier;
    private DataTypePropertyMemberReferencePathsFinderSubclass<ParentOwnerType> memberReferencePaths;
    private DataTypePropertyProjectionDataTypePropertiesFinderSubclass<ParentOwnerType> projectionDataTypeProperties;

    public DataTypePropertyRelatedFinder()
    {
    }

    /**
     * Takes the mapper that leads from some other type to DataTypeProperty. Attributes and
     * relationships built by this instance are then expressed through that path.
     */
    public DataTypePropertyRelatedFinder(Mapper mapper)
    {
        super(mapper);
    }

    @Override
    public String getFinderClassName()
    {
        // Returns the outer class's name, not this nested class's, for every variant of the
        // finder.
        return "klass.model.meta.domain.DataTypePropertyFinder";
    }

    @Override
    public RelatedFinder getRelationshipFinderByName(String relationshipName)
    {
        // Passes this instance, so a name resolves against this finder's own, possibly mapped,
        // relationship accessors.
        return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
    }

    @Override
    public Attribute getAttributeByName(String attributeName)
    {
        return finderMethodMap.getAttributeByName(attributeName, this);
    }

    @Override
    public Function getAttributeOrRelationshipSelector(String attributeName)
    {
        return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
    }


    @Override
    public Attribute[] getPersistentAttributes()
    {
        // A new array on each call, in column order classifierName, name, ordinal, optional.
        return new Attribute[]
        {
            classifierName(), name(), ordinal(), optional()
        };
    }

    @Override
    public List<RelatedFinder> getRelationshipFinders()
    {
        if (this.relationshipFinders == null)
        {
            // The capacity of 8 matches the eight relationships added below. The list order
            // follows the registration order in the static block.
            List<RelatedFinder> rFinders = new ArrayList<RelatedFinder>(8);
            rFinders.add(minLengthValidation());
            rFinders.add(maxLengthValidation());
            rFinders.add(propertyModifiers());
            rFinders.add(primitivePropertySubClass());
            rFinders.add(enumerationPropertySubClass());
            rFinders.add(owningClassifier());
            rFinders.add(memberReferencePaths());
            rFinders.add(projectionDataTypeProperties());
            // Wrapped as unmodifiable because the same list is handed to every caller.
            this.relationshipFinders = Collections.unmodifiableList(rFinders);
        }
        return this.relationshipFinders;
    }

    @Override
    public List<RelatedFinder> getDependentRelationshipFinders()
    {
        if (this.dependentRelationshipFinders == null)
        {
            // Leaves out propertyModifiers, owningClassifier, memberReferencePaths and
            // projectionDataTypeProperties.
            List<RelatedFinder> dependentFinders = new ArrayList<RelatedFinder>(4);
            dependentFinders.add(minLengthValidation());
            dependentFinders.add(maxLengthValidation());
            dependentFinders.add(primitivePropertySubClass());
            dependentFinders.add(enumerationPropertySubClass());
            this.dependentRelationshipFinders = Collections.unmodifiableList(dependentFinders);
        }

        return this.dependentRelationshipFinders;
    }

    @Override
    public DataTypeProperty findOne(Operation operation)
    {
        // The operation is passed through unchanged. This instance's mapper plays no part in the
        // lookup.
        return DataTypePropertyFinder.findOne(operation, false);
    }

    @Override
    public DataTypeProperty findOneBypassCache(Operation operation)
    {
        return DataTypePropertyFinder.findOne(operation, true);
    }

    @Override
    public MithraList<? extends DataTypeProperty> findMany(Operation operation)
    {
        // Wraps the operation in a new list. The cast to the Mithra Operation type fails for any
        // other implementation.
        return new DataTypePropertyList((com.gs.fw.common.mithra.finder.Operation) operation);
    }

    @Override
    public MithraList<? extends DataTypeProperty> findManyBypassCache(Operation operation)
    {
        // Reuses findMany and then flags the list, so both variants share one construction path.
        DataTypePropertyList result = (DataTypePropertyList) this.findMany(operation);
        result.setBypassCache(true);
        return result;
    }

    @Override
    public MithraList<? extends DataTypeProperty> constructEmptyList()
    {
        return new DataTypePropertyList();
    }

    @Override
    public int getSerialVersionId()
    {
        // Fixed identifier returned by every instance.
        return 882876591 ;
    }


    @Override
    public boolean isPure()
    {
        // This type is not pure and not temporary, and it has no inheritance depth. All three
        // answers are fixed.
        return false;
    }

    @Override
    public boolean isTemporary()
    {
        return false;
    }

    @Override
    public int getHierarchyDepth()
    {
        return 0;
    }

    /**
     * Without a mapper, this generates a single-column attribute over CLASSIFIER_NAME. With one,
     * it wraps the root finder's classifierName in a MappedStringAttribute that uses this mapper
     * and value selector. Either way the result is cached in the field.
     */
    public StringAttribute<ParentOwnerType> classifierName()
    {
        StringAttribute<ParentOwnerType> result = classifierName;
        if (result == null)
        {
            result = (mapper == null)
                 ? SingleColumnStringAttribute.generate("\"CLASSIFIER_NAME\"", "", "classifierName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                 : new MappedStringAttribute(DataTypePropertyFinder.classifierName(), this.mapper, this.zGetValueSelector());
            // Only classifierName is marked as the key of the owningClassifier relationship and of
            // the reverse Classifier.dataTypeProperties relationship. name carries no such marks.
            result.zSetOwningRelationship("owningClassifier");
            result.zSetOwningReverseRelationship("klass.model.meta.domain", "Classifier", "dataTypeProperties");
            this.classifierName = result;
        }
        return result;
    }
    /**
     * Same plain-or-mapped choice as classifierName, over the NAME column.
     */
    @Override
    public StringAttribute<ParentOwnerType> name()
    {
        StringAttribute<ParentOwnerType> result = name;
        if (result == null)
        {
            result = (mapper == null)
                 ? SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                 : new MappedStringAttribute(DataTypePropertyFinder.name(), this.mapper, this.zGetValueSelector());
            this.name = result;
        }
        return result;
    }
    /**
     * Same plain-or-mapped choice, over the ORDINAL column, as an integer attribute.
     */
    @Override
    public IntegerAttribute<ParentOwnerType> ordinal()
    {
        IntegerAttribute<ParentOwnerType> result = ordinal;
        if (result == null)
        {
            result = (mapper == null)
                 ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false)
                 : new MappedIntegerAttribute(DataTypePropertyFinder.ordinal(), this.mapper, this.zGetValueSelector());
            this.ordinal = result;
        }
        return result;
    }
    /**
     * Same plain-or-mapped choice, over the OPTIONAL column, as a boolean attribute.
     */
    public BooleanAttribute<ParentOwnerType> optional()
    {
        BooleanAttribute<ParentOwnerType> result = optional;
        if (result == null)
        {
            result = (mapper == null)
                 ? SingleColumnBooleanAttribute.generate("\"OPTIONAL\"", "", "optional", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, false)
                 : new MappedBooleanAttribute(DataTypePropertyFinder.optional(), this.mapper, this.zGetValueSelector());
            this.optional = result;
        }
        return result;
    }

    /**
     * Takes the shared reverse mapper (DataTypeProperty to MinLengthPropertyValidation), prefixes
     * this finder's mapper if it has one, marks the result to-one, and wraps it with this finder
     * as parent selector. Later calls return the cached finder.
     */
    public MinLengthPropertyValidationFinder.MinLengthPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MinLengthPropertyValidation, DataTypeProperty> minLengthValidation()
    {
        DataTypePropertyMinLengthValidationFinderSubclass<ParentOwnerType> result = this.minLengthValidation;
        if (result == null)
        {
            // When this finder has no mapper, combineWithMapperIfExists returns the shared static
            // mapper itself. The setToMany call on the next line then acts on that shared
            // instance.
            Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyMinLengthValidationReverseMapper());
            newMapper.setToMany(false);
            result = new DataTypePropertyMinLengthValidationFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.minLengthValidation = result;
        }
        return result;
    }
    /**
     * Same pattern as minLengthValidation, using the max-length reverse mapper, also marked
     * to-one.
     */
    public MaxLengthPropertyValidationFinder.MaxLengthPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MaxLengthPropertyValidation, DataTypeProperty> maxLengthValidation()
    {
        DataTypePropertyMaxLengthValidationFinderSubclass<ParentOwnerType> result = this.maxLengthValidation;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyMaxLengthValidationReverseMapper());
            newMapper.setToMany(false);
            result = new DataTypePropertyMaxLengthValidationFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.maxLengthValidation = result;
        }
        return result;
    }
    /**
     * Same pattern, but marked to-many. propertyModifiers is the one collection relationship here
     * that has its own mappers in this class.
     */
    public PropertyModifierFinder.PropertyModifierCollectionFinderForRelatedClasses<ParentOwnerType, PropertyModifierList, DataTypeProperty> propertyModifiers()
    {
        DataTypePropertyPropertyModifiersFinderSubclass<ParentOwnerType> result = this.propertyModifiers;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyPropertyModifiersReverseMapper());
            newMapper.setToMany(true);
            result = new DataTypePropertyPropertyModifiersFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.propertyModifiers = result;
        }
        return result;
    }
    /**
     * Same to-one pattern, over the mapper that joins to PrimitiveProperty on classifierName and
     * name.
     */
    public PrimitivePropertyFinder.PrimitivePropertySingleFinderForRelatedClasses<ParentOwnerType, PrimitiveProperty, DataTypeProperty> primitivePropertySubClass()
    {
        DataTypePropertyPrimitivePropertySubClassFinderSubclass<ParentOwnerType> result = this.primitivePropertySubClass;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyPrimitivePropertySubClassReverseMapper());
            newMapper.setToMany(false);
            result = new DataTypePropertyPrimitivePropertySubClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.primitivePropertySubClass = result;
        }
        return result;
    }
    /**
     * Same to-one pattern, over the mapper that joins to EnumerationProperty on classifierName and
     * name.
     */
    public EnumerationPropertyFinder.EnumerationPropertySingleFinderForRelatedClasses<ParentOwnerType, EnumerationProperty, DataTypeProperty> enumerationPropertySubClass()
    {
        DataTypePropertyEnumerationPropertySubClassFinderSubclass<ParentOwnerType> result = this.enumerationPropertySubClass;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyEnumerationPropertySubClassReverseMapper());
            newMapper.setToMany(false);
            result = new DataTypePropertyEnumerationPropertySubClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.enumerationPropertySubClass = result;
        }
        return result;
    }
    /**
     * Uses the mapper that ClassifierFinder exposes for its dataTypeProperties relationship, and
     * marks it to-one for navigation from this side.
     */
    public ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier, DataTypeProperty> owningClassifier()
    {
        DataTypePropertyOwningClassifierFinderSubclass<ParentOwnerType> result = this.owningClassifier;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierDataTypePropertiesMapper());
            newMapper.setToMany(false);
            result = new DataTypePropertyOwningClassifierFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.owningClassifier = result;
        }
        return result;
    }
    /**
     * Uses MemberReferencePathFinder's mapper toward DataTypeProperty, marked to-many for
     * navigation from this side.
     */
    public MemberReferencePathFinder.MemberReferencePathCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathList, DataTypeProperty> memberReferencePaths()
    {
        DataTypePropertyMemberReferencePathsFinderSubclass<ParentOwnerType> result = this.memberReferencePaths;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathDataTypePropertyMapper());
            newMapper.setToMany(true);
            result = new DataTypePropertyMemberReferencePathsFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.memberReferencePaths = result;
        }
        return result;
    }
    /**
     * Uses ProjectionDataTypePropertyFinder's mapper toward DataTypeProperty, marked to-many.
     */
    public ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyCollectionFinderForRelatedClasses<ParentOwnerType, ProjectionDataTypePropertyList, DataTypeProperty> projectionDataTypeProperties()
    {
        DataTypePropertyProjectionDataTypePropertiesFinderSubclass<ParentOwnerType> result = this.projectionDataTypeProperties;
        if (result == null)
        {
            Mapper newMapper = this.combineWithMapperIfExists(ProjectionDataTypePropertyFinder.zGetProjectionDataTypePropertyDataTypePropertyMapper());
            newMapper.setToMany(true);
            result = new DataTypePropertyProjectionDataTypePropertiesFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
            this.projectionDataTypeProperties = result;
        }
        return result;
    }

    @Override
    public Attribute getSourceAttribute()
    {
        // Returns null, in line with the outer class's getSourceAttributeType.
        return null;
    }

    /**
     * For the root finder (mapper null), this returns newMapper unchanged. A finder reached
     * through a mapper M returns LinkedMapper(M, newMapper), so a query keeps the full path from
     * the starting type to the related type.
     */
    private Mapper combineWithMapperIfExists(Mapper newMapper)
    {
        return this.mapper != null
            ? new LinkedMapper(this.mapper, newMapper)
            : newMapper;
    }

    @Override
    public Attribute[] getPrimaryKeyAttributes()
    {
        // Delegates to the static method, which builds a new two-element array on each call.
        return DataTypePropertyFinder.getPrimaryKeyAttributes();
    }

    @Override
    public VersionAttribute getVersionAttribute()
    {
        return null;
    }

    @Override
    public MithraObjectPortal getMithraObjectPortal()
    {
        // Every instance, mapped or not, shares the one static portal.
        return DataTypePropertyFinder.getMithraObjectPortal();
    }
}

/**
 * Fixes the list type to DataTypePropertyList for relationships that return many DataTypeProperty
 * objects. It only takes a mapper, so it is always reached through some path.
 */
public static class DataTypePropertyCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
        extends DataTypePropertyRelatedFinder<ParentOwnerType, ReturnType, DataTypePropertyList, OwnerType>
{

    public DataTypePropertyCollectionFinder(Mapper mapper)
    {
        super(mapper);
    }
}

/**
 * Collection variant for use inside other types' finders. It returns itself as value selector, so
 * the attributes and relationships it builds are read through this relationship.
 */
public static abstract class DataTypePropertyCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
        extends DataTypePropertyCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
{

    public DataTypePropertyCollectionFinderForRelatedClasses(Mapper mapper)
    {
        super(mapper);
    }

    @Override
    protected NormalAndListValueSelector zGetValueSelector()
    {
        return this;
    }
}

/**
 * To-one variant. Its no-argument constructor passes a null mapper and yields the root finder held
 * in the static field.
 */
public static class DataTypePropertySingleFinder<ParentOwnerType, ReturnType, OwnerType>
        extends DataTypePropertyRelatedFinder<ParentOwnerType, ReturnType, DataTypePropertyList, OwnerType>
        implements ToOneFinder
{
    public DataTypePropertySingleFinder(Mapper mapper)
    {
        super(mapper);
    }

    public DataTypePropertySingleFinder()
    {
        super(null);
    }

    /**
     * Builds an equality on both key columns from other's values. other must be non-null.
     */
    public com.gs.fw.common.mithra.finder.Operation eq(DataTypeProperty other)
    {
        return classifierName().eq(other.getClassifierName()).and(name().eq(other.getName()));
    }
    /**
     * Probes the cache first, then falls back to a query. A cached object is returned as is. A
     * NulledRelation leaves _result and _op null, so null comes back with no query. A cache miss
     * (null) builds an equality on both keys and runs findOne. For example, keys "A" and "x"
     * missing from the cache lead to a query on classifierName = "A" and name = "x".
     */
    public DataTypeProperty findByPrimaryKey(String classifierName, String name)
    {
        DataTypeProperty _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        Object _related = null;
        if (classifierName != null && name != null)
        {
            // The bean comes from a shared pool and is released right after the probe, before any
            // query. It must not be used after release.
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setO1(classifierName);
            _bean.setO2(name);
            MithraObjectPortal _portal = getMithraObjectPortal();
            // The two timestamp arguments are null because the type has no as-of attributes.
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
            _bean.release();
        }
        // instanceof is false for null too, so both a hit and a miss pass this test. Only a
        // NulledRelation is filtered out.
        if (!(_related instanceof NulledRelation))
        {
            _result = (DataTypeProperty) _related;
        }
        if (_related == null)
        {
            _op = classifierName().eq(classifierName).and(name().eq(name));
        }
        if (_op != null)
        {
            // Goes through the related finder's findOne, which calls the static findOne without
            // bypassing the cache.
            _result = this.findOne(_op);
        }
        return _result;
    }
}

/**
 * To-one variant for use inside other types' finders. Like the collection variant, it acts as its
 * own value selector.
 */
public static abstract class DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
        extends DataTypePropertySingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
{

    public DataTypePropertySingleFinderForRelatedClasses(Mapper mapper)
    {
        super(mapper);
    }

    @Override
    protected NormalAndListValueSelector zGetValueSelector()
    {
        return this;
    }
}

/**
 * Builds the mapper on the first call and caches it in the static field. The other eleven mapper
 * getters below follow the same pattern.
 */
public static Mapper zGetDataTypePropertyMinLengthValidationReverseMapper()
{
    if (minLengthValidationReverseMapper == null)
    {
        minLengthValidationReverseMapper = zConstructDataTypePropertyMinLengthValidationReverseMapper();
    }
    return minLengthValidationReverseMapper;
}

public static Mapper zGetDataTypePropertyMinLengthValidationMapper()
{
    if (minLengthValidationMapper == null)
    {
        minLengthValidationMapper = zConstructDataTypePropertyMinLengthValidationMapper();
    }
    return minLengthValidationMapper;
}

public static Mapper zGetDataTypePropertyMinLengthValidationPureReverseMapper()
{
    if (minLengthValidationPureReverseMapper == null)
    {
        minLengthValidationPureReverseMapper = zConstructDataTypePropertyMinLengthValidationPureReverseMapper();
    }
    return minLengthValidationPureReverseMapper;
}

/**
 * Identical to the reverse builder below. Entries 0 and 2 map DataTypeProperty's classifierName
 * and name onto MinLengthPropertyValidation's classifierName and propertyName, and the mapper is
 * named after the forward relationship.
 */
private static Mapper zConstructDataTypePropertyMinLengthValidationPureReverseMapper()
{
    // A MultiEqualityMapper matches a row only when every listed column pair is equal, so both
    // parts of the composite key must agree.
    InternalList minLengthValidationMapperMapperList = new InternalList(2);
    minLengthValidationMapperMapperList.add(zGetConstantJoin(0));
    minLengthValidationMapperMapperList.add(zGetConstantJoin(2));
    Mapper minLengthValidationMapper = new MultiEqualityMapper(minLengthValidationMapperMapperList);
    minLengthValidationMapper.setName("minLengthValidation");

    return minLengthValidationMapper;
}

private static Mapper zConstructDataTypePropertyMinLengthValidationReverseMapper()
{
    InternalList minLengthValidationMapperMapperList = new InternalList(2);
    minLengthValidationMapperMapperList.add(zGetConstantJoin(0));
    minLengthValidationMapperMapperList.add(zGetConstantJoin(2));
    Mapper minLengthValidationMapper = new MultiEqualityMapper(minLengthValidationMapperMapperList);
    minLengthValidationMapper.setName("minLengthValidation");

    return minLengthValidationMapper;
}

/**
 * Opposite direction, using the odd entries 1 and 3 to go from MinLengthPropertyValidation back to
 * DataTypeProperty. It is named dataTypeProperty.
 */
private static Mapper zConstructDataTypePropertyMinLengthValidationMapper()
{
    InternalList minLengthValidationMapperMapperList = new InternalList(2);
    minLengthValidationMapperMapperList.add(zGetConstantJoin(1));
    minLengthValidationMapperMapperList.add(zGetConstantJoin(3));
    Mapper minLengthValidationMapper = new MultiEqualityMapper(minLengthValidationMapperMapperList);
    minLengthValidationMapper.setName("dataTypeProperty");

    return minLengthValidationMapper;
}

public static Mapper zGetDataTypePropertyMaxLengthValidationReverseMapper()
{
    if (maxLengthValidationReverseMapper == null)
    {
        maxLengthValidationReverseMapper = zConstructDataTypePropertyMaxLengthValidationReverseMapper();
    }
    return maxLengthValidationReverseMapper;
}

public static Mapper zGetDataTypePropertyMaxLengthValidationMapper()
{
    if (maxLengthValidationMapper == null)
    {
        maxLengthValidationMapper = zConstructDataTypePropertyMaxLengthValidationMapper();
    }
    return maxLengthValidationMapper;
}

public static Mapper zGetDataTypePropertyMaxLengthValidationPureReverseMapper()
{
    if (maxLengthValidationPureReverseMapper == null)
    {
        maxLengthValidationPureReverseMapper = zConstructDataTypePropertyMaxLengthValidationPureReverseMapper();
    }
    return maxLengthValidationPureReverseMapper;
}

/**
 * Same as the min-length builders, using pool entries 4 and 6 for MaxLengthPropertyValidation.
 */
private static Mapper zConstructDataTypePropertyMaxLengthValidationPureReverseMapper()
{
    InternalList maxLengthValidationMapperMapperList = new InternalList(2);
    maxLengthValidationMapperMapperList.add(zGetConstantJoin(4));
    maxLengthValidationMapperMapperList.add(zGetConstantJoin(6));
    Mapper maxLengthValidationMapper = new MultiEqualityMapper(maxLengthValidationMapperMapperList);
    maxLengthValidationMapper.setName("maxLengthValidation");

    return maxLengthValidationMapper;
}

private static Mapper zConstructDataTypePropertyMaxLengthValidationReverseMapper()
{
    InternalList maxLengthValidationMapperMapperList = new InternalList(2);
    maxLengthValidationMapperMapperList.add(zGetConstantJoin(4));
    maxLengthValidationMapperMapperList.add(zGetConstantJoin(6));
    Mapper maxLengthValidationMapper = new MultiEqualityMapper(maxLengthValidationMapperMapperList);
    maxLengthValidationMapper.setName("maxLengthValidation");

    return maxLengthValidationMapper;
}

/**
 * Opposite direction through entries 5 and 7.
 */
private static Mapper zConstructDataTypePropertyMaxLengthValidationMapper()
{
    InternalList maxLengthValidationMapperMapperList = new InternalList(2);
    maxLengthValidationMapperMapperList.add(zGetConstantJoin(5));
    maxLengthValidationMapperMapperList.add(zGetConstantJoin(7));
    Mapper maxLengthValidationMapper = new MultiEqualityMapper(maxLengthValidationMapperMapperList);
    maxLengthValidationMapper.setName("dataTypeProperty");

    return maxLengthValidationMapper;
}

public static Mapper zGetDataTypePropertyPropertyModifiersReverseMapper()
{
    if (propertyModifiersReverseMapper == null)
    {
        propertyModifiersReverseMapper = zConstructDataTypePropertyPropertyModifiersReverseMapper();
    }
    return propertyModifiersReverseMapper;
}

public static Mapper zGetDataTypePropertyPropertyModifiersMapper()
{
    if (propertyModifiersMapper == null)
    {
        propertyModifiersMapper = zConstructDataTypePropertyPropertyModifiersMapper();
    }
    return propertyModifiersMapper;
}

public static Mapper zGetDataTypePropertyPropertyModifiersPureReverseMapper()
{
    if (propertyModifiersPureReverseMapper == null)
    {
        propertyModifiersPureReverseMapper = zConstructDataTypePropertyPropertyModifiersPureReverseMapper();
    }
    return propertyModifiersPureReverseMapper;
}

/**
 * Pool entries 8 and 10 join to PropertyModifier's classifierName and propertyName.
 */
private static Mapper zConstructDataTypePropertyPropertyModifiersPureReverseMapper()
{
    InternalList propertyModifiersMapperMapperList = new InternalList(2);
    propertyModifiersMapperMapperList.add(zGetConstantJoin(8));
    propertyModifiersMapperMapperList.add(zGetConstantJoin(10));
    Mapper propertyModifiersMapper = new MultiEqualityMapper(propertyModifiersMapperMapperList);
    propertyModifiersMapper.setName("propertyModifiers");

    return propertyModifiersMapper;
}

private static Mapper zConstructDataTypePropertyPropertyModifiersReverseMapper()
{
    InternalList propertyModifiersMapperMapperList = new InternalList(2);
    propertyModifiersMapperMapperList.add(zGetConstantJoin(8));
    propertyModifiersMapperMapperList.add(zGetConstantJoin(10));
    Mapper propertyModifiersMapper = new MultiEqualityMapper(propertyModifiersMapperMapperList);
    propertyModifiersMapper.setName("propertyModifiers");

    return propertyModifiersMapper;
}

/**
 * Opposite direction through entries 9 and 11.
 */
private static Mapper zConstructDataTypePropertyPropertyModifiersMapper()
{
    InternalList propertyModifiersMapperMapperList = new InternalList(2);
    propertyModifiersMapperMapperList.add(zGetConstantJoin(9));
    propertyModifiersMapperMapperList.add(zGetConstantJoin(11));
    Mapper propertyModifiersMapper = new MultiEqualityMapper(propertyModifiersMapperMapperList);
    propertyModifiersMapper.setName("dataTypeProperty");

    return propertyModifiersMapper;
}

public static Mapper zGetDataTypePropertyPrimitivePropertySubClassReverseMapper()
{
    if (primitivePropertySubClassReverseMapper == null)
    {
        primitivePropertySubClassReverseMapper = zConstructDataTypePropertyPrimitivePropertySubClassReverseMapper();
    }
    return primitivePropertySubClassReverseMapper;
}

public static Mapper zGetDataTypePropertyPrimitivePropertySubClassMapper()
{
    if (primitivePropertySubClassMapper == null)
    {
        primitivePropertySubClassMapper = zConstructDataTypePropertyPrimitivePropertySubClassMapper();
    }
    return primitivePropertySubClassMapper;
}

public static Mapper zGetDataTypePropertyPrimitivePropertySubClassPureReverseMapper()
{
    if (primitivePropertySubClassPureReverseMapper == null)
    {
        primitivePropertySubClassPureReverseMapper = zConstructDataTypePropertyPrimitivePropertySubClassPureReverseMapper();
    }
    return primitivePropertySubClassPureReverseMapper;
}

/**
 * Pool entries 12 and 14 join on PrimitiveProperty's classifierName and name, the same column
 * names as here.
 */
private static Mapper zConstructDataTypePropertyPrimitivePropertySubClassPureReverseMapper()
{
    InternalList primitivePropertySubClassMapperMapperList = new InternalList(2);
    primitivePropertySubClassMapperMapperList.add(zGetConstantJoin(12));
    primitivePropertySubClassMapperMapperList.add(zGetConstantJoin(14));
    Mapper primitivePropertySubClassMapper = new MultiEqualityMapper(primitivePropertySubClassMapperMapperList);
    primitivePropertySubClassMapper.setName("primitivePropertySubClass");

    return primitivePropertySubClassMapper;
}

private static Mapper zConstructDataTypePropertyPrimitivePropertySubClassReverseMapper()
{
    InternalList primitivePropertySubClassMapperMapperList = new InternalList(2);
    primitivePropertySubClassMapperMapperList.add(zGetConstantJoin(12));
    primitivePropertySubClassMapperMapperList.add(zGetConstantJoin(14));
    Mapper primitivePropertySubClassMapper = new MultiEqualityMapper(primitivePropertySubClassMapperMapperList);
    primitivePropertySubClassMapper.setName("primitivePropertySubClass");

    return primitivePropertySubClassMapper;
}

/**
 * Opposite direction through entries 13 and 15, named dataTypePropertySuperClass.
 */
private static Mapper zConstructDataTypePropertyPrimitivePropertySubClassMapper()
{
    InternalList primitivePropertySubClassMapperMapperList = new InternalList(2);
    primitivePropertySubClassMapperMapperList.add(zGetConstantJoin(13));
    primitivePropertySubClassMapperMapperList.add(zGetConstantJoin(15));
    Mapper primitivePropertySubClassMapper = new MultiEqualityMapper(primitivePropertySubClassMapperMapperList);
    primitivePropertySubClassMapper.setName("dataTypePropertySuperClass");

    return primitivePropertySubClassMapper;
}

public static Mapper zGetDataTypePropertyEnumerationPropertySubClassReverseMapper()
{
    if (enumerationPropertySubClassReverseMapper == null)
    {
        enumerationPropertySubClassReverseMapper = zConstructDataTypePropertyEnumerationPropertySubClassReverseMapper();
    }
    return enumerationPropertySubClassReverseMapper;
}

public static Mapper zGetDataTypePropertyEnumerationPropertySubClassMapper()
{
    if (enumerationPropertySubClassMapper == null)
    {
        enumerationPropertySubClassMapper = zConstructDataTypePropertyEnumerationPropertySubClassMapper();
    }
    return enumerationPropertySubClassMapper;
}

public static Mapper zGetDataTypePropertyEnumerationPropertySubClassPureReverseMapper()
{
    if (enumerationPropertySubClassPureReverseMapper == null)
    {
        enumerationPropertySubClassPureReverseMapper = zConstructDataTypePropertyEnumerationPropertySubClassPureReverseMapper();
    }
    return enumerationPropertySubClassPureReverseMapper;
}

/**
 * Pool entries 16 and 18 join on EnumerationProperty's classifierName and name.
 */
private static Mapper zConstructDataTypePropertyEnumerationPropertySubClassPureReverseMapper()
{
    InternalList enumerationPropertySubClassMapperMapperList = new InternalList(2);
    enumerationPropertySubClassMapperMapperList.add(zGetConstantJoin(16));
    enumerationPropertySubClassMapperMapperList.add(zGetConstantJoin(18));
    Mapper enumerationPropertySubClassMapper = new MultiEqualityMapper(enumerationPropertySubClassMapperMapperList);
    enumerationPropertySubClassMapper.setName("enumerationPropertySubClass");

    return enumerationPropertySubClassMapper;
}

private static Mapper zConstructDataTypePropertyEnumerationPropertySubClassReverseMapper()
{
    InternalList enumerationPropertySubClassMapperMapperList = new InternalList(2);
    enumerationPropertySubClassMapperMapperList.add(zGetConstantJoin(16));
    enumerationPropertySubClassMapperMapperList.add(zGetConstantJoin(18));
    Mapper enumerationPropertySubClassMapper = new MultiEqualityMapper(enumerationPropertySubClassMapperMapperList);
    enumerationPropertySubClassMapper.setName("enumerationPropertySubClass");

    return enumerationPropertySubClassMapper;
}

/**
 * Opposite direction through entries 17 and 19, also named dataTypePropertySuperClass.
 */
private static Mapper zConstructDataTypePropertyEnumerationPropertySubClassMapper()
{
    InternalList enumerationPropertySubClassMapperMapperList = new InternalList(2);
    enumerationPropertySubClassMapperMapperList.add(zGetConstantJoin(17));
    enumerationPropertySubClassMapperMapperList.add(zGetConstantJoin(19));
    Mapper enumerationPropertySubClassMapper = new MultiEqualityMapper(enumerationPropertySubClassMapperMapperList);
    enumerationPropertySubClassMapper.setName("dataTypePropertySuperClass");

    return enumerationPropertySubClassMapper;
}

/**
 * Static attribute accessors return the root finder's unmapped attributes. These are the same
 * objects that mapped attributes wrap.
 */
public static StringAttribute<DataTypeProperty> classifierName()
{
    return finder.classifierName();
}
public static StringAttribute<DataTypeProperty> name()
{
    return finder.name();
}
public static IntegerAttribute<DataTypeProperty> ordinal()
{
    return finder.ordinal();
}
public static BooleanAttribute<DataTypeProperty> optional()
{
    return finder.optional();
}

/**
 * Static relationship accessors return the root finder's cached relationship finders, which have
 * no path prefix.
 */
public static MinLengthPropertyValidationFinder.MinLengthPropertyValidationSingleFinderForRelatedClasses<DataTypeProperty, MinLengthPropertyValidation, DataTypeProperty> minLengthValidation()
{
    return finder.minLengthValidation();
}
/**
 * Binds the to-one MinLengthPropertyValidation finder to this type. It records the parent
 * selector, relationship name and multi-extractor, and delegates value reads to DataTypeProperty
 * and DataTypePropertyList accessors.
 */
public static class DataTypePropertyMinLengthValidationFinderSubclass<ParentOwnerType>
        extends MinLengthPropertyValidationFinder.MinLengthPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MinLengthPropertyValidation, DataTypeProperty>
{
    public DataTypePropertyMinLengthValidationFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        // The selector passed in comes from a related finder's zGetValueSelector and must be an
        // AbstractRelatedFinder, or the cast fails.
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        // _type is 10 on each to-one relationship subclass in this class and 20 on each to-many
        // one, matching the setToMany flag used when the subclass is built.
        this._type = 10;
        this._name = "minLengthValidation";
        // Pairs the related columns with this type's extractors by position: MinLength
        // classifierName with classifierName, and propertyName with name.
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{MinLengthPropertyValidationFinder.classifierName(), MinLengthPropertyValidationFinder.propertyName()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        // The copy shares the same mapper and parent selector but is a new instance.
        return new DataTypePropertyMinLengthValidationFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
    {
        return ((DataTypeProperty) _obj).isMinLengthValidationModifiedSinceDetachment();
    }

    protected MinLengthPropertyValidation plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getMinLengthValidation();
    }

    /**
     * List-wide version of plainValueOf. The argument must be a DataTypePropertyList.
     */
    protected MinLengthPropertyValidationList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getMinLengthValidations();
    }
}

public static MaxLengthPropertyValidationFinder.MaxLengthPropertyValidationSingleFinderForRelatedClasses<DataTypeProperty, MaxLengthPropertyValidation, DataTypeProperty> maxLengthValidation()
{
    return finder.maxLengthValidation();
}
public static class DataTypePropertyMaxLengthValidationFinderSubclass<ParentOwnerType>
        extends MaxLengthPropertyValidationFinder.MaxLengthPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MaxLengthPropertyValidation, DataTypeProperty>
{
    /**
     * Same setup as the min-length subclass, pairing MaxLengthPropertyValidation's classifierName
     * and propertyName with this type's keys.
     */
    public DataTypePropertyMaxLengthValidationFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        this._type = 10;
        this._name = "maxLengthValidation";
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{MaxLengthPropertyValidationFinder.classifierName(), MaxLengthPropertyValidationFinder.propertyName()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyMaxLengthValidationFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
    {
        return ((DataTypeProperty) _obj).isMaxLengthValidationModifiedSinceDetachment();
    }

    protected MaxLengthPropertyValidation plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getMaxLengthValidation();
    }

    protected MaxLengthPropertyValidationList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getMaxLengthValidations();
    }
}

public static PropertyModifierFinder.PropertyModifierCollectionFinderForRelatedClasses<DataTypeProperty, PropertyModifierList, DataTypeProperty> propertyModifiers()
{
    return finder.propertyModifiers();
}
public static class DataTypePropertyPropertyModifiersFinderSubclass<ParentOwnerType>
        extends PropertyModifierFinder.PropertyModifierCollectionFinderForRelatedClasses<ParentOwnerType, PropertyModifierList, DataTypeProperty>
{
    /**
     * To-many setup for property modifiers.
     */
    public DataTypePropertyPropertyModifiersFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        // The only relationship here with an order: related PropertyModifier rows are sorted by
        // their ordinal, ascending.
        this._orderBy = PropertyModifierFinder.ordinal().ascendingOrderBy();
        this._type = 20;
        this._name = "propertyModifiers";
        // Pairs PropertyModifier's classifierName and propertyName with this type's classifierName
        // and name.
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{PropertyModifierFinder.classifierName(), PropertyModifierFinder.propertyName()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyPropertyModifiersFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    protected PropertyModifierList plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getPropertyModifiers();
    }

    protected PropertyModifierList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getPropertyModifiers();
    }
}

public static PrimitivePropertyFinder.PrimitivePropertySingleFinderForRelatedClasses<DataTypeProperty, PrimitiveProperty, DataTypeProperty> primitivePropertySubClass()
{
    return finder.primitivePropertySubClass();
}
public static class DataTypePropertyPrimitivePropertySubClassFinderSubclass<ParentOwnerType>
        extends PrimitivePropertyFinder.PrimitivePropertySingleFinderForRelatedClasses<ParentOwnerType, PrimitiveProperty, DataTypeProperty>
{
    /**
     * To-one setup for the PrimitiveProperty subclass link. Both sides use the column names
     * classifierName and name.
     */
    public DataTypePropertyPrimitivePropertySubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        this._type = 10;
        this._name = "primitivePropertySubClass";
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{PrimitivePropertyFinder.classifierName(), PrimitivePropertyFinder.name()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyPrimitivePropertySubClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
    {
        return ((DataTypeProperty) _obj).isPrimitivePropertySubClassModifiedSinceDetachment();
    }

    protected PrimitiveProperty plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getPrimitivePropertySubClass();
    }

    protected PrimitivePropertyList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getPrimitivePropertySubClass();
    }
}

public static EnumerationPropertyFinder.EnumerationPropertySingleFinderForRelatedClasses<DataTypeProperty, EnumerationProperty, DataTypeProperty> enumerationPropertySubClass()
{
    return finder.enumerationPropertySubClass();
}
public static class DataTypePropertyEnumerationPropertySubClassFinderSubclass<ParentOwnerType>
        extends EnumerationPropertyFinder.EnumerationPropertySingleFinderForRelatedClasses<ParentOwnerType, EnumerationProperty, DataTypeProperty>
{
    /**
     * To-one setup for the EnumerationProperty subclass link, keyed like the primitive one.
     */
    public DataTypePropertyEnumerationPropertySubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        this._type = 10;
        this._name = "enumerationPropertySubClass";
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{EnumerationPropertyFinder.classifierName(), EnumerationPropertyFinder.name()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyEnumerationPropertySubClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
    {
        return ((DataTypeProperty) _obj).isEnumerationPropertySubClassModifiedSinceDetachment();
    }

    protected EnumerationProperty plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getEnumerationPropertySubClass();
    }

    protected EnumerationPropertyList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getEnumerationPropertySubClass();
    }
}

public static ClassifierFinder.ClassifierSingleFinderForRelatedClasses<DataTypeProperty, Classifier, DataTypeProperty> owningClassifier()
{
    return finder.owningClassifier();
}
/**
 * Sets no relationship multi-extractor and does not override isModifiedSinceDetachment, unlike the
 * other to-one subclasses in this class.
 */
public static class DataTypePropertyOwningClassifierFinderSubclass<ParentOwnerType>
        extends ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier, DataTypeProperty>
{
    public DataTypePropertyOwningClassifierFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        this._type = 10;
        this._name = "owningClassifier";
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyOwningClassifierFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    protected Classifier plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getOwningClassifier();
    }

    protected ClassifierList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getOwningClassifiers();
    }
}

public static MemberReferencePathFinder.MemberReferencePathCollectionFinderForRelatedClasses<DataTypeProperty, MemberReferencePathList, DataTypeProperty> memberReferencePaths()
{
    return finder.memberReferencePaths();
}
public static class DataTypePropertyMemberReferencePathsFinderSubclass<ParentOwnerType>
        extends MemberReferencePathFinder.MemberReferencePathCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathList, DataTypeProperty>
{
    /**
     * To-many setup. The keys pair MemberReferencePath's propertyClassName and propertyName with
     * this type's classifierName and name.
     */
    public DataTypePropertyMemberReferencePathsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        this._type = 20;
        this._name = "memberReferencePaths";
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{MemberReferencePathFinder.propertyClassName(), MemberReferencePathFinder.propertyName()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyMemberReferencePathsFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    protected MemberReferencePathList plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getMemberReferencePaths();
    }

    protected MemberReferencePathList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getMemberReferencePaths();
    }
}

public static ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyCollectionFinderForRelatedClasses<DataTypeProperty, ProjectionDataTypePropertyList, DataTypeProperty> projectionDataTypeProperties()
{
    return finder.projectionDataTypeProperties();
}
public static class DataTypePropertyProjectionDataTypePropertiesFinderSubclass<ParentOwnerType>
        extends ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyCollectionFinderForRelatedClasses<ParentOwnerType, ProjectionDataTypePropertyList, DataTypeProperty>
{
    /**
     * To-many setup. The keys pair ProjectionDataTypeProperty's propertyClassifierName and
     * propertyName with this type's keys.
     */
    public DataTypePropertyProjectionDataTypePropertiesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
    {
        super(mapper);
        this._parentSelector = (AbstractRelatedFinder) parentSelector;
        this._orderBy = null;
        this._type = 20;
        this._name = "projectionDataTypeProperties";
        this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ProjectionDataTypePropertyFinder.propertyClassifierName(), ProjectionDataTypePropertyFinder.propertyName()}).withExtractors(new Extractor[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}));
    }

    public DeepRelationshipAttribute copy()
    {
        return new DataTypePropertyProjectionDataTypePropertiesFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
    }

    protected ProjectionDataTypePropertyList plainValueOf(DataTypeProperty _obj)
    {
        return _obj.getProjectionDataTypeProperties();
    }

    protected ProjectionDataTypePropertyList plainListValueOf(Object _obj)
    {
        return ((DataTypePropertyList) _obj).getProjectionDataTypeProperties();
    }
}

public static com.gs.fw.common.mithra.finder.Operation eq(DataTypeProperty other)
{
    // Delegates to the root finder's two-column equality.
    return finder.eq(other);
}

public static com.gs.fw.common.mithra.finder.Operation all()
{
    // Builds an All operation on classifierName, which matches every DataTypeProperty.
    return new All(classifierName());
}
public static DataTypePropertySingleFinder<DataTypeProperty, Object, DataTypeProperty> getFinderInstance()
{
    return finder;
}

/**
 * The composite key, in the order classifierName then name. This is the same order as the
 * findByPrimaryKey arguments and the bean slots O1 and O2.
 */
public static Attribute[] getPrimaryKeyAttributes()
{
    return new Attribute[]{classifierName(),name()};
}
public static Attribute[] getImmutableAttributes()
{
    return new Attribute[]{classifierName(),classifierName(),name()};
}
public static AsOfAttribute[] getAsOfAttributes()
{
    // Returns null because the type has no as-of attributes. This is also why the primary-key
    // lookups pass null timestamps.
    return null;
}

/**
 * Adds one cache index on classifierName alone. Both init methods call this before building a
 * portal.
 */
protected static void initializeIndicies(Cache cache)
{
    cache.addIndex("0 Index", new Attribute[]{classifierName()});

}

/**
 * Order matters here. Indices are added first and the cache flags recorded, then a transactional
 * or read-only portal is chosen from config. Next come the parent finder and the config's portal
 * setup. The old portal is destroyed last, and only then is the new one published through the
 * volatile field.
 */
protected static void initializePortal(MithraObjectDeserializer objectFactory,
                                        Cache cache,
                                        MithraConfigurationManager.Config config)
{
    initializeIndicies(cache);
    isFullCache = cache.isFullCache();
    isOffHeap = cache.isOffHeap();
    MithraObjectPortal portal;
    if (config.isParticipatingInTx())
    {
        // objectFactory must also implement MithraObjectPersister, or the cast fails. The
        // read-only branch casts the same way.
        portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
    }
    else
    {
        portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
    }
    // Classifier is the only parent finder, matching the owningClassifier relationship.
    portal.setParentFinders(new RelatedFinder[]{ClassifierFinder.getFinderInstance()});
    config.initializePortal(portal);
        objectPortal.destroy();
    objectPortal = portal;

}

/**
 * Same sequence as initializePortal. The difference is that writes and loads go through a
 * RemoteMithraObjectPersister built over the config's remote service, so objectFactory need not be
 * a persister.
 */
protected static void initializeClientPortal(MithraObjectDeserializer objectFactory,
                                        Cache cache,
                                        MithraConfigurationManager.Config config)
{
    initializeIndicies(cache);
    isFullCache = cache.isFullCache();
    isOffHeap = cache.isOffHeap();
    MithraObjectPortal portal;
    if (config.isParticipatingInTx())
    {
        portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
    }
    else
    {
        portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
    }
        portal.setParentFinders(new RelatedFinder[]{ClassifierFinder.getFinderInstance()});
    config.initializePortal(portal);
    objectPortal.destroy();
    objectPortal = portal;

}

/**
 * Reports the value recorded at the last init. It is false before any init and after zResetPortal.
 */
public static boolean isFullCache()
{
    return isFullCache;
}

public static boolean isOffHeap()
{
    return isOffHeap;
}

/**
 * Name lookups here resolve against the root finder, so they return unmapped attributes and
 * relationships.
 */
public static Attribute getAttributeByName(String attributeName)
{
    return finder.getAttributeByName(attributeName);
}

public static Function getAttributeOrRelationshipSelector(String attributeName)
{
    return finder.getAttributeOrRelationshipSelector(attributeName);
}

public static RelatedFinder getRelatedFinderByName(String relationshipName)
{
    return finder.getRelationshipFinderByName(relationshipName);
}

/**
 * Returns an empty array on each call, because the persistent attributes are only string, integer
 * and boolean columns.
 */
public static DoubleAttribute[] zGetDoubleAttributes()
{
    DoubleAttribute[] result = new DoubleAttribute[0];
    return result;
}

public static BigDecimalAttribute[] zGetBigDecimalAttributes()
{
    BigDecimalAttribute[] result = new BigDecimalAttribute[0];
    return result;
}

/**
 * Destroys the current portal and puts a fresh placeholder back, so queries need another init
 * call. The cached mappers, join pool and finder-level attributes are left as they are.
 */
public static void zResetPortal()
{
    objectPortal.destroy();
    objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    isFullCache = false;
    isOffHeap = false;
}

/**
 * Reads the field directly rather than calling getInitializedPortal, so the mode is set for
 * whichever portal is current.
 */
public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
{
    tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
}

public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
{
    tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
}

/**
 * Registers through the initialized portal, so a listener attaches to the portal in place at call
 * time. A later re-init replaces that portal.
 */
public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
{
    getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
}

}
