/*
 * Static query entry point for Criteria objects. It holds the portal through which lookups reach
 * the cache or the store, and a single root CriteriaSingleFinder from which attributes,
 * relationship navigators and queries are built. Navigators are created on first use: the parent
 * finder's mapper is chained with a per-relationship mapper, so a condition reached through
 * several hops joins along that whole path. Join mappers for the four subclass relationships come
 * from an eight-entry pool, while the other relationships borrow mappers from the Association,
 * BinaryCriteria and Service finders. The portal starts uninitialized; initializePortal or
 * initializeClientPortal installs a configured one, and zResetPortal puts the placeholder back.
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

/**
 * Holds only static state and nested finder types, so every caller shares one portal, one root
 * finder and one set of cached mappers.
 */
public class CriteriaFinder
{
    /**
     * Slash-separated class name, passed with the dotted name below when the root id attribute is
     * generated in CriteriaRelatedFinder.id().
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Criteria";
    /**
     * Dotted business class name, also used to label the UninitializedPortal placeholder both at
     * class load and in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Criteria";
    /**
     * Name registry filled once in the static block below; getAttributeByName,
     * getAttributeOrRelationshipSelector and getRelationshipFinderByName resolve their string
     * arguments through it.
     */
    private static final FinderMethodMap finderMethodMap;
    /**
     * Copied from the cache by whichever portal initializer ran last, and set back to false by
     * zResetPortal.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Volatile, so a portal swapped in by an initializer is visible to threads that read the field
     * afterwards. Until then it holds a placeholder for this class.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder built with a null mapper; every static accessor below delegates to it, so the
     * attributes and relationship finders it caches are shared process-wide.
     */
    private static final CriteriaSingleFinder<Criteria,Object,Criteria> finder = new CriteriaSingleFinder<Criteria, Object, Criteria>();
    /**
     * These three arrays are empty, so any index passed to the matching zGetConstant*Set accessor
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until the first zGetConstantJoin call builds all eight entries at once.
     */
    private static Mapper[] constantJoinPool;
    /**
     * Hash and equality strategy that findByPrimaryKey hands to the portal for its cache probe by
     * id.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Each subclass relationship caches three mappers: a reverse one and a pure-reverse one taken
     * from the same pool slot, and a forward one from the next slot.
     */
    private static Mapper allCriteriaSubClassReverseMapper = null;
    private static Mapper allCriteriaSubClassMapper = null;
    private static Mapper allCriteriaSubClassPureReverseMapper = null;

    private static Mapper binaryCriteriaSubClassReverseMapper = null;
    private static Mapper binaryCriteriaSubClassMapper = null;
    private static Mapper binaryCriteriaSubClassPureReverseMapper = null;

    private static Mapper operatorCriteriaSubClassReverseMapper = null;
    private static Mapper operatorCriteriaSubClassMapper = null;
    private static Mapper operatorCriteriaSubClassPureReverseMapper = null;

    private static Mapper edgePointCriteriaSubClassReverseMapper = null;
    private static Mapper edgePointCriteriaSubClassMapper = null;
    private static Mapper edgePointCriteriaSubClassPureReverseMapper = null;

    static
    {
        // Names registered here are the keys the lookup methods accept; each matches an accessor
        // method of CriteriaRelatedFinder with the same name.
        finderMethodMap = new FinderMethodMap(CriteriaRelatedFinder.class);
        // id is the only normal attribute, matching getPersistentAttributes.
        finderMethodMap.addNormalAttributeName("id");

        // Eleven relationship names, in the same order as the list built in
        // getRelationshipFinders.
        finderMethodMap.addRelationshipName("allCriteriaSubClass");
        finderMethodMap.addRelationshipName("binaryCriteriaSubClass");
        finderMethodMap.addRelationshipName("operatorCriteriaSubClass");
        finderMethodMap.addRelationshipName("edgePointCriteriaSubClass");
        finderMethodMap.addRelationshipName("association");
        finderMethodMap.addRelationshipName("ownerOfLeftCriteria");
        finderMethodMap.addRelationshipName("ownerOfRightCriteria");
        finderMethodMap.addRelationshipName("queryService");
        finderMethodMap.addRelationshipName("authorizeService");
        finderMethodMap.addRelationshipName("validateService");
        finderMethodMap.addRelationshipName("conflictService");
    }

    /**
     * Returned from the root finder, which builds a fresh one-element array on every call.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * All eleven relationship navigators, as an unmodifiable list cached on the root finder.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Only the four subclass relationships count as dependents; association, left/right owner and
     * service navigators are excluded.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    /**
     * Because the backing array is empty, no index is valid here; the same holds for the int and
     * short variants below.
     */
    public static ConstantStringSet zGetConstantStringSet(int i)
    {
        return constantStringSets[i];
    }

    public static ConstantIntSet zGetConstantIntSet(int i)
    {
        return constantIntSets[i];
    }

    public static ConstantShortSet zGetConstantShortSet(int i)
    {
        return constantShortSets[i];
    }

    /**
     * Valid indices are 0 to 7; the first call also builds the whole pool.
     */
    public static Mapper zGetConstantJoin(int i)
    {
        return getConstantJoinPool()[i];
    }

