/*
 * An abstract persistent object for a minimum-length validation rule on a property. Each rule is
 * keyed by classifierName and propertyName and holds an integer number, and all field values live
 * in a MinLengthPropertyValidationData object. Getters read that data under synchronization, and
 * setters write through the framework's zSet* methods using the finder's attributes. The parent
 * DataTypeProperty is found by matching the two keys against the target's classifierName and name,
 * first in the cache and then by a query. The static MEMORY_STATE and PERSISTED_STATE are shared
 * by every instance; zConfigNonTx and zConfigFullTx switch them, and the change affects only
 * objects created, loaded, copied or deserialized afterwards.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.RelatedFinder;

import java.sql.Timestamp;
import java.util.Map;

//---------------------------------------------------------------------------------------------------
// File: klass.model.meta.domain.MinLengthPropertyValidationAbstract.
//---------------------------------------------------------------------------------------------------

public abstract class MinLengthPropertyValidationAbstract extends com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl implements NumericPropertyValidation
{
    /**
     * The logger is named after the concrete MinLengthPropertyValidation class, not this abstract
     * class.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(klass.model.meta.domain.MinLengthPropertyValidation.class.getName());
    /**
     * Not final, because zConfigNonTx and zConfigFullTx reassign it. New objects and
     * non-persistent copies take this value.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    /**
     * Assigned by zSetFromMinLengthPropertyValidationData when an object is filled from loaded
     * data.
     */
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * Finds the related DataTypeProperty in its cache from this object's data. Hashing and
     * equality must use the same two keys, so that equal keys always land in the same bucket.
     */
    private static final class DataTypePropertyRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        @SuppressWarnings(value = "unchecked")
        public boolean equalsForRelationship(Object srcObject, Object srcData, Object targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MinLengthPropertyValidationData _castedSrcData = (MinLengthPropertyValidationData) srcData;
            DataTypePropertyData _castedTargetData = (DataTypePropertyData) targetData;
            // A match needs both source keys to be non-null, so a null classifierName or
            // propertyName never matches. For example, source ("Person", "name") matches a target
            // whose classifierName is "Person" and whose name, not propertyName, is "name".
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData.getClassifierName()) && _castedSrcData.getPropertyName() != null && _castedSrcData.getPropertyName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object srcObject, Object srcData)
        {
            MinLengthPropertyValidationData _castedSrcData = (MinLengthPropertyValidationData) srcData;
                // Combines the hashes of the two fields that equalsForRelationship compares,
                // classifier first, so equal keys give equal hashes.
                return com.gs.fw.common.mithra.util.HashUtil.combineHashes(
                    com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getClassifierName()),
                    com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getPropertyName()));
        }
        
        /**
         * Same combination as the method above, but with offHeapHash for caches kept off heap.
         */
        public int computeOffHeapHashCodeFromRelated(Object srcObject, Object srcData)
        {
            MinLengthPropertyValidationData _castedSrcData = (MinLengthPropertyValidationData) srcData;
                return com.gs.fw.common.mithra.util.HashUtil.combineHashes(
                    com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getClassifierName()),
                    com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getPropertyName()));
        }
    }
    /**
     * One shared, stateless instance, passed to getAsOneFromCache on every lookup.
     */
    private static final RelationshipHashStrategy fordataTypeProperty = new DataTypePropertyRhs();

    /**
     * A new object takes whichever memory state is configured at construction time. Changing the
     * configuration later does not touch existing objects.
     */
    public MinLengthPropertyValidationAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public MinLengthPropertyValidation getDetachedCopy()
    throws com.gs.fw.common.mithra.MithraBusinessException
    {
        return (MinLengthPropertyValidation) super.getDetachedCopy();
    }

    @Override
    public MinLengthPropertyValidation getNonPersistentCopy()
    throws com.gs.fw.common.mithra.MithraBusinessException
    {
        // The copy's state is reset to the current MEMORY_STATE, so it acts as a fresh in-memory
        // object rather than sharing this one's persistence.
        MinLengthPropertyValidation result = (MinLengthPropertyValidation) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public MinLengthPropertyValidation copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (MinLengthPropertyValidation) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public MinLengthPropertyValidation zFindOriginal()
    {
        MinLengthPropertyValidationData data = (MinLengthPropertyValidationData) this.currentData;
        // Queries by the primary key (classifierName, propertyName) taken from the current data.
        // findOne yields null when no row matches.
        com.gs.fw.common.mithra.finder.Operation op = MinLengthPropertyValidationFinder.classifierName().eq(data.getClassifierName());
        op = op.and(MinLengthPropertyValidationFinder.propertyName().eq(data.getPropertyName()));
        MinLengthPropertyValidation result = MinLengthPropertyValidationFinder.findOne(op);
        return result;
    }

    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Only this object's own changes count, because no dependent relationships are checked.
        if (this.isModifiedSinceDetachment()) return true;
        return false;
    }

    private org.slf4j.Logger getLogger()
    {
        return logger;
    }

    public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
    {
        return new MinLengthPropertyValidationData();
    }

    /**
     * Used when loading, so the object is marked persisted. The public setter below replaces the
     * data but leaves persistenceState as it was.
     */
    protected void zSetFromMinLengthPropertyValidationData(MinLengthPropertyValidationData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromMinLengthPropertyValidationData(MinLengthPropertyValidationData data)
    {
        super.zSetData(data);
    }

    /**
     * Writes nothing to the stream for this type.
     */
    public void zWriteDataClassName(java.io.ObjectOutput o) throws java.io.IOException
    {
    }

    public final boolean isClassifierNameNull()
    {
        return ((MinLengthPropertyValidationData) zSynchronizedGetData()).isClassifierNameNull();
    }

    @Override
    public final String getClassifierName()
    {
        MinLengthPropertyValidationData data = (MinLengthPropertyValidationData) this.zSynchronizedGetData();
        return data.getClassifierName();
    }

    @Override
    public void setClassifierName(String newValue)
    {
        // Rejects values longer than 256 characters before anything is written. For example, a
        // 257-character name throws MithraBusinessException and leaves the old value in place.
        // Null passes the check.
        if (newValue != null && newValue.length() > 256)
        {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'classifierName' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(MinLengthPropertyValidationFinder.classifierName(), newValue, true, false);
    }

    /**
     * Needed because getNumber returns a primitive int, which cannot show null.
     */
    public boolean isNumberNull()
    {
        return ((MinLengthPropertyValidationData) zSynchronizedGetData()).isNumberNull();
    }

    @Override
    public int getNumber()
    {
        MinLengthPropertyValidationData data = (MinLengthPropertyValidationData) this.zSynchronizedGetData();
        return data.getNumber();
    }

    @Override
    public void setNumber(int newValue)
    {
        // Unlike the string setters, there is no range or length check, so any int is accepted.
        this.zSetInteger(MinLengthPropertyValidationFinder.number(), newValue, false, false, false);
    }

    public final boolean isPropertyNameNull()
    {
        return ((MinLengthPropertyValidationData) zSynchronizedGetData()).isPropertyNameNull();
    }

    @Override
    public final String getPropertyName()
    {
        MinLengthPropertyValidationData data = (MinLengthPropertyValidationData) this.zSynchronizedGetData();
        return data.getPropertyName();
    }

    @Override
    public void setPropertyName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'propertyName' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(MinLengthPropertyValidationFinder.propertyName(), newValue, true, false);
    }

    protected void issuePrimitiveNullSetters(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data)
    {
    }

    /**
     * Persists nothing. The cast throws ClassCastException if given data of another type.
     */
    public void zPersistDetachedRelationships(com.gs.fw.common.mithra.MithraDataObject _data)
    {
        MinLengthPropertyValidationData _newData = (MinLengthPropertyValidationData) _data;
    }

    public void zSetTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // An object that is already detached and deleted returns early, so repeated calls do
        // nothing.
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        MinLengthPropertyValidationData _newData = (MinLengthPropertyValidationData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    public void zSetNonTxDetachedDeleted()
    {
        // Unlike zSetTxDetachedDeleted, this has no early return for an object that is already
        // deleted.
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MinLengthPropertyValidationData _newData = (MinLengthPropertyValidationData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    @SuppressWarnings(value = "unchecked")
    public DataTypeProperty getDataTypeProperty()
    {
        DataTypeProperty _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MinLengthPropertyValidationData _data = (MinLengthPropertyValidationData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        // Persisted objects check the cache first. A NulledRelation means the cache knows there is
        // no parent, so the result stays null with no query. A plain null means unknown, so a
        // query is built.
        if (_behavior.isPersisted())
        {
            _portal = DataTypePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, fordataTypeProperty, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation)) _result = (DataTypeProperty) _related;
            if (_related == null)
            {
                _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(MinLengthPropertyValidationFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // Detached objects keep the resolved parent in their data. A NulledRelation stored
            // there means none exists.
            if (_data.getDataTypeProperty() instanceof com.gs.fw.common.mithra.list.NulledRelation) return null;
            _result = (DataTypeProperty) _data.getDataTypeProperty();
            // The first lookup fetches the parent and stores a detached copy, so later calls reuse
            // it. If nothing is found, null is stored, and the next call queries again.
            if (_result == null)
            {
                com.gs.fw.common.mithra.finder.Operation detachedOp = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(MinLengthPropertyValidationFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
                _result = DataTypePropertyFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _data = (MinLengthPropertyValidationData) _behavior.getCurrentDataForWrite(this);
                _data.setDataTypeProperty(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            // In-memory objects use the parent recorded by zSetParentContainerdataTypeProperty.
            // Otherwise they fall back to a query on the keys.
            _result = (DataTypeProperty) _data.getDataTypeProperty();
            if (_result == null)
            {
                _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(MinLengthPropertyValidationFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        // The single query point, used for a persisted cache miss and for an in-memory object with
        // no parent set.
        if (_op != null)
        {
            _result = DataTypePropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    public void setDataTypeProperty(DataTypeProperty newValue)
    {
        // Setting is done from the parent's side. A null newValue throws NullPointerException
        // here.
        newValue.setMinLengthValidation((MinLengthPropertyValidation)this);
    }

    public void zSetParentContainerdataTypeProperty(DataTypePropertyAbstract parent)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MinLengthPropertyValidationData _data = (MinLengthPropertyValidationData) _behavior.getCurrentDataForWrite(this);
        // The temporary transaction is cleared first. Only in-memory objects record the parent,
        // because persisted ones resolve it through the cache.
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory()) _data.setDataTypeProperty(parent);
    }

    protected void cascadeInsertImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // No children are cascaded, so the cascade amounts to inserting this object alone.
        _behavior.insert(this);
    }

    public Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinder, Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        // Nothing is added; the map comes back unchanged. The delete variant below behaves the
        // same way.
        return navigationStats;
    }

    public Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder finder, Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    @Override
    public MinLengthPropertyValidation zCascadeCopyThenInsert() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // copyThenInsert returns the persistent original that the framework inserted or updated.
        MinLengthPropertyValidation original = (MinLengthPropertyValidation) _behavior.copyThenInsert(this);
        return original;
    }

    protected void cascadeDeleteImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        // There are no children to cascade to, so this deletes only this object.
        this.delete();
    }

    public com.gs.fw.common.mithra.cache.Cache zGetCache()
    {
        return MinLengthPropertyValidationFinder.getMithraObjectPortal().getCache();
    }

    public com.gs.fw.common.mithra.MithraObjectPortal zGetPortal()
    {
        return MinLengthPropertyValidationFinder.getMithraObjectPortal();
    }

    @Override
    public MinLengthPropertyValidation getOriginalPersistentObject()
    {
        // Delegates to zFindOriginal, so every call runs a primary-key lookup.
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        // number is the only non-key attribute. The |= operator does not short-circuit, so the
        // update always runs.
        changed |= this.zUpdateInteger(behavior, data, newData, MinLengthPropertyValidationFinder.number(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        // Both key columns are always checked. The second call runs even when the first reports a
        // change.
        changed |= this.zUpdateString(behavior, data, newData, MinLengthPropertyValidationFinder.classifierName(), false);
        changed |= this.zUpdateString(behavior, data, newData, MinLengthPropertyValidationFinder.propertyName(), false);
        return changed;
    }

    @Override
    public Object readResolve()
        throws java.io.ObjectStreamException
    {
        // Maps the default states onto the mode configured now. For example, after zConfigNonTx a
        // deserialized PERSISTED object becomes PERSISTED_NON_TRANSACTIONAL. Any other state is
        // left as it was.
        MinLengthPropertyValidationAbstract result = (MinLengthPropertyValidationAbstract) super.readResolve();
        if (result.persistenceState == PersistenceState.PERSISTED)
            result.persistenceState = PERSISTED_STATE;
        else if (result.persistenceState == PersistenceState.IN_MEMORY)
            result.persistenceState = MEMORY_STATE;
        return result;
    }

    /**
     * Switches all later constructions, loads, copies and deserializations to non-transactional
     * states. Existing objects keep their state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        // Restores the same values as the field initializers.
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }
}
