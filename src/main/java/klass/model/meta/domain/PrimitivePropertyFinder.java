/*
 * Gives query access to PrimitiveProperty objects: attribute handles for classifierName, name and
 * primitiveType, finders for the minValidation, maxValidation and dataTypePropertySuperClass
 * relationships, and static find methods that all run through one shared portal. A single root
 * PrimitivePropertySingleFinder, built with no mapper, backs every static accessor. Related
 * finders built with a mapper wrap the root's attributes, so the same columns can be reached by
 * navigating from other objects. The portal field starts as an UninitializedPortal, is replaced by
 * initializePortal or initializeClientPortal, and is put back by zResetPortal. Relationship
 * mappers are built on first use from an eight-entry pool of equality joins that pair
 * classifierName and name with the validation classes' classifierName and propertyName.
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

public class PrimitivePropertyFinder
{
    /**
     * The slash-separated form of the implementation class name, passed to attribute generation
     * together with the dotted business class name.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/PrimitiveProperty";
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.PrimitiveProperty";

    /**
     * Volatile, so a portal installed by initializePortal, initializeClientPortal or zResetPortal
     * is visible to every thread that later reads the field.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
    /**
     * Copied from the cache when a portal is initialized and set back to false by zResetPortal, so
     * it is false before any initialization.
     */
    private static boolean isFullCache;
    private static boolean isOffHeap;

    /**
     * The root finder, created with a null mapper. Its attributes are plain column attributes;
     * mapped finders and relationship finders wrap them.
     */
    private static final PrimitivePropertySingleFinder<PrimitiveProperty, Object, PrimitiveProperty> finder = new PrimitivePropertySingleFinder<PrimitiveProperty, Object, PrimitiveProperty>();

    /**
     * Goes through the root finder's getPersistentAttributes, so each call returns a new
     * three-element array ordered classifierName, name, primitiveType.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * The root finder caches this list on first use and returns it unmodifiable, ordered
     * minValidation, maxValidation, dataTypePropertySuperClass.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }
    /**
     * Only minValidation and maxValidation are listed as dependent; dataTypePropertySuperClass is
     * left out of this list.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()  { return finder.getDependentRelationshipFinders(); }
    /**
     * Maps attribute and relationship names to accessors of PrimitivePropertyRelatedFinder; the
     * by-name lookups in the related finder consult it.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(PrimitivePropertyRelatedFinder.class);

    /**
     * Registers the three attribute names and the three relationship names that the by-name
     * lookups work from.
     */
    static
    {
        finderMethodMap.addNormalAttributeName("classifierName");
        finderMethodMap.addNormalAttributeName("name");
        finderMethodMap.addNormalAttributeName("primitiveType");
        finderMethodMap.addRelationshipName("minValidation");
        finderMethodMap.addRelationshipName("maxValidation");
        finderMethodMap.addRelationshipName("dataTypePropertySuperClass");
    }

    /**
     * All three constant-set arrays have length zero, so each zGet...Set accessor throws
     * ArrayIndexOutOfBoundsException for any index.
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
     * Stays null until getConstantJoinPool first runs; after that it holds all eight join mappers.
     */
    private static Mapper[] constantJoinPool = null;

    private static final int MAX_POOL_SIZE = 8;

    /**
     * The entries come in pairs, a join followed by its reverse. Indices 0 and 1 join
     * classifierName to MinPropertyValidation.classifierName, 2 and 3 join name to
     * MinPropertyValidation.propertyName, and 4 to 7 repeat this for MaxPropertyValidation. Even
     * indices run from PrimitiveProperty to the validation class and odd indices run back. For
     * example, index 2 is name() joined to MinPropertyValidationFinder.propertyName().
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            // The array is filled in a local variable and stored in the field only after all eight
            // entries are set.
            Mapper[] result = new Mapper[MAX_POOL_SIZE];
            result[0] = classifierName().constructEqualityMapper(MinPropertyValidationFinder.classifierName());
            result[1] = MinPropertyValidationFinder.classifierName().constructEqualityMapper(classifierName());
            result[2] = name().constructEqualityMapper(MinPropertyValidationFinder.propertyName());
            result[3] = MinPropertyValidationFinder.propertyName().constructEqualityMapper(name());
            result[4] = classifierName().constructEqualityMapper(MaxPropertyValidationFinder.classifierName());
            result[5] = MaxPropertyValidationFinder.classifierName().constructEqualityMapper(classifierName());
            result[6] = name().constructEqualityMapper(MaxPropertyValidationFinder.propertyName());
            result[7] = MaxPropertyValidationFinder.propertyName().constructEqualityMapper(name());
            constantJoinPool = result;
        }
        return constantJoinPool;
    }

    /**
     * The index must be in 0..7; any other value throws ArrayIndexOutOfBoundsException from the
     * pool array.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * Base finder for PrimitiveProperty. With a null mapper it stands for the table itself; with a
     * mapper it stands for PrimitiveProperty reached through a relationship. Each attribute and
     * relationship accessor builds its object once and caches it in the matching field below.
     */
    public static class PrimitivePropertyRelatedFinder<ParentOwnerType,ReturnType,ReturnListType extends List,OwnerType>
            extends AbstractRelatedFinder<PrimitiveProperty,ParentOwnerType,ReturnType,ReturnListType,OwnerType>
    {

        /**
         * These fields stay null until the accessor with the same name first runs on this
         * instance.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        private StringAttribute<ParentOwnerType> classifierName;
        private StringAttribute<ParentOwnerType> name;
        private StringAttribute<ParentOwnerType> primitiveType;
        private PrimitivePropertyMinValidationFinderSubclass<ParentOwnerType> minValidation;
        private PrimitivePropertyMaxValidationFinderSubclass<ParentOwnerType> maxValidation;
        private PrimitivePropertyDataTypePropertySuperClassFinderSubclass<ParentOwnerType> dataTypePropertySuperClass;

        public PrimitivePropertyRelatedFinder()
        {
        }

        /**
         * The mapper is the path from the owning object to PrimitiveProperty. A null mapper makes
         * this a root finder, as the no-argument PrimitivePropertySingleFinder constructor does.
         */
        public PrimitivePropertyRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
           return "klass.model.meta.domain.PrimitivePropertyFinder";
        }

        /**
         * The three by-name lookups hand the name and this finder instance to the shared
         * finderMethodMap, so they can only resolve names registered in the static block.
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
         * Builds a new array on each call; the static allPersistentAttributes returns exactly this
         * array from the root finder.
         */
        public Attribute[] getPersistentAttributes()
        {
            Attribute[] attributes = new Attribute[3];
            attributes[0] = classifierName();
            attributes[1] = name();
            attributes[2] = primitiveType();
            return attributes;
        }

        /**
         * Built on first call and wrapped unmodifiable, so callers cannot add or remove
         * relationship finders.
         */
        public List<RelatedFinder> getRelationshipFinders()
        {
            if (relationshipFinders == null)
            {
                List<RelatedFinder> relatedFinders = new ArrayList<RelatedFinder>(3);
                relatedFinders.add(minValidation());
                relatedFinders.add(maxValidation());
                relatedFinders.add(dataTypePropertySuperClass());
                relationshipFinders = Collections.unmodifiableList(relatedFinders);
            }
            return relationshipFinders;
        }

        /**
         * Like getRelationshipFinders but with only two entries; the superclass relationship is
         * not included.
         */
        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (dependentRelationshipFinders == null)
            {
                List<RelatedFinder> dependentRelatedFinders = new ArrayList<RelatedFinder>(2);
                dependentRelatedFinders.add(minValidation());
                dependentRelatedFinders.add(maxValidation());
                dependentRelationshipFinders = Collections.unmodifiableList(dependentRelatedFinders);
            }
            return dependentRelationshipFinders;
        }

        /**
         * Both findOne overrides pass only the bypass flag to the static findOne, so the query
         * always runs on the class portal no matter what mapper this finder has.
         */
        @Override
        public PrimitiveProperty findOne(Operation operation)
        {
            return PrimitivePropertyFinder.findOne(operation, false);
        }

        @Override
        public PrimitiveProperty findOneBypassCache(Operation operation)
        {
            return PrimitivePropertyFinder.findOne(operation, true);
        }

        /**
         * The operation is cast to the framework's own Operation type, so any other implementation
         * of the public Operation interface fails with ClassCastException.
         */
        @Override
        public MithraList<? extends PrimitiveProperty> findMany(Operation operation)
        {
            return new PrimitivePropertyList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        /**
         * Depends on findMany returning a PrimitivePropertyList; it sets the bypass flag on that
         * list before handing it back.
         */
        public MithraList<? extends PrimitiveProperty> findManyBypassCache(Operation operation)
        {
            PrimitivePropertyList result = (PrimitivePropertyList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends PrimitiveProperty> constructEmptyList()
        {
            return new PrimitivePropertyList();
        }

        public int getSerialVersionId()
        {
            return -376939756;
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
         * On first call a root finder generates a column attribute for the quoted CLASSIFIER_NAME
         * column. A mapped finder instead wraps the root's classifierName() with its own mapper
         * and value selector, so mapped attributes always come from the root one.
         */
        public StringAttribute<ParentOwnerType> classifierName()
        {
            StringAttribute<ParentOwnerType> classifierName = this.classifierName;
            if (classifierName == null)
            {
                classifierName = this.mapper == null ? SingleColumnStringAttribute.generate("\"CLASSIFIER_NAME\"", "", "classifierName", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(PrimitivePropertyFinder.classifierName(), this.mapper, zGetValueSelector());
                // Ties classifierName to the dataTypePropertySuperClass relationship and to its
                // reverse, DataTypeProperty.primitivePropertySubClass. classifierName and name are
                // the two keys that relationship joins on, and name gets the same setting.
                classifierName.zSetOwningRelationship("dataTypePropertySuperClass");
                classifierName.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "primitivePropertySubClass");
                this.classifierName = classifierName;
            }
            return classifierName;
        }

        public StringAttribute<ParentOwnerType> name()
        {
            StringAttribute<ParentOwnerType> name = this.name;
            if (name == null)
            {
                name = this.mapper == null ? SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(PrimitivePropertyFinder.name(), this.mapper, zGetValueSelector());
                name.zSetOwningRelationship("dataTypePropertySuperClass");
                name.zSetOwningReverseRelationship("klass.model.meta.domain", "DataTypeProperty", "primitivePropertySubClass");
                this.name = name;
            }
            return name;
        }

        public StringAttribute<ParentOwnerType> primitiveType()
        {
            StringAttribute<ParentOwnerType> primitiveType = this.primitiveType;
            if (primitiveType == null)
            {
                // primitiveType gets no owning relationship, because it is not one of the
                // superclass join keys.
                primitiveType = this.mapper == null ? SingleColumnStringAttribute.generate("\"PRIMITIVE_TYPE\"", "", "primitiveType", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(PrimitivePropertyFinder.primitiveType(), this.mapper, zGetValueSelector());
                this.primitiveType = primitiveType;
            }
            return primitiveType;
        }

        /**
         * Combines this finder's mapper with the shared reverse mapper, marks the result as
         * to-one, and caches the relationship finder. zGetValueSelector() is passed as the parent
         * selector.
         */
        public MinPropertyValidationFinder.MinPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MinPropertyValidation, PrimitiveProperty> minValidation()
        {
            PrimitivePropertyMinValidationFinderSubclass<ParentOwnerType> result = this.minValidation;
            if (result == null)
            {
                // A root finder has no mapper, so combineWithMapperIfExists returns the shared
                // static reverse mapper itself, and setToMany(false) then changes that shared
                // instance.
                Mapper newMapper = combineWithMapperIfExists(PrimitivePropertyFinder.zGetPrimitivePropertyMinValidationReverseMapper());
                newMapper.setToMany(false);
                result = new PrimitivePropertyMinValidationFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.minValidation = result;
            }
            return result;
        }

        public MaxPropertyValidationFinder.MaxPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MaxPropertyValidation, PrimitiveProperty> maxValidation()
        {
            PrimitivePropertyMaxValidationFinderSubclass<ParentOwnerType> result = this.maxValidation;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(PrimitivePropertyFinder.zGetPrimitivePropertyMaxValidationReverseMapper());
                newMapper.setToMany(false);
                result = new PrimitivePropertyMaxValidationFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.maxValidation = result;
            }
            return result;
        }

        /**
         * Joins on DataTypePropertyFinder's subclass mapper, which leads from this object to its
         * DataTypeProperty superclass row.
         */
        public DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, PrimitiveProperty> dataTypePropertySuperClass()
        {
            PrimitivePropertyDataTypePropertySuperClassFinderSubclass<ParentOwnerType> result = this.dataTypePropertySuperClass;
            if (result == null)
            {
                Mapper newMapper = combineWithMapperIfExists(DataTypePropertyFinder.zGetDataTypePropertyPrimitivePropertySubClassMapper());
                newMapper.setToMany(false);
                result = new PrimitivePropertyDataTypePropertySuperClassFinderSubclass<ParentOwnerType>(newMapper, zGetValueSelector());
                this.dataTypePropertySuperClass = result;
            }
            return result;
        }

        /**
         * Returns null, so no source attribute applies to this finder.
         */
        public Attribute getSourceAttribute()
        {
            return null;
        }
        
        /**
         * With no mapper of its own the finder returns newMapper unchanged. Example: for a finder
         * built with mapper M, minValidation() receives LinkedMapper(M, reverse mapper), so the
         * query goes through M first and then on to MinPropertyValidation.
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            if( this.mapper != null )
            {
                return new LinkedMapper(this.mapper, newMapper);
            }
            return newMapper;
        }
        
        /**
         * The key is the pair classifierName and name, in that order.
         */
        public Attribute[] getPrimaryKeyAttributes()
        {
        	return PrimitivePropertyFinder.getPrimaryKeyAttributes();
        }
        
        /**
         * Returns null; this class has no version attribute.
         */
        public VersionAttribute getVersionAttribute()
        {
        	return null;
        }
        
        public MithraObjectPortal getMithraObjectPortal()
        {
        	return PrimitivePropertyFinder.getMithraObjectPortal();
        }
    }

    /**
     * Fixes the list type to PrimitivePropertyList for to-many paths that end at
     * PrimitiveProperty.
     */
    public static class PrimitivePropertyCollectionFinder<ParentOwnerType,ReturnType extends List,OwnerType>
            extends PrimitivePropertyRelatedFinder<ParentOwnerType,ReturnType,PrimitivePropertyList,OwnerType>
    {
        public PrimitivePropertyCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Used when another class reaches a collection of PrimitiveProperty. It acts as a deep
     * relationship attribute whose value selector is itself.
     */
    public static abstract class PrimitivePropertyCollectionFinderForRelatedClasses<ParentOwnerType,ReturnType extends List,OwnerType>
            extends PrimitivePropertyCollectionFinder<ParentOwnerType,ReturnType,OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType,ReturnType>
    {
        public PrimitivePropertyCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Returning this makes the mapped attributes and relationship subfinders built by this
         * finder read their values through this relationship.
         */
        @Override
        protected NormalAndListValueSelector zGetValueSelector()
        {
            return this;
        }
    }

    /**
     * The to-one finder and the type of the root finder; it adds eq and findByPrimaryKey on top of
     * the shared accessors.
     */
    public static class PrimitivePropertySingleFinder<ParentOwnerType,ReturnType,OwnerType>
            extends PrimitivePropertyRelatedFinder<ParentOwnerType,ReturnType,PrimitivePropertyList,OwnerType>
            implements ToOneFinder
    {
        public PrimitivePropertySingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        /**
         * Passes a null mapper explicitly, which makes this a root finder; the static finder field
         * is built this way.
         */
        public PrimitivePropertySingleFinder()
        {
            super(null);
        }

        /**
         * Matches the same classifierName and name as other. A null other throws
         * NullPointerException.
         */
        public com.gs.fw.common.mithra.finder.Operation eq(PrimitiveProperty other)
        {
            return classifierName().eq(other.getClassifierName())
                    .and(name().eq(other.getName()));
        }

        /**
         * Checks the cache first, and queries only on a plain cache miss. When either key is null
         * the cache is skipped, _related stays null, and a query is built with eq on the null
         * value. When the cache holds an object, that object is returned. When it holds a
         * NulledRelation, null is returned with no query.
         */
        public PrimitiveProperty findByPrimaryKey(String classifierName, String name)
        {
            PrimitiveProperty _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;
            Object _related = null;
            if (classifierName != null && name != null)
            {
                // A pooled key bean carries classifierName as O1 and name as O2, the order
                // PrimaryKeyRhs reads them back in. It is released right after the cache call and
                // must not be used after that.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(classifierName);
                _bean.setO2(name);
                MithraObjectPortal _portal = getMithraObjectPortal();
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, PrimitivePropertyFinder.forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation marks a cached absence. It is never cast, so _result stays null.
            if (!(_related instanceof NulledRelation))
            {
                _result = (PrimitiveProperty) _related;
            }
            // Only a real null, meaning a miss or a skipped lookup, builds the fallback operation;
            // a NulledRelation does not.
            if (_related == null)
            {
                _op = classifierName().eq(classifierName).and(name().eq(name));
            }
            if (_op != null)
            {
                _result = findOne(_op);
            }
            return _result;
        }
    }

    /**
     * The to-one counterpart of the collection variant above, returning itself as the value
     * selector for deep navigation.
     */
    public static abstract class PrimitivePropertySingleFinderForRelatedClasses<ParentOwnerType,ReturnType,OwnerType>
            extends PrimitivePropertySingleFinder<ParentOwnerType,ReturnType,OwnerType>
            implements DeepRelationshipAttribute<ParentOwnerType,ReturnType>
    {
        public PrimitivePropertySingleFinderForRelatedClasses(Mapper mapper)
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
     * Returns null; no source attribute type is defined.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Leaves the cache enabled; findOneBypassCache is the same call with the flag set to true.
     */
    public static PrimitiveProperty findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    public static PrimitiveProperty findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * Delegates to the root finder. The cast holds because findMany always builds a
     * PrimitivePropertyList.
     */
    public static PrimitivePropertyList findMany(Operation operation)
    {
        return (PrimitivePropertyList) finder.findMany(operation);
    }

    public static PrimitivePropertyList findManyBypassCache(Operation operation)
    {
        return (PrimitivePropertyList) finder.findManyBypassCache(operation);
    }

    /**
     * Every single-object find ends here, including the related-finder overrides. It queries the
     * initialized portal and reduces the returned list to one object with FinderUtils.findOne.
     */
    private static PrimitiveProperty findOne(Operation operation, boolean bypassCache)
    {
        List<PrimitiveProperty> found = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation)operation, bypassCache);
        return (PrimitiveProperty) FinderUtils.findOne(found);
    }

    /**
     * Uses the root finder's cache-first lookup described above.
     */
    public static PrimitiveProperty findByPrimaryKey(String classifierName, String name)
    {
        return finder.findByPrimaryKey(classifierName, name);
    }

    /**
     * Matches a cached PrimitivePropertyData against the key bean from findByPrimaryKey. O1 is
     * compared to classifierName and O2 to name. O1 must not be null, since equals is called on
     * it, and findByPrimaryKey builds the bean only when both keys are non-null.
     */
    private static final class PrimaryKeyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            PrimitivePropertyData _castedTargetData = (PrimitivePropertyData) _targetData;
            if (_bean.getO1AsString().equals(_castedTargetData.getClassifierName()) && _bean.getO2AsString().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        /**
         * Combines the hash of O1 (classifierName) with the hash of O2 (name), always in that
         * order.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_bean.getO1AsString()), HashUtil.hash(_bean.getO2AsString()));
        }

        /**
         * The same combination for off-heap caches, using offHeapHash on each key.
         */
        @Override
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            I3O3L3 _bean = (I3O3L3) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_bean.getO1AsString()), HashUtil.offHeapHash(_bean.getO2AsString()));
        }
    }

    /**
     * The one strategy instance that findByPrimaryKey passes to getAsOneFromCacheForFind.
     */
    private final static RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();
    /**
     * Runs the operation as a cached query on the initialized portal and reduces the result to a
     * single object, the same way findOne does.
     */
    public static PrimitiveProperty zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        List<PrimitiveProperty> found = (List<PrimitiveProperty>) getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (PrimitiveProperty) FinderUtils.findOne(found);
    }

    /**
     * Find calls use this instead of the raw field, which may still hold the UninitializedPortal.
     */
    public static MithraObjectPortal getMithraObjectPortal()
    {
        return objectPortal.getInitializedPortal();
    }

    /**
     * This and reloadCache act on the field directly, so they reach whatever portal is installed,
     * including the uninitialized one.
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
     * Each relationship keeps three mappers that are built on first use; for minValidation the
     * reverse and pure reverse mappers come from the same joins, 0 and 2.
     */
    private static Mapper minValidationReverseMapper = null;

    private static Mapper minValidationMapper = null;

    private static Mapper minValidationPureReverseMapper = null;

    public static Mapper zGetPrimitivePropertyMinValidationReverseMapper()
    {
        if (minValidationReverseMapper == null)
        {
            minValidationReverseMapper = zConstructPrimitivePropertyMinValidationReverseMapper();
        }
        return minValidationReverseMapper;
    }

    public static Mapper zGetPrimitivePropertyMinValidationMapper()
    {
        if (minValidationMapper == null)
        {
            minValidationMapper = zConstructPrimitivePropertyMinValidationMapper();
        }
        return minValidationMapper;
    }

    public static Mapper zGetPrimitivePropertyMinValidationPureReverseMapper()
    {
        if (minValidationPureReverseMapper == null)
        {
            minValidationPureReverseMapper = zConstructPrimitivePropertyMinValidationPureReverseMapper();
        }
        return minValidationPureReverseMapper;
    }

    /**
     * Built from the same joins as the reverse mapper but as a separate instance, so
     * setToMany(false) applied to the reverse mapper in minValidation() does not touch this one.
     */
    private static Mapper zConstructPrimitivePropertyMinValidationPureReverseMapper()
    {
        InternalList minValidationMapperMapperList = new InternalList(2);
        minValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(0));
        minValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(2));
        Mapper minValidationMapper = new MultiEqualityMapper(minValidationMapperMapperList);
        minValidationMapper.setName("minValidation");
        return minValidationMapper;
    }

    /**
     * A two-key equality mapper: classifierName to classifierName and name to propertyName. It is
     * named after the relationship as seen from PrimitiveProperty.
     */
    private static Mapper zConstructPrimitivePropertyMinValidationReverseMapper()
    {
        InternalList minValidationMapperMapperList = new InternalList(2);
        minValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(0));
        minValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(2));
        Mapper minValidationMapper = new MultiEqualityMapper(minValidationMapperMapperList);
        minValidationMapper.setName("minValidation");
        return minValidationMapper;
    }

    /**
     * The opposite direction, from MinPropertyValidation back to PrimitiveProperty, using joins 1
     * and 3 and named primitiveProperty.
     */
    private static Mapper zConstructPrimitivePropertyMinValidationMapper()
    {
        InternalList minValidationMapperMapperList = new InternalList(2);
        minValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(1));
        minValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(3));
        Mapper minValidationMapper = new MultiEqualityMapper(minValidationMapperMapperList);
        minValidationMapper.setName("primitiveProperty");
        return minValidationMapper;
    }

    /**
     * The same three-mapper layout for maxValidation, using joins 4 and 6 toward the validation
     * and 5 and 7 back.
     */
    private static Mapper maxValidationReverseMapper = null;

    private static Mapper maxValidationMapper = null;

    private static Mapper maxValidationPureReverseMapper = null;

    public static Mapper zGetPrimitivePropertyMaxValidationReverseMapper()
    {
        if (maxValidationReverseMapper == null)
        {
            maxValidationReverseMapper = zConstructPrimitivePropertyMaxValidationReverseMapper();
        }
        return maxValidationReverseMapper;
    }

    public static Mapper zGetPrimitivePropertyMaxValidationMapper()
    {
        if (maxValidationMapper == null)
        {
            maxValidationMapper = zConstructPrimitivePropertyMaxValidationMapper();
        }
        return maxValidationMapper;
    }

    public static Mapper zGetPrimitivePropertyMaxValidationPureReverseMapper()
    {
        if (maxValidationPureReverseMapper == null)
        {
            maxValidationPureReverseMapper = zConstructPrimitivePropertyMaxValidationPureReverseMapper();
        }
        return maxValidationPureReverseMapper;
    }

    private static Mapper zConstructPrimitivePropertyMaxValidationPureReverseMapper()
    {
        InternalList maxValidationMapperMapperList = new InternalList(2);
        maxValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(4));
        maxValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(6));
        Mapper maxValidationMapper = new MultiEqualityMapper(maxValidationMapperMapperList);
        maxValidationMapper.setName("maxValidation");
        return maxValidationMapper;
    }

    /**
     * This mapper is the one maxValidation() combines and marks to-one, so that mutation lands on
     * this shared instance when the finder has no mapper.
     */
    private static Mapper zConstructPrimitivePropertyMaxValidationReverseMapper()
    {
        InternalList maxValidationMapperMapperList = new InternalList(2);
        maxValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(4));
        maxValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(6));
        Mapper maxValidationMapper = new MultiEqualityMapper(maxValidationMapperMapperList);
        maxValidationMapper.setName("maxValidation");
        return maxValidationMapper;
    }

    /**
     * Runs from MaxPropertyValidation back to PrimitiveProperty, so it carries the same name as
     * the Min counterpart.
     */
    private static Mapper zConstructPrimitivePropertyMaxValidationMapper()
    {
        InternalList maxValidationMapperMapperList = new InternalList(2);
        maxValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(5));
        maxValidationMapperMapperList.add(PrimitivePropertyFinder.zGetConstantJoin(7));
        Mapper maxValidationMapper = new MultiEqualityMapper(maxValidationMapperMapperList);
        maxValidationMapper.setName("primitiveProperty");
        return maxValidationMapper;
    }

    /**
     * The static attribute accessors return the root finder's cached attributes, so repeated calls
     * give back the same object.
     */
    public static StringAttribute<PrimitiveProperty> classifierName()
    {
        return finder.classifierName();
    }

    public static StringAttribute<PrimitiveProperty> name()
    {
        return finder.name();
    }

    public static StringAttribute<PrimitiveProperty> primitiveType()
    {
        return finder.primitiveType();
    }

    public static MinPropertyValidationFinder.MinPropertyValidationSingleFinderForRelatedClasses<PrimitiveProperty,MinPropertyValidation,PrimitiveProperty> minValidation()
    {
        return finder.minValidation();
    }

    /**
     * The constructor wires the relationship: the parent selector, the name, and an extractor that
     * pairs MinPropertyValidation's classifierName and propertyName with this object's
     * classifierName and name by position.
     */
    public static class PrimitivePropertyMinValidationFinderSubclass<ParentOwnerType>
            extends MinPropertyValidationFinder.MinPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MinPropertyValidation, PrimitiveProperty>
    {
        public PrimitivePropertyMinValidationFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "minValidation";
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{MinPropertyValidationFinder.classifierName(), MinPropertyValidationFinder.propertyName()}).withExtractors(new Extractor[]{PrimitivePropertyFinder.classifierName(), PrimitivePropertyFinder.name()}));
        }

        /**
         * The copy reuses the same mapper and parent selector, so it follows the same path.
         */
        public DeepRelationshipAttribute copy()
        {
            return new PrimitivePropertyMinValidationFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        /**
         * Uses the flag PrimitiveProperty keeps for its minValidation relationship.
         */
        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PrimitiveProperty) _obj).isMinValidationModifiedSinceDetachment();
        }

        @Override
        protected MinPropertyValidation plainValueOf(PrimitiveProperty _obj)
        {
            return _obj.getMinValidation();
        }

        /**
         * The list form assumes the object is a PrimitivePropertyList and gets all validations
         * from it in one call.
         */
        @Override
        protected MinPropertyValidationList plainListValueOf(Object _obj)
        {
            return ((PrimitivePropertyList) _obj).getMinValidations();
        }
    }

    public static MaxPropertyValidationFinder.MaxPropertyValidationSingleFinderForRelatedClasses<PrimitiveProperty,MaxPropertyValidation,PrimitiveProperty> maxValidation()
    {
        return finder.maxValidation();
    }

    /**
     * Mirrors the Min subclass, with extractors on MaxPropertyValidation's classifierName and
     * propertyName.
     */
    public static class PrimitivePropertyMaxValidationFinderSubclass<ParentOwnerType>
            extends MaxPropertyValidationFinder.MaxPropertyValidationSingleFinderForRelatedClasses<ParentOwnerType, MaxPropertyValidation, PrimitiveProperty>
    {
        public PrimitivePropertyMaxValidationFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "maxValidation";
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{MaxPropertyValidationFinder.classifierName(), MaxPropertyValidationFinder.propertyName()}).withExtractors(new Extractor[]{PrimitivePropertyFinder.classifierName(), PrimitivePropertyFinder.name()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new PrimitivePropertyMaxValidationFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            return ((PrimitiveProperty) _obj).isMaxValidationModifiedSinceDetachment();
        }

        @Override
        protected MaxPropertyValidation plainValueOf(PrimitiveProperty _obj)
        {
            return _obj.getMaxValidation();
        }

        @Override
        protected MaxPropertyValidationList plainListValueOf(Object _obj)
        {
            return ((PrimitivePropertyList) _obj).getMaxValidations();
        }
    }

    public static DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<PrimitiveProperty,DataTypeProperty,PrimitiveProperty> dataTypePropertySuperClass()
    {
        return finder.dataTypePropertySuperClass();
    }

    /**
     * Links to the DataTypeProperty superclass row on the shared keys classifierName and name.
     * Unlike the validation subclasses, it does not override isModifiedSinceDetachment.
     */
    public static class PrimitivePropertyDataTypePropertySuperClassFinderSubclass<ParentOwnerType>
            extends DataTypePropertyFinder.DataTypePropertySingleFinderForRelatedClasses<ParentOwnerType, DataTypeProperty, PrimitiveProperty>
    {
        public PrimitivePropertyDataTypePropertySuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "dataTypePropertySuperClass";
            this.zSetRelationshipMultiExtractor(RelationshipMultiExtractor.withLeftAttributes(new Attribute[]{DataTypePropertyFinder.classifierName(), DataTypePropertyFinder.name()}).withExtractors(new Extractor[]{PrimitivePropertyFinder.classifierName(), PrimitivePropertyFinder.name()}));
        }

        public DeepRelationshipAttribute copy()
        {
            return new PrimitivePropertyDataTypePropertySuperClassFinderSubclass<ParentOwnerType>(zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        @Override
        protected DataTypeProperty plainValueOf(PrimitiveProperty _obj)
        {
            return _obj.getDataTypePropertySuperClass();
        }

        @Override
        protected DataTypePropertyList plainListValueOf(Object _obj)
        {
            return ((PrimitivePropertyList) _obj).getDataTypePropertySuperClass();
        }
    }

    /**
     * Delegates to the root finder; a null other throws NullPointerException.
     */
    public static com.gs.fw.common.mithra.finder.Operation eq(PrimitiveProperty other)
    {
        return finder.eq(other);
    }

    /**
     * Anchored on classifierName, this operation matches every PrimitiveProperty.
     */
    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        return new All(classifierName());
    }

    public static PrimitivePropertySingleFinder<PrimitiveProperty, Object, PrimitiveProperty> getFinderInstance()
    {
        return finder;
    }

    /**
     * Builds a new array on each call, ordered classifierName then name, the same order as the
     * findByPrimaryKey parameters and the PrimaryKeyRhs bean slots.
     */
    public static Attribute[] getPrimaryKeyAttributes()
    {
        return new Attribute[]{classifierName(), name()};
    }

    public static Attribute[] getImmutableAttributes()
    {
        return new Attribute[]{classifierName(), classifierName(), name()};
    }
    
    /**
     * Returns null rather than an empty array when there are no as-of attributes.
     */
    public static AsOfAttribute[] getAsOfAttributes()
    {
    	return null;
    }

    /**
     * Empty: no extra indices are added to the cache.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * The steps run in order: record the cache flags, then build a transactional portal if the
     * config takes part in transactions, or a read-only portal if not. Next set DataTypeProperty
     * as the parent finder and let the config finish setup. Only then is the old portal destroyed
     * and the new one published, so the field never points to a half-configured portal.
     * objectFactory must also implement MithraObjectPersister or the cast throws.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal = null;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,(MithraObjectPersister) objectFactory);
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(),config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        // DataTypeProperty is the parent finder, matching the dataTypePropertySuperClass
        // relationship.
        portal.setParentFinders(new RelatedFinder[]{DataTypePropertyFinder.getFinderInstance()});

        config.initializePortal(portal);

        // The old portal, which may be the UninitializedPortal, is destroyed before the new one is
        // assigned to the volatile field.
        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Follows the same sequence as initializePortal, but persists through a
     * RemoteMithraObjectPersister built on the config's remote service instead of casting
     * objectFactory.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal portal = null;
        if (config.isParticipatingInTx())
        {
            portal = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0,new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            portal = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(),config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        portal.setParentFinders(new RelatedFinder[]{DataTypePropertyFinder.getFinderInstance()});

        config.initializePortal(portal);

        objectPortal.destroy();
        objectPortal = portal;
    }

    /**
     * Shows the cache used at the last initialization; it is false before initialization and after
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

    public static Function getAttributeOrRelationshipSelector(String attributeOrRelationshipName)
    {
        return finder.getAttributeOrRelationshipSelector(attributeOrRelationshipName);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        return finder.getRelationshipFinderByName(relationshipName);
    }

    /**
     * Returns a new empty array, since this class has no double attributes.
     */
    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        DoubleAttribute[] result = new DoubleAttribute[0];
                return result;
    }

    /**
     * Returns a new empty array, since this class has no BigDecimal attributes.
     */
    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
                return result;
    }

    /**
     * Destroys the current portal, installs a fresh UninitializedPortal, and clears both cache
     * flags, so this class is back in its state from before initialization.
     */
    public static void zResetPortal()
    {
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }
    /* TRANSACTION MODES START */
    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // Passes the raw field rather than the initialized portal, so before initialization the
        // mode is registered against the UninitializedPortal.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }
    
    /* TRANSACTION MODES END */
    /* NOTIFICATION START */
    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // Unlike the transaction-mode setters, this goes through getMithraObjectPortal, so the
        // listener is registered on the initialized portal.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }
    /* NOTIFICATION END */
}
