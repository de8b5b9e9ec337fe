/*
 * Maps a persisted model element keyed by its name, with an ordinal and a package name, onto the
 * Mithra transactional object runtime. It manages five optional one-to-one dependent children
 * (Enumeration, Classifier, Association, NamedProjection and ServiceGroup), each joined to it by
 * an equal name. Reads and writes go through a TransactionalBehavior chosen from the object's
 * persistence state, and each relation accessor branches on whether that behavior is persisted,
 * detached or in memory. Persisted reads probe the portal cache with name-matching hash strategies
 * and fall back to a finder query. Detached and in-memory objects keep children in their own data,
 * where a NulledRelation marker records an explicit removal, and the cascading insert, copy,
 * delete, merge and statistics methods all walk the five children in the same order.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransactionalObject;
import com.gs.fw.common.mithra.behavior.TransactionalBehavior;
import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.DeepRelationshipUtility;
import com.gs.fw.common.mithra.finder.Operation;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.list.DependentRelationshipAddHandler;
import com.gs.fw.common.mithra.list.NulledRelation;
import com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl;
import com.gs.fw.common.mithra.util.HashUtil;
import com.gs.fw.common.mithra.util.StatisticCounter;

import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.sql.Timestamp;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PackageableElementAbstract extends MithraTransactionalObjectImpl implements NamedElement
{

/**
 * Persistence state given to new objects, to non-persistent copies and to deserialized in-memory
 * objects. It is not final because zConfigNonTx and zConfigFullTx reassign it, which affects every
 * instance created afterwards; objects already built keep the byte they were given.
 */
private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
/**
 * Persistence state stamped by zSetFromPackageableElementData and by readResolve on persisted
 * objects. It switches between the transactional and non-transactional persisted constants
 * together with MEMORY_STATE.
 */
