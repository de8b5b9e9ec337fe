/*
 * Provides the static query entry point for ProjectionDataTypeProperty objects: callers build
 * operations from the attribute and relationship accessors, then findOne, findMany or
 * findByPrimaryKey run them through one shared object portal. The portal starts as an
 * uninitialized placeholder and is replaced by initializePortal or initializeClientPortal. Both of
 * these also record the cache's full-cache and off-heap flags and register an index on the
 * classifier-name and property-name pair. zResetPortal puts a placeholder back. A root finder
 * instance with no mapper owns the column-backed attributes, while finders reached through a
 * relationship wrap those attributes in mapped ones built from a chained mapper. Two to-one
 * relationships are exposed: dataTypeProperty, joined on classifier name plus property name, and
 * projectionElementSuperClass, whose owning attribute is id.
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
 * Holds only static state, and many of its static methods simply forward to the single root finder
 * instance. The instance and the static API therefore share one portal and one set of lazily built
 * attributes.
 */
public class ProjectionDataTypePropertyFinder
{
    /**
     * The business class name in slash form and in dot form. The dot form labels each placeholder
     * portal, and both forms are passed to every column attribute the root finder builds.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ProjectionDataTypeProperty";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ProjectionDataTypeProperty";
    /**
     * Filled by the static block below and shared by every related-finder instance; the by-name
     * lookups pass their own instance into it.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyRelatedFinder.class);
    /**
     * Copied from the cache when a portal is set up and set back to false by zResetPortal. Until a
     * portal is initialized, both read false.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    /**
     * Replaced as a whole object only after the new portal is fully configured. Because the field
     * is volatile, readers see either the old portal or the configured new one.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Built with a null mapper, so its attributes map straight to table columns instead of being
     * reached through a relationship.
     */
    private static final ProjectionDataTypePropertyFinder.ProjectionDataTypePropertySingleFinder<ProjectionDataTypeProperty, Object, ProjectionDataTypeProperty> finder = new ProjectionDataTypePropertyFinder.ProjectionDataTypePropertySingleFinder();
    /**
     * All three constant-set arrays have length zero, so any index passed to the zGetConstant*Set
     * accessors throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until getConstantJoinPool first runs; after that it holds the four equality
     * mappers that the relationship mappers are assembled from.
     */
    private static Mapper[] constantJoinPool;
    /**
     * Supplies the hash and equality used by findByPrimaryKey when it looks an id up in the cache.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new ProjectionDataTypePropertyFinder.PrimaryKeyRhs();
    /**
     * These three mapper fields are each built on first request by their zGet accessor and then
     * reused.
     */
    private static Mapper dataTypePropertyReverseMapper = null;
    private static Mapper dataTypePropertyMapper = null;
    private static Mapper dataTypePropertyPureReverseMapper = null;

    /**
     * Registers the three attribute names and two relationship names that finderMethodMap can
     * resolve in the by-name lookups.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("propertyClassifierName");
        finderMethodMap.addNormalAttributeName("propertyName");
        finderMethodMap.addRelationshipName("dataTypeProperty");
        finderMethodMap.addRelationshipName("projectionElementSuperClass");
    }

    public ProjectionDataTypePropertyFinder()
    {
    }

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
     * Reads from the lazily built pool, so the first call creates all four mappers at once.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Builds the pool once: index 0 maps propertyClassifierName to DataTypeProperty.classifierName
     * and index 1 is the reverse. Index 2 maps propertyName to DataTypeProperty.name and index 3
     * is its reverse. The reverse mappers use 0 and 2; the forward mapper uses 1 and 3.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if(constantJoinPool == null)
        {
            Mapper[] result = new Mapper[]{propertyClassifierName().constructEqualityMapper(DataTypePropertyFinder.classifierName()), DataTypePropertyFinder.classifierName().constructEqualityMapper(propertyClassifierName()), propertyName().constructEqualityMapper(DataTypePropertyFinder.name()), DataTypePropertyFinder.name().constructEqualityMapper(propertyName())};
            // The array is assigned only after all four entries exist, so a non-null field never
            // holds a partly filled pool.
            constantJoinPool = result;
        }

        return constantJoinPool;
    }

    /**
     * This type has no source attribute, which matches getSourceAttribute returning null in the
     * related finder.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Passes false for bypassCache, so the portal may answer from its cache; findOneBypassCache
     * passes true instead.
     */
    public static ProjectionDataTypeProperty findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ProjectionDataTypeProperty findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the root finder's findMany always constructs a
     * ProjectionDataTypePropertyList.
     */
    public static ProjectionDataTypePropertyList findMany(Operation operation)
    {
        return (ProjectionDataTypePropertyList)finder.findMany(operation);
    }

