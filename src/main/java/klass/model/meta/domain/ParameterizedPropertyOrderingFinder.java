/*
 * Queries and caches ParameterizedPropertyOrdering rows through a Mithra object portal, keyed by
 * owningClassName and name, with an ordinal column and a to-one relationship back to
 * ParameterizedProperty. Static methods delegate to one shared root finder, whose nested finder
 * classes build the column attributes lazily and, when given a mapper, wrap them so the same
 * attributes can be reached from other types through a relationship path. Every query runs against
 * objectPortal, which starts as an UninitializedPortal until initializePortal or
 * initializeClientPortal installs a configured portal, and zResetPortal puts it back. Primary-key
 * lookups probe the cache with a pooled bean and the PrimaryKeyRhs hash strategy before falling
 * back to a query.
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

public class ParameterizedPropertyOrderingFinder
{
    /**
     * Class name in slash form, passed to every generated column attribute together with the
     * dotted form below.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ParameterizedPropertyOrdering";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ParameterizedPropertyOrdering";

    /**
     * Resolves attribute and relationship names to finder members; the static block registers the
     * three column attributes and the one relationship that getAttributeByName,
     * getAttributeOrRelationshipSelector and getRelationshipFinderByName can find.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ParameterizedPropertyOrderingRelatedFinder.class);
    /**
     * Copied from the cache when a portal is installed and cleared by zResetPortal, so both read
     * false before initialization.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    static
    {
        finderMethodMap.addNormalAttributeName("owningClassName");
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("parameterizedProperty");
    }

    /**
     * Volatile because the initialize methods and zResetPortal replace this reference, and other
     * threads read it on every find.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder with a null mapper, so the attributes it builds map straight onto columns; every
     * static accessor and static find in this class goes through it.
     */
    private static final ParameterizedPropertyOrderingSingleFinder<ParameterizedPropertyOrdering, Object, ParameterizedPropertyOrdering> finder = new ParameterizedPropertyOrderingSingleFinder<ParameterizedPropertyOrdering, Object, ParameterizedPropertyOrdering>();
    /**
     * The constant-set arrays are empty, so any index passed to the zGetConstant...Set accessors
     * throws ArrayIndexOutOfBoundsException.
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

    public static ConstantStringSet zGetConstantStringSet(int i)
    {
        return constantStringSets[i];
    }

    public static ConstantIntSet zGetConstantIntSet(int i)
    {
        return constantIntSets[i];
    }

    public static ConstantShortSet zGetConstantShortSet(int i)
    {
        return constantShortSets[i];
    }

    /**
     * Returns null: this type declares no source attribute.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static ParameterizedPropertyOrdering findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ParameterizedPropertyOrdering findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    public static ParameterizedPropertyOrderingList findMany(Operation operation)
    {
        return (ParameterizedPropertyOrderingList) finder.findMany(operation);
    }

    public static ParameterizedPropertyOrderingList findManyBypassCache(Operation operation)
    {
        return (ParameterizedPropertyOrderingList) finder.findManyBypassCache(operation);
    }

    /**
     * Runs the operation on the initialized portal, honouring bypassCache, then lets
     * FinderUtils.findOne reduce the returned list to a single object.
     */
    private static ParameterizedPropertyOrdering findOne(Operation operation, boolean bypassCache)
    {
        List<ParameterizedPropertyOrdering> found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (ParameterizedPropertyOrdering) FinderUtils.findOne(found);
    }

    /**
     * Both parts of the primary key are required; the root finder tries the cache first and
     * queries only when the cache has no entry.
     */
    public static ParameterizedPropertyOrdering findByPrimaryKey(
    String owningClassName,
    String name
    )
    {
        return finder.findByPrimaryKey(owningClassName, name);
        }

    /**
     * Matches a lookup bean against cached data without building an Operation: the bean's O1
     * string is compared with owningClassName and its O2 string with name. It calls equals on the
     * bean's strings, so both must be non-null; findByPrimaryKey only builds a bean when both key
     * values are non-null.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            ParameterizedPropertyOrderingData _castedTargetData = (ParameterizedPropertyOrderingData)_targetData;
            if (_bean.getO1AsString().equals(_castedTargetData.getOwningClassName()) &&
            _bean.getO2AsString().equals(_castedTargetData.getName()))
                {
                return true;
                }
            return false;
        }

        /**
         * Combines the hashes of O1 then O2, the same owningClassName-then-name order as the key
         * attributes.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.combineHashes(
                    HashUtil.hash(_bean.getO1AsString()),
                    HashUtil.hash(_bean.getO2AsString())
            );
        }

        /**
         * Same two strings in the same order, hashed with offHeapHash instead of hash.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            return HashUtil.combineHashes(
                    HashUtil.offHeapHash(_bean.getO1AsString()),
                    HashUtil.offHeapHash(_bean.getO2AsString())
            );
        }

    }

    /**
     * One shared instance, since the strategy keeps no state of its own; it is passed to
     * getAsOneFromCacheForFind by findByPrimaryKey.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Used for relationship navigation: runs the operation as a cached query with fixed flags and
     * reduces the result with FinderUtils.findOne.
     */
    public static ParameterizedPropertyOrdering zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation op)
    {
        List<ParameterizedPropertyOrdering> found = getMithraObjectPortal().findAsCachedQuery(op, null, false, true, 0).getResult();
        return (ParameterizedPropertyOrdering) FinderUtils.findOne(found);
        }

    /**
     * Resolves the portal on every call, so callers always see whichever portal was most recently
     * installed.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the current field directly rather than through getInitializedPortal, as does
     * reloadCache below.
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
     * Shared base of every finder for this type. With a null mapper it serves the root finder;
     * with a mapper it describes this type as reached from another object, and each attribute it
     * builds is a mapped wrapper around the root attribute.
     */
    public static class ParameterizedPropertyOrderingRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ParameterizedPropertyOrdering, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        /**
         * Both relationship lists are built on first request and cached here.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Attribute and relationship objects start null and are created once by their accessor
         * methods.
         */
        private StringAttribute<ParentOwnerType> owningClassName;
        private StringAttribute<ParentOwnerType> name;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private ParameterizedPropertyOrderingParameterizedPropertyFinderSubclass<ParentOwnerType> parameterizedProperty;

        public ParameterizedPropertyOrderingRelatedFinder()
        {
        }

        public ParameterizedPropertyOrderingRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ParameterizedPropertyOrderingFinder";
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
         * Allocates a new array per call, in the order owningClassName, name, ordinal.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[3];
            attributes[0] = this.owningClassName();
            attributes[1] = this.name();
            attributes[2] = this.ordinal();
            return attributes;
        }

        /**
         * The only relationship is parameterizedProperty; the list is wrapped unmodifiable so
         * callers can't change the cached value.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList(1);
                relatedFinders.add(this.parameterizedProperty());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * No dependent relationships, so this is always an empty unmodifiable list.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        public ParameterizedPropertyOrdering findOne(Operation operation)
        {
            return ParameterizedPropertyOrderingFinder.findOne(operation, false);
        }

        public ParameterizedPropertyOrdering findOneBypassCache(Operation operation)
        {
            return ParameterizedPropertyOrderingFinder.findOne(operation, true);
        }

        /**
         * Builds a list bound to the operation; findManyBypassCache returns the same kind of list
         * with its bypass flag set.
         */
        public MithraList<? extends ParameterizedPropertyOrdering> findMany(Operation operation)
        {
            return new ParameterizedPropertyOrderingList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends ParameterizedPropertyOrdering> findManyBypassCache(Operation operation)
        {
            ParameterizedPropertyOrderingList result = (ParameterizedPropertyOrderingList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends ParameterizedPropertyOrdering> constructEmptyList()
        {
            return new ParameterizedPropertyOrderingList();
        }

        public int getSerialVersionId()
        {
            return 1974558003;
        }

        /**
         * Reports a non-pure, non-temporary type with hierarchy depth 0.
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
         * At the root, generates a single-column string attribute for the quoted OWNING_CLASS_NAME
         * column; under a mapper, wraps the root attribute with that mapper and this finder's
         * value selector. Either way the attribute is marked as belonging to the
         * parameterizedProperty relationship and its reverse, parameterizedPropertyOrderings on
         * ParameterizedProperty, because it forms half of that join key.
         */
        public StringAttribute<ParentOwnerType> owningClassName()
        {
            Object result = this.owningClassName;
            if (result == null)
            {
                result = this.mapper == null
                        ? SingleColumnStringAttribute.generate("\"OWNING_CLASS_NAME\"", "", "owningClassName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                        : new MappedStringAttribute(ParameterizedPropertyOrderingFinder.owningClassName(), this.mapper, this.zGetValueSelector());
                ((StringAttribute) result).zSetOwningRelationship("parameterizedProperty");
                ((StringAttribute) result).zSetOwningReverseRelationship("klass.model.meta.domain", "ParameterizedProperty", "parameterizedPropertyOrderings");
                // Cached so later calls return the same attribute instance.
                this.owningClassName = (StringAttribute) result;
            }
            return (StringAttribute) result;
        }

        /**
         * Built the same way as owningClassName, on the NAME column, and marked with the same
         * owning relationship because it is the other half of the join key.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            Object result = this.name;
            if (result == null)
            {
                result = this.mapper == null
                        ? SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false)
                        : new MappedStringAttribute(ParameterizedPropertyOrderingFinder.name(), this.mapper, this.zGetValueSelector());
                ((StringAttribute) result).zSetOwningRelationship("parameterizedProperty");
                ((StringAttribute) result).zSetOwningReverseRelationship("klass.model.meta.domain", "ParameterizedProperty", "parameterizedPropertyOrderings");
                this.name = (StringAttribute) result;
            }
            return (StringAttribute) result;
        }

        /**
         * Built like the string attributes on the ORDINAL column, but with no owning-relationship
         * marks, since ordinal takes no part in the join.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            Object result = this.ordinal;
            if (result == null)
            {
                result = this.mapper == null
                        ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false)
                        : new MappedIntegerAttribute(ParameterizedPropertyOrderingFinder.ordinal(), this.mapper, this.zGetValueSelector());
                this.ordinal = (IntegerAttribute) result;
            }
            return (IntegerAttribute) result;
        }

        /**
         * Takes the mapper ParameterizedPropertyFinder exposes for its
         * parameterizedPropertyOrderings relationship, links it after this finder's own mapper
         * when there is one, marks the result to-one and wraps it in the relationship subclass
         * with this finder as parent selector.
         */
        public ParameterizedPropertyFinder.ParameterizedPropertySingleFinderForRelatedClasses<ParentOwnerType, ParameterizedProperty, ParameterizedPropertyOrdering> parameterizedProperty()
        {
            ParameterizedPropertyOrderingParameterizedPropertyFinderSubclass<ParentOwnerType> result = this.parameterizedProperty;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(ParameterizedPropertyFinder.zGetParameterizedPropertyParameterizedPropertyOrderingsMapper());
                newMapper.setToMany(false);
                result = new ParameterizedPropertyOrderingParameterizedPropertyFinderSubclass(newMapper, this.zGetValueSelector());
                this.parameterizedProperty = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * At the root the new mapper is returned as is; under a mapper, LinkedMapper chains
         * this.mapper first, so the path runs from the outer object through this type to the
         * target.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            return this.mapper != null ? new LinkedMapper(this.mapper, newMapper) : newMapper;
        }

        /**
         * Delegates to the static key array, so nested finders report the root attributes for the
         * key.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return ParameterizedPropertyOrderingFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return ParameterizedPropertyOrderingFinder.getMithraObjectPortal();
        }
    }

    /**
     * Finder used when another type reaches this one through a to-many relationship; results are
     * typed as ParameterizedPropertyOrderingList.
     */
    public static class ParameterizedPropertyOrderingCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ParameterizedPropertyOrderingRelatedFinder<ParentOwnerType, ReturnType, ParameterizedPropertyOrderingList, OwnerType>
    {
        public ParameterizedPropertyOrderingCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returns itself as value selector so that mapped attributes built under this finder read
     * their values through this deep relationship.
     */
    public static abstract class ParameterizedPropertyOrderingCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ParameterizedPropertyOrderingCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ParameterizedPropertyOrderingCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * To-one finder; the no-argument constructor passes a null mapper, which is how the root
     * finder is built.
     */
    public static class ParameterizedPropertyOrderingSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ParameterizedPropertyOrderingRelatedFinder<ParentOwnerType, ReturnType, ParameterizedPropertyOrderingList, OwnerType> implements ToOneFinder
    {
        public ParameterizedPropertyOrderingSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ParameterizedPropertyOrderingSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an AND of equality on both key attributes, using the given object's
         * owningClassName and name.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ParameterizedPropertyOrdering other)
        {
            return this.owningClassName().eq(other.getOwningClassName()).and(this.name().eq(other.getName()));
        }

        /**
         * Three outcomes: a cached object is returned as is; a NulledRelation from the cache gives
         * null without any query; a null from the cache, or a null key value that skips the cache,
         * leads to a findOne query on both key attributes.
         */
        public ParameterizedPropertyOrdering findByPrimaryKey(
        String owningClassName,
        String name
        )
        {
            ParameterizedPropertyOrdering _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            
            Object _related = null;
            if (owningClassName != null && name != null)
            {
                // The bean is borrowed from a pool and released right after the cache probe, since
                // it is only read during that call.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(owningClassName);
                _bean.setO2(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
                }
            // A NulledRelation marks a cached miss and is never cast to the domain type; _result
            // stays null and no query follows.
            if (!(_related instanceof NulledRelation))
            {
                _result = (ParameterizedPropertyOrdering) _related;
                }
            // Only a plain null from the cache, not a NulledRelation, triggers the fallback query.
            if (_related == null)
            {
                _op =                this.owningClassName().eq(owningClassName).and(this.name().eq(name));
                }
            if (_op != null)
            {
                _result = this.findOne(_op);
                }
            return _result;
        }
}

    /**
     * Same self-returning value selector as the collection variant, for to-one paths reaching this
     * type.
     */
    public static abstract class ParameterizedPropertyOrderingSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ParameterizedPropertyOrderingSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ParameterizedPropertyOrderingSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Static attribute accessors return the root finder's lazily built instances, so repeated
     * calls give the same object.
     */
    public static StringAttribute<ParameterizedPropertyOrdering> owningClassName()
    {
        return finder.owningClassName();
    }

    public static StringAttribute<ParameterizedPropertyOrdering> name()
    {
        return finder.name();
    }

    public static IntegerAttribute<ParameterizedPropertyOrdering> ordinal()
    {
        return finder.ordinal();
    }

    public static ParameterizedPropertyFinder.ParameterizedPropertySingleFinderForRelatedClasses<ParameterizedPropertyOrdering, ParameterizedProperty, ParameterizedPropertyOrdering> parameterizedProperty()
    {
        return finder.parameterizedProperty();
    }

    /**
     * Finder for the parameterizedProperty relationship as seen from this type. Its
     * multi-extractor pairs ParameterizedProperty's owningClassName and name with this type's
     * owningClassName and name, so related objects can be matched from key values.
     */
    public static class ParameterizedPropertyOrderingParameterizedPropertyFinderSubclass<ParentOwnerType> extends ParameterizedPropertyFinder.ParameterizedPropertySingleFinderForRelatedClasses<ParentOwnerType, ParameterizedProperty, ParameterizedPropertyOrdering>
    {
        public ParameterizedPropertyOrderingParameterizedPropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The parent selector must be an AbstractRelatedFinder, because the cast fails
            // otherwise; parameterizedProperty always passes the finder that built this one.
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "parameterizedProperty";
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{ParameterizedPropertyFinder.owningClassName(), ParameterizedPropertyFinder.name()}).withExtractors(new Extractor[]{ParameterizedPropertyOrderingFinder.owningClassName(), ParameterizedPropertyOrderingFinder.name()}));
        }

        /**
         * Builds a fresh instance sharing this mapper and parent selector.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ParameterizedPropertyOrderingParameterizedPropertyFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Navigates one object through its getter and a whole list through the list's own getter,
         * so list navigation doesn't go object by object here.
         */
        protected ParameterizedProperty plainValueOf(ParameterizedPropertyOrdering _obj)
        {
            return _obj.getParameterizedProperty();
        }

        protected ParameterizedPropertyList plainListValueOf(Object _obj)
        {
            return ((ParameterizedPropertyOrderingList) _obj).getParameterizedProperties();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(ParameterizedPropertyOrdering other)
    {
        return finder.eq(other);
    }

    /**
     * The All operation is anchored on owningClassName and carries no condition of its own.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(owningClassName());
    }

    public static ParameterizedPropertyOrderingSingleFinder<ParameterizedPropertyOrdering, Object, ParameterizedPropertyOrdering> getFinderInstance()
    {
        return finder;
    }

    /**
     * Key order is owningClassName then name, matching findByPrimaryKey and the O1/O2 order in
     * PrimaryKeyRhs.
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
     * Returns null rather than an empty array: this type has no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds no indices, so the cache keeps only what it sets up itself.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * Records the cache flags, then builds a transactional or read-only portal depending on
     * whether the config joins transactions, with objectFactory also serving as persister, so it
     * must implement MithraObjectPersister or the cast fails. ParameterizedPropertyFinder is set
     * as parent finder and the config finishes setup before the old portal is destroyed and the
     * new one published, so readers of the volatile field see only a configured portal.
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
        portal.setParentFinders(new RelatedFinder[]{ParameterizedPropertyFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal=portal;
    }

    /**
     * Same sequence as initializePortal, except that both portal kinds persist through a
     * RemoteMithraObjectPersister bound to the config's remote service instead of objectFactory.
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
        portal.setParentFinders(new RelatedFinder[]{ParameterizedPropertyFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal=portal;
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
     * No double or BigDecimal attributes exist, so each call returns a new empty array;
     * zGetBigDecimalAttributes below does the same.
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
     * Destroys the current portal and restores the uninitialized state, clearing both cache flags
     * to match.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Sets the mode on the current objectPortal field, not on getInitializedPortal, so it applies
     * to whatever portal is installed at that moment; the same holds for the method below.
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
