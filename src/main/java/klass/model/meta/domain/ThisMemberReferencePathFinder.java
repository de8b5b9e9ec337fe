/*
 * Gives static, typed entry points for querying, caching and navigating ThisMemberReferencePath
 * objects. It does this through the Mithra portal and a single root finder instance. Every static
 * find or lookup goes through that root finder or through objectPortal. The portal begins as an
 * UninitializedPortal, and initializePortal or initializeClientPortal replaces it later. Nested
 * finder classes describe the one persistent attribute, id, and three to-one relationships. Each
 * relationship finder is built lazily by chaining mappers, so a navigation path can extend from
 * any finder reached through a relationship. A finderMethodMap lets callers resolve the attribute
 * and relationships by their string names.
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

public class ThisMemberReferencePathFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ThisMemberReferencePath";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ThisMemberReferencePath";
    /**
     * Registers the attribute name "id" and the three relationship names in the static block
     * below, so the by-name lookups further down can resolve them from strings.
     */
    static private final FinderMethodMap finderMethodMap = new FinderMethodMap(ThisMemberReferencePathRelatedFinder.class);
    static {finderMethodMap.addNormalAttributeName("id");finderMethodMap.addRelationshipName("associationEndOrderBy");finderMethodMap.addRelationshipName("memberReferencePathSuperClass");finderMethodMap.addRelationshipName("serviceOrderBy");}

    /**
     * Set by initializePortal or initializeClientPortal from the cache they receive, and cleared
     * by zResetPortal; until one of those runs, both flags stay false.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    /**
     * Volatile because the init methods and zResetPortal swap in a new portal object, and readers
     * on other threads must see the replacement.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * Root finder built with no mapper, so its attributes refer to this type's own columns rather
     * than to a relationship path; most static methods here delegate to it.
     */
    private final static ThisMemberReferencePathSingleFinder<ThisMemberReferencePath, Object, ThisMemberReferencePath> finder = new ThisMemberReferencePathSingleFinder<ThisMemberReferencePath, Object, ThisMemberReferencePath>();
    /**
     * These three arrays are empty, so any index passed to the zGetConstant* accessors below
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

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

    public static ConstantStringSet zGetConstantStringSet(int number)
    {
        return constantStringSets[number];
    }

    public static ConstantIntSet zGetConstantIntSet(int number)
    {
        return constantIntSets[number];
    }

    public static ConstantShortSet zGetConstantShortSet(int number)
    {
        return constantShortSets[number];
    }

    /**
     * Returns null because no source attribute is declared for this type; getSourceAttribute in
     * the related finder also returns null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Uses the cache; findOneBypassCache is identical except it passes true, so the portal skips
     * the cache for that query.
     */
    public static ThisMemberReferencePath findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ThisMemberReferencePath findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the root finder's findMany always constructs a
     * ThisMemberReferencePathList over the operation.
     */
    public static ThisMemberReferencePathList findMany(Operation operation)
    {
        return (ThisMemberReferencePathList) finder.findMany(operation);
    }

    /**
     * Same as findMany, but the returned list has its bypass-cache flag set before it is handed
     * back.
     */
    public static ThisMemberReferencePathList findManyBypassCache(Operation operation)
    {
        return (ThisMemberReferencePathList) finder.findManyBypassCache(operation);
    }

    /**
     * Shared by both findOne variants and by the related finder's overrides; the portal runs the
     * query and returns a plain List.
     */
    private static ThisMemberReferencePath findOne(Operation operation, boolean bypassCache)
    {
        List list = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        // FinderUtils.findOne reduces the query result list to the single object returned to the
        // caller.
        return (ThisMemberReferencePath) FinderUtils.findOne(list);
    }

    /**
     * Delegates to the root finder, which checks the cache by key before issuing a query.
     */
    public static ThisMemberReferencePath findByPrimaryKey(long id_)
    {
        return finder.findByPrimaryKey(id_);
    }

    /**
     * Shared strategy used by findByPrimaryKey to match a pooled key bean against cached
     * ThisMemberReferencePathData during the cache lookup.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {

        /**
         * The bean's L1 long slot holds the requested id, so a cached entry matches only when its
         * getId equals that long; the date arguments play no part in the comparison.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            ThisMemberReferencePathData _castedTargetData = (ThisMemberReferencePathData) _targetData;
            if (_bean.getL1AsLong() == _castedTargetData.getId()) return true;
            return false;
        }

        /**
         * The on-heap and off-heap hash methods both hash the same L1 long, so a given key
         * produces the same hash value either way.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }
    }

    /**
     * Single-object lookup for relationship navigation; it goes through the portal's cached-query
     * path and takes the first result via FinderUtils.findOne.
     */
    public static ThisMemberReferencePath zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ThisMemberReferencePath) FinderUtils.findOne(list);
    }

    /**
     * Calls getInitializedPortal on whatever portal is currently installed, so finds go through
     * the initialized portal rather than the raw field.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Unlike getMithraObjectPortal, this method and reloadCache act on the objectPortal field
     * directly, without calling getInitializedPortal.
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
     * Generic base for the root finder and for finders reached through relationships; a null
     * mapper means the finder refers to this type directly, while a non-null mapper means it is
     * reached by navigating from another type.
     */
    public static class ThisMemberReferencePathRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ThisMemberReferencePath, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        public ThisMemberReferencePathRelatedFinder()
        {
        }

        public ThisMemberReferencePathRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ThisMemberReferencePathFinder";
        }

        /**
         * String lookups are resolved by finderMethodMap against this finder instance, so a finder
         * reached through a relationship returns attributes and relationships mapped along that
         * same path.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return ThisMemberReferencePathFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return ThisMemberReferencePathFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return ThisMemberReferencePathFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * id is the only persistent attribute, so the array always has length 1 and holds the id()
         * attribute of this finder, mapped or direct.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] result = new Attribute[1];
            result[0] = id();
            return result;
        }

        private List<RelatedFinder> relationshipFinders;

        /**
         * Built on first call and then cached in the field; the list is unmodifiable and holds the
         * three relationship finders in the same order they are registered in finderMethodMap.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                List<RelatedFinder> finders = new ArrayList<RelatedFinder>(3);
                finders.add(this.associationEndOrderBy());
                finders.add(this.memberReferencePathSuperClass());
                finders.add(this.serviceOrderBy());
                relationshipFinders = Collections.unmodifiableList(finders);
            }
            return relationshipFinders;
        }

        private List<RelatedFinder> dependentRelationshipFinders;

        /**
         * No dependent relationships are declared, so this always returns an empty unmodifiable
         * list.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<RelatedFinder> finders = new ArrayList<RelatedFinder>(0);
                dependentRelationshipFinders = Collections.unmodifiableList(finders);
            }
            return dependentRelationshipFinders;
        }

        @Override
        public ThisMemberReferencePath findOne(Operation operation)
        {
            return ThisMemberReferencePathFinder.findOne(operation, false);
        }

        @Override
        public ThisMemberReferencePath findOneBypassCache(Operation operation)
        {
            return ThisMemberReferencePathFinder.findOne(operation, true);
        }

        /**
         * Constructs a new list over the operation; nothing in this method runs the query itself.
         */
        @Override
        public MithraList<? extends ThisMemberReferencePath> findMany(Operation operation)
        {
            return new ThisMemberReferencePathList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Relies on findMany returning a ThisMemberReferencePathList so the cast and the
         * setBypassCache call both apply.
         */
        public MithraList<? extends ThisMemberReferencePath> findManyBypassCache(Operation operation)
        {
            ThisMemberReferencePathList result = (ThisMemberReferencePathList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends ThisMemberReferencePath> constructEmptyList()
        {
            return new ThisMemberReferencePathList();
        }

        /**
         * Fixed constant returned for this finder type.
         */
        @Override
        public int getSerialVersionId()
        {
            return -1472220267;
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
         * Cached after the first id() call; the local-variable read below lets later calls reuse
         * the cached attribute.
         */
        private LongAttribute<ParentOwnerType> id;

        /**
         * Besides building the attribute, marks it as owned by the memberReferencePathSuperClass
         * relationship, whose reverse is MemberReferencePath.thisMemberReferencePathSubClass, so
         * id doubles as the key of that link.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            LongAttribute<ParentOwnerType> result = this.id;
            if (result == null)
            {
                // With no mapper, this is the root finder, so it gets a real column attribute on
                // "ID" of type long.
                if (null == mapper)
                {
                    result = SingleColumnLongAttribute.generate("\"ID\"", "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    // A mapped finder wraps the root id attribute in its own mapper, so conditions
                    // on id are applied through the relationship path that led here.
                    result = new MappedLongAttribute(ThisMemberReferencePathFinder.id(), mapper, zGetValueSelector());
                }
                ((LongAttribute) result).zSetOwningRelationship("memberReferencePathSuperClass");
                ((LongAttribute) result).zSetOwningReverseRelationship("klass.model.meta.domain", "MemberReferencePath", "thisMemberReferencePathSubClass");
                this.id = result;
            }
            return result;
        }

        private ThisMemberReferencePathAssociationEndOrderByFinderSubclass<ParentOwnerType> associationEndOrderBy;

        /**
         * Lazily creates and caches the to-one finder for associationEndOrderBy;
         * memberReferencePathSuperClass and serviceOrderBy below follow the same pattern with
         * their own mappers.
         */
        public AssociationEndOrderByFinder.AssociationEndOrderBySingleFinderForRelatedClasses<ParentOwnerType, AssociationEndOrderBy, ThisMemberReferencePath> associationEndOrderBy()
        {
            ThisMemberReferencePathAssociationEndOrderByFinderSubclass<ParentOwnerType> result = this.associationEndOrderBy;
            if (result == null)
            {
                // Chains this finder's mapper, if any, before the relationship's mapper, so a deep
                // path such as A.rel().associationEndOrderBy() maps through both hops.
                Mapper newMapper = combineWithMapperIfExists(AssociationEndOrderByFinder.zGetAssociationEndOrderByThisMemberReferencePathMapper());
                // Marks this hop as to-one, matching the single-object getters used by the
                // subclass's plainValueOf.
                newMapper.setToMany(false);
                // Passes this finder's value selector as the parent, so the subclass can navigate
                // from values that this finder selects.
                result = new ThisMemberReferencePathAssociationEndOrderByFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEndOrderBy = result;
            }
            return result;
        }

        private ThisMemberReferencePathMemberReferencePathSuperClassFinderSubclass<ParentOwnerType> memberReferencePathSuperClass;

        public MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, ThisMemberReferencePath> memberReferencePathSuperClass()
        {
            ThisMemberReferencePathMemberReferencePathSuperClassFinderSubclass<ParentOwnerType> result = this.memberReferencePathSuperClass;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathThisMemberReferencePathSubClassMapper());
                newMapper.setToMany(false);
                result = new ThisMemberReferencePathMemberReferencePathSuperClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.memberReferencePathSuperClass = result;
            }
            return result;
        }

        private ThisMemberReferencePathServiceOrderByFinderSubclass<ParentOwnerType> serviceOrderBy;

        public ServiceOrderByFinder.ServiceOrderBySingleFinderForRelatedClasses<ParentOwnerType, ServiceOrderBy, ThisMemberReferencePath> serviceOrderBy()
        {
            ThisMemberReferencePathServiceOrderByFinderSubclass<ParentOwnerType> result = this.serviceOrderBy;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(ServiceOrderByFinder.zGetServiceOrderByThisMemberReferencePathMapper());
                newMapper.setToMany(false);
                result = new ThisMemberReferencePathServiceOrderByFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.serviceOrderBy = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Returns newMapper unchanged on the root finder; otherwise it links the existing mapper
         * first, so the navigation order is the outer path and then this relationship.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (mapper != null)
            {
                return new LinkedMapper(mapper, newMapper);
            }
            return newMapper;
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            return ThisMemberReferencePathFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return ThisMemberReferencePathFinder.getMithraObjectPortal();
        }
    }

    public static class ThisMemberReferencePathCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ThisMemberReferencePathRelatedFinder<ParentOwnerType, ReturnType, ThisMemberReferencePathList, OwnerType>
    {
        public ThisMemberReferencePathCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Collection-typed variant whose value selector is the finder itself, so it can serve as a
     * parent selector in deeper navigation.
     */
    public static abstract class ThisMemberReferencePathCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
            extends ThisMemberReferencePathCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ThisMemberReferencePathCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returns this finder as the selector, which the relationship factory methods pass on as
         * the parent of any relationship finders built from it.
         */
        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Single-object finder type used for the root finder instance; it adds eq(object) and the
     * cache-first findByPrimaryKey.
     */
    public static class ThisMemberReferencePathSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ThisMemberReferencePathRelatedFinder<ParentOwnerType, ReturnType, ThisMemberReferencePathList, OwnerType> implements ToOneFinder
    {
        public ThisMemberReferencePathSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ThisMemberReferencePathSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an equality condition on the given object's id; a null argument throws
         * NullPointerException when getId is called on it.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ThisMemberReferencePath thisMemberReferencePath)
        {
            return this.id().eq(thisMemberReferencePath.getId());
        }

        /**
         * There are three outcomes. A cached object is returned without a query. A NulledRelation
         * marker leaves result null and op null, so the method returns null without a query. A
         * null lookup builds id == id_ and runs findOne.
         */
        public ThisMemberReferencePath findByPrimaryKey(long id_)
        {
            ThisMemberReferencePath result = null;
            com.gs.fw.common.mithra.finder.Operation op = null;
            Object related = null;
            // The key travels in a pooled bean's L1 long slot, which PrimaryKeyRhs reads back for
            // the hash and for the equality check.
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id_);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            // try the cache first; only query when nothing is cached for this key
            related = _portal.getAsOneFromCacheForFind(_bean, _bean, ThisMemberReferencePathFinder.forPrimaryKey, null, null);
            // The bean goes back to the pool immediately after the lookup and is not touched
            // again; the key needed for any query is still held in id_.
            _bean.release();
            // For a null lookup result, this cast also leaves result null, so only the related ==
            // null branch below decides whether to query.
            if (!(related instanceof NulledRelation))
            {
                result = (ThisMemberReferencePath) related;
            }

            if (related == null)
            {
                op = (this.id().eq(id_));
            }
            if(op != null)
            {
                result = findOne(op);
            }
            return result;
        }
    }

    /**
     * Single-object variant used as the base of relationship finders on other types; like the
     * collection variant, it returns itself as the value selector.
     */
    public static abstract class ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
            extends ThisMemberReferencePathSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ThisMemberReferencePathSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    public static LongAttribute<ThisMemberReferencePath> id()
    {
        return finder.id();
    }

    public static AssociationEndOrderByFinder.AssociationEndOrderBySingleFinderForRelatedClasses<ThisMemberReferencePath, AssociationEndOrderBy, ThisMemberReferencePath> associationEndOrderBy()
    {
        return finder.associationEndOrderBy();
    }

    /**
     * Finder for associationEndOrderBy when navigated from this type; the constructor records the
     * parent selector, no ordering, the value 10 in _type, and the relationship name.
     */
    public static class ThisMemberReferencePathAssociationEndOrderByFinderSubclass<ParentOwnerType> extends AssociationEndOrderByFinder.AssociationEndOrderBySingleFinderForRelatedClasses<ParentOwnerType, AssociationEndOrderBy, ThisMemberReferencePath>
    {
        public ThisMemberReferencePathAssociationEndOrderByFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The cast requires the parentSelector argument to be an AbstractRelatedFinder; the
            // relationship factory methods always pass a finder's own zGetValueSelector result.
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "associationEndOrderBy";
        }

        /**
         * Builds a fresh instance that shares the same mapper and parent selector, so the copy
         * navigates the same path.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ThisMemberReferencePathAssociationEndOrderByFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector)_parentSelector);
        }

        /**
         * Navigates from one source object through its getter; plainListValueOf below does the
         * same for a whole ThisMemberReferencePathList.
         */
        @Override
        protected AssociationEndOrderBy plainValueOf(ThisMemberReferencePath obj)
        {
            return obj.getAssociationEndOrderBy();
        }

        @Override
        protected AssociationEndOrderByList plainListValueOf(Object obj)
        {
            return ((ThisMemberReferencePathList) obj).getAssociationEndOrderBies();
        }
    }

    public static MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ThisMemberReferencePath, MemberReferencePath, ThisMemberReferencePath> memberReferencePathSuperClass()
    {
        return finder.memberReferencePathSuperClass();
    }

    /**
     * Finder for the superclass relationship; it has the same structure as the
     * associationEndOrderBy subclass, with its own name and getters.
     */
    public static class ThisMemberReferencePathMemberReferencePathSuperClassFinderSubclass<ParentOwnerType> extends MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, ThisMemberReferencePath>
    {
        public ThisMemberReferencePathMemberReferencePathSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "memberReferencePathSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ThisMemberReferencePathMemberReferencePathSuperClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector)_parentSelector);
        }

        @Override
        protected MemberReferencePath plainValueOf(ThisMemberReferencePath obj)
        {
            return obj.getMemberReferencePathSuperClass();
        }

        @Override
        protected MemberReferencePathList plainListValueOf(Object obj)
        {
            return ((ThisMemberReferencePathList) obj).getMemberReferencePathSuperClass();
        }
    }

    public static ServiceOrderByFinder.ServiceOrderBySingleFinderForRelatedClasses<ThisMemberReferencePath, ServiceOrderBy, ThisMemberReferencePath> serviceOrderBy()
    {
        return finder.serviceOrderBy();
    }

    /**
     * Finder for serviceOrderBy; it has the same structure as the other two relationship
     * subclasses.
     */
    public static class ThisMemberReferencePathServiceOrderByFinderSubclass<ParentOwnerType> extends ServiceOrderByFinder.ServiceOrderBySingleFinderForRelatedClasses<ParentOwnerType, ServiceOrderBy, ThisMemberReferencePath>
    {
        public ThisMemberReferencePathServiceOrderByFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "serviceOrderBy";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ThisMemberReferencePathServiceOrderByFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector)_parentSelector);
        }

        @Override
        protected ServiceOrderBy plainValueOf(ThisMemberReferencePath obj)
        {
            return obj.getServiceOrderBy();
        }

        @Override
        protected ServiceOrderByList plainListValueOf(Object obj)
        {
            return ((ThisMemberReferencePathList) obj).getServiceOrderBies();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(ThisMemberReferencePath thisMemberReferencePath)
    {
        return finder.eq(thisMemberReferencePath);
    }

    /**
     * Builds an All operation over id, which matches every ThisMemberReferencePath.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    public static ThisMemberReferencePathSingleFinder<ThisMemberReferencePath, Object, ThisMemberReferencePath> getFinderInstance()
    {
        return finder;
    }

    /**
     * Returns a new one-element array on each call, so callers may change it without affecting
     * later calls.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{id()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{id(), id()};
    }

    /**
     * Returns null because this type declares no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * The three flag and cache steps run before the new portal is built. The portal is
     * transactional or read-only depending on config. In this method, objectFactory also serves as
     * the persister, so it must implement MithraObjectPersister or the cast fails.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        // The full-cache and off-heap flags are copied from this cache, so isFullCache and
        // isOffHeap report the cache of the most recent initialization.
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        // Registers the finders of the three related types as parents of this portal.
        portal.setParentFinders(new RelatedFinder[]{AssociationEndOrderByFinder.getFinderInstance(), MemberReferencePathFinder.getFinderInstance(), ServiceOrderByFinder.getFinderInstance()});
        // The config finishes setting up the new portal before it replaces the old one, so readers
        // of the volatile field only ever see a configured portal.
        config.initializePortal(portal);
        // The previous portal, initially the UninitializedPortal, is destroyed before the field is
        // overwritten.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Identical to initializePortal except that persistence goes through a
     * RemoteMithraObjectPersister built from the config's remote service.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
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
        portal.setParentFinders(new RelatedFinder[]{AssociationEndOrderByFinder.getFinderInstance(), MemberReferencePathFinder.getFinderInstance(), ServiceOrderByFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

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

    public static Function getAttributeOrRelationshipSelector(String name)
    {
        return finder.getAttributeOrRelationshipSelector(name);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    /**
     * No double or BigDecimal attributes are declared, so this method and the next return new
     * empty arrays.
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
     * Destroys the current portal and restores the uninitialized state and cleared flags that the
     * class has before any initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Applies the participation mode to the portal currently in objectPortal, so the init method
     * needs to have installed the real portal first; the next method works the same way.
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
     * Goes through getInitializedPortal, so the listener registers on the initialized portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
