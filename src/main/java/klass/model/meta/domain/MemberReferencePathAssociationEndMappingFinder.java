/*
 * Gives static query, cache and relationship access to MemberReferencePathAssociationEndMapping
 * objects, whose primary key is memberReferencePathId plus associationOwningClassName and
 * associationEndName. Calls go through one shared root finder that has no mapper, so its
 * attributes are plain columns; related finders reached through a relationship wrap the same
 * attributes in a mapper chain. All lookups go through objectPortal, which starts as an
 * UninitializedPortal and is replaced by initializePortal or initializeClientPortal, and returned
 * to a placeholder by zResetPortal. Joins to AssociationEnd match both association strings, built
 * from a lazily filled pool of four equality mappers.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.attribute.Attribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
import com.gs.fw.common.mithra.behavior.txparticipation.FullTransactionalParticipationMode;
import com.gs.fw.common.mithra.behavior.txparticipation.ReadCacheUpdateCausesRefreshAndLockTxParticipationMode;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.bean.I3O3L3;
import com.gs.fw.common.mithra.extractor.Function;
import com.gs.fw.common.mithra.extractor.NormalAndListValueSelector;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.AbstractRelatedFinder;
import com.gs.fw.common.mithra.finder.DeepRelationshipAttribute;
import com.gs.fw.common.mithra.finder.FinderUtils;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.finder.ToOneFinder;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static, so portal, flags, mapper caches and the root finder are shared
 * process-wide by all callers.
 */
