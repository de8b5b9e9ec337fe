/*
 * Provides the query entry points for BinaryCriteria objects. Static attribute and relationship
 * accessors build operations, and the find methods run them through a shared object portal. That
 * portal starts as a placeholder and is replaced by initializePortal or initializeClientPortal. A
 * single root BinaryCriteriaSingleFinder with no mapper backs every static accessor. Its nested
 * related-finder classes lazily create attributes and relationship finders, chaining mappers so
 * that nested relationship paths join through each step. Relationship mappers come from a lazily
 * built pool of eight equality joins between the id columns of this type and those of Criteria,
 * AndCriteria and OrCriteria, and primary key lookups try the portal cache before falling back to
 * a query.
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
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnLongAttribute;
import com.gs.fw.common.mithra.attribute.SourceAttributeType;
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

public class BinaryCriteriaFinder
{
   /**
    * Two forms of the class name: the internal form with slashes and the dotted business name.
    * Both are passed to each generated column attribute. The dotted name also labels the
    * placeholder portal and, with "Finder" appended, forms getFinderClassName.
    */
   private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/BinaryCriteria";
   private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.BinaryCriteria";

   /**
    * Maps attribute and relationship names to the methods of BinaryCriteriaRelatedFinder. The
    * names are registered in the static block below. getAttributeByName,
    * getRelationshipFinderByName and getAttributeOrRelationshipSelector can then resolve a string
    * against any finder instance, mapped or not.
    */
   private static final FinderMethodMap finderMethodMap = new FinderMethodMap(BinaryCriteriaRelatedFinder.class);

   static
   {
      // Only the three persistent long attributes are registered as normal attributes. The five
      // names after them are relationships and resolve to related finders instead of attributes.
      finderMethodMap.addNormalAttributeName("id");
      finderMethodMap.addNormalAttributeName("leftId");
      finderMethodMap.addNormalAttributeName("rightId");
      finderMethodMap.addRelationshipName("left");
      finderMethodMap.addRelationshipName("right");
      finderMethodMap.addRelationshipName("andCriteriaSubClass");
      finderMethodMap.addRelationshipName("orCriteriaSubClass");
      finderMethodMap.addRelationshipName("criteriaSuperClass");
   }

   /**
    * Volatile so that a portal published by initializePortal, initializeClientPortal or
    * zResetPortal is seen by all threads. It starts as a placeholder that carries only the
    * business class name.
    */
   private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
   /**
    * The root finder has a null mapper. Every static accessor below delegates to it, so its lazily
    * created attributes and relationship finders are shared by all callers.
    */
   private static final BinaryCriteriaSingleFinder<BinaryCriteria, Object, BinaryCriteria> finder = new BinaryCriteriaSingleFinder();

   /**
    * Both flags are copied from the cache during portal initialization and cleared by
    * zResetPortal. They read false until a portal has been initialized.
    */
   private static boolean isFullCache;    
   private static boolean isOffHeap;

   

   /**
    * This array is empty, so zGetConstantStringSet has no valid index and any call throws
    * ArrayIndexOutOfBoundsException. The int and short set pools below behave the same way.
    */
   private static ConstantStringSet[] constantStringSets ={

   };

   /**
    * Builds a new three-element array of id, leftId and rightId on each call, through the root
    * finder.
    */
   public static Attribute[] allPersistentAttributes()
   {
      return finder.getPersistentAttributes();
   }

   /**
    * Returns the root finder's cached, unmodifiable list of its five relationship finders.
    */
   public static List<RelatedFinder> allRelatedFinders()
   {
      return finder.getRelationshipFinders();
   }

   

    

    /**
     * Of the five relationships, only andCriteriaSubClass and orCriteriaSubClass are listed as
     * dependent.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

   
    
    public static ConstantStringSet zGetConstantStringSet(int index)
    {
         return constantStringSets[index];
    }

    

   private static ConstantIntSet[] constantIntSets ={

   };

   

    public static ConstantIntSet zGetConstantIntSet(int index)
    {
         return constantIntSets[index];
    }

   

   private static ConstantShortSet[] constantShortSets ={

   };

   

    public static ConstantShortSet zGetConstantShortSet(int index)
    {
         return constantShortSets[index];
    }

   

   /**
    * Filled on first use by getConstantJoinPool. Each mapper getter below picks its join from this
    * pool by a fixed index from 0 to 7.
    */
   private static Mapper[] constantJoinPool;

   public static Mapper zGetConstantJoin(int index)
   {
       return getConstantJoinPool()[index];
   }

   private static Mapper[] getConstantJoinPool()
   {
       // The check-then-assign builds the array once. Later calls return the same Mapper objects,
       // so names set on them by the mapper getters stay on the shared instances.
       if (constantJoinPool == null)
       {
           // Entries come in forward-then-reverse pairs. Entries 0 to 3 join leftId and rightId to
           // the Criteria id. Entries 4 to 7 join this id to the AndCriteria and OrCriteria ids.
           // For example, entry 1 maps a Criteria id onto leftId, and entry 4 maps this id onto
           // the AndCriteria id.
           constantJoinPool = new Mapper[]{
                   
                        leftId().constructEqualityMapper(CriteriaFinder.id()),
                        CriteriaFinder.id().constructEqualityMapper(leftId()),
                        rightId().constructEqualityMapper(CriteriaFinder.id()),
                        CriteriaFinder.id().constructEqualityMapper(rightId()),
                        id().constructEqualityMapper(AndCriteriaFinder.id()),
                        AndCriteriaFinder.id().constructEqualityMapper(id()),
                        id().constructEqualityMapper(OrCriteriaFinder.id()),
                        OrCriteriaFinder.id().constructEqualityMapper(id()),
                   
           };
       }

       return constantJoinPool;
   }

    /**
     * Returns null, so this type declares no source attribute. getSourceAttribute on the related
     * finder returns null as well.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

   /**
    * Reads through the cache. findOneBypassCache is the same call with bypassCache set to true.
    */
   public static BinaryCriteria findOne(Operation operation)
   {
      return findOne(operation, false);
   }

   public static BinaryCriteria findOneBypassCache(Operation operation)
   {
      return findOne(operation, true);
   }

   /**
    * The root finder returns a new BinaryCriteriaList wrapping the operation. The cast holds
    * because the related finder's findMany always constructs that type.
    */
   public static BinaryCriteriaList findMany(Operation operation)
   {
      return (BinaryCriteriaList) finder.findMany(operation);
   }

   public static BinaryCriteriaList findManyBypassCache(Operation operation)
   {
      return (BinaryCriteriaList) finder.findManyBypassCache(operation);
   }

   /**
    * Runs the operation on the initialized portal, optionally skipping the cache, and lets
    * FinderUtils.findOne reduce the resulting list to one object.
    */
   private static BinaryCriteria findOne(Operation operation, boolean bypassCache)
   {
      List list = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
      return (BinaryCriteria) FinderUtils.findOne(list);
   }

    /**
     * Tries the portal cache by id before building any query; see
     * BinaryCriteriaSingleFinder.findByPrimaryKey for the three outcomes.
     */
    public static BinaryCriteria findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }


    /**
     * A shared, stateless strategy that findByPrimaryKey hands to the portal. It hashes a pooled
     * key bean and matches it against cached BinaryCriteriaData.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new BinaryCriteriaFinder.PrimaryKeyRhs();
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            // The key is read from the bean's first long slot, which is where findByPrimaryKey
            // stores the id.
            I3O3L3 _bean = (I3O3L3) _srcData;
            BinaryCriteriaData _castedTargetData = (BinaryCriteriaData) _targetData;

    
            // A match compares only the id, since id is the sole primary key attribute. The two
            // as-of timestamps are not consulted.
            if (_bean.getL1AsLong() ==  _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        /**
         * Hashes the same long that equalsForRelationship compares, so a bean and the data it
         * matches always hash alike. The off-heap variant below uses the identical formula.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }
    
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.hash(_bean.getL1AsLong());
        }
        
    }

    /**
     * Runs the operation as a cached query on the initialized portal and returns the single match
     * through FinderUtils.findOne. It serves relationship resolution rather than user queries.
     */
    public static BinaryCriteria zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
   {
      List list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
      return (BinaryCriteria) FinderUtils.findOne(list);
   }

   

   /**
    * Every query path calls this rather than reading objectPortal directly, so the placeholder is
    * exchanged for its initialized form before use.
    */
   public static MithraObjectPortal getMithraObjectPortal()
   {
      return objectPortal.getInitializedPortal();
   }

   /**
    * Acts on the field as it stands, without the initialization step that getMithraObjectPortal
    * performs. reloadCache below does the same.
    */
   public static void clearQueryCache()
   {
      objectPortal.clearQueryCache();
   }

   public static void reloadCache()
   {
      objectPortal.reloadCache();
   }


   // finders which repeat the existing attributes and allow you to construct relationships
   public static class BinaryCriteriaRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<BinaryCriteria, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
   {
       /**
        * Lazily filled, unmodifiable caches of relationship finders. Each finder instance fills
        * its own on first call.
        */
       private List<RelatedFinder> relationshipFinders;
       private List<RelatedFinder> dependentRelationshipFinders;

      public BinaryCriteriaRelatedFinder()
      {
          super();
      }

      /**
       * A non-null mapper makes this finder describe BinaryCriteria reached through a relationship
       * from another type. Attributes and relationship finders created by it then carry that
       * mapper.
       */
      public BinaryCriteriaRelatedFinder(Mapper mapper)
      {
         super(mapper);
      }

       public String getFinderClassName()
       {
           return BUSINESS_CLASS_NAME_WITH_DOTS + "Finder";
       }

       /**
        * Resolves the name through finderMethodMap against this instance, so the returned finder
        * keeps this finder's mapper.
        */
       public RelatedFinder getRelationshipFinderByName(String relationshipName)
       {
           return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
       }

      public Attribute getAttributeByName(String attributeName)
      {
          return finderMethodMap.getAttributeByName(attributeName, this);
      }

       public Function getAttributeOrRelationshipSelector(String attributeOrRelationshipName)
       {
           return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeOrRelationshipName, this);
       }

       /**
        * Returns a new array on each call, in the order id, leftId, rightId.
        */
       public Attribute[] getPersistentAttributes()
       {
           return new Attribute[]{
                  id(),
                  leftId(),
                  rightId(),
           };
       }

       public List<RelatedFinder> getRelationshipFinders()
       {
           // Built once per finder. Filling the list in the order left, right,
           // andCriteriaSubClass, orCriteriaSubClass, criteriaSuperClass also creates and caches
           // each relationship finder.
           if (this.relationshipFinders == null)
           {
               List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(5);
                  relatedFinders.add(left());
                  relatedFinders.add(right());
                  relatedFinders.add(andCriteriaSubClass());
                  relatedFinders.add(orCriteriaSubClass());
                  relatedFinders.add(criteriaSuperClass());
               this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
           }
           return relationshipFinders;
       }

       public List<RelatedFinder> getDependentRelationshipFinders()
       {
           // Only the and and or subclass relationships count as dependent. Their finder
           // subclasses are also the only ones here that override isModifiedSinceDetachment.
           if (this.dependentRelationshipFinders == null)
           {
               List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(2);
                  dependentRelatedFinders.add(andCriteriaSubClass());
                  dependentRelatedFinders.add(orCriteriaSubClass());
               this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
           }
           return dependentRelationshipFinders;
       }

      public BinaryCriteria findOne(Operation operation)
      {
         return BinaryCriteriaFinder.findOne(operation, false);
      }

      public BinaryCriteria findOneBypassCache(Operation operation)
      {
         return BinaryCriteriaFinder.findOne(operation, true);
      }

       public MithraList<? extends BinaryCriteria> findMany(Operation operation)
      {
         // Wraps the operation in a new BinaryCriteriaList; no portal call is made here.
         return new BinaryCriteriaList((com.gs.fw.common.mithra.finder.Operation) operation);
      }

      public MithraList<? extends BinaryCriteria> findManyBypassCache(Operation operation)
      {
         // Reuses findMany and sets the list's bypass-cache flag before returning it.
         BinaryCriteriaList result = (BinaryCriteriaList) findMany(operation);
         result.setBypassCache(true);
         return result;
      }

       public MithraList<? extends BinaryCriteria> constructEmptyList()
      {
         return new BinaryCriteriaList();
      }

       public int getSerialVersionId()
      {
         return 1829270643;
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
        * Reports depth 0. Separately, initializePortal registers CriteriaFinder as this portal's
        * parent finder.
        */
       public int getHierarchyDepth()
      {
         return 0;
      }

       /**
        * Cached per finder instance, so the root finder and each mapped finder hold their own
        * attribute objects.
        */
       private LongAttribute<ParentOwnerType> id;
       public LongAttribute<ParentOwnerType> id()
      {
         LongAttribute id = this.id;
         if (id == null)
         {
            // With no mapper, this generates the column attribute for the quoted ID column. With a
            // mapper, it wraps the root finder's id attribute together with this mapper and value
            // selector, so conditions on it apply after following the mapper's join.
            id = (mapper == null) ? SingleColumnLongAttribute.generate("\"ID\"",
               "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false,
               false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(BinaryCriteriaFinder.id(),
               mapper, this.zGetValueSelector());
            // Ties id to the criteriaSuperClass relationship and names binaryCriteriaSubClass on
            // Criteria as the reverse side. id is the column that joins to the superclass row.
            id.zSetOwningRelationship("criteriaSuperClass");
            id.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "binaryCriteriaSubClass");
            this.id = id;
         }
         return id;
      }

       private LongAttribute<ParentOwnerType> leftId;
       public LongAttribute<ParentOwnerType> leftId()
      {
         LongAttribute leftId = this.leftId;
         if (leftId == null)
         {
            leftId = (mapper == null) ? SingleColumnLongAttribute.generate("\"LEFT_ID\"",
               "", "leftId", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false,
               false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(BinaryCriteriaFinder.leftId(),
               mapper, this.zGetValueSelector());
            // leftId owns the left relationship, and its reverse on Criteria is
            // ownerOfLeftCriteria. rightId below follows the same pattern with right and
            // ownerOfRightCriteria.
            leftId.zSetOwningRelationship("left");
            leftId.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "ownerOfLeftCriteria");
            this.leftId = leftId;
         }
         return leftId;
      }

       private LongAttribute<ParentOwnerType> rightId;
       public LongAttribute<ParentOwnerType> rightId()
      {
         LongAttribute rightId = this.rightId;
         if (rightId == null)
         {
            rightId = (mapper == null) ? SingleColumnLongAttribute.generate("\"RIGHT_ID\"",
               "", "rightId", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false,
               false, this, null, true, false, false, -1, -1, -1, false, false) : new MappedLongAttribute(BinaryCriteriaFinder.rightId(),
               mapper, this.zGetValueSelector());
            rightId.zSetOwningRelationship("right");
            rightId.zSetOwningReverseRelationship("klass.model.meta.domain", "Criteria", "ownerOfRightCriteria");
            this.rightId = rightId;
         }
         return rightId;
      }

       private BinaryCriteriaLeftFinderSubclass<ParentOwnerType> left;
       public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, BinaryCriteria> left()
      {
           BinaryCriteriaLeftFinderSubclass result = this.left;
           if (result == null)
           {
               // Puts this finder's own mapper in front of the relationship mapper when one
               // exists. That way, a finder reached through another relationship extends the join
               // path instead of starting from BinaryCriteria. setToMany(false) then marks the
               // step as yielding at most one object.
               Mapper newMapper = combineWithMapperIfExists(BinaryCriteriaFinder.zGetBinaryCriteriaLeftReverseMapper());
               newMapper.setToMany(false);
               result = new BinaryCriteriaLeftFinderSubclass(newMapper, this.zGetValueSelector());
               this.left = result;
           }
           return result;
      }

       private BinaryCriteriaRightFinderSubclass<ParentOwnerType> right;
       public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, BinaryCriteria> right()
      {
           BinaryCriteriaRightFinderSubclass result = this.right;
           if (result == null)
           {
               Mapper newMapper = combineWithMapperIfExists(BinaryCriteriaFinder.zGetBinaryCriteriaRightReverseMapper());
               newMapper.setToMany(false);
               result = new BinaryCriteriaRightFinderSubclass(newMapper, this.zGetValueSelector());
               this.right = result;
           }
           return result;
      }

       private BinaryCriteriaAndCriteriaSubClassFinderSubclass<ParentOwnerType> andCriteriaSubClass;
       public AndCriteriaFinder.AndCriteriaSingleFinderForRelatedClasses<ParentOwnerType, AndCriteria, BinaryCriteria> andCriteriaSubClass()
      {
           BinaryCriteriaAndCriteriaSubClassFinderSubclass result = this.andCriteriaSubClass;
           if (result == null)
           {
               // The subclass relationships take their joins from pool entries 4 and 6, which
               // match this id against the AndCriteria and OrCriteria ids.
               Mapper newMapper = combineWithMapperIfExists(BinaryCriteriaFinder.zGetBinaryCriteriaAndCriteriaSubClassReverseMapper());
               newMapper.setToMany(false);
               result = new BinaryCriteriaAndCriteriaSubClassFinderSubclass(newMapper, this.zGetValueSelector());
               this.andCriteriaSubClass = result;
           }
           return result;
      }

       private BinaryCriteriaOrCriteriaSubClassFinderSubclass<ParentOwnerType> orCriteriaSubClass;
       public OrCriteriaFinder.OrCriteriaSingleFinderForRelatedClasses<ParentOwnerType, OrCriteria, BinaryCriteria> orCriteriaSubClass()
      {
           BinaryCriteriaOrCriteriaSubClassFinderSubclass result = this.orCriteriaSubClass;
           if (result == null)
           {
               Mapper newMapper = combineWithMapperIfExists(BinaryCriteriaFinder.zGetBinaryCriteriaOrCriteriaSubClassReverseMapper());
               newMapper.setToMany(false);
               result = new BinaryCriteriaOrCriteriaSubClassFinderSubclass(newMapper, this.zGetValueSelector());
               this.orCriteriaSubClass = result;
           }
           return result;
      }

       private BinaryCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> criteriaSuperClass;
       public CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, BinaryCriteria> criteriaSuperClass()
      {
           BinaryCriteriaCriteriaSuperClassFinderSubclass result = this.criteriaSuperClass;
           if (result == null)
           {
               // Unlike the other four relationships, the superclass join comes from
               // CriteriaFinder's binaryCriteriaSubClass mapper rather than from this class's
               // pool.
               Mapper newMapper = combineWithMapperIfExists(CriteriaFinder.zGetCriteriaBinaryCriteriaSubClassMapper());
               newMapper.setToMany(false);
               result = new BinaryCriteriaCriteriaSuperClassFinderSubclass(newMapper, this.zGetValueSelector());
               this.criteriaSuperClass = result;
           }
           return result;
      }

       public Attribute getSourceAttribute()
      {
         return null;
      }


      /**
       * For the root finder, returns the given mapper unchanged. Otherwise, returns a LinkedMapper
       * that chains this finder's mapper ahead of the given one.
       */
      private Mapper combineWithMapperIfExists(Mapper mapper)
      {
           if (this.mapper != null)
           {
               return new LinkedMapper(this.mapper, mapper);
           }
           return mapper;
      }

      /**
       * Delegates to the static list, which holds only id.
       */
      public Attribute[] getPrimaryKeyAttributes()
      {
         return BinaryCriteriaFinder.getPrimaryKeyAttributes();
      }

      public VersionAttribute getVersionAttribute()
      {
         return null;
      }

      public MithraObjectPortal getMithraObjectPortal()
      {
         return BinaryCriteriaFinder.getMithraObjectPortal();
      }
     
   }

   /**
    * Fixes the list type to BinaryCriteriaList for finders that are reached as a collection
    * through a mapper.
    */
   public static class BinaryCriteriaCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends BinaryCriteriaRelatedFinder<ParentOwnerType, ReturnType, BinaryCriteriaList, OwnerType>
   {
      public BinaryCriteriaCollectionFinder(Mapper mapper)
      {
         super(mapper);
      }
   }

   public abstract static class BinaryCriteriaCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends BinaryCriteriaCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
   {
      public BinaryCriteriaCollectionFinderForRelatedClasses(Mapper mapper)
      {
         super(mapper);
      }

       /**
        * Returns this finder itself, so relationship finders created from it use it as their
        * parent selector.
        */
       protected NormalAndListValueSelector zGetValueSelector()
       {
           return this;
       }
   }

   /**
    * The root variant. The no-argument constructor passes a null mapper, and that instance is
    * stored in the static finder field.
    */
   public static class BinaryCriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends BinaryCriteriaRelatedFinder<ParentOwnerType, ReturnType, BinaryCriteriaList, OwnerType>
       implements ToOneFinder
   {
      public BinaryCriteriaSingleFinder(Mapper mapper)
      {
         super(mapper);
      }

      public BinaryCriteriaSingleFinder()
      {
         super(null);
      }

      /**
       * Matches by the other object's id. A null argument fails with NullPointerException at
       * getId.
       */
      public com.gs.fw.common.mithra.finder.Operation eq(BinaryCriteria other)
      {
         return this.id().eq(other.getId());
      }


      public BinaryCriteria findByPrimaryKey(long id)
      {
          BinaryCriteria _result = null;
          com.gs.fw.common.mithra.finder.Operation _op = null;
          Object _related = null;

          // Borrows a pooled bean to carry the key into the cache lookup. It is released right
          // after the lookup and not touched again.
          I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
          _bean.setL1AsLong(id);

          MithraObjectPortal _portal = this.getMithraObjectPortal();
          // The portal returns the cached object, a NulledRelation marker, or null. The checks
          // below handle each of these.
          _related = _portal.getAsOneFromCacheForFind(_bean, _bean, BinaryCriteriaFinder.forPrimaryKey, null, null);


          _bean.release();
          // Tracing the cases: a cached object is cast and returned. A NulledRelation leaves
          // _result null and runs no query. A null result passes the instanceof test, casts to
          // null and then sets _op. So findByPrimaryKey(42) with nothing cached runs the query
          // id().eq(42) through findOne.
          if (!(_related instanceof NulledRelation))
          {
              _result = (BinaryCriteria) _related;
          }
          if (_related == null)
          {
              _op = this.id().eq(id);
          }
          if (_op != null)
          {
              _result = this.findOne(_op);
          }
          return _result;
      }

   }

   /**
    * Same parent-selector override as the collection variant, for finders that reach a single
    * BinaryCriteria.
    */
   public abstract static class BinaryCriteriaSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
           extends BinaryCriteriaSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
   {
      public BinaryCriteriaSingleFinderForRelatedClasses(Mapper mapper)
      {
         super(mapper);
      }

       protected NormalAndListValueSelector zGetValueSelector()
       {
           return this;
       }
   }

    /**
     * Cached left mappers. The reverse and pure reverse getters both take pool entry 0 and name it
     * "left", so they return the same shared Mapper object. The forward getter takes entry 1.
     */
    private static Mapper leftReverseMapper = null;

    public static Mapper zGetBinaryCriteriaLeftReverseMapper()
    {
        if (leftReverseMapper == null)
        {
            leftReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaLeftReverseMapper();
        }
        return leftReverseMapper;
    }

    private static Mapper leftMapper = null;

    public static Mapper zGetBinaryCriteriaLeftMapper()
    {
        if (leftMapper == null)
        {
            leftMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaLeftMapper();
        }
        return leftMapper;
    }

    private static Mapper leftPureReverseMapper = null;

    public static Mapper zGetBinaryCriteriaLeftPureReverseMapper()
    {
        if (leftPureReverseMapper == null)
        {
            leftPureReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaLeftPureReverseMapper();
        }
        return leftPureReverseMapper;
    }

    /**
     * Does the same as zConstructBinaryCriteriaLeftReverseMapper below: both fetch entry 0 and
     * name it "left".
     */
    private static Mapper zConstructBinaryCriteriaLeftPureReverseMapper()
    {
        Mapper leftMapper = null;

        leftMapper = BinaryCriteriaFinder.zGetConstantJoin(0);
        leftMapper.setName("left");
        return leftMapper;
    }

    private static Mapper zConstructBinaryCriteriaLeftReverseMapper()
    {
        Mapper leftMapper = null;

        leftMapper = BinaryCriteriaFinder.zGetConstantJoin(0);
        leftMapper.setName("left");
        return leftMapper;
    }

    private static Mapper zConstructBinaryCriteriaLeftMapper()
    {
        Mapper leftMapper = null;

        // Entry 1 maps a Criteria id onto leftId. It is named ownerOfLeftCriteria, the reverse
        // relationship that leftId registers.
        leftMapper = BinaryCriteriaFinder.zGetConstantJoin(1);
        leftMapper.setName("ownerOfLeftCriteria");
        return leftMapper;
    }

    /**
     * Right mappers follow the left pattern: entry 2 is shared by the reverse and pure reverse
     * getters, and entry 3 is the forward mapper named ownerOfRightCriteria.
     */
    private static Mapper rightReverseMapper = null;

    public static Mapper zGetBinaryCriteriaRightReverseMapper()
    {
        if (rightReverseMapper == null)
        {
            rightReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaRightReverseMapper();
        }
        return rightReverseMapper;
    }

    private static Mapper rightMapper = null;

    public static Mapper zGetBinaryCriteriaRightMapper()
    {
        if (rightMapper == null)
        {
            rightMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaRightMapper();
        }
        return rightMapper;
    }

    private static Mapper rightPureReverseMapper = null;

    public static Mapper zGetBinaryCriteriaRightPureReverseMapper()
    {
        if (rightPureReverseMapper == null)
        {
            rightPureReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaRightPureReverseMapper();
        }
        return rightPureReverseMapper;
    }

    private static Mapper zConstructBinaryCriteriaRightPureReverseMapper()
    {
        Mapper rightMapper = null;

        rightMapper = BinaryCriteriaFinder.zGetConstantJoin(2);
        rightMapper.setName("right");
        return rightMapper;
    }

    private static Mapper zConstructBinaryCriteriaRightReverseMapper()
    {
        Mapper rightMapper = null;

        rightMapper = BinaryCriteriaFinder.zGetConstantJoin(2);
        rightMapper.setName("right");
        return rightMapper;
    }

    private static Mapper zConstructBinaryCriteriaRightMapper()
    {
        Mapper rightMapper = null;

        rightMapper = BinaryCriteriaFinder.zGetConstantJoin(3);
        rightMapper.setName("ownerOfRightCriteria");
        return rightMapper;
    }

    /**
     * And-subclass mappers. Entry 4 joins this id to the AndCriteria id and serves both reverse
     * getters. Entry 5 is the reverse join.
     */
    private static Mapper andCriteriaSubClassReverseMapper = null;

    public static Mapper zGetBinaryCriteriaAndCriteriaSubClassReverseMapper()
    {
        if (andCriteriaSubClassReverseMapper == null)
        {
            andCriteriaSubClassReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaAndCriteriaSubClassReverseMapper();
        }
        return andCriteriaSubClassReverseMapper;
    }

    private static Mapper andCriteriaSubClassMapper = null;

    public static Mapper zGetBinaryCriteriaAndCriteriaSubClassMapper()
    {
        if (andCriteriaSubClassMapper == null)
        {
            andCriteriaSubClassMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaAndCriteriaSubClassMapper();
        }
        return andCriteriaSubClassMapper;
    }

    private static Mapper andCriteriaSubClassPureReverseMapper = null;

    public static Mapper zGetBinaryCriteriaAndCriteriaSubClassPureReverseMapper()
    {
        if (andCriteriaSubClassPureReverseMapper == null)
        {
            andCriteriaSubClassPureReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaAndCriteriaSubClassPureReverseMapper();
        }
        return andCriteriaSubClassPureReverseMapper;
    }

    private static Mapper zConstructBinaryCriteriaAndCriteriaSubClassPureReverseMapper()
    {
        Mapper andCriteriaSubClassMapper = null;
        andCriteriaSubClassMapper = BinaryCriteriaFinder.zGetConstantJoin(4);
        andCriteriaSubClassMapper.setName("andCriteriaSubClass");
        return andCriteriaSubClassMapper;
    }

    private static Mapper zConstructBinaryCriteriaAndCriteriaSubClassReverseMapper()
    {
        Mapper andCriteriaSubClassMapper = null;
        andCriteriaSubClassMapper = BinaryCriteriaFinder.zGetConstantJoin(4);
        andCriteriaSubClassMapper.setName("andCriteriaSubClass");
        return andCriteriaSubClassMapper;
    }

    private static Mapper zConstructBinaryCriteriaAndCriteriaSubClassMapper()
    {
        Mapper andCriteriaSubClassMapper = null;
        // Entry 5 is named binaryCriteriaSuperClass. Entry 7 for the or subclass gets the same
        // name.
        andCriteriaSubClassMapper = BinaryCriteriaFinder.zGetConstantJoin(5);
        andCriteriaSubClassMapper.setName("binaryCriteriaSuperClass");
        return andCriteriaSubClassMapper;
    }

    /**
     * Or-subclass mappers follow the and pattern, with entries 6 and 7.
     */
    private static Mapper orCriteriaSubClassReverseMapper = null;

    public static Mapper zGetBinaryCriteriaOrCriteriaSubClassReverseMapper()
    {
        if (orCriteriaSubClassReverseMapper == null)
        {
            orCriteriaSubClassReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaOrCriteriaSubClassReverseMapper();
        }
        return orCriteriaSubClassReverseMapper;
    }

    private static Mapper orCriteriaSubClassMapper = null;

    public static Mapper zGetBinaryCriteriaOrCriteriaSubClassMapper()
    {
        if (orCriteriaSubClassMapper == null)
        {
            orCriteriaSubClassMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaOrCriteriaSubClassMapper();
        }
        return orCriteriaSubClassMapper;
    }

    private static Mapper orCriteriaSubClassPureReverseMapper = null;

    public static Mapper zGetBinaryCriteriaOrCriteriaSubClassPureReverseMapper()
    {
        if (orCriteriaSubClassPureReverseMapper == null)
        {
            orCriteriaSubClassPureReverseMapper = BinaryCriteriaFinder.zConstructBinaryCriteriaOrCriteriaSubClassPureReverseMapper();
        }
        return orCriteriaSubClassPureReverseMapper;
    }

    private static Mapper zConstructBinaryCriteriaOrCriteriaSubClassPureReverseMapper()
    {
        Mapper orCriteriaSubClassMapper = null;
        orCriteriaSubClassMapper = BinaryCriteriaFinder.zGetConstantJoin(6);
        orCriteriaSubClassMapper.setName("orCriteriaSubClass");
        return orCriteriaSubClassMapper;
    }

    private static Mapper zConstructBinaryCriteriaOrCriteriaSubClassReverseMapper()
    {
        Mapper orCriteriaSubClassMapper = null;
        orCriteriaSubClassMapper = BinaryCriteriaFinder.zGetConstantJoin(6);
        orCriteriaSubClassMapper.setName("orCriteriaSubClass");
        return orCriteriaSubClassMapper;
    }

    private static Mapper zConstructBinaryCriteriaOrCriteriaSubClassMapper()
    {
        Mapper orCriteriaSubClassMapper = null;
        orCriteriaSubClassMapper = BinaryCriteriaFinder.zGetConstantJoin(7);
        orCriteriaSubClassMapper.setName("binaryCriteriaSuperClass");
        return orCriteriaSubClassMapper;
    }


