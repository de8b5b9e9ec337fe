/*
 * Supplies static query entry points and attribute metadata for AssociationEndOrderBy rows, keyed
 * by associationEndClassName, associationEndName and thisMemberReferencePathId, on top of Mithra's
 * portal and finder classes. One root finder, built with no mapper, backs the static attribute,
 * relationship and by-name helpers; the same RelatedFinder classes, when built with a Mapper,
 * stand for this class reached through a relationship and wrap each attribute in a mapped form.
 * Lookups go through the static objectPortal, which starts as an UninitializedPortal, is replaced
 * by initializePortal or initializeClientPortal, and is torn down again by zResetPortal. Two
 * to-one relationships are wired here: thisMemberReferencePath through a join on
 * thisMemberReferencePathId, and associationEnd through the two name columns.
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

@SuppressWarnings("all")
public class AssociationEndOrderByFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/AssociationEndOrderBy";
    /**
     * The dotted class name labels the UninitializedPortal placeholder, both at class load and
     * again in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.AssociationEndOrderBy";
    /**
     * Shared by every AssociationEndOrderByRelatedFinder instance, so by-name lookups on a mapped
     * finder and on the root finder use the same registered names.
     */
    private static final FinderMethodMap finderMethodMap =
    new FinderMethodMap(AssociationEndOrderByFinder.AssociationEndOrderByRelatedFinder.class);

    /**
     * Registers five attribute names and two relationship names, matching the five persistent
     * attributes and two relationship finders built further down; a new attribute or relationship
     * must be added here too to be reachable by name.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("associationEndClassName");
        finderMethodMap.addNormalAttributeName("associationEndName");
        finderMethodMap.addNormalAttributeName("thisMemberReferencePathId");
        finderMethodMap.addNormalAttributeName("orderByDirection");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("thisMemberReferencePath");
        finderMethodMap.addRelationshipName("associationEnd");
    }

    /**
     * Copied from the cache in initializePortal and initializeClientPortal and set back to false
     * in zResetPortal; before any portal is initialized both read as the Java default, false.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    /**
     * Volatile so that a portal swapped in by one thread is seen by others calling
     * getMithraObjectPortal. The old portal is destroyed before this field is reassigned.
     */
    private static volatile MithraObjectPortal objectPortal =
    new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * The root finder: its no-argument constructor passes a null mapper, so its attributes map
     * straight to this class's own columns rather than through a join.
     */
    private static final AssociationEndOrderBySingleFinder<AssociationEndOrderBy,Object,AssociationEndOrderBy> finder =
    new AssociationEndOrderBySingleFinder<AssociationEndOrderBy,Object,AssociationEndOrderBy>();

    /**
     * These three arrays are empty, so any index passed to the zGetConstant...Set accessors below
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until the first zGetConstantJoin call fills it through getConstantJoinPool.
     */
    private static Mapper[] constantJoinPool;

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

    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Builds the two join mappers once and caches the array. Index 0 joins this row's
     * thisMemberReferencePathId to ThisMemberReferencePathFinder.id(), leading from an order-by
     * row to its path; index 1 is the same equality in the other direction. Because the array is
     * cached, every caller asking for one index gets the same Mapper object back.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] result = new Mapper[2];
            result[0] = thisMemberReferencePathId().constructEqualityMapper(ThisMemberReferencePathFinder.id());
            result[1] = ThisMemberReferencePathFinder.id().constructEqualityMapper(thisMemberReferencePathId());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Uses the cache when it can; findOneBypassCache below differs only in the flag passed to the
     * private overload.
     */
    public static AssociationEndOrderBy findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static AssociationEndOrderBy findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    public static AssociationEndOrderByList findMany(Operation operation)
    {
        // The cast holds because the root finder's findMany always builds an
        // AssociationEndOrderByList.
        return (AssociationEndOrderByList) finder.findMany(operation);
    }

    public static AssociationEndOrderByList findManyBypassCache(Operation operation)
    {
        return (AssociationEndOrderByList) finder.findManyBypassCache(operation);
    }

    /**
     * Asks the current portal for the matching rows, with bypassCache passed straight through, and
     * then reduces that list to a single object with FinderUtils.findOne.
     */
    private static AssociationEndOrderBy findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (AssociationEndOrderBy) FinderUtils.findOne(result);
    }

    /**
     * Delegates to the root finder, which tries a cache lookup on the three key values before it
     * falls back to a query.
     */
    public static AssociationEndOrderBy findByPrimaryKey(String associationEndClassName, String associationEndName, long thisMemberReferencePathId)
    {
        return finder.findByPrimaryKey(associationEndClassName, associationEndName, thisMemberReferencePathId);
    }

    /**
     * Used only by findByPrimaryKey, to match a pooled key bean against cached
     * AssociationEndOrderByData entries.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        /**
         * The source bean holds the key as filled in findByPrimaryKey: O1 is the class name, O2
         * the end name and L1 the path id. The strings are compared with equals called on the bean
         * side, so O1 and O2 must be non-null, which findByPrimaryKey checks before it builds the
         * bean. The source object and both dates are ignored.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            AssociationEndOrderByData _castedTargetData = (AssociationEndOrderByData) _targetData;
            if (!_bean.getO1AsString().equals(_castedTargetData.getAssociationEndClassName())) return false;
            if (!_bean.getO2AsString().equals(_castedTargetData.getAssociationEndName())) return false;
            if (_bean.getL1AsLong() != _castedTargetData.getThisMemberReferencePathId()) return false;
            return true;
        }

        /**
         * Combines the hashes of the three key parts in the same order (class name, end name, path
         * id), so two beans that equalsForRelationship treats as equal always hash alike.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(
                HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString())), HashUtil.hash(_bean.getL1AsLong()));
        }

        /**
         * Same shape as the on-heap hash, but both strings go through HashUtil.offHeapHash while
         * the long still uses HashUtil.hash.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(
                HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString())), HashUtil.hash(_bean.getL1AsLong()));
        }
    }

    /**
     * Runs the query through the portal's cached-query path rather than find, then reduces the
     * result to one object in the same way findOne does.
     */
    public static AssociationEndOrderBy zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true ,0).getResult();
        return (AssociationEndOrderBy) FinderUtils.findOne(result);
    }

    /**
     * Callers should go through this method rather than the objectPortal field, because it
     * resolves the current portal by calling getInitializedPortal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Unlike getMithraObjectPortal, this and reloadCache act on the objectPortal field as it
     * stands.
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
     * Describes AssociationEndOrderBy either as the root finder (no mapper) or as the far end of a
     * relationship from another finder (with a mapper). The attribute and relationship fields are
     * built on first access and then cached on the instance, so each finder keeps one attribute
     * object per column.
     */
    public static class AssociationEndOrderByRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends
        AbstractRelatedFinder<AssociationEndOrderBy, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {

        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> associationEndClassName;
        private StringAttribute<ParentOwnerType> associationEndName;
        private LongAttribute<ParentOwnerType> thisMemberReferencePathId;
        private StringAttribute<ParentOwnerType> orderByDirection;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private AssociationEndOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType> thisMemberReferencePath;
        private AssociationEndOrderByAssociationEndFinderSubclass<ParentOwnerType> associationEnd;

        public AssociationEndOrderByRelatedFinder()
        {
        }

        public AssociationEndOrderByRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.AssociationEndOrderByFinder";
        }

        /**
         * Passing this lets finderMethodMap resolve the name against this instance, so a mapped
         * finder hands back its mapped attribute or relationship rather than the root one.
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
         * Returns a new array on each call, in the order class name, end name, path id, direction,
         * ordinal; callers may modify it without affecting the finder.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[5];
            attributes[0] = this.associationEndClassName();
            attributes[1] = this.associationEndName();
            attributes[2] = this.thisMemberReferencePathId();
            attributes[3] = this.orderByDirection();
            attributes[4] = this.ordinal();
            return attributes;
        }

        /**
         * Built on first call and cached as an unmodifiable list holding the
         * thisMemberReferencePath and associationEnd finders, in that order.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(2);
                relatedFinders.add(this.thisMemberReferencePath());
                relatedFinders.add(this.associationEnd());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * There are no dependent relationships, so this caches and returns an empty unmodifiable
         * list.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        public AssociationEndOrderBy findOne(Operation operation)
        {
            return AssociationEndOrderByFinder.findOne(operation);
        }

        public AssociationEndOrderBy findOneBypassCache(Operation operation)
        {
            return AssociationEndOrderByFinder.findOneBypassCache(operation);
        }

        /**
         * Ignores any mapper on this finder and wraps the operation in a new list, so the
         * operation alone decides which rows come back.
         */
        public MithraList<? extends AssociationEndOrderBy> findMany(Operation operation)
        {
            return new AssociationEndOrderByList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        @SuppressWarnings(value = "unchecked")
        public MithraList<? extends AssociationEndOrderBy> findManyBypassCache(Operation operation)
        {
            // Reuses findMany and then flags the returned list to skip the cache.
            AssociationEndOrderByList result = (AssociationEndOrderByList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends AssociationEndOrderBy> constructEmptyList()
        {
            return new AssociationEndOrderByList();
        }

        public int getSerialVersionId()
        {
            return 1942815069;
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
         * With no mapper the attribute is bound to the ASSOCIATION_END_CLASS_NAME column of this
         * class; with a mapper it wraps the root finder's attribute in a MappedStringAttribute, so
         * conditions on it are applied through the join that led here. In both cases it is then
         * tagged as a key part of the associationEnd relationship and its reverse,
         * AssociationEnd.orderBys.
         */
        public StringAttribute<ParentOwnerType> associationEndClassName()
        {
            StringAttribute<ParentOwnerType> result = this.associationEndClassName;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = (StringAttribute<ParentOwnerType>) SingleColumnStringAttribute.generate("\"ASSOCIATION_END_CLASS_NAME\"", "", "associationEndClassName", "klass.model.meta.domain.AssociationEndOrderBy", "klass/model/meta/domain/AssociationEndOrderBy", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new MappedStringAttribute(AssociationEndOrderByFinder.associationEndClassName(), this.mapper, this.zGetValueSelector());
                }
                result.zSetOwningRelationship("associationEnd");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "orderBys");
                this.associationEndClassName = result;
            }
            return result;
        }

        /**
         * Built in the same way as associationEndClassName, on the ASSOCIATION_END_NAME column and
         * with the same owning-relationship tags; the two name attributes together form the link
         * to AssociationEnd.
         */
        public StringAttribute<ParentOwnerType> associationEndName()
        {
            StringAttribute<ParentOwnerType> result = this.associationEndName;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = (StringAttribute<ParentOwnerType>) SingleColumnStringAttribute.generate("\"ASSOCIATION_END_NAME\"", "", "associationEndName", "klass.model.meta.domain.AssociationEndOrderBy", "klass/model/meta/domain/AssociationEndOrderBy", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new MappedStringAttribute(AssociationEndOrderByFinder.associationEndName(), this.mapper, this.zGetValueSelector());
                }
                result.zSetOwningRelationship("associationEnd");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "orderBys");
                this.associationEndName = result;
            }
            return result;
        }

        /**
         * Built the same way on the THIS_MEMBER_REFERENCE_PATH_ID column, but not tagged with an
         * owning relationship, unlike the two name attributes.
         */
        public LongAttribute<ParentOwnerType> thisMemberReferencePathId()
        {
            LongAttribute<ParentOwnerType> result = this.thisMemberReferencePathId;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = (LongAttribute<ParentOwnerType>) SingleColumnLongAttribute.generate("\"THIS_MEMBER_REFERENCE_PATH_ID\"", "", "thisMemberReferencePathId", "klass.model.meta.domain.AssociationEndOrderBy", "klass/model/meta/domain/AssociationEndOrderBy", false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    result = new MappedLongAttribute(AssociationEndOrderByFinder.thisMemberReferencePathId(), this.mapper, this.zGetValueSelector());
                }
                this.thisMemberReferencePathId = result;
            }
            return result;
        }

        /**
         * A plain non-key column: built like the other attributes, with no owning-relationship
         * tags.
         */
        public StringAttribute<ParentOwnerType> orderByDirection()
        {
            StringAttribute<ParentOwnerType> result = this.orderByDirection;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = (StringAttribute<ParentOwnerType>) SingleColumnStringAttribute.generate("\"ORDER_BY_DIRECTION\"", "", "orderByDirection", "klass.model.meta.domain.AssociationEndOrderBy", "klass/model/meta/domain/AssociationEndOrderBy", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new MappedStringAttribute(AssociationEndOrderByFinder.orderByDirection(), this.mapper, this.zGetValueSelector());
                }
                this.orderByDirection = result;
            }
            return result;
        }

        /**
         * Uses the integer attribute types; otherwise the same lazy, mapper-dependent construction
         * as the other attributes.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            IntegerAttribute<ParentOwnerType> result = this.ordinal;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = (IntegerAttribute<ParentOwnerType>) SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", "klass.model.meta.domain.AssociationEndOrderBy", "klass/model/meta/domain/AssociationEndOrderBy", false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    result = new MappedIntegerAttribute(AssociationEndOrderByFinder.ordinal(), this.mapper, this.zGetValueSelector());
                }
                this.ordinal = result;
            }
            return result;
        }

        /**
         * Extends this finder's path with the constant join from thisMemberReferencePathId to
         * ThisMemberReferencePath.id and marks the result to-one. On the root finder no mapper
         * exists, so the shared cached join mapper itself is the one marked.
         */
        public ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ThisMemberReferencePath, AssociationEndOrderBy> thisMemberReferencePath()
        {
            AssociationEndOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType> result = this.thisMemberReferencePath;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationEndOrderByFinder.zGetAssociationEndOrderByThisMemberReferencePathReverseMapper());
                newMapper.setToMany(false);
                result = new AssociationEndOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.thisMemberReferencePath = result;
            }
            return result;
        }

        /**
         * Reuses the mapper that AssociationEndFinder exposes for its orderBys relationship,
         * chains it after this finder's own mapper if there is one, and marks it to-one, since
         * each order-by row belongs to a single association end.
         */
        public klass.model.meta.domain.AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, AssociationEndOrderBy> associationEnd()
        {
            AssociationEndOrderByAssociationEndFinderSubclass<ParentOwnerType> result = this.associationEnd;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationEndFinder.zGetAssociationEndOrderBysMapper());
                newMapper.setToMany(false);
                result = new AssociationEndOrderByAssociationEndFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEnd = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Chains mappers so that a path such as A to AssociationEndOrderBy to AssociationEnd joins
         * in order: this finder's mapper first, then the new one. On the root finder the new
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

        public Attribute[] getPrimaryKeyAttributes()
        {
            return AssociationEndOrderByFinder.getPrimaryKeyAttributes();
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
            return AssociationEndOrderByFinder.getMithraObjectPortal();
        }
    }

    /**
     * A to-many view of this class reached through a relationship; it keeps
     * AssociationEndOrderByList as the list type and adds nothing else.
     */
    public static class AssociationEndOrderByCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends
        AssociationEndOrderByRelatedFinder<ParentOwnerType, ReturnType, AssociationEndOrderByList, OwnerType>
    {

        public AssociationEndOrderByCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    public abstract static class AssociationEndOrderByCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends
        AssociationEndOrderByCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public AssociationEndOrderByCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returns itself so that attributes built under this finder take their values by
         * navigating through this relationship.
         */
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The to-one form that also serves as the root finder; it adds key-based equality and
     * primary-key lookup.
     */
    public static class AssociationEndOrderBySingleFinder<ParentOwnerType, ReturnType, OwnerType> extends
        AssociationEndOrderByRelatedFinder<ParentOwnerType, ReturnType, AssociationEndOrderByList, OwnerType> implements ToOneFinder
    {

        public AssociationEndOrderBySingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public AssociationEndOrderBySingleFinder()
        {
            super(null);
        }

        /**
         * Builds an AND of equality on the three key attributes, taking each value from the other
         * object's getters; the non-key direction and ordinal are not compared.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(AssociationEndOrderBy other)
        {
            return this.associationEndClassName().eq(other.getAssociationEndClassName()).and(this.associationEndName().eq(other.getAssociationEndName()))
                .and(this.thisMemberReferencePathId().eq(other.getThisMemberReferencePathId()));
        }

        /**
         * Tries the portal cache first and queries only on a miss. A NulledRelation from the cache
         * leaves the result null with no query. A plain null, whether from a cache miss or because
         * a key string was null and the cache was skipped, falls through to an equality query on
         * all three key attributes.
         */
        public AssociationEndOrderBy findByPrimaryKey(String associationEndClassName, String associationEndName, long thisMemberReferencePathId)
        {
            AssociationEndOrderBy _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if ((associationEndClassName != null) && (associationEndName != null))
            {
                // Takes a bean from a pool instead of allocating one; it must be released once the
                // cache lookup is done, as the next steps do.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(associationEndClassName);
                _bean.setO2(associationEndName);
                _bean.setL1AsLong(thisMemberReferencePathId);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // The same bean is passed as both source object and source data, matching how
                // PrimaryKeyRhs reads only its data argument.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation is never cast, so the method returns null for it without querying.
            if (!(_related instanceof NulledRelation))
            {
                _result = (AssociationEndOrderBy) _related;
            }
            if (_related == null)
            {
                _op = this.associationEndClassName().eq(associationEndClassName)
                .and(this.associationEndName().eq(associationEndName)).and(this.thisMemberReferencePathId().eq(thisMemberReferencePathId));
            }
            if (_op != null) _result = this.findOne(_op);
            return _result;
        }
    }

    /**
     * A to-one view reached from another class; as in the collection form, it returns itself as
     * the value selector.
     */
    public abstract static class AssociationEndOrderBySingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends
        AssociationEndOrderBySingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public AssociationEndOrderBySingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    // dependent mappers

    private static Mapper thisMemberReferencePathReverseMapper = null;
    /**
     * These three relationship mappers are built on first use and then cached; the reverse and
     * pure-reverse ones end up as the same Mapper object taken from constant join 0.
     */
    private static Mapper thisMemberReferencePathMapper = null;
    private static Mapper thisMemberReferencePathPureReverseMapper = null;

    /**
     * Used by the thisMemberReferencePath relationship finder to lead from an order-by row to its
     * ThisMemberReferencePath.
     */
    public static Mapper zGetAssociationEndOrderByThisMemberReferencePathReverseMapper()
    {
        if (thisMemberReferencePathReverseMapper == null)
        {
            thisMemberReferencePathReverseMapper = zConstructAssociationEndOrderByThisMemberReferencePathReverseMapper();
        }
        return thisMemberReferencePathReverseMapper;
    }

    /**
     * Leads the other way, from ThisMemberReferencePath to this class, using constant join 1.
     */
    public static Mapper zGetAssociationEndOrderByThisMemberReferencePathMapper()
    {
        if (thisMemberReferencePathMapper == null)
        {
            thisMemberReferencePathMapper = zConstructAssociationEndOrderByThisMemberReferencePathMapper();
        }
        return thisMemberReferencePathMapper;
    }

    public static Mapper zGetAssociationEndOrderByThisMemberReferencePathPureReverseMapper()
    {
        if (thisMemberReferencePathPureReverseMapper == null)
        {
            thisMemberReferencePathPureReverseMapper = zConstructAssociationEndOrderByThisMemberReferencePathPureReverseMapper();
        }
        return thisMemberReferencePathPureReverseMapper;
    }

    /**
     * Returns the pooled join 0 itself after naming it, so it shares one instance with the reverse
     * mapper below; both set the same name.
     */
    private static Mapper zConstructAssociationEndOrderByThisMemberReferencePathPureReverseMapper()
    {
        Mapper thisMemberReferencePathMapper = zGetConstantJoin(0);
        thisMemberReferencePathMapper.setName("thisMemberReferencePath");
        return thisMemberReferencePathMapper;
    }

    private static Mapper zConstructAssociationEndOrderByThisMemberReferencePathReverseMapper()
    {
        Mapper thisMemberReferencePathMapper = zGetConstantJoin(0);
        thisMemberReferencePathMapper.setName("thisMemberReferencePath");
        return thisMemberReferencePathMapper;
    }

    /**
     * Takes the reverse-direction join 1 and names it associationEndOrderBy, after the class being
     * reached.
     */
    private static Mapper zConstructAssociationEndOrderByThisMemberReferencePathMapper()
    {
        Mapper thisMemberReferencePathMapper = zGetConstantJoin(1);
        thisMemberReferencePathMapper.setName("associationEndOrderBy");
        return thisMemberReferencePathMapper;
    }

    /**
     * These static accessors return the root finder's attributes, which are bound directly to this
     * class's columns with no mapper.
     */
    public static StringAttribute<AssociationEndOrderBy> associationEndClassName()
    {
        return finder.associationEndClassName();
    }

    public static StringAttribute<AssociationEndOrderBy> associationEndName()
    {
        return finder.associationEndName();
    }

    public static LongAttribute<AssociationEndOrderBy> thisMemberReferencePathId()
    {
        return finder.thisMemberReferencePathId();
    }

    public static StringAttribute<AssociationEndOrderBy> orderByDirection()
    {
        return finder.orderByDirection();
    }

    public static IntegerAttribute<AssociationEndOrderBy> ordinal()
    {
        return finder.ordinal();
    }

    public static ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<AssociationEndOrderBy, ThisMemberReferencePath, AssociationEndOrderBy> thisMemberReferencePath()
    {
        return finder.thisMemberReferencePath();
    }

    /**
     * Navigates from an order-by row to its ThisMemberReferencePath, holding the finder that built
     * it as parent selector so that deep fetches and value selection follow the same path.
     */
    public static class AssociationEndOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType> extends
        ThisMemberReferencePathFinder.ThisMemberReferencePathSingleFinderForRelatedClasses<ParentOwnerType, ThisMemberReferencePath, AssociationEndOrderBy>
    {
        public AssociationEndOrderByThisMemberReferencePathFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The value selector passed in is always an AbstractRelatedFinder here, since the
            // relationship methods pass zGetValueSelector from a related finder.
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "thisMemberReferencePath";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps both the mapper and the parent selector, so it describes the same
            // path.
            return new AssociationEndOrderByThisMemberReferencePathFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * For a single object the value is read through its getter; plainListValueOf below does
         * the same for a whole AssociationEndOrderByList at once.
         */
        protected ThisMemberReferencePath plainValueOf(AssociationEndOrderBy _obj)
        {
            return _obj.getThisMemberReferencePath();
        }

        protected ThisMemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((AssociationEndOrderByList) _obj).getThisMemberReferencePaths();
        }
    }

    public static klass.model.meta.domain.AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<AssociationEndOrderBy, AssociationEnd, AssociationEndOrderBy> associationEnd()
    {
        return finder.associationEnd();
    }

    public static class AssociationEndOrderByAssociationEndFinderSubclass<ParentOwnerType> extends
        klass.model.meta.domain.AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, AssociationEndOrderBy>
    {
        public AssociationEndOrderByAssociationEndFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "associationEnd";
            // Pairs AssociationEnd's owningClassName and name with this class's
            // associationEndClassName and associationEndName, in that order, so related
            // AssociationEnd objects can be matched from a batch of order-by rows by those two
            // values.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(
                AssociationEndFinder.owningClassName(),
                AssociationEndFinder.name()).
              withExtractors(
                AssociationEndOrderByFinder.associationEndClassName(),
                AssociationEndOrderByFinder.associationEndName()));
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndOrderByAssociationEndFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected AssociationEnd plainValueOf(AssociationEndOrderBy _obj)
        {
            return _obj.getAssociationEnd();
        }

        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((AssociationEndOrderByList) _obj).getAssociationEnds();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(AssociationEndOrderBy other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an All operation anchored on associationEndClassName, which selects every
     * AssociationEndOrderBy row.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(associationEndClassName());
    }

    public static AssociationEndOrderBySingleFinder<AssociationEndOrderBy, Object, AssociationEndOrderBy> getFinderInstance()
    {
        return finder;
    }

    /**
     * Returns a new array on each call holding the three key attributes, in the same order used by
     * findByPrimaryKey and PrimaryKeyRhs.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{associationEndClassName(), associationEndName(), thisMemberReferencePathId()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{
        associationEndClassName(),
        associationEndClassName(),
        associationEndName(),
        thisMemberReferencePathId()};
    }

    /**
     * Returns null: this class has no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Index 0 covers the two name columns used by the associationEnd join; index 1 covers
     * thisMemberReferencePathId, used by the thisMemberReferencePath join. Both are added before
     * the portal is built on this cache.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", (Extractor[]) new Attribute[]{associationEndClassName(), associationEndName()});
        cache.addIndex("1 Index", (Extractor[]) new Attribute[]{thisMemberReferencePathId()});
    }

    /**
     * Sets up the indices and cache flags, picks a transactional or read-only portal depending on
     * whether the configuration takes part in transactions, and uses the object factory itself as
     * persister. AssociationEndFinder is registered as parent finder. The new portal is handed to
     * the configuration, and only then is the old portal destroyed and the field replaced, so
     * callers never see a missing portal.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal newPortal;
        if (config.isParticipatingInTx())
        {
            // The object factory is cast to MithraObjectPersister here, so the factory passed in
            // must also implement that interface.
            newPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            newPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        newPortal.setParentFinders(new RelatedFinder[]{AssociationEndFinder.getFinderInstance()});
        config.initializePortal(newPortal);
        objectPortal.destroy();
        objectPortal = newPortal;
    }

    /**
     * Same sequence as initializePortal, except that writes and reads go through a
     * RemoteMithraObjectPersister built on the configuration's remote service instead of the
     * object factory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal newPortal;
        if (config.isParticipatingInTx())
        {
            newPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            newPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        newPortal.setParentFinders(new RelatedFinder[]{AssociationEndFinder.getFinderInstance()});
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

    /**
     * There are no double or BigDecimal attributes, so these return a new empty array on each
     * call.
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
     * Puts the class back in its starting state: destroys the current portal, installs a fresh
     * placeholder, and clears both cache flags.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Passes the objectPortal field as it stands, without calling getInitializedPortal, so the
     * portal set at that moment is the one registered with the transaction.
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
     * Goes through getMithraObjectPortal, so the listener is registered with the current
     * initialized portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

    
}
