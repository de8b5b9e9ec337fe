/*
 * Gives queries over Klass objects on top of Reladomo. Static methods delegate to one shared root
 * KlassSingleFinder, whose attributes and relationship finders are built lazily and turn calls
 * such as name().eq(...) or superClass().name() into Operations that run against a
 * MithraObjectPortal. Each relationship hop takes a Mapper, either from a pool of six equality
 * joins over name, superClassName and the owningClassName columns of AssociationEnd and
 * ParameterizedProperty, or from another finder, and chains it behind the parent finder's mapper
 * with a LinkedMapper. The portal starts as an UninitializedPortal. initializePortal or
 * initializeClientPortal swaps in a real one and records the cache's full-cache and off-heap
 * flags, and zResetPortal undoes this. Primary-key lookups first probe the cache with a pooled
 * bean and PrimaryKeyRhs, and query only on a miss.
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
import com.gs.fw.common.mithra.attribute.BooleanAttribute;
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.MappedBooleanAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnBooleanAttribute;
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

/**
 * Holds only static members and nested types; the shared state lives in static fields, so
 * replacing the portal affects every finder obtained from this class.
 */
public class KlassFinder
{

    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Klass";
    /**
     * Names the UninitializedPortal placeholder created when the class loads and again in
     * zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Klass";
    /**
     * Maps attribute and relationship names to KlassRelatedFinder accessors. The string lookups
     * getAttributeByName, getRelationshipFinderByName and getAttributeOrRelationshipSelector
     * resolve against it and pass the asking finder, so the result carries that finder's mapper.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(KlassRelatedFinder.class);

    /**
     * Registers the names the string-based lookups accept: the three persistent attributes and the
     * nine relationships that KlassRelatedFinder builds.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("superClassName");
        finderMethodMap.addNormalAttributeName("abstractClass");
        finderMethodMap.addRelationshipName("superClass");
        finderMethodMap.addRelationshipName("associationEnds");
        finderMethodMap.addRelationshipName("parameterizedProperties");
        finderMethodMap.addRelationshipName("associationEndsResultTypeOf");
        finderMethodMap.addRelationshipName("classifierSuperClass");
        finderMethodMap.addRelationshipName("subClasses");
        finderMethodMap.addRelationshipName("memberReferencePaths");
        finderMethodMap.addRelationshipName("parameterizedPropertiesResultTypeOf");
        finderMethodMap.addRelationshipName("serviceGroups");
    }

    /**
     * Copied from the cache by initializePortal or initializeClientPortal, and set back to false
     * by zResetPortal; false until a portal is installed.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Volatile, so a portal swapped in by an initialize method is visible to other threads. It
     * starts as a placeholder, and getMithraObjectPortal asks it for getInitializedPortal()
     * instead of using it directly.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * The root finder, with no mapper. Every static attribute and relationship accessor below
     * delegates to it, so the objects it creates lazily are shared by all callers.
     */
    private static final KlassSingleFinder<Klass, Object, Klass> finder = new KlassSingleFinder<Klass, Object, Klass>();
    /**
     * Empty as initialized here; zGetConstantStringSet and its int and short siblings index into
     * these arrays with no further checks.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

    /**
     * Filled on the first getConstantJoinPool call and reused after that; the zConstruct methods
     * hand out its entries themselves, not copies.
     */
    private static Mapper[] constantJoinPool;

