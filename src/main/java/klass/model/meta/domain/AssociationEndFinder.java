/*
 * Builds the query attributes and relationship navigation for AssociationEnd objects, and sends
 * every lookup through one static portal. A static root finder with no mapper creates its column
 * attributes and relationship finders lazily and keeps them; most static methods here just
 * delegate to it. Each relationship finder joins this finder's own mapper, if it has one, to a
 * join mapper taken from a pool of ten equality mappers that is built on first use. The portal
 * starts as an UninitializedPortal. initializePortal or initializeClientPortal replaces it after
 * registering cache indices and recording the cache flags, and zResetPortal puts the uninitialized
 * state back.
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

public class AssociationEndFinder
{
    /**
     * Business class name in slash form. It is passed to every column attribute created by the
     * root finder.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/AssociationEnd";
    /**
     * Dot form of the same name. It is used by the column attributes and by each
     * UninitializedPortal this class creates.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.AssociationEnd";

    /**
     * By-name lookup table that getRelationshipFinderByName, getAttributeByName and
     * getAttributeOrRelationshipSelector consult, always relative to the finder that asks.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(AssociationEndRelatedFinder.class);

    /**
     * Registers seven plain attribute names and seven relationship names. A name left out here is
     * not reachable through the by-name lookups, even when an accessor method for it exists.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("owningClassName");
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("associationName");
        finderMethodMap.addNormalAttributeName("resultTypeName");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addNormalAttributeName("direction");
        finderMethodMap.addNormalAttributeName("multiplicity");
        finderMethodMap.addRelationshipName("resultType");
        finderMethodMap.addRelationshipName("associationEndModifiers");
        finderMethodMap.addRelationshipName("orderBys");
        finderMethodMap.addRelationshipName("owningAssociation");
        finderMethodMap.addRelationshipName("owningClass");
        finderMethodMap.addRelationshipName("memberReferencePaths");
        finderMethodMap.addRelationshipName("projectionsWithAssociationEnd");
    }

    /**
     * Volatile, so a portal swapped in by initializePortal, initializeClientPortal or zResetPortal
     * is visible to other threads reading the field.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * Root finder, built through the no-arg constructor, which passes a null mapper. Its
     * attributes therefore map straight to columns rather than through a join path.
     */
    private static final AssociationEndSingleFinder<AssociationEnd, Object, AssociationEnd> finder = new AssociationEndSingleFinder();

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
    /**
     * The three constant-set arrays are empty. Any index passed to the zGetConstant*Set accessors
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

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
     * Filled on the first zGetConstantJoin call and reused after that. The mapper getters further
     * down take their joins from this pool by index.
     */
    private static Mapper constantJoinPool[];

    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Builds all ten equality mappers at once and assigns the field only after every entry is set.
     * Each even index maps from the AssociationEnd side and the odd index after it maps the other
     * way. Entries 0 and 1 join resultTypeName to Klass.name. Entries 2 to 5 join owningClassName
     * and name to AssociationEndModifier. Entries 6 to 9 join the same two columns to
     * AssociationEndOrderBy. Building the pool also forces the attribute accessors of the other
     * finders to run.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] result = new Mapper[10];
            result[0] = AssociationEndFinder.resultTypeName().constructEqualityMapper(KlassFinder.name());
            result[1] = KlassFinder.name().constructEqualityMapper(AssociationEndFinder.resultTypeName());
            result[2] = AssociationEndFinder.owningClassName().constructEqualityMapper(AssociationEndModifierFinder.owningClassName());
            result[3] = AssociationEndModifierFinder.owningClassName().constructEqualityMapper(AssociationEndFinder.owningClassName());
            result[4] = AssociationEndFinder.name().constructEqualityMapper(AssociationEndModifierFinder.associationEndName());
            result[5] = AssociationEndModifierFinder.associationEndName().constructEqualityMapper(AssociationEndFinder.name());
            result[6] = AssociationEndFinder.owningClassName().constructEqualityMapper(AssociationEndOrderByFinder.associationEndClassName());
            result[7] = AssociationEndOrderByFinder.associationEndClassName().constructEqualityMapper(AssociationEndFinder.owningClassName());
            result[8] = AssociationEndFinder.name().constructEqualityMapper(AssociationEndOrderByFinder.associationEndName());
            result[9] = AssociationEndOrderByFinder.associationEndName().constructEqualityMapper(AssociationEndFinder.name());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * No source attribute is defined for this class, so this always returns null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Cached lookup; it delegates to the private findOne with bypassCache set to false.
     */
    public static AssociationEnd findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    /**
     * Same lookup, but the portal is told to skip the cache.
     */
    public static AssociationEnd findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The root finder wraps the operation in a new AssociationEndList. The cast is valid because
     * that is the list type findMany builds.
     */
    public static AssociationEndList findMany(Operation operation)
    {
        return ((AssociationEndList) finder.findMany(operation));
    }

    /**
     * Same as findMany, except the returned list is flagged to bypass the cache.
     */
    public static AssociationEndList findManyBypassCache(Operation operation)
    {
        return ((AssociationEndList) finder.findManyBypassCache(operation));
    }

    /**
     * The portal runs the operation and returns a list. FinderUtils.findOne then reduces that list
     * to a single AssociationEnd.
     */
    private static AssociationEnd findOne(Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (AssociationEnd) FinderUtils.findOne(found);
    }

    /**
     * Delegates to the root finder, which looks in the portal cache before it falls back to a
     * query on both key columns.
     */
    public static AssociationEnd findByPrimaryKey(String owningClassName, String name)
    {
        return finder.findByPrimaryKey(owningClassName, name);
    }

    /**
     * Matches a pooled key bean against cached AssociationEnd data. Slot O1 carries
     * owningClassName and O2 carries name, in the order findByPrimaryKey fills them. The timestamp
     * arguments are ignored because this class has no as-of attributes.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            AssociationEndData _castedTargetData = (AssociationEndData) _targetData;

            // Both key parts must match. Calling equals on the bean values does not throw here,
            // because findByPrimaryKey only builds a bean when both keys are non-null.
            if (_bean.getO1AsString().equals(_castedTargetData.getOwningClassName()) && _bean.getO2AsString().equals(_castedTargetData.getName()))
            {
                return true;
            }

            return false;
        }

        /**
         * Hashes owningClassName and then name, the same pair and order that equalsForRelationship
         * compares. For example, keys ("Order", "lines") hash as combineHashes(hash("Order"),
         * hash("lines")).
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(
                    HashUtil.hash(_bean.getO1AsString()),
                    HashUtil.hash(_bean.getO2AsString())
                    );
        }

        /**
         * Same combination as computeHashCodeFromRelated, but built from offHeapHash for caches
         * that keep data off heap.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(
                    HashUtil.offHeapHash(_bean.getO1AsString()),
                    HashUtil.offHeapHash(_bean.getO2AsString())
                    );
        }
    }

    /**
     * One shared instance, which works because PrimaryKeyRhs holds no state. It is passed to the
     * cache lookup in findByPrimaryKey.
     */
    private static final PrimaryKeyRhs forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Used when a to-one relationship resolves into this class. It runs the operation as a cached
     * query on the initialized portal and reduces the result with FinderUtils.findOne.
     */
    public static AssociationEnd zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (AssociationEnd) FinderUtils.findOne(found);
    }

    /**
     * Every find in this class goes through here. A find made before initializePortal runs
     * therefore reaches the UninitializedPortal's getInitializedPortal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the portal field as it currently stands; it does not call getInitializedPortal.
     */
    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    /**
     * Like clearQueryCache, this calls the current portal field directly.
     */
    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    /**
     * Finder whose attributes and relationship finders are each created on first access and cached
     * in the instance. With a null mapper, attributes are plain column attributes. With a mapper,
     * each one wraps the matching root attribute with that mapper, so the same accessor works when
     * navigating here from another class.
     */
    public static class AssociationEndRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
        extends AbstractRelatedFinder<AssociationEnd, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
        implements NamedElementFinder<AssociationEnd>
    {
        /**
         * Both lists are built on first request, stored unmodifiable, and returned as the same
         * instance after that.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;

        /**
         * Per-instance caches for the accessors below. Each one stays null until its accessor runs
         * the first time.
         */
        private StringAttribute<ParentOwnerType> owningClassName;
        private StringAttribute<ParentOwnerType> name;
        private StringAttribute<ParentOwnerType> associationName;
        private StringAttribute<ParentOwnerType> resultTypeName;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private StringAttribute<ParentOwnerType> direction;
        private StringAttribute<ParentOwnerType> multiplicity;
        private AssociationEndResultTypeFinderSubclass<ParentOwnerType> resultType;
        private AssociationEndAssociationEndModifiersFinderSubclass<ParentOwnerType> associationEndModifiers;
        private AssociationEndOrderBysFinderSubclass<ParentOwnerType> orderBys;
        private AssociationEndOwningAssociationFinderSubclass<ParentOwnerType> owningAssociation;
        private AssociationEndOwningClassFinderSubclass<ParentOwnerType> owningClass;
        private AssociationEndMemberReferencePathsFinderSubclass<ParentOwnerType> memberReferencePaths;
        private AssociationEndProjectionsWithAssociationEndFinderSubclass<ParentOwnerType> projectionsWithAssociationEnd;

        public AssociationEndRelatedFinder()
        {
            super();
        }

        public AssociationEndRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return AssociationEndFinder.class.getName();
        }

        /**
         * Resolved against this instance, so a finder reached through a relationship returns
         * mapped attributes and finders, not the root ones.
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
         * Returns a new array on each call, holding the seven column attributes, owningClassName
         * and name first.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[]{
                owningClassName(),
                name(),
                associationName(),
                resultTypeName(),
                ordinal(),
                direction(),
                multiplicity(),
            };
        }

        /**
         * Holds all seven relationship finders in a fixed order. Calling it also creates any of
         * those finders that were not yet built.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(7);
                relatedFinders.add(this.resultType());
                relatedFinders.add(this.associationEndModifiers());
                relatedFinders.add(this.orderBys());
                relatedFinders.add(this.owningAssociation());
                relatedFinders.add(this.owningClass());
                relatedFinders.add(this.memberReferencePaths());
                relatedFinders.add(this.projectionsWithAssociationEnd());

                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Only associationEndModifiers and orderBys are listed here. These are the two
         * relationship subclasses in this file that implement isModifiedSinceDetachment.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(2);
            dependentRelatedFinders.add(this.associationEndModifiers());
            dependentRelatedFinders.add(this.orderBys());

                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        /**
         * Both findOne variants call the outer static method. The operation goes to the portal as
         * given, and this finder's mapper is not applied.
         */
        public AssociationEnd findOne(Operation operation)
        {
            return AssociationEndFinder.findOne(operation, false);
        }

        public AssociationEnd findOneBypassCache(Operation operation)
        {
            return AssociationEndFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new AssociationEndList. findManyBypassCache relies on that
         * concrete type for its cast.
         */
        public MithraList<? extends AssociationEnd> findMany(Operation operation)
        {
            return new AssociationEndList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends AssociationEnd> findManyBypassCache(Operation operation)
        {
            // Reuses findMany and then marks the same list to bypass the cache before returning
            // it.
            AssociationEndList result = (AssociationEndList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        /**
         * Returns a list with no operation attached.
         */
        public MithraList<? extends AssociationEnd> constructEmptyList()
        {
            return new AssociationEndList();
        }

        public int getSerialVersionId()
        {
            return -1522837230;
        }

        /**
         * Not pure, not temporary, and hierarchy depth 0. These match getAsOfAttributes returning
         * null and the absence of any superclass finder.
         */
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
         * Column OWNING_CLASS_NAME. It is tagged as the key behind the owningClass relationship
         * and its reverse, Klass.associationEnds, and the tags are set on the mapped form too.
         */
        public StringAttribute<ParentOwnerType> owningClassName()
        {
            if (this.owningClassName == null)
            {
                // A null mapper means this is the root finder, so a column attribute is generated.
                // Otherwise the root attribute is wrapped with this finder's mapper and value
                // selector.
                StringAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnStringAttribute.generate("\"OWNING_CLASS_NAME\"", "", "owningClassName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                        new MappedStringAttribute(AssociationEndFinder.owningClassName(), this.mapper, this.zGetValueSelector());
                mapped.zSetOwningRelationship("owningClass");
                mapped.zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "associationEnds");
                this.owningClassName = mapped;
            }
            return this.owningClassName;
        }

        /**
         * Column NAME, the second primary-key part. No relationship tags are set on it.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            if (this.name == null)
            {
                StringAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                        new MappedStringAttribute(AssociationEndFinder.name(), this.mapper, this.zGetValueSelector());
                this.name = mapped;
            }
            return this.name;
        }

        /**
         * Column ASSOCIATION_NAME, tagged as the key of owningAssociation and of its reverse,
         * Association.associationEnds.
         */
        public StringAttribute<ParentOwnerType> associationName()
        {
            if (this.associationName == null)
            {
                StringAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnStringAttribute.generate("\"ASSOCIATION_NAME\"", "", "associationName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                        new MappedStringAttribute(AssociationEndFinder.associationName(), this.mapper, this.zGetValueSelector());
                mapped.zSetOwningRelationship("owningAssociation");
                mapped.zSetOwningReverseRelationship("klass.model.meta.domain", "Association", "associationEnds");
                this.associationName = mapped;
            }
            return this.associationName;
        }

        /**
         * Column RESULT_TYPE_NAME, tagged as the key of resultType and of its reverse,
         * Klass.associationEndsResultTypeOf.
         */
        public StringAttribute<ParentOwnerType> resultTypeName()
        {
            if (this.resultTypeName == null)
            {
                StringAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnStringAttribute.generate("\"RESULT_TYPE_NAME\"", "", "resultTypeName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                        new MappedStringAttribute(AssociationEndFinder.resultTypeName(), this.mapper, this.zGetValueSelector());
                mapped.zSetOwningRelationship("resultType");
                mapped.zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "associationEndsResultTypeOf");
                this.resultTypeName = mapped;
            }
            return this.resultTypeName;
        }

        /**
         * Integer column ORDINAL. It has no relationship role here.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            if (this.ordinal == null)
            {
                IntegerAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false) :
                        new MappedIntegerAttribute(AssociationEndFinder.ordinal(), this.mapper, this.zGetValueSelector());
                this.ordinal = mapped;
            }
            return this.ordinal;
        }

        /**
         * Column DIRECTION, a plain string attribute with no relationship tags.
         */
        public StringAttribute<ParentOwnerType> direction()
        {
            if (this.direction == null)
            {
                StringAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnStringAttribute.generate("\"DIRECTION\"", "", "direction", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                        new MappedStringAttribute(AssociationEndFinder.direction(), this.mapper, this.zGetValueSelector());
                this.direction = mapped;
            }
            return this.direction;
        }

        /**
         * Column MULTIPLICITY, a plain string attribute built the same way as direction.
         */
        public StringAttribute<ParentOwnerType> multiplicity()
        {
            if (this.multiplicity == null)
            {
                StringAttribute<ParentOwnerType> mapped =
                    (mapper == null) ?
                        SingleColumnStringAttribute.generate("\"MULTIPLICITY\"", "", "multiplicity", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                        new MappedStringAttribute(AssociationEndFinder.multiplicity(), this.mapper, this.zGetValueSelector());
                this.multiplicity = mapped;
            }
            return this.multiplicity;
        }

        /**
         * To-one navigation to Klass through pool entry 0 (resultTypeName = Klass.name). On the
         * root finder, combineWithMapperIfExists returns the shared static mapper itself, so
         * setToMany(false) is applied to that shared object.
         */
        public KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, AssociationEnd> resultType()
        {
            AssociationEndResultTypeFinderSubclass<ParentOwnerType> result = this.resultType;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationEndFinder.zGetAssociationEndResultTypeReverseMapper());
                newMapper.setToMany(false);
                result = new AssociationEndResultTypeFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.resultType = result;
            }
            return result;
        }

        /**
         * To-many navigation to AssociationEndModifier. It joins on both owningClassName and name
         * through a multi-column equality mapper, combined with this finder's path when one
         * exists.
         */
        public AssociationEndModifierFinder.AssociationEndModifierCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndModifierList, AssociationEnd> associationEndModifiers()
        {
            AssociationEndAssociationEndModifiersFinderSubclass<ParentOwnerType> result = this.associationEndModifiers;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationEndFinder.zGetAssociationEndAssociationEndModifiersReverseMapper());
                newMapper.setToMany(true);
                result = new AssociationEndAssociationEndModifiersFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEndModifiers = result;
            }
            return result;
        }

        /**
         * To-many navigation to AssociationEndOrderBy over the same two key columns. The join
         * comes from pool entries 6 and 8.
         */
        public AssociationEndOrderByFinder.AssociationEndOrderByCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndOrderByList, AssociationEnd> orderBys()
        {
            AssociationEndOrderBysFinderSubclass<ParentOwnerType> result = this.orderBys;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationEndFinder.zGetAssociationEndOrderBysReverseMapper());
                newMapper.setToMany(true);
                result = new AssociationEndOrderBysFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.orderBys = result;
            }
            return result;
        }

        /**
         * To-one navigation that reuses AssociationFinder's mapper for
         * Association.associationEnds, the opposite side of owningAssociation.
         */
        public AssociationFinder.AssociationSingleFinderForRelatedClasses<ParentOwnerType, Association, AssociationEnd> owningAssociation()
        {
            AssociationEndOwningAssociationFinderSubclass<ParentOwnerType> result = this.owningAssociation;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationFinder.zGetAssociationAssociationEndsMapper());
                newMapper.setToMany(false);
                result = new AssociationEndOwningAssociationFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.owningAssociation = result;
            }
            return result;
        }

        /**
         * To-one navigation that reuses KlassFinder's mapper for Klass.associationEnds, the
         * opposite side of owningClass.
         */
        public KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, AssociationEnd> owningClass()
        {
            AssociationEndOwningClassFinderSubclass<ParentOwnerType> result = this.owningClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(KlassFinder.zGetKlassAssociationEndsMapper());
                newMapper.setToMany(false);
                result = new AssociationEndOwningClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.owningClass = result;
            }
            return result;
        }

        /**
         * To-many navigation whose mapper is taken from
         * MemberReferencePathAssociationEndMappingFinder.
         */
        public MemberReferencePathAssociationEndMappingFinder.MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathAssociationEndMappingList, AssociationEnd> memberReferencePaths()
        {
            AssociationEndMemberReferencePathsFinderSubclass<ParentOwnerType> result = this.memberReferencePaths;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathAssociationEndMappingFinder.zGetMemberReferencePathAssociationEndMappingAssociationEndMapper());
                newMapper.setToMany(true);
                result = new AssociationEndMemberReferencePathsFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.memberReferencePaths = result;
            }
            return result;
        }

        /**
         * To-many navigation whose mapper is taken from ProjectionWithAssociationEndFinder.
         */
        public ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, ProjectionWithAssociationEndList, AssociationEnd> projectionsWithAssociationEnd()
        {
            AssociationEndProjectionsWithAssociationEndFinderSubclass<ParentOwnerType> result = this.projectionsWithAssociationEnd;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ProjectionWithAssociationEndFinder.zGetProjectionWithAssociationEndAssociationEndMapper());
                newMapper.setToMany(true);
                result = new AssociationEndProjectionsWithAssociationEndFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.projectionsWithAssociationEnd = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
           return null;
        }

        /**
         * Chains this finder's path in front of the new hop. For example, a finder reached from
         * Klass.associationEnds that then calls resultType() navigates Klass to AssociationEnd to
         * Klass. On the root finder the new mapper is returned unchanged.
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
            // Delegates to the static method, which returns owningClassName and then name.
            return AssociationEndFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder in this hierarchy resolves to the one static portal, whatever mapper it
         * carries.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return AssociationEndFinder.getMithraObjectPortal();
        }
    }


    /**
     * Fixes the list type to AssociationEndList for finders reached through to-many relationships.
     */
    public static class AssociationEndCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
        extends AssociationEndRelatedFinder<ParentOwnerType, ReturnType, AssociationEndList, OwnerType>
    {
        public AssociationEndCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returning itself as the value selector makes deep-relationship evaluation read values
     * through this relationship finder rather than through a parent.
     */
    public abstract static class AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
        extends AssociationEndCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public AssociationEndCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * To-one form of the finder. The static root instance is of this type, which is why
     * findByPrimaryKey and eq live here.
     */
    public static class AssociationEndSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        extends AssociationEndRelatedFinder<ParentOwnerType, ReturnType, AssociationEndList, OwnerType>
        implements ToOneFinder
    {
        public AssociationEndSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Passes a null mapper, which makes the attribute accessors generate plain column
         * attributes.
         */
        public AssociationEndSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an operation matching both key columns of other. A null other throws when its
         * getters are called.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(AssociationEnd other)
        {
            return this.owningClassName().eq(other.getOwningClassName()).and(this.name().eq(other.getName()));
        }

        /**
         * Looks in the cache first and queries only when the cache had no entry. With keys
         * ("Order", "lines"), a cached object is returned directly. A NulledRelation result
         * returns null without any query. A null result runs a query on both columns.
         */
        public AssociationEnd findByPrimaryKey(String owningClassName, String name)
        {
            AssociationEnd _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;

            // related lookup in Portal if Key is not null
            if (owningClassName != null && name != null)
            {
                // The bean comes from a pool, so release must follow the lookup. Nothing after the
                // release reads the bean.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(owningClassName);
                _bean.setO2(name);
                MithraObjectPortal _portal = getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
            }

            // A NulledRelation marks a known absence in the cache. The result then stays null, and
            // because _related is non-null no query is built.
            if (!(_related instanceof NulledRelation))
            {
               _result = (AssociationEnd) _related;
            }

            // maybe local lookup
            if (_related == null)
            {
                _op = this.owningClassName().eq(owningClassName).and(this.name().eq(name));
            }

            if (_op != null)
            {
               // Goes through the cache-using findOne, not the bypass form.
               _result = this.findOne(_op);
            }

            return _result;
        }
    }

    /**
     * To-one counterpart of AssociationEndCollectionFinderForRelatedClasses. It also returns
     * itself as the value selector.
     */
    public abstract static class AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
        extends AssociationEndSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public AssociationEndSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Each mapper field below is built on the first call to its getter and kept after that. All of
     * them are static and shared by every finder instance.
     */
    private static Mapper resultTypeReverseMapper = null;

    public static Mapper zGetAssociationEndResultTypeReverseMapper()
    {
        if (resultTypeReverseMapper == null)
        {
            resultTypeReverseMapper = zConstructAssociationEndResultTypeReverseMapper();
        }
        return resultTypeReverseMapper;
    }

    private static Mapper resultTypeMapper = null;

    public static Mapper zGetAssociationEndResultTypeMapper()
    {
        if (resultTypeMapper == null)
        {
            resultTypeMapper = zConstructAssociationEndResultTypeMapper();
        }
        return resultTypeMapper;
    }

    private static Mapper resultTypePureReverseMapper = null;

    public static Mapper zGetAssociationEndResultTypePureReverseMapper()
    {
        if (resultTypePureReverseMapper == null)
        {
            resultTypePureReverseMapper = zConstructAssociationEndResultTypePureReverseMapper();
        }
        return resultTypePureReverseMapper;
    }

    /**
     * Both constructors for resultType return pool entry 0 itself, so the pure and plain reverse
     * mappers are the same Mapper object, named "resultType".
     */
    private static Mapper zConstructAssociationEndResultTypePureReverseMapper()
    {
        Mapper resultTypeMapper = zGetConstantJoin(0);
        resultTypeMapper.setName("resultType");
        return resultTypeMapper;
    }

    private static Mapper zConstructAssociationEndResultTypeReverseMapper()
    {
        Mapper resultTypeMapper = zGetConstantJoin(0);
        resultTypeMapper.setName("resultType");
        return resultTypeMapper;
    }

    /**
     * Pool entry 1 maps Klass.name back to resultTypeName. It is named after the reverse
     * relationship on Klass.
     */
    private static Mapper zConstructAssociationEndResultTypeMapper()
    {
        Mapper resultTypeMapper = zGetConstantJoin(1);
        resultTypeMapper.setName("associationEndsResultTypeOf");
        return resultTypeMapper;
    }

    private static Mapper associationEndModifiersReverseMapper = null;

    public static Mapper zGetAssociationEndAssociationEndModifiersReverseMapper()
    {
        if (associationEndModifiersReverseMapper == null)
        {
            associationEndModifiersReverseMapper = zConstructAssociationEndAssociationEndModifiersReverseMapper();
        }
        return associationEndModifiersReverseMapper;
    }

    private static Mapper associationEndModifiersMapper = null;

    public static Mapper zGetAssociationEndAssociationEndModifiersMapper()
    {
        if (associationEndModifiersMapper == null)
        {
            associationEndModifiersMapper = zConstructAssociationEndAssociationEndModifiersMapper();
        }
        return associationEndModifiersMapper;
    }

    private static Mapper associationEndModifiersPureReverseMapper = null;

    public static Mapper zGetAssociationEndAssociationEndModifiersPureReverseMapper()
    {
        if (associationEndModifiersPureReverseMapper == null)
        {
            associationEndModifiersPureReverseMapper = zConstructAssociationEndAssociationEndModifiersPureReverseMapper();
        }
        return associationEndModifiersPureReverseMapper;
    }

    /**
     * Joins on owningClassName (entry 2) and name (entry 4) together. Each call creates a new
     * MultiEqualityMapper, so the pure and plain reverse mappers are separate objects with equal
     * joins.
     */
    private static Mapper zConstructAssociationEndAssociationEndModifiersPureReverseMapper()
    {
        InternalList associationEndModifiersMapperMapperList = new InternalList(2);
        associationEndModifiersMapperMapperList.add(zGetConstantJoin(2));
        associationEndModifiersMapperMapperList.add(zGetConstantJoin(4));
        Mapper associationEndModifiersMapper = new MultiEqualityMapper(associationEndModifiersMapperMapperList);
        associationEndModifiersMapper.setName("associationEndModifiers");
        return associationEndModifiersMapper;
    }

    private static Mapper zConstructAssociationEndAssociationEndModifiersReverseMapper()
    {
        InternalList associationEndModifiersMapperMapperList = new InternalList(2);
        associationEndModifiersMapperMapperList.add(zGetConstantJoin(2));
        associationEndModifiersMapperMapperList.add(zGetConstantJoin(4));
        Mapper associationEndModifiersMapper = new MultiEqualityMapper(associationEndModifiersMapperMapperList);
        associationEndModifiersMapper.setName("associationEndModifiers");
        return associationEndModifiersMapper;
    }

    /**
     * Reverse direction of the modifier join, using entries 3 and 5. It is named "associationEnd"
     * as seen from AssociationEndModifier.
     */
    private static Mapper zConstructAssociationEndAssociationEndModifiersMapper()
    {
        InternalList associationEndModifiersMapperMapperList = new InternalList(2);
        associationEndModifiersMapperMapperList.add(zGetConstantJoin(3));
        associationEndModifiersMapperMapperList.add(zGetConstantJoin(5));
        Mapper associationEndModifiersMapper = new MultiEqualityMapper(associationEndModifiersMapperMapperList);
        associationEndModifiersMapper.setName("associationEnd");
        return associationEndModifiersMapper;
    }

    private static Mapper orderBysReverseMapper = null;

    public static Mapper zGetAssociationEndOrderBysReverseMapper()
    {
        if (orderBysReverseMapper == null)
        {
            orderBysReverseMapper = zConstructAssociationEndOrderBysReverseMapper();
        }
        return orderBysReverseMapper;
    }

    private static Mapper orderBysMapper = null;

    public static Mapper zGetAssociationEndOrderBysMapper()
    {
        if (orderBysMapper == null)
        {
            orderBysMapper = zConstructAssociationEndOrderBysMapper();
        }
        return orderBysMapper;
    }

    private static Mapper orderBysPureReverseMapper = null;

    public static Mapper zGetAssociationEndOrderBysPureReverseMapper()
    {
        if (orderBysPureReverseMapper == null)
        {
            orderBysPureReverseMapper = zConstructAssociationEndOrderBysPureReverseMapper();
        }
        return orderBysPureReverseMapper;
    }

    /**
     * Order-by join on owningClassName (entry 6) and name (entry 8), returned as a new
     * MultiEqualityMapper on each construction.
     */
    private static Mapper zConstructAssociationEndOrderBysPureReverseMapper()
    {
        InternalList orderBysMapperMapperList = new InternalList(2);
        orderBysMapperMapperList.add(zGetConstantJoin(6));
        orderBysMapperMapperList.add(zGetConstantJoin(8));
        Mapper orderBysMapper = new MultiEqualityMapper(orderBysMapperMapperList);
        orderBysMapper.setName("orderBys");
        return orderBysMapper;
    }

    private static Mapper zConstructAssociationEndOrderBysReverseMapper()
    {
        InternalList orderBysMapperMapperList = new InternalList(2);
        orderBysMapperMapperList.add(zGetConstantJoin(6));
        orderBysMapperMapperList.add(zGetConstantJoin(8));
        Mapper orderBysMapper = new MultiEqualityMapper(orderBysMapperMapperList);
        orderBysMapper.setName("orderBys");
        return orderBysMapper;
    }

    /**
     * Reverse order-by join from entries 7 and 9, named from the AssociationEndOrderBy side.
     */
    private static Mapper zConstructAssociationEndOrderBysMapper()
    {
        InternalList orderBysMapperMapperList = new InternalList(2);
        orderBysMapperMapperList.add(zGetConstantJoin(7));
        orderBysMapperMapperList.add(zGetConstantJoin(9));
        Mapper orderBysMapper = new MultiEqualityMapper(orderBysMapperMapperList);
        orderBysMapper.setName("associationEnd");
        return orderBysMapper;
    }

    /**
     * The static attribute accessors return the root finder's attributes. Each is created on first
     * call and then returned as the same instance.
     */
    public static StringAttribute<AssociationEnd> owningClassName()
    {
        return finder.owningClassName();
    }

    public static StringAttribute<AssociationEnd> name()
    {
        return finder.name();
    }

    public static StringAttribute<AssociationEnd> associationName()
    {
        return finder.associationName();
    }

    public static StringAttribute<AssociationEnd> resultTypeName()
    {
        return finder.resultTypeName();
    }

    public static IntegerAttribute<AssociationEnd> ordinal()
    {
        return finder.ordinal();
    }

    public static StringAttribute<AssociationEnd> direction()
    {
        return finder.direction();
    }

    public static StringAttribute<AssociationEnd> multiplicity()
    {
        return finder.multiplicity();
    }

    public static KlassFinder.KlassSingleFinderForRelatedClasses<AssociationEnd, Klass, AssociationEnd> resultType()
    {
        return finder.resultType();
    }

    /**
     * Relationship attribute for resultType. In this file, to-one subclasses set _type to 10 and
     * collection subclasses set it to 20. No ordering is applied to a single result.
     */
    public static class AssociationEndResultTypeFinderSubclass<ParentOwnerType>
        extends KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, AssociationEnd>
    {
        public AssociationEndResultTypeFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "resultType";
        }

        /**
         * Builds a new instance with the same mapper and parent selector. The constructor then
         * resets the relationship settings to the same constants.
         */
        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndResultTypeFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        /**
         * Navigates from one AssociationEnd. plainListValueOf does the same for a whole
         * AssociationEndList in one call.
         */
        protected Klass plainValueOf(AssociationEnd _obj)
        {
            return _obj.getResultType();
        }

        protected KlassList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getResultTypes();
        }
    }

    public static AssociationEndModifierFinder.AssociationEndModifierCollectionFinderForRelatedClasses<AssociationEnd, AssociationEndModifierList, AssociationEnd> associationEndModifiers()
    {
        return finder.associationEndModifiers();
    }

    /**
     * Modifiers are returned in ascending AssociationEndModifier.ordinal order. The
     * multi-extractor pairs attributes by position: associationEndName with name, and
     * owningClassName with owningClassName. Reordering one array without the other would pair the
     * wrong columns.
     */
    public static class AssociationEndAssociationEndModifiersFinderSubclass<ParentOwnerType>
        extends AssociationEndModifierFinder.AssociationEndModifierCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndModifierList, AssociationEnd>
    {
        public AssociationEndAssociationEndModifiersFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = AssociationEndModifierFinder.ordinal().ascendingOrderBy();
            _type = 20;
            _name = "associationEndModifiers";
            zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{AssociationEndModifierFinder.associationEndName(), AssociationEndModifierFinder.owningClassName()}).withExtractors(new Extractor[]{AssociationEndFinder.name(), AssociationEndFinder.owningClassName()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndAssociationEndModifiersFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates the detachment check to the AssociationEnd itself for its modifier list.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((AssociationEnd)_obj).isAssociationEndModifiersModifiedSinceDetachment();
        }


        protected AssociationEndModifierList plainValueOf(AssociationEnd _obj)
        {
            return _obj.getAssociationEndModifiers();
        }

        protected AssociationEndModifierList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getAssociationEndModifiers();
        }
    }

    public static AssociationEndOrderByFinder.AssociationEndOrderByCollectionFinderForRelatedClasses<AssociationEnd, AssociationEndOrderByList, AssociationEnd> orderBys()
    {
        return finder.orderBys();
    }

    /**
     * Ordered by AssociationEndOrderBy.ordinal ascending. Here the pairing is
     * associationEndClassName with owningClassName, then associationEndName with name, which is
     * the reverse of the modifier subclass order but the same column matches.
     */
    public static class AssociationEndOrderBysFinderSubclass<ParentOwnerType>
        extends AssociationEndOrderByFinder.AssociationEndOrderByCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndOrderByList, AssociationEnd>
    {
        public AssociationEndOrderBysFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = AssociationEndOrderByFinder.ordinal().ascendingOrderBy();
            _type = 20;
            _name = "orderBys";
            zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{AssociationEndOrderByFinder.associationEndClassName(), AssociationEndOrderByFinder.associationEndName()}).withExtractors(new Extractor[]{AssociationEndFinder.owningClassName(), AssociationEndFinder.name()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndOrderBysFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates the detachment check to the AssociationEnd for its order-by list.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((AssociationEnd)_obj).isOrderBysModifiedSinceDetachment();
        }


        protected AssociationEndOrderByList plainValueOf(AssociationEnd _obj)
        {
            return _obj.getOrderBys();
        }

        protected AssociationEndOrderByList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getOrderBys();
        }
    }

    public static AssociationFinder.AssociationSingleFinderForRelatedClasses<AssociationEnd, Association, AssociationEnd> owningAssociation()
    {
        return finder.owningAssociation();
    }

    /**
     * To-one relationship attribute for owningAssociation, with no ordering.
     */
    public static class AssociationEndOwningAssociationFinderSubclass<ParentOwnerType>
        extends AssociationFinder.AssociationSingleFinderForRelatedClasses<ParentOwnerType, Association, AssociationEnd>
    {
        public AssociationEndOwningAssociationFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "owningAssociation";
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndOwningAssociationFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        protected Association plainValueOf(AssociationEnd _obj)
        {
            return _obj.getOwningAssociation();
        }

        protected AssociationList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getOwningAssociations();
        }
    }

    public static KlassFinder.KlassSingleFinderForRelatedClasses<AssociationEnd, Klass, AssociationEnd> owningClass()
    {
        return finder.owningClass();
    }

    /**
     * To-one relationship attribute for owningClass, with no ordering.
     */
    public static class AssociationEndOwningClassFinderSubclass<ParentOwnerType>
        extends KlassFinder.KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, AssociationEnd>
    {
        public AssociationEndOwningClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 10;
            _name = "owningClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndOwningClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        protected Klass plainValueOf(AssociationEnd _obj)
        {
            return _obj.getOwningClass();
        }

        protected KlassList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getOwningClass();
        }
    }

    public static MemberReferencePathAssociationEndMappingFinder.MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<AssociationEnd, MemberReferencePathAssociationEndMappingList, AssociationEnd> memberReferencePaths()
    {
        return finder.memberReferencePaths();
    }

    /**
     * Unordered collection. associationEndName pairs with name, and associationOwningClassName
     * pairs with owningClassName, by position.
     */
    public static class AssociationEndMemberReferencePathsFinderSubclass<ParentOwnerType>
        extends MemberReferencePathAssociationEndMappingFinder.MemberReferencePathAssociationEndMappingCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathAssociationEndMappingList, AssociationEnd>
    {
        public AssociationEndMemberReferencePathsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 20;
            _name = "memberReferencePaths";
            zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{MemberReferencePathAssociationEndMappingFinder.associationEndName(), MemberReferencePathAssociationEndMappingFinder.associationOwningClassName()}).withExtractors(new Extractor[]{AssociationEndFinder.name(), AssociationEndFinder.owningClassName()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndMemberReferencePathsFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        protected MemberReferencePathAssociationEndMappingList plainValueOf(AssociationEnd _obj)
        {
            return _obj.getMemberReferencePaths();
        }

        protected MemberReferencePathAssociationEndMappingList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getMemberReferencePaths();
        }
    }

    public static ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndCollectionFinderForRelatedClasses<AssociationEnd, ProjectionWithAssociationEndList, AssociationEnd> projectionsWithAssociationEnd()
    {
        return finder.projectionsWithAssociationEnd();
    }

    /**
     * Unordered collection. associationEndClass pairs with owningClassName, and associationEndName
     * pairs with name, by position.
     */
    public static class AssociationEndProjectionsWithAssociationEndFinderSubclass<ParentOwnerType>
        extends ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, ProjectionWithAssociationEndList, AssociationEnd>
    {
        public AssociationEndProjectionsWithAssociationEndFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            _parentSelector = (AbstractRelatedFinder) parentSelector;
            _orderBy = null;
            _type = 20;
            _name = "projectionsWithAssociationEnd";
            zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ProjectionWithAssociationEndFinder.associationEndClass(), ProjectionWithAssociationEndFinder.associationEndName()}).withExtractors(new Extractor[]{AssociationEndFinder.owningClassName(), AssociationEndFinder.name()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new AssociationEndProjectionsWithAssociationEndFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }


        protected ProjectionWithAssociationEndList plainValueOf(AssociationEnd _obj)
        {
            return _obj.getProjectionsWithAssociationEnd();
        }

        protected ProjectionWithAssociationEndList plainListValueOf(Object _obj)
        {
            return ((AssociationEndList)_obj).getProjectionsWithAssociationEnd();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(AssociationEnd other)
    {
        return finder.eq(other);
    }

    /**
     * Matches every AssociationEnd. The attribute passed in only identifies which class the
     * operation belongs to.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(owningClassName());
    }

    public static AssociationEndSingleFinder<AssociationEnd, Object, AssociationEnd> getFinderInstance()
    {
        return finder;
    }

    /**
     * Key order is owningClassName and then name. This is the same order as the findByPrimaryKey
     * parameters and the PrimaryKeyRhs slots O1 and O2.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{owningClassName(), name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{owningClassName(), owningClassName(), name()};
    }

    /**
     * Null means the class has no as-of attributes, which matches isTemporary returning false.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }
    
    /**
     * Adds single-column indices on associationName, resultTypeName and owningClassName. These are
     * the columns tagged as relationship keys for owningAssociation, resultType and owningClass.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{associationName()});
        cache.addIndex("1 Index", new Attribute[]{resultTypeName()});
        cache.addIndex("2 Index", new Attribute[]{owningClassName()});
    }

    /**
     * Recorded when a portal is initialized and set back to false by zResetPortal. Both read false
     * before any initialization.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;


    /**
     * Indices are added before the portal is built. A transactional or a read-only portal is
     * chosen from the config, and objectFactory must also implement MithraObjectPersister or the
     * cast throws ClassCastException.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);

        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();

        MithraObjectPortal newPortal = config.isParticipatingInTx()
            ? new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory)
            : new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        // Association and Klass are registered as parents. Those are the targets of the
        // owningAssociation and owningClass relationships.
        newPortal.setParentFinders(new RelatedFinder[]{
                AssociationFinder.getFinderInstance(),  
                KlassFinder.getFinderInstance(),
        });
        config.initializePortal(newPortal);

        // The old portal is destroyed and the field replaced only after the new portal is fully
        // configured. Until then, finds keep reaching the previous portal.
        objectPortal.destroy();
        objectPortal = newPortal;
    }

    /**
     * Same sequence as initializePortal, except persistence goes through a
     * RemoteMithraObjectPersister built from the config's remote service, and objectFactory is not
     * cast.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();

        MithraObjectPortal newPortal = config.isParticipatingInTx()?
                new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false)):
                new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));

        newPortal.setParentFinders(new RelatedFinder[]{
                AssociationFinder.getFinderInstance(),                 
                KlassFinder.getFinderInstance(),
        });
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
     * Returns a new, empty array on each call, because this class has no double attributes.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result =
           new DoubleAttribute[]{
        };
        return result;
    }

    /**
     * Returns a new, empty array on each call, because this class has no BigDecimal attributes.
     */
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result =
           new BigDecimalAttribute[]{
        };
        return result;
    }

    /**
     * Destroys the current portal, puts back a new UninitializedPortal and clears both cache
     * flags. Finds made after this reach the uninitialized portal.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Applies the participation mode to the portal field as it stands, without calling
     * getInitializedPortal.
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
     * Unlike the transaction-mode setters, this goes through getInitializedPortal before
     * registering the listener.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
         getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
