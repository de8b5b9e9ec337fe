/*
 * Serves as the query entry point for Url rows, keyed by the pair (serviceGroupName, url), through
 * the Mithra finder API. Static accessors such as serviceGroupName() or parameters() all delegate
 * to one shared UrlSingleFinder built with no mapper, and return attributes or relationship
 * finders from which callers build Operations. The find methods pass those Operations to an object
 * portal held in a static field. That field starts as an UninitializedPortal and is replaced when
 * initializePortal or initializeClientPortal runs, so finds depend on one of those calls first.
 * Relationship joins to UrlParameter and Service are built lazily from a pool of eight equality
 * mappers and then cached in static fields.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.MithraTransactionalObject;
import com.gs.fw.common.mithra.attribute.BigDecimalAttribute;
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.IntegerAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnStringAttribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
import com.gs.fw.common.mithra.attribute.StringAttribute;
import com.gs.fw.common.mithra.behavior.txparticipation.FullTransactionalParticipationMode;
import com.gs.fw.common.mithra.behavior.txparticipation.ReadCacheUpdateCausesRefreshAndLockTxParticipationMode;
import com.gs.fw.common.mithra.finder.AbstractRelatedFinder;
import com.gs.fw.common.mithra.finder.FinderUtils;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.finder.ToOneFinder;
import com.gs.fw.common.mithra.notification.listener.MithraApplicationClassLevelNotificationListener;
import com.gs.fw.common.mithra.portal.MithraReadOnlyPortal;
import com.gs.fw.common.mithra.portal.MithraTransactionalPortal;
import com.gs.fw.common.mithra.remote.RemoteMithraObjectPersister;
import com.gs.fw.common.mithra.transaction.MithraObjectPersister;
import com.gs.fw.common.mithra.util.MithraConfigurationManager;
import com.gs.fw.finder.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static and shared by every caller: the portal, the cache flags, the join pool and
 * the relationship mappers. The nested finder classes hold only their own lazily built attributes.
 */
public class UrlFinder
{
/**
 * Passed to each column attribute the root finder generates, so the attribute knows which Url
 * implementation class reads and writes it.
 */
private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Url";
    /**
     * Used both when generating column attributes and as the label of the UninitializedPortal,
     * which this class also creates again in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Url";
    /**
     * Name registry behind the lookup-by-name methods. It lists three plain attributes and three
     * relationships; a name it does not list cannot be resolved through getAttributeByName or
     * getRelationshipFinderByName.
     */
    private static final com.gs.fw.common.mithra.finder.FinderMethodMap finderMethodMap;
    static
    {
        finderMethodMap = new com.gs.fw.common.mithra.finder.FinderMethodMap(UrlRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("serviceGroupName");
        finderMethodMap.addNormalAttributeName("url");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("parameters");
        finderMethodMap.addRelationshipName("services");
        finderMethodMap.addRelationshipName("serviceGroup");
    }

    /**
     * Volatile because the whole portal object is swapped by initializePortal,
     * initializeClientPortal and zResetPortal, and threads that run finds afterwards must see the
     * new reference, not the old one.
     */
    private static volatile MithraObjectPortal objectPortal = new com.gs.fw.common.mithra.portal.UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * Root finder. Its no-argument constructor passes a null mapper, so the attributes it returns
     * map straight to Url's own columns and not through any join.
     */
    private static final UrlSingleFinder<Url, Object, Url> finder = new UrlSingleFinder<Url,Object, Url>();
    /**
     * Copied from the cache in the two initialize methods and set back to false by zResetPortal;
     * both stay false until a portal has been set up.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * getPersistentAttributes builds a new three-element array on each call, so callers may change
     * the returned array without touching the finder.
     */
    public static com.gs.fw.common.mithra.attribute.Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static List<RelatedFinder> allRelatedFinders()
    {
        // The raw List cast only widens the generic type. The list itself is the unmodifiable one
        // the finder builds once and keeps.
        return (List) finder.getRelationshipFinders();
    }

    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        // Holds only parameters and services; serviceGroup is a relationship of Url but is not in
        // the dependent list.
        return (List) finder.getDependentRelationshipFinders();
    }

    /**
     * Url declares no constant sets, so all three arrays are empty and any index passed to
     * zGetConstantStringSet, zGetConstantIntSet or zGetConstantShortSet throws
     * ArrayIndexOutOfBoundsException.
     */
    private static com.gs.fw.common.mithra.util.ConstantStringSet[] constantStringSets = new com.gs.fw.common.mithra.util.ConstantStringSet[0];
    private static com.gs.fw.common.mithra.util.ConstantIntSet[] constantIntSets = new com.gs.fw.common.mithra.util.ConstantIntSet[0];
    private static com.gs.fw.common.mithra.util.ConstantShortSet[] constantShortSets = new com.gs.fw.common.mithra.util.ConstantShortSet[0];

    public static com.gs.fw.common.mithra.util.ConstantStringSet zGetConstantStringSet(int index)
    {
        return UrlFinder.constantStringSets[index];
    }

    public static com.gs.fw.common.mithra.util.ConstantIntSet zGetConstantIntSet(int index)
    {
        return UrlFinder.constantIntSets[index];
    }