    /**
     * Returns a new array from the root finder on each call, in the order name, superClassName,
     * abstractClass.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * The nine relationship finders of the root finder, built once and returned as an unmodifiable
     * list.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Only parameterizedProperties is listed as dependent.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    /**
     * Precondition: index must fall inside constantStringSets, which holds no entries as
     * initialized here.
     */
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
     * Goes through getConstantJoinPool so the pool is built on first use; valid indices run from 0
     * to 5.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    // Equality joins for the superClass, associationEnds and parameterizedProperties relationships, each in both directions
    private static Mapper[] getConstantJoinPool()
    {
        // The attribute calls in the pool run on the first join request, not during class
        // initialization. Entries pair up as the two directions of one join: 0 and 1 for
        // superClass and subClasses, 2 and 3 for associationEnds and its owningClass reverse, 4
        // and 5 for parameterizedProperties and its owningClass reverse.
        if (constantJoinPool == null)
        {   Mapper[] result = new Mapper[] {
            superClassName().constructEqualityMapper(name()),
            name().constructEqualityMapper(superClassName()),
            name().constructEqualityMapper(AssociationEndFinder.owningClassName()),
            AssociationEndFinder.owningClassName().constructEqualityMapper(name()),
            name().constructEqualityMapper(ParameterizedPropertyFinder.owningClassName()),
            ParameterizedPropertyFinder.owningClassName().constructEqualityMapper(name())
            };
            // The field is assigned only after the whole array is built, so it is either null or a
            // full six-entry pool.
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Klass defines no source attribute, so this returns null, as does
     * KlassRelatedFinder.getSourceAttribute.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Lets the portal answer from its cache; findOneBypassCache passes true so the portal skips
     * it.
     */
    public static Klass findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static Klass findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * Returns a KlassList that wraps the operation; KlassRelatedFinder.findMany shows how the list
     * is built.
     */
    public static KlassList findMany(Operation operation)
    {
        return (KlassList) finder.findMany(operation);
    }

    public static KlassList findManyBypassCache(Operation operation)
    {
        return (KlassList) finder.findManyBypassCache(operation);
    }

    /**
     * Runs the query at once on the initialized portal, casting the public Operation to Reladomo's
     * internal Operation type, then reduces the result list to one object with
     * FinderUtils.findOne.
     */
    private static Klass findOne(final Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (Klass) FinderUtils.findOne(found);
    }

    /**
     * Delegates to KlassSingleFinder.findByPrimaryKey, which probes the cache before it queries.
     */
    public static Klass findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }

    /**
     * Lets the portal probe its cache for a Klass by name without building an Operation. The
     * source data is the pooled I3O3L3 bean from findByPrimaryKey, whose O1 slot holds the name,
     * and the target is a cached KlassData. The equality and both hash methods key on the same
     * string, and they must keep agreeing for a probe to reach the right bucket and match.
     */
    private final static class PrimaryKeyRhs implements  RelationshipHashStrategy
    {
        /**
         * The as-of timestamps are not used; getAsOfAttributes returns null for Klass. Example: a
         * bean whose O1 is "Order" matches only KlassData whose getName() is "Order", and
         * String.equals makes the comparison case-sensitive.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            KlassData _castedTargetData = (KlassData) _targetData;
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

        /**
         * Same key as computeHashCodeFromRelated, hashed with HashUtil.offHeapHash instead of
         * HashUtil.hash.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.offHeapHash(_bean.getO1AsString());
        }
    }

    /**
     * One stateless instance shared by every findByPrimaryKey call.
     */
    private final static RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Resolves the operation with findAsCachedQuery on the initialized portal instead of find,
     * takes the CachedQuery's result list and reduces it to one object.
     */
    public static Klass zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Klass) FinderUtils.findOne(found);
    }

    /**
     * Returns getInitializedPortal() of whatever portal the volatile field holds now, not the
     * field's value itself.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the portal held in the field directly, without going through getInitializedPortal.
     */
    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    /**
     * Like clearQueryCache, this calls the field's current portal directly.
     */
    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    /**
     * Base for every Klass finder. With a null mapper it is the root, and its attributes map
     * straight to Klass columns. With a mapper it stands for Klass reached through a relationship,
     * so its attributes and relationships are wrapped and conditions on them become joins from the
     * starting object. Each attribute and relationship object is created on first access and kept
     * in a field of this instance.
     */
    public static class KlassRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
            extends AbstractRelatedFinder<Klass, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Built on the first call to the matching getter and reused after that; each finder
         * instance has its own lists.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;

        private StringAttribute<ParentOwnerType> name;
        private StringAttribute<ParentOwnerType> superClassName;
        private BooleanAttribute<ParentOwnerType> abstractClass;
        private KlassSuperClassFinderSubclass<ParentOwnerType> superClass;
        private KlassAssociationEndsFinderSubclass<ParentOwnerType> associationEnds;
        private KlassParameterizedPropertiesFinderSubclass<ParentOwnerType> parameterizedProperties;
        private KlassAssociationEndsResultTypeOfFinderSubclass<ParentOwnerType> associationEndsResultTypeOf;
        private KlassClassifierSuperClassFinderSubclass<ParentOwnerType> classifierSuperClass;
        private KlassSubClassesFinderSubclass<ParentOwnerType> subClasses;
        private KlassMemberReferencePathsFinderSubclass<ParentOwnerType> memberReferencePaths;
        private KlassParameterizedPropertiesResultTypeOfFinderSubclass<ParentOwnerType> parameterizedPropertiesResultTypeOf;
        private KlassServiceGroupsFinderSubclass<ParentOwnerType> serviceGroups;

        public KlassRelatedFinder()
        {
            super();
        }

