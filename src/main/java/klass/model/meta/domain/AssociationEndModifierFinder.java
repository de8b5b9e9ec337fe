/*
 * Gives query access to AssociationEndModifier rows, each keyed by owningClassName,
 * associationEndName and keyword and carrying an ordinal, through the Mithra framework. A single
 * shared root AssociationEndModifierSingleFinder creates and caches the column attributes and the
 * to-one associationEnd relationship, and the static accessors delegate to it. All reads and
 * writes go through the portal in the static objectPortal field. That field holds an
 * UninitializedPortal until initializePortal or initializeClientPortal installs a transactional or
 * read-only portal, and zResetPortal puts it back. Primary-key lookups first probe the cache with
 * a pooled three-string bean and a matching hash strategy, and only query when the cache gives no
 * answer.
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
import com.gs.fw.common.mithra.attribute.MappedIntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute;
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

public class AssociationEndModifierFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/AssociationEndModifier";
    /**
     * Dotted business class name, also used to label the UninitializedPortal both at class load
     * and in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.AssociationEndModifier";
    /**
     * Built over the RelatedFinder class and filled by the static block, so string lookups such as
     * getAttributeByName and getRelationshipFinderByName can resolve a name to this finder's
     * accessor methods.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(AssociationEndModifierRelatedFinder.class);
    /**
     * Replaced as a whole, never changed in place; volatile so a thread querying after
     * initialization sees the newly installed portal rather than the uninitialized one.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Copied from the cache when a portal is installed and set back to false by zResetPortal, as
     * is isOffHeap below.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    /**
     * Root finder built with a null mapper, so the attributes it creates are plain single-column
     * attributes rather than mapped ones.
     */
    private static final AssociationEndModifierSingleFinder<AssociationEndModifier, Object, AssociationEndModifier> finder = new AssociationEndModifierSingleFinder();
    /**
     * Empty arrays, so any index passed to the zGetConstant...Set accessors below throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

    /**
     * Registers the four attribute names and the one relationship name with the method map; string
     * lookups only find names registered here.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("owningClassName");
        finderMethodMap.addNormalAttributeName("associationEndName");
        finderMethodMap.addNormalAttributeName("keyword");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("associationEnd");
    }

    /**
     * Returns a new array on each call, ordered owningClassName, associationEndName, keyword,
     * ordinal; the elements are the finder's cached attribute objects.
     */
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
     * Returns null: this type has no source attribute.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static AssociationEndModifier findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static AssociationEndModifier findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast matches what the related finder's findMany constructs, an
     * AssociationEndModifierList wrapping the operation.
     */
    public static AssociationEndModifierList findMany(Operation operation)
    {
        return (AssociationEndModifierList) finder.findMany(operation);
    }

    public static AssociationEndModifierList findManyBypassCache(Operation operation)
    {
        // Same list type as findMany, with its bypass-cache flag set by the related finder.
        return (AssociationEndModifierList) finder.findManyBypassCache(operation);
    }

    /**
     * Shared by findOne, findOneBypassCache and the related finder's findOne methods; the portal
     * returns a list and FinderUtils.findOne reduces it to a single object or null.
     */
    private static AssociationEndModifier findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (AssociationEndModifier) FinderUtils.findOne(result);
    }

    public static AssociationEndModifier findByPrimaryKey(String owningClassName, String associationEndName, String keyword)
    {
        return finder.findByPrimaryKey(owningClassName, associationEndName, keyword);
    }

    /**
     * Lets the portal probe the cache by primary key without building an Operation. The bean's O1,
     * O2 and O3 slots are compared against owningClassName, associationEndName and keyword in that
     * order, which must match the setO1 to setO3 calls in findByPrimaryKey.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            AssociationEndModifierData _castedTargetData = (AssociationEndModifierData) _targetData;
            // The bean's value is the side dereferenced; findByPrimaryKey only reaches the cache
            // when all three keys are non-null.
            if (!_bean.getO1AsString().equals(_castedTargetData.getOwningClassName())) return false;
            if (!_bean.getO2AsString().equals(_castedTargetData.getAssociationEndName())) return false;
            if (!_bean.getO3AsString().equals(_castedTargetData.getKeyword())) return false;
            return true;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Nested as combine(combine(h1, h2), h3), so the key order matters; the value must
            // equal what the cache computes for a stored row with the same three keys, or the
            // probe cannot find it.
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString())), HashUtil.hash(_bean.getO3AsString()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Off-heap counterpart of the hash above, built from offHeapHash in the same key
            // order.
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString())), HashUtil.offHeapHash(_bean.getO3AsString()));
        }
    }
    /**
     * One shared instance; the strategy holds no state, so reuse across calls and threads needs no
     * copies.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Resolves a relationship to one object through the portal's cached-query path instead of
     * find, then reduces the result list the same way findOne does.
     */
    public static AssociationEndModifier zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (AssociationEndModifier) FinderUtils.findOne(result);
    }

    /**
     * Query paths use the initialized form of the portal, while clearQueryCache, reloadCache and
     * the transaction-mode setters act on the field as it stands.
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
     * Used both as the root finder (mapper null) and as a finder reached through another type's
     * relationship (mapper set). Each attribute and relationship accessor builds its object on
     * first call and returns the same cached object afterwards.
     */
    public static class AssociationEndModifierRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<AssociationEndModifier, ParentOwnerType, ReturnType, ReturnListType, OwnerType> implements ElementFinder<AssociationEndModifier>
    {
        /**
         * Built on first request by the getters below and then wrapped as unmodifiable lists.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> owningClassName;
        private StringAttribute<ParentOwnerType> associationEndName;
        private StringAttribute<ParentOwnerType> keyword;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private AssociationEndModifierAssociationEndFinderSubclass<ParentOwnerType> associationEnd;

        public AssociationEndModifierRelatedFinder()
        {
        }

        public AssociationEndModifierRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.AssociationEndModifierFinder";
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

        public Attribute[]  getPersistentAttributes()
        {
            return new Attribute[]{ owningClassName(), associationEndName(), keyword(), ordinal()};
        }

        /**
         * Holds the single associationEnd relationship; the unmodifiable wrapper stops callers
         * from changing the shared list.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(1);
                relatedFinders.add(this.associationEnd());

                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Always empty: this type declares no dependent relationships.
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

        public AssociationEndModifier findOne(Operation operation)
        {
            return AssociationEndModifierFinder.findOne(operation, false);
        }

        public AssociationEndModifier findOneBypassCache(Operation operation)
        {
            return AssociationEndModifierFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new list; findManyBypassCache reuses this and then sets the
         * list's bypass flag.
         */
        public MithraList<? extends AssociationEndModifier> findMany(Operation operation)
        {
            return new AssociationEndModifierList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends AssociationEndModifier> findManyBypassCache(Operation operation)
        {
            AssociationEndModifierList result = (AssociationEndModifierList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends AssociationEndModifier> constructEmptyList()
        {
            return new AssociationEndModifierList();
        }

        public int getSerialVersionId()
        {
            return 1753420231;
        }

        public boolean isPure()
        {
            return false;
        }

        public boolean isTemporary()
        {
            return false;
        }

        /**
         * Depth zero: the type sits at the root of any inheritance hierarchy.
         */
        public int getHierarchyDepth()
        {
            return 0;
        }

        /**
         * With no mapper the attribute binds directly to the quoted OWNING_CLASS_NAME column. When
         * the finder is reached through a relationship, it wraps the root attribute with this
         * finder's mapper so the value is read along that path. The column is tagged as belonging
         * to associationEnd and to AssociationEnd.associationEndModifiers because it is one of the
         * two join columns used by the relationship extractor further down.
         */
        public StringAttribute<ParentOwnerType> owningClassName()
        {
            if (this.owningClassName == null)
            {
                StringAttribute attribute = null;
                if (this.mapper == null)
                {
                    attribute = SingleColumnStringAttribute.generate("\"OWNING_CLASS_NAME\"", "", "owningClassName", "klass.model.meta.domain.AssociationEndModifier", "klass/model/meta/domain/AssociationEndModifier", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    attribute = new MappedStringAttribute(AssociationEndModifierFinder.owningClassName(), this.mapper, this.zGetValueSelector());
                }
                attribute.zSetOwningRelationship("associationEnd");
                attribute.zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "associationEndModifiers");
                this.owningClassName = attribute;
            }
            return this.owningClassName;
        }

        /**
         * Built the same way as owningClassName and tagged with the same relationships, since
         * associationEndName is the second join column to AssociationEnd.
         */
        public StringAttribute<ParentOwnerType> associationEndName()
        {
            if (this.associationEndName == null)
            {
                StringAttribute attribute = null;
                if (this.mapper == null)
                {
                    attribute = SingleColumnStringAttribute.generate("\"ASSOCIATION_END_NAME\"", "", "associationEndName", "klass.model.meta.domain.AssociationEndModifier", "klass/model/meta/domain/AssociationEndModifier", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    attribute = new MappedStringAttribute(AssociationEndModifierFinder.associationEndName(), this.mapper, this.zGetValueSelector());
                }
                attribute.zSetOwningRelationship("associationEnd");
                attribute.zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "associationEndModifiers");
                this.associationEndName = attribute;
            }
            return this.associationEndName;
        }

        /**
         * Not tagged with a relationship: keyword is part of the primary key but takes no part in
         * the join to AssociationEnd.
         */
        public StringAttribute<ParentOwnerType> keyword()
        {
            if (this.keyword == null)
            {
                StringAttribute attribute = null;
                if (this.mapper == null)
                {
                    attribute = SingleColumnStringAttribute.generate("\"KEYWORD\"", "", "keyword", "klass.model.meta.domain.AssociationEndModifier", "klass/model/meta/domain/AssociationEndModifier", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    attribute = new MappedStringAttribute(AssociationEndModifierFinder.keyword(), this.mapper, this.zGetValueSelector());
                }

                this.keyword = attribute;
            }
            return this.keyword;
        }

        /**
         * Integer column outside the primary key; built like the string attributes, with the
         * integer attribute types.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            if (this.ordinal == null)
            {
                IntegerAttribute attribute = null;
                if (this.mapper == null)
                {
                    attribute = SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", "klass.model.meta.domain.AssociationEndModifier", "klass/model/meta/domain/AssociationEndModifier", false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    attribute = new MappedIntegerAttribute(AssociationEndModifierFinder.ordinal(), this.mapper, this.zGetValueSelector());
                }

                this.ordinal = attribute;
            }
            return this.ordinal;
        }

        /**
         * Takes AssociationEnd's mapper for its associationEndModifiers relationship and marks it
         * to-one, because each modifier has one owning end. When this finder was itself reached
         * through a mapper, the mappers are chained first so the path runs from the outer type
         * through this one.
         */
        public AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, AssociationEndModifier> associationEnd()
        {
            if (this.associationEnd == null)
            {
                Mapper mapper = this.combineWithMapperIfExists(AssociationEndFinder.zGetAssociationEndAssociationEndModifiersMapper());
                mapper.setToMany(false);
                this.associationEnd = new AssociationEndModifierAssociationEndFinderSubclass(mapper, this.zGetValueSelector());
            }
            return this.associationEnd;
        }

        @Override
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * With a mapper from some type X to this type, the result is a LinkedMapper from X to
         * AssociationEndModifier to the new target. At the root the new mapper is returned
         * unchanged.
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
            return AssociationEndModifierFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return AssociationEndModifierFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to AssociationEndModifierList for finders that reach many modifiers
     * through a mapper.
     */
    public static class AssociationEndModifierCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends AssociationEndModifierFinder.AssociationEndModifierRelatedFinder<ParentOwnerType, ReturnType, AssociationEndModifierList, OwnerType>
    {
        public AssociationEndModifierCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returning itself as value selector makes mapped attributes built under this finder read
     * their values through this relationship attribute.
     */
    public static abstract class AssociationEndModifierCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends AssociationEndModifierFinder.AssociationEndModifierCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public AssociationEndModifierCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The no-argument constructor passes a null mapper, giving the root form used by the static
     * finder field.
     */
    public static class AssociationEndModifierSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends AssociationEndModifierFinder.AssociationEndModifierRelatedFinder<ParentOwnerType, ReturnType, AssociationEndModifierList, OwnerType> implements ToOneFinder
    {
        public AssociationEndModifierSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public AssociationEndModifierSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an AND of equalities on the three key values taken from other; ordinal is
         * ignored. For example, keys ("A", "b", "k") give owningClassName = "A" and
         * associationEndName = "b" and keyword = "k".
         */
        public com.gs.fw.common.mithra.finder.Operation eq(AssociationEndModifier other)
        {
            return this.owningClassName().eq(other.getOwningClassName()).and(this.associationEndName().eq(other.getAssociationEndName())).and(this.keyword().eq(other.getKeyword()));
        }

        // Looks the key up in the cache first and only queries when the cache has no answer.
        public AssociationEndModifier findByPrimaryKey(String owningClassName, String associationEndName, String keyword)
        {
            // _related has three outcomes: null means the cache had no answer, a NulledRelation
            // means the cache knows there is no such row, and anything else is the cached object
            // itself.
            AssociationEndModifier _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            // If any key is null the cache probe is skipped, _related stays null and the query
            // below is built with the null value exactly as passed.
            if(owningClassName != null && associationEndName != null && keyword != null)
            {
                // Pooled bean, filled in the slot order PrimaryKeyRhs expects and returned to the
                // pool right after the probe, so it must not be used after release.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(owningClassName);
                _bean.setO2(associationEndName);
                _bean.setO3(keyword);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // Both timestamps are null because the type has no as-of attributes.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, AssociationEndModifierFinder.forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation leaves _result null and _op unset, so the method returns null
            // without any query.
            if(! (_related instanceof NulledRelation))
            {
                _result = (AssociationEndModifier) _related;
            }
            if(_related == null)
            {
                _op = this.owningClassName().eq(owningClassName).and(this.associationEndName().eq(associationEndName)).and(this.keyword().eq(keyword));
            }
            if(_op != null)
            {
                // Goes through AssociationEndModifierFinder.findOne without bypass, so the query
                // runs through the portal's normal find path.
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    /**
     * Same value-selector arrangement as the collection variant, for single-valued navigation.
     */
    public static abstract class AssociationEndModifierSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends AssociationEndModifierFinder.AssociationEndModifierSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public AssociationEndModifierSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The static accessors return the shared root finder's cached attributes, so repeated calls
     * give the same object.
     */
    public static StringAttribute<AssociationEndModifier> owningClassName()
    {
        return finder.owningClassName();
    }

    public static StringAttribute<AssociationEndModifier> associationEndName()
    {
        return finder.associationEndName();
    }

    public static StringAttribute<AssociationEndModifier> keyword()
    {
        return finder.keyword();
    }

    public static IntegerAttribute<AssociationEndModifier> ordinal()
    {
        return finder.ordinal();
    }

    public static AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<AssociationEndModifier, AssociationEnd, AssociationEndModifier> associationEnd()
    {
        return finder.associationEnd();
    }

    /**
     * Navigates from a modifier to its AssociationEnd, with this finder as the parent selector.
     */
    public static class AssociationEndModifierAssociationEndFinderSubclass<ParentOwnerType> extends AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, AssociationEndModifier>
    {
        public AssociationEndModifierAssociationEndFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "associationEnd";
            // Pairs AssociationEnd.owningClassName with this type's owningClassName and
            // AssociationEnd.name with associationEndName; these two pairs are the join that finds
            // a modifier's end.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ AssociationEndFinder.owningClassName(), AssociationEndFinder.name()}).withExtractors(new Extractor[]{ AssociationEndModifierFinder.owningClassName(), AssociationEndModifierFinder.associationEndName()}));
        }

        /**
         * The copy shares this instance's mapper and parent selector rather than building new
         * ones.
         */
        public DeepRelationshipAttribute copy()
        {
            AssociationEndModifierAssociationEndFinderSubclass<ParentOwnerType> copy = new AssociationEndModifierAssociationEndFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
            return copy;
        }

        /**
         * Single-object path reads the end straight from the modifier; the list path below casts
         * to AssociationEndModifierList and fetches the ends for the whole list in one call.
         */
        protected AssociationEnd plainValueOf(AssociationEndModifier _obj)
        {
            return _obj.getAssociationEnd();
        }

        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((AssociationEndModifierList) _obj).getAssociationEnds();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(AssociationEndModifier other)
    {
        return finder.eq(other);
    }

    /**
     * Matches every row; owningClassName only ties the operation to this type.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(owningClassName());
    }

    public static AssociationEndModifierFinder.AssociationEndModifierSingleFinder<AssociationEndModifier, Object, AssociationEndModifier> getFinderInstance()
    {
        return finder;
    }

    /**
     * Key order is owningClassName, associationEndName, keyword, the same order used by eq and
     * findByPrimaryKey.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{ owningClassName(), associationEndName(), keyword()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{ owningClassName(), owningClassName(), associationEndName(), keyword()};
    }

    /**
     * Null because the type is not temporal, which matches the null timestamps passed in
     * findByPrimaryKey.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Indexes the two columns that link a modifier to its AssociationEnd, which supports looking
     * up all modifiers of one end.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", (Extractor[])new Attribute[]{ associationEndName(), owningClassName()});
    }

    /**
     * Indexes are added before the portal is built, and the full-cache and off-heap flags are read
     * from the cache. The portal type depends on whether the config participates in transactions.
     * objectFactory must also implement MithraObjectPersister or the cast throws
     * ClassCastException. AssociationEnd is registered as the parent finder, and the config
     * finishes setup before the portal is published.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            portal =  new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        portal.setParentFinders(new RelatedFinder[]{ AssociationEndFinder.getFinderInstance()});
        config.initializePortal(portal);
        // The current portal, the UninitializedPortal on first use, is destroyed before the new
        // one is published through the volatile field.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Same sequence as initializePortal, but persistence goes to a RemoteMithraObjectPersister on
     * the config's remote service instead of objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                    new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal =  new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                    new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[]{ AssociationEndFinder.getFinderInstance()});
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
     * Empty: the type has no double attributes, and likewise no BigDecimal ones in the next
     * method.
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
     * Destroys the current portal and restores the state before initialization, including both
     * cache flags; queries need a fresh initializePortal or initializeClientPortal call before
     * they work again.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Applies the mode to the portal currently in the field, so it should be called after
     * initialization to affect the installed portal.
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
     * Goes through the initialized portal, unlike the transaction-mode setters above.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        AssociationEndModifierFinder.getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