    public static com.gs.fw.common.mithra.util.ConstantShortSet zGetConstantShortSet(int index)
    {
        return UrlFinder.constantShortSets[index];
    }

    /**
     * Null until the first zGetConstantJoin call; it is then filled once by getConstantJoinPool
     * and reused afterwards.
     */
    private static com.gs.fw.common.mithra.finder.Mapper constantJoinPool[];
    
    /**
     * Indexes are fixed slots in the pool described in getConstantJoinPool; the mapper
     * constructors below use 0 to 7, and anything outside that range throws.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetConstantJoin(int index)
    {
        com.gs.fw.common.mithra.finder.Mapper[] mappers = getConstantJoinPool();
        return mappers[index];
    }

    
    /**
     * Slot layout: even slots map a Url attribute to the matching attribute of the other entity,
     * and odd slots map the other way. For example, 0 and 1 pair Url.serviceGroupName with
     * UrlParameter.serviceGroupName, and 2 and 3 pair Url.url with UrlParameter.urlString. Slots 4
     * to 7 follow the same pattern against Service.
     */
    private static com.gs.fw.common.mithra.finder.Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            com.gs.fw.common.mithra.finder.Mapper[] result = new com.gs.fw.common.mithra.finder.Mapper[8];
            result[0] = serviceGroupName().constructEqualityMapper(klass.model.meta.domain.UrlParameterFinder.serviceGroupName());
            result[1] = klass.model.meta.domain.UrlParameterFinder.serviceGroupName().constructEqualityMapper(serviceGroupName());
            result[2] = url().constructEqualityMapper(klass.model.meta.domain.UrlParameterFinder.urlString());
            result[3] = klass.model.meta.domain.UrlParameterFinder.urlString().constructEqualityMapper(url());
            result[4] = serviceGroupName().constructEqualityMapper(klass.model.meta.domain.ServiceFinder.serviceGroupName());
            result[5] = klass.model.meta.domain.ServiceFinder.serviceGroupName().constructEqualityMapper(serviceGroupName());
            result[6] = url().constructEqualityMapper(klass.model.meta.domain.ServiceFinder.urlString());
            result[7] = klass.model.meta.domain.ServiceFinder.urlString().constructEqualityMapper(url());
            
            // The field is assigned only after all eight slots are filled. If any
            // constructEqualityMapper call throws, the field stays null and the next call tries
            // the whole build again.
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    public static SourceAttributeType getSourceAttributeType()
    {
        // Returns null: Url has no source attribute, and UrlRelatedFinder.getSourceAttribute gives
        // the same answer.
        return null;
    }

    /**
     * Reads through the portal cache; findOneBypassCache differs only in the flag it passes.
     */
    public static Url findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static Url findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    public static UrlList findMany(Operation operation)
    {
        // The cast holds because the finder's findMany always constructs a UrlList around the
        // operation.
        return (UrlList) finder.findMany(operation);
    }

    public static UrlList findManyBypassCache(Operation operation)
    {
        // Gives the same UrlList as findMany, but with bypassCache set on it before it is
        // returned.
        return (UrlList) finder.findManyBypassCache(operation);
    }

    /**
     * Shared by both static findOne variants and by the finder's findOne methods. It runs the
     * operation through the initialized portal and lets FinderUtils.findOne turn the list into a
     * single Url.
     */
    private static Url findOne(Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (Url) FinderUtils.findOne(found);
    }

    /**
     * Arguments follow the key order given by getPrimaryKeyAttributes, serviceGroupName first. The
     * cache-then-query steps are in UrlSingleFinder.findByPrimaryKey.
     */
    public static Url findByPrimaryKey(String serviceGroupName, String url)
    {
        return finder.findByPrimaryKey(serviceGroupName, url);
    }
    
    /**
     * Strategy that findByPrimaryKey hands to the portal, so that a pooled key bean can be hashed
     * and compared against cached UrlData without first building an Operation.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    // matches a pooled (serviceGroupName, url) key bean against cached Url data
    private static final class PrimaryKeyRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        /**
         * The bean's O1 holds serviceGroupName and O2 holds url, as set in findByPrimaryKey. The
         * two timestamps are ignored because Url has no as-of attributes. equals is called on the
         * bean's values, which findByPrimaryKey guarantees are non-null.
         */
        public boolean equalsForRelationship(Object o, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = (com.gs.fw.common.mithra.cache.bean.I3O3L3) _srcData;
            UrlData _castedTargetData = (UrlData) _targetData;
        
          if (
            _bean.getO1AsString().equals(_castedTargetData.getServiceGroupName()) &&
            _bean.getO2AsString().equals(_castedTargetData.getUrl())
          )
            {
                return true;
            }
        return false;
        }
      
        /**
         * Combines the hashes of the two key strings in the same order equalsForRelationship
         * compares them, so two beans with equal keys always give the same hash.
         */
        public int computeHashCodeFromRelated(Object o, Object src)
        {
            com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = (com.gs.fw.common.mithra.cache.bean.I3O3L3) src;
          
            return com.gs.fw.common.mithra.util.HashUtil.combineHashes(com.gs.fw.common.mithra.util.HashUtil.hash(_bean.getO1AsString()), com.gs.fw.common.mithra.util.HashUtil.hash(_bean.getO2AsString()));
        }
      
