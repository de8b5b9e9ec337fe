/*
 * Gives query access to Classifier objects, which are keyed by one string column, name. A single
 * root ClassifierSingleFinder, built with no mapper, lazily creates and caches the name attribute
 * and seven relationship finders, and the static methods delegate to it. Each relationship finder
 * gets its join from a reverse mapper, most of them from a lazily filled pool of ten equality
 * mappers on name. When the finder was itself reached through another relationship, that join is
 * chained behind the finder's own mapper. All queries go through the volatile objectPortal, which
 * starts uninitialized and is replaced by initializePortal or initializeClientPortal, or reset by
 * zResetPortal.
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
import klass.model.meta.domain.ClassifierInterfaceMappingFinder.ClassifierInterfaceMappingCollectionFinderForRelatedClasses;
import klass.model.meta.domain.ClassifierModifierFinder.ClassifierModifierCollectionFinderForRelatedClasses;
import klass.model.meta.domain.DataTypePropertyFinder.DataTypePropertyCollectionFinderForRelatedClasses;
import klass.model.meta.domain.InterfaceFinder.InterfaceSingleFinderForRelatedClasses;
import klass.model.meta.domain.KlassFinder.KlassSingleFinderForRelatedClasses;
import klass.model.meta.domain.PackageableElementFinder.PackageableElementSingleFinderForRelatedClasses;
import klass.model.meta.domain.RootProjectionFinder.RootProjectionCollectionFinderForRelatedClasses;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassifierFinder
{
    /**
     * The slash form is passed to SingleColumnStringAttribute.generate as the implementation class
     * name when the root name attribute is built.
     */
    private static final String IMPL_CLASS_NAME_WITH_SLASHES = "klass/model/meta/domain/Classifier";
    /**
     * The dotted form names the UninitializedPortal, feeds attribute generation, and with "Finder"
     * appended gives getFinderClassName its result, "klass.model.meta.domain.ClassifierFinder".
     */
    private static final String BUSINESS_CLASS_NAME_WITH_DOTS = "klass.model.meta.domain.Classifier";

    /**
     * Resolves attribute and relationship names given as strings to members of
     * ClassifierRelatedFinder. Only names registered in the static block below can be looked up
     * through getAttributeByName, getRelationshipFinderByName and
     * getAttributeOrRelationshipSelector.
     */
    private static final FinderMethodMap finderMethodMap = new FinderMethodMap(ClassifierRelatedFinder.class);
    static
    {
        // name is the only plain attribute registered, matching the single entry returned by
        // getPersistentAttributes.
        finderMethodMap.addNormalAttributeName("name");
        // Each relationship name registered here has a no-argument accessor of the same name on
        // ClassifierRelatedFinder, the class this map is built from.
        finderMethodMap.addRelationshipName("superInterfaces");
        finderMethodMap.addRelationshipName("classifierModifiers");
        finderMethodMap.addRelationshipName("dataTypeProperties");
        finderMethodMap.addRelationshipName("interfaceSubClass");
        finderMethodMap.addRelationshipName("klassSubClass");
        finderMethodMap.addRelationshipName("packageableElementSuperClass");
        finderMethodMap.addRelationshipName("projections");
        
    }

    /**
     * Copied from the cache in initializePortal or initializeClientPortal, cleared by
     * zResetPortal, and reported by isFullCache().
     */
    private static boolean isFullCache;
    /**
     * Set and cleared at the same points as isFullCache, and reported by isOffHeap().
     */
    private static boolean isOffHeap;
    /**
     * Declared volatile so that a thread reading it sees the latest portal assigned by an
     * initialize or reset call. Until one of the initialize methods runs, it holds an
     * UninitializedPortal named after the business class.
     */
    private static volatile MithraObjectPortal objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);

    /**
     * The root finder has no mapper, so its attributes refer directly to Classifier columns. The
     * static accessors all delegate to it, and the attributes and relationship finders it caches
     * are therefore built once and shared.
     */
    private static final ClassifierSingleFinder<Classifier, Object, Classifier> finder = new ClassifierSingleFinder();

    /**
     * Each call gets a new one-element array holding the name attribute.
     */
    public static Attribute[] allPersistentAttributes()
    {
        return finder.getPersistentAttributes();
    }

    /**
     * The list is built on the first call, cached on the root finder and handed out unmodifiable,
     * with seven entries.
     */
    public static List<RelatedFinder> allRelatedFinders()
    {
        return finder.getRelationshipFinders();
    }

    /**
     * Holds superInterfaces, classifierModifiers, dataTypeProperties, interfaceSubClass and
     * klassSubClass. packageableElementSuperClass and projections are left out.
     */
    public static List<RelatedFinder> allDependentRelatedFinders()
    {
        return finder.getDependentRelationshipFinders();
    }

    /**
     * All three constant-set arrays have length zero, so any index given to the zGetConstant*Set
     * accessors throws ArrayIndexOutOfBoundsException.
     */
    private static ConstantStringSet[] constantStringSets = new ConstantStringSet[0];
    private static ConstantIntSet[] constantIntSets = new ConstantIntSet[0];
    private static ConstantShortSet[] constantShortSets = new ConstantShortSet[0];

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
     * Stays null until the first zGetConstantJoin call fills it through getConstantJoinPool.
     */
    private static Mapper[] constantJoinPool;

    /**
     * Valid indexes are 0 to 9. Each relationship's zConstruct methods select their join by index.
     */
    public static Mapper zGetConstantJoin(int index)
    {
        return getConstantJoinPool()[index];
    }

    /**
     * The array is filled as a local and only then stored in the field, so the field never holds a
     * partly filled pool. The entries come in pairs: an even index joins Classifier.name to the
     * related column, and the next odd index joins in the opposite direction. For example, 4 goes
     * from name to DataTypeProperty.classifierName and 5 goes from DataTypeProperty.classifierName
     * back to name.
     */
    private static Mapper[] getConstantJoinPool()
    {
        if (constantJoinPool == null)
        {
            Mapper[] temp = new Mapper[10];
            // name() here reads the root finder's attribute, so the static finder field must
            // already be set before the pool is first built.
            temp[0] = name().constructEqualityMapper(ClassifierInterfaceMappingFinder.classifierName());
            temp[1] = ClassifierInterfaceMappingFinder.classifierName().constructEqualityMapper(name());
            temp[2] = name().constructEqualityMapper(ClassifierModifierFinder.classifierName());
            temp[3] = ClassifierModifierFinder.classifierName().constructEqualityMapper(name());
            temp[4] = name().constructEqualityMapper(DataTypePropertyFinder.classifierName());
            temp[5] = DataTypePropertyFinder.classifierName().constructEqualityMapper(name());
            // Indexes 6 to 9 join directly on the name columns of Interface and Klass rather than
            // on a classifierName foreign key.
            temp[6] = name().constructEqualityMapper(InterfaceFinder.name());
            temp[7] = InterfaceFinder.name().constructEqualityMapper(name());
            temp[8] = name().constructEqualityMapper(KlassFinder.name());
            temp[9] = KlassFinder.name().constructEqualityMapper(name());
            constantJoinPool = temp;
        }
        return constantJoinPool;
    }

    /**
     * Returns null because Classifier has no source attribute, and getSourceAttribute on the
     * finder agrees.
     */
    public static SourceAttributeType getSourceAttributeType()
    {
        return null;
    }

    /**
     * Uses the cache-aware path, with bypassCache false.
     */
    public static Classifier findOne(Operation operation)
    {
        return findOne(operation, false);
    }

    /**
     * Identical to findOne except that true is passed as bypassCache to the portal's find call.
     */
    public static Classifier findOneBypassCache(Operation operation)
    {
        return findOne(operation, true);
    }

    /**
     * The root finder's findMany wraps the operation in a new ClassifierList. Unlike findOne, it
     * does not call the portal directly here.
     */
    public static ClassifierList findMany(Operation operation)
    {
        return (ClassifierList) finder.findMany(operation);
    }

    /**
     * Builds the same list as findMany, then marks it with setBypassCache(true) before returning
     * it.
     */
    public static ClassifierList findManyBypassCache(Operation operation)
    {
        return (ClassifierList) finder.findManyBypassCache(operation);
    }

    /**
     * The public Operation type is cast to Mithra's finder Operation before it is passed to the
     * portal. FinderUtils.findOne reduces the returned list to one Classifier.
     */
    private static Classifier findOne(Operation operation, boolean bypassCache)
    {
        List result = getMithraObjectPortal().find((com.gs.fw.common.mithra.finder.Operation) operation, bypassCache);
        return (Classifier) FinderUtils.findOne(result);
    }

    /**
     * Delegates to the root finder's lookup, which tries the cache by key before it builds a
     * query.
     */
    public static Classifier findByPrimaryKey(String name)
    {
        return finder.findByPrimaryKey(name);
    }

    /**
     * Base for every Classifier finder. With a null mapper it describes Classifier itself. With a
     * mapper it describes Classifier objects reached by following that join from another type, and
     * then its name attribute and child finders are built on top of that join.
     */
    public static class ClassifierRelatedFinder<ParentOwnerType, ReturnType, ReturnListType extends List, OwnerType extends Object> extends AbstractRelatedFinder<Classifier, ParentOwnerType, ReturnType, ReturnListType, OwnerType>
    {

        public ClassifierRelatedFinder()
        {
            super();
        }

        public ClassifierRelatedFinder(Mapper mapper)
        {
            super(mapper);
        }

        public String getFinderClassName()
        {
            // Appends "Finder" to the dotted business name.
            return BUSINESS_CLASS_NAME_WITH_DOTS + "Finder";
        }

        public RelatedFinder getRelationshipFinderByName(String relationshipName)
        {
            // Passes this finder to the map, so a looked-up relationship is resolved on this
            // finder and keeps its mapper chain.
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
            // A new one-element array is made on every call, so callers may change it without
            // affecting the finder.
            Attribute[] result = new Attribute[1];
            result[0] = this.name();
            return result;
        }

        public List<RelatedFinder> getRelationshipFinders()
        {
            // Built once per finder instance. Each accessor called here also caches its own child
            // finder, so repeated calls return the same objects.
            if (this.relationshipFinders == null)
            {
                // The capacity of 7 matches the seven relationships added below.
                List<RelatedFinder> tmp = new ArrayList<RelatedFinder>(7);
                tmp.add(this.superInterfaces());
                tmp.add(this.classifierModifiers());
                tmp.add(this.dataTypeProperties());
                tmp.add(this.interfaceSubClass());
                tmp.add(this.klassSubClass());
                tmp.add(this.packageableElementSuperClass());
                tmp.add(this.projections());
                this.relationshipFinders = Collections.unmodifiableList(tmp);
            }
            return this.relationshipFinders;
        }

        public List<RelatedFinder> getDependentRelationshipFinders()
        {
            if (this.dependentRelationshipFinders == null)
            {
                // The capacity of 5 matches the five dependent relationships. Only these five are
                // included, and they are the same first five as in getRelationshipFinders.
                List<RelatedFinder> tmp = new ArrayList<RelatedFinder>(5);
                tmp.add(this.superInterfaces());
                tmp.add(this.classifierModifiers());
                tmp.add(this.dataTypeProperties());
                tmp.add(this.interfaceSubClass());
                tmp.add(this.klassSubClass());
                this.dependentRelationshipFinders = Collections.unmodifiableList(tmp);
            }
            return this.dependentRelationshipFinders;
        }

        public Classifier findOne(Operation operation)
        {
            // The operation goes unchanged to the static lookup, and this finder's mapper plays no
            // part in it.
            return ClassifierFinder.findOne(operation, false);
        }

        public Classifier findOneBypassCache(Operation operation)
        {
            return ClassifierFinder.findOne(operation, true);
        }

        public MithraList<? extends Classifier> findMany(Operation operation)
        {
            // Only constructs the list around the operation, and findManyBypassCache reuses it and
            // then sets the bypass flag.
            return new ClassifierList((com.gs.fw.common.mithra.finder.Operation) operation);
        }

        public MithraList<? extends Classifier> findManyBypassCache(Operation operation)
        {
            // The cast is safe because findMany always constructs a ClassifierList.
            ClassifierList result = (ClassifierList) findMany(operation);
            result.setBypassCache(true);
            return result;
        }

        public MithraList<? extends Classifier> constructEmptyList()
        {
            // Gives callers an empty ClassifierList with no operation attached.
            return new ClassifierList();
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
            return false;
        }

        public int getHierarchyDepth()
        {
            return 0;
        }

        /**
         * Both lists are null until their getter first runs, and the getter then stores an
         * unmodifiable list.
         */
        private List<RelatedFinder> relationshipFinders;
        private List<RelatedFinder> dependentRelationshipFinders;
        /**
         * Cached by name() on first use. Each finder instance holds its own, so a mapped finder's
         * attribute differs from the root's.
         */
        private StringAttribute<ParentOwnerType> name;

        public StringAttribute<ParentOwnerType> name()
        {
            // Built once per finder. On the root, whose mapper is null, it is a column attribute
            // on "NAME". On a mapped finder it wraps the root's attribute in a
            // MappedStringAttribute, so a condition on it applies to the Classifier reached
            // through this.mapper.
            if (this.name == null)
            {
                // On a mapped finder, ClassifierFinder.name() is evaluated. That call reaches the
                // root finder, whose mapper is null, so building the mapped attribute never
                // recurses back into itself.
                this.name = this.mapper == null ? SingleColumnStringAttribute.generate("\"NAME\"", "", "name", BUSINESS_CLASS_NAME_WITH_DOTS, IMPL_CLASS_NAME_WITH_SLASHES, false, false, this, null, true, false, -1, -1, -1, 256, false, false) : new MappedStringAttribute(ClassifierFinder.name(), this.mapper, this.zGetValueSelector());
                // Both the column and the mapped forms are tagged as belonging to the
                // packageableElementSuperClass relationship, whose reverse is
                // PackageableElement.classifierSubClass. This ties the name column to the
                // superclass key.
                this.name.zSetOwningRelationship("packageableElementSuperClass");
                this.name.zSetOwningReverseRelationship("klass.model.meta.domain", "PackageableElement", "classifierSubClass");
            }
            return this.name;
        }

        /**
         * Cached child finder. It is built on first access and keeps the combined mapper for this
         * finder's whole path.
         */
        private ClassifierSuperInterfacesFinderSubclass<ParentOwnerType> superInterfaces;

        public ClassifierInterfaceMappingCollectionFinderForRelatedClasses<ParentOwnerType, ClassifierInterfaceMappingList, Classifier> superInterfaces()
        {
            // Copies the field into a local, so the method returns either the cached finder or the
            // one it has just created.
            ClassifierSuperInterfacesFinderSubclass result = this.superInterfaces;
            if (result == null)
            {
                // From the root, the mapper is the static reverse mapper, which is join 0 from
                // name to ClassifierInterfaceMapping.classifierName. From a mapped finder with
                // mapper M, it becomes LinkedMapper(M, join 0), so the path first reaches the
                // Classifier and then its mappings.
                Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierSuperInterfacesReverseMapper());
                // Marks the join as one Classifier to many mapping rows. When this finder has no
                // mapper, the flag is set on the static mapper object itself.
                newMapper.setToMany(true);
                // Passing this finder's value selector lets the child extract values starting from
                // the objects this finder describes.
                result = new ClassifierSuperInterfacesFinderSubclass(newMapper, this.zGetValueSelector());
                this.superInterfaces = result;
            }
            return result;
        }

        private ClassifierClassifierModifiersFinderSubclass<ParentOwnerType> classifierModifiers;

        public ClassifierModifierCollectionFinderForRelatedClasses<ParentOwnerType, ClassifierModifierList, Classifier> classifierModifiers()
        {
            ClassifierClassifierModifiersFinderSubclass result = this.classifierModifiers;
            if (result == null)
            {
                // Uses join 2, from name to ClassifierModifier.classifierName, chained behind this
                // finder's mapper when one exists, and marked to-many.
                Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierClassifierModifiersReverseMapper());
                newMapper.setToMany(true);
                result = new ClassifierClassifierModifiersFinderSubclass(newMapper, this.zGetValueSelector());
                this.classifierModifiers = result;
            }
            return result;
        }

        private ClassifierDataTypePropertiesFinderSubclass<ParentOwnerType> dataTypeProperties;

        public DataTypePropertyCollectionFinderForRelatedClasses<ParentOwnerType, DataTypePropertyList, Classifier> dataTypeProperties()
        {
            ClassifierDataTypePropertiesFinderSubclass result = this.dataTypeProperties;
            if (result == null)
            {
                // Uses join 4, from name to DataTypeProperty.classifierName, combined and marked
                // to-many in the same way as the other collection relationships.
                Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierDataTypePropertiesReverseMapper());
                newMapper.setToMany(true);
                result = new ClassifierDataTypePropertiesFinderSubclass(newMapper, this.zGetValueSelector());
                this.dataTypeProperties = result;
            }
            return result;
        }

        private ClassifierInterfaceSubClassFinderSubclass<ParentOwnerType> interfaceSubClass;

        public InterfaceSingleFinderForRelatedClasses<ParentOwnerType, Interface, Classifier> interfaceSubClass()
        {
            ClassifierInterfaceSubClassFinderSubclass result = this.interfaceSubClass;
            if (result == null)
            {
                // Uses join 6, from Classifier.name to Interface.name, and marks it to-one because
                // a shared name gives at most one matching Interface.
                Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierInterfaceSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new ClassifierInterfaceSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.interfaceSubClass = result;
            }
            return result;
        }

        private ClassifierKlassSubClassFinderSubclass<ParentOwnerType> klassSubClass;

        public KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, Classifier> klassSubClass()
        {
            ClassifierKlassSubClassFinderSubclass result = this.klassSubClass;
            if (result == null)
            {
                // Uses join 8, from Classifier.name to Klass.name, marked to-one like
                // interfaceSubClass.
                Mapper newMapper = this.combineWithMapperIfExists(ClassifierFinder.zGetClassifierKlassSubClassReverseMapper());
                newMapper.setToMany(false);
                result = new ClassifierKlassSubClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.klassSubClass = result;
            }
            return result;
        }

        private ClassifierPackageableElementSuperClassFinderSubclass<ParentOwnerType> packageableElementSuperClass;

        public PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, Classifier> packageableElementSuperClass()
        {
            ClassifierPackageableElementSuperClassFinderSubclass result = this.packageableElementSuperClass;
            if (result == null)
            {
                // This join comes from PackageableElementFinder's classifierSubClass mapper rather
                // than from this class's pool, so the relationship is defined in terms of the
                // parent type's mapper.
                Mapper newMapper = this.combineWithMapperIfExists(PackageableElementFinder.zGetPackageableElementClassifierSubClassMapper());
                // To-one, because each Classifier has a single PackageableElement superclass row
                // with the same name.
                newMapper.setToMany(false);
                result = new ClassifierPackageableElementSuperClassFinderSubclass(newMapper, this.zGetValueSelector());
                this.packageableElementSuperClass = result;
            }
            return result;
        }

        private ClassifierProjectionsFinderSubclass<ParentOwnerType> projections;

        public RootProjectionCollectionFinderForRelatedClasses<ParentOwnerType, RootProjectionList, Classifier> projections()
        {
            ClassifierProjectionsFinderSubclass result = this.projections;
            if (result == null)
            {
                // The join comes from RootProjectionFinder's classifier mapper. It is to-many
                // because several projections may refer to one Classifier.
                Mapper newMapper = this.combineWithMapperIfExists(RootProjectionFinder.zGetRootProjectionClassifierMapper());
                newMapper.setToMany(true);
                result = new ClassifierProjectionsFinderSubclass(newMapper, this.zGetValueSelector());
                this.projections = result;
            }
            return result;
        }

        public Attribute getSourceAttribute()
        {
            // Returns null, consistent with getSourceAttributeType returning null.
            return null;
        }

        /**
         * From the root, the new mapper is returned as it is. Otherwise this finder's path comes
         * first, followed by the new step. For example, a finder reached from Klass through M,
         * asking for dataTypeProperties, gets LinkedMapper(M, join 4).
         */
        private Mapper combineWithMapperIfExists(Mapper newMapper)
        {
            return this.mapper == null ? newMapper : new LinkedMapper(this.mapper, newMapper);
        }

        public Attribute[] getPrimaryKeyAttributes()
        {
            // Mapped finders report the same single key attribute, the root's name, and not their
            // own mapped copy.
            return ClassifierFinder.getPrimaryKeyAttributes();
        }

        public VersionAttribute getVersionAttribute()
        {
            // Returns null because Classifier has no version attribute.
            return null;
        }

        public MithraObjectPortal getMithraObjectPortal()
        {
            // Every Classifier finder, mapped or not, queries through the one static portal.
            return ClassifierFinder.getMithraObjectPortal();
        }
    }

    /**
     * The to-many form of the Classifier finder, with ClassifierList as its list type. It only
     * adds a constructor that requires a mapper.
     */
    public static class ClassifierCollectionFinder<ParentOwnerType, ReturnType extends List, OwnerType extends Object> extends ClassifierRelatedFinder<ParentOwnerType, ReturnType, ClassifierList, OwnerType>
    {

        public ClassifierCollectionFinder(Mapper mapper)
        {
            super(mapper);
        }
    }

    /**
     * Declared abstract. A concrete subclass supplies the value extraction that
     * DeepRelationshipAttribute requires, for use where Classifier is reached as a collection from
     * another type.
     */
    public static abstract class ClassifierCollectionFinderForRelatedClasses<ParentOwnerType, ReturnType extends List, OwnerType extends Object> extends ClassifierCollectionFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public ClassifierCollectionFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            // Returns itself, so child finders created from it receive this finder as their parent
            // selector and can navigate the values it reaches.
            return this;
        }
    }

    /**
     * The to-one form of the Classifier finder. The no-argument constructor makes a root finder,
     * as used by the static finder field.
     */
    public static class ClassifierSingleFinder<ParentOwnerType, ReturnType, OwnerType extends Object> extends ClassifierRelatedFinder<ParentOwnerType, ReturnType, ClassifierList, OwnerType> implements ToOneFinder
    {

        public ClassifierSingleFinder(Mapper mapper)
        {
            super(mapper);
        }

        public ClassifierSingleFinder()
        {
            super(null);
        }

        public com.gs.fw.common.mithra.finder.Operation eq(Classifier other)
        {
            // Compares only the name of other, the single key. A null other throws
            // NullPointerException at getName.
            return this.name().eq(other.getName());
        }

        /**
         * Lets the portal probe its cache with a pooled bean instead of a Classifier instance. The
         * bean's first object slot holds the name being sought, and equality checks it against
         * ClassifierData.getName with String.equals.
         */
        static private final class PrimaryKeyRhs implements RelationshipHashStrategy
        {

            public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
            {
                I3O3L3 _bean = (I3O3L3) _srcData;
                ClassifierData _castedTargetData = (ClassifierData) _targetData;
                // The bean is only built when name is non-null, so calling equals on the bean's
                // string cannot meet null. A cached entry with a null name compares unequal.
                if (_bean.getO1AsString().equals(_castedTargetData.getName()))
                {
                    return true;
                }
                return false;
            }

            public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
            {
                I3O3L3 _bean = (I3O3L3) _srcData;
                // The hash is taken over the same name string that equalsForRelationship compares,
                // so entries that compare equal also hash alike.
                return HashUtil.hash(_bean.getO1AsString());
            }

            public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
            {
                I3O3L3 _bean = (I3O3L3) _srcData;
                // Used for off-heap caches. It hashes the same string with HashUtil.offHeapHash.
                return HashUtil.offHeapHash(_bean.getO1AsString());
            }

        }

        /**
         * One shared strategy instance, holding no per-call data, is reused for every key lookup.
         */
        private static final RelationshipHashStrategy forPrimaryKey = new PrimaryKeyRhs();

        /**
         * Probes the cache first and falls back to a query. There are three outcomes. A cached
         * Classifier is returned directly. A NulledRelation leaves the result null and, because
         * the probed value is non-null, skips the query. A null from the probe, or a null name,
         * builds name().eq(name) and runs findOne. Example: with name "Foo" not cached, the probe
         * gives null, so the method queries name = "Foo".
         */
        public Classifier findByPrimaryKey(String name)
        {
            Classifier _result = null;
            com.gs.fw.common.mithra.finder.Operation _op = null;

            Object _related = null;
            if (name != null)
            {
                // The bean comes from a shared pool and is released right after the probe. The
                // strategy reads it during the probe, so the release must not move before that
                // call.
                I3O3L3 _bean = I3O3L3.POOL.getOrConstruct();
                _bean.setO1(name);
                MithraObjectPortal _portal = this.getMithraObjectPortal();
                // The bean is passed both as the source object and as the source data, which are
                // the two values the hash strategy receives.
                _related = _portal.getAsOneFromCacheForFind(_bean, _bean, forPrimaryKey, null, null);
                _bean.release();
            }
            // A NulledRelation is not returned as a Classifier, so the result stays null in that
            // case.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Classifier) _related;
            }

            // Only a null from the probe triggers a query. A NulledRelation is non-null, so that
            // case returns without a query.
            if (_related == null)
            {
                _op = this.name().eq(name)
                ;
            }
            if (_op != null)
            {
                // Runs through the finder's findOne, which uses the static cache-aware lookup, not
                // the bypass one.
                _result = this.findOne(_op);
            }
            return _result;
        }

    }

    /**
     * The abstract to-one counterpart of ClassifierCollectionFinderForRelatedClasses, for use
     * where a single Classifier is reached from another type.
     */
    public static abstract class ClassifierSingleFinderForRelatedClasses<ParentOwnerType, ReturnType, OwnerType extends Object> extends ClassifierSingleFinder<ParentOwnerType, ReturnType, OwnerType> implements DeepRelationshipAttribute<ParentOwnerType, ReturnType>
    {

        public ClassifierSingleFinderForRelatedClasses(Mapper mapper)
        {
            super(mapper);
        }

        protected NormalAndListValueSelector zGetValueSelector()
        {
            // Returns itself so that its children chain their value extraction from this finder.
            return this;
        }
    }

    // ClassifierInterfaceMapping_Relationships
    private static Mapper superInterfacesReverseMapper = null;

    /**
     * Built on first call and kept in the static field. ClassifierRelatedFinder.superInterfaces()
     * starts from this mapper.
     */
    public static Mapper zGetClassifierSuperInterfacesReverseMapper()
    {
        if (superInterfacesReverseMapper == null)
        {
            superInterfacesReverseMapper = zConstructClassifierSuperInterfacesReverseMapper();
        }
        return superInterfacesReverseMapper;
    }

    /**
     * The mapper in the opposite direction, from the mapping rows back to Classifier, is built
     * lazily from join 1.
     */
    private static Mapper superInterfacesMapper = null;

    public static Mapper zGetClassifierSuperInterfacesMapper()
    {
        if (superInterfacesMapper == null)
        {
            superInterfacesMapper = zConstructClassifierSuperInterfacesMapper();
        }
        return superInterfacesMapper;
    }

    /**
     * Built lazily from join 0, like the reverse mapper.
     */
    private static Mapper superInterfacesPureReverseMapper = null;

    public static Mapper zGetClassifierSuperInterfacesPureReverseMapper()
    {
        if (superInterfacesPureReverseMapper == null)
        {
            superInterfacesPureReverseMapper = zConstructClassifierSuperInterfacesPureReverseMapper();
        }
        return superInterfacesPureReverseMapper;
    }

    private static Mapper zConstructClassifierSuperInterfacesPureReverseMapper()
    {
        // zGetConstantJoin returns the same pooled object on every call, so this and the reverse
        // constructor hand back the same Mapper instance and set the same name on it.
        Mapper superInterfacesMapper = ClassifierFinder.zGetConstantJoin(0);
        superInterfacesMapper.setName("superInterfaces");
        return superInterfacesMapper;
    }

    private static Mapper zConstructClassifierSuperInterfacesReverseMapper()
    {
        Mapper superInterfacesMapper = ClassifierFinder.zGetConstantJoin(0);
        superInterfacesMapper.setName("superInterfaces");
        return superInterfacesMapper;
    }

    private static Mapper zConstructClassifierSuperInterfacesMapper()
    {
        // Join 1 runs from ClassifierInterfaceMapping.classifierName to Classifier.name. Its name
        // "subClassifier" is taken from the mapping rows' side.
        Mapper superInterfacesMapper = ClassifierFinder.zGetConstantJoin(1);
        superInterfacesMapper.setName("subClassifier");
        return superInterfacesMapper;
    }

    /**
     * The collection finder used for the superInterfaces relationship. Its results are sorted by
     * ascending ClassifierInterfaceMapping ordinal, and it carries _type 20, the value every
     * to-many relationship here uses, while the to-one ones use 10.
     */
    public static class ClassifierSuperInterfacesFinderSubclass<ParentOwnerType> extends ClassifierInterfaceMappingCollectionFinderForRelatedClasses<ParentOwnerType, ClassifierInterfaceMappingList, Classifier>
    {

        public ClassifierSuperInterfacesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            // The selector is stored as an AbstractRelatedFinder. Every caller here passes a
            // Classifier finder, which is such a finder.
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = ClassifierInterfaceMappingFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "superInterfaces";
        }

        public DeepRelationshipAttribute copy()
        {
            // Rebuilds the finder from the same mapper and parent selector. The constructor sets
            // the ordering, type and name again, so the copy matches the original.
            return new ClassifierSuperInterfacesFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Asks the Classifier whether its superInterfaces relationship changed after it was
            // detached. The cast assumes a Classifier is passed.
            return ((Classifier) _obj).isSuperInterfacesModifiedSinceDetachment();
        }

        protected ClassifierInterfaceMappingList plainValueOf(Classifier _obj)
        {
            // Navigates from one Classifier to its mapping list.
            return _obj.getSuperInterfaces();
        }

        protected ClassifierInterfaceMappingList plainListValueOf(Object _obj) {
            // The list form of the navigation, which expects a ClassifierList. Any other type
            // fails the cast.
            return ((ClassifierList) _obj).getSuperInterfaces();
        }
    }

    // ClassifierModifier_Relationships
    private static Mapper classifierModifiersReverseMapper = null;

    /**
     * Built on first call and used by ClassifierRelatedFinder.classifierModifiers() as the base
     * join.
     */
    public static Mapper zGetClassifierClassifierModifiersReverseMapper()
    {
        if (classifierModifiersReverseMapper == null)
        {
            classifierModifiersReverseMapper = zConstructClassifierClassifierModifiersReverseMapper();
        }
        return classifierModifiersReverseMapper;
    }

    /**
     * Lazily built from join 3, which runs from ClassifierModifier rows back to Classifier.
     */
    private static Mapper classifierModifiersMapper = null;

    public static Mapper zGetClassifierClassifierModifiersMapper()
    {
        if (classifierModifiersMapper == null)
        {
            classifierModifiersMapper = zConstructClassifierClassifierModifiersMapper();
        }
        return classifierModifiersMapper;
    }

    /**
     * Built lazily from join 2, the same pooled object as the reverse mapper.
     */
    private static Mapper classifierModifiersPureReverseMapper = null;

    public static Mapper zGetClassifierClassifierModifiersPureReverseMapper()
    {
        if (classifierModifiersPureReverseMapper == null)
        {
            classifierModifiersPureReverseMapper = zConstructClassifierClassifierModifiersPureReverseMapper();
        }
        return classifierModifiersPureReverseMapper;
    }

    private static Mapper zConstructClassifierClassifierModifiersPureReverseMapper()
    {
        // Because join 2 is one pooled instance, this constructor and the reverse constructor name
        // the same object "classifierModifiers".
        Mapper classifierModifiersMapper = ClassifierFinder.zGetConstantJoin(2);
        classifierModifiersMapper.setName("classifierModifiers");
        return classifierModifiersMapper;
    }

    private static Mapper zConstructClassifierClassifierModifiersReverseMapper()
    {
        Mapper classifierModifiersMapper = ClassifierFinder.zGetConstantJoin(2);
        classifierModifiersMapper.setName("classifierModifiers");
        return classifierModifiersMapper;
    }

    private static Mapper zConstructClassifierClassifierModifiersMapper()
    {
        // Join 3 runs from ClassifierModifier.classifierName to Classifier.name and is named after
        // the modifier side's owningClassifier.
        Mapper classifierModifiersMapper = ClassifierFinder.zGetConstantJoin(3);
        classifierModifiersMapper.setName("owningClassifier");
        return classifierModifiersMapper;
    }

    /**
     * The collection finder for modifiers. Results are sorted by ascending ClassifierModifier
     * ordinal, and _type is 20 as for the other to-many relationships.
     */
    public static class ClassifierClassifierModifiersFinderSubclass<ParentOwnerType> extends ClassifierModifierCollectionFinderForRelatedClasses<ParentOwnerType, ClassifierModifierList, Classifier>
    {

        public ClassifierClassifierModifiersFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = ClassifierModifierFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "classifierModifiers";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the mapper and parent selector, and the constructor restores the
            // ordering and name.
            return new ClassifierClassifierModifiersFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Delegates to the Classifier's own modified-since-detachment flag for its modifiers.
            return ((Classifier) _obj).isClassifierModifiersModifiedSinceDetachment();
        }

        protected ClassifierModifierList plainValueOf(Classifier _obj)
        {
            return _obj.getClassifierModifiers();
        }

        protected ClassifierModifierList plainListValueOf(Object _obj) {
            // Navigates from a ClassifierList to all of its modifiers in one list. The argument
            // must be a ClassifierList.
            return ((ClassifierList) _obj).getClassifierModifiers();
        }
    }

    // DataTypeProperty_Relationships
    private static Mapper dataTypePropertiesReverseMapper = null;

    /**
     * Built on first call and used by ClassifierRelatedFinder.dataTypeProperties() as the base
     * join.
     */
    public static Mapper zGetClassifierDataTypePropertiesReverseMapper()
    {
        if (dataTypePropertiesReverseMapper == null)
        {
            dataTypePropertiesReverseMapper = zConstructClassifierDataTypePropertiesReverseMapper();
        }
        return dataTypePropertiesReverseMapper;
    }

    /**
     * Lazily built from join 5, which runs from DataTypeProperty rows back to Classifier.
     */
    private static Mapper dataTypePropertiesMapper = null;

    public static Mapper zGetClassifierDataTypePropertiesMapper()
    {
        if (dataTypePropertiesMapper == null)
        {
            dataTypePropertiesMapper = zConstructClassifierDataTypePropertiesMapper();
        }
        return dataTypePropertiesMapper;
    }

    /**
     * Built lazily from join 4, the same pooled object as the reverse mapper.
     */
    private static Mapper dataTypePropertiesPureReverseMapper = null;

    public static Mapper zGetClassifierDataTypePropertiesPureReverseMapper()
    {
        if (dataTypePropertiesPureReverseMapper == null)
        {
            dataTypePropertiesPureReverseMapper = zConstructClassifierDataTypePropertiesPureReverseMapper();
        }
        return dataTypePropertiesPureReverseMapper;
    }

    private static Mapper zConstructClassifierDataTypePropertiesPureReverseMapper()
    {
        // Join 4 is a single pooled instance, so both the pure-reverse and the reverse
        // constructors name it "dataTypeProperties".
        Mapper dataTypePropertiesMapper = ClassifierFinder.zGetConstantJoin(4);
        dataTypePropertiesMapper.setName("dataTypeProperties");
        return dataTypePropertiesMapper;
    }

    private static Mapper zConstructClassifierDataTypePropertiesReverseMapper()
    {
        Mapper dataTypePropertiesMapper = ClassifierFinder.zGetConstantJoin(4);
        dataTypePropertiesMapper.setName("dataTypeProperties");
        return dataTypePropertiesMapper;
    }

    private static Mapper zConstructClassifierDataTypePropertiesMapper()
    {
        // Join 5 runs from DataTypeProperty.classifierName to Classifier.name and is named
        // owningClassifier after the property side.
        Mapper dataTypePropertiesMapper = ClassifierFinder.zGetConstantJoin(5);
        dataTypePropertiesMapper.setName("owningClassifier");
        return dataTypePropertiesMapper;
    }

    /**
     * The collection finder for data-type properties. Results are sorted by ascending
     * DataTypeProperty ordinal, and _type is 20.
     */
    public static class ClassifierDataTypePropertiesFinderSubclass<ParentOwnerType> extends DataTypePropertyCollectionFinderForRelatedClasses<ParentOwnerType, DataTypePropertyList, Classifier>
    {

        public ClassifierDataTypePropertiesFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = DataTypePropertyFinder.ordinal().ascendingOrderBy();
            this._type = 20;
            this._name = "dataTypeProperties";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the mapper and parent selector, and the constructor fills in the
            // rest.
            return new ClassifierDataTypePropertiesFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Delegates to the Classifier's own modified-since-detachment flag for its data-type
            // properties.
            return ((Classifier) _obj).isDataTypePropertiesModifiedSinceDetachment();
        }

        protected DataTypePropertyList plainValueOf(Classifier _obj)
        {
            return _obj.getDataTypeProperties();
        }

        protected DataTypePropertyList plainListValueOf(Object _obj) {
            // Gathers the properties of every Classifier in the given ClassifierList.
            return ((ClassifierList) _obj).getDataTypeProperties();
        }
    }

    // Interface_Relationships
    private static Mapper interfaceSubClassReverseMapper = null;

    /**
     * Built on first call and used by ClassifierRelatedFinder.interfaceSubClass() as its to-one
     * join.
     */
    public static Mapper zGetClassifierInterfaceSubClassReverseMapper()
    {
        if (interfaceSubClassReverseMapper == null)
        {
            interfaceSubClassReverseMapper = zConstructClassifierInterfaceSubClassReverseMapper();
        }
        return interfaceSubClassReverseMapper;
    }

    /**
     * Lazily built from join 7, which runs from Interface.name back to Classifier.name.
     */
    private static Mapper interfaceSubClassMapper = null;

    public static Mapper zGetClassifierInterfaceSubClassMapper()
    {
        if (interfaceSubClassMapper == null)
        {
            interfaceSubClassMapper = zConstructClassifierInterfaceSubClassMapper();
        }
        return interfaceSubClassMapper;
    }

    /**
     * Built lazily from join 6, the same pooled object as the reverse mapper.
     */
    private static Mapper interfaceSubClassPureReverseMapper = null;

    public static Mapper zGetClassifierInterfaceSubClassPureReverseMapper()
    {
        if (interfaceSubClassPureReverseMapper == null)
        {
            interfaceSubClassPureReverseMapper = zConstructClassifierInterfaceSubClassPureReverseMapper();
        }
        return interfaceSubClassPureReverseMapper;
    }

    private static Mapper zConstructClassifierInterfaceSubClassPureReverseMapper()
    {
        // Both this constructor and the reverse one name the pooled join 6 "interfaceSubClass".
        Mapper interfaceSubClassMapper = ClassifierFinder.zGetConstantJoin(6);
        interfaceSubClassMapper.setName("interfaceSubClass");
        return interfaceSubClassMapper;
    }

    private static Mapper zConstructClassifierInterfaceSubClassReverseMapper()
    {
        Mapper interfaceSubClassMapper = ClassifierFinder.zGetConstantJoin(6);
        interfaceSubClassMapper.setName("interfaceSubClass");
        return interfaceSubClassMapper;
    }

    private static Mapper zConstructClassifierInterfaceSubClassMapper()
    {
        // Join 7 runs from Interface.name to Classifier.name. Its name "classifierSuperClass" is
        // taken from the Interface side.
        Mapper interfaceSubClassMapper = ClassifierFinder.zGetConstantJoin(7);
        interfaceSubClassMapper.setName("classifierSuperClass");
        return interfaceSubClassMapper;
    }

    /**
     * The to-one finder from a Classifier to the Interface with the same name. It has no ordering,
     * because at most one object is expected, and _type is 10 as for the other to-one
     * relationships.
     */
    public static class ClassifierInterfaceSubClassFinderSubclass<ParentOwnerType> extends InterfaceSingleFinderForRelatedClasses<ParentOwnerType, Interface, Classifier>
    {

        public ClassifierInterfaceSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "interfaceSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the mapper and parent selector, and the constructor fills in the
            // ordering, type and name.
            return new ClassifierInterfaceSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Delegates to the Classifier's own modified-since-detachment flag for
            // interfaceSubClass.
            return ((Classifier) _obj).isInterfaceSubClassModifiedSinceDetachment();
        }

        protected Interface plainValueOf(Classifier _obj)
        {
            // Returns the single Interface, or whatever Classifier.getInterfaceSubClass yields
            // when none matches.
            return _obj.getInterfaceSubClass();
        }

        protected InterfaceList plainListValueOf(Object _obj) {
            // The list form returns an InterfaceList gathered from every Classifier in the
            // ClassifierList.
            return ((ClassifierList) _obj).getInterfaceSubClass();
        }
    }

    // Klass_Relationships
    private static Mapper klassSubClassReverseMapper = null;

    /**
     * Built on first call and used by ClassifierRelatedFinder.klassSubClass() as its to-one join.
     */
    public static Mapper zGetClassifierKlassSubClassReverseMapper()
    {
        if (klassSubClassReverseMapper == null)
        {
            klassSubClassReverseMapper = zConstructClassifierKlassSubClassReverseMapper();
        }
        return klassSubClassReverseMapper;
    }

    /**
     * Lazily built from join 9, which runs from Klass.name back to Classifier.name.
     */
    private static Mapper klassSubClassMapper = null;

    public static Mapper zGetClassifierKlassSubClassMapper()
    {
        if (klassSubClassMapper == null)
        {
            klassSubClassMapper = zConstructClassifierKlassSubClassMapper();
        }
        return klassSubClassMapper;
    }

    /**
     * Built lazily from join 8, the same pooled object as the reverse mapper.
     */
    private static Mapper klassSubClassPureReverseMapper = null;

    public static Mapper zGetClassifierKlassSubClassPureReverseMapper()
    {
        if (klassSubClassPureReverseMapper == null)
        {
            klassSubClassPureReverseMapper = zConstructClassifierKlassSubClassPureReverseMapper();
        }
        return klassSubClassPureReverseMapper;
    }

    private static Mapper zConstructClassifierKlassSubClassPureReverseMapper()
    {
        // Both this constructor and the reverse one name the pooled join 8 "klassSubClass".
        Mapper klassSubClassMapper = ClassifierFinder.zGetConstantJoin(8);
        klassSubClassMapper.setName("klassSubClass");
        return klassSubClassMapper;
    }

    private static Mapper zConstructClassifierKlassSubClassReverseMapper()
    {
        Mapper klassSubClassMapper = ClassifierFinder.zGetConstantJoin(8);
        klassSubClassMapper.setName("klassSubClass");
        return klassSubClassMapper;
    }

    private static Mapper zConstructClassifierKlassSubClassMapper()
    {
        // Join 9 runs from Klass.name to Classifier.name. Its name "classifierSuperClass" is taken
        // from the Klass side, as the Interface join is.
        Mapper klassSubClassMapper = ClassifierFinder.zGetConstantJoin(9);
        klassSubClassMapper.setName("classifierSuperClass");
        return klassSubClassMapper;
    }

    /**
     * The to-one finder from a Classifier to the Klass with the same name. It has no ordering, and
     * _type is 10.
     */
    public static class ClassifierKlassSubClassFinderSubclass<ParentOwnerType> extends KlassSingleFinderForRelatedClasses<ParentOwnerType, Klass, Classifier>
    {

        public ClassifierKlassSubClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "klassSubClass";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the mapper and parent selector, and the constructor fills in the
            // rest.
            return new ClassifierKlassSubClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        public boolean isModifiedSinceDetachment(MithraTransactionalObject _obj)
        {
            // Delegates to the Classifier's own modified-since-detachment flag for klassSubClass.
            return ((Classifier) _obj).isKlassSubClassModifiedSinceDetachment();
        }

        protected Klass plainValueOf(Classifier _obj)
        {
            return _obj.getKlassSubClass();
        }

        protected KlassList plainListValueOf(Object _obj) {
            // Returns a KlassList gathered from every Classifier in the given ClassifierList.
            return ((ClassifierList) _obj).getKlassSubClass();
        }
    }

    // name_Mappings
    public static StringAttribute<Classifier> name()
    {
        // Returns the root finder's cached column attribute, the same instance on every call after
        // the first.
        return finder.name();
    }

    // superInterfaces_Mappings
    public static ClassifierInterfaceMappingCollectionFinderForRelatedClasses<Classifier, ClassifierInterfaceMappingList, Classifier> superInterfaces()
    {
        // Returns the root's cached child finder, whose join is join 0 with no prefix.
        return finder.superInterfaces();
    }

    // classifierModifiers_Mappings
    public static ClassifierModifierCollectionFinderForRelatedClasses<Classifier, ClassifierModifierList, Classifier> classifierModifiers()
    {
        // Returns the root's cached modifier finder, which is built on join 2.
        return finder.classifierModifiers();
    }

    // dataTypeProperties_Mappings
    public static DataTypePropertyCollectionFinderForRelatedClasses<Classifier, DataTypePropertyList, Classifier> dataTypeProperties()
    {
        // Returns the root's cached property finder, which is built on join 4.
        return finder.dataTypeProperties();
    }

    // interfaceSubClass_Mappings
    public static InterfaceSingleFinderForRelatedClasses<Classifier, Interface, Classifier> interfaceSubClass()
    {
        // Returns the root's cached to-one Interface finder, which is built on join 6.
        return finder.interfaceSubClass();
    }

    // klassSubClass_Mappings
    public static KlassSingleFinderForRelatedClasses<Classifier, Klass, Classifier> klassSubClass()
    {
        // Returns the root's cached to-one Klass finder, which is built on join 8.
        return finder.klassSubClass();
    }

    // packageableElementSuperClass_Mappings
    public static PackageableElementSingleFinderForRelatedClasses<Classifier, PackageableElement, Classifier> packageableElementSuperClass()
    {
        // Returns the root's cached finder for the PackageableElement row that shares this
        // Classifier's name.
        return finder.packageableElementSuperClass();
    }

    /**
     * The to-one finder for the PackageableElement superclass. It has no ordering, and _type is
     * 10. Its mapper comes from PackageableElementFinder, not from this class's join pool.
     */
    public static class ClassifierPackageableElementSuperClassFinderSubclass<ParentOwnerType> extends PackageableElementSingleFinderForRelatedClasses<ParentOwnerType, PackageableElement, Classifier>
    {

        public ClassifierPackageableElementSuperClassFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 10;
            this._name = "packageableElementSuperClass";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the mapper and parent selector, and the constructor restores the type
            // and name.
            return new ClassifierPackageableElementSuperClassFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected PackageableElement plainValueOf(Classifier _obj)
        {
            // Navigates from one Classifier to its PackageableElement.
            return _obj.getPackageableElementSuperClass();
        }

        protected PackageableElementList plainListValueOf(Object _obj) {
            // Returns a PackageableElementList gathered from every Classifier in the given
            // ClassifierList.
            return ((ClassifierList) _obj).getPackageableElementSuperClass();
        }
    }

    // projections_Mappings
    public static RootProjectionCollectionFinderForRelatedClasses<Classifier, RootProjectionList, Classifier> projections()
    {
        // Returns the root's cached projections finder, built on RootProjectionFinder's classifier
        // mapper.
        return finder.projections();
    }

    /**
     * The collection finder for projections. It sets no ordering, and _type is 20 like the other
     * to-many relationships.
     */
    public static class ClassifierProjectionsFinderSubclass<ParentOwnerType> extends RootProjectionCollectionFinderForRelatedClasses<ParentOwnerType, RootProjectionList, Classifier>
    {

        public ClassifierProjectionsFinderSubclass(Mapper mapper, NormalAndListValueSelector parentSelector)
        {
            super(mapper);
            this._parentSelector = (AbstractRelatedFinder) parentSelector;
            this._orderBy = null;
            this._type = 20;
            this._name = "projections";
        }

        public DeepRelationshipAttribute copy()
        {
            // The copy keeps the mapper and parent selector, and the constructor fills in the
            // rest.
            return new ClassifierProjectionsFinderSubclass(this.zGetMapper(), (NormalAndListValueSelector) this._parentSelector);
        }

        protected RootProjectionList plainValueOf(Classifier _obj)
        {
            // Navigates from one Classifier to its RootProjectionList.
            return _obj.getProjections();
        }

        protected RootProjectionList plainListValueOf(Object _obj) {
            // Returns the projections of every Classifier in the given ClassifierList as one list.
            return ((ClassifierList) _obj).getProjections();
        }
    }

    public static com.gs.fw.common.mithra.finder.Operation eq(Classifier other)
    {
        // Builds an equality on name through the root finder, so other must be non-null.
        return finder.eq(other);
    }

    public static com.gs.fw.common.mithra.finder.Operation all()
    {
        // An All operation over the name attribute, which selects every Classifier.
        return new All(name());
    }

    public static ClassifierSingleFinder<Classifier, Object, Classifier> getFinderInstance()
    {
        // Hands out the shared root finder. The initialize methods pass it to the portal they
        // build.
        return finder;
    }

    public static Attribute[] getPrimaryKeyAttributes()
    {
        // A new one-element array is made on every call, and name is the only key column.
        Attribute[] result = new Attribute[1];
        result[0] = name();
        return result;
    }

    public static Attribute[] getImmutableAttributes()
    {
        // Both slots hold the name attribute, so name is the only attribute reported as immutable.
        Attribute[] result = new Attribute[2];
        result[0] = name();
        result[1] = name();
        return result;
    }

    public static AsOfAttribute[] getAsOfAttributes()
    {
        // Returns null because Classifier has no as-of attributes.
        return null;
    }

    /**
     * Adds no indexes. The call at the start of each initialize method therefore leaves the cache
     * unchanged.
     */
    protected static void initializeIndicies(Cache cache)
    {
    }

    /**
     * Builds a new portal, configures it and only then publishes it. The cache flags are recorded,
     * and the portal type follows config.isParticipatingInTx. objectFactory also serves as the
     * persister, so it must implement MithraObjectPersister or the cast fails.
     */
    protected static void initializePortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal temp;
        if (config.isParticipatingInTx())
        {
            temp = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        else
        {
            temp = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, (MithraObjectPersister) objectFactory);
        }
        // Registers PackageableElementFinder as the parent finder, which links Classifier to the
        // superclass portal before the config finishes setting it up.
        temp.setParentFinders(new RelatedFinder[]{PackageableElementFinder.getFinderInstance()});
        config.initializePortal(temp);
        // The old portal is destroyed just before the new one is stored in the volatile field.
        // Both initialize paths end the same way.
        objectPortal.destroy();
        objectPortal = temp;
    }

    /**
     * Follows the same steps as initializePortal, but persistence goes through a
     * RemoteMithraObjectPersister built on the config's remote service. Here objectFactory does
     * not need to be a persister.
     */
    protected static void initializeClientPortal(MithraObjectDeserializer objectFactory, Cache cache, MithraConfigurationManager.Config config)
    {
        initializeIndicies(cache);
        isFullCache = cache.isFullCache();
        isOffHeap = cache.isOffHeap();
        MithraObjectPortal temp;
        if (config.isParticipatingInTx())
        {
            temp = new MithraTransactionalPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        else
        {
            temp = new MithraReadOnlyPortal(objectFactory, cache, getFinderInstance(), config.getRelationshipCacheSize(), config.getMinQueriesToKeep(), null, null, null, 0, new RemoteMithraObjectPersister(config.getRemoteMithraService(), getFinderInstance(), false));
        }
        temp.setParentFinders(new RelatedFinder[]{PackageableElementFinder.getFinderInstance()});
        config.initializePortal(temp);
        objectPortal.destroy();
        objectPortal = temp;
    }

    public static boolean isFullCache()
    {
        // Reflects the cache used by the last initialize call, and false after zResetPortal or
        // before any initialization.
        return isFullCache;
    }

    public static boolean isOffHeap()
    {
        return isOffHeap;
    }

    public static Attribute getAttributeByName(String attributeName)
    {
        // Resolves only "name", the one attribute registered in finderMethodMap.
        return finder.getAttributeByName(attributeName);
    }

    public static Function getAttributeOrRelationshipSelector(String attributeName)
    {
        // Resolves any attribute or relationship name registered in finderMethodMap, resolved on
        // the root finder.
        return finder.getAttributeOrRelationshipSelector(attributeName);
    }

    public static RelatedFinder getRelatedFinderByName(String relationshipName)
    {
        // Resolves only the seven relationship names registered in the static block.
        return finder.getRelationshipFinderByName(relationshipName);
    }

    public static MithraObjectPortal getMithraObjectPortal()
    {
        // Calls getInitializedPortal on whichever portal is current, so queries made before
        // initialization reach the UninitializedPortal's version of that call.
        return objectPortal.getInitializedPortal();
    }

    public static Classifier zFindOneForRelationship(com.gs.fw.common.mithra.finder.Operation operation)
    {
        // Unlike findOne, this goes through the cached-query path with fixed arguments, takes the
        // result list and reduces it to one Classifier.
        List result = getMithraObjectPortal().findAsCachedQuery(operation, null, false, true, 0).getResult();
        return (Classifier) FinderUtils.findOne(result);
    }

    public static DoubleAttribute[] zGetDoubleAttributes()
    {
        // Returns an empty array because Classifier has no double attributes.
        DoubleAttribute[] result = new DoubleAttribute[0];
        return result;
    }

    public static BigDecimalAttribute[] zGetBigDecimalAttributes()
    {
        // Returns an empty array because Classifier has no BigDecimal attributes.
        BigDecimalAttribute[] result = new BigDecimalAttribute[0];
        return result;
    }

    public static void clearQueryCache()
    {
        // Acts on the objectPortal field directly rather than through getInitializedPortal, as
        // reloadCache does too.
        objectPortal.clearQueryCache();
    }

    public static void reloadCache()
    {
        objectPortal.reloadCache();
    }

    public static void zResetPortal()
    {
        // Destroys the current portal and restores the starting state: an uninitialized portal and
        // both cache flags false. An initialize method must run again before queries work as
        // before.
        objectPortal.destroy();
        objectPortal = new UninitializedPortal(BUSINESS_CLASS_NAME_WITH_DOTS);
        isFullCache = false;
        isOffHeap = false;
    }

    public static void setTransactionModeFullTransactionParticipation(MithraTransaction tx)
    {
        // Sets full transactional participation for this class's portal within the given
        // transaction.
        tx.setTxParticipationMode(objectPortal, FullTransactionalParticipationMode.getInstance());
    }

    public static void setTransactionModeReadCacheUpdateCausesRefreshAndLock(MithraTransaction tx)
    {
        // Within the given transaction, switches this class's portal to the mode in which a
        // read-cache update causes a refresh and lock.
        tx.setTxParticipationMode(objectPortal, ReadCacheUpdateCausesRefreshAndLockTxParticipationMode.getInstance());
    }

    public static void registerForNotification(MithraApplicationClassLevelNotificationListener listener)
    {
        // Registers through getInitializedPortal, so the listener is attached to the portal that
        // is current when this call runs.
        getMithraObjectPortal().registerForApplicationClassLevelNotification(listener);
    }

}
