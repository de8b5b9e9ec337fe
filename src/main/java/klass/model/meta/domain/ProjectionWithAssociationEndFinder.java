/*
 * Gives queries over ProjectionWithAssociationEnd rows. It builds attribute objects for the three
 * persistent columns (id, association end class, association end name), builds join mappers for
 * four relationships, and sends find calls to a static object portal. One static root finder,
 * built with no mapper, supplies the top-level attributes. Related finders built with a mapper
 * wrap those same attributes so conditions can be reached through a relationship path. The portal
 * starts uninitialized and is replaced by initializePortal or initializeClientPortal; zResetPortal
 * puts it back. The join pool, the mappers and each finder's attributes are built on first request
 * and then reused.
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
import com.gs.fw.common.mithra.finder.MultiEqualityMapper;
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
import com.gs.fw.common.mithra.util.InternalList;
import com.gs.fw.common.mithra.util.MithraConfigurationManager;
import com.gs.fw.finder.Operation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public class ProjectionWithAssociationEndFinder
{
    /**
     * Slash-separated form of the business class name, passed with the dotted form into every
     * column attribute generated below; the two must name the same class.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/ProjectionWithAssociationEnd";
    /**
     * Dotted business class name, used for generated attributes and as the label of the
     * uninitialized portal created here and in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.ProjectionWithAssociationEnd";
    /**
     * Maps attribute and relationship names to accessors on the related finder class; the static
     * block fills it, and the by-name lookups on the related finder read it.
     */
    private static final com.gs.fw.common.mithra.finder.FinderMethodMap finderMethodMap = new com.gs.fw.common.mithra.finder.FinderMethodMap(klass.model.meta.domain.ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndRelatedFinder.class);
    /**
     * Copied from the cache in initializePortal or initializeClientPortal and set back to false by
     * zResetPortal, so it reads false before any initialization.
     */
    private static boolean isFullCache = false;
    /**
     * Follows the same lifecycle as isFullCache: set at portal initialization, cleared on reset.
     */
    private static boolean isOffHeap = false;
    /**
     * Volatile so that a thread calling getMithraObjectPortal reads the portal most recently
     * assigned by an initialize method or by zResetPortal.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Root finder with no mapper, so its attributes refer directly to this class's own columns;
     * nearly every static accessor in the class delegates to it.
     */
    private static final ProjectionWithAssociationEndSingleFinder<ProjectionWithAssociationEnd, Object, ProjectionWithAssociationEnd> finder = new ProjectionWithAssociationEndSingleFinder();
    /**
     * Empty array, so zGetConstantStringSet throws ArrayIndexOutOfBoundsException for every index,
     * including 0.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    /**
     * Empty array; zGetConstantIntSet fails for any index in the same way.
     */
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    /**
     * Empty array; zGetConstantShortSet fails for any index in the same way.
     */
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Stays null until getConstantJoinPool first runs; after that it holds the eight join mappers
     * that the mapper constructors pick by index.
     */
    private static Mapper[] constantJoinPool;

    /**
     * Registers the three column names and four relationship names that getAttributeByName,
     * getAttributeOrRelationshipSelector and getRelationshipFinderByName resolve; each name
     * matches an accessor method on the related finder.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("associationEndClass");
        finderMethodMap.addNormalAttributeName("associationEndName");
        finderMethodMap.addRelationshipName("associationEnd");
        finderMethodMap.addRelationshipName("projectionReferencePropertySubClass");
        finderMethodMap.addRelationshipName("projectionProjectionReferenceSubClass");
        finderMethodMap.addRelationshipName("projectionElementSuperClass");
    }

    /**
     * Returns the root finder's persistent attributes in the fixed order id, associationEndClass,
     * associationEndName, as a new array on each call.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * Returns the root finder's four relationship finders as an unmodifiable list built once.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Only the two subclass relationships are listed here, not associationEnd or
     * projectionElementSuperClass.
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
     * The first call builds the join pool. Valid indexes are 0 through 7.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Builds eight equality mappers in pairs, one pair per join, with each even index going from
     * this class to the related class and the odd index after it going back. Indexes 0 and 1 link
     * associationEndClass with AssociationEnd owningClassName, 2 and 3 link associationEndName
     * with AssociationEnd name, 4 and 5 link id with ProjectionReferenceProperty id, and 6 and 7
     * link id with ProjectionProjectionReference id. The array is filled in a local variable and
     * stored only after all eight slots are set.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] temp = new Mapper[8];
            temp[0] = associationEndClass().constructEqualityMapper(AssociationEndFinder.owningClassName());
            temp[1] = AssociationEndFinder.owningClassName().constructEqualityMapper(associationEndClass());
            temp[2] = associationEndName().constructEqualityMapper(AssociationEndFinder.name());
            temp[3] = AssociationEndFinder.name().constructEqualityMapper(associationEndName());
            temp[4] = id().constructEqualityMapper(ProjectionReferencePropertyFinder.id());
            temp[5] = ProjectionReferencePropertyFinder.id().constructEqualityMapper(id());
            temp[6] = id().constructEqualityMapper(ProjectionProjectionReferenceFinder.id());
            temp[7] = ProjectionProjectionReferenceFinder.id().constructEqualityMapper(id());
            constantJoinPool = temp;
        }
        return constantJoinPool;
    }

    /**
     * No source attribute is defined for this class, so the result is always null.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Reads through the cache, because bypassCache is false.
     */
    public static ProjectionWithAssociationEnd findOne(Operation operation)
    {
        return ProjectionWithAssociationEndFinder.findOne(operation, false);
    }

    /**
     * Same lookup as findOne, but with bypassCache set to true.
     */
    public static ProjectionWithAssociationEnd findOneBypassCache(Operation operation)
    {
        return ProjectionWithAssociationEndFinder.findOne(operation, true);
    }

    /**
     * The root finder's findMany returns a new ProjectionWithAssociationEndList wrapping the
     * operation, which makes the cast hold.
     */
    public static ProjectionWithAssociationEndList findMany(Operation operation)
    {
        return (ProjectionWithAssociationEndList) finder.findMany(operation);
    }

    /**
     * The list comes back with its bypass-cache flag already set by the related finder.
     */
    public static ProjectionWithAssociationEndList findManyBypassCache(Operation operation)
    {
        return (ProjectionWithAssociationEndList) finder.findManyBypassCache(operation);
    }

    /**
     * Both public findOne variants and the related finder's findOne methods end here. The cast
     * turns the public Operation interface into the framework Operation type the portal's find
     * method accepts, and FinderUtils.findOne reduces the result list to a single object.
     */
    private static ProjectionWithAssociationEnd findOne(Operation operation, boolean bypassCache)
    {
        List result = ProjectionWithAssociationEndFinder.getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (ProjectionWithAssociationEnd) FinderUtils.findOne(result);
    }

    public static ProjectionWithAssociationEnd findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Matches a pooled I3O3L3 key bean against cached row data by primary key. findByPrimaryKey
     * places the id in the bean's L1 slot. Equality compares that long with the target's id, and
     * both hash methods hash the same long, so bucket choice and equality agree. The two timestamp
     * arguments are ignored because the class has no as-of attributes.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            ProjectionWithAssociationEndData _castedTargetData = (ProjectionWithAssociationEndData)
                    _targetData;
            if (_bean.getL1AsLong() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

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
     * One shared instance that holds no fields, passed to the portal by findByPrimaryKey.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Resolves a to-one relationship lookup through the portal's cached-query path, then narrows
     * the result to one object with FinderUtils.findOne.
     */
    public static ProjectionWithAssociationEnd zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = ProjectionWithAssociationEndFinder.getMithraObjectPortal().findAsCachedQuery( operation, null, false, true, 0).getResult();
        return (ProjectionWithAssociationEnd) FinderUtils.findOne(result);
    }

    /**
     * Reads the volatile field on every call, so callers get whichever portal was assigned most
     * recently.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the field directly, unlike getMithraObjectPortal, which calls getInitializedPortal.
     */
    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    /**
     * Also acts on the field directly, so it reaches the current portal, initialized or not.
     */
    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    /**
     * Finder whose attributes and relationship finders may be relative to a join path. With a null
     * mapper, each attribute maps straight to a column. With a mapper, each attribute wraps the
     * root attribute together with that mapper, so a condition on it is applied through the join.
     * Each attribute and relationship finder is built on its first request and cached in one of
     * the fields below.
     */
    public static class ProjectionWithAssociationEndRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
     extends AbstractRelatedFinder<ProjectionWithAssociationEnd,ParentOwnerType,ReturnType,ReturnListType,OwnerType>
    {
        /**
         * Filled on the first call to getRelationshipFinders and reused afterwards.
         */
        private List<RelatedFinder> relationshipFinders;
        /**
         * Filled on the first call to getDependentRelationshipFinders and reused afterwards.
         */
        private List<RelatedFinder> dependentRelationshipFinders;
        private LongAttribute<ParentOwnerType > id;
        private StringAttribute<ParentOwnerType > associationEndClass;
        private StringAttribute<ParentOwnerType > associationEndName;
        private ProjectionWithAssociationEndAssociationEndFinderSubclass<ParentOwnerType> associationEnd;
        private ProjectionWithAssociationEndProjectionReferencePropertySubClassFinderSubclass<ParentOwnerType> projectionReferencePropertySubClass;
        private ProjectionWithAssociationEndProjectionProjectionReferenceSubClassFinderSubclass<ParentOwnerType> projectionProjectionReferenceSubClass;
        private ProjectionWithAssociationEndProjectionElementSuperClassFinderSubclass<ParentOwnerType> projectionElementSuperClass;

        /**
         * Leaves the mapper as the superclass default.
         */
        public ProjectionWithAssociationEndRelatedFinder()
        {
            //using default mapper
        }

        public ProjectionWithAssociationEndRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ProjectionWithAssociationEndFinder";
        }

        /**
         * Passing this makes a relationship looked up by name resolve against this finder, so it
         * keeps this finder's mapper.
         */
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        /**
         * Same by-name lookup for attributes; the result is relative to this finder's mapper.
         */
        public Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        /**
         * Builds a new three-element array on each call, in the same order as
         * allPersistentAttributes.
         */
        @Override
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] atts = new Attribute[3];
            atts[0] = this.id();
            atts[1] = this.associationEndClass();
            atts[2] = this.associationEndName();
            return atts;
        }

        /**
         * Built once in the order associationEnd, projectionReferencePropertySubClass,
         * projectionProjectionReferenceSubClass, projectionElementSuperClass, and wrapped as
         * unmodifiable so callers cannot change the cached list.
         */
        @Override
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                List<RelatedFinder> finders = new ArrayList<RelatedFinder>(4);
                finders.add(this.associationEnd());
                finders.add(this.projectionReferencePropertySubClass());
                finders.add(this.projectionProjectionReferenceSubClass());
                finders.add(this.projectionElementSuperClass());
                relationshipFinders = Collections.unmodifiableList(finders);
            }
            return relationshipFinders;
        }

        /**
         * Lists only the two subclass relationships, in the same relative order as
         * getRelationshipFinders.
         */
        @Override
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<RelatedFinder> finders = new java.util.ArrayList<RelatedFinder>(2);
                finders.add(this.projectionReferencePropertySubClass());
                finders.add(this.projectionProjectionReferenceSubClass());
                dependentRelationshipFinders = Collections.unmodifiableList(finders);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Goes to the static cache-first lookup; this finder's mapper is not applied to the
         * operation here.
         */
        public ProjectionWithAssociationEnd findOne(Operation operation)
        {
            return ProjectionWithAssociationEndFinder.findOne(operation, false);
        }

        public ProjectionWithAssociationEnd findOneBypassCache(Operation operation)
        {
            return ProjectionWithAssociationEndFinder.findOne(operation, true);
        }

        /**
         * Returns a new list wrapping the operation, which is why the static findMany casts can
         * succeed.
         */
        public MithraList<? extends ProjectionWithAssociationEnd> findMany(Operation operation)
        {
            return new ProjectionWithAssociationEndList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Goes through this.findMany, so an override of findMany also shapes the list before the
         * bypass flag is set on it.
         */
        public MithraList<? extends ProjectionWithAssociationEnd> findManyBypassCache(Operation operation)
        {
            ProjectionWithAssociationEndList list = (ProjectionWithAssociationEndList) this.findMany(operation);
            list.setBypassCache(true);
            return list;
        }

        public MithraList<? extends ProjectionWithAssociationEnd> constructEmptyList()
        {
            return new ProjectionWithAssociationEndList();
        }

        public int getSerialVersionId()
        {
            return -2079483365;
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
         * Copies the field into a local, so the method returns what it built or read even if
         * another call assigns the field in between. With no mapper, it generates a long attribute
         * on the quoted ID column. With a mapper M, it wraps the root id() attribute together with
         * M and this finder's value selector. The attribute is tagged as belonging to the
         * projectionElementSuperClass relationship, with the reverse end
         * ProjectionElement.projectionWithAssociationEndSubClass.
         */
        public LongAttribute<ParentOwnerType > id()
        {
            Object temp = id;
            if (temp == null)
            {
                temp = this.mapper == null ?
                    SingleColumnLongAttribute.generate("\"ID\"", "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, (ProjectionWithAssociationEndRelatedFinder<ParentOwnerType , ProjectionWithAssociationEnd, ProjectionWithAssociationEndList, Object>) this, null, true, false, false, -1, -1, -1, false, false) :
                    new MappedLongAttribute<ParentOwnerType >(ProjectionWithAssociationEndFinder.id(), this.mapper, this.zGetValueSelector());
                ((LongAttribute<ParentOwnerType >) temp).zSetOwningRelationship("projectionElementSuperClass");
                ((LongAttribute<ParentOwnerType >) temp).zSetOwningReverseRelationship("klass.model.meta.domain", "ProjectionElement", "projectionWithAssociationEndSubClass");
                this.id = (LongAttribute<ParentOwnerType >) temp;
            }
            return (LongAttribute<ParentOwnerType >) temp;
        }

        /**
         * Follows the same lazy pattern for the quoted ASSOCIATION_END_CLASS column. It is tagged
         * to the associationEnd relationship because it is one of that join's two matching
         * columns.
         */
        public StringAttribute<ParentOwnerType > associationEndClass()
        {
            Object temp = associationEndClass;
            if (temp == null)
            {
                temp = this.mapper == null ?
                    SingleColumnStringAttribute.generate("\"ASSOCIATION_END_CLASS\"", "", "associationEndClass", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, (ProjectionWithAssociationEndRelatedFinder<ParentOwnerType , ProjectionWithAssociationEnd, ProjectionWithAssociationEndList, Object>) this, null, true, false, -1, -1, -1, 256, false, false) :
                    new MappedStringAttribute<ParentOwnerType >(ProjectionWithAssociationEndFinder.associationEndClass(), this.mapper, this.zGetValueSelector());
                ((StringAttribute<ParentOwnerType >) temp).zSetOwningRelationship("associationEnd");
                ((StringAttribute<ParentOwnerType >) temp).zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "projectionsWithAssociationEnd");
                this.associationEndClass = (StringAttribute<ParentOwnerType >) temp;
            }
            return (StringAttribute<ParentOwnerType >) temp;
        }

        /**
         * Same as associationEndClass, but for the ASSOCIATION_END_NAME column, which is the
         * second column of the associationEnd join.
         */
        public StringAttribute<ParentOwnerType > associationEndName()
        {
            Object temp = associationEndName;
            if (temp == null)
            {
                temp = this.mapper == null ?
                    SingleColumnStringAttribute.generate("\"ASSOCIATION_END_NAME\"", "", "associationEndName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, (ProjectionWithAssociationEndRelatedFinder<ParentOwnerType , ProjectionWithAssociationEnd, ProjectionWithAssociationEndList, Object>) this, null, true, false, -1, -1, -1, 256, false, false) :
                    new MappedStringAttribute<ParentOwnerType >(ProjectionWithAssociationEndFinder.associationEndName(), this.mapper, this.zGetValueSelector());
                ((StringAttribute<ParentOwnerType >) temp).zSetOwningRelationship("associationEnd");
                ((StringAttribute<ParentOwnerType >) temp).zSetOwningReverseRelationship("klass.model.meta.domain", "AssociationEnd", "projectionsWithAssociationEnd");
                this.associationEndName = (StringAttribute<ParentOwnerType >) temp;
            }
            return (StringAttribute<ParentOwnerType >) temp;
        }

        /**
         * Chains this finder's mapper, if any, ahead of the associationEnd reverse mapper and
         * marks the result single-valued. When this finder has no mapper, setToMany acts on the
         * shared static reverse mapper itself, because combineWithMapperIfExists returns it
         * unchanged.
         */
        public AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType , AssociationEnd, ProjectionWithAssociationEnd> associationEnd()
        {
            ProjectionWithAssociationEndAssociationEndFinderSubclass<ParentOwnerType> temp = this.associationEnd;
            if (temp == null)
            {
                Mapper tempMapper = this.combineWithMapperIfExists(ProjectionWithAssociationEndFinder.zGetProjectionWithAssociationEndAssociationEndReverseMapper());
                tempMapper.setToMany(false);
                temp = new ProjectionWithAssociationEndAssociationEndFinderSubclass(tempMapper, this.zGetValueSelector());
                this.associationEnd = temp;
            }
            return temp;
        }

        /**
         * Follows the same pattern, using the mapper built from join pool entry 4, which joins
         * this id to ProjectionReferenceProperty id.
         */
        public ProjectionReferencePropertyFinder.ProjectionReferencePropertySingleFinderForRelatedClasses<ParentOwnerType , ProjectionReferenceProperty, ProjectionWithAssociationEnd> projectionReferencePropertySubClass()
        {
            ProjectionWithAssociationEndProjectionReferencePropertySubClassFinderSubclass<ParentOwnerType> temp = this.projectionReferencePropertySubClass;
            if (temp == null)
            {
                Mapper tempMapper = this.combineWithMapperIfExists(ProjectionWithAssociationEndFinder.zGetProjectionWithAssociationEndProjectionReferencePropertySubClassReverseMapper());
                tempMapper.setToMany(false);
                temp = new ProjectionWithAssociationEndProjectionReferencePropertySubClassFinderSubclass(tempMapper, this.zGetValueSelector());
                this.projectionReferencePropertySubClass = temp;
            }
            return temp;
        }

        /**
         * Follows the same pattern, using the mapper built from join pool entry 6, which joins
         * this id to ProjectionProjectionReference id.
         */
        public ProjectionProjectionReferenceFinder.ProjectionProjectionReferenceSingleFinderForRelatedClasses<ParentOwnerType , ProjectionProjectionReference, ProjectionWithAssociationEnd> projectionProjectionReferenceSubClass()
        {
            ProjectionWithAssociationEndProjectionProjectionReferenceSubClassFinderSubclass<ParentOwnerType> temp = this.projectionProjectionReferenceSubClass;
            if (temp == null)
            {
                Mapper tempMapper = this.combineWithMapperIfExists(ProjectionWithAssociationEndFinder.zGetProjectionWithAssociationEndProjectionProjectionReferenceSubClassReverseMapper());
                tempMapper.setToMany(false);
                temp = new ProjectionWithAssociationEndProjectionProjectionReferenceSubClassFinderSubclass(tempMapper, this.zGetValueSelector());
                this.projectionProjectionReferenceSubClass = temp;
            }
            return temp;
        }

        /**
         * Unlike the other three, it takes its mapper from ProjectionElementFinder rather than
         * from this class's own join pool.
         */
        public ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ParentOwnerType , ProjectionElement, ProjectionWithAssociationEnd> projectionElementSuperClass()
        {
            ProjectionWithAssociationEndProjectionElementSuperClassFinderSubclass<ParentOwnerType> temp = this.projectionElementSuperClass;
            if (temp == null)
            {
                Mapper tempMapper = this.combineWithMapperIfExists(ProjectionElementFinder.zGetProjectionElementProjectionWithAssociationEndSubClassMapper());
                tempMapper.setToMany(false);
                temp = new ProjectionWithAssociationEndProjectionElementSuperClassFinderSubclass(tempMapper, this.zGetValueSelector());
                this.projectionElementSuperClass = temp;
            }
            return temp;
        }

        /**
         * Returns null, which matches the static getSourceAttributeType.
         */
        @Override
        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * With a mapper present, the path reads as this finder's own path followed by the new
         * join. For example, a finder reached from another class through mapper A returns
         * LinkedMapper(A, reverse) for associationEnd(). With no mapper, the given mapper is
         * returned as is, not copied.
         */
        private Mapper combineWithMapperIfExists(Mapper mapperToCombine)
        {
            if(mapper != null)
            {
                return new LinkedMapper(this.mapper, mapperToCombine);
            }
            return mapperToCombine;
        }

        @Override
        public Attribute[] getPrimaryKeyAttributes()
        {
            return ProjectionWithAssociationEndFinder.getPrimaryKeyAttributes();
        }

        @Override
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        @Override
        public MithraObjectPortal getMithraObjectPortal()
        {
            return ProjectionWithAssociationEndFinder.getMithraObjectPortal();
        }
    }

    /**
     * Narrows the list type to ProjectionWithAssociationEndList and adds nothing else.
     */
    public static class ProjectionWithAssociationEndCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
     extends ProjectionWithAssociationEndRelatedFinder<ParentOwnerType, ReturnType, ProjectionWithAssociationEndList, OwnerType>
    {

        public ProjectionWithAssociationEndCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Used where this class is the target of a to-many relationship from another class.
     */
    public static abstract class ProjectionWithAssociationEndCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType> extends ProjectionWithAssociationEndCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ProjectionWithAssociationEndCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returns this, so attributes built under this finder take their values through this
         * relationship finder.
         */
        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * Finder for single-object results. It adds equality by object and a primary-key lookup that
     * checks the cache first.
     */
    public static class ProjectionWithAssociationEndSingleFinder<ParentOwnerType, ReturnType, OwnerType>
     extends ProjectionWithAssociationEndRelatedFinder<ParentOwnerType, ReturnType, ProjectionWithAssociationEndList, OwnerType> implements ToOneFinder
    {
        public ProjectionWithAssociationEndSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ProjectionWithAssociationEndSingleFinder()
        {
            //using default mapper
            super(null);
        }

        /**
         * Builds an id equality condition from the other object's id; a null argument throws
         * NullPointerException when getId is called on it.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(ProjectionWithAssociationEnd other)
        {
            return this.id().eq(other.getId());
        }

        /**
         * Takes a key bean from the pool, puts the id in slot L1, asks the portal's cache through
         * forPrimaryKey, then returns the bean to the pool, so the bean must not be used after
         * release. There are three outcomes. A NulledRelation means the cache records no such row,
         * so null is returned without a query. A non-null object is returned directly. A null
         * result falls back to findOne on id equals the given id.
         */
        public ProjectionWithAssociationEnd findByPrimaryKey(long id)
        {
            ProjectionWithAssociationEnd _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
            _bean.setL1AsLong(id);
            MithraObjectPortal _portal = ProjectionWithAssociationEndFinder.getMithraObjectPortal();
            _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ProjectionWithAssociationEndFinder.forPrimaryKey, null, null);
            _bean.release();
            if (!(_related instanceof NulledRelation))
            {
                _result = (ProjectionWithAssociationEnd) _related;
            }
            if (_related == null)
            {
                _op = id().eq(id);
            }
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    /**
     * Single-result counterpart of the collection class above, also acting as its own value
     * selector.
     */
    public static abstract class ProjectionWithAssociationEndSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType> extends ProjectionWithAssociationEndSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ProjectionWithAssociationEndSingleFinderForRelatedClasses(Mapper mapper)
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
     * These three mappers stay null until their getters first build them, and are then reused.
     */
    private static Mapper associationEndReverseMapper = null;
    private static Mapper associationEndMapper = null;
    private static Mapper associationEndPureReverseMapper = null;

    /**
     * Used by associationEnd() on every related finder.
     */
    public static Mapper zGetProjectionWithAssociationEndAssociationEndReverseMapper()
    {
        if (associationEndReverseMapper == null)
        {
        associationEndReverseMapper = zConstructProjectionWithAssociationEndAssociationEndReverseMapper();
        }
        return associationEndReverseMapper;
    }

    /**
     * Builds and keeps the mapper that goes from AssociationEnd back to this class.
     */
    public static Mapper zGetProjectionWithAssociationEndAssociationEndMapper()
    {
        if (associationEndMapper == null)
        {
        associationEndMapper = zConstructProjectionWithAssociationEndAssociationEndMapper();
        }
        return associationEndMapper;
    }

    public static Mapper zGetProjectionWithAssociationEndAssociationEndPureReverseMapper()
    {
        if (associationEndPureReverseMapper == null)
        {
        associationEndPureReverseMapper = zConstructProjectionWithAssociationEndAssociationEndPureReverseMapper();
        }
        return associationEndPureReverseMapper;
    }

    /**
     * Builds a separate MultiEqualityMapper object from the same two pool entries as the reverse
     * mapper. A row matches only when both columns match. For example, associationEndClass "A" and
     * associationEndName "b" select the AssociationEnd whose owningClassName is "A" and whose name
     * is "b".
     */
    private static Mapper zConstructProjectionWithAssociationEndAssociationEndPureReverseMapper()
    {
        Mapper associationEndMapperLocal = null;
        InternalList associationEndMapperMapperList = new InternalList(2);
        associationEndMapperMapperList.add(zGetConstantJoin(0));
        associationEndMapperMapperList.add(zGetConstantJoin(2));
        associationEndMapperLocal = new MultiEqualityMapper(associationEndMapperMapperList);
        associationEndMapperLocal.setName("associationEnd");
        return associationEndMapperLocal;
    }

    /**
     * Builds a join that requires both pool entries 0 and 2 to match, and names it after the
     * relationship as seen from this class.
     */
    private static Mapper zConstructProjectionWithAssociationEndAssociationEndReverseMapper()
    {
        Mapper associationEndMapperLocal = null;
        InternalList associationEndMapperMapperList = new InternalList(2);
        associationEndMapperMapperList.add(zGetConstantJoin(0));
        associationEndMapperMapperList.add(zGetConstantJoin(2));
        associationEndMapperLocal = new MultiEqualityMapper(associationEndMapperMapperList);
        associationEndMapperLocal.setName("associationEnd");
        return associationEndMapperLocal;
    }

    /**
     * Uses the odd entries 1 and 3, so it goes from AssociationEnd back to this class, and names
     * it after the AssociationEnd-side relationship.
     */
    private static Mapper zConstructProjectionWithAssociationEndAssociationEndMapper()
    {
        Mapper associationEndMapperLocal = null;
        InternalList associationEndMapperMapperList = new InternalList(2);
        associationEndMapperMapperList.add(zGetConstantJoin(1));
        associationEndMapperMapperList.add(zGetConstantJoin(3));
        associationEndMapperLocal = new MultiEqualityMapper(associationEndMapperMapperList);
        associationEndMapperLocal.setName("projectionsWithAssociationEnd");
        return associationEndMapperLocal;
    }

    private static Mapper projectionReferencePropertySubClassReverseMapper = null;
    private static Mapper projectionReferencePropertySubClassMapper = null;
    private static Mapper projectionReferencePropertySubClassPureReverseMapper = null;

    /**
     * Used by projectionReferencePropertySubClass() on every related finder.
     */
    public static Mapper zGetProjectionWithAssociationEndProjectionReferencePropertySubClassReverseMapper()
    {
        if (projectionReferencePropertySubClassReverseMapper == null)
        {
        projectionReferencePropertySubClassReverseMapper = zConstructProjectionWithAssociationEndProjectionReferencePropertySubClassReverseMapper();
        }
        return projectionReferencePropertySubClassReverseMapper;
    }

    public static Mapper zGetProjectionWithAssociationEndProjectionReferencePropertySubClassMapper()
    {
        if (projectionReferencePropertySubClassMapper == null)
        {
        projectionReferencePropertySubClassMapper = zConstructProjectionWithAssociationEndProjectionReferencePropertySubClassMapper();
        }
        return projectionReferencePropertySubClassMapper;
    }

    public static Mapper zGetProjectionWithAssociationEndProjectionReferencePropertySubClassPureReverseMapper()
    {
        if (projectionReferencePropertySubClassPureReverseMapper == null)
        {
        projectionReferencePropertySubClassPureReverseMapper = zConstructProjectionWithAssociationEndProjectionReferencePropertySubClassPureReverseMapper();
        }
        return projectionReferencePropertySubClassPureReverseMapper;
    }

    /**
     * Returns pool entry 4 itself rather than a copy. The reverse mapper below also returns entry
     * 4, so both cached fields hold the same object, and setName renames the pool entry.
     */
    private static Mapper zConstructProjectionWithAssociationEndProjectionReferencePropertySubClassPureReverseMapper()
    {
        Mapper projectionReferencePropertySubClassMapperLocal = null;
        projectionReferencePropertySubClassMapperLocal = zGetConstantJoin(4);
        projectionReferencePropertySubClassMapperLocal.setName("projectionReferencePropertySubClass");
        return projectionReferencePropertySubClassMapperLocal;
    }

    private static Mapper zConstructProjectionWithAssociationEndProjectionReferencePropertySubClassReverseMapper()
    {
        Mapper projectionReferencePropertySubClassMapperLocal = null;
        projectionReferencePropertySubClassMapperLocal = zGetConstantJoin(4);
        projectionReferencePropertySubClassMapperLocal.setName("projectionReferencePropertySubClass");
        return projectionReferencePropertySubClassMapperLocal;
    }

    /**
     * Pool entry 5 goes from ProjectionReferenceProperty id to this id and is named after the
     * reverse relationship.
     */
    private static Mapper zConstructProjectionWithAssociationEndProjectionReferencePropertySubClassMapper()
    {
        Mapper projectionReferencePropertySubClassMapperLocal = null;
        projectionReferencePropertySubClassMapperLocal = zGetConstantJoin(5);
        projectionReferencePropertySubClassMapperLocal.setName("projectionWithAssociationEndSuperClass");
        return projectionReferencePropertySubClassMapperLocal;
    }

    private static Mapper projectionProjectionReferenceSubClassReverseMapper = null;
    private static Mapper projectionProjectionReferenceSubClassMapper = null;
    private static Mapper projectionProjectionReferenceSubClassPureReverseMapper = null;

    /**
     * Used by projectionProjectionReferenceSubClass() on every related finder.
     */
    public static Mapper zGetProjectionWithAssociationEndProjectionProjectionReferenceSubClassReverseMapper()
    {
        if (projectionProjectionReferenceSubClassReverseMapper == null)
        {
        projectionProjectionReferenceSubClassReverseMapper = zConstructProjectionWithAssociationEndProjectionProjectionReferenceSubClassReverseMapper();
        }
        return projectionProjectionReferenceSubClassReverseMapper;
    }

    public static Mapper zGetProjectionWithAssociationEndProjectionProjectionReferenceSubClassMapper()
    {
        if (projectionProjectionReferenceSubClassMapper == null)
        {
        projectionProjectionReferenceSubClassMapper = zConstructProjectionWithAssociationEndProjectionProjectionReferenceSubClassMapper();
        }
        return projectionProjectionReferenceSubClassMapper;
    }

    public static Mapper zGetProjectionWithAssociationEndProjectionProjectionReferenceSubClassPureReverseMapper()
    {
        if (projectionProjectionReferenceSubClassPureReverseMapper == null)
        {
        projectionProjectionReferenceSubClassPureReverseMapper = zConstructProjectionWithAssociationEndProjectionProjectionReferenceSubClassPureReverseMapper();
        }
        return projectionProjectionReferenceSubClassPureReverseMapper;
    }

    /**
     * Returns pool entry 6 itself, the same object the reverse mapper below returns.
     */
    private static Mapper zConstructProjectionWithAssociationEndProjectionProjectionReferenceSubClassPureReverseMapper()
    {
        Mapper projectionProjectionReferenceSubClassMapperLocal = null;
        projectionProjectionReferenceSubClassMapperLocal = zGetConstantJoin(6);
        projectionProjectionReferenceSubClassMapperLocal.setName("projectionProjectionReferenceSubClass");
        return projectionProjectionReferenceSubClassMapperLocal;
    }

    private static Mapper zConstructProjectionWithAssociationEndProjectionProjectionReferenceSubClassReverseMapper()
    {
        Mapper projectionProjectionReferenceSubClassMapperLocal = null;
        projectionProjectionReferenceSubClassMapperLocal = zGetConstantJoin(6);
        projectionProjectionReferenceSubClassMapperLocal.setName("projectionProjectionReferenceSubClass");
        return projectionProjectionReferenceSubClassMapperLocal;
    }

    /**
     * Pool entry 7 goes from ProjectionProjectionReference id to this id, named after the reverse
     * relationship.
     */
    private static Mapper zConstructProjectionWithAssociationEndProjectionProjectionReferenceSubClassMapper()
    {
        Mapper projectionProjectionReferenceSubClassMapperLocal = null;
        projectionProjectionReferenceSubClassMapperLocal = zGetConstantJoin(7);
        projectionProjectionReferenceSubClassMapperLocal.setName("projectionWithAssociationEndSuperClass");
        return projectionProjectionReferenceSubClassMapperLocal;
    }

    /**
     * Returns the root finder's id attribute, which refers directly to the column because the root
     * finder has no mapper.
     */
    public static LongAttribute<ProjectionWithAssociationEnd> id()
    {
        return finder.id();
    }

    public static StringAttribute<ProjectionWithAssociationEnd> associationEndClass()
    {
        return finder.associationEndClass();
    }

    public static StringAttribute<ProjectionWithAssociationEnd> associationEndName()
    {
        return finder.associationEndName();
    }

    /**
     * Returns the root finder's associationEnd relationship finder, built around the shared
     * reverse mapper.
     */
    public static AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ProjectionWithAssociationEnd, AssociationEnd, ProjectionWithAssociationEnd> associationEnd()
    {
        return finder.associationEnd();
    }

    /**
     * Relationship finder for associationEnd. The multi-extractor pairs AssociationEnd
     * owningClassName and name with this class's associationEndClass and associationEndName by
     * position, the same column pairing as join pool entries 0 and 2, so the two arrays must keep
     * the same order.
     */
    public static class ProjectionWithAssociationEndAssociationEndFinderSubclass<ParentOwnerType>
        extends AssociationEndFinder.AssociationEndSingleFinderForRelatedClasses<ParentOwnerType, AssociationEnd, ProjectionWithAssociationEnd>
    {
        public ProjectionWithAssociationEndAssociationEndFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "associationEnd";
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[] {AssociationEndFinder.owningClassName(), AssociationEndFinder.name()}).withExtractors(new Extractor[] {ProjectionWithAssociationEndFinder.associationEndClass(), ProjectionWithAssociationEndFinder.associationEndName()}));
        }

        /**
         * The copy keeps the same mapper and parent selector.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ProjectionWithAssociationEndAssociationEndFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected AssociationEnd plainValueOf(ProjectionWithAssociationEnd _obj)
        {
            return _obj.getAssociationEnd();
        }

        /**
         * The cast requires the argument to be a ProjectionWithAssociationEndList.
         */
        protected AssociationEndList plainListValueOf(Object _obj)
        {
            return ((ProjectionWithAssociationEndList) _obj).getAssociationEnds();
        }
    }

    public static ProjectionReferencePropertyFinder.ProjectionReferencePropertySingleFinderForRelatedClasses<ProjectionWithAssociationEnd, ProjectionReferenceProperty, ProjectionWithAssociationEnd> projectionReferencePropertySubClass()
    {
        return finder.projectionReferencePropertySubClass();
    }

    /**
     * Relationship finder for projectionReferencePropertySubClass, which is one of the two
     * dependent relationships.
     */
    public static class ProjectionWithAssociationEndProjectionReferencePropertySubClassFinderSubclass<ParentOwnerType>
        extends ProjectionReferencePropertyFinder.ProjectionReferencePropertySingleFinderForRelatedClasses<ParentOwnerType, ProjectionReferenceProperty, ProjectionWithAssociationEnd>
    {
        public ProjectionWithAssociationEndProjectionReferencePropertySubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projectionReferencePropertySubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ProjectionWithAssociationEndProjectionReferencePropertySubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Only the two dependent relationship finders define this check; it delegates to the
         * business object's own modification flag.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((ProjectionWithAssociationEnd) _obj).isProjectionReferencePropertySubClassModifiedSinceDetachment();
        }

        protected ProjectionReferenceProperty plainValueOf(ProjectionWithAssociationEnd _obj)
        {
            return _obj.getProjectionReferencePropertySubClass();
        }

        protected ProjectionReferencePropertyList plainListValueOf(Object _obj)
        {
            return ((ProjectionWithAssociationEndList) _obj).getProjectionReferencePropertySubClass();
        }
    }

    public static ProjectionProjectionReferenceFinder.ProjectionProjectionReferenceSingleFinderForRelatedClasses<ProjectionWithAssociationEnd, ProjectionProjectionReference, ProjectionWithAssociationEnd> projectionProjectionReferenceSubClass()
    {
        return finder.projectionProjectionReferenceSubClass();
    }

    /**
     * Relationship finder for projectionProjectionReferenceSubClass, the other dependent
     * relationship.
     */
    public static class ProjectionWithAssociationEndProjectionProjectionReferenceSubClassFinderSubclass<ParentOwnerType>
        extends ProjectionProjectionReferenceFinder.ProjectionProjectionReferenceSingleFinderForRelatedClasses<ParentOwnerType, ProjectionProjectionReference, ProjectionWithAssociationEnd>
    {
        public ProjectionWithAssociationEndProjectionProjectionReferenceSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projectionProjectionReferenceSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ProjectionWithAssociationEndProjectionProjectionReferenceSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates to the business object's flag for this relationship.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((ProjectionWithAssociationEnd) _obj).isProjectionProjectionReferenceSubClassModifiedSinceDetachment();
        }

        protected ProjectionProjectionReference plainValueOf(ProjectionWithAssociationEnd _obj)
        {
            return _obj.getProjectionProjectionReferenceSubClass();
        }

        protected ProjectionProjectionReferenceList plainListValueOf(Object _obj)
        {
            return ((ProjectionWithAssociationEndList) _obj).getProjectionProjectionReferenceSubClass();
        }
    }

    public static ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ProjectionWithAssociationEnd, ProjectionElement, ProjectionWithAssociationEnd> projectionElementSuperClass()
    {
        return finder.projectionElementSuperClass();
    }

    /**
     * Relationship finder pointing up to ProjectionElement. It has no modification check because
     * this relationship is not in the dependent list.
     */
    public static class ProjectionWithAssociationEndProjectionElementSuperClassFinderSubclass<ParentOwnerType>
        extends ProjectionElementFinder.ProjectionElementSingleFinderForRelatedClasses<ParentOwnerType, ProjectionElement, ProjectionWithAssociationEnd>
    {
        public ProjectionWithAssociationEndProjectionElementSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "projectionElementSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ProjectionWithAssociationEndProjectionElementSuperClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected ProjectionElement plainValueOf(ProjectionWithAssociationEnd _obj)
        {
            return _obj.getProjectionElementSuperClass();
        }

        protected ProjectionElementList plainListValueOf(Object _obj)
        {
            return ((ProjectionWithAssociationEndList) _obj).getProjectionElementSuperClass();
        }
    }

    /**
     * Delegates to the root finder, so the result is an id equality on the other object's id.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(ProjectionWithAssociationEnd other)
    {
        return finder.eq(other);
    }

    /**
     * Wraps the id attribute in All, producing an operation that selects every row of this class.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    public static ProjectionWithAssociationEndSingleFinder<ProjectionWithAssociationEnd, Object, ProjectionWithAssociationEnd> getFinderInstance()
    {
        return finder;
    }

    /**
     * Builds a new array holding only id on each call.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{id()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{id(), id()};
    }

    /**
     * No as-of attributes are defined, so the result is null rather than an empty array.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds a cache index on the two columns the associationEnd join matches on, in the same order
     * as its multi-extractor.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index", (Extractor[]) ( new Attribute[] {associationEndClass(), associationEndName()}));
    }

    /**
     * Order matters here. The index is added to the cache before the portal is built, and the
     * cache flags are recorded next. The config then chooses a transactional or a read-only
     * portal, and the objectFactory is cast to MithraObjectPersister, which throws
     * ClassCastException if it is not one. The portal gets its two parent finders and config's own
     * setup. Only after all of this is the old portal destroyed and the new one published through
     * the volatile field.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal tempPortal = null;
        if (config.isParticipatingInTx())
        {
            tempPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            tempPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        tempPortal.setParentFinders(new RelatedFinder[] {AssociationEndFinder.getFinderInstance(), ProjectionElementFinder.getFinderInstance()});
        config.initializePortal(tempPortal);
        objectPortal.destroy();
        objectPortal = tempPortal;
    }

    /**
     * Follows the same sequence as initializePortal, except that persistence goes through a
     * RemoteMithraObjectPersister built on the config's remote service instead of casting
     * objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal tempPortal = null;
        if (config.isParticipatingInTx())
        {
            tempPortal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            tempPortal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        tempPortal.setParentFinders(new RelatedFinder[] {AssociationEndFinder.getFinderInstance(), ProjectionElementFinder.getFinderInstance()});
        config.initializePortal(tempPortal);
        objectPortal.destroy();
        objectPortal = tempPortal;
    }

    /**
     * Reflects the cache seen at the last initialization, or false after zResetPortal.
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
     * The class has no double attributes, so the result is a new empty array.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[0];
        return result;    }

    /**
     * The class has no BigDecimal attributes, so the result is a new empty array.
     */
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        return result;    }

    /**
     * Destroys the current portal, installs a new uninitialized one, and clears both cache flags,
     * which is the state the class starts in.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Passes the field itself to the transaction, not the result of getInitializedPortal.
     */
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    /**
     * Also passes the field directly, like the full-participation setter above.
     */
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