        public KlassRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.KlassFinder";
        }

        /**
         * Looks the name up in finderMethodMap against this finder, so a relationship reached from
         * a related finder keeps that finder's mapper.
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
         * A new array on each call, in the same order that KlassFinder.allPersistentAttributes
         * reports.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[]
            {
                name(),
                superClassName(),
                abstractClass()
            };
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                // The capacity of 9 matches the nine relationships added below, and the list keeps
                // this order.
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(9);
                relatedFinders.add(this.superClass());
                relatedFinders.add(this.associationEnds());
                relatedFinders.add(this.parameterizedProperties());
                relatedFinders.add(this.associationEndsResultTypeOf());
                relatedFinders.add(this.classifierSuperClass());
                relatedFinders.add(this.subClasses());
                relatedFinders.add(this.memberReferencePaths());
                relatedFinders.add(this.parameterizedPropertiesResultTypeOf());
                relatedFinders.add(this.serviceGroups());
                relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                // parameterizedProperties is the one dependent relationship, and its finder
                // subclass is also the only one here that overrides isModifiedSinceDetachment.
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(1);
                dependentRelatedFinders.add(this.parameterizedProperties());
                dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Goes through the static KlassFinder.findOne, which queries KlassFinder's portal with the
         * operation as given.
         */
        public Klass findOne(Operation operation)
        {
            return KlassFinder.findOne(operation, false);
        }

        public Klass findOneBypassCache(Operation operation)
        {
            return KlassFinder.findOne(operation, true);
        }

        /**
         * Builds a KlassList around the operation without running a query here.
         */
        public MithraList<? extends Klass> findMany(Operation operation)
        {
            return new KlassList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Gives the same list as findMany, with its bypass-cache flag set.
         */
        public MithraList<? extends Klass> findManyBypassCache(Operation operation)
        {
            KlassList result = (KlassList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends Klass> constructEmptyList()
        {
            return new KlassList();
        }

        public int getSerialVersionId()
        {
            return 1931771583;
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
         * With a null mapper this creates the single-column attribute for NAME. Otherwise it wraps
         * the root KlassFinder.name() in a MappedStringAttribute with this finder's mapper and
         * value selector. Example: in KlassFinder.superClass().name(), the mapper is pool entry 0
         * (superClassName = name), so .eq("Base") selects each Klass whose super class is named
         * Base.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            if (name == null)
            {
                name = (StringAttribute<ParentOwnerType>) ((this.mapper == null) ?
                    SingleColumnStringAttribute.generate("\"NAME\"", "", "name", "klass.model.meta.domain.Klass", "klass/model/meta/domain/Klass", false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                    : new MappedStringAttribute(KlassFinder.name(), this.mapper, this.zGetValueSelector()));
                 // Runs after either branch, so both the root attribute and the mapped attribute
                 // record classifierSuperClass and its reverse end Classifier.klassSubClass.
                 name.zSetOwningRelationship("classifierSuperClass");
                 name.zSetOwningReverseRelationship("klass.model.meta.domain", "Classifier", "klassSubClass");
            }
            return this.name;
        }

        public StringAttribute<ParentOwnerType> superClassName()
        {
            if (superClassName == null)
            {
                // Follows the same two-branch pattern as name() for the SUPER_CLASS_NAME column;
                // the attribute is tied to the superClass relationship and to its reverse end,
                // Klass.subClasses.
                superClassName = (StringAttribute<ParentOwnerType>) ((this.mapper == null) ?
                    SingleColumnStringAttribute.generate("\"SUPER_CLASS_NAME\"", "", "superClassName", "klass.model.meta.domain.Klass", "klass/model/meta/domain/Klass", true, false, this, null, true, false, -1, -1, -1, 256, false, false)
                    : new MappedStringAttribute(KlassFinder.superClassName(), this.mapper, this.zGetValueSelector()));
                 superClassName.zSetOwningRelationship("superClass");
                 superClassName.zSetOwningReverseRelationship("klass.model.meta.domain", "Klass", "subClasses");
            }
            return this.superClassName;
        }

        public BooleanAttribute<ParentOwnerType> abstractClass()
        {
            if (abstractClass == null)
            {
                // Follows the same pattern as name() with boolean attribute types; unlike the two
                // string attributes, it records no owning relationship.
                abstractClass = (BooleanAttribute<ParentOwnerType>) ((this.mapper == null) ?
                    SingleColumnBooleanAttribute.generate("\"ABSTRACT_CLASS\"", "", "abstractClass", "klass.model.meta.domain.Klass", "klass/model/meta/domain/Klass", false, false, this, null, true, false, -1, -1, -1, false)
                    : new MappedBooleanAttribute(KlassFinder.abstractClass(), this.mapper, this.zGetValueSelector()));
            }
            return this.abstractClass;
        }

        /**
         * Reads the field once into a local and creates the finder only when that local is null.
         * combineWithMapperIfExists puts this finder's own mapper in front of the superClass join
         * (pool entry 0), so a finder already reached through a relationship navigates one hop
         * further. setToMany(false) marks the hop as to-one.
         */
        public KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, Klass> superClass()
        {
            KlassSuperClassFinderSubclass<ParentOwnerType> result = this.superClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(KlassFinder.zGetKlassSuperClassReverseMapper());
                newMapper.setToMany(false);
                result = new KlassSuperClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.superClass = result;
            }
            return result;
        }

        /**
         * The join is pool entry 2 (name = AssociationEnd.owningClassName) and the hop is marked
         * to-many; the caching and chaining follow superClass().
         */
        public AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndList, Klass> associationEnds()
        {
            KlassAssociationEndsFinderSubclass<ParentOwnerType> result = this.associationEnds;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(KlassFinder.zGetKlassAssociationEndsReverseMapper());
                newMapper.setToMany(true);
                result = new KlassAssociationEndsFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEnds = result;
            }
            return result;
        }

        /**
         * The join is pool entry 4 (name = ParameterizedProperty.owningClassName) and the hop is
         * to-many; its finder subclass orders results by ordinal.
         */
        public ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyList, Klass> parameterizedProperties()
        {
            KlassParameterizedPropertiesFinderSubclass<ParentOwnerType> result = this.parameterizedProperties;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(KlassFinder.zGetKlassParameterizedPropertiesReverseMapper());
                newMapper.setToMany(true);
                result = new KlassParameterizedPropertiesFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.parameterizedProperties = result;
            }
            return result;
        }

        /**
         * Takes AssociationEndFinder's result-type mapper, not a pool entry, and marks the hop
         * to-many.
         */
        public AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndList, Klass> associationEndsResultTypeOf()
        {
            KlassAssociationEndsResultTypeOfFinderSubclass<ParentOwnerType> result = this.associationEndsResultTypeOf;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(AssociationEndFinder.zGetAssociationEndResultTypeMapper());
                newMapper.setToMany(true);
                result = new KlassAssociationEndsResultTypeOfFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.associationEndsResultTypeOf = result;
            }
            return result;
        }

        /**
         * A to-one hop through ClassifierFinder's klassSubClass mapper; name() records this
         * relationship as its owning relationship.
         */
        public ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier, Klass> classifierSuperClass()
        {
            KlassClassifierSuperClassFinderSubclass<ParentOwnerType> result = this.classifierSuperClass;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierKlassSubClassMapper());
                newMapper.setToMany(false);
                result = new KlassClassifierSuperClassFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.classifierSuperClass = result;
            }
            return result;
        }

        /**
         * Uses the subClasses mapper, pool entry 1 (name = superClassName), marked to-many, which
         * is the inverse direction of superClass. Example: for a Klass named Base it yields each
         * Klass whose superClassName is Base.
         */
        public KlassCollectionFinderForRelatedClasses<ParentOwnerType, KlassList, Klass> subClasses()
        {
            KlassSubClassesFinderSubclass<ParentOwnerType> result = this.subClasses;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(KlassFinder.zGetKlassSuperClassMapper());
                newMapper.setToMany(true);
                result = new KlassSubClassesFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.subClasses = result;
            }
            return result;
        }

        /**
         * A to-many hop through MemberReferencePathFinder's klass mapper.
         */
        public MemberReferencePathFinder.MemberReferencePathCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathList, Klass> memberReferencePaths()
        {
            KlassMemberReferencePathsFinderSubclass<ParentOwnerType> result = this.memberReferencePaths;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(MemberReferencePathFinder.zGetMemberReferencePathKlassMapper());
                newMapper.setToMany(true);
                result = new KlassMemberReferencePathsFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.memberReferencePaths = result;
            }
            return result;
        }

        /**
         * A to-many hop through ParameterizedPropertyFinder's result-type mapper.
         */
        public ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyList, Klass> parameterizedPropertiesResultTypeOf()
        {
            KlassParameterizedPropertiesResultTypeOfFinderSubclass<ParentOwnerType> result = this.parameterizedPropertiesResultTypeOf;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterizedPropertyFinder.zGetParameterizedPropertyResultTypeMapper());
                newMapper.setToMany(true);
                result = new KlassParameterizedPropertiesResultTypeOfFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.parameterizedPropertiesResultTypeOf = result;
            }
            return result;
        }

        /**
         * A to-many hop through ServiceGroupFinder's owning-class mapper.
         */
        public ServiceGroupFinder.ServiceGroupCollectionFinderForRelatedClasses<ParentOwnerType, ServiceGroupList, Klass> serviceGroups()
        {
            KlassServiceGroupsFinderSubclass<ParentOwnerType> result = this.serviceGroups;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ServiceGroupFinder.zGetServiceGroupOwningClassMapper());
                newMapper.setToMany(true);
                result = new KlassServiceGroupsFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.serviceGroups = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * A root finder (null mapper) uses the relationship mapper as it is, and a related finder
         * puts its own path in front with LinkedMapper. Example:
         * KlassFinder.superClass().subClasses() gets LinkedMapper(entry 0, entry 1), which reaches
         * every Klass sharing this one's super class, this one included.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            else
            {
                return newMapper;
            }
        }

        /**
         * Returns the same single-element array as KlassFinder.getPrimaryKeyAttributes, whatever
         * this finder's mapper is.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
           return KlassFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return KlassFinder.getMithraObjectPortal();
        }

    }

    /**
     * Fixes the list type to KlassList for finders that yield many Klass objects.
     */
    public static class KlassCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
            extends KlassRelatedFinder<ParentOwnerType, ReturnType, KlassList, OwnerType>
    {
        public KlassCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Base for to-many relationship finders that end at Klass. Because zGetValueSelector returns
     * this, the finder itself becomes the parent selector of finders built beneath it, which
     * chains value extraction along the path.
     */
    public abstract static class KlassCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
            extends KlassCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public KlassCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Finder for to-one results. The no-argument constructor gives the root finder that
     * KlassFinder holds.
     */
    public static class KlassSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            extends KlassRelatedFinder<ParentOwnerType, ReturnType, KlassList, OwnerType>
            implements ToOneFinder
    {
        public KlassSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public KlassSingleFinder()
        {
            super(null);
        }

        /**
         * Compares by primary key only: the operation matches the Klass whose name equals
         * other.getName().
         */
        public com.gs.fw.common.mithra.finder.Operation eq(Klass other)
        {
            return this.name().eq(other.getName());
        }

        /**
         * There are four outcomes. A cache hit returns the cached object. A NulledRelation from
         * the cache returns null and runs no query. A cache miss (null) falls back to findOne on
         * name().eq(name). A null name skips the cache and reaches the same query branch.
         */
        public Klass findByPrimaryKey(String name)
        {
            Klass _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;

            if (name != null)
            {
                // Borrows a bean from the pool and stores the name in its O1 slot, the field
                // PrimaryKeyRhs reads. release() returns the bean to the pool, so it must not be
                // used after that call.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation leaves both _result and _op null, so null is returned without a
            // query.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            // null here means the cache gave no answer, which includes the case where name was
            // null and the cache was never asked.
            if (_related == null)
            {
               _op = this.name().eq(name);
            }
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    /**
     * The to-one counterpart of KlassCollectionFinderForRelatedClasses; superClass() returns one
     * of these.
     */
    public abstract static class KlassSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
            extends KlassSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public KlassSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Fills the static field from the constructor below on first use; the mapper it returns is
     * pool entry 0, named superClass.
     */
    public static Mapper zGetKlassSuperClassReverseMapper() {
        if (null == superClassReverseMapper) {
            superClassReverseMapper = zConstructKlassSuperClassReverseMapper();
        }
         return superClassReverseMapper;
    }

    public static Mapper zGetKlassSuperClassMapper() {
        if (null == superClassMapper) {
            superClassMapper = zConstructKlassSuperClassMapper();
        }
         return superClassMapper;
    }

    public static Mapper zGetKlassSuperClassPureReverseMapper() {
        if (null == superClassPureReverseMapper) {
            superClassPureReverseMapper = zConstructKlassSuperClassPureReverseMapper();
        }
         return superClassPureReverseMapper;
    }

    private static Mapper superClassReverseMapper = null;

    private static Mapper superClassMapper = null;

    private static Mapper superClassPureReverseMapper = null;

    /**
     * The pure-reverse and reverse constructors both take pool entry 0 and name it superClass, so
     * their two getters return one and the same Mapper object.
     */
    private static Mapper zConstructKlassSuperClassPureReverseMapper() {
        Mapper superClassMapper = zGetConstantJoin(0);
        superClassMapper.setName("superClass");
         return superClassMapper;
    }

    private static Mapper zConstructKlassSuperClassReverseMapper() {
        Mapper superClassMapper = zGetConstantJoin(0);
        superClassMapper.setName("superClass");
         return superClassMapper;
    }

    /**
     * Entry 1 runs from name to superClassName and is named subClasses; subClasses() in
     * KlassRelatedFinder builds its finder from it.
     */
    private static Mapper zConstructKlassSuperClassMapper() {
        Mapper superClassMapper = zGetConstantJoin(1);
        superClassMapper.setName("subClasses");
         return superClassMapper;
    }

    /**
     * Cached in associationEndsReverseMapper; associationEnds() builds its finder from this
     * mapper.
     */
    public static Mapper zGetKlassAssociationEndsReverseMapper() {
        if (null == associationEndsReverseMapper) {
            associationEndsReverseMapper = zConstructKlassAssociationEndsReverseMapper();
        }
         return associationEndsReverseMapper;
    }

    public static Mapper zGetKlassAssociationEndsMapper() {
        if (null == associationEndsMapper) {
            associationEndsMapper = zConstructKlassAssociationEndsMapper();
        }
         return associationEndsMapper;
    }

    public static Mapper zGetKlassAssociationEndsPureReverseMapper() {
        if (null == associationEndsPureReverseMapper) {
            associationEndsPureReverseMapper = zConstructKlassAssociationEndsPureReverseMapper();
        }
         return associationEndsPureReverseMapper;
    }

    private static Mapper associationEndsReverseMapper = null;

    private static Mapper associationEndsMapper = null;

    private static Mapper associationEndsPureReverseMapper = null;

    /**
     * Both associationEnds reverse constructors take pool entry 2, so the reverse and pure-reverse
     * getters share one object.
     */
    private static Mapper zConstructKlassAssociationEndsPureReverseMapper() {
        Mapper associationEndsMapper = zGetConstantJoin(2);
        associationEndsMapper.setName("associationEnds");
         return associationEndsMapper;
    }

    private static Mapper zConstructKlassAssociationEndsReverseMapper() {
        Mapper associationEndsMapper = zGetConstantJoin(2);
        associationEndsMapper.setName("associationEnds");
         return associationEndsMapper;
    }

    /**
     * Entry 3 runs from AssociationEnd.owningClassName to Klass.name and is named owningClass.
     */
    private static Mapper zConstructKlassAssociationEndsMapper() {
        Mapper associationEndsMapper = zGetConstantJoin(3);
        associationEndsMapper.setName("owningClass");
         return associationEndsMapper;
    }

    /**
     * parameterizedProperties() builds its finder from this mapper.
     */
    public static Mapper zGetKlassParameterizedPropertiesReverseMapper() {
        if (null == parameterizedPropertiesReverseMapper) {
            parameterizedPropertiesReverseMapper = zConstructKlassParameterizedPropertiesReverseMapper();
        }
         return parameterizedPropertiesReverseMapper;
    }

    public static Mapper zGetKlassParameterizedPropertiesMapper() {
        if (null == parameterizedPropertiesMapper) {
            parameterizedPropertiesMapper = zConstructKlassParameterizedPropertiesMapper();
        }
         return parameterizedPropertiesMapper;
    }

    public static Mapper zGetKlassParameterizedPropertiesPureReverseMapper() {
        if (null == parameterizedPropertiesPureReverseMapper) {
            parameterizedPropertiesPureReverseMapper = zConstructKlassParameterizedPropertiesPureReverseMapper();
        }
         return parameterizedPropertiesPureReverseMapper;
    }

    private static Mapper parameterizedPropertiesReverseMapper = null;

    private static Mapper parameterizedPropertiesMapper = null;

    private static Mapper parameterizedPropertiesPureReverseMapper = null;

    /**
     * Both reverse constructors take pool entry 4, so the reverse and pure-reverse getters share
     * one object.
     */
    private static Mapper zConstructKlassParameterizedPropertiesPureReverseMapper() {
        Mapper parameterizedPropertiesMapper = zGetConstantJoin(4);
        parameterizedPropertiesMapper.setName("parameterizedProperties");
         return parameterizedPropertiesMapper;
    }

    private static Mapper zConstructKlassParameterizedPropertiesReverseMapper() {
        Mapper parameterizedPropertiesMapper = zGetConstantJoin(4);
        parameterizedPropertiesMapper.setName("parameterizedProperties");
         return parameterizedPropertiesMapper;
    }

    /**
     * Entry 5 runs from ParameterizedProperty.owningClassName to Klass.name and is named
     * owningClass.
     */
    private static Mapper zConstructKlassParameterizedPropertiesMapper() {
        Mapper parameterizedPropertiesMapper = zGetConstantJoin(5);
        parameterizedPropertiesMapper.setName("owningClass");
         return parameterizedPropertiesMapper;
    }

    /**
     * The static accessors return members of the shared root finder, so repeated calls give back
     * the same object.
     */
    public static StringAttribute<Klass> name()
    {
        return finder.name();
    }

    public static StringAttribute<Klass> superClassName()
    {
        return finder.superClassName();
    }

    public static BooleanAttribute<Klass> abstractClass()
    {
        return finder.abstractClass();
    }

    public static KlassSingleFinderForRelatedClasses<Klass, Klass, Klass> superClass()
    {
        return finder.superClass();
    }

    /**
     * The finder for the superClass hop; it also acts as the value selector that reads a Klass's
     * superClass from a single object or from a list.
     */
    public static class KlassSuperClassFinderSubclass<ParentOwnerType>
            extends KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, Klass>
    {

        /**
         * Stores the parent selector (the finder this one was created from) together with the
         * ordering, type code and relationship name that the base class reads.
         */
        public KlassSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "superClass";
        }

        /**
         * A copy shares this finder's mapper and parent selector; it builds no new ones.
         */
        public DeepRelationshipAttribute copy()
        {
            return new KlassSuperClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Reads the value through Klass.getSuperClass(); plainListValueOf does the same over a
         * KlassList and returns one KlassList for the whole input list.
         */
        protected Klass plainValueOf(Klass _obj)
        {
            return _obj.getSuperClass();
        }

        protected KlassList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getSuperClass();
        }

    }

    public static AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<Klass, AssociationEndList, Klass> associationEnds()
    {
        return finder.associationEnds();
    }

    /**
     * Follows the superClass subclass pattern for associationEnds, with no ordering set.
     */
    public static class KlassAssociationEndsFinderSubclass<ParentOwnerType>
            extends AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndList, Klass>
    {

        public KlassAssociationEndsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "associationEnds";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassAssociationEndsFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected AssociationEndList plainValueOf(Klass _obj)
        {
            return _obj.getAssociationEnds();
        }

        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getAssociationEnds();
        }

    }

    public static ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinderForRelatedClasses<Klass, ParameterizedPropertyList, Klass> parameterizedProperties()
    {
        return finder.parameterizedProperties();
    }

    public static class KlassParameterizedPropertiesFinderSubclass<ParentOwnerType>
            extends ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyList, Klass>
    {

        public KlassParameterizedPropertiesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            // Orders the collection by ParameterizedProperty.ordinal ascending; it is the only
            // finder subclass here that sets an ordering.
            this._orderBy = ParameterizedPropertyFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "parameterizedProperties";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassParameterizedPropertiesFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Defers to Klass's own record of whether its parameterizedProperties changed after
         * detachment, which fits its listing as the dependent relationship.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Klass) _obj).isParameterizedPropertiesModifiedSinceDetachment();
        }

        protected ParameterizedPropertyList plainValueOf(Klass _obj)
        {
            return _obj.getParameterizedProperties();
        }

        protected ParameterizedPropertyList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getParameterizedProperties();
        }

    }

    public static AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<Klass, AssociationEndList, Klass> associationEndsResultTypeOf()
    {
        return finder.associationEndsResultTypeOf();
    }

    /**
     * Same pattern for associationEndsResultTypeOf, with no ordering.
     */
    public static class KlassAssociationEndsResultTypeOfFinderSubclass<ParentOwnerType>
            extends AssociationEndFinder.AssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, AssociationEndList, Klass>
    {

        public KlassAssociationEndsResultTypeOfFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "associationEndsResultTypeOf";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassAssociationEndsResultTypeOfFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected AssociationEndList plainValueOf(Klass _obj)
        {
            return _obj.getAssociationEndsResultTypeOf();
        }

        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getAssociationEndsResultTypeOf();
        }

    }

    public static ClassifierFinder.ClassifierSingleFinderForRelatedClasses<Klass, Classifier, Klass> classifierSuperClass()
    {
        return finder.classifierSuperClass();
    }

    /**
     * The to-one Classifier hop; the list form returns a ClassifierList built from the KlassList.
     */
    public static class KlassClassifierSuperClassFinderSubclass<ParentOwnerType>
            extends ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier, Klass>
    {

        public KlassClassifierSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "classifierSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassClassifierSuperClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected Classifier plainValueOf(Klass _obj)
        {
            return _obj.getClassifierSuperClass();
        }

        protected ClassifierList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getClassifierSuperClass();
        }

    }

    public static KlassCollectionFinderForRelatedClasses<Klass, KlassList, Klass> subClasses()
    {
        return finder.subClasses();
    }

    /**
     * The finder behind subClasses, with no ordering; the values come from Klass.getSubClasses()
     * and KlassList.getSubClasses().
     */
    public static class KlassSubClassesFinderSubclass<ParentOwnerType>
            extends KlassCollectionFinderForRelatedClasses<ParentOwnerType, KlassList, Klass>
    {

        public KlassSubClassesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "subClasses";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassSubClassesFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected KlassList plainValueOf(Klass _obj)
        {
            return _obj.getSubClasses();
        }

        protected KlassList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getSubClasses();
        }

    }

    public static MemberReferencePathFinder.MemberReferencePathCollectionFinderForRelatedClasses<Klass, MemberReferencePathList, Klass> memberReferencePaths()
    {
        return finder.memberReferencePaths();
    }

    /**
     * Same pattern for memberReferencePaths, with no ordering.
     */
    public static class KlassMemberReferencePathsFinderSubclass<ParentOwnerType>
            extends MemberReferencePathFinder.MemberReferencePathCollectionFinderForRelatedClasses<ParentOwnerType, MemberReferencePathList, Klass>
    {

        public KlassMemberReferencePathsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "memberReferencePaths";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassMemberReferencePathsFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected MemberReferencePathList plainValueOf(Klass _obj)
        {
            return _obj.getMemberReferencePaths();
        }

        protected MemberReferencePathList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getMemberReferencePaths();
        }

    }

    public static ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinderForRelatedClasses<Klass, ParameterizedPropertyList, Klass> parameterizedPropertiesResultTypeOf()
    {
        return finder.parameterizedPropertiesResultTypeOf();
    }

    /**
     * Same pattern for parameterizedPropertiesResultTypeOf. Unlike parameterizedProperties, it
     * sets no ordering and no detachment check.
     */
    public static class KlassParameterizedPropertiesResultTypeOfFinderSubclass<ParentOwnerType>
            extends ParameterizedPropertyFinder.ParameterizedPropertyCollectionFinderForRelatedClasses<ParentOwnerType, ParameterizedPropertyList, Klass>
    {

        public KlassParameterizedPropertiesResultTypeOfFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "parameterizedPropertiesResultTypeOf";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassParameterizedPropertiesResultTypeOfFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected ParameterizedPropertyList plainValueOf(Klass _obj)
        {
            return _obj.getParameterizedPropertiesResultTypeOf();
        }

        protected ParameterizedPropertyList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getParameterizedPropertiesResultTypeOf();
        }

    }

    public static ServiceGroupFinder.ServiceGroupCollectionFinderForRelatedClasses<Klass, ServiceGroupList, Klass> serviceGroups()
    {
        return finder.serviceGroups();
    }

    /**
     * Same pattern for serviceGroups, with no ordering.
     */
    public static class KlassServiceGroupsFinderSubclass<ParentOwnerType>
            extends ServiceGroupFinder.ServiceGroupCollectionFinderForRelatedClasses<ParentOwnerType, ServiceGroupList, Klass>
    {

        public KlassServiceGroupsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder<?, ?, ?, ?, ?>) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "serviceGroups";
        }

        public DeepRelationshipAttribute copy()
        {
            return new KlassServiceGroupsFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected ServiceGroupList plainValueOf(Klass _obj)
        {
            return _obj.getServiceGroups();
        }

        protected ServiceGroupList plainListValueOf(Object _obj)
        {
            return ((KlassList) _obj).getServiceGroups();
        }

    }

    /**
     * Matches by name only; see KlassSingleFinder.eq.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(Klass other) {
        return finder.eq(other);
    }

    /**
     * An All operation built on name(), which matches every Klass.
     */
    public static com.gs.fw.common.mithra.finder.Operation all() {
        return new All(name());
    }

    public static KlassSingleFinder<Klass, Object, Klass> getFinderInstance()
    {
        return finder;
    }

    /**
     * Only name makes up the primary key; a new array is returned on each call.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[] {name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[] {name(),name()};
    }

    /**
     * Returns null because Klass has no as-of attributes, which is also why PrimaryKeyRhs does not
     * use its timestamps.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds one cache index keyed on superClassName, the column that the subClasses join (pool
     * entry 1) matches against.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index",
                new Attribute[] {superClassName()});
    }

    /**
     * The order matters. The index is added before the portal is built over the cache, and the
     * flags are read from that same cache. The old portal is destroyed only after the new one is
     * fully configured, and then the volatile field is swapped. A transactional portal is built
     * when the config takes part in transactions, otherwise a read-only one, and both use
     * objectFactory itself as the persister.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache,
            MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
            if (config.isParticipatingInTx())
            {
                portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(),
                        config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
            }
            else
            {
                portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(),
                        config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
            }
        portal.setParentFinders(new RelatedFinder[]{ClassifierFinder.getFinderInstance(),KlassFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Follows the same sequence as initializePortal, but persistence goes through a
     * RemoteMithraObjectPersister over config.getRemoteMithraService() instead of casting
     * objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache,
            MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
            if (config.isParticipatingInTx())
            {
                portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(),
                        config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                        new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
            }
            else
            {
                portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(),
                        config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                        new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
            }
        portal.setParentFinders(new RelatedFinder[]{ClassifierFinder.getFinderInstance(),KlassFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Reflects the last installed cache; it is false before initialization and after zResetPortal.
     */
    public static boolean isFullCache()
    {
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

    /**
     * Resolves the name through finderMethodMap on the root finder; only the names registered in
     * the static block are covered.
     */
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
     * Klass has no double attributes, so this returns a new empty array on each call, as
     * zGetBigDecimalAttributes does.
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
     * Destroys the current portal and puts back a new placeholder and false flags, the same state
     * the class has when it first loads.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Uses the field directly, not getInitializedPortal, so the mode is set on whichever portal is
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
     * Goes through getMithraObjectPortal, unlike the two transaction-mode setters above.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
