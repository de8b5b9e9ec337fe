/*
 * Builds the query vocabulary for Association objects and routes every lookup through one
 * swappable static portal. The vocabulary covers the name and criteriaId attributes and the
 * associationEnds, criteria and packageableElementSuperClass relationship finders, which callers
 * combine into Operations. One shared root AssociationSingleFinder, with a null mapper, backs all
 * the static attribute, relationship and find methods. Relationship navigation reuses a lazily
 * built pool of four equality mappers, which the reverse and forward mapper getters name and hand
 * out. The portal starts uninitialized. initializePortal or initializeClientPortal replace it once
 * a cache and config exist, and zResetPortal puts an uninitialized one back.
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

public class AssociationFinder
{
    /**
     * Passed to attribute generation in name() and criteriaId(); the dotted form below also names
     * the uninitialized portal.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Association";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Association";
    /**
     * Reassigned by initializePortal, initializeClientPortal and zResetPortal; volatile makes the
     * swapped-in portal visible to threads that read it through getMithraObjectPortal.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Backs the lookup-by-name methods. getAttributeByName, getAttributeOrRelationshipSelector and
     * getRelationshipFinderByName all resolve their string argument through this map, passing the
     * finder instance.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(AssociationRelatedFinder.class);

    /**
     * Registers the two attribute names and three relationship names that this map can resolve;
     * they match the accessor methods of AssociationRelatedFinder.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("criteriaId");
        finderMethodMap.addRelationshipName("associationEnds");
        finderMethodMap.addRelationshipName("criteria");
        finderMethodMap.addRelationshipName("packageableElementSuperClass");
    }

    /**
     * Root finder: it is built with a null mapper, so name() and criteriaId() on it generate
     * column-backed attributes instead of mapped ones.
     */
    private static final AssociationSingleFinder<Association, Object, Association> finder = new AssociationSingleFinder<Association, Object, Association>();
    /**
     * Copied from the cache in initializePortal or initializeClientPortal and cleared to false by
     * zResetPortal.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * These three arrays are empty, so each zGetConstant...Set accessor below throws
     * ArrayIndexOutOfBoundsException for any index.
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
     * Built on first use by getConstantJoinPool and then shared. The mapper getters further down
     * take their mappers by index from here.
     */
    private static Mapper[] constantJoinPool;

    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Lazily fills four equality mappers. Index 0 joins name to AssociationEnd.associationName and
     * 1 is the reverse of that join. Index 2 joins criteriaId to Criteria.id and 3 is its reverse.
     * The array is published only after all four slots are filled, so a caller never sees a partly
     * built pool through this field.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] result = new Mapper[4];
            result[0] = name().constructEqualityMapper(AssociationEndFinder.associationName());
            result[1] = AssociationEndFinder.associationName().constructEqualityMapper(name());
            result[2] = criteriaId().constructEqualityMapper(CriteriaFinder.id());
            result[3] = CriteriaFinder.id().constructEqualityMapper(criteriaId());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Returns null: this finder declares no source attribute, matching getSourceAttribute in the
     * related finder.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Uses the cache; the bypass variant below passes true to the same private findOne.
     */
    public static Association findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static Association findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because AssociationRelatedFinder.findMany always constructs an
     * AssociationList.
     */
    public static AssociationList findMany(Operation operation)
    {
        return (AssociationList) finder.findMany(operation);
    }

    /**
     * The finder builds the list through findMany and then flags it with setBypassCache(true)
     * before returning it.
     */
    public static AssociationList findManyBypassCache(Operation operation)
    {
        return (AssociationList) finder.findManyBypassCache(operation);
    }

    /**
     * Runs the operation on the initialized portal, honouring bypassCache, and lets
     * FinderUtils.findOne reduce the resulting list to a single Association.
     */
    private static Association findOne(Operation operation, boolean bypassCache)
    {
        List list = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (Association) FinderUtils.findOne(list);
    }

    /**
     * Hash strategy for the primary-key cache probe in findByPrimaryKey. The source data is a
     * pooled I3O3L3 bean whose O1 string carries the requested name. A cached AssociationData
     * matches when its name equals that string. The as-of timestamps are ignored because
     * Association has no as-of attributes.
     */
    private static final class PrimaryKeyRhs
    implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject,
                Object _srcData,
                Object _targetData,
                Timestamp _asOfDate0,
                Timestamp _asOfDate1) {
            I3O3L3 _bean = (I3O3L3)_srcData;
            AssociationData _castedTargetData = (AssociationData)_targetData;
            // The bean string is the receiver of equals. findByPrimaryKey only probes with a
            // non-null name, so it is set here.
            if ( _bean.getO1AsString().equals(_castedTargetData.getName()) ){
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData) {
            I3O3L3 _bean = (I3O3L3)_srcData;
            // Hashes the same name string that equalsForRelationship compares, so the probe lands
            // in the bucket where cached data with that name is kept.
            return HashUtil.hash(_bean.getO1AsString());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData) {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Off-heap counterpart of the hash above, for caches where isOffHeap is true.
            return HashUtil.offHeapHash(_bean.getO1AsString());
        }
    }

    /**
     * Stateless, so one shared instance serves every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Delegates to the root finder's findByPrimaryKey, which tries the cache before querying.
     */
    public static Association findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }

    /**
     * Used when resolving a relationship. It goes through the portal's cached-query path and then
     * reduces the result list to one object the same way findOne does.
     */
    public static Association zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Association) FinderUtils.findOne(list);
    }

    /**
     * Every find path goes through here, so a lookup made before initializePortal reaches the
     * UninitializedPortal's getInitializedPortal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }
    
    /**
     * Acts on the current portal field directly, without asking for an initialized portal first.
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
     * Shared base for the root finder and for finders reached through a relationship. A non-null
     * mapper means this finder sits at the end of a join path. Attributes and relationship finders
     * are created on first access and cached per instance, so repeated calls return the same
     * objects.
     */
    public static class AssociationRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<Association, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> name;
        private LongAttribute<ParentOwnerType> criteriaId;
        private AssociationAssociationEndsFinderSubclass<ParentOwnerType> associationEnds;
        private AssociationCriteriaFinderSubclass<ParentOwnerType> criteria;
        private AssociationPackageableElementSuperClassFinderSubclass<ParentOwnerType> packageableElementSuperClass;

        public AssociationRelatedFinder()
        {
        }

        public AssociationRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.AssociationFinder";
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
         * Allocates a new array on each call, with name first and criteriaId second.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] result = new Attribute[2];
            result[0] = this.name();
            result[1] = this.criteriaId();
            return result;
        }

        /**
         * Built once per finder instance and wrapped unmodifiable. It holds the three
         * relationships in the order associationEnds, criteria, packageableElementSuperClass.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if(this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList(3);
                relatedFinders.add(this.associationEnds());
                relatedFinders.add(this.criteria());
                relatedFinders.add(this.packageableElementSuperClass());
                
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Only associationEnds is listed as dependent; criteria and packageableElementSuperClass
         * are not.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if(this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(1);
                dependentRelatedFinders.add(this.associationEnds());
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        public Association findOne(Operation operation)
        {
            return AssociationFinder.findOne(operation, false);
        }

        public Association findOneBypassCache(Operation operation)
        {
            return AssociationFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new AssociationList; the static findMany casts this result back
         * to AssociationList.
         */
        @Override
        public MithraList<? extends Association> findMany(Operation operation)
        {
            return new AssociationList((com.gs.fw.common.mithra.finder.Operation)operation);
        }

        /**
         * Reuses findMany and only adds the bypass flag, so both paths build the same list type.
         */
        public MithraList<? extends Association> findManyBypassCache(Operation operation)
        {
            final AssociationList result = (AssociationList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends Association> constructEmptyList()
        {
            return new AssociationList();
        }

        public int getSerialVersionId()
        {
            return 837139036;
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
         * With no mapper, this generates a column-backed attribute on the quoted NAME column.
         * Under a mapper, it wraps the root finder's name() in a MappedStringAttribute, so
         * conditions on it join back through this finder's path. In both cases the attribute is
         * tied to packageableElementSuperClass, with associationSubClass on PackageableElement as
         * the reverse relationship.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            if(this.name == null)
            {
                Object result = this.mapper == null ? SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, (AbstractRelatedFinder)this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(AssociationFinder.name(),this.mapper, this.zGetValueSelector());
                ((StringAttribute)result).zSetOwningRelationship("packageableElementSuperClass");
                ((StringAttribute)result).zSetOwningReverseRelationship("klass.model.meta.domain", "PackageableElement", "associationSubClass");
                this.name = (StringAttribute)result;
            }

            return this.name;
        }

        /**
         * Follows the same pattern as name(), on the CRITERIA_ID column. The attribute is tied to
         * the criteria relationship, with association on Criteria as the reverse.
         */
        public LongAttribute<ParentOwnerType> criteriaId()
        {
            if(this.criteriaId == null)
            {
                Object result = this.mapper == null ? SingleColumnLongAttribute.generate("\"CRITERIA_ID\"", "", "criteriaId", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, (AbstractRelatedFinder)this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(AssociationFinder.criteriaId(),this.mapper, this.zGetValueSelector());
                ((LongAttribute)result).zSetOwningRelationship("criteria");
                ((LongAttribute)result).zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "association");
                this.criteriaId = (LongAttribute)result;
            }

            return this.criteriaId;
        }

        /**
         * The relationship mapper is chained after this finder's own mapper and marked to-many.
         * The finder built from it is cached in the field, so later calls skip construction.
         */
        public AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndList, Association> associationEnds()
        {
            AssociationAssociationEndsFinderSubclass result = this.associationEnds;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationFinder.zGetAssociationAssociationEndsReverseMapper());
                newMapper.setToMany(true);
                result = new AssociationAssociationEndsFinderSubclass(newMapper, this.zGetValueSelector());
                this.associationEnds = result;
            }

            return result;
        }

        /**
         * Same construction as associationEnds, but marked to-one, because each Association points
         * at one Criteria through criteriaId.
         */
        public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Association> criteria()
        {
            AssociationCriteriaFinderSubclass result = this.criteria;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationFinder.zGetAssociationCriteriaReverseMapper());
                newMapper.setToMany(false);
                result = new AssociationCriteriaFinderSubclass(newMapper, this.zGetValueSelector());
                this.criteria = result;
            }

            return result;
        }

        /**
         * Takes its mapper from PackageableElementFinder instead of this class's pool. It is
         * marked to-one, linking an Association to its PackageableElement superclass row.
         */
        public PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, Association> packageableElementSuperClass()
        {
            AssociationPackageableElementSuperClassFinderSubclass result = this.packageableElementSuperClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementAssociationSubClassMapper());
                newMapper.setToMany(false);
                result = new AssociationPackageableElementSuperClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.packageableElementSuperClass = result;
            }

            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Chains paths. For a finder reached through mapper M, asking it for criteria() yields
         * LinkedMapper(M, criteria reverse mapper), so the query walks M and then the criteria
         * join. On the root finder, M is null and the new mapper is returned as is.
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
         * Delegates to the static method, which builds a fresh one-element array holding name each
         * time.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return AssociationFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return AssociationFinder.getMithraObjectPortal();
        }
    }

    public static class AssociationCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends AssociationRelatedFinder<ParentOwnerType, ReturnType, AssociationList, OwnerType>
    {
        public AssociationCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returns itself as the value selector. Attributes and relationships created beneath this
     * finder therefore read values through this collection relationship.
     */
    public abstract static class AssociationCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends AssociationCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public AssociationCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * To-one flavour used as the root finder. It adds equality by primary key and a cache-first
     * primary-key lookup.
     */
    public static class AssociationSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends AssociationRelatedFinder<ParentOwnerType, ReturnType, AssociationList, OwnerType> implements ToOneFinder
    {
        public AssociationSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Passes a null mapper, which makes this a root finder whose attributes are column-backed.
         */
        public AssociationSingleFinder()
        {
            super(null);
        }

        /**
         * Compares by primary key only, calling getName on other, so other must not be null.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(Association other)
        {
            return name().eq(other.getName());
        }

        /**
         * Probes the cache first and queries only on a miss. For a non-null name, the name is put
         * in a pooled bean and looked up with forPrimaryKey. A cached Association is returned
         * directly. A NulledRelation leaves the result null and runs no query. A null probe
         * result, which includes every call with a null name, falls back to findOne on
         * name().eq(name).
         */
        public Association findByPrimaryKey( String name)
        {
            Association _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if ( name != null )
            {
               // Borrowed from a pool and released right after the lookup, so it is not held past
               // the cache probe.
               I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
               _bean.setO1(name);
               MithraObjectPortal _portal = getMithraObjectPortal();
               _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
               _bean.release();
            }
            // A NulledRelation is not cast into the result, so such a hit returns null.
            if ( !(_related instanceof NulledRelation) ) {
            _result = (Association) _related;
            }
            // Only a true null means nothing was found in the cache; only then is a query
            // operation built.
            if ( _related == null ){
               _op = name().eq(name);
            }
            if ( _op != null ) {
                _result = this.findOne(_op);
                }
            return _result;
        }
    }

    /**
     * To-one counterpart of AssociationCollectionFinderForRelatedClasses; it likewise returns
     * itself as the value selector for nested attributes.
     */
    public abstract static class AssociationSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends AssociationSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public AssociationSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Cached lazily by its getter, and reused by associationEnds() on every
     * AssociationRelatedFinder.
     */
    private static Mapper associationEndsReverseMapper = null;

    public static Mapper zGetAssociationAssociationEndsReverseMapper()
    {
        if(associationEndsReverseMapper == null)
        {
            associationEndsReverseMapper = zConstructAssociationAssociationEndsReverseMapper();
        }

        return associationEndsReverseMapper;
    }

    private static Mapper associationEndsMapper = null;

    public static Mapper zGetAssociationAssociationEndsMapper()
    {
        if(associationEndsMapper == null)
        {
            associationEndsMapper = zConstructAssociationAssociationEndsMapper();
        }

        return associationEndsMapper;
    }

    private static Mapper associationEndsPureReverseMapper = null;

    public static Mapper zGetAssociationAssociationEndsPureReverseMapper()
    {
        if(associationEndsPureReverseMapper == null)
        {
            associationEndsPureReverseMapper = zConstructAssociationAssociationEndsPureReverseMapper();
        }

        return associationEndsPureReverseMapper;
    }

    /**
     * Takes the same pooled mapper, index 0, as the reverse mapper below. Both getters therefore
     * end up with one shared object named associationEnds.
     */
    private static Mapper zConstructAssociationAssociationEndsPureReverseMapper()
    {
        Mapper associationEndsMapper = zGetConstantJoin(0);
        associationEndsMapper.setName("associationEnds");
        return associationEndsMapper;
    }

    private static Mapper zConstructAssociationAssociationEndsReverseMapper()
    {
        Mapper associationEndsMapper = zGetConstantJoin(0);
        associationEndsMapper.setName("associationEnds");
        return associationEndsMapper;
    }

    /**
     * Uses pool index 1, the join from AssociationEnd.associationName back to name, and names it
     * owningAssociation.
     */
    private static Mapper zConstructAssociationAssociationEndsMapper()
    {
        Mapper associationEndsMapper = zGetConstantJoin(1);
        associationEndsMapper.setName("owningAssociation");
        return associationEndsMapper;
    }

    private static Mapper criteriaReverseMapper = null;

    public static Mapper zGetAssociationCriteriaReverseMapper()
    {
        if(criteriaReverseMapper == null)
        {
            criteriaReverseMapper = zConstructAssociationCriteriaReverseMapper();
        }

        return criteriaReverseMapper;
    }

    private static Mapper criteriaMapper = null;

    public static Mapper zGetAssociationCriteriaMapper()
    {
        if(criteriaMapper == null)
        {
            criteriaMapper = zConstructAssociationCriteriaMapper();
        }

        return criteriaMapper;
    }

    private static Mapper criteriaPureReverseMapper = null;

    public static Mapper zGetAssociationCriteriaPureReverseMapper()
    {
        if(criteriaPureReverseMapper == null)
        {
            criteriaPureReverseMapper = zConstructAssociationCriteriaPureReverseMapper();
        }

        return criteriaPureReverseMapper;
    }

    /**
     * Takes pool index 2, the same shared mapper the criteria reverse mapper uses, and gives it
     * the same name.
     */
    private static Mapper zConstructAssociationCriteriaPureReverseMapper()
    {
        Mapper criteriaMapper = zGetConstantJoin(2);
        criteriaMapper.setName("criteria");
        return criteriaMapper;
    }

    private static Mapper zConstructAssociationCriteriaReverseMapper()
    {
        Mapper criteriaMapper = zGetConstantJoin(2);
        criteriaMapper.setName("criteria");
        return criteriaMapper;
    }

    /**
     * Uses pool index 3, the join from Criteria.id to criteriaId, named association after the
     * reverse relationship set in criteriaId().
     */
    private static Mapper zConstructAssociationCriteriaMapper()
    {
        Mapper criteriaMapper = zGetConstantJoin(3);
        criteriaMapper.setName("association");
        return criteriaMapper;
    }

    /**
     * The static attribute and relationship accessors below all delegate to the shared root
     * finder, so each returns that finder's cached instance.
     */
    public static StringAttribute<Association> name()
    {
        return finder.name();
    }

    public static LongAttribute<Association> criteriaId()
    {
        return finder.criteriaId();
    }

    public static AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<Association, AssociationEndList, Association> associationEnds()
    {
        return finder.associationEnds();
    }

    /**
     * Finder for the to-many associationEnds relationship. It records this class's finder as its
     * parent selector, and its results are ordered by AssociationEnd direction, ascending.
     */
    public static class AssociationAssociationEndsFinderSubclass<ParentOwnerType> extends AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndList, Association>
    {
        public AssociationAssociationEndsFinderSubclass(Mapper mapper,
                NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = AssociationEndFinder.direction().ascendingOrderBy();
            this._type = 20;
            this._name = "associationEnds";
        }

        /**
         * Builds a new instance on the same mapper and parent selector; the ordering, type and
         * name are set again by the constructor.
         */
        public DeepRelationshipAttribute copy()
        {
            return new AssociationAssociationEndsFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Asks the Association itself whether its associationEnds changed since it was detached.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Association)_obj).isAssociationEndsModifiedSinceDetachment();
        }

        /**
         * Reads from a single Association, while plainListValueOf reads the same relationship
         * across a whole AssociationList.
         */
        protected AssociationEndList plainValueOf(Association _obj)
        {
            return _obj.getAssociationEnds();
        }

        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((AssociationList) _obj).getAssociationEnds();
        }
    }

    public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<Association, Criteria, Association> criteria()
    {
        return finder.criteria();
    }

    /**
     * Finder for the to-one criteria relationship; it has no ordering, since at most one Criteria
     * is reached.
     */
    public static class AssociationCriteriaFinderSubclass<ParentOwnerType> extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, Association>
    {
        public AssociationCriteriaFinderSubclass(Mapper mapper,
                NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "criteria";
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationCriteriaFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) this._parentSelector);
        }

        protected Criteria plainValueOf(Association _obj)
        {
            return _obj.getCriteria();
        }

        protected CriteriaList plainListValueOf(Object _obj)
        {
            return ((AssociationList) _obj).getCriterias();
        }
    }

    public static PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<Association, PackageableElement, Association> packageableElementSuperClass()
    {
        return finder.packageableElementSuperClass();
    }

    /**
     * Finder for the to-one packageableElementSuperClass relationship. Like the criteria subclass,
     * it has no ordering.
     */
    public static class AssociationPackageableElementSuperClassFinderSubclass<ParentOwnerType> extends PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, Association>
    {
        public AssociationPackageableElementSuperClassFinderSubclass(Mapper mapper,
                NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "packageableElementSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationPackageableElementSuperClassFinderSubclass(this.zGetMapper(),(NormalAndListValueSelector) this._parentSelector);
        }

        protected PackageableElement plainValueOf(Association _obj)
        {
            return _obj.getPackageableElementSuperClass();
        }

        protected PackageableElementList plainListValueOf(Object _obj)
        {
            return ((AssociationList) _obj).getPackageableElementSuperClass();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(Association other)
    {
        return finder.eq(other);
    }

    /**
     * Matches every Association; it is anchored on the name attribute, which ties it to this
     * class.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(name());
    }

    public static AssociationSingleFinder<Association, Object, Association> getFinderInstance()
    {
        return finder;
    }

    /**
     * name is the only primary-key attribute; a new array is returned on each call.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{AssociationFinder.name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{name(), name()};
    }

    /**
     * Returns null because Association has no as-of attributes; the hash strategy above ignores
     * its timestamps for the same reason.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds a cache index named 0 Index on criteriaId. Both portal initializers call this before
     * building their portal.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{AssociationFinder.criteriaId()});
    }

    /**
     * The steps run in order. Indices go on the cache, and the cache flags are copied. A
     * transactional or read-only portal is then chosen from config, with objectFactory cast to the
     * persister, which throws ClassCastException if it is not one. PackageableElementFinder is
     * registered as parent finder and config finishes the setup. Only then is the old portal
     * destroyed and the new one published.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;

        if(config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }

        portal.setParentFinders(new RelatedFinder[]{PackageableElementFinder.getFinderInstance()});
        config.initializePortal(portal);
        // The old portal is destroyed before the field is reassigned; a reader in that gap still
        // sees the old, destroyed instance.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Mirrors initializePortal, except that both portal kinds persist through a
     * RemoteMithraObjectPersister built on the configured remote service.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;

        if(config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }

        portal.setParentFinders(new RelatedFinder[]{PackageableElementFinder.getFinderInstance()});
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

    /**
     * Association has no double attributes, so an empty array is returned.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[0];
        return result;
    }

    /**
     * Likewise empty, since Association has no BigDecimal attributes.
     */
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        return result;
    }

    /**
     * Returns to the state the class starts in: an uninitialized portal and both cache flags
     * false. A later initializePortal call is needed before finds work again.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Passes the raw portal field, not getMithraObjectPortal(), so the mode is set on whichever
     * portal is current.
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
     * Goes through getMithraObjectPortal, so the listener is registered on the initialized portal.
     */
    public static void registerForNotification(
            MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