        /**
         * Same as computeHashCodeFromRelated but with HashUtil.offHeapHash, for caches that keep
         * their data off heap.
         */
        public int computeOffHeapHashCodeFromRelated(Object o, Object src)
        {
            com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = (com.gs.fw.common.mithra.cache.bean.I3O3L3) src;
          
            return com.gs.fw.common.mithra.util.HashUtil.combineHashes(com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_bean.getO1AsString()), com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_bean.getO2AsString()));
        }
    }


    /**
     * Base finder for Url. With a null mapper its attributes are Url's own columns. With a mapper,
     * which it has when reached through a relationship from another entity, each attribute is a
     * Mapped*Attribute that wraps the root attribute and carries the join path. Attributes and
     * relationship finders are built on first use and cached in the fields below.
     */
    public static class UrlRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends com.gs.fw.common.mithra.finder.AbstractRelatedFinder<Url, ParentOwnerType, ReturnType, ReturnListType, OwnerType> implements ElementFinder<Url>
    {
        private List<com.gs.fw.common.mithra.finder.RelatedFinder> relationshipFinders;
        private List<com.gs.fw.common.mithra.finder.RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> serviceGroupName;
        private StringAttribute<ParentOwnerType> url;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private UrlParametersFinderSubclass<ParentOwnerType> parameters;
        private UrlServicesFinderSubclass<ParentOwnerType> services;
        private UrlServiceGroupFinderSubclass<ParentOwnerType> serviceGroup;

        public UrlRelatedFinder()
        {
        }

        /**
         * The mapper is the join path from the entity this finder was reached from;
         * combineWithMapperIfExists adds further hops to it.
         */
        public UrlRelatedFinder(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.UrlFinder";
        }

        /**
         * Passing this lets the registry resolve the name against this finder, so a mapped finder
         * gives back its own mapped attribute or relationship.
         */
        public com.gs.fw.common.mithra.finder.RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return UrlFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public com.gs.fw.common.mithra.attribute.Attribute getAttributeByName(String attributeName)
        {
            return UrlFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public com.gs.fw.common.mithra.extractor.Function getAttributeOrRelationshipSelector(String attributeOrRelationshipName)
        {
            return UrlFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeOrRelationshipName, this);
        }

        /**
         * Same order as the persistent columns: the two key attributes, then ordinal. A new array
         * is made on each call.
         */
        public com.gs.fw.common.mithra.attribute.Attribute[] getPersistentAttributes()
        {
            com.gs.fw.common.mithra.attribute.Attribute[] atts = new com.gs.fw.common.mithra.attribute.Attribute[3];
            atts[0] = this.serviceGroupName();
            atts[1] = this.url();
            atts[2] = this.ordinal();
            return atts;
        }

        /**
         * Built on the first call and then shared; it is wrapped as unmodifiable so callers cannot
         * change the cached list.
         */
        public List<com.gs.fw.common.mithra.finder.RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<com.gs.fw.common.mithra.finder.RelatedFinder> relatedFinders = new ArrayList<com.gs.fw.common.mithra.finder.RelatedFinder>(3);
                relatedFinders.add(this.parameters());
                relatedFinders.add(this.services());
                relatedFinders.add(this.serviceGroup());
                this.relationshipFinders = java.util.Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * parameters and services only. serviceGroup points the other way (each Url belongs to one
         * ServiceGroup), so it is left out.
         */
        public List<com.gs.fw.common.mithra.finder.RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<com.gs.fw.common.mithra.finder.RelatedFinder> dependentRelatedFinders = new ArrayList<com.gs.fw.common.mithra.finder.RelatedFinder>(2);
                dependentRelatedFinders.add(this.parameters());
                dependentRelatedFinders.add(this.services());
                this.dependentRelationshipFinders = java.util.Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        /**
         * Both findOne variants go to the static UrlFinder.findOne, which uses the portal
         * directly. This finder's mapper plays no part in them.
         */
        public Url findOne(Operation operation)
        {
            return UrlFinder.findOne(operation, false);
        }

        public Url findOneBypassCache(Operation operation)
        {
            return UrlFinder.findOne(operation, true);
        }

        public MithraList<? extends Url> findMany(Operation operation)
        {
            // Only wraps the operation in a new UrlList; this finder's mapper is not applied.
            return new UrlList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends Url> findManyBypassCache(Operation operation)
        {
            // Builds the list through findMany and then marks it to bypass the cache, so both
            // methods return the same kind of list.
            UrlList result = (UrlList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends Url> constructEmptyList()
        {
            return new UrlList ();
        }

        public int getSerialVersionId()
        {
            return -1685380937;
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
         * The root branch generates the SERVICE_GROUP_NAME column attribute. The mapped branch
         * wraps the root attribute with this finder's mapper and value selector, so a condition on
         * it is applied after the joins.
         */
        public StringAttribute<ParentOwnerType> serviceGroupName()
        {
            if (this.serviceGroupName == null)
            {
                StringAttribute<ParentOwnerType> att = (StringAttribute<ParentOwnerType>) (mapper == null ? SingleColumnStringAttribute.generate("\"SERVICE_GROUP_NAME\"", "", "serviceGroupName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new com.gs.fw.common.mithra.attribute.MappedStringAttribute(UrlFinder.serviceGroupName(), mapper, this.zGetValueSelector()));
                // Links the column to the serviceGroup relationship and to its reverse,
                // ServiceGroup.urls. This runs in both branches, so mapped attributes carry the
                // link too.
                att.zSetOwningRelationship("serviceGroup");
                att.zSetOwningReverseRelationship("klass.model.meta.domain", "ServiceGroup", "urls");
                this.serviceGroupName= att;
            }
            return this.serviceGroupName;
        }

        public StringAttribute<ParentOwnerType> url()
        {
            if (this.url == null)
            {
                // Same pattern as serviceGroupName, but on the URL column, with a different size
                // argument and no owning relationship.
                StringAttribute<ParentOwnerType> att = (StringAttribute<ParentOwnerType>) (mapper == null ? SingleColumnStringAttribute.generate("\"URL\"", "", "url", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 8192, false, false) : new com.gs.fw.common.mithra.attribute.MappedStringAttribute(UrlFinder.url(), mapper, this.zGetValueSelector()));
                
                this.url= att;
            }
            return this.url;
        }

        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            if (this.ordinal == null)
            {
                // Integer column pattern. ordinal is persistent but not part of the key.
                IntegerAttribute<ParentOwnerType> att = (IntegerAttribute<ParentOwnerType>) (mapper == null ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false) : new com.gs.fw.common.mithra.attribute.MappedIntegerAttribute(UrlFinder.ordinal(), mapper, this.zGetValueSelector()));
                
                this.ordinal= att;
            }
            return this.ordinal;
        }

        /**
         * Adds the Url-to-UrlParameter join after any join path this finder already has. For the
         * root finder, newMapper is the shared static mapper itself, so setToMany(true) marks that
         * shared instance. The subclass is then cached, so later calls return the same object.
         */
        public klass.model.meta.domain.UrlParameterFinder.UrlParameterCollectionFinderForRelatedClasses<ParentOwnerType, UrlParameterList, Url> parameters()
        {
            UrlParametersFinderSubclass<ParentOwnerType> result = this.parameters;
            if (result == null)
            {
                com.gs.fw.common.mithra.finder.Mapper newMapper = this.combineWithMapperIfExists(UrlFinder.zGetUrlParametersReverseMapper());
                newMapper.setToMany(true);
                result = new UrlParametersFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                
                this.parameters = result;
            }
            return result;
        }

        /**
         * Same steps as parameters(), using the services reverse mapper built from pool slots 4
         * and 6.
         */
        public klass.model.meta.domain.ServiceFinder.ServiceCollectionFinderForRelatedClasses<ParentOwnerType, ServiceList, Url> services()
        {
            UrlServicesFinderSubclass<ParentOwnerType> result = this.services;
            if (result == null)
            {
                com.gs.fw.common.mithra.finder.Mapper newMapper = this.combineWithMapperIfExists(UrlFinder.zGetUrlServicesReverseMapper());
                newMapper.setToMany(true);
                result = new UrlServicesFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                
                this.services = result;
            }
            return result;
        }

        /**
         * Uses the mapper from ServiceGroupFinder's urls relationship and marks it to-one, since
         * each Url joins to a single ServiceGroup.
         */
        public klass.model.meta.domain.ServiceGroupFinder.ServiceGroupSingleFinderForRelatedClasses<ParentOwnerType, ServiceGroup, Url> serviceGroup()
        {
            UrlServiceGroupFinderSubclass<ParentOwnerType> result = this.serviceGroup;
            if (result == null)
            {
                com.gs.fw.common.mithra.finder.Mapper newMapper = this.combineWithMapperIfExists(klass.model.meta.domain.ServiceGroupFinder.zGetServiceGroupUrlsMapper());
                newMapper.setToMany(false);
                result = new UrlServiceGroupFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                
                this.serviceGroup = result;
            }
            return result;
        }

        public com.gs.fw.common.mithra.attribute.Attribute getSourceAttribute()
        {
           return null;
        }

         /**
          * Example: the root finder has a null mapper and gets newMapper back unchanged. A finder
          * reached as ServiceGroup.urls() already holds that mapper, so asking it for parameters()
          * gives LinkedMapper(ServiceGroup→Url, Url→UrlParameter), a two-hop join.
          */
         private com.gs.fw.common.mithra.finder.Mapper combineWithMapperIfExists(com.gs.fw.common.mithra.finder.Mapper newMapper)
        {
            if (mapper != null)
            {
                return new com.gs.fw.common.mithra.finder.LinkedMapper(mapper, newMapper);
            }
            return newMapper;
        }

        public com.gs.fw.common.mithra.attribute.Attribute[] getPrimaryKeyAttributes()
        {
            // Delegates to the static method, so root and mapped finders report the same key
            // attributes, in the same order.
            return UrlFinder.getPrimaryKeyAttributes();
        }

        public com.gs.fw.common.mithra.attribute.VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * All Url finders, root or mapped, share the single static portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return UrlFinder.getMithraObjectPortal();
        }

    }

    /**
     * Fixes the list type to UrlList for finders that reach many Urls from another entity.
     */
    public static class UrlCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends UrlRelatedFinder<ParentOwnerType, ReturnType, UrlList, OwnerType>
    {
        public UrlCollectionFinder(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

    }

    /**
     * Returning this from zGetValueSelector means the mapped attributes this finder builds get the
     * finder itself as their value selector, so values can be read through the relationship.
     */
    public static abstract class UrlCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends UrlCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public UrlCollectionFinderForRelatedClasses(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        protected com.gs.fw.common.mithra.extractor.NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * To-one flavour of the finder; its no-argument form is the root instance in the static field.
     */
    public static class UrlSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends UrlRelatedFinder<ParentOwnerType, ReturnType, UrlList, OwnerType> implements ToOneFinder
    {
        public UrlSingleFinder(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        public UrlSingleFinder()
        {
            super(null);
        }

        /**
         * Matches both key columns of other. other must be non-null because its getters are called
         * at once.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(Url other)
        {
            return this.serviceGroupName().eq(other.getServiceGroupName()).and(this.url().eq(other.getUrl()));
        }

        
        /**
         * First asks the cache for the key through the forPrimaryKey strategy; only when the cache
         * answers null does it build and run an equality query on both key columns.
         */
        public Url findByPrimaryKey(String    serviceGroupName, String    url)
        {
            Url _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
          
            // The cache lookup is skipped when either key is null. _related then stays null, and
            // the query branch below runs with the values as passed.
            if(      serviceGroupName != null && url != null)            
            {
                // The bean comes from a shared pool and is given back by release() straight after
                // the lookup, so it must not be used once the lookup returns.
                com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = com.gs.fw.common.mithra.cache.bean.I3O3L3.POOL.getOrConstruct();
            _bean.setO1(serviceGroupName);_bean.setO2(url);MithraObjectPortal _portal = getMithraObjectPortal();
                _related  =  _portal.getAsOneFromCacheForFind( _bean, _bean, forPrimaryKey,null, null );
                _bean.release();
            }
            // A NulledRelation answer leaves _result null. A null answer also leaves it null,
            // since instanceof fails on null; the query below fills it in that case.
            if( !( _related instanceof com.gs.fw.common.mithra.list.NulledRelation) )
            {
                _result = (Url) _related;
            }
            
            // Only a real cache miss (null) leads to a query. A NulledRelation answer skips the
            // query, and the method returns null.
            if( _related == null )
            {
                _op =    this.serviceGroupName().eq(serviceGroupName).and(this.url().eq(url));
            }
            if (_op != null)
            {
                _result = UrlFinder.findOne( _op);
            }
            return _result;
        }

        




    }

    /**
     * To-one finder used when Url is reached from another entity; zGetValueSelector returns this,
     * as in UrlCollectionFinderForRelatedClasses.
     */
    public static abstract class UrlSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends UrlSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public UrlSingleFinderForRelatedClasses(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        protected com.gs.fw.common.mithra.extractor.NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Each is built on its first getter call and then reused for every later call.
     */
    private static com.gs.fw.common.mithra.finder.Mapper parametersReverseMapper = null;
    private static com.gs.fw.common.mithra.finder.Mapper parametersMapper = null;
    private static com.gs.fw.common.mithra.finder.Mapper parametersPureReverseMapper = null;


    /**
     * Join from Url to UrlParameter on both key columns, from pool slots 0 and 2. parameters()
     * builds on this mapper.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetUrlParametersReverseMapper()
    {
        if (parametersReverseMapper == null)
        {
            parametersReverseMapper = zConstructUrlParametersReverseMapper();
            
        }
        return parametersReverseMapper;
    }
    /**
     * Opposite direction, UrlParameter to Url, from the odd slots 1 and 3, and named "url".
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetUrlParametersMapper()
    {
        if (parametersMapper == null)
        {
            parametersMapper = zConstructUrlParametersMapper();
            
        }
        return parametersMapper;
    }
    /**
     * Uses the same slots, 0 and 2, as the reverse mapper, but is built and cached as a separate
     * instance.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetUrlParametersPureReverseMapper()
    {
        if (parametersPureReverseMapper == null)
        {
            parametersPureReverseMapper = zConstructUrlParametersPureReverseMapper();
            
        }
        return parametersPureReverseMapper;
    }
  
    private static com.gs.fw.common.mithra.finder.Mapper zConstructUrlParametersPureReverseMapper()
    {
        com.gs.fw.common.mithra.util.InternalList parametersMapperMapperList = new com.gs.fw.common.mithra.util.InternalList(2);
        parametersMapperMapperList.add(UrlFinder.zGetConstantJoin(0));
    parametersMapperMapperList.add(UrlFinder.zGetConstantJoin(2));
    // MultiEqualityMapper joins on both equality mappers together, so a UrlParameter matches only
    // when both serviceGroupName and urlString are equal to the Url's values.
    com.gs.fw.common.mithra.finder.MultiEqualityMapper parametersMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(parametersMapperMapperList);
    parametersMapper.setName("parameters");
    return parametersMapper;
    }
  
    private static com.gs.fw.common.mithra.finder.Mapper zConstructUrlParametersReverseMapper()
    {
        com.gs.fw.common.mithra.util.InternalList parametersMapperMapperList = new com.gs.fw.common.mithra.util.InternalList(2);
        parametersMapperMapperList.add(UrlFinder.zGetConstantJoin(0));
    parametersMapperMapperList.add(UrlFinder.zGetConstantJoin(2));
    com.gs.fw.common.mithra.finder.MultiEqualityMapper parametersMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(parametersMapperMapperList);
    parametersMapper.setName("parameters");
    return parametersMapper;
    }
  
    private static com.gs.fw.common.mithra.finder.Mapper zConstructUrlParametersMapper()
    {
        com.gs.fw.common.mithra.util.InternalList parametersMapperMapperList = new com.gs.fw.common.mithra.util.InternalList(2);
        parametersMapperMapperList.add(UrlFinder.zGetConstantJoin(1));
    parametersMapperMapperList.add(UrlFinder.zGetConstantJoin(3));
    com.gs.fw.common.mithra.finder.MultiEqualityMapper parametersMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(parametersMapperMapperList);
    // Named "url" because it maps the opposite way from the "parameters" mappers above.
    parametersMapper.setName("url");
    return parametersMapper;
    }
  
    /**
     * Finder for a Url's UrlParameters. It sorts them by UrlParameter.ordinal ascending.
     */
    public static class UrlParametersFinderSubclass<ParentOwnerType> extends klass.model.meta.domain.UrlParameterFinder.UrlParameterCollectionFinderForRelatedClasses<ParentOwnerType, UrlParameterList, Url>
    {
        public UrlParametersFinderSubclass(com.gs.fw.common.mithra.finder.Mapper mapper, com.gs.fw.common.mithra.extractor.NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = klass.model.meta.domain.UrlParameterFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "parameters";
            // Left attributes and extractors are paired by position: UrlParameter.serviceGroupName
            // with Url.serviceGroupName, and UrlParameter.urlString with Url.url, the same pairs
            // the join mapper uses.
            this.zSetRelationshipMultiExtractor(com.gs.fw.common.mithra.finder.RelationshipMultiExtractor.withLeftAttributes( 
              new com.gs.fw.common.mithra.attribute.Attribute[] {  UrlParameterFinder.serviceGroupName(), UrlParameterFinder.urlString() } )
              .withExtractors( new com.gs.fw.common.mithra.extractor.Extractor[] {  UrlFinder.serviceGroupName(), UrlFinder.url() } ));
        }

        /**
         * Builds a fresh subclass with the same mapper and parent selector, so the copy points to
         * the same join path.
         */
        public com.gs.fw.common.mithra.finder.DeepRelationshipAttribute copy()
        {
            return new UrlParametersFinderSubclass<ParentOwnerType>(this.zGetMapper(), (com.gs.fw.common.mithra.extractor.NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates to Url, which tracks its own parameters list.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Url) _obj).isParametersModifiedSinceDetachment();
        }

       protected UrlParameterList plainValueOf(Url _obj)
       {
           return _obj.getParameters();
       }

       /**
        * The caller must pass a UrlList; any other type fails the cast.
        */
       protected UrlParameterList plainListValueOf(Object _list)
       {
           return (( UrlList)_list).getParameters();
       }
   }

   /**
    * Services join mappers, cached the same way as the parameters ones but built from pool slots 4
    * to 7.
    */
   private static com.gs.fw.common.mithra.finder.Mapper servicesReverseMapper = null;
    private static com.gs.fw.common.mithra.finder.Mapper servicesMapper = null;
    private static com.gs.fw.common.mithra.finder.Mapper servicesPureReverseMapper = null;


    /**
     * Join from Url to Service on both key columns, from slots 4 and 6; services() builds on it.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetUrlServicesReverseMapper()
    {
        if (servicesReverseMapper == null)
        {
            servicesReverseMapper = zConstructUrlServicesReverseMapper();
            
        }
        return servicesReverseMapper;
    }
    /**
     * Opposite direction, Service to Url, from slots 5 and 7.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetUrlServicesMapper()
    {
        if (servicesMapper == null)
        {
            servicesMapper = zConstructUrlServicesMapper();
            
        }
        return servicesMapper;
    }
    public static com.gs.fw.common.mithra.finder.Mapper zGetUrlServicesPureReverseMapper()
    {
        if (servicesPureReverseMapper == null)
        {
            servicesPureReverseMapper = zConstructUrlServicesPureReverseMapper();
            
        }
        return servicesPureReverseMapper;
    }
  
    private static com.gs.fw.common.mithra.finder.Mapper zConstructUrlServicesPureReverseMapper()
    {
        com.gs.fw.common.mithra.util.InternalList servicesMapperMapperList = new com.gs.fw.common.mithra.util.InternalList(2);
        servicesMapperMapperList.add(UrlFinder.zGetConstantJoin(4));
    servicesMapperMapperList.add(UrlFinder.zGetConstantJoin(6));
    // Both equality mappers must match, so a Service belongs to a Url only when serviceGroupName
    // and urlString both agree.
    com.gs.fw.common.mithra.finder.MultiEqualityMapper servicesMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(servicesMapperMapperList);
    servicesMapper.setName("services");
    return servicesMapper;
    }
  
    private static com.gs.fw.common.mithra.finder.Mapper zConstructUrlServicesReverseMapper()
    {
        com.gs.fw.common.mithra.util.InternalList servicesMapperMapperList = new com.gs.fw.common.mithra.util.InternalList(2);
        servicesMapperMapperList.add(UrlFinder.zGetConstantJoin(4));
    servicesMapperMapperList.add(UrlFinder.zGetConstantJoin(6));
    com.gs.fw.common.mithra.finder.MultiEqualityMapper servicesMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(servicesMapperMapperList);
    servicesMapper.setName("services");
    return servicesMapper;
    }
  
    private static com.gs.fw.common.mithra.finder.Mapper zConstructUrlServicesMapper()
    {
        com.gs.fw.common.mithra.util.InternalList servicesMapperMapperList = new com.gs.fw.common.mithra.util.InternalList(2);
        servicesMapperMapperList.add(UrlFinder.zGetConstantJoin(5));
    servicesMapperMapperList.add(UrlFinder.zGetConstantJoin(7));
    com.gs.fw.common.mithra.finder.MultiEqualityMapper servicesMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(servicesMapperMapperList);
    servicesMapper.setName("url");
    return servicesMapper;
    }
  
    /**
     * Each static accessor returns the root finder's cached attribute or relationship, so repeated
     * calls give the same instance.
     */
    public static StringAttribute<Url> serviceGroupName()
    {
        return finder.serviceGroupName();
    }

 public static StringAttribute<Url> url()
    {
        return finder.url();
    }

 public static IntegerAttribute<Url> ordinal()
    {
        return finder.ordinal();
    }

 public static klass.model.meta.domain.UrlParameterFinder.UrlParameterCollectionFinderForRelatedClasses<Url, UrlParameterList, Url> parameters()
    {
        return finder.parameters();
    }

 public static klass.model.meta.domain.ServiceFinder.ServiceCollectionFinderForRelatedClasses<Url, ServiceList, Url> services()
    {
        return finder.services();
    }

    /**
     * Same design as UrlParametersFinderSubclass: it orders by Service.ordinal ascending and pairs
     * Service.serviceGroupName and urlString with Url's two key attributes.
     */
    public static class UrlServicesFinderSubclass<ParentOwnerType> extends klass.model.meta.domain.ServiceFinder.ServiceCollectionFinderForRelatedClasses<ParentOwnerType, ServiceList, Url>
    {
        public UrlServicesFinderSubclass(com.gs.fw.common.mithra.finder.Mapper mapper, com.gs.fw.common.mithra.extractor.NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = klass.model.meta.domain.ServiceFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "services";
            this.zSetRelationshipMultiExtractor(com.gs.fw.common.mithra.finder.RelationshipMultiExtractor.withLeftAttributes( 
              new com.gs.fw.common.mithra.attribute.Attribute[] {  ServiceFinder.serviceGroupName(), ServiceFinder.urlString() } )
              .withExtractors( new com.gs.fw.common.mithra.extractor.Extractor[] {  UrlFinder.serviceGroupName(), UrlFinder.url() } ));
        }

        public com.gs.fw.common.mithra.finder.DeepRelationshipAttribute copy()
        {
            return new UrlServicesFinderSubclass<ParentOwnerType>(this.zGetMapper(), (com.gs.fw.common.mithra.extractor.NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates to Url, which tracks its own services list.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Url) _obj).isServicesModifiedSinceDetachment();
        }

       protected ServiceList plainValueOf(Url _obj)
       {
           return _obj.getServices();
       }

       protected ServiceList plainListValueOf(Object _list)
       {
           return (( UrlList)_list).getServices();
       }
   }

 public static klass.model.meta.domain.ServiceGroupFinder.ServiceGroupSingleFinderForRelatedClasses<Url, ServiceGroup, Url> serviceGroup()
    {
        return finder.serviceGroup();
    }

    /**
     * To-one finder for a Url's ServiceGroup. It sets no ordering, and unlike the two collection
     * subclasses it sets no multi-extractor here.
     */
    public static class UrlServiceGroupFinderSubclass<ParentOwnerType> extends klass.model.meta.domain.ServiceGroupFinder.ServiceGroupSingleFinderForRelatedClasses<ParentOwnerType, ServiceGroup, Url>
    {
        public UrlServiceGroupFinderSubclass(com.gs.fw.common.mithra.finder.Mapper mapper, com.gs.fw.common.mithra.extractor.NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "serviceGroup";
        }

        public com.gs.fw.common.mithra.finder.DeepRelationshipAttribute copy()
        {
            return new UrlServiceGroupFinderSubclass<ParentOwnerType>(this.zGetMapper(), (com.gs.fw.common.mithra.extractor.NormalAndListValueSelector) this._parentSelector);
        }

       protected ServiceGroup plainValueOf(Url _obj)
       {
           return _obj.getServiceGroup();
       }

       protected ServiceGroupList plainListValueOf(Object _list)
       {
           // Reads the group of each Url in the list through UrlList.getServiceGroups; the
           // argument must be a UrlList.
           return (( UrlList)_list).getServiceGroups();
       }
   }

    public static com.gs.fw.common.mithra.finder.Operation eq(Url other)
    {
        return finder.eq(other);
    }

    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        // The All operation is anchored on serviceGroupName and matches every Url row.
        return new com.gs.fw.common.mithra.finder.All(serviceGroupName());
    }

    public static UrlSingleFinder<Url, Object, Url> getFinderInstance()
    {
        return finder;
    }

    public static com.gs.fw.common.mithra.attribute.Attribute[] getPrimaryKeyAttributes()
    {
        // A new array on each call, in the same argument order that findByPrimaryKey and
        // PrimaryKeyRhs use.
        return new com.gs.fw.common.mithra.attribute.Attribute[]{serviceGroupName(),url()};
    }

    public static com.gs.fw.common.mithra.attribute.Attribute[] getImmutableAttributes()
    {
        return new com.gs.fw.common.mithra.attribute.Attribute[]{serviceGroupName(), serviceGroupName(), url()};
    }


    public static com.gs.fw.common.mithra.attribute.AsOfAttribute[] getAsOfAttributes()
    {
        // Returns null because Url has no as-of attributes, and that is also why PrimaryKeyRhs
        // ignores its timestamp arguments.
        return null;
    }

    protected static void initializeIndicies(com.gs.fw.common.mithra.cache.Cache cache)
    {
        // Adds one index keyed on serviceGroupName alone, for lookups that match only the service
        // group.
        cache.addIndex("0 Index", new com.gs.fw.common.mithra.attribute.Attribute[] { serviceGroupName()});

    }

    /**
     * Indexes are added to the cache before the portal is built on it. objectFactory must also
     * implement MithraObjectPersister, or the cast throws. config.isParticipatingInTx picks
     * between a transactional and a read-only portal. The old portal is destroyed and the new one
     * published only after config.initializePortal has run.
     */
    protected static void initializePortal(com.gs.fw.common.mithra.MithraObjectDeserializer objectFactory, com.gs.fw.common.mithra.cache.Cache cache, MithraConfigurationManager.Config config)
    {
         initializeIndicies(cache);
         isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal mithraObjectPortal = null;
        if (config.isParticipatingInTx())
        {
            mithraObjectPortal = new MithraTransactionalPortal(objectFactory, cache, UrlFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            mithraObjectPortal = new MithraReadOnlyPortal(objectFactory, cache, UrlFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        
        // Records ServiceGroup as Url's parent finder on the new portal.
        mithraObjectPortal.setParentFinders(new RelatedFinder[]{ServiceGroupFinder.getFinderInstance()});
        config.initializePortal(mithraObjectPortal);
        objectPortal.destroy();
        objectPortal = mithraObjectPortal;
    }

    /**
     * Same steps as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister on the config's remote service, not through objectFactory.
     */
    protected static void initializeClientPortal(com.gs.fw.common.mithra.MithraObjectDeserializer objectFactory, com.gs.fw.common.mithra.cache.Cache cache, MithraConfigurationManager.Config config)
    {
         initializeIndicies(cache);
         isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal mithraObjectPortal = null;
        if (config.isParticipatingInTx())
        {
            mithraObjectPortal = new MithraTransactionalPortal(objectFactory, cache, UrlFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(),getFinderInstance(),false));
        }
        else
        {
            mithraObjectPortal = new MithraReadOnlyPortal(objectFactory, cache, UrlFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(),getFinderInstance(),false));
        }
        
        mithraObjectPortal.setParentFinders(new RelatedFinder[]{ServiceGroupFinder.getFinderInstance()});
        config.initializePortal(mithraObjectPortal);
        objectPortal.destroy();
        objectPortal = mithraObjectPortal;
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
     * Every find and registration goes through here. It asks whichever portal is current for its
     * initialized form.
     */
    public static com.gs.fw.common.mithra.MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    public static void clearQueryCache()
    {
        // Works on the current portal field directly, without calling getInitializedPortal first.
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }
    
    /**
     * Unlike findOne, it runs the operation through findAsCachedQuery on the initialized portal,
     * then reduces the result list to one Url.
     */
    public static Url zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Url) FinderUtils.findOne(list);
    }

    public static com.gs.fw.common.mithra.attribute.Attribute getAttributeByName(String attributeName)
    {
        return finder.getAttributeByName(attributeName);
    }

    public static com.gs.fw.common.mithra.extractor.Function getAttributeOrRelationshipSelector(String attributeOrRelationshipName)
    {
        return finder.getAttributeOrRelationshipSelector(attributeOrRelationshipName);
    }

    public static com.gs.fw.common.mithra.finder.RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        // Url has no double or BigDecimal attributes, so this and zGetBigDecimalAttributes return
        // empty arrays.
        DoubleAttribute[] result = new DoubleAttribute[0];
        
        return result;
    }

    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        
        return result;
    }

    /**
     * Returns the class to its state before initialization: the current portal is destroyed and an
     * UninitializedPortal takes its place, and the flags go back to false. A portal must be
     * initialized again before more finds.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new com.gs.fw.common.mithra.portal.UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // Sets the mode on the current portal field as it stands; this and the next method do not
        // call getInitializedPortal.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // Goes through getMithraObjectPortal, so the listener is registered with the initialized
        // portal.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }


}