    /**
     * Built on the first request and reused afterwards, so every caller of a given index receives
     * the same Mapper instance.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if(constantJoinPool == null)
        {
            // Entries come in pairs: even slots map Criteria.id to a subclass id, odd slots map
            // back. Slots 0/1 join AllCriteria, 2/3 BinaryCriteria, 4/5 OperatorCriteria and 6/7
            // EdgePointCriteria.
            constantJoinPool = new Mapper[]{
                            CriteriaFinder.id().constructEqualityMapper(AllCriteriaFinder.id()),
                            AllCriteriaFinder.id().constructEqualityMapper(CriteriaFinder.id()),
                            CriteriaFinder.id().constructEqualityMapper(BinaryCriteriaFinder.id()),
                            BinaryCriteriaFinder.id().constructEqualityMapper(CriteriaFinder.id()),
                            CriteriaFinder.id().constructEqualityMapper(OperatorCriteriaFinder.id()),
                            OperatorCriteriaFinder.id().constructEqualityMapper(CriteriaFinder.id()),
                            CriteriaFinder.id().constructEqualityMapper(EdgePointCriteriaFinder.id()),
                            EdgePointCriteriaFinder.id().constructEqualityMapper(CriteriaFinder.id())
            };
        }
        return constantJoinPool;
    }

    /**
     * Always null, because no source attribute is defined for Criteria.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Goes through the cache when it can; the bypass variant below passes true instead.
     */
    public static Criteria findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static Criteria findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast is valid because CriteriaRelatedFinder.findMany always returns a CriteriaList built
     * from the operation.
     */
    public static CriteriaList findMany(Operation operation)
    {
        return (CriteriaList) finder.findMany(operation);
    }

    /**
     * Same list as findMany, but with bypassCache set on it before it is returned.
     */
    public static CriteriaList findManyBypassCache(Operation operation)
    {
        return (CriteriaList) finder.findManyBypassCache(operation);
    }

    /**
     * The portal runs the query, honouring bypassCache, and FinderUtils.findOne reduces the
     * resulting list to a single Criteria, or null when it is empty.
     */
    private static Criteria findOne(Operation operation, boolean bypassCache)
    {
        // getMithraObjectPortal asks the current portal for its initialized form rather than using
        // the field as is.
        List list = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (Criteria) FinderUtils.findOne(list);
    }

