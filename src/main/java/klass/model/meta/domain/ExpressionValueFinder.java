/*
 * Mithra finder for the ExpressionValue type, which exposes one persistent long id and six to-one
 * relationships. Four relationships join by id to UserLiteral, NullLiteral, VariableReference and
 * MemberReferencePath; two come from OperatorCriteria's source and target mappers. Static methods
 * delegate to a single root ExpressionValueSingleFinder, or to a static portal that runs queries
 * against cache or database. Attributes and relationship finders are created lazily and cached,
 * and a finder reached through a relationship maps each of them through its own mapper. The portal
 * starts as an UninitializedPortal, is replaced by initializePortal or initializeClientPortal, and
 * is restored to the placeholder by zResetPortal.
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
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnLongAttribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
import com.gs.fw.common.mithra.attribute.VersionAttribute;
import com.gs.fw.common.mithra.behavior.txparticipation.FullTransactionalParticipationMode;
import com.gs.fw.common.mithra.behavior.txparticipation.ReadCacheUpdateCausesRefreshAndLockTxParticipationMode;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.bean.I3O3L3;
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
import com.gs.fw.common.mithra.finder.RelatedFinder;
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
import com.gs.fw.common.mithra.util.MithraConfigurationManager;
import com.gs.fw.finder.Operation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpressionValueFinder
{
    /**
     * Slash-separated type name, passed only to the generation of the root id attribute.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ExpressionValue";

    /**
     * Dot-separated type name, used for the id attribute and for each UninitializedPortal
     * placeholder.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ExpressionValue";

    /**
     * By-name lookups on any ExpressionValueRelatedFinder go through this shared map; a new
     * attribute or relationship should also be registered in the static block below so those
     * lookups can find it.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ExpressionValueRelatedFinder.class);
    /**
     * Copied from the cache each time a portal is initialized and cleared by zResetPortal, so it
     * is false before initialization.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Runs after finderMethodMap is assigned, because that field is declared above it; it
     * registers one attribute name and six relationship names.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addRelationshipName("userLiteralSubClass");
        finderMethodMap.addRelationshipName("nullLiteralSubClass");
        finderMethodMap.addRelationshipName("variableReferenceSubClass");
        finderMethodMap.addRelationshipName("memberReferencePathSubClass");
        finderMethodMap.addRelationshipName("operatorCriteriaSourceOf");
        finderMethodMap.addRelationshipName("operatorCriteriaTargetOf");
    }

    /**
     * Volatile because it is replaced at initialization and reset while query paths may be reading
     * it; until then it holds a placeholder that only knows the type name.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder with a null mapper; every static attribute, relationship and lookup method in
     * this class delegates to it, so its cached members are shared by all callers.
     */
    private static final ExpressionValueFinder.ExpressionValueSingleFinder<ExpressionValue, Object, ExpressionValue> finder = new ExpressionValueFinder.ExpressionValueSingleFinder();
    /**
     * No constant sets exist for this type: the arrays are empty, so any index passed to the
     * zGetConstant*Set accessors throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Built on first use by getConstantJoinPool and kept afterwards; null means not built yet.
     */
    private static Mapper[] constantJoinPool = null;


    public static Attribute[] allPersistentAttributes() {
        return finder.getPersistentAttributes();
    }

    public static List<RelatedFinder> allRelatedFinders() {
        return finder.getRelationshipFinders();
    }

    public static List<RelatedFinder> allDependentRelatedFinders() {
        return finder.getDependentRelationshipFinders();
    }

    public static ConstantStringSet zGetConstantStringSet(int index) { return constantStringSets[index]; }

    public static ConstantIntSet zGetConstantIntSet(int index) { return constantIntSets[index]; }

    public static ConstantShortSet zGetConstantShortSet(int index) { return constantShortSets[index]; }

    /**
     * Indexes into the eight-slot join pool, so valid indexes are 0 to 7; the same Mapper instance
     * is returned on every call with that index.
     */
    public static Mapper zGetConstantJoin(int index) { return getConstantJoinPool()[index]; }

    /**
     * Even slots map from ExpressionValue.id to a subtype's id and the following odd slot maps the
     * reverse direction: 0/1 UserLiteral, 2/3 NullLiteral, 4/5 VariableReference, 6/7
     * MemberReferencePath. The field is set only after all eight slots are filled.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] result = new Mapper[8];

            // For example, slot 0 equates ExpressionValue.id with UserLiteral.id going toward the
            // subtype, and slot 1 builds the same equality starting from UserLiteral.id.
            result[0] = id().constructEqualityMapper(UserLiteralFinder.id());
            result[1] = UserLiteralFinder.id().constructEqualityMapper(id());
            result[2] = id().constructEqualityMapper(NullLiteralFinder.id());
            result[3] = NullLiteralFinder.id().constructEqualityMapper(id());
            result[4] = id().constructEqualityMapper(VariableReferenceFinder.id());
            result[5] = VariableReferenceFinder.id().constructEqualityMapper(id());
            result[6] = id().constructEqualityMapper(MemberReferencePathFinder.id());
            result[7] = MemberReferencePathFinder.id().constructEqualityMapper(id());

            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Returns null: this type declares no source attribute.
     */
    public static SourceAttributeType getSourceAttributeType() {
        return null;
    }

    /**
     * Uses the cache when it can; findOneBypassCache is the same call with the bypass flag set.
     */
    public static ExpressionValue findOne(Operation operation) {
        return findOne(operation, false);
    }

    public static ExpressionValue findOneBypassCache(Operation operation) {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the root finder's findMany always constructs an ExpressionValueList.
     */
    public static ExpressionValueList findMany(Operation operation) {
        return (ExpressionValueList)finder.findMany(operation);
    }

    /**
     * Gets a list from findMany and marks it to bypass the cache.
     */
    public static ExpressionValueList findManyBypassCache(Operation operation) {
        return (ExpressionValueList)finder.findManyBypassCache(operation);
    }

    /**
     * Casts the public finder Operation to the Mithra operation type the portal expects, runs it
     * through the initialized portal, and lets FinderUtils reduce the result list to at most one
     * object.
     */
    private static ExpressionValue findOne(Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (ExpressionValue)FinderUtils.findOne(found);
    }

    /**
     * Tries a cache probe keyed by id before any query; see
     * ExpressionValueSingleFinder.findByPrimaryKey.
     */
    public static ExpressionValue findByPrimaryKey(long id) {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Hash and equality rules for the primary-key cache probe in findByPrimaryKey. The source data
     * is a pooled I3O3L3 whose L1 long slot carries the requested id, and the target data is a
     * cached ExpressionValueData. Both hash methods hash that same long, so on-heap and off-heap
     * probes compute identical codes for a given id.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        /**
         * Both timestamps are ignored because the type has no as-of attributes; a match needs only
         * the bean's L1 value to equal the cached data's id.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1) {
            I3O3L3 _bean = (I3O3L3) _srcData;
            ExpressionValueData _castedTargetData = (ExpressionValueData) _targetData;
            if (_bean.getL1AsLong() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData) {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData) {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }
    }

    /**
     * Stateless, so one shared instance serves every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Resolves one object for a relationship through the portal's cached-query path rather than
     * plain find, then reduces the result to a single object the same way findOne does.
     */
    public static ExpressionValue zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ExpressionValue)FinderUtils.findOne(found);
    }

    /**
     * Every query path goes through here so the placeholder portal is asked for an initialized
     * portal. clearQueryCache and reloadCache act on the stored portal directly, without that
     * step.
     */
    public static MithraObjectPortal getMithraObjectPortal() {
        return objectPortal.getInitializedPortal();
    }

    public static void clearQueryCache() {
        objectPortal.clearQueryCache();
    }

    public static void reloadCache() {
        objectPortal.reloadCache();
    }

    /**
     * Describes ExpressionValue for building operations. With a null mapper it is the root. With a
     * mapper it stands for ExpressionValue reached from another type, and every attribute and
     * relationship it hands out is translated through that mapper. Members are built on first
     * request and cached per instance.
     */
    public static class ExpressionValueRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ExpressionValue, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Both lists are built once per finder and wrapped as unmodifiable, so callers cannot
         * change the shared copies.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Lazily created by id(); null until the first call on this instance.
         */
        private LongAttribute<ParentOwnerType> id;
        private ExpressionValueFinder.ExpressionValueUserLiteralSubClassFinderSubclass<ParentOwnerType> userLiteralSubClass;
        private ExpressionValueFinder.ExpressionValueNullLiteralSubClassFinderSubclass<ParentOwnerType> nullLiteralSubClass;
        private ExpressionValueFinder.ExpressionValueVariableReferenceSubClassFinderSubclass<ParentOwnerType> variableReferenceSubClass;
        private ExpressionValueFinder.ExpressionValueMemberReferencePathSubClassFinderSubclass<ParentOwnerType> memberReferencePathSubClass;
        private ExpressionValueFinder.ExpressionValueOperatorCriteriaSourceOfFinderSubclass<ParentOwnerType> operatorCriteriaSourceOf;
        private ExpressionValueFinder.ExpressionValueOperatorCriteriaTargetOfFinderSubclass<ParentOwnerType> operatorCriteriaTargetOf;


        /**
         * Declared with no body; the root finder instead uses ExpressionValueSingleFinder's
         * no-argument constructor, which passes a null mapper explicitly.
         */
        public ExpressionValueRelatedFinder() {
        }

        public ExpressionValueRelatedFinder(Mapper mapper) {
            super(mapper);
        }

        /**
         * Returned as a plain string, so it must change if this class is renamed or moved.
         */
        public String getFinderClassName() {
            return "klass.model.meta.domain.ExpressionValueFinder";
        }

        /**
         * Passes this finder, not the root, so the named relationship resolves relative to this
         * instance and its mapper.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName) {
            return ExpressionValueFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName) {
            return ExpressionValueFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName) {
            return ExpressionValueFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * A new one-element array on each call; id is the only persistent attribute.
         */
        public Attribute [] getPersistentAttributes() {
            Attribute [] attributes = new Attribute[1];
            
            attributes[0] = this.id();
            return attributes;
        }

        /**
         * Six relationships in a fixed order: four subtypes first, then the two OperatorCriteria
         * relationships.
         */
        public List<RelatedFinder> getRelationshipFinders() {
            if (this.relationshipFinders == null) {
                List<RelatedFinder> relatedFinders = new ArrayList(6);
                relatedFinders.add(this.userLiteralSubClass());
				relatedFinders.add(this.nullLiteralSubClass());
				relatedFinders.add(this.variableReferenceSubClass());
				relatedFinders.add(this.memberReferencePathSubClass());
				relatedFinders.add(this.operatorCriteriaSourceOf());
				relatedFinders.add(this.operatorCriteriaTargetOf());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }

            return this.relationshipFinders;
        }

        /**
         * Only the four subtype relationships count as dependent; operatorCriteriaSourceOf and
         * operatorCriteriaTargetOf are left out, so dependent-list handling never follows them.
         */
        public List<RelatedFinder> getDependentRelationshipFinders() {
            if (this.dependentRelationshipFinders == null) {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(4);
                dependentRelatedFinders.add(this.userLiteralSubClass());
				dependentRelatedFinders.add(this.nullLiteralSubClass());
				dependentRelatedFinders.add(this.variableReferenceSubClass());
				dependentRelatedFinders.add(this.memberReferencePathSubClass());
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }

            return this.dependentRelationshipFinders;
        }

        /**
         * Ignores this finder's mapper: the operation goes straight to the static root query on
         * the shared portal.
         */
        public ExpressionValue findOne(Operation operation)
        {
            return ExpressionValueFinder.findOne(operation, false);
        }

        public ExpressionValue findOneBypassCache(Operation operation)
        {
            return ExpressionValueFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new ExpressionValueList; the static findMany and
         * findManyBypassCache cast results on the basis of this type.
         */
        public MithraList<? extends ExpressionValue> findMany(Operation operation) {
            return new ExpressionValueList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Builds the list through findMany and only then sets the flag, so both paths return the
         * same list type.
         */
        public MithraList<? extends ExpressionValue> findManyBypassCache(Operation operation) {
            ExpressionValueList result = (ExpressionValueList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends ExpressionValue> constructEmptyList() {
            return new ExpressionValueList();
        }

        public int getSerialVersionId() {
            return -1472220267;
        }

        public boolean isPure() {
            return false;
        }

        public boolean isTemporary() {
            return false;
        }

        public int getHierarchyDepth() {
            return 0;
        }

        /**
         * On a root finder this generates a single-column long attribute for the quoted ID column,
         * owned by this finder. On a mapped finder it wraps the root's id in a MappedLongAttribute
         * with this mapper and value selector, so a condition on it applies across the join. The
         * result is cached in the field.
         */
        public LongAttribute<ParentOwnerType> id() {
            Object id = this.id;
            if (id == null) {
                // The mapped branch calls the static id(), which reaches the root finder's
                // null-mapper branch, so the root attribute is always the one being wrapped.
                id = this.mapper == null ? SingleColumnLongAttribute.generate("\"ID\"", "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, true, false) : new MappedLongAttribute(ExpressionValueFinder.id(), this.mapper, this.zGetValueSelector());
                this.id = (LongAttribute)id;
            }

            return (LongAttribute)id;
        }

        /**
         * Takes the shared ExpressionValue-to-UserLiteral mapper and prefixes this finder's mapper
         * if it has one. The result is marked to-one and wrapped in a subclass finder that records
         * this finder's value selector as its parent; it is cached after the first call.
         */
        public UserLiteralFinder.UserLiteralSingleFinderForRelatedClasses<ParentOwnerType, UserLiteral, ExpressionValue> userLiteralSubClass() {
            Object result =  this.userLiteralSubClass;

            if (result == null) {
                Mapper newMapper = this.combineWithMapperIfExists(ExpressionValueFinder.zGetExpressionValueUserLiteralSubClassReverseMapper());
                // When this finder has no mapper, this lands on the shared static mapper itself
                // rather than on a LinkedMapper, so the flag is set on that shared instance.
                newMapper.setToMany(false);
                result = new ExpressionValueFinder.ExpressionValueUserLiteralSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.userLiteralSubClass = (ExpressionValueFinder.ExpressionValueUserLiteralSubClassFinderSubclass<ParentOwnerType>) result;
            }

            return (ExpressionValueFinder.ExpressionValueUserLiteralSubClassFinderSubclass<ParentOwnerType>) result;
        }

        /**
         * Same construction as userLiteralSubClass, using the NullLiteral reverse mapper.
         */
        public NullLiteralFinder.NullLiteralSingleFinderForRelatedClasses<ParentOwnerType, NullLiteral, ExpressionValue> nullLiteralSubClass() {
            Object result =  this.nullLiteralSubClass;

            if (result == null) {
                Mapper newMapper = this.combineWithMapperIfExists(ExpressionValueFinder.zGetExpressionValueNullLiteralSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new ExpressionValueFinder.ExpressionValueNullLiteralSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.nullLiteralSubClass = (ExpressionValueFinder.ExpressionValueNullLiteralSubClassFinderSubclass<ParentOwnerType>) result;
            }

            return (ExpressionValueFinder.ExpressionValueNullLiteralSubClassFinderSubclass<ParentOwnerType>) result;
        }

        /**
         * Same construction as userLiteralSubClass, using the VariableReference reverse mapper.
         */
        public VariableReferenceFinder.VariableReferenceSingleFinderForRelatedClasses<ParentOwnerType, VariableReference, ExpressionValue> variableReferenceSubClass() {
            Object result =  this.variableReferenceSubClass;

            if (result == null) {
                Mapper newMapper = this.combineWithMapperIfExists(ExpressionValueFinder.zGetExpressionValueVariableReferenceSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new ExpressionValueFinder.ExpressionValueVariableReferenceSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.variableReferenceSubClass = (ExpressionValueFinder.ExpressionValueVariableReferenceSubClassFinderSubclass<ParentOwnerType>) result;
            }

            return (ExpressionValueFinder.ExpressionValueVariableReferenceSubClassFinderSubclass<ParentOwnerType>) result;
        }

        /**
         * Same construction as userLiteralSubClass, using the MemberReferencePath reverse mapper.
         */
        public MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, ExpressionValue> memberReferencePathSubClass() {
            Object result =  this.memberReferencePathSubClass;

            if (result == null) {
                Mapper newMapper = this.combineWithMapperIfExists(ExpressionValueFinder.zGetExpressionValueMemberReferencePathSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new ExpressionValueFinder.ExpressionValueMemberReferencePathSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.memberReferencePathSubClass = (ExpressionValueFinder.ExpressionValueMemberReferencePathSubClassFinderSubclass<ParentOwnerType>) result;
            }

            return (ExpressionValueFinder.ExpressionValueMemberReferencePathSubClassFinderSubclass<ParentOwnerType>) result;
        }

        /**
         * The mapper comes from OperatorCriteriaFinder's source-expression-value mapper, not from
         * this class's join pool, and is still marked to-one.
         */
        public OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType, OperatorCriteria, ExpressionValue> operatorCriteriaSourceOf() {
            Object result =  this.operatorCriteriaSourceOf;

            if (result == null) {
                Mapper newMapper = this.combineWithMapperIfExists(OperatorCriteriaFinder.zGetOperatorCriteriaSourceExpressionValueMapper());
                newMapper.setToMany(false);
                result = new ExpressionValueFinder.ExpressionValueOperatorCriteriaSourceOfFinderSubclass(newMapper, this.zGetValueSelector());
                this.operatorCriteriaSourceOf = (ExpressionValueFinder.ExpressionValueOperatorCriteriaSourceOfFinderSubclass<ParentOwnerType>) result;
            }

            return (ExpressionValueFinder.ExpressionValueOperatorCriteriaSourceOfFinderSubclass<ParentOwnerType>) result;
        }

        /**
         * Mirrors operatorCriteriaSourceOf, using OperatorCriteriaFinder's target-expression-value
         * mapper.
         */
        public OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType, OperatorCriteria, ExpressionValue> operatorCriteriaTargetOf() {
            Object result =  this.operatorCriteriaTargetOf;

            if (result == null) {
                Mapper newMapper = this.combineWithMapperIfExists(OperatorCriteriaFinder.zGetOperatorCriteriaTargetExpressionValueMapper());
                newMapper.setToMany(false);
                result = new ExpressionValueFinder.ExpressionValueOperatorCriteriaTargetOfFinderSubclass(newMapper, this.zGetValueSelector());
                this.operatorCriteriaTargetOf = (ExpressionValueFinder.ExpressionValueOperatorCriteriaTargetOfFinderSubclass<ParentOwnerType>) result;
            }

            return (ExpressionValueFinder.ExpressionValueOperatorCriteriaTargetOfFinderSubclass<ParentOwnerType>) result;
        }

        public Attribute getSourceAttribute() {
            return null;
        }

        /**
         * Chains paths. If this finder was reached through mapper M, a relationship with mapper R
         * becomes LinkedMapper(M, R), which walks M and then R. On the root, R is returned
         * unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper) {
            return this.mapper != null ? new LinkedMapper(this.mapper, newMapper) : newMapper;
        }

        public Attribute [] getPrimaryKeyAttributes() {
            return ExpressionValueFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute() {
            return null;
        }

        /**
         * Every finder instance, mapped or not, shares the one static portal.
         */
        public MithraObjectPortal getMithraObjectPortal() {
            return ExpressionValueFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to ExpressionValueList and offers only the mapper constructor, so an
     * instance always stands for a path from another type.
     */
    public static class ExpressionValueCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ExpressionValueFinder.ExpressionValueRelatedFinder<ParentOwnerType, ReturnType, ExpressionValueList, OwnerType>
    {

        public ExpressionValueCollectionFinder(Mapper mapper) {
            super(mapper);
        }
    }

    /**
     * Returns itself as value selector, so relationship finders created from it record it as their
     * parent selector and can read values through it.
     */
    public static abstract class ExpressionValueCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ExpressionValueFinder.ExpressionValueCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ExpressionValueCollectionFinderForRelatedClasses(Mapper mapper) {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector() {
            return this;
        }
    }

    /**
     * Finder for a to-one path to ExpressionValue, and the type of the static root instance.
     */
    public static class ExpressionValueSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ExpressionValueFinder.ExpressionValueRelatedFinder<ParentOwnerType, ReturnType, ExpressionValueList, OwnerType>
            implements ToOneFinder
    {
        public ExpressionValueSingleFinder(Mapper mapper) {
            super(mapper);
        }

        /**
         * Passes a null mapper explicitly, so this instance is a root: id() generates the real
         * column attribute instead of a mapped one.
         */
        public ExpressionValueSingleFinder() {
            super(null);
        }

        /**
         * Builds an equality on id with the other object's id; other must be non-null because
         * getId is called on it.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ExpressionValue other) {
            return this.id().eq(other.getId());
        }

        /**
         * Probes the cache by id first. A cached object is returned directly. A NulledRelation
         * yields null with no query. A null probe result falls back to an id equality query
         * through findOne. For example, if id 42 is absent from the cache, the probe returns null,
         * _op becomes id().eq(42), and findOne runs it.
         */
        public ExpressionValue findByPrimaryKey(long id) {
            ExpressionValue _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            // Borrows a pooled bean instead of allocating one; it must be released once the probe
            // has read it.
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = getMithraObjectPortal();
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
            // Released right after the probe and not touched again, so the pooled bean is never
            // held across the query below.
            _bean.release();
            // A NulledRelation leaves _result null, and because it is non-null the next line also
            // skips building an operation, so the method returns null without running a query.
            if (!(_related instanceof NulledRelation)) _result = (ExpressionValue)_related;
            if (_related == null) _op = this.id().eq(id);
            if (_op != null) _result = this.findOne(_op);
            return _result;
        }
    }

    /**
     * Same as ExpressionValueCollectionFinderForRelatedClasses, but for to-one paths.
     */
    public static abstract class ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ExpressionValueFinder.ExpressionValueSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ExpressionValueSingleFinderForRelatedClasses(Mapper mapper) {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector() {
            return this;
        }
    }

    /**
     * Three lazily built mappers per subtype: reverse and pure reverse come from the even
     * join-pool slot, the forward mapper from the odd slot.
     */
    private static Mapper userLiteralSubClassReverseMapper = null;
    private static Mapper userLiteralSubClassMapper = null;
    private static Mapper userLiteralSubClassPureReverseMapper = null;

    private static Mapper nullLiteralSubClassReverseMapper = null;
    private static Mapper nullLiteralSubClassMapper = null;
    private static Mapper nullLiteralSubClassPureReverseMapper = null;

    private static Mapper variableReferenceSubClassReverseMapper = null;
    private static Mapper variableReferenceSubClassMapper = null;
    private static Mapper variableReferenceSubClassPureReverseMapper = null;

    private static Mapper memberReferencePathSubClassReverseMapper = null;
    private static Mapper memberReferencePathSubClassMapper = null;
    private static Mapper memberReferencePathSubClassPureReverseMapper = null;

    /**
     * Built on first call and kept; the same object is returned afterwards.
     */
    public static Mapper zGetExpressionValueUserLiteralSubClassReverseMapper() {
        if (userLiteralSubClassReverseMapper == null) {
            userLiteralSubClassReverseMapper = zConstructExpressionValueUserLiteralSubClassReverseMapper();
        }
        return userLiteralSubClassReverseMapper;
    }

    public static Mapper zGetExpressionValueUserLiteralSubClassMapper() {
        if (userLiteralSubClassMapper == null) {
            userLiteralSubClassMapper = zConstructExpressionValueUserLiteralSubClassMapper();
        }
        return userLiteralSubClassMapper;
    }

    public static Mapper zGetExpressionValueUserLiteralSubClassPureReverseMapper() {
        if (userLiteralSubClassPureReverseMapper == null) {
            userLiteralSubClassPureReverseMapper = zConstructExpressionValueUserLiteralSubClassPureReverseMapper();
        }
        return userLiteralSubClassPureReverseMapper;
    }

    /**
     * Both reverse constructors call zGetConstantJoin(0), which returns the same pooled Mapper
     * each time, so the pure-reverse and reverse fields end up referencing one object named
     * userLiteralSubClass.
     */
    private static Mapper zConstructExpressionValueUserLiteralSubClassPureReverseMapper() {
        Mapper userLiteralSubClassMapper = zGetConstantJoin(0);
        userLiteralSubClassMapper.setName("userLiteralSubClass");
        return userLiteralSubClassMapper;
    }

    private static Mapper zConstructExpressionValueUserLiteralSubClassReverseMapper() {
        Mapper userLiteralSubClassMapper = zGetConstantJoin(0);
        userLiteralSubClassMapper.setName("userLiteralSubClass");
        return userLiteralSubClassMapper;
    }

    /**
     * Uses slot 1, the UserLiteral-to-ExpressionValue direction, and names it
     * expressionValueSuperClass. setName changes the pooled instance itself.
     */
    private static Mapper zConstructExpressionValueUserLiteralSubClassMapper() {
        Mapper userLiteralSubClassMapper = zGetConstantJoin(1);
        userLiteralSubClassMapper.setName("expressionValueSuperClass");
        return userLiteralSubClassMapper;
    }

    /**
     * Same lazy pattern for NullLiteral, using join-pool slots 2 and 3.
     */
    public static Mapper zGetExpressionValueNullLiteralSubClassReverseMapper() {
        if (nullLiteralSubClassReverseMapper == null) {
            nullLiteralSubClassReverseMapper = zConstructExpressionValueNullLiteralSubClassReverseMapper();
        }
        return nullLiteralSubClassReverseMapper;
    }

    public static Mapper zGetExpressionValueNullLiteralSubClassMapper() {
        if (nullLiteralSubClassMapper == null) {
            nullLiteralSubClassMapper = zConstructExpressionValueNullLiteralSubClassMapper();
        }
        return nullLiteralSubClassMapper;
    }

    public static Mapper zGetExpressionValueNullLiteralSubClassPureReverseMapper() {
        if (nullLiteralSubClassPureReverseMapper == null) {
            nullLiteralSubClassPureReverseMapper = zConstructExpressionValueNullLiteralSubClassPureReverseMapper();
        }
        return nullLiteralSubClassPureReverseMapper;
    }

    /**
     * Slot 2 is shared with the reverse mapper below, so both fields hold the same named instance.
     */
    private static Mapper zConstructExpressionValueNullLiteralSubClassPureReverseMapper() {
        Mapper nullLiteralSubClassMapper = zGetConstantJoin(2);
        nullLiteralSubClassMapper.setName("nullLiteralSubClass");
        return nullLiteralSubClassMapper;
    }

    private static Mapper zConstructExpressionValueNullLiteralSubClassReverseMapper() {
        Mapper nullLiteralSubClassMapper = zGetConstantJoin(2);
        nullLiteralSubClassMapper.setName("nullLiteralSubClass");
        return nullLiteralSubClassMapper;
    }

    private static Mapper zConstructExpressionValueNullLiteralSubClassMapper() {
        Mapper nullLiteralSubClassMapper = zGetConstantJoin(3);
        nullLiteralSubClassMapper.setName("expressionValueSuperClass");
        return nullLiteralSubClassMapper;
    }

    /**
     * Same lazy pattern for VariableReference, using join-pool slots 4 and 5.
     */
    public static Mapper zGetExpressionValueVariableReferenceSubClassReverseMapper() {
        if (variableReferenceSubClassReverseMapper == null) {
            variableReferenceSubClassReverseMapper = zConstructExpressionValueVariableReferenceSubClassReverseMapper();
        }
        return variableReferenceSubClassReverseMapper;
    }

    public static Mapper zGetExpressionValueVariableReferenceSubClassMapper() {
        if (variableReferenceSubClassMapper == null) {
            variableReferenceSubClassMapper = zConstructExpressionValueVariableReferenceSubClassMapper();
        }
        return variableReferenceSubClassMapper;
    }

    public static Mapper zGetExpressionValueVariableReferenceSubClassPureReverseMapper() {
        if (variableReferenceSubClassPureReverseMapper == null) {
            variableReferenceSubClassPureReverseMapper = zConstructExpressionValueVariableReferenceSubClassPureReverseMapper();
        }
        return variableReferenceSubClassPureReverseMapper;
    }

    /**
     * Slot 4 is shared with the reverse mapper below, so both fields hold the same named instance.
     */
    private static Mapper zConstructExpressionValueVariableReferenceSubClassPureReverseMapper() {
        Mapper variableReferenceSubClassMapper = zGetConstantJoin(4);
        variableReferenceSubClassMapper.setName("variableReferenceSubClass");
        return variableReferenceSubClassMapper;
    }

    private static Mapper zConstructExpressionValueVariableReferenceSubClassReverseMapper() {
        Mapper variableReferenceSubClassMapper = zGetConstantJoin(4);
        variableReferenceSubClassMapper.setName("variableReferenceSubClass");
        return variableReferenceSubClassMapper;
    }

    private static Mapper zConstructExpressionValueVariableReferenceSubClassMapper() {
        Mapper variableReferenceSubClassMapper = zGetConstantJoin(5);
        variableReferenceSubClassMapper.setName("expressionValueSuperClass");
        return variableReferenceSubClassMapper;
    }

    /**
     * Same lazy pattern for MemberReferencePath, using join-pool slots 6 and 7.
     */
    public static Mapper zGetExpressionValueMemberReferencePathSubClassReverseMapper() {
        if (memberReferencePathSubClassReverseMapper == null) {
            memberReferencePathSubClassReverseMapper = zConstructExpressionValueMemberReferencePathSubClassReverseMapper();
        }
        return memberReferencePathSubClassReverseMapper;
    }

    public static Mapper zGetExpressionValueMemberReferencePathSubClassMapper() {
        if (memberReferencePathSubClassMapper == null) {
            memberReferencePathSubClassMapper = zConstructExpressionValueMemberReferencePathSubClassMapper();
        }
        return memberReferencePathSubClassMapper;
    }

    public static Mapper zGetExpressionValueMemberReferencePathSubClassPureReverseMapper() {
        if (memberReferencePathSubClassPureReverseMapper == null) {
            memberReferencePathSubClassPureReverseMapper = zConstructExpressionValueMemberReferencePathSubClassPureReverseMapper();
        }
        return memberReferencePathSubClassPureReverseMapper;
    }

    /**
     * Slot 6 is shared with the reverse mapper below, so both fields hold the same named instance.
     */
    private static Mapper zConstructExpressionValueMemberReferencePathSubClassPureReverseMapper() {
        Mapper memberReferencePathSubClassMapper = zGetConstantJoin(6);
        memberReferencePathSubClassMapper.setName("memberReferencePathSubClass");
        return memberReferencePathSubClassMapper;
    }

    private static Mapper zConstructExpressionValueMemberReferencePathSubClassReverseMapper() {
        Mapper memberReferencePathSubClassMapper = zGetConstantJoin(6);
        memberReferencePathSubClassMapper.setName("memberReferencePathSubClass");
        return memberReferencePathSubClassMapper;
    }

    private static Mapper zConstructExpressionValueMemberReferencePathSubClassMapper() {
        Mapper memberReferencePathSubClassMapper = zGetConstantJoin(7);
        memberReferencePathSubClassMapper.setName("expressionValueSuperClass");
        return memberReferencePathSubClassMapper;
    }

    /**
     * Returns the root finder's cached attribute, so every caller shares one instance.
     */
    public static LongAttribute<ExpressionValue> id() {
        return finder.id();
    }

    /**
     * Returns the root finder's cached relationship finder, whose mapper is the bare shared
     * reverse mapper.
     */
    public static UserLiteralFinder.UserLiteralSingleFinderForRelatedClasses<ExpressionValue, UserLiteral, ExpressionValue> userLiteralSubClass() {
        return finder.userLiteralSubClass();
    }

    /**
     * A UserLiteral finder placed on a path from ExpressionValue. The constructor records the
     * parent selector, sets no ordering and names the relationship, and the overrides read the
     * related value from one ExpressionValue or from a whole ExpressionValueList.
     */
    public static class ExpressionValueUserLiteralSubClassFinderSubclass<ParentOwnerType> extends UserLiteralFinder.UserLiteralSingleFinderForRelatedClasses<ParentOwnerType,UserLiteral, ExpressionValue> {
        public ExpressionValueUserLiteralSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector) {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "userLiteralSubClass";
        }

        /**
         * Builds a fresh finder with the same mapper and parent selector; the lazily created
         * members of the original are not carried over.
         */
        public DeepRelationshipAttribute copy() {
            return new ExpressionValueFinder.ExpressionValueUserLiteralSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Reports whether the UserLiteral link changed on an object modified after detachment; the
         * argument must be an ExpressionValue.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj) {
            return ((ExpressionValue) _obj).isUserLiteralSubClassModifiedSinceDetachment();
        }

        protected UserLiteral plainValueOf(ExpressionValue _obj) {
            return _obj.getUserLiteralSubClass();
        }

        /**
         * Takes Object, so the argument must be an ExpressionValueList or the cast throws.
         */
        protected UserLiteralList plainListValueOf(Object _obj) {
            return ((ExpressionValueList)_obj).getUserLiteralSubClass();
        }
    }

    public static NullLiteralFinder.NullLiteralSingleFinderForRelatedClasses<ExpressionValue, NullLiteral, ExpressionValue> nullLiteralSubClass() {
        return finder.nullLiteralSubClass();
    }

    /**
     * NullLiteral counterpart of the UserLiteral subclass finder; only the type and relationship
     * name differ.
     */
    public static class ExpressionValueNullLiteralSubClassFinderSubclass<ParentOwnerType> extends NullLiteralFinder.NullLiteralSingleFinderForRelatedClasses<ParentOwnerType,NullLiteral, ExpressionValue> {
        public ExpressionValueNullLiteralSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector) {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "nullLiteralSubClass";
        }

        public DeepRelationshipAttribute copy() {
            return new ExpressionValueFinder.ExpressionValueNullLiteralSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj) {
            return ((ExpressionValue) _obj).isNullLiteralSubClassModifiedSinceDetachment();
        }

        protected NullLiteral plainValueOf(ExpressionValue _obj) {
            return _obj.getNullLiteralSubClass();
        }

        protected NullLiteralList plainListValueOf(Object _obj) {
            return ((ExpressionValueList)_obj).getNullLiteralSubClass();
        }
    }

    public static VariableReferenceFinder.VariableReferenceSingleFinderForRelatedClasses<ExpressionValue, VariableReference, ExpressionValue> variableReferenceSubClass() {
        return finder.variableReferenceSubClass();
    }

    /**
     * VariableReference counterpart of the UserLiteral subclass finder; only the type and
     * relationship name differ.
     */
    public static class ExpressionValueVariableReferenceSubClassFinderSubclass<ParentOwnerType> extends VariableReferenceFinder.VariableReferenceSingleFinderForRelatedClasses<ParentOwnerType,VariableReference, ExpressionValue> {
        public ExpressionValueVariableReferenceSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector) {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "variableReferenceSubClass";
        }

        public DeepRelationshipAttribute copy() {
            return new ExpressionValueFinder.ExpressionValueVariableReferenceSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj) {
            return ((ExpressionValue) _obj).isVariableReferenceSubClassModifiedSinceDetachment();
        }

        protected VariableReference plainValueOf(ExpressionValue _obj) {
            return _obj.getVariableReferenceSubClass();
        }

        protected VariableReferenceList plainListValueOf(Object _obj) {
            return ((ExpressionValueList)_obj).getVariableReferenceSubClass();
        }
    }

    public static MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ExpressionValue, MemberReferencePath, ExpressionValue> memberReferencePathSubClass() {
        return finder.memberReferencePathSubClass();
    }

    /**
     * MemberReferencePath counterpart of the UserLiteral subclass finder; only the type and
     * relationship name differ.
     */
    public static class ExpressionValueMemberReferencePathSubClassFinderSubclass<ParentOwnerType> extends MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType,MemberReferencePath, ExpressionValue> {
        public ExpressionValueMemberReferencePathSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector) {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "memberReferencePathSubClass";
        }

        public DeepRelationshipAttribute copy() {
            return new ExpressionValueFinder.ExpressionValueMemberReferencePathSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj) {
            return ((ExpressionValue) _obj).isMemberReferencePathSubClassModifiedSinceDetachment();
        }

        protected MemberReferencePath plainValueOf(ExpressionValue _obj) {
            return _obj.getMemberReferencePathSubClass();
        }

        protected MemberReferencePathList plainListValueOf(Object _obj) {
            return ((ExpressionValueList)_obj).getMemberReferencePathSubClass();
        }
    }

    public static OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ExpressionValue, OperatorCriteria, ExpressionValue> operatorCriteriaSourceOf() {
        return finder.operatorCriteriaSourceOf();
    }

    /**
     * OperatorCriteria finder for the source relationship; it defines no isModifiedSinceDetachment
     * override, unlike the four subtype finders.
     */
    public static class ExpressionValueOperatorCriteriaSourceOfFinderSubclass<ParentOwnerType> extends OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType,OperatorCriteria, ExpressionValue> {
        public ExpressionValueOperatorCriteriaSourceOfFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector) {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "operatorCriteriaSourceOf";
        }

        public DeepRelationshipAttribute copy() {
            return new ExpressionValueFinder.ExpressionValueOperatorCriteriaSourceOfFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        
        protected OperatorCriteria plainValueOf(ExpressionValue _obj) {
            return _obj.getOperatorCriteriaSourceOf();
        }

        /**
         * The list form uses the plural getter, which returns an OperatorCriteriaList for all
         * objects in the list.
         */
        protected OperatorCriteriaList plainListValueOf(Object _obj) {
            return ((ExpressionValueList)_obj).getOperatorCriteriaSourceOfs();
        }
    }

    public static OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ExpressionValue, OperatorCriteria, ExpressionValue> operatorCriteriaTargetOf() {
        return finder.operatorCriteriaTargetOf();
    }

    /**
     * Mirrors the source-of finder, but reads the target relationship getters.
     */
    public static class ExpressionValueOperatorCriteriaTargetOfFinderSubclass<ParentOwnerType> extends OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType,OperatorCriteria, ExpressionValue> {
        public ExpressionValueOperatorCriteriaTargetOfFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector) {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "operatorCriteriaTargetOf";
        }

        public DeepRelationshipAttribute copy() {
            return new ExpressionValueFinder.ExpressionValueOperatorCriteriaTargetOfFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        
        protected OperatorCriteria plainValueOf(ExpressionValue _obj) {
            return _obj.getOperatorCriteriaTargetOf();
        }

        protected OperatorCriteriaList plainListValueOf(Object _obj) {
            return ((ExpressionValueList)_obj).getOperatorCriteriaTargetOfs();
        }
    }

    /**
     * Delegates to the root finder, so other must be non-null.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(ExpressionValue other) {
        return finder.eq(other);
    }

    /**
     * Builds an All operation anchored on the id attribute; it places no condition on any value.
     */
    public static com.gs.fw.common.mithra.finder.Operation all() {
        return new All(id());
    }

    /**
     * Both portal constructors below receive this same root instance.
     */
    public static ExpressionValueFinder.ExpressionValueSingleFinder<ExpressionValue, Object, ExpressionValue> getFinderInstance() {
        return finder;
    }

    /**
     * A new array on each call, so callers may keep or change it without affecting the finder.
     */
    public static Attribute [] getPrimaryKeyAttributes() {
        return new Attribute[]{id()};
    }

    public static Attribute [] getImmutableAttributes() {
        return new Attribute[]{id(),id()};
    }

    /**
     * Returns null rather than an empty array, so callers must check for null.
     */
    public static AsOfAttribute [] getAsOfAttributes() {
        return null;
    }

    protected static void initializeIndicies(Cache cache) {
               ;
    }

    /**
     * Order matters: index setup, then cache flags, then the portal, which is transactional or
     * read-only depending on the config; the portal is set up and configured before it replaces
     * the current one. objectFactory is cast to MithraObjectPersister in both branches, so it must
     * implement that interface or a ClassCastException is thrown.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config) {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal o;
        if (config.isParticipatingInTx()) {
            o = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        } else {
            o = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        // OperatorCriteria is registered as the only parent finder, matching the two relationships
        // that reach this type from OperatorCriteria.
        o.setParentFinders(new RelatedFinder[]{OperatorCriteriaFinder.getFinderInstance()});
        config.initializePortal(o);
        // The previous portal, usually the placeholder, is destroyed before the volatile field is
        // pointed at the new one.
        objectPortal.destroy();
        objectPortal = o;
    }

    /**
     * Same steps as initializePortal, but persistence goes through a RemoteMithraObjectPersister
     * built from the config's remote service, so objectFactory is not cast to a persister here.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config) {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal o;
        if (config.isParticipatingInTx()) {
            o = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                        new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        } else {
            o = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                    new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        o.setParentFinders(new RelatedFinder[]{OperatorCriteriaFinder.getFinderInstance()});
        config.initializePortal(o);
        objectPortal.destroy();
        objectPortal = o;
    }

    /**
     * Reflects the cache given to the most recent initialization; false before any initialization
     * and after zResetPortal.
     */
    public static boolean isFullCache() {
        return isFullCache;
    }

    public static boolean isOffHeap() {
        return isOffHeap;
    }

    /**
     * Resolves the name through the root finder, so the result is never mapped.
     */
    public static Attribute getAttributeByName(String attributeName) {
        return finder.getAttributeByName(attributeName);
    }

    public static Function getAttributeOrRelationshipSelector(String attributeName) {
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName) {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    /**
     * Returns a new empty array on each call; the only attribute is a long, so there are no double
     * attributes.
     */
    public static DoubleAttribute [] zGetDoubleAttributes() {
        DoubleAttribute [] result = new DoubleAttribute[0];
        return result;
    }

    /**
     * Returns a new empty array on each call; there are no BigDecimal attributes.
     */
    public static BigDecimalAttribute [] zGetBigDecimalAttributes() {
        BigDecimalAttribute [] result = new BigDecimalAttribute[0];
        return result;
    }

    /**
     * Destroys the current portal and restores a fresh placeholder and both flags, returning the
     * class to its state before initialization.
     */
    public static void zResetPortal() {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Passes the stored portal directly, without getInitializedPortal, so it takes effect on the
     * real portal only after initialization.
     */
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx) {
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    /**
     * Like the method above, it uses the stored portal as it stands at the time of the call.
     */
    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx) {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    /**
     * Goes through getMithraObjectPortal, so registration is made on the initialized portal rather
     * than the placeholder.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener) {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
