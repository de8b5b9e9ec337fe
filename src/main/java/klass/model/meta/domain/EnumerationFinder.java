/*
 * Serves as the static query entry point for Enumeration objects, whose single key is the name
 * string. It builds Operations over that attribute and four relationships, sends every find
 * through one static portal, and answers primary-key lookups from the cache before falling back to
 * a query. One static EnumerationSingleFinder with no mapper backs the static methods. The nested
 * finder classes are also built with a Mapper to navigate here from related types, and each finder
 * lazily creates and keeps its attribute and relationship finders. The portal starts as an
 * UninitializedPortal and is replaced by initializePortal or initializeClientPortal; zResetPortal
 * puts the placeholder back.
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
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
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

public class EnumerationFinder
{
    /**
     * The slash form and the dotted form are both handed to SingleColumnStringAttribute.generate
     * in name(); the dotted form also labels the placeholder portal.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Enumeration";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Enumeration";

    /**
     * The static block registers one attribute name and four relationship names here. The by-name
     * lookups in EnumerationRelatedFinder resolve against these registrations and receive the
     * calling finder as the target.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(EnumerationRelatedFinder.class);

    static
    {
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addRelationshipName("enumerationLiterals");
        finderMethodMap.addRelationshipName("enumerationParameters");
        finderMethodMap.addRelationshipName("enumerationProperties");
        finderMethodMap.addRelationshipName("packageableElementSuperClass");
    }

    /**
     * The field is volatile, so a portal swapped in by either initialize method is visible to
     * threads that read the field later; it starts as a placeholder until initialization runs.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Both flags are copied from the cache during portal initialization and go back to false in
     * zResetPortal.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * This is the root finder: it was built with a null mapper, so its attributes are the plain
     * column attributes that mapped finders wrap; most static methods below delegate to it.
     */
    private static final EnumerationSingleFinder<Enumeration, Object, Enumeration> finder = new EnumerationSingleFinder<Enumeration, Object, Enumeration>();

    public static Attribute[] allPersistentAttributes()
    {
        // EnumerationRelatedFinder.getPersistentAttributes builds a new one-element array holding
        // name on every call.
        return finder.getPersistentAttributes();
    }

    public static List<RelatedFinder> allRelatedFinders()
    {
        // The returned list is built once per finder and is unmodifiable.
        return finder.getRelationshipFinders();
    }

    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }


    /**
     * These three constant-set arrays are zero-length, so any index passed to their getters throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
       
    public static ConstantStringSet zGetConstantStringSet(int index)
    {
        return constantStringSets[index];
    }
    
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
       
    public static ConstantIntSet zGetConstantIntSet(int index)
    {
        return constantIntSets[index];
    }
    
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
       
    public static ConstantShortSet zGetConstantShortSet(int index)
    {
        return constantShortSets[index];
    }
    
    /**
     * The pool is filled on first use by getConstantJoinPool and kept thereafter; only indices 0
     * and 1 exist.
     */
    private static Mapper[] constantJoinPool;
    
    /**
     * Callers receive the pooled Mapper instance itself, so later changes to it, such as setName
     * or setToMany, are seen by every holder of that index.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }
    
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null) 
        {
            // Entry 0 equates Enumeration.name with EnumerationLiteral.enumerationName and so
            // leads from an enumeration to its literals; entry 1 is the same join in the other
            // direction.
            Mapper[] result = new Mapper[2];
            result[0] = EnumerationFinder.name().constructEqualityMapper(EnumerationLiteralFinder.enumerationName());
            result[1] = EnumerationLiteralFinder.enumerationName().constructEqualityMapper(EnumerationFinder.name());
            constantJoinPool = result;
        }
        return constantJoinPool;        
    }


    public static SourceAttributeType getSourceAttributeType()
    {
        return null;//Enumeration is not interface or subclass
    }

    public static Enumeration findOne(Operation operation)
    {
        // This passes false for bypassCache, so the portal may answer from its cache.
        return findOne(operation, false);
    }

    public static Enumeration findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    public static EnumerationList findMany(Operation operation)
    {
        // Nothing is fetched here: the root finder's findMany only wraps the operation in a new
        // EnumerationList, which is why the cast holds.
        return (EnumerationList) finder.findMany(operation);
    }

    public static EnumerationList findManyBypassCache(Operation operation)
    {
        // This uses the same list construction as findMany, but the list is flagged to bypass the
        // cache.
        return (EnumerationList) finder.findManyBypassCache(operation);
    }

    private static Enumeration findOne(Operation operation, boolean bypassCache)
    {
        // The public API takes com.gs.fw.finder.Operation, but the portal needs the Mithra
        // subtype, so an operation of any other implementation fails here with ClassCastException.
        List found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        // The portal returns a list, and FinderUtils.findOne reduces it to a single object.
        return (Enumeration) FinderUtils.findOne(found);
    }

    /**
     * Matches a pooled lookup bean against cached EnumerationData by name alone; both timestamps
     * are ignored because getAsOfAttributes returns null for this type. Both hash methods hash the
     * same string as equalsForRelationship compares, so beans and data with equal names land in
     * the same bucket.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            EnumerationData _castedTargetData = (EnumerationData) _targetData;
            // O1 holds the name set by findByPrimaryKey, which only builds the bean for a non-null
            // name, so calling equals on it cannot meet a null receiver on that path.
            if (!(_bean.getO1AsString().equals(_castedTargetData.getName()))) return false;
            return true;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
    	    I3O3L3 _bean = (I3O3L3) _srcData;
            int _h = HashUtil.hash(_bean.getO1AsString());
            return _h;
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
    	    I3O3L3 _bean = (I3O3L3) _srcData;
            // This is the off-heap hash of the same string, used when the cache keeps its data off
            // the Java heap.
            int _h = HashUtil.offHeapHash(_bean.getO1AsString());
            return _h;
        }
    }
    
    /**
     * The strategy has no fields, so one shared instance serves every primary-key cache lookup.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    public static Enumeration findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }

    public static Enumeration zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        // Relationship resolution goes through the portal's cached-query path rather than find,
        // then reduces the result to one object in the same way as findOne.
        List found = getMithraObjectPortal()
            .findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Enumeration) FinderUtils.findOne(found);
    }


    /**
     * This is the base for the root finder and for every mapped finder. With a null mapper, its
     * attributes read Enumeration's own column. With a mapper, they are wrapped so that a
     * predicate on them is translated through the join from the owning type. Child finders are
     * created on first request and cached in the fields below.
     */
    public static class EnumerationRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
    extends AbstractRelatedFinder<Enumeration, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    
    {
        /**
         * The two lists are memoized on first request and handed out as unmodifiable views.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        
        private StringAttribute <ParentOwnerType> name;
        private EnumerationEnumerationLiteralsFinderSubclass<ParentOwnerType> enumerationLiterals;
        private EnumerationEnumerationParametersFinderSubclass<ParentOwnerType> enumerationParameters;
        private EnumerationEnumerationPropertiesFinderSubclass<ParentOwnerType> enumerationProperties;
        private EnumerationPackageableElementSuperClassFinderSubclass<ParentOwnerType> packageableElementSuperClass;

        public EnumerationRelatedFinder()
        {
            super();
        }

        public EnumerationRelatedFinder(Mapper mapper)
        {
             super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.EnumerationFinder";
        }

        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            // This passes this finder as the target, so a mapped finder resolves names to its own
            // mapped attributes and relationships.
            return EnumerationFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return EnumerationFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String attributeName)
        {
            return EnumerationFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(attributeName, this);
        }

        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[1];
            attributes[0] = name();
            return attributes;
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                // The order of the four relationship finders here is the order callers of
                // allRelatedFinders see.
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(4);
                relatedFinders.add((RelatedFinder)enumerationLiterals());
                relatedFinders.add((RelatedFinder)enumerationParameters());
                relatedFinders.add((RelatedFinder)enumerationProperties());
                relatedFinders.add((RelatedFinder)packageableElementSuperClass());
                this.relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return this.relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                // Only enumerationLiterals is listed as dependent; parameters, properties and the
                // superclass link are left out of this list.
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(1);
                dependentRelatedFinders.add((RelatedFinder)enumerationLiterals());
                this.dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        public Enumeration findOne(Operation operation)
        {
            return EnumerationFinder.findOne(operation, false);
        }

        public Enumeration findOneBypassCache(Operation operation)
        {
            return EnumerationFinder.findOne(operation, true);
        }

        public MithraList<? extends Enumeration> findMany(Operation operation)
        {
            // The list is built from the operation alone; this method issues no query.
            return new EnumerationList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends Enumeration> findManyBypassCache(Operation operation)
        {
            // The cast holds because findMany above creates an EnumerationList.
            EnumerationList result = (EnumerationList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends Enumeration> constructEmptyList()
        {
            return new EnumerationList();
        }

        public int getSerialVersionId()
        {
            return 328511091;
        }

        public boolean isPure()
        {
            return false;
        }

        public boolean isTemporary()
        {
            return false;//Enumeration is not a temporary class
        }

        public int getHierarchyDepth()
        {
            return 0;
        }

        public StringAttribute<ParentOwnerType> name()
        {
            // The field is read once into a local, so the null check and the returned value refer
            // to the same read.
            StringAttribute <ParentOwnerType> name = this.name;
            if (name == null)
            {
                // The root finder generates the plain attribute for the quoted "NAME" column. A
                // mapped finder wraps the root finder's attribute with its own mapper, and because
                // EnumerationFinder.name() resolves to the unmapped root, the wrapping is one
                // level deep.
                if (mapper == null)
                {
                	name = SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, 
   	                		 (AbstractRelatedFinder) this, null, true, false, -1, -1, -1, 256, false, false);
                		 
                }
                else
                {
                    name = new MappedStringAttribute(EnumerationFinder.name(), mapper, zGetValueSelector());
                }
                // Either way, the attribute records packageableElementSuperClass as its owning
                // relationship and PackageableElement.enumerationSubClass as the reverse, tying
                // the key to the superclass link.
                name.zSetOwningRelationship("packageableElementSuperClass");
                name.zSetOwningReverseRelationship("klass.model.meta.domain", "PackageableElement", "enumerationSubClass");
                
                this.name = name;
            }
            return name;
        }

        public EnumerationLiteralFinder.EnumerationLiteralCollectionFinderForRelatedClasses<ParentOwnerType, EnumerationLiteralList, Enumeration> enumerationLiterals()
        {
            EnumerationEnumerationLiteralsFinderSubclass<ParentOwnerType> result = this.enumerationLiterals;
            if (result == null)
            {
                // For example, on the root finder the mapper is join-pool entry 0 itself. On a
                // finder reached through a mapper M, it is LinkedMapper(M, entry 0), so a query
                // walks M first and then name to enumerationName.
                Mapper newMapper = combineWithMapperIfExists(zGetEnumerationEnumerationLiteralsReverseMapper());
                // On the root finder, newMapper is the pooled instance itself, so this to-many
                // flag is set on that shared Mapper.
                newMapper.setToMany(true);
                this.enumerationLiterals = result = new EnumerationEnumerationLiteralsFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
            }
            return result;
        }

        public EnumerationParameterFinder.EnumerationParameterCollectionFinderForRelatedClasses<ParentOwnerType, EnumerationParameterList, Enumeration> enumerationParameters()
        {
            EnumerationEnumerationParametersFinderSubclass<ParentOwnerType> result = this.enumerationParameters;
            if (result == null)
            {
                // The parameters relationship starts from the mapper exposed by
                // EnumerationParameterFinder and is chained after this finder's own mapper in the
                // same way as the literals.
                Mapper newMapper = combineWithMapperIfExists(EnumerationParameterFinder.zGetEnumerationParameterEnumerationMapper());
                newMapper.setToMany(true);
                this.enumerationParameters = result = new EnumerationEnumerationParametersFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
            }
            return result;
        }

        public EnumerationPropertyFinder.EnumerationPropertyCollectionFinderForRelatedClasses<ParentOwnerType, EnumerationPropertyList, Enumeration> enumerationProperties()
        {
            EnumerationEnumerationPropertiesFinderSubclass<ParentOwnerType> result = this.enumerationProperties;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(EnumerationPropertyFinder.zGetEnumerationPropertyEnumerationMapper());
                newMapper.setToMany(true);
                this.enumerationProperties = result = new EnumerationEnumerationPropertiesFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
            }
            return result;
        }

        public PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, Enumeration> packageableElementSuperClass()
        {
            EnumerationPackageableElementSuperClassFinderSubclass<ParentOwnerType> result = this.packageableElementSuperClass;
            if (result == null)
            {
                // This relationship is to-one, so the mapper is flagged not to-many, and the child
                // is a single finder rather than a collection finder.
                Mapper newMapper = combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementEnumerationSubClassMapper());
                newMapper.setToMany(false);
                // zGetValueSelector becomes the child's parent selector; the ForRelatedClasses
                // subclasses override it to return themselves.
                this.packageableElementSuperClass = result = new EnumerationPackageableElementSuperClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * When this finder was reached through a mapper, the new hop is appended after it; on the
         * root finder, the new mapper is returned unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if (this.mapper != null)
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            // This delegates to the static method, which builds a new array on every call.
            return EnumerationFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;//Enumeration has no version attribute
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return EnumerationFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to EnumerationList for to-many navigation into Enumeration; its behavior
     * otherwise comes from EnumerationRelatedFinder.
     */
    public static class EnumerationCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
    extends EnumerationFinder.EnumerationRelatedFinder<ParentOwnerType, ReturnType, EnumerationList, OwnerType>
    
    {
        public EnumerationCollectionFinder(Mapper mapper)
        {
             super(mapper);
        }
    }

    /**
     * As a DeepRelationshipAttribute, this finder acts as its own value selector, so relationship
     * finders created from it take it as their parent.
     */
    public abstract static class EnumerationCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
    extends EnumerationFinder.EnumerationCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
    implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public EnumerationCollectionFinderForRelatedClasses(Mapper mapper)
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
     * This to-one variant adds eq and findByPrimaryKey; its no-argument constructor passes a null
     * mapper and so yields a root finder.
     */
    public static class EnumerationSingleFinder<ParentOwnerType, ReturnType, OwnerType>
    extends EnumerationFinder.EnumerationRelatedFinder<ParentOwnerType, ReturnType, EnumerationList, OwnerType>
    implements ToOneFinder
    {
        public EnumerationSingleFinder(Mapper mapper)
        {
             super(mapper);
        }

        public EnumerationSingleFinder()
            {
                super(null);
            }

        public com.gs.fw.common.mithra.finder.Operation eq(Enumeration other)
        {
            // This matches on the other object's name; other must be non-null because getName is
            // called on it.
            return this.name().eq(other.getName());
        }

        public Enumeration findByPrimaryKey(String name)
        {
                // Trace: for a non-null name, a bean from I3O3L3.POOL carries the name into a
                // cache lookup using forPrimaryKey. A cached Enumeration is returned as is. A
                // NulledRelation leaves the result null and skips the query. A null result, which
                // is also the outcome for a null name, builds name().eq(name) and runs findOne.
                Enumeration _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if (name != null)
            {
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(name);
                MithraObjectPortal _portal = getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, EnumerationFinder.forPrimaryKey, null, null);
            // The bean goes back to the pool right after the lookup, so it must not be touched
            // beyond this point.
            _bean.release();
            }
            // instanceof is false for null as well, so a missing cache entry casts to a null
            // result here and is then replaced by the query below.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Enumeration) _related;
            }
            if (_related == null)
            {
                _op = this.name().eq(name);
            }
            if (_op != null)
            {
                _result = findOne(_op);
            }
            return _result;
            }
    }

    /**
     * This is the to-one counterpart of EnumerationCollectionFinderForRelatedClasses: it serves as
     * its own value selector for child relationship finders.
     */
    public abstract static class EnumerationSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
    extends EnumerationFinder.EnumerationSingleFinder<ParentOwnerType, ReturnType, OwnerType>
    implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public EnumerationSingleFinderForRelatedClasses(Mapper mapper)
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
     * Each mapper is built on first request by its getter and kept thereafter. The reverse and
     * pure-reverse constructors both take join-pool entry 0 and name it "enumerationLiterals", so
     * both fields end up holding the same Mapper object; the forward mapper is entry 1, named
     * "enumeration".
     */
    private static Mapper enumerationLiteralsReverseMapper = null;
    private static Mapper enumerationLiteralsMapper = null;
    private static Mapper enumerationLiteralsPureReverseMapper = null;


    public static Mapper zGetEnumerationEnumerationLiteralsReverseMapper()
    {
        if (enumerationLiteralsReverseMapper == null)
        {
            enumerationLiteralsReverseMapper = zConstructEnumerationEnumerationLiteralsReverseMapper();
        }
        return enumerationLiteralsReverseMapper;
    }

    public static Mapper zGetEnumerationEnumerationLiteralsMapper()
    {
        if (enumerationLiteralsMapper == null)
        {
            enumerationLiteralsMapper = zConstructEnumerationEnumerationLiteralsMapper();
        }
        return enumerationLiteralsMapper;
    }

    public static Mapper zGetEnumerationEnumerationLiteralsPureReverseMapper()
    {
        if (enumerationLiteralsPureReverseMapper == null)
        {
            enumerationLiteralsPureReverseMapper = zConstructEnumerationEnumerationLiteralsPureReverseMapper();
        }
        return enumerationLiteralsPureReverseMapper;
    }

    private static Mapper zConstructEnumerationEnumerationLiteralsPureReverseMapper()
    {
        Mapper enumerationLiteralsMapper = zGetConstantJoin(0);
        enumerationLiteralsMapper.setName("enumerationLiterals");
        return enumerationLiteralsMapper;
    }

    private static Mapper zConstructEnumerationEnumerationLiteralsReverseMapper()
    {
        Mapper enumerationLiteralsMapper = zGetConstantJoin(0);
        enumerationLiteralsMapper.setName("enumerationLiterals");
        return enumerationLiteralsMapper;
    }

    private static Mapper zConstructEnumerationEnumerationLiteralsMapper()
    {
        Mapper enumerationLiteralsMapper = zGetConstantJoin(1);
        // The name goes onto the pooled entry 1 instance, so every holder of that entry sees it.
        enumerationLiteralsMapper.setName("enumeration");
        return enumerationLiteralsMapper;
    }

    public static StringAttribute<Enumeration> name()
    {
        return finder.name();
    }

    public static EnumerationLiteralFinder.EnumerationLiteralCollectionFinderForRelatedClasses<Enumeration, EnumerationLiteralList, Enumeration> enumerationLiterals()
    {
        return finder.enumerationLiterals();
    }


    /**
     * Navigates from Enumeration to its literals, sorted by EnumerationLiteral ordinal in
     * ascending order. copy rebuilds it with the same mapper and parent selector. plainValueOf
     * reads from one Enumeration, and plainListValueOf reads from an EnumerationList.
     */
    public static class EnumerationEnumerationLiteralsFinderSubclass<ParentOwnerType>
    extends EnumerationLiteralFinder.EnumerationLiteralCollectionFinderForRelatedClasses<ParentOwnerType, EnumerationLiteralList, Enumeration>
    {
        public EnumerationEnumerationLiteralsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = EnumerationLiteralFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "enumerationLiterals";
        }

        @Override
        public DeepRelationshipAttribute copy()
        {
            return new EnumerationEnumerationLiteralsFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Detachment tracking for this relationship is delegated to the Enumeration object.
            return ((Enumeration) _obj).isEnumerationLiteralsModifiedSinceDetachment();
        }

        @Override
        protected EnumerationLiteralList plainValueOf(Enumeration _obj)
        {
            return _obj.getEnumerationLiterals();
        }

        @Override
        protected EnumerationLiteralList plainListValueOf(Object _obj)
        {
            return ((EnumerationList) _obj).getEnumerationLiterals();
        }

    }

    public static EnumerationParameterFinder.EnumerationParameterCollectionFinderForRelatedClasses<Enumeration, EnumerationParameterList, Enumeration> enumerationParameters()
    {
        return finder.enumerationParameters();
    }


    /**
     * Like the literals finder, but _orderBy is null, so no ordering is attached to parameter
     * results.
     */
    public static class EnumerationEnumerationParametersFinderSubclass<ParentOwnerType>
    extends EnumerationParameterFinder.EnumerationParameterCollectionFinderForRelatedClasses<ParentOwnerType, EnumerationParameterList, Enumeration>
    {
        public EnumerationEnumerationParametersFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "enumerationParameters";
        }

        @Override
        public DeepRelationshipAttribute copy()
        {
            return new EnumerationEnumerationParametersFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected EnumerationParameterList plainValueOf(Enumeration _obj)
        {
            return _obj.getEnumerationParameters();
        }

        @Override
        protected EnumerationParameterList plainListValueOf(Object _obj)
        {
            return ((EnumerationList) _obj).getEnumerationParameters();
        }

    }

    public static EnumerationPropertyFinder.EnumerationPropertyCollectionFinderForRelatedClasses<Enumeration, EnumerationPropertyList, Enumeration> enumerationProperties()
    {
        return finder.enumerationProperties();
    }


    /**
     * Like the parameters finder, this leaves _orderBy null, so no ordering is attached to
     * property results.
     */
    public static class EnumerationEnumerationPropertiesFinderSubclass<ParentOwnerType>
    extends EnumerationPropertyFinder.EnumerationPropertyCollectionFinderForRelatedClasses<ParentOwnerType, EnumerationPropertyList, Enumeration>
    {
        public EnumerationEnumerationPropertiesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "enumerationProperties";
        }

        @Override
        public DeepRelationshipAttribute copy()
        {
            return new EnumerationEnumerationPropertiesFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected EnumerationPropertyList plainValueOf(Enumeration _obj)
        {
            return _obj.getEnumerationProperties();
        }

        @Override
        protected EnumerationPropertyList plainListValueOf(Object _obj)
        {
            return ((EnumerationList) _obj).getEnumerationProperties();
        }

    }

    public static PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<Enumeration, PackageableElement, Enumeration> packageableElementSuperClass()
    {
        return finder.packageableElementSuperClass();
    }


    /**
     * This is the to-one link to the PackageableElement superclass; navigating from a list returns
     * a PackageableElementList rather than a single object.
     */
    public static class EnumerationPackageableElementSuperClassFinderSubclass<ParentOwnerType>
    extends PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, Enumeration>
    {
        public EnumerationPackageableElementSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "packageableElementSuperClass";
        }

        @Override
        public DeepRelationshipAttribute copy()
        {
            return new EnumerationPackageableElementSuperClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected PackageableElement plainValueOf(Enumeration _obj)
        {
            return _obj.getPackageableElementSuperClass();
        }

        @Override
        protected PackageableElementList plainListValueOf(Object _obj)
        {
            return ((EnumerationList) _obj).getPackageableElementSuperClass();
        }

    }

    public static com.gs.fw.common.mithra.finder.Operation eq(Enumeration other)
    {
        return finder.eq(other);
    }

    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        // Building All over the key attribute gives an operation that places no restriction on
        // name.
        return new All(name());
    }

    public static EnumerationFinder.EnumerationSingleFinder<Enumeration, Object, Enumeration> getFinderInstance()
    {
        return finder;
    }

    public static Attribute[] getPrimaryKeyAttributes()
    {
        // A new one-element array is built on every call, so callers may change it without
        // affecting later calls.
        return new Attribute[]{name()};

    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{name(),
                name()};

    }

    public static AsOfAttribute[] getAsOfAttributes()
    {
    	// No as-of attributes means Enumeration is not time-dated, which is why PrimaryKeyRhs
    	// ignores its timestamp arguments.
    	return null;

    }

    /**
     * The body is empty, so this initialization step adds no indices to the cache.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        // The cache flags are recorded before the portal is built. The objectFactory is also used
        // as the persister, so it must implement MithraObjectPersister or the cast fails.
        // PackageableElement is registered as the parent finder, and the old portal is destroyed
        // before the new one is published.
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
        portal.setParentFinders(new RelatedFinder[]{PackageableElementFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        // This follows the same steps as initializePortal, but persistence goes through a
        // RemoteMithraObjectPersister built on the configured remote service instead of casting
        // objectFactory.
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
            	 new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,
            	 new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[]{PackageableElementFinder.getFinderInstance()});
        config.initializePortal(portal);
        objectPortal.destroy();
        objectPortal = portal;
    }

    public static MithraObjectPortal getMithraObjectPortal()
    {
        // Finds go through getInitializedPortal, while clearQueryCache, reloadCache and the
        // transaction-mode setters act on the field directly.
        return objectPortal.getInitializedPortal();
    }

    public static boolean isFullCache()
    {
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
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
        // Both arrays are empty because Enumeration has no double or BigDecimal attributes.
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

    public static void zResetPortal()
    {
        // The live portal is destroyed and the placeholder is restored, so one of the initialize
        // methods must run again before finds.
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // The mode is set for this transaction on the current portal field, so it should be called
        // after initialization.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // The listener is registered on the initialized portal, so it attaches to whichever portal
        // initialization installed.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
}