    /**
     * Probes the cache first and only queries when the cache has no entry for the id; see
     * CriteriaSingleFinder.findByPrimaryKey.
     */
    public static Criteria findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Matches a pooled lookup bean against stored Criteria data by id. The bean carries the id in
     * its first long slot.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        /**
         * The two as-of dates are not used, since Criteria has no as-of attributes
         * (getAsOfAttributes returns null).
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            CriteriaData _castedTargetData = (CriteriaData)_targetData;
            // Example: a bean with L1 = 42 matches target data whose getId() is 42 and rejects
            // data whose id is 43.
            if(
                _bean.getL1AsLong() == _castedTargetData.getId() )
            {
                return true;
            }
            return false;
        }

        /**
         * The on-heap and off-heap hash methods hash the same long, so a given id produces the
         * same bucket either way.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.hash( _bean.getL1AsLong());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.hash( _bean.getL1AsLong());
        }
    }

    /**
     * Single-object lookup used when a relationship is navigated. It goes through the cached-query
     * path instead of plain find, then reduces the result with FinderUtils.findOne.
     */
    public static Criteria zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Criteria) FinderUtils.findOne(list);
    }

    /**
     * Asks the stored portal for its initialized form. clearQueryCache, reloadCache and the
     * transaction-mode setters act on the field directly instead.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on whatever portal is installed right now, including the placeholder if no initializer
     * has run.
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
     * Shared implementation behind both the root finder and every navigated finder. The mapper is
     * null at the root and holds the join path otherwise. Each instance lazily builds and keeps
     * its own attributes and relationship navigators.
     */
    public static class CriteriaRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<Criteria,ParentOwnerType, ReturnType, ReturnListType,OwnerType> implements ElementFinder<Criteria>
    {
        /**
         * Both lists stay null until first requested, then hold unmodifiable snapshots.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Built lazily by id() and reused; a navigated finder stores a mapped attribute here
         * instead of the column attribute.
         */
        private LongAttribute<ParentOwnerType> id;
        /**
         * Each navigator field below is filled on the first call to the accessor with the same
         * name and reused afterwards.
         */
        private CriteriaAllCriteriaSubClassFinderSubclass<ParentOwnerType> allCriteriaSubClass;
        private CriteriaBinaryCriteriaSubClassFinderSubclass<ParentOwnerType> binaryCriteriaSubClass;
        private CriteriaOperatorCriteriaSubClassFinderSubclass<ParentOwnerType> operatorCriteriaSubClass;
        private CriteriaEdgePointCriteriaSubClassFinderSubclass<ParentOwnerType> edgePointCriteriaSubClass;
        private CriteriaAssociationFinderSubclass<ParentOwnerType> association;
        private CriteriaOwnerOfLeftCriteriaFinderSubclass<ParentOwnerType> ownerOfLeftCriteria;
        private CriteriaOwnerOfRightCriteriaFinderSubclass<ParentOwnerType> ownerOfRightCriteria;
        private CriteriaQueryServiceFinderSubclass<ParentOwnerType> queryService;
        private CriteriaAuthorizeServiceFinderSubclass<ParentOwnerType> authorizeService;
        private CriteriaValidateServiceFinderSubclass<ParentOwnerType> validateService;
        private CriteriaConflictServiceFinderSubclass<ParentOwnerType> conflictService;

        /**
         * Leaves the mapper at the superclass default; CriteriaSingleFinder's no-arg constructor
         * passes null explicitly.
         */
        public CriteriaRelatedFinder()
        {
        }

        /**
         * A non-null mapper makes this finder describe Criteria objects reached through that join
         * path.
         */
        public CriteriaRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Identifies this finder by the finder class's fully qualified name, not by the Criteria
         * class name.
         */
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.CriteriaFinder";
        }

        /**
         * Resolution goes through the shared name registry but passes this instance, so the
         * navigator it returns carries this finder's mapper.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        /**
         * Same registry lookup for attributes; a navigated finder yields its mapped attribute.
         */
        public Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * A new array on every call, holding the one persistent attribute, id.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes =
            {
                id()
            };
            return attributes;
        }

        /**
         * Building the list calls every navigator accessor, so all eleven navigators get created
         * on the first call.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if(relationshipFinders == null)
            {
                // Initial capacity 11 matches the number of entries added below.
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(11);
                relatedFinders.add(allCriteriaSubClass());
                relatedFinders.add(binaryCriteriaSubClass());
                relatedFinders.add(operatorCriteriaSubClass());
                relatedFinders.add(edgePointCriteriaSubClass());
                relatedFinders.add(association());
                relatedFinders.add(ownerOfLeftCriteria());
                relatedFinders.add(ownerOfRightCriteria());
                relatedFinders.add(queryService());
                relatedFinders.add(authorizeService());
                relatedFinders.add(validateService());
                relatedFinders.add(conflictService());
                // Wrapped as unmodifiable so callers cannot alter the cached list.
                relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        /**
         * Contains the same four navigator instances that appear first in getRelationshipFinders.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if(dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(4);
                dependentRelatedFinders.add(allCriteriaSubClass());
                dependentRelatedFinders.add(binaryCriteriaSubClass());
                dependentRelatedFinders.add(operatorCriteriaSubClass());
                dependentRelatedFinders.add(edgePointCriteriaSubClass());
                dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Delegates to the static finder, so any mapper on this instance plays no part in the
         * query.
         */
        public Criteria findOne(Operation operation)
        {
            return CriteriaFinder.findOne(operation);
        }

        public Criteria findOneBypassCache(Operation operation)
        {
            return CriteriaFinder.findOneBypassCache(operation);
        }

        /**
         * Creates a CriteriaList bound to the operation; nothing in this method runs the query.
         */
        public MithraList<? extends Criteria> findMany(Operation operation)
        {
            return new CriteriaList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends Criteria> findManyBypassCache(Operation operation)
        {
            // Reuses findMany and then flags the list so it bypasses the cache.
            CriteriaList result = (CriteriaList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        /**
         * Produces a CriteriaList that has no operation attached.
         */
        public MithraList<? extends Criteria> constructEmptyList()
        {
            return new CriteriaList();
        }

        public int getSerialVersionId()
        {
            return -1472220267;
        }

        /**
         * Reports false for pure, false for temporary and a hierarchy depth of 0.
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
         * At the root, with a null mapper, this generates the attribute for the ID column. A
         * navigated finder instead wraps the root's id attribute in a MappedLongAttribute with its
         * own mapper, so conditions on it join along the path.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            // Reading the field into a local first means the check and the return use the same
            // reference.
            LongAttribute<ParentOwnerType> result = id;
            if(result == null)
            {
                result = mapper == null
                            ? SingleColumnLongAttribute.generate("\"ID\"", "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, true, false)
                            : new MappedLongAttribute<ParentOwnerType>(CriteriaFinder.id(), mapper,
                zGetValueSelector());
                id = result;
            }
            return result;
        }

        /**
         * Navigator to the AllCriteria row that shares this Criteria's id. At the root,
         * combineWithMapperIfExists returns the shared cached mapper unchanged, so setToMany is
         * then applied to that shared object as well.
         */
        public AllCriteriaFinder.AllCriteriaSingleFinderForRelatedClasses<ParentOwnerType, AllCriteria, Criteria> allCriteriaSubClass()
        {
            CriteriaAllCriteriaSubClassFinderSubclass<ParentOwnerType> result = allCriteriaSubClass;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    CriteriaFinder.zGetCriteriaAllCriteriaSubClassReverseMapper());
                // Marks this hop as to-one; the seven other navigators below make the same call.
                newMapper.setToMany(false);
                result = new CriteriaAllCriteriaSubClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                allCriteriaSubClass = result;
            }
            return result;
        }

        /**
         * Same pattern as allCriteriaSubClass, using the BinaryCriteria subclass reverse mapper
         * (pool slot 2).
         */
        public BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, BinaryCriteria, Criteria> binaryCriteriaSubClass()
        {
            CriteriaBinaryCriteriaSubClassFinderSubclass<ParentOwnerType> result = binaryCriteriaSubClass;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    CriteriaFinder.zGetCriteriaBinaryCriteriaSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new CriteriaBinaryCriteriaSubClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                binaryCriteriaSubClass = result;
            }
            return result;
        }

        /**
         * Same pattern, using the OperatorCriteria subclass reverse mapper (pool slot 4).
         */
        public OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType, OperatorCriteria, Criteria> operatorCriteriaSubClass()
        {
            CriteriaOperatorCriteriaSubClassFinderSubclass<ParentOwnerType> result = operatorCriteriaSubClass;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    CriteriaFinder.zGetCriteriaOperatorCriteriaSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new CriteriaOperatorCriteriaSubClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                operatorCriteriaSubClass = result;
            }
            return result;
        }

        /**
         * Same pattern, using the EdgePointCriteria subclass reverse mapper (pool slot 6).
         */
        public EdgePointCriteriaFinder.EdgePointCriteriaSingleFinderForRelatedClasses<ParentOwnerType, EdgePointCriteria, Criteria> edgePointCriteriaSubClass()
        {
            CriteriaEdgePointCriteriaSubClassFinderSubclass<ParentOwnerType> result = edgePointCriteriaSubClass;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    CriteriaFinder.zGetCriteriaEdgePointCriteriaSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new CriteriaEdgePointCriteriaSubClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                edgePointCriteriaSubClass = result;
            }
            return result;
        }

        /**
         * Unlike the subclass navigators, this one takes its mapper from AssociationFinder's
         * Association-to-criteria relationship.
         */
        public AssociationFinder.AssociationSingleFinderForRelatedClasses<ParentOwnerType, Association, Criteria> association()
        {
            CriteriaAssociationFinderSubclass<ParentOwnerType> result = association;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    AssociationFinder.zGetAssociationCriteriaMapper());
                newMapper.setToMany(false);
                result = new CriteriaAssociationFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                association = result;
            }
            return result;
        }

        /**
         * Takes the mapper of BinaryCriteria's left relationship, leading to the binary criteria
         * that hold this one on its left side.
         */
        public BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, BinaryCriteria, Criteria> ownerOfLeftCriteria()
        {
            CriteriaOwnerOfLeftCriteriaFinderSubclass<ParentOwnerType> result = ownerOfLeftCriteria;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    BinaryCriteriaFinder.zGetBinaryCriteriaLeftMapper());
                newMapper.setToMany(false);
                result = new CriteriaOwnerOfLeftCriteriaFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                ownerOfLeftCriteria = result;
            }
            return result;
        }

        /**
         * Mirror of ownerOfLeftCriteria, using BinaryCriteria's right-relationship mapper.
         */
        public BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, BinaryCriteria, Criteria> ownerOfRightCriteria()
        {
            CriteriaOwnerOfRightCriteriaFinderSubclass<ParentOwnerType> result = ownerOfRightCriteria;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    BinaryCriteriaFinder.zGetBinaryCriteriaRightMapper());
                newMapper.setToMany(false);
                result = new CriteriaOwnerOfRightCriteriaFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                ownerOfRightCriteria = result;
            }
            return result;
        }

        /**
         * The four service navigators each take a different ServiceFinder mapper (query,
         * authorize, validate, conflict), all leading to Service.
         */
        public ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria> queryService()
        {
            CriteriaQueryServiceFinderSubclass<ParentOwnerType> result = queryService;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    ServiceFinder.zGetServiceQueryCriteriaMapper());
                newMapper.setToMany(false);
                result = new CriteriaQueryServiceFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                queryService = result;
            }
            return result;
        }

        public ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria> authorizeService()
        {
            CriteriaAuthorizeServiceFinderSubclass<ParentOwnerType> result = authorizeService;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    ServiceFinder.zGetServiceAuthorizeCriteriaMapper());
                newMapper.setToMany(false);
                result = new CriteriaAuthorizeServiceFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                authorizeService = result;
            }
            return result;
        }

        public ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria> validateService()
        {
            CriteriaValidateServiceFinderSubclass<ParentOwnerType> result = validateService;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    ServiceFinder.zGetServiceValidateCriteriaMapper());
                newMapper.setToMany(false);
                result = new CriteriaValidateServiceFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                validateService = result;
            }
            return result;
        }

        public ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria> conflictService()
        {
            CriteriaConflictServiceFinderSubclass<ParentOwnerType> result = conflictService;
            if(result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(
                    ServiceFinder.zGetServiceConflictCriteriaMapper());
                newMapper.setToMany(false);
                result = new CriteriaConflictServiceFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                conflictService = result;
            }
            return result;
        }

        /**
         * Always null; Criteria defines no source attribute.
         */
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Chains this finder's path in front of the new hop. Example: the root (mapper null)
         * returns the hop mapper itself, while a finder reached through mapper M returns
         * LinkedMapper(M, hop), joining M first and then the hop.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if(this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }

        /**
         * Delegates to the static method, which builds a new one-element array holding the root
         * id.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return CriteriaFinder.getPrimaryKeyAttributes();
        }

        /**
         * Always null; Criteria defines no version attribute.
         */
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every instance, root or navigated, shares the one static portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return CriteriaFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to CriteriaList and always requires a mapper.
     */
    public static class CriteriaCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends CriteriaRelatedFinder<ParentOwnerType, ReturnType, CriteriaList,OwnerType>
    {
        public CriteriaCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Base for navigators of Criteria collections reached from other classes; it returns itself as
     * value selector, so navigators created from it name it as their parent.
     */
    public static abstract class CriteriaCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends CriteriaCollectionFinder<ParentOwnerType,ReturnType,OwnerType> implements DeepRelationshipAttribute<ParentOwnerType,ReturnType>
    {
        public CriteriaCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * To-one finder type. The root instance is built with the no-arg constructor and a null
     * mapper; navigated instances are built with a mapper.
     */
    public static class CriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends CriteriaRelatedFinder<ParentOwnerType, ReturnType, CriteriaList,OwnerType> implements ToOneFinder
    {
        public CriteriaSingleFinder(Mapper mapper)
        {
            super(mapper);
        }
        public CriteriaSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an equality condition on id; other must not be null, since its id is read
         * directly.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(Criteria other)
        {
            return id().eq(other.getId());
        }

        /**
         * Probes the cache before querying. A cache hit is returned directly. A NulledRelation
         * marker leaves the result null and, being non-null, skips the query. Only a null probe
         * result builds id().eq(id) and runs findOne through the portal.
         */
        public Criteria findByPrimaryKey(long id)
        {
            Criteria _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            {
                // The bean is borrowed from a shared pool and only carries the id into the probe.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setL1AsLong(id);
                MithraObjectPortal _portal = getMithraObjectPortal();
                // The bean serves both as lookup data and as source object; forPrimaryKey compares
                // and hashes on its first long slot.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                // Returned to the pool straight after the probe; the bean is not used again below
                // this block.
                _bean.release();
            }
            // A NulledRelation result is not cast, so _result stays null for it.
            if(!(_related instanceof NulledRelation))
            {
                _result = (Criteria) _related;
            }

            // Only a missing cache entry triggers the fallback query; a NulledRelation is non-null
            // and skips it.
            if(_related == null)
            {
                _op = id().eq(id);
            }
            if(_op != null)
            {
                _result = findOne(_op);
            }
            return _result;

        }

    }

    /**
     * To-one counterpart of CriteriaCollectionFinderForRelatedClasses, and the base that other
     * finders extend when they navigate to Criteria.
     */
    public static abstract class CriteriaSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends CriteriaSingleFinder<ParentOwnerType,ReturnType,OwnerType> implements DeepRelationshipAttribute<ParentOwnerType,ReturnType>
    {
        public CriteriaSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * Cached after first construction. This reverse mapper and the pure-reverse one below both
     * come from pool slot 0, so they are the same Mapper object.
     */
    public static Mapper zGetCriteriaAllCriteriaSubClassReverseMapper()
    {
        if(allCriteriaSubClassReverseMapper == null)
        {
            allCriteriaSubClassReverseMapper = zConstructCriteriaAllCriteriaSubClassReverseMapper();
        }
        return allCriteriaSubClassReverseMapper;
    }

    /**
     * Forward mapper from AllCriteria back to Criteria, taken from pool slot 1.
     */
    public static Mapper zGetCriteriaAllCriteriaSubClassMapper()
    {
        if(allCriteriaSubClassMapper == null)
        {
            allCriteriaSubClassMapper = zConstructCriteriaAllCriteriaSubClassMapper();
        }
        return allCriteriaSubClassMapper;
    }

    public static Mapper zGetCriteriaAllCriteriaSubClassPureReverseMapper()
    {
        if(allCriteriaSubClassPureReverseMapper == null)
        {
            allCriteriaSubClassPureReverseMapper = zConstructCriteriaAllCriteriaSubClassPureReverseMapper();
        }
        return allCriteriaSubClassPureReverseMapper;
    }

    /**
     * Renames the shared slot-0 instance to allCriteriaSubClass; the reverse constructor below
     * sets the same name on the same object.
     */
    private static Mapper zConstructCriteriaAllCriteriaSubClassPureReverseMapper()
    {
        Mapper allCriteriaSubClassMapper = zGetConstantJoin(0);
        allCriteriaSubClassMapper.setName("allCriteriaSubClass");
        return allCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaAllCriteriaSubClassReverseMapper()
    {
        Mapper allCriteriaSubClassMapper = zGetConstantJoin(0);
        allCriteriaSubClassMapper.setName("allCriteriaSubClass");
        return allCriteriaSubClassMapper;
    }

    /**
     * Slot 1 is named criteriaSuperClass, the name each subclass gives its link back to Criteria;
     * slots 3, 5 and 7 get the same name.
     */
    private static Mapper zConstructCriteriaAllCriteriaSubClassMapper()
    {
        Mapper allCriteriaSubClassMapper = zGetConstantJoin(1);
        allCriteriaSubClassMapper.setName("criteriaSuperClass");
        return allCriteriaSubClassMapper;
    }

    /**
     * Same caching as the AllCriteria trio above, using pool slots 2 and 3, so the reverse and
     * pure-reverse mappers are again one shared object.
     */
    public static Mapper zGetCriteriaBinaryCriteriaSubClassReverseMapper()
    {
        if(binaryCriteriaSubClassReverseMapper == null)
        {
            binaryCriteriaSubClassReverseMapper = zConstructCriteriaBinaryCriteriaSubClassReverseMapper();
        }
        return binaryCriteriaSubClassReverseMapper;
    }

    public static Mapper zGetCriteriaBinaryCriteriaSubClassMapper()
    {
        if(binaryCriteriaSubClassMapper == null)
        {
            binaryCriteriaSubClassMapper = zConstructCriteriaBinaryCriteriaSubClassMapper();
        }
        return binaryCriteriaSubClassMapper;
    }

    public static Mapper zGetCriteriaBinaryCriteriaSubClassPureReverseMapper()
    {
        if(binaryCriteriaSubClassPureReverseMapper == null)
        {
            binaryCriteriaSubClassPureReverseMapper = zConstructCriteriaBinaryCriteriaSubClassPureReverseMapper();
        }
        return binaryCriteriaSubClassPureReverseMapper;
    }

    /**
     * Both the pure-reverse and reverse constructors return pool slot 2, named
     * binaryCriteriaSubClass.
     */
    private static Mapper zConstructCriteriaBinaryCriteriaSubClassPureReverseMapper()
    {
        Mapper binaryCriteriaSubClassMapper = zGetConstantJoin(2);
        binaryCriteriaSubClassMapper.setName("binaryCriteriaSubClass");
        return binaryCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaBinaryCriteriaSubClassReverseMapper()
    {
        Mapper binaryCriteriaSubClassMapper = zGetConstantJoin(2);
        binaryCriteriaSubClassMapper.setName("binaryCriteriaSubClass");
        return binaryCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaBinaryCriteriaSubClassMapper()
    {
        Mapper binaryCriteriaSubClassMapper = zGetConstantJoin(3);
        binaryCriteriaSubClassMapper.setName("criteriaSuperClass");
        return binaryCriteriaSubClassMapper;
    }

    /**
     * OperatorCriteria trio, using pool slots 4 (reverse and pure reverse) and 5 (forward).
     */
    public static Mapper zGetCriteriaOperatorCriteriaSubClassReverseMapper()
    {
        if(operatorCriteriaSubClassReverseMapper == null)
        {
            operatorCriteriaSubClassReverseMapper = zConstructCriteriaOperatorCriteriaSubClassReverseMapper();
        }
        return operatorCriteriaSubClassReverseMapper;
    }

    public static Mapper zGetCriteriaOperatorCriteriaSubClassMapper()
    {
        if(operatorCriteriaSubClassMapper == null)
        {
            operatorCriteriaSubClassMapper = zConstructCriteriaOperatorCriteriaSubClassMapper();
        }
        return operatorCriteriaSubClassMapper;
    }

    public static Mapper zGetCriteriaOperatorCriteriaSubClassPureReverseMapper()
    {
        if(operatorCriteriaSubClassPureReverseMapper == null)
        {
            operatorCriteriaSubClassPureReverseMapper = zConstructCriteriaOperatorCriteriaSubClassPureReverseMapper();
        }
        return operatorCriteriaSubClassPureReverseMapper;
    }

    /**
     * Slot 4 is shared by this constructor and the reverse constructor, both naming it
     * operatorCriteriaSubClass.
     */
    private static Mapper zConstructCriteriaOperatorCriteriaSubClassPureReverseMapper()
    {
        Mapper operatorCriteriaSubClassMapper = zGetConstantJoin(4);
        operatorCriteriaSubClassMapper.setName("operatorCriteriaSubClass");
        return operatorCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaOperatorCriteriaSubClassReverseMapper()
    {
        Mapper operatorCriteriaSubClassMapper = zGetConstantJoin(4);
        operatorCriteriaSubClassMapper.setName("operatorCriteriaSubClass");
        return operatorCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaOperatorCriteriaSubClassMapper()
    {
        Mapper operatorCriteriaSubClassMapper = zGetConstantJoin(5);
        operatorCriteriaSubClassMapper.setName("criteriaSuperClass");
        return operatorCriteriaSubClassMapper;
    }

    /**
     * EdgePointCriteria trio, using pool slots 6 (reverse and pure reverse) and 7 (forward).
     */
    public static Mapper zGetCriteriaEdgePointCriteriaSubClassReverseMapper()
    {
        if(edgePointCriteriaSubClassReverseMapper == null)
        {
            edgePointCriteriaSubClassReverseMapper = zConstructCriteriaEdgePointCriteriaSubClassReverseMapper();
        }
        return edgePointCriteriaSubClassReverseMapper;
    }

    public static Mapper zGetCriteriaEdgePointCriteriaSubClassMapper()
    {
        if(edgePointCriteriaSubClassMapper == null)
        {
            edgePointCriteriaSubClassMapper = zConstructCriteriaEdgePointCriteriaSubClassMapper();
        }
        return edgePointCriteriaSubClassMapper;
    }

    public static Mapper zGetCriteriaEdgePointCriteriaSubClassPureReverseMapper()
    {
        if(edgePointCriteriaSubClassPureReverseMapper == null)
        {
            edgePointCriteriaSubClassPureReverseMapper = zConstructCriteriaEdgePointCriteriaSubClassPureReverseMapper();
        }
        return edgePointCriteriaSubClassPureReverseMapper;
    }

    /**
     * Slot 6 is shared by this constructor and the reverse constructor, both naming it
     * edgePointCriteriaSubClass.
     */
    private static Mapper zConstructCriteriaEdgePointCriteriaSubClassPureReverseMapper()
    {
        Mapper edgePointCriteriaSubClassMapper = zGetConstantJoin(6);
        edgePointCriteriaSubClassMapper.setName("edgePointCriteriaSubClass");
        return edgePointCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaEdgePointCriteriaSubClassReverseMapper()
    {
        Mapper edgePointCriteriaSubClassMapper = zGetConstantJoin(6);
        edgePointCriteriaSubClassMapper.setName("edgePointCriteriaSubClass");
        return edgePointCriteriaSubClassMapper;
    }

    private static Mapper zConstructCriteriaEdgePointCriteriaSubClassMapper()
    {
        Mapper edgePointCriteriaSubClassMapper = zGetConstantJoin(7);
        edgePointCriteriaSubClassMapper.setName("criteriaSuperClass");
        return edgePointCriteriaSubClassMapper;
    }

    /**
     * Returns the root finder's column attribute for ID, built once and reused afterwards.
     */
    public static LongAttribute<Criteria> id()
    {
        return finder.id();
    }

    /**
     * The static navigator accessors below all return the root finder's cached navigators, so
     * repeated calls yield the same instance.
     */
    public static AllCriteriaFinder.AllCriteriaSingleFinderForRelatedClasses<Criteria, AllCriteria, Criteria> allCriteriaSubClass()
    {
        return finder.allCriteriaSubClass();
    }

    /**
     * Navigator from Criteria to its AllCriteria subclass row. The constructor records the parent
     * selector, no ordering and the relationship name; the same four fields are set in every
     * navigator subclass below.
     */
    public static class CriteriaAllCriteriaSubClassFinderSubclass<ParentOwnerType> extends AllCriteriaFinder.AllCriteriaSingleFinderForRelatedClasses<ParentOwnerType, AllCriteria, Criteria>
    {
        public CriteriaAllCriteriaSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "allCriteriaSubClass";
        }

        /**
         * Copies keep the same mapper and parent selector, so a copy describes the same path.
         */
        public DeepRelationshipAttribute copy()
        {
            return new CriteriaAllCriteriaSubClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates to the Criteria object's own tracking for this relationship; only the four
         * subclass navigators override this method.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Criteria) _obj).isAllCriteriaSubClassModifiedSinceDetachment();
        }

        /**
         * Reads the related object from a single Criteria; plainListValueOf does the same across a
         * CriteriaList.
         */
        protected AllCriteria plainValueOf(Criteria _obj)
        {
            return _obj.getAllCriteriaSubClass();
        }

        protected AllCriteriaList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getAllCriteriaSubClass();
        }
    }

    public static BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<Criteria, BinaryCriteria, Criteria> binaryCriteriaSubClass()
    {
        return finder.binaryCriteriaSubClass();
    }

    /**
     * BinaryCriteria subclass navigator, laid out like the AllCriteria one.
     */
    public static class CriteriaBinaryCriteriaSubClassFinderSubclass<ParentOwnerType> extends BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, BinaryCriteria, Criteria>
    {
        public CriteriaBinaryCriteriaSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "binaryCriteriaSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaBinaryCriteriaSubClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Criteria) _obj).isBinaryCriteriaSubClassModifiedSinceDetachment();
        }

        protected BinaryCriteria plainValueOf(Criteria _obj)
        {
            return _obj.getBinaryCriteriaSubClass();
        }

        protected BinaryCriteriaList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getBinaryCriteriaSubClass();
        }
    }

    public static OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<Criteria, OperatorCriteria, Criteria> operatorCriteriaSubClass()
    {
        return finder.operatorCriteriaSubClass();
    }

    /**
     * OperatorCriteria subclass navigator, laid out like the AllCriteria one.
     */
    public static class CriteriaOperatorCriteriaSubClassFinderSubclass<ParentOwnerType> extends OperatorCriteriaFinder.OperatorCriteriaSingleFinderForRelatedClasses<ParentOwnerType, OperatorCriteria, Criteria>
    {
        public CriteriaOperatorCriteriaSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "operatorCriteriaSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaOperatorCriteriaSubClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Criteria) _obj).isOperatorCriteriaSubClassModifiedSinceDetachment();
        }

        protected OperatorCriteria plainValueOf(Criteria _obj)
        {
            return _obj.getOperatorCriteriaSubClass();
        }

        protected OperatorCriteriaList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getOperatorCriteriaSubClass();
        }
    }

    public static EdgePointCriteriaFinder.EdgePointCriteriaSingleFinderForRelatedClasses<Criteria, EdgePointCriteria, Criteria> edgePointCriteriaSubClass()
    {
        return finder.edgePointCriteriaSubClass();
    }

    /**
     * EdgePointCriteria subclass navigator, laid out like the AllCriteria one.
     */
    public static class CriteriaEdgePointCriteriaSubClassFinderSubclass<ParentOwnerType> extends EdgePointCriteriaFinder.EdgePointCriteriaSingleFinderForRelatedClasses<ParentOwnerType, EdgePointCriteria, Criteria>
    {
        public CriteriaEdgePointCriteriaSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "edgePointCriteriaSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaEdgePointCriteriaSubClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Criteria) _obj).isEdgePointCriteriaSubClassModifiedSinceDetachment();
        }

        protected EdgePointCriteria plainValueOf(Criteria _obj)
        {
            return _obj.getEdgePointCriteriaSubClass();
        }

        protected EdgePointCriteriaList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getEdgePointCriteriaSubClass();
        }
    }

    public static AssociationFinder.AssociationSingleFinderForRelatedClasses<Criteria, Association, Criteria> association()
    {
        return finder.association();
    }

    /**
     * Navigator to the owning Association. It has no isModifiedSinceDetachment override, unlike
     * the subclass navigators.
     */
    public static class CriteriaAssociationFinderSubclass<ParentOwnerType> extends AssociationFinder.AssociationSingleFinderForRelatedClasses<ParentOwnerType, Association, Criteria>
    {
        public CriteriaAssociationFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "association";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaAssociationFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Association plainValueOf(Criteria _obj)
        {
            return _obj.getAssociation();
        }

        /**
         * The list form reads through CriteriaList's plural accessor, getAssociations.
         */
        protected AssociationList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getAssociations();
        }
    }

    public static BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<Criteria, BinaryCriteria, Criteria> ownerOfLeftCriteria()
    {
        return finder.ownerOfLeftCriteria();
    }

    /**
     * Navigator to the BinaryCriteria that references this Criteria on its left side.
     */
    public static class CriteriaOwnerOfLeftCriteriaFinderSubclass<ParentOwnerType> extends BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, BinaryCriteria, Criteria>
    {
        public CriteriaOwnerOfLeftCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "ownerOfLeftCriteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaOwnerOfLeftCriteriaFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected BinaryCriteria plainValueOf(Criteria _obj)
        {
            return _obj.getOwnerOfLeftCriteria();
        }

        protected BinaryCriteriaList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getOwnerOfLeftCriterias();
        }
    }

    public static BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<Criteria, BinaryCriteria, Criteria> ownerOfRightCriteria()
    {
        return finder.ownerOfRightCriteria();
    }

    /**
     * Navigator to the BinaryCriteria that references this Criteria on its right side.
     */
    public static class CriteriaOwnerOfRightCriteriaFinderSubclass<ParentOwnerType> extends BinaryCriteriaFinder.BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, BinaryCriteria, Criteria>
    {
        public CriteriaOwnerOfRightCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "ownerOfRightCriteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaOwnerOfRightCriteriaFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected BinaryCriteria plainValueOf(Criteria _obj)
        {
            return _obj.getOwnerOfRightCriteria();
        }

        protected BinaryCriteriaList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getOwnerOfRightCriterias();
        }
    }

    public static ServiceFinder.ServiceSingleFinderForRelatedClasses<Criteria, Service, Criteria> queryService()
    {
        return finder.queryService();
    }

    /**
     * The four service navigators differ only in relationship name and in the Criteria and
     * CriteriaList accessors they read.
     */
    public static class CriteriaQueryServiceFinderSubclass<ParentOwnerType> extends ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria>
    {
        public CriteriaQueryServiceFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "queryService";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaQueryServiceFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Service plainValueOf(Criteria _obj)
        {
            return _obj.getQueryService();
        }

        protected ServiceList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getQueryServices();
        }
    }

    public static ServiceFinder.ServiceSingleFinderForRelatedClasses<Criteria, Service, Criteria> authorizeService()
    {
        return finder.authorizeService();
    }

    public static class CriteriaAuthorizeServiceFinderSubclass<ParentOwnerType> extends ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria>
    {
        public CriteriaAuthorizeServiceFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "authorizeService";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaAuthorizeServiceFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Service plainValueOf(Criteria _obj)
        {
            return _obj.getAuthorizeService();
        }

        protected ServiceList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getAuthorizeServices();
        }
    }

    public static ServiceFinder.ServiceSingleFinderForRelatedClasses<Criteria, Service, Criteria> validateService()
    {
        return finder.validateService();
    }

    public static class CriteriaValidateServiceFinderSubclass<ParentOwnerType> extends ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria>
    {
        public CriteriaValidateServiceFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "validateService";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaValidateServiceFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Service plainValueOf(Criteria _obj)
        {
            return _obj.getValidateService();
        }

        protected ServiceList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getValidateServices();
        }
    }

    public static ServiceFinder.ServiceSingleFinderForRelatedClasses<Criteria, Service, Criteria> conflictService()
    {
        return finder.conflictService();
    }

    public static class CriteriaConflictServiceFinderSubclass<ParentOwnerType> extends ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, Criteria>
    {
        public CriteriaConflictServiceFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "conflictService";
        }

        public DeepRelationshipAttribute copy()
        {
            return new CriteriaConflictServiceFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Service plainValueOf(Criteria _obj)
        {
            return _obj.getConflictService();
        }

        protected ServiceList plainListValueOf(Object _obj)
        {
            return ((CriteriaList) _obj).getConflictServices();
        }
    }

    /**
     * Equality on the root id attribute; other must be non-null.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(Criteria other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an All operation on the root id, matching every Criteria.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    /**
     * Passed to both portal constructors, so the portal and static callers share the same finder.
     */
    public static CriteriaSingleFinder<Criteria, Object, Criteria> getFinderInstance()
    {
        return finder;
    }

    /**
     * A new one-element array on every call.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        Attribute[] result =
        {
            id()
        };
        return result;
    }

    public static Attribute[] getImmutableAttributes()
    {
        Attribute[] result =
        {
            id(),
            id()
        };
        return result;
    }

    /**
     * Null means Criteria has no as-of attributes, which is why PrimaryKeyRhs can ignore the as-of
     * dates.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds no indices to the cache.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * Installs a locally persisted portal. Steps: prepare indices, record the cache flags, pick a
     * transactional or read-only portal from the config, register parent finders, let the config
     * finish setup, then destroy the old portal and swap in the new one.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal o;
        if (config.isParticipatingInTx())
        {
            // objectFactory is also cast to MithraObjectPersister, so it must implement that
            // interface or this line throws ClassCastException.
            o = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            o = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        // These are the finders whose relationships lead to Criteria: Association, BinaryCriteria
        // (left and right owners) and Service (four roles). This matches the mappers the
        // navigators borrow from them.
        o.setParentFinders(new RelatedFinder[]{AssociationFinder.getFinderInstance(), BinaryCriteriaFinder.getFinderInstance(), ServiceFinder.getFinderInstance()});
        // The config finishes setting up the portal before it becomes visible through the static
        // field.
        config.initializePortal(o);
        // The old portal, which may be the placeholder, is destroyed before the field is
        // reassigned.
        CriteriaFinder.objectPortal.destroy();
        CriteriaFinder.objectPortal = o;
    }

    /**
     * Same sequence as initializePortal, except that writes go through a
     * RemoteMithraObjectPersister built from the config's remote service.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal o;
        if (config.isParticipatingInTx())
        {
            o = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(),getFinderInstance(), false));
        }
        else
        {
            o = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(),getFinderInstance(), false));
        }
        o.setParentFinders(new RelatedFinder[]{AssociationFinder.getFinderInstance(), BinaryCriteriaFinder.getFinderInstance(), ServiceFinder.getFinderInstance()});
        config.initializePortal(o);
        CriteriaFinder.objectPortal.destroy();
        CriteriaFinder.objectPortal = o;
    }

    /**
     * Reports the flag captured at the last portal initialization, or false before any
     * initialization and after zResetPortal.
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
     * Name lookups go through the root finder, so the results carry no mapper.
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
     * Both arrays are empty because Criteria has no double or BigDecimal attributes.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[]{};
        return result;
    }

    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[]{};
        return result;
    }

    /**
     * Destroys the current portal and restores the placeholder and the default flags, returning
     * the class to its state before initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Uses the portal field directly, without calling getInitializedPortal; the next setter does
     * the same.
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
     * Unlike the transaction-mode setters, this goes through getMithraObjectPortal, so the
     * listener is registered on the initialized portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