/**
 * The static accessors route to the root finder, so repeated calls return the same cached
 * attribute objects.
 */
public static LongAttribute<BinaryCriteria> id()
 {
    return finder.id();
 }

public static LongAttribute<BinaryCriteria> leftId()
 {
    return finder.leftId();
 }

public static LongAttribute<BinaryCriteria> rightId()
 {
    return finder.rightId();
 }

/**
 * Returns the root finder's left relationship finder, whose mapper is pool entry 0 named "left".
 */
public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<BinaryCriteria, Criteria, BinaryCriteria> left()
 {
    return finder.left();
 }

 /**
  * Finder for the left relationship. It is a Criteria finder that records its parent selector,
  * type code 10 and name. It reads the related value from a single BinaryCriteria or from a
  * BinaryCriteriaList.
  */
 public static class BinaryCriteriaLeftFinderSubclass<ParentOwnerType> extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, BinaryCriteria>
{

     public BinaryCriteriaLeftFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
     {
         super(mapper);
         this._parentSelector = (AbstractRelatedFinder) parentSelector;
          this._orderBy = null;
          this._type = 10;
         this._name = "left";
     }

     /**
      * Makes a fresh instance that shares this finder's mapper and parent selector.
      */
     public DeepRelationshipAttribute copy()
     {
       return new BinaryCriteriaLeftFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
     }

