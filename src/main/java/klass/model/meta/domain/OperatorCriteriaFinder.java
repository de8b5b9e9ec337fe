/*
 * Gives query access to OperatorCriteria objects. The static attribute accessors, find methods and
 * relationship navigators all delegate to one shared OperatorCriteriaSingleFinder, which builds
 * its attributes and relationship finders lazily. Every query goes through a static object portal.
 * That portal starts as an UninitializedPortal and is replaced by a transactional or read-only
 * portal in initializePortal or initializeClientPortal, so one of those must run before finds
 * work. Joins to ExpressionValue reuse a lazily built pool of four equality mappers on
 * sourceExpressionId and targetExpressionId. The criteriaSuperClass link uses a mapper supplied by
 * CriteriaFinder.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.attribute.AsOfAttribute;
import com.gs.fw.common.mithra.attribute.Attribute;
import com.gs.fw.common.mithra.attribute.BigDecimalAttribute;
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnLongAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnStringAttribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
import com.gs.fw.common.mithra.attribute.StringAttribute;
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

public class OperatorCriteriaFinder
{

    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/OperatorCriteria";
    /**
     * Dotted business class name, given to every UninitializedPortal created here, both at class
     * load and in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.OperatorCriteria";
    /**
     * Name-based lookup over OperatorCriteriaRelatedFinder's accessors. The static block below
     * records which names are plain attributes and which are relationships.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(OperatorCriteriaRelatedFinder.class);
    /**
     * Copied from the cache when a portal is initialized, and set back to false by zResetPortal.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;
    /**
     * Volatile so that a portal published by initializePortal, initializeClientPortal or
     * zResetPortal is visible to every thread that reads this field afterwards.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder built with no mapper, so its attributes map straight to OperatorCriteria
     * columns; the static accessors below all forward to it.
     */
    private static final OperatorCriteriaSingleFinder<OperatorCriteria, Object, OperatorCriteria> finder = new OperatorCriteriaSingleFinder<OperatorCriteria, Object, OperatorCriteria>();
    /**
     * These three arrays are empty, so any index passed to the matching zGet method throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Left null until getConstantJoinPool fills it on first use.
     */
    private static Mapper[] constantJoinPool;
    /**
     * Matches the id held in slot L1 of a pooled I3O3L3 bean against cached OperatorCriteriaData,
     * for use by findByPrimaryKey.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Registers the four column attributes and the three relationships by name, so lookups such as
     * getAttributeByName("operator") resolve.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("sourceExpressionId");
        finderMethodMap.addNormalAttributeName("targetExpressionId");
        finderMethodMap.addNormalAttributeName("operator");
        finderMethodMap.addRelationshipName("sourceExpressionValue");
        finderMethodMap.addRelationshipName("targetExpressionValue");
        finderMethodMap.addRelationshipName("criteriaSuperClass");
    }

    /**
     * Each call returns a new array in the order id, sourceExpressionId, targetExpressionId,
     * operator.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static java.util.List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Always an empty list, because the finder's dependent relationship list is built from an
     * empty ArrayList.
     */
    public static java.util.List<RelatedFinder> allDependentRelatedFinders()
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
     * Goes through getConstantJoinPool so that the pool is built before any index is read; a
     * direct read of the field could see null.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Builds the four join mappers once. Index 0 maps sourceExpressionId to ExpressionValue id and
     * 1 is its reverse; index 2 maps targetExpressionId to ExpressionValue id and 3 is its
     * reverse. The zConstruct methods below pick entries by these indices, so reordering this
     * array would wire relationships to the wrong columns.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if(constantJoinPool == null)
        {
            Mapper[] result = new Mapper[4];
            result[0] = sourceExpressionId().constructEqualityMapper(ExpressionValueFinder.id());
            result[1] = ExpressionValueFinder.id().constructEqualityMapper(sourceExpressionId());
            result[2] = targetExpressionId().constructEqualityMapper(ExpressionValueFinder.id());
            result[3] = ExpressionValueFinder.id().constructEqualityMapper(targetExpressionId());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Always null, in line with getSourceAttribute on the finder, which also returns null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static OperatorCriteria findOne(Operation operation)
    {
        return findOne(operation, false);
    }
    public static OperatorCriteria findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the finder's findMany always builds an OperatorCriteriaList.
     */
    public static OperatorCriteriaList findMany(Operation operation)
    {
        return (OperatorCriteriaList) finder.findMany(operation);
    }
    /**
     * Same list as findMany, but flagged by the finder to skip the cache.
     */
    public static OperatorCriteriaList findManyBypassCache(Operation operation)
    {
        return (OperatorCriteriaList) finder.findManyBypassCache(operation);
    }

    /**
     * Runs the operation on the initialized portal, then reduces the result list to one object
     * with FinderUtils.findOne. The cast to the framework Operation type assumes callers pass that
     * implementation.
     */
    private static OperatorCriteria findOne(Operation operation, boolean bypassCache)
    {
        java.util.List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (OperatorCriteria) FinderUtils.findOne(found);
    }

    /**
     * Delegates to the root finder's cache-first lookup, which queries only when the cache has no
     * entry for the id.
     */
    public static OperatorCriteria findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }


    /**
     * Hash strategy for primary-key cache lookups. The source data is an I3O3L3 bean whose L1 slot
     * carries the wanted id, and the target is stored OperatorCriteriaData. Both hash methods hash
     * that same long, so entries that compare equal also hash alike.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {

        /**
         * The two as-of timestamps are ignored; this type has no as-of attributes, as
         * getAsOfAttributes shows. Example: a bean with L1 = 7 matches only data whose getId() is
         * 7.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            OperatorCriteriaData _castedTargetData = (OperatorCriteriaData) _targetData;

            if (_bean.getL1AsLong() == _castedTargetData.getId())
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }

        /**
         * Off-heap hashing uses the same HashUtil.hash of the id as the on-heap path.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }
    }

    /**
     * Relationship resolution path: asks the portal for a cached query result instead of calling
     * find, then reduces the result list to one object the same way findOne does.
     */
    public static OperatorCriteria zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        java.util.List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (OperatorCriteria) FinderUtils.findOne(found);
    }

    /**
     * Base finder shared by the root finder and by finders reached through other objects'
     * relationships. With no mapper, each attribute is a direct column of OperatorCriteria. With a
     * mapper, each attribute wraps the root attribute plus that mapper, so conditions follow the
     * join path. Attributes and relationship finders are created on first access and then cached
     * in the fields below.
     */
    public static class OperatorCriteriaRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<OperatorCriteria, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {

        /**
         * Both lists are built once and wrapped as unmodifiable, so every later call returns the
         * same instance.
         */
        private java.util.List<RelatedFinder> relationshipFinders;
        private java.util.List<RelatedFinder> dependentRelationshipFinders;
        private LongAttribute<ParentOwnerType> id;
        private LongAttribute<ParentOwnerType> sourceExpressionId;
        private LongAttribute<ParentOwnerType> targetExpressionId;
        private StringAttribute<ParentOwnerType> operator;
        private OperatorCriteriaSourceExpressionValueFinderSubclass<ParentOwnerType> sourceExpressionValue;
        private OperatorCriteriaTargetExpressionValueFinderSubclass<ParentOwnerType> targetExpressionValue;
        private OperatorCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> criteriaSuperClass;

        public OperatorCriteriaRelatedFinder()
        {

        }


        /**
         * The mapper describes the join path from the parent object that led to this finder.
         */
        public OperatorCriteriaRelatedFinder(Mapper mapper)
        {
            super(mapper);

        }


        /**
         * Returned as a literal string, so it must match the outer class's package and name.
         */
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.OperatorCriteriaFinder";
        }


        /**
         * Passes this instance so the lookup resolves against this finder rather than the root
         * one.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }


        public Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }


        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }


        /**
         * A new array on each call; the order matches allPersistentAttributes on the outer class.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes =
                    {
                            id(),
                            sourceExpressionId(),
                            targetExpressionId(),
                            operator(),
                    };
            return attributes;
        }


        /**
         * Order is sourceExpressionValue, targetExpressionValue, criteriaSuperClass, the same
         * order in which the static block registers the names.
         */
        public java.util.List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                java.util.List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(3);
                relatedFinders.add(sourceExpressionValue());
                relatedFinders.add(targetExpressionValue());
                relatedFinders.add(criteriaSuperClass());
                relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        public java.util.List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {

                java.util.List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(0);
                dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Sends the operation straight to the outer findOne. This finder's own mapper is not
         * applied here.
         */
        public OperatorCriteria findOne(Operation operation)
        {
            return OperatorCriteriaFinder.findOne(operation, false);
        }
        public OperatorCriteria findOneBypassCache(Operation operation)
        {
            return OperatorCriteriaFinder.findOne(operation, true);
        }


        /**
         * Returns a new OperatorCriteriaList built on the operation; the findMany methods on the
         * outer class depend on this concrete type for their casts.
         */
        public MithraList<? extends OperatorCriteria> findMany(Operation operation)
        {
            return new OperatorCriteriaList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Reuses findMany and then marks the resulting list to bypass the cache.
         */
        public MithraList<? extends OperatorCriteria> findManyBypassCache(Operation operation)
        {
            OperatorCriteriaList result = (OperatorCriteriaList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends OperatorCriteria> constructEmptyList()
        {
            return new OperatorCriteriaList();
        }


        public int getSerialVersionId()
        {
            return -1458735947;
        }

        /**
         * Fixed flags for this type: not pure, not temporary, and at depth 0 of its hierarchy.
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
         * Built on the first call. On the root finder it is a single-column long attribute on
         * "ID". On a mapped finder it is a MappedLongAttribute over the root id() with this
         * finder's mapper and value selector. Either way it is tagged as the column behind
         * criteriaSuperClass, whose reverse is Criteria's operatorCriteriaSubClass.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            if (this.id == null)
            {
                LongAttribute immutable = (this.mapper == null) ? SingleColumnLongAttribute.generate("\"ID\"", "", "id", "klass.model.meta.domain.OperatorCriteria", "klass/model/meta/domain/OperatorCriteria", false, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(OperatorCriteriaFinder.id(), this.mapper, this.zGetValueSelector());
                immutable.zSetOwningRelationship("criteriaSuperClass");
                immutable.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "operatorCriteriaSubClass");
                this.id = (LongAttribute<ParentOwnerType>) immutable;
            }
            return this.id;
        }

        public LongAttribute<ParentOwnerType> sourceExpressionId()
        {
            if (this.sourceExpressionId == null)
            {
                // Same pattern as id(), on column "SOURCE_EXPRESSION_ID". The tags tie it to
                // sourceExpressionValue and to ExpressionValue's operatorCriteriaSourceOf.
                LongAttribute immutable = (this.mapper == null) ? SingleColumnLongAttribute.generate("\"SOURCE_EXPRESSION_ID\"", "", "sourceExpressionId", "klass.model.meta.domain.OperatorCriteria", "klass/model/meta/domain/OperatorCriteria", false, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(OperatorCriteriaFinder.sourceExpressionId(), this.mapper, this.zGetValueSelector());
                immutable.zSetOwningRelationship("sourceExpressionValue");
                immutable.zSetOwningReverseRelationship("klass.model.meta.domain", "ExpressionValue", "operatorCriteriaSourceOf");
                this.sourceExpressionId = (LongAttribute<ParentOwnerType>) immutable;
            }
            return this.sourceExpressionId;
        }

        public LongAttribute<ParentOwnerType> targetExpressionId()
        {
            if (this.targetExpressionId == null)
            {
                // Same pattern, on column "TARGET_EXPRESSION_ID", tied to targetExpressionValue
                // and to ExpressionValue's operatorCriteriaTargetOf.
                LongAttribute immutable = (this.mapper == null) ? SingleColumnLongAttribute.generate("\"TARGET_EXPRESSION_ID\"", "", "targetExpressionId", "klass.model.meta.domain.OperatorCriteria", "klass/model/meta/domain/OperatorCriteria", false, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(OperatorCriteriaFinder.targetExpressionId(), this.mapper, this.zGetValueSelector());
                immutable.zSetOwningRelationship("targetExpressionValue");
                immutable.zSetOwningReverseRelationship("klass.model.meta.domain", "ExpressionValue", "operatorCriteriaTargetOf");
                this.targetExpressionId = (LongAttribute<ParentOwnerType>) immutable;
            }
            return this.targetExpressionId;
        }

        public StringAttribute<ParentOwnerType> operator()
        {
            if (this.operator == null)
            {
                // String attribute on column "OPERATOR". No owning relationship is set because no
                // join uses this column.
                StringAttribute immutable = (this.mapper == null) ? SingleColumnStringAttribute.generate("\"OPERATOR\"", "", "operator", "klass.model.meta.domain.OperatorCriteria", "klass/model/meta/domain/OperatorCriteria", false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(OperatorCriteriaFinder.operator(), this.mapper, this.zGetValueSelector());
                this.operator = (StringAttribute<ParentOwnerType>) immutable;
            }
            return this.operator;
        }


        /**
         * Built once. It chains this finder's mapper with the sourceExpressionValue reverse
         * mapper, marks the result to-one, and hands over this finder's value selector so
         * navigation can read values from the parent.
         */
        public ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ExpressionValue, OperatorCriteria> sourceExpressionValue()
        {
            OperatorCriteriaSourceExpressionValueFinderSubclass<ParentOwnerType> result = this.sourceExpressionValue;
            if (result == null)
            {
                // On the root finder this returns the pooled mapper itself, so the setToMany call
                // below acts on that shared pool entry.
                Mapper newMapper = this.combineWithMapperIfExists(zGetOperatorCriteriaSourceExpressionValueReverseMapper());
                newMapper.setToMany(false);
                result = new OperatorCriteriaSourceExpressionValueFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.sourceExpressionValue = result;
            }
            return result;
        }

        public ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ExpressionValue, OperatorCriteria> targetExpressionValue()
        {
            OperatorCriteriaTargetExpressionValueFinderSubclass<ParentOwnerType> result = this.targetExpressionValue;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(zGetOperatorCriteriaTargetExpressionValueReverseMapper());
                newMapper.setToMany(false);
                result = new OperatorCriteriaTargetExpressionValueFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.targetExpressionValue = result;
            }
            return result;
        }

        /**
         * Same construction as the ExpressionValue navigators, but the join comes from
         * CriteriaFinder's mapper for its operatorCriteriaSubClass relationship.
         */
        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, OperatorCriteria> criteriaSuperClass()
        {
            OperatorCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> result = this.criteriaSuperClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(CriteriaFinder.zGetCriteriaOperatorCriteriaSubClassMapper());
                newMapper.setToMany(false);
                result = new OperatorCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.criteriaSuperClass = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }


        /**
         * Example: a finder reached from ExpressionValue through operatorCriteriaSourceOf that
         * then navigates targetExpressionValue gets LinkedMapper(parent path, target mapper). A
         * root finder, with a null mapper, gets the new mapper unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);

            }
            else
            {
                return newMapper;
            }
        }

        /**
         * Forwards to the outer class, which builds a new one-element array holding id() on every
         * call.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return OperatorCriteriaFinder.getPrimaryKeyAttributes();
        }


        public VersionAttribute getVersionAttribute()
        {
            return null;
        }


        /**
         * Every finder, mapped or not, uses the single static portal of the outer class.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return OperatorCriteriaFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to OperatorCriteriaList for to-many navigation and adds nothing else.
     */
    public static class OperatorCriteriaCollectionFinder<ParentOwnerType, ReturnType extends java.util.List, OwnerType> extends OperatorCriteriaRelatedFinder<ParentOwnerType, ReturnType, OperatorCriteriaList, OwnerType>
    {


        public OperatorCriteriaCollectionFinder(Mapper mapper)
        {
            super(mapper);

        }
    }

    /**
     * Base for to-many navigators defined on other classes. Because zGetValueSelector returns this
     * instance, mapped attributes built inside it read their values through this navigator.
     */
    public abstract static class OperatorCriteriaCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends java.util.List, OwnerType> extends OperatorCriteriaCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {


        public OperatorCriteriaCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);

        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * To-one finder type, used for the root instance. It adds equality against an object and a
     * cache-first primary-key lookup.
     */
    public static class OperatorCriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends OperatorCriteriaRelatedFinder<ParentOwnerType, ReturnType, OperatorCriteriaList, OwnerType> implements ToOneFinder
    {


        public OperatorCriteriaSingleFinder(Mapper mapper)
        {
            super(mapper);

        }


        /**
         * Passes a null mapper, which makes every attribute of this finder a direct column.
         */
        public OperatorCriteriaSingleFinder()
        {
            super(null);
        }


        /**
         * Compares on id alone. A null argument throws NullPointerException when getId is called.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(OperatorCriteria other)
        {
            return this.id().eq(other.getId());

        }

        /**
         * Borrows a pooled bean, stores the id in slot L1 and asks the portal cache for a match
         * through PrimaryKeyRhs. A NulledRelation gives null without a query. A plain null builds
         * id().eq(id) and queries through findOne. Any other value is the cached object. Example:
         * id 42 not in cache gives _related == null, so the query for id 42 runs.
         */
        public OperatorCriteria findByPrimaryKey(long id)
        {
            OperatorCriteria _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean,forPrimaryKey, null, null);
            // Returns the bean to its pool right after the cache lookup; it must not be touched
            // after this point.
            _bean.release();
            if (!(_related instanceof NulledRelation)) _result = (OperatorCriteria) _related;
            if (_related == null)
            {
                _op = this.id().eq(id);
            }
            if (_op != null)_result = this.findOne(_op);
            return _result;
        }
    }

    /**
     * To-one counterpart of the collection navigator base; it also supplies itself as the value
     * selector.
     */
    public abstract static class OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends OperatorCriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {


        public OperatorCriteriaSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);

        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }
    /**
     * Lazily cached mappers for sourceExpressionValue, each built from the shared join pool.
     */
    private static Mapper sourceExpressionValueReverseMapper = null;
    private static Mapper sourceExpressionValueMapper = null;
    private static Mapper sourceExpressionValuePureReverseMapper = null;

    public static Mapper zGetOperatorCriteriaSourceExpressionValueReverseMapper()
    {
        if(sourceExpressionValueReverseMapper == null)
        {
            sourceExpressionValueReverseMapper = zConstructOperatorCriteriaSourceExpressionValueReverseMapper();
        }
        return sourceExpressionValueReverseMapper;
    }

    public static Mapper zGetOperatorCriteriaSourceExpressionValueMapper()
    {
        if(sourceExpressionValueMapper == null)
        {
            sourceExpressionValueMapper = zConstructOperatorCriteriaSourceExpressionValueMapper();
        }
        return sourceExpressionValueMapper;
    }

    public static Mapper zGetOperatorCriteriaSourceExpressionValuePureReverseMapper()
    {
        if(sourceExpressionValuePureReverseMapper == null)
        {
            sourceExpressionValuePureReverseMapper = zConstructOperatorCriteriaSourceExpressionValuePureReverseMapper();
        }
        return sourceExpressionValuePureReverseMapper;
    }

    /**
     * Both this method and the reverse constructor below return pool entry 0 itself, so both
     * cached fields point to the same mapper object, named "sourceExpressionValue".
     */
    private static Mapper zConstructOperatorCriteriaSourceExpressionValuePureReverseMapper()
    {
        Mapper sourceExpressionValueMapper = zGetConstantJoin(0);
        sourceExpressionValueMapper.setName("sourceExpressionValue");
        return sourceExpressionValueMapper;
    }
    private static Mapper zConstructOperatorCriteriaSourceExpressionValueReverseMapper()
    {
        Mapper sourceExpressionValueMapper = zGetConstantJoin(0);
        sourceExpressionValueMapper.setName("sourceExpressionValue");
        return sourceExpressionValueMapper;
    }
    /**
     * Pool entry 1, going from ExpressionValue id back to sourceExpressionId, named after
     * ExpressionValue's operatorCriteriaSourceOf.
     */
    private static Mapper zConstructOperatorCriteriaSourceExpressionValueMapper()
    {
        Mapper sourceExpressionValueMapper = zGetConstantJoin(1);
        sourceExpressionValueMapper.setName("operatorCriteriaSourceOf");
        return sourceExpressionValueMapper;
    }

    /**
     * Lazily cached mappers for targetExpressionValue; they draw on pool entries 2 and 3.
     */
    private static Mapper targetExpressionValueReverseMapper = null;
    private static Mapper targetExpressionValueMapper = null;
    private static Mapper targetExpressionValuePureReverseMapper = null;

    public static Mapper zGetOperatorCriteriaTargetExpressionValueReverseMapper()
    {
        if(targetExpressionValueReverseMapper == null)
        {
            targetExpressionValueReverseMapper = zConstructOperatorCriteriaTargetExpressionValueReverseMapper();
        }
        return targetExpressionValueReverseMapper;
    }

    public static Mapper zGetOperatorCriteriaTargetExpressionValueMapper()
    {
        if(targetExpressionValueMapper == null)
        {
            targetExpressionValueMapper = zConstructOperatorCriteriaTargetExpressionValueMapper();
        }
        return targetExpressionValueMapper;
    }

    public static Mapper zGetOperatorCriteriaTargetExpressionValuePureReverseMapper()
    {
        if(targetExpressionValuePureReverseMapper == null)
        {
            targetExpressionValuePureReverseMapper = zConstructOperatorCriteriaTargetExpressionValuePureReverseMapper();
        }
        return targetExpressionValuePureReverseMapper;
    }

    /**
     * Like the source side: this method and the reverse constructor both return pool entry 2 under
     * the name "targetExpressionValue".
     */
    private static Mapper zConstructOperatorCriteriaTargetExpressionValuePureReverseMapper()
    {
        Mapper targetExpressionValueMapper = zGetConstantJoin(2);
        targetExpressionValueMapper.setName("targetExpressionValue");
        return targetExpressionValueMapper;
    }
    private static Mapper zConstructOperatorCriteriaTargetExpressionValueReverseMapper()
    {
        Mapper targetExpressionValueMapper = zGetConstantJoin(2);
        targetExpressionValueMapper.setName("targetExpressionValue");
        return targetExpressionValueMapper;
    }
    /**
     * Pool entry 3, going from ExpressionValue id back to targetExpressionId, named after
     * operatorCriteriaTargetOf.
     */
    private static Mapper zConstructOperatorCriteriaTargetExpressionValueMapper()
    {
        Mapper targetExpressionValueMapper = zGetConstantJoin(3);
        targetExpressionValueMapper.setName("operatorCriteriaTargetOf");
        return targetExpressionValueMapper;
    }

    /**
     * Root-level attributes, cached in the finder, so repeated calls return the same instance.
     */
    public static LongAttribute<OperatorCriteria> id()
    {
        return finder.id();
    }
    public static LongAttribute<OperatorCriteria> sourceExpressionId()
    {
        return finder.sourceExpressionId();
    }
    public static LongAttribute<OperatorCriteria> targetExpressionId()
    {
        return finder.targetExpressionId();
    }
    public static StringAttribute<OperatorCriteria> operator()
    {
        return finder.operator();
    }
    public static ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<OperatorCriteria, ExpressionValue, OperatorCriteria> sourceExpressionValue()
    {
        return finder.sourceExpressionValue();
    }

    /**
     * Navigator from OperatorCriteria to its source ExpressionValue. It records the parent
     * selector that led here and the relationship name, and reads values through the getters
     * below.
     */
    public static class OperatorCriteriaSourceExpressionValueFinderSubclass<ParentOwnerType> extends ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ExpressionValue, OperatorCriteria>
    {

        public OperatorCriteriaSourceExpressionValueFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);

            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "sourceExpressionValue";

        }


        /**
         * The copy keeps the same mapper and parent selector, so it navigates the same path.
         */
        public DeepRelationshipAttribute copy()
        {
            return new OperatorCriteriaSourceExpressionValueFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        /**
         * Single-object path: reads the related value from one OperatorCriteria.
         */
        protected ExpressionValue plainValueOf(OperatorCriteria _obj)
        {
            return _obj.getSourceExpressionValue();
        }


        /**
         * List path: gets the related values for a whole OperatorCriteriaList in one call.
         */
        protected ExpressionValueList plainListValueOf(Object _obj)
        {
            return ((OperatorCriteriaList) _obj).getSourceExpressionValues();
        }
    }
    public static ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<OperatorCriteria, ExpressionValue, OperatorCriteria> targetExpressionValue()
    {
        return finder.targetExpressionValue();
    }

    /**
     * Same structure as the source navigator, but it reads the target ExpressionValue.
     */
    public static class OperatorCriteriaTargetExpressionValueFinderSubclass<ParentOwnerType> extends ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ExpressionValue, OperatorCriteria>
    {

        public OperatorCriteriaTargetExpressionValueFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);

            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "targetExpressionValue";

        }


        public DeepRelationshipAttribute copy()
        {
            return new OperatorCriteriaTargetExpressionValueFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        protected ExpressionValue plainValueOf(OperatorCriteria _obj)
        {
            return _obj.getTargetExpressionValue();
        }


        protected ExpressionValueList plainListValueOf(Object _obj)
        {
            return ((OperatorCriteriaList) _obj).getTargetExpressionValues();
        }
    }
    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<OperatorCriteria, Criteria, OperatorCriteria> criteriaSuperClass()
    {
        return finder.criteriaSuperClass();
    }

    /**
     * Navigator to the Criteria superclass row, read through getCriteriaSuperClass on an object or
     * on a list.
     */
    public static class OperatorCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, OperatorCriteria>
    {

        public OperatorCriteriaCriteriaSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);

            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "criteriaSuperClass";

        }


        public DeepRelationshipAttribute copy()
        {
            return new OperatorCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        protected Criteria plainValueOf(OperatorCriteria _obj)
        {
            return _obj.getCriteriaSuperClass();
        }


        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((OperatorCriteriaList) _obj).getCriteriaSuperClass();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(OperatorCriteria other)
    {
        return finder.eq(other);
    }
    /**
     * An All operation on id, which selects every OperatorCriteria.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }
    public static OperatorCriteriaSingleFinder<OperatorCriteria, Object, OperatorCriteria> getFinderInstance()
    {
        return finder;
    }
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{id()};
    }
    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{id(), id()};
    }
    /**
     * Null because the type has no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds cache indices on the two foreign-key columns so lookups by sourceExpressionId or
     * targetExpressionId can use an index.
     */
    protected static void initializeIndicies(Cache cache)
    {

        cache.addIndex("0 Index", new Attribute[]{sourceExpressionId()});
        cache.addIndex("1 Index", new Attribute[]{targetExpressionId()});
    }

    /**
     * Steps, in order: index the cache, copy its flags, choose a transactional or read-only portal
     * from the config, register CriteriaFinder as parent finder, let the config finish setup,
     * destroy the old portal and publish the new one. The objectFactory is also cast to
     * MithraObjectPersister, so it must implement that interface or the cast throws
     * ClassCastException.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal newPortal;
        if ((config.isParticipatingInTx()))
        {
            newPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            newPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        newPortal.setParentFinders(new RelatedFinder[]{CriteriaFinder.getFinderInstance()});
        config.initializePortal(newPortal);
        objectPortal.destroy();
        objectPortal = newPortal;
    }
    /**
     * Same sequence as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister built on the config's remote service.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal newPortal;
        if((config.isParticipatingInTx()))
        {
            newPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            newPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        newPortal.setParentFinders(new RelatedFinder[]{CriteriaFinder.getFinderInstance()});
        config.initializePortal(newPortal);
        objectPortal.destroy();
        objectPortal = newPortal;
    }
    /**
     * Every find path goes through this method, so a portal that was never initialized is caught
     * here instead of being used directly.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }
    public static boolean isFullCache()
    {
        return isFullCache;
    }
    public static boolean isOffHeap()
    {
        return isOffHeap;
    }
    /**
     * Acts on the current portal field directly, without calling getInitializedPortal.
     */
    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }
    public static void reloadCache()
    {
        objectPortal.reloadCache();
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
     * Fresh empty arrays, because the type has no double or BigDecimal attributes.
     */
    public static DoubleAttribute[] zGetDoubleAttributes() {
        DoubleAttribute[] result = new DoubleAttribute[0];return result;
    }
    public static BigDecimalAttribute[] zGetBigDecimalAttributes() {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];return result;
    }

    /**
     * Destroys the current portal, puts back an UninitializedPortal and clears both flags. Finds
     * then need another initializePortal call.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Sets this class's portal to the chosen participation mode within the given transaction only.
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
     * Unlike the transaction-mode setters, this goes through getInitializedPortal before
     * registering the listener.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