public class MemberReferencePathAssociationEndMappingFinder
{
    /**
     * Volatile because the initializers and zResetPortal replace it as a whole while other threads
     * may read it; each replacement destroys the previous portal first.
     */
    static private volatile com.gs.fw.common.mithra.MithraObjectPortal objectPortal = new com.gs.fw.common.mithra.portal.UninitializedPortal("klass.model.meta.domain.MemberReferencePathAssociationEndMapping");
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/MemberReferencePathAssociationEndMapping";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.MemberReferencePathAssociationEndMapping";
    /**
     * Resolves attribute and relationship names to finder members; it holds only the names
     * registered in the static block below.
     */
    private static final com.gs.fw.common.mithra.finder.FinderMethodMap finderMethodMap;
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Registers the four column attributes and the two relationships by name, so
     * getAttributeByName("ordinal") or getRelatedFinderByName("associationEnd") can resolve them;
     * a name not added here is not known to the map.
     */
    static
    {
        finderMethodMap = new com.gs.fw.common.mithra.finder.FinderMethodMap(MemberReferencePathAssociationEndMappingRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("memberReferencePathId");
        finderMethodMap.addNormalAttributeName("associationOwningClassName");
        finderMethodMap.addNormalAttributeName("associationEndName");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("associationEnd");
        finderMethodMap.addRelationshipName("memberReferencePath");
    }

    /**
     * Comes from the root finder, so the attributes are unmapped columns: memberReferencePathId,
     * associationOwningClassName, associationEndName, ordinal, in that order.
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
     * The root finder always builds this as an empty list.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    /**
     * Root finder built with a null mapper; every static attribute and relationship accessor below
     * delegates to it, so they return the same cached attribute objects on each call.
     */
    private static final MemberReferencePathAssociationEndMappingSingleFinder<MemberReferencePathAssociationEndMapping, Object, MemberReferencePathAssociationEndMapping> finder = new MemberReferencePathAssociationEndMappingSingleFinder();
    /**
     * These three arrays have length zero, so any index passed to the matching zGetConstant...Set
     * getter throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Null until getConstantJoinPool first runs.
     */
    private static com.gs.fw.common.mithra.finder.Mapper[] constantJoinPool;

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
     * Valid indexes are 0 to 3, in the order the pool is built.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    // Equality joins between this class and AssociationEnd, built lazily on first use
    private static com.gs.fw.common.mithra.finder.Mapper[] getConstantJoinPool()
    {
        // Reads the field once into a local so the null test and the returned array refer to the
        // same value; two racing threads may each build a pool, but both contain the same four
        // mappers.
        com.gs.fw.common.mithra.finder.Mapper[] temp = constantJoinPool;
        if (temp == null)
        {
            // Order is fixed and relied on by index: 0 and 2 map this class's owning class name
            // and end name onto AssociationEnd's owningClassName and name, while 1 and 3 are the
            // same joins in the opposite direction.
            constantJoinPool = temp = new com.gs.fw.common.mithra.finder.Mapper[]{
                associationOwningClassName().constructEqualityMapper(AssociationEndFinder.owningClassName()),
                AssociationEndFinder.owningClassName().constructEqualityMapper(associationOwningClassName()),
                associationEndName().constructEqualityMapper(AssociationEndFinder.name()),
                AssociationEndFinder.name().constructEqualityMapper(associationEndName()),
            };
        }
        return temp;
    }

    public static SourceAttributeType getSourceAttributeType()
    {
        // Null means the class has no source attribute, so operations are not split by source.
        return null;
    }

    /**
     * Same lookup as findOneBypassCache but with the cache allowed.
     */
    public static MemberReferencePathAssociationEndMapping findOne(com.gs.fw.finder.Operation operation)
    {
        return findOne(operation, false);
    }

    public static MemberReferencePathAssociationEndMapping findOneBypassCache(com.gs.fw.finder.Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The finder returns a MithraList; the cast holds because the related finder's findMany always
     * builds a MemberReferencePathAssociationEndMappingList.
     */
    public static MemberReferencePathAssociationEndMappingList findMany(com.gs.fw.finder.Operation operation)
    {
        return (MemberReferencePathAssociationEndMappingList)finder.findMany(operation);
    }

    public static MemberReferencePathAssociationEndMappingList findManyBypassCache(com.gs.fw.finder.Operation operation)
    {
        return (MemberReferencePathAssociationEndMappingList)finder.findManyBypassCache(operation);
    }

    /**
     * Hands the bypassCache flag straight to the portal and reduces the returned list to a single
     * object through FinderUtils.findOne.
     */
    private static MemberReferencePathAssociationEndMapping findOne(com.gs.fw.finder.Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find(((com.gs.fw.common.mithra.finder.Operation)operation), bypassCache);
        return (MemberReferencePathAssociationEndMapping)FinderUtils.findOne(result);
    }

    /**
     * Goes through the root finder's findByPrimaryKey, which tries the cache before issuing a
     * query.
     */
    public static MemberReferencePathAssociationEndMapping findByPrimaryKey(long memberReferencePathId, String associationOwningClassName, String associationEndName)
    {
        return finder.findByPrimaryKey(memberReferencePathId, associationOwningClassName, associationEndName);
    }




    /**
     * Base for every finder of this class; the inherited mapper is null at the root and set when
     * this finder is reached through a relationship, which decides how each attribute is built.
     */
    public static class MemberReferencePathAssociationEndMappingRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends com.gs.fw.common.mithra.finder.AbstractRelatedFinder<MemberReferencePathAssociationEndMapping, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Filled on first call to the matching getter and then reused.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Attribute and relationship fields stay null until their accessor first runs; the
         * accessors are not synchronized, so a race can build an attribute twice.
         */
        private com.gs.fw.common.mithra.attribute.LongAttribute<ParentOwnerType> memberReferencePathId;
        private com.gs.fw.common.mithra.attribute.StringAttribute<ParentOwnerType> associationOwningClassName;
        private com.gs.fw.common.mithra.attribute.StringAttribute<ParentOwnerType> associationEndName;
        private com.gs.fw.common.mithra.attribute.IntegerAttribute<ParentOwnerType> ordinal;
        private MemberReferencePathAssociationEndMappingAssociationEndFinderSubclass<ParentOwnerType> associationEnd;
        private MemberReferencePathAssociationEndMappingMemberReferencePathFinderSubclass<ParentOwnerType> memberReferencePath;

        public MemberReferencePathAssociationEndMappingRelatedFinder()
        {
        }

        public MemberReferencePathAssociationEndMappingRelatedFinder(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.MemberReferencePathAssociationEndMappingFinder";
        }

        /**
         * Resolving against this instance means a mapped finder hands back its own mapped
         * attribute or relationship rather than the root one.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return MemberReferencePathAssociationEndMappingFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public com.gs.fw.common.mithra.attribute.Attribute getAttributeByName(String attributeName)
        {
            return MemberReferencePathAssociationEndMappingFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public com.gs.fw.common.mithra.extractor.Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return MemberReferencePathAssociationEndMappingFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * Builds a new array on each call from the lazily created attributes, so callers may
         * change it freely.
         */
        public com.gs.fw.common.mithra.attribute.Attribute[] getPersistentAttributes()
        {
            return new com.gs.fw.common.mithra.attribute.Attribute[]{
                this.memberReferencePathId(),
                this.associationOwningClassName(),
                this.associationEndName(),
                this.ordinal(),
            };
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            // Built once, in the order associationEnd then memberReferencePath, and wrapped
            // unmodifiable so callers cannot alter the cached list.
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> list = new ArrayList<RelatedFinder>(2);
                list.add(this.associationEnd());
                list.add(this.memberReferencePath());
                this.relationshipFinders = Collections.unmodifiableList(list);
            }
            return this.relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> list = new ArrayList<RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(list);
            }
            return this.dependentRelationshipFinders;
        }

