/*
 * Implements the persistent entity base for a binary criteria node on the Mithra transactional
 * object framework. Each node holds its own primary key id and the ids of a left and a right
 * Criteria. It also owns up to one AndCriteria and one OrCriteria dependent, and has one Criteria
 * superclass; all three share this node's id. Each relationship getter picks its lookup by
 * persistence state: persisted objects use the portal cache and fall back to a finder query,
 * detached objects use values prefetched into their data, and in-memory objects use the objects
 * stored in their data. Insert, delete, copy-then-insert, detached write-back and the
 * detached-deleted marking all cascade through both dependent subclass relationships.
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

public abstract class BinaryCriteriaAbstract extends MithraTransactionalObjectImpl
{

/**
 * These two fields are static and not final, so zConfigNonTx and zConfigFullTx switch them for
 * every instance. The constructor, getNonPersistentCopy, zSetFromBinaryCriteriaData and
 * readResolve read them, so a mode switch only affects objects created, loaded or deserialized
 * after it.
 */
private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * The logger is named after the concrete BinaryCriteria class, not this abstract base, and is
     * reached only through getLogger.
     */
    private static final Logger logger = LoggerFactory.getLogger(BinaryCriteria.class.getName());

    public BinaryCriteriaAbstract()
    {
        // A new instance starts as not yet inserted, using whichever memory state the current mode
        // selects.
        this.persistenceState = MEMORY_STATE;
    }

    /**
     * Narrows the superclass's detached copy to BinaryCriteria; the cast relies on the runtime
     * object being a BinaryCriteria.
     */
    public BinaryCriteria getDetachedCopy() throws MithraBusinessException
    {
        return (BinaryCriteria) super.getDetachedCopy();
    }

    public BinaryCriteria getNonPersistentCopy() throws MithraBusinessException
    {
        BinaryCriteria result = (BinaryCriteria) super.getNonPersistentCopy();
        // The copy's state is forced to the memory state, so it acts as a fresh uninserted object
        // whatever the source's state was.
        result.persistenceState = MEMORY_STATE;
        return result;

    }

    /**
     * Writes a detached copy's values back onto its persisted original, or inserts it when no
     * original exists. The superclass does the work and this method only narrows the return type.
     */
    public BinaryCriteria copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (BinaryCriteria) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    public BinaryCriteria zFindOriginal()
    {
        BinaryCriteriaData data = (BinaryCriteriaData) this.currentData;
        // The original is found by primary key id alone, so a detached copy whose id was changed
        // resolves to a different row or to nothing.
        Operation op = BinaryCriteriaFinder.id().eq(data.getId());
        return BinaryCriteriaFinder.findOne(op);
    }

    /**
     * Checks this object's own attributes first and then each dependent subclass, stopping at the
     * first change found. A subclass removed while detached counts as a change when the original
     * still has one.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if(isModifiedSinceDetachment()) return true;
        if(isAndCriteriaSubClassModifiedSinceDetachment()) return true;
        if(isOrCriteriaSubClassModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }




    /**
     * Supplies an empty data holder of the matching type for the framework to fill.
     */
    public MithraDataObject zAllocateData()
    {
        return new BinaryCriteriaData();
    }

    /**
     * Marks the object persisted after taking the data. The public setFromBinaryCriteriaData below
     * takes the same data but leaves the persistence state unchanged.
     */
    protected void zSetFromBinaryCriteriaData(BinaryCriteriaData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
     }

    public void setFromBinaryCriteriaData(BinaryCriteriaData data)
    {
        super.zSetData(data);
    }

    /**
     * Writes nothing to the stream for the data class name.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }


    public final boolean     isIdNull()
    {
        return ((BinaryCriteriaData) zSynchronizedGetData()).isIdNull();
    }


    /**
     * Reads the id through the synchronized data accessor, as every attribute getter here does.
     */
    public final long     getId()
    {
        BinaryCriteriaData data = (BinaryCriteriaData) this.zSynchronizedGetData();
        return data.getId();
    }

    /**
     * Both dependent subclasses use this object's id as their own primary key. A new id therefore
     * has to reach them while they are still only held in memory. For example, setId(7) on an
     * uninserted node holding an AndCriteria also calls setId(7) on that AndCriteria.
     */
    public void setId(long newValue)
    {
        // The true flag marks id as the primary key. A null result ends the method without
        // propagating the id.
        MithraDataObject d = this.zSetLong(BinaryCriteriaFinder.id(), newValue, true, false, false);
        if (d == null) return;
        BinaryCriteriaData data = (BinaryCriteriaData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Propagation happens only when this object is not persisted. For a persisted object, the
        // dependent subclasses are left as they are here.
        if(!_behavior.isPersisted())
        {
            // A subclass that was never attached reads as null and is skipped.
            AndCriteria andCriteriaSubClass = (AndCriteria) data.getAndCriteriaSubClass();
            if(andCriteriaSubClass != null)
            {
                andCriteriaSubClass.setId(newValue);
            }
            OrCriteria orCriteriaSubClass = (OrCriteria) data.getOrCriteriaSubClass();
            if(orCriteriaSubClass != null)
            {
                orCriteriaSubClass.setId(newValue);
            }
        }
    }


    public boolean     isLeftIdNull()
    {
        return ((BinaryCriteriaData) zSynchronizedGetData()).isLeftIdNull();
    }


    public long getLeftId()
    {
        BinaryCriteriaData data = (BinaryCriteriaData) this.zSynchronizedGetData();
        return data.getLeftId();
    }

    /**
     * This changes only the id attribute. setLeft is the route that also stores the Criteria
     * object itself for in-memory instances.
     */
    public void setLeftId(long newValue)
    {
            this.zSetLong(BinaryCriteriaFinder.leftId(), newValue, false, false, false);
    }
    public boolean     isRightIdNull()
    {
        return ((BinaryCriteriaData) zSynchronizedGetData()).isRightIdNull();
    }


    public long getRightId()
    {
        BinaryCriteriaData data = (BinaryCriteriaData) this.zSynchronizedGetData();
        return data.getRightId();
    }

    public void setRightId(long newValue)
    {
            this.zSetLong(BinaryCriteriaFinder.rightId(), newValue, false, false, false);
    }

    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
        
    }


    /**
     * Reconciles each dependent subclass of a detached copy with the persisted state in three
     * cases. A NulledRelation marker means the subclass was removed while detached, so the
     * persisted one is cascade-deleted. A real object is inserted when nothing is persisted, or
     * else copied onto the existing one. A plain null means the relationship was never set or
     * loaded, and nothing happens.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        BinaryCriteriaData _newData = (BinaryCriteriaData) _data;
        // Anything other than the removal marker is either a real detached subclass or null.
        if(! (_newData.getAndCriteriaSubClass() instanceof NulledRelation) )
        {
        	AndCriteria andCriteriaSubClass = (AndCriteria) _newData.getAndCriteriaSubClass();
            if(andCriteriaSubClass != null)
            {
            	AndCriteria _existing = getAndCriteriaSubClass();
                // No persisted AndCriteria shares this id, so the detached one is inserted along
                // with its own dependents.
                if(_existing == null)
                {
                    andCriteriaSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    // Attributes are copied first and then the call recurses, so the existing
                    // subclass's own dependents are reconciled against the detached ones as well.
                    _existing.zCopyAttributesFrom(andCriteriaSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(andCriteriaSubClass.zGetTxDataForRead());
                }
            }
        }
        else
        {
        	// This reads the current persisted subclass, not the detached one, because the marker
        	// says it must go.
        	AndCriteria andCriteriaSubClass = getAndCriteriaSubClass();
            if(andCriteriaSubClass != null)
            {
                andCriteriaSubClass.cascadeDelete();
            }
        }

        if(! (_newData.getOrCriteriaSubClass() instanceof NulledRelation) )
        {
        	OrCriteria orCriteriaSubClass = (OrCriteria) _newData.getOrCriteriaSubClass();
            if(orCriteriaSubClass != null)
            {
            	OrCriteria _existing = getOrCriteriaSubClass();
                if(_existing == null)
                {
                    orCriteriaSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(orCriteriaSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(orCriteriaSubClass.zGetTxDataForRead());
                }
            }
        }
        else
        {
        	OrCriteria orCriteriaSubClass = getOrCriteriaSubClass();
            if(orCriteriaSubClass != null)
            {
                orCriteriaSubClass.cascadeDelete();
            }
        }
        
    }

    /**
     * Marks this object and any loaded dependent subclasses detached-deleted, children first and
     * then this object. Null and NulledRelation entries are skipped, since there is no object to
     * mark.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // If the object is already detached and deleted, the method returns at once, so a repeated
        // call does no further cascading.
        if(_behavior.isDetached() && _behavior.isDeleted()) return;
        BinaryCriteriaData _newData = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        if(_newData.getAndCriteriaSubClass() != null && ! (_newData.getAndCriteriaSubClass() instanceof NulledRelation) )
        {
            ((AndCriteria) _newData.getAndCriteriaSubClass()).zSetTxDetachedDeleted();
        }
        if(_newData.getOrCriteriaSubClass() != null && ! (_newData.getOrCriteriaSubClass() instanceof NulledRelation) )
        {
            ((OrCriteria) _newData.getOrCriteriaSubClass()).zSetTxDetachedDeleted();
        }

        // The marking of this object comes after the children, so each reachable dependent is
        // marked before its parent.
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * This is the non-transactional counterpart of zSetTxDetachedDeleted. It has no early return
     * and marks the dependents on every call.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _newData = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        if(_newData.getAndCriteriaSubClass() != null && ! (_newData.getAndCriteriaSubClass() instanceof NulledRelation) )
        {
            ((AndCriteria) _newData.getAndCriteriaSubClass()).zSetNonTxDetachedDeleted();
        }
        if(_newData.getOrCriteriaSubClass() != null && ! (_newData.getOrCriteriaSubClass() instanceof NulledRelation) )
        {
            ((OrCriteria) _newData.getOrCriteriaSubClass()).zSetNonTxDetachedDeleted();
        }

        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }


    /**
     * This is the cache-matching strategy for the left relationship. It pairs this node's leftId
     * with a Criteria's id. For example, leftId 42 hashes as 42 and matches only the Criteria
     * whose id is 42.
     */
    private static final RelationshipHashStrategy forleft = new LeftRhs();

    private static final class LeftRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;

            // The two as-of timestamps are ignored; the match is purely on equal ids.
            if(_castedSrcData.getLeftId() == _castedTargetData.getId()) return true;
            return false;
        }

        /**
         * The hash is taken from leftId, the same value compared against the target's id, so both
         * sides of a match land in the same bucket.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;

            return HashUtil.hash(_castedSrcData.getLeftId());
        }

         /**
          * The off-heap hash uses the same value as the on-heap hash.
          */
         public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * Resolves the left Criteria according to persistence state. Persisted objects check the
     * portal cache with forleft and query by leftId only on a cache miss. Detached objects always
     * query by leftId and neither copy nor store the result. In-memory objects return the stored
     * Criteria, or query by leftId when none was stored.
     */
    public Criteria getLeft()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        // The three state checks are ordered: persisted first, then detached, then in-memory. A
        // detached object is therefore handled by the detached branch, not the in-memory one.
        if (_behavior.isPersisted())
        {
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forleft, null, null);
            // A NulledRelation from the cache means the relationship is known to be empty. It
            // leaves _result null, and no query follows because _related is not null.
            if ( ! (_related instanceof NulledRelation) )
            {
                _result = (Criteria) _related;
            }
            // Only a true cache miss, a null result, triggers the database lookup below.
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getLeftId());
            }
        }
        else if (_behavior.isDetached())
        {
            // Detached objects do not cache the left Criteria in their data, so every call runs
            // this query again.
            Operation _detachedOp = CriteriaFinder.id().eq(_data.getLeftId());
            _result = CriteriaFinder.zFindOneForRelationship(_detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            // In-memory objects return whatever setLeft stored, before consulting leftId.
            _result = (Criteria) _data.getLeft();
            if (_result == null)
            {
                _op = CriteriaFinder.id().eq(_data.getLeftId());
            }
        }
        // The shared fallback query runs for both a persisted cache miss and an in-memory object
        // without a stored Criteria.
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Sets the left Criteria by state. In-memory objects store the object and also copy its id
     * into leftId. Persisted objects update only leftId. Any state that is neither in-memory nor
     * persisted throws a RuntimeException.
     */
    public void setLeft(Criteria left)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setLeft(left);
            // A null argument is recorded as leftId 0, so 0 is the id that stands for no left
            // criteria in both branches.
            if (left == null)
            {
                this.setLeftId(0);
            }
            else {
                this.setLeftId(left.getId());
            }
        }
        else if (_behavior.isPersisted())
        {
            // The temporary transaction is cleared before the id is written, which is the same
            // order every persisted-branch setter in this class follows.
            _behavior.clearTempTransaction(this);
            if (left == null)
            {
                this.setLeftId(0);
            }
            else {
                this.setLeftId(left.getId());
            }
        }
        else
        {
            // no longer in memory...
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same as forleft, but keyed on rightId. For example, rightId 9 matches only the Criteria
     * whose id is 9.
     */
    private static final RelationshipHashStrategy forright = new RightRhs();

    private static final class RightRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;

            if(_castedSrcData.getRightId() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;

            return HashUtil.hash(_castedSrcData.getRightId());
        }

         public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * Mirrors getLeft using rightId: a cache then query for persisted objects, a query on every
     * call for detached objects, and the stored object or a query for in-memory objects.
     */
    public Criteria getRight()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forright, null, null);
            if ( ! (_related instanceof NulledRelation) )
            {
                _result = (Criteria) _related;
            }
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getRightId());
            }
        }
        else if (_behavior.isDetached())
        {
            Operation _detachedOp = CriteriaFinder.id().eq(_data.getRightId());
            _result = CriteriaFinder.zFindOneForRelationship(_detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Criteria) _data.getRight();
            if (_result == null)
            {
                _op = CriteriaFinder.id().eq(_data.getRightId());
            }
        }
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Mirrors setLeft for the right side, with null becoming rightId 0 and unsupported states
     * throwing a RuntimeException.
     */
    public void setRight(Criteria right)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setRight(right);
            if (right == null)
            {
                this.setRightId(0);
            }
            else {
                this.setRightId(right.getId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (right == null)
            {
                this.setRightId(0);
            }
            else {
                this.setRightId(right.getId());
            }
        }
        else
        {
            // no longer in memory...
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Matches an AndCriteria whose id equals this node's own id. The two rows share one primary
     * key, so the relationship is one-to-one.
     */
    private static final RelationshipHashStrategy forandCriteriaSubClass = new AndCriteriaSubClassRhs();

    private static final class AndCriteriaSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;
            AndCriteriaData _castedTargetData = (AndCriteriaData) _targetData;

            if(_castedSrcData.getId() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;

            return HashUtil.hash(_castedSrcData.getId());
        }

         public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * In the persisted state this works like getLeft, but is keyed on this node's id. In the
     * detached state it reads the prefetched subclass from the data, fetches and stores a detached
     * copy on first use, and returns null for a removal marker. In the in-memory state it returns
     * only what was stored, with no query fallback, unlike getLeft.
     */
    public AndCriteria getAndCriteriaSubClass()
    {
        AndCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = AndCriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forandCriteriaSubClass, null, null);
            if ( ! (_related instanceof NulledRelation) )
            {
                _result = (AndCriteria) _related;
            }
            if (_related == null)
            {
                _op = AndCriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // The detached data may hold a real subclass, null when not yet loaded, or a
            // NulledRelation after removal.
            Object _prefetched = _data.getAndCriteriaSubClass();
            if(_prefetched instanceof NulledRelation)
            {
                return null;
            }
            _result = (AndCriteria) _prefetched;
            // On the first access, the persisted subclass is looked up by this node's shared id.
            if (_result == null)
            {
                Operation _detachedOp = AndCriteriaFinder.id().eq(_data.getId());
                _result = AndCriteriaFinder.zFindOneForRelationship(_detachedOp);
                if (_result != null) 
                {
                    // The result is a detached copy, so edits to it stay off the persisted
                    // original until they are written back through zPersistDetachedRelationships.
                    _result = _result.getDetachedCopy();
                }
                // Storing the fetched value needs write access to the data, so the behavior and
                // data are taken again for writing.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
                // The fetched result is stored even when it is null. A null leaves the slot unset,
                // so the next call queries again, while a found subclass is reused.
                _data.setAndCriteriaSubClass(_result);
                if(_result != null)
                {
                    _result.zSetParentContainerbinaryCriteriaSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            // An in-memory node that was never given a subclass returns null here without a
            // database lookup.
            _result = (AndCriteria) _data.getAndCriteriaSubClass();
        }
        if (_op != null)
        {
            _result = AndCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Replaces the dependent AndCriteria. In-memory or detached objects store it, give it this id
     * and link it back to this node; clearing it on a detached object also records a removal
     * marker. Persisted objects cascade-delete the old subclass and cascade-insert the new one.
     * Any other state throws a RuntimeException.
     */
    public void setAndCriteriaSubClass(AndCriteria andCriteriaSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // The previous value is captured before being overwritten, since clearing the
            // relationship needs it for the marker and the delete.
            Object _prev = _data.getAndCriteriaSubClass();
            _data.setAndCriteriaSubClass(andCriteriaSubClass);
            if(andCriteriaSubClass != null)
            {
                // The subclass takes this node's id as its primary key, keeping the shared-key
                // invariant.
                andCriteriaSubClass.setId(_data.getId());
                andCriteriaSubClass.zSetParentContainerbinaryCriteriaSuperClass(this);
            }
            else
            {
                // Clearing the subclass on a purely in-memory, non-detached object just leaves the
                // data slot null.
                if(_behavior.isDetached())
                {
                    // The marker wraps the previous subclass. Later, zPersistDetachedRelationships
                    // sees it and cascade-deletes the persisted row, and
                    // isAndCriteriaSubClassModifiedSinceDetachment reports a change.
                    _data.setAndCriteriaSubClass(NulledRelation.create(_prev));
                    // The previous subclass is deleted only if it exists, is not already a marker,
                    // and is either detached or not a never-inserted in-memory object. A freshly
                    // created, uninserted subclass is simply dropped.
                    if(_prev != null && (!(_prev instanceof NulledRelation)) && ( !((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject) _prev).zIsDetached()) )
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            // As in the other persisted setters, the temporary transaction is cleared before the
            // current subclass is read.
            _behavior.clearTempTransaction(this);
            AndCriteria _existing = this.getAndCriteriaSubClass();
            // The comparison is by reference, so passing the same instance that is already
            // attached does nothing. Passing null with no existing subclass also does nothing.
            if(andCriteriaSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(andCriteriaSubClass != null)
                {
                    andCriteriaSubClass.setId(_data.getId());
                    andCriteriaSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            // no longer in memory...
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * If the subclass was removed while detached, this reports a change only when the original
     * persisted node still has an AndCriteria. Otherwise it delegates to the subclass's own check,
     * and returns false when no subclass is held.
     */
    public boolean isAndCriteriaSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        if(_data.getAndCriteriaSubClass() instanceof NulledRelation)
        {
            // The original is re-read by id through getOriginalPersistentObject on every call.
            AndCriteria _existing = getOriginalPersistentObject().getAndCriteriaSubClass();
            return (_existing != null);
        }
        AndCriteria andCriteriaSubClass = (AndCriteria) _data.getAndCriteriaSubClass();
        if(andCriteriaSubClass != null) return andCriteriaSubClass.isModifiedSinceDetachment();
        return false;
    }

    /**
     * Matches an OrCriteria whose id equals this node's own id, the same shared-key, one-to-one
     * match used for the AndCriteria side.
     */
    private static final RelationshipHashStrategy fororCriteriaSubClass = new OrCriteriaSubClassRhs();

    private static final class OrCriteriaSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;
            OrCriteriaData _castedTargetData = (OrCriteriaData) _targetData;

            if(_castedSrcData.getId() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;

            return HashUtil.hash(_castedSrcData.getId());
        }

         public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * Same resolution as getAndCriteriaSubClass, applied to the OrCriteria dependent and its
     * finder.
     */
    public OrCriteria getOrCriteriaSubClass()
    {
        OrCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = OrCriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, fororCriteriaSubClass, null, null);
            if ( ! (_related instanceof NulledRelation) )
            {
                _result = (OrCriteria) _related;
            }
            if (_related == null)
            {
                _op = OrCriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            Object _prefetched = _data.getOrCriteriaSubClass();
            if(_prefetched instanceof NulledRelation)
            {
                return null;
            }
            _result = (OrCriteria) _prefetched;
            if (_result == null)
            {
                Operation _detachedOp = OrCriteriaFinder.id().eq(_data.getId());
                _result = OrCriteriaFinder.zFindOneForRelationship(_detachedOp);
                if (_result != null) 
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
                _data.setOrCriteriaSubClass(_result);
                if(_result != null)
                {
                    _result.zSetParentContainerbinaryCriteriaSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (OrCriteria) _data.getOrCriteriaSubClass();
        }
        if (_op != null)
        {
            _result = OrCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same rules as setAndCriteriaSubClass, applied to the OrCriteria dependent: shared id and
     * parent link in memory, a removal marker and conditional delete when cleared while detached,
     * and cascade delete and insert when persisted.
     */
    public void setOrCriteriaSubClass(OrCriteria orCriteriaSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getOrCriteriaSubClass();
            _data.setOrCriteriaSubClass(orCriteriaSubClass);
            if(orCriteriaSubClass != null)
            {
                orCriteriaSubClass.setId(_data.getId());
                orCriteriaSubClass.zSetParentContainerbinaryCriteriaSuperClass(this);
            }
            else
            {
                if(_behavior.isDetached())
                {
                    _data.setOrCriteriaSubClass(NulledRelation.create(_prev));
                    if(_prev != null && (!(_prev instanceof NulledRelation)) && ( !((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject) _prev).zIsDetached()) )
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            OrCriteria _existing = this.getOrCriteriaSubClass();
            if(orCriteriaSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(orCriteriaSubClass != null)
                {
                    orCriteriaSubClass.setId(_data.getId());
                    orCriteriaSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            // no longer in memory...
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same test as the AndCriteria variant: a removed subclass counts as modified only when the
     * original still has one.
     */
    public boolean isOrCriteriaSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        if(_data.getOrCriteriaSubClass() instanceof NulledRelation)
        {
            OrCriteria _existing = getOriginalPersistentObject().getOrCriteriaSubClass();
            return (_existing != null);
        }
        OrCriteria orCriteriaSubClass = (OrCriteria) _data.getOrCriteriaSubClass();
        if(orCriteriaSubClass != null) return orCriteriaSubClass.isModifiedSinceDetachment();
        return false;
    }

    /**
     * Matches the Criteria whose id equals this node's id, linking this subtype row to its
     * superclass row.
     */
    private static final RelationshipHashStrategy forcriteriaSuperClass = new CriteriaSuperClassRhs();

    private static final class CriteriaSuperClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;

            if(_castedSrcData.getId() == _castedTargetData.getId()) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            BinaryCriteriaData _castedSrcData = (BinaryCriteriaData) _srcData;

            return HashUtil.hash(_castedSrcData.getId());
        }

         public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * In the persisted state this uses the cache, then a query by this node's id. In the detached
     * state it uses the prefetched superclass, otherwise fetches and stores a detached copy,
     * returning null for a removal marker. In the in-memory state it returns the stored parent, or
     * queries by id when none is stored.
     */
    public Criteria getCriteriaSuperClass()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forcriteriaSuperClass, null, null);
            if ( ! (_related instanceof NulledRelation) )
            {
                _result = (Criteria) _related;
            }
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // The stored value is the parent recorded by zSetParentContainercriteriaSuperClass, or
            // a copy fetched by an earlier call.
            Object _prefetched = _data.getCriteriaSuperClass();
            if(_prefetched instanceof NulledRelation)
            {
                return null;
            }
            _result = (Criteria) _prefetched;
            if (_result == null)
            {
                Operation _detachedOp = CriteriaFinder.id().eq(_data.getId());
                _result = CriteriaFinder.zFindOneForRelationship(_detachedOp);
                if (_result != null) 
                {
                    _result = _result.getDetachedCopy();
                }
                // The fetched copy, or null, is stored in the data so that later detached calls
                // can reuse it.
                _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
                _data.setCriteriaSuperClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            // Unlike the subclass getters, an in-memory node without a stored parent falls back to
            // a query by id.
            _result = (Criteria) _data.getCriteriaSuperClass();
            if (_result == null)
            {
                _op = CriteriaFinder.id().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Links this node to its superclass from the parent's side, by handing this node to the
     * parent's setter. The argument must not be null, since it is dereferenced.
     */
    public void setCriteriaSuperClass(Criteria criteriaSuperClass)
    {
        criteriaSuperClass.setBinaryCriteriaSubClass((BinaryCriteria) this);
    }

    /**
     * The superclass calls this to record its back-reference on this node. The reference is stored
     * only while this node is in memory; persisted nodes resolve the parent through the cache in
     * getCriteriaSuperClass instead.
     */
    public void zSetParentContainercriteriaSuperClass(CriteriaAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        // The reference is written only in the in-memory state; in any other state the call just
        // clears the temporary transaction.
        if (_behavior.isInMemory())
        {
            _data.setCriteriaSuperClass(parent);
        }
    }

    /**
     * Attaches an AndCriteria to this node in memory by giving it this node's id and parent link,
     * without inserting anything.
     */
    protected class AndCriteriaSubClassAddHandlerInMemory
    implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            AndCriteria item = (AndCriteria) relatedObject;
            item.setId(BinaryCriteriaAbstract.this.getId());
            item.zSetParentContainerbinaryCriteriaSuperClass(BinaryCriteriaAbstract.this);
        }
    }
    /**
     * Attaches an AndCriteria to a persisted node by giving it this node's id and
     * cascade-inserting it immediately.
     */
    protected class AndCriteriaSubClassAddHandlerPersisted
    implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            AndCriteria item = (AndCriteria) relatedObject;
            item.setId(BinaryCriteriaAbstract.this.getId());
            item.cascadeInsert();
        }
    }

    /**
     * OrCriteria counterpart of the in-memory add handler, setting the shared id and parent link.
     */
    protected class OrCriteriaSubClassAddHandlerInMemory
    implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            OrCriteria item = (OrCriteria) relatedObject;
            item.setId(BinaryCriteriaAbstract.this.getId());
            item.zSetParentContainerbinaryCriteriaSuperClass(BinaryCriteriaAbstract.this);
        }
    }
    /**
     * OrCriteria counterpart of the persisted add handler, setting the shared id and
     * cascade-inserting.
     */
    protected class OrCriteriaSubClassAddHandlerPersisted
    implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            OrCriteria item = (OrCriteria) relatedObject;
            item.setId(BinaryCriteriaAbstract.this.getId());
            item.cascadeInsert();
        }
    }

    /**
     * Inserts this node and then its dependent subclasses.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        // Both subclasses are read from the data before this node's own insert.
        AndCriteria andCriteriaSubClass = (AndCriteria) _data.getAndCriteriaSubClass();
        OrCriteria orCriteriaSubClass = (OrCriteria) _data.getOrCriteriaSubClass();
        // This node's row is inserted before either dependent, so each subclass is inserted after
        // the node whose id it shares.
        _behavior.insert(this);
        if(andCriteriaSubClass != null)
        {
            andCriteriaSubClass.cascadeInsert();
        }
        if(orCriteriaSubClass != null)
        {
            orCriteriaSubClass.cascadeInsert();
        }
    }

    /**
     * Records navigation statistics for this node alone through the transactional behavior and
     * returns the same map it was given.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * For each dependent subclass, this adds the navigation statistics an update will need. A
     * removal marker counts the relationship as navigated and adds all statistics for a cascading
     * delete. A held subclass counts as navigated and is recursed into. A null slot is recorded as
     * not navigated.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        BinaryCriteriaFinder.BinaryCriteriaRelatedFinder parentFinder = (BinaryCriteriaFinder.BinaryCriteriaRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _newData = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        // A removal marker means the coming update will delete the persisted subclass and its
        // dependents, so the delete statistics are added as well.
        if(_newData.getAndCriteriaSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.andCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            AndCriteria andCriteriaSubClass = (AndCriteria) _newData.getAndCriteriaSubClass();
            RelatedFinder dependentFinder = parentFinder.andCriteriaSubClass();
            // The boolean records whether the relationship was actually navigated; false for a
            // null subclass.
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, (andCriteriaSubClass != null), navigationStats);
            if(andCriteriaSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(andCriteriaSubClass, dependentFinder, navigationStats);
            }
        }

        // The same three cases are handled for the OrCriteria dependent.
        if(_newData.getOrCriteriaSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.orCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            OrCriteria orCriteriaSubClass = (OrCriteria) _newData.getOrCriteriaSubClass();
            RelatedFinder dependentFinder = parentFinder.orCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, (orCriteriaSubClass != null), navigationStats);
            if(orCriteriaSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(orCriteriaSubClass, dependentFinder, navigationStats);
            }
        }

        return navigationStats;
    }

    /**
     * A delete reaches every dependent of the given finder, so all dependent delete statistics are
     * added without inspecting this node's data.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }


    /**
     * Captures both subclasses before copyThenInsert, then cascades the same operation into each
     * of them. The method returns the object that copyThenInsert gives back for this node.
     */
    public BinaryCriteria zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        BinaryCriteriaData _data = (BinaryCriteriaData) _behavior.getCurrentDataForWrite(this);
        AndCriteria andCriteriaSubClass = (AndCriteria) _data.getAndCriteriaSubClass();
        OrCriteria orCriteriaSubClass = (OrCriteria) _data.getOrCriteriaSubClass();
        // Both subclasses were read from this object's data first, so the children processed below
        // are the ones this object held when the call began.
        BinaryCriteria original = (BinaryCriteria) _behavior.copyThenInsert(this);
        if(andCriteriaSubClass != null)
        {
            andCriteriaSubClass.zCascadeCopyThenInsert();
        }
        if(orCriteriaSubClass != null)
        {
            orCriteriaSubClass.zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Deletes the dependents first, then this node.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // The getters may query the database, so a persisted subclass that was never loaded is
        // still found and deleted.
        AndCriteria related = this.getAndCriteriaSubClass();
        if (related != null)
        {
            related.cascadeDelete();
        }
        OrCriteria related1 = this.getOrCriteriaSubClass();
        if (related1 != null)
        {
            related1.cascadeDelete();
        }
        // This node is deleted last, after every dependent that shares its id.
        this.delete();
    }

    /**
     * The cache is taken from the BinaryCriteriaFinder portal, the same portal zGetPortal returns.
     */
    public Cache zGetCache()
    {
        return BinaryCriteriaFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return BinaryCriteriaFinder.getMithraObjectPortal();
    }

    /**
     * Each call runs a fresh lookup by id through zFindOriginal; nothing is kept between calls.
     */
    public BinaryCriteria getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    /**
     * Compares and updates the two non-key attributes, leftId and rightId. It returns true if
     * either one changed.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        // The operator |= does not short-circuit, so rightId is still compared and updated after a
        // leftId change. For example, a changed leftId and an unchanged rightId give false, then
        // true, then true.
        changed |= zUpdateLong(behavior, data, newData, BinaryCriteriaFinder.leftId(), false);
        changed |= zUpdateLong(behavior, data, newData, BinaryCriteriaFinder.rightId(), false);
        return changed;
    }

    /**
     * Updates the single primary key attribute, id, and returns whether it changed.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= zUpdateLong(behavior, data, newData, BinaryCriteriaFinder.id(), false);
        return changed;
    }




    /**
     * After deserialization, this maps the two full-transaction states onto the current mode's
     * constants. For example, after zConfigNonTx, a deserialized PERSISTED object becomes
     * PERSISTED_NON_TRANSACTIONAL. Any other state is left unchanged.
     */
    public Object readResolve() throws ObjectStreamException
    {
        BinaryCriteriaAbstract result = (BinaryCriteriaAbstract) super.readResolve();
            // Only exact matches with the full-transaction constants are remapped. In
            // full-transaction mode, the assignments leave the value as it was.
            if (result.persistenceState == PersistenceState.PERSISTED) // persisted_state
            {
                result.persistenceState = PERSISTED_STATE;
            }
            else if (result.persistenceState == PersistenceState.IN_MEMORY) // memory_state
            {
                result.persistenceState = MEMORY_STATE;
            }
        return result;
    }

    /**
     * Switches every later-created or later-loaded instance to the non-transactional states.
     * Objects that already exist keep their current state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the full-transaction states for instances created or loaded after this call.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    

}
