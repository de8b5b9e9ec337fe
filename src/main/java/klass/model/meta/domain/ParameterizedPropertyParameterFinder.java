/*
 * Provides the static query entry points and attribute handles for ParameterizedPropertyParameter
 * rows, which are keyed by classifier name, parameterized property name and name and also carry an
 * integer ordinal. Every static lookup delegates to one shared root SingleFinder. Its attribute
 * accessors lazily build plain column attributes, or mapped attributes when the finder is reached
 * through a relationship mapper. Queries run against objectPortal, which starts as an
 * UninitializedPortal until initializePortal or initializeClientPortal swaps in a real portal, and
 * zResetPortal puts the uninitialized one back. findByPrimaryKey asks the cache through
 * PrimaryKeyRhs before it builds a query. The nested finder subclasses let the type be navigated
 * to and from its owning ParameterizedProperty.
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

public class ParameterizedPropertyParameterFinder
{
    /**
     * Slash form of the business class name; it is passed with the dotted form to every column
     * attribute built below.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ParameterizedPropertyParameter";
    /**
     * Dotted class name; it feeds the attribute factories and labels the UninitializedPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ParameterizedPropertyParameter";
    /**
     * Resolves string names to finder methods for getAttributeByName, getRelationshipFinderByName
     * and getAttributeOrRelationshipSelector; a name missing from the static block below cannot be
     * found by string.
     */
    private static final FinderMethodMap finderMethodMap;
    static
    {
        finderMethodMap = new FinderMethodMap(ParameterizedPropertyParameterRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("classifierName");
        finderMethodMap.addNormalAttributeName("parameterizedPropertyName");
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("parameterizedProperty");
    }
    /**
     * Volatile so that a portal assigned by initializePortal, initializeClientPortal or
     * zResetPortal is seen by other threads reading the field.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Copied from the cache during portal initialization and cleared to false by zResetPortal;
     * false until a portal is set up.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    /**
     * Shared root finder with a null mapper, so its attributes are plain column attributes; the
     * static accessors below all delegate to it.
     */
    private static final ParameterizedPropertyParameterSingleFinder<ParameterizedPropertyParameter, Object, ParameterizedPropertyParameter> finder = new ParameterizedPropertyParameterSingleFinder<ParameterizedPropertyParameter, Object, ParameterizedPropertyParameter>();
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
     * These arrays are empty, so any index passed to the three zGetConstant...Set accessors throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet [] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet [] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet [] constantShortSets = new ConstantShortSet[0];
    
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
     * Returns null: this type has no source attribute, consistent with getSourceAttribute in the
     * related finder.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }
    public static ParameterizedPropertyParameter findOne(Operation operation)
    {
        return findOne(operation, false);
    }
    public static ParameterizedPropertyParameter findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }
    /**
     * The cast holds because the related finder's findMany always constructs a
     * ParameterizedPropertyParameterList.
     */
    public static ParameterizedPropertyParameterList findMany(Operation operation)
    {
        return (ParameterizedPropertyParameterList) finder.findMany(operation);
    }
    public static ParameterizedPropertyParameterList findManyBypassCache(Operation operation)
    {
        return (ParameterizedPropertyParameterList) finder.findManyBypassCache(operation);
    }
    /**
     * Runs the operation on the initialized portal, with bypassCache passed straight through, then
     * reduces the returned list to one object with FinderUtils.findOne; both public findOne
     * variants and the related finder's overrides come here.
     */
    private static ParameterizedPropertyParameter findOne(Operation operation, boolean bypassCache)
    {
    	List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (ParameterizedPropertyParameter) FinderUtils.findOne(result);
    }
    /**
     * Delegates to the root finder's cache-first primary key lookup.
     */
    public static ParameterizedPropertyParameter findByPrimaryKey(String classifierName, String parameterizedPropertyName, String name)
    {
        return finder.findByPrimaryKey(classifierName, parameterizedPropertyName, name);
    }
    // Matches cached data against a primary key held in an I3O3L3 bean
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {

        /**
         * Compares the bean's three string slots with the cached row's key in a fixed order: O1 to
         * classifierName, O2 to parameterizedPropertyName, O3 to name. findByPrimaryKey must fill
         * the slots in that same order. It builds the bean only when all three values are
         * non-null, so the equals calls never see a null receiver.
         */
        public boolean equalsForRelationship(Object sourceObject, Object _source, Object _target, Timestamp sourceAsOf, Timestamp targetAsOf)
        {
            I3O3L3 _bean = (I3O3L3) _source;
            ParameterizedPropertyParameterData _castedTargetData = (ParameterizedPropertyParameterData) _target;
            if (_bean.getO1AsString().equals(_castedTargetData.getClassifierName()) && _bean.getO2AsString().equals(_castedTargetData.getParameterizedPropertyName()) && _bean.getO3AsString().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }
        /**
         * Nests the combination as combine(combine(hash O1, hash O2), hash O3); it must agree with
         * the hash the cache uses for stored primary keys, or cache lookups miss and fall through
         * to a query.
         */
        public int computeHashCodeFromRelated(Object sourceObject, Object related)
        {
            I3O3L3 _bean = (I3O3L3) related;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString())), HashUtil.hash(_bean.getO3AsString()));
        }
        /**
         * Same nesting as the on-heap hash, built from offHeapHash for caches held off heap.
         */
        public int computeOffHeapHashCodeFromRelated(Object sourceObject, Object related)
        {
            I3O3L3 _bean = (I3O3L3) related;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString())), HashUtil.offHeapHash(_bean.getO3AsString()));
        }
    }
    /**
     * Stateless, so one shared instance serves every primary key lookup.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();
    /**
     * Used when resolving a relationship: it goes through findAsCachedQuery instead of find and
     * reduces the cached query's result to a single object.
     */
    public static ParameterizedPropertyParameter zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ParameterizedPropertyParameter) FinderUtils.findOne(result);
    }
    /**
     * Asks the current portal for its initialized form; calls made before any portal
     * initialization go through the UninitializedPortal set at class load.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }
    /**
     * Acts on the objectPortal field directly rather than on getInitializedPortal, so it reaches
     * whichever portal is currently assigned.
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
     * Base finder for this type. A null mapper gives root column attributes; a non-null mapper,
     * set when the finder is reached across a relationship, gives mapped attributes and chained
     * relationship mappers.
     */
    public static class ParameterizedPropertyParameterRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
    extends AbstractRelatedFinder<ParameterizedPropertyParameter, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    implements NamedElementFinder<ParameterizedPropertyParameter>
    {
    
        public ParameterizedPropertyParameterRelatedFinder()
        {
        }

        public ParameterizedPropertyParameterRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        @Override        
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ParameterizedPropertyParameterFinder";
        }

        @Override
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }
        
        @Override
        public Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }
        
        @Override
        public Function getAttributeOrRelationshipSelector(String name)
        {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(name, this);
        }
        
        
        /**
         * Returns a new array on each call in the order classifierName, parameterizedPropertyName,
         * name, ordinal, each element coming from the lazily cached accessors.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[]
            {
                this.classifierName(),
                this.parameterizedPropertyName(),
                this.name(),
                this.ordinal()
            };
        }

        /**
         * Built on first call and then reused. There is no locking, so two threads may each build
         * an equal list, and the last assignment wins.
         */
        private List<RelatedFinder> relationshipFinders;

        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                // Capacity one: parameterizedProperty is the only relationship listed.
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(1);
                relatedFinders.add(parameterizedProperty());
                relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        private List<RelatedFinder> dependentRelationshipFinders;

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                // Empty and unmodifiable, because this type declares no dependent relationships.
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(0);
                dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        @Override        
        public ParameterizedPropertyParameter findOne(Operation operation)
        {
            return ParameterizedPropertyParameterFinder.findOne(operation, false);
        }
    
        @Override        
        public ParameterizedPropertyParameter findOneBypassCache(Operation operation)
        {
            return ParameterizedPropertyParameterFinder.findOne(operation, true);
        }
    
        @Override        
        public MithraList<? extends ParameterizedPropertyParameter> findMany(Operation operation)
        {
            // Wraps the operation in a new list; the static findMany casts the result back to
            // ParameterizedPropertyParameterList.
            return new ParameterizedPropertyParameterList((com.gs.fw.common.mithra.finder.Operation) operation);
        }
    
        @Override        
        public MithraList<? extends ParameterizedPropertyParameter> findManyBypassCache(Operation operation)
        {
            // Reuses findMany and then flags the list to bypass the cache, so the two variants
            // differ only in that flag.
            final ParameterizedPropertyParameterList result = (ParameterizedPropertyParameterList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }
    
        @Override                
        public MithraList<? extends ParameterizedPropertyParameter> constructEmptyList()
        {
            return new ParameterizedPropertyParameterList();
        }
    
        @Override        
        public int getSerialVersionId()
        {
            return -1672225861;
        }
    
        @Override        
        public boolean isPure()
        {
            return false;
        }
    
        @Override        
        public boolean isTemporary()
        {
            return false;
        }
    
        @Override        
        public int getHierarchyDepth()
        {
            return 0;
        }
    
        private StringAttribute<ParentOwnerType> classifierName;
    
        public StringAttribute<ParentOwnerType> classifierName()
        {
            // Lazy build with the same pattern in all four attribute accessors: read the cached
            // field, build on null, store, return.
            StringAttribute<ParentOwnerType> attr = this.classifierName;
            if (attr == null)
            {
                if (this.mapper == null)
                {
                    // Root case: a single-column string attribute over the quoted CLASSIFIER_NAME
                    // column.
                    attr = (StringAttribute<ParentOwnerType>) SingleColumnStringAttribute
                            .generate(
                                "\"CLASSIFIER_NAME\"", "", "classifierName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    // Mapped case: wraps the root attribute from the shared finder, so a filter on
                    // it is translated through this finder's mapper.
                    attr = new MappedStringAttribute(ParameterizedPropertyParameterFinder.classifierName(), this.mapper, this.zGetValueSelector());
                }
            // classifierName and parameterizedPropertyName are tied to the parameterizedProperty
            // relationship and its reverse, parameters on ParameterizedProperty, because they
            // carry its join keys; name and ordinal get no such calls.
            attr.zSetOwningRelationship("parameterizedProperty");
            attr.zSetOwningReverseRelationship("klass.model.meta.domain", "ParameterizedProperty", "parameters");
                this.classifierName = attr;
            }
            return attr;
        }
    
        private StringAttribute<ParentOwnerType> parameterizedPropertyName;
    
        public StringAttribute<ParentOwnerType> parameterizedPropertyName()
        {
            StringAttribute<ParentOwnerType> attr = this.parameterizedPropertyName;
            if (attr == null)
            {
                if (this.mapper == null)
                {
                    // Root case over the quoted PARAMETERIZED_PROPERTY_NAME column, built in the
                    // same way as classifierName.
                    attr = (StringAttribute<ParentOwnerType>) SingleColumnStringAttribute
                            .generate(
                                "\"PARAMETERIZED_PROPERTY_NAME\"", "", "parameterizedPropertyName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    attr = new MappedStringAttribute(ParameterizedPropertyParameterFinder.parameterizedPropertyName(), this.mapper, this.zGetValueSelector());
                }
            attr.zSetOwningRelationship("parameterizedProperty");
            attr.zSetOwningReverseRelationship("klass.model.meta.domain", "ParameterizedProperty", "parameters");
                this.parameterizedPropertyName = attr;
            }
            return attr;
        }
    
        private StringAttribute<ParentOwnerType> name;
    
        @Override
        public StringAttribute<ParentOwnerType> name()
        {
            StringAttribute<ParentOwnerType> attr = this.name;
            if (attr == null)
            {
                if (this.mapper == null)
                {
                    attr = (StringAttribute<ParentOwnerType>) SingleColumnStringAttribute
                            .generate(
                                "\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    // Mapped case wraps the root name attribute through this finder's mapper.
                    attr = new MappedStringAttribute(ParameterizedPropertyParameterFinder.name(), this.mapper, this.zGetValueSelector());
                }
                this.name = attr;
            }
            return attr;
        }
    
        private IntegerAttribute<ParentOwnerType> ordinal;
    
        @Override
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            IntegerAttribute<ParentOwnerType> attr = this.ordinal;
            if (attr == null)
            {
                if (this.mapper == null)
                {
                    attr = (IntegerAttribute<ParentOwnerType>) SingleColumnIntegerAttribute
                            .generate(
                                "\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    // Mapped case wraps the root integer attribute, in the same way as the string
                    // attributes.
                    attr = new MappedIntegerAttribute(ParameterizedPropertyParameterFinder.ordinal(), this.mapper, this.zGetValueSelector());
                }
                this.ordinal = attr;
            }
            return attr;
        }

        private ParameterizedPropertyParameterParameterizedPropertyFinderSubclass<ParentOwnerType> parameterizedProperty;

        /**
         * Builds the to-one navigation to ParameterizedProperty. It takes the mapper of
         * ParameterizedProperty's parameters relationship, chains it behind this finder's own
         * mapper if there is one, and marks it to-one. It then wraps it with this finder as parent
         * selector and caches the result.
         */
        public ParameterizedPropertyFinder.ParameterizedPropertySingleFinderForRelatedClasses<ParentOwnerType, ParameterizedProperty, ParameterizedPropertyParameter> parameterizedProperty()
        {
            ParameterizedPropertyParameterParameterizedPropertyFinderSubclass<ParentOwnerType> result = this.parameterizedProperty;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterizedPropertyFinder.zGetParameterizedPropertyParametersMapper());
                newMapper.setToMany(false);
                result = new ParameterizedPropertyParameterParameterizedPropertyFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.parameterizedProperty = result;
            }
            return result;
        }
    
        @Override        
        public Attribute getSourceAttribute()
        {
            return null;
        }
    
        /**
         * Chains mappers for multi-step navigation. For a finder already reached through mapper m,
         * asking for a relationship with mapper n yields LinkedMapper(m, n); for the root finder,
         * n is returned unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }
    
        @Override        
        public Attribute [] getPrimaryKeyAttributes()
        {
            // Delegates to the static method, so a mapped finder still reports the root primary
            // key attributes.
            return ParameterizedPropertyParameterFinder.getPrimaryKeyAttributes();
        }
    
        @Override        
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }
    
        @Override        
        public MithraObjectPortal getMithraObjectPortal()
        {
            // Every finder instance, mapped or not, shares the single static portal.
            return ParameterizedPropertyParameterFinder.getMithraObjectPortal();
        }
    
    }
    
    /**
     * Fixes the list type to ParameterizedPropertyParameterList for finders reached through
     * to-many relationships.
     */
    public static class ParameterizedPropertyParameterCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
    extends ParameterizedPropertyParameterRelatedFinder<ParentOwnerType, ReturnType, ParameterizedPropertyParameterList, OwnerType>
    {
    
        public ParameterizedPropertyParameterCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    
    }
    
    public static abstract class ParameterizedPropertyParameterCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
    extends ParameterizedPropertyParameterCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
    implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
    
        public ParameterizedPropertyParameterCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
    
        /**
         * Returns itself so that attributes and nested finders built under it use this deep
         * relationship attribute as their value selector.
         */
        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    
    }
    
    /**
     * Finder used for the root instance and for to-one navigation; it adds object equality and
     * primary key lookup.
     */
    public static class ParameterizedPropertyParameterSingleFinder<ParentOwnerType, ReturnType, OwnerType>
    extends ParameterizedPropertyParameterRelatedFinder<ParentOwnerType, ReturnType, ParameterizedPropertyParameterList, OwnerType>
    implements ToOneFinder
    {
    
        public ParameterizedPropertyParameterSingleFinder(Mapper mapper)
        {
            super(mapper);
        }
    
        public ParameterizedPropertyParameterSingleFinder()
        {
            // nullary constructor for finder instance variable
            super(null);
        }
    
        /**
         * Builds the conjunction of the three primary key equalities from the given object; the
         * object must be non-null because its getters are called directly.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ParameterizedPropertyParameter other)
        {
            return this.classifierName().eq(other.getClassifierName())
                    .and(this.parameterizedPropertyName().eq(other.getParameterizedPropertyName()))
                    .and(this.name().eq(other.getName()));
        }
    
        // Looks in the cache first and only queries when nothing is cached for the key
        public ParameterizedPropertyParameter findByPrimaryKey(String classifierName, String parameterizedPropertyName, String name)
        {
            // Three outcomes. A cached object is returned. A NulledRelation from the cache gives
            // null with no query. A null from the cache, or a skipped cache step because any key
            // part is null, leads to a query on the three key equalities.
            ParameterizedPropertyParameter _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if (classifierName != null && parameterizedPropertyName != null && name != null)
            {
                // The bean is borrowed from a shared pool and released right after the cache call,
                // so it must not be kept or used after release.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(classifierName);
                _bean.setO2(parameterizedPropertyName);
                _bean.setO3(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // Passes the bean both as source and as related value, with forPrimaryKey
                // supplying the matching and hashing rules.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ParameterizedPropertyParameterFinder.forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation is not cast and leaves _result null; because _related is then
            // non-null, the query step below is skipped too.
            if (!(_related instanceof NulledRelation))
            {
                _result = (ParameterizedPropertyParameter) _related;
            }
            // Only a null from the cache, or no cache lookup at all, triggers a query. Example:
            // name null means the bean is never built, _related stays null, and an operation
            // containing name eq null runs through findOne.
            if (_related == null)
            {
                _op = this.classifierName().eq(classifierName)
                    .and(this.parameterizedPropertyName().eq(parameterizedPropertyName))
                    .and(this.name().eq(name))
                    ;
            }
            if (_op != null)
            {
                // Uses the non-bypassing findOne, so this query may itself be answered from the
                // query cache.
                _result = this.findOne(_op);
            }
            return _result;                    
        }
        
    }
    
    public static abstract class ParameterizedPropertyParameterSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
    extends ParameterizedPropertyParameterSingleFinder<ParentOwnerType, ReturnType, OwnerType>
    implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
    
        /**
         * Used as a to-one deep relationship attribute when another finder navigates to this type.
         */
        public ParameterizedPropertyParameterSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }
    
        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            // Returns itself for the same reason as the collection variant: nested attributes
            // select values through this attribute.
            return this;
        }
    
    }
    
    
    /**
     * Static attribute handles come from the root finder and are typed with this business class as
     * owner, for building operations directly.
     */
    public static StringAttribute<ParameterizedPropertyParameter> classifierName()
    {
        return finder.classifierName();
    }

    public static StringAttribute<ParameterizedPropertyParameter> parameterizedPropertyName()
    {
        return finder.parameterizedPropertyName();
    }

    public static StringAttribute<ParameterizedPropertyParameter> name()
    {
        return finder.name();
    }

    public static IntegerAttribute<ParameterizedPropertyParameter> ordinal()
    {
        return finder.ordinal();
    }

    /**
     * Root navigation to the owning ParameterizedProperty, built and cached by the shared finder.
     */
    public static ParameterizedPropertyFinder.ParameterizedPropertySingleFinderForRelatedClasses<ParameterizedPropertyParameter, ParameterizedProperty, ParameterizedPropertyParameter> parameterizedProperty()
    {
        return finder.parameterizedProperty();
    }

    /**
     * Navigation finder from a parameter to its ParameterizedProperty, created only through
     * parameterizedProperty().
     */
    public static class ParameterizedPropertyParameterParameterizedPropertyFinderSubclass<ParentOwnerType>
    extends ParameterizedPropertyFinder.ParameterizedPropertySingleFinderForRelatedClasses<ParentOwnerType, ParameterizedProperty, ParameterizedPropertyParameter>
    {
    
        public ParameterizedPropertyParameterParameterizedPropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The parent selector is stored as an AbstractRelatedFinder, so whatever is passed in
            // must be one or the cast fails.
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "parameterizedProperty";
            // Pairs the join keys in order: ParameterizedProperty owningClassName with this type's
            // classifierName, and ParameterizedProperty name with this type's
            // parameterizedPropertyName.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(ParameterizedPropertyFinder.owningClassName(), ParameterizedPropertyFinder.name()).withExtractors(ParameterizedPropertyParameterFinder.classifierName(), ParameterizedPropertyParameterFinder.parameterizedPropertyName()));
        }
    
        @Override        
        protected ParameterizedProperty plainValueOf(ParameterizedPropertyParameter _obj)
        {
            // Single-object value: delegates to the object's own relationship getter.
            return _obj.getParameterizedProperty();
        }
    
        @Override        
        protected ParameterizedPropertyList plainListValueOf(Object _obj)
        {
            // List value: the argument must be a ParameterizedPropertyParameterList, otherwise the
            // cast throws.
            return ((ParameterizedPropertyParameterList) _obj).getParameterizedProperties();
        }
    
        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the same mapper and parent selector, so it navigates the same path as
            // the original.
            return new ParameterizedPropertyParameterFinder.ParameterizedPropertyParameterParameterizedPropertyFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }
    
    }
    
    public static com.gs.fw.common.mithra.finder.Operation eq(ParameterizedPropertyParameter other)
    {
        return finder.eq(other);
    }

    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        // All is built on classifierName as a representative attribute of this type; the resulting
        // operation matches every row.
        return new All(classifierName());
    }

    public static ParameterizedPropertyParameterSingleFinder<ParameterizedPropertyParameter, Object, ParameterizedPropertyParameter> getFinderInstance()
    {
        // Exposes the shared root finder; initializePortal and initializeClientPortal pass it to
        // the portals they create.
        return finder;
    }
    public static Attribute [] getPrimaryKeyAttributes()
    {
        // Returns a new array on each call with the three key attributes in lookup order; ordinal
        // is not part of the key.
        return new Attribute[]
        {
            classifierName(), 
            parameterizedPropertyName(), 
            name()
        };
    }
    public static Attribute [] getImmutableAttributes()
    {
        return new Attribute[]
        {
            classifierName(), 
            classifierName(), 
            parameterizedPropertyName(), 
            name()
        };
    }
    public static AsOfAttribute[] getAsOfAttributes()
    {
        // Null because this type has no as-of attributes.
        return null;
    }
    protected static void initializeIndicies(Cache cache)
    {
        // Cache index on the join-key pair, so every parameter of one ParameterizedProperty can be
        // found from its two key values.
        cache.addIndex("0 Index", new Attribute[]
            {
                classifierName(), 
                parameterizedPropertyName()
            });
    }

    /**
     * Order matters: indices are added to the cache before the portal is built around it, and the
     * cache flags are copied. The portal is transactional or read-only according to config, gets
     * ParameterizedProperty as parent finder and is configured. Only then is the old portal
     * destroyed and replaced. objectFactory must also implement MithraObjectPersister, or the cast
     * throws ClassCastException.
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
        portal.setParentFinders(new RelatedFinder[]{ParameterizedPropertyFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        // Assigning the volatile field last means readers see the new portal only after it is
        // fully configured.
        objectPortal = portal;
    }

    /**
     * Same steps as initializePortal, except that both portal kinds persist through a
     * RemoteMithraObjectPersister bound to config's remote service instead of casting
     * objectFactory.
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

    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        // Empty array: this type has no double attributes.
        DoubleAttribute[] result = new DoubleAttribute[0];
        return result;
    }

    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        // Empty array: this type has no BigDecimal attributes.
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        return result;
    }

    /**
     * Returns the class to its pre-initialization state: the current portal is destroyed, an
     * UninitializedPortal replaces it and both cache flags go back to false.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // Reads the objectPortal field directly, so the mode is set on whichever portal is
        // currently assigned, including an uninitialized one.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // Unlike the transaction-mode setters, this goes through getMithraObjectPortal and so
        // registers with the initialized portal.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