        public MemberReferencePathAssociationEndMapping findOne(com.gs.fw.finder.Operation operation)
        {
            return MemberReferencePathAssociationEndMappingFinder.findOne(operation, false);
        }

        public MemberReferencePathAssociationEndMapping findOneBypassCache(com.gs.fw.finder.Operation operation)
        {
            return MemberReferencePathAssociationEndMappingFinder.findOne(operation, true);
        }

        /**
         * Returns a new list bound to the operation; the cast assumes the operation is the
         * library's own Operation type.
         */
        public MithraList<? extends MemberReferencePathAssociationEndMapping> findMany(com.gs.fw.finder.Operation operation)
        {
            return new MemberReferencePathAssociationEndMappingList(((com.gs.fw.common.mithra.finder.Operation)operation));
        }

        public MithraList<? extends MemberReferencePathAssociationEndMapping> findManyBypassCache(com.gs.fw.finder.Operation operation)
        {
            // Reuses findMany and then sets bypassCache on that list before returning it, so only
            // this list skips the cache.
            MemberReferencePathAssociationEndMappingList list = (MemberReferencePathAssociationEndMappingList) this.findMany(operation);
            list.setBypassCache(true);
            return list;
        }

        public MithraList<? extends MemberReferencePathAssociationEndMapping> constructEmptyList()
        {
            return new MemberReferencePathAssociationEndMappingList();
        }

