/*
 * Provides the query entry point for PackageableElement rows, which have a string primary key
 * `name`, two more persistent columns (`ordinal`, `packageName`) and five to-one links (to
 * Enumeration, Classifier, Association, NamedProjection and ServiceGroup) joined on equal names.
 * One static root PackageableElementSingleFinder backs every static accessor. Its attributes and
 * relationship finders are built lazily, and when a finder is reached through another finder's
 * mapper they are wrapped so the join path is kept. Every query goes through a volatile static
 * portal. That portal starts uninitialized, is replaced by initializePortal or
 * initializeClientPortal, and is put back by zResetPortal. Joins come from a lazily built pool of
 * ten name-equality mappers, two per linked type, which the per-relationship getters name and
 * cache.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.MithraTransactionalObject;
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

public class PackageableElementFinder
{
    /**
     * Slash-separated form of the business class name. It is passed to each attribute's generate
     * call together with the dotted form below.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/PackageableElement";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.PackageableElement";
    /**
     * Declared before the static block on purpose: static initializers run in textual order, and
     * the block below writes into this map, so moving the declaration after it would leave the map
     * null there.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(PackageableElementRelatedFinder.class);

    /**
     * Registers the three persistent attribute names and the five relationship names.
     * getAttributeByName, getAttributeOrRelationshipSelector and getRelationshipFinderByName all
     * resolve names through this map, so a new attribute or relationship has to be added here as
     * well as given an accessor.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addNormalAttributeName("packageName");
        finderMethodMap.addRelationshipName("enumerationSubClass");
        finderMethodMap.addRelationshipName("classifierSubClass");
        finderMethodMap.addRelationshipName("associationSubClass");
        finderMethodMap.addRelationshipName("namedProjectionSubClass");
        finderMethodMap.addRelationshipName("serviceGroupSubClass");
    }

    /**
     * Copied from the cache in initializePortal and initializeClientPortal, cleared by
     * zResetPortal, and only read through isFullCache and isOffHeap.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;
    /**
     * Volatile, so a portal swapped in by one thread is visible to queries on other threads. Until
     * an initialize method runs, this holds an UninitializedPortal tagged with the dotted class
     * name.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * The shared root finder, built with a null mapper. Every static attribute, relationship and
     * lookup method delegates to it, so its lazily created attributes exist once for the whole
     * class.
     */
    private static final PackageableElementSingleFinder<PackageableElement, Object, PackageableElement> finder = new PackageableElementSingleFinder();
    /**
     * All three constant-set arrays are empty, so zGetConstantStringSet, zGetConstantIntSet and
     * zGetConstantShortSet throw ArrayIndexOutOfBoundsException for any index.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Null until the first getConstantJoinPool call fills it.
     */
    private static Mapper[] constantJoinPool;

    /**
     * Returns a new array on each call, in the order name, ordinal, packageName.
     */
    public static Attribute[] allPersistentAttributes()
    {
       return finder.getPersistentAttributes();
    }

    /**
     * Once the root finder has built the list, every call returns that same unmodifiable list.
     */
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
     * Valid indexes are 0 to 9. Each linked type owns a pair of mappers. The even index maps this
     * type's name to the linked type's name, and the odd index maps the other way. For example,
     * index 2 is name to ClassifierFinder.name and index 3 is ClassifierFinder.name back to name.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }
    
    /**
     * Builds all ten mappers on the first call and keeps them. Each entry calls the static name()
     * of this class and of a linked finder, so the first call also loads those finder classes. The
     * pair order must stay in step with the index constants used by the zConstruct methods further
     * down.
     */
    private static Mapper[] getConstantJoinPool() {
        if (constantJoinPool == null)
        {
            Mapper[] result =
new Mapper[]{
 name().constructEqualityMapper(EnumerationFinder.name()),
 EnumerationFinder.name().constructEqualityMapper(name()),
 name().constructEqualityMapper(ClassifierFinder.name()),
 ClassifierFinder.name().constructEqualityMapper(name()),
 name().constructEqualityMapper(AssociationFinder.name()),
 AssociationFinder.name().constructEqualityMapper(name()),
 name().constructEqualityMapper(NamedProjectionFinder.name()),
 NamedProjectionFinder.name().constructEqualityMapper(name()),
 name().constructEqualityMapper(ServiceGroupFinder.name()),
 ServiceGroupFinder.name().constructEqualityMapper(name())};
            
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Returns null because this type declares no source attribute. getSourceAttribute on the
     * related finder does the same.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
      return null;
    }

    /**
     * Cache-aware single lookup. findOneBypassCache differs only in passing true to the private
     * overload.
     */
    public static PackageableElement findOne(Operation operation)
    {
       return findOne(operation, false);
    }

    public static PackageableElement findOneBypassCache(Operation operation)
    {
       return findOne(operation, true);
    }

    /**
     * The cast holds because the related finder's findMany always constructs a
     * PackageableElementList.
     */
    public static PackageableElementList findMany(Operation operation)
    {
       return (PackageableElementList) finder.findMany(operation);
    }

    /**
     * Builds the same list as findMany, with the bypass flag set on it by the related finder.
     */
    public static PackageableElementList findManyBypassCache(Operation operation)
    {
       return (PackageableElementList) finder.findManyBypassCache(operation);
    }

    /**
     * The public API takes the generic finder Operation but the portal needs the framework
     * Operation, so an Operation of any other implementation fails here with ClassCastException.
     * FinderUtils.findOne reduces the portal's result list to a single object.
     */
    private static PackageableElement findOne(Operation operation, boolean bypassCache)
    {
       List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
       return (PackageableElement) FinderUtils.findOne(result);
    }
    
    /**
     * The cache probe and database fallback happen in
     * PackageableElementSingleFinder.findByPrimaryKey.
     */
    public static PackageableElement findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }
    
    /**
     * Equality and hash strategy that lets findByPrimaryKey probe the cache with a pooled bean
     * carrying only the name, in slot O1, instead of building a full data object.
     */
    private static final class PrimaryKeyRhs
        implements RelationshipHashStrategy
    {

        /**
         * The timestamps and _srcObject are ignored because this type has no as-of attributes. Two
         * objects match exactly when the bean's O1 string equals the target's name. O1 must be
         * non-null or equals throws, which is why findByPrimaryKey only probes when the name is
         * non-null.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = (com.gs.fw.common.mithra.cache.bean.I3O3L3)_srcData;
            PackageableElementData _castedTargetData = (PackageableElementData)_targetData;
            if(_bean.getO1AsString().equals(_castedTargetData.getName()))
                return true;
            return false;
        }

        /**
         * Hashes the same O1 string that equalsForRelationship compares, so two probes with equal
         * names get equal hash codes, as the equality requires.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = (com.gs.fw.common.mithra.cache.bean.I3O3L3)_srcData;
            return HashUtil.hash(_bean.getO1AsString());
        }

        /**
         * Same key as computeHashCodeFromRelated, hashed with HashUtil.offHeapHash for caches held
         * off heap.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = (com.gs.fw.common.mithra.cache.bean.I3O3L3)_srcData;
            return HashUtil.offHeapHash(_bean.getO1AsString());
        }

    }
    
    /**
     * The strategy holds no state, so this one instance is shared by every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();
            
    /**
     * Runs the operation through findAsCachedQuery on the initialized portal rather than through
     * find, then reduces the result list to one object the same way findOne does.
     */
    public static PackageableElement zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
       List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
       return (PackageableElement) FinderUtils.findOne(result);
    }

    /**
     * Every query path in this class reaches the portal through here. It asks whichever portal is
     * current for its initialized form; before initializePortal runs, that current portal is the
     * UninitializedPortal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on objectPortal directly, without going through getInitializedPortal. reloadCache below
     * does the same.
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
     * Holds lazily built attributes and relationship finders for one position in a query path. The
     * inherited mapper is null for the root finder and non-null when this finder was reached
     * through another type's relationship. Each accessor checks it to choose between a plain
     * column attribute and a mapped attribute that keeps the path.
     */
    public static class PackageableElementRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<PackageableElement, ParentOwnerType, ReturnType, ReturnListType, OwnerType> implements NamedElementFinder<PackageableElement>
    {
        /**
         * Both lists stay null until their getter first runs, then hold unmodifiable lists.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Each attribute field stays null until its accessor runs, then is reused for this finder
         * instance only.
         */
        private StringAttribute<ParentOwnerType> name;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private StringAttribute<ParentOwnerType> packageName;
        /**
         * Per-instance caches of the five relationship finders. Each holds this finder's mapper
         * combined with the relationship's reverse mapper.
         */
        private PackageableElementEnumerationSubClassFinderSubclass<ParentOwnerType> enumerationSubClass;
        private PackageableElementClassifierSubClassFinderSubclass<ParentOwnerType> classifierSubClass;
        private PackageableElementAssociationSubClassFinderSubclass<ParentOwnerType> associationSubClass;
        private PackageableElementNamedProjectionSubClassFinderSubclass<ParentOwnerType> namedProjectionSubClass;
        private PackageableElementServiceGroupSubClassFinderSubclass<ParentOwnerType> serviceGroupSubClass;

        public PackageableElementRelatedFinder()
        {
            super();
        }

        /**
         * The mapper is the join path that leads from some other type to PackageableElement.
         */
        public PackageableElementRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.PackageableElementFinder";
        }

        /**
         * Passes this instance to the shared map, so a finder reached through a mapper resolves
         * names to its own mapped attributes instead of the root ones.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return PackageableElementFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return PackageableElementFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return PackageableElementFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * Calls this finder's accessors, so a mapped finder returns mapped attributes. A new array
         * is built on each call.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[]
            {
                name(), ordinal(), packageName()
            };
        }

        /**
         * Built on the first call with the five subclass links in a fixed order. The list is
         * wrapped unmodifiable so callers cannot change the cached copy.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if(this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList(5);
                relatedFinders.add(this.enumerationSubClass());
                relatedFinders.add(this.classifierSubClass());
                relatedFinders.add(this.associationSubClass());
                relatedFinders.add(this.namedProjectionSubClass());
                relatedFinders.add(this.serviceGroupSubClass());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Holds the same five finders as getRelationshipFinders but is cached separately, so every
         * link of this type counts as dependent.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if(this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(5);
                dependentRelatedFinders.add(this.enumerationSubClass());
                dependentRelatedFinders.add(this.classifierSubClass());
                dependentRelatedFinders.add(this.associationSubClass());
                dependentRelatedFinders.add(this.namedProjectionSubClass());
                dependentRelatedFinders.add(this.serviceGroupSubClass());
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        /**
         * Delegates to the static cache-aware lookup without applying this finder's mapper, so the
         * operation passed must already carry any path it needs.
         */
        public PackageableElement findOne(Operation operation)
        {
            return PackageableElementFinder.findOne(operation, false);
        }

        public PackageableElement findOneBypassCache(Operation operation)
        {
            return PackageableElementFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new list instead of running a query here. findManyBypassCache
         * relies on getting a fresh list so it can flag that same list object.
         */
        public MithraList<? extends PackageableElement> findMany(Operation operation)
        {
            return new PackageableElementList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends PackageableElement> findManyBypassCache(Operation operation)
        {
            PackageableElementList result = (PackageableElementList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends PackageableElement> constructEmptyList()
        {
            return new PackageableElementList();
        }

        public int getSerialVersionId()
        {
             return -1058661963;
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
         * Built once per finder instance. For the root finder (mapper null) this is a
         * single-column string attribute on the quoted NAME column. Otherwise it wraps the root
         * name attribute with this finder's mapper and value selector, so a condition on it is
         * applied at the end of the join path.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            if (this.name == null)
            {
                this.name = (this.mapper == null) ? SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(PackageableElementFinder.name(), this.mapper, zGetValueSelector());
            }
            return this.name;
        }

        /**
         * Follows the same root-or-mapped choice as name(), for the ORDINAL integer column.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            if (this.ordinal == null)
            {
                this.ordinal = (this.mapper == null) ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedIntegerAttribute(PackageableElementFinder.ordinal(), this.mapper, zGetValueSelector());
            }
            return this.ordinal;
        }

        /**
         * Follows the same root-or-mapped choice as name(), for the PACKAGE_NAME column.
         */
        public StringAttribute<ParentOwnerType> packageName()
        {
            if (this.packageName == null)
            {
                this.packageName = (this.mapper == null) ? SingleColumnStringAttribute.generate("\"PACKAGE_NAME\"", "", "packageName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 100000, false, false) : new MappedStringAttribute(PackageableElementFinder.packageName(), this.mapper, zGetValueSelector());
            }
            return this.packageName;
        }

        /**
         * On the first call, combines this finder's mapper with the reverse mapper that joins this
         * name to Enumeration.name, marks it to-one, and wraps it in a subclass finder that uses
         * this finder's value selector. For the root finder the combine step returns the shared
         * static reverse mapper itself, so setToMany acts on that shared object.
         */
        public EnumerationFinder.EnumerationSingleFinderForRelatedClasses<ParentOwnerType,Enumeration, PackageableElement> enumerationSubClass()
        {
            PackageableElementEnumerationSubClassFinderSubclass<ParentOwnerType> result = this.enumerationSubClass;
            if(result == null)
            {
                // Example: on the root finder the mapper is null, so newMapper is the cached
                // reverse mapper built from pool index 0.
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementEnumerationSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new PackageableElementEnumerationSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.enumerationSubClass = result;
            }
            return result;
        }

        /**
         * Same construction as enumerationSubClass, built on the classifier reverse mapper from
         * pool index 2.
         */
        public ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType,Classifier, PackageableElement> classifierSubClass()
        {
            PackageableElementClassifierSubClassFinderSubclass<ParentOwnerType> result = this.classifierSubClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementClassifierSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new PackageableElementClassifierSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.classifierSubClass = result;
            }
            return result;
        }

        /**
         * Same construction as enumerationSubClass, built on the association reverse mapper from
         * pool index 4.
         */
        public AssociationFinder.AssociationSingleFinderForRelatedClasses<ParentOwnerType,Association, PackageableElement> associationSubClass()
        {
            PackageableElementAssociationSubClassFinderSubclass<ParentOwnerType> result = this.associationSubClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementAssociationSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new PackageableElementAssociationSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.associationSubClass = result;
            }
            return result;
        }

        /**
         * Same construction as enumerationSubClass, built on the named-projection reverse mapper
         * from pool index 6.
         */
        public NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType,NamedProjection, PackageableElement> namedProjectionSubClass()
        {
            PackageableElementNamedProjectionSubClassFinderSubclass<ParentOwnerType> result = this.namedProjectionSubClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementNamedProjectionSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new PackageableElementNamedProjectionSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.namedProjectionSubClass = result;
            }
            return result;
        }

        /**
         * Same construction as enumerationSubClass, built on the service-group reverse mapper from
         * pool index 8.
         */
        public ServiceGroupFinder.ServiceGroupSingleFinderForRelatedClasses<ParentOwnerType,ServiceGroup, PackageableElement> serviceGroupSubClass()
        {
            PackageableElementServiceGroupSubClassFinderSubclass<ParentOwnerType> result = this.serviceGroupSubClass;
            if(result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementServiceGroupSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new PackageableElementServiceGroupSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.serviceGroupSubClass = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Example: the root finder has a null mapper, so the given mapper is returned unchanged. A
         * finder reached through mapper M gets LinkedMapper(M, newMapper), so the join continues
         * on from M. A new object is built only in that second case.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if(this.mapper == null)
                return newMapper;
            return new LinkedMapper(this.mapper, newMapper);
       }

        /**
         * Delegates to the static method, so mapped finders also report the single root name
         * attribute as the key.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return PackageableElementFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder, mapped or not, shares the one class-level portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return PackageableElementFinder.getMithraObjectPortal();
        }

    }

    /**
     * Fixes the list type to PackageableElementList, for paths that lead to many
     * PackageableElement rows.
     */
    public static class PackageableElementCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends PackageableElementRelatedFinder<ParentOwnerType, ReturnType, PackageableElementList, OwnerType>
    {
        public PackageableElementCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returns itself as the value selector, so mapped attributes and relationship finders built
     * from this finder read their values through this relationship.
     */
    public abstract static class PackageableElementCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends PackageableElementCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public PackageableElementCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);         
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {   
            return this;
        }
          
    }    

    /**
     * To-one finder. The no-argument constructor passes a null mapper, and that is the form used
     * for the static root finder.
     */
    public static class PackageableElementSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends PackageableElementRelatedFinder<ParentOwnerType, ReturnType, PackageableElementList, OwnerType> implements ToOneFinder
    {
        public PackageableElementSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public PackageableElementSingleFinder()
        {
            super(null);
        }

        /**
         * Matches on the primary key alone. other must be non-null, because getName is called on
         * it.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(PackageableElement other)
        {
            return this.name().eq(other.getName());
        }
    
        /**
         * Probes the cache first and falls back to a query only on a plain miss. A cached object
         * is returned directly. A NulledRelation returns null without a query. A null result
         * queries by name through findOne.
         */
        public PackageableElement findByPrimaryKey(String name)
        {
            PackageableElement _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if (name != null)
            {          
                // Borrows a bean from the pool, stores the name in O1 for PrimaryKeyRhs to read,
                // probes the cache, and releases the bean straight after, so it must not be used
                // past the release.
                com.gs.fw.common.mithra.cache.bean.I3O3L3 _bean = com.gs.fw.common.mithra.cache.bean.I3O3L3.POOL.getOrConstruct();               
                _bean.setO1(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean,_bean, forPrimaryKey,null,null);
                _bean.release();                
            }
            // A NulledRelation marks a lookup already known to find nothing. It leaves _result
            // null, and because _related is non-null no query follows, so the method returns null
            // without reaching the database.
            if(!(_related instanceof NulledRelation))
            {
                _result = (PackageableElement) _related;
            }
            // Cache miss. Example: for name null the probe is skipped, _related stays null, and
            // the query runs with name().eq(null).
            if(_related == null)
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
     * Returns itself as the value selector, like the collection counterpart, for to-one paths
     * reached through other finders.
     */
    public abstract static class PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends PackageableElementSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public PackageableElementSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * Each relationship has three lazily cached static mappers. The reverse and pure reverse
     * mappers both come from the pair's even pool index and carry the relationship's name. The
     * forward mapper comes from the odd index and is named packageableElementSuperClass.
     */
    public static Mapper zGetPackageableElementEnumerationSubClassReverseMapper()
    {
       if (enumerationSubClassReverseMapper == null)
       {
       enumerationSubClassReverseMapper = zConstructPackageableElementEnumerationSubClassReverseMapper();
       }
       return enumerationSubClassReverseMapper;
    }
    
    private static Mapper enumerationSubClassReverseMapper = null;

    public static Mapper zGetPackageableElementEnumerationSubClassMapper()
    {
       if (enumerationSubClassMapper == null)
       {
       enumerationSubClassMapper = zConstructPackageableElementEnumerationSubClassMapper();
       }
       return enumerationSubClassMapper;
    }
    
    private static Mapper enumerationSubClassMapper = null;

    public static Mapper zGetPackageableElementEnumerationSubClassPureReverseMapper()
    {
       if (enumerationSubClassPureReverseMapper == null)
       {
       enumerationSubClassPureReverseMapper = zConstructPackageableElementEnumerationSubClassPureReverseMapper();
       }
       return enumerationSubClassPureReverseMapper;
    }
    
    private static Mapper enumerationSubClassPureReverseMapper = null;

    /**
     * Returns the very same pooled Mapper object as the reverse-mapper constructor below, so both
     * getters hand out one instance. setName writes onto that pooled entry.
     */
    private static Mapper zConstructPackageableElementEnumerationSubClassPureReverseMapper()
    {
      Mapper enumerationSubClassMapper = zGetConstantJoin(0);
      enumerationSubClassMapper.setName("enumerationSubClass");
      return enumerationSubClassMapper;
    }

    private static Mapper zConstructPackageableElementEnumerationSubClassReverseMapper()
    {
      Mapper enumerationSubClassMapper = zGetConstantJoin(0);
      enumerationSubClassMapper.setName("enumerationSubClass");
      return enumerationSubClassMapper;
    }

    /**
     * Index 1 maps Enumeration.name back to this type's name.
     */
    private static Mapper zConstructPackageableElementEnumerationSubClassMapper()
    {
      Mapper enumerationSubClassMapper = zGetConstantJoin(1);
      enumerationSubClassMapper.setName("packageableElementSuperClass");
      return enumerationSubClassMapper;
    }
    
    /**
     * Classifier mappers follow the enumeration pattern, using pool indexes 2 and 3.
     */
    public static Mapper zGetPackageableElementClassifierSubClassReverseMapper()
    {
       if (classifierSubClassReverseMapper == null)
       {
       classifierSubClassReverseMapper = zConstructPackageableElementClassifierSubClassReverseMapper();
       }
       return classifierSubClassReverseMapper;
    }
    
    private static Mapper classifierSubClassReverseMapper = null;

    public static Mapper zGetPackageableElementClassifierSubClassMapper()
    {
       if (classifierSubClassMapper == null)
       {
       classifierSubClassMapper = zConstructPackageableElementClassifierSubClassMapper();
       }
       return classifierSubClassMapper;
    }
    
    private static Mapper classifierSubClassMapper = null;

    public static Mapper zGetPackageableElementClassifierSubClassPureReverseMapper()
    {
       if (classifierSubClassPureReverseMapper == null)
       {
       classifierSubClassPureReverseMapper = zConstructPackageableElementClassifierSubClassPureReverseMapper();
       }
       return classifierSubClassPureReverseMapper;
    }
    
    private static Mapper classifierSubClassPureReverseMapper = null;

    private static Mapper zConstructPackageableElementClassifierSubClassPureReverseMapper()
    {
      Mapper classifierSubClassMapper = zGetConstantJoin(2);
      classifierSubClassMapper.setName("classifierSubClass");
      return classifierSubClassMapper;
    }

    private static Mapper zConstructPackageableElementClassifierSubClassReverseMapper()
    {
      Mapper classifierSubClassMapper = zGetConstantJoin(2);
      classifierSubClassMapper.setName("classifierSubClass");
      return classifierSubClassMapper;
    }

    private static Mapper zConstructPackageableElementClassifierSubClassMapper()
    {
      Mapper classifierSubClassMapper = zGetConstantJoin(3);
      classifierSubClassMapper.setName("packageableElementSuperClass");
      return classifierSubClassMapper;
    }
    
    /**
     * Association mappers follow the enumeration pattern, using pool indexes 4 and 5.
     */
    public static Mapper zGetPackageableElementAssociationSubClassReverseMapper()
    {
       if (associationSubClassReverseMapper == null)
       {
       associationSubClassReverseMapper = zConstructPackageableElementAssociationSubClassReverseMapper();
       }
       return associationSubClassReverseMapper;
    }
    
    private static Mapper associationSubClassReverseMapper = null;

    public static Mapper zGetPackageableElementAssociationSubClassMapper()
    {
       if (associationSubClassMapper == null)
       {
       associationSubClassMapper = zConstructPackageableElementAssociationSubClassMapper();
       }
       return associationSubClassMapper;
    }
    
    private static Mapper associationSubClassMapper = null;

    public static Mapper zGetPackageableElementAssociationSubClassPureReverseMapper()
    {
       if (associationSubClassPureReverseMapper == null)
       {
       associationSubClassPureReverseMapper = zConstructPackageableElementAssociationSubClassPureReverseMapper();
       }
       return associationSubClassPureReverseMapper;
    }
    
    private static Mapper associationSubClassPureReverseMapper = null;

    private static Mapper zConstructPackageableElementAssociationSubClassPureReverseMapper()
    {
      Mapper associationSubClassMapper = zGetConstantJoin(4);
      associationSubClassMapper.setName("associationSubClass");
      return associationSubClassMapper;
    }

    private static Mapper zConstructPackageableElementAssociationSubClassReverseMapper()
    {
      Mapper associationSubClassMapper = zGetConstantJoin(4);
      associationSubClassMapper.setName("associationSubClass");
      return associationSubClassMapper;
    }

    private static Mapper zConstructPackageableElementAssociationSubClassMapper()
    {
      Mapper associationSubClassMapper = zGetConstantJoin(5);
      associationSubClassMapper.setName("packageableElementSuperClass");
      return associationSubClassMapper;
    }
    
    /**
     * Named-projection mappers follow the enumeration pattern, using pool indexes 6 and 7.
     */
    public static Mapper zGetPackageableElementNamedProjectionSubClassReverseMapper()
    {
       if (namedProjectionSubClassReverseMapper == null)
       {
       namedProjectionSubClassReverseMapper = zConstructPackageableElementNamedProjectionSubClassReverseMapper();
       }
       return namedProjectionSubClassReverseMapper;
    }
    
    private static Mapper namedProjectionSubClassReverseMapper = null;

    public static Mapper zGetPackageableElementNamedProjectionSubClassMapper()
    {
       if (namedProjectionSubClassMapper == null)
       {
       namedProjectionSubClassMapper = zConstructPackageableElementNamedProjectionSubClassMapper();
       }
       return namedProjectionSubClassMapper;
    }
    
    private static Mapper namedProjectionSubClassMapper = null;

    public static Mapper zGetPackageableElementNamedProjectionSubClassPureReverseMapper()
    {
       if (namedProjectionSubClassPureReverseMapper == null)
       {
       namedProjectionSubClassPureReverseMapper = zConstructPackageableElementNamedProjectionSubClassPureReverseMapper();
       }
       return namedProjectionSubClassPureReverseMapper;
    }
    
    private static Mapper namedProjectionSubClassPureReverseMapper = null;

    private static Mapper zConstructPackageableElementNamedProjectionSubClassPureReverseMapper()
    {
      Mapper namedProjectionSubClassMapper = zGetConstantJoin(6);
      namedProjectionSubClassMapper.setName("namedProjectionSubClass");
      return namedProjectionSubClassMapper;
    }

    private static Mapper zConstructPackageableElementNamedProjectionSubClassReverseMapper()
    {
      Mapper namedProjectionSubClassMapper = zGetConstantJoin(6);
      namedProjectionSubClassMapper.setName("namedProjectionSubClass");
      return namedProjectionSubClassMapper;
    }

    private static Mapper zConstructPackageableElementNamedProjectionSubClassMapper()
    {
      Mapper namedProjectionSubClassMapper = zGetConstantJoin(7);
      namedProjectionSubClassMapper.setName("packageableElementSuperClass");
      return namedProjectionSubClassMapper;
    }
    
    /**
     * Service-group mappers follow the enumeration pattern, using pool indexes 8 and 9.
     */
    public static Mapper zGetPackageableElementServiceGroupSubClassReverseMapper()
    {
       if (serviceGroupSubClassReverseMapper == null)
       {
       serviceGroupSubClassReverseMapper = zConstructPackageableElementServiceGroupSubClassReverseMapper();
       }
       return serviceGroupSubClassReverseMapper;
    }
    
    private static Mapper serviceGroupSubClassReverseMapper = null;

    public static Mapper zGetPackageableElementServiceGroupSubClassMapper()
    {
       if (serviceGroupSubClassMapper == null)
       {
       serviceGroupSubClassMapper = zConstructPackageableElementServiceGroupSubClassMapper();
       }
       return serviceGroupSubClassMapper;
    }
    
    private static Mapper serviceGroupSubClassMapper = null;

    public static Mapper zGetPackageableElementServiceGroupSubClassPureReverseMapper()
    {
       if (serviceGroupSubClassPureReverseMapper == null)
       {
       serviceGroupSubClassPureReverseMapper = zConstructPackageableElementServiceGroupSubClassPureReverseMapper();
       }
       return serviceGroupSubClassPureReverseMapper;
    }
    
    private static Mapper serviceGroupSubClassPureReverseMapper = null;

    private static Mapper zConstructPackageableElementServiceGroupSubClassPureReverseMapper()
    {
      Mapper serviceGroupSubClassMapper = zGetConstantJoin(8);
      serviceGroupSubClassMapper.setName("serviceGroupSubClass");
      return serviceGroupSubClassMapper;
    }

    private static Mapper zConstructPackageableElementServiceGroupSubClassReverseMapper()
    {
      Mapper serviceGroupSubClassMapper = zGetConstantJoin(8);
      serviceGroupSubClassMapper.setName("serviceGroupSubClass");
      return serviceGroupSubClassMapper;
    }

    private static Mapper zConstructPackageableElementServiceGroupSubClassMapper()
    {
      Mapper serviceGroupSubClassMapper = zGetConstantJoin(9);
      serviceGroupSubClassMapper.setName("packageableElementSuperClass");
      return serviceGroupSubClassMapper;
    }
    
    
    /**
     * This is the root finder's unmapped attribute, for operations such as name().eq(someName).
     * The same root instance is returned on every call.
     */
    public static StringAttribute<PackageableElement> name()
    {
       return finder.name();
    }

    public static IntegerAttribute<PackageableElement> ordinal()
    {
       return finder.ordinal();
    }

    public static StringAttribute<PackageableElement> packageName()
    {
       return finder.packageName();
    }

    /**
     * Root relationship finder. Its mapper is the shared reverse mapper from pool index 0.
     */
    public static EnumerationFinder.EnumerationSingleFinderForRelatedClasses<PackageableElement,Enumeration, PackageableElement> enumerationSubClass()
    {
        return finder.enumerationSubClass();
    }

    /**
     * Navigates from a PackageableElement to its Enumeration. The constructor records the finder
     * it was reached from as the parent selector, sets no order-by, and stores the relationship
     * name used to identify this link.
     */
    public static class PackageableElementEnumerationSubClassFinderSubclass<ParentOwnerType> extends EnumerationFinder.EnumerationSingleFinderForRelatedClasses<ParentOwnerType, Enumeration, PackageableElement> {

       public PackageableElementEnumerationSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
       {
         super(mapper);
         _parentSelector = (AbstractRelatedFinder) parentSelector;
         _orderBy = null;
         _type = 10;
         _name = "enumerationSubClass";
       }
       
         /**
          * The copy keeps the same mapper and parent selector, so it represents the same path.
          */
         public DeepRelationshipAttribute copy()
         {
           return new PackageableElementEnumerationSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
         }

         /**
          * Asks the detached object whether this link changed since detachment.
          */
         public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PackageableElement) _obj).isEnumerationSubClassModifiedSinceDetachment();
        }
        
          /**
           * Resolves the link for one object through its getter.
           */
          protected Enumeration plainValueOf(PackageableElement _obj)
         {
            return _obj.getEnumerationSubClass();
         }

         /**
          * Resolves the link for a whole PackageableElementList in one call instead of object by
          * object.
          */
         protected EnumerationList plainListValueOf(Object _obj)
         {
           return ((PackageableElementList)_obj).getEnumerationSubClass();
         }

      }

    public static ClassifierFinder.ClassifierSingleFinderForRelatedClasses<PackageableElement,Classifier, PackageableElement> classifierSubClass()
    {
        return finder.classifierSubClass();
    }

    /**
     * Navigates from a PackageableElement to its Classifier. It works the same way as the
     * enumeration finder subclass, under the name classifierSubClass.
     */
    public static class PackageableElementClassifierSubClassFinderSubclass<ParentOwnerType> extends ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier, PackageableElement> {

       public PackageableElementClassifierSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
       {
         super(mapper);
         _parentSelector = (AbstractRelatedFinder) parentSelector;
         _orderBy = null;
         _type = 10;
         _name = "classifierSubClass";
       }
       
         public DeepRelationshipAttribute copy()
         {
           return new PackageableElementClassifierSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
         }

         public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PackageableElement) _obj).isClassifierSubClassModifiedSinceDetachment();
        }
        
          protected Classifier plainValueOf(PackageableElement _obj)
         {
            return _obj.getClassifierSubClass();
         }

         protected ClassifierList plainListValueOf(Object _obj)
         {
           return ((PackageableElementList)_obj).getClassifierSubClass();
         }

      }

    public static AssociationFinder.AssociationSingleFinderForRelatedClasses<PackageableElement,Association, PackageableElement> associationSubClass()
    {
        return finder.associationSubClass();
    }

    /**
     * Navigates from a PackageableElement to its Association. It works the same way as the
     * enumeration finder subclass, under the name associationSubClass.
     */
    public static class PackageableElementAssociationSubClassFinderSubclass<ParentOwnerType> extends AssociationFinder.AssociationSingleFinderForRelatedClasses<ParentOwnerType, Association, PackageableElement> {

       public PackageableElementAssociationSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
       {
         super(mapper);
         _parentSelector = (AbstractRelatedFinder) parentSelector;
         _orderBy = null;
         _type = 10;
         _name = "associationSubClass";
       }
       
         public DeepRelationshipAttribute copy()
         {
           return new PackageableElementAssociationSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
         }

         public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PackageableElement) _obj).isAssociationSubClassModifiedSinceDetachment();
        }
        
          protected Association plainValueOf(PackageableElement _obj)
         {
            return _obj.getAssociationSubClass();
         }

         protected AssociationList plainListValueOf(Object _obj)
         {
           return ((PackageableElementList)_obj).getAssociationSubClass();
         }

      }

    public static NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<PackageableElement,NamedProjection, PackageableElement> namedProjectionSubClass()
    {
        return finder.namedProjectionSubClass();
    }

    /**
     * Navigates from a PackageableElement to its NamedProjection. It works the same way as the
     * enumeration finder subclass, under the name namedProjectionSubClass.
     */
    public static class PackageableElementNamedProjectionSubClassFinderSubclass<ParentOwnerType> extends NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection, PackageableElement> {

       public PackageableElementNamedProjectionSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
       {
         super(mapper);
         _parentSelector = (AbstractRelatedFinder) parentSelector;
         _orderBy = null;
         _type = 10;
         _name = "namedProjectionSubClass";
       }
       
         public DeepRelationshipAttribute copy()
         {
           return new PackageableElementNamedProjectionSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
         }

         public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PackageableElement) _obj).isNamedProjectionSubClassModifiedSinceDetachment();
        }
        
          protected NamedProjection plainValueOf(PackageableElement _obj)
         {
            return _obj.getNamedProjectionSubClass();
         }

         protected NamedProjectionList plainListValueOf(Object _obj)
         {
           return ((PackageableElementList)_obj).getNamedProjectionSubClass();
         }

      }

    public static ServiceGroupFinder.ServiceGroupSingleFinderForRelatedClasses<PackageableElement,ServiceGroup, PackageableElement> serviceGroupSubClass()
    {
        return finder.serviceGroupSubClass();
    }

    /**
     * Navigates from a PackageableElement to its ServiceGroup. It works the same way as the
     * enumeration finder subclass, under the name serviceGroupSubClass.
     */
    public static class PackageableElementServiceGroupSubClassFinderSubclass<ParentOwnerType> extends ServiceGroupFinder.ServiceGroupSingleFinderForRelatedClasses<ParentOwnerType, ServiceGroup, PackageableElement> {

       public PackageableElementServiceGroupSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
       {
         super(mapper);
         _parentSelector = (AbstractRelatedFinder) parentSelector;
         _orderBy = null;
         _type = 10;
         _name = "serviceGroupSubClass";
       }
       
         public DeepRelationshipAttribute copy()
         {
           return new PackageableElementServiceGroupSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
         }

         public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PackageableElement) _obj).isServiceGroupSubClassModifiedSinceDetachment();
        }
        
          protected ServiceGroup plainValueOf(PackageableElement _obj)
         {
            return _obj.getServiceGroupSubClass();
         }

         protected ServiceGroupList plainListValueOf(Object _obj)
         {
           return ((PackageableElementList)_obj).getServiceGroupSubClass();
         }

      }

    public static com.gs.fw.common.mithra.finder.Operation eq(PackageableElement other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an operation that matches every PackageableElement, anchored on the name attribute.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(name());
    }

    /**
     * Returns the same root instance on every call. Both initialize methods pass it to the portal
     * they build.
     */
    public static PackageableElementSingleFinder<PackageableElement, Object, PackageableElement> getFinderInstance()
    {
        return finder;
    }

    /**
     * A new single-element array on each call, because name is the whole primary key.
     */
    public static com.gs.fw.common.mithra.attribute.Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{name()};
    }

    public static com.gs.fw.common.mithra.attribute.Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{name(),name()};
    }

    /**
     * Null because this type has no as-of attributes, which is why PrimaryKeyRhs ignores its
     * timestamp arguments.
     */
    public static com.gs.fw.common.mithra.attribute.AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Empty: this type adds no indices. Both initialize methods still call it first.
     */
    protected static void initializeIndicies(Cache cache)
    {
        
    }

    /**
     * Steps run in this order: index setup, cache flags, choosing a transactional or read-only
     * portal from the config, letting the config initialize the portal, destroying the old portal,
     * then publishing the new one. objectFactory doubles as the persister, so it must implement
     * MithraObjectPersister or the cast throws ClassCastException.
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
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        // The new portal is fully configured before it replaces the old one in the volatile field.
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Follows the same order as initializePortal. Persistence instead goes to a
     * RemoteMithraObjectPersister for the config's remote service, so objectFactory is used here
     * only as the deserializer.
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
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Reflects the cache from the last initialization, and is false before any initialization and
     * after zResetPortal.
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
     * Resolves through the root finder, so the result is always an unmapped attribute.
     */
    public static com.gs.fw.common.mithra.attribute.Attribute getAttributeByName(String attributeName)
    {
        return finder.getAttributeByName(attributeName);
    }

    public static com.gs.fw.common.mithra.extractor.Function getAttributeOrRelationshipSelector(String attributeName)
    {
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }

    public static com.gs.fw.common.mithra.finder.RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    /**
     * A new empty array on each call, since this type has no double attributes.
     * zGetBigDecimalAttributes does the same for BigDecimal attributes.
     */
    public static com.gs.fw.common.mithra.attribute.DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[0];
        return result;
    }

    public static com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        return result;
    }

    /**
     * Puts the class back to its starting state: it destroys the current portal, installs a fresh
     * UninitializedPortal and clears both cache flags. Queries then reach an uninitialized portal
     * until an initialize method runs again.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

     /**
      * Registers the mode against the portal object current at call time, read directly rather
      * than through getInitializedPortal. A later initialize or reset installs a different object.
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
      * Unlike the transaction-mode setters, this goes through getMithraObjectPortal, so the
      * listener is registered on the initialized portal.
      */
     public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
     {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
     }
 }
