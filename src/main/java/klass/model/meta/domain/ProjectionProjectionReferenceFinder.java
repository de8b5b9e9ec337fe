/*
 * Gives typed query access to ProjectionProjectionReference rows: column attributes for id and
 * projectionName, two to-one relationships (projection and
 * projectionWithAssociationEndSuperClass), and find methods that all go through one swappable
 * object portal. A single static root finder, built with no mapper, owns the canonical attributes.
 * Related finders built with a mapper wrap those attributes so the same names still work after a
 * query has navigated a relationship. The projection relationship gets its mappers from a lazily
 * built pool of two equality joins between projectionName and NamedProjection.name. objectPortal
 * starts as an UninitializedPortal and is replaced by initializePortal or initializeClientPortal;
 * zResetPortal puts the uninitialized state back.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraList;
import com.gs.fw.common.mithra.MithraObjectDeserializer;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransaction;
import com.gs.fw.common.mithra.attribute.AsOfAttribute;
import com.gs.fw.common.mithra.attribute.Attribute;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectionProjectionReferenceFinder
{

    /**
     * Both spellings of the business class name are passed to every column attribute that the root
     * finder generates.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ProjectionProjectionReference";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ProjectionProjectionReference";
    /**
     * Filled once by the static block below, before any name-based lookup can run;
     * getAttributeByName, getAttributeOrRelationshipSelector and getRelationshipFinderByName
     * resolve names through this map.
     */
    private static final FinderMethodMap finderMethodMap;
    /**
     * Copied from the cache when a portal is installed and set back to false by zResetPortal.
     * Together with isOffHeap, it reads false until a portal has been initialized.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;

    /**
     * Registers the two column names and the two relationship names against the related-finder
     * class, so a string such as "projection" can be turned into the matching finder method on any
     * finder instance.
     */
    static
    {
        finderMethodMap = new FinderMethodMap(ProjectionProjectionReferenceRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("projectionName");

        finderMethodMap.addRelationshipName("projection");

        finderMethodMap.addRelationshipName("projectionWithAssociationEndSuperClass");

    }

    /**
     * Volatile so that a thread calling find methods sees the portal that was last installed by
     * initializePortal, initializeClientPortal or zResetPortal. It holds an UninitializedPortal
     * until one of the initializers runs.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal("klass.model.meta.domain.ProjectionProjectionReference");

    /**
     * Root finder with a null mapper. Every static attribute and relationship accessor in this
     * class delegates to it, so repeated calls return the same cached attribute objects.
     */
    private final static ProjectionProjectionReferenceSingleFinder<ProjectionProjectionReference, Object, ProjectionProjectionReference> finder = new ProjectionProjectionReferenceSingleFinder<ProjectionProjectionReference, Object, ProjectionProjectionReference>();

    /**
     * Delegates to the root finder, which builds a new two-element array on every call: id, then
     * projectionName.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * This entity declares no dependent relationships, so this always yields an empty unmodifiable
     * list.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }
    /**
     * All three constant-set arrays are empty, so every zGetConstant*Set call fails with
     * ArrayIndexOutOfBoundsException whatever index it is given.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    private static Mapper[] constantJoinPool = null;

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
     * Only indexes 0 and 1 exist. Index 0 maps projectionName to NamedProjection.name, and index 1
     * is the reverse direction.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Built lazily on the first request and kept afterwards. The two joins reference attributes of
     * NamedProjectionFinder, so building them here, rather than in a static initializer, keeps
     * that class from being touched until a join is needed.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            // The order matters: slot 0 is used by the projection reverse mappers and slot 1 by
            // the forward mapper under the name projectionProjectionReferences.
            Mapper[] result = new Mapper[2];
            
            result[0]  = projectionName().constructEqualityMapper(NamedProjectionFinder.name());
            result[1]  = NamedProjectionFinder.name().constructEqualityMapper(projectionName());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * Returns null because this entity has no source attribute; getSourceAttribute on the related
     * finder also returns null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Uses the portal's cache, unless the cache cannot answer the operation. findOneBypassCache
     * passes true so that the portal queries the store instead.
     */
    public static ProjectionProjectionReference findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static ProjectionProjectionReference findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The root finder builds a ProjectionProjectionReferenceList for the operation; the cast holds
     * because findMany in ProjectionProjectionReferenceRelatedFinder always builds that type.
     */
    public static ProjectionProjectionReferenceList findMany(Operation operation)
    {
        return (ProjectionProjectionReferenceList) finder.findMany(operation);
    }

    /**
     * Builds the same list as findMany and then sets bypassCache on it.
     */
    public static ProjectionProjectionReferenceList findManyBypassCache(Operation operation)
    {
        return (ProjectionProjectionReferenceList) finder.findManyBypassCache(operation);
    }

    /**
     * Runs the operation through the current portal and passes the result list to
     * FinderUtils.findOne, which reduces it to a single object.
     */
    private static ProjectionProjectionReference findOne(Operation operation, boolean bypassCache)
    {
        List<ProjectionProjectionReference> list = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (ProjectionProjectionReference) FinderUtils.findOne(list);

    }

    /**
     * Keys on id, the only primary key attribute. See
     * ProjectionProjectionReferenceSingleFinder.findByPrimaryKey for the cache-first lookup.
     */
    public static ProjectionProjectionReference findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Hash and equality strategy that lets the portal look up a cached object straight from a
     * pooled I3O3L3 bean whose L1 slot holds the id. This avoids building an Operation for a
     * primary key lookup.
     */
    private static final class PrimaryKeyRhs
            implements RelationshipHashStrategy
    {

        /**
         * Matches when the long in the bean's L1 slot equals the target data's id. For example, L1
         * = 42 matches only data with getId() == 42. The timestamp arguments are ignored because
         * the entity has no as-of attributes.
         */
        @Override
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            ProjectionProjectionReferenceData _castedTargetData = (ProjectionProjectionReferenceData)_targetData;
            
            if (_bean.getL1AsLong() == (_castedTargetData.getId()))
            {
                return true;
            }
            return false;
        }

        /**
         * Hashes the same L1 long that equalsForRelationship compares, so equal keys land in the
         * same bucket.
         */
        @Override
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            
            return HashUtil.hash(_bean.getL1AsLong());
        }

        /**
         * Uses the same hash as the on-heap variant, so a given id hashes the same whether or not
         * the cache is off-heap.
         */
        @Override
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3)_srcData;
            
            return HashUtil.hash(_bean.getL1AsLong());
        }

    }

    /**
     * Shared stateless instance, passed to getAsOneFromCacheForFind by findByPrimaryKey.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Resolves a relationship lookup through the portal's cached-query path, not through find, and
     * reduces the result to a single object.
     */
    public static ProjectionProjectionReference zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List<ProjectionProjectionReference> list = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (ProjectionProjectionReference) FinderUtils.findOne(list);
    }

    /**
     * Generic finder used both as the root finder (mapper null) and, with a mapper, as a finder
     * reached by navigating from another entity. Attributes and relationship finders are created
     * lazily on first access and cached in the fields below, so each instance builds each member
     * at most once.
     */
    public static class ProjectionProjectionReferenceRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType> extends AbstractRelatedFinder<ProjectionProjectionReference, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {

        /**
         * Both lists are created on first request and wrapped as unmodifiable; they stay null
         * until then.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;

        /**
         * Remain null until id() or projectionName() first builds them. Their type depends on
         * whether this finder has a mapper.
         */
        private LongAttribute<ParentOwnerType> id;
        private StringAttribute<ParentOwnerType> projectionName;

        /**
         * Cached to-one relationship finders, built by projection() and
         * projectionWithAssociationEndSuperClass().
         */
        private ProjectionProjectionReferenceProjectionFinderSubclass<ParentOwnerType> projection;
        private ProjectionProjectionReferenceProjectionWithAssociationEndSuperClassFinderSubclass<ParentOwnerType> projectionWithAssociationEndSuperClass;

        public ProjectionProjectionReferenceRelatedFinder()
        {
            super();
        }

        public ProjectionProjectionReferenceRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ProjectionProjectionReferenceFinder";
        }

        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            // Looks the name up in the shared static map, passing this instance so that the
            // relationship finder returned hangs off this finder's own mapper path.
            return ProjectionProjectionReferenceFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return ProjectionProjectionReferenceFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return ProjectionProjectionReferenceFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * A new array on each call, in a fixed order: id at index 0, projectionName at index 1.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[2];
            attributes[0] = this.id();
            attributes[1] = this.projectionName();
            return attributes;
        }

        /**
         * Holds exactly the two to-one relationships in declaration order. Calling the
         * relationship accessors here also fills their cached fields.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                final List<RelatedFinder> finders = new ArrayList<RelatedFinder>(2);
                finders.add((RelatedFinder)this.projection());
                finders.add((RelatedFinder)this.projectionWithAssociationEndSuperClass());
                relationshipFinders = Collections.unmodifiableList(finders);
            }
            return relationshipFinders;
        }

        /**
         * Creates an empty list on purpose: no relationship of this entity is registered as
         * dependent.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                final List<RelatedFinder> finders = new ArrayList<RelatedFinder>(0);
                
                dependentRelationshipFinders = Collections.unmodifiableList(finders);
            }
            return dependentRelationshipFinders;
        }

        @Override
        public ProjectionProjectionReference findOne(Operation operation)
        {
            return ProjectionProjectionReferenceFinder.findOne(operation, false);
        }

        @Override
        public ProjectionProjectionReference findOneBypassCache(Operation operation)
        {
            return ProjectionProjectionReferenceFinder.findOne(operation, true);
        }

        /**
         * Builds a list bound to the operation. When this finder is reached through a
         * relationship, any mapper path comes in through the operation built from its attributes,
         * not through the list.
         */
        @Override
        public MithraList<? extends ProjectionProjectionReference> findMany(Operation operation)
        {
            return new ProjectionProjectionReferenceList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Builds the same list as findMany and flags it so that it resolves without the cache.
         */
        public MithraList<? extends ProjectionProjectionReference> findManyBypassCache(Operation operation)
        {
            ProjectionProjectionReferenceList result =  (ProjectionProjectionReferenceList) this.findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends ProjectionProjectionReference> constructEmptyList()
        {
            return new ProjectionProjectionReferenceList();
        }

        public int getSerialVersionId()
        {
            return 1748522415;
        }

        /**
         * These three fixed answers describe the entity to the framework: it is not pure, not
         * temporary, and sits at depth 0 of a class hierarchy.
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
         * Built on first call. The root finder generates a single-column attribute bound to the
         * "ID" column. A finder with a mapper instead wraps the root finder's id() in a
         * MappedLongAttribute, so a condition on it is applied after following the mapper's joins.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            LongAttribute result = id;
            if (result == null)
            {
                result = mapper == null ?
                    SingleColumnLongAttribute.generate(
                        "\"ID\"",
                        "",
                        "id",
                        BUSINESS_CLASS_NAME_WITH_DOTS,
                        IMPL_CLASS_NAME_WITH_SLASHES,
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
                        false)
                    : new MappedLongAttribute(ProjectionProjectionReferenceFinder.id(), mapper, zGetValueSelector());



                // id also acts as the join key of the projectionWithAssociationEndSuperClass
                // relationship. The owning and reverse names link the attribute to that
                // relationship and to
                // ProjectionWithAssociationEnd.projectionProjectionReferenceSubClass.
                result.zSetOwningRelationship("projectionWithAssociationEndSuperClass");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "ProjectionWithAssociationEnd", "projectionProjectionReferenceSubClass");

                this.id = result;
            }
            return result;
        }

        /**
         * Same lazy scheme as id(): a single-column "PROJECTION_NAME" attribute on the root
         * finder, or a MappedStringAttribute wrapping the root attribute when this finder has a
         * mapper.
         */
        public StringAttribute<ParentOwnerType> projectionName()
        {
            StringAttribute result = projectionName;
            if (result == null)
            {
                result = mapper == null ?
                    SingleColumnStringAttribute.generate(
                        "\"PROJECTION_NAME\"",
                        "",
                        "projectionName",
                        BUSINESS_CLASS_NAME_WITH_DOTS,
                        IMPL_CLASS_NAME_WITH_SLASHES,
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
                        false)
                    : new MappedStringAttribute(ProjectionProjectionReferenceFinder.projectionName(), mapper, zGetValueSelector());



                // projectionName is the join column for the projection relationship, so it is tied
                // to that relationship and to its reverse,
                // NamedProjection.projectionProjectionReferences.
                result.zSetOwningRelationship("projection");
                result.zSetOwningReverseRelationship("klass.model.meta.domain", "NamedProjection", "projectionProjectionReferences");

                this.projectionName = result;
            }
            return result;
        }

        /**
         * Builds the to-one navigation to NamedProjection. It starts from constant join 0
         * (projectionName equals NamedProjection.name) and prefixes this finder's own path when
         * one exists.
         */
        public NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection, ProjectionProjectionReference> projection()
        {
            ProjectionProjectionReferenceProjectionFinderSubclass<ParentOwnerType> result = projection;
            if (result == null)
            {
                // On the root finder, newMapper is the shared static reverse mapper itself. On a
                // nested finder, it is a new LinkedMapper around that mapper.
                Mapper newMapper = combineWithMapperIfExists(ProjectionProjectionReferenceFinder.zGetProjectionProjectionReferenceProjectionReverseMapper());
                // Marks the hop as to-one, so at most one NamedProjection is expected per
                // reference.
                newMapper.setToMany(false);
                result = new ProjectionProjectionReferenceProjectionFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());




                projection = result;
            }
            return result;
        }

        /**
         * Same pattern as projection(). The join comes from ProjectionWithAssociationEndFinder's
         * subclass mapper, which matches on id, the key that id() marks as owned by this
         * relationship.
         */
        public ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndSingleFinderForRelatedClasses<ParentOwnerType, ProjectionWithAssociationEnd, ProjectionProjectionReference> projectionWithAssociationEndSuperClass()
        {
            ProjectionProjectionReferenceProjectionWithAssociationEndSuperClassFinderSubclass<ParentOwnerType> result = projectionWithAssociationEndSuperClass;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(ProjectionWithAssociationEndFinder.zGetProjectionWithAssociationEndProjectionProjectionReferenceSubClassMapper());
                newMapper.setToMany(false);
                result = new ProjectionProjectionReferenceProjectionWithAssociationEndSuperClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());




                projectionWithAssociationEndSuperClass = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * Chains paths during navigation. For example, a finder reached as X.refs has a mapper for
         * X→reference, and asking it for projection produces X→reference→NamedProjection. A root
         * finder returns newMapper unchanged.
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
         * Delegates to the static method, which returns a new one-element array holding the root
         * id attribute.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return ProjectionProjectionReferenceFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return ProjectionProjectionReferenceFinder.getMithraObjectPortal();
        }

    }

    /**
     * Finder used for to-many navigation into this entity. It only fixes the list type to
     * ProjectionProjectionReferenceList.
     */
    public static class ProjectionProjectionReferenceCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType> extends ProjectionProjectionReferenceRelatedFinder<ParentOwnerType, ReturnType, ProjectionProjectionReferenceList, OwnerType>
    {

        public ProjectionProjectionReferenceCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }

    }

    /**
     * Abstract base for to-many relationship attributes that other entities' finders subclass.
     */
    public static abstract class ProjectionProjectionReferenceCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ProjectionProjectionReferenceCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
            implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public ProjectionProjectionReferenceCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returning this makes every attribute and relationship built under this finder use the
         * finder itself as the value selector. Values are then read by first navigating through
         * this relationship.
         */
        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }

    }

    /**
     * Root and to-one variant. The no-argument constructor passes a null mapper, which is how the
     * static root finder becomes the unmapped one.
     */
    public static class ProjectionProjectionReferenceSingleFinder<ParentOwnerType, ReturnType, OwnerType> extends ProjectionProjectionReferenceRelatedFinder<ParentOwnerType, ReturnType, ProjectionProjectionReferenceList, OwnerType>
            implements ToOneFinder
    {

        public ProjectionProjectionReferenceSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ProjectionProjectionReferenceSingleFinder()
        {
            super(null);
        }

        /**
         * Equality is by primary key only: the operation compares id with other.getId(), so other
         * must be non-null.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ProjectionProjectionReference other)
        {
            return this.id().eq(other.getId());
        }

        /**
         * Tries the cache before issuing a query. The result depends on what the cache returns: a
         * NulledRelation means a known miss and gives null with no query; null means the cache
         * cannot tell, so an id equality query runs; any other object is the answer.
         */
        public ProjectionProjectionReference findByPrimaryKey(long id)
        {
            ProjectionProjectionReference _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            
            Object _related = null;
            // A pooled bean carries the key. It must be released after the cache call, which takes
            // place two lines below, and is not used after that.
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = this.getMithraObjectPortal();
            // The bean is passed as both source object and source data, and forPrimaryKey compares
            // its L1 slot with each candidate's id.
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ProjectionProjectionReferenceFinder.forPrimaryKey, null, null);
            _bean.release();
            // For a NulledRelation, _result stays null and _op is never set, so the method returns
            // null without touching the store.
            if (!(_related instanceof NulledRelation))
            {
                _result = (ProjectionProjectionReference)_related;
            }
            // Only a null from the cache leads to the id equality query through findOne.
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
     * Abstract to-one counterpart of
     * ProjectionProjectionReferenceCollectionFinderForRelatedClasses, with the same value-selector
     * override.
     */
    public static abstract class ProjectionProjectionReferenceSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ProjectionProjectionReferenceSingleFinder<ParentOwnerType, ReturnType, OwnerType>
            implements com.gs.fw.common.mithra.finder.DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public ProjectionProjectionReferenceSingleFinderForRelatedClasses(Mapper mapper)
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
     * Built lazily by the zGet methods below. The reverse and pure reverse mappers both come from
     * constant join 0; the forward mapper comes from constant join 1.
     */
    private static Mapper projectionReverseMapper = null;
    private static Mapper projectionMapper = null;
    private static Mapper projectionPureReverseMapper = null;

    /**
     * Used by projection() on every related finder. The first call builds the mapper and later
     * calls return the same instance.
     */
    public static Mapper zGetProjectionProjectionReferenceProjectionReverseMapper()
    {
        if (projectionReverseMapper == null)
        {
            projectionReverseMapper = zConstructProjectionProjectionReferenceProjectionReverseMapper();
        }
        return projectionReverseMapper;
    }

    public static Mapper zGetProjectionProjectionReferenceProjectionMapper()
    {
        if (projectionMapper == null)
        {
            projectionMapper = zConstructProjectionProjectionReferenceProjectionMapper();
        }
        return projectionMapper;
    }

    public static Mapper zGetProjectionProjectionReferenceProjectionPureReverseMapper()
    {
        if (projectionPureReverseMapper == null)
        {
            projectionPureReverseMapper = zConstructProjectionProjectionReferenceProjectionPureReverseMapper();
        }
        return projectionPureReverseMapper;
    }

    /**
     * Takes slot 0 of the constant join pool and names it "projection", the relationship it
     * serves.
     */
    private static Mapper zConstructProjectionProjectionReferenceProjectionPureReverseMapper()
    {
        Mapper projectionMapper = zGetConstantJoin(0);
        
        projectionMapper.setName("projection");
        return projectionMapper;
    }

    private static Mapper zConstructProjectionProjectionReferenceProjectionReverseMapper()
    {
        Mapper projectionMapper = zGetConstantJoin(0);
        
        projectionMapper.setName("projection");
        return projectionMapper;
    }

    /**
     * Takes slot 1 (NamedProjection.name to projectionName) and names it after the reverse
     * relationship on NamedProjection.
     */
    private static Mapper zConstructProjectionProjectionReferenceProjectionMapper()
    {
        Mapper projectionMapper = zGetConstantJoin(1);
        
        projectionMapper.setName("projectionProjectionReferences");
        return projectionMapper;
    }

    /**
     * Static entry points that return the root finder's cached attributes and relationships. They
     * are typed with ProjectionProjectionReference as the owner.
     */
    public static LongAttribute<ProjectionProjectionReference> id()
    {
        return finder.id();
    }

    public static StringAttribute<ProjectionProjectionReference> projectionName()
    {
        return finder.projectionName();
    }

    public static NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ProjectionProjectionReference, NamedProjection, ProjectionProjectionReference> projection()
    {
        return finder.projection();
    }

    /**
     * Relationship finder for projection. It reads NamedProjection values from a reference object,
     * or from a list, through the getters in plainValueOf and plainListValueOf.
     */
    public static class ProjectionProjectionReferenceProjectionFinderSubclass<ParentOwnerType> extends NamedProjectionFinder.NamedProjectionSingleFinderForRelatedClasses<ParentOwnerType, NamedProjection, ProjectionProjectionReference>
    {

        public ProjectionProjectionReferenceProjectionFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
             // The parent selector is the finder this relationship was reached from, so values are
             // collected by first resolving the parent and then this hop.
             this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projection";
        }

        /**
         * Copies with the same mapper and parent selector, so the copy navigates the same path.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ProjectionProjectionReferenceProjectionFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * Single-object navigation follows getProjection() on the reference.
         */
        @Override
        protected NamedProjection plainValueOf(ProjectionProjectionReference _obj)
        {
            return _obj.getProjection();
        }

        /**
         * List navigation uses the list's getProjections(), so the related objects of a whole list
         * are resolved in one call instead of one object at a time.
         */
        @Override
        protected NamedProjectionList plainListValueOf(Object _obj)
        {
            return ((ProjectionProjectionReferenceList)_obj).getProjections();
        }

    }

    public static ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndSingleFinderForRelatedClasses<ProjectionProjectionReference, ProjectionWithAssociationEnd, ProjectionProjectionReference> projectionWithAssociationEndSuperClass()
    {
        return finder.projectionWithAssociationEndSuperClass();
    }

    public static class ProjectionProjectionReferenceProjectionWithAssociationEndSuperClassFinderSubclass<ParentOwnerType> extends ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndSingleFinderForRelatedClasses<ParentOwnerType, ProjectionWithAssociationEnd, ProjectionProjectionReference>
    {

        public ProjectionProjectionReferenceProjectionWithAssociationEndSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
             this._parentSelector = (AbstractRelatedFinder)parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projectionWithAssociationEndSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ProjectionProjectionReferenceProjectionWithAssociationEndSuperClassFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector)this._parentSelector);
        }

        /**
         * These overrides read the superclass side through the object's and the list's
         * getProjectionWithAssociationEndSuperClass getters.
         */
        @Override
        protected ProjectionWithAssociationEnd plainValueOf(ProjectionProjectionReference _obj)
        {
            return _obj.getProjectionWithAssociationEndSuperClass();
        }

        @Override
        protected ProjectionWithAssociationEndList plainListValueOf(Object _obj)
        {
            return ((ProjectionProjectionReferenceList)_obj).getProjectionWithAssociationEndSuperClass();
        }

    }

    /**
     * Static form of the root finder's eq: an id equality against other's id.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(ProjectionProjectionReference other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an operation on id that matches every row of this entity.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    public static ProjectionProjectionReferenceSingleFinder<ProjectionProjectionReference, Object, ProjectionProjectionReference> getFinderInstance()
    {
        return finder;
    }

    /**
     * Builds a new array on every call, so callers may change the returned array without affecting
     * later calls.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{
            id()
        };
    }

    public static Attribute[] getImmutableAttributes(){
        return new Attribute[]
        {
            id(),
            id()
        };
    }

    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Gives the cache an index on projectionName, the column that both constant joins match on.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", new Attribute[]{ projectionName() });
    }

    /**
     * Sets up a local portal. The cache indexes come first; the cache flags are then copied and a
     * transactional or read-only portal is built depending on config. The new portal is installed
     * only after it is fully configured, and the previous portal is destroyed just before that.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        // The index is added to the cache before the portal wraps it, so the portal sees the index
        // from the start.
        initializeIndicies(cache);
        ProjectionProjectionReferenceFinder.isFullCache = cache.isFullCache();
        ProjectionProjectionReferenceFinder.isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        // Both branches get the same cache, finder and config values. They differ only in the
        // portal class: a transactional one when config participates in transactions, a read-only
        // one otherwise. objectFactory also serves as the persister here.
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, ProjectionProjectionReferenceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, ProjectionProjectionReferenceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }


        // The parent finders are the two entities this one has to-one relationships to:
        // NamedProjection and ProjectionWithAssociationEnd.
        portal.setParentFinders(new RelatedFinder[]
        {
            NamedProjectionFinder.getFinderInstance(),
            ProjectionWithAssociationEndFinder.getFinderInstance()
        });

        config.initializePortal(portal);
        // The old portal is destroyed only after the new one is fully configured. The volatile
        // write on the next line then publishes the new portal to other threads.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Same steps as initializePortal. The persister is a RemoteMithraObjectPersister built on the
     * config's remote service, so writes go to that service instead of through objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        ProjectionProjectionReferenceFinder.isFullCache = cache.isFullCache();
        ProjectionProjectionReferenceFinder.isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, ProjectionProjectionReferenceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), ProjectionProjectionReferenceFinder.getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, ProjectionProjectionReferenceFinder.getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), ProjectionProjectionReferenceFinder.getFinderInstance(), false));
        }


        portal.setParentFinders(new RelatedFinder[]
        {
            NamedProjectionFinder.getFinderInstance(),
            ProjectionWithAssociationEndFinder.getFinderInstance()
        });

        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Every find in this class goes through here. It asks the installed portal for its initialized
     * form, whether that is the UninitializedPortal placeholder or a real portal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Report the flags copied from the cache at portal initialization; both are false before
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
     * Return a new empty array on every call, because the entity has no double or BigDecimal
     * attributes.
     */
    public static com.gs.fw.common.mithra.attribute.DoubleAttribute[] zGetDoubleAttributes()
    {
        com.gs.fw.common.mithra.attribute.DoubleAttribute[] result = new com.gs.fw.common.mithra.attribute.DoubleAttribute[]
        {

        };
        return result;
    }

    public static com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        com.gs.fw.common.mithra.attribute.BigDecimalAttribute[] result = new com.gs.fw.common.mithra.attribute.BigDecimalAttribute[]
        {

        };
        return result;
    }

    /**
     * Acts on the portal currently held in the field, without going through getInitializedPortal.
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
     * Undoes initialization: it destroys the current portal and installs a new placeholder, so
     * finds behave as they did before any initializer ran. It also clears both cache flags.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal("klass.model.meta.domain.ProjectionProjectionReference");
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Applies the chosen participation mode on tx for this entity's portal only; the mode of other
     * entities in the same transaction does not change.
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
     * Registration goes to the initialized portal, so the listener is attached to the portal
     * installed at the time of the call.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