private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    private static final Logger logger = LoggerFactory.getLogger(PackageableElement.class.getName());
	/**
	 * One stateless strategy per dependent relation, shared by all instances. The matching getter
	 * passes it to getAsOneFromCache so the cache can find a child whose name equals this object's
	 * name.
	 */
	private static final RelationshipHashStrategy forenumerationSubClass = new EnumerationSubClassRhs();
	private static final RelationshipHashStrategy forclassifierSubClass = new ClassifierSubClassRhs();
	private static final RelationshipHashStrategy forassociationSubClass = new AssociationSubClassRhs();
	private static final RelationshipHashStrategy fornamedProjectionSubClass = new NamedProjectionSubClassRhs();
	private static final RelationshipHashStrategy forserviceGroupSubClass = new ServiceGroupSubClassRhs();

    /**
     * Matches a source row to an Enumeration row by name alone, and the as-of timestamps are
     * ignored. Equality is true only when the source name is non-null and equal to the target's
     * name, and both hash methods hash that same source name. For example, a source named "Order"
     * matches Enumeration data named "Order", while a null source name matches nothing, not even a
     * target whose name is also null.
     */
    private static final class EnumerationSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            EnumerationData _castedTargetData = (EnumerationData) _targetData;
            // The null check comes first, so a missing source name yields false instead of a
            // NullPointerException from equals.
            if (_castedSrcData.getName()!= null && _castedSrcData.getName().equals(_castedTargetData.getName())) {
                return true;
            } else {
                return false;
            }
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        /**
         * Uses the same name-only key as computeHashCodeFromRelated, but hashes it with
         * HashUtil.offHeapHash for the off-heap hashing path.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }

    }

    /**
     * Same name-only matching as the enumeration strategy, checked against ClassifierData. A
     * classifier child belongs to this element exactly when the source name is non-null and the
     * two names are equal.
     */
    private static final class ClassifierSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            ClassifierData _castedTargetData = (ClassifierData) _targetData;
            if (_castedSrcData.getName()!= null && _castedSrcData.getName().equals(_castedTargetData.getName())) {
                return true;
            } else {
                return false;
            }
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }

    }

    /**
     * Name-only matching against AssociationData. As with the other strategies, the timestamps are
     * unused and a null source name never matches.
     */
    private static final class AssociationSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            AssociationData _castedTargetData = (AssociationData) _targetData;
            if (_castedSrcData.getName()!= null && _castedSrcData.getName().equals(_castedTargetData.getName())) {
                return true;
            } else {
                return false;
            }
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }

    }

    /**
     * Name-only matching against NamedProjectionData. The hash is taken from the source name, the
     * same value equalsForRelationship compares.
     */
    private static final class NamedProjectionSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            NamedProjectionData _castedTargetData = (NamedProjectionData) _targetData;
            if (_castedSrcData.getName()!= null && _castedSrcData.getName().equals(_castedTargetData.getName())) {
                return true;
            } else {
                return false;
            }
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }

    }

    /**
     * Name-only matching against ServiceGroupData, the last of the five strategies, following the
     * same null and equality rules.
     */
    private static final class ServiceGroupSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            ServiceGroupData _castedTargetData = (ServiceGroupData) _targetData;
            if (_castedSrcData.getName()!= null && _castedSrcData.getName().equals(_castedTargetData.getName())) {
                return true;
            } else {
                return false;
            }
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PackageableElementData _castedSrcData = (PackageableElementData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }

    }

	/**
	 * A freshly constructed element starts in MEMORY_STATE, so the relation getters and setters
	 * take their in-memory branches until the object is inserted or loaded.
	 */
	public PackageableElementAbstract()
    {
        super();
        this.persistenceState = MEMORY_STATE;
    }

    public PackageableElement getDetachedCopy() throws MithraBusinessException
    {
        // Only narrows the return type of the superclass copy.
        return (PackageableElement) super.getDetachedCopy();
    }

    public PackageableElement getNonPersistentCopy() throws MithraBusinessException
    {
        // The copy is stamped with MEMORY_STATE whatever the source's state, so a copy of a
        // persisted or detached element behaves as a new, uninserted object.
        PackageableElement result = (PackageableElement) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    public PackageableElement copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Delegates to the superclass merge of a detached copy into its original, and narrows the
        // result.
        return ((PackageableElement) this.zCopyDetachedValuesToOriginalOrInsertIfNew());
    }

    public PackageableElement zFindOriginal()
    {
        // The original is looked up by the name currently held in this object's data, name being
        // the only attribute issueUpdatesForPrimaryKeys updates. If the name was changed on a
        // detached copy, the lookup uses the new name.
        PackageableElementData data = (PackageableElementData) currentData;
        Operation op = PackageableElementFinder.name().eq(data.getName());
        return (PackageableElementFinder.findOne(op));
    }

    
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Checks this object's own attributes first and then each relation in a fixed order,
        // returning at the first change found. Some of the later relation checks query for the
        // persisted original, and the early return skips them.
        if (this.isModifiedSinceDetachment()) return true;
        if (this.isEnumerationSubClassModifiedSinceDetachment()) return true;
        if (this.isClassifierSubClassModifiedSinceDetachment()) return true;
        if (this.isAssociationSubClassModifiedSinceDetachment()) return true;
        if (this.isNamedProjectionSubClassModifiedSinceDetachment()) return true;
        if (this.isServiceGroupSubClassModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    public MithraDataObject zAllocateData()
    {
        // Supplies the empty data holder for this type.
        return new PackageableElementData();
    }

    protected void zSetFromPackageableElementData(PackageableElementData data)
    {
        // Used when data comes from a persisted source. Besides installing the data, it marks the
        // object PERSISTED_STATE, which routes later relation calls to the cache-and-query
        // branches.
        super.zSetData(data);

        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromPackageableElementData(PackageableElementData data)
    {
        // Unlike zSetFromPackageableElementData, this leaves the persistence state untouched, so
        // an in-memory object stays in memory after its data is replaced.
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    public final boolean isNameNull()
    {
        PackageableElementData data = (PackageableElementData) this.zSynchronizedGetData();
        return data.isNameNull();
    }

    public final String getName()
    {
        PackageableElementData data = (PackageableElementData) this.zSynchronizedGetData();
        return data.getName();
    }

    /**
     * Sets the key attribute. For objects that are not persisted, it also pushes the same name
     * into every attached child, so the name join between parent and children still holds.
     */
    public void setName(String newValue)
    {
        // Names longer than 256 characters are rejected before any state changes: a 257-character
        // name throws, a 256-character name is accepted, and null passes the check.
        if(newValue!=null&&newValue.length()>256)
        {
            throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: "+newValue);
        }
        // The name is written through the finder's name attribute. A null return from zSetString
        // ends the method with no propagation to children.
        MithraDataObject d = this.zSetString(PackageableElementFinder.name(), newValue, true, false);
        if(d == null)
        {
            return;
        }
        PackageableElementData data = (PackageableElementData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Persisted objects skip the rename below; only in-memory or detached data has its
        // attached children updated.
        if(!_behavior.isPersisted())
        {

            // Children are read from this object's data, so only children already attached are
            // renamed. A child that was never loaded is not fetched just to rename it.
            Enumeration enumerationSubClass = (Enumeration) data.getEnumerationSubClass();
            if (enumerationSubClass != null)
            {
                enumerationSubClass.setName(newValue);
            }
            Classifier classifierSubClass = (Classifier) data.getClassifierSubClass();
            if (classifierSubClass != null)
            {
                classifierSubClass.setName(newValue);
            }
            Association associationSubClass = (Association) data.getAssociationSubClass();
            if (associationSubClass != null)
            {
                associationSubClass.setName(newValue);
            }
            NamedProjection namedProjectionSubClass = (NamedProjection) data.getNamedProjectionSubClass();
            if (namedProjectionSubClass != null)
            {
                namedProjectionSubClass.setName(newValue);
            }
            ServiceGroup serviceGroupSubClass = (ServiceGroup) data.getServiceGroupSubClass();
            if (serviceGroupSubClass != null)
            {
                serviceGroupSubClass.setName(newValue);
            }
        }
    }

    public boolean isOrdinalNull()
    {
        PackageableElementData data = (PackageableElementData) this.zSynchronizedGetData();
        return data.isOrdinalNull();
    }

    /**
     * When isOrdinalNull is true, the int returned is simply what the data holds, so callers that
     * care about null must check isOrdinalNull first.
     */
    public int getOrdinal()
    {
        PackageableElementData data = (PackageableElementData) this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    public void setOrdinal(int newValue)
    {
        // Any int is accepted; there is no range check, and no child is touched.
        this.zSetInteger(PackageableElementFinder.ordinal(), newValue, false, false, false);
    }

    public boolean isPackageNameNull()
    {
        PackageableElementData data = (PackageableElementData) this.zSynchronizedGetData();
        return data.isPackageNameNull();
    }

    public String getPackageName()
    {
        PackageableElementData data = (PackageableElementData) this.zSynchronizedGetData();
        return data.getPackageName();
    }

    public void setPackageName(String newValue)
    {
        // Package names up to 100000 characters are accepted, and null is allowed. Longer values
        // throw before the attribute changes.
        if(newValue!=null&&newValue.length()>100000)
        {
            throw new MithraBusinessException("Attribute 'packageName' cannot exceed maximum length of 100000: "+newValue);
        }
        // Unlike setName, a package-name change is not passed on to any child.
        this.zSetString(PackageableElementFinder.packageName(), newValue, false, false);
    }

    

    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    /**
     * Applies a detached copy's relation state to this persisted original, one child at a time and
     * in the class's usual order. _data is the detached copy's data; this object supplies the
     * persisted side.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        PackageableElementData _newData = (PackageableElementData) _data;
            // The marker means the detached copy explicitly dropped this child, so the original's
            // current child is cascade-deleted. If the original has no child, nothing happens.
            if( _newData.getEnumerationSubClass() instanceof NulledRelation)
            {
                Enumeration enumerationSubClass = this.getEnumerationSubClass();
                if(enumerationSubClass != null)
                {
                    enumerationSubClass.cascadeDelete();
                }
            }
            else
            {
                // A plain null here means the detached copy never loaded or set this child, so the
                // original's child is left alone.
                Enumeration enumerationSubClass = (Enumeration) _newData.getEnumerationSubClass();
                if(enumerationSubClass != null)
                {
                    Enumeration _existing = this.getEnumerationSubClass();
                    // If no persisted child exists yet, the detached child is inserted as new.
                    // Otherwise its attributes are copied onto the existing child and the same
                    // merge is repeated one level down.
                    if(_existing == null)
                    {
                        enumerationSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        _existing.zCopyAttributesFrom(enumerationSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(enumerationSubClass.zGetTxDataForRead());
                    }
                }
            }
            // Classifier child, same three-way rule: a marker cascade-deletes the original's
            // classifier, a set value is inserted or merged, and null leaves it alone.
            if( _newData.getClassifierSubClass() instanceof NulledRelation)
            {
                Classifier classifierSubClass = this.getClassifierSubClass();
                if(classifierSubClass != null)
                {
                    classifierSubClass.cascadeDelete();
                }
            }
            else
            {
                Classifier classifierSubClass = (Classifier) _newData.getClassifierSubClass();
                if(classifierSubClass != null)
                {
                    Classifier _existing = this.getClassifierSubClass();
                    if(_existing == null)
                    {
                        classifierSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        _existing.zCopyAttributesFrom(classifierSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(classifierSubClass.zGetTxDataForRead());
                    }
                }
            }
            // Same three-way rule for the association child.
            if( _newData.getAssociationSubClass() instanceof NulledRelation)
            {
                Association associationSubClass = this.getAssociationSubClass();
                if(associationSubClass != null)
                {
                    associationSubClass.cascadeDelete();
                }
            }
            else
            {
                Association associationSubClass = (Association) _newData.getAssociationSubClass();
                if(associationSubClass != null)
                {
                    Association _existing = this.getAssociationSubClass();
                    if(_existing == null)
                    {
                        associationSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        _existing.zCopyAttributesFrom(associationSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(associationSubClass.zGetTxDataForRead());
                    }
                }
            }
            // Same three-way rule for the named projection child.
            if( _newData.getNamedProjectionSubClass() instanceof NulledRelation)
            {
                NamedProjection namedProjectionSubClass = this.getNamedProjectionSubClass();
                if(namedProjectionSubClass != null)
                {
                    namedProjectionSubClass.cascadeDelete();
                }
            }
            else
            {
                NamedProjection namedProjectionSubClass = (NamedProjection) _newData.getNamedProjectionSubClass();
                if(namedProjectionSubClass != null)
                {
                    NamedProjection _existing = this.getNamedProjectionSubClass();
                    if(_existing == null)
                    {
                        namedProjectionSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        _existing.zCopyAttributesFrom(namedProjectionSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(namedProjectionSubClass.zGetTxDataForRead());
                    }
                }
            }
            // Same three-way rule for the service group child, the last one merged.
            if( _newData.getServiceGroupSubClass() instanceof NulledRelation)
            {
                ServiceGroup serviceGroupSubClass = this.getServiceGroupSubClass();
                if(serviceGroupSubClass != null)
                {
                    serviceGroupSubClass.cascadeDelete();
                }
            }
            else
            {
                ServiceGroup serviceGroupSubClass = (ServiceGroup) _newData.getServiceGroupSubClass();
                if(serviceGroupSubClass != null)
                {
                    ServiceGroup _existing = this.getServiceGroupSubClass();
                    if(_existing == null)
                    {
                        serviceGroupSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        _existing.zCopyAttributesFrom(serviceGroupSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(serviceGroupSubClass.zGetTxDataForRead());
                    }
                }
            }
    }

    public void zSetTxDetachedDeleted()
    {
        // Marks this object and its attached children as detached-deleted within the current
        // transaction.
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        
        // An object already detached and deleted returns at once, so a repeated call does not walk
        // the children again.
        if(_behavior.isDetached() && _behavior.isDeleted()) return;
        PackageableElementData _newData = (PackageableElementData) _behavior.getCurrentDataForRead(this);
        // Only real child objects are marked. Null means no child was loaded, and a NulledRelation
        // marker already stands for a removed one.
        if( _newData.getEnumerationSubClass() != null && !(_newData.getEnumerationSubClass() instanceof NulledRelation))
        {
            ((Enumeration)_newData.getEnumerationSubClass()).zSetTxDetachedDeleted();
        }
        if( _newData.getClassifierSubClass() != null && !(_newData.getClassifierSubClass() instanceof NulledRelation))
        {
            ((Classifier)_newData.getClassifierSubClass()).zSetTxDetachedDeleted();
        }
        if( _newData.getAssociationSubClass() != null && !(_newData.getAssociationSubClass() instanceof NulledRelation))
        {
            ((Association)_newData.getAssociationSubClass()).zSetTxDetachedDeleted();
        }
        if( _newData.getNamedProjectionSubClass() != null && !(_newData.getNamedProjectionSubClass() instanceof NulledRelation))
        {
            ((NamedProjection)_newData.getNamedProjectionSubClass()).zSetTxDetachedDeleted();
        }
        if( _newData.getServiceGroupSubClass() != null && !(_newData.getServiceGroupSubClass() instanceof NulledRelation))
        {
            ((ServiceGroup)_newData.getServiceGroupSubClass()).zSetTxDetachedDeleted();
        }
        // The parent is marked only after all its children.
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    
    public void zSetNonTxDetachedDeleted()
    {
        // Non-transactional counterpart of zSetTxDetachedDeleted. It has no early return, so a
        // second call walks the children again.
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _newData = (PackageableElementData) _behavior.getCurrentDataForRead(this);
        if( _newData.getEnumerationSubClass() != null && !(_newData.getEnumerationSubClass() instanceof NulledRelation))
        {
            ((Enumeration)_newData.getEnumerationSubClass()).zSetNonTxDetachedDeleted();
        }
        if( _newData.getClassifierSubClass() != null && !(_newData.getClassifierSubClass() instanceof NulledRelation))
        {
            ((Classifier)_newData.getClassifierSubClass()).zSetNonTxDetachedDeleted();
        }
        if( _newData.getAssociationSubClass() != null && !(_newData.getAssociationSubClass() instanceof NulledRelation))
        {
            ((Association)_newData.getAssociationSubClass()).zSetNonTxDetachedDeleted();
        }
        if( _newData.getNamedProjectionSubClass() != null && !(_newData.getNamedProjectionSubClass() instanceof NulledRelation))
        {
            ((NamedProjection)_newData.getNamedProjectionSubClass()).zSetNonTxDetachedDeleted();
        }
        if( _newData.getServiceGroupSubClass() != null && !(_newData.getServiceGroupSubClass() instanceof NulledRelation))
        {
            ((ServiceGroup)_newData.getServiceGroupSubClass()).zSetNonTxDetachedDeleted();
        }
        // As in the transactional version, the parent's state is set after its children's.
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Returns the Enumeration child that shares this element's name, or null. Persisted objects
     * consult the cache and then the database. Detached objects load and keep a detached copy on
     * first use. In-memory objects return only what is stored in their data.
     */
    public Enumeration getEnumerationSubClass()
    {
        Enumeration _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        { 
            _portal = EnumerationFinder.getMithraObjectPortal();
            // The cache probe uses forenumerationSubClass, so it looks for a cached Enumeration
            // whose name equals this object's name.
            Object _related = _portal.getAsOneFromCache(this, _data, forenumerationSubClass, null, null);

            
            // A NulledRelation from the cache means the child is known to be absent, so the result
            // stays null and no query is built.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Enumeration)_related;
            }

            // Only a cache miss (null) builds a query on the name; the query itself runs at the
            // end of the method.
            if (_related == null ) {
                _op = EnumerationFinder.name().eq(_data.getName());
            
            }
        }
        else if (_behavior.isDetached())
        {
            // A detached copy whose child was explicitly removed reports null without touching the
            // database.
            if (_data.getEnumerationSubClass() instanceof NulledRelation)
            {
                return null;
            }
            
            // A child already held in the detached data is returned as is.
            _result = (Enumeration)_data.getEnumerationSubClass();
            if (_result == null)
            {
                // On first access, the child is fetched by name and replaced by its detached copy,
                // so edits to it stay with this detached parent until merged.
                Operation detachedOp = EnumerationFinder.name().eq(_data.getName());
                _result = EnumerationFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Storing the loaded child needs write access, so the behavior and data are
                // fetched again for writing. A null result is stored too, which leaves the next
                // call to query again.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
                _data.setEnumerationSubClass(_result);
                if (_result != null)
                {
                    ((EnumerationAbstract)_result).zSetParentContainerpackageableElementSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            // In-memory objects never query; only a child stored in their data is returned.
            _result = (Enumeration) _data.getEnumerationSubClass();
        }

        // Reached only from the persisted branch after a cache miss; the lookup uses the name
        // captured above.
        if(_op != null)
        {
            _result = EnumerationFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }
    
    /**
     * Attaches or removes the Enumeration child. In memory, the change is recorded in this
     * object's data. For a persisted object, the database is changed at once through cascade
     * delete and insert.
     */
    public void setEnumerationSubClass(Enumeration enumerationSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
        
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getEnumerationSubClass();
            // The child is stored first. Its setName call then copies this parent's name into it,
            // so the name join matches.
            _data.setEnumerationSubClass(enumerationSubClass);
            if (enumerationSubClass != null)
            {
                enumerationSubClass.setName(_data.getName());
                enumerationSubClass.zSetParentContainerpackageableElementSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                // Removing a child from a detached copy stores a NulledRelation wrapping the
                // previous value instead of null. This lets zPersistDetachedRelationships and the
                // modified check tell an explicit removal from a child that was never loaded.
                _data.setEnumerationSubClass(NulledRelation.create(_prev));
                // The previous child is deleted only when it is a real object that was either
                // inserted or is itself detached. A brand-new, never-inserted child is just
                // dropped.
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            // clearTempTransaction runs before the current child is read; the child read
            // afterwards is compared by identity with the argument.
            _behavior.clearTempTransaction(this);
            Enumeration _existing = getEnumerationSubClass();
            // Passing the current child again does nothing. Otherwise the old child is
            // cascade-deleted first, then the new one is renamed to this parent's name and
            // cascade-inserted. Passing null removes the child without a replacement.
            if(enumerationSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(enumerationSubClass != null)
                {
                    enumerationSubClass.setName(_data.getName());
                    enumerationSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    
    
    /**
     * Reports whether the enumeration relation of a detached copy differs from the persisted
     * original.
     */
    public boolean isEnumerationSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        // An explicit removal counts as a change only if the original still has a child. For
        // example, if the original has no enumeration and the detached copy set it to null, the
        // result is false.
        if(_data.getEnumerationSubClass() instanceof NulledRelation)
        {
            Enumeration _existing = getOriginalPersistentObject().getEnumerationSubClass();
            return (_existing != null);
        }
        else
        {
            Enumeration enumerationSubClass = (Enumeration) _data.getEnumerationSubClass();
            if(enumerationSubClass != null)
            {
                // A present child answers through its own modified check, while a null,
                // never-loaded child counts as unchanged.
                return enumerationSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * Classifier getter with the same persisted, detached and in-memory paths as
     * getEnumerationSubClass. It uses forclassifierSubClass for the cache probe and
     * ClassifierFinder for queries.
     */
    public Classifier getClassifierSubClass()
    {
        Classifier _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        { 
            _portal = ClassifierFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forclassifierSubClass, null, null);

            
            if (!(_related instanceof NulledRelation))
            {
                _result = (Classifier)_related;
            }

            // Only a cache miss leads to the name query run at the end; a cached NulledRelation
            // leaves the result null.
            if (_related == null ) {
                _op = ClassifierFinder.name().eq(_data.getName());
            
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getClassifierSubClass() instanceof NulledRelation)
            {
                return null;
            }
            
            _result = (Classifier)_data.getClassifierSubClass();
            // The first access on a detached copy loads the classifier by name and stores its
            // detached copy. A null result is stored as well, so the next access queries again.
            if (_result == null)
            {
                Operation detachedOp = ClassifierFinder.name().eq(_data.getName());
                _result = ClassifierFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
                _data.setClassifierSubClass(_result);
                if (_result != null)
                {
                    ((ClassifierAbstract)_result).zSetParentContainerpackageableElementSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Classifier) _data.getClassifierSubClass();
        }

        if(_op != null)
        {
            _result = ClassifierFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }
    
    /**
     * Classifier setter with the enumeration rules: in memory it records the change in data, and
     * for persisted objects it cascade-deletes the old child and cascade-inserts the new one.
     */
    public void setClassifierSubClass(Classifier classifierSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
        
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getClassifierSubClass();
            _data.setClassifierSubClass(classifierSubClass);
            if (classifierSubClass != null)
            {
                classifierSubClass.setName(_data.getName());
                classifierSubClass.zSetParentContainerpackageableElementSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                // Removal on a detached copy leaves a NulledRelation marker for the later merge
                // and modified checks.
                _data.setClassifierSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            Classifier _existing = getClassifierSubClass();
            // Identity comparison: resetting the same classifier is a no-op, and the old one is
            // deleted before the new one is inserted.
            if(classifierSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(classifierSubClass != null)
                {
                    classifierSubClass.setName(_data.getName());
                    classifierSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    
    
    /**
     * A nulled classifier counts as modified only when the original still has one; otherwise the
     * child's own check decides.
     */
    public boolean isClassifierSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        if(_data.getClassifierSubClass() instanceof NulledRelation)
        {
            Classifier _existing = getOriginalPersistentObject().getClassifierSubClass();
            return (_existing != null);
        }
        else
        {
            Classifier classifierSubClass = (Classifier) _data.getClassifierSubClass();
            if(classifierSubClass != null)
            {
                return classifierSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * Association getter, same three paths, using forassociationSubClass and AssociationFinder.
     */
    public Association getAssociationSubClass()
    {
        Association _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        { 
            _portal = AssociationFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forassociationSubClass, null, null);

            
            if (!(_related instanceof NulledRelation))
            {
                _result = (Association)_related;
            }

            // A cache miss defers a name query to the end of the method; a cached marker means
            // absent.
            if (_related == null ) {
                _op = AssociationFinder.name().eq(_data.getName());
            
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getAssociationSubClass() instanceof NulledRelation)
            {
                return null;
            }
            
            _result = (Association)_data.getAssociationSubClass();
            // Lazy load on a detached copy, stored even when null.
            if (_result == null)
            {
                Operation detachedOp = AssociationFinder.name().eq(_data.getName());
                _result = AssociationFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
                _data.setAssociationSubClass(_result);
                if (_result != null)
                {
                    ((AssociationAbstract)_result).zSetParentContainerpackageableElementSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Association) _data.getAssociationSubClass();
        }

        if(_op != null)
        {
            _result = AssociationFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }
    
    /**
     * Association setter with the same in-memory and persisted rules as the other relations.
     */
    public void setAssociationSubClass(Association associationSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
        
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getAssociationSubClass();
            _data.setAssociationSubClass(associationSubClass);
            if (associationSubClass != null)
            {
                associationSubClass.setName(_data.getName());
                associationSubClass.zSetParentContainerpackageableElementSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                // Explicit removal on a detached copy is recorded as a marker rather than null.
                _data.setAssociationSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            Association _existing = getAssociationSubClass();
            // The old association is cascade-deleted before the new one is renamed and
            // cascade-inserted.
            if(associationSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(associationSubClass != null)
                {
                    associationSubClass.setName(_data.getName());
                    associationSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    
    
    /**
     * Modified check for the association: a marker compares with the original, and a child answers
     * for itself.
     */
    public boolean isAssociationSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        if(_data.getAssociationSubClass() instanceof NulledRelation)
        {
            Association _existing = getOriginalPersistentObject().getAssociationSubClass();
            return (_existing != null);
        }
        else
        {
            Association associationSubClass = (Association) _data.getAssociationSubClass();
            if(associationSubClass != null)
            {
                return associationSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * NamedProjection getter, same three paths, using fornamedProjectionSubClass and
     * NamedProjectionFinder.
     */
    public NamedProjection getNamedProjectionSubClass()
    {
        NamedProjection _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        { 
            _portal = NamedProjectionFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, fornamedProjectionSubClass, null, null);

            
            if (!(_related instanceof NulledRelation))
            {
                _result = (NamedProjection)_related;
            }

            // Cache miss: the name query runs at the end.
            if (_related == null ) {
                _op = NamedProjectionFinder.name().eq(_data.getName());
            
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getNamedProjectionSubClass() instanceof NulledRelation)
            {
                return null;
            }
            
            _result = (NamedProjection)_data.getNamedProjectionSubClass();
            // Lazy detached load by name, stored even when null.
            if (_result == null)
            {
                Operation detachedOp = NamedProjectionFinder.name().eq(_data.getName());
                _result = NamedProjectionFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
                _data.setNamedProjectionSubClass(_result);
                if (_result != null)
                {
                    ((NamedProjectionAbstract)_result).zSetParentContainerpackageableElementSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (NamedProjection) _data.getNamedProjectionSubClass();
        }

        if(_op != null)
        {
            _result = NamedProjectionFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }
    
    /**
     * NamedProjection setter with the shared in-memory and persisted rules.
     */
    public void setNamedProjectionSubClass(NamedProjection namedProjectionSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
        
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getNamedProjectionSubClass();
            _data.setNamedProjectionSubClass(namedProjectionSubClass);
            if (namedProjectionSubClass != null)
            {
                namedProjectionSubClass.setName(_data.getName());
                namedProjectionSubClass.zSetParentContainerpackageableElementSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                // Marker for an explicit removal on a detached copy.
                _data.setNamedProjectionSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            NamedProjection _existing = getNamedProjectionSubClass();
            // Identity check, then delete the old child before inserting the new one.
            if(namedProjectionSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(namedProjectionSubClass != null)
                {
                    namedProjectionSubClass.setName(_data.getName());
                    namedProjectionSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    
    
    /**
     * Modified check for the named projection child.
     */
    public boolean isNamedProjectionSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        if(_data.getNamedProjectionSubClass() instanceof NulledRelation)
        {
            NamedProjection _existing = getOriginalPersistentObject().getNamedProjectionSubClass();
            return (_existing != null);
        }
        else
        {
            NamedProjection namedProjectionSubClass = (NamedProjection) _data.getNamedProjectionSubClass();
            if(namedProjectionSubClass != null)
            {
                return namedProjectionSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * ServiceGroup getter, same three paths, using forserviceGroupSubClass and ServiceGroupFinder.
     */
    public ServiceGroup getServiceGroupSubClass()
    {
        ServiceGroup _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        { 
            _portal = ServiceGroupFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forserviceGroupSubClass, null, null);

            
            if (!(_related instanceof NulledRelation))
            {
                _result = (ServiceGroup)_related;
            }

            // Cache miss: the name query runs at the end.
            if (_related == null ) {
                _op = ServiceGroupFinder.name().eq(_data.getName());
            
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getServiceGroupSubClass() instanceof NulledRelation)
            {
                return null;
            }
            
            _result = (ServiceGroup)_data.getServiceGroupSubClass();
            // Lazy detached load by name, stored even when null.
            if (_result == null)
            {
                Operation detachedOp = ServiceGroupFinder.name().eq(_data.getName());
                _result = ServiceGroupFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
                _data.setServiceGroupSubClass(_result);
                if (_result != null)
                {
                    ((ServiceGroupAbstract)_result).zSetParentContainerpackageableElementSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ServiceGroup) _data.getServiceGroupSubClass();
        }

        if(_op != null)
        {
            _result = ServiceGroupFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }
    
    /**
     * ServiceGroup setter, the last of the five with the shared rules.
     */
    public void setServiceGroupSubClass(ServiceGroup serviceGroupSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForWrite(this));
        
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getServiceGroupSubClass();
            _data.setServiceGroupSubClass(serviceGroupSubClass);
            if (serviceGroupSubClass != null)
            {
                serviceGroupSubClass.setName(_data.getName());
                serviceGroupSubClass.zSetParentContainerpackageableElementSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                // Marker for an explicit removal on a detached copy.
                _data.setServiceGroupSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            ServiceGroup _existing = getServiceGroupSubClass();
            // Identity check, then delete the old child before inserting the new one.
            if(serviceGroupSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(serviceGroupSubClass != null)
                {
                    serviceGroupSubClass.setName(_data.getName());
                    serviceGroupSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    
    
    /**
     * Modified check for the service group child, the last relation tested by
     * isModifiedSinceDetachmentByDependentRelationships.
     */
    public boolean isServiceGroupSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PackageableElementData _data = ((PackageableElementData) _behavior.getCurrentDataForRead(this));
        if(_data.getServiceGroupSubClass() instanceof NulledRelation)
        {
            ServiceGroup _existing = getOriginalPersistentObject().getServiceGroupSubClass();
            return (_existing != null);
        }
        else
        {
            ServiceGroup serviceGroupSubClass = (ServiceGroup) _data.getServiceGroupSubClass();
            if(serviceGroupSubClass != null)
            {
                return serviceGroupSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * Inserts this element and then each attached child, in the same order as the other cascades.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data =((PackageableElementData) (_behavior.getCurrentDataForWrite(this)));
        // The five children are read from the write data before _behavior.insert(this) runs.
        Enumeration enumerationSubClass = (Enumeration) _data.getEnumerationSubClass();
        Classifier classifierSubClass = (Classifier) _data.getClassifierSubClass();
        Association associationSubClass = (Association) _data.getAssociationSubClass();
        NamedProjection namedProjectionSubClass = (NamedProjection) _data.getNamedProjectionSubClass();
        ServiceGroup serviceGroupSubClass = (ServiceGroup) _data.getServiceGroupSubClass();
        // The parent row is inserted before any child is cascade-inserted.
        _behavior.insert(this);
            if (enumerationSubClass != null)
            {
                enumerationSubClass.cascadeInsert();
            }
            if (classifierSubClass != null)
            {
                classifierSubClass.cascadeInsert();
            }
            if (associationSubClass != null)
            {
                associationSubClass.cascadeInsert();
            }
            if (namedProjectionSubClass != null)
            {
                namedProjectionSubClass.cascadeInsert();
            }
            if (serviceGroupSubClass != null)
            {
                serviceGroupSubClass.cascadeInsert();
            }
    }

    


    /**
     * Records navigation statistics for this object alone through its behavior. It returns the map
     * it was given, filled in place.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * Builds statistics for an update that may touch dependents. Each relation is recorded against
     * the matching child finder of the supplied parent finder, which must be a
     * PackageableElementRelatedFinder or the cast fails.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        PackageableElementFinder.PackageableElementRelatedFinder parentFinder = (PackageableElementFinder.PackageableElementRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();

        PackageableElementData _newData = (PackageableElementData) _behavior.getCurrentDataForWrite(this);
        // A removed child will be deleted, so the relation is counted as navigated, and all of
        // that child's own dependents are added as for a delete.
        if( _newData.getEnumerationSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.enumerationSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            Enumeration enumerationSubClass = (Enumeration) _newData.getEnumerationSubClass();
            RelatedFinder dependentFinder = parentFinder.enumerationSubClass();
            // Otherwise the relation counts as navigated only when a child is attached, and an
            // attached child then adds its own statistics through the behavior.
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, enumerationSubClass != null, navigationStats);
            if(enumerationSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(enumerationSubClass, dependentFinder, navigationStats);
            }
        }
        // Classifier relation, same two cases.
        if( _newData.getClassifierSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.classifierSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            Classifier classifierSubClass = (Classifier) _newData.getClassifierSubClass();
            RelatedFinder dependentFinder = parentFinder.classifierSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, classifierSubClass != null, navigationStats);
            if(classifierSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(classifierSubClass, dependentFinder, navigationStats);
            }
        }
        // Association relation, same two cases.
        if( _newData.getAssociationSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.associationSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            Association associationSubClass = (Association) _newData.getAssociationSubClass();
            RelatedFinder dependentFinder = parentFinder.associationSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, associationSubClass != null, navigationStats);
            if(associationSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(associationSubClass, dependentFinder, navigationStats);
            }
        }
        // Named projection relation, same two cases.
        if( _newData.getNamedProjectionSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.namedProjectionSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            NamedProjection namedProjectionSubClass = (NamedProjection) _newData.getNamedProjectionSubClass();
            RelatedFinder dependentFinder = parentFinder.namedProjectionSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, namedProjectionSubClass != null, navigationStats);
            if(namedProjectionSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(namedProjectionSubClass, dependentFinder, navigationStats);
            }
        }
        // Service group relation, same two cases.
        if( _newData.getServiceGroupSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.serviceGroupSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            ServiceGroup serviceGroupSubClass = (ServiceGroup) _newData.getServiceGroupSubClass();
            RelatedFinder dependentFinder = parentFinder.serviceGroupSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, serviceGroupSubClass != null, navigationStats);
            if(serviceGroupSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(serviceGroupSubClass, dependentFinder, navigationStats);
            }
        }
        // The map passed in is the one updated and returned.
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // A delete removes every dependent, so all dependent navigations under the given finder
        // are added without checking which children are loaded.
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }


    /**
     * Copies and inserts this element through the behavior, then does the same for each attached
     * child. The children are read before the copy, so the ones cascaded are those attached to
     * this object.
     */
    public PackageableElement zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PackageableElementData _data = (PackageableElementData) _behavior.getCurrentDataForWrite(this);
        Enumeration enumerationSubClass = (Enumeration) _data.getEnumerationSubClass();
        Classifier classifierSubClass = (Classifier) _data.getClassifierSubClass();
        Association associationSubClass = (Association) _data.getAssociationSubClass();
        NamedProjection namedProjectionSubClass = (NamedProjection) _data.getNamedProjectionSubClass();
        ServiceGroup serviceGroupSubClass = (ServiceGroup) _data.getServiceGroupSubClass();
        // The returned value is what copyThenInsert yields for this element, not for any child.
        PackageableElement original = (PackageableElement) _behavior.copyThenInsert(this);
        if (enumerationSubClass != null)
        {
            ((EnumerationAbstract)enumerationSubClass).zCascadeCopyThenInsert();
        }
        if (classifierSubClass != null)
        {
            ((ClassifierAbstract)classifierSubClass).zCascadeCopyThenInsert();
        }
        if (associationSubClass != null)
        {
            ((AssociationAbstract)associationSubClass).zCascadeCopyThenInsert();
        }
        if (namedProjectionSubClass != null)
        {
            ((NamedProjectionAbstract)namedProjectionSubClass).zCascadeCopyThenInsert();
        }
        if (serviceGroupSubClass != null)
        {
            ((ServiceGroupAbstract)serviceGroupSubClass).zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Deletes each child that the getters find, then this element last. Because the getters are
     * used, children of a persisted element are located through the cache or a query by name, not
     * only ones already loaded.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        Enumeration related = this.getEnumerationSubClass();
        if (related != null)
        {
            related.cascadeDelete();
        }
        Classifier related1 = this.getClassifierSubClass();
        if (related1 != null)
        {
            related1.cascadeDelete();
        }
        Association related2 = this.getAssociationSubClass();
        if (related2 != null)
        {
            related2.cascadeDelete();
        }
        NamedProjection related3 = this.getNamedProjectionSubClass();
        if (related3 != null)
        {
            related3.cascadeDelete();
        }
        ServiceGroup related4 = this.getServiceGroupSubClass();
        if (related4 != null)
        {
            related4.cascadeDelete();
        }
        // The parent is deleted only after all of its children.
        this.delete();
    }

    public Cache zGetCache()
    {
        // The cache and portal come from PackageableElementFinder and are shared by all instances.
        return PackageableElementFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return PackageableElementFinder.getMithraObjectPortal();
    }

    public PackageableElement getOriginalPersistentObject()
    {
        // Recomputed on every call through zFindOriginal, so it reflects the current name and runs
        // a finder lookup each time.
        return this.zFindOriginal();
    }

	/**
	 * Only ordinal and packageName are compared here, since name is handled by
	 * issueUpdatesForPrimaryKeys. With |=, every zUpdate call still runs after an earlier one
	 * reports a change, and the result is true if any attribute changed.
	 */
	protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
	{
		boolean changed = false;
        changed |= this.zUpdateInteger(behavior, data, newData, PackageableElementFinder.ordinal() ,false);
        changed |= this.zUpdateString(behavior, data, newData, PackageableElementFinder.packageName() ,false);
        return changed;
	}

	protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
	{
		boolean changed = false;
        // name is the single attribute updated as a key.
        changed |= this.zUpdateString(behavior, data, newData, PackageableElementFinder.name() ,false);
        return changed;
	}

    

    /**
     * After the superclass resolves a deserialized object, the two standard states are remapped to
     * the current configuration. For example, under zConfigNonTx an object arriving PERSISTED
     * becomes PERSISTED_NON_TRANSACTIONAL, and one arriving IN_MEMORY becomes
     * IN_MEMORY_NON_TRANSACTIONAL. Any other state is kept as it was.
     */
    public Object readResolve() throws ObjectStreamException
    {
        PackageableElementAbstract result = (PackageableElementAbstract) super.readResolve();
        if(result.persistenceState == PersistenceState.PERSISTED)
        {
            result.persistenceState = PERSISTED_STATE;
        }
        else if(result.persistenceState == PersistenceState.IN_MEMORY)
        {
            result.persistenceState = MEMORY_STATE;
        }
        return result;
    }

    /**
     * Add handler for in-memory parents: the added Enumeration gets this parent's name and is
     * linked as its parent container, with nothing written to the database.
     */
    protected class EnumerationSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Enumeration item = (Enumeration) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            ((EnumerationAbstract)item).zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract.this);
        }
    }

    /**
     * Add handler for persisted parents: the added Enumeration is renamed to the parent's name and
     * cascade-inserted at once. Unlike the in-memory handler, it does not set the parent
     * container.
     */
    protected class EnumerationSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Enumeration item = (Enumeration) relatedObject;
            // The rename comes before the insert, so the inserted row already carries the parent's
            // name.
            item.setName(PackageableElementAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory classifier handler: copies the name and links the parent container.
     */
    protected class ClassifierSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Classifier item = (Classifier) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            ((ClassifierAbstract)item).zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract.this);
        }
    }

    /**
     * Persisted classifier handler: copies the name, then cascade-inserts.
     */
    protected class ClassifierSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Classifier item = (Classifier) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory association handler: copies the name and links the parent container.
     */
    protected class AssociationSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Association item = (Association) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            ((AssociationAbstract)item).zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract.this);
        }
    }

    /**
     * Persisted association handler: copies the name, then cascade-inserts.
     */
    protected class AssociationSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Association item = (Association) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory named projection handler: copies the name and links the parent container.
     */
    protected class NamedProjectionSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            NamedProjection item = (NamedProjection) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            ((NamedProjectionAbstract)item).zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract.this);
        }
    }

    /**
     * Persisted named projection handler: copies the name, then cascade-inserts.
     */
    protected class NamedProjectionSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            NamedProjection item = (NamedProjection) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory service group handler: copies the name and links the parent container.
     */
    protected class ServiceGroupSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ServiceGroup item = (ServiceGroup) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            ((ServiceGroupAbstract)item).zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract.this);
        }
    }

    /**
     * Persisted service group handler: copies the name, then cascade-inserts.
     */
    protected class ServiceGroupSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ServiceGroup item = (ServiceGroup) relatedObject;
            item.setName(PackageableElementAbstract.this.getName());
            item.cascadeInsert();
        }
    }
/**
 * Switches to the non-transactional states for objects constructed, copied, loaded through
 * zSetFromPackageableElementData or deserialized after the call; existing objects keep their
 * state.
 */
protected static void zConfigNonTx()
{
    MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
    PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
}

/**
 * Restores the transactional states, with the same scope as zConfigNonTx.
 */
protected static void zConfigFullTx()
{
    MEMORY_STATE = PersistenceState.IN_MEMORY;
    PERSISTED_STATE = PersistenceState.PERSISTED;
}
}