     /**
      * Reads the related Criteria from one object. plainListValueOf does the same for a whole
      * list, which must be a BinaryCriteriaList or the cast fails.
      */
     protected Criteria plainValueOf(BinaryCriteria _obj)
     {
         return _obj.getLeft();
     }

     protected CriteriaList plainListValueOf(Object _obj)
     {
         return ((BinaryCriteriaList)_obj).getLefts();
     }
 }

public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<BinaryCriteria, Criteria, BinaryCriteria> right()
 {
    return finder.right();
 }

 /**
  * Same shape as the left finder, reading getRight and getRights instead.
  */
 public static class BinaryCriteriaRightFinderSubclass<ParentOwnerType> extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, BinaryCriteria>
{

     public BinaryCriteriaRightFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
     {
         super(mapper);
         this._parentSelector = (AbstractRelatedFinder) parentSelector;
          this._orderBy = null;
          this._type = 10;
         this._name = "right";
     }

     public DeepRelationshipAttribute copy()
     {
       return new BinaryCriteriaRightFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
     }

     protected Criteria plainValueOf(BinaryCriteria _obj)
     {
         return _obj.getRight();
     }

     protected CriteriaList plainListValueOf(Object _obj)
     {
         return ((BinaryCriteriaList)_obj).getRights();
     }
 }

