/*
 * Holds the static query entry points and metadata for MemberReferencePath objects, backed by a
 * Mithra object portal that is installed when the cache is set up. One shared
 * MemberReferencePathSingleFinder, created with no mapper, lazily builds and caches the four
 * column attributes and seven relationship finders, and most static methods simply delegate to it.
 * Relationship navigation runs through Mapper objects taken from a lazily filled pool of twelve
 * equality joins, one forward and one reverse entry per join. Every query goes through
 * getMithraObjectPortal, so initializePortal or initializeClientPortal must run first. Until then
 * the portal field holds an UninitializedPortal, and zResetPortal puts that state back.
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
import java.util.List;

/**
 * Offers only static members plus nested finder types, so callers reach the data as
 * MemberReferencePathFinder.id(), findOne(...) and so on.
 */
public class MemberReferencePathFinder
{
    /**
     * The slash form and the dot form of the same business class name are both handed to the
     * attribute factories, and the dot form also names the placeholder portal.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/MemberReferencePath";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.MemberReferencePath";
    /**
     * Name registry that the string-based lookups consult; it is filled by the static block below
     * and then queried through getAttributeByName, getAttributeOrRelationshipSelector and
     * getRelationshipFinderByName.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(MemberReferencePathRelatedFinder.class);

    /**
     * Copied from the cache in initializePortal and initializeClientPortal, and set back to false
     * by zResetPortal; isOffHeap follows the same rule.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Declared volatile so that a portal swapped in by one thread is visible to threads that read
     * the field afterwards; it starts as a placeholder until a real portal is installed.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * The root finder. Because it is built without a mapper, its attributes are plain
     * single-column attributes rather than mapped ones, and every static attribute and
     * relationship accessor returns values cached inside this one instance.
     */
    private static final MemberReferencePathSingleFinder<MemberReferencePath, Object, MemberReferencePath> finder = new MemberReferencePathSingleFinder();
    /**
     * These constant-set arrays are empty, so the zGetConstant...Set accessors below have no valid
     * index here and any call would end in ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Left null until getConstantJoinPool first runs, then reused for every later join lookup.
     */
    private static Mapper[] constantJoinPool;
    /**
     * Cache-probe strategy used by findByPrimaryKey: it compares and hashes the id carried in a
     * pooled I3O3L3 bean against cached MemberReferencePathData.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Registers the four column attributes and the seven relationship names, so the string-based
     * lookups can resolve each of them against a finder instance.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("className");
        finderMethodMap.addNormalAttributeName("propertyClassName");
        finderMethodMap.addNormalAttributeName("propertyName");
        finderMethodMap.addRelationshipName("klass");
        finderMethodMap.addRelationshipName("associationEnds");
        finderMethodMap.addRelationshipName("dataTypeProperty");
        finderMethodMap.addRelationshipName("thisMemberReferencePathSubClass");
        finderMethodMap.addRelationshipName("typeMemberReferencePathSubClass");
        finderMethodMap.addRelationshipName("edgePointCriteria");
        finderMethodMap.addRelationshipName("expressionValueSuperClass");
    }

    /**
     * Returns a fresh four-element array on each call, in the order id, className,
     * propertyClassName, propertyName.
     */
    public static Attribute[] allPersistentAttributes() { return finder.getPersistentAttributes(); }
    public static List<RelatedFinder> allRelatedFinders() { return finder.getRelationshipFinders(); }
    public static List<RelatedFinder> allDependentRelatedFinders() { return finder.getDependentRelationshipFinders(); }
    /**
     * The index must lie inside the backing array; for this type all three constant-set arrays are
     * empty.
     */
    public static ConstantStringSet zGetConstantStringSet(int i) { return constantStringSets[i]; }
    public static ConstantIntSet zGetConstantIntSet(int i) { return constantIntSets[i]; }
    public static ConstantShortSet zGetConstantShortSet(int i) { return constantShortSets[i]; }
    /**
     * Triggers the lazy build of the whole join pool on first use, then indexes into it; valid
     * indexes run from 0 to 11.
     */
    public static Mapper zGetConstantJoin(int i) { return getConstantJoinPool()[i]; }
    /**
     * Layout of the pool: each even slot maps a column of this type to a column of the related
     * type, and the odd slot right after it is the reverse. For example slot 0 joins className to
     * Klass.name and slot 1 joins Klass.name back to className. Slots 4 and 6, and 5 and 7, are
     * the two halves of the composite DataTypeProperty join.
     */
    private static Mapper[] getConstantJoinPool()
    {
        // The pool is built on first call only. The field is assigned just once, at the end, after
        // all twelve slots have been filled.
        if ( constantJoinPool == null )
        {
            Mapper[] result = new Mapper[12];
            // Calling className() here also forces the root finder to build that attribute, and
            // KlassFinder.name() draws on the related finder, so the join pool depends on both
            // finders already being loaded.
            result[0] = className().constructEqualityMapper(KlassFinder.name());
            result[1] = KlassFinder.name().constructEqualityMapper(className());
            result[2] = id().constructEqualityMapper(MemberReferencePathAssociationEndMappingFinder.memberReferencePathId());
            result[3] = MemberReferencePathAssociationEndMappingFinder.memberReferencePathId().constructEqualityMapper(id());
            result[4] = propertyClassName().constructEqualityMapper(DataTypePropertyFinder.classifierName());
            result[5] = DataTypePropertyFinder.classifierName().constructEqualityMapper(propertyClassName());
            result[6] = propertyName().constructEqualityMapper(DataTypePropertyFinder.name());
            result[7] = DataTypePropertyFinder.name().constructEqualityMapper(propertyName());
            // Both subclass joins match id to id, so a subclass row shares its primary key value
            // with the MemberReferencePath row it extends.
            result[8] = id().constructEqualityMapper(ThisMemberReferencePathFinder.id());
            result[9] = ThisMemberReferencePathFinder.id().constructEqualityMapper(id());
            result[10] = id().constructEqualityMapper(TypeMemberReferencePathFinder.id());
            result[11] = TypeMemberReferencePathFinder.id().constructEqualityMapper(id());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * No source attribute exists for this type, so null is returned instead of an attribute type.
     */
    public static SourceAttributeType getSourceAttributeType() { return null; }
    /**
     * Both findOne variants share the private helper; only the bypassCache flag handed to the
     * portal differs.
     */
    public static MemberReferencePath findOne(Operation operation) { return findOne(operation, false); }
    public static MemberReferencePath findOneBypassCache(Operation operation) { return findOne(operation, true); }
    /**
     * Casts the root finder's MithraList result to the concrete list type, which works because
     * MemberReferencePathRelatedFinder.findMany builds a MemberReferencePathList.
     */
    public static MemberReferencePathList findMany(Operation operation) { return (MemberReferencePathList)finder.findMany(operation); }
    public static MemberReferencePathList findManyBypassCache(Operation operation) { return (MemberReferencePathList)finder.findManyBypassCache(operation); }

    /**
     * Runs the operation on the installed portal, optionally skipping the cache, then lets
     * FinderUtils.findOne turn the returned list into a single object.
     */
    private static MemberReferencePath findOne(Operation operation, boolean bypassCache)
    {
        // The public Operation type is cast to the framework's internal Operation, so only
        // operations built by Mithra attributes can be passed here.
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation)operation, bypassCache);
        return (MemberReferencePath)FinderUtils.findOne(result);
    }

