/*
 * Gives static query entry points and attribute and relationship metadata for ServiceGroup
 * objects, whose primary key is the string name. One static root finder with no mapper backs the
 * static methods, and every query goes through a static object portal. That portal starts
 * uninitialized, is replaced by initializePortal or initializeClientPortal, and goes back to
 * uninitialized through zResetPortal. The relationships owningClass (className equals Klass name)
 * and urls (name equals Url serviceGroupName, ordered by ordinal) use mappers built lazily from a
 * shared four-slot join pool. Primary key lookups try the cache with a pooled bean and a hash
 * strategy, then fall back to a query on name.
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
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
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

public class ServiceGroupFinder
{
    /**
     * Used when the name and className attributes are generated for the root finder.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ServiceGroup";
    /**
     * Names the uninitialized portal, and with "Finder" appended it forms the value of
     * getFinderClassName, for example "klass.model.meta.domain.ServiceGroupFinder".
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ServiceGroup";
    /**
     * Resolves attribute and relationship names to ServiceGroupRelatedFinder methods. It is filled
     * by the static block, and getAttributeByName, getAttributeOrRelationshipSelector and
     * getRelationshipFinderByName read it.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ServiceGroupRelatedFinder.class);

    /**
     * Every query method reaches this through getInitializedPortal. The initialize methods and
     * zResetPortal replace the whole object instead of changing it.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * Copied from the cache when a portal is initialized, and set back to false by zResetPortal;
     * before any initialization both read false.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * The root finder. Its mapper is null, so name() and className() give plain column attributes
     * instead of mapped ones, and every static accessor below delegates to it.
     */
    private static final ServiceGroupSingleFinder<ServiceGroup, Object, ServiceGroup> finder = new ServiceGroupSingleFinder<ServiceGroup, Object, ServiceGroup>();
    /**
     * These three arrays are empty, so the matching zGetConstant...Set methods throw
     * ArrayIndexOutOfBoundsException for any index.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until getConstantJoinPool first runs; after that it holds four mappers indexed 0
     * to 3.
     */
    private static Mapper[] constantJoinPool;

    /**
     * Registers the two normal attributes and the three relationships, so the name-based lookups
     * can find the finder methods with these exact names.
     */
    static
    {
        finderMethodMap.addNormalAttributeName( "name" );
        finderMethodMap.addNormalAttributeName( "className" );
        finderMethodMap.addRelationshipName( "owningClass" );
        finderMethodMap.addRelationshipName( "urls" );
        finderMethodMap.addRelationshipName( "packageableElementSuperClass" );
    }

    /**
     * Returns a new two-element array on each call: name first, then className.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Holds only urls, so urls is the only relationship treated as dependent.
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
     * Valid indexes are 0 to 3; calling this builds the pool if it is not built yet.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            // Slot 0 maps ServiceGroup.className to Klass.name and slot 1 maps the other way. Slot
            // 2 maps ServiceGroup.name to Url.serviceGroupName and slot 3 maps the other way. Both
            // directions are kept so each side of a relationship can take its own mapper.
            Mapper[] result = new Mapper[4];
            result[0] = className().constructEqualityMapper(KlassFinder.name());
            result[1] = KlassFinder.name().constructEqualityMapper(className());
            result[2] = name().constructEqualityMapper(UrlFinder.serviceGroupName());
            result[3] = UrlFinder.serviceGroupName().constructEqualityMapper(name());
            // Assigned only after all four slots are filled, so the field never points at a partly
            // filled array.
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    public static SourceAttributeType getSourceAttributeType()
    {
        // Always null; no source attribute is declared for this type.
        return null;
    }

    public static ServiceGroup findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ServiceGroup findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the related finder's findMany always builds a ServiceGroupList.
     */
    public static ServiceGroupList findMany(Operation operation)
    {
        return (ServiceGroupList) finder.findMany(operation);
    }

    /**
     * Returns the same kind of list as findMany, with its bypass-cache flag set.
     */
    public static ServiceGroupList findManyBypassCache(Operation operation)
    {
        return (ServiceGroupList) finder.findManyBypassCache(operation);
    }

    private static ServiceGroup findOne(Operation operation, boolean bypassCache)
    {
        // The incoming Operation is cast to the Mithra finder Operation type, so an Operation of
        // another kind fails here with ClassCastException.
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        // Reduces the list from the portal to one ServiceGroup; findOne, findOneBypassCache and
        // the related finder's findOne variants all end here.
        return (ServiceGroup) FinderUtils.findOne(found);
    }

    public static ServiceGroup findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }

    /**
     * Lets the portal look up a ServiceGroup in its cache from a pooled bean whose first object
     * slot holds the name. Equality and both hash functions use that one string, so a bean with a
     * given name hashes to the same place as the cached object with that name.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            ServiceGroupData _castedTargetData = (ServiceGroupData) _targetData;
            // Never sees a null name, because findByPrimaryKey only fills and passes the bean when
            // name is non-null.
            if (_bean.getO1AsString().equals(_castedTargetData.getName()))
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
            // Same key as computeHashCodeFromRelated, but uses the off-heap hash function so it
            // matches caches kept off heap.
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.offHeapHash(_bean.getO1AsString());
        }

    }

    /**
     * Has no state, so one shared instance serves every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    public static ServiceGroup zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        // Uses the portal's cached-query path instead of find, then reduces the result to one
        // object the same way findOne does.
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ServiceGroup) FinderUtils.findOne(found);
    }

    public static MithraObjectPortal getMithraObjectPortal()
    {
        // Query methods go through getInitializedPortal, while clearQueryCache, reloadCache and
        // the transaction-mode setters use the objectPortal field as it stands.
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
     * With a null mapper this finder describes ServiceGroup itself. With a mapper it describes
     * ServiceGroup reached through a relationship from another type, and every attribute and
     * relationship finder it hands out carries that mapper along. Each attribute and relationship
     * finder is built on first use and cached in its field.
     */
    public static class ServiceGroupRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
    extends AbstractRelatedFinder<ServiceGroup, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Built lazily by the getters below and kept as unmodifiable lists.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> name;
        private StringAttribute<ParentOwnerType> className;
        private ServiceGroupOwningClassFinderSubclass<ParentOwnerType> owningClass;
        private ServiceGroupUrlsFinderSubclass<ParentOwnerType> urls;
        private ServiceGroupPackageableElementSuperClassFinderSubclass<ParentOwnerType> packageableElementSuperClass;

        public ServiceGroupRelatedFinder()
        {
            
        }

        /**
         * The mapper is the path from the owning type to ServiceGroup; name(), className() and the
         * relationship methods all use it.
         */
        public ServiceGroupRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return BUSINESS_CLASS_NAME_WITH_DOTS + "Finder";
        }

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
         * Builds a new array on each call, so callers can change the result without affecting
         * later calls.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[2];
            attributes[0] = this.name();
            attributes[1] = this.className();
            return attributes;
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                // The order is fixed: owningClass, urls, packageableElementSuperClass.
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(3);
                relatedFinders.add(this.owningClass());
                relatedFinders.add(this.urls());
                relatedFinders.add(this.packageableElementSuperClass());
                relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(1);
                dependentRelatedFinders.add(this.urls());
                dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        public ServiceGroup findOne(Operation operation)
        {
            return ServiceGroupFinder.findOne(operation, false);
        }

        public ServiceGroup findOneBypassCache(Operation operation)
        {
            return ServiceGroupFinder.findOne(operation, true);
        }

        /**
         * Only wraps the operation in a new ServiceGroupList; this method does not query the
         * portal itself.
         */
        public MithraList<? extends ServiceGroup> findMany(Operation operation)
        {
            return new ServiceGroupList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends ServiceGroup> findManyBypassCache(Operation operation)
        {
            // Reuses findMany and then flags the list, so both methods build the same kind of
            // list.
            ServiceGroupList result = (ServiceGroupList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends ServiceGroup> constructEmptyList()
        {
            return new ServiceGroupList();
        }

        public int getSerialVersionId()
        {
            return -1088656807;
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

        public StringAttribute<ParentOwnerType> name()
        {
            if ( name == null)
            {
                // The root finder generates a column attribute on NAME. A mapped finder wraps the
                // root attribute with its own mapper, so a condition on it becomes a condition
                // reached through the relationship path.
                name = mapper == null ?
                        SingleColumnStringAttribute.generate("\"NAME\"", "", "name", "klass.model.meta.domain.ServiceGroup", IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                        : new MappedStringAttribute(ServiceGroupFinder.name(), mapper, zGetValueSelector());
                // Marks name as the join column of packageableElementSuperClass, whose reverse is
                // PackageableElement.serviceGroupSubClass.
                name.zSetOwningRelationship("packageableElementSuperClass");
                name.zSetOwningReverseRelationship("klass.model.meta.domain", "PackageableElement", "serviceGroupSubClass");
            }
            return name;
        }

        public StringAttribute<ParentOwnerType> className()
        {
            if ( className == null)
            {
                // Built the same way as name(), on the CLASS_NAME column.
                className = mapper == null ?
                        SingleColumnStringAttribute.generate("\"CLASS_NAME\"", "", "className", "klass.model.meta.domain.ServiceGroup", IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                        : new MappedStringAttribute(ServiceGroupFinder.className(), mapper, zGetValueSelector());
                // Marks className as the join column of owningClass, whose reverse is
                // Klass.serviceGroups (pool slot 0 joins className to Klass.name).
                className.zSetOwningRelationship("owningClass");
                className.zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "serviceGroups");
            }
            return className;
        }

        public KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, ServiceGroup> owningClass()
        {
            // Reads the field once into a local variable, so the null check and the return see the
            // same reference.
            ServiceGroupOwningClassFinderSubclass<ParentOwnerType> result = owningClass;
            if (result == null)
            {
                // When this finder has no mapper, newMapper is the shared static mapper itself, so
                // setToMany(false) is applied to that shared object.
                Mapper newMapper = combineWithMapperIfExists(zGetServiceGroupOwningClassReverseMapper());
                // Each ServiceGroup has at most one owning Klass, so the path is marked to-one.
                newMapper.setToMany(false);
                result = new ServiceGroupOwningClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                owningClass = result;
            }
            return result;
        }
        
        public UrlFinder.UrlCollectionFinderForRelatedClasses<ParentOwnerType, UrlList, ServiceGroup> urls()
        {
            ServiceGroupUrlsFinderSubclass<ParentOwnerType> result = urls;
            if (result == null)
            {
                // Uses pool slot 2 (name to Url.serviceGroupName), so one ServiceGroup can match
                // many Urls; the next line marks the path to-many.
                Mapper newMapper = combineWithMapperIfExists(zGetServiceGroupUrlsReverseMapper());
                newMapper.setToMany(true);
                result = new ServiceGroupUrlsFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                urls = result;
            }
            return result;
        }
        
        public PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, ServiceGroup> packageableElementSuperClass()
        {
            ServiceGroupPackageableElementSuperClassFinderSubclass<ParentOwnerType> result = packageableElementSuperClass;
            if (result == null)
            {
                // The mapper comes from PackageableElementFinder and is joined on name, as the
                // owning relationship set in name() records.
                Mapper newMapper = combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementServiceGroupSubClassMapper());
                newMapper.setToMany(false);
                result = new ServiceGroupPackageableElementSuperClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                packageableElementSuperClass = result;
            }
            return result;
        }
        
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Chains the outer path in front of the new step. For example, a finder reached from Klass
         * through serviceGroups, asked for urls(), gets LinkedMapper(Klass to ServiceGroup,
         * ServiceGroup to Url). With no outer mapper the step is used as it is.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            // The key is name alone, so a new one-element array comes back on each call.
            return ServiceGroupFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return ServiceGroupFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to ServiceGroupList for finders that reach ServiceGroup as a collection;
     * a mapper is always required.
     */
    public static class ServiceGroupCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ServiceGroupRelatedFinder<ParentOwnerType, ReturnType, ServiceGroupList, OwnerType>
    {

        public ServiceGroupCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }

    }

    public abstract static class ServiceGroupCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ServiceGroupCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements
        DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public ServiceGroupCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returns this finder, so attributes built under it read their values through this
         * relationship path instead of directly from a ServiceGroup.
         */
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * The no-argument constructor passes a null mapper; that is how the static root finder is
     * built.
     */
    public static class ServiceGroupSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ServiceGroupRelatedFinder<ParentOwnerType, ReturnType, ServiceGroupList, OwnerType> implements ToOneFinder
    {

        public ServiceGroupSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ServiceGroupSingleFinder()
        {
            super(null);
        }

        public com.gs.fw.common.mithra.finder.Operation eq(ServiceGroup other)
        {
            // Compares by primary key only; a null other throws NullPointerException when getName
            // is called on it.
            return this.name().eq(other.getName());
        }

        /**
         * Four cases come out of this. A cache hit returns the object with no query. A
         * NulledRelation leaves the result null, and since _related is not null no query runs. A
         * cache miss (null) queries on name. A null name skips the cache entirely and queries with
         * name().eq(null).
         */
        public ServiceGroup findByPrimaryKey(String name)
        {
            ServiceGroup _result = null ;
            com.gs.fw.common.mithra.finder.Operation _op = null ;
            Object _related = null ;
            if (name !=  null) {
                // The pooled bean is released right after the cache lookup and before any query,
                // so it is never held across findOne.
                I3O3L3 _bean =  I3O3L3.POOL.getOrConstruct();
                _bean.setO1(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // The two timestamps are null because ServiceGroup has no as-of attributes.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation from the cache is never cast; it only stops the query fallback
            // below.
            if (!(_related instanceof NulledRelation)) {
                _result = (ServiceGroup) _related;
            }
            if (_related == null)
            {
                 _op = this.name().eq(name);
            }
            if (_op != null)
            {
                _result = findOne(_op);
            }
            return _result;
        }

    }

    public abstract static class ServiceGroupSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ServiceGroupSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements
        DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public ServiceGroupSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Same role as in the collection variant: attributes built under this finder read values
         * through its path.
         */
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * This and the other mapper fields stay null until their zGet method first runs, then keep
     * that mapper.
     */
    private static Mapper owningClassReverseMapper = null;

    public static Mapper zGetServiceGroupOwningClassReverseMapper()
    {
        if (owningClassReverseMapper == null)
        {
            owningClassReverseMapper = zConstructServiceGroupOwningClassReverseMapper();
        }
        return owningClassReverseMapper;
    }

    private static Mapper owningClassMapper = null;

    public static Mapper zGetServiceGroupOwningClassMapper()
    {
        if (owningClassMapper == null)
        {
            owningClassMapper = zConstructServiceGroupOwningClassMapper();
        }
        return owningClassMapper;
    }

    private static Mapper owningClassPureReverseMapper = null;

    public static Mapper zGetServiceGroupOwningClassPureReverseMapper()
    {
        if (owningClassPureReverseMapper == null)
        {
            owningClassPureReverseMapper = zConstructServiceGroupOwningClassPureReverseMapper();
        }
        return owningClassPureReverseMapper;
    }

    private static Mapper zConstructServiceGroupOwningClassPureReverseMapper()
    {
        // Uses pool slot 0 (className to Klass.name), the same object the reverse mapper gets, so
        // both getters return one Mapper and setName is applied to it again with the same name.
        Mapper owningClassMapper = zGetConstantJoin(0);
        owningClassMapper.setName("owningClass");
        return owningClassMapper;
    }

    private static Mapper zConstructServiceGroupOwningClassReverseMapper()
    {
        Mapper owningClassMapper = zGetConstantJoin(0);
        owningClassMapper.setName("owningClass");
        return owningClassMapper;
    }

    private static Mapper zConstructServiceGroupOwningClassMapper()
    {
        // Pool slot 1 goes from Klass.name back to className and is named after the Klass side,
        // serviceGroups.
        Mapper owningClassMapper = zGetConstantJoin(1);
        owningClassMapper.setName("serviceGroups");
        return owningClassMapper;
    }

    private static Mapper urlsReverseMapper = null;

    public static Mapper zGetServiceGroupUrlsReverseMapper()
    {
        if (urlsReverseMapper == null)
        {
            urlsReverseMapper = zConstructServiceGroupUrlsReverseMapper();
        }
        return urlsReverseMapper;
    }

    private static Mapper urlsMapper = null;

    public static Mapper zGetServiceGroupUrlsMapper()
    {
        if (urlsMapper == null)
        {
            urlsMapper = zConstructServiceGroupUrlsMapper();
        }
        return urlsMapper;
    }

    private static Mapper urlsPureReverseMapper = null;

    public static Mapper zGetServiceGroupUrlsPureReverseMapper()
    {
        if (urlsPureReverseMapper == null)
        {
            urlsPureReverseMapper = zConstructServiceGroupUrlsPureReverseMapper();
        }
        return urlsPureReverseMapper;
    }

    private static Mapper zConstructServiceGroupUrlsPureReverseMapper()
    {
        // Pool slot 2 is shared with the urls reverse mapper, just as slot 0 is shared for
        // owningClass.
        Mapper urlsMapper = zGetConstantJoin(2);
        urlsMapper.setName("urls");
        return urlsMapper;
    }

    private static Mapper zConstructServiceGroupUrlsReverseMapper()
    {
        Mapper urlsMapper = zGetConstantJoin(2);
        urlsMapper.setName("urls");
        return urlsMapper;
    }

    private static Mapper zConstructServiceGroupUrlsMapper()
    {
        // Pool slot 3 goes from Url.serviceGroupName back to name and is named after the Url side,
        // serviceGroup.
        Mapper urlsMapper = zGetConstantJoin(3);
        urlsMapper.setName("serviceGroup");
        return urlsMapper;
    }

    /**
     * Static accessors hand out the root finder's attributes, typed to ServiceGroup as the owner.
     */
    public static StringAttribute<ServiceGroup> name()
    {
        return finder.name();
    }

    public static StringAttribute<ServiceGroup> className()
    {
        return finder.className();
    }

    public static KlassFinder.KlassSingleFinderForRelatedClasses<ServiceGroup, Klass, ServiceGroup> owningClass()
    {
        return finder.owningClass();
    }
    
    /**
     * The Klass finder reached through a ServiceGroup. It keeps the ServiceGroup finder that
     * created it as _parentSelector and has no ordering.
     */
    public static class ServiceGroupOwningClassFinderSubclass<ParentOwnerType>
    extends KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, ServiceGroup>
    {
    
        public ServiceGroupOwningClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "owningClass";
        }
    
        public DeepRelationshipAttribute copy()
        {
            // The copy keeps this finder's mapper and parent selector, so it describes the same
            // path.
            return new ServiceGroupOwningClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) _parentSelector);
        }
    
        protected Klass plainValueOf(ServiceGroup _obj)
        {
            // Reads the owning Klass of one ServiceGroup; plainListValueOf does the same for a
            // whole ServiceGroupList.
            return _obj.getOwningClass();
        }
    
        protected KlassList plainListValueOf(Object _obj)
        {
            return ((ServiceGroupList)_obj).getOwningClass();
        }
    
    }
    public static UrlFinder.UrlCollectionFinderForRelatedClasses<ServiceGroup, UrlList, ServiceGroup> urls()
    {
        return finder.urls();
    }
    
    public static class ServiceGroupUrlsFinderSubclass<ParentOwnerType>
    extends UrlFinder.UrlCollectionFinderForRelatedClasses<ParentOwnerType, UrlList, ServiceGroup>
    {
    
        public ServiceGroupUrlsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            // Urls reached through this path come back sorted by ordinal, lowest first.
            _orderBy = UrlFinder.ordinal().ascendingOrderBy();
            _type = 20;
            _name = "urls";
        }
    
        public DeepRelationshipAttribute copy()
        {
            return new ServiceGroupUrlsFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) _parentSelector);
        }
    
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Asks the ServiceGroup itself whether its urls changed after it was detached.
            return ((ServiceGroup)_obj).isUrlsModifiedSinceDetachment();
        }
    
        protected UrlList plainValueOf(ServiceGroup _obj)
        {
            return _obj.getUrls();
        }
    
        protected UrlList plainListValueOf(Object _obj)
        {
            return ((ServiceGroupList)_obj).getUrls();
        }
    
    }
    public static PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ServiceGroup, PackageableElement, ServiceGroup> packageableElementSuperClass()
    {
        return finder.packageableElementSuperClass();
    }
    
    /**
     * The PackageableElement finder reached through a ServiceGroup, with no ordering; it follows
     * the same pattern as the owningClass subclass.
     */
    public static class ServiceGroupPackageableElementSuperClassFinderSubclass<ParentOwnerType>
    extends PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, ServiceGroup>
    {
    
        public ServiceGroupPackageableElementSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "packageableElementSuperClass";
        }
    
        public DeepRelationshipAttribute copy()
        {
            return new ServiceGroupPackageableElementSuperClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) _parentSelector);
        }
    
        protected PackageableElement plainValueOf(ServiceGroup _obj)
        {
            return _obj.getPackageableElementSuperClass();
        }
    
        protected PackageableElementList plainListValueOf(Object _obj)
        {
            return ((ServiceGroupList)_obj).getPackageableElementSuperClass();
        }
    
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(ServiceGroup other)
    {
        return finder.eq(other);
    }

    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        // An All operation on the name attribute, which matches every ServiceGroup.
        return new All(name());
    }

    public static ServiceGroupSingleFinder<ServiceGroup, Object, ServiceGroup> getFinderInstance()
    {
        return finder;
    }

    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]
        {name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]
        {name(), name()};
    }

    public static AsOfAttribute[] getAsOfAttributes()
    {
        // Always null; ServiceGroup has no as-of (temporal) attributes.
        return null;
    }

    protected static void initializeIndicies(Cache cache)
    {
            // Indexes the cache on className, the join column that links service groups to their
            // owning Klass.
            cache.addIndex("0 Index", new Attribute[] { className() });
    }

    /**
     * Steps run in this order: add the cache index, copy the cache flags, build a transactional or
     * read-only portal, register parent finders, and let config set it up. Only then is the old
     * portal destroyed and replaced, so queries keep using the old portal until the new one is
     * ready.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;

        if (config.isParticipatingInTx())
        {
            // objectFactory is also used as the persister, so it must implement
            // MithraObjectPersister or this cast throws ClassCastException.
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0, (MithraObjectPersister) objectFactory);
        }
        // Registers Klass and PackageableElement as parent finders with the new portal.
        portal.setParentFinders(new RelatedFinder[] { KlassFinder.getFinderInstance(),PackageableElementFinder.getFinderInstance(),
        });
        config.initializePortal(portal);

        objectPortal.destroy();
        objectPortal = portal;
    }

    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            // Same as initializePortal, except persistence goes through a
            // RemoteMithraObjectPersister built on the config's remote service.
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[] { KlassFinder.getFinderInstance(),PackageableElementFinder.getFinderInstance(),
        });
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

    public static Function getAttributeOrRelationshipSelector(String attributeName)
    {
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }
    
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
     * Until an initialize method runs again, objectPortal is an UninitializedPortal and both cache
     * flags read false.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // Applies the mode to whichever portal is installed at the time of the call; if it is
        // replaced later, the new portal does not get this mode.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // Goes through getInitializedPortal, like the query methods.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