    /**
     * Returns the same kind of list as findMany, but with its bypass-cache flag set before it is
     * handed back.
     */
    public static ProjectionDataTypePropertyList findManyBypassCache(Operation operation)
    {
        return (ProjectionDataTypePropertyList)finder.findManyBypassCache(operation);
    }

    /**
     * The portal returns a list of matches, and FinderUtils.findOne reduces it to the single
     * result. The cast to the Mithra Operation type fails with ClassCastException if the caller
     * passes some other implementation of the interface.
     */
    private static ProjectionDataTypeProperty findOne(Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation)operation, bypassCache);
        return (ProjectionDataTypeProperty)FinderUtils.findOne(found);
    }

    /**
     * Tries the cache first and falls back to an id query only on a cache miss; see the single
     * finder's method.
     */
    public static ProjectionDataTypeProperty findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    public static LongAttribute<ProjectionDataTypeProperty> id()
    {
        return finder.id();
    }

    public static StringAttribute<ProjectionDataTypeProperty> propertyClassifierName()
    {
        return finder.propertyClassifierName();
    }

    public static StringAttribute<ProjectionDataTypeProperty> propertyName()
    {
        return finder.propertyName();
    }

    public static DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ProjectionDataTypeProperty, DataTypeProperty, ProjectionDataTypeProperty> dataTypeProperty()
    {
        return finder.dataTypeProperty();
    }

    public static ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ProjectionDataTypeProperty, ProjectionElement, ProjectionDataTypeProperty> projectionElementSuperClass()
    {
        return finder.projectionElementSuperClass();
    }

    /**
     * Matches on id alone, so other must not be null; its remaining fields play no part.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(ProjectionDataTypeProperty other)
    {
        return finder.eq(other);
    }

    /**
     * An All operation over the id attribute places no condition on the rows, so it matches every
     * one.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    public static ProjectionDataTypePropertyFinder.ProjectionDataTypePropertySingleFinder<ProjectionDataTypeProperty, Object, ProjectionDataTypeProperty> getFinderInstance()
    {
        return finder;
    }

    /**
     * The primary key is the single id column, and a fresh array is built on each call.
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
     * Returns null rather than an empty array, so callers must check for null before iterating.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Indexes the cache on the pair that joins to DataTypeProperty, so lookups by classifier name
     * plus property name can be served from the cache; "0 Index" is only the label handed to the
     * cache.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", (Extractor[])(new Attribute[]{propertyClassifierName(), propertyName()}));
    }

    /**
     * The steps run in a fixed order: index the cache, record the cache flags, build the portal,
     * set its parent finders, let the config initialize it, then destroy the old portal and
     * publish the new one.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        Object o;
        // A configuration that takes part in transactions gets a transactional portal; any other
        // configuration gets a read-only portal.
        if(config.isParticipatingInTx())
        {
            // The object factory is cast to MithraObjectPersister, so the factory handed in must
            // also implement that interface or this throws ClassCastException.
            o = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        else
        {
            o = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }

        ((MithraObjectPortal)o).setParentFinders(new RelatedFinder[]{DataTypePropertyFinder.getFinderInstance(), ProjectionElementFinder.getFinderInstance()});
        // The config initializes the new portal before it is published, so no caller of
        // getMithraObjectPortal receives it unconfigured.
        config.initializePortal((MithraObjectPortal)o);
        // Destroys the portal being replaced, the placeholder on first setup, before the field
        // points to the new one.
        objectPortal.destroy();
        objectPortal = (MithraObjectPortal)o;
    }

    /**
     * Follows the same order as initializePortal, but persistence goes through a
     * RemoteMithraObjectPersister built on the config's remote service. Here the object factory
     * does not need to be a persister.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        Object o;
        if(config.isParticipatingInTx())
        {
            o = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            o = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }

        ((MithraObjectPortal)o).setParentFinders(new RelatedFinder[]{DataTypePropertyFinder.getFinderInstance(), ProjectionElementFinder.getFinderInstance()});
        config.initializePortal((MithraObjectPortal)o);
        objectPortal.destroy();
        objectPortal = (MithraObjectPortal)o;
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

    public static Function getAttributeOrRelationshipSelector(String attributeName)
    {
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    /**
     * This type has no double attributes, and a new empty array is returned on each call;
     * zGetBigDecimalAttributes behaves the same way.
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
     * Looks the operation up through the portal's cached-query path instead of find, then applies
     * the same single-result reduction as findOne.
     */
    public static ProjectionDataTypeProperty zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ProjectionDataTypeProperty)FinderUtils.findOne(found);
    }

    /**
     * Every find path goes through this method, which asks the current portal for its initialized
     * form. The transaction-mode, clearQueryCache and reloadCache methods below use the field
     * directly instead.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Destroys the current portal, installs a new placeholder, and sets both cache flags back to
     * false, leaving the class as it was before initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Sets how this class's portal takes part in the given transaction; the other mode setter
     * below does the same with a different mode.
     */
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

    /**
     * The source data is the pooled I3O3L3 bean whose L1 slot carries the id being looked up, and
     * the target is a cached ProjectionDataTypePropertyData. For example, a bean with L1 42 equals
     * data whose getId is 42. Both hash methods hash that same long, so hash and equality agree on
     * heap and off heap.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            // Both casts assume the caller passes the findByPrimaryKey bean as source and this
            // type's data as target; any other pair throws ClassCastException.
            I3O3L3 _bean = (I3O3L3)_srcData;
            ProjectionDataTypePropertyData _castedTargetData = (ProjectionDataTypePropertyData)_targetData;
            if(_bean.getL1AsLong() == _castedTargetData.getId())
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
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }
    }

    /**
     * A related finder whose return type is a List, used when a relationship leads to many of
     * these objects; it adds nothing beyond passing its mapper up.
     */
    public static class ProjectionDataTypePropertyCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyRelatedFinder<ParentOwnerType, ReturnType, ProjectionDataTypePropertyList, OwnerType>
    {
        public ProjectionDataTypePropertyCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * The deep-relationship form of the collection finder. It returns itself as its value
     * selector, so the mapped attributes it creates read values through this relationship step.
     */
    public abstract static class ProjectionDataTypePropertyCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ProjectionDataTypePropertyCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The to-one form of the related finder, which adds eq and findByPrimaryKey. The no-argument
     * constructor produces the root finder.
     */
    public static class ProjectionDataTypePropertySingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyRelatedFinder<ParentOwnerType, ReturnType, ProjectionDataTypePropertyList, OwnerType> implements ToOneFinder
    {
        public ProjectionDataTypePropertySingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Passing a null mapper makes the attribute accessors build column attributes instead of
         * mapped ones.
         */
        public ProjectionDataTypePropertySingleFinder()
        {
            super((Mapper)null);
        }

        public com.gs.fw.common.mithra.finder.Operation eq(ProjectionDataTypeProperty other)
        {
            return this.id().eq(other.getId());
        }

        /**
         * Puts the id into a pooled bean, asks the portal's cache for a match, and returns the
         * bean to the pool right away, since it is needed only as the lookup key. The cache lookup
         * can end in three ways: a cached object is returned as is; a NulledRelation leaves the
         * result null without a query; a null means a miss and triggers an id query.
         */
        public ProjectionDataTypeProperty findByPrimaryKey(long id)
        {
            ProjectionDataTypeProperty _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            // Passes the same bean as both source object and source data, with forPrimaryKey
            // supplying the hash and equality.
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ProjectionDataTypePropertyFinder.forPrimaryKey, null, null);
            _bean.release();
            if(!(_related instanceof NulledRelation))
            {
                _result = (ProjectionDataTypeProperty)_related;
            }

            // Only a true cache miss builds an operation. A NulledRelation is non-null, so it
            // skips the query and the method returns null.
            if(_related == null)
            {
                _op = this.id().eq(id);
            }

            if(_op != null)
            {
                _result = this.findOne(_op);
            }

            return _result;
        }
    }

    /**
     * The deep-relationship form of the single finder; like the collection variant, it returns
     * itself as the value selector.
     */
    public abstract static class ProjectionDataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ProjectionDataTypePropertyFinder.ProjectionDataTypePropertySingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ProjectionDataTypePropertySingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Base finder that builds and caches its attributes and relationship finders on first use, one
     * set per instance. Its mapper is null for the root finder, and otherwise describes the path
     * from an owning object to this type.
     */
    public static class ProjectionDataTypePropertyRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ProjectionDataTypeProperty, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * These two lists are built lazily, wrapped as unmodifiable, and reused for the life of
         * the instance.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Each of these fields stays null until its accessor is first called on this instance.
         */
        private LongAttribute<ParentOwnerType> id;
        private StringAttribute<ParentOwnerType> propertyClassifierName;
        private StringAttribute<ParentOwnerType> propertyName;
        private ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyDataTypePropertyFinderSubclass<ParentOwnerType> dataTypeProperty;
        private ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyProjectionElementSuperClassFinderSubclass<ParentOwnerType> projectionElementSuperClass;

        public ProjectionDataTypePropertyRelatedFinder()
        {
        }

        public ProjectionDataTypePropertyRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ProjectionDataTypePropertyFinder";
        }

        /**
         * Passes this instance to the shared map, so the lookup is resolved against this finder
         * and its mapper rather than the root finder; the two methods below do the same.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return ProjectionDataTypePropertyFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return ProjectionDataTypePropertyFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return ProjectionDataTypePropertyFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * Goes through this instance's accessors, so a mapped finder returns its mapped
         * attributes. A new three-element array is built on each call.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[]{this.id(), this.propertyClassifierName(), this.propertyName()};
            return attributes;
        }

        /**
         * Builds a two-element list on first call, one entry per relationship, and caches it as
         * unmodifiable.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if(this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList(2);
                relatedFinders.add(this.dataTypeProperty());
                relatedFinders.add(this.projectionElementSuperClass());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }

            return this.relationshipFinders;
        }

        /**
         * This type has no dependent relationships, so the cached list is empty and unmodifiable.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if(this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }

            return this.dependentRelationshipFinders;
        }

        /**
         * Runs the operation as given through the static path on the shared portal, whatever
         * mapper this instance carries.
         */
        public ProjectionDataTypeProperty findOne(Operation operation)
        {
            return ProjectionDataTypePropertyFinder.findOne(operation, false);
        }

        public ProjectionDataTypeProperty findOneBypassCache(Operation operation)
        {
            return ProjectionDataTypePropertyFinder.findOne(operation, true);
        }

        /**
         * Only constructs a list bound to the operation; no portal call happens in this method.
         */
        public MithraList<? extends ProjectionDataTypeProperty> findMany(Operation operation)
        {
            return new ProjectionDataTypePropertyList((com.gs.fw.common.mithra.finder.Operation)operation);
        }

        public MithraList<? extends ProjectionDataTypeProperty> findManyBypassCache(Operation operation)
        {
            ProjectionDataTypePropertyList result = (ProjectionDataTypePropertyList)this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        /**
         * Builds a list with no operation attached.
         */
        public MithraList<? extends ProjectionDataTypeProperty> constructEmptyList()
        {
            return new ProjectionDataTypePropertyList();
        }

        public int getSerialVersionId()
        {
            return -470252520;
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
         * Built once per instance. The root finder gets a column attribute on "ID". A mapped
         * finder gets a MappedLongAttribute that wraps the root id attribute through this finder's
         * mapper and value selector. In both cases the attribute is tagged as owned by
         * projectionElementSuperClass, with the reverse end on ProjectionElement.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            Object id = this.id;
            if(id == null)
            {
                if(this.mapper == null)
                {
                    id = SingleColumnLongAttribute.generate("\"ID\"", "", "id", ProjectionDataTypePropertyFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ProjectionDataTypePropertyFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    // The static id() call always returns the root column attribute, so a mapped
                    // attribute wraps the column attribute and never another mapped one.
                    id = new MappedLongAttribute(ProjectionDataTypePropertyFinder.id(), this.mapper, this.zGetValueSelector());
                }

                ((LongAttribute)id).zSetOwningRelationship("projectionElementSuperClass");
                ((LongAttribute)id).zSetOwningReverseRelationship("klass.model.meta.domain", "ProjectionElement", "projectionDataTypePropertySubClass");
                this.id = (LongAttribute)id;
            }

            return (LongAttribute)id;
        }

        /**
         * Follows the same pattern as id() on column PROPERTY_CLASSIFIER_NAME. It is tagged with
         * the dataTypeProperty relationship because it is one half of that join key.
         */
        public StringAttribute<ParentOwnerType> propertyClassifierName()
        {
            Object propertyClassifierName = this.propertyClassifierName;
            if(propertyClassifierName == null)
            {
                if(this.mapper == null)
                {
                    propertyClassifierName = SingleColumnStringAttribute.generate("\"PROPERTY_CLASSIFIER_NAME\"", "", "propertyClassifierName", ProjectionDataTypePropertyFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ProjectionDataTypePropertyFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    propertyClassifierName = new MappedStringAttribute(ProjectionDataTypePropertyFinder.propertyClassifierName(), this.mapper, this.zGetValueSelector());
                }

                ((StringAttribute)propertyClassifierName).zSetOwningRelationship("dataTypeProperty");
                ((StringAttribute)propertyClassifierName).zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "projectionDataTypeProperties");
                this.propertyClassifierName = (StringAttribute)propertyClassifierName;
            }

            return (StringAttribute)propertyClassifierName;
        }

        /**
         * Follows the same pattern on column PROPERTY_NAME, the other half of the dataTypeProperty
         * join key, with the same relationship tags.
         */
        public StringAttribute<ParentOwnerType> propertyName()
        {
            Object propertyName = this.propertyName;
            if(propertyName == null)
            {
                if(this.mapper == null)
                {
                    propertyName = SingleColumnStringAttribute.generate("\"PROPERTY_NAME\"", "", "propertyName", ProjectionDataTypePropertyFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ProjectionDataTypePropertyFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    propertyName = new MappedStringAttribute(ProjectionDataTypePropertyFinder.propertyName(), this.mapper, this.zGetValueSelector());
                }

                ((StringAttribute)propertyName).zSetOwningRelationship("dataTypeProperty");
                ((StringAttribute)propertyName).zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "projectionDataTypeProperties");
                this.propertyName = (StringAttribute)propertyName;
            }

            return (StringAttribute)propertyName;
        }

        /**
         * Built once per instance. The root finder uses the static reverse mapper as it is; a
         * mapped finder chains its own path in front of it. The result is marked to-one and
         * wrapped with this instance as parent selector.
         */
        public DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, ProjectionDataTypeProperty> dataTypeProperty()
        {
            ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyDataTypePropertyFinderSubclass<ParentOwnerType> result = this.dataTypeProperty;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ProjectionDataTypePropertyFinder.zGetProjectionDataTypePropertyDataTypePropertyReverseMapper());
                // With no mapper of its own, newMapper is the shared static reverse mapper, so the
                // to-one flag is set on that shared instance.
                newMapper.setToMany(false);
                result = new ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyDataTypePropertyFinderSubclass(newMapper, this.zGetValueSelector());
                this.dataTypeProperty = result;
            }

            return result;
        }

        /**
         * Built in the same way as dataTypeProperty, but from ProjectionElementFinder's mapper for
         * the projectionDataTypePropertySubClass side.
         */
        public ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ParentOwnerType, ProjectionElement, ProjectionDataTypeProperty> projectionElementSuperClass()
        {
            ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyProjectionElementSuperClassFinderSubclass<ParentOwnerType> result = this.projectionElementSuperClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ProjectionElementFinder.zGetProjectionElementProjectionDataTypePropertySubClassMapper());
                newMapper.setToMany(false);
                result = new ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyProjectionElementSuperClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.projectionElementSuperClass = result;
            }

            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * When this finder is itself reached through a relationship, the result is a LinkedMapper
         * that follows this finder's path first and the new hop second. The root finder returns
         * the new mapper unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            return this.mapper != null ? new LinkedMapper(this.mapper, newMapper) : newMapper;
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            return ProjectionDataTypePropertyFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every related finder shares the one static portal, whatever path it was reached by.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return ProjectionDataTypePropertyFinder.getMithraObjectPortal();
        }
    }

    /**
     * Checks for null and builds the mapper without locking; after the first call the same
     * instance is returned. The two accessors below follow the same pattern.
     */
    public static Mapper zGetProjectionDataTypePropertyDataTypePropertyReverseMapper()
    {
        if(dataTypePropertyReverseMapper == null)
        {
            dataTypePropertyReverseMapper = zConstructProjectionDataTypePropertyDataTypePropertyReverseMapper();
        }

        return dataTypePropertyReverseMapper;
    }

    public static Mapper zGetProjectionDataTypePropertyDataTypePropertyMapper()
    {
        if(dataTypePropertyMapper == null)
        {
            dataTypePropertyMapper = zConstructProjectionDataTypePropertyDataTypePropertyMapper();
        }

        return dataTypePropertyMapper;
    }

    public static Mapper zGetProjectionDataTypePropertyDataTypePropertyPureReverseMapper()
    {
        if(dataTypePropertyPureReverseMapper == null)
        {
            dataTypePropertyPureReverseMapper = zConstructProjectionDataTypePropertyDataTypePropertyPureReverseMapper();
        }

        return dataTypePropertyPureReverseMapper;
    }

    /**
     * Combines equality mappers 0 and 2, so both columns must match. For example, a row with
     * propertyClassifierName "A" and propertyName "b" relates only to a DataTypeProperty whose
     * classifierName is "A" and whose name is "b".
     */
    private static Mapper zConstructProjectionDataTypePropertyDataTypePropertyPureReverseMapper()
    {
        InternalList dataTypePropertyMapperMapperList = new InternalList(2);
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(0));
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(2));
        Mapper dataTypePropertyMapper = new MultiEqualityMapper(dataTypePropertyMapperMapperList);
        dataTypePropertyMapper.setName("dataTypeProperty");
        return dataTypePropertyMapper;
    }

    /**
     * Built the same way as the pure reverse mapper but cached in its own field, so the two are
     * distinct objects and the to-one flag set by dataTypeProperty touches only this one.
     */
    private static Mapper zConstructProjectionDataTypePropertyDataTypePropertyReverseMapper()
    {
        InternalList dataTypePropertyMapperMapperList = new InternalList(2);
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(0));
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(2));
        Mapper dataTypePropertyMapper = new MultiEqualityMapper(dataTypePropertyMapperMapperList);
        dataTypePropertyMapper.setName("dataTypeProperty");
        return dataTypePropertyMapper;
    }

    /**
     * Uses the reverse-direction equalities 1 and 3, leading from a DataTypeProperty to its
     * ProjectionDataTypeProperty rows, and is named after that side's to-many relationship.
     */
    private static Mapper zConstructProjectionDataTypePropertyDataTypePropertyMapper()
    {
        InternalList dataTypePropertyMapperMapperList = new InternalList(2);
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(1));
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(3));
        Mapper dataTypePropertyMapper = new MultiEqualityMapper(dataTypePropertyMapperMapperList);
        dataTypePropertyMapper.setName("projectionDataTypeProperties");
        return dataTypePropertyMapper;
    }

    /**
     * One navigation step from a ProjectionDataTypeProperty to its DataTypeProperty. It carries
     * the parent selector it was reached from and the extractor pairing used to match the two
     * sides.
     */
    public static class ProjectionDataTypePropertyDataTypePropertyFinderSubclass<ParentOwnerType> extends DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, ProjectionDataTypeProperty>
    {
        public ProjectionDataTypePropertyDataTypePropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The selector must be an AbstractRelatedFinder, or this cast throws
            // ClassCastException.
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "dataTypeProperty";
            // Pairs the lists by position: DataTypeProperty.classifierName with
            // propertyClassifierName, then DataTypeProperty.name with propertyName, matching the
            // join held in the constant pool.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}).withExtractors(new Extractor[]{ProjectionDataTypePropertyFinder.propertyClassifierName(), ProjectionDataTypePropertyFinder.propertyName()}));
        }

        /**
         * Creates a new instance with the same mapper and parent selector; relationship finders
         * cached in this instance are not carried over.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyDataTypePropertyFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Gets the related object for a single source through its getter.
         */
        protected DataTypeProperty plainValueOf(ProjectionDataTypeProperty _obj)
        {
            return _obj.getDataTypeProperty();
        }

        /**
         * The argument must be a ProjectionDataTypePropertyList, or the cast throws
         * ClassCastException.
         */
        protected DataTypePropertyList plainListValueOf(Object _obj)
        {
            return ((ProjectionDataTypePropertyList)_obj).getDataTypeProperties();
        }
    }

    /**
     * The navigation step from a ProjectionDataTypeProperty to its ProjectionElement. It is set up
     * like the dataTypeProperty step but registers no extractor pairing.
     */
    public static class ProjectionDataTypePropertyProjectionElementSuperClassFinderSubclass<ParentOwnerType> extends ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ParentOwnerType, ProjectionElement, ProjectionDataTypeProperty>
    {
        public ProjectionDataTypePropertyProjectionElementSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projectionElementSuperClass";
        }

        /**
         * Creates a new instance with the same mapper and parent selector, as in the
         * dataTypeProperty step.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ProjectionDataTypePropertyFinder.ProjectionDataTypePropertyProjectionElementSuperClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        protected ProjectionElement plainValueOf(ProjectionDataTypeProperty _obj)
        {
            return _obj.getProjectionElementSuperClass();
        }

        /**
         * The argument must be a ProjectionDataTypePropertyList, or the cast throws
         * ClassCastException.
         */
        protected ProjectionElementList plainListValueOf(Object _obj)
        {
            return ((ProjectionDataTypePropertyList)_obj).getProjectionElementSuperClass();
        }
    }
}
