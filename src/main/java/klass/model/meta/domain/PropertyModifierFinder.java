/*
 * Gives the PropertyModifier class its query entry points: static attributes for classifierName,
 * propertyName, keyword and ordinal, find and findByPrimaryKey methods, and the to-one navigation
 * to DataTypeProperty. Every static call delegates to one root PropertyModifierSingleFinder whose
 * attributes are built lazily. The nested finder classes reuse the same code with a Mapper when
 * PropertyModifier is reached through a relationship. Lookups go through the volatile
 * objectPortal, which starts as an UninitializedPortal placeholder. initializePortal or
 * initializeClientPortal replaces it once a cache and config exist, and zResetPortal puts the
 * placeholder back. findByPrimaryKey checks the cache first, matching the three key strings with
 * PrimaryKeyRhs, and runs a query only on a cache miss.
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

public class PropertyModifierFinder
{
private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/PropertyModifier";
/**
 * Names the business class for the placeholder portal, both when the class loads and after
 * zResetPortal.
 */
private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.PropertyModifier";

    /**
     * Maps attribute and relationship names to finder methods for the by-name lookups. The static
     * block below fills it before finder is created, because static initializers run in source
     * order.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(PropertyModifierRelatedFinder.class);

    static
    {
        finderMethodMap.addNormalAttributeName("classifierName");
        finderMethodMap.addNormalAttributeName("propertyName");
        finderMethodMap.addNormalAttributeName("keyword");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("dataTypeProperty");
    }

    /**
     * Volatile so that other threads see a portal swapped in by initializePortal. Methods that
     * query go through getInitializedPortal rather than using this field as it stands.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Copied from the cache when the portal is set up and reset to false by zResetPortal.
     * isFullCache and isOffHeap read them.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Root finder with no mapper. Every static attribute and query method here delegates to it, so
     * its attributes map straight to columns.
     */
    private static final PropertyModifierSingleFinder<PropertyModifier, Object, PropertyModifier> finder = new PropertyModifierSingleFinder<PropertyModifier, Object, PropertyModifier>();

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
     * Empty arrays: no constant sets are registered for this class, so any id passed to the
     * zGetConstant accessors below is out of range.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

    public static ConstantStringSet zGetConstantStringSet(int id)
    {
        return constantStringSets[id];
    }

    public static ConstantIntSet zGetConstantIntSet(int id)
    {
        return constantIntSets[id];
    }

    public static ConstantShortSet zGetConstantShortSet(int id)
    {
        return constantShortSets[id];
    }

    /**
     * No source attribute is defined, so callers get null instead of a type.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static PropertyModifier findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static PropertyModifier findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because PropertyModifierRelatedFinder.findMany always constructs a
     * PropertyModifierList.
     */
    public static PropertyModifierList findMany(Operation operation)
    {
        return (PropertyModifierList) finder.findMany(operation);
    }

    public static PropertyModifierList findManyBypassCache(Operation operation)
    {
        return (PropertyModifierList) finder.findManyBypassCache(operation);
    }

    /**
     * Shared by both public findOne variants and by the nested finders. The cast turns the public
     * Operation interface into the framework operation the portal takes. The portal returns a
     * list, and FinderUtils.findOne reduces it to one object.
     */
    private static PropertyModifier findOne(Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (PropertyModifier) FinderUtils.findOne(found);
    }

    /**
     * Delegates to the root finder's cache-first lookup; see
     * PropertyModifierSingleFinder.findByPrimaryKey for the null and cache-miss cases.
     */
    public static PropertyModifier findByPrimaryKey(String classifierName, String propertyName, String keyword)
    {
        return finder.findByPrimaryKey(classifierName, propertyName, keyword);
    }

    /**
     * Strategy the portal uses in findByPrimaryKey to hash a pooled I3O3L3 key bean and compare it
     * with cached PropertyModifierData, so no query has to be built.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        /**
         * Slots O1, O2 and O3 hold classifierName, propertyName and keyword in that order, as
         * findByPrimaryKey fills them. equals is called on the bean's strings, so all three must
         * be non-null, and findByPrimaryKey checks this before the lookup.
         */
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            PropertyModifierData _castedTargetData = (PropertyModifierData) _targetData;
            if (_bean.getO1AsString().equals(_castedTargetData.getClassifierName())
                    && _bean.getO2AsString().equals(_castedTargetData.getPropertyName())
                    && _bean.getO3AsString().equals(_castedTargetData.getKeyword())) return true;
            return false;
        }


        /**
         * Combines the three key hashes in slot order, as combine(combine(h(O1), h(O2)), h(O3)).
         * The slot order must stay in step with equalsForRelationship and with the bean setup in
         * findByPrimaryKey.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(
                  HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString())
                  , HashUtil.hash(_bean.getO2AsString()))
                  , HashUtil.hash(_bean.getO3AsString()));
        }

        /**
         * The same combination, but with offHeapHash, for caches kept off heap. Each hash must
         * agree with how that cache hashes its stored rows, or the lookup misses.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(
                  HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString())
                  , HashUtil.offHeapHash(_bean.getO2AsString()))
                  , HashUtil.offHeapHash(_bean.getO3AsString()));
        }
    };

    /**
     * Used when a relationship resolves to a single PropertyModifier. It takes the portal's
     * cached-query path and reduces the result list to one object, as findOne does.
     */
    public static PropertyModifier zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (PropertyModifier) FinderUtils.findOne(found);
    }

    /**
     * Asks the current portal for its initialized form; each find in this class reaches the portal
     * through here.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Unlike getMithraObjectPortal, this and reloadCache act on whatever portal the field holds at
     * that moment, which may still be the placeholder.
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
     * Shared finder logic for PropertyModifier. With a null mapper it describes the table itself.
     * With a mapper it describes PropertyModifier rows reached from another class, and each
     * attribute is wrapped to follow that path.
     */
    public static class PropertyModifierRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
            extends AbstractRelatedFinder<PropertyModifier, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
            implements ElementFinder<PropertyModifier>
    {

        /**
         * Both lists are built on first request, cached here and unmodifiable.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * The accessors below create these attributes lazily and keep them here, so repeated calls
         * on one finder return the same instance.
         */
        private StringAttribute<ParentOwnerType> classifierName;
        private StringAttribute<ParentOwnerType> propertyName;
        private StringAttribute<ParentOwnerType> keyword;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private PropertyModifierDataTypePropertyFinderSubclass<ParentOwnerType> dataTypeProperty;

        public PropertyModifierRelatedFinder()
        {
            super();
        }

        public PropertyModifierRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.PropertyModifierFinder";
        }

        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            // Resolves through the shared finderMethodMap and passes this finder, so a mapped
            // finder gets back its own mapped attribute or relationship.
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
         * Builds a new four-element array on each call, in the order classifierName, propertyName,
         * keyword, ordinal; allPersistentAttributes returns it unchanged.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[4];
            attributes[0] = this.classifierName();
            attributes[1] = this.propertyName();
            attributes[2] = this.keyword();
            attributes[3] = this.ordinal();
            return attributes;
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            // Built once on first call. Its only entry is the dataTypeProperty finder.
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(1);
                relatedFinders.add(this.dataTypeProperty());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                // No dependent relationships are declared, so this is an empty unmodifiable list.
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        public PropertyModifier findOne(Operation operation)
        {
            return PropertyModifierFinder.findOne(operation, false);
        }

        public PropertyModifier findOneBypassCache(Operation operation)
        {
            return PropertyModifierFinder.findOne(operation, true);
        }

        /**
         * Returns a new PropertyModifierList built around the operation; this method makes no
         * portal call.
         */
        public MithraList<? extends PropertyModifier> findMany(Operation operation)
        {
            return new PropertyModifierList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Reuses findMany and then flags the list to bypass the cache, so the cast holds for the
         * same reason.
         */
        public MithraList<? extends PropertyModifier> findManyBypassCache(Operation operation)
        {
            PropertyModifierList result = (PropertyModifierList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends PropertyModifier> constructEmptyList()
        {
            return new PropertyModifierList();
        }

        public int getSerialVersionId()
        {
            return 653783778;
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
         * Lazy accessor pattern shared by all four attributes. The root finder (mapper null) makes
         * a single-column attribute on the quoted column name. A mapped finder wraps the root
         * attribute from PropertyModifierFinder.classifierName() with its mapper and value
         * selector, so conditions on it are evaluated along the relationship path.
         */
        public StringAttribute<ParentOwnerType> classifierName()
        {
            StringAttribute<ParentOwnerType> result = this.classifierName;
            if (result == null)
            {
                result = this.mapper == null ? SingleColumnStringAttribute.generate("\"CLASSIFIER_NAME\"", "",
                        "classifierName", "klass.model.meta.domain.PropertyModifier",
                        "klass/model/meta/domain/PropertyModifier", false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                new MappedStringAttribute(PropertyModifierFinder.classifierName(), mapper,
                        this.zGetValueSelector());
                // classifierName and propertyName are the two columns that match DataTypeProperty
                // (see the multi-extractor in PropertyModifierDataTypePropertyFinderSubclass).
                // They are therefore tagged as owned by dataTypeProperty and by its reverse,
                // propertyModifiers.
                result.zSetOwningRelationship("dataTypeProperty");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "propertyModifiers");
                // Cached only after tagging, so later calls skip both construction and tagging.
                this.classifierName = result;
            }
            return result;
        }

        public StringAttribute<ParentOwnerType> propertyName()
        {
            StringAttribute<ParentOwnerType> result = this.propertyName;
            if (result == null)
            {
                result = this.mapper == null ? SingleColumnStringAttribute.generate("\"PROPERTY_NAME\"", "",
                        "propertyName", "klass.model.meta.domain.PropertyModifier",
                        "klass/model/meta/domain/PropertyModifier", false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                new MappedStringAttribute(PropertyModifierFinder.propertyName(), mapper,
                        this.zGetValueSelector());
                result.zSetOwningRelationship("dataTypeProperty");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "propertyModifiers");
                this.propertyName = result;
            }
            return result;
        }

        public StringAttribute<ParentOwnerType> keyword()
        {
            StringAttribute<ParentOwnerType> result = this.keyword;
            if (result == null)
            {
                // keyword completes the three-column primary key but takes no part in the
                // DataTypeProperty match, so no owning relationship is set.
                result = this.mapper == null ? SingleColumnStringAttribute.generate("\"KEYWORD\"", "",
                        "keyword", "klass.model.meta.domain.PropertyModifier",
                        "klass/model/meta/domain/PropertyModifier", false, false, this, null, true, false, -1, -1, -1, 256, false, false) :
                new MappedStringAttribute(PropertyModifierFinder.keyword(), mapper,
                        this.zGetValueSelector());
                this.keyword = result;
            }
            return result;
        }

        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            IntegerAttribute<ParentOwnerType> result = this.ordinal;
            if (result == null)
            {
                // ordinal is the only integer attribute and is not part of the primary key.
                result = this.mapper == null ? SingleColumnIntegerAttribute.generate("\"ORDINAL\"", "",
                        "ordinal", "klass.model.meta.domain.PropertyModifier",
                        "klass/model/meta/domain/PropertyModifier", false, false, this, null, true, false, false, -1, -1, -1, false, false) :
                new MappedIntegerAttribute(PropertyModifierFinder.ordinal(), mapper,
                        this.zGetValueSelector());
                this.ordinal = result;
            }
            return result;
        }

        public DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, PropertyModifier> dataTypeProperty()
        {
            PropertyModifierDataTypePropertyFinderSubclass<ParentOwnerType> result = this.dataTypeProperty;
            if (result == null)
            {
                // Starts from DataTypeProperty's mapper for its propertyModifiers relationship and
                // prefixes the current path when this finder is itself mapped. setToMany(false)
                // marks that, from this side, the relationship yields one DataTypeProperty.
                Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyPropertyModifiersMapper());
                newMapper.setToMany(false);

                result = new PropertyModifierDataTypePropertyFinderSubclass<ParentOwnerType>(newMapper, this.zGetValueSelector());
                this.dataTypeProperty = result;
            }
            return result;
        }

        @Override
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Lets navigation chain. A finder reached through another relationship gets
         * LinkedMapper(existing, new), so a path such as X to PropertyModifier to DataTypeProperty
         * keeps both hops. The root finder uses the new mapper alone.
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
         * Delegates to the static method, so mapped finders report the same three key attributes
         * as the root.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return PropertyModifierFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Every finder, mapped or not, shares the single class-level portal.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return PropertyModifierFinder.getMithraObjectPortal();
        }

    }

    /**
     * Finder type for PropertyModifier reached as a collection; it fixes the list type to
     * PropertyModifierList.
     */
    public static class PropertyModifierCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
        extends PropertyModifierRelatedFinder<ParentOwnerType, ReturnType, PropertyModifierList, OwnerType>
    {
        public PropertyModifierCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returning this from zGetValueSelector makes attributes built under this finder take their
     * values through this relationship rather than from the object itself.
     */
    public static abstract class PropertyModifierCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
        extends PropertyModifierCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public PropertyModifierCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * To-one finder. The no-argument constructor, used for the root, passes a null mapper, so its
     * attributes map straight to columns.
     */
    public static class PropertyModifierSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            extends PropertyModifierRelatedFinder<ParentOwnerType, ReturnType, PropertyModifierList, OwnerType>
            implements ToOneFinder
    {

        public PropertyModifierSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public PropertyModifierSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an AND of the three key equalities from other's values. other must be non-null
         * because its getters are called.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(PropertyModifier other)
        {
            return this.classifierName().eq(other.getClassifierName()).and(this.propertyName().eq(other.getPropertyName())).and(this.keyword().eq(other.getKeyword()));
        }

        /**
         * When all three keys are non-null the cache is checked first. A cached object is returned
         * directly, and a NulledRelation marker yields null without a query. An equality query is
         * built and run through findOne only when the cache returns null, or when a key is null
         * and the cache is skipped.
         */
        public PropertyModifier findByPrimaryKey(String classifierName, String propertyName, String keyword)
        {
            PropertyModifier _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if (classifierName != null && propertyName != null && keyword != null)
            {
                // The key bean comes from a pool and is released right after the lookup, so it
                // must not be kept beyond that call. Its slot order O1 to O3 must match
                // PrimaryKeyRhs.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(classifierName);
                _bean.setO2(propertyName);
                _bean.setO3(keyword);
                MithraObjectPortal _portal = getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation leaves _result null; any other value, null included, is taken as
            // the cached PropertyModifier.
            if (!(_related instanceof NulledRelation))
            {
                _result = (PropertyModifier) _related;
            }
            if (_related == null)
            {
                // With a null key argument the cache step was skipped, and the query is built from
                // the arguments as given, nulls included.
                _op = this.classifierName().eq(classifierName).and(this.propertyName().eq(propertyName)).and(this.keyword().eq(keyword));
            }
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }

     }

    /**
     * Single-valued counterpart of the collection class above; it also returns itself as the value
     * selector.
     */
    public static abstract class PropertyModifierSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
        extends PropertyModifierSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public PropertyModifierSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * Static attributes of the root finder, used to build operations such as
     * classifierName().eq(name).
     */
    public static StringAttribute<PropertyModifier> classifierName()
    {
        return finder.classifierName();
    }

    public static StringAttribute<PropertyModifier> propertyName()
    {
        return finder.propertyName();
    }

    public static StringAttribute<PropertyModifier> keyword()
    {
        return finder.keyword();
    }

    public static IntegerAttribute<PropertyModifier> ordinal()
    {
        return finder.ordinal();
    }

    public static DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<PropertyModifier, DataTypeProperty, PropertyModifier> dataTypeProperty()
    {
        return finder.dataTypeProperty();
    }

    /**
     * Navigates from a PropertyModifier to its DataTypeProperty. It matches
     * DataTypeProperty.classifierName to classifierName and DataTypeProperty.name to propertyName.
     */
    public static class PropertyModifierDataTypePropertyFinderSubclass<ParentOwnerType>
        extends DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, PropertyModifier>
    {

        public PropertyModifierDataTypePropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The parent selector is the finder that created this one. It is kept so that values
            // can be taken through the path that led here.
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "dataTypeProperty";
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor
                .withLeftAttributes(
                    DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name())
                .withExtractors(
                    PropertyModifierFinder.classifierName(), PropertyModifierFinder.propertyName()));
        }

        /**
         * A copy shares the mapper and parent selector of the original.
         */
        public DeepRelationshipAttribute copy()
        {
            return new PropertyModifierDataTypePropertyFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected DataTypeProperty plainValueOf(PropertyModifier _obj)
        {
            // Single-object form of the navigation; plainListValueOf below is the list form, which
            // casts and so expects a PropertyModifierList.
            return _obj.getDataTypeProperty();
        }

        protected DataTypePropertyList plainListValueOf(Object _obj)
        {
            return ((PropertyModifierList) _obj).getDataTypeProperties();
        }

    }

    public static com.gs.fw.common.mithra.finder.Operation eq(PropertyModifier other)
    {
        return finder.eq(other);
    }

    /**
     * An All operation on classifierName matches every PropertyModifier; the attribute only
     * identifies which class to query.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(classifierName());
    }

    public static PropertyModifierSingleFinder<PropertyModifier, Object, PropertyModifier>  getFinderInstance()
    {
        return finder;
    }

    /**
     * Builds a new array on each call, with the key in the order classifierName, propertyName,
     * keyword, the same order findByPrimaryKey takes.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{classifierName(), propertyName(), keyword()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{classifierName(), classifierName(), propertyName(), keyword()};
    }

    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Indexes the pair classifierName and propertyName, the two columns the dataTypeProperty
     * relationship matches on, so rows can be looked up by that pair.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{(Attribute) classifierName(),(Attribute) propertyName()});
    }

    /**
     * Indices are added and cache flags copied first. The config then decides between a
     * transactional and a read-only portal. DataTypeProperty is registered as the parent finder
     * and the config finishes the setup. Only after that is the old portal destroyed and replaced,
     * so the new one is published fully configured.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            // The cast needs the object factory to implement MithraObjectPersister as well;
            // otherwise a ClassCastException is thrown here.
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        portal.setParentFinders(new RelatedFinder[]{ DataTypePropertyFinder.getFinderInstance() });

        config.initializePortal(portal);

        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Same sequence as initializePortal, but writes go to a RemoteMithraObjectPersister built from
     * the config's remote service instead of the local object factory.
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
        portal.setParentFinders(new RelatedFinder[]{ DataTypePropertyFinder.getFinderInstance() });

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

    /**
     * By-name lookups on the root finder, so they return unmapped attributes and finders.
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
     * No double or BigDecimal attributes are declared, so both methods return a fresh empty array.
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
     * Returns the class to its startup state: the portal is destroyed, the placeholder is
     * reinstalled and both cache flags are cleared, so a later initializePortal can set it up
     * again.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Both mode setters use the field directly, so the mode applies to whichever portal object is
     * installed at call time.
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
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
