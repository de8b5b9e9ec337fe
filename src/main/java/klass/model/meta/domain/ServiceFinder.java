/*
 * Provides the query entry point for Service rows. Static methods delegate to one root finder,
 * which builds its column attributes and relationship finders on first use and keeps them. Reads
 * go through a shared portal that starts as an UninitializedPortal; initializePortal or
 * initializeClientPortal swaps in a real portal, and zResetPortal puts the placeholder back.
 * Relationship navigation reuses a lazily built pool of sixteen equality mappers that link Service
 * foreign-key columns to NamedProjection, Criteria and ServiceOrderBy columns, plus the Url
 * finder's own mapper. Primary-key lookups first probe the cache with a pooled three-slot bean
 * hashed by PrimaryKeyRhs, and only run a query when the cache has no answer.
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
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedIntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute;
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

public class ServiceFinder
{
    /**
     * Both class-name forms are passed into every column attribute the root finder generates, one
     * with slashes and one with dots, so they must name the same class.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Service";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Service";
    /**
     * Filled once in the static block with ten attribute names and seven relationship names; the
     * name-based lookups in ServiceRelatedFinder resolve names against this map.
     */
    private static final FinderMethodMap finderMethodMap;
    /**
     * Copied from the cache during portal initialization and set back to false by zResetPortal;
     * the isFullCache() and isOffHeap() accessors read them.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    /**
     * Volatile so that threads see the new portal once initializePortal, initializeClientPortal or
     * zResetPortal replaces it.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal("klass.model.meta.domain.Service");
    /**
     * Root finder with a null mapper: its attributes map straight to Service columns, and every
     * static attribute and relationship accessor below delegates to it.
     */
    private static final ServiceSingleFinder<Service, Object, Service> finder = new ServiceSingleFinder<>();
    /**
     * The three constant-set arrays have length zero, so the zGetConstant...Set accessors throw
     * ArrayIndexOutOfBoundsException for any index.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until getConstantJoinPool first runs and fills it.
     */
    private static Mapper[] constantJoinPool;
    /**
     * Set once in the static block; findByPrimaryKey passes it to the portal so the cache can hash
     * and match the three key values.
     */
    private static final RelationshipHashStrategy forPrimaryKey;
    /**
     * Three mappers are kept for each of six relationships (projection, the four criteria and
     * orderBys). Each starts null and is set by its zGet...Mapper method on first call. The url
     * relationship borrows UrlFinder's mapper instead.
     */
    private static Mapper projectionReverseMapper;
    private static Mapper projectionMapper;
    private static Mapper projectionPureReverseMapper;
    private static Mapper queryCriteriaReverseMapper;
    private static Mapper queryCriteriaMapper;
    private static Mapper queryCriteriaPureReverseMapper;
    private static Mapper authorizeCriteriaReverseMapper;
    private static Mapper authorizeCriteriaMapper;
    private static Mapper authorizeCriteriaPureReverseMapper;
    private static Mapper validateCriteriaReverseMapper;
    private static Mapper validateCriteriaMapper;
    private static Mapper validateCriteriaPureReverseMapper;
    private static Mapper conflictCriteriaReverseMapper;
    private static Mapper conflictCriteriaMapper;
    private static Mapper conflictCriteriaPureReverseMapper;
    private static Mapper orderBysReverseMapper;
    private static Mapper orderBysMapper;
    private static Mapper orderBysPureReverseMapper;

    /**
     * Returns a new ten-element array on each call, in the order built by getPersistentAttributes.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * Returns the finder's cached, unmodifiable list of seven relationship finders.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * The list holds only the orderBys finder.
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
     * Goes through getConstantJoinPool so the pool is built before the index is read. Valid
     * indexes run from 0 to 15.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Builds the pool on the first call and returns the same array afterwards. Even slots map from
     * a Service column to a related column, and each odd slot is the reverse of the slot before
     * it. For example, slot 12 joins urlString to ServiceOrderBy.serviceUrlString and slot 13
     * joins it back.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            // Slots 0 to 9 cover the single-column joins for projection and the four criteria.
            // Slots 10 to 15 cover the three key columns that orderBys joins on.
            Mapper[] result = new Mapper[16];
            ((Object[])result)[0] = projectionName().constructEqualityMapper(NamedProjectionFinder.name());
            ((Object[])result)[1] = NamedProjectionFinder.name().constructEqualityMapper(projectionName());
            ((Object[])result)[2] = queryCriteriaId().constructEqualityMapper(CriteriaFinder.id());
            ((Object[])result)[3] = CriteriaFinder.id().constructEqualityMapper(queryCriteriaId());
            ((Object[])result)[4] = authorizeCriteriaId().constructEqualityMapper(CriteriaFinder.id());
            ((Object[])result)[5] = CriteriaFinder.id().constructEqualityMapper(authorizeCriteriaId());
            ((Object[])result)[6] = validateCriteriaId().constructEqualityMapper(CriteriaFinder.id());
            ((Object[])result)[7] = CriteriaFinder.id().constructEqualityMapper(validateCriteriaId());
            ((Object[])result)[8] = conflictCriteriaId().constructEqualityMapper(CriteriaFinder.id());
            ((Object[])result)[9] = CriteriaFinder.id().constructEqualityMapper(conflictCriteriaId());
            ((Object[])result)[10] = serviceGroupName().constructEqualityMapper(ServiceOrderByFinder.serviceGroupName());
            ((Object[])result)[11] = ServiceOrderByFinder.serviceGroupName().constructEqualityMapper(serviceGroupName());
            ((Object[])result)[12] = urlString().constructEqualityMapper(ServiceOrderByFinder.serviceUrlString());
            ((Object[])result)[13] = ServiceOrderByFinder.serviceUrlString().constructEqualityMapper(urlString());
            ((Object[])result)[14] = verb().constructEqualityMapper(ServiceOrderByFinder.serviceVerb());
            ((Object[])result)[15] = ServiceOrderByFinder.serviceVerb().constructEqualityMapper(verb());
            // The field is assigned only after all sixteen slots are filled.
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Service has no source attribute, so this returns null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Goes through the cache; findOneBypassCache is the same lookup with the bypass flag set.
     */
    public static Service findOne(Operation operation)
    {
        return ServiceFinder.findOne(operation, false);
    }

    public static Service findOneBypassCache(Operation operation)
    {
        return ServiceFinder.findOne(operation, true);
    }

    /**
     * The cast holds because the root finder's findMany always constructs a ServiceList.
     */
    public static ServiceList findMany(Operation operation)
    {
        return (ServiceList) finder.findMany(operation);
    }

    public static ServiceList findManyBypassCache(Operation operation)
    {
        return (ServiceList) finder.findManyBypassCache(operation);
    }

    /**
     * Both public findOne variants end here. The query runs on the initialized portal, and
     * FinderUtils.findOne reduces the resulting list to a single Service.
     */
    private static Service findOne(Operation operation, boolean bypassCache)
    {
        List found = ServiceFinder.getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation)operation, bypassCache);
        return (Service)FinderUtils.findOne(found);
    }

    /**
     * The key values are taken in primary-key order: group name, URL string, verb.
     */
    public static Service findByPrimaryKey(String serviceGroupName, String urlString, String verb)
    {
        return finder.findByPrimaryKey(serviceGroupName, urlString, verb);
    }

    /**
     * Uses the portal's cached-query path instead of find, then reduces the result to one Service
     * in the same way as findOne.
     */
    public static Service zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List found = ServiceFinder.getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Service)FinderUtils.findOne(found);
    }

    /**
     * Returns the field's initialized portal rather than the field itself. clearQueryCache,
     * reloadCache and the transaction-mode setters use the field directly.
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
     * Chains a relationship's mapper after the caller's mapper when navigating from another
     * finder. With a null caller mapper the new mapper comes back unchanged, so the root finder
     * gets the shared pooled instance itself. Example: Url-side finder mapper M plus mapper R
     * gives LinkedMapper(M, R).
     */
    private static Mapper combineWithMapperIfExists(Mapper mapper, Mapper newMapper)
    {
        if (mapper != null)
        {
            return new LinkedMapper(mapper, newMapper);
        }
        return newMapper;
    }

    /**
     * Builds an AND of equality on all three primary-key columns, using the values read from
     * other.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(Service other)
    {
        return finder.eq(other);
    }

    /**
     * All is anchored on serviceGroupName, and it matches every Service row.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(ServiceFinder.serviceGroupName());
    }

    public static ServiceSingleFinder<Service, Object, Service> getFinderInstance()
    {
        return finder;
    }

    /**
     * Returns a new array on each call; the order must match the parameter order of
     * findByPrimaryKey and the bean slots O1 to O3.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{ServiceFinder.serviceGroupName(), ServiceFinder.urlString(), ServiceFinder.verb()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{ServiceFinder.serviceGroupName(), ServiceFinder.serviceGroupName(), ServiceFinder.urlString(), ServiceFinder.verb()};
    }

    /**
     * Service has no as-of attributes, so callers get null rather than an empty array.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds six cache indexes. Indexes 0 to 4 are on the foreign-key columns of projection and the
     * four criteria relationships. Index 5 is on the two columns that the url relationship joins
     * on. Primary-key lookups use forPrimaryKey, not these indexes.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", (Extractor[])new Attribute[]{ServiceFinder.projectionName()});
        cache.addIndex("1 Index", (Extractor[])new Attribute[]{ServiceFinder.queryCriteriaId()});
        cache.addIndex("2 Index", (Extractor[])new Attribute[]{ServiceFinder.authorizeCriteriaId()});
        cache.addIndex("3 Index", (Extractor[])new Attribute[]{ServiceFinder.validateCriteriaId()});
        cache.addIndex("4 Index", (Extractor[])new Attribute[]{ServiceFinder.conflictCriteriaId()});
        cache.addIndex("5 Index", (Extractor[])new Attribute[]{ServiceFinder.serviceGroupName(), ServiceFinder.urlString()});
    }

    /**
     * Sets up the local portal. The cache gets its indexes and the cache flags are copied before
     * the portal is built. The config decides between a transactional and a read-only portal; both
     * use objectFactory as the persister.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        ServiceFinder.initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        // The ternary differs only in the portal class; every argument, including objectFactory
        // cast to MithraObjectPersister, is the same in both branches.
        MithraObjectPortal o = config.isParticipatingInTx() ? new MithraTransactionalPortal(objectFactory, cache, ServiceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)(Object)objectFactory) : new MithraReadOnlyPortal(objectFactory, cache, ServiceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)(Object)objectFactory);
        // Registers NamedProjection and Url as parent finders of Service.
        o.setParentFinders(new RelatedFinder[]{NamedProjectionFinder.getFinderInstance(), UrlFinder.getFinderInstance()});
        // The new portal is configured before it is published. The old portal is destroyed and
        // only then replaced, so no reader is handed a portal that is not yet configured.
        config.initializePortal(o);
        objectPortal.destroy();
        objectPortal = o;
    }

    /**
     * Same steps as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister built from the config's remote service rather than through
     * objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        ServiceFinder.initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal o = config.isParticipatingInTx() ? new MithraTransactionalPortal(objectFactory, cache, ServiceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), ServiceFinder.getFinderInstance(), false)) : new MithraReadOnlyPortal(objectFactory, cache, ServiceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), ServiceFinder.getFinderInstance(), false));
        o.setParentFinders(new RelatedFinder[]{NamedProjectionFinder.getFinderInstance(), UrlFinder.getFinderInstance()});
        config.initializePortal(o);
        objectPortal.destroy();
        objectPortal = o;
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
     * Service has no double attributes, so a new empty array is returned.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[]{};
        return result;
    }

    /**
     * Service has no BigDecimal attributes, so a new empty array is returned.
     */
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[]{};
        return result;
    }

    /**
     * Destroys the current portal and installs a fresh placeholder, restoring the state the class
     * starts in. The cache flags go back to false until the next initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal("klass.model.meta.domain.Service");
        ServiceFinder.isFullCache = false;
        ServiceFinder.isOffHeap = false;
    }

    /**
     * Passes the objectPortal field as it stands, not getMithraObjectPortal(), to the transaction.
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
     * Unlike the transaction-mode setters, this registers on the initialized portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        ServiceFinder.getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

    /**
     * Runs once at class load. The names registered here are what getAttributeByName,
     * getAttributeOrRelationshipSelector and getRelationshipFinderByName can resolve; an
     * unregistered name cannot be found by them.
     */
    static
    {
        finderMethodMap = new FinderMethodMap(ServiceRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("serviceGroupName");
        finderMethodMap.addNormalAttributeName("urlString");
        finderMethodMap.addNormalAttributeName("verb");
        finderMethodMap.addNormalAttributeName("projectionName");
        finderMethodMap.addNormalAttributeName("queryCriteriaId");
        finderMethodMap.addNormalAttributeName("authorizeCriteriaId");
        finderMethodMap.addNormalAttributeName("validateCriteriaId");
        finderMethodMap.addNormalAttributeName("conflictCriteriaId");
        finderMethodMap.addNormalAttributeName("serviceMultiplicity");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("projection");
        finderMethodMap.addRelationshipName("queryCriteria");
        finderMethodMap.addRelationshipName("authorizeCriteria");
        finderMethodMap.addRelationshipName("validateCriteria");
        finderMethodMap.addRelationshipName("conflictCriteria");
        finderMethodMap.addRelationshipName("orderBys");
        finderMethodMap.addRelationshipName("url");
        // The PrimaryKeyRhs instance is built once and shared by every findByPrimaryKey call.
        forPrimaryKey = new PrimaryKeyRhs();
        // All eighteen mapper fields start null, so each zGet...Mapper method builds its mapper on
        // first call.
        projectionReverseMapper = null;
        projectionMapper = null;
        projectionPureReverseMapper = null;
        queryCriteriaReverseMapper = null;
        queryCriteriaMapper = null;
        queryCriteriaPureReverseMapper = null;
        authorizeCriteriaReverseMapper = null;
        authorizeCriteriaMapper = null;
        authorizeCriteriaPureReverseMapper = null;
        validateCriteriaReverseMapper = null;
        validateCriteriaMapper = null;
        validateCriteriaPureReverseMapper = null;
        conflictCriteriaReverseMapper = null;
        conflictCriteriaMapper = null;
        conflictCriteriaPureReverseMapper = null;
        orderBysReverseMapper = null;
        orderBysMapper = null;
        orderBysPureReverseMapper = null;
    }

    /**
     * Related finder that returns a list of Service for one parent. It adds nothing beyond passing
     * the mapper up.
     */
    public static class ServiceCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
    extends ServiceRelatedFinder<ParentOwnerType, ReturnType, ServiceList, OwnerType>
    {
        public ServiceCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * List-returning finder used when Service is reached from another class. zGetValueSelector
     * returns the finder itself, so values are read through this finder's plainValueOf and
     * plainListValueOf.
     */
    public static abstract class ServiceCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
    extends ServiceCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
    implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ServiceCollectionFinderForRelatedClasses(Mapper mapper)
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
     * Finder for a single Service; the static field finder is the instance with no mapper.
     */
    public static class ServiceSingleFinder<ParentOwnerType, ReturnType, OwnerType>
    extends ServiceRelatedFinder<ParentOwnerType, ReturnType, ServiceList, OwnerType>
    implements ToOneFinder
    {
        public ServiceSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * A null mapper makes this a root finder whose attributes map to Service's own columns.
         */
        public ServiceSingleFinder()
        {
            super(null);
        }

        /**
         * Reads the three key getters of other and combines them with AND, in group name, URL,
         * verb order.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(Service other)
        {
            return this.serviceGroupName().eq(other.getServiceGroupName()).and(this.urlString().eq(other.getUrlString())).and(this.verb().eq(other.getVerb()));
        }

        /**
         * Resolves a Service by its three key values, first from the cache and then, if needed,
         * from a query. A cached NulledRelation means the row is known to be absent, so null is
         * returned without a query. A cache hit returns the cached Service. A null cache result,
         * including the case where any key is null so that the cache is not probed, builds the
         * equality operation and calls findOne.
         */
        public Service findByPrimaryKey(String serviceGroupName, String urlString, String verb)
        {
            Service _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            // Any null key skips the cache probe; _related then stays null and the query branch
            // runs.
            if (serviceGroupName != null && urlString != null && verb != null)
            {
                // The bean comes from a shared pool. It carries the key as O1 to O3, in the order
                // PrimaryKeyRhs reads and hashes them.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(serviceGroupName);
                _bean.setO2(urlString);
                _bean.setO3(verb);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // The bean is passed as both the source object and the source data; forPrimaryKey
                // tells the cache how to hash it and compare it with stored ServiceData.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ServiceFinder.forPrimaryKey, null, null);
                // Released right after the probe, so the bean must not be used past this point.
                _bean.release();
            }
            // A NulledRelation is not cast, which leaves _result null for a known-absent row.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Service)_related;
            }
            // Only a null result, meaning no cache answer, leads to a query; a NulledRelation
            // never does.
            if (_related == null)
            {
                _op = this.serviceGroupName().eq(serviceGroupName).and(this.urlString().eq(urlString)).and(this.verb().eq(verb));
            }
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    public static abstract class ServiceSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
    extends ServiceSingleFinder<ParentOwnerType, ReturnType, OwnerType>
    implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ServiceSingleFinderForRelatedClasses(Mapper mapper)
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
     * Base finder for every Service finder. Each instance keeps its own attributes and
     * relationship finders, built on first access. A null mapper gives direct column attributes,
     * while a mapper gives attributes and relationships reached through that join.
     */
    public static class ServiceRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
    extends AbstractRelatedFinder<Service, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    implements ElementFinder<Service>
    {
        /**
         * Built lazily by the two getters below; each getter caches an unmodifiable list.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * The attribute fields each start null and are filled by the getter of the same name on
         * first call.
         */
        private StringAttribute<ParentOwnerType> serviceGroupName;
        private StringAttribute<ParentOwnerType> urlString;
        private StringAttribute<ParentOwnerType> verb;
        private StringAttribute<ParentOwnerType> projectionName;
        private LongAttribute<ParentOwnerType> queryCriteriaId;
        private LongAttribute<ParentOwnerType> authorizeCriteriaId;
        private LongAttribute<ParentOwnerType> validateCriteriaId;
        private LongAttribute<ParentOwnerType> conflictCriteriaId;
        private StringAttribute<ParentOwnerType> serviceMultiplicity;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private ServiceProjectionFinderSubclass<ParentOwnerType> projection;
        private ServiceQueryCriteriaFinderSubclass<ParentOwnerType> queryCriteria;
        private ServiceAuthorizeCriteriaFinderSubclass<ParentOwnerType> authorizeCriteria;
        private ServiceValidateCriteriaFinderSubclass<ParentOwnerType> validateCriteria;
        private ServiceConflictCriteriaFinderSubclass<ParentOwnerType> conflictCriteria;
        private ServiceOrderBysFinderSubclass<ParentOwnerType> orderBys;
        private ServiceUrlFinderSubclass<ParentOwnerType> url;

        /**
         * Leaves the mapper unset, and the mapper-dependent code below treats an unset mapper as a
         * root finder.
         */
        public ServiceRelatedFinder()
        {
        }

        public ServiceRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ServiceFinder";
        }

        /**
         * Uses the class-level finderMethodMap, so only names registered in the static block
         * resolve.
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
         * Builds a new array on each call. The first three slots are the primary key and slots 3
         * to 7 are the foreign-key columns.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[10];
            attributes[0] = this.serviceGroupName();
            attributes[1] = this.urlString();
            attributes[2] = this.verb();
            attributes[3] = this.projectionName();
            attributes[4] = this.queryCriteriaId();
            attributes[5] = this.authorizeCriteriaId();
            attributes[6] = this.validateCriteriaId();
            attributes[7] = this.conflictCriteriaId();
            attributes[8] = this.serviceMultiplicity();
            attributes[9] = this.ordinal();
            return attributes;
        }

        /**
         * The list is built on the first call in a fixed order: projection, the four criteria,
         * orderBys and url. Later calls return the same unmodifiable list.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                ArrayList<RelatedFinder> relatedFinders = new ArrayList<>(7);
                relatedFinders.add(this.projection());
                relatedFinders.add(this.queryCriteria());
                relatedFinders.add(this.authorizeCriteria());
                relatedFinders.add(this.validateCriteria());
                relatedFinders.add(this.conflictCriteria());
                relatedFinders.add(this.orderBys());
                relatedFinders.add(this.url());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * orderBys is the only relationship listed as dependent.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                ArrayList<RelatedFinder> dependentRelatedFinders = new ArrayList<>(1);
                dependentRelatedFinders.add(this.orderBys());
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        @Override
        public Service findOne(Operation operation)
        {
            return ServiceFinder.findOne(operation, false);
        }

        @Override
        public Service findOneBypassCache(Operation operation)
        {
            return ServiceFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new ServiceList; the root finder's static findMany relies on
         * this type for its cast.
         */
        @Override
        public MithraList<? extends Service> findMany(Operation operation)
        {
            return new ServiceList((com.gs.fw.common.mithra.finder.Operation)operation);
        }

        /**
         * Gets the list from findMany and sets the bypass flag on it before returning it.
         */
        public MithraList<? extends Service> findManyBypassCache(Operation operation)
        {
            ServiceList result = (ServiceList)this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends Service> constructEmptyList()
        {
            return new ServiceList();
        }

        public int getSerialVersionId()
        {
            return 1226704833;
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
         * Returns this finder's serviceGroupName attribute, creating it on the first call.
         */
        public StringAttribute<ParentOwnerType> serviceGroupName()
        {
            StringAttribute<ParentOwnerType> serviceGroupName = this.serviceGroupName;
            if (serviceGroupName == null)
            {
                // Without a mapper the attribute is generated for the SERVICE_GROUP_NAME column.
                // With a mapper it wraps the root finder's attribute, so a condition on it is
                // applied through the join from the parent finder.
                serviceGroupName = this.mapper == null ? SingleColumnStringAttribute.generate("\"SERVICE_GROUP_NAME\"", "", "serviceGroupName", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(ServiceFinder.serviceGroupName(), this.mapper, this.zGetValueSelector());
                // serviceGroupName and urlString are both marked as belonging to the url
                // relationship and its reverse, services on Url; verb is not, since the Url join
                // uses only these two columns.
                serviceGroupName.zSetOwningRelationship("url");
                serviceGroupName.zSetOwningReverseRelationship("klass.model.meta.domain", "Url", "services");
                this.serviceGroupName = serviceGroupName;
            }
            return serviceGroupName;
        }

        public StringAttribute<ParentOwnerType> urlString()
        {
            StringAttribute<ParentOwnerType> urlString = this.urlString;
            if (urlString == null)
            {
                urlString = this.mapper == null ? SingleColumnStringAttribute.generate("\"URL_STRING\"", "", "urlString", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 8192, false, false) : new MappedStringAttribute(ServiceFinder.urlString(), this.mapper, this.zGetValueSelector());
                urlString.zSetOwningRelationship("url");
                urlString.zSetOwningReverseRelationship("klass.model.meta.domain", "Url", "services");
                this.urlString = urlString;
            }
            return urlString;
        }

        /**
         * Built like serviceGroupName but with no owning relationship, because verb takes part
         * only in the primary key and the orderBys join.
         */
        public StringAttribute<ParentOwnerType> verb()
        {
            StringAttribute<ParentOwnerType> verb = this.verb;
            if (verb == null)
            {
                verb = this.mapper == null ? SingleColumnStringAttribute.generate("\"VERB\"", "", "verb", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(ServiceFinder.verb(), this.mapper, this.zGetValueSelector());
                this.verb = verb;
            }
            return verb;
        }

        /**
         * Marked as the foreign key of the projection relationship and of its reverse, services on
         * NamedProjection.
         */
        public StringAttribute<ParentOwnerType> projectionName()
        {
            StringAttribute<ParentOwnerType> projectionName = this.projectionName;
            if (projectionName == null)
            {
                projectionName = this.mapper == null ? SingleColumnStringAttribute.generate("\"PROJECTION_NAME\"", "", "projectionName", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, true, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(ServiceFinder.projectionName(), this.mapper, this.zGetValueSelector());
                projectionName.zSetOwningRelationship("projection");
                projectionName.zSetOwningReverseRelationship("klass.model.meta.domain", "NamedProjection", "services");
                this.projectionName = projectionName;
            }
            return projectionName;
        }

        /**
         * Built the same way for the QUERY_CRITERIA_ID column; it owns queryCriteria, whose
         * reverse on Criteria is queryService. The other three criteria ids follow the same
         * pattern with their own names.
         */
        public LongAttribute<ParentOwnerType> queryCriteriaId()
        {
            LongAttribute<ParentOwnerType> queryCriteriaId = this.queryCriteriaId;
            if (queryCriteriaId == null)
            {
                queryCriteriaId = this.mapper == null ? SingleColumnLongAttribute.generate("\"QUERY_CRITERIA_ID\"", "", "queryCriteriaId", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, true, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(ServiceFinder.queryCriteriaId(), this.mapper, this.zGetValueSelector());
                queryCriteriaId.zSetOwningRelationship("queryCriteria");
                queryCriteriaId.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "queryService");
                this.queryCriteriaId = queryCriteriaId;
            }
            return queryCriteriaId;
        }

        public LongAttribute<ParentOwnerType> authorizeCriteriaId()
        {
            LongAttribute<ParentOwnerType> authorizeCriteriaId = this.authorizeCriteriaId;
            if (authorizeCriteriaId == null)
            {
                authorizeCriteriaId = this.mapper == null ? SingleColumnLongAttribute.generate("\"AUTHORIZE_CRITERIA_ID\"", "", "authorizeCriteriaId", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, true, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(ServiceFinder.authorizeCriteriaId(), this.mapper, this.zGetValueSelector());
                authorizeCriteriaId.zSetOwningRelationship("authorizeCriteria");
                authorizeCriteriaId.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "authorizeService");
                this.authorizeCriteriaId = authorizeCriteriaId;
            }
            return authorizeCriteriaId;
        }

        public LongAttribute<ParentOwnerType> validateCriteriaId()
        {
            LongAttribute<ParentOwnerType> validateCriteriaId = this.validateCriteriaId;
            if (validateCriteriaId == null)
            {
                validateCriteriaId = this.mapper == null ? SingleColumnLongAttribute.generate("\"VALIDATE_CRITERIA_ID\"", "", "validateCriteriaId", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, true, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(ServiceFinder.validateCriteriaId(), this.mapper, this.zGetValueSelector());
                validateCriteriaId.zSetOwningRelationship("validateCriteria");
                validateCriteriaId.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "validateService");
                this.validateCriteriaId = validateCriteriaId;
            }
            return validateCriteriaId;
        }

        public LongAttribute<ParentOwnerType> conflictCriteriaId()
        {
            LongAttribute<ParentOwnerType> conflictCriteriaId = this.conflictCriteriaId;
            if (conflictCriteriaId == null)
            {
                conflictCriteriaId = this.mapper == null ? SingleColumnLongAttribute.generate("\"CONFLICT_CRITERIA_ID\"", "", "conflictCriteriaId", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, true, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(ServiceFinder.conflictCriteriaId(), this.mapper, this.zGetValueSelector());
                conflictCriteriaId.zSetOwningRelationship("conflictCriteria");
                conflictCriteriaId.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "conflictService");
                this.conflictCriteriaId = conflictCriteriaId;
            }
            return conflictCriteriaId;
        }

        /**
         * A plain column attribute, with no owning relationship.
         */
        public StringAttribute<ParentOwnerType> serviceMultiplicity()
        {
            StringAttribute<ParentOwnerType> serviceMultiplicity = this.serviceMultiplicity;
            if (serviceMultiplicity == null)
            {
                serviceMultiplicity = this.mapper == null ? SingleColumnStringAttribute.generate("\"SERVICE_MULTIPLICITY\"", "", "serviceMultiplicity", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(ServiceFinder.serviceMultiplicity(), this.mapper, this.zGetValueSelector());
                this.serviceMultiplicity = serviceMultiplicity;
            }
            return serviceMultiplicity;
        }

        /**
         * Integer column with no owning relationship.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            IntegerAttribute<ParentOwnerType> ordinal = this.ordinal;
            if (ordinal == null)
            {
                ordinal = this.mapper == null ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", ServiceFinder.BUSINESS_CLASS_NAME_WITH_DOTS, ServiceFinder.IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedIntegerAttribute(ServiceFinder.ordinal(), this.mapper, this.zGetValueSelector());
                this.ordinal = ordinal;
            }
            return ordinal;
        }

        /**
         * Returns the finder for the related NamedProjection, building it once from the reverse
         * mapper and this finder's own mapper.
         */
        public NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection, Service> projection()
        {
            ServiceProjectionFinderSubclass<ParentOwnerType> result = this.projection;
            if (result == null)
            {
                // From the root finder this passes the shared pooled mapper itself, so the
                // setToMany call below changes that pooled instance.
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, ServiceFinder.zGetServiceProjectionReverseMapper());
                // False marks the join as pointing to a single NamedProjection.
                newMapper.setToMany(false);
                result = new ServiceProjectionFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.projection = result;
            }
            return result;
        }

        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service> queryCriteria()
        {
            ServiceQueryCriteriaFinderSubclass<ParentOwnerType> result = this.queryCriteria;
            if (result == null)
            {
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, ServiceFinder.zGetServiceQueryCriteriaReverseMapper());
                newMapper.setToMany(false);
                result = new ServiceQueryCriteriaFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.queryCriteria = result;
            }
            return result;
        }

        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service> authorizeCriteria()
        {
            ServiceAuthorizeCriteriaFinderSubclass<ParentOwnerType> result = this.authorizeCriteria;
            if (result == null)
            {
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, ServiceFinder.zGetServiceAuthorizeCriteriaReverseMapper());
                newMapper.setToMany(false);
                result = new ServiceAuthorizeCriteriaFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.authorizeCriteria = result;
            }
            return result;
        }

        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service> validateCriteria()
        {
            ServiceValidateCriteriaFinderSubclass<ParentOwnerType> result = this.validateCriteria;
            if (result == null)
            {
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, ServiceFinder.zGetServiceValidateCriteriaReverseMapper());
                newMapper.setToMany(false);
                result = new ServiceValidateCriteriaFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.validateCriteria = result;
            }
            return result;
        }

        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service> conflictCriteria()
        {
            ServiceConflictCriteriaFinderSubclass<ParentOwnerType> result = this.conflictCriteria;
            if (result == null)
            {
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, ServiceFinder.zGetServiceConflictCriteriaReverseMapper());
                newMapper.setToMany(false);
                result = new ServiceConflictCriteriaFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.conflictCriteria = result;
            }
            return result;
        }

        /**
         * Same construction as the to-one relationships, but the mapper is a three-column
         * MultiEqualityMapper.
         */
        public ServiceOrderByFinder.ServiceOrderByCollectionFinderForRelatedClasses<ParentOwnerType, ServiceOrderByList, Service> orderBys()
        {
            ServiceOrderBysFinderSubclass<ParentOwnerType> result = this.orderBys;
            if (result == null)
            {
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, ServiceFinder.zGetServiceOrderBysReverseMapper());
                // True marks the join as yielding many ServiceOrderBy rows per Service.
                newMapper.setToMany(true);
                result = new ServiceOrderBysFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.orderBys = result;
            }
            return result;
        }

        /**
         * Uses the mapper that UrlFinder exposes for its services relationship rather than a
         * mapper built in this class.
         */
        public UrlFinder.UrlSingleFinderForRelatedClasses<ParentOwnerType, Url, Service> url()
        {
            ServiceUrlFinderSubclass<ParentOwnerType> result = this.url;
            if (result == null)
            {
                Mapper newMapper = ServiceFinder.combineWithMapperIfExists(this.mapper, UrlFinder.zGetUrlServicesMapper());
                newMapper.setToMany(false);
                result = new ServiceUrlFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.url = result;
            }
            return result;
        }

        /**
         * Service has no source attribute, so this returns null.
         */
        public Attribute getSourceAttribute()
        {
            return null;
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            return ServiceFinder.getPrimaryKeyAttributes();
        }

        /**
         * Service has no version attribute, so this returns null.
         */
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder instance, whatever its mapper, reads through the single class-level portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return ServiceFinder.getMithraObjectPortal();
        }
    }

    /**
     * Each zGet...Mapper method builds its mapper once and keeps it in the matching static field.
     */
    public static Mapper zGetServiceProjectionReverseMapper()
    {
        if (projectionReverseMapper == null)
        {
            projectionReverseMapper = zConstructServiceProjectionReverseMapper();
        }
        return projectionReverseMapper;
    }

    public static Mapper zGetServiceProjectionMapper()
    {
        if (projectionMapper == null)
        {
            projectionMapper = zConstructServiceProjectionMapper();
        }
        return projectionMapper;
    }

    public static Mapper zGetServiceProjectionPureReverseMapper()
    {
        if (projectionPureReverseMapper == null)
        {
            projectionPureReverseMapper = zConstructServiceProjectionPureReverseMapper();
        }
        return projectionPureReverseMapper;
    }

    /**
     * Uses pool slot 0 (projectionName to NamedProjection.name). The plain reverse mapper below
     * uses the same slot, so once both are built the two fields hold the same object, named
     * projection twice.
     */
    private static Mapper zConstructServiceProjectionPureReverseMapper()
    {
        Mapper projectionMapper = zGetConstantJoin(0);
        projectionMapper.setName("projection");
        return projectionMapper;
    }

    private static Mapper zConstructServiceProjectionReverseMapper()
    {
        Mapper projectionMapper = zGetConstantJoin(0);
        projectionMapper.setName("projection");
        return projectionMapper;
    }

    /**
     * Slot 1 joins from NamedProjection back to Service. Its name, services, is the relationship's
     * name on the NamedProjection side.
     */
    private static Mapper zConstructServiceProjectionMapper()
    {
        Mapper projectionMapper = zGetConstantJoin(1);
        projectionMapper.setName("services");
        return projectionMapper;
    }

    public static Mapper zGetServiceQueryCriteriaReverseMapper()
    {
        if (queryCriteriaReverseMapper == null)
        {
            queryCriteriaReverseMapper = zConstructServiceQueryCriteriaReverseMapper();
        }
        return queryCriteriaReverseMapper;
    }

    public static Mapper zGetServiceQueryCriteriaMapper()
    {
        if (queryCriteriaMapper == null)
        {
            queryCriteriaMapper = zConstructServiceQueryCriteriaMapper();
        }
        return queryCriteriaMapper;
    }

    public static Mapper zGetServiceQueryCriteriaPureReverseMapper()
    {
        if (queryCriteriaPureReverseMapper == null)
        {
            queryCriteriaPureReverseMapper = zConstructServiceQueryCriteriaPureReverseMapper();
        }
        return queryCriteriaPureReverseMapper;
    }

    /**
     * Slot 2 joins queryCriteriaId to Criteria.id; as with projection, the pure and plain reverse
     * mappers return the same pooled object.
     */
    private static Mapper zConstructServiceQueryCriteriaPureReverseMapper()
    {
        Mapper queryCriteriaMapper = zGetConstantJoin(2);
        queryCriteriaMapper.setName("queryCriteria");
        return queryCriteriaMapper;
    }

    private static Mapper zConstructServiceQueryCriteriaReverseMapper()
    {
        Mapper queryCriteriaMapper = zGetConstantJoin(2);
        queryCriteriaMapper.setName("queryCriteria");
        return queryCriteriaMapper;
    }

    /**
     * Slot 3 is the Criteria-to-Service direction, named after the reverse relationship
     * queryService.
     */
    private static Mapper zConstructServiceQueryCriteriaMapper()
    {
        Mapper queryCriteriaMapper = zGetConstantJoin(3);
        queryCriteriaMapper.setName("queryService");
        return queryCriteriaMapper;
    }

    /**
     * The authorize, validate and conflict groups below use slots 4 to 9 in the same pattern: an
     * even slot for the two reverse mappers and an odd slot for the forward mapper named after the
     * reverse relationship.
     */
    public static Mapper zGetServiceAuthorizeCriteriaReverseMapper()
    {
        if (authorizeCriteriaReverseMapper == null)
        {
            authorizeCriteriaReverseMapper = zConstructServiceAuthorizeCriteriaReverseMapper();
        }
        return authorizeCriteriaReverseMapper;
    }

    public static Mapper zGetServiceAuthorizeCriteriaMapper()
    {
        if (authorizeCriteriaMapper == null)
        {
            authorizeCriteriaMapper = zConstructServiceAuthorizeCriteriaMapper();
        }
        return authorizeCriteriaMapper;
    }

    public static Mapper zGetServiceAuthorizeCriteriaPureReverseMapper()
    {
        if (authorizeCriteriaPureReverseMapper == null)
        {
            authorizeCriteriaPureReverseMapper = zConstructServiceAuthorizeCriteriaPureReverseMapper();
        }
        return authorizeCriteriaPureReverseMapper;
    }

    private static Mapper zConstructServiceAuthorizeCriteriaPureReverseMapper()
    {
        Mapper authorizeCriteriaMapper = zGetConstantJoin(4);
        authorizeCriteriaMapper.setName("authorizeCriteria");
        return authorizeCriteriaMapper;
    }

    private static Mapper zConstructServiceAuthorizeCriteriaReverseMapper()
    {
        Mapper authorizeCriteriaMapper = zGetConstantJoin(4);
        authorizeCriteriaMapper.setName("authorizeCriteria");
        return authorizeCriteriaMapper;
    }

    private static Mapper zConstructServiceAuthorizeCriteriaMapper()
    {
        Mapper authorizeCriteriaMapper = zGetConstantJoin(5);
        authorizeCriteriaMapper.setName("authorizeService");
        return authorizeCriteriaMapper;
    }

    public static Mapper zGetServiceValidateCriteriaReverseMapper()
    {
        if (validateCriteriaReverseMapper == null)
        {
            validateCriteriaReverseMapper = zConstructServiceValidateCriteriaReverseMapper();
        }
        return validateCriteriaReverseMapper;
    }

    public static Mapper zGetServiceValidateCriteriaMapper()
    {
        if (validateCriteriaMapper == null)
        {
            validateCriteriaMapper = zConstructServiceValidateCriteriaMapper();
        }
        return validateCriteriaMapper;
    }

    public static Mapper zGetServiceValidateCriteriaPureReverseMapper()
    {
        if (validateCriteriaPureReverseMapper == null)
        {
            validateCriteriaPureReverseMapper = zConstructServiceValidateCriteriaPureReverseMapper();
        }
        return validateCriteriaPureReverseMapper;
    }

    private static Mapper zConstructServiceValidateCriteriaPureReverseMapper()
    {
        Mapper validateCriteriaMapper = zGetConstantJoin(6);
        validateCriteriaMapper.setName("validateCriteria");
        return validateCriteriaMapper;
    }

    private static Mapper zConstructServiceValidateCriteriaReverseMapper()
    {
        Mapper validateCriteriaMapper = zGetConstantJoin(6);
        validateCriteriaMapper.setName("validateCriteria");
        return validateCriteriaMapper;
    }

    private static Mapper zConstructServiceValidateCriteriaMapper()
    {
        Mapper validateCriteriaMapper = zGetConstantJoin(7);
        validateCriteriaMapper.setName("validateService");
        return validateCriteriaMapper;
    }

    public static Mapper zGetServiceConflictCriteriaReverseMapper()
    {
        if (conflictCriteriaReverseMapper == null)
        {
            conflictCriteriaReverseMapper = zConstructServiceConflictCriteriaReverseMapper();
        }
        return conflictCriteriaReverseMapper;
    }

    public static Mapper zGetServiceConflictCriteriaMapper()
    {
        if (conflictCriteriaMapper == null)
        {
            conflictCriteriaMapper = zConstructServiceConflictCriteriaMapper();
        }
        return conflictCriteriaMapper;
    }

    public static Mapper zGetServiceConflictCriteriaPureReverseMapper()
    {
        if (conflictCriteriaPureReverseMapper == null)
        {
            conflictCriteriaPureReverseMapper = zConstructServiceConflictCriteriaPureReverseMapper();
        }
        return conflictCriteriaPureReverseMapper;
    }

    private static Mapper zConstructServiceConflictCriteriaPureReverseMapper()
    {
        Mapper conflictCriteriaMapper = zGetConstantJoin(8);
        conflictCriteriaMapper.setName("conflictCriteria");
        return conflictCriteriaMapper;
    }

    private static Mapper zConstructServiceConflictCriteriaReverseMapper()
    {
        Mapper conflictCriteriaMapper = zGetConstantJoin(8);
        conflictCriteriaMapper.setName("conflictCriteria");
        return conflictCriteriaMapper;
    }

    private static Mapper zConstructServiceConflictCriteriaMapper()
    {
        Mapper conflictCriteriaMapper = zGetConstantJoin(9);
        conflictCriteriaMapper.setName("conflictService");
        return conflictCriteriaMapper;
    }

    /**
     * The orderBys mappers differ from the single-column ones: each constructor call creates a new
     * MultiEqualityMapper, so the pure and plain reverse fields hold different objects.
     */
    public static Mapper zGetServiceOrderBysReverseMapper()
    {
        if (orderBysReverseMapper == null)
        {
            orderBysReverseMapper = zConstructServiceOrderBysReverseMapper();
        }
        return orderBysReverseMapper;
    }

    public static Mapper zGetServiceOrderBysMapper()
    {
        if (orderBysMapper == null)
        {
            orderBysMapper = zConstructServiceOrderBysMapper();
        }
        return orderBysMapper;
    }

    public static Mapper zGetServiceOrderBysPureReverseMapper()
    {
        if (orderBysPureReverseMapper == null)
        {
            orderBysPureReverseMapper = zConstructServiceOrderBysPureReverseMapper();
        }
        return orderBysPureReverseMapper;
    }

    /**
     * Combines slots 10, 12 and 14 (group name, URL string and verb to the matching ServiceOrderBy
     * columns), so a ServiceOrderBy matches only when all three values are equal.
     */
    private static Mapper zConstructServiceOrderBysPureReverseMapper()
    {
        InternalList orderBysMapperMapperList = new InternalList(3);
        orderBysMapperMapperList.add(zGetConstantJoin(10));
        orderBysMapperMapperList.add(zGetConstantJoin(12));
        orderBysMapperMapperList.add(zGetConstantJoin(14));
        Mapper orderBysMapper = new MultiEqualityMapper(orderBysMapperMapperList);
        orderBysMapper.setName("orderBys");
        return orderBysMapper;
    }

    /**
     * Built from the same three slots and with the same name as the pure reverse mapper, as a
     * separate object.
     */
    private static Mapper zConstructServiceOrderBysReverseMapper()
    {
        InternalList orderBysMapperMapperList = new InternalList(3);
        orderBysMapperMapperList.add(zGetConstantJoin(10));
        orderBysMapperMapperList.add(zGetConstantJoin(12));
        orderBysMapperMapperList.add(zGetConstantJoin(14));
        Mapper orderBysMapper = new MultiEqualityMapper(orderBysMapperMapperList);
        orderBysMapper.setName("orderBys");
        return orderBysMapper;
    }

    /**
     * Uses the odd slots 11, 13 and 15, joining from ServiceOrderBy back to Service. It is named
     * service after the reverse relationship.
     */
    private static Mapper zConstructServiceOrderBysMapper()
    {
        InternalList orderBysMapperMapperList = new InternalList(3);
        orderBysMapperMapperList.add(zGetConstantJoin(11));
        orderBysMapperMapperList.add(zGetConstantJoin(13));
        orderBysMapperMapperList.add(zGetConstantJoin(15));
        Mapper orderBysMapper = new MultiEqualityMapper(orderBysMapperMapperList);
        orderBysMapper.setName("service");
        return orderBysMapper;
    }

    /**
     * The static attribute accessors return the root finder's cached attributes, so repeated calls
     * give the same instance.
     */
    public static StringAttribute<Service> serviceGroupName()
    {
        return finder.serviceGroupName();
    }

    public static StringAttribute<Service> urlString()
    {
        return finder.urlString();
    }

    public static StringAttribute<Service> verb()
    {
        return finder.verb();
    }

    public static StringAttribute<Service> projectionName()
    {
        return finder.projectionName();
    }

    public static LongAttribute<Service> queryCriteriaId()
    {
        return finder.queryCriteriaId();
    }

    public static LongAttribute<Service> authorizeCriteriaId()
    {
        return finder.authorizeCriteriaId();
    }

    public static LongAttribute<Service> validateCriteriaId()
    {
        return finder.validateCriteriaId();
    }

    public static LongAttribute<Service> conflictCriteriaId()
    {
        return finder.conflictCriteriaId();
    }

    public static StringAttribute<Service> serviceMultiplicity()
    {
        return finder.serviceMultiplicity();
    }

    public static IntegerAttribute<Service> ordinal()
    {
        return finder.ordinal();
    }

    /**
     * The static relationship accessors return the root finder's cached relationship finders.
     */
    public static NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<Service, NamedProjection, Service> projection()
    {
        return finder.projection();
    }

    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<Service, Criteria, Service> queryCriteria()
    {
        return finder.queryCriteria();
    }

    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<Service, Criteria, Service> authorizeCriteria()
    {
        return finder.authorizeCriteria();
    }

    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<Service, Criteria, Service> validateCriteria()
    {
        return finder.validateCriteria();
    }

    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<Service, Criteria, Service> conflictCriteria()
    {
        return finder.conflictCriteria();
    }

    public static ServiceOrderByFinder.ServiceOrderByCollectionFinderForRelatedClasses<Service, ServiceOrderByList, Service> orderBys()
    {
        return finder.orderBys();
    }

    public static UrlFinder.UrlSingleFinderForRelatedClasses<Service, Url, Service> url()
    {
        return finder.url();
    }

    /**
     * Finder for the url relationship, as reached from a Service finder.
     */
    public static class ServiceUrlFinderSubclass<ParentOwnerType>
    extends UrlFinder.UrlSingleFinderForRelatedClasses<ParentOwnerType, Url, Service>
    {
        public ServiceUrlFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            // Type 10 appears on every to-one relationship subclass here and 20 on the orderBys
            // collection.
            this._type = 10;
            this._name = "url";
            // Pairs Url.serviceGroupName and Url.url, in order, with Service's serviceGroupName
            // and urlString, so the two arrays must stay aligned and of equal length.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{UrlFinder.serviceGroupName(), UrlFinder.url()}).withExtractors(new Extractor[]{ServiceFinder.serviceGroupName(), ServiceFinder.urlString()}));
        }

        /**
         * Builds a new instance that shares this finder's mapper and parent selector.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ServiceUrlFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Reads the related Url from one Service.
         */
        @Override
        protected Url plainValueOf(Service _obj)
        {
            return _obj.getUrl();
        }

        /**
         * Reads the related Urls for a whole ServiceList in one call.
         */
        @Override
        protected UrlList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getUrls();
        }
    }

    /**
     * Finder for the orderBys collection, as reached from a Service finder.
     */
    public static class ServiceOrderBysFinderSubclass<ParentOwnerType>
    extends ServiceOrderByFinder.ServiceOrderByCollectionFinderForRelatedClasses<ParentOwnerType, ServiceOrderByList, Service>
    {
        public ServiceOrderBysFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            // Related rows come back sorted by the ServiceOrderBy ordinal in ascending order.
            this._orderBy = ServiceOrderByFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "orderBys";
            // Pairs the three ServiceOrderBy columns with Service's three key attributes, in the
            // same order as mapper slots 10, 12 and 14.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ServiceOrderByFinder.serviceGroupName(), ServiceOrderByFinder.serviceUrlString(), ServiceOrderByFinder.serviceVerb()}).withExtractors(new Extractor[]{ServiceFinder.serviceGroupName(), ServiceFinder.urlString(), ServiceFinder.verb()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceOrderBysFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Passes the question to the Service object itself.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Service)_obj).isOrderBysModifiedSinceDetachment();
        }

        @Override
        protected ServiceOrderByList plainValueOf(Service _obj)
        {
            return _obj.getOrderBys();
        }

        @Override
        protected ServiceOrderByList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getOrderBys();
        }
    }

    /**
     * The four criteria subclasses share one shape and differ only in name and getters. None of
     * them sets a multi-extractor; the related Criteria is read through the Service getter.
     */
    public static class ServiceConflictCriteriaFinderSubclass<ParentOwnerType>
    extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service>
    {
        public ServiceConflictCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "conflictCriteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceConflictCriteriaFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        @Override
        protected Criteria plainValueOf(Service _obj)
        {
            return _obj.getConflictCriteria();
        }

        @Override
        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getConflictCriterias();
        }
    }

    public static class ServiceValidateCriteriaFinderSubclass<ParentOwnerType>
    extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service>
    {
        public ServiceValidateCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "validateCriteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceValidateCriteriaFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        @Override
        protected Criteria plainValueOf(Service _obj)
        {
            return _obj.getValidateCriteria();
        }

        @Override
        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getValidateCriterias();
        }
    }

    public static class ServiceAuthorizeCriteriaFinderSubclass<ParentOwnerType>
    extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service>
    {
        public ServiceAuthorizeCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "authorizeCriteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceAuthorizeCriteriaFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        @Override
        protected Criteria plainValueOf(Service _obj)
        {
            return _obj.getAuthorizeCriteria();
        }

        @Override
        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getAuthorizeCriterias();
        }
    }

    public static class ServiceQueryCriteriaFinderSubclass<ParentOwnerType>
    extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Service>
    {
        public ServiceQueryCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "queryCriteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceQueryCriteriaFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        @Override
        protected Criteria plainValueOf(Service _obj)
        {
            return _obj.getQueryCriteria();
        }

        @Override
        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getQueryCriterias();
        }
    }

    /**
     * Finder for the projection relationship as reached from Service; it reads through
     * getProjection and, for lists, getProjections.
     */
    public static class ServiceProjectionFinderSubclass<ParentOwnerType>
    extends NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection, Service>
    {
        public ServiceProjectionFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projection";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceProjectionFinderSubclass<>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        @Override
        protected NamedProjection plainValueOf(Service _obj)
        {
            return _obj.getProjection();
        }

        @Override
        protected NamedProjectionList plainListValueOf(Object _obj)
        {
            return ((ServiceList)_obj).getProjections();
        }
    }

    /**
     * Lets the cache match a key bean against stored ServiceData and hash it the same way as the
     * cached rows. Only findByPrimaryKey uses it, and always with an I3O3L3 bean.
     */
    private static final class PrimaryKeyRhs
    implements RelationshipHashStrategy
    {
        /**
         * The casts assume the source data is an I3O3L3 bean and the target is ServiceData.
         * findByPrimaryKey only probes with non-null keys, so the equals calls have a non-null
         * receiver.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            ServiceData _castedTargetData = (ServiceData)_targetData;
            // All three slots must match, compared in order: O1 with the group name, O2 with the
            // URL string and O3 with the verb.
            if (_bean.getO1AsString().equals(_castedTargetData.getServiceGroupName()) && _bean.getO2AsString().equals(_castedTargetData.getUrlString()) && _bean.getO3AsString().equals(_castedTargetData.getVerb()))
            {
                return true;
            }
            return false;
        }

        /**
         * Folds the three key hashes left to right. For a key ("g", "/a", "GET") it computes
         * combine(combine(hash("g"), hash("/a")), hash("GET")), so swapping bean slots would
         * change the hash.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString())), HashUtil.hash(_bean.getO3AsString()));
        }

        /**
         * Same fold as computeHashCodeFromRelated, but using offHeapHash for each slot.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString())), HashUtil.offHeapHash(_bean.getO3AsString()));
        }
    }
}
