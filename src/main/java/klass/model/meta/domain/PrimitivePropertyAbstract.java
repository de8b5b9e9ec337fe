/*
 * Models one primitive property record keyed by classifier name plus property name, carrying a
 * primitive type string, on top of the framework's transactional object base. It owns two
 * dependent one-to-one validations, min and max, which share its key, and it links to a
 * DataTypeProperty row matched on the same key. Every read and write first asks the framework for
 * a transactional behavior, and the object's persistence state (persisted, detached or in memory)
 * then picks the path: cache lookup then query, a copy kept inside the data object, or only what
 * was set by hand. Key setters, cascade insert, cascade delete, detached write-back and navigation
 * statistics all walk the parent and then both dependents. The static state bytes, switched by
 * zConfigNonTx and zConfigFullTx, decide which persistence state new, loaded, copied and
 * deserialized objects receive.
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
import com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation;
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

public abstract class PrimitivePropertyAbstract extends MithraTransactionalObjectImpl
{
    /**
     * State given to new objects and to non-persistent copies. It is static and non-final because
     * zConfigNonTx and zConfigFullTx rewrite it for every instance at once.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    /**
     * State given when data is loaded through zSetFromPrimitivePropertyData and when readResolve
     * finds a persisted object; switched together with MEMORY_STATE.
     */
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * The logger is named after the concrete PrimitiveProperty class rather than this abstract
     * base.
     */
    private static final Logger logger = LoggerFactory.getLogger(PrimitiveProperty.class.getName());
    
    /**
     * These strategies let the related portal's cache find a dependent from this object's data
     * alone, with no query, by hashing and comparing the shared key (classifierName, name).
     */
    private static final RelationshipHashStrategy forminValidation = new MinValidationRhs();
    private static final RelationshipHashStrategy formaxValidation = new MaxValidationRhs();
    private static final RelationshipHashStrategy fordataTypePropertySuperClass = new DataTypePropertySuperClassRhs();

    /**
     * Matches min-validation data whose classifierName equals ours and whose propertyName equals
     * our name. A null classifierName or name on our side never matches, even when the target's
     * value is also null.
     */
    private static final class MinValidationRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            MinPropertyValidationData _castedTargetData = (MinPropertyValidationData) _targetData;
            if (_castedSrcData.getClassifierName() != null
            		&&  _castedSrcData.getClassifierName().equals(_castedTargetData.getClassifierName()) && _castedSrcData.getName() != null
            		&&  _castedSrcData.getName().equals(_castedTargetData.getPropertyName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            // This hash has to equal the hash the target cache computes over (classifierName,
            // propertyName) in the same order, or the lookup searches the wrong bucket and reports
            // a miss.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData.getName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            // Same combination as the on-heap hash, but built with the off-heap hash function so
            // it agrees with off-heap cache indexes.
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil.offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * Same rule as MinValidationRhs, applied to max-validation data: equal classifierName, and our
     * name equal to the target's propertyName.
     */
    private static final class MaxValidationRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            MaxPropertyValidationData _castedTargetData = (MaxPropertyValidationData) _targetData;
            if (_castedSrcData.getClassifierName() != null
            		&&  _castedSrcData.getClassifierName().equals(_castedTargetData.getClassifierName()) && _castedSrcData.getName() != null
            		&&  _castedSrcData.getName().equals(_castedTargetData.getPropertyName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData.getName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil.offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * Matches data-type property data on classifierName and on the target's own name field, not a
     * propertyName field; null keys on our side never match.
     */
    private static final class DataTypePropertySuperClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            DataTypePropertyData _castedTargetData = (DataTypePropertyData) _targetData;
            if (_castedSrcData.getClassifierName() != null
            		&&  _castedSrcData.getClassifierName().equals(_castedTargetData.getClassifierName()) && _castedSrcData.getName() != null
            		&&  _castedSrcData.getName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData.getName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            PrimitivePropertyData _castedSrcData = (PrimitivePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil.offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * A new object starts in whatever memory state is configured at construction time, so calling
     * zConfigNonTx later does not change objects that already exist.
     */
    public PrimitivePropertyAbstract()
    {
        persistenceState = MEMORY_STATE;
    }

    @Override
    public PrimitiveProperty getDetachedCopy() throws MithraBusinessException {
        // Narrows the framework's detached copy to the concrete type so callers need no cast.
        return (PrimitiveProperty) super.getDetachedCopy();
    }

    @Override
    public PrimitiveProperty getNonPersistentCopy() throws MithraBusinessException
    {
        // After the framework copy, the state is forced back to the configured memory state so the
        // copy behaves as a new, not-yet-inserted object.
        PrimitiveProperty result = (PrimitiveProperty) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public PrimitiveProperty copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Writes a detached copy's values back to the persisted original, or inserts it when no
        // original exists; only the return type is narrowed here.
        return (PrimitiveProperty) zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public PrimitiveProperty zFindOriginal()
    {
        // Builds classifierName == x AND name == y from the current data and returns the single
        // persisted match, or null. For example, key ("Order", "amount") finds only the row with
        // exactly that pair.
        PrimitivePropertyData data = (PrimitivePropertyData) currentData;
        Operation op = PrimitivePropertyFinder.classifierName().eq(data.getClassifierName());
        op = op.and(PrimitivePropertyFinder.name().eq(data.getName()));
        return PrimitivePropertyFinder.findOne(op);
    }

    /**
     * Checks are made in order and stop at the first hit: this object's own attributes, then the
     * min validation, then the max validation.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (isModifiedSinceDetachment())
        {
            return true;
        }

        if (this.isMinValidationModifiedSinceDetachment())
        {
            return true;
        }

        if (this.isMaxValidationModifiedSinceDetachment())
        {
            return true;
        }

        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    /**
     * Gives the framework an empty data holder of the matching type, which it fills from a row or
     * a copy.
     */
    public MithraDataObject zAllocateData() {
        return new PrimitivePropertyData();
    }

    /**
     * Used when data comes from storage: sets the data and also marks the object persisted with
     * the configured persisted state.
     */
    protected void zSetFromPrimitivePropertyData(PrimitivePropertyData data)
    {
    	super.zSetData(data);
    	this.persistenceState = PERSISTED_STATE;
    }

    /**
     * Replaces the data only; unlike the z-prefixed variant it leaves the persistence state as it
     * is.
     */
    public void setFromPrimitivePropertyData(PrimitivePropertyData data)
    {
    	super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException {
        }
 	/**
 	 * Each getter reads through zSynchronizedGetData, so the value comes from the data the
 	 * framework currently holds for this object.
 	 */
 	public final boolean isClassifierNameNull()
    {
        PrimitivePropertyData data = (PrimitivePropertyData)zSynchronizedGetData();
        return data.isClassifierNameNull();
    }

	public final String getClassifierName()
    {
        PrimitivePropertyData data = (PrimitivePropertyData)zSynchronizedGetData();

        return data.getClassifierName();
    }

	/**
	 * The length check runs before anything changes, so a 257-character name throws and leaves the
	 * object untouched, while 256 characters are accepted.
	 */
	public void setClassifierName(String newValue)
    {
        if(newValue != null && newValue.length() > 256) {
            throw new MithraBusinessException("Attribute 'classifierName' cannot exceed maximum length of 256: "+newValue);
        }
        // A null result from zSetString ends the method, and the dependents are then left
        // untouched.
        MithraDataObject d = zSetString(PrimitivePropertyFinder.classifierName(), newValue, true, false);
        if (d == null)
        {
            return;
        }
        PrimitivePropertyData data = (PrimitivePropertyData)d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    	// While not persisted, the children hold copies of the parent key, so the new value is
    	// pushed into both attached validations to keep their key columns equal to ours; persisted
    	// objects skip this step.
    	if (!_behavior.isPersisted()) {
			MinPropertyValidation minValidation = (MinPropertyValidation) data.getMinValidation();
			if(minValidation != null) {
		        minValidation.setClassifierName(newValue);
			}
			MaxPropertyValidation maxValidation = (MaxPropertyValidation) data.getMaxValidation();
			if(maxValidation != null) {
		        maxValidation.setClassifierName(newValue);
			}
    	}
    }

 	public final boolean isNameNull()
    {
        PrimitivePropertyData data = (PrimitivePropertyData)zSynchronizedGetData();
        return data.isNameNull();
    }

	public final String getName()
    {
        PrimitivePropertyData data = (PrimitivePropertyData)zSynchronizedGetData();

        return data.getName();
    }

	/**
	 * Same flow as setClassifierName, but the new name goes to each validation's propertyName, the
	 * column that matches our name.
	 */
	public void setName(String newValue)
    {
        if(newValue != null && newValue.length() > 256) {
            throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: "+newValue);
        }
        MithraDataObject d = zSetString(PrimitivePropertyFinder.name(), newValue, true, false);
        if (d == null)
        {
            return;
        }
        PrimitivePropertyData data = (PrimitivePropertyData)d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    	if (!_behavior.isPersisted()) {
			MinPropertyValidation minValidation = (MinPropertyValidation) data.getMinValidation();
			if(minValidation != null) {
		        minValidation.setPropertyName(newValue);
			}
			MaxPropertyValidation maxValidation = (MaxPropertyValidation) data.getMaxValidation();
			if(maxValidation != null) {
		        maxValidation.setPropertyName(newValue);
			}
    	}
    }

 	public boolean isPrimitiveTypeNull()
    {
        PrimitivePropertyData data = (PrimitivePropertyData)zSynchronizedGetData();
        return data.isPrimitiveTypeNull();
    }

	public String getPrimitiveType()
    {
        PrimitivePropertyData data = (PrimitivePropertyData)zSynchronizedGetData();

        return data.getPrimitiveType();
    }

	/**
	 * primitiveType is not part of the key, so after the 256-character check it is set with no
	 * propagation to dependents.
	 */
	public void setPrimitiveType(String newValue)
    {
        if(newValue != null && newValue.length() > 256) {
            throw new MithraBusinessException("Attribute 'primitiveType' cannot exceed maximum length of 256: "+newValue);
        }
        zSetString(PrimitivePropertyFinder.primitiveType(), newValue, false, false);
    }

    /**
     * No primitive-typed attributes exist on this type, so there are no null setters to issue.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data) {
    }

    /**
     * Applies a detached copy's dependents to the persisted graph. A NulledRelation marker means
     * the detached side cleared the child, so the persisted child is cascade-deleted. A detached
     * child is inserted when none is persisted, or otherwise copied onto the existing row, and its
     * own dependents are then written back. A plain null means the child was never loaded, and
     * nothing changes.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        PrimitivePropertyData _newData = (PrimitivePropertyData)_data;
        if (_newData.getMinValidation() instanceof NulledRelation)
        {
            MinPropertyValidation minValidation = getMinValidation();
            if (minValidation != null)
	        {
                minValidation.cascadeDelete();
            }
        }
        else
        {
    		MinPropertyValidation minValidation = (MinPropertyValidation) _newData.getMinValidation();
	        if (minValidation != null)
	        {
    			MinPropertyValidation _existing = this.getMinValidation();
        		if (_existing == null) {
			        minValidation.copyDetachedValuesToOriginalOrInsertIfNew();
        		}
                else {
                    // Attributes are copied first, and the nested write-back then reuses the same
                    // detached data for the child's own dependents.
                    _existing.zCopyAttributesFrom(minValidation.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(minValidation.zGetTxDataForRead());
                }
                }
        }
        if (_newData.getMaxValidation() instanceof NulledRelation)
        {
            MaxPropertyValidation maxValidation = getMaxValidation();
            if (maxValidation != null)
	        {
                maxValidation.cascadeDelete();
            }
        }
        else
        {
    		MaxPropertyValidation maxValidation = (MaxPropertyValidation) _newData.getMaxValidation();
	        if (maxValidation != null)
	        {
    			MaxPropertyValidation _existing = this.getMaxValidation();
        		if (_existing == null) {
			        maxValidation.copyDetachedValuesToOriginalOrInsertIfNew();
        		}
                else {
                    _existing.zCopyAttributesFrom(maxValidation.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(maxValidation.zGetTxDataForRead());
                }
                }
        }
        }
    /**
     * Returns early when already detached and deleted, so repeated calls do nothing. Live children
     * are marked first, skipping null and NulledRelation markers, and this object last.
     */
    public void zSetTxDetachedDeleted() {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        PrimitivePropertyData _newData = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        if(_newData.getMinValidation() != null && !(_newData.getMinValidation() instanceof NulledRelation))
        {
            ((MinPropertyValidation) _newData.getMinValidation()).zSetTxDetachedDeleted();
        }
        if(_newData.getMaxValidation() != null && !(_newData.getMaxValidation() instanceof NulledRelation))
        {
            ((MaxPropertyValidation) _newData.getMaxValidation()).zSetTxDetachedDeleted();
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart: it marks live children, then itself, with no early exit for
     * an already-deleted object.
     */
    public void zSetNonTxDetachedDeleted() {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _newData = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        if(_newData.getMinValidation() != null && !(_newData.getMinValidation() instanceof NulledRelation))
        {
            ((MinPropertyValidation) _newData.getMinValidation()).zSetNonTxDetachedDeleted();
        }
        if(_newData.getMaxValidation() != null && !(_newData.getMaxValidation() instanceof NulledRelation))
        {
            ((MaxPropertyValidation) _newData.getMaxValidation()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * The result depends on state. When persisted, a cache hit is returned, a cached
     * NulledRelation means the child is known to be absent (null, no query), and a plain null is a
     * cache miss that falls through to a query. When detached, the copy stored in the data is
     * used, or loaded once. When in memory, only a value set earlier is returned and no query is
     * made.
     */
    public MinPropertyValidation getMinValidation()
    {
        MinPropertyValidation _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = MinPropertyValidationFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, PrimitivePropertyAbstract.forminValidation, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (MinPropertyValidation) _related;
            }
            if (_related == null)
            {
                // The query is built here but run at the end, after the state branches, so both
                // the cache-miss path and any later path share one query call.
                _op = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.minValidation().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getMinValidation() instanceof NulledRelation)
            {
                return null;
            }
            _result = (MinPropertyValidation) _data.getMinValidation();
            if (_result == null)
            {
                // On a detached object with nothing stored yet, the persisted child is loaded once
                // and detached, so edits to it stay off the original until write-back.
                Operation detachedOp = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.minValidation().zGetRelationshipMultiExtractor(), this);
                _result = MinPropertyValidationFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Storing the loaded copy changes this object's data, so a write behavior and
                // writable data replace the read ones fetched above.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setMinValidation(_result);
                if (_result != null)
                {
                	// Linking the detached child to this parent lets later key changes and
                	// write-back reach it through the parent.
                	_result.zSetParentContainerprimitiveProperty(this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (MinPropertyValidation) _data.getMinValidation();
        }
        if (_op != null) {
            _result = MinPropertyValidationFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Detached objects take the in-memory branch too, as the inner isDetached check shows. A
     * non-null child gets the parent key and a parent link. Clearing on a detached object stores a
     * NulledRelation that wraps the previous value, so write-back knows to delete the persisted
     * child.
     */
    public  void setMinValidation(MinPropertyValidation minValidation)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getMinValidation();
	        _data.setMinValidation(minValidation);
	        if (minValidation != null)
	        {
	            minValidation.setClassifierName(_data.getClassifierName());
	            minValidation.setPropertyName(_data.getName());
	        	minValidation.zSetParentContainerprimitiveProperty(this);
	        	}
            else
            {
                if (_behavior.isDetached())
                {
                    _data.setMinValidation(NulledRelation.create(_prev));
                    // The previous child is deleted only if it is a real object that was already
                    // inserted or is detached; a purely in-memory, never-inserted child is just
                    // dropped.
                    if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() || (((MithraTransactionalObject) _prev)).zIsDetached()))
                    {
                        ((MithraTransactionalObject) _prev).delete();
                    }
                }
	        }
        }
        else if (_behavior.isPersisted())
        {
	        // When persisted, the change is made in the database right away: the old child is
	        // cascade-deleted, and the new one gets the key and is cascade-inserted. Passing the
	        // same instance that is already attached does nothing.
	        _behavior.clearTempTransaction(this);
	        MinPropertyValidation _existing = this.getMinValidation();
	        if (minValidation != _existing)
	        {
    	        if (_existing != null)
                {
    	            _existing.cascadeDelete();
                }
    	        if (minValidation != null)
                {
        	        minValidation.setClassifierName(_data.getClassifierName());
        	        minValidation.setPropertyName(_data.getName());
                    minValidation.cascadeInsert();
                }
	        }
        }
        else
        {
            // Any state that is neither in memory nor persisted reaches this branch and throws.
            throw new java.lang.RuntimeException("not implemented");
        }
    }

    /**
     * A NulledRelation counts as a change only if the original persisted object still has a min
     * validation. Otherwise the answer is the stored child's own modified flag, and with no stored
     * child it is unchanged.
     */
    public boolean isMinValidationModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        if (_data.getMinValidation() instanceof NulledRelation)
        {
            // getOriginalPersistentObject runs a fresh key lookup, so this check can go to the
            // database.
            MinPropertyValidation _existing = this.getOriginalPersistentObject().getMinValidation();
            return _existing != null;
        }
        MinPropertyValidation minValidation = (MinPropertyValidation) _data.getMinValidation();
        if(minValidation != null)
        {
            return minValidation.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same three-state lookup as getMinValidation, using the max-validation cache strategy and
     * finder.
     */
    public MaxPropertyValidation getMaxValidation()
    {
        MaxPropertyValidation _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = MaxPropertyValidationFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, PrimitivePropertyAbstract.formaxValidation, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (MaxPropertyValidation) _related;
            }
            if (_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.maxValidation().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getMaxValidation() instanceof NulledRelation)
            {
                return null;
            }
            _result = (MaxPropertyValidation) _data.getMaxValidation();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.maxValidation().zGetRelationshipMultiExtractor(), this);
                _result = MaxPropertyValidationFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // As for the min side, caching the loaded detached copy needs writable data.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setMaxValidation(_result);
                if (_result != null)
                {
                	_result.zSetParentContainerprimitiveProperty(this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (MaxPropertyValidation) _data.getMaxValidation();
        }
        if (_op != null) {
            _result = MaxPropertyValidationFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Mirrors setMinValidation: in-memory and detached objects keep or null-mark the child, and
     * persisted objects cascade-delete the old child and cascade-insert the new one at once.
     */
    public  void setMaxValidation(MaxPropertyValidation maxValidation)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getMaxValidation();
	        _data.setMaxValidation(maxValidation);
	        if (maxValidation != null)
	        {
	            maxValidation.setClassifierName(_data.getClassifierName());
	            maxValidation.setPropertyName(_data.getName());
	        	maxValidation.zSetParentContainerprimitiveProperty(this);
	        	}
            else
            {
                if (_behavior.isDetached())
                {
                    _data.setMaxValidation(NulledRelation.create(_prev));
                    // The same deletion rule as for the min side: only a previous child that was
                    // inserted or is detached is deleted.
                    if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() || (((MithraTransactionalObject) _prev)).zIsDetached()))
                    {
                        ((MithraTransactionalObject) _prev).delete();
                    }
                }
	        }
        }
        else if (_behavior.isPersisted())
        {
	        // Any pending temporary transaction is cleared before the current child is read and
	        // compared.
	        _behavior.clearTempTransaction(this);
	        MaxPropertyValidation _existing = this.getMaxValidation();
	        if (maxValidation != _existing)
	        {
    	        if (_existing != null)
                {
    	            _existing.cascadeDelete();
                }
    	        if (maxValidation != null)
                {
        	        maxValidation.setClassifierName(_data.getClassifierName());
        	        maxValidation.setPropertyName(_data.getName());
                    maxValidation.cascadeInsert();
                }
	        }
        }
        else
        {
            throw new java.lang.RuntimeException("not implemented");
        }
    }

    /**
     * Same rule as isMinValidationModifiedSinceDetachment, applied to the max validation.
     */
    public boolean isMaxValidationModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        if (_data.getMaxValidation() instanceof NulledRelation)
        {
            MaxPropertyValidation _existing = this.getOriginalPersistentObject().getMaxValidation();
            return _existing != null;
        }
        MaxPropertyValidation maxValidation = (MaxPropertyValidation) _data.getMaxValidation();
        if(maxValidation != null)
        {
            return maxValidation.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Like the validation getters, except that an in-memory object with nothing set also queries
     * by key, since the related DataTypeProperty row can exist on its own. The detached branch
     * caches the loaded copy without setting a parent link.
     */
    public DataTypeProperty getDataTypePropertySuperClass()
    {
        DataTypeProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData)_behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = DataTypePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, PrimitivePropertyAbstract.fordataTypePropertySuperClass, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (DataTypeProperty) _related;
            }
            if (_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.dataTypePropertySuperClass().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getDataTypePropertySuperClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (DataTypeProperty) _data.getDataTypePropertySuperClass();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.dataTypePropertySuperClass().zGetRelationshipMultiExtractor(), this);
                _result = DataTypePropertyFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The detached copy is cached by writing it into this object's writable data.
                _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setDataTypePropertySuperClass(_result);
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (DataTypeProperty) _data.getDataTypePropertySuperClass();
            if (_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(PrimitivePropertyFinder.dataTypePropertySuperClass().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null) {
            _result = DataTypePropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The link is held by the DataTypeProperty side, so setting it means registering this object
     * as that object's subclass.
     */
    public  void setDataTypePropertySuperClass(DataTypeProperty dataTypePropertySuperClass)
    {
        dataTypePropertySuperClass.setPrimitivePropertySubClass((PrimitiveProperty) this);
    }

    /**
     * Called from the DataTypeProperty side. Only in-memory objects keep the reference in their
     * data; persisted objects resolve it by key when read.
     */
    public void zSetParentContainerdataTypePropertySuperClass(DataTypePropertyAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if(_behavior.isInMemory()){
		_data.setDataTypePropertySuperClass(parent);
        }
    }



    /**
     * Both children are read before the insert and inserted after it, so the parent row exists
     * before its dependents are written.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
        MinPropertyValidation minValidation = (MinPropertyValidation) _data.getMinValidation();
        MaxPropertyValidation maxValidation = (MaxPropertyValidation) _data.getMaxValidation();
        _behavior.insert(this);
        if(minValidation != null) { minValidation.cascadeInsert(); }
        if(maxValidation != null) { maxValidation.cascadeInsert(); }
    }

    /**
     * Records only the navigation through this object under the given finder.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats (RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
       	_behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
       	return navigationStats;
    }

    /**
     * A NulledRelation child is counted as navigated, and the stats of every dependent below it
     * are added for deletion. Otherwise the child is counted with a flag for whether it is
     * present, and only a present child adds its own stats.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate (RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
    	PrimitivePropertyFinder.PrimitivePropertyRelatedFinder parentFinder = (PrimitivePropertyFinder.PrimitivePropertyRelatedFinder)parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _newData = (PrimitivePropertyData)_behavior.getCurrentDataForWrite(this);
        if(_newData.getMinValidation() instanceof NulledRelation)
        {
	       	RelatedFinder dependentFinder = parentFinder.minValidation();
        	DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
        	DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
	        MinPropertyValidation minValidation = (MinPropertyValidation) _newData.getMinValidation();
        	RelatedFinder dependentFinder = parentFinder.minValidation();
        	DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, minValidation != null, navigationStats);
       	    if(minValidation != null) { _behavior.addNavigatedRelationshipsStats(minValidation, dependentFinder, navigationStats); }
        }
        if(_newData.getMaxValidation() instanceof NulledRelation)
        {
	       	RelatedFinder dependentFinder = parentFinder.maxValidation();
        	DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
        	DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
	        MaxPropertyValidation maxValidation = (MaxPropertyValidation) _newData.getMaxValidation();
        	RelatedFinder dependentFinder = parentFinder.maxValidation();
        	DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, maxValidation != null, navigationStats);
       	    if(maxValidation != null) { _behavior.addNavigatedRelationshipsStats(maxValidation, dependentFinder, navigationStats); }
        }
        return navigationStats;
    }

    /**
     * A delete reaches every dependent, so the stats for all dependent navigations are added
     * without looking at loaded data.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete (RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
    	DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
   		return navigationStats;
    }

    /**
     * Children are captured from the data before the parent is copied and inserted, then each is
     * copied and inserted after it; the parent's result is returned.
     */
    @Override
    public PrimitiveProperty zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        PrimitivePropertyData _data = (PrimitivePropertyData) _behavior.getCurrentDataForWrite(this);
        MinPropertyValidation minValidation = (MinPropertyValidation) _data.getMinValidation();
        MaxPropertyValidation maxValidation = (MaxPropertyValidation) _data.getMaxValidation();
        PrimitiveProperty original = (PrimitiveProperty) _behavior.copyThenInsert(this);
        if(minValidation != null) { minValidation.zCascadeCopyThenInsert(); }
        if(maxValidation != null) { maxValidation.zCascadeCopyThenInsert(); }
        return original;
    }

    /**
     * Children are fetched through their getters, so persisted children come from cache or a
     * query, and they are deleted before the parent row.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {

        MinPropertyValidation related0 = this.getMinValidation();
        if (related0 != null)
        {
            related0.cascadeDelete();
        }
        MaxPropertyValidation related1 = this.getMaxValidation();
        if (related1 != null)
        {
            related1.cascadeDelete();
        }
        this.delete();
    }

    public Cache zGetCache()
    {
         // Cache and portal both come from the PrimitivePropertyFinder portal, the same one
         // zFindOriginal queries through.
         return PrimitivePropertyFinder.getMithraObjectPortal().getCache();
    }
    
    public MithraObjectPortal zGetPortal()
    {
        return PrimitivePropertyFinder.getMithraObjectPortal();
    }

    @Override
    public PrimitiveProperty getOriginalPersistentObject()
    {
        // No reference is kept: each call runs a new key lookup, which returns null when the row
        // is gone.
        return this.zFindOriginal();
    }

    /**
     * Only primitiveType is a non-key attribute. Using |= means every attribute is compared and
     * updated even after a change is found; for example, false |= true gives true.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData) {
        boolean changed = false;
        changed |= zUpdateString(behavior, data, newData, PrimitivePropertyFinder.primitiveType(), false);
        return changed;
    }

    /**
     * The key attributes are compared one by one, and any single change makes the result true.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData) {
        boolean changed = false;
        changed |= zUpdateString(behavior, data, newData, PrimitivePropertyFinder.classifierName(), false);
        changed |= zUpdateString(behavior, data, newData, PrimitivePropertyFinder.name(), false);
        return changed;
    }
    @Override
    public Object readResolve()
            throws ObjectStreamException
    {
        // A deserialized object gets the state that matches the current configuration; for
        // example, PERSISTED read while non-transactional becomes PERSISTED_NON_TRANSACTIONAL.
        PrimitivePropertyAbstract result = (PrimitivePropertyAbstract)super.readResolve();
        // map the serialized full-transaction states onto the current configuration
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
     * Switches later new, loaded, copied and deserialized objects to the non-transactional states;
     * objects that already exist keep their current state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }
    /**
     * Restores the transactional states that the static fields start with.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }
    /**
     * Used when a validation is attached to an in-memory parent: it stamps the parent key onto the
     * child and links the child to this parent without touching storage.
     */
    protected class MinValidationAddHandlerInMemory implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MinPropertyValidation item = (MinPropertyValidation)relatedObject;
            item.setClassifierName(getClassifierName());
            item.setPropertyName(getName());
        item.zSetParentContainerprimitiveProperty(PrimitivePropertyAbstract.this);
        }

    }


    /**
     * Used when the parent is persisted: it stamps the key, then cascade-inserts the child at once
     * so the row is written right away.
     */
    protected class MinValidationAddHandlerPersisted implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MinPropertyValidation item = (MinPropertyValidation)relatedObject;
            item.setClassifierName(getClassifierName());
            item.setPropertyName(getName());
            item.cascadeInsert();
        }

    }

    /**
     * In-memory counterpart for max validations: it copies the key and sets the parent link, with
     * no database write.
     */
    protected class MaxValidationAddHandlerInMemory implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MaxPropertyValidation item = (MaxPropertyValidation)relatedObject;
            item.setClassifierName(getClassifierName());
            item.setPropertyName(getName());
        item.zSetParentContainerprimitiveProperty(PrimitivePropertyAbstract.this);
        }

    }


    /**
     * Persisted counterpart for max validations: it copies the key and then cascade-inserts the
     * child.
     */
    protected class MaxValidationAddHandlerPersisted implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MaxPropertyValidation item = (MaxPropertyValidation)relatedObject;
            item.setClassifierName(getClassifierName());
            item.setPropertyName(getName());
            item.cascadeInsert();
        }

    }

}