public static AndCriteriaFinder.AndCriteriaSingleFinderForRelatedClasses<BinaryCriteria, AndCriteria, BinaryCriteria> andCriteriaSubClass()
 {
    return finder.andCriteriaSubClass();
 }

 /**
  * Finder for the dependent andCriteriaSubClass relationship. Unlike left and right, it also
  * answers isModifiedSinceDetachment.
  */
 public static class BinaryCriteriaAndCriteriaSubClassFinderSubclass<ParentOwnerType> extends AndCriteriaFinder.AndCriteriaSingleFinderForRelatedClasses<ParentOwnerType, AndCriteria, BinaryCriteria>
{

     public BinaryCriteriaAndCriteriaSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
     {
         super(mapper);
         this._parentSelector = (AbstractRelatedFinder) parentSelector;
          this._orderBy = null;
          this._type = 10;
         this._name = "andCriteriaSubClass";
     }

     public DeepRelationshipAttribute copy()
     {
       return new BinaryCriteriaAndCriteriaSubClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
     }

     /**
      * Delegates to the BinaryCriteria object's own check. The argument must be a BinaryCriteria,
      * or the cast throws ClassCastException.
      */
     public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
     {
         return ((BinaryCriteria)_obj).isAndCriteriaSubClassModifiedSinceDetachment();
     }