    /**
     * Delegates to the root finder, which tries the cache before running a query.
     */
    public static MemberReferencePath findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Relates a lookup bean to cached rows by the long primary key alone. Equality and hashing
     * both read the same bean slot, so a bean and a row with the same id always land in the same
     * hash bucket and compare equal.
     */
    private static final class PrimaryKeyRhs
    implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            // Requires the source data to be an I3O3L3 bean and the target to be
            // MemberReferencePathData; anything else fails with ClassCastException. The as-of
            // timestamps are ignored because this type has no as-of attributes.
            I3O3L3 _bean = (I3O3L3)_srcData;
            MemberReferencePathData _castedTargetData = (MemberReferencePathData)_targetData;
            // Matches when the id stored in the bean's L1 slot equals the cached row's id; for
            // example a bean holding 42 matches only the row whose id is 42.
            if (_bean.getL1AsLong() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            // The heap and off-heap hash methods use the same formula on the same id, so both
            // kinds of cache place a given id in the same bucket.
            return HashUtil.hash(_bean.getL1AsLong());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }

    }

    /**
     * Used for relationship lookups: it runs the operation through the portal's cached-query path
     * and reduces the resulting list to one object in the same way as findOne.
     */
    public static MemberReferencePath zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (MemberReferencePath)FinderUtils.findOne(result);
    }

    /**
     * Base finder for every path that reaches MemberReferencePath. mapper is null on the root and
     * non-null when the finder is reached through a relationship from another type. Each attribute
     * and relationship accessor builds its value once and caches it in the matching field below.
     */
    public static class MemberReferencePathRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List , OwnerType> extends AbstractRelatedFinder <MemberReferencePath, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Both lists are built on first request and stored as unmodifiable views, so callers
         * cannot add to or remove from them.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Per-instance caches for the accessors below; each one stays null until its accessor is
         * first called.
         */
        private LongAttribute<ParentOwnerType> id;
        private StringAttribute<ParentOwnerType> className;
        private StringAttribute<ParentOwnerType> propertyClassName;
        private StringAttribute<ParentOwnerType> propertyName;
        private MemberReferencePathKlassFinderSubclass<ParentOwnerType> klass;
        private MemberReferencePathAssociationEndsFinderSubclass<ParentOwnerType> associationEnds;
        private MemberReferencePathDataTypePropertyFinderSubclass<ParentOwnerType> dataTypeProperty;
        private MemberReferencePathThisMemberReferencePathSubClassFinderSubclass<ParentOwnerType> thisMemberReferencePathSubClass;
        private MemberReferencePathTypeMemberReferencePathSubClassFinderSubclass<ParentOwnerType> typeMemberReferencePathSubClass;
        private MemberReferencePathEdgePointCriteriaFinderSubclass<ParentOwnerType> edgePointCriteria;
        private MemberReferencePathExpressionValueSuperClassFinderSubclass<ParentOwnerType> expressionValueSuperClass;

        public MemberReferencePathRelatedFinder()
        {

        }

        /**
         * The mapper describes the join path from the owning type to this one; each attribute and
         * relationship accessor below is built through it.
         */
        public MemberReferencePathRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.MemberReferencePathFinder";
        }

        /**
         * All three lookups pass this finder to the shared name map, so each name resolves against
         * this finder instance, including its mapper.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return MemberReferencePathFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return MemberReferencePathFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return MemberReferencePathFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * Builds a new array on each call, so callers may change the returned array without
         * affecting later calls.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[4];
            attributes[0] = id();
            attributes[1] = className();
            attributes[2] = propertyClassName();
            attributes[3] = propertyName();
            return attributes;
        }

        /**
         * Lists the seven relationships in the order the static block registers them; calling each
         * accessor also builds and caches that finder.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(7);
                relatedFinders.add(this.klass());
                relatedFinders.add(this.associationEnds());
                relatedFinders.add(this.dataTypeProperty());
                relatedFinders.add(this.thisMemberReferencePathSubClass());
                relatedFinders.add(this.typeMemberReferencePathSubClass());
                relatedFinders.add(this.edgePointCriteria());
                relatedFinders.add(this.expressionValueSuperClass());
                this.relationshipFinders = java.util.Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Holds the three relationships treated as dependents: associationEnds and the two
         * subclass relationships. Those same three finder subclasses also override
         * isModifiedSinceDetachment.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(3);
                dependentRelatedFinders.add(this.associationEnds());
                dependentRelatedFinders.add(this.thisMemberReferencePathSubClass());
                dependentRelatedFinders.add(this.typeMemberReferencePathSubClass());
                this.dependentRelationshipFinders = java.util.Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        @Override
        public MemberReferencePath findOne(Operation operation)
        {
            return MemberReferencePathFinder.findOne(operation, false);
        }

        @Override
        public MemberReferencePath findOneBypassCache(Operation operation)
        {
            return MemberReferencePathFinder.findOne(operation, true);
        }

        /**
         * Only wraps the operation in a new MemberReferencePathList; no portal call happens in
         * this method.
         */
        @Override
        public MithraList <? extends MemberReferencePath> findMany(Operation operation)
        {
            return new MemberReferencePathList((com.gs.fw.common.mithra.finder.Operation)operation);
        }

        /**
         * Relies on findMany returning a MemberReferencePathList, then marks that list to skip the
         * cache.
         */
        public MithraList <? extends MemberReferencePath> findManyBypassCache(Operation operation)
        {
            MemberReferencePathList result = (MemberReferencePathList)this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList <? extends MemberReferencePath> constructEmptyList()
        {
            return new MemberReferencePathList();
        }

        /**
         * Returns a fixed identifier for this finder; it is a plain constant with no derivation in
         * this code.
         */
        public int getSerialVersionId()
        {
            return 1603124989;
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
         * On the root (mapper null) this generates a plain attribute for the ID column. On a
         * related finder it wraps the root's id in a MappedLongAttribute, so the same column is
         * reached through the join path and read via this finder's value selector. The result is
         * tagged with its owning relationship names and then cached.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            Object result = this.id;
            if (result == null)
            {
                result = mapper == null ? SingleColumnLongAttribute.generate("\"ID\"", "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(MemberReferencePathFinder.id(), mapper, this.zGetValueSelector());
                ((LongAttribute)result).zSetOwningRelationship("expressionValueSuperClass");
                ((LongAttribute)result).zSetOwningReverseRelationship("klass.model.meta.domain", "ExpressionValue", "memberReferencePathSubClass");
                this.id = (LongAttribute)result;
            }
            return (LongAttribute<ParentOwnerType>)result;
        }

        /**
         * className is the join column for the klass relationship (slots 0 and 1 of the pool), so
         * it is tagged with klass and the reverse Klass.memberReferencePaths.
         */
        public StringAttribute<ParentOwnerType> className()
        {
            Object result = this.className;
            if (result == null)
            {
                result = mapper == null ? SingleColumnStringAttribute.generate("\"CLASS_NAME\"", "", "className", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(MemberReferencePathFinder.className(), mapper, this.zGetValueSelector());
                ((StringAttribute)result).zSetOwningRelationship("klass");
                ((StringAttribute)result).zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "memberReferencePaths");
                this.className = (StringAttribute)result;
            }
            return (StringAttribute<ParentOwnerType>)result;
        }

        /**
         * propertyClassName and propertyName together form the composite DataTypeProperty join, so
         * both are tagged with the same owning relationship dataTypeProperty.
         */
        public StringAttribute<ParentOwnerType> propertyClassName()
        {
            Object result = this.propertyClassName;
            if (result == null)
            {
                result = mapper == null ? SingleColumnStringAttribute.generate("\"PROPERTY_CLASS_NAME\"", "", "propertyClassName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(MemberReferencePathFinder.propertyClassName(), mapper, this.zGetValueSelector());
                ((StringAttribute)result).zSetOwningRelationship("dataTypeProperty");
                ((StringAttribute)result).zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "memberReferencePaths");
                this.propertyClassName = (StringAttribute)result;
            }
            return (StringAttribute<ParentOwnerType>)result;
        }

        public StringAttribute<ParentOwnerType> propertyName()
        {
            Object result = this.propertyName;
            if (result == null)
            {
                result = mapper == null ? SingleColumnStringAttribute.generate("\"PROPERTY_NAME\"", "", "propertyName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(MemberReferencePathFinder.propertyName(), mapper, this.zGetValueSelector());
                ((StringAttribute)result).zSetOwningRelationship("dataTypeProperty");
                ((StringAttribute)result).zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "memberReferencePaths");
                this.propertyName = (StringAttribute)result;
            }
            return (StringAttribute<ParentOwnerType>)result;
        }

        /**
         * Chains the reverse klass mapper onto this finder's own path and marks it to-one. On the
         * root, combineWithMapperIfExists returns the reverse mapper unchanged; when reached from
         * another type it is prefixed with that type's path. The finder subclass is then cached.
         */
        public KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, MemberReferencePath> klass()
        {
            MemberReferencePathKlassFinderSubclass<ParentOwnerType> result = this.klass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathKlassReverseMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathKlassFinderSubclass(newMapper, this.zGetValueSelector());
                this.klass = result;
            }
            return result;
        }

        /**
         * Same pattern as klass(), but setToMany(true) marks the association ends as a collection,
         * and a collection finder type is returned.
         */
        public MemberReferencePathAssociationEndMappingFinder.MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathAssociationEndMappingList, MemberReferencePath> associationEnds()
        {
            MemberReferencePathAssociationEndsFinderSubclass<ParentOwnerType> result = this.associationEnds;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathAssociationEndsReverseMapper());
                newMapper.setToMany(true);
                result = new MemberReferencePathAssociationEndsFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEnds = result;
            }
            return result;
        }

        /**
         * Uses the composite reverse mapper, which matches both propertyClassName and
         * propertyName.
         */
        public DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, MemberReferencePath> dataTypeProperty()
        {
            MemberReferencePathDataTypePropertyFinderSubclass<ParentOwnerType> result = this.dataTypeProperty;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathDataTypePropertyReverseMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathDataTypePropertyFinderSubclass(newMapper, this.zGetValueSelector());
                this.dataTypeProperty = result;
            }
            return result;
        }

        public ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ThisMemberReferencePath, MemberReferencePath> thisMemberReferencePathSubClass()
        {
            MemberReferencePathThisMemberReferencePathSubClassFinderSubclass<ParentOwnerType> result = this.thisMemberReferencePathSubClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathThisMemberReferencePathSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathThisMemberReferencePathSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.thisMemberReferencePathSubClass = result;
            }
            return result;
        }

        public TypeMemberReferencePathFinder.TypeMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, TypeMemberReferencePath, MemberReferencePath> typeMemberReferencePathSubClass()
        {
            MemberReferencePathTypeMemberReferencePathSubClassFinderSubclass<ParentOwnerType> result = this.typeMemberReferencePathSubClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathTypeMemberReferencePathSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathTypeMemberReferencePathSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.typeMemberReferencePathSubClass = result;
            }
            return result;
        }

        /**
         * Unlike the relationships above, this one takes its mapper from EdgePointCriteriaFinder
         * rather than from a mapper built in this class.
         */
        public EdgePointCriteriaFinder.EdgePointCriteriaSingleFinderForRelatedClasses<ParentOwnerType, EdgePointCriteria, MemberReferencePath> edgePointCriteria()
        {
            MemberReferencePathEdgePointCriteriaFinderSubclass<ParentOwnerType> result = this.edgePointCriteria;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(EdgePointCriteriaFinder.zGetEdgePointCriteriaMemberReferencePathMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathEdgePointCriteriaFinderSubclass(newMapper, this.zGetValueSelector());
                this.edgePointCriteria = result;
            }
            return result;
        }

        /**
         * Also borrows its mapper from the related finder, in this case ExpressionValueFinder's
         * subclass mapper.
         */
        public ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ExpressionValue, MemberReferencePath> expressionValueSuperClass()
        {
            MemberReferencePathExpressionValueSuperClassFinderSubclass<ParentOwnerType> result = this.expressionValueSuperClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ExpressionValueFinder.zGetExpressionValueMemberReferencePathSubClassMapper());
                newMapper.setToMany(false);
                result = new MemberReferencePathExpressionValueSuperClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.expressionValueSuperClass = result;
            }
            return result;
        }

        /**
         * There is no source attribute for this type, so null is returned.
         */
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Prefixes the new hop with this finder's existing path when there is one. For example, a
         * finder reached from Klass has a mapper, so klass() here yields LinkedMapper(path from
         * Klass, reverse klass join).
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
         * Delegates to the static version, so related finders report the same single id key as the
         * root.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return MemberReferencePathFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder, at any path depth, shares the one static portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return MemberReferencePathFinder.getMithraObjectPortal();
        }

    }

    /**
     * Fixes the list type to MemberReferencePathList for finders reached through to-many
     * relationships.
     */
    public static class MemberReferencePathCollectionFinder<ParentOwnerType, ReturnType extends List , OwnerType> extends MemberReferencePathRelatedFinder <ParentOwnerType, ReturnType, MemberReferencePathList, OwnerType>
    {
        public MemberReferencePathCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }

    }

    /**
     * Returns itself as the value selector, so mapped attributes built under it read values
     * through this relationship rather than from the root.
     */
    public static abstract class MemberReferencePathCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List , OwnerType> extends MemberReferencePathCollectionFinder <ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute <ParentOwnerType, ReturnType>
    {
        public MemberReferencePathCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * The to-one variant of the finder; the shared static finder is one of these and adds eq and
     * findByPrimaryKey.
     */
    public static class MemberReferencePathSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends MemberReferencePathRelatedFinder <ParentOwnerType, ReturnType, MemberReferencePathList, OwnerType> implements ToOneFinder
    {
        public MemberReferencePathSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public MemberReferencePathSingleFinder()
        {
            super(null);
        }

        /**
         * Compares by id alone; other must be non-null, because other.getId() is called directly.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(MemberReferencePath other)
        {
            return this.id().eq(other.getId());
        }

        /**
         * Probes the cache with a pooled I3O3L3 bean before falling back to a query. A
         * NulledRelation result means the cache already knows no row exists, so null comes back
         * and nothing is queried. A found object is returned directly. A plain null means a miss.
         * For example, id 42 not in cache leaves _related null, builds id().eq(42) and runs
         * findOne on it.
         */
        public MemberReferencePath findByPrimaryKey(long id)
        {
            MemberReferencePath _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
            // The bean goes back to its pool as soon as the probe finishes and must not be touched
            // after this line.
            _bean.release();
            // A NulledRelation is not cast, which leaves _result null for the cached "no such row"
            // case.
            if (!(_related instanceof NulledRelation )) _result = (MemberReferencePath)_related;
            // Only a real cache miss (null) builds an operation, so NulledRelation never triggers
            // a database query.
            if (_related == null) _op = this.id().eq(id);
            if (_op != null)
            {
                _result = this.findOne(_op);
            }

            return _result;
        }

    }

    /**
     * Like the collection variant, it serves as its own value selector, so attributes built under
     * it read values through this relationship.
     */
    public static abstract class MemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends MemberReferencePathSingleFinder <ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute <ParentOwnerType, ReturnType>
    {
        public MemberReferencePathSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * Each relationship gets three lazily set mapper fields: reverse, forward and pure reverse.
     * Each getter builds its mapper on the first call and returns the stored one after that.
     */
    private static Mapper klassReverseMapper = null;
    private static Mapper klassMapper = null;
    private static Mapper klassPureReverseMapper = null;

    public static Mapper zGetMemberReferencePathKlassReverseMapper() { if(klassReverseMapper == null) { klassReverseMapper = zConstructMemberReferencePathKlassReverseMapper(); } return klassReverseMapper; }
    public static Mapper zGetMemberReferencePathKlassMapper() { if(klassMapper == null) { klassMapper = zConstructMemberReferencePathKlassMapper(); } return klassMapper; }
    public static Mapper zGetMemberReferencePathKlassPureReverseMapper() { if(klassPureReverseMapper == null) { klassPureReverseMapper = zConstructMemberReferencePathKlassPureReverseMapper(); } return klassPureReverseMapper; }
    /**
     * Both the pure reverse and the reverse constructors take pool slot 0 and name it "klass", so
     * both return the same pooled Mapper object.
     */
    static private Mapper zConstructMemberReferencePathKlassPureReverseMapper()
    {
        Mapper grandResult;

        Mapper klassMapper = zGetConstantJoin(0);
        klassMapper.setName("klass");
        grandResult = klassMapper;

        return grandResult;
    }

    static private Mapper zConstructMemberReferencePathKlassReverseMapper()
    {
        Mapper grandResult;

        Mapper klassMapper = zGetConstantJoin(0);
        klassMapper.setName("klass");
        grandResult = klassMapper;

        return grandResult;
    }

    /**
     * The forward mapper uses slot 1, Klass.name to className, and carries the name of the
     * relationship seen from the Klass side.
     */
    static private Mapper zConstructMemberReferencePathKlassMapper()
    {
        Mapper grandResult;

        Mapper klassMapper = zGetConstantJoin(1);
        klassMapper.setName("memberReferencePaths");
        grandResult = klassMapper;

        return grandResult;
    }

    private static Mapper associationEndsReverseMapper = null;
    private static Mapper associationEndsMapper = null;
    private static Mapper associationEndsPureReverseMapper = null;

    public static Mapper zGetMemberReferencePathAssociationEndsReverseMapper() { if(associationEndsReverseMapper == null) { associationEndsReverseMapper = zConstructMemberReferencePathAssociationEndsReverseMapper(); } return associationEndsReverseMapper; }
    public static Mapper zGetMemberReferencePathAssociationEndsMapper() { if(associationEndsMapper == null) { associationEndsMapper = zConstructMemberReferencePathAssociationEndsMapper(); } return associationEndsMapper; }
    public static Mapper zGetMemberReferencePathAssociationEndsPureReverseMapper() { if(associationEndsPureReverseMapper == null) { associationEndsPureReverseMapper = zConstructMemberReferencePathAssociationEndsPureReverseMapper(); } return associationEndsPureReverseMapper; }
    /**
     * Uses pool slot 2, id to the association end's memberReferencePathId; the reverse constructor
     * below returns that same pooled object.
     */
    static private Mapper zConstructMemberReferencePathAssociationEndsPureReverseMapper()
    {
        Mapper grandResult;

        Mapper associationEndsMapper = zGetConstantJoin(2);
        associationEndsMapper.setName("associationEnds");
        grandResult = associationEndsMapper;

        return grandResult;
    }

    static private Mapper zConstructMemberReferencePathAssociationEndsReverseMapper()
    {
        Mapper grandResult;

        Mapper associationEndsMapper = zGetConstantJoin(2);
        associationEndsMapper.setName("associationEnds");
        grandResult = associationEndsMapper;

        return grandResult;
    }

    /**
     * The forward join uses slot 3 and is named after the association end's relationship,
     * memberReferencePath.
     */
    static private Mapper zConstructMemberReferencePathAssociationEndsMapper()
    {
        Mapper grandResult;

        Mapper associationEndsMapper = zGetConstantJoin(3);
        associationEndsMapper.setName("memberReferencePath");
        grandResult = associationEndsMapper;

        return grandResult;
    }

    private static Mapper dataTypePropertyReverseMapper = null;
    private static Mapper dataTypePropertyMapper = null;
    private static Mapper dataTypePropertyPureReverseMapper = null;

    public static Mapper zGetMemberReferencePathDataTypePropertyReverseMapper() { if(dataTypePropertyReverseMapper == null) { dataTypePropertyReverseMapper = zConstructMemberReferencePathDataTypePropertyReverseMapper(); } return dataTypePropertyReverseMapper; }
    public static Mapper zGetMemberReferencePathDataTypePropertyMapper() { if(dataTypePropertyMapper == null) { dataTypePropertyMapper = zConstructMemberReferencePathDataTypePropertyMapper(); } return dataTypePropertyMapper; }
    public static Mapper zGetMemberReferencePathDataTypePropertyPureReverseMapper() { if(dataTypePropertyPureReverseMapper == null) { dataTypePropertyPureReverseMapper = zConstructMemberReferencePathDataTypePropertyPureReverseMapper(); } return dataTypePropertyPureReverseMapper; }
    /**
     * Builds a composite join in which both column pairs must match: propertyClassName with
     * classifierName (slot 4) and propertyName with name (slot 6). Unlike the single-column
     * relationships, each call creates a new MultiEqualityMapper instead of reusing a pool entry.
     */
    static private Mapper zConstructMemberReferencePathDataTypePropertyPureReverseMapper()
    {
        Mapper grandResult;

        InternalList dataTypePropertyMapperMapperList = new InternalList(2);
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(4));
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(6));
        Mapper dataTypePropertyMapper = new MultiEqualityMapper(dataTypePropertyMapperMapperList);
        dataTypePropertyMapper.setName("dataTypeProperty");
        grandResult = dataTypePropertyMapper;

        return grandResult;
    }

    static private Mapper zConstructMemberReferencePathDataTypePropertyReverseMapper()
    {
        Mapper grandResult;

        InternalList dataTypePropertyMapperMapperList = new InternalList(2);
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(4));
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(6));
        Mapper dataTypePropertyMapper = new MultiEqualityMapper(dataTypePropertyMapperMapperList);
        dataTypePropertyMapper.setName("dataTypeProperty");
        grandResult = dataTypePropertyMapper;

        return grandResult;
    }

    /**
     * The forward composite join uses the reverse-direction slots 5 and 7, in the same column
     * order as the reverse mapper.
     */
    static private Mapper zConstructMemberReferencePathDataTypePropertyMapper()
    {
        Mapper grandResult;

        InternalList dataTypePropertyMapperMapperList = new InternalList(2);
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(5));
        dataTypePropertyMapperMapperList.add(zGetConstantJoin(7));
        Mapper dataTypePropertyMapper = new MultiEqualityMapper(dataTypePropertyMapperMapperList);
        dataTypePropertyMapper.setName("memberReferencePaths");
        grandResult = dataTypePropertyMapper;

        return grandResult;
    }

    private static Mapper thisMemberReferencePathSubClassReverseMapper = null;
    private static Mapper thisMemberReferencePathSubClassMapper = null;
    private static Mapper thisMemberReferencePathSubClassPureReverseMapper = null;

    public static Mapper zGetMemberReferencePathThisMemberReferencePathSubClassReverseMapper() { if(thisMemberReferencePathSubClassReverseMapper == null) { thisMemberReferencePathSubClassReverseMapper = zConstructMemberReferencePathThisMemberReferencePathSubClassReverseMapper(); } return thisMemberReferencePathSubClassReverseMapper; }
    public static Mapper zGetMemberReferencePathThisMemberReferencePathSubClassMapper() { if(thisMemberReferencePathSubClassMapper == null) { thisMemberReferencePathSubClassMapper = zConstructMemberReferencePathThisMemberReferencePathSubClassMapper(); } return thisMemberReferencePathSubClassMapper; }
    public static Mapper zGetMemberReferencePathThisMemberReferencePathSubClassPureReverseMapper() { if(thisMemberReferencePathSubClassPureReverseMapper == null) { thisMemberReferencePathSubClassPureReverseMapper = zConstructMemberReferencePathThisMemberReferencePathSubClassPureReverseMapper(); } return thisMemberReferencePathSubClassPureReverseMapper; }
    /**
     * The subclass join matches id to ThisMemberReferencePath.id using slot 8; the reverse
     * constructor shares that same object.
     */
    static private Mapper zConstructMemberReferencePathThisMemberReferencePathSubClassPureReverseMapper()
    {
        Mapper grandResult;

        Mapper thisMemberReferencePathSubClassMapper = zGetConstantJoin(8);
        thisMemberReferencePathSubClassMapper.setName("thisMemberReferencePathSubClass");
        grandResult = thisMemberReferencePathSubClassMapper;

        return grandResult;
    }

    static private Mapper zConstructMemberReferencePathThisMemberReferencePathSubClassReverseMapper()
    {
        Mapper grandResult;

        Mapper thisMemberReferencePathSubClassMapper = zGetConstantJoin(8);
        thisMemberReferencePathSubClassMapper.setName("thisMemberReferencePathSubClass");
        grandResult = thisMemberReferencePathSubClassMapper;

        return grandResult;
    }

    /**
     * The forward mapper, slot 9, is named memberReferencePathSuperClass, the name of the
     * relationship seen from the subclass side.
     */
    static private Mapper zConstructMemberReferencePathThisMemberReferencePathSubClassMapper()
    {
        Mapper grandResult;

        Mapper thisMemberReferencePathSubClassMapper = zGetConstantJoin(9);
        thisMemberReferencePathSubClassMapper.setName("memberReferencePathSuperClass");
        grandResult = thisMemberReferencePathSubClassMapper;

        return grandResult;
    }

    private static Mapper typeMemberReferencePathSubClassReverseMapper = null;
    private static Mapper typeMemberReferencePathSubClassMapper = null;
    private static Mapper typeMemberReferencePathSubClassPureReverseMapper = null;

    public static Mapper zGetMemberReferencePathTypeMemberReferencePathSubClassReverseMapper() { if(typeMemberReferencePathSubClassReverseMapper == null) { typeMemberReferencePathSubClassReverseMapper = zConstructMemberReferencePathTypeMemberReferencePathSubClassReverseMapper(); } return typeMemberReferencePathSubClassReverseMapper; }
    public static Mapper zGetMemberReferencePathTypeMemberReferencePathSubClassMapper() { if(typeMemberReferencePathSubClassMapper == null) { typeMemberReferencePathSubClassMapper = zConstructMemberReferencePathTypeMemberReferencePathSubClassMapper(); } return typeMemberReferencePathSubClassMapper; }
    public static Mapper zGetMemberReferencePathTypeMemberReferencePathSubClassPureReverseMapper() { if(typeMemberReferencePathSubClassPureReverseMapper == null) { typeMemberReferencePathSubClassPureReverseMapper = zConstructMemberReferencePathTypeMemberReferencePathSubClassPureReverseMapper(); } return typeMemberReferencePathSubClassPureReverseMapper; }
    /**
     * Same id-to-id pattern as the other subclass, using slots 10 and 11.
     */
    static private Mapper zConstructMemberReferencePathTypeMemberReferencePathSubClassPureReverseMapper()
    {
        Mapper grandResult;

        Mapper typeMemberReferencePathSubClassMapper = zGetConstantJoin(10);
        typeMemberReferencePathSubClassMapper.setName("typeMemberReferencePathSubClass");
        grandResult = typeMemberReferencePathSubClassMapper;

        return grandResult;
    }

    static private Mapper zConstructMemberReferencePathTypeMemberReferencePathSubClassReverseMapper()
    {
        Mapper grandResult;

        Mapper typeMemberReferencePathSubClassMapper = zGetConstantJoin(10);
        typeMemberReferencePathSubClassMapper.setName("typeMemberReferencePathSubClass");
        grandResult = typeMemberReferencePathSubClassMapper;

        return grandResult;
    }

    static private Mapper zConstructMemberReferencePathTypeMemberReferencePathSubClassMapper()
    {
        Mapper grandResult;

        Mapper typeMemberReferencePathSubClassMapper = zGetConstantJoin(11);
        typeMemberReferencePathSubClassMapper.setName("memberReferencePathSuperClass");
        grandResult = typeMemberReferencePathSubClassMapper;

        return grandResult;
    }

    /**
     * The static attribute accessors return the root finder's cached attributes; the join pool and
     * the cache indexes are built from these.
     */
    public static LongAttribute<MemberReferencePath> id()
    {
        return finder.id();
    }

    public static StringAttribute<MemberReferencePath> className()
    {
        return finder.className();
    }

    public static StringAttribute<MemberReferencePath> propertyClassName()
    {
        return finder.propertyClassName();
    }

    public static StringAttribute<MemberReferencePath> propertyName()
    {
        return finder.propertyName();
    }

    public static KlassFinder.KlassSingleFinderForRelatedClasses<MemberReferencePath, Klass, MemberReferencePath> klass()
    {
        return finder.klass();
    }

    /**
     * Binds the Klass to-one finder to this type: copy rebuilds it with the same mapper and parent
     * selector. The _type value 10 is shared by every to-one finder subclass in this file, while
     * associationEnds uses 20.
     */
    public static class MemberReferencePathKlassFinderSubclass<ParentOwnerType> extends KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathKlassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public MemberReferencePathKlassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "klass";
        }

        /**
         * plainValueOf navigates from a single object, and plainListValueOf navigates from a whole
         * MemberReferencePathList at once.
         */
        protected Klass plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getKlass();
        }

        protected KlassList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getKlass();
        }

    }

    public static MemberReferencePathAssociationEndMappingFinder.MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<MemberReferencePath, MemberReferencePathAssociationEndMappingList, MemberReferencePath> associationEnds()
    {
        return finder.associationEnds();
    }

    public static class MemberReferencePathAssociationEndsFinderSubclass<ParentOwnerType> extends MemberReferencePathAssociationEndMappingFinder.MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathAssociationEndMappingList, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathAssociationEndsFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Delegates to the object's own association-ends check.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((MemberReferencePath)_obj).isAssociationEndsModifiedSinceDetachment();
        }

        public MemberReferencePathAssociationEndsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            // Association ends come back sorted by ordinal in ascending order; the to-one finders
            // set no ordering.
            this._orderBy = MemberReferencePathAssociationEndMappingFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "associationEnds";
        }

        protected MemberReferencePathAssociationEndMappingList plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getAssociationEnds();
        }

        protected MemberReferencePathAssociationEndMappingList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getAssociationEnds();
        }

    }

    public static DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<MemberReferencePath, DataTypeProperty, MemberReferencePath> dataTypeProperty()
    {
        return finder.dataTypeProperty();
    }

    public static class MemberReferencePathDataTypePropertyFinderSubclass<ParentOwnerType> extends DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathDataTypePropertyFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public MemberReferencePathDataTypePropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "dataTypeProperty";
            // Pairs each left attribute with the extractor at the same position: classifierName
            // with propertyClassName and name with propertyName. The two arrays must stay in the
            // same order as the composite join.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[] {DataTypePropertyFinder.classifierName(),DataTypePropertyFinder.name()}).
                withExtractors(new Extractor[] {MemberReferencePathFinder.propertyClassName(),MemberReferencePathFinder.propertyName()}));
        }

        protected DataTypeProperty plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getDataTypeProperty();
        }

        protected DataTypePropertyList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getDataTypeProperties();
        }

    }

    public static ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<MemberReferencePath, ThisMemberReferencePath, MemberReferencePath> thisMemberReferencePathSubClass()
    {
        return finder.thisMemberReferencePathSubClass();
    }

    public static class MemberReferencePathThisMemberReferencePathSubClassFinderSubclass<ParentOwnerType> extends ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ThisMemberReferencePath, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathThisMemberReferencePathSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((MemberReferencePath)_obj).isThisMemberReferencePathSubClassModifiedSinceDetachment();
        }

        public MemberReferencePathThisMemberReferencePathSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "thisMemberReferencePathSubClass";
        }

        protected ThisMemberReferencePath plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getThisMemberReferencePathSubClass();
        }

        protected ThisMemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getThisMemberReferencePathSubClass();
        }

    }

    public static TypeMemberReferencePathFinder.TypeMemberReferencePathSingleFinderForRelatedClasses<MemberReferencePath, TypeMemberReferencePath, MemberReferencePath> typeMemberReferencePathSubClass()
    {
        return finder.typeMemberReferencePathSubClass();
    }

    public static class MemberReferencePathTypeMemberReferencePathSubClassFinderSubclass<ParentOwnerType> extends TypeMemberReferencePathFinder.TypeMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, TypeMemberReferencePath, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathTypeMemberReferencePathSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((MemberReferencePath)_obj).isTypeMemberReferencePathSubClassModifiedSinceDetachment();
        }

        public MemberReferencePathTypeMemberReferencePathSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "typeMemberReferencePathSubClass";
        }

        protected TypeMemberReferencePath plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getTypeMemberReferencePathSubClass();
        }

        protected TypeMemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getTypeMemberReferencePathSubClass();
        }

    }

    public static EdgePointCriteriaFinder.EdgePointCriteriaSingleFinderForRelatedClasses<MemberReferencePath, EdgePointCriteria, MemberReferencePath> edgePointCriteria()
    {
        return finder.edgePointCriteria();
    }

    public static class MemberReferencePathEdgePointCriteriaFinderSubclass<ParentOwnerType> extends EdgePointCriteriaFinder.EdgePointCriteriaSingleFinderForRelatedClasses<ParentOwnerType, EdgePointCriteria, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathEdgePointCriteriaFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public MemberReferencePathEdgePointCriteriaFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "edgePointCriteria";
        }

        protected EdgePointCriteria plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getEdgePointCriteria();
        }

        protected EdgePointCriteriaList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getEdgePointCriterias();
        }

    }

    public static ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<MemberReferencePath, ExpressionValue, MemberReferencePath> expressionValueSuperClass()
    {
        return finder.expressionValueSuperClass();
    }

    public static class MemberReferencePathExpressionValueSuperClassFinderSubclass<ParentOwnerType> extends ExpressionValueFinder.ExpressionValueSingleFinderForRelatedClasses<ParentOwnerType, ExpressionValue, MemberReferencePath>
    {
        public DeepRelationshipAttribute copy()
        {
            return new MemberReferencePathExpressionValueSuperClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        public MemberReferencePathExpressionValueSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "expressionValueSuperClass";
        }

        protected ExpressionValue plainValueOf(MemberReferencePath _obj)
        {
            return _obj.getExpressionValueSuperClass();
        }

        protected ExpressionValueList plainListValueOf(Object _obj)
        {
            return ((MemberReferencePathList)_obj).getExpressionValueSuperClass();
        }

    }

    /**
     * Delegates to the root finder, which compares by id.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(MemberReferencePath other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an all-rows operation anchored on the id attribute.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(MemberReferencePathFinder.id());
    }

    public static MemberReferencePathSingleFinder<MemberReferencePath, Object, MemberReferencePath> getFinderInstance()
    {
        return finder;
    }

    /**
     * Returns a new one-element array each time, with id as the only key.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return (new Attribute[] {MemberReferencePathFinder.id()});
    }

    public static Attribute[] getImmutableAttributes()
    {
        return (new Attribute[] {MemberReferencePathFinder.id(),MemberReferencePathFinder.id()});
    }

    /**
     * Returns null rather than an empty array, because this type has no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        AsOfAttribute[] result = null;
        return result;
    }

    /**
     * "0 Index" covers className, the column of the klass join. "1 Index" covers the pair
     * propertyClassName and propertyName, in the same order as the composite DataTypeProperty
     * join.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", (Extractor[])new Attribute[] {MemberReferencePathFinder.className()});

        cache.addIndex("1 Index", (Extractor[])new Attribute[] {MemberReferencePathFinder.propertyClassName(),MemberReferencePathFinder.propertyName()});
    }

    /**
     * Order matters here. Indexes are added to the cache first, then the cache flags are copied,
     * then a transactional or read-only portal is built depending on the config. The objectFactory
     * must also implement MithraObjectPersister, or the cast fails.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        // The four parent finders are the relationships that are not listed as dependents:
        // dataTypeProperty, edgePointCriteria, expressionValueSuperClass and klass.
        portal.setParentFinders(new RelatedFinder[] {DataTypePropertyFinder.getFinderInstance(), EdgePointCriteriaFinder.getFinderInstance(), ExpressionValueFinder.getFinderInstance(), KlassFinder.getFinderInstance()});
        config.initializePortal(portal);
        // The old portal is destroyed and replaced only after the new one is configured, so other
        // callers keep the previous portal until this point.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Matches initializePortal, except that persistence goes to a RemoteMithraObjectPersister
     * built from the config's remote service instead of casting the object factory.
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
        portal.setParentFinders(new RelatedFinder[] {DataTypePropertyFinder.getFinderInstance(), EdgePointCriteriaFinder.getFinderInstance(), ExpressionValueFinder.getFinderInstance(), KlassFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Every query path goes through this method, which asks the installed portal for its
     * initialized form.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Unlike getMithraObjectPortal, this and reloadCache call the field directly, without
     * getInitializedPortal.
     */
    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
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
     * Returns an empty array, because this type has no double attributes; the BigDecimal version
     * below does the same.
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
     * Destroys the current portal and returns to the placeholder state with both cache flags
     * false; one of the initialize methods must run again before any query.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Both transaction-mode setters pass the raw portal field to the transaction, each with a
     * different participation mode instance.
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
     * Registers the listener through getMithraObjectPortal, so it reaches the initialized portal
     * rather than the raw field.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
