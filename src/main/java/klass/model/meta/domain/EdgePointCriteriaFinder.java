/*
 * Gives static query access to EdgePointCriteria objects, each of which has a long id and a long
 * memberReferencePathId. Every static query and attribute accessor delegates to one root finder,
 * whose attributes map straight to the ID and MEMBER_REFERENCE_PATH_ID columns. Relationship
 * finders follow memberReferencePathId to MemberReferencePath.id and follow id to the Criteria
 * superclass, and they chain mappers so a path can start from another object. Queries go through a
 * static portal that starts uninitialized and is swapped in by initializePortal or
 * initializeClientPortal and torn down by zResetPortal. Join mappers and relationship finders are
 * built lazily on first use and then reused.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.attribute.Attribute;
import com.gs.fw.common.mithra.attribute.BigDecimalAttribute;
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnLongAttribute;
import com.gs.fw.common.mithra.attribute.VersionAttribute;
import com.gs.fw.common.mithra.behavior.txparticipation.FullTransactionalParticipationMode;
import com.gs.fw.common.mithra.behavior.txparticipation.ReadCacheUpdateCausesRefreshAndLockTxParticipationMode;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.bean.I3O3L3;
import com.gs.fw.common.mithra.extractor.Function;
import com.gs.fw.common.mithra.extractor.NormalAndListValueSelector;
import com.gs.fw.common.mithra.finder.AbstractRelatedFinder;
import com.gs.fw.common.mithra.finder.All;
import com.gs.fw.common.mithra.finder.DeepRelationshipAttribute;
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
import com.gs.fw.common.mithra.util.ConstantIntSet;
import com.gs.fw.common.mithra.util.ConstantShortSet;
import com.gs.fw.common.mithra.util.ConstantStringSet;
import com.gs.fw.common.mithra.util.HashUtil;
import com.gs.fw.common.mithra.util.MithraConfigurationManager;
import com.gs.fw.finder.Operation;

import java.sql.Timestamp;
import java.util.List;

public class EdgePointCriteriaFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/EdgePointCriteria";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.EdgePointCriteria";
    /**
     * Maps attribute and relationship names to the matching methods of
     * EdgePointCriteriaRelatedFinder, so name-based lookups can be answered on any finder
     * instance; it is filled by the static block below.
     */
    private static final com.gs.fw.common.mithra.finder.FinderMethodMap finderMethodMap =  new com.gs.fw.common.mithra.finder.FinderMethodMap(EdgePointCriteriaRelatedFinder.class);
    /**
     * Volatile because the init and reset methods replace this reference, and other threads must
     * see the new portal on their next call.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal("klass.model.meta.domain.EdgePointCriteria");
    /**
     * The root finder is built with a null mapper, so its attributes are plain column attributes
     * rather than mapped ones; every static accessor and find method in this class goes through
     * it.
     */
    private static final EdgePointCriteriaSingleFinder<EdgePointCriteria, Object, EdgePointCriteria> finder = new EdgePointCriteriaSingleFinder<EdgePointCriteria, Object, EdgePointCriteria>();
    /**
     * Copied from the cache whenever a portal is initialized, and set back to false by
     * zResetPortal.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;
    /**
     * All three constant-set arrays are empty, so any index passed to the zGetConstant*Set methods
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets =new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets =new ConstantShortSet[0];
    /**
     * The registered names must match the accessor method names on EdgePointCriteriaRelatedFinder,
     * because finderMethodMap resolves a name to that method on whichever finder instance asks.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("memberReferencePathId");
        finderMethodMap.addRelationshipName("memberReferencePath");
        finderMethodMap.addRelationshipName("criteriaSuperClass");
    }
    /**
     * Stays null until getConstantJoinPool first runs; it then holds the two equality mappers for
     * the memberReferencePath join.
     */
    private static Mapper constantJoinPool[];

    /**
     * getPersistentAttributes builds a new two-element array on each call, in the order id,
     * memberReferencePathId.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static List<com.gs.fw.common.mithra.finder.RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    public static List<com.gs.fw.common.mithra.finder.RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    
    /**
     * Because constantStringSets has length 0, every call here throws; the same holds for the int
     * and short variants below.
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
     * Valid indexes are 0 and 1 only, matching the two mappers built in getConstantJoinPool.
     */
    public static Mapper zGetConstantJoin(int i)
    {
       return getConstantJoinPool()[i];
    }

    /**
     * Slot 0 maps EdgePointCriteria.memberReferencePathId to MemberReferencePath.id, and slot 1
     * maps the other way. The array is filled in a local before it is assigned, so the field only
     * ever holds a fully built pair. The same Mapper objects are handed out on every later call.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper tmp[] = new Mapper[2];
            tmp[0] =  memberReferencePathId().constructEqualityMapper(MemberReferencePathFinder.id());
            tmp[1] =  MemberReferencePathFinder.id().constructEqualityMapper(memberReferencePathId());
            constantJoinPool = tmp;
        }
        return constantJoinPool;
    }

    public static com.gs.fw.common.mithra.attribute.SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Uses the cache when it can; the BypassCache variant below always queries the source.
     */
    public static EdgePointCriteria findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static EdgePointCriteria findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the root finder's findMany always builds an EdgePointCriteriaList
     * around the operation.
     */
    public static EdgePointCriteriaList findMany(Operation operation)
    {
        return (EdgePointCriteriaList) finder.findMany(operation);
    }

    public static EdgePointCriteriaList findManyBypassCache(Operation operation)
    {
        return (EdgePointCriteriaList) finder.findManyBypassCache(operation);
    }

    /**
     * The public Operation is cast to the framework's Operation type, so any other implementation
     * fails with ClassCastException. The portal returns a list, and FinderUtils.findOne reduces it
     * to the single result.
     */
    @SuppressWarnings("unchecked")
    private static EdgePointCriteria findOne(Operation operation, boolean bypassCache)
    {
        com.gs.fw.common.mithra.finder.Operation mithraOpp = (com.gs.fw.common.mithra.finder.Operation) operation;
        List<EdgePointCriteria> result = getMithraObjectPortal().find(mithraOpp, bypassCache);
        return (EdgePointCriteria) com.gs.fw.common.mithra.finder.FinderUtils.findOne(result);
    }

    /**
     * Tries the cache by id before it builds a query; see
     * EdgePointCriteriaSingleFinder.findByPrimaryKey.
     */
    public static EdgePointCriteria findByPrimaryKey(final long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Built lazily by zGetEdgePointCriteriaMemberReferencePathReverseMapper.
     */
    private static Mapper memberReferencePathReverseMapper = null;
    /**
     * Shared hash strategy that findByPrimaryKey passes to the portal to match a lookup bean
     * against cached objects.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forPrimaryKey =  new PrimaryKeyRhs();

    // Matches a cached object against the primary key held in the lookup bean.
    private static final class PrimaryKeyRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        /**
         * The lookup bean's first long slot carries the requested id, and a cached object matches
         * only when its id is equal. Both timestamp arguments are ignored, because this class has
         * no as-of attributes.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            EdgePointCriteriaData _castedTargetData = (EdgePointCriteriaData) _targetData;
    
            if (    (_bean.getL1AsLong() == _castedTargetData.getId()) )
            {
                return true;
            }
            return false;
        }

        /**
         * Hashes the same long that equalsForRelationship compares, so that a bean and its
         * matching object land in the same hash bucket.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            
            return HashUtil.hash(_bean.getL1AsLong());
        }

        /**
         * Uses the same hash as the on-heap version, so on-heap and off-heap caches find an object
         * by the same key.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }

 
    }

    /**
     * Runs the operation as a cached query through the portal and reduces the resulting list to
     * one object.
     */
    public static EdgePointCriteria zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        AbstractRelatedFinder finder = null;
        List<EdgePointCriteria> result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (EdgePointCriteria) com.gs.fw.common.mithra.finder.FinderUtils.findOne(result);
    }


    /**
     * Every find goes through getInitializedPortal rather than reading objectPortal directly.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the current objectPortal field without calling getInitializedPortal first.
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
     * Base finder for EdgePointCriteria. With a null mapper it describes the table itself. With a
     * mapper it describes EdgePointCriteria objects reached from another class, and each attribute
     * and relationship it hands out carries that join path.
     */
    public static class EdgePointCriteriaRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
        extends com.gs.fw.common.mithra.finder.AbstractRelatedFinder<EdgePointCriteria, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {

        /**
         * Both relationship lists are built on first request and kept as unmodifiable lists.
         */
        private List<com.gs.fw.common.mithra.finder.RelatedFinder> relationshipFinders;
        private List<com.gs.fw.common.mithra.finder.RelatedFinder> dependentRelationshipFinders;
        /**
         * The four fields below are filled lazily per instance by their accessor methods, so a
         * mapped finder caches its own mapped versions.
         */
        private LongAttribute<ParentOwnerType> id;
        private LongAttribute<ParentOwnerType> memberReferencePathId;
        private EdgePointCriteriaMemberReferencePathFinderSubclass<ParentOwnerType> memberReferencePath;
        private EdgePointCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> criteriaSuperClass;

        

        public EdgePointCriteriaRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public EdgePointCriteriaRelatedFinder()
        {
        }

        /**
         * Returns the name of the outer finder class in dot form.
         */
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.EdgePointCriteriaFinder"; // use java syntax for inner classes here.
        }

        /**
         * Passes this instance to the lookup, so a finder that carries a mapper gets back the
         * mapped relationship.
         */
        public com.gs.fw.common.mithra.finder.RelatedFinder getRelationshipFinderByName(String relationshipName)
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
         * Builds a new array on each call, with id at index 0 and memberReferencePathId at index
         * 1.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute []result = new Attribute[2];
            result[0] = this.id();
            result[1] = this.memberReferencePathId();

            return result;
        }

        /**
         * The list holds memberReferencePath first and criteriaSuperClass second; each entry is
         * this finder's own possibly mapped relationship finder.
         */
        public List<com.gs.fw.common.mithra.finder.RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                List<com.gs.fw.common.mithra.finder.RelatedFinder> relatedFinders = new java.util.ArrayList<com.gs.fw.common.mithra.finder.RelatedFinder>(2);
                relatedFinders.add(memberReferencePath());
                relatedFinders.add(criteriaSuperClass());
                relationshipFinders = java.util.Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        /**
         * An empty unmodifiable list, because this class declares no dependent relationships.
         */
        public List<com.gs.fw.common.mithra.finder.RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<com.gs.fw.common.mithra.finder.RelatedFinder> dependentRelatedFinders = new java.util.ArrayList<com.gs.fw.common.mithra.finder.RelatedFinder>(0);
                dependentRelationshipFinders = java.util.Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Calls the static findOne, so this finder's mapper does not apply to the operation; the
         * operation must already carry any join it needs.
         */
        public EdgePointCriteria findOne(Operation operation)
        {
            return EdgePointCriteriaFinder.findOne(operation, false);
        }

        public EdgePointCriteria findOneBypassCache(Operation operation)
        {
            return EdgePointCriteriaFinder.findOne(operation, true);
        }

        /**
         * Only wraps the operation in a new EdgePointCriteriaList; the list is responsible for
         * running the query.
         */
        public MithraList<? extends EdgePointCriteria> findMany(Operation operation)
        {
            com.gs.fw.common.mithra.finder.Operation mithraOperation = (com.gs.fw.common.mithra.finder.Operation) operation;
            return new EdgePointCriteriaList(mithraOperation);
        }

        /**
         * Reuses findMany and then sets the bypass flag on the list it returned.
         */
        public MithraList<? extends EdgePointCriteria> findManyBypassCache(Operation operation)
        {
            EdgePointCriteriaList result = (EdgePointCriteriaList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends EdgePointCriteria> constructEmptyList()
        {
            return new EdgePointCriteriaList();
        }

        public int getSerialVersionId()
        {
            return -444847585;
        }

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
         * Reads the field into a local once, and only when it is null builds the attribute and
         * stores it. Without a mapper, the attribute is a single-column long on the quoted ID
         * column. With a mapper, it wraps the root finder's id() in a MappedLongAttribute so
         * conditions are applied through the join path. The owning relationship marks id as the
         * join column to the Criteria superclass, whose reverse is
         * Criteria.edgePointCriteriaSubClass.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            LongAttribute<ParentOwnerType> id = this.id;
        
            if (id == null)
            {
                id = mapper == null
                    ? SingleColumnLongAttribute.generate("\"ID\"", "", "id", "klass.model.meta.domain.EdgePointCriteria", "klass/model/meta/domain/EdgePointCriteria", false, false, this, null, true, false, false, -1, -1, -1, false, false)
                    : new MappedLongAttribute<ParentOwnerType>(EdgePointCriteriaFinder.id(), mapper, this.zGetValueSelector());
                id.zSetOwningRelationship("criteriaSuperClass");
                id.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "edgePointCriteriaSubClass");
                this.id = id;
            }
            
            return id;
        }

        /**
         * Built the same way as id() but on the MEMBER_REFERENCE_PATH_ID column. It is tied to the
         * memberReferencePath relationship, whose reverse is
         * MemberReferencePath.edgePointCriteria.
         */
        public LongAttribute<ParentOwnerType> memberReferencePathId()
        {
            LongAttribute<ParentOwnerType> memberReferencePathId = this.memberReferencePathId;
        
            if (memberReferencePathId == null)
            {
                memberReferencePathId = mapper == null
                    ? SingleColumnLongAttribute.generate("\"MEMBER_REFERENCE_PATH_ID\"", "", "memberReferencePathId", "klass.model.meta.domain.EdgePointCriteria", "klass/model/meta/domain/EdgePointCriteria", false, false, this, null, true, false, false, -1, -1, -1, false, false)
                    : new MappedLongAttribute<ParentOwnerType>(EdgePointCriteriaFinder.memberReferencePathId(), mapper, this.zGetValueSelector());
                memberReferencePathId.zSetOwningRelationship("memberReferencePath");
                memberReferencePathId.zSetOwningReverseRelationship("klass.model.meta.domain", "MemberReferencePath", "edgePointCriteria");
                this.memberReferencePathId = memberReferencePathId;
            }
            
            return memberReferencePathId;
        }

        /**
         * Builds the finder once per instance. It starts from the reverse mapper, prefixes this
         * finder's own mapper when there is one, and marks the result to-one, because each
         * EdgePointCriteria points at a single MemberReferencePath.
         */
        public MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, EdgePointCriteria> memberReferencePath()
        {
            EdgePointCriteriaMemberReferencePathFinderSubclass<ParentOwnerType> result = memberReferencePath;
            if (result == null)
            {
                // When this.mapper is null, combineWithMapperIfExists returns the shared static
                // reverse mapper itself, so the setToMany call on the next line sets the flag on
                // that shared instance.
                Mapper newMapper = combineWithMapperIfExists(EdgePointCriteriaFinder.zGetEdgePointCriteriaMemberReferencePathReverseMapper());
                newMapper.setToMany(false);
                // Passing zGetValueSelector() lets the new finder navigate back through this
                // finder when it extracts values.
                result =  new EdgePointCriteriaMemberReferencePathFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.memberReferencePath = result;
            }
            
            return result;
        }

        /**
         * Follows the same steps as memberReferencePath(), starting from CriteriaFinder's mapper
         * for its edgePointCriteriaSubClass relationship, and yields a to-one path to the Criteria
         * superclass row.
         */
        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, EdgePointCriteria> criteriaSuperClass()
        {
            EdgePointCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> result = criteriaSuperClass;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(CriteriaFinder.zGetCriteriaEdgePointCriteriaSubClassMapper());
                newMapper.setToMany(false);
                result =  new EdgePointCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.criteriaSuperClass = result;
            }
            
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Chains the mappers so a path can be followed from its origin. For example, if this
         * finder was reached through a MemberReferencePath, asking it for criteriaSuperClass
         * yields a LinkedMapper from that MemberReferencePath through EdgePointCriteria to
         * Criteria.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }

        

        /**
         * Delegates to the static method, which returns a new array holding only id().
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return EdgePointCriteriaFinder.getPrimaryKeyAttributes();
        }

        /**
         * Returns null because this class declares no version attribute.
         */
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return EdgePointCriteriaFinder.getMithraObjectPortal();
        }
    }

    /**
     * Variant of the finder used where a relationship returns many EdgePointCriteria objects; the
     * list type is fixed to EdgePointCriteriaList.
     */
    public static class EdgePointCriteriaCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends EdgePointCriteriaRelatedFinder<ParentOwnerType, ReturnType, EdgePointCriteriaList, OwnerType>
    {
        public EdgePointCriteriaCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }

    }
    /**
     * When this finder is used as a deep relationship attribute, it returns itself as its value
     * selector, so navigating through it starts from this relationship.
     */
    public static abstract class EdgePointCriteriaCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends EdgePointCriteriaCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public EdgePointCriteriaCollectionFinderForRelatedClasses(Mapper mapper)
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
     * To-one form of the finder. The no-argument constructor passes a null mapper and is used for
     * the static root finder.
     */
    public static class EdgePointCriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends EdgePointCriteriaRelatedFinder<ParentOwnerType, ReturnType, EdgePointCriteriaList, OwnerType> implements ToOneFinder
    {
        public EdgePointCriteriaSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public EdgePointCriteriaSingleFinder()
        {
            super(null);
        }

        /**
         * Compares by id only; passing null throws NullPointerException when getId is called.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(EdgePointCriteria other)
        {
            return id().eq(other.getId());
        }

        /**
         * Looks the id up in the cache first, using a pooled bean and the forPrimaryKey strategy,
         * and falls back to a query only when the cache cannot answer.
         */
        public EdgePointCriteria findByPrimaryKey(final long id)
        {
            EdgePointCriteria _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            // The bean is taken from a pool, so it is released right after the cache call and must
            // not be used after that.
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            // There are three possible outcomes: a cached object, a NulledRelation, or null. For
            // example, with id 42 a cached object is returned directly. A NulledRelation gives a
            // null result with no query. A null return leads to a query on id().eq(42).
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
            _bean.release();
            
            // A null _related also fails instanceof, so _result stays null until the query below
            // runs.
            if( !(_related instanceof NulledRelation) )
            {
                _result = (EdgePointCriteria) _related;
            }
            
            // Only the null outcome builds a query; a NulledRelation is taken as final and returns
            // null without going to the source.
            if( _related == null)
            {
                _op = id().eq(id);
            }
            
            if( _op != null)
            {
                _result = this.findOne(_op);
            }
            
            return _result;
        }

    }

    /**
     * To-one variant used as a deep relationship attribute; like the collection form, it returns
     * itself as its value selector.
     */
    public static abstract class EdgePointCriteriaSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends EdgePointCriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public EdgePointCriteriaSingleFinderForRelatedClasses(Mapper mapper)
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
     * Built on the first request; the pure-reverse and forward getters below follow the same
     * pattern.
     */
    public static Mapper zGetEdgePointCriteriaMemberReferencePathReverseMapper()
    {
        if (memberReferencePathReverseMapper == null)
        {
            memberReferencePathReverseMapper = zConstructEdgePointCriteriaMemberReferencePathReverseMapper();
        }
        return memberReferencePathReverseMapper;
    }

    public static Mapper zGetEdgePointCriteriaMemberReferencePathMapper()
    {
        if (memberReferencePathMapper == null)
        {
            memberReferencePathMapper = zConstructEdgePointCriteriaMemberReferencePathMapper();
        }
        return memberReferencePathMapper;
    }
    
    private static  Mapper  memberReferencePathMapper = null;

    public static Mapper zGetEdgePointCriteriaMemberReferencePathPureReverseMapper()
    {
        if (memberReferencePathPureReverseMapper == null)
        {
            memberReferencePathPureReverseMapper = zConstructEdgePointCriteriaMemberReferencePathPureReverseMapper();
        }
        return memberReferencePathPureReverseMapper;
    }
    
    private static Mapper memberReferencePathPureReverseMapper = null;

    /**
     * Takes the same pooled slot-0 mapper as
     * zConstructEdgePointCriteriaMemberReferencePathReverseMapper, so both getters return the same
     * Mapper object with the name memberReferencePath.
     */
    private static Mapper zConstructEdgePointCriteriaMemberReferencePathPureReverseMapper()
    {
        Mapper memberReferencePathMapper = zGetConstantJoin(0);
        memberReferencePathMapper.setName("memberReferencePath");
        return memberReferencePathMapper;
    }

    private static Mapper zConstructEdgePointCriteriaMemberReferencePathReverseMapper()
    {
        Mapper memberReferencePathMapper = zGetConstantJoin(0);
        memberReferencePathMapper.setName("memberReferencePath");
        return memberReferencePathMapper;
    }

    /**
     * Uses slot 1, the MemberReferencePath.id to memberReferencePathId direction, and names it for
     * the reverse relationship, edgePointCriteria.
     */
    private static Mapper zConstructEdgePointCriteriaMemberReferencePathMapper()
    {
        Mapper memberReferencePathMapper = zGetConstantJoin(1);
        memberReferencePathMapper.setName("edgePointCriteria");
        return memberReferencePathMapper;
    }

    /**
     * Returns the root finder's unmapped column attribute, which mapped finders also wrap.
     */
    public static com.gs.fw.common.mithra.attribute.LongAttribute<EdgePointCriteria> id()
    {
        return finder.id();
    }

    public static com.gs.fw.common.mithra.attribute.LongAttribute<EdgePointCriteria> memberReferencePathId()
    {
        return finder.memberReferencePathId();
    }

    public static MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<EdgePointCriteria, MemberReferencePath, EdgePointCriteria> memberReferencePath()
    {
        return finder.memberReferencePath();
    }

    /**
     * Relationship finder that leads from EdgePointCriteria to MemberReferencePath; it records its
     * parent selector and relationship name so deep navigation can walk back up the path.
     */
    public static class EdgePointCriteriaMemberReferencePathFinderSubclass<ParentOwnerType> extends MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, EdgePointCriteria>
    {
        public EdgePointCriteriaMemberReferencePathFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "memberReferencePath";
        }

        /**
         * Builds a new instance with the same mapper and parent selector.
         */
        public DeepRelationshipAttribute copy()
        {
            return new EdgePointCriteriaMemberReferencePathFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Navigates one object at a time; plainListValueOf below resolves the relationship for a
         * whole EdgePointCriteriaList in one call.
         */
        protected MemberReferencePath plainValueOf(EdgePointCriteria _obj)
        {
            return _obj.getMemberReferencePath();
        }

        protected MemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((EdgePointCriteriaList) _obj).getMemberReferencePaths();
        }
    }

    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<EdgePointCriteria, Criteria, EdgePointCriteria> criteriaSuperClass()
    {
        return finder.criteriaSuperClass();
    }

    /**
     * Relationship finder from EdgePointCriteria to its Criteria superclass row, set up the same
     * way as the memberReferencePath subclass.
     */
    public static class EdgePointCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, EdgePointCriteria>
    {
        public EdgePointCriteriaCriteriaSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "criteriaSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new EdgePointCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Navigates one object at a time; plainListValueOf below resolves the superclass for a
         * whole EdgePointCriteriaList in one call.
         */
        protected Criteria plainValueOf(EdgePointCriteria _obj)
        {
            return _obj.getCriteriaSuperClass();
        }

        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((EdgePointCriteriaList) _obj).getCriteriaSuperClass();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(EdgePointCriteria other)
    {
        return finder.eq(other);
    }

    /**
     * Wraps id() in an All operation, which matches every EdgePointCriteria row.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    public static EdgePointCriteriaFinder.EdgePointCriteriaSingleFinder<EdgePointCriteria, Object, EdgePointCriteria> getFinderInstance()
    {
        return finder;
    }

    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{id()};
    }

    /**
     * Builds a new array on each call.
     */
    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{id(), id()};
    }

    /**
     * Returns null because this class has no as-of attributes.
     */
    public static com.gs.fw.common.mithra.attribute.AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds a cache index on memberReferencePathId, so lookups by that foreign key, such as loading
     * the EdgePointCriteria for a MemberReferencePath, can use the index.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{memberReferencePathId()});
    }

    /**
     * Runs in this order: it adds the indexes to the cache, copies the cache flags, builds a
     * transactional or read-only portal as the config says, registers CriteriaFinder as parent
     * finder, lets the config finish the portal, and only then destroys the old portal and swaps
     * in the new one. objectFactory is cast to MithraObjectPersister, so it must implement that
     * interface or a ClassCastException is thrown.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        MithraObjectPortal portal = null;
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (com.gs.fw.common.mithra.transaction.MithraObjectPersister) objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (com.gs.fw.common.mithra.transaction.MithraObjectPersister) objectFactory);
        }
        portal.setParentFinders(new RelatedFinder[]{CriteriaFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Same steps as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister built on the config's remote service rather than through
     * objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        MithraObjectPortal portal = null;
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[]{CriteriaFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Reflects the cache passed to the latest initialize call, or false before initialization and
     * after a reset.
     */
    public static boolean isFullCache()
    {
        return ( isFullCache) ;
    }

    public static boolean isOffHeap()
    {
        return (isOffHeap) ;
    }

    public static Attribute getAttributeByName(String attributeName)
    {
        return finder.getAttributeByName(attributeName);
    }

    public static Function getAttributeOrRelationshipSelector(String attributeName)
    {
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }

    public static com.gs.fw.common.mithra.finder.RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }


    public static com.gs.fw.common.mithra.attribute.DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[0];
        return result;
    }
    public static com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        return result;
    }

    /**
     * Destroys the current portal and puts back an uninitialized one with the cache flags cleared,
     * returning the class to its state before initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal("klass.model.meta.domain.EdgePointCriteria");
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Reads the objectPortal field directly, so the mode applies to whichever portal is installed
     * at the time of the call.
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
     * Unlike the transaction-mode setters above, this goes through getMithraObjectPortal, so the
     * listener is registered on the initialized portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
