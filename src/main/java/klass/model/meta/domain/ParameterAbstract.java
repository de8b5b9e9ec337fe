/*
 * Defines a persistent parameter object with an id, name, multiplicity and ordinal, built on
 * Mithra's transactional object base, where each read and write goes through a
 * TransactionalBehavior chosen by the object's persistence state (in memory, persisted or
 * detached). The id is the primary key and is also the key of two dependent one-to-one subtypes,
 * an enumeration parameter and a primitive parameter, so assigning or generating an id copies it
 * to whichever dependents the data holds. When persisted, dependents are found through the cache
 * by id-keyed hash strategies, falling back to a query; in memory or detached, they are held in
 * ParameterData. Inserts, copy-inserts, deletes and the persistence of detached copies cascade to
 * them. A NulledRelation marker in the data records that a dependent was cleared on a detached
 * copy, so persisting that copy later deletes the dependent.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraPrimaryKeyGenerator;
import com.gs.fw.common.mithra.MithraTransactionalObject;
import com.gs.fw.common.mithra.SimulatedSequencePrimaryKeyGenerator;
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

public abstract class ParameterAbstract extends MithraTransactionalObjectImpl implements NamedElement
{
    /**
     * Not final: zConfigNonTx and zConfigFullTx reassign these two states, which are then given to
     * new objects, non-persistent copies, objects loaded from data and deserialized objects.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    /**
     * The logger is named after the concrete Parameter class rather than this abstract base, so
     * its entries appear under that name.
     */
    private static final Logger logger = LoggerFactory.getLogger(Parameter.class.getName());

    /**
     * Passed to the portal's getAsOneFromCache so a cached dependent subtype can be matched to
     * this parameter by the shared id.
     */
    private static final RelationshipHashStrategy forenumerationParameterSubClass =
            new EnumerationParameterSubClassRhs();
    private static final RelationshipHashStrategy forprimitiveParameterSubClass =
            new PrimitiveParameterSubClassRhs();

    /**
     * Links a parameter's data to a cached EnumerationParameterData. The as-of timestamps are
     * ignored, so matching and hashing depend on the id alone.
     */
    private static final class EnumerationParameterSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ParameterData _castedSrcData = (ParameterData) _srcData;
            EnumerationParameterData _castedTargetData = (EnumerationParameterData) _targetData;
            // Both ids are primitive longs, so == compares their values.
            if (_castedSrcData.getId() == _castedTargetData.getId()) return true;
            return false;
        }

        /**
         * Hashes the source id, so the cache lookup is keyed by the same value that
         * equalsForRelationship compares.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterData _castedSrcData = (ParameterData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }

        /**
         * Off-heap lookups reuse the on-heap hash unchanged.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }

    /**
     * Same id-only matching as the enumeration strategy, but the cached target is a
     * PrimitiveParameterData.
     */
    private static final class PrimitiveParameterSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ParameterData _castedSrcData = (ParameterData) _srcData;
            PrimitiveParameterData _castedTargetData = (PrimitiveParameterData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterData _castedSrcData = (ParameterData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }

    /**
     * A new object starts in MEMORY_STATE, which is either IN_MEMORY or
     * IN_MEMORY_NON_TRANSACTIONAL, depending on which zConfig method ran last.
     */
    public ParameterAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public Parameter getDetachedCopy() throws MithraBusinessException
    {
        return (Parameter) super.getDetachedCopy();
    }

    @Override
    public Parameter getNonPersistentCopy() throws MithraBusinessException
    {
        Parameter result = (Parameter) super.getNonPersistentCopy();
        // The copy is given the current memory state, so it is treated as a new object that has
        // not been inserted, whatever the state of the source.
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public void insert() throws MithraBusinessException
    {
        // The write behavior is obtained first, possibly waiting on another transaction. Key
        // generation must come before behavior.insert so the inserted row and any attached
        // dependents carry the same generated id.
        TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        this.checkAndGeneratePrimaryKeys();
        behavior.insert(this);
    }

    @Override
    public Parameter copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (Parameter) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Finds the persisted row that has the same id as this object's current data. findOne yields
     * null when no row matches.
     */
    @Override
    public Parameter zFindOriginal()
    {
        ParameterData data = (ParameterData) this.currentData;
        Operation op = ParameterFinder.id().eq(data.getId());
        return ParameterFinder.findOne(op);
    }

    /**
     * True when this object's own attributes or either dependent changed. The checks stop at the
     * first true, so the dependent checks, which may query the original object, run only when the
     * attributes themselves are unchanged.
     */
    @Override
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isEnumerationParameterSubClassModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isPrimitiveParameterSubClassModifiedSinceDetachment())
        {
            return true;
        }
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    @Override
    public MithraDataObject zAllocateData()
    {
        return new ParameterData();
    }

    /**
     * Installs data loaded from the store and marks the object persisted, using the state set by
     * the current transactional mode.
     */
    protected void zSetFromParameterData(ParameterData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    /**
     * Unlike zSetFromParameterData, this only replaces the data and leaves the persistence state
     * as it was.
     */
    public void setFromParameterData(ParameterData data)
    {
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        //nothing to do
    }

    /**
     * Each attribute read goes through zSynchronizedGetData before reading the field.
     */
    public final boolean isIdNull()
    {
        return ((ParameterData)this.zSynchronizedGetData()).isIdNull();
    }

    public final long getId()
    {
        ParameterData data = (ParameterData) this.zSynchronizedGetData();
        return data.getId();
    }

    /**
     * Writes the key through zSetLong. A null result means no data was changed, so nothing else is
     * done. For an object that is not persisted, dependents held in its data get the new id as
     * well, keeping the shared key equal. For example, setId(7) on a new parameter holding a
     * primitive subtype also sets that subtype's id to 7.
     */
    public void setId(long newValue)
    {
        MithraDataObject d = this.zSetLong(ParameterFinder.id(), newValue, true, false, false);
        if (d == null)
        {
            return;
        }
        ParameterData data = (ParameterData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (!_behavior.isPersisted())
        {
            EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) data.getEnumerationParameterSubClass();
            if (enumerationParameterSubClass != null)
            {
                enumerationParameterSubClass.setId(newValue);
            }
            PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) data.getPrimitiveParameterSubClass();
            if (primitiveParameterSubClass != null)
            {
                primitiveParameterSubClass.setId(newValue);
            }
        }
    }

    public boolean isMultiplicityNull()
    {
        return ((ParameterData)this.zSynchronizedGetData()).isMultiplicityNull();
    }

    public String getMultiplicity()
    {
        ParameterData data = (ParameterData) this.zSynchronizedGetData();
        return data.getMultiplicity();
    }

    public void setMultiplicity(String newValue)
    {
        // Null is allowed and passes the check. A value of 257 or more characters throws before
        // any data changes, with the rejected value in the message.
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'multiplicity' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ParameterFinder.multiplicity(), newValue, false, false);
    }

    public boolean isNameNull()
    {
        return ((ParameterData)this.zSynchronizedGetData()).isNameNull();
    }

    @Override
    public String getName()
    {
        ParameterData data = (ParameterData) this.zSynchronizedGetData();
        return data.getName();
    }

    @Override
    public void setName(String newValue)
    {
        // Same 256-character limit as multiplicity. Null is accepted.
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ParameterFinder.name(), newValue, false, false);
    }

    public boolean isOrdinalNull()
    {
        return ((ParameterData)this.zSynchronizedGetData()).isOrdinalNull();
    }

    @Override
    public int getOrdinal()
    {
        ParameterData data = (ParameterData) this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    @Override
    public void setOrdinal(int newValue)
    {
        // The ordinal is stored as given, with no range check.
        this.zSetInteger(ParameterFinder.ordinal(), newValue, false, false, false);
    }

    @Override
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    /**
     * Applies a detached copy's dependent state to this object, one dependent at a time. A
     * NulledRelation means the copy cleared the dependent, so the current one is cascade-deleted.
     * A dependent with no current counterpart is inserted or copied back. When both exist,
     * attributes are copied onto the existing one and the step recurses. A plain null on the copy
     * changes nothing.
     */
    @Override
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ParameterData _newData = (ParameterData) _data;
        if (_newData.getEnumerationParameterSubClass() instanceof NulledRelation)
        {
            EnumerationParameter enumerationParameterSubClass = this.getEnumerationParameterSubClass();
            if (enumerationParameterSubClass != null)
            {
                enumerationParameterSubClass.cascadeDelete();
            }
        }
        else
        {
            EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) _newData.getEnumerationParameterSubClass();
            if (enumerationParameterSubClass != null)
            {
                EnumerationParameter _existing = this.getEnumerationParameterSubClass();
                if (_existing == null)
                {
                    enumerationParameterSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    // Attributes are copied before the recursion, so nested dependents are handled
                    // after their owner is updated.
                    _existing.zCopyAttributesFrom(enumerationParameterSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(enumerationParameterSubClass.zGetTxDataForRead());
                }
            }
        }
        if (_newData.getPrimitiveParameterSubClass() instanceof NulledRelation)
        {
            PrimitiveParameter primitiveParameterSubClass = this.getPrimitiveParameterSubClass();
            if (primitiveParameterSubClass != null)
            {
                primitiveParameterSubClass.cascadeDelete();
            }
        }
        else
        {
            PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) _newData.getPrimitiveParameterSubClass();
            if (primitiveParameterSubClass != null)
            {
                PrimitiveParameter _existing = this.getPrimitiveParameterSubClass();
                if (_existing == null)
                {
                    primitiveParameterSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(primitiveParameterSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(primitiveParameterSubClass.zGetTxDataForRead());
                }
            }
        }
    }

    /**
     * Marks this object and its held dependents as detached-deleted. It returns early when the
     * object is already detached and deleted, so a second call does not walk the dependents again.
     */
    @Override
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        ParameterData _newData = (ParameterData) _behavior.getCurrentDataForRead(this);
        // NulledRelation markers are skipped because they stand for a cleared dependent and are
        // not objects that can be marked.
        if (_newData.getEnumerationParameterSubClass() != null && !(_newData.getEnumerationParameterSubClass() instanceof NulledRelation))
        {
            ((EnumerationParameter) _newData.getEnumerationParameterSubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getPrimitiveParameterSubClass() != null && !(_newData.getPrimitiveParameterSubClass() instanceof NulledRelation))
        {
            ((PrimitiveParameter) _newData.getPrimitiveParameterSubClass()).zSetTxDetachedDeleted();
        }
        // The dependents are marked before the parent.
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart of zSetTxDetachedDeleted. It has no early return and sets the
     * state through zSetNonTxPersistenceState.
     */
    @Override
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData _newData = (ParameterData) _behavior.getCurrentDataForRead(this);
        if (_newData.getEnumerationParameterSubClass() != null && !(_newData.getEnumerationParameterSubClass() instanceof NulledRelation))
        {
            ((EnumerationParameter) _newData.getEnumerationParameterSubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getPrimitiveParameterSubClass() != null && !(_newData.getPrimitiveParameterSubClass() instanceof NulledRelation))
        {
            ((PrimitiveParameter) _newData.getPrimitiveParameterSubClass()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * How the dependent is found depends on the state. When persisted, the cache is asked through
     * the id strategy: a cached NulledRelation means no dependent is known and null is returned,
     * while a cache miss queues a query by id. When detached, the held value is used, or it is
     * loaded once, turned into a detached copy, stored in the data and linked back to this parent.
     * When in memory, the held value is returned as is.
     */
    public EnumerationParameter getEnumerationParameterSubClass()
    {
        EnumerationParameter _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = EnumerationParameterFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forenumerationParameterSubClass, null, null);
            if (_related instanceof NulledRelation)
            {
                return null;
            }
            _result = (EnumerationParameter) _related;
            if (_related == null)
            {
                _op = EnumerationParameterFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getEnumerationParameterSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (EnumerationParameter) _data.getEnumerationParameterSubClass();
            if (_result == null)
            {
                Operation detachedOp = EnumerationParameterFinder.id().eq(_data.getId());
                _result = EnumerationParameterFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Storing the loaded dependent changes this object's data, so the read behavior is
                // replaced by the write behavior and writable data.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
                _data.setEnumerationParameterSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerparameterSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (EnumerationParameter) _data.getEnumerationParameterSubClass();
        }
        // Only the persisted cache-miss branch sets _op, so the database query runs only in that
        // case.
        if(_op != null)
        {
            _result = EnumerationParameterFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory (which covers detached copies, since isDetached is tested inside this branch), the
     * new dependent is stored, stamped with this id and linked to this parent. When persisted, the
     * current dependent is compared with the new one and replaced by cascade delete and insert.
     */
    public void setEnumerationParameterSubClass(EnumerationParameter enumerationParameterSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getEnumerationParameterSubClass();
            _data.setEnumerationParameterSubClass(enumerationParameterSubClass);
            if (enumerationParameterSubClass != null)
            {
                enumerationParameterSubClass.setId(_data.getId());
                enumerationParameterSubClass.zSetParentContainerparameterSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                _data.setEnumerationParameterSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation))
                {
                    // The previous dependent is deleted unless it is a plain in-memory object that
                    // was never inserted. Detached copies are always deleted.
                    if (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached())
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            EnumerationParameter _existing = this.getEnumerationParameterSubClass();
            // The comparison is by reference, so passing the instance already attached does
            // nothing, while an equal but different instance causes a delete and an insert.
            if (enumerationParameterSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (enumerationParameterSubClass != null)
                {
                    enumerationParameterSubClass.setId(_data.getId());
                    enumerationParameterSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A NulledRelation counts as a change only if the persisted original still has this dependent.
     * getOriginalPersistentObject queries by id, so this may reach the database. Otherwise, the
     * held dependent reports its own changes, and a missing one counts as no change.
     */
    public boolean isEnumerationParameterSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForRead(this);
        if (_data.getEnumerationParameterSubClass() instanceof NulledRelation)
        {
            EnumerationParameter _existing = this.getOriginalPersistentObject().getEnumerationParameterSubClass();
            return _existing != null;
        }
        EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) _data.getEnumerationParameterSubClass();
        if (enumerationParameterSubClass != null)
        {
            return enumerationParameterSubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same state-by-state lookup as getEnumerationParameterSubClass, using the primitive strategy
     * and finder.
     */
    public PrimitiveParameter getPrimitiveParameterSubClass()
    {
        PrimitiveParameter _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = PrimitiveParameterFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprimitiveParameterSubClass, null, null);
            if (_related instanceof NulledRelation)
            {
                return null;
            }
            _result = (PrimitiveParameter) _related;
            if (_related == null)
            {
                _op = PrimitiveParameterFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getPrimitiveParameterSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (PrimitiveParameter) _data.getPrimitiveParameterSubClass();
            if (_result == null)
            {
                Operation detachedOp = PrimitiveParameterFinder.id().eq(_data.getId());
                _result = PrimitiveParameterFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
                _data.setPrimitiveParameterSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerparameterSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (PrimitiveParameter) _data.getPrimitiveParameterSubClass();
        }
        if(_op != null)
        {
            _result = PrimitiveParameterFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same rules as setEnumerationParameterSubClass, applied to the primitive subtype: store and
     * link in memory, NulledRelation on a detached clear, and cascade replacement when persisted.
     */
    public void setPrimitiveParameterSubClass(PrimitiveParameter primitiveParameterSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getPrimitiveParameterSubClass();
            _data.setPrimitiveParameterSubClass(primitiveParameterSubClass);
            if (primitiveParameterSubClass != null)
            {
                primitiveParameterSubClass.setId(_data.getId());
                primitiveParameterSubClass.zSetParentContainerparameterSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                _data.setPrimitiveParameterSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation))
                {
                    if (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached())
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            PrimitiveParameter _existing = this.getPrimitiveParameterSubClass();
            if (primitiveParameterSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (primitiveParameterSubClass != null)
                {
                    primitiveParameterSubClass.setId(_data.getId());
                    primitiveParameterSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same change test as for the enumeration subtype, against the primitive dependent.
     */
    public boolean isPrimitiveParameterSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForRead(this);
        if (_data.getPrimitiveParameterSubClass() instanceof NulledRelation)
        {
            PrimitiveParameter _existing = this.getOriginalPersistentObject().getPrimitiveParameterSubClass();
            return _existing != null;
        }
        PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) _data.getPrimitiveParameterSubClass();
        if (primitiveParameterSubClass != null)
        {
            return primitiveParameterSubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * A reverse lookup of the UrlParameter whose parameterId equals this id. When persisted or
     * detached it always queries, and the detached result is not stored. In memory, the held value
     * is used, with a query when none is held.
     */
    public UrlParameter getUrlParameter()
    {
        UrlParameter _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = UrlParameterFinder.parameterId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = UrlParameterFinder.parameterId().eq(_data.getId());
            _result = UrlParameterFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (UrlParameter) _data.getUrlParameter();
            if (_result == null)
            {
                _op = UrlParameterFinder.parameterId().eq(_data.getId());
            }
        }
        if(_op != null)
        {
            _result = UrlParameterFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Does not point to the url parameter. It changes this object's own id to match it, with 0
     * when null. For example, a url parameter with parameterId 42 sets this id to 42, and setId
     * then copies 42 to dependents held by an unpersisted object. Only the in-memory branch also
     * keeps the url parameter in the data.
     */
    public void setUrlParameter(UrlParameter urlParameter)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setUrlParameter(urlParameter);
            if (urlParameter == null)
            {
                this.setId(0L);
            }
            else
            {
                this.setId(urlParameter.getParameterId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (urlParameter == null)
            {
                this.setId(0L);
            }
            else
            {
                this.setId(urlParameter.getParameterId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Returns the variable references whose parameterId equals this id, as a list built from that
     * operation and marked as a relationship list. In memory, a held list takes priority over the
     * query.
     */
    public VariableReferenceList getVariableReferences()
    {
        VariableReferenceList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = VariableReferenceFinder.parameterId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = VariableReferenceFinder.parameterId().eq(_data.getId());
            _result = new VariableReferenceList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (VariableReferenceList) _data.getVariableReferences();
            if (_result == null)
            {
                _op = VariableReferenceFinder.parameterId().eq(_data.getId());
            }
        }
        if(_op != null)
        {
            _result = new VariableReferenceList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object stores the given list. For a persisted object, only the temporary
     * transaction is cleared.
     */
    public void setVariableReferences(VariableReferenceList variableReferences)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setVariableReferences(variableReferences);
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Keys are generated first, so dependents share the parent's id. Dependents are read from the
     * data before the parent row is inserted, and are then cascade-inserted after it.
     */
    @Override
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        this.checkAndGeneratePrimaryKeys();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
        EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) _data.getEnumerationParameterSubClass();
        PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) _data.getPrimitiveParameterSubClass();
        _behavior.insert(this);
        if (enumerationParameterSubClass != null)
        {
            enumerationParameterSubClass.cascadeInsert();
        }
        if (primitiveParameterSubClass != null)
        {
            primitiveParameterSubClass.cascadeInsert();
        }
    }

    /**
     * Recording is handed to the behavior, which adds this object's navigations under the given
     * finder. The same map is returned to allow chaining.
     */
    @Override
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * Counts the dependent navigations that an update will touch. A NulledRelation dependent is
     * counted as present and its whole subtree is counted for deletion, since persisting will
     * delete it. Otherwise, the navigation is counted by whether a dependent is held, and a held
     * dependent adds its own navigations.
     */
    @Override
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        ParameterFinder.ParameterRelatedFinder parentFinder = (ParameterFinder.ParameterRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData _newData = (ParameterData) _behavior.getCurrentDataForWrite(this);
        if (_newData.getEnumerationParameterSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.enumerationParameterSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) _newData.getEnumerationParameterSubClass();
            RelatedFinder dependentFinder = parentFinder.enumerationParameterSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, enumerationParameterSubClass != null, navigationStats);
            if (enumerationParameterSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(enumerationParameterSubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getPrimitiveParameterSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.primitiveParameterSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) _newData.getPrimitiveParameterSubClass();
            RelatedFinder dependentFinder = parentFinder.primitiveParameterSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, primitiveParameterSubClass != null, navigationStats);
            if (primitiveParameterSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(primitiveParameterSubClass, dependentFinder, navigationStats);
            }
        }
        return navigationStats;
    }

    /**
     * Every navigation under the parent finder is counted for deletion, whatever dependents this
     * instance holds.
     */
    @Override
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {

        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    /**
     * Same order as cascadeInsertImpl: keys first, dependents captured, then this object is
     * copy-inserted before its dependents. It returns the object produced by copyThenInsert, not
     * this one.
     */
    @Override
    public Parameter zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        this.checkAndGeneratePrimaryKeys();
        ParameterData _data = (ParameterData) _behavior.getCurrentDataForWrite(this);
        EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) _data.getEnumerationParameterSubClass();
        PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) _data.getPrimitiveParameterSubClass();
        Parameter original = (Parameter) _behavior.copyThenInsert(this);
        if (enumerationParameterSubClass != null)
        {
            enumerationParameterSubClass.zCascadeCopyThenInsert();
        }
        if (primitiveParameterSubClass != null)
        {
            primitiveParameterSubClass.zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Dependents are removed before the parent. They are found through the getters, so persisted
     * dependents come from the cache or a query, not only from held data.
     */
    @Override
    protected void cascadeDeleteImpl()
            throws MithraBusinessException
    {
        EnumerationParameter related = this.getEnumerationParameterSubClass();
        if (related != null)
        {
            related.cascadeDelete();
        }
        PrimitiveParameter related1 = this.getPrimitiveParameterSubClass();
        if (related1 != null)
        {
            related1.cascadeDelete();
        }
        this.delete();
    }

    /**
     * Cache and portal both come from ParameterFinder's portal, so this object uses the same cache
     * as queries on Parameter.
     */
    @Override
    public Cache zGetCache()
    {
        return ParameterFinder.getMithraObjectPortal().getCache();
    }

    @Override
    public MithraObjectPortal zGetPortal()
    {
        return ParameterFinder.getMithraObjectPortal();
    }

    /**
     * Delegates to zFindOriginal, which queries by the current id.
     */
    @Override
    public Parameter getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    /**
     * The |= operator (not ||) makes every update call run, while still recording whether any
     * attribute changed.
     */
    @Override
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ParameterFinder.multiplicity(), false);
        changed |= this.zUpdateString(behavior, data, newData, ParameterFinder.name(), false);
        changed |= this.zUpdateInteger(behavior, data, newData, ParameterFinder.ordinal(), false);
        return changed;
    }

    /**
     * The id is the only primary-key attribute, so it is the only one compared here.
     */
    @Override
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateLong(behavior, data, newData, ParameterFinder.id(), false);
        return changed;
    }

    /**
     * The value is applied through setId, so dependents held by an unpersisted object receive it
     * too. The same value is returned to the caller.
     */
    public long generateAndSetId()
    {
        long nextValue = this.generateId();
        this.setId(nextValue);
        return nextValue;
    }

    /**
     * Tells whether an id has been assigned. checkAndGeneratePrimaryKeys relies on this flag, not
     * on the id's numeric value.
     */
    public boolean zGetIsIdSet()
    {
        TransactionalBehavior behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterData data = (ParameterData) behavior.getCurrentDataForRead(this);
        return data.zGetIsIdSet();
    }

    /**
     * Takes the next value from a simulated sequence named for Parameter, with no source attribute
     * (null is passed both to the lookup and to getNextId). Each call uses up one sequence value.
     */
    protected long generateId()
    {
        Object sourceAttribute = null;
        ParameterFinder.getMithraObjectPortal().getCache();
        SimulatedSequencePrimaryKeyGenerator primaryKeyGenerator = MithraPrimaryKeyGenerator.getInstance().getSimulatedSequencePrimaryKeyGeneratorForNoSourceAttribute("Parameter", "io.liftwizard.reladomo.simseq.ObjectSequenceObjectFactory" ,sourceAttribute);
        return primaryKeyGenerator.getNextId(sourceAttribute);
    }

    /**
     * Runs only when no id has been assigned, so an id set explicitly is kept. The generated id is
     * copied to the held enumeration and primitive dependents and written to a held UrlParameter
     * as its parameterId, so all linked objects agree before any insert.
     */
    private void checkAndGeneratePrimaryKeys()
    {
        TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterData data = (ParameterData) behavior.getCurrentDataForWrite(this);
        if (!data.zGetIsIdSet())
        {
            data.setId(this.generateId());
            EnumerationParameter enumerationParameterSubClass = (EnumerationParameter) data.getEnumerationParameterSubClass();
            if (enumerationParameterSubClass != null)
            {
                enumerationParameterSubClass.setId(data.getId());
            }
            PrimitiveParameter primitiveParameterSubClass = (PrimitiveParameter) data.getPrimitiveParameterSubClass();
            if (primitiveParameterSubClass != null)
            {
                primitiveParameterSubClass.setId(data.getId());
            }
            UrlParameter urlParameter = (UrlParameter) data.getUrlParameter();
            if (urlParameter != null)
            {
                urlParameter.setParameterId(data.getId());
            }
        }
    }

    /**
     * After deserialization, the two transactional states are mapped to the current mode. For
     * example, after zConfigNonTx, an object serialized as PERSISTED comes back as
     * PERSISTED_NON_TRANSACTIONAL. Any other state is left unchanged.
     */
    @Override
    public Object readResolve()
            throws ObjectStreamException
    {
        ParameterAbstract result = (ParameterAbstract) super.readResolve();
        if (result.persistenceState == PersistenceState.PERSISTED) result.persistenceState = PERSISTED_STATE;
        else if (result.persistenceState == PersistenceState.IN_MEMORY) result.persistenceState = MEMORY_STATE;
        return result;
    }

    /**
     * Switches the shared static states to their non-transactional forms. Objects created, loaded
     * or deserialized afterwards use them, while objects already created keep their current state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the transactional states that the fields start with.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

/**
 * Used when a dependent is added to an in-memory parent: the dependent takes the parent's id and
 * is linked to the parent, without any database write.
 */
protected class EnumerationParameterSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
{
    @Override
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        EnumerationParameter item = (EnumerationParameter) relatedObject;
        item.setId(ParameterAbstract.this.getId());
        item.zSetParentContainerparameterSuperClass(ParameterAbstract.this);
    }

}

/**
 * Used when a dependent is added to a persisted parent: after the parent's id is stamped on it,
 * the dependent is cascade-inserted at once.
 */
protected class EnumerationParameterSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
{
    @Override
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        EnumerationParameter item = (EnumerationParameter) relatedObject;
        item.setId(ParameterAbstract.this.getId());
        item.cascadeInsert();
    }

}

/**
 * Primitive counterpart of the in-memory add handler: the id is copied and the parent linked, with
 * no insert.
 */
protected class PrimitiveParameterSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
{
    @Override
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        PrimitiveParameter item = (PrimitiveParameter) relatedObject;
        item.setId(ParameterAbstract.this.getId());
        item.zSetParentContainerparameterSuperClass(ParameterAbstract.this);
    }

}

/**
 * Primitive counterpart of the persisted add handler: the id is copied, then the dependent is
 * cascade-inserted immediately.
 */
protected class PrimitiveParameterSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
{
    @Override
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        PrimitiveParameter item = (PrimitiveParameter) relatedObject;
        item.setId(ParameterAbstract.this.getId());
        item.cascadeInsert();
    }

}

}