     protected AndCriteria plainValueOf(BinaryCriteria _obj)
     {
         return _obj.getAndCriteriaSubClass();
     }

     protected AndCriteriaList plainListValueOf(Object _obj)
     {
         return ((BinaryCriteriaList)_obj).getAndCriteriaSubClass();
     }
 }

public static OrCriteriaFinder.OrCriteriaSingleFinderForRelatedClasses<BinaryCriteria, OrCriteria, BinaryCriteria> orCriteriaSubClass()
 {
    return finder.orCriteriaSubClass();
 }

 /**
  * Or counterpart of the and-subclass finder, with the same detachment check and value readers.
  */
 public static class BinaryCriteriaOrCriteriaSubClassFinderSubclass<ParentOwnerType> extends OrCriteriaFinder.OrCriteriaSingleFinderForRelatedClasses<ParentOwnerType, OrCriteria, BinaryCriteria>
{

     public BinaryCriteriaOrCriteriaSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
     {
         super(mapper);
         this._parentSelector = (AbstractRelatedFinder) parentSelector;
          this._orderBy = null;
          this._type = 10;
         this._name = "orCriteriaSubClass";
     }

     public DeepRelationshipAttribute copy()
     {
       return new BinaryCriteriaOrCriteriaSubClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
     }

     public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
     {
         return ((BinaryCriteria)_obj).isOrCriteriaSubClassModifiedSinceDetachment();
     }

