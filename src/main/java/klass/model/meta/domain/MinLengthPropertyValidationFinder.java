/*
 * Serves as the static query entry point for MinLengthPropertyValidation rows, which are keyed by
 * classifierName plus propertyName, carry an integer number, and link to one DataTypeProperty. The
 * static methods delegate to one shared root finder, whose attribute and relationship objects are
 * built on first use and then cached in its fields. Every query runs through objectPortal, which
 * starts as an UninitializedPortal until initializePortal or initializeClientPortal installs a
 * working one, and zResetPortal puts it back. A primary-key lookup first probes the portal cache
 * with a pooled bean and the PrimaryKeyRhs hash strategy, and sends a query only when that probe
 * finds nothing.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.attribute.Attribute;
import com.gs.fw.common.mithra.attribute.BigDecimalAttribute;
import com.gs.fw.common.mithra.attribute.DoubleAttribute;
import com.gs.fw.common.mithra.attribute.IntegerAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnStringAttribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
import com.gs.fw.common.mithra.attribute.StringAttribute;
import com.gs.fw.common.mithra.behavior.txparticipation.FullTransactionalParticipationMode;
import com.gs.fw.common.mithra.behavior.txparticipation.ReadCacheUpdateCausesRefreshAndLockTxParticipationMode;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.bean.I3O3L3;
import com.gs.fw.common.mithra.extractor.Extractor;
import com.gs.fw.common.mithra.extractor.NormalAndListValueSelector;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.AbstractRelatedFinder;
import com.gs.fw.common.mithra.finder.All;
import com.gs.fw.common.mithra.finder.FinderUtils;
import com.gs.fw.common.mithra.finder.LinkedMapper;
import com.gs.fw.common.mithra.finder.Mapper;
import com.gs.fw.common.mithra.finder.RelatedFinder;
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

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All members are static, so every caller shares the same root finder, portal and cache flags.
 */
public class MinLengthPropertyValidationFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/MinLengthPropertyValidation";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.MinLengthPropertyValidation";
    /**
     * Maps attribute and relationship names to the methods of the related-finder class, so that
     * string lookups such as getAttributeByName("number") can resolve. It only knows the names
     * that the static block below registers.
     */
    private static final com.gs.fw.common.mithra.finder.FinderMethodMap finderMethodMap = new com.gs.fw.common.mithra.finder.FinderMethodMap(MinLengthPropertyValidationRelatedFinder.class);
    /**
     * Both flags are copied from the cache when a portal is installed. They stay false before that
     * and go back to false after zResetPortal.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * Volatile, so a portal swapped in by one of the initialize methods is visible to other
     * threads. The starting UninitializedPortal is what getMithraObjectPortal unwraps through
     * getInitializedPortal.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * The root finder is built with a null mapper, so the attributes it makes are plain
     * single-column attributes of this class and not mapped through a relationship path.
     */
    private static final MinLengthPropertyValidationSingleFinder<MinLengthPropertyValidation,Object,MinLengthPropertyValidation> finder = new MinLengthPropertyValidationSingleFinder<MinLengthPropertyValidation, Object,MinLengthPropertyValidation>();

    /**
     * The three constant-set arrays are empty, so any index passed to the zGetConstant*Set
     * accessors throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];

    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];

    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

    /**
     * Registers the three column attributes and the one relationship by name, so the name-based
     * lookups on the related finder can find them.
     */
    static
    {
        finderMethodMap.addNormalAttributeName( "classifierName" );
        finderMethodMap.addNormalAttributeName( "propertyName" );
        finderMethodMap.addNormalAttributeName( "number" );
        finderMethodMap.addRelationshipName( "dataTypeProperty" );
    }

    /**
     * Returns a new array on each call, in the order classifierName, propertyName, number.
     */
    public static com.gs.fw.common.mithra.attribute.Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static List<com.gs.fw.common.mithra.finder.RelatedFinder> allRelatedFinders()
    {
        // This is the single-element list holding dataTypeProperty, built once by the root finder.
        return finder.getRelationshipFinders();
    }

    public static List<com.gs.fw.common.mithra.finder.RelatedFinder> allDependentRelatedFinders()
    {
        // Always an empty list, because no dependent relationships are declared.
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
     * Returns null because the class has no source attribute.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static MinLengthPropertyValidation findOne(com.gs.fw.finder.Operation operation)
    {
        return findOne(operation, false);
    }


    public static MinLengthPropertyValidation findOneBypassCache(com.gs.fw.finder.Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the related finder's findMany constructs a
     * MinLengthPropertyValidationList around the operation. The list is returned without a query
     * being run here.
     */
    public static MinLengthPropertyValidationList findMany(com.gs.fw.finder.Operation operation)
    {
        return (MinLengthPropertyValidationList) finder.findMany(operation);
    }

    /**
     * Same as findMany, except that the bypass-cache flag is set on the returned list.
     */
    public static MinLengthPropertyValidationList findManyBypassCache(com.gs.fw.finder.Operation operation)
    {
        return (MinLengthPropertyValidationList) finder.findManyBypassCache(operation);
    }

    /**
     * Shared by the public findOne variants and by the related finder. The argument is cast to the
     * Mithra Operation type, so any other implementation of com.gs.fw.finder.Operation fails with
     * ClassCastException. FinderUtils.findOne reduces the result list to a single object.
     */
    private static MinLengthPropertyValidation findOne(com.gs.fw.finder.Operation operation, boolean bypassCache)
    {
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (MinLengthPropertyValidation) FinderUtils.findOne(found);    }

    public static MinLengthPropertyValidation findByPrimaryKey(String classifierName  , String propertyName  )
    {
        return finder.findByPrimaryKey(classifierName  ,propertyName  );
    }

    /**
     * Lets the portal match a pooled I3O3L3 key bean against cached data objects: O1 holds
     * classifierName and O2 holds propertyName, as set in findByPrimaryKey.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
                 I3O3L3 _bean = (I3O3L3) _srcData;
                 MinLengthPropertyValidationData _castedTargetData = (MinLengthPropertyValidationData) _targetData;
                 // O1 and O2 are non-null here because findByPrimaryKey probes only when both keys
                 // are non-null. A null name on the target makes String.equals return false, so
                 // that entry never matches.
                 if ((_bean.getO1AsString().equals(_castedTargetData.getClassifierName())) &&
                    (_bean.getO2AsString().equals(_castedTargetData.getPropertyName())))
                 {
                      return true;
                 }
                 return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Combines the two string hashes in O1-then-O2 order, that is, classifierName first
            // and then propertyName.
            return HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Same combination and order as the on-heap version, but each string goes through
            // HashUtil.offHeapHash.
            return HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString()));
        }
    }

     /**
      * The strategy holds no state, so one instance is shared by every findByPrimaryKey call.
      */
     private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

     /**
      * Resolves a to-one relationship by running the operation through the portal's cached-query
      * path and then reducing the result list with FinderUtils.findOne.
      */
     public static MinLengthPropertyValidation zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation )
      {
        List found = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (MinLengthPropertyValidation) FinderUtils.findOne(found);
      }


    /**
     * Before either initialize method has run, this returns whatever the UninitializedPortal's
     * getInitializedPortal yields.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts directly on the current portal field without getInitializedPortal, so it reaches the
     * uninitialized portal if called before setup. reloadCache below does the same.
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
     * Holds lazily built attributes and relationship finders for this class. With a null mapper
     * they describe this class directly. With a mapper they are mapped attributes reached through
     * a relationship path from another class, which is how other finders navigate here.
     */
    public static class MinLengthPropertyValidationRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<MinLengthPropertyValidation,ParentOwnerType,ReturnType,ReturnListType,OwnerType> implements NumericPropertyValidationFinder<MinLengthPropertyValidation>
    {
        /**
         * Both lists are built on their first request as unmodifiable lists and then reused.
         */
        private List<com.gs.fw.common.mithra.finder.RelatedFinder> relationshipFinders;
        private List<com.gs.fw.common.mithra.finder.RelatedFinder> dependentRelationshipFinders;

        private StringAttribute<ParentOwnerType> classifierName;
        private StringAttribute<ParentOwnerType> propertyName;
        private IntegerAttribute<ParentOwnerType> number;
        private MinLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType> dataTypeProperty;

        public MinLengthPropertyValidationRelatedFinder()
        {
        }

        public MinLengthPropertyValidationRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.MinLengthPropertyValidationFinder";
        }

        /**
         * These three lookups pass this finder to finderMethodMap, so a mapped finder gets back
         * its own mapped attributes and not the root ones.
         */
        public com.gs.fw.common.mithra.finder.RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public com.gs.fw.common.mithra.attribute.Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }

        public com.gs.fw.common.mithra.extractor.Function getAttributeOrRelationshipSelector(String attributeName)
        {
           return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

 
        /**
         * Builds a new array from this finder's own attributes, so on a mapped finder the entries
         * are mapped attributes.
         */
        public com.gs.fw.common.mithra.attribute.Attribute[] getPersistentAttributes()
        {
            return new com.gs.fw.common.mithra.attribute.Attribute[]{
                    this.classifierName(),
                    this.propertyName(),
                    this.number()
            };
        }

        public List<com.gs.fw.common.mithra.finder.RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<com.gs.fw.common.mithra.finder.RelatedFinder> relatedFinders = new ArrayList<com.gs.fw.common.mithra.finder.RelatedFinder>(1);
                relatedFinders.add(this.dataTypeProperty());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        public List<com.gs.fw.common.mithra.finder.RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<com.gs.fw.common.mithra.finder.RelatedFinder> dependentRelatedFinders = new ArrayList<com.gs.fw.common.mithra.finder.RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        @Override
        public MinLengthPropertyValidation findOne(com.gs.fw.finder.Operation operation)
        {
            return MinLengthPropertyValidationFinder.findOne(operation, false);
        }

        @Override
        public MinLengthPropertyValidation findOneBypassCache(com.gs.fw.finder.Operation operation)
        {
            return MinLengthPropertyValidationFinder.findOne(operation, true);
        }

        @Override
        public MithraList<? extends MinLengthPropertyValidation> findMany(com.gs.fw.finder.Operation operation)
        {
            // Creates the list around the operation. The bypass variant below reuses this and only
            // sets the flag on the result.
            return new MinLengthPropertyValidationList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends MinLengthPropertyValidation> findManyBypassCache(com.gs.fw.finder.Operation operation)
        {
            MinLengthPropertyValidationList result = (MinLengthPropertyValidationList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends MinLengthPropertyValidation> constructEmptyList()
        {
            return new MinLengthPropertyValidationList();
        }

        public int getSerialVersionId()
        {
            return 1225127758;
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
         * Built once per finder. With no mapper it is a single-column string attribute on
         * CLASSIFIER_NAME. With a mapper it wraps the root finder's classifierName in a
         * MappedStringAttribute that uses this finder's value selector.
         */
        @Override
        public StringAttribute<ParentOwnerType> classifierName()
        {
            StringAttribute result = this.classifierName;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnStringAttribute.generate(
                        "\"CLASSIFIER_NAME\"",
                        "",
                        "classifierName",
                        "klass.model.meta.domain.MinLengthPropertyValidation",
                        "klass/model/meta/domain/MinLengthPropertyValidation",false,
                        false,
                        this,
                        null,
                        true,
                        false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new com.gs.fw.common.mithra.attribute.MappedStringAttribute(MinLengthPropertyValidationFinder.classifierName(), mapper, zGetValueSelector());
                }
                // Marks this key column as belonging to the dataTypeProperty relationship and to
                // its reverse, DataTypeProperty.minLengthValidation. propertyName gets the same
                // marks, but number does not because it is not a join column.
                result.zSetOwningRelationship("dataTypeProperty");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "minLengthValidation");
                this.classifierName = result;
            }
            return result;
        }

        /**
         * Built the same way as classifierName, but on the PROPERTY_NAME column.
         */
        @Override
        public StringAttribute<ParentOwnerType> propertyName()
        {
            StringAttribute result = this.propertyName;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnStringAttribute.generate(
                        "\"PROPERTY_NAME\"",
                        "",
                        "propertyName",
                        "klass.model.meta.domain.MinLengthPropertyValidation",
                        "klass/model/meta/domain/MinLengthPropertyValidation",false,
                        false,
                        this,
                        null,
                        true,
                        false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new com.gs.fw.common.mithra.attribute.MappedStringAttribute(MinLengthPropertyValidationFinder.propertyName(), mapper, zGetValueSelector());
                }
                result.zSetOwningRelationship("dataTypeProperty");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "minLengthValidation");
                this.propertyName = result;
            }
            return result;
        }

        /**
         * Built the same lazy way, as an integer attribute on NUMBER or as a
         * MappedIntegerAttribute. No relationship ownership is set because number takes no part in
         * the join.
         */
        @Override
        public IntegerAttribute<ParentOwnerType> number()
        {
            IntegerAttribute result = this.number;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnIntegerAttribute.generate(
                        "\"NUMBER\"",
                        "",
                        "number",
                        "klass.model.meta.domain.MinLengthPropertyValidation",
                        "klass/model/meta/domain/MinLengthPropertyValidation",false,
                        false,
                        this,
                        null,
                        true,
                        false,  false, -1, -1, -1, false, false);
                }
                else
                {
                    result = new com.gs.fw.common.mithra.attribute.MappedIntegerAttribute(MinLengthPropertyValidationFinder.number(), mapper, zGetValueSelector());
                }
                this.number = result;
            }
            return result;
        }

        /**
         * Builds the navigation to DataTypeProperty once per finder. On the root finder the mapper
         * is simply the DataTypeProperty minLengthValidation mapper. On a finder that was itself
         * reached through a mapper, the two are chained by a LinkedMapper so the path keeps its
         * full route.
         */
        public  DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, MinLengthPropertyValidation>
        dataTypeProperty()
        {
            MinLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType> result = this.dataTypeProperty;
            if (result == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyMinLengthValidationMapper());
                // Marks the mapper as to-one, matching the single DataTypeProperty each validation
                // refers to.
                newMapper.setToMany(false);


                result = new MinLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.dataTypeProperty = result;
            }
            return result;
        }

        public com.gs.fw.common.mithra.attribute.Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Prepends this finder's own mapper when it has one. For example, a finder reached from A
         * with mapper M gives LinkedMapper(M, newMapper).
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
         * Returns the root finder's key attributes, which are unmapped, even when called on a
         * mapped finder.
         */
        public com.gs.fw.common.mithra.attribute.Attribute[] getPrimaryKeyAttributes()
        {
            return MinLengthPropertyValidationFinder.getPrimaryKeyAttributes();
        }

        public com.gs.fw.common.mithra.attribute.VersionAttribute getVersionAttribute()
        {
            return null;
        }

        /**
         * Always resolves to the static portal, whatever mapper this finder carries.
         */
        public MithraObjectPortal getMithraObjectPortal()
        {
            return MinLengthPropertyValidationFinder.getMithraObjectPortal();
        }
    }

  /**
   * Fixes the list type to MinLengthPropertyValidationList for finders that reach this class as a
   * collection.
   */
  public static class MinLengthPropertyValidationCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends MinLengthPropertyValidationRelatedFinder<ParentOwnerType, ReturnType,MinLengthPropertyValidationList, OwnerType>
  {
      public MinLengthPropertyValidationCollectionFinder(Mapper mapper)
      {
          super(mapper);
      }
  }

  /**
   * Used when another class reaches this one as a to-many path. Because it returns itself as the
   * value selector, mapped attributes built under it extract values through this relationship.
   */
  public abstract static class MinLengthPropertyValidationCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends MinLengthPropertyValidationCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
          implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
  {
      public MinLengthPropertyValidationCollectionFinderForRelatedClasses(Mapper mapper)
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
   * The to-one form of the related finder. Its no-argument constructor passes a null mapper and is
   * used for the static root finder.
   */
  public static class MinLengthPropertyValidationSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends MinLengthPropertyValidationRelatedFinder<ParentOwnerType, ReturnType,MinLengthPropertyValidationList, OwnerType> implements com.gs.fw.common.mithra.finder.ToOneFinder
  {
      public MinLengthPropertyValidationSingleFinder(Mapper mapper)
      {
          super(mapper);
      }

      public MinLengthPropertyValidationSingleFinder()
      {
          super(null);
      }

  /**
   * Matches on the two key columns only, so number is ignored. The argument must be non-null,
   * since its getters are called directly.
   */
  public com.gs.fw.common.mithra.finder.Operation eq(MinLengthPropertyValidation other)
  {
      return this.classifierName().eq(other.getClassifierName()).and(this.propertyName().eq(other.getPropertyName()));
  }

      /**
       * Traced cases: both keys non-null and a cached object found gives _related set, _result set
       * and no query. If the cache returns a NulledRelation, _result stays null and, because
       * _related is non-null, no query runs, so the result is null. A cache miss, or either key
       * null so that no probe happens, leaves _related null and runs findOne on the equality
       * operation.
       */
      public MinLengthPropertyValidation findByPrimaryKey(String classifierName  , String propertyName  )
      {

            Object _related = null;

            MinLengthPropertyValidation _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;

        // try the cache first; a plain miss falls back to a query
        if (classifierName != null && propertyName != null )
        {             I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setO1(classifierName);
            _bean.setO2(propertyName);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
            _bean.release();
        }

            // When _related is null the instanceof test is false and the cast yields null, which
            // the query branch below then replaces.
            if (!(_related instanceof NulledRelation))
            {
                 _result = (MinLengthPropertyValidation) _related;
            }


        if (_related == null)
        {
            _op = this.classifierName().eq(classifierName).and(this.propertyName().eq(propertyName));
        }

          if(_op != null)
          {
              _result = this.findOne(_op);
          }

        return _result;
    }
  }

    public abstract static class MinLengthPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends MinLengthPropertyValidationSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public MinLengthPropertyValidationSingleFinderForRelatedClasses(Mapper mapper)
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
     * The static attribute accessors all return the root finder's unmapped attributes, built on
     * first call and shared from then on.
     */
    public static StringAttribute<MinLengthPropertyValidation> classifierName()
    {
        return finder.classifierName();
    }

    public static StringAttribute<MinLengthPropertyValidation> propertyName()
    {
        return finder.propertyName();
    }

    public static IntegerAttribute<MinLengthPropertyValidation> number()
    {
        return finder.number();
    }

    public static  DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<MinLengthPropertyValidation, DataTypeProperty, MinLengthPropertyValidation>
    dataTypeProperty()
    {
       return finder.dataTypeProperty();
    }

   /**
    * Describes the to-one link from a validation to its DataTypeProperty. The multi-extractor
    * pairs DataTypeProperty.classifierName with this classifierName and DataTypeProperty.name with
    * this propertyName. For example, a validation with classifierName "A" and propertyName "b"
    * links to the DataTypeProperty whose classifierName is "A" and whose name is "b".
    */
   public static class MinLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType> extends DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, MinLengthPropertyValidation>
   {
       public MinLengthPropertyValidationDataTypePropertyFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
       {
           super(mapper);
           this._parentSelector = (AbstractRelatedFinder) parentSelector;
           this._orderBy = null;
           this._type = 10;
           this._name = "dataTypeProperty";
           this.zSetRelationshipMultiExtractor(com.gs.fw.common.mithra.finder.RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{
                   DataTypePropertyFinder.classifierName(),
                   DataTypePropertyFinder.name()})
                   .withExtractors(new Extractor[]{
                       MinLengthPropertyValidationFinder.classifierName(),
                       MinLengthPropertyValidationFinder.propertyName()}));
       }

      /**
       * Copies by building a new instance with the same mapper and parent selector, so the
       * constructor's settings are applied again.
       */
      public com.gs.fw.common.mithra.finder.DeepRelationshipAttribute copy()
      {
          return new MinLengthPropertyValidationDataTypePropertyFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
      }

      /**
       * Reads the relationship from one object. plainListValueOf does the same for a whole list
       * and expects a MinLengthPropertyValidationList.
       */
      protected DataTypeProperty plainValueOf(MinLengthPropertyValidation _obj)
      {
          return _obj.getDataTypeProperty();
      }

      protected DataTypePropertyList plainListValueOf(Object _obj)
      {
          return ((MinLengthPropertyValidationList) _obj).getDataTypeProperties();
      }

  }

  /**
   * Delegates to the root finder, so the operation uses unmapped attributes.
   */
  public static com.gs.fw.common.mithra.finder.Operation eq(MinLengthPropertyValidation other)
  {
      return finder.eq(other);
  }

  /**
   * Builds an operation that matches every row, anchored on the classifierName attribute.
   */
  public static com.gs.fw.common.mithra.finder.Operation all()
  {
      return new All(classifierName());
  }

  public static MinLengthPropertyValidationSingleFinder<MinLengthPropertyValidation,Object,MinLengthPropertyValidation> getFinderInstance()
  {
      return finder;
  }

    /**
     * Returns a new array on each call, with classifierName before propertyName, the same order as
     * the findByPrimaryKey parameters.
     */
    public static com.gs.fw.common.mithra.attribute.Attribute[] getPrimaryKeyAttributes()
    {
        return new com.gs.fw.common.mithra.attribute.Attribute[]{
            classifierName(),
            propertyName()
        };
    }

    public static com.gs.fw.common.mithra.attribute.Attribute[] getImmutableAttributes()
    {
        return new com.gs.fw.common.mithra.attribute.Attribute[]{
                classifierName(),
            classifierName(),
            propertyName()
        };
    }

    /**
     * Returns null because the class has no as-of attributes.
     */
    public static com.gs.fw.common.mithra.attribute.AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Empty, so no indices beyond the cache's own are added.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * The steps run in this order: copy the cache flags, build a transactional or read-only portal
     * according to the config, set DataTypeProperty as the parent finder, and let the config
     * finish setup. Only then is the old portal destroyed and the new one published through the
     * volatile field, so readers never see a half-configured portal. The object factory is cast to
     * MithraObjectPersister and must implement it.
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
     * Follows the same sequence as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister built on the config's remote service, so the object factory
     * needs no persister role.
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
     * Reports the value captured at the last portal installation. It is false before setup and
     * after a reset.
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
     * The three name lookups delegate to the root finder, so they return unmapped attributes and
     * finders.
     */
    public static Attribute getAttributeByName(String attributeName)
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
	 * Always returns an empty array because the class has no double attributes. The BigDecimal
	 * variant below is likewise always empty.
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
   * Destroys the current portal and restores the uninitialized state, including both cache flags.
   * After this, getMithraObjectPortal behaves as it did before setup until a portal is installed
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
   * Uses the portal field directly, not getInitializedPortal, so the mode is set on whichever
   * portal is current when the call is made. The same applies to the next method.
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
