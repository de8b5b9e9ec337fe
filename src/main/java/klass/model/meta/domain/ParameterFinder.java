/*
 * Gives queries on Parameter objects a single static entry point built on Mithra: column
 * attributes, relationship navigation, find methods and the lifecycle of the object portal. One
 * static ParameterSingleFinder with a null mapper backs every static attribute and relationship
 * accessor. Navigating a relationship creates a new finder whose mapper is chained after the
 * current one through LinkedMapper, so attributes reached that way are mapped across the join.
 * Every query goes to objectPortal, which starts as an UninitializedPortal, is replaced by
 * initializePortal or initializeClientPortal, and is put back by zResetPortal. findByPrimaryKey
 * probes the cache with a pooled key bean before it falls back to an id query.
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
import com.gs.fw.common.mithra.attribute.IntegerAttribute;
import com.gs.fw.common.mithra.attribute.LongAttribute;
import com.gs.fw.common.mithra.attribute.MappedIntegerAttribute;
import com.gs.fw.common.mithra.attribute.MappedLongAttribute;
import com.gs.fw.common.mithra.attribute.MappedStringAttribute;
import com.gs.fw.common.mithra.attribute.SingleColumnIntegerAttribute;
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

public class ParameterFinder
{

    /**
     * Both forms of the class name go to every SingleColumn*Attribute.generate call below, and the
     * dotted form also labels each UninitializedPortal this class creates.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Parameter";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS =  "klass.model.meta.domain.Parameter";

    /**
     * Shared name lookup for getAttributeByName, getRelationshipFinderByName and
     * getAttributeOrRelationshipSelector on any ParameterRelatedFinder. Each lookup resolves
     * against the finder it is called on, so a mapped finder yields mapped attributes. The four
     * attribute names and four relationship names match the accessor methods of
     * ParameterRelatedFinder, so a new accessor needs a matching entry here.
     */
    private static final FinderMethodMap finderMethodMap;
    static
    {
        finderMethodMap = new FinderMethodMap(ParameterRelatedFinder.class);
        finderMethodMap.addNormalAttributeName("id");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("multiplicity");
        finderMethodMap.addRelationshipName("enumerationParameterSubClass");
        finderMethodMap.addRelationshipName("primitiveParameterSubClass");
        finderMethodMap.addRelationshipName("urlParameter");
        finderMethodMap.addRelationshipName("variableReferences");
    }

    /**
     * Copied from the cache by initializePortal or initializeClientPortal and set back to false by
     * zResetPortal, so both read false until a portal has been configured.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;
    /**
     * volatile, so a portal swapped in by initializePortal, initializeClientPortal or zResetPortal
     * is visible to other threads. Readers go through getInitializedPortal, which lets the
     * UninitializedPortal sitting here before configuration handle early access.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * The root finder. Its mapper is null, so its attributes bind straight to Parameter's own
     * columns. Mapped finders also fall back to it through the static id(), ordinal(), name() and
     * multiplicity().
     */
    private static final ParameterSingleFinder<Parameter, Object, Parameter> finder = new ParameterSingleFinder<Parameter, Object, Parameter>();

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
     * The three constant-set arrays have length zero, so no index is valid for
     * zGetConstantStringSet, zGetConstantIntSet or zGetConstantShortSet.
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

    private static ConstantShortSet[] constantShortSets  = new ConstantShortSet[0];
    public static ConstantShortSet zGetConstantShortSet(int index)
    {
        return constantShortSets[index];
    }

    /**
     * Filled on first use by getConstantJoinPool. zGetConstantJoin expects an index from 0 to 3
     * and returns the pooled Mapper itself, not a copy.
     */
    private static Mapper[] constantJoinPool;
    public static Mapper zGetConstantJoin(int i)
    {
        return getConstantJoinPool()[i];
    }

    /**
     * Builds four id-equality mappers. Slot 0 maps Parameter.id to EnumerationParameter.id and
     * slot 1 maps the reverse. Slots 2 and 3 do the same for PrimitiveParameter. The array is
     * assigned to the field only after all four entries are set, so a non-null pool is always
     * full.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] result = new Mapper[4];
            result[0] = ParameterFinder.id().constructEqualityMapper(EnumerationParameterFinder.id());
            result[1] = EnumerationParameterFinder.id().constructEqualityMapper(ParameterFinder.id());
            result[2] = ParameterFinder.id().constructEqualityMapper(PrimitiveParameterFinder.id());
            result[3] = PrimitiveParameterFinder.id().constructEqualityMapper(ParameterFinder.id());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * findOne and findOneBypassCache differ only in the flag they pass to the private findOne,
     * which decides whether the portal may answer from its cache.
     */
    public static Parameter findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static Parameter findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The cast holds because ParameterRelatedFinder.findMany always builds a ParameterList around
     * the operation. findManyBypassCache returns the same kind of list, flagged to skip the cache.
     */
    public static ParameterList findMany(Operation operation)
    {
        return (ParameterList) finder.findMany(operation);
    }

    public static ParameterList findManyBypassCache(Operation operation)
    {
        return (ParameterList) finder.findManyBypassCache(operation);
    }

    /**
     * Asks the initialized portal for every match, then FinderUtils.findOne reduces that list to
     * one object. The public Operation is cast to Mithra's own Operation type, which the portal
     * requires.
     */
    private static Parameter findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (Parameter) FinderUtils.findOne(result);
    }

    public static Parameter findByPrimaryKey(long id)
    {
        return finder.findByPrimaryKey(id);
    }

    /**
     * Hash and equality strategy that lets findByPrimaryKey probe the cache with an I3O3L3 bean
     * instead of a built Operation. The bean's L1 long slot holds the id. Equality compares that
     * slot with ParameterData.getId, and both hash methods hash the same long, so on-heap and
     * off-heap lookups compute the same value. Both as-of timestamps are ignored.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            ParameterData _castedTargetData = (ParameterData) _targetData;
            if (_bean.getL1AsLong() != _castedTargetData.getId()) return false;
            return true;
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
     * One stateless instance, reused for every primary-key probe.
     */
    private static final PrimaryKeyRhs forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Resolves a relationship to one Parameter through the portal's cached-query path rather than
     * find, then reduces the result list with FinderUtils.findOne.
     */
    public static Parameter zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Parameter)FinderUtils.findOne(result);
    }

    /**
     * Each call asks the current field for its initialized portal. clearQueryCache and
     * reloadCache, by contrast, act on the field as it stands.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    public static void clearQueryCache()
    {
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    /**
     * Base of the root finder and of every finder reached through a relationship. With a null
     * mapper each attribute is a plain column attribute. With a mapper each attribute wraps the
     * root attribute so that a condition on it is applied across the join path. Attributes and
     * relationship finders are created on first access and then cached per instance, so repeated
     * calls return the same object.
     */
    public static class ParameterRelatedFinder <ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
        extends AbstractRelatedFinder<Parameter, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
        implements NamedElementFinder<Parameter>
    {
        /**
         * Filled on first request and then held as unmodifiable lists, so callers cannot change
         * the relationship set of this finder.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;

        private LongAttribute<ParentOwnerType> id;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private StringAttribute<ParentOwnerType> name;
        private StringAttribute<ParentOwnerType> multiplicity;

        private ParameterEnumerationParameterSubClassFinderSubclass<ParentOwnerType> enumerationParameterSubClass;
        private ParameterPrimitiveParameterSubClassFinderSubclass<ParentOwnerType> primitiveParameterSubClass;
        private ParameterUrlParameterFinderSubclass<ParentOwnerType> urlParameter;
        private ParameterVariableReferencesFinderSubclass<ParentOwnerType> variableReferences;

        public ParameterRelatedFinder()
        {
        }

        public ParameterRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        @Override
        public String getFinderClassName()
        {
            return "klass.model.meta.domain.ParameterFinder";
        }

        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return ParameterFinder.finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }

        public Attribute getAttributeByName(String attributeName)
        {
            return ParameterFinder.finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String name)
        {
            return ParameterFinder.finderMethodMap.getAttributeOrRelationshipSelectorFunction(name, this);
        }

        /**
         * Builds a new array on each call, always in the order id, ordinal, name, multiplicity.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[] {
                    this.id(),
                    this.ordinal(),
                    this.name(),
                    this.multiplicity(),
            };
        }

        /**
         * Holds all four relationships in registration order. The first two are also the only
         * dependents listed by getDependentRelationshipFinders.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                List<RelatedFinder> _relatedFinders = new ArrayList<RelatedFinder>(4);
                _relatedFinders.add(this.enumerationParameterSubClass());
                _relatedFinders.add(this.primitiveParameterSubClass());
                _relatedFinders.add(this.urlParameter());
                _relatedFinders.add(this.variableReferences());
                this.relationshipFinders = Collections.unmodifiableList(_relatedFinders);
            }
            return this.relationshipFinders;
        }

        /**
         * Only the two subclass relationships count as dependents; urlParameter and
         * variableReferences are left out.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<RelatedFinder> _dependentRelatedFinders = new ArrayList<RelatedFinder>(2);
                _dependentRelatedFinders.add(this.enumerationParameterSubClass());
                _dependentRelatedFinders.add(this.primitiveParameterSubClass());
                this.dependentRelationshipFinders = Collections.unmodifiableList(_dependentRelatedFinders);
            }
            return this.dependentRelationshipFinders;
        }

        /**
         * Both findOne overrides go to the static ParameterFinder.findOne and so to the root
         * portal, whatever mapper this finder carries.
         */
        public Parameter findOne(Operation operation)
        {
            return ParameterFinder.findOne(operation, false);
        }

        public Parameter findOneBypassCache(Operation operation)
        {
            return ParameterFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new ParameterList; this method itself fetches nothing.
         */
        public MithraList<? extends Parameter> findMany(Operation operation)
        {
            ParameterList _result = new ParameterList((com.gs.fw.common.mithra.finder.Operation) operation);
            return _result;
        }

        public MithraList<? extends Parameter> findManyBypassCache(Operation operation)
        {
            // Relies on findMany returning a ParameterList so that the bypass flag can be set on
            // it before it is returned.
            ParameterList _result = (ParameterList) this.findMany(operation);
            _result.setBypassCache(true);
            return _result;
        }

        public MithraList<? extends Parameter> constructEmptyList()
        {
            return new ParameterList();
        }

        public int getSerialVersionId()
        {
            return -1743131871;
        }

        public boolean isPure()
        {
            return false;
        }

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
         * With no mapper, generates a single-column attribute for the quoted ID column, owned by
         * this finder. With a mapper, wraps the root finder's id() in a MappedLongAttribute. For
         * example, ParameterFinder.urlParameter().parameter()... would reach a mapped id whose
         * condition passes through each join. The root attribute comes from the static
         * ParameterFinder.id(), so all mapped copies share one underlying column attribute.
         */
        public LongAttribute<ParentOwnerType> id()
        {
            if(this.id == null)
            {
                this.id = (this.mapper == null)
                    ? SingleColumnLongAttribute.generate(
                        "\"ID\"", "", "id", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false,
                        false, -1, -1, -1,
                        true, false)
                    : new MappedLongAttribute(ParameterFinder.id(), this.mapper, zGetValueSelector());
            }
            return this.id;
        }

        /**
         * Same two-way choice as id(), for the ORDINAL column; a mapper yields a
         * MappedIntegerAttribute.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            if(this.ordinal == null)
            {
                this.ordinal = (this.mapper == null)
                    ? SingleColumnIntegerAttribute.generate(
                        "\"ORDINAL\"", "", "ordinal", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false,
                        false, -1, -1, -1,
                        false, false)
                    : new MappedIntegerAttribute(ParameterFinder.ordinal(), this.mapper, zGetValueSelector());
            }
            return this.ordinal;
        }

        /**
         * Same pattern for the NAME column, using the string attribute types.
         */
        public StringAttribute<ParentOwnerType> name()
        {
            if(this.name == null)
            {
                this.name = (this.mapper == null)
                    ? SingleColumnStringAttribute.generate(
                        "\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false,
                        -1, -1, -1,
                        256, false, false)
                    : new MappedStringAttribute(ParameterFinder.name(), this.mapper, zGetValueSelector());
            }
            return this.name;
        }

        /**
         * Same pattern for the MULTIPLICITY column.
         */
        public StringAttribute<ParentOwnerType> multiplicity()
        {
            if(this.multiplicity == null)
            {
                this.multiplicity = (this.mapper == null)
                    ? SingleColumnStringAttribute.generate(
                        "\"MULTIPLICITY\"", "", "multiplicity", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES,
                        false, false, this, null, true, false,
                        -1, -1, -1,
                        256, false, false)
                    : new MappedStringAttribute(ParameterFinder.multiplicity(), this.mapper, zGetValueSelector());
            }
            return this.multiplicity;
        }

         /**
          * Joins the reverse subclass mapper onto this finder's path, marks it to-one and caches
          * the resulting finder. When this finder has no mapper, combineWithMapperIfExists returns
          * the shared static mapper itself, so setToMany(false) is applied to that pooled
          * instance.
          */
         public EnumerationParameterFinder.EnumerationParameterSingleFinderForRelatedClasses<ParentOwnerType, EnumerationParameter, Parameter> enumerationParameterSubClass()
        {
            ParameterEnumerationParameterSubClassFinderSubclass<ParentOwnerType> ret = this.enumerationParameterSubClass;
            if (ret == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterFinder.zGetParameterEnumerationParameterSubClassReverseMapper());
                newMapper.setToMany(false);
                ret = new ParameterEnumerationParameterSubClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.enumerationParameterSubClass = ret;
            }
            return ret;
        }

         /**
          * Same as enumerationParameterSubClass, using the primitive reverse mapper built from
          * constant join 2.
          */
         public PrimitiveParameterFinder.PrimitiveParameterSingleFinderForRelatedClasses<ParentOwnerType, PrimitiveParameter, Parameter> primitiveParameterSubClass()
        {
            ParameterPrimitiveParameterSubClassFinderSubclass<ParentOwnerType> ret = this.primitiveParameterSubClass;
            if (ret == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(ParameterFinder.zGetParameterPrimitiveParameterSubClassReverseMapper());
                newMapper.setToMany(false);
                ret = new ParameterPrimitiveParameterSubClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.primitiveParameterSubClass = ret;
            }
            return ret;
        }

         /**
          * To-one navigation into UrlParameter, using the mapper that UrlParameterFinder supplies
          * for its parameter relationship.
          */
         public UrlParameterFinder.UrlParameterSingleFinderForRelatedClasses<ParentOwnerType, UrlParameter, Parameter> urlParameter()
        {
            ParameterUrlParameterFinderSubclass<ParentOwnerType> ret = this.urlParameter;
            if (ret == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(UrlParameterFinder.zGetUrlParameterParameterMapper());
                newMapper.setToMany(false);
                ret = new ParameterUrlParameterFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.urlParameter = ret;
            }
            return ret;
        }

         /**
          * The only to-many relationship here: setToMany(true) is set and the finder returned is a
          * collection finder over VariableReferenceList.
          */
         public VariableReferenceFinder.VariableReferenceCollectionFinderForRelatedClasses<ParentOwnerType, VariableReferenceList, Parameter> variableReferences()
        {
            ParameterVariableReferencesFinderSubclass<ParentOwnerType> ret = this.variableReferences;
            if (ret == null)
            {
                Mapper newMapper = this.combineWithMapperIfExists(VariableReferenceFinder.zGetVariableReferenceParameterMapper());
                newMapper.setToMany(true);
                ret = new ParameterVariableReferencesFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.variableReferences = ret;
            }
            return ret;
        }


        public Attribute getSourceAttribute()
        {
            return null;
        }

        /**
         * With a mapper, chains it before the relationship mapper so the path runs from the outer
         * owner through this finder to the related class. Without one, it returns the argument
         * object unchanged.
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
         * Delegates to the static method, so every finder reports the root id attribute, not a
         * mapped copy.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return ParameterFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            return ParameterFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to ParameterList for to-many navigation that ends at Parameter.
     */
    public static class ParameterCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
        extends ParameterFinder.ParameterRelatedFinder<ParentOwnerType, ReturnType, ParameterList, OwnerType>
    {
        public ParameterCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Returns itself from zGetValueSelector. A finder reached through a relationship therefore
     * becomes the parent selector for any relationship navigated further from it.
     */
    public abstract static class ParameterCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
        extends ParameterFinder.ParameterCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ParameterCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * To-one finder over Parameter. The no-argument constructor passes a null mapper and is the
     * one used for the static root.
     */
    public static class ParameterSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        extends ParameterFinder.ParameterRelatedFinder<ParentOwnerType, ReturnType, ParameterList, OwnerType>
        implements ToOneFinder
    {
        public ParameterSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ParameterSingleFinder()
        {
            super(null);
        }

        /**
         * Builds an equality on id from other's id; other must not be null.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(Parameter other)
        {
            return this.id().eq(other.getId());
        }

        /**
         * Tries the cache before any query. The id goes into a pooled I3O3L3, the portal is probed
         * with forPrimaryKey, and the bean is released before the result is examined.
         */
        public Parameter findByPrimaryKey(long id)
        {
            Parameter _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            {
                // The bean is needed only for the probe, so it is released inside this block
                // before any branching on the result.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setL1AsLong(id);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, ParameterFinder.forPrimaryKey, null, null);
                _bean.release();
            }
            // Three outcomes. A NulledRelation leaves both _result and _op null, so null is
            // returned with no query. A Parameter is cast and returned. A null result means the
            // cache gave no answer: an id equality is built and run through findOne, so for
            // example id 42 turns into the query id = 42.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Parameter) _related;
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
     * Related-class form of the single finder. Like the collection variant, it returns itself as
     * the value selector for deeper navigation.
     */
    public abstract static class ParameterSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
        extends ParameterFinder.ParameterSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public ParameterSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The reverse and pure-reverse getters both build from zGetConstantJoin(0), so they return the
     * same pooled Mapper, named enumerationParameterSubClass. The forward mapper is join 1,
     * renamed parameterSuperClass. setName changes the pooled entry itself.
     */
    private static Mapper enumerationParameterSubClassReverseMapper = null;
    public static Mapper zGetParameterEnumerationParameterSubClassReverseMapper()
    {
        if (enumerationParameterSubClassReverseMapper == null)
        {
            enumerationParameterSubClassReverseMapper = zConstructParameterEnumerationParameterSubClassReverseMapper();
        }
        return enumerationParameterSubClassReverseMapper;
    }

    private static Mapper enumerationParameterSubClassMapper = null;
    public static Mapper zGetParameterEnumerationParameterSubClassMapper()
    {
        if (enumerationParameterSubClassMapper == null)
        {
            enumerationParameterSubClassMapper = zConstructParameterEnumerationParameterSubClassMapper();
        }
        return enumerationParameterSubClassMapper;
    }

    private static Mapper enumerationParameterSubClassPureReverseMapper = null;
    public static Mapper zGetParameterEnumerationParameterSubClassPureReverseMapper()
    {
        if (enumerationParameterSubClassPureReverseMapper == null)
        {
            enumerationParameterSubClassPureReverseMapper = zConstructParameterEnumerationParameterSubClassPureReverseMapper();
        }
        return enumerationParameterSubClassPureReverseMapper;
    }


    /**
     * Same join and name as the non-pure reverse mapper below.
     */
    private static Mapper zConstructParameterEnumerationParameterSubClassPureReverseMapper()
    {
        Mapper enumerationParameterSubClassMapper = zGetConstantJoin(0);
        enumerationParameterSubClassMapper.setName("enumerationParameterSubClass");
        return enumerationParameterSubClassMapper;
    }

    private static Mapper zConstructParameterEnumerationParameterSubClassReverseMapper()
    {
        Mapper enumerationParameterSubClassMapper = zGetConstantJoin(0);
        enumerationParameterSubClassMapper.setName("enumerationParameterSubClass");
        return enumerationParameterSubClassMapper;
    }

    private static Mapper zConstructParameterEnumerationParameterSubClassMapper()
    {
        Mapper enumerationParameterSubClassMapper = zGetConstantJoin(1);
        enumerationParameterSubClassMapper.setName("parameterSuperClass");
        return enumerationParameterSubClassMapper;
    }

    /**
     * Same layout for the primitive subclass: joins 2 and 3, with the two reverse getters sharing
     * join 2.
     */
    private static Mapper primitiveParameterSubClassReverseMapper = null;
    public static Mapper zGetParameterPrimitiveParameterSubClassReverseMapper()
    {
        if (primitiveParameterSubClassReverseMapper == null)
        {
            primitiveParameterSubClassReverseMapper = zConstructParameterPrimitiveParameterSubClassReverseMapper();
        }
        return primitiveParameterSubClassReverseMapper;
    }

    private static Mapper primitiveParameterSubClassMapper = null;
    public static Mapper zGetParameterPrimitiveParameterSubClassMapper()
    {
        if (primitiveParameterSubClassMapper == null)
        {
            primitiveParameterSubClassMapper = zConstructParameterPrimitiveParameterSubClassMapper();
        }
        return primitiveParameterSubClassMapper;
    }

    private static Mapper primitiveParameterSubClassPureReverseMapper = null;
    public static Mapper zGetParameterPrimitiveParameterSubClassPureReverseMapper()
    {
        if (primitiveParameterSubClassPureReverseMapper == null)
        {
            primitiveParameterSubClassPureReverseMapper = zConstructParameterPrimitiveParameterSubClassPureReverseMapper();
        }
        return primitiveParameterSubClassPureReverseMapper;
    }


    private static Mapper zConstructParameterPrimitiveParameterSubClassPureReverseMapper()
    {
        Mapper primitiveParameterSubClassMapper = zGetConstantJoin(2);
        primitiveParameterSubClassMapper.setName("primitiveParameterSubClass");
        return primitiveParameterSubClassMapper;
    }

    private static Mapper zConstructParameterPrimitiveParameterSubClassReverseMapper()
    {
        Mapper primitiveParameterSubClassMapper = zGetConstantJoin(2);
        primitiveParameterSubClassMapper.setName("primitiveParameterSubClass");
        return primitiveParameterSubClassMapper;
    }

    private static Mapper zConstructParameterPrimitiveParameterSubClassMapper()
    {
        Mapper primitiveParameterSubClassMapper = zGetConstantJoin(3);
        primitiveParameterSubClassMapper.setName("parameterSuperClass");
        return primitiveParameterSubClassMapper;
    }

    /**
     * Static attribute accessors delegate to the root finder, so after the first call each returns
     * the same unmapped attribute instance.
     */
    public static LongAttribute<Parameter> id()
    {
        return finder.id();
    }

    public static IntegerAttribute<Parameter> ordinal()
    {
        return finder.ordinal();
    }

    public static StringAttribute<Parameter> name()
    {
        return finder.name();
    }

    public static StringAttribute<Parameter> multiplicity()
    {
        return finder.multiplicity();
    }

    public static EnumerationParameterFinder.EnumerationParameterSingleFinderForRelatedClasses<Parameter, EnumerationParameter, Parameter> enumerationParameterSubClass()
    {
        return finder.enumerationParameterSubClass();
    }

    /**
     * Binds the enumerationParameterSubClass relationship to EnumerationParameter's related-class
     * finder. The constructor records the parent selector, no ordering, a type code and the
     * relationship name. plainValueOf reads the related object from one Parameter, and
     * plainListValueOf reads it from a whole ParameterList.
     */
    public static class ParameterEnumerationParameterSubClassFinderSubclass<ParentOwnerType> extends EnumerationParameterFinder.EnumerationParameterSingleFinderForRelatedClasses<ParentOwnerType, EnumerationParameter, Parameter>
    {

        public ParameterEnumerationParameterSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "enumerationParameterSubClass";
        }

        /**
         * Builds a new instance with the same mapper and parent selector; its lazily created
         * attributes start out empty.
         */
        public DeepRelationshipAttribute copy()
        {
            return new ParameterEnumerationParameterSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Delegates to Parameter's own per-relationship check. Of the four subclass finders here,
         * only the two subclass relationships define this method.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Parameter) _obj).isEnumerationParameterSubClassModifiedSinceDetachment();
        }

        @Override
        protected EnumerationParameter plainValueOf(Parameter _obj)
        {
            return _obj.getEnumerationParameterSubClass();
        }

        @Override
        protected EnumerationParameterList plainListValueOf(Object _obj)
        {
            return ((ParameterList) _obj).getEnumerationParameterSubClass();
        }

    }

    public static PrimitiveParameterFinder.PrimitiveParameterSingleFinderForRelatedClasses<Parameter, PrimitiveParameter, Parameter> primitiveParameterSubClass()
    {
        return finder.primitiveParameterSubClass();
    }

    /**
     * Same structure as the enumeration subclass finder, bound to PrimitiveParameter and its
     * getters.
     */
    public static class ParameterPrimitiveParameterSubClassFinderSubclass<ParentOwnerType> extends PrimitiveParameterFinder.PrimitiveParameterSingleFinderForRelatedClasses<ParentOwnerType, PrimitiveParameter, Parameter>
    {

        public ParameterPrimitiveParameterSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "primitiveParameterSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ParameterPrimitiveParameterSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((Parameter) _obj).isPrimitiveParameterSubClassModifiedSinceDetachment();
        }

        @Override
        protected PrimitiveParameter plainValueOf(Parameter _obj)
        {
            return _obj.getPrimitiveParameterSubClass();
        }

        @Override
        protected PrimitiveParameterList plainListValueOf(Object _obj)
        {
            return ((ParameterList) _obj).getPrimitiveParameterSubClass();
        }

    }

    public static UrlParameterFinder.UrlParameterSingleFinderForRelatedClasses<Parameter, UrlParameter, Parameter> urlParameter()
    {
        return finder.urlParameter();
    }

    /**
     * Bound to UrlParameter. Note that the list form calls getUrlParameters (plural) on
     * ParameterList, while the single form calls getUrlParameter.
     */
    public static class ParameterUrlParameterFinderSubclass<ParentOwnerType> extends UrlParameterFinder.UrlParameterSingleFinderForRelatedClasses<ParentOwnerType, UrlParameter, Parameter>
    {

        public ParameterUrlParameterFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "urlParameter";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ParameterUrlParameterFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected UrlParameter plainValueOf(Parameter _obj)
        {
            return _obj.getUrlParameter();
        }

        @Override
        protected UrlParameterList plainListValueOf(Object _obj)
        {
            return ((ParameterList) _obj).getUrlParameters();
        }

    }

    public static VariableReferenceFinder.VariableReferenceCollectionFinderForRelatedClasses<Parameter, VariableReferenceList, Parameter> variableReferences()
    {
        return finder.variableReferences();
    }

    /**
     * The to-many relationship: both plainValueOf and plainListValueOf return a
     * VariableReferenceList, and the type code differs from the to-one finders above.
     */
    public static class ParameterVariableReferencesFinderSubclass<ParentOwnerType> extends VariableReferenceFinder.VariableReferenceCollectionFinderForRelatedClasses<ParentOwnerType, VariableReferenceList, Parameter>
    {

        public ParameterVariableReferencesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "variableReferences";
        }

        public DeepRelationshipAttribute copy()
        {
            return new ParameterVariableReferencesFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected VariableReferenceList plainValueOf(Parameter _obj)
        {
            return _obj.getVariableReferences();
        }

        @Override
        protected VariableReferenceList plainListValueOf(Object _obj)
        {
            return ((ParameterList) _obj).getVariableReferences();
        }

    }


    /**
     * Needs a non-null Parameter; it builds an id equality through the root finder.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(Parameter other)
    {
        return finder.eq(other);
    }

    /**
     * Builds an All operation on the id attribute, which matches every Parameter.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(id());
    }

    public static ParameterFinder.ParameterSingleFinder<Parameter, Object, Parameter> getFinderInstance()
    {
        return finder;
    }


    /**
     * The primary key is id alone. A new array is built on each call.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[] {
            id()
        };
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[] {
            id(), id()
        };
    }

    /**
     * Parameter has no as-of attributes, so callers receive null rather than an empty array.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }

    /**
     * Adds no indices of its own; both portal setups still call it first.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * Order matters here. The cache flags are copied first. Then a transactional or read-only
     * portal is built as config chooses, with the object factory cast to MithraObjectPersister, so
     * that factory must implement it. UrlParameterFinder is registered as the parent finder, and
     * config applies its settings. Only then is the old portal destroyed and the volatile field
     * replaced, so readers see either the old portal or a fully set up new one.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();

        MithraObjectPortal result;
        if (config.isParticipatingInTx())
        {
            result = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            result = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        result.setParentFinders(new RelatedFinder[] {
                UrlParameterFinder.getFinderInstance()
        });
        config.initializePortal(result);
        objectPortal.destroy();
        objectPortal = result;
    }

    /**
     * Same sequence as initializePortal. Persistence here goes through a
     * RemoteMithraObjectPersister built from the config's remote service and the root finder, so
     * the object factory is not cast to a persister.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();

        MithraObjectPortal result;
        if (config.isParticipatingInTx())
        {
            result = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            result = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        result.setParentFinders(new RelatedFinder[] {
                UrlParameterFinder.getFinderInstance()
        });
        config.initializePortal(result);
        objectPortal.destroy();
        objectPortal = result;
    }

    /**
     * Reflects the cache passed to the last portal setup, or false after zResetPortal.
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
     * Name lookups go through finderMethodMap against the root finder, so they return unmapped
     * attributes and relationship finders.
     */
    public static Attribute getAttributeByName(String attributeName)
    {
        return finder.getAttributeByName(attributeName);
    }

    public static Function getAttributeOrRelationshipSelector(String name)
    {
        return finder.getAttributeOrRelationshipSelector(name);
    }


    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }


    /**
     * Both arrays are always empty: none of the four persistent attributes is a double or
     * BigDecimal.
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
     * Destroys the current portal and puts a new UninitializedPortal back, with both flags false.
     * A portal must be configured again before queries work as before.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Both transaction-mode setters pass the field as it stands rather than its initialized
     * portal, so they should run after the portal has been set up.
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
     * Goes through getMithraObjectPortal, so the listener is registered on the initialized portal;
     * a later zResetPortal or re-initialization replaces that portal.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        ParameterFinder.getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
