/*
 * Provides the static query entry point for NamedProjection objects on top of the Mithra
 * object-relational library. Static methods build attributes, relationship navigators and
 * operations, and hand finished operations to a shared object portal that resolves them against
 * the cache or the underlying store. One mapper-less NamedProjectionSingleFinder instance backs
 * almost every static accessor and lazily creates the name and projectionId attributes and four
 * relationship finders. The portal starts as an UninitializedPortal, is replaced by
 * initializePortal or initializeClientPortal, and goes back to uninitialized in zResetPortal.
 * Joins to RootProjection use mappers taken from a lazily built two-entry pool linking
 * projectionId to RootProjection's id.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.attribute.AsOfAttribute;
import com.gs.fw.common.mithra.attribute.Attribute;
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
import java.util.List;

public class NamedProjectionFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/NamedProjection";
    /**
     * Dotted business class name given to each UninitializedPortal created here, both at class
     * load and in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.NamedProjection";

    /**
     * Volatile, so a portal swapped in by initializePortal, initializeClientPortal or zResetPortal
     * is visible to other threads that read the field without locking.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * Copied from the cache when a portal is initialized and reset to false by zResetPortal; false
     * until the first initialization.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;


    /**
     * Shared by every NamedProjectionRelatedFinder: the by-name lookups pass themselves to this
     * map, which resolves against the names registered in the static block below.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(NamedProjectionRelatedFinder.class);

    /**
     * The root finder, built with a null mapper; the static accessors delegate to it, so
     * attributes and relationships obtained statically start their path at NamedProjection itself.
     */
    private static final NamedProjectionSingleFinder<NamedProjection, Object, NamedProjection> finder = new NamedProjectionSingleFinder();

    /**
     * Registers two attribute names and four relationship names; these strings are what
     * getAttributeByName, getRelationshipFinderByName and getAttributeOrRelationshipSelector
     * resolve against.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("projectionId");
        finderMethodMap.addRelationshipName("rootProjection");
        finderMethodMap.addRelationshipName("packageableElementSuperClass");
        finderMethodMap.addRelationshipName("projectionProjectionReferences");
        finderMethodMap.addRelationshipName("services");
    }

    /**
     * Returns name and projectionId, in that order, as built by the root finder; the array is new
     * on each call but its attributes are cached.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * Returns the root finder's cached, unmodifiable list of the four relationship finders.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Always an empty list, since the related finder builds its dependent list with no entries.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    /**
     * Zero-length array, so zGetConstantStringSet with any index throws
     * ArrayIndexOutOfBoundsException; the int and short set arrays below behave the same way.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];

    public static ConstantStringSet zGetConstantStringSet(int i)
    {
        return constantStringSets[i];
    }

    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];

    public static ConstantIntSet zGetConstantIntSet(int i)
    {
        return constantIntSets[i];
    }

    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

    public static ConstantShortSet zGetConstantShortSet(int i)
    {
        return constantShortSets[i];
    }

    /**
     * Null until getConstantJoinPool first runs; afterwards the same two Mapper objects are handed
     * out for every request.
     */
    private static Mapper[] constantJoinPool;

    public static Mapper zGetConstantJoin(int i)
    {
        return getConstantJoinPool()[i];
    }

    /**
     * Entry 0 maps NamedProjection.projectionId to RootProjection.id and entry 1 maps the other
     * way; the zConstruct methods below rename and reuse these exact instances.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] vector = new Mapper[2];
            vector[0] = NamedProjectionFinder.projectionId().constructEqualityMapper(RootProjectionFinder.id());
            vector[1] = RootProjectionFinder.id().constructEqualityMapper(NamedProjectionFinder.projectionId());
            constantJoinPool = vector;
        }
        return constantJoinPool;
    }

    /**
     * Returns null: no source attribute is defined for this class, matching getSourceAttribute in
     * the related finder.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static NamedProjection findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    /**
     * Same path as findOne but with bypassCache set to true, so the portal is asked to run the
     * operation without answering from the cache.
     */
    public static NamedProjection findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * Delegates to the root finder, which wraps the operation in a new NamedProjectionList; the
     * cast is valid because that is the only list type findMany builds.
     */
    public static NamedProjectionList findMany(Operation operation)
    {
        return (NamedProjectionList) finder.findMany(operation);
    }

    public static NamedProjectionList findManyBypassCache(Operation operation)
    {
        return (NamedProjectionList) finder.findManyBypassCache(operation);
    }

    /**
     * The cast converts the finder-API Operation to the Mithra Operation the portal accepts;
     * FinderUtils.findOne then reduces the portal's result list to a single object.
     */
    private static NamedProjection findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (NamedProjection) FinderUtils.findOne(result);
    }


    /**
     * Delegates to the root finder's cache-first lookup; see
     * NamedProjectionSingleFinder.findByPrimaryKey for how a cache miss falls back to a query.
     */
    public static NamedProjection findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }

    /**
     * Lets the portal match a pooled I3O3L3 key bean against cached NamedProjectionData by name
     * alone: equality compares the bean's O1 string with getName, and both hash methods hash only
     * that same string, keeping hashing consistent with equality.
     */
    private final static class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public PrimaryKeyRhs()
        {
        }

        /**
         * The source object and both as-of dates are ignored, consistent with getAsOfAttributes
         * returning null; the bean's O1 must be non-null, which findByPrimaryKey ensures by
         * probing only for a non-null name.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            NamedProjectionData _castedTargetData = (NamedProjectionData) _targetData;
            if(_bean.getO1AsString().equals(_castedTargetData.getName()))
            {
            return true;
			}
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
			return HashUtil.hash(_bean.getO1AsString());
        }
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
			return HashUtil.offHeapHash(_bean.getO1AsString());
        }
    }
    /**
     * One shared instance with no state, passed to getAsOneFromCacheForFind by every primary-key
     * lookup.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Used when a relationship resolves to one NamedProjection: the operation goes through
     * findAsCachedQuery instead of find, and the result list is reduced to one object with
     * FinderUtils.findOne.
     */
    public static NamedProjection zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (NamedProjection) FinderUtils.findOne(result);
    }

    /**
     * All query paths use this accessor to get the initialized portal; clearQueryCache,
     * reloadCache and the transaction-mode setters instead act on the objectPortal field as it
     * stands.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    /**
     * Base finder for NamedProjection, used both at the root, where the inherited mapper is null,
     * and when reached from another class, where the mapper holds the path taken so far. With a
     * mapper, attribute accessors return mapped attributes and relationship accessors chain
     * mappers. Each accessor builds its object on first call and caches it in a field.
     */
    public static class NamedProjectionRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<NamedProjection, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Both lists are null until their getters first run and are then kept as unmodifiable
         * lists.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;

        /**
         * Each attribute and relationship field is null until its accessor first runs on this
         * finder instance.
         */
        private StringAttribute<ParentOwnerType> name;
        private LongAttribute<ParentOwnerType> projectionId;
        private NamedProjectionRootProjectionFinderSubclass<ParentOwnerType> rootProjection;
        private NamedProjectionPackageableElementSuperClassFinderSubclass<ParentOwnerType> packageableElementSuperClass;
        private NamedProjectionProjectionProjectionReferencesFinderSubclass<ParentOwnerType> projectionProjectionReferences;
        private NamedProjectionServicesFinderSubclass<ParentOwnerType> services;

        public NamedProjectionRelatedFinder()
        {
            super();
        }

        public NamedProjectionRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returns the outer class name for this finder and for every subclass.
         */
        public String getFinderClassName()
        {
            return NamedProjectionFinder.class.getName();
        }

        /**
         * The by-name lookups pass this instance to the shared map, so a finder reached through a
         * relationship resolves names along its own mapper path.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String name)
        {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(name, this);
        }

        /**
         * Same content and order as allPersistentAttributes, but built from this instance, so a
         * mapped finder returns its mapped attributes.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] result = new Attribute[2];
            result[0] = this.name();
            result[1] = this.projectionId();
            return result;
        }

        /**
         * Built on first call from the four relationship accessors, which cache their own results,
         * and wrapped unmodifiable so callers cannot alter the shared list.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                List<RelatedFinder> result = new ArrayList<RelatedFinder>(4);
                result.add(this.rootProjection());
                result.add(this.packageableElementSuperClass());
                result.add(this.projectionProjectionReferences());
                result.add(this.services());
                relationshipFinders = java.util.Collections.unmodifiableList(result);
            }
            return relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<RelatedFinder> result = new ArrayList<RelatedFinder>(0);
                dependentRelationshipFinders = java.util.Collections.unmodifiableList(result);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Runs the operation through the outer static findOne with the cache enabled;
         * findOneBypassCache below differs only in passing true.
         */
        @Override
        public NamedProjection findOne(Operation operation)
        {
            return NamedProjectionFinder.findOne(operation, false);
        }

        @Override
        public NamedProjection findOneBypassCache(Operation operation)
        {
            return NamedProjectionFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new list; findManyBypassCache reuses this and then flags that
         * list to skip the cache.
         */
        @Override
        public MithraList<? extends NamedProjection> findMany(Operation operation)
        {
            return new NamedProjectionList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends NamedProjection> findManyBypassCache(Operation operation)
        {
            NamedProjectionList result = (NamedProjectionList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends NamedProjection> constructEmptyList()
        {
            return new NamedProjectionList();
        }

        public int getSerialVersionId()
        {
            return 1214447165;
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
         * Without a mapper this builds the single-column attribute for the quoted NAME column.
         * With a mapper it wraps the root finder's name attribute in a MappedStringAttribute. That
         * call reaches the root finder, whose null mapper takes the first branch, so the recursion
         * stops after one level.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            if (name == null)
            {
                StringAttribute res = (this.mapper == null) ? SingleColumnStringAttribute.generate("\"NAME\"", "",
                        "name", "klass.model.meta.domain.NamedProjection", "klass/model/meta/domain/NamedProjection",
                        false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                    new MappedStringAttribute(
                    NamedProjectionFinder.name(),
                    this.mapper, zGetValueSelector());
                // Both variants are tagged as owned by the packageableElementSuperClass
                // relationship, with PackageableElement.namedProjectionSubClass as the reverse
                // side.
                res.zSetOwningRelationship("packageableElementSuperClass");
                res.zSetOwningReverseRelationship("klass.model.meta.domain",
                        "PackageableElement", "namedProjectionSubClass");
                name = res;
            }
            return name;
        }

        /**
         * Same construction as name, for the quoted PROJECTION_ID column; the mapped variant wraps
         * the root finder's projectionId attribute.
         */
        public LongAttribute<ParentOwnerType> projectionId()
        {
            if (projectionId == null)
            {
                LongAttribute res = (this.mapper == null) ? SingleColumnLongAttribute.generate("\"PROJECTION_ID\"", "",
                        "projectionId", "klass.model.meta.domain.NamedProjection",
                        "klass/model/meta/domain/NamedProjection", false, false, this, null, true, false, false, -1, -1,
                        -1, false, false) :
                    new MappedLongAttribute(
                    NamedProjectionFinder.projectionId(),
                    this.mapper, zGetValueSelector());
                // projectionId is tagged as owned by rootProjection, with
                // RootProjection.namedProjection as the reverse side, matching the join that pool
                // entry 0 builds on this attribute.
                res.zSetOwningRelationship("rootProjection");
                res.zSetOwningReverseRelationship("klass.model.meta.domain",
                        "RootProjection", "namedProjection");
                projectionId = res;
            }
            return projectionId;
        }

        /**
         * Starts from the pool entry 0 mapper, from projectionId to RootProjection.id, extended by
         * this finder's own path. At the root no LinkedMapper is made, so setToMany acts on the
         * shared pooled mapper itself.
         */
        public RootProjectionFinder.RootProjectionSingleFinderForRelatedClasses<ParentOwnerType, RootProjection, NamedProjection> rootProjection()
        {

            NamedProjectionRootProjectionFinderSubclass<ParentOwnerType> result = this.rootProjection;
            if (result == null)
            {
                Mapper mapper = this.combineWithMapperIfExists(NamedProjectionFinder.zGetNamedProjectionRootProjectionReverseMapper());
                mapper.setToMany(false);
                result = new NamedProjectionRootProjectionFinderSubclass(mapper, this.zGetValueSelector());
                this.rootProjection = result;
            }
            return result;
        }


        /**
         * To-one navigation into the PackageableElement superclass row, using the mapper supplied
         * by PackageableElementFinder and extending this finder's path when one exists.
         */
        public PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, NamedProjection> packageableElementSuperClass()
        {

            NamedProjectionPackageableElementSuperClassFinderSubclass<ParentOwnerType> result = this.packageableElementSuperClass;
            if (result == null)
            {
                Mapper mapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementNamedProjectionSubClassMapper());
                mapper.setToMany(false);
                result = new NamedProjectionPackageableElementSuperClassFinderSubclass(mapper, this.zGetValueSelector());
                this.packageableElementSuperClass = result;
            }
            return result;
        }


        /**
         * To-many navigation: the mapper comes from ProjectionProjectionReferenceFinder and is
         * marked with setToMany(true) before the collection subclass is built around it.
         */
        public ProjectionProjectionReferenceFinder.ProjectionProjectionReferenceCollectionFinderForRelatedClasses<ParentOwnerType, ProjectionProjectionReferenceList, NamedProjection> projectionProjectionReferences()
        {

            NamedProjectionProjectionProjectionReferencesFinderSubclass<ParentOwnerType> result = this.projectionProjectionReferences;
            if (result == null)
            {
                Mapper mapper = this.combineWithMapperIfExists(ProjectionProjectionReferenceFinder.zGetProjectionProjectionReferenceProjectionMapper());
                mapper.setToMany(true);
                result = new NamedProjectionProjectionProjectionReferencesFinderSubclass(mapper, this.zGetValueSelector());
                this.projectionProjectionReferences = result;
            }
            return result;
        }


        /**
         * To-many navigation to services, built the same way as projectionProjectionReferences but
         * with the mapper from ServiceFinder.
         */
        public ServiceFinder.ServiceCollectionFinderForRelatedClasses<ParentOwnerType, ServiceList, NamedProjection> services()
        {

            NamedProjectionServicesFinderSubclass<ParentOwnerType> result = this.services;
            if (result == null)
            {
                Mapper mapper = this.combineWithMapperIfExists(ServiceFinder.zGetServiceProjectionMapper());
                mapper.setToMany(true);
                result = new NamedProjectionServicesFinderSubclass(mapper, this.zGetValueSelector());
                this.services = result;
            }
            return result;
        }


        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Example: on the root finder, where the mapper is null, newMapper is returned unchanged.
         * On a finder reached through another class with mapper M, the result is LinkedMapper(M,
         * newMapper), so navigation continues from the existing path instead of restarting at
         * NamedProjection.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                newMapper = new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }

        /**
         * Delegates to the outer class, so the primary key is the name attribute alone, whatever
         * mapper this finder has.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return NamedProjectionFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder instance, mapped or not, shares the outer class's single portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return NamedProjectionFinder.getMithraObjectPortal();
        }

    }

    /**
     * Fixes the list type to NamedProjectionList for finders that another class reaches through a
     * to-many relationship; it only forwards the mapper.
     */
    public static class NamedProjectionCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends NamedProjectionRelatedFinder<ParentOwnerType, ReturnType, NamedProjectionList, OwnerType>
    {
        public NamedProjectionCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Abstract base for collection navigation from related classes: it adds
     * DeepRelationshipAttribute and returns itself as value selector, so attributes and
     * relationships built beneath it read values through this relationship.
     */
    public abstract static class NamedProjectionCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends NamedProjectionCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public NamedProjectionCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
        protected NormalAndListValueSelector zGetValueSelector() { return this; }

    }

    /**
     * To-one finder that adds primary-key lookup and object equality; the outer class's root
     * finder is an instance of it.
     */
    public static class NamedProjectionSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends NamedProjectionRelatedFinder<ParentOwnerType, ReturnType, NamedProjectionList, OwnerType> implements ToOneFinder
    {
        public NamedProjectionSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * The mapper-less constructor used for the root finder; super(null) makes every accessor
         * take its unmapped branch.
         */
        public NamedProjectionSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an equality on name, the sole primary-key attribute; other must be non-null,
         * because getName is called on it directly.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(NamedProjection other)
        {
            return this.name().eq(other.getName());
        }

        
        /**
         * A non-null name is first probed in the cache with a pooled key bean and forPrimaryKey. A
         * NulledRelation result yields null without a query. A NamedProjection is returned
         * directly. A null result, including the case where name itself is null and no probe
         * happens, builds name().eq(name) and runs findOne.
         */
        public NamedProjection findByPrimaryKey(String name)
        {
            
            NamedProjection _result = null;
    com.gs.fw.common.mithra.finder.Operation _op = null;
    
            Object _related = null;
            if (name != null)
            {
                // The bean comes from a shared pool and goes back with release once the cache
                // probe returns; it is used only for that probe.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null,null);
                _bean.release();
            }
			// Cast only when the probe result is not a NulledRelation; a null probe result casts
			// to null and is then replaced by the query below.
			if (!(_related instanceof NulledRelation))
                _result = (NamedProjection)_related;
            if (_related==null)
                _op = this.name().eq(name);
			
			if (_op != null)
                _result = this.findOne(_op);
			
			return _result;
        }
		
	}

    /**
     * To-one counterpart of the collection base above: it adds DeepRelationshipAttribute and
     * returns itself as value selector for attributes built beneath it.
     */
    public abstract static class NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends NamedProjectionSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public NamedProjectionSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
        protected NormalAndListValueSelector zGetValueSelector() { return this; }

    }


    /**
     * Lazily filled caches for the three rootProjection mappers; each getter constructs its mapper
     * once and keeps it.
     */
    private static Mapper rootProjectionReverseMapper = null;
    private static Mapper rootProjectionMapper = null;
    private static Mapper rootProjectionPureReverseMapper = null;

    public static Mapper zGetNamedProjectionRootProjectionReverseMapper()
    {
        if (rootProjectionReverseMapper == null)
        {
            rootProjectionReverseMapper = zConstructNamedProjectionRootProjectionReverseMapper();
        }
        return rootProjectionReverseMapper;
    }

    public static Mapper zGetNamedProjectionRootProjectionMapper()
    {
        if (rootProjectionMapper == null)
        {
            rootProjectionMapper = zConstructNamedProjectionRootProjectionMapper();
        }
        return rootProjectionMapper;
    }

    public static Mapper zGetNamedProjectionRootProjectionPureReverseMapper()
    {
        if (rootProjectionPureReverseMapper == null)
        {
            rootProjectionPureReverseMapper = zConstructNamedProjectionRootProjectionPureReverseMapper();
        }
        return rootProjectionPureReverseMapper;
    }


    /**
     * Pure reverse and reverse both name pool entry 0 and return it, so once both getters have run
     * they hold the same Mapper instance.
     */
    static private Mapper zConstructNamedProjectionRootProjectionPureReverseMapper()
    {
        Mapper rootProjectionMapper = zGetConstantJoin(0);
        rootProjectionMapper.setName("rootProjection");
        return rootProjectionMapper;
    }

    static private Mapper zConstructNamedProjectionRootProjectionReverseMapper()
    {
        Mapper rootProjectionMapper = zGetConstantJoin(0);
        rootProjectionMapper.setName("rootProjection");
        return rootProjectionMapper;
    }

    /**
     * Uses pool entry 1, from RootProjection.id back to projectionId, and names it after
     * RootProjection's namedProjection relationship.
     */
    static private Mapper zConstructNamedProjectionRootProjectionMapper()
    {
        Mapper rootProjectionMapper = zGetConstantJoin(1);
        rootProjectionMapper.setName("namedProjection");
        return rootProjectionMapper;
    }

    /**
     * Static accessors delegate to the root finder, so the returned attributes and relationships
     * are unmapped and start at NamedProjection.
     */
    public static StringAttribute<NamedProjection> name()
    {
        return finder.name();
    }

    public static LongAttribute<NamedProjection> projectionId()
    {
        return finder.projectionId();
    }

    public static RootProjectionFinder.RootProjectionSingleFinderForRelatedClasses<NamedProjection, RootProjection, NamedProjection> rootProjection()
    {
        return finder.rootProjection();
    }


    /**
     * To-one navigator from NamedProjection to RootProjection, created by rootProjection() around
     * the chained mapper. The constructor stores the parent selector, which must be an
     * AbstractRelatedFinder or the cast fails, and sets no ordering. copy rebuilds an equivalent
     * navigator from the same mapper and parent.
     */
    public static class NamedProjectionRootProjectionFinderSubclass<ParentOwnerType> extends RootProjectionFinder.RootProjectionSingleFinderForRelatedClasses<ParentOwnerType, RootProjection, NamedProjection>
    {
        public NamedProjectionRootProjectionFinderSubclass(Mapper rootProjectionMapper, NormalAndListValueSelector parentSelector)
        {
            super(rootProjectionMapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "rootProjection";
        }

        public DeepRelationshipAttribute copy()
        {
            return new NamedProjectionRootProjectionFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) _parentSelector);
        }

        /**
         * Reads the related RootProjection from a single object; the list form below reads it for
         * a whole NamedProjectionList in one call.
         */
        @Override
        protected RootProjection plainValueOf(NamedProjection _obj)
        {
            return _obj.getRootProjection();
        }

        @Override
        protected RootProjectionList plainListValueOf(final Object _obj)
        {
            return ((NamedProjectionList) _obj).getRootProjections();
        }

    }



    public static PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<NamedProjection, PackageableElement, NamedProjection> packageableElementSuperClass()
    {
        return finder.packageableElementSuperClass();
    }


    /**
     * To-one navigator from NamedProjection to its PackageableElement superclass, set up the same
     * way as the rootProjection navigator, with the parent selector cast to AbstractRelatedFinder.
     */
    public static class NamedProjectionPackageableElementSuperClassFinderSubclass<ParentOwnerType> extends PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, NamedProjection>
    {
        public NamedProjectionPackageableElementSuperClassFinderSubclass(Mapper packageableElementMapper, NormalAndListValueSelector parentSelector)
        {
            super(packageableElementMapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "packageableElementSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new NamedProjectionPackageableElementSuperClassFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) _parentSelector);
        }

        @Override
        protected PackageableElement plainValueOf(NamedProjection _obj)
        {
            return _obj.getPackageableElementSuperClass();
        }

        /**
         * The argument must be a NamedProjectionList; the superclass values for every element come
         * back as one PackageableElementList.
         */
        @Override
        protected PackageableElementList plainListValueOf(final Object _obj)
        {
            return ((NamedProjectionList) _obj).getPackageableElementSuperClass();
        }

    }



    public static ProjectionProjectionReferenceFinder.ProjectionProjectionReferenceCollectionFinderForRelatedClasses<NamedProjection, ProjectionProjectionReferenceList, NamedProjection> projectionProjectionReferences()
    {
        return finder.projectionProjectionReferences();
    }


    /**
     * To-many navigator to ProjectionProjectionReference, built by
     * projectionProjectionReferences(). Its single-object and list value readers both return a
     * ProjectionProjectionReferenceList.
     */
    public static class NamedProjectionProjectionProjectionReferencesFinderSubclass<ParentOwnerType> extends ProjectionProjectionReferenceFinder.ProjectionProjectionReferenceCollectionFinderForRelatedClasses<ParentOwnerType, ProjectionProjectionReferenceList, NamedProjection>
    {
        public NamedProjectionProjectionProjectionReferencesFinderSubclass(Mapper projectionProjectionReferenceListMapper, NormalAndListValueSelector parentSelector)
        {
            super(projectionProjectionReferenceListMapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 20;
            _name = "projectionProjectionReferences";
        }

        public DeepRelationshipAttribute copy()
        {
            return new NamedProjectionProjectionProjectionReferencesFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) _parentSelector);
        }

        @Override
        protected ProjectionProjectionReferenceList plainValueOf(NamedProjection _obj)
        {
            return _obj.getProjectionProjectionReferences();
        }

        /**
         * For a NamedProjectionList argument, the references of all its elements are gathered into
         * one list instead of per object.
         */
        @Override
        protected ProjectionProjectionReferenceList plainListValueOf(final Object _obj)
        {
            return ((NamedProjectionList) _obj).getProjectionProjectionReferences();
        }

    }



    public static ServiceFinder.ServiceCollectionFinderForRelatedClasses<NamedProjection, ServiceList, NamedProjection> services()
    {
        return finder.services();
    }


    /**
     * To-many navigator to Service, built by services() from ServiceFinder's mapper; copy keeps
     * the same mapper and parent selector.
     */
    public static class NamedProjectionServicesFinderSubclass<ParentOwnerType> extends ServiceFinder.ServiceCollectionFinderForRelatedClasses<ParentOwnerType, ServiceList, NamedProjection>
    {
        public NamedProjectionServicesFinderSubclass(Mapper serviceListMapper, NormalAndListValueSelector parentSelector)
        {
            super(serviceListMapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 20;
            _name = "services";
        }

        public DeepRelationshipAttribute copy()
        {
            return new NamedProjectionServicesFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) _parentSelector);
        }

        @Override
        protected ServiceList plainValueOf(NamedProjection _obj)
        {
            return _obj.getServices();
        }

        /**
         * The argument must be a NamedProjectionList; the services of all its elements come back
         * as one ServiceList.
         */
        @Override
        protected ServiceList plainListValueOf(final Object _obj)
        {
            return ((NamedProjectionList) _obj).getServices();
        }

    }




    /**
     * Equality on the primary key only, so two objects with the same name produce the same
     * operation.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(NamedProjection other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an All operation anchored on the name attribute, matching every NamedProjection.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(name());
    }

    public static NamedProjectionSingleFinder<NamedProjection, Object, NamedProjection> getFinderInstance()
    {
        return finder;
    }

    /**
     * A new array on each call holding only the name attribute, the single-column primary key used
     * by findByPrimaryKey.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{name(), name()};
    }

    /**
     * Returns null because NamedProjection has no as-of (temporal) attributes; PrimaryKeyRhs
     * ignores its date arguments for the same reason.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds a cache index on projectionId, the column joined to RootProjection.id by both pool
     * mappers.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{projectionId()});
    }

    /**
     * Indices go into the cache before any portal uses it, and the cache flags are copied. Then a
     * transactional or read-only portal is built, depending on whether the config takes part in
     * transactions. objectFactory must also implement MithraObjectPersister, or the cast fails.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory,  Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal tempObjectPortal;
        if (config.isParticipatingInTx())
        {
            tempObjectPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(),null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        else
        {
            tempObjectPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(),null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        // Registers PackageableElementFinder as the parent finder, matching the
        // packageableElementSuperClass relationship that the name attribute is tagged with.
        tempObjectPortal.setParentFinders(new RelatedFinder[]{ PackageableElementFinder.getFinderInstance() });
        config.initializePortal(tempObjectPortal);
        // The new portal is fully configured before it is published to the volatile field, so
        // readers after this point see the complete portal.
        objectPortal.destroy();
        objectPortal = tempObjectPortal;
    }

    /**
     * Same sequence as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister for the config's remote service, so objectFactory need not be a
     * persister here.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal tempObjectPortal;
        if (config.isParticipatingInTx())
        {
            tempObjectPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(),
                    config.getRelationshipCacheSize(), config.getMinQueriesToKeep(),null, null, null, 0,
                    new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            tempObjectPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(),
                    config.getRelationshipCacheSize(), config.getMinQueriesToKeep(),null, null, null, 0,
                    new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        tempObjectPortal.setParentFinders(new RelatedFinder[]{ PackageableElementFinder.getFinderInstance() });
        config.initializePortal(tempObjectPortal);
        objectPortal.destroy();
        objectPortal = tempObjectPortal;
    }

    /**
     * Both flags reflect the cache given at the last initialization and read false after
     * zResetPortal.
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

    public static RelatedFinder getRelatedFinderByName(String name)
    {
        return finder.getRelationshipFinderByName(name);
    }

    /**
     * Returns a new empty array on each call, as NamedProjection has no double attributes; the
     * BigDecimal version below does the same.
     */
    public static com.gs.fw.common.mithra.attribute.DoubleAttribute[] zGetDoubleAttributes()
    {
        com.gs.fw.common.mithra.attribute.DoubleAttribute[] doubleAttributes = new com.gs.fw.common.mithra.attribute.DoubleAttribute[0];

        return doubleAttributes;
    }

    public static com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] doubleAttributes = new com.gs.fw.common.mithra.attribute.BigDecimalAttribute[0];

        return doubleAttributes;
    }

    /**
     * Destroys the current portal and installs a fresh UninitializedPortal, also clearing both
     * cache flags, so later queries go through the uninitialized portal until the next
     * initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Sets the participation mode for this class's current portal within the given transaction
     * only; like reloadCache, it reads the field directly instead of calling
     * getMithraObjectPortal.
     */
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal,
                FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal,
                ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    /**
     * Registers the listener with the initialized portal, going through getMithraObjectPortal like
     * the query paths do.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