     protected OrCriteria plainValueOf(BinaryCriteria _obj)
     {
         return _obj.getOrCriteriaSubClass();
     }

     protected OrCriteriaList plainListValueOf(Object _obj)
     {
         return ((BinaryCriteriaList)_obj).getOrCriteriaSubClass();
     }
 }

public static CriteriaFinder.CriteriaSingleFinderForRelatedClasses<BinaryCriteria, Criteria, BinaryCriteria> criteriaSuperClass()
 {
    return finder.criteriaSuperClass();
 }

 /**
  * Finder for the superclass relationship. Its mapper comes from CriteriaFinder, and it reads
  * getCriteriaSuperClass on one object or on a list.
  */
 public static class BinaryCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType> extends CriteriaFinder.CriteriaSingleFinderForRelatedClasses<ParentOwnerType, Criteria, BinaryCriteria>
{

     public BinaryCriteriaCriteriaSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
     {
         super(mapper);
         this._parentSelector = (AbstractRelatedFinder) parentSelector;
          this._orderBy = null;
          this._type = 10;
         this._name = "criteriaSuperClass";
     }

     public DeepRelationshipAttribute copy()
     {
       return new BinaryCriteriaCriteriaSuperClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
     }

     protected Criteria plainValueOf(BinaryCriteria _obj)
     {
         return _obj.getCriteriaSuperClass();
     }

