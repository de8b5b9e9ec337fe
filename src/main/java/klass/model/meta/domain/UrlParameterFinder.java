/*
 * Gives typed, static query access to UrlParameter rows through the Mithra framework: a three-part
 * primary key (service group name, URL string, parameter id), plus type and ordinal, and to-one
 * relationships to Parameter and Url. Every static accessor and lookup delegates to one shared
 * root UrlParameterSingleFinder that has no mapper. That finder builds its attribute and
 * relationship objects lazily and caches them in its fields. Queries run through a static portal
 * that starts as an UninitializedPortal. initializePortal or initializeClientPortal replaces it,
 * and zResetPortal puts a fresh placeholder back. Primary-key lookups probe the cache with a
 * pooled key bean before they fall back to a query.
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

public class UrlParameterFinder
{
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/UrlParameter";
    /**
     * Identifies the business class to the placeholder UninitializedPortal, both at class load and
     * again in zResetPortal.
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.UrlParameter";
    /**
     * Maps attribute and relationship names to the finder so that getAttributeByName,
     * getRelationshipFinderByName and getAttributeOrRelationshipSelector can resolve plain
     * strings.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(UrlParameterRelatedFinder.class);
    /**
     * Each registered name matches an accessor method defined on UrlParameterRelatedFinder. Adding
     * an attribute or relationship to the finder without registering it here leaves it unreachable
     * by name.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("serviceGroupName");
        finderMethodMap.addNormalAttributeName("urlString");
        finderMethodMap.addNormalAttributeName("parameterId");
        finderMethodMap.addNormalAttributeName("type");
        finderMethodMap.addNormalAttributeName("ordinal");
        finderMethodMap.addRelationshipName("parameter");
        finderMethodMap.addRelationshipName("url");
    }
    
    /**
     * Volatile so that a portal swapped in by initializePortal, initializeClientPortal or
     * zResetPortal is seen by every thread calling the static finders.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Both flags copy the settings of the cache passed to the last initialize call, and
     * zResetPortal sets them back to false.
     */
    private static boolean isFullCache = false;
    private static boolean isOffHeap = false;
    /**
     * Root finder with a null mapper. Each static attribute and relationship accessor in this
     * class returns the instance cached in this finder's fields, so repeated calls yield the same
     * object.
     */
    private static final UrlParameterSingleFinder<UrlParameter,Object,UrlParameter> finder =
            new UrlParameterSingleFinder<UrlParameter,Object,UrlParameter>();
    
    /**
     * These arrays have zero length, so any index passed to zGetConstantStringSet,
     * zGetConstantIntSet or zGetConstantShortSet throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];
    /**
     * Built on first use by getConstantJoinPool and null until then.
     */
    private static Mapper[] constantJoinPool;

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

    public static ConstantStringSet zGetConstantStringSet(int i)
    {
        return constantStringSets[i];
    }

    public static ConstantIntSet zGetConstantIntSet(int i)
    {
        return constantIntSets[i];
    }
    
    public static ConstantShortSet zGetConstantShortSet(int i)
    {
        return constantShortSets[i];
    }
    
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }
    
    /**
     * Builds the pool once, then returns the same array, so callers share the mapper objects at
     * each index.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            // Index 0 maps UrlParameter.parameterId to Parameter.id, and index 1 is the reverse
            // direction. The reverse-mapper constructors below use index 0 and the forward one
            // uses index 1, so the order must stay fixed.
            constantJoinPool = new Mapper[] { parameterId().constructEqualityMapper(ParameterFinder.id()), ParameterFinder.id().constructEqualityMapper(parameterId())};
        }
        return constantJoinPool;
    }

    /**
     * Null means no source attribute partitions UrlParameter data; getSourceAttribute on the
     * finder agrees.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    public static UrlParameter findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static UrlParameter findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The root finder's findMany always constructs a UrlParameterList, so this cast cannot fail.
     */
    public static UrlParameterList findMany(Operation operation)
    {
        return (UrlParameterList) finder.findMany(operation);
    }
    
    public static UrlParameterList findManyBypassCache(Operation operation)
    {
        return (UrlParameterList) finder.findManyBypassCache(operation);
    }

    /**
     * Shared by both public findOne variants and by the related finder's findOne methods.
     * bypassCache is handed straight to the portal's find, and FinderUtils.findOne reduces the
     * returned list to a single UrlParameter.
     */
    private static UrlParameter findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (UrlParameter) FinderUtils.findOne(result);
    }

    /**
     * Goes through the root finder, which tries the cache first and queries only on a cache miss;
     * see UrlParameterSingleFinder.findByPrimaryKey.
     */
    public static UrlParameter findByPrimaryKey(String serviceGroupName, String urlString, long parameterId)
    {
        return finder.findByPrimaryKey(serviceGroupName, urlString, parameterId);
    }
    
    /**
     * Compares a pooled I3O3L3 key bean with a cached UrlParameterData. O1 holds serviceGroupName,
     * O2 holds urlString and L1 holds parameterId, as filled in findByPrimaryKey. Both hash
     * methods combine the three values in that same order.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object source, Object sourceAsRelatedObject, Object target, Timestamp sourceAsOf, Timestamp targetAsOf)
        {
            I3O3L3 left = (I3O3L3) sourceAsRelatedObject;
            UrlParameterData right = (UrlParameterData) target;
            // getO1AsString and getO2AsString are non-null here because findByPrimaryKey builds
            // the bean only when both string keys are non-null.
            if (!left.getO1AsString().equals(right.getServiceGroupName())) return false;
            if (!left.getO2AsString().equals(right.getUrlString())) return false;
            // parameterId is a primitive long, so == is exact equality.
            return left.getL1AsLong() == right.getParameterId();
        }

        public int computeHashCodeFromRelated(Object obj, Object sourceAsRelatedObject)
        {
            I3O3L3 related = (I3O3L3) sourceAsRelatedObject;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(related.getO1AsString()), HashUtil.hash(related.getO2AsString())), HashUtil.hash(related.getL1AsLong()));
        }
        
        /**
         * Same shape as computeHashCodeFromRelated, except that the two strings go through
         * offHeapHash; the long still uses the plain hash.
         */
        public int computeOffHeapHashCodeFromRelated(Object source, Object sourceAsRelatedObject)
        {
            I3O3L3 related = (I3O3L3) sourceAsRelatedObject;
            return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.offHeapHash(related.getO1AsString()), HashUtil.offHeapHash(related.getO2AsString())), HashUtil.hash(related.getL1AsLong()));
        }
    }
    /**
     * Stateless, so one instance serves every findByPrimaryKey call.
     */
    private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

    /**
     * Relationship navigation resolves through the portal's cached-query path rather than find,
     * then reduces the result to one object with FinderUtils.findOne.
     */
    public static UrlParameter zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation op)
    {
        List result = getMithraObjectPortal().findAsCachedQuery(op, null, false, true, 0).getResult();
        return (UrlParameter) FinderUtils.findOne(result);
    }

    /**
     * Find paths go through getInitializedPortal, not the raw field, so a call made before
     * initialization is handled by the UninitializedPortal's own getInitializedPortal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * Acts on the field directly, whichever portal is installed at the time.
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
     * Serves as the root finder (mapper null) and as a finder reached through a relationship
     * (mapper set). Each accessor builds either a plain column attribute or a mapped attribute
     * wrapping the root one, then caches it in a field, so one finder instance always hands out
     * the same attribute.
     */
    public static class UrlParameterRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType>
        extends AbstractRelatedFinder<UrlParameter, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
        implements ElementFinder<UrlParameter>
    {
        /**
         * Null means not built yet. Each field is filled by its accessor on first call and kept
         * for the finder's lifetime.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> serviceGroupName;
        private StringAttribute<ParentOwnerType> urlString;
        private LongAttribute<ParentOwnerType> parameterId;
        private StringAttribute<ParentOwnerType> type;
        private IntegerAttribute<ParentOwnerType> ordinal;
        private UrlParameterParameterFinderSubclass<ParentOwnerType> parameter;
        private UrlParameterUrlFinderSubclass<ParentOwnerType> url;
        
        public UrlParameterRelatedFinder()
        {
        }

        public UrlParameterRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            return "klass.model.meta.domain.UrlParameterFinder";
        }
        
        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            return finderMethodMap.getRelationshipFinderByName(relationshipName, this);
        }
        
        public Attribute getAttributeByName(String attributeName)
        {
            return finderMethodMap.getAttributeByName(attributeName, this);
        }

        public Function getAttributeOrRelationshipSelector(String name)
        {
            return finderMethodMap.getAttributeOrRelationshipSelectorFunction(name, this);
        }
        
        /**
         * Returns a new array on every call, in the order serviceGroupName, urlString,
         * parameterId, type, ordinal.
         */
        public Attribute[] getPersistentAttributes()
        {
            return new Attribute[]{
                    this.serviceGroupName(),
                    this.urlString(),
                    this.parameterId(),
                    this.type(),
                    this.ordinal(),
            };
        }

        /**
         * Built once into an unmodifiable list holding the parameter finder and then the url
         * finder, in that order.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (this.relationshipFinders == null)
            {
                List<RelatedFinder> temp = new ArrayList<RelatedFinder>(2);
                                    temp.add(this.parameter());
                temp.add(this.url());
                this.relationshipFinders = Collections.unmodifiableList(temp);
            }
            return this.relationshipFinders;
        }

        /**
         * UrlParameter has no dependent relationships, so this stays an empty unmodifiable list.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                List<RelatedFinder> temp = new ArrayList<RelatedFinder>(0);
                this.dependentRelationshipFinders = Collections.unmodifiableList(temp);
            }
            return this.dependentRelationshipFinders;
        }

        public UrlParameter findOne(Operation operation)
        {
            return UrlParameterFinder.findOne(operation, false);
        }

        public UrlParameter findOneBypassCache(Operation operation)
        {
            return UrlParameterFinder.findOne(operation, true);
        }

        /**
         * Wraps the operation in a new UrlParameterList; findManyBypassCache reuses this and then
         * flags the list.
         */
        public MithraList<? extends UrlParameter> findMany(Operation operation)
        {
            return new UrlParameterList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends UrlParameter> findManyBypassCache(Operation operation)
        {
            UrlParameterList result = (UrlParameterList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends UrlParameter> constructEmptyList()
        {
            return new UrlParameterList();
        }

        public int getSerialVersionId()
        {
            return 1821385038;
        }

        /**
         * Fixed class traits: not pure, not temporary, and at depth 0 of any class hierarchy.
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
         * With no mapper this finder is the root and generates the column attribute for
         * SERVICE_GROUP_NAME. With a mapper it wraps the root finder's attribute, so the same
         * column is reached through the relationship path held by this.mapper.
         */
        public StringAttribute<ParentOwnerType> serviceGroupName()
        {
            StringAttribute<ParentOwnerType> result = this.serviceGroupName;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnStringAttribute.<ParentOwnerType>generate("\"SERVICE_GROUP_NAME\"", "", "serviceGroupName", "klass.model.meta.domain.UrlParameter", "klass/model/meta/domain/UrlParameter", false, false, this, null, true, false, -1, -1, -1, 256, false, false);
                }
                else
                {
                    result = new MappedStringAttribute<ParentOwnerType>(UrlParameterFinder.serviceGroupName(), this.mapper, this.zGetValueSelector());
                }

                // serviceGroupName and urlString are tied to the url relationship, whose
                // multi-extractor pairs them with Url's serviceGroupName and url attributes. The
                // reverse side is recorded as Url.parameters.
                result.zSetOwningRelationship("url");

                result.zSetOwningReverseRelationship("klass.model.meta.domain", "Url", "parameters");
                this.serviceGroupName = result;
            }
            return result;
        }
        
        
        public StringAttribute<ParentOwnerType> urlString()
        {
            StringAttribute<ParentOwnerType> result = this.urlString;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnStringAttribute.<ParentOwnerType>generate("\"URL_STRING\"", "", "urlString", "klass.model.meta.domain.UrlParameter", "klass/model/meta/domain/UrlParameter", false, false, this, null, true, false, -1, -1, -1, 8192, false, false);
                }
                else
                {
                    result = new MappedStringAttribute<ParentOwnerType>(UrlParameterFinder.urlString(), this.mapper, this.zGetValueSelector());
                }

                result.zSetOwningRelationship("url");

                result.zSetOwningReverseRelationship("klass.model.meta.domain", "Url", "parameters");
                this.urlString = result;
            }
            return result;
        }
        
        
        /**
         * Unlike the two string keys, parameterId gets no owning relationship, although the
         * constant join pool joins it to Parameter.id.
         */
        public LongAttribute<ParentOwnerType> parameterId()
        {
            LongAttribute<ParentOwnerType> result = this.parameterId;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnLongAttribute.<ParentOwnerType>generate("\"PARAMETER_ID\"", "", "parameterId", "klass.model.meta.domain.UrlParameter", "klass/model/meta/domain/UrlParameter", false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    result = new MappedLongAttribute<ParentOwnerType>(UrlParameterFinder.parameterId(), this.mapper, this.zGetValueSelector());
                }
                
                
                this.parameterId = result;
            }
            return result;
        }
        
        public StringAttribute<ParentOwnerType> type()
        {
            StringAttribute<ParentOwnerType> result = this.type;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnStringAttribute.<ParentOwnerType>generate("\"TYPE\"", "", "type", "klass.model.meta.domain.UrlParameter", "klass/model/meta/domain/UrlParameter", false, false, this, null, true, false, -1, -1, -1, Integer.MAX_VALUE, false, false);
                }
                else
                {
                    result = new MappedStringAttribute<ParentOwnerType>(UrlParameterFinder.type(), this.mapper, this.zGetValueSelector());
                }
                
                
                this.type = result;
            }
            return result;
        }
        
        
        /**
         * Same lazy root-or-mapped pattern as the other attributes, for the ORDINAL column.
         */
        public IntegerAttribute<ParentOwnerType> ordinal()
        {
            IntegerAttribute<ParentOwnerType> result = this.ordinal;
            if (result == null)
            {
                if (this.mapper == null)
                {
                    result = SingleColumnIntegerAttribute.<ParentOwnerType>generate("\"ORDINAL\"", "", "ordinal", "klass.model.meta.domain.UrlParameter", "klass/model/meta/domain/UrlParameter", false, false, this, null, true, false, false, -1, -1, -1, false, false);
                }
                else
                {
                    result = new MappedIntegerAttribute<ParentOwnerType>(UrlParameterFinder.ordinal(), this.mapper, this.zGetValueSelector());
                }
                
                
                this.ordinal = result;
            }
            return result;
        }
        
        /**
         * Chains this finder's mapper, if any, in front of the parameterId-to-Parameter.id mapper
         * and marks the result to-one. When this is the root finder, combineWithMapperIfExists
         * returns the shared static mapper itself, so setToMany(false) is applied to that shared
         * instance.
         */
        public ParameterFinder.ParameterSingleFinderForRelatedClasses<ParentOwnerType, Parameter, UrlParameter> parameter()
        {
            UrlParameterParameterFinderSubclass<ParentOwnerType> result = this.parameter;
            if (result == null)
            {
                Mapper resultMapper = combineWithMapperIfExists(UrlParameterFinder.zGetUrlParameterParameterReverseMapper());
                resultMapper.setToMany(false);
                result = new UrlParameterParameterFinderSubclass<ParentOwnerType>(resultMapper, this.zGetValueSelector());
                this.parameter = result;
            }
            return result;
            
        }
        
        /**
         * Same pattern as parameter(), starting from the mapper UrlFinder exposes for its
         * parameters relationship; the join fields are set by UrlParameterUrlFinderSubclass.
         */
        public UrlFinder.UrlSingleFinderForRelatedClasses<ParentOwnerType, Url, UrlParameter> url()
        {
            UrlParameterUrlFinderSubclass<ParentOwnerType> result = this.url;
            if (result == null)
            {
                Mapper resultMapper = combineWithMapperIfExists(UrlFinder.zGetUrlParametersMapper());
                resultMapper.setToMany(false);
                result = new UrlParameterUrlFinderSubclass<ParentOwnerType>(resultMapper, this.zGetValueSelector());
                this.url = result;
            }
            return result;
            
        }
        
        public Attribute getSourceAttribute()
        {
            return null;
        }
        
        /**
         * Keeps the full navigation path. For a finder reached through mapper M, parameter() gets
         * LinkedMapper(M, parameter mapper), while the root finder (M null) gets the parameter
         * mapper unchanged.
         */
        private Mapper combineWithMapperIfExists(Mapper mapperToCombine)
        {
            if(this.mapper != null)
            {
                return new LinkedMapper(this.mapper, mapperToCombine);
            }
            return mapperToCombine;
        }
        
        /**
         * Delegates to the static method, which builds a new three-element array on each call.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
            return UrlParameterFinder.getPrimaryKeyAttributes();
        }
        
        public VersionAttribute getVersionAttribute()
        {
            return null;
        }
        
        public MithraObjectPortal getMithraObjectPortal()
        {
            return UrlParameterFinder.getMithraObjectPortal();
        }
    }
    
    /**
     * Fixes the list type to UrlParameterList for finders that reach UrlParameter as a to-many
     * relationship.
     */
    public static class UrlParameterCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType>
        extends UrlParameterRelatedFinder<ParentOwnerType, ReturnType, UrlParameterList, OwnerType>
    {
        public UrlParameterCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }

    }
    
    public static abstract class UrlParameterCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType>
        extends UrlParameterCollectionFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public UrlParameterCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        
        /**
         * Returning itself makes attributes created by this finder extract values through this
         * deep relationship rather than from a plain UrlParameter.
         */
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
        
    }
    
    /**
     * To-one flavour of the related finder. The no-argument constructor passes a null mapper and
     * is how the static root finder is made.
     */
    public static class UrlParameterSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        extends UrlParameterRelatedFinder<ParentOwnerType, ReturnType, UrlParameterList, OwnerType>
        implements ToOneFinder
    {
        public UrlParameterSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public UrlParameterSingleFinder()
        {
            super(null);
        }

        /**
         * ANDs equality on all three primary key attributes. other must be non-null, and its key
         * values become the operation's constants.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(UrlParameter other)
        {
            return this.serviceGroupName().eq(other.getServiceGroupName()).and(this.urlString().eq(other.getUrlString())).and(this.parameterId().eq(other.getParameterId()));
        }
        
        
        
        /**
         * Four outcomes. A cache hit returns the object without a query. A cached NulledRelation
         * returns null, also without a query. A cache miss (null) runs a query. A null string key
         * skips the probe entirely and so always queries.
         */
        public UrlParameter findByPrimaryKey(String serviceGroupName, String urlString, long parameterId)
        {
            UrlParameter _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if (serviceGroupName != null && urlString != null)
            {
                // The pooled bean is used both as the key and as the related object for the probe.
                // It goes back to the pool right after, so nothing may keep a reference to it.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(serviceGroupName);
                _bean.setO2(urlString);
                _bean.setL1AsLong(parameterId);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, UrlParameterFinder.forPrimaryKey, null, null);
                _bean.release();
            }
            // Keeps the NulledRelation marker from being cast. _result stays null, and because
            // _related is non-null no query follows.
            if (!(_related instanceof NulledRelation))
            {
                _result = (UrlParameter)_related;
            }
            // Only a null from the cache, or a skipped probe, builds the key query. The query goes
            // through findOne(operation), which uses the normal cache path.
            if (_related == null)
            {
                _op = this.serviceGroupName().eq(serviceGroupName).and(this.urlString().eq(urlString)).and(this.parameterId().eq(parameterId));
            }
            
            if (_op != null)
            {
                _result = this.findOne(_op);
            }
            return _result;
        }
    }

    public static abstract class UrlParameterSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType>
        extends UrlParameterSingleFinder<ParentOwnerType, ReturnType, OwnerType>
        implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {
        public UrlParameterSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
        
    }
    
    /**
     * Lazy holders for the Parameter relationship mappers, each built on its getter's first call.
     */
    private static Mapper parameterReverseMapper = null;
    private static Mapper parameterMapper = null;
    private static Mapper parameterPureReverseMapper = null;

    public static Mapper zGetUrlParameterParameterReverseMapper()
    {
        if (parameterReverseMapper == null)
        {
            parameterReverseMapper = zConstructUrlParameterParameterReverseMapper();
        }
        return parameterReverseMapper;
    }

    public static Mapper zGetUrlParameterParameterMapper()
    {
        if (parameterMapper == null)
        {
            parameterMapper = zConstructUrlParameterParameterMapper();
        }
        return parameterMapper;
    }
    
    public static Mapper zGetUrlParameterParameterPureReverseMapper()
    {
        if (parameterPureReverseMapper == null)
        {
            parameterPureReverseMapper = zConstructUrlParameterParameterPureReverseMapper();
        }
        return parameterPureReverseMapper;
    }
    
    /**
     * Fetches pool entry 0 and renames it. zConstructUrlParameterParameterReverseMapper does the
     * same, so the reverse and pure-reverse holders end up referencing one shared Mapper instance.
     */
    private static Mapper zConstructUrlParameterParameterPureReverseMapper()
    {
        Mapper parameterMapper = zGetConstantJoin(0);
        parameterMapper.setName("parameter");
        return parameterMapper;
    }

    private static Mapper zConstructUrlParameterParameterReverseMapper()
    {
        Mapper parameterMapper = zGetConstantJoin(0);
        parameterMapper.setName("parameter");
        return parameterMapper;
    }
    
    /**
     * Pool entry 1 is the Parameter.id-to-parameterId direction, named "urlParameter" for
     * navigation from the Parameter side.
     */
    private static Mapper zConstructUrlParameterParameterMapper()
    {
        Mapper parameterMapper = zGetConstantJoin(1);
        parameterMapper.setName("urlParameter");
        return parameterMapper;
    }

    /**
     * The static attribute accessors below return the root finder's cached attributes, typed with
     * UrlParameter as owner, so they can build top-level operations.
     */
    public static StringAttribute<UrlParameter> serviceGroupName()
    {
        return finder.serviceGroupName();
    }
    
    
    public static StringAttribute<UrlParameter> urlString()
    {
        return finder.urlString();
    }
    
    
    public static LongAttribute<UrlParameter> parameterId()
    {
        return finder.parameterId();
    }
    
    public static StringAttribute<UrlParameter> type()
    {
        return finder.type();
    }
    
    
    public static IntegerAttribute<UrlParameter> ordinal()
    {
        return finder.ordinal();
    }
    
    public static ParameterFinder.ParameterSingleFinderForRelatedClasses<UrlParameter, Parameter, UrlParameter> parameter()
    {
        return finder.parameter();
    }
    
    /**
     * Parameter finder reached from UrlParameter. It keeps the finder it came from as
     * _parentSelector so deep navigation can climb back. Single values come from getParameter,
     * list values from UrlParameterList.getParameters.
     */
    public static class UrlParameterParameterFinderSubclass<ParentOwnerType>
        extends ParameterFinder.ParameterSingleFinderForRelatedClasses<ParentOwnerType, Parameter, UrlParameter>
    {

        public UrlParameterParameterFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "parameter";
        }

        /**
         * Rebuilds with the same mapper and parent selector instead of sharing the instance.
         */
        @Override
        public DeepRelationshipAttribute copy()
        {
            return new UrlParameterParameterFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected Parameter plainValueOf(UrlParameter _obj)
        {
            return _obj.getParameter();
        }

        @Override
        protected ParameterList plainListValueOf(Object _obj)
        {
            return ((UrlParameterList) _obj).getParameters();
        }
    }    
    
    public static UrlFinder.UrlSingleFinderForRelatedClasses<UrlParameter, Url, UrlParameter> url()
    {
        return finder.url();
    }
    
    /**
     * Url finder reached from UrlParameter. Its plainValueOf reads getUrl from one object, and
     * plainListValueOf reads getUrls from a UrlParameterList.
     */
    public static class UrlParameterUrlFinderSubclass<ParentOwnerType>
        extends UrlFinder.UrlSingleFinderForRelatedClasses<ParentOwnerType, Url, UrlParameter>
    {

        public UrlParameterUrlFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "url";
            // Pairs attributes by position: Url.serviceGroupName with
            // UrlParameter.serviceGroupName, and Url.url with UrlParameter.urlString. Together
            // they form the two-column key that links a parameter to its Url.
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{UrlFinder.serviceGroupName(),UrlFinder.url()}).withExtractors(new Extractor[]{UrlParameterFinder.serviceGroupName(),UrlParameterFinder.urlString()}));
        }

        @Override
        public DeepRelationshipAttribute copy()
        {
            return new UrlParameterUrlFinderSubclass<ParentOwnerType>(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected Url plainValueOf(UrlParameter _obj)
        {
            return _obj.getUrl();
        }

        @Override
        protected UrlList plainListValueOf(Object _obj)
        {
            return ((UrlParameterList) _obj).getUrls();
        }
    }


    public static com.gs.fw.common.mithra.finder.Operation eq(UrlParameter other)
    {
        return finder.eq(other);
    }

    /**
     * All over serviceGroupName matches every UrlParameter; the attribute only ties the operation
     * to this class.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(serviceGroupName());
    }
    
    public static UrlParameterSingleFinder<UrlParameter,Object,UrlParameter> getFinderInstance()
    {
        return finder;
    }
    
    /**
     * Key order here (serviceGroupName, urlString, parameterId) matches the order used by eq,
     * PrimaryKeyRhs and findByPrimaryKey.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{serviceGroupName(),urlString(),parameterId()};
    }
    
    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{serviceGroupName(),serviceGroupName(),urlString(),parameterId()};
    }
    
    public static AsOfAttribute[] getAsOfAttributes()
    {
        return null;
    }
    
    /**
     * Index "0 Index" covers the (serviceGroupName, urlString) pair that joins to Url, and "1
     * Index" covers parameterId, which joins to Parameter.id.
     */
    protected static void initializeIndicies(Cache cache)
    {
        cache.addIndex("0 Index",new Attribute[]{serviceGroupName(),urlString()});
        cache.addIndex("1 Index",new Attribute[]{parameterId()});
    }
    
    /**
     * Order of steps: indices are added before the portal wraps the cache, the cache flags are
     * captured, and the portal type follows config.isParticipatingInTx. Url's finder is set as
     * parent, the config finishes setup, and only then is the old portal destroyed and replaced.
     * databaseObject must also implement MithraObjectPersister or the cast throws
     * ClassCastException.
     */
    protected static void initializePortal(MithraObjectDeserializer databaseObject, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(databaseObject, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0,(MithraObjectPersister) databaseObject);
        }
        else
        {
            portal = new MithraReadOnlyPortal(databaseObject, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0,(MithraObjectPersister) databaseObject);
        }
        portal.setParentFinders(new RelatedFinder[]{ UrlFinder.getFinderInstance()});
        
        config.initializePortal(portal);
        
        objectPortal.destroy();
        objectPortal = portal;
    }
    
    /**
     * Same sequence as initializePortal, but writes go through a RemoteMithraObjectPersister built
     * from the config's remote service. databaseObject therefore only has to deserialize.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer databaseObject, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(databaseObject, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0,new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(databaseObject, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null,0,new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[]{ UrlFinder.getFinderInstance()});
        
        config.initializePortal(portal);
        
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Reports the cache passed to the last initialize call; false before initialization and after
     * zResetPortal.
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

    public static Function getAttributeOrRelationshipSelector(String name)
    {
        return finder.getAttributeOrRelationshipSelector(name);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    /**
     * UrlParameter has no double or BigDecimal attributes, so these return empty arrays.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[]{};
        return result;
    }

    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[]{};
        return result;
    }

    /**
     * Destroys the current portal and installs a fresh placeholder, so later finds go through
     * UninitializedPortal again until the next initialize call.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    /**
     * Sets the full transactional participation mode for UrlParameter in the given transaction.
     */
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    /**
     * Causes Mithra to use TransactionParticipationMode ReadCacheUpdateCausesRefreshAndLock for UrlParameter in this transaction.
     */
    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    /**
     * Registers the passed listener to receive application level notification when operations occur on UrlParameter data.
     */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // Registers through getMithraObjectPortal(), while the two transaction-mode setters above
        // pass the objectPortal field as it stands.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
    

}
