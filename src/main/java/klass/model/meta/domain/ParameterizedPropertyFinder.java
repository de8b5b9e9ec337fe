/*
 * Finds and describes ParameterizedProperty objects: it supplies attribute accessors, find
 * methods, relationship navigators and the portal that runs queries. One static root finder with a
 * null mapper holds attributes that are built lazily, and the static methods delegate to it.
 * Nested related-class finders reuse the same code with a Mapper that prefixes a join path. Joins
 * to Klass, orderings and parameters are built from a ten-slot constant join pool and named for
 * each direction. Queries go through objectPortal, which starts as an UninitializedPortal, is
 * replaced by initializePortal or initializeClientPortal, and is restored to a placeholder by
 * zResetPortal.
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
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.IntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedIntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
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

/**
 * Holds only static state; the constructor is empty, and all behavior is reached through static
 * members or the nested finder classes.
 */
public class ParameterizedPropertyFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ParameterizedProperty";
    /**
     * Passed to UninitializedPortal both at class load and in zResetPortal, so the placeholder
     * portal always carries the business class name.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ParameterizedProperty";
    /**
     * Built over ParameterizedPropertyRelatedFinder, so getAttributeByName,
     * getAttributeOrRelationshipSelector and getRelationshipFinderByName resolve names through it,
     * given the registrations in the static block.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ParameterizedPropertyFinder.ParameterizedPropertyRelatedFinder.class);
    /**
     * Both flags stay false until initializePortal or initializeClientPortal copies them from the
     * cache, and zResetPortal sets them back to false.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;
    /**
     * Volatile, so a portal swapped in by an initialize method or zResetPortal is visible to other
     * threads calling getMithraObjectPortal; each swap destroys the previous portal first.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder with a null mapper, so its attributes are plain single-column attributes rather
     * than mapped ones; every static attribute and relationship accessor below delegates to it.
     */
    private static final ParameterizedPropertyFinder.ParameterizedPropertySingleFinder<ParameterizedProperty, Object, ParameterizedProperty> finder = new ParameterizedPropertyFinder.ParameterizedPropertySingleFinder();
    /**
     * All three constant-set arrays are empty, so any index passed to zGetConstantStringSet,
     * zGetConstantIntSet or zGetConstantShortSet throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until the first zGetConstantJoin call fills it through getConstantJoinPool.
     */
    private static Mapper[] constantJoinPool = null;
    /**
     * Hash and equality strategy used only by findByPrimaryKey to probe the cache with a
     * two-string bean.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new ParameterizedPropertyFinder.PrimaryKeyRhs();
    /**
     * Each of these nine mapper fields stays null until its zGet getter first builds it; the
     * getters then return the same object every time.
     */
    private static Mapper resultTypeReverseMapper = null;
    private static Mapper resultTypeMapper = null;
    private static Mapper resultTypePureReverseMapper = null;
    private static Mapper parameterizedPropertyOrderingsReverseMapper = null;
    private static Mapper parameterizedPropertyOrderingsMapper = null;
    private static Mapper parameterizedPropertyOrderingsPureReverseMapper = null;
    private static Mapper parametersReverseMapper = null;
    private static Mapper parametersMapper = null;
    private static Mapper parametersPureReverseMapper = null;

    /**
     * Registers the five column attributes and the four relationship names; the finderMethodMap
     * name lookups work from these registrations.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("owningClassName");
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("resultTypeName");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addNormalAttributeName("multiplicity");
        finderMethodMap.addRelationshipName("resultType");
        finderMethodMap.addRelationshipName("parameterizedPropertyOrderings");
        finderMethodMap.addRelationshipName("parameters");
        finderMethodMap.addRelationshipName("owningClass");
    }

    public ParameterizedPropertyFinder()
    {
    }

    /**
     * Returns the root finder's five persistent attributes in a freshly built array.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    /**
     * Index lookups into the empty constant arrays; no index is valid for these three.
     */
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
     * Builds the pool on first use, so every valid index is 0 through 9.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    private static Mapper[] getConstantJoinPool()
    {
        if(constantJoinPool == null)
        {
            // Even slots map from this class to the related column, and the following odd slot
            // maps back. Slots 0 and 1 join resultTypeName to Klass.name. Slots 2 to 5 join
            // owningClassName and name to the ordering's owningClassName and name. Slots 6 to 9
            // join owningClassName and name to the parameter's classifierName and
            // parameterizedPropertyName.
            Mapper[] result = new Mapper[10];
            result[0] = resultTypeName().constructEqualityMapper(KlassFinder.name());
            result[1] = KlassFinder.name().constructEqualityMapper(resultTypeName());
            result[2] = owningClassName().constructEqualityMapper(ParameterizedPropertyOrderingFinder.owningClassName());
            result[3] = ParameterizedPropertyOrderingFinder.owningClassName().constructEqualityMapper(owningClassName());
            result[4] = name().constructEqualityMapper(ParameterizedPropertyOrderingFinder.name());
            result[5] = ParameterizedPropertyOrderingFinder.name().constructEqualityMapper(name());
            result[6] = owningClassName().constructEqualityMapper(ParameterizedPropertyParameterFinder.classifierName());
            result[7] = ParameterizedPropertyParameterFinder.classifierName().constructEqualityMapper(owningClassName());
            result[8] = name().constructEqualityMapper(ParameterizedPropertyParameterFinder.parameterizedPropertyName());
            result[9] = ParameterizedPropertyParameterFinder.parameterizedPropertyName().constructEqualityMapper(name());
            // The field is assigned only after all ten slots are filled, so a later read of
            // constantJoinPool never sees a partly built array.
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * No source attribute exists for this class, so null is returned, matching getSourceAttribute
     * on the related finder.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * The two public findOne variants differ only in the bypassCache flag passed to the private
     * findOne.
     */
    public static ParameterizedProperty findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ParameterizedProperty findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The root finder's findMany constructs a ParameterizedPropertyList, so this cast holds.
     */
    public static ParameterizedPropertyList findMany(Operation operation)
    {
        return (ParameterizedPropertyList)finder.findMany(operation);
    }

    /**
     * Same list as findMany, but with setBypassCache(true) applied by the root finder.
     */
    public static ParameterizedPropertyList findManyBypassCache(Operation operation)
    {
        return (ParameterizedPropertyList)finder.findManyBypassCache(operation);
    }

    /**
     * Runs the operation on the initialized portal and lets FinderUtils.findOne reduce the result
     * list to a single object. The static findOne methods and the related finder's findOne methods
     * all funnel here.
     */
    private static ParameterizedProperty findOne(Operation operation, boolean bypassCache)
    {
        MithraObjectPortal mithraObjectPortal = getMithraObjectPortal();
        List result = mithraObjectPortal.find((com.gs.fw.common.mithra.finder.Operation)operation, bypassCache);
        return (ParameterizedProperty)FinderUtils.findOne(result);
    }

    /**
     * Delegates to the root finder, which probes the cache before querying; see
     * ParameterizedPropertySingleFinder.findByPrimaryKey.
     */
    public static ParameterizedProperty findByPrimaryKey(String owningClassName, String name)
    {
        return finder.findByPrimaryKey(owningClassName, name);
    }

    /**
     * Fixes the list type to ParameterizedPropertyList for to-many navigation into this class and
     * adds no behavior of its own.
     */
    public static class ParameterizedPropertyCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ParameterizedPropertyFinder.ParameterizedPropertyRelatedFinder<ParentOwnerType, ReturnType, ParameterizedPropertyList, OwnerType>
    {
        public ParameterizedPropertyCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returning itself as the value selector makes mapped attributes created under this finder
     * read values through this relationship rather than through the parent's.
     */
    public abstract static class ParameterizedPropertyCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ParameterizedPropertyCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Compares a probe bean with cached ParameterizedPropertyData by the two key columns.
     * findByPrimaryKey puts owningClassName in the bean's O1 slot and name in O2.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        private PrimaryKeyRhs()
        {
        }

        /**
         * Returns true only when both strings match. A bean with O1 "Person" and O2 "fullName"
         * matches data whose owningClassName is "Person" and whose name is "fullName". A mismatch
         * on O1 returns false without checking O2. The as-of dates are unused, and
         * getAsOfAttributes returns null. equals is called on the bean strings, and
         * findByPrimaryKey fills them only when both are non-null.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            ParameterizedPropertyData _castedTargetData = (ParameterizedPropertyData)_targetData;
            return !_bean.getO1AsString().equals(_castedTargetData.getOwningClassName()) ? false : (!_bean.getO2AsString().equals(_castedTargetData.getName()) ? false : true);
        }

        /**
         * Combines the two key hashes in O1-then-O2 order, the same order in which
         * equalsForRelationship compares them.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString()));
        }

        /**
         * Same combination as computeHashCodeFromRelated, but it uses HashUtil.offHeapHash for
         * each string.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString()));
        }
    }

    /**
     * Relationship lookups use findAsCachedQuery instead of find and then reduce the result list
     * to one object with FinderUtils.findOne, just as findOne does.
     */
    public static ParameterizedProperty zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        MithraObjectPortal mithraObjectPortal = getMithraObjectPortal();
        List result = mithraObjectPortal.findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ParameterizedProperty)FinderUtils.findOne(result);
    }

    /**
     * Every query path calls getInitializedPortal, so a call made before initialization is handled
     * by the UninitializedPortal placeholder.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * clearQueryCache and reloadCache act on the objectPortal field directly without calling
     * getInitializedPortal.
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
     * Base for every finder over ParameterizedProperty. With a null mapper it describes the table
     * itself; otherwise it describes ParameterizedProperty reached through a join path. Each
     * attribute and relationship it hands out is built against that path and cached in an instance
     * field.
     */
    public static class ParameterizedPropertyRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ParameterizedProperty, ParentOwnerType, ReturnType, ReturnListType, OwnerType> implements NamedElementFinder<ParameterizedProperty>
    {
        /**
         * Each of these fields is filled on the first call to its accessor, and later calls return
         * the cached object.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> owningClassName;
        private StringAttribute<ParentOwnerType> name;
        private StringAttribute<ParentOwnerType> resultTypeName;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private StringAttribute<ParentOwnerType> multiplicity;
        private ParameterizedPropertyFinder.ParameterizedPropertyResultTypeFinderSubclass<ParentOwnerType> resultType;
        private ParameterizedPropertyFinder.ParameterizedPropertyParameterizedPropertyOrderingsFinderSubclass<ParentOwnerType> parameterizedPropertyOrderings;
        private ParameterizedPropertyFinder.ParameterizedPropertyParametersFinderSubclass<ParentOwnerType> parameters;
        private ParameterizedPropertyFinder.ParameterizedPropertyOwningClassFinderSubclass<ParentOwnerType> owningClass;

        public ParameterizedPropertyRelatedFinder()
        {
        }

        public ParameterizedPropertyRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returns the fully qualified name of the outer finder class, not the nested class.
         */
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ParameterizedPropertyFinder";
        }

        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return ParameterizedPropertyFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return ParameterizedPropertyFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return ParameterizedPropertyFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * A new array on every call, in the fixed order owningClassName, name, resultTypeName,
         * ordinal, multiplicity.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[5];
            attributes[0] = this.owningClassName();
            attributes[1] = this.name();
            attributes[2] = this.resultTypeName();
            attributes[3] = this.ordinal();
            attributes[4] = this.multiplicity();
            return attributes;
        }

        /**
         * Built once and then wrapped as unmodifiable, in the order resultType,
         * parameterizedPropertyOrderings, parameters, owningClass.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if(this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList(4);
                relatedFinders.add(this.resultType());
                relatedFinders.add(this.parameterizedPropertyOrderings());
                relatedFinders.add(this.parameters());
                relatedFinders.add(this.owningClass());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Only parameterizedPropertyOrderings is listed as dependent; parameters and the two Klass
         * relationships are not.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if(this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(1);
                dependentRelatedFinders.add(this.parameterizedPropertyOrderings());
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        public ParameterizedProperty findOne(Operation operation)
        {
            return ParameterizedPropertyFinder.findOne(operation, false);
        }

        public ParameterizedProperty findOneBypassCache(Operation operation)
        {
            return ParameterizedPropertyFinder.findOne(operation, true);
        }

        /**
         * Builds a ParameterizedPropertyList around the operation; findManyBypassCache reuses this
         * method and then sets the bypass flag on the returned list.
         */
        public MithraList<? extends ParameterizedProperty> findMany(Operation operation)
        {
            return new ParameterizedPropertyList((com.gs.fw.common.mithra.finder.Operation)operation);
        }

        public MithraList<? extends ParameterizedProperty> findManyBypassCache(Operation operation)
        {
            ParameterizedPropertyList result = (ParameterizedPropertyList)this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends ParameterizedProperty> constructEmptyList()
        {
            return new ParameterizedPropertyList();
        }

        public int getSerialVersionId()
        {
            return 1138466370;
        }

        /**
         * Fixed flags for this class: not pure, not temporary, and hierarchy depth 0.
         */
        public boolean isPure()
        {
            return false;
        }

        public boolean isTemporary()
        {
            return false;
        }

        public int getHierarchyDepth()
        {
            return 0;
        }

        /**
         * With a null mapper, generates a single-column attribute over the quoted
         * OWNING_CLASS_NAME column; otherwise wraps the root attribute in a MappedStringAttribute
         * so conditions apply through the join path. The attribute is tagged with the owningClass
         * relationship and with Klass.parameterizedProperties as the reverse.
         */
        public StringAttribute<ParentOwnerType> owningClassName()
        {
            // The field is read once into a local, so the null test and the return use the same
            // value.
            Object owningClassName = this.owningClassName;
            if(owningClassName == null)
            {
                owningClassName = this.mapper == null?SingleColumnStringAttribute.generate("\"OWNING_CLASS_NAME\"", "", "owningClassName", "klass.model.meta.domain.ParameterizedProperty", "klass/model/meta/domain/ParameterizedProperty", false, false, this, null, true, false, -1, -1, -1, 256, false, false):new MappedStringAttribute(ParameterizedPropertyFinder.owningClassName(), this.mapper, this.zGetValueSelector());
                ((StringAttribute)owningClassName).zSetOwningRelationship("owningClass");
                ((StringAttribute)owningClassName).zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "parameterizedProperties");
                // Caching the result makes repeated calls return the same attribute instance,
                // which the mapped variants under related finders rely on when they call the root
                // accessor.
                this.owningClassName = (StringAttribute)owningClassName;
            }
            return (StringAttribute)owningClassName;
        }

        /**
         * Built the same way as owningClassName over the NAME column, but carries no relationship
         * tags.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            Object name = this.name;
            if(name == null)
            {
                name = this.mapper == null?SingleColumnStringAttribute.generate("\"NAME\"", "", "name", "klass.model.meta.domain.ParameterizedProperty", "klass/model/meta/domain/ParameterizedProperty", false, false, this, null, true, false, -1, -1, -1, 256, false, false):new MappedStringAttribute(ParameterizedPropertyFinder.name(), this.mapper, this.zGetValueSelector());
                this.name = (StringAttribute)name;
            }
            return (StringAttribute)name;
        }

        /**
         * Built over RESULT_TYPE_NAME and tagged with the resultType relationship and the reverse
         * Klass.parameterizedPropertiesResultTypeOf, since this column drives the join to
         * Klass.name.
         */
        public StringAttribute<ParentOwnerType> resultTypeName()
        {
            Object resultTypeName = this.resultTypeName;
            if(resultTypeName == null)
            {
                resultTypeName = this.mapper == null?SingleColumnStringAttribute.generate("\"RESULT_TYPE_NAME\"", "", "resultTypeName", "klass.model.meta.domain.ParameterizedProperty", "klass/model/meta/domain/ParameterizedProperty", false, false, this, null, true, false, -1, -1, -1, 256, false, false):new MappedStringAttribute(ParameterizedPropertyFinder.resultTypeName(), this.mapper, this.zGetValueSelector());
                ((StringAttribute)resultTypeName).zSetOwningRelationship("resultType");
                ((StringAttribute)resultTypeName).zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "parameterizedPropertiesResultTypeOf");
                this.resultTypeName = (StringAttribute)resultTypeName;
            }
            return (StringAttribute)resultTypeName;
        }

        /**
         * Integer attribute over the ORDINAL column; with a mapper it becomes a
         * MappedIntegerAttribute around the root finder's ordinal.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            Object ordinal = this.ordinal;
            if(ordinal == null)
            {
                ordinal = this.mapper == null?SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", "klass.model.meta.domain.ParameterizedProperty", "klass/model/meta/domain/ParameterizedProperty", false, false, this, null, true, false, false, -1, -1, -1, false, false):new MappedIntegerAttribute(ParameterizedPropertyFinder.ordinal(), this.mapper, this.zGetValueSelector());
                this.ordinal = (IntegerAttribute)ordinal;
            }
            return (IntegerAttribute)ordinal;
        }

        /**
         * String attribute over the MULTIPLICITY column with no relationship tags.
         */
        public StringAttribute<ParentOwnerType> multiplicity()
        {
            Object multiplicity = this.multiplicity;
            if(multiplicity == null)
            {
                multiplicity = this.mapper == null?SingleColumnStringAttribute.generate("\"MULTIPLICITY\"", "", "multiplicity", "klass.model.meta.domain.ParameterizedProperty", "klass/model/meta/domain/ParameterizedProperty", false, false, this, null, true, false, -1, -1, -1, 256, false, false):new MappedStringAttribute(ParameterizedPropertyFinder.multiplicity(), this.mapper, this.zGetValueSelector());
                this.multiplicity = (StringAttribute)multiplicity;
            }
            return (StringAttribute)multiplicity;
        }

        /**
         * Chains this finder's mapper with the resultType reverse mapper (slot 0, resultTypeName
         * equals Klass.name), marks it to-one, and wraps it so values are read through this
         * finder's selector. On the root finder mapper is null, so the pooled mapper is used as
         * is.
         */
        public KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, ParameterizedProperty> resultType()
        {
            ParameterizedPropertyFinder.ParameterizedPropertyResultTypeFinderSubclass<ParentOwnerType> result = this.resultType;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterizedPropertyFinder.zGetParameterizedPropertyResultTypeReverseMapper());
                newMapper.setToMany(false);
                result = new ParameterizedPropertyFinder.ParameterizedPropertyResultTypeFinderSubclass(newMapper, this.zGetValueSelector());
                this.resultType = result;
            }
            return result;
        }

        /**
         * Uses the two-column reverse mapper over owningClassName and name, marked to-many, so one
         * property can yield several orderings.
         */
        public ParameterizedPropertyOrderingFinder.ParameterizedPropertyOrderingCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyOrderingList, ParameterizedProperty> parameterizedPropertyOrderings()
        {
            ParameterizedPropertyFinder.ParameterizedPropertyParameterizedPropertyOrderingsFinderSubclass<ParentOwnerType> result = this.parameterizedPropertyOrderings;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterizedPropertyFinder.zGetParameterizedPropertyParameterizedPropertyOrderingsReverseMapper());
                newMapper.setToMany(true);
                result = new ParameterizedPropertyFinder.ParameterizedPropertyParameterizedPropertyOrderingsFinderSubclass(newMapper, this.zGetValueSelector());
                this.parameterizedPropertyOrderings = result;
            }
            return result;
        }

        /**
         * Same pattern as the orderings relationship, but over the parameter's classifierName and
         * parameterizedPropertyName, also marked to-many.
         */
        public ParameterizedPropertyParameterFinder.ParameterizedPropertyParameterCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyParameterList, ParameterizedProperty> parameters()
        {
            ParameterizedPropertyFinder.ParameterizedPropertyParametersFinderSubclass<ParentOwnerType> result = this.parameters;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterizedPropertyFinder.zGetParameterizedPropertyParametersReverseMapper());
                newMapper.setToMany(true);
                result = new ParameterizedPropertyFinder.ParameterizedPropertyParametersFinderSubclass(newMapper, this.zGetValueSelector());
                this.parameters = result;
            }
            return result;
        }

        /**
         * Takes its join from KlassFinder.zGetKlassParameterizedPropertiesMapper rather than from
         * this class's pool, and marks it to-one.
         */
        public KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, ParameterizedProperty> owningClass()
        {
            ParameterizedPropertyFinder.ParameterizedPropertyOwningClassFinderSubclass<ParentOwnerType> result = this.owningClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(KlassFinder.zGetKlassParameterizedPropertiesMapper());
                newMapper.setToMany(false);
                result = new ParameterizedPropertyFinder.ParameterizedPropertyOwningClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.owningClass = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * With mapper null the relationship mapper is returned unchanged. Otherwise
         * LinkedMapper(this.mapper, newMapper) walks the existing path before the new join; for
         * example, orderings reached from a Klass join Klass first and then the ordering columns.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            return this.mapper != null?new LinkedMapper(this.mapper, newMapper):newMapper;
        }

        /**
         * Delegates to the static list, so both sources report owningClassName then name.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return ParameterizedPropertyFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return ParameterizedPropertyFinder.getMithraObjectPortal();
        }
    }

    /**
     * To-one finder; the no-argument constructor used for the static root passes a null mapper.
     */
    public static class ParameterizedPropertySingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ParameterizedPropertyFinder.ParameterizedPropertyRelatedFinder<ParentOwnerType, ReturnType, ParameterizedPropertyList, OwnerType> implements ToOneFinder
    {
        public ParameterizedPropertySingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ParameterizedPropertySingleFinder()
        {
            super((Mapper)null);
        }

        /**
         * Matches on both key columns taken from other, so other must be non-null because its
         * getters are called.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ParameterizedProperty other)
        {
            return this.owningClassName().eq(other.getOwningClassName()).and(this.name().eq(other.getName()));
        }

        /**
         * Cases: with both keys non-null, a cached object is returned directly. A NulledRelation
         * result leaves _result null while _related is non-null, so no query runs and null is
         * returned. A null cache result builds an equality operation on both keys and runs
         * findOne. If either key is null, no cache probe happens, _related stays null, and the
         * query is run with that null value.
         */
        public ParameterizedProperty findByPrimaryKey(String owningClassName, String name)
        {
            ParameterizedProperty _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if(owningClassName != null && name != null)
            {
                // The bean comes from a pool and is released right after the lookup, so it must
                // not be kept or reused after release.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(owningClassName);
                _bean.setO2(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // The same bean serves as both source object and source data for forPrimaryKey;
                // both as-of dates are null because the class has no as-of attributes.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ParameterizedPropertyFinder.forPrimaryKey, null, null);
                _bean.release();
            }
            // A null _related also passes this test, so it sets _result to null, and the next
            // check then decides whether to query.
            if(!(_related instanceof NulledRelation))
            {
                _result = (ParameterizedProperty)_related;
            }
            if(_related == null)
            {
                _op = this.owningClassName().eq(owningClassName).and(this.name().eq(name));
            }
            if(_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    /**
     * Returns itself as the value selector, so attributes built under this to-one finder read
     * through this relationship.
     */
    public abstract static class ParameterizedPropertySingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ParameterizedPropertyFinder.ParameterizedPropertySingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ParameterizedPropertySingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The mapper getters build on first call and cache the result in the matching static field.
     */
    public static Mapper zGetParameterizedPropertyResultTypeReverseMapper()
    {
        if(resultTypeReverseMapper == null)
        {
            resultTypeReverseMapper = zConstructParameterizedPropertyResultTypeReverseMapper();
        }
        return resultTypeReverseMapper;
    }

    public static Mapper zGetParameterizedPropertyResultTypeMapper()
    {
        if(resultTypeMapper == null)
        {
            resultTypeMapper = zConstructParameterizedPropertyResultTypeMapper();
        }
        return resultTypeMapper;
    }

    public static Mapper zGetParameterizedPropertyResultTypePureReverseMapper()
    {
        if(resultTypePureReverseMapper == null)
        {
            resultTypePureReverseMapper = zConstructParameterizedPropertyResultTypePureReverseMapper();
        }
        return resultTypePureReverseMapper;
    }

    /**
     * Both resultType reverse constructors take pool slot 0 (resultTypeName to Klass.name) and
     * name it resultType.
     */
    private static Mapper zConstructParameterizedPropertyResultTypePureReverseMapper()
    {
        Mapper resultTypeMapper = zGetConstantJoin(0);
        resultTypeMapper.setName("resultType");
        return resultTypeMapper;
    }

    private static Mapper zConstructParameterizedPropertyResultTypeReverseMapper()
    {
        Mapper resultTypeMapper = zGetConstantJoin(0);
        resultTypeMapper.setName("resultType");
        return resultTypeMapper;
    }

    /**
     * The forward direction uses slot 1, from Klass.name back to resultTypeName, and is named
     * after Klass's side, parameterizedPropertiesResultTypeOf.
     */
    private static Mapper zConstructParameterizedPropertyResultTypeMapper()
    {
        Mapper resultTypeMapper = zGetConstantJoin(1);
        resultTypeMapper.setName("parameterizedPropertiesResultTypeOf");
        return resultTypeMapper;
    }

    public static Mapper zGetParameterizedPropertyParameterizedPropertyOrderingsReverseMapper()
    {
        if(parameterizedPropertyOrderingsReverseMapper == null)
        {
            parameterizedPropertyOrderingsReverseMapper = zConstructParameterizedPropertyParameterizedPropertyOrderingsReverseMapper();
        }
        return parameterizedPropertyOrderingsReverseMapper;
    }

    public static Mapper zGetParameterizedPropertyParameterizedPropertyOrderingsMapper()
    {
        if(parameterizedPropertyOrderingsMapper == null)
        {
            parameterizedPropertyOrderingsMapper = zConstructParameterizedPropertyParameterizedPropertyOrderingsMapper();
        }
        return parameterizedPropertyOrderingsMapper;
    }

    public static Mapper zGetParameterizedPropertyParameterizedPropertyOrderingsPureReverseMapper()
    {
        if(parameterizedPropertyOrderingsPureReverseMapper == null)
        {
            parameterizedPropertyOrderingsPureReverseMapper = zConstructParameterizedPropertyParameterizedPropertyOrderingsPureReverseMapper();
        }
        return parameterizedPropertyOrderingsPureReverseMapper;
    }

    /**
     * Slots 2 and 4 are combined in a MultiEqualityMapper, so an ordering matches only when both
     * owningClassName and name are equal; agreement on one column alone is not enough.
     */
    private static Mapper zConstructParameterizedPropertyParameterizedPropertyOrderingsPureReverseMapper()
    {
        InternalList parameterizedPropertyOrderingsMapperMapperList = new InternalList(2);
        parameterizedPropertyOrderingsMapperMapperList.add(zGetConstantJoin(2));
        parameterizedPropertyOrderingsMapperMapperList.add(zGetConstantJoin(4));
        Mapper parameterizedPropertyOrderingsMapper = new MultiEqualityMapper(parameterizedPropertyOrderingsMapperMapperList);
        parameterizedPropertyOrderingsMapper.setName("parameterizedPropertyOrderings");
        return parameterizedPropertyOrderingsMapper;
    }

    private static Mapper zConstructParameterizedPropertyParameterizedPropertyOrderingsReverseMapper()
    {
        InternalList parameterizedPropertyOrderingsMapperMapperList = new InternalList(2);
        parameterizedPropertyOrderingsMapperMapperList.add(zGetConstantJoin(2));
        parameterizedPropertyOrderingsMapperMapperList.add(zGetConstantJoin(4));
        Mapper parameterizedPropertyOrderingsMapper = new MultiEqualityMapper(parameterizedPropertyOrderingsMapperMapperList);
        parameterizedPropertyOrderingsMapper.setName("parameterizedPropertyOrderings");
        return parameterizedPropertyOrderingsMapper;
    }

    /**
     * The forward mapper uses the odd slots 3 and 5, which map from the ordering back to this
     * class, and is named parameterizedProperty after the ordering's side.
     */
    private static Mapper zConstructParameterizedPropertyParameterizedPropertyOrderingsMapper()
    {
        InternalList parameterizedPropertyOrderingsMapperMapperList = new InternalList(2);
        parameterizedPropertyOrderingsMapperMapperList.add(zGetConstantJoin(3));
        parameterizedPropertyOrderingsMapperMapperList.add(zGetConstantJoin(5));
        Mapper parameterizedPropertyOrderingsMapper = new MultiEqualityMapper(parameterizedPropertyOrderingsMapperMapperList);
        parameterizedPropertyOrderingsMapper.setName("parameterizedProperty");
        return parameterizedPropertyOrderingsMapper;
    }

    public static Mapper zGetParameterizedPropertyParametersReverseMapper()
    {
        if(parametersReverseMapper == null)
        {
            parametersReverseMapper = zConstructParameterizedPropertyParametersReverseMapper();
        }
        return parametersReverseMapper;
    }

    public static Mapper zGetParameterizedPropertyParametersMapper()
    {
        if(parametersMapper == null)
        {
            parametersMapper = zConstructParameterizedPropertyParametersMapper();
        }
        return parametersMapper;
    }

    public static Mapper zGetParameterizedPropertyParametersPureReverseMapper()
    {
        if(parametersPureReverseMapper == null)
        {
            parametersPureReverseMapper = zConstructParameterizedPropertyParametersPureReverseMapper();
        }
        return parametersPureReverseMapper;
    }

    /**
     * Slots 6 and 8 join owningClassName to classifierName and name to parameterizedPropertyName,
     * and both must match.
     */
    private static Mapper zConstructParameterizedPropertyParametersPureReverseMapper()
    {
        InternalList parametersMapperMapperList = new InternalList(2);
        parametersMapperMapperList.add(zGetConstantJoin(6));
        parametersMapperMapperList.add(zGetConstantJoin(8));
        Mapper parametersMapper = new MultiEqualityMapper(parametersMapperMapperList);
        parametersMapper.setName("parameters");
        return parametersMapper;
    }

    private static Mapper zConstructParameterizedPropertyParametersReverseMapper()
    {
        InternalList parametersMapperMapperList = new InternalList(2);
        parametersMapperMapperList.add(zGetConstantJoin(6));
        parametersMapperMapperList.add(zGetConstantJoin(8));
        Mapper parametersMapper = new MultiEqualityMapper(parametersMapperMapperList);
        parametersMapper.setName("parameters");
        return parametersMapper;
    }

    /**
     * The odd slots 7 and 9 map from the parameter back to this class; the mapper is named
     * parameterizedProperty after the parameter's side.
     */
    private static Mapper zConstructParameterizedPropertyParametersMapper()
    {
        InternalList parametersMapperMapperList = new InternalList(2);
        parametersMapperMapperList.add(zGetConstantJoin(7));
        parametersMapperMapperList.add(zGetConstantJoin(9));
        Mapper parametersMapper = new MultiEqualityMapper(parametersMapperMapperList);
        parametersMapper.setName("parameterizedProperty");
        return parametersMapper;
    }

    /**
     * The static attribute accessors return the root finder's cached attributes, so repeated calls
     * yield the same instance once it is built.
     */
    public static StringAttribute<ParameterizedProperty> owningClassName()
    {
        return finder.owningClassName();
    }

    public static StringAttribute<ParameterizedProperty> name()
    {
        return finder.name();
    }

    public static StringAttribute<ParameterizedProperty> resultTypeName()
    {
        return finder.resultTypeName();
    }

    public static IntegerAttribute<ParameterizedProperty> ordinal()
    {
        return finder.ordinal();
    }

    public static StringAttribute<ParameterizedProperty> multiplicity()
    {
        return finder.multiplicity();
    }

    public static KlassFinder.KlassSingleFinderForRelatedClasses<ParameterizedProperty, Klass, ParameterizedProperty> resultType()
    {
        return finder.resultType();
    }

    /**
     * To-one subclass for resultType. The to-one subclasses in this class set _type 10 and no
     * order-by, while the to-many subclasses set _type 20 and an order-by.
     */
    public static class ParameterizedPropertyResultTypeFinderSubclass<ParentOwnerType> extends KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, ParameterizedProperty>
    {
        public ParameterizedPropertyResultTypeFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "resultType";
        }

        /**
         * Creates a new instance with the same mapper and parent selector, so the copy navigates
         * the same path.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ParameterizedPropertyFinder.ParameterizedPropertyResultTypeFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * For a single object the value comes from getResultType; for a list it comes from the
         * list's getResultTypes.
         */
        protected Klass plainValueOf(ParameterizedProperty _obj)
        {
            return _obj.getResultType();
        }

        protected KlassList plainListValueOf(Object _obj)
        {
            return ((ParameterizedPropertyList)_obj).getResultTypes();
        }
    }

    public static ParameterizedPropertyOrderingFinder.ParameterizedPropertyOrderingCollectionFinderForRelatedClasses<ParameterizedProperty, ParameterizedPropertyOrderingList, ParameterizedProperty> parameterizedPropertyOrderings()
    {
        return finder.parameterizedPropertyOrderings();
    }

    public static class ParameterizedPropertyParameterizedPropertyOrderingsFinderSubclass<ParentOwnerType> extends ParameterizedPropertyOrderingFinder.ParameterizedPropertyOrderingCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyOrderingList, ParameterizedProperty>
    {
        public ParameterizedPropertyParameterizedPropertyOrderingsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            // Orderings come back sorted by the ordering's ordinal in ascending order.
            this._orderBy = ParameterizedPropertyOrderingFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "parameterizedPropertyOrderings";
            // Pairs the ordering's owningClassName and name with this class's owningClassName and
            // name in that order, matching the two equality joins in slots 2 and 4.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ParameterizedPropertyOrderingFinder.owningClassName(), ParameterizedPropertyOrderingFinder.name()}).withExtractors(new Extractor[]{ParameterizedPropertyFinder.owningClassName(), ParameterizedPropertyFinder.name()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new ParameterizedPropertyFinder.ParameterizedPropertyParameterizedPropertyOrderingsFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Only the orderings subclass reports detachment changes, matching its place as the sole
         * dependent relationship.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((ParameterizedProperty)_obj).isParameterizedPropertyOrderingsModifiedSinceDetachment();
        }

        protected ParameterizedPropertyOrderingList plainValueOf(ParameterizedProperty _obj)
        {
            return _obj.getParameterizedPropertyOrderings();
        }

        protected ParameterizedPropertyOrderingList plainListValueOf(Object _obj)
        {
            return ((ParameterizedPropertyList)_obj).getParameterizedPropertyOrderings();
        }
    }

    public static ParameterizedPropertyParameterFinder.ParameterizedPropertyParameterCollectionFinderForRelatedClasses<ParameterizedProperty, ParameterizedPropertyParameterList, ParameterizedProperty> parameters()
    {
        return finder.parameters();
    }

    public static class ParameterizedPropertyParametersFinderSubclass<ParentOwnerType> extends ParameterizedPropertyParameterFinder.ParameterizedPropertyParameterCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyParameterList, ParameterizedProperty>
    {
        public ParameterizedPropertyParametersFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            // Parameters are sorted by the parameter's ordinal in ascending order.
            this._orderBy = ParameterizedPropertyParameterFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "parameters";
            // Pairs classifierName with owningClassName and parameterizedPropertyName with name,
            // in the same order as pool slots 6 and 8.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ParameterizedPropertyParameterFinder.classifierName(), ParameterizedPropertyParameterFinder.parameterizedPropertyName()}).withExtractors(new Extractor[]{ParameterizedPropertyFinder.owningClassName(), ParameterizedPropertyFinder.name()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new ParameterizedPropertyFinder.ParameterizedPropertyParametersFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        protected ParameterizedPropertyParameterList plainValueOf(ParameterizedProperty _obj)
        {
            return _obj.getParameters();
        }

        protected ParameterizedPropertyParameterList plainListValueOf(Object _obj)
        {
            return ((ParameterizedPropertyList)_obj).getParameters();
        }
    }

    public static KlassFinder.KlassSingleFinderForRelatedClasses<ParameterizedProperty, Klass, ParameterizedProperty> owningClass()
    {
        return finder.owningClass();
    }

    /**
     * To-one subclass for owningClass, built on the mapper taken from KlassFinder.
     */
    public static class ParameterizedPropertyOwningClassFinderSubclass<ParentOwnerType> extends KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, ParameterizedProperty>
    {
        public ParameterizedPropertyOwningClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "owningClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ParameterizedPropertyFinder.ParameterizedPropertyOwningClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        protected Klass plainValueOf(ParameterizedProperty _obj)
        {
            return _obj.getOwningClass();
        }

        /**
         * Reads owning classes for a whole list through ParameterizedPropertyList.getOwningClass,
         * which returns a KlassList.
         */
        protected KlassList plainListValueOf(Object _obj)
        {
            return ((ParameterizedPropertyList)_obj).getOwningClass();
        }
    }

    /**
     * Delegates to the root finder's two-key equality.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(ParameterizedProperty other)
    {
        return finder.eq(other);
    }

    /**
     * Uses owningClassName as the attribute that ties the All operation to this class.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(owningClassName());
    }

    public static ParameterizedPropertyFinder.ParameterizedPropertySingleFinder<ParameterizedProperty, Object, ParameterizedProperty> getFinderInstance()
    {
        return finder;
    }

    /**
     * A new array on each call, with owningClassName first and name second, the same order
     * findByPrimaryKey and PrimaryKeyRhs use.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{owningClassName(), name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{owningClassName(), owningClassName(), name()};
    }

    /**
     * Returns null because the class has no as-of attributes; this is also why PrimaryKeyRhs
     * ignores its date arguments.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds cache indexes on owningClassName and resultTypeName, the columns used by the
     * owningClass and resultType joins.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{owningClassName()});
        cache.addIndex("1 Index", new Attribute[]{resultTypeName()});
    }

    /**
     * Order matters: indexes are added first, then the cache flags are captured, a portal is
     * built, KlassFinder is set as parent finder, and config initializes the portal. Only then is
     * the old portal destroyed and replaced.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        Object portal;
        if(config.isParticipatingInTx())
        {
            // A transactional portal is chosen when the config participates in transactions, and a
            // read-only one otherwise. Both cast objectFactory to MithraObjectPersister, so a
            // factory that does not implement it throws ClassCastException.
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }

        ((MithraObjectPortal)portal).setParentFinders(new RelatedFinder[]{KlassFinder.getFinderInstance()});
        config.initializePortal((MithraObjectPortal)portal);
        objectPortal.destroy();
        objectPortal = (MithraObjectPortal)portal;
    }

    /**
     * Same sequence as initializePortal, but persistence goes through a
     * RemoteMithraObjectPersister built from the config's remote service.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        Object portal;
        if(config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }

        ((MithraObjectPortal)portal).setParentFinders(new RelatedFinder[]{KlassFinder.getFinderInstance()});
        config.initializePortal((MithraObjectPortal)portal);
        objectPortal.destroy();
        objectPortal = (MithraObjectPortal)portal;
    }

    /**
     * Reports the value captured at the last portal initialization, or false before initialization
     * and after zResetPortal.
     */
    public static boolean isFullCache()
    {
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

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
     * Returns empty arrays because the persistent attributes are four strings and one integer,
     * with no double or BigDecimal columns.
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
     * Destroys the current portal and restores the placeholder and default flags, so a later
     * initialize call starts from the same state as at class load.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Both transaction-mode setters pass the objectPortal field itself rather than the result of
     * getInitializedPortal.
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
     * Registers the listener on the initialized portal, so it is bound to whichever portal is
     * current at the time of the call.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