     protected CriteriaList plainListValueOf(Object _obj)
     {
         return ((BinaryCriteriaList)_obj).getCriteriaSuperClass();
     }
 }


  /**
   * Delegates to the root finder's eq, so a null argument throws NullPointerException.
   */
  public static com.gs.fw.common.mithra.finder.Operation eq(BinaryCriteria other)
  {
    return finder.eq(other);
  }

  public static com.gs.fw.common.mithra.finder.Operation all()
  {
    // Builds an operation on the id attribute that matches every BinaryCriteria.
    return new All(id());
  }

  /**
   * Returns the shared root finder. Both portal initializers hand this instance to the portal they
   * create.
   */
  public static BinaryCriteriaSingleFinder<BinaryCriteria, Object, BinaryCriteria> getFinderInstance()
  {
     return finder;
  }

  /**
   * Returns a new one-element array on each call. id is the only primary key attribute, which
   * PrimaryKeyRhs also assumes.
   */
  public static Attribute[] getPrimaryKeyAttributes()
   {
    return new Attribute[]{
            id(),
    };
   }

  public static Attribute[] getImmutableAttributes()
  {
   return new Attribute[]{
           id(),
           id(),
   };
  }

  /**
   * Returns null, so this type has no as-of attributes. The as-of dates passed to PrimaryKeyRhs go
   * unused.
   */
  public static AsOfAttribute[] getAsOfAttributes()
  {
    return null;
  }

 /**
  * Indexes the cache on leftId and on rightId. These are the attributes that reverse mappers 1 and
  * 3 match a Criteria id against.
  */
 protected static void initializeIndicies(Cache cache)
 {
   cache.addIndex("0 Index", new Attribute[]{leftId()});
   cache.addIndex("1 Index", new Attribute[]{rightId()});
 }

 /**
  * Sets up indices, copies the cache flags, then builds and publishes the portal. The flags are
  * read only through isFullCache and isOffHeap.
  */
 protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
 {
    initializeIndicies(cache);
    isFullCache = cache.isFullCache();
    isOffHeap = cache.isOffHeap();

    MithraObjectPortal temp;
    // Builds a transactional portal when the config participates in transactions, and a read-only
    // one otherwise. Both cast objectFactory to MithraObjectPersister, so it must implement that
    // interface or the cast throws ClassCastException.
    if (config.isParticipatingInTx())
    {
        temp = new MithraTransactionalPortal(objectFactory, cache, BinaryCriteriaFinder.getFinderInstance(),
            config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
    }
    else
    {
        temp = new MithraReadOnlyPortal(objectFactory, cache, BinaryCriteriaFinder.getFinderInstance(),
            config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
    }
    // Registers CriteriaFinder as the parent finder, the type that the criteriaSuperClass
    // relationship joins to.
    temp.setParentFinders(new RelatedFinder[]{
            CriteriaFinder.getFinderInstance(),    
    });
    
    // The new portal is fully configured before the old one is destroyed and the volatile field is
    // overwritten. Callers therefore read either the old portal or the finished new one.
    config.initializePortal(temp);
    objectPortal.destroy();
    objectPortal = temp;

 }

 /**
  * Same steps as initializePortal, except that persistence goes through a
  * RemoteMithraObjectPersister built from the config's remote service and this finder, instead of
  * through the object factory.
  */
 protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
 {
    initializeIndicies(cache);
    isFullCache = cache.isFullCache();
    isOffHeap = cache.isOffHeap();

    MithraObjectPortal temp;
    if (config.isParticipatingInTx())
    {
        temp = new MithraTransactionalPortal(objectFactory, cache, BinaryCriteriaFinder.getFinderInstance(),
            config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
            new RemoteMithraObjectPersister(config.getRemoteMithraService(), BinaryCriteriaFinder.getFinderInstance(), false));
    }
    else
    {
        temp = new MithraReadOnlyPortal(objectFactory, cache, BinaryCriteriaFinder.getFinderInstance(),
            config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
            new RemoteMithraObjectPersister(config.getRemoteMithraService(), BinaryCriteriaFinder.getFinderInstance(), false));
    }
    temp.setParentFinders(new RelatedFinder[]{
            CriteriaFinder.getFinderInstance(),    
    });
    
    config.initializePortal(temp);    
    objectPortal.destroy();
    objectPortal = temp;

 }

   /**
    * Reflects the cache given to the last portal initialization. It reads false before any
    * initialization or after zResetPortal.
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
   * The static name lookups resolve through the root finder against the names registered in the
   * static block, so results carry no mapper.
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
     * Returns a new empty array on each call, since this type has no double attributes.
     * zGetBigDecimalAttributes below behaves the same way.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
         DoubleAttribute[] result = {

       };
         return result;
    }

    

   
    
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
         BigDecimalAttribute[] result = {

       };
         return result;
    }

    

   /**
    * Destroys the current portal, installs a fresh placeholder and clears both cache flags, so a
    * later initializePortal starts from scratch.
    */
   public static void zResetPortal()
   {
      objectPortal.destroy();
      objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
      isFullCache = false;
      isOffHeap = false;
   }

   /**
    * Applies full transactional participation for this class in the given transaction. It passes
    * the objectPortal field as it stands rather than going through getMithraObjectPortal.
    */
   public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)   {
       tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
   }

   /**
    * Same as the method above, but applies the mode in which a read-cache update triggers refresh
    * and lock.
    */
   public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx){
       tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
   }

   /**
    * Goes through getMithraObjectPortal, so the listener is registered on the initialized portal
    * rather than on the placeholder.
    */
   public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        BinaryCriteriaFinder.getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

    
}
