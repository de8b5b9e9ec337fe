/*
 * Serves as the query entry point for ServiceOrderBy rows. It offers static attribute accessors,
 * find methods and a cache-first primary key lookup, and every one of them routes through a single
 * shared root finder and one static object portal. The portal starts uninitialized.
 * initializePortal or initializeClientPortal later replaces it after building two cache indices
 * and choosing a transactional or read-only portal. Each finder instance creates its attributes
 * and relationship finders lazily: plain column attributes when it has no mapper, and mapped
 * attributes when it is reached through a relationship. Two to-one relationships can be navigated:
 * to ThisMemberReferencePath by id, and to Service by group name, URL string and verb.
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
import com.gs.fw.common.mithra.util.MithraConfigurationManager;
import com.gs.fw.finder.Operation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "unused"})
public class ServiceOrderByFinder
{
    // The same class name in slash form and in dot form. Both are passed to every generated column
    // attribute; the dot form also names the uninitialized portal and, with "Finder" appended, is
    // what getFinderClassName returns.
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ServiceOrderBy";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ServiceOrderBy";

    // Holds an UninitializedPortal until one of the initialize methods swaps in a real portal, and
    // zResetPortal puts it back. The field is volatile so that a portal published by that swap is
    // seen by threads that then call getMithraObjectPortal.
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
	// The root finder, built with a null mapper, so its attributes refer directly to this class's
	// own columns. Every static attribute accessor, eq, findMany and findByPrimaryKey delegates to
	// this single instance, so each accessor hands back the same cached attribute after its first
	// call.
	private static final ServiceOrderBySingleFinder<ServiceOrderBy, Object, ServiceOrderBy> finder = new ServiceOrderBySingleFinder<ServiceOrderBy, Object, ServiceOrderBy>();

    // Resolves attribute and relationship names to this finder's accessor methods for the by-name
    // lookups. The names registered in the static block must match the accessor method names
    // exactly, or lookups by those names will not find them.
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ServiceOrderByRelatedFinder.class);

    static
    {
        finderMethodMap.addNormalAttributeName("serviceGroupName");
        finderMethodMap.addNormalAttributeName("serviceUrlString");
        finderMethodMap.addNormalAttributeName("serviceVerb");
        finderMethodMap.addNormalAttributeName("thisMemberReferencePathId");
        finderMethodMap.addNormalAttributeName("orderByDirection");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("thisMemberReferencePath");
        finderMethodMap.addRelationshipName("service");
    }

	// Copied from the cache when a portal is initialized and set back to false by zResetPortal;
	// both flags are read through isFullCache and isOffHeap.
	private static boolean isFullCache;
	private static boolean isOffHeap;

    public static ServiceOrderBy findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ServiceOrderBy findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    // The cast holds because ServiceOrderByRelatedFinder.findMany always constructs a
    // ServiceOrderByList from the operation.
    public static ServiceOrderByList findMany(Operation operation)
    {
        return (ServiceOrderByList) ServiceOrderByFinder.finder.findMany(operation);
    }

    // The root finder builds the same list as findMany and then sets its bypass-cache flag before
    // returning it.
    public static ServiceOrderByList findManyBypassCache(Operation operation)
    {
        return (ServiceOrderByList) ServiceOrderByFinder.finder.findManyBypassCache(operation);
    }

    // Asks the initialized portal to run the operation, reading from the cache or bypassing it
    // depending on the flag. FinderUtils.findOne then reduces the returned list to a single
    // object.
    private static ServiceOrderBy findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (ServiceOrderBy) FinderUtils.findOne(result);
    }

    // Delegates to the root finder, which probes the cache with the key before falling back to a
    // query.
    public static ServiceOrderBy findByPrimaryKey(String serviceGroupName, String serviceUrlString, String serviceVerb, long thisMemberReferencePathId)
    {
        return finder.findByPrimaryKey(serviceGroupName, serviceUrlString, serviceVerb, thisMemberReferencePathId);
    }

    // Matches a pooled I3O3L3 key bean against cached ServiceOrderByData. Slots O1, O2 and O3
    // carry group name, URL string and verb, and L1 carries the path id, exactly as
    // findByPrimaryKey fills them. The slot order here and there must stay in step.
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object parentObject, Object src, Object target, Timestamp asOfDate0, Timestamp asOfDate1)
        {
            I3O3L3 sourceData = (I3O3L3) src;
            ServiceOrderByData targetData = (ServiceOrderByData) target;
            // All four fields must match for true. equals is called on the bean's strings, which
            // findByPrimaryKey only builds when all three strings are non-null.
            if (sourceData.getO1AsString().equals(targetData.getServiceGroupName())) if (sourceData.getO2AsString().equals(targetData.getServiceUrlString())) if (sourceData.getO3AsString().equals(targetData.getServiceVerb())) if (sourceData.getL1AsLong() == targetData.getThisMemberReferencePathId())
            {
                return true;
            }
            return false;
        }

        /**
         * Hashes the three strings in key order and then the long, nesting combineHashes so that
         * every field affects the final value.
         */
        public int computeHashCodeFromRelated(Object parentObject, Object src)
        {
            I3O3L3 sourceData = (I3O3L3) src;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.combineHashes(
                    HashUtil.hash(sourceData.getO1AsString()), HashUtil.hash(sourceData.getO2AsString())), HashUtil.hash(sourceData.getO3AsString())),
             HashUtil.hash(sourceData.getL1AsLong()));
        }

        /**
         * Same nesting as computeHashCodeFromRelated, but the strings use offHeapHash for off-heap
         * caches; the long keeps the ordinary hash.
         */
        public int computeOffHeapHashCodeFromRelated(Object parentObject, Object src)
        {
            I3O3L3 sourceData = (I3O3L3) src;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.combineHashes(
                    HashUtil.offHeapHash(sourceData.getO1AsString()), HashUtil.offHeapHash(sourceData.getO2AsString())), HashUtil.offHeapHash(sourceData.getO3AsString())),
             HashUtil.hash(sourceData.getL1AsLong()));
        }
    }

    // One stateless instance, shared by every cache probe in findByPrimaryKey.
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

	// Resolves a to-one relationship by running the operation through the portal's cached-query
	// lookup and reducing the result list to one object.
	public static ServiceOrderBy zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
    	final List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ServiceOrderBy) FinderUtils.findOne(result);
    }
    // Each find obtains the portal through this call, so it always reads whichever portal the
    // volatile field currently holds.
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    // Acts on the current portal field directly, without going through getInitializedPortal.
    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    // Like clearQueryCache, this calls the current portal field directly rather than the
    // initialized portal.
    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

	// Base finder for ServiceOrderBy queries. A null mapper means the root finder over this
	// class's own columns. A non-null mapper means the finder was reached through a relationship,
	// so every attribute it creates is translated through that join path. Attributes and
	// relationship finders are built on first use and then kept in fields.
	public static class ServiceOrderByRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ServiceOrderBy, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
	{
        public ServiceOrderByRelatedFinder()
        {
        }

        public ServiceOrderByRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return BUSINESS_CLASS_NAME_WITH_DOTS + "Finder";
        }

        /**
         * Passes this finder to the name map so the resolved relationship is bound to this
         * finder's mapper rather than to the root.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        /**
         * Passes this finder so the attribute found by name comes from this instance, mapped if
         * this finder has a mapper.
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
         * Returns a new array on each call: the four key columns first, then orderByDirection and
         * ordinal.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[]{this.serviceGroupName(),
                 this.serviceUrlString(),
                 this.serviceVerb(),
                 this.thisMemberReferencePathId(),
                 this.orderByDirection(),
                 this.ordinal(),
            };
        }

        private List<RelatedFinder> relationshipFinders;

        /**
         * Built on the first call and cached; the list holds thisMemberReferencePath and service
         * in that order and cannot be modified by callers.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> newRelationshipFinders = new ArrayList<RelatedFinder>(2);
                newRelationshipFinders.add(this.thisMemberReferencePath());
                newRelationshipFinders.add(this.service());
                this.relationshipFinders = Collections.unmodifiableList(newRelationshipFinders);
            }
            return this.relationshipFinders;
        }

        private List<RelatedFinder> dependentRelationshipFinders;

        /**
         * No relationship is treated as dependent, so the cached list is always empty.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> newDependentRelationshipFinders = new ArrayList<RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(newDependentRelationshipFinders);
            }
            return this.dependentRelationshipFinders;
        }

        /**
         * Ignores this finder's mapper and runs the operation through the static lookup with the
         * cache enabled.
         */
        public ServiceOrderBy findOne(Operation operation)
        {
            return ServiceOrderByFinder.findOne(operation, false);
        }

        /**
         * Same static lookup as findOne, but with the cache bypassed.
         */
        public ServiceOrderBy findOneBypassCache(Operation operation)
        {
            return ServiceOrderByFinder.findOne(operation, true);
        }

        /**
         * Returns an unresolved list bound to the operation; no query is run here.
         */
        public MithraList<? extends ServiceOrderBy> findMany(Operation operation)
        {
            return new ServiceOrderByList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends ServiceOrderBy> findManyBypassCache(Operation operation)
        {
            // Reuses findMany and then flags the returned list to skip the cache.
            ServiceOrderByList result = (ServiceOrderByList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        /**
         * A ServiceOrderByList built with no operation.
         */
        public MithraList<? extends ServiceOrderBy> constructEmptyList()
        {
            return new ServiceOrderByList();
        }

        public int getSerialVersionId()
        {
            return -272524883;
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

        private StringAttribute<ParentOwnerType> serviceGroupName;

        /**
         * Built once per finder. With no mapper it generates a single-column attribute on the
         * quoted SERVICE_GROUP_NAME column. With a mapper it wraps the root finder's attribute so
         * that conditions are carried through the join.
         */
        public StringAttribute<ParentOwnerType> serviceGroupName()
        {
            if (this.serviceGroupName == null)
            {
                StringAttribute newServiceGroupName = this.mapper == null
                       ? SingleColumnStringAttribute.generate("\"SERVICE_GROUP_NAME\"", "",
                        "serviceGroupName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                       : new MappedStringAttribute(ServiceOrderByFinder.serviceGroupName(), this.mapper, this.zGetValueSelector());
                // Marks this column as part of the link to Service, and as the reverse side of
                // Service's orderBys, because the three service columns form that join.
                newServiceGroupName.zSetOwningRelationship("service");
                newServiceGroupName.zSetOwningReverseRelationship("klass.model.meta.domain", "Service", "orderBys");
                this.serviceGroupName = newServiceGroupName;
            }
            return this.serviceGroupName;
        }

        private StringAttribute<ParentOwnerType> serviceUrlString;

        /**
         * Built the same way as serviceGroupName, on the SERVICE_URL_STRING column, and tagged
         * with the same service relationship.
         */
        public StringAttribute<ParentOwnerType> serviceUrlString()
        {
            if (this.serviceUrlString == null)
            {
                StringAttribute newServiceUrlString = this.mapper == null
                       ? SingleColumnStringAttribute.generate("\"SERVICE_URL_STRING\"", "",
                        "serviceUrlString", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false, -1, -1, -1, 8192, false, false)
                       : new MappedStringAttribute(ServiceOrderByFinder.serviceUrlString(), this.mapper, this.zGetValueSelector());
                newServiceUrlString.zSetOwningRelationship("service");
                newServiceUrlString.zSetOwningReverseRelationship("klass.model.meta.domain", "Service", "orderBys");
                this.serviceUrlString = newServiceUrlString;
            }
            return this.serviceUrlString;
        }

        private StringAttribute<ParentOwnerType> serviceVerb;

        /**
         * Third column of the Service link, on SERVICE_VERB, built and tagged the same way as the
         * other two.
         */
        public StringAttribute<ParentOwnerType> serviceVerb()
        {
            if (this.serviceVerb == null)
            {
                StringAttribute newServiceVerb = this.mapper == null
                       ? SingleColumnStringAttribute.generate("\"SERVICE_VERB\"", "",
                        "serviceVerb", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false, -1, -1, -1, Integer.MAX_VALUE, false, false)
                       : new MappedStringAttribute(ServiceOrderByFinder.serviceVerb(), this.mapper, this.zGetValueSelector());
                newServiceVerb.zSetOwningRelationship("service");
                newServiceVerb.zSetOwningReverseRelationship("klass.model.meta.domain", "Service", "orderBys");
                this.serviceVerb = newServiceVerb;
            }
            return this.serviceVerb;
        }

        private LongAttribute<ParentOwnerType> thisMemberReferencePathId;

        /**
         * Key column that joins to ThisMemberReferencePath.id through the constant join pool.
         * Unlike the three service columns, it is not tagged with an owning relationship.
         */
        public LongAttribute<ParentOwnerType> thisMemberReferencePathId()
        {
            if (this.thisMemberReferencePathId == null)
            {
                LongAttribute newThisMemberReferencePathId = this.mapper == null
                       ? SingleColumnLongAttribute.generate("\"THIS_MEMBER_REFERENCE_PATH_ID\"", "",
                        "thisMemberReferencePathId", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false, false, -1, -1, -1, false, false)
                       : new MappedLongAttribute(ServiceOrderByFinder.thisMemberReferencePathId(), this.mapper, this.zGetValueSelector());
                this.thisMemberReferencePathId = newThisMemberReferencePathId;
            }
            return this.thisMemberReferencePathId;
        }

        private StringAttribute<ParentOwnerType> orderByDirection;

        /**
         * Plain non-key string column ORDER_BY_DIRECTION. It has no relationship tags.
         */
        public StringAttribute<ParentOwnerType> orderByDirection()
        {
            if (this.orderByDirection == null)
            {
                StringAttribute newOrderByDirection = this.mapper == null
                       ? SingleColumnStringAttribute.generate("\"ORDER_BY_DIRECTION\"", "",
                        "orderByDirection", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false, -1, -1, -1, Integer.MAX_VALUE, false, false)
                       : new MappedStringAttribute(ServiceOrderByFinder.orderByDirection(), this.mapper, this.zGetValueSelector());
                this.orderByDirection = newOrderByDirection;
            }
            return this.orderByDirection;
        }

        private IntegerAttribute<ParentOwnerType> ordinal;

        /**
         * Plain non-key integer column ORDINAL. It is built the same way as the other attributes.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            if (this.ordinal == null)
            {
                IntegerAttribute newOrdinal = this.mapper == null
                       ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "",
                        "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false, false, -1, -1, -1, false, false)
                       : new MappedIntegerAttribute(ServiceOrderByFinder.ordinal(), this.mapper, this.zGetValueSelector());
                this.ordinal = newOrdinal;
            }
            return this.ordinal;
        }

        private ServiceOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType> thisMemberReferencePath;

        /**
         * Reads the field once into a local, so a finder stored by another call is returned as-is.
         */
        public ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ThisMemberReferencePath, ServiceOrderBy> thisMemberReferencePath()
        {
            ServiceOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType> result = this.thisMemberReferencePath;
            if (result == null)
            {
                // Chains this finder's mapper in front of the join from path id to
                // ThisMemberReferencePath.id. For the root finder no chaining happens, so
                // setToMany then acts on the shared static mapper from the constant pool.
                Mapper newMapper = this.combineWithMapperIfExists(zGetServiceOrderByThisMemberReferencePathReverseMapper());
                // Marks the join as to-one, since each row names exactly one path.
                newMapper.setToMany(false);
                result = new ServiceOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.thisMemberReferencePath = result;
            }
            return result;
        }

        private ServiceOrderByServiceFinderSubclass<ParentOwnerType> service;

        /**
         * Works the same way as thisMemberReferencePath, but starts from the mapper that
         * ServiceFinder supplies for its orderBys relationship.
         */
        public ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, ServiceOrderBy> service()
        {
            ServiceOrderByServiceFinderSubclass<ParentOwnerType> result = this.service;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ServiceFinder.zGetServiceOrderBysMapper());
                newMapper.setToMany(false);
                result = new ServiceOrderByServiceFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.service = result;
            }
            return result;
        }

        /**
         * Returns null because this class has no source attribute; getSourceAttributeType likewise
         * returns null.
         */
        public Attribute getSourceAttribute()
        {
            return null;
        }


        /**
         * For example, if a finder reached from Service with mapper M asks for
         * thisMemberReferencePath, the result is LinkedMapper(M, pathJoin). The query then joins
         * Service to ServiceOrderBy and on to ThisMemberReferencePath. With no mapper, the new
         * mapper is returned unchanged.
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
         * Always returns the root finder's unmapped key attributes, even when this finder has a
         * mapper.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return ServiceOrderByFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder instance, mapped or not, shares the single static portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return ServiceOrderByFinder.getMithraObjectPortal();
        }

	}

	// Fixes the list type to ServiceOrderByList for finders that navigate to many ServiceOrderBy
	// rows.
	public static class ServiceOrderByCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ServiceOrderByFinder.ServiceOrderByRelatedFinder<ParentOwnerType, ReturnType, ServiceOrderByList, OwnerType>
	{
        public ServiceOrderByCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
	}

	// Serves as its own value selector, so the mapped attributes created under it extract values
	// through this relationship.
	public static abstract class ServiceOrderByCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ServiceOrderByFinder.ServiceOrderByCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
                                     implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
	{

    public ServiceOrderByCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    // Finder for navigation that yields at most one ServiceOrderBy; the root finder is an instance
    // of it.
    public static class ServiceOrderBySingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ServiceOrderByFinder.ServiceOrderByRelatedFinder<ParentOwnerType, ReturnType, ServiceOrderByList, OwnerType> implements ToOneFinder
    {
        public ServiceOrderBySingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Passing a null mapper makes this a root finder over unmapped columns.
         */
        public ServiceOrderBySingleFinder()
        {
            super(null);
        }

        /**
         * Combines equality on the four key columns, taking their values from other, so the
         * operation matches exactly that row.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ServiceOrderBy other)
        {
            return this.serviceGroupName().eq(other.getServiceGroupName()).and(this.serviceUrlString().eq(other.getServiceUrlString()))
                                .and(this.serviceVerb().eq(other.getServiceVerb())).and(this.thisMemberReferencePathId().eq(other.getThisMemberReferencePathId()));
        }

        /**
         * Tries the cache before querying. When all three strings are non-null, a pooled key bean
         * is looked up with the primary key strategy. If the lookup returns an object, that object
         * is the result. If it returns a NulledRelation, the result stays null and no query runs.
         * If it returns null, or the probe was skipped because a string was null, a four-way
         * equality operation is built and run through findOne.
         */
        public ServiceOrderBy findByPrimaryKey(String serviceGroupName, String serviceUrlString, String serviceVerb, long thisMemberReferencePathId)
        {
            ServiceOrderBy _result = null;
            Operation _op = null;
            Object _related = null;
            if (serviceGroupName != null && serviceUrlString != null && serviceVerb != null)
            {
                // The bean is borrowed from a pool and must be released once the lookup is done.
                // It must not be kept or reused after release.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(serviceGroupName);
                _bean.setO2(serviceUrlString);
                _bean.setO3(serviceVerb);
                _bean.setL1AsLong(thisMemberReferencePathId);
                MithraObjectPortal _portal = getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean,_bean, ServiceOrderByFinder.forPrimaryKey, null, null);
                // Released right after the lookup, because the strategy only reads the bean during
                // that call.
                _bean.release();
            }
            if (!(_related instanceof NulledRelation))
            {
                _result = (ServiceOrderBy) _related;
            }
            // Null here means the cache gave no answer, or the probe was skipped for a null
            // string. In both cases the key is queried, nulls included.
            if (_related == null)
            {
                _op = this.serviceGroupName().eq(serviceGroupName).and(this.serviceUrlString().eq(serviceUrlString)).and(this.serviceVerb().eq(serviceVerb)).and(this.thisMemberReferencePathId().eq(thisMemberReferencePathId));
            }
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    // To-one variant that serves as its own value selector, so attributes built beneath it extract
    // values through the relationship.
    public static abstract class ServiceOrderBySingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ServiceOrderByFinder.ServiceOrderBySingleFinder<ParentOwnerType, ReturnType, OwnerType>
                                     implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

    public ServiceOrderBySingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    // Built on first use from pool entry 0. The reverse getter and the pure reverse getter end up
    // holding the same Mapper object.
    private static Mapper thisMemberReferencePathReverseMapper = null;

    public static Mapper zGetServiceOrderByThisMemberReferencePathReverseMapper()
    {
        if (thisMemberReferencePathReverseMapper == null)
        {
            thisMemberReferencePathReverseMapper = zConstructServiceOrderByThisMemberReferencePathReverseMapper();
        }
        return thisMemberReferencePathReverseMapper;
    }

    private static Mapper thisMemberReferencePathMapper = null;

    // Forward direction, from pool entry 1, named "serviceOrderBy".
    public static Mapper zGetServiceOrderByThisMemberReferencePathMapper()
    {
        if (thisMemberReferencePathMapper == null)
        {
            thisMemberReferencePathMapper = zConstructServiceOrderByThisMemberReferencePathMapper();
        }
        return thisMemberReferencePathMapper;
    }

    private static Mapper thisMemberReferencePathPureReverseMapper = null;

    // Returns pool entry 0, the same object as the reverse mapper. Calling setName on it again
    // leaves the name "thisMemberReferencePath".
    public static Mapper zGetServiceOrderByThisMemberReferencePathPureReverseMapper()
    {
        if (thisMemberReferencePathPureReverseMapper == null)
        {
            thisMemberReferencePathPureReverseMapper = zConstructServiceOrderByThisMemberReferencePathPureReverseMapper();
        }
        return thisMemberReferencePathPureReverseMapper;
    }

    private static Mapper zConstructServiceOrderByThisMemberReferencePathPureReverseMapper()
    {
        Mapper thisMemberReferencePathMapper = zGetConstantJoin(0);
        thisMemberReferencePathMapper.setName("thisMemberReferencePath");
        return thisMemberReferencePathMapper;
    }

    private static Mapper zConstructServiceOrderByThisMemberReferencePathReverseMapper()
    {
        Mapper thisMemberReferencePathMapper = zGetConstantJoin(0);
        thisMemberReferencePathMapper.setName("thisMemberReferencePath");
        return thisMemberReferencePathMapper;
    }

    private static Mapper zConstructServiceOrderByThisMemberReferencePathMapper()
    {
        Mapper thisMemberReferencePathMapper = zGetConstantJoin(1);
        thisMemberReferencePathMapper.setName("serviceOrderBy");
        return thisMemberReferencePathMapper;
    }

    // Built once, on first access. Entry 0 joins ServiceOrderBy.thisMemberReferencePathId to
    // ThisMemberReferencePath.id, and entry 1 joins them the other way.
    private static Mapper[] constantJoinPool = null;

    // The index must be 0 or 1. Any other value throws ArrayIndexOutOfBoundsException.
    public static Mapper zGetConstantJoin(int constantPoolIndex)
    {
        return getConstantJoinPool()[constantPoolIndex];
    }

    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            constantJoinPool = new Mapper[]{
                ServiceOrderByFinder.thisMemberReferencePathId().constructEqualityMapper(ThisMemberReferencePathFinder.id()),
                    ThisMemberReferencePathFinder.id().constructEqualityMapper(ServiceOrderByFinder.thisMemberReferencePathId()),
};
        }
        return constantJoinPool;
    }

    // All three constant set pools are empty, so any call to their getters throws
    // ArrayIndexOutOfBoundsException.
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

    public static ConstantStringSet zGetConstantStringSet(int constantPoolIndex)
    {
        return constantStringSets[constantPoolIndex];
    }

    public static ConstantIntSet zGetConstantIntSet(int constantPoolIndex)
    {
        return constantIntSets[constantPoolIndex];
    }

    public static ConstantShortSet zGetConstantShortSet(int constantPoolIndex)
    {
        return constantShortSets[constantPoolIndex];
    }

    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

	// Delegates to the root finder, so repeated calls return the same attribute once it has been
	// built.
	public static StringAttribute<ServiceOrderBy> serviceGroupName() {return finder.serviceGroupName();}

	public static StringAttribute<ServiceOrderBy> serviceUrlString() {return finder.serviceUrlString();}

	public static StringAttribute<ServiceOrderBy> serviceVerb() {return finder.serviceVerb();}

	public static LongAttribute<ServiceOrderBy> thisMemberReferencePathId() {return finder.thisMemberReferencePathId();}

	public static StringAttribute<ServiceOrderBy> orderByDirection() {return finder.orderByDirection();}

	public static IntegerAttribute<ServiceOrderBy> ordinal() {return finder.ordinal();}

	// Returns the root finder's cached relationship finder, which holds the unchained join to
	// ThisMemberReferencePath.
	public static ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ServiceOrderBy, ThisMemberReferencePath, ServiceOrderBy> thisMemberReferencePath() {return finder.thisMemberReferencePath();}

	public static ServiceFinder.ServiceSingleFinderForRelatedClasses<ServiceOrderBy, Service, ServiceOrderBy> service() {return finder.service();}

	// Relationship finder from ServiceOrderBy to ThisMemberReferencePath. It records the finder it
	// came from as parent selector, plus the relationship name, and reads values through the
	// ServiceOrderBy getters.
	public static class ServiceOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType> extends ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ThisMemberReferencePath, ServiceOrderBy>
    {
        public ServiceOrderByThisMemberReferencePathFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "thisMemberReferencePath";
        }

        public DeepRelationshipAttribute copy()
        {
            // Creates a fresh instance with the same mapper and parent. Nothing cached in this
            // instance is carried over.
            return new ServiceOrderByThisMemberReferencePathFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected ThisMemberReferencePath plainValueOf(ServiceOrderBy _obj)
        {
            return _obj.getThisMemberReferencePath();
        }

        /**
         * The argument must be a ServiceOrderByList, otherwise the cast throws ClassCastException.
         */
        protected ThisMemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((ServiceOrderByList)_obj).getThisMemberReferencePaths();
        }

    }

	// Relationship finder from ServiceOrderBy to Service. It is set up like the path subclass, but
	// also installs a multi-extractor for the three-column join.
	public static class ServiceOrderByServiceFinderSubclass<ParentOwnerType> extends ServiceFinder.ServiceSingleFinderForRelatedClasses<ParentOwnerType, Service, ServiceOrderBy>
    {
        public ServiceOrderByServiceFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "service";
            // Pairs the extractors by position: Service group name with serviceGroupName,
            // urlString with serviceUrlString, and verb with serviceVerb. Reordering either side
            // would pair the wrong columns.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(ServiceFinder.serviceGroupName(), ServiceFinder.urlString(), ServiceFinder.verb())
                .withExtractors(
                ServiceOrderByFinder.serviceGroupName(), ServiceOrderByFinder.serviceUrlString(), ServiceOrderByFinder.serviceVerb()));
        }

        public DeepRelationshipAttribute copy()
        {
            return new ServiceOrderByServiceFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Service plainValueOf(ServiceOrderBy _obj)
        {
            return _obj.getService();
        }

        /**
         * Like the path subclass, this requires a ServiceOrderByList argument.
         */
        protected ServiceList plainListValueOf(Object _obj)
        {
            return ((ServiceOrderByList)_obj).getServices();
        }

    }

    public static com.gs.fw.common.mithra.finder.Operation eq(ServiceOrderBy other)
    {
	    return finder.eq(other);
    }
    // The attribute only identifies this class to All; the operation places no condition on its
    // value.
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(serviceGroupName());
    }
    public static ServiceOrderBySingleFinder<ServiceOrderBy, Object, ServiceOrderBy> getFinderInstance()
    {
        return finder;
    }

    // Returns a new array on each call, in the same key order that findByPrimaryKey and
    // PrimaryKeyRhs use.
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{
            serviceGroupName(),
             serviceUrlString(),
             serviceVerb(),
             thisMemberReferencePathId(),
        };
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

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{
            serviceGroupName(),
             serviceGroupName(),
             serviceUrlString(),
             serviceVerb(),
             thisMemberReferencePathId(),
        };
    }
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }


    // Adds two indices to the cache: one over the three columns shared with the Service link, and
    // one over thisMemberReferencePathId.
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{
            ServiceOrderByFinder.serviceGroupName(),
             ServiceOrderByFinder.serviceUrlString(),
             ServiceOrderByFinder.serviceVerb(),
        });
        cache.addIndex("1 Index", new Attribute[]{
            ServiceOrderByFinder.thisMemberReferencePathId(),
        });

    }

    // Order matters. Indices are added and the cache flags copied first. Then a transactional or
    // read-only portal is built, depending on whether the config takes part in transactions.
    // objectFactory must also implement MithraObjectPersister, or the cast fails. ServiceFinder is
    // registered as parent finder and the config initializes the portal before the old one is
    // destroyed. The fully set-up portal is then published through the volatile field.
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
		isFullCache = cache.isFullCache();
		isOffHeap = cache.isOffHeap();
        MithraObjectPortal newPortal = null;
        if (config.isParticipatingInTx())
        {
            newPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            newPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        newPortal.setParentFinders(new RelatedFinder[]{  ServiceFinder.getFinderInstance()});
        config.initializePortal(newPortal);
        objectPortal.destroy();
        objectPortal = newPortal;
    }

	// Same sequence as initializePortal, except that persistence goes through a
	// RemoteMithraObjectPersister built on the config's remote service, instead of the object
	// factory.
	protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
		isFullCache = cache.isFullCache();
		isOffHeap = cache.isOffHeap();
        MithraObjectPortal newPortal = null;
        if (config.isParticipatingInTx())
        {
            newPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            newPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        newPortal.setParentFinders(new RelatedFinder[]{  ServiceFinder.getFinderInstance()});
        config.initializePortal(newPortal);
        objectPortal.destroy();
        objectPortal = newPortal;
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

    // Returns a fresh empty array, since this class has no double attributes.
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        final DoubleAttribute[] result = {
        };
        return result;
    }

    // Returns a fresh empty array, since this class has no BigDecimal attributes.
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        final BigDecimalAttribute[] result = {
        };
        return result;
    }

    // Destroys the current portal and reinstalls an uninitialized one, then clears both cache
    // flags. Finds go to the uninitialized portal until an initialize method runs again.
    public static void zResetPortal() {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
		isFullCache = false;
		isOffHeap = false;
    }

    // Sets the mode on the current portal field directly, not through getInitializedPortal.
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    // Like the full participation setter, this acts on the current portal field directly.
    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    // Unlike the transaction mode setters, this registers the listener on the initialized portal.
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        ServiceOrderByFinder.getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