        public int getSerialVersionId()
        {
            return -30732450;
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
         * With a mapper, wraps the root column attribute so conditions are evaluated across the
         * relationship path; without one, creates the column attribute for
         * MEMBER_REFERENCE_PATH_ID directly.
         */
        public com.gs.fw.common.mithra.attribute.LongAttribute<ParentOwnerType> memberReferencePathId()
        {
            if (this.memberReferencePathId == null)
            {
                boolean isMapped = mapper != null;
                if (isMapped)
                {
                    this.memberReferencePathId = new com.gs.fw.common.mithra.attribute.MappedLongAttribute(MemberReferencePathAssociationEndMappingFinder.memberReferencePathId(), mapper, this.zGetValueSelector());
                }
                else
                {
                    this.memberReferencePathId = com.gs.fw.common.mithra.attribute.SingleColumnLongAttribute.generate("\"MEMBER_REFERENCE_PATH_ID\"", "", "memberReferencePathId", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                // Marks this column as the key of the memberReferencePath relationship, with
                // associationEnds on MemberReferencePath as its reverse side.
                this.memberReferencePathId.zSetOwningRelationship("memberReferencePath");
                this.memberReferencePathId.zSetOwningReverseRelationship("klass.model.meta.domain", "MemberReferencePath", "associationEnds");
            }
            return this.memberReferencePathId;
        }

        /**
         * Built the same way as memberReferencePathId: mapped when reached through a relationship,
         * a direct column otherwise.
         */
        public com.gs.fw.common.mithra.attribute.StringAttribute<ParentOwnerType> associationOwningClassName()
        {
            if (this.associationOwningClassName == null)
            {
                boolean isMapped = mapper != null;
                if (isMapped)
                {
                    this.associationOwningClassName = new com.gs.fw.common.mithra.attribute.MappedStringAttribute(MemberReferencePathAssociationEndMappingFinder.associationOwningClassName(), mapper, this.zGetValueSelector());
                }
                else
                {
                    this.associationOwningClassName = com.gs.fw.common.mithra.attribute.SingleColumnStringAttribute.generate("\"ASSOCIATION_OWNING_CLASS_NAME\"", "", "associationOwningClassName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                // Both association strings are tagged with the associationEnd relationship because
                // together they form the join key to AssociationEnd.
                this.associationOwningClassName.zSetOwningRelationship("associationEnd");
                this.associationOwningClassName.zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "memberReferencePaths");
            }
            return this.associationOwningClassName;
        }

        public com.gs.fw.common.mithra.attribute.StringAttribute<ParentOwnerType> associationEndName()
        {
            if (this.associationEndName == null)
            {
                boolean isMapped = mapper != null;
                if (isMapped)
                {
                    this.associationEndName = new com.gs.fw.common.mithra.attribute.MappedStringAttribute(MemberReferencePathAssociationEndMappingFinder.associationEndName(), mapper, this.zGetValueSelector());
                }
                else
                {
                    this.associationEndName = com.gs.fw.common.mithra.attribute.SingleColumnStringAttribute.generate("\"ASSOCIATION_END_NAME\"", "", "associationEndName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                this.associationEndName.zSetOwningRelationship("associationEnd");
                this.associationEndName.zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "memberReferencePaths");
            }
            return this.associationEndName;
        }

        /**
         * Unlike the other three attributes, ordinal gets no owning relationship because no join
         * uses it.
         */
        public com.gs.fw.common.mithra.attribute.IntegerAttribute<ParentOwnerType> ordinal()
        {
            if (this.ordinal == null)
            {
                boolean isMapped = mapper != null;
                if (isMapped)
                {
                    this.ordinal = new com.gs.fw.common.mithra.attribute.MappedIntegerAttribute(MemberReferencePathAssociationEndMappingFinder.ordinal(), mapper, this.zGetValueSelector());
                }
                else
                {
                    this.ordinal = com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
            }
            return this.ordinal;
        }

        /**
         * Builds the to-one AssociationEnd finder once, chaining the reverse mapper after this
         * finder's own mapper so navigation from an already related finder keeps the whole path.
         */
        public AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, MemberReferencePathAssociationEndMapping> associationEnd()
        {
            MemberReferencePathAssociationEndMappingAssociationEndFinderSubclass<ParentOwnerType> result = this.associationEnd;
            if (result == null)
            {
                // The reverse mapper joins on constant joins 0 and 2, so a mapping row matches an
                // AssociationEnd only when both owningClassName and name are equal.
                com.gs.fw.common.mithra.finder.Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathAssociationEndMappingFinder.zGetMemberReferencePathAssociationEndMappingAssociationEndReverseMapper());
                // Marks the step as yielding at most one AssociationEnd per mapping row.
                newMapper.setToMany(false);
                result = new MemberReferencePathAssociationEndMappingAssociationEndFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEnd = result;
            }
            return result;
        }

        public MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, MemberReferencePathAssociationEndMapping> memberReferencePath()
        {
            MemberReferencePathAssociationEndMappingMemberReferencePathFinderSubclass<ParentOwnerType> result = this.memberReferencePath;
            if (result == null)
            {
                // Uses the mapper MemberReferencePathFinder exposes for its associationEnds
                // relationship, chained after any mapper this finder already has.
                com.gs.fw.common.mithra.finder.Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathAssociationEndsMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathAssociationEndMappingMemberReferencePathFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.memberReferencePath = result;
            }
            return result;
        }

        public com.gs.fw.common.mithra.attribute.Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * At the root the new mapper is returned as is; under a relationship the existing path
         * comes first and the new step second, so a chain such as A to this class to
         * AssociationEnd is joined in that order.
         */
        private com.gs.fw.common.mithra.finder.Mapper combineWithMapperIfExists(com.gs.fw.common.mithra.finder.Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new com.gs.fw.common.mithra.finder.LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }

        /**
         * Delegates to the static method, which builds a new three-element array on each call.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return MemberReferencePathAssociationEndMappingFinder.getPrimaryKeyAttributes();
        }

        public com.gs.fw.common.mithra.attribute.VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return MemberReferencePathAssociationEndMappingFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to MemberReferencePathAssociationEndMappingList and adds no behavior of
     * its own.
     */
    public static class MemberReferencePathAssociationEndMappingCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends MemberReferencePathAssociationEndMappingRelatedFinder<ParentOwnerType, ReturnType, MemberReferencePathAssociationEndMappingList, OwnerType>
    {

        public MemberReferencePathAssociationEndMappingCollectionFinder(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }


    }

    /**
     * Serves as both a finder and a deep relationship attribute; it returns itself as value
     * selector, so attributes created under it carry this finder as their parent.
     */
    public abstract static class MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends MemberReferencePathAssociationEndMappingCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            // The cast succeeds only when the concrete subclass is a NormalAndListValueSelector.
            return (NormalAndListValueSelector)this;
        }
    }

    /**
     * To-one finder; the no-argument constructor passes a null mapper and is the one used for the
     * shared root finder.
     */
    public static class MemberReferencePathAssociationEndMappingSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends MemberReferencePathAssociationEndMappingRelatedFinder<ParentOwnerType, ReturnType, MemberReferencePathAssociationEndMappingList, OwnerType> implements ToOneFinder
    {

        public MemberReferencePathAssociationEndMappingSingleFinder(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        public MemberReferencePathAssociationEndMappingSingleFinder()
        {
            super(null);
        }

        /**
         * ANDs equality on the three key attributes using other's getters; other must not be null.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(MemberReferencePathAssociationEndMapping other)
        {
            return this.memberReferencePathId().eq(other.getMemberReferencePathId()).and(this.associationOwningClassName().eq(other.getAssociationOwningClassName())).and(this.associationEndName().eq(other.getAssociationEndName()));
        }

        /**
         * Returns the cached object when the cache holds it, null when the cache holds a
         * NulledRelation marker, and otherwise runs a query on the three key values.
         */
        public MemberReferencePathAssociationEndMapping findByPrimaryKey(long memberReferencePathId, String associationOwningClassName, String associationEndName)
        {
            MemberReferencePathAssociationEndMapping _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            // Try the cache first; fall back to a query only when nothing was found there
            if (associationOwningClassName != null && associationEndName != null)
            {
                // The pooled bean carries the key in the slots PrimaryKeyRhs reads: L1 for the id,
                // O1 for the owning class name, O2 for the end name.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setL1AsLong(memberReferencePathId);
                _bean.setO1(associationOwningClassName);
                _bean.setO2(associationEndName);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // The bean serves as both source object and source data, and forPrimaryKey decides
                // how cached entries are hashed and compared with it.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                // Returns the bean to the pool right after the lookup; it must not be read after
                // this call.
                _bean.release();
            }

            // A NulledRelation marker is not cast, so the result stays null.
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result = (MemberReferencePathAssociationEndMapping) _related;
            }
            // Only a plain miss builds a query, so the null-string case, which skipped the cache
            // probe, always reaches the database path.
            if (_related == null)
            {
                _op =
                    this.memberReferencePathId().eq(memberReferencePathId)
                    .and(this.associationOwningClassName().eq(associationOwningClassName))
                    .and(this.associationEndName().eq(associationEndName))
                ;
            }

            if (_op != null)
            {
                // Runs through findOne with the cache allowed, so the query itself may still be
                // answered from cached results.
                _result = findOne(_op);
            }
            return _result;
        }

    }

    /**
     * To-one counterpart of the collection variant above, again returning itself as value
     * selector.
     */
    public abstract static class MemberReferencePathAssociationEndMappingSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends MemberReferencePathAssociationEndMappingSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public MemberReferencePathAssociationEndMappingSingleFinderForRelatedClasses(com.gs.fw.common.mithra.finder.Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return (NormalAndListValueSelector)this;
        }
    }

    // Matches cached data against a primary key held in a pooled I3O3L3 bean
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
        {
            /**
             * Compares the id by value and the two strings with equals; the bean strings are never
             * null here because findByPrimaryKey only probes when both are set, and the as-of
             * dates are ignored since the class has none.
             */
            public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
            {
                I3O3L3 _bean = (I3O3L3) _srcData;
                MemberReferencePathAssociationEndMappingData _castedTargetData = (MemberReferencePathAssociationEndMappingData) _targetData;

                if((_bean.getL1AsLong() != _castedTargetData.getMemberReferencePathId()) ||
                   (!_bean.getO1AsString().equals(_castedTargetData.getAssociationOwningClassName())) ||
                   (!_bean.getO2AsString().equals(_castedTargetData.getAssociationEndName())))
                {
                    return false;
                }
                return true;
            }

            /**
             * Combines the hashes of id, owning class name and end name in that order; it uses the
             * same three fields as equalsForRelationship, so equal keys always produce equal
             * hashes.
             */
            public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
            {
                I3O3L3 _bean = (I3O3L3) _srcData;
                return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(_bean.getL1AsLong()),
                    HashUtil.hash(_bean.getO1AsString())),
                    HashUtil.hash(_bean.getO2AsString()));
            }

            /**
             * Same combination as above, but with the off-heap hash for the strings, for caches
             * kept off heap.
             */
            public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
            {
                I3O3L3 _bean = (I3O3L3) _srcData;
                return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(_bean.getL1AsLong()),
                    HashUtil.offHeapHash(_bean.getO1AsString())),
                    HashUtil.offHeapHash(_bean.getO2AsString()));
            }
    }
    /**
     * One stateless instance is shared by every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();


    /**
     * Runs the operation as a cached query on the current portal and reduces the result to a
     * single object.
     */
    public static MemberReferencePathAssociationEndMapping zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (MemberReferencePathAssociationEndMapping)FinderUtils.findOne(result);
    }

    /**
     * Asks the current portal for its initialized form, so callers get the portal installed by the
     * last initializer.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the portal field directly rather than through getMithraObjectPortal.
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
     * Lazily filled caches for the AssociationEnd mappers; the unsynchronized check can build a
     * mapper twice, but each build is equivalent.
     */
    private static com.gs.fw.common.mithra.finder.Mapper associationEndReverseMapper = null;
    private static com.gs.fw.common.mithra.finder.Mapper associationEndMapper = null;

    public static com.gs.fw.common.mithra.finder.Mapper zGetMemberReferencePathAssociationEndMappingAssociationEndReverseMapper()
    {
        if (associationEndReverseMapper == null)
        {
            associationEndReverseMapper = zConstructMemberReferencePathAssociationEndMappingAssociationEndReverseMapper();
        }
        return associationEndReverseMapper;
    }

    public static com.gs.fw.common.mithra.finder.Mapper zGetMemberReferencePathAssociationEndMappingAssociationEndMapper()
    {
        if (associationEndMapper == null)
        {
            associationEndMapper = zConstructMemberReferencePathAssociationEndMappingAssociationEndMapper();
        }
        return associationEndMapper;
    }

    private static com.gs.fw.common.mithra.finder.Mapper associationEndPureReverseMapper = null;

    /**
     * Kept as a separate cached instance although it is built the same way as the reverse mapper.
     */
    public static com.gs.fw.common.mithra.finder.Mapper zGetMemberReferencePathAssociationEndMappingAssociationEndPureReverseMapper()
    {
        if (associationEndPureReverseMapper == null)
        {
            associationEndPureReverseMapper = zConstructMemberReferencePathAssociationEndMappingAssociationEndPureReverseMapper();
        }
        return associationEndPureReverseMapper;
    }

    /**
     * ANDs constant joins 0 and 2 into one MultiEqualityMapper named associationEnd.
     */
    private static com.gs.fw.common.mithra.finder.Mapper zConstructMemberReferencePathAssociationEndMappingAssociationEndPureReverseMapper()
    {
        InternalList associationEndMapperMapperList = new InternalList(2);
        associationEndMapperMapperList.add(zGetConstantJoin(0));
        associationEndMapperMapperList.add(zGetConstantJoin(2));

        com.gs.fw.common.mithra.finder.Mapper associationEndMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(associationEndMapperMapperList);
        associationEndMapper.setName("associationEnd");
        return  associationEndMapper;
    }

    /**
     * Example: a mapping row with owning class name Order and end name lines reaches only the
     * AssociationEnd whose owningClassName is Order and name is lines.
     */
    private static com.gs.fw.common.mithra.finder.Mapper zConstructMemberReferencePathAssociationEndMappingAssociationEndReverseMapper()
    {
        InternalList associationEndMapperMapperList = new InternalList(2);
        associationEndMapperMapperList.add(zGetConstantJoin(0));
        associationEndMapperMapperList.add(zGetConstantJoin(2));

        com.gs.fw.common.mithra.finder.Mapper associationEndMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(associationEndMapperMapperList);
        associationEndMapper.setName("associationEnd");
        return  associationEndMapper;
    }

    /**
     * Uses joins 1 and 3, running from AssociationEnd back to this class, and takes the name
     * memberReferencePaths to match the reverse relationship set on the string attributes.
     */
    private static com.gs.fw.common.mithra.finder.Mapper zConstructMemberReferencePathAssociationEndMappingAssociationEndMapper()
    {
        InternalList associationEndMapperMapperList = new InternalList(2);
        associationEndMapperMapperList.add(zGetConstantJoin(1));
        associationEndMapperMapperList.add(zGetConstantJoin(3));

        com.gs.fw.common.mithra.finder.Mapper associationEndMapper = new com.gs.fw.common.mithra.finder.MultiEqualityMapper(associationEndMapperMapperList);
        associationEndMapper.setName("memberReferencePaths");
        return  associationEndMapper;
    }

    /**
     * The static attribute accessors return the root finder's unmapped column attributes, typed
     * with this class as owner.
     */
    public static com.gs.fw.common.mithra.attribute.LongAttribute<MemberReferencePathAssociationEndMapping> memberReferencePathId()
    {
        return finder.memberReferencePathId();
    }

    public static com.gs.fw.common.mithra.attribute.StringAttribute<MemberReferencePathAssociationEndMapping> associationOwningClassName()
    {
        return finder.associationOwningClassName();
    }

    public static com.gs.fw.common.mithra.attribute.StringAttribute<MemberReferencePathAssociationEndMapping> associationEndName()
    {
        return finder.associationEndName();
    }

    public static com.gs.fw.common.mithra.attribute.IntegerAttribute<MemberReferencePathAssociationEndMapping> ordinal()
    {
        return finder.ordinal();
    }

    public static AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<MemberReferencePathAssociationEndMapping, AssociationEnd, MemberReferencePathAssociationEndMapping> associationEnd()
    {
        return finder.associationEnd();
    }

    /**
     * Related finder for the associationEnd relationship, always created with this class's finder
     * as parent selector and no ordering.
     */
    public static class MemberReferencePathAssociationEndMappingAssociationEndFinderSubclass<ParentOwnerType> extends AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, MemberReferencePathAssociationEndMapping>
    {


        public MemberReferencePathAssociationEndMappingAssociationEndFinderSubclass(com.gs.fw.common.mithra.finder.Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "associationEnd";
            // Pairs AssociationEnd's owningClassName and name with this class's two string
            // attributes in the same order, so key values line up field by field when extracted.
            this.zSetRelationshipMultiExtractor(
                com.gs.fw.common.mithra.finder.RelationshipMultiExtractor.withLeftAttributes(
                    new com.gs.fw.common.mithra.attribute.Attribute[]{AssociationEndFinder.owningClassName(), AssociationEndFinder.name()}).withExtractors(
                    new com.gs.fw.common.mithra.extractor.Extractor[]{MemberReferencePathAssociationEndMappingFinder.associationOwningClassName(), MemberReferencePathAssociationEndMappingFinder.associationEndName()}));

        }

        /**
         * Copies keep the same mapper and parent selector.
         */
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathAssociationEndMappingAssociationEndFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected AssociationEnd plainValueOf(MemberReferencePathAssociationEndMapping _obj)
        {
            return _obj.getAssociationEnd();
        }

        /**
         * Uses the list's bulk getter rather than reading each element one by one.
         */
        @Override
        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathAssociationEndMappingList) _obj).getAssociationEnds();
        }

    }

    public static MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<MemberReferencePathAssociationEndMapping, MemberReferencePath, MemberReferencePathAssociationEndMapping> memberReferencePath()
    {
        return finder.memberReferencePath();
    }

    /**
     * Related finder for the memberReferencePath relationship; unlike the associationEnd variant
     * it sets no multi-extractor.
     */
    public static class MemberReferencePathAssociationEndMappingMemberReferencePathFinderSubclass<ParentOwnerType> extends MemberReferencePathFinder.MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, MemberReferencePath, MemberReferencePathAssociationEndMapping>
    {


        public MemberReferencePathAssociationEndMappingMemberReferencePathFinderSubclass(com.gs.fw.common.mithra.finder.Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "memberReferencePath";

        }

        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathAssociationEndMappingMemberReferencePathFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected MemberReferencePath plainValueOf(MemberReferencePathAssociationEndMapping _obj)
        {
            return _obj.getMemberReferencePath();
        }

        @Override
        protected MemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathAssociationEndMappingList) _obj).getMemberReferencePaths();
        }

    }

    public static com.gs.fw.common.mithra.finder.Operation eq(MemberReferencePathAssociationEndMapping other)
    {
        return finder.eq(other);
    }

    /**
     * Anchored on memberReferencePathId, it matches every row of this class.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new com.gs.fw.common.mithra.finder.All(memberReferencePathId());
    }

    public static MemberReferencePathAssociationEndMappingSingleFinder<MemberReferencePathAssociationEndMapping, Object, MemberReferencePathAssociationEndMapping> getFinderInstance()
    {
        return finder;
    }

    /**
     * New array on each call, in key order: id, owning class name, end name.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{
                    memberReferencePathId(),
                    associationOwningClassName(),
                    associationEndName(),
            };
    }





    /**
     * Builds a new array on each call from the key attributes.
     */
    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{
                    memberReferencePathId(),
                    memberReferencePathId(),
                    associationOwningClassName(),
                    associationEndName(),
        };
    }

    /**
     * Null marks the class as having no as-of attributes.
     */
    public static com.gs.fw.common.mithra.attribute.AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * One index serves lookups by memberReferencePathId alone; the other covers the pair of
     * association strings used by the AssociationEnd join.
     */
    protected static void initializeIndicies(com.gs.fw.common.mithra.cache.Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{memberReferencePathId()});
        cache.addIndex("1 Index", new Attribute[]{associationEndName(), associationOwningClassName()});
    }

    /**
     * Must run before use: indexes are added to the cache first, then cache flags copied, then a
     * transactional or read-only portal chosen by config; objectFactory must implement
     * MithraObjectPersister or the cast throws.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;

        if (config.isParticipatingInTx())
        {
            portal =
                new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(),
                config.getMinQueriesToKeep(), null, null, null, 0, ((MithraObjectPersister)objectFactory));
        }
        else
        {
            portal =
                new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(),
                null, null, null, 0, ((MithraObjectPersister)objectFactory));
        }
        // Registers AssociationEnd and MemberReferencePath finders as parents of this portal.
        portal.setParentFinders(new RelatedFinder[]{AssociationEndFinder.getFinderInstance(), MemberReferencePathFinder.getFinderInstance(), });
        config.initializePortal(portal);
        // The new portal is fully configured before it replaces the old one, which is destroyed
        // first.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Same sequence as initializePortal, except persistence goes through a
     * RemoteMithraObjectPersister built on the configured remote service instead of objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;

        if (config.isParticipatingInTx())
        {
            portal =
                new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(),
                config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal =
                new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(),
                null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[]{AssociationEndFinder.getFinderInstance(), MemberReferencePathFinder.getFinderInstance(), });

        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }






    /**
     * Both flags are false until an initializer runs and again after zResetPortal.
     */
    public static boolean isFullCache()
    {
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

    public static com.gs.fw.common.mithra.attribute.Attribute getAttributeByName(String attributeName)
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
     * Empty because the class has no double attributes; the BigDecimal variant below is empty for
     * the same reason.
     */
    public static com.gs.fw.common.mithra.attribute.DoubleAttribute[] zGetDoubleAttributes()
    {
        com.gs.fw.common.mithra.attribute.DoubleAttribute[] result = new com.gs.fw.common.mithra.attribute.DoubleAttribute[]
        {
        };
        return result;
    }

    public static com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] result = new com.gs.fw.common.mithra.attribute.BigDecimalAttribute[]
        {
        };
        return result;
    }

    /**
     * Destroys the current portal, installs a new placeholder and clears both flags; an
     * initializer must run again before queries work, while the root finder's attributes and the
     * cached mappers are kept.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal("klass.model.meta.domain.MemberReferencePathAssociationEndMapping");
        isFullCache = false;
        isOffHeap = false;
    }



    /**
     * Sets the mode on the portal field as it stands, so it applies to whichever portal is
     * installed at the time of the call.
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
     * Registers through getMithraObjectPortal, so the listener is attached to the initialized
     * portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
