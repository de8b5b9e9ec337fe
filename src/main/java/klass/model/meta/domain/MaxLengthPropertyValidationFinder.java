/*
 * Provides the static query entry point for MaxLengthPropertyValidation objects, keyed by
 * classifier name and property name, on top of the Mithra finder framework. One shared root finder
 * owns lazily built attribute objects (classifierName, propertyName, number) and the to-one
 * dataTypeProperty relationship, and the static methods delegate to it. Queries go through a
 * portal held in a volatile static field. That field starts as an UninitializedPortal, is replaced
 * by a transactional or read-only portal in initializePortal or initializeClientPortal, and is put
 * back by zResetPortal. Primary-key lookups probe the cache with a hash strategy over the two key
 * strings and query only on a miss.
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

public class MaxLengthPropertyValidationFinder
{

    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/MaxLengthPropertyValidation";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.MaxLengthPropertyValidation";

    /**
     * Maps attribute and relationship names to this finder's accessors, so the string-based
     * lookups near the end of the class can resolve them; a name must be registered in the static
     * block below to be found that way.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(MaxLengthPropertyValidationRelatedFinder.class);

    /**
     * Registers the three persistent attribute names and the single relationship name; an accessor
     * whose name is left out here still works when called directly but is not resolvable by name.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("classifierName");

        finderMethodMap.addNormalAttributeName("propertyName");

        finderMethodMap.addNormalAttributeName("number");

        finderMethodMap.addRelationshipName("dataTypeProperty");

    } 
    /**
     * Both are copied from the cache when a portal is initialized and cleared by zResetPortal, so
     * they read false before any initialization.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;
    
    /**
     * Volatile so that a portal swapped in by an initialize method or zResetPortal is visible to
     * other threads without locking; readers normally go through getMithraObjectPortal.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder created with a null mapper, so its attributes address this class's own columns;
     * every static attribute accessor and query method below delegates to it.
     */
    private static final MaxLengthPropertyValidationSingleFinder<MaxLengthPropertyValidation,Object,MaxLengthPropertyValidation> finder = new MaxLengthPropertyValidationSingleFinder<MaxLengthPropertyValidation,Object,MaxLengthPropertyValidation>();;
    /**
     * These arrays hold no entries, and the zGetConstant...Set accessors index straight into them
     * without checks of their own.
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
     * Returns null because no source attribute is declared; the finder's getSourceAttribute also
     * returns null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Reads through the cache; findOneBypassCache makes the same call with bypassCache set to
     * true.
     */
    public static MaxLengthPropertyValidation findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static MaxLengthPropertyValidation findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * Delegates to the root finder, which wraps the operation in a new
     * MaxLengthPropertyValidationList, so the cast always holds.
     */
    public static MaxLengthPropertyValidationList findMany(Operation operation)
    {
        return (MaxLengthPropertyValidationList) finder.findMany(operation);
    }


    /**
     * Same list as findMany, but with bypass-cache set on it by the finder.
     */
    public static MaxLengthPropertyValidationList findManyBypassCache(Operation operation)
    {
        return (MaxLengthPropertyValidationList) finder.findManyBypassCache(operation);
    }

	/**
	 * Casts the public Operation to the Mithra operation type the portal expects, so an Operation
	 * of another type fails with ClassCastException; FinderUtils.findOne then reduces the result
	 * list to a single object.
	 */
	private static MaxLengthPropertyValidation findOne(Operation operation, boolean bypassCache)
	{
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (MaxLengthPropertyValidation) FinderUtils.findOne(result);
    }

    /**
     * Goes through the root finder's cache-first lookup, described at
     * MaxLengthPropertyValidationSingleFinder.findByPrimaryKey.
     */
    public static MaxLengthPropertyValidation findByPrimaryKey(String classifierName_, String propertyName_)
    {
        return finder.findByPrimaryKey(classifierName_, propertyName_);
    }

    /**
     * Shared stateless strategy that findByPrimaryKey passes to the portal, so cached data can be
     * matched against a pooled key bean without building an Operation.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Reads the bean's O1 slot as the classifier name and its O2 slot as the property name;
     * findByPrimaryKey fills the slots in that order, and both sides must keep the same order.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        @Override
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            // Assumes the source is the I3O3L3 key bean and the target is
            // MaxLengthPropertyValidationData; any other type fails with ClassCastException.
            I3O3L3 _bean = (I3O3L3) _srcData;
            MaxLengthPropertyValidationData _castedTargetData = (MaxLengthPropertyValidationData) _targetData;
            
            // equals is invoked on the bean's value, which is safe here only because
            // findByPrimaryKey probes the cache solely when both keys are non-null.
            if (!_bean.getO1AsString().equals(_castedTargetData.getClassifierName()))
            {
                return false;
            }
            
            if (!_bean.getO2AsString().equals(_castedTargetData.getPropertyName()))
            {
                return false;
            }
            
            return true;
        }

        @Override
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            
            // Hashes the classifier name, then combines that with the hash of the property name;
            // equal key pairs therefore give equal hashes, and this order must match the one used
            // for cached objects on the same two fields.
            int hashCode = HashUtil.hash(_bean.getO1AsString());
            hashCode = HashUtil.combineHashes(hashCode, HashUtil.hash(_bean.getO2AsString()));
            
            return hashCode;
        }

        @Override
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            
            // Same combination as the on-heap hash but built from offHeapHash, for a cache whose
            // data lives off heap.
            int hashCode = HashUtil.offHeapHash(_bean.getO1AsString());
            hashCode = HashUtil.combineHashes(hashCode, HashUtil.offHeapHash(_bean.getO2AsString()));
            
            return hashCode;
        }


    }

    /**
     * Lookup used when navigating a relationship: it runs the operation through findAsCachedQuery
     * instead of find, then reduces the cached result list to one object.
     */
    public static MaxLengthPropertyValidation zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (MaxLengthPropertyValidation) FinderUtils.findOne(result);
    }

    /**
     * Resolves through whatever portal is current on each call, so callers pick up a portal
     * installed after class loading.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * This and reloadCache act on the objectPortal field itself, without asking it for its
     * initialized form first.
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
     * Base finder for the root, collection and single variants. With a null mapper its attributes
     * address this class's own columns; with a mapper they are wrapped so that a query on them
     * starts from a related object and is navigated through the mapper. Attribute and relationship
     * finders are built on first access and kept in fields, so each instance builds each of them
     * once.
     */
    public static class MaxLengthPropertyValidationRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<MaxLengthPropertyValidation, ParentOwnerType, ReturnType, ReturnListType, OwnerType> implements NumericPropertyValidationFinder<MaxLengthPropertyValidation>
    {
        /**
         * Both lists are built on first request and then kept as unmodifiable lists; null means
         * not built yet.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;

        private StringAttribute<ParentOwnerType> classifierName;
        private StringAttribute<ParentOwnerType> propertyName;
        private IntegerAttribute<ParentOwnerType> number;
        private MaxLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType> dataTypeProperty;

        public MaxLengthPropertyValidationRelatedFinder()
        {
            super();
        }

        public MaxLengthPropertyValidationRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.MaxLengthPropertyValidationFinder";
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
        public Function getAttributeOrRelationshipSelector(String attributeName) {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

    
        /**
         * Returns a new array on each call, in the order classifierName, propertyName, number; the
         * attribute objects in it are reused.
         */
        @Override
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[3];

            attributes[0] = this.classifierName();
            attributes[1] = this.propertyName();
            attributes[2] = this.number();

            return attributes;
        }
    
        /**
         * The only relationship is dataTypeProperty, so the cached list holds exactly one finder.
         */
        @Override
        public List<RelatedFinder> getRelationshipFinders()
        {
            if(relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList(1);

                relatedFinders.add(this.dataTypeProperty());

                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }

            return this.relationshipFinders;
        }

        /**
         * No relationship is dependent, so this is always an empty unmodifiable list.
         */
        @Override
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if(dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList(0);

                

                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }

            return this.dependentRelationshipFinders;
        }

    
        public MaxLengthPropertyValidation findOne(Operation operation)    
        {
            return MaxLengthPropertyValidationFinder.findOne(operation, false);
        }

        @Override
        public MaxLengthPropertyValidation findOneBypassCache(Operation operation)
        {
            return MaxLengthPropertyValidationFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new list instead of querying here; findManyBypassCache reuses
         * it and sets the bypass flag on that list.
         */
        @Override
        public MithraList<? extends MaxLengthPropertyValidation> findMany(Operation operation)
        {
            return new MaxLengthPropertyValidationList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        @Override
        public MithraList<? extends MaxLengthPropertyValidation> findManyBypassCache(Operation operation)
        {
            MaxLengthPropertyValidationList result = (MaxLengthPropertyValidationList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        @Override
        public MithraList<? extends MaxLengthPropertyValidation> constructEmptyList()
        {
            return new MaxLengthPropertyValidationList();
        }

        @Override
        public int getSerialVersionId()
        {
            return 1225127758;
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

    
        /**
         * On first call, an unmapped finder creates a single-column string attribute on the quoted
         * CLASSIFIER_NAME column. A mapped finder instead wraps the root attribute in a
         * MappedStringAttribute, so values are reached across the mapper. Either way the result is
         * tagged as owned by dataTypeProperty and by the reverse maxLengthValidation relationship
         * on DataTypeProperty, then cached.
         */
        @Override
        public StringAttribute<ParentOwnerType> classifierName()
        {
            if (classifierName == null)
            {
                StringAttribute result;
                if (mapper == null)
                {
                    result = SingleColumnStringAttribute.generate("\"" + "CLASSIFIER_NAME" + "\"", "", "classifierName", "klass.model.meta.domain.MaxLengthPropertyValidation", "klass/model/meta/domain/MaxLengthPropertyValidation", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    // MaxLengthPropertyValidationFinder.classifierName() resolves to the root
                    // finder, so a mapped attribute always wraps the unmapped one rather than
                    // another mapped attribute.
                    result = new MappedStringAttribute(MaxLengthPropertyValidationFinder.classifierName(), mapper, zGetValueSelector());
                }
	                    // Both key columns are also the join columns of dataTypeProperty, which is
	                    // why both string attributes are marked as belonging to that relationship
	                    // and its reverse.
	                    result.zSetOwningRelationship("dataTypeProperty");
	                result.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "maxLengthValidation");
		
                classifierName = result;
            }
            return classifierName;
        }

        /**
         * Built the same way as classifierName, but on the quoted PROPERTY_NAME column.
         */
        @Override
        public StringAttribute<ParentOwnerType> propertyName()
        {
            if (propertyName == null)
            {
                StringAttribute result;
                if (mapper == null)
                {
                    result = SingleColumnStringAttribute.generate("\"" + "PROPERTY_NAME" + "\"", "", "propertyName", "klass.model.meta.domain.MaxLengthPropertyValidation", "klass/model/meta/domain/MaxLengthPropertyValidation", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new MappedStringAttribute(MaxLengthPropertyValidationFinder.propertyName(), mapper, zGetValueSelector());
                }
	                    result.zSetOwningRelationship("dataTypeProperty");
	                result.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "maxLengthValidation");
		
                propertyName = result;
            }
            return propertyName;
        }

        /**
         * Built like the string attributes, as an integer attribute on the quoted NUMBER column;
         * it is not tagged with the relationship because it takes no part in the join.
         */
        @Override
        public IntegerAttribute<ParentOwnerType> number()
        {
            if (number == null)
            {
                IntegerAttribute result;
                if (mapper == null)
                {
                    result = SingleColumnIntegerAttribute.generate("\"" + "NUMBER" + "\"", "", "number", "klass.model.meta.domain.MaxLengthPropertyValidation", "klass/model/meta/domain/MaxLengthPropertyValidation", false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    result = new MappedIntegerAttribute(MaxLengthPropertyValidationFinder.number(), mapper, zGetValueSelector());
                }
	    
                number = result;
            }
            return number;
        }

    
        /**
         * On first use, builds the to-one finder for the related DataTypeProperty. The
         * DataTypeProperty-side mapper is chained after this finder's own mapper when one exists,
         * so navigation that reached this object continues on to DataTypeProperty.
         * setToMany(false) marks the hop as to-one, and reading the field into a local keeps the
         * null check and the return on the same reference.
         */
        public DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, MaxLengthPropertyValidation> dataTypeProperty()
        {
            MaxLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType> result = dataTypeProperty;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyMaxLengthValidationMapper());
                newMapper.setToMany(false);
                result = new MaxLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                dataTypeProperty = result;
            }
            return result;
        }

    
            @Override
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * With no mapper, the new mapper is used as is; otherwise a LinkedMapper applies the
         * existing mapper first and the new one after it.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (mapper != null)
            {
                return new LinkedMapper(mapper, newMapper);
            }
            return newMapper;
        }

        /**
         * Delegates to the static version, so even a mapped finder reports the unmapped root key
         * attributes.
         */
        @Override
        public Attribute[] getPrimaryKeyAttributes()
        {
            return MaxLengthPropertyValidationFinder.getPrimaryKeyAttributes();
        }

        @Override
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return MaxLengthPropertyValidationFinder.getMithraObjectPortal();
        }
    }

    /**
     * Variant whose list type is fixed to MaxLengthPropertyValidationList, for relationships that
     * reach many of these objects.
     */
    public static class MaxLengthPropertyValidationCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends MaxLengthPropertyValidationRelatedFinder<ParentOwnerType, ReturnType, MaxLengthPropertyValidationList, OwnerType>
    {
        public MaxLengthPropertyValidationCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returns itself as the value selector, so attributes built by this finder extract their
     * values through this relationship rather than from the object directly.
     */
    public static abstract class MaxLengthPropertyValidationCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends MaxLengthPropertyValidationCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public MaxLengthPropertyValidationCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * To-one variant; its no-argument constructor is the one the root finder uses, with a null
     * mapper.
     */
    public static class MaxLengthPropertyValidationSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends MaxLengthPropertyValidationRelatedFinder<ParentOwnerType, ReturnType, MaxLengthPropertyValidationList, OwnerType> implements ToOneFinder
    {
        public MaxLengthPropertyValidationSingleFinder(Mapper mapper)
        {
            super(mapper);
        }


        public MaxLengthPropertyValidationSingleFinder()
        {
            super(null);
        }


        /**
         * Builds classifierName equal to other's classifier name AND propertyName equal to other's
         * property name; other must not be null, since its getters are called.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(MaxLengthPropertyValidation other)
        {
            return this.classifierName().eq(other.getClassifierName()).and(this.propertyName().eq(other.getPropertyName()));
        }

        /**
         * Cache-first primary-key lookup. With both keys non-null, they go into a pooled I3O3L3
         * bean and the portal probes its cache using forPrimaryKey. A found object is returned
         * directly. A NulledRelation leaves _result null and, because _related is not null, skips
         * the query. A null from the probe, or a null key that skipped the probe, builds an
         * equality query on both keys and runs findOne. Example: ("Person","name") not in cache
         * leaves _related null, so classifierName = "Person" AND propertyName = "name" is queried.
         */
        public MaxLengthPropertyValidation findByPrimaryKey(String classifierName_, String propertyName_)
        {
            MaxLengthPropertyValidation _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;

            Object _related = null;

            if (classifierName_ != null && propertyName_ != null)
            {
                // The bean comes from a shared pool, so it is released right after the probe and
                // before any query runs; it must not be used after release.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(classifierName_);
                _bean.setO2(propertyName_);

                MithraObjectPortal _portal = getMithraObjectPortal();

                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);

                _bean.release();
            }

            if (!(_related instanceof NulledRelation))
            {
                _result = (MaxLengthPropertyValidation) _related;
            }

            // Only a null probe result falls through to a query, which covers both a cache miss
            // and a null key.
            if (_related == null)
            {
                _op = this.classifierName().eq(classifierName_).and(this.propertyName().eq(propertyName_));
            }

            if (_op != null)
            {
                _result = findOne(_op);
            }

            return _result;
        }

    }

    /**
     * Like the collection variant, makes this finder its own value selector for deep relationship
     * navigation.
     */
    public static abstract class MaxLengthPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends MaxLengthPropertyValidationSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public MaxLengthPropertyValidationSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * Each static accessor returns the root finder's unmapped attribute, built once and then
     * shared.
     */
    public static StringAttribute<MaxLengthPropertyValidation> classifierName()
    {
        return finder.classifierName();
    }

    public static StringAttribute<MaxLengthPropertyValidation> propertyName()
    {
        return finder.propertyName();
    }

    public static IntegerAttribute<MaxLengthPropertyValidation> number()
    {
        return finder.number();
    }

    public static DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<MaxLengthPropertyValidation, DataTypeProperty, MaxLengthPropertyValidation> dataTypeProperty()
    {
        return finder.dataTypeProperty();
    }

    /**
     * Relationship finder from a MaxLengthPropertyValidation to its DataTypeProperty. The
     * constructor records the parent selector, name and type code, then installs an extractor that
     * pairs DataTypeProperty's classifierName with this class's classifierName and
     * DataTypeProperty's name with this class's propertyName, in that order, so the join is on
     * those two pairs.
     */
    public static class MaxLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType> extends DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, MaxLengthPropertyValidation>
    {
        public MaxLengthPropertyValidationDataTypePropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "dataTypeProperty";
	        RelationshipMultiExtractor e;
	        e = RelationshipMultiExtractor.withLeftAttributes(new Attribute[] {DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()})
                                                          .withExtractors(new Extractor[] { MaxLengthPropertyValidationFinder.classifierName(), MaxLengthPropertyValidationFinder.propertyName()});
            
            this.zSetRelationshipMultiExtractor(e);
        }

        /**
         * The copy keeps the same mapper and parent selector, so it navigates the same path.
         */
        @Override
        public DeepRelationshipAttribute copy()
        {
            return new MaxLengthPropertyValidationDataTypePropertyFinderSubclass(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Navigates one object through its getter; plainListValueOf below navigates a whole list
         * in one call and requires a MaxLengthPropertyValidationList.
         */
        @Override
        protected DataTypeProperty plainValueOf(MaxLengthPropertyValidation _obj)
        {
            return _obj.getDataTypeProperty();
        }

        @Override
        protected DataTypePropertyList plainListValueOf(Object _obj)
        {
            return ((MaxLengthPropertyValidationList) _obj).getDataTypeProperties();
        }

    }

    public static com.gs.fw.common.mithra.finder.Operation eq(MaxLengthPropertyValidation other)
    {
        return finder.eq(other);
    }

    /**
     * An All operation on classifierName, which matches every object of this type.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(classifierName());
    }

    public static MaxLengthPropertyValidationSingleFinder<MaxLengthPropertyValidation,Object,MaxLengthPropertyValidation> getFinderInstance()
    {
        return finder;
    }

    /**
     * Composite key in the order classifierName, propertyName, the same order in which
     * findByPrimaryKey takes its arguments; a new array is built on each call.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{classifierName(), propertyName()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{classifierName(), classifierName(), propertyName()};
    }

    /**
     * Returns null because this type declares no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * No extra indices are created; the body is empty, so initialization leaves the cache
     * unchanged here.
     */
    protected static void initializeIndicies(Cache cache)
    {
        
        
    }

    /**
     * Builds the local portal: transactional when the config joins transactions, read-only
     * otherwise. In both cases the object factory is also cast to the persister, so it must
     * implement MithraObjectPersister. The portal gets DataTypePropertyFinder as its parent finder
     * and is set up by the config before the old portal is destroyed and the new one is stored, so
     * readers of the volatile field only see a fully set-up portal.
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
        portal.setParentFinders(new RelatedFinder[]{DataTypePropertyFinder.getFinderInstance()});
        config.initializePortal(portal);        
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Same steps as initializePortal, except persistence goes through a
     * RemoteMithraObjectPersister built on the configured remote service, so the object factory is
     * not cast to a persister.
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
        portal.setParentFinders(new RelatedFinder[]{DataTypePropertyFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Reports the flags captured at the last initialization; they read false before any
     * initialization and after zResetPortal.
     */
    public static boolean isFullCache()
    {
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

    public static Attribute getAttributeByName(String attributeName) {
        return finder.getAttributeByName(attributeName);
    }
    
    public static Function getAttributeOrRelationshipSelector(String attributeName) {
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }
    
    public static RelatedFinder getRelatedFinderByName(String relationshipName) {
        return finder.getRelationshipFinderByName(relationshipName);
    }
    
    /**
     * This type has no double or BigDecimal attributes, so both methods return new empty arrays.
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
     * Returns the class to its uninitialized state: destroys the current portal, installs a fresh
     * UninitializedPortal and clears both cache flags, so a portal must be initialized again
     * before use.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Both mode setters pass the objectPortal field as it stands, not the initialized portal that
     * getMithraObjectPortal returns.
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
     * Registers on the initialized portal obtained through getMithraObjectPortal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
    
}
