/*
 * Serves as the query entry point for RootProjection objects in a Reladomo (Mithra) domain. Static
 * methods hand out attributes, operations and relationship finders, and run lookups against one
 * shared object portal. A single root RootProjectionSingleFinder with a null mapper backs every
 * static accessor. The nested finder classes carry a Mapper when they are reached by navigating
 * from another class, so their attributes and relationships extend a join path. The portal field
 * holds an UninitializedPortal until initializePortal or initializeClientPortal installs a real
 * one, and zResetPortal puts it back. Relationship mappers and the constant join pool are built
 * lazily on first use and then shared.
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
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnLongAttribute;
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

public class RootProjectionFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/RootProjection";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.RootProjection";
    /**
     * Name registry filled once in the static block below; the by-name lookups in
     * RootProjectionRelatedFinder resolve attribute and relationship names through it.
     */
    private static final FinderMethodMap finderMethodMap;

    /**
     * Volatile so that a portal swapped in by initializePortal, initializeClientPortal or
     * zResetPortal is seen by other threads that read the field; it starts as an
     * UninitializedPortal named after the business class.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * The root finder, built with a null mapper. Every static attribute and relationship accessor
     * of this class delegates to it, so what it returns belongs to RootProjection itself rather
     * than to a navigated path.
     */
    private static final RootProjectionSingleFinder<RootProjection, Object, RootProjection> finder = new RootProjectionSingleFinder();
    /**
     * Copied from the cache by the portal initializers and cleared by zResetPortal; read back by
     * isFullCache and isOffHeap.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * These pools are empty, so any index passed to the zGetConstant...Set getters below throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until getConstantJoinPool first runs; after that it holds both directions of the
     * classifierName = Classifier.name join.
     */
    private static Mapper[] constantJoinPool;

    static
    {
        // Registers the two persistent attributes and the three relationships by name. The names
        // match the accessor methods of RootProjectionRelatedFinder, the class the map is built
        // over.
        finderMethodMap = new FinderMethodMap(RootProjectionRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("classifierName");
        finderMethodMap.addRelationshipName("classifier");
        finderMethodMap.addRelationshipName("namedProjection");
        finderMethodMap.addRelationshipName("projectionElementSuperClass");
    }

    /**
     * Returns id and classifierName in a new array built by the root finder on each call.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * Three finders in fixed order: classifier, namedProjection, projectionElementSuperClass.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * No relationship is registered as dependent, so this is an empty unmodifiable list.
     */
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
     * Index 0 gives the RootProjection-to-Classifier mapper and index 1 the reverse one; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            // Index 0 maps RootProjection.classifierName to Classifier.name, and index 1 maps
            // Classifier.name back to classifierName. The classifier mapper getters below take
            // these exact instances, so names and flags set on them stay on the pooled objects.
            constantJoinPool = new Mapper[]{classifierName().constructEqualityMapper(ClassifierFinder.name()),ClassifierFinder.name().constructEqualityMapper(classifierName())};
        }
        return constantJoinPool;
    }

    /**
     * Null means no source attribute is declared, which matches getSourceAttribute in the related
     * finder.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Cached lookup that delegates to the private findOne with bypassCache false;
     * findOneBypassCache passes true instead.
     */
    public static RootProjection findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static RootProjection findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because the root finder's findMany constructs a RootProjectionList.
     */
    public static RootProjectionList findMany(Operation operation)
    {
        return (RootProjectionList) finder.findMany(operation);
    }

    public static RootProjectionList findManyBypassCache(Operation operation)
    {
        return (RootProjectionList) finder.findManyBypassCache(operation);
    }

    /**
     * Both public findOne variants land here. The portal runs the operation, and
     * FinderUtils.findOne reduces the returned list to a single object, or null when nothing
     * matched.
     */
    private static RootProjection findOne(Operation operation, boolean bypassCache)
    {
        // The cast bridges the generic finder Operation interface to the Mithra operation type
        // that the portal accepts.
        List list = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (RootProjection) FinderUtils.findOne(list);
    }

    /**
     * Cache-first primary-key lookup; RootProjectionSingleFinder.findByPrimaryKey handles the
     * cache-miss case and the NulledRelation case.
     */
    public static RootProjection findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Equality and hash rule that findByPrimaryKey uses to probe the cache without building an
     * Operation. The source data is a pooled I3O3L3 bean whose first long slot holds the id, and a
     * cached RootProjectionData matches when its id equals that slot.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            RootProjectionData _castedTargetData = (RootProjectionData) _targetData;
            // The two as-of dates are ignored; getAsOfAttributes returns null, so RootProjection
            // has no temporal dimension to compare.
            if (_bean.getL1AsLong() == _castedTargetData.getId()){ return true; }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Hashes the same id long that equalsForRelationship compares, so equal ids always
            // give equal hash codes.
            return HashUtil.hash(_bean.getL1AsLong());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            // Off-heap probing uses the same id hash as the on-heap path.
            return HashUtil.hash(_bean.getL1AsLong());
        }
    }

    /**
     * Stateless, so this one instance is shared by every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    public static RootProjection zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        // Unlike findOne, this path goes through findAsCachedQuery and reads its result list,
        // which FinderUtils.findOne then reduces to one object.
        List list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (RootProjection) FinderUtils.findOne(list);
    }

    public static MithraObjectPortal getMithraObjectPortal()
    {
    	// Returns getInitializedPortal() rather than the raw field. The nested finders'
    	// getMithraObjectPortal also delegates here, so every finder instance sees the same
    	// portal.
    	return objectPortal.getInitializedPortal();
    }

    public static void clearQueryCache()
    {
        // Acts on whatever portal is installed right now, without calling getInitializedPortal
        // first; reloadCache below does the same.
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }
    
    /**
     * Base finder for RootProjection, used both at the root (null mapper) and at the end of a
     * navigation from another class (mapper set). Attributes and relationship finders are created
     * lazily and cached in the fields below, one set per finder instance, so a navigated finder
     * keeps its own mapped copies.
     */
    public static class RootProjectionRelatedFinder<ParentOwnerType,ReturnType,ReturnListType extends List,OwnerType>
            extends AbstractRelatedFinder<RootProjection, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private LongAttribute<ParentOwnerType> id;
        private StringAttribute<ParentOwnerType> classifierName;
        private RootProjectionClassifierFinderSubclass<ParentOwnerType> classifier;
        private RootProjectionNamedProjectionFinderSubclass<ParentOwnerType> namedProjection;
        private RootProjectionProjectionElementSuperClassFinderSubclass<ParentOwnerType> projectionElementSuperClass;

        public RootProjectionRelatedFinder()
        {
            super();
        }

        public RootProjectionRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.RootProjectionFinder";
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

        public Attribute[] getPersistentAttributes()
        {
            // A new array on each call, holding the same cached attribute objects.
            final Attribute[] attributes = {id(),classifierName()};
            return attributes;
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            // Built once per finder instance; the unmodifiable wrapper stops callers from altering
            // the cached list.
            if (this.relationshipFinders == null)
            {
                final List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(3);
                relatedFinders.add(this.classifier());
                relatedFinders.add(this.namedProjection());
                relatedFinders.add(this.projectionElementSuperClass());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                // Empty, since RootProjection declares no dependent relationships.
                final List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

         @Override
         public RootProjection findOne(Operation operation)
         {
             // Runs the operation through the enclosing class's static findOne, without adding
             // this finder's mapper.
             return RootProjectionFinder.findOne(operation, false);
         }

         @Override
         public RootProjection findOneBypassCache(Operation operation)
         {
             return RootProjectionFinder.findOne(operation, true);
         }

         @Override
         public MithraList<? extends RootProjection> findMany(Operation operation)
         {
             // Wraps the operation in a new RootProjectionList instead of calling the portal
             // directly; findManyBypassCache reuses this and then flags the list.
             return new RootProjectionList((com.gs.fw.common.mithra.finder.Operation) operation);
         }

         public MithraList<? extends RootProjection> findManyBypassCache(Operation operation)
         {
             RootProjectionList list = (RootProjectionList) this.findMany(operation);
             // The flag is set before the list is returned to the caller.
             list.setBypassCache(true);
             return list;
         }

         public MithraList<? extends RootProjection> constructEmptyList()
         {
             return new RootProjectionList();
         }

         public int getSerialVersionId()
         {
             return -1474442767;
         }

         /**
          * RootProjection is reported as neither pure nor temporary, and sits at hierarchy depth
          * 0.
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

        public LongAttribute<ParentOwnerType> id()
        {
           if (this.id == null)
           {
               // A null mapper means this is the root finder, so the attribute is bound directly
               // to the quoted ID column.
               if (mapper == null)
               {
                   this.id = SingleColumnLongAttribute.generate("\"ID\"", "",
                            "id",
                            "klass.model.meta.domain.RootProjection",
                            "klass/model/meta/domain/RootProjection",
                            false,
                            false,
                            this,
                            null,
                            true,
                            false,
                            false,
                            -1,
                            -1,
                            -1,
                            false,
                            false);
               }
               else
               {
                   // Wraps the root id attribute with this finder's mapper and value selector, so
                   // a condition on it applies through the join path that led here.
                   this.id = new MappedLongAttribute(RootProjectionFinder.id(),
                                                                this.mapper,
                                                                zGetValueSelector());
               }
               // Ties the id column to the projectionElementSuperClass relationship and to its
               // reverse, ProjectionElement.rootProjectionSubClass.
               this.id.zSetOwningRelationship("projectionElementSuperClass");
               this.id.zSetOwningReverseRelationship("klass.model.meta.domain", "ProjectionElement", "rootProjectionSubClass");
           }
           return this.id;
        }


        public StringAttribute<ParentOwnerType> classifierName()
        {
           if (this.classifierName == null)
           {
               // As with id, a null mapper gives the plain CLASSIFIER_NAME column attribute, and a
               // non-null one gives a mapped copy of the root attribute.
               if (mapper == null)
               {
                   this.classifierName = SingleColumnStringAttribute.generate("\"CLASSIFIER_NAME\"", "",
                            "classifierName",
                            "klass.model.meta.domain.RootProjection",
                            "klass/model/meta/domain/RootProjection",
                            false,
                            false,
                            this,
                            null,
                            true,
                            false,
                            -1,
                            -1,
                            -1,
                            256,
                            false,
                            false);
               }
               else
               {
                   this.classifierName = new MappedStringAttribute(RootProjectionFinder.classifierName(),
                                                                this.mapper,
                                                                zGetValueSelector());
               }
               // Ties classifierName to the classifier relationship and to its reverse,
               // Classifier.projections, the join that pool index 0 builds on this attribute.
               this.classifierName.zSetOwningRelationship("classifier");
               this.classifierName.zSetOwningReverseRelationship("klass.model.meta.domain", "Classifier", "projections");
           }
           return this.classifierName;
        }


       public ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier,RootProjection> classifier()
       {
           // Reads the field once into a local, builds the finder only if it is missing, then
           // caches it.
           RootProjectionClassifierFinderSubclass<ParentOwnerType> result = this.classifier;
           if (result == null)
           {
               // Links this finder's mapper with the classifier reverse mapper, so navigating from
               // an already-navigated RootProjection extends the path instead of restarting at the
               // root.
               Mapper newMapper = this.combineWithMapperIfExists(RootProjectionFinder.zGetRootProjectionClassifierReverseMapper());
               // Marks the hop as to-one. At the root no LinkedMapper is made, so this sets the
               // flag on the shared pooled mapper itself.
               newMapper.setToMany(false);
               result = new RootProjectionClassifierFinderSubclass(newMapper, this.zGetValueSelector());
               this.classifier = result;
           }
           return result;
       }

       public NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection,RootProjection> namedProjection()
       {
           RootProjectionNamedProjectionFinderSubclass<ParentOwnerType> result = this.namedProjection;
           if (result == null)
           {
               // The mapper comes from NamedProjectionFinder and is combined and marked to-one the
               // same way as in classifier().
               Mapper newMapper = this.combineWithMapperIfExists(NamedProjectionFinder.zGetNamedProjectionRootProjectionMapper());
               newMapper.setToMany(false);
               result = new RootProjectionNamedProjectionFinderSubclass(newMapper, this.zGetValueSelector());
               this.namedProjection = result;
           }
           return result;
       }

       public ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ParentOwnerType, ProjectionElement,RootProjection> projectionElementSuperClass()
       {
           RootProjectionProjectionElementSuperClassFinderSubclass<ParentOwnerType> result = this.projectionElementSuperClass;
           if (result == null)
           {
               // Same pattern with ProjectionElementFinder's mapper, giving the to-one path from a
               // RootProjection to its ProjectionElement.
               Mapper newMapper = this.combineWithMapperIfExists(ProjectionElementFinder.zGetProjectionElementRootProjectionSubClassMapper());
               newMapper.setToMany(false);
               result = new RootProjectionProjectionElementSuperClassFinderSubclass(newMapper, this.zGetValueSelector());
               this.projectionElementSuperClass = result;
           }
           return result;
       }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Example: a finder reached from Classifier holds mapper M, so its classifier() gets
         * LinkedMapper(M, reverse mapper) and chains two joins. The root finder gets the reverse
         * mapper unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (mapper != null)
            {
                return new LinkedMapper(mapper, newMapper);
            }
            else
            {
                return newMapper;
            }
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            // The static method builds a new one-element array holding id.
            return RootProjectionFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return RootProjectionFinder.getMithraObjectPortal();
        }
    }

    /**
     * Finder for a to-many path ending at RootProjection. It fixes the list type to
     * RootProjectionList, and its only constructor takes a mapper.
     */
    public static class RootProjectionCollectionFinder<ParentOwnerType,ReturnType extends List,OwnerType>
            extends RootProjectionRelatedFinder<ParentOwnerType, ReturnType, RootProjectionList,OwnerType>
    {    
        public RootProjectionCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }
    

    /**
     * Collection finder that is also a DeepRelationshipAttribute.
     */
    public abstract static class RootProjectionCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
            extends RootProjectionCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public RootProjectionCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            // Returning this makes the attributes and relationship finders built under it read
            // values through this finder.
            return this;
        }

    }

    /**
     * To-one finder; the no-argument constructor passes a null mapper and is the one the static
     * root finder uses.
     */
    public static class RootProjectionSingleFinder<ParentOwnerType,ReturnType,OwnerType>
            extends RootProjectionRelatedFinder<ParentOwnerType, ReturnType, RootProjectionList,OwnerType>
            implements ToOneFinder
    {
        public RootProjectionSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public RootProjectionSingleFinder()
        {
            super(null);
        }

        public com.gs.fw.common.mithra.finder.Operation eq(RootProjection other)
        {
            // Builds id = other.getId(); other must be non-null because its id is read directly.
            return this.id().eq(other.getId());
        }

        public RootProjection findByPrimaryKey(long id)
        {
            RootProjection _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            // A pooled bean carries the key, so the cache probe needs no Operation object; the
            // bean is released right after the probe and is not touched again.
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            // The probe yields the cached object, a NulledRelation marker, or null.
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey,null,null);
            _bean.release();
            // A NulledRelation leaves _result null and, because it is non-null, also skips the
            // fallback below, so the method returns null without calling findOne.
            if (!( _related instanceof NulledRelation ))
            {
                _result = (RootProjection) _related;
            }
            // Only a plain null from the cache triggers the fallback. For example, id 42 with no
            // cache answer builds id = 42 and runs it through findOne.
            if (_related == null){ _op = this.id().eq(id); }
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }


    }

    /**
     * To-one counterpart of the collection variant above; zGetValueSelector likewise returns this,
     * so anything built under it reads values through this finder.
     */
    public abstract static class RootProjectionSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
            extends RootProjectionSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public RootProjectionSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }
    

    private static Mapper classifierReverseMapper = null;

    public static Mapper zGetRootProjectionClassifierReverseMapper()
    {
        // Built on first call and reused after that, like the other two mapper getters below.
        if (classifierReverseMapper == null)
        {
            classifierReverseMapper = zConstructRootProjectionClassifierReverseMapper();
        }
        return classifierReverseMapper;
    }

    private static Mapper classifierMapper = null;

    public static Mapper zGetRootProjectionClassifierMapper()
    {
        if (classifierMapper == null)
        {
            classifierMapper = zConstructRootProjectionClassifierMapper();
        }
        return classifierMapper;
    }

    private static Mapper classifierPureReverseMapper = null;

    public static Mapper zGetRootProjectionClassifierPureReverseMapper()
    {
        if (classifierPureReverseMapper == null)
        {
            classifierPureReverseMapper = zConstructRootProjectionClassifierPureReverseMapper();
        }
        return classifierPureReverseMapper;
    }

    private static Mapper zConstructRootProjectionClassifierPureReverseMapper()
    {
       // Both this and the plain reverse mapper take pool index 0, so they are the same Mapper
       // object and each sets the name classifier on it.
       Mapper classifierMapper = zGetConstantJoin(0);
       classifierMapper.setName("classifier");
       return classifierMapper;
    }

    private static Mapper zConstructRootProjectionClassifierReverseMapper()
    {
       Mapper classifierMapper = zGetConstantJoin(0);
       classifierMapper.setName("classifier");
       return classifierMapper;
    }

    private static Mapper zConstructRootProjectionClassifierMapper()
    {
       // Pool index 1 runs from Classifier.name to classifierName and is named projections, the
       // reverse relationship on Classifier.
       Mapper classifierMapper = zGetConstantJoin(1);
       classifierMapper.setName("projections");
       return classifierMapper;
    }


    public static LongAttribute<RootProjection> id()
    {
       // Root-level attribute, owned by RootProjection rather than by a navigation path.
       return finder.id();
    }

    public static StringAttribute<RootProjection> classifierName()
    {
       return finder.classifierName();
    }

    public static ClassifierFinder.ClassifierSingleFinderForRelatedClasses<RootProjection, Classifier,RootProjection> classifier()
    {
        return finder.classifier();
    }

    /**
     * Classifier finder reached from RootProjection. It records the parent selector and the
     * relationship name classifier, so deep navigation can start from a single RootProjection
     * through plainValueOf or from a RootProjectionList through plainListValueOf.
     */
    public static class RootProjectionClassifierFinderSubclass<ParentOwnerType> extends ClassifierFinder.ClassifierSingleFinderForRelatedClasses<ParentOwnerType, Classifier,RootProjection>
    {
        public RootProjectionClassifierFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "classifier";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the same mapper and parent selector, so it describes the same path.
            return new RootProjectionClassifierFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) _parentSelector);
        }

        @Override
        protected Classifier plainValueOf(RootProjection _obj)
        {
            return _obj.getClassifier();
        }

        @Override
        protected ClassifierList plainListValueOf(Object _obj)
        {
            return ((RootProjectionList)_obj).getClassifiers();
        }
    }

    public static NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<RootProjection, NamedProjection,RootProjection> namedProjection()
    {
        return finder.namedProjection();
    }

    /**
     * Same pattern as the classifier subclass, named namedProjection and reading
     * getNamedProjection and getNamedProjections.
     */
    public static class RootProjectionNamedProjectionFinderSubclass<ParentOwnerType> extends NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection,RootProjection>
    {
        public RootProjectionNamedProjectionFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "namedProjection";
        }

        public DeepRelationshipAttribute copy()
        {
            return new RootProjectionNamedProjectionFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) _parentSelector);
        }

        @Override
        protected NamedProjection plainValueOf(RootProjection _obj)
        {
            return _obj.getNamedProjection();
        }

        @Override
        protected NamedProjectionList plainListValueOf(Object _obj)
        {
            return ((RootProjectionList)_obj).getNamedProjections();
        }
    }

    public static ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<RootProjection, ProjectionElement,RootProjection> projectionElementSuperClass()
    {
        return finder.projectionElementSuperClass();
    }

    /**
     * Same pattern again, named projectionElementSuperClass; the list side reads
     * getProjectionElementSuperClass on the RootProjectionList.
     */
    public static class RootProjectionProjectionElementSuperClassFinderSubclass<ParentOwnerType> extends ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ParentOwnerType, ProjectionElement,RootProjection>
    {
        public RootProjectionProjectionElementSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projectionElementSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new RootProjectionProjectionElementSuperClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) _parentSelector);
        }

        @Override
        protected ProjectionElement plainValueOf(RootProjection _obj)
        {
            return _obj.getProjectionElementSuperClass();
        }

        @Override
        protected ProjectionElementList plainListValueOf(Object _obj)
        {
            return ((RootProjectionList)_obj).getProjectionElementSuperClass();
        }
    }


    public static com.gs.fw.common.mithra.finder.Operation eq(RootProjection other)
    {
       // Delegates to the root finder, so other must be non-null.
       return finder.eq(other);
    }

    public static com.gs.fw.common.mithra.finder.Operation all()
    {
       // An All over the id attribute matches every RootProjection.
       return new All(id());
    }
    
    public static RootProjectionSingleFinder<RootProjection, Object, RootProjection> getFinderInstance()
    {
        return finder;
    }

    public static Attribute[] getPrimaryKeyAttributes()
    {
        // A new one-element array on each call; id is the only primary-key attribute.
        return new Attribute[]{id()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{
                id(),id()
        };
    }

    public static AsOfAttribute[] getAsOfAttributes()
    {
        // Null means there are no as-of attributes.
        return null;
    }

    protected static void initializeIndicies(Cache cache)
    {
        // Adds one cache index on classifierName, the column the classifier join matches against
        // Classifier.name.
        cache.addIndex("0 Index", new Attribute[]{
                classifierName()
               });
    }

    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        // Order matters: the cache is indexed and its flags recorded before the portal is built,
        // and the field is repointed only after config.initializePortal has run.
        initializeIndicies(cache);
        isFullCache = (cache.isFullCache());
        isOffHeap = (cache.isOffHeap());
        MithraObjectPortal objectPortal;
        // The portal kind depends on whether the config takes part in transactions. Both kinds
        // cast objectFactory to MithraObjectPersister, so it must implement that interface or the
        // cast throws.
        if(config.isParticipatingInTx())
        {
            objectPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(),
                    config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        else
        {
            objectPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(),
                    config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister)objectFactory);
        }
        // Registers the finders of Classifier, NamedProjection and ProjectionElement, the targets
        // of the three relationships, as parent finders.
        objectPortal.setParentFinders(new RelatedFinder[]{ClassifierFinder.getFinderInstance(),NamedProjectionFinder.getFinderInstance(),ProjectionElementFinder.getFinderInstance()});
        config.initializePortal(objectPortal);
        // The previous portal, an UninitializedPortal on first setup, is destroyed before the
        // volatile field points at the new one.
        RootProjectionFinder.objectPortal.destroy();
        RootProjectionFinder.objectPortal = objectPortal;
    }

    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        // Same sequence as initializePortal, except that persistence goes through a
        // RemoteMithraObjectPersister built from the config's remote service instead of casting
        // objectFactory.
        initializeIndicies(cache);
        isFullCache = (cache.isFullCache());
        isOffHeap = (cache.isOffHeap());
        MithraObjectPortal objectPortal;
        if(config.isParticipatingInTx())
        {
            objectPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(),
                    config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
                    new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            objectPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(),
                    config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,
                    0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        objectPortal.setParentFinders(new RelatedFinder[]{ClassifierFinder.getFinderInstance(),NamedProjectionFinder.getFinderInstance(),ProjectionElementFinder.getFinderInstance()});
        config.initializePortal(objectPortal);
        RootProjectionFinder.objectPortal.destroy();
        RootProjectionFinder.objectPortal = objectPortal;
    }

    public static boolean isFullCache()
    {
        // Reports the cache last passed to a portal initializer; false before that and after
        // zResetPortal.
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

    public static Attribute getAttributeByName(String attributeName)
    {
        // By-name lookups go through the root finder and the static finderMethodMap.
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
       // RootProjection has no double attributes, so a new empty array is returned on each call.
       DoubleAttribute[] result = new DoubleAttribute[0];
       return result;
   }

   public static BigDecimalAttribute[] zGetBigDecimalAttributes()
   {
       // Likewise empty: there are no BigDecimal attributes.
       BigDecimalAttribute[] result = new BigDecimalAttribute[0];
       return result;
   }

    /**
     * Destroys the current object portal and replaces it
     * with an uninitialized one.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        // The flags are cleared so that isFullCache and isOffHeap report false until a portal is
        // initialized again.
        isFullCache = false;
        isOffHeap = false;
    }

    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // Uses the field directly, not getMithraObjectPortal, so the mode applies to whichever
        // portal is installed at the moment.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        // Same direct field use as above, with the read-cache-update mode.
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void registerForNotification(
    		MithraApplicationClassLevelNotificationListener listener)
    {
        // Goes through getMithraObjectPortal, unlike the transaction-mode setters above.
        RootProjectionFinder.getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
