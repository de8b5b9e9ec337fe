/*
 * Stores a criteria node through Reladomo's transactional object model, keyed by one long id. That
 * id is shared with up to four dependent subtype rows (all, binary, operator and edge-point
 * criteria) and is pointed at by an association, the left or right slot of a binary criteria, and
 * four service slots. Each relationship getter picks its source from the object's state: persisted
 * objects use the cache or a query by id, detached objects keep a detached copy in their own data,
 * and in-memory objects return whatever was set on the data. Setters on in-memory objects only
 * rewrite the data and the child's id, while setters on persisted objects delete and insert
 * dependents at once. Inserts first fill a missing id from a simulated sequence, push it into
 * every attached related object, then write this row before its dependents.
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

/**
 * Abstract base holding the persistence logic for Criteria. Copies, finder results and the
 * original object are all cast to Criteria, so whatever the base class or finder hands back must
 * be a Criteria instance or a ClassCastException follows.
 */
public abstract class CriteriaAbstract
extends MithraTransactionalObjectImpl
implements Element
{
/**
 * Not final: zConfigNonTx and zConfigFullTx overwrite it. The constructor and getNonPersistentCopy
 * stamp its current value on objects, so switching mode only changes objects created afterwards,
 * and the value is shared by every instance in the JVM.
 */
private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
/**
 * Stamped on objects by zSetFromCriteriaData and readResolve; like MEMORY_STATE it follows the
 * last call to zConfigNonTx or zConfigFullTx.
 */
private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
/**
 * Registered under the Criteria class name rather than this abstract one, so its output appears
 * under the concrete type; reached through getLogger.
 */
private static final Logger logger = LoggerFactory.getLogger(Criteria.class.getName());
/**
 * Links an added AllCriteria to this parent without any database write. It copies the parent's id
 * onto the child so the shared key matches, and records this parent as the child's container so
 * later navigation from the child finds it.
 */
protected class AllCriteriaSubClassAddHandlerInMemory
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        AllCriteria item = (AllCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.zSetParentContainercriteriaSuperClass(CriteriaAbstract.this);
    }
}
/**
 * Links an added AllCriteria to a parent that is already in the database. The id must be copied
 * before cascadeInsert, because the id is the child's key and is written with the row;
 * cascadeInsert also writes the child's own dependents immediately.
 */
protected class AllCriteriaSubClassAddHandlerPersisted
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        AllCriteria item = (AllCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.cascadeInsert();
    }
}
/**
 * Same in-memory linking as the AllCriteria handler, for a BinaryCriteria child: shared id copied,
 * container recorded, nothing written.
 */
protected class BinaryCriteriaSubClassAddHandlerInMemory
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        BinaryCriteria item = (BinaryCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.zSetParentContainercriteriaSuperClass(CriteriaAbstract.this);
    }
}
/**
 * Same persisted linking as the AllCriteria handler, for a BinaryCriteria child: id copied first,
 * then the child and its dependents are inserted.
 */
protected class BinaryCriteriaSubClassAddHandlerPersisted
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        BinaryCriteria item = (BinaryCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.cascadeInsert();
    }
}
/**
 * Same in-memory linking as the AllCriteria handler, for an OperatorCriteria child.
 */
protected class OperatorCriteriaSubClassAddHandlerInMemory
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        OperatorCriteria item = (OperatorCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.zSetParentContainercriteriaSuperClass(CriteriaAbstract.this);
    }
}
/**
 * Same persisted linking as the AllCriteria handler, for an OperatorCriteria child; the id
 * assignment must stay ahead of cascadeInsert.
 */
protected class OperatorCriteriaSubClassAddHandlerPersisted
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        OperatorCriteria item = (OperatorCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.cascadeInsert();
    }
}
/**
 * Same in-memory linking as the AllCriteria handler, for an EdgePointCriteria child.
 */
protected class EdgePointCriteriaSubClassAddHandlerInMemory
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        EdgePointCriteria item = (EdgePointCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.zSetParentContainercriteriaSuperClass(CriteriaAbstract.this);
    }
}
/**
 * Same persisted linking as the AllCriteria handler, for an EdgePointCriteria child.
 */
protected class EdgePointCriteriaSubClassAddHandlerPersisted
implements DependentRelationshipAddHandler
{
    public void addRelatedObject(MithraTransactionalObject relatedObject)
    {
        EdgePointCriteria item = (EdgePointCriteria) relatedObject;
        item.setId(CriteriaAbstract.this.getId());
        item.cascadeInsert();
    }
}
/**
 * Stateless, so one instance serves every Criteria; getAllCriteriaSubClass passes it to the
 * portal's getAsOneFromCache to match this parent's data against cached AllCriteria data.
 */
private static final RelationshipHashStrategy forallCriteriaSubClass = new AllCriteriaSubClassRhs();
private static final class AllCriteriaSubClassRhs
implements RelationshipHashStrategy
{
/**
 * Matches a parent to a cached child when both ids are equal; the two as-of timestamps are
 * ignored. For example, parent data with id 42 matches AllCriteria data with id 42 and nothing
 * else. The casts fail with ClassCastException if the cache passes data of another type.
 */
public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    AllCriteriaData _castedTargetData = (AllCriteriaData) _targetData;
        if (_castedSrcData.getId() == _castedTargetData.getId())
        {
            return true;
        }
    return false;
}

/**
 * Hashes only the parent id, so it stays consistent with equalsForRelationship: any two data
 * objects that match have equal ids and therefore equal hashes, which is what the cache needs to
 * find the candidate bucket.
 */
public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    return HashUtil.hash(_castedSrcData.getId());
}

/**
 * The off-heap path reuses the on-heap hash, so a lookup gives the same bucket whichever cache
 * storage is in use.
 */
public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
{
        return computeHashCodeFromRelated(_srcObject, _srcData);
}
}
/**
 * Same id-equality strategy as the AllCriteria one, used by getBinaryCriteriaSubClass against
 * BinaryCriteria data.
 */
private static final RelationshipHashStrategy forbinaryCriteriaSubClass = new BinaryCriteriaSubClassRhs();
private static final class BinaryCriteriaSubClassRhs
implements RelationshipHashStrategy
{
public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    BinaryCriteriaData _castedTargetData = (BinaryCriteriaData) _targetData;
        if (_castedSrcData.getId() == _castedTargetData.getId())
        {
            return true;
        }
    return false;
}

public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    return HashUtil.hash(_castedSrcData.getId());
}

public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
{
        return computeHashCodeFromRelated(_srcObject, _srcData);
}
}
/**
 * Same id-equality strategy, used by getOperatorCriteriaSubClass against OperatorCriteria data.
 */
private static final RelationshipHashStrategy foroperatorCriteriaSubClass = new OperatorCriteriaSubClassRhs();
private static final class OperatorCriteriaSubClassRhs
implements RelationshipHashStrategy
{
public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    OperatorCriteriaData _castedTargetData = (OperatorCriteriaData) _targetData;
        if (_castedSrcData.getId() == _castedTargetData.getId())
        {
            return true;
        }
    return false;
}

public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    return HashUtil.hash(_castedSrcData.getId());
}

public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
{
        return computeHashCodeFromRelated(_srcObject, _srcData);
}
}
/**
 * Same id-equality strategy, used by getEdgePointCriteriaSubClass against EdgePointCriteria data.
 */
private static final RelationshipHashStrategy foredgePointCriteriaSubClass = new EdgePointCriteriaSubClassRhs();
private static final class EdgePointCriteriaSubClassRhs
implements RelationshipHashStrategy
{
public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    EdgePointCriteriaData _castedTargetData = (EdgePointCriteriaData) _targetData;
        if (_castedSrcData.getId() == _castedTargetData.getId())
        {
            return true;
        }
    return false;
}

public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
{
    CriteriaData _castedSrcData = (CriteriaData) _srcData;
    return HashUtil.hash(_castedSrcData.getId());
}

public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
{
        return computeHashCodeFromRelated(_srcObject, _srcData);
}
}
/**
 * A new object starts in-memory, taking whichever in-memory value the current mode has set, so it
 * is not in the database until insert or cascadeInsert runs.
 */
public CriteriaAbstract()
{
persistenceState=MEMORY_STATE;
}
@Override
public Criteria getDetachedCopy()
throws MithraBusinessException
{
// Narrows the base copy to Criteria; callers get a detached object whose relationship getters take
// the detached branch.
return (Criteria) super.getDetachedCopy();
}
@Override
public Criteria getNonPersistentCopy()
throws MithraBusinessException
{
// The base copy may carry over the source's persisted state, so the state is reset to the current
// in-memory value; without this the copy would act as an existing row and setters would write to
// the database.
Criteria result = (Criteria)super.getNonPersistentCopy();
result.persistenceState=MEMORY_STATE;
return result;
}
public void insert()
throws MithraBusinessException
{
// Waits for and takes the write behavior first, then fills a missing id before behavior.insert,
// because the row needs its key when written. Unlike cascadeInsertImpl, this inserts only this row
// and leaves attached subtype children unwritten.
TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
this.checkAndGeneratePrimaryKeys();
behavior.insert(this);
}
@Override
public Criteria copyDetachedValuesToOriginalOrInsertIfNew()
{
// Writes a detached copy's values back to its persistent original, or inserts it when no original
// exists; the result is cast to Criteria.
return (Criteria) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
}
@Override
public Criteria zFindOriginal()
{
// Finds the persistent row by the id held in the current data. Reladomo's findOne returns null
// when no row matches, so a detached object whose id was never inserted has no original.
CriteriaData data = (CriteriaData) this.currentData;
Operation op = CriteriaFinder.id().eq(data.getId());
return CriteriaFinder.findOne(op);
}
/**
 * Reports whether this object or any of its four subtype children changed since detachment,
 * checking its own attributes first and stopping at the first true. The association, the binary
 * owners and the four services are not considered.
 */
public boolean isModifiedSinceDetachmentByDependentRelationships()
{
// Own attributes are checked before children so the cheapest test runs first; each later check may
// query the database for the original object.
if (this.isModifiedSinceDetachment()) return true;
if (this.isAllCriteriaSubClassModifiedSinceDetachment()) return true;
if (this.isBinaryCriteriaSubClassModifiedSinceDetachment()) return true;
if (this.isOperatorCriteriaSubClassModifiedSinceDetachment()) return true;
if (this.isEdgePointCriteriaSubClassModifiedSinceDetachment()) return true;
return false;
}
private Logger getLogger()
{
return logger;
}
/**
 * Supplies the empty data holder the framework fills when it builds or copies a Criteria.
 */
public MithraDataObject zAllocateData()
{
return new CriteriaData();
}
/**
 * Used when data comes from the database or cache: the data is installed and the object is marked
 * persisted with the current mode's value.
 */
protected void zSetFromCriteriaData(CriteriaData data)
{
super.zSetData(data);
persistenceState=PERSISTED_STATE;
}
/**
 * Installs data without touching the persistence state, so a new object stays in-memory after this
 * call.
 */
public void setFromCriteriaData(CriteriaData data)
{
super.zSetData(data);
}
public void zWriteDataClassName(ObjectOutput out) throws IOException
{
}
/**
 * Reads through the synchronized data accessor so a concurrent write cannot be seen half done.
 */
public final boolean isIdNull()
{
return ((CriteriaData) zSynchronizedGetData()).isIdNull();
}
/**
 * The shared key: subtype children carry the same value, and the association, binary owners and
 * services point at it through their own id columns.
 */
public final long getId()
{
    CriteriaData data = (CriteriaData) zSynchronizedGetData();
    return data.getId();
}

public void setId(long newValue)
{
    // zSetLong hands back the data only when the caller must follow up; a null return ends the
    // method before any child is touched.
    MithraDataObject d = this.zSetLong(CriteriaFinder.id(), newValue, true, false, false);
    if (d == null) return;
    CriteriaData data = (CriteriaData) d;
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    // Only when this object is not persisted does the new id spread to attached subtype children,
    // so an in-memory tree keeps one shared key. For example, setting 7 on a new parent holding a
    // BinaryCriteria also sets that child's id to 7. A persisted object leaves its children
    // untouched here.
    if (!_behavior.isPersisted())
    {
        AllCriteria allCriteriaSubClass = (AllCriteria) data.getAllCriteriaSubClass();
        if (allCriteriaSubClass != null)
        { allCriteriaSubClass.setId(newValue);}
        BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria) data.getBinaryCriteriaSubClass();
        if (binaryCriteriaSubClass != null)
        { binaryCriteriaSubClass.setId(newValue);}
        OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria) data.getOperatorCriteriaSubClass();
        if (operatorCriteriaSubClass != null)
        { operatorCriteriaSubClass.setId(newValue);}
        EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria) data.getEdgePointCriteriaSubClass();
        if (edgePointCriteriaSubClass != null)
        { edgePointCriteriaSubClass.setId(newValue);}
    }
}

protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
{
}
/**
 * Merges a detached copy's four subtype slots back into this persistent object, one slot at a time
 * in a fixed order. A NulledRelation marker means the detached side removed the child, so the
 * current child, if any, is cascade-deleted. A non-null child is either inserted, when no
 * persistent child exists, or merged into the existing one. A plain null slot means the child was
 * never loaded on the detached copy, and nothing is done for it.
 */
public void zPersistDetachedRelationships(MithraDataObject _data)
{
        CriteriaData _newData = (CriteriaData) _data;
        if (_newData.getAllCriteriaSubClass() instanceof NulledRelation)
        {
            AllCriteria allCriteriaSubClass = this.getAllCriteriaSubClass();
            if (allCriteriaSubClass != null) allCriteriaSubClass.cascadeDelete();
        }
        else
        {
            AllCriteria allCriteriaSubClass = (AllCriteria) _newData.getAllCriteriaSubClass();
            if (allCriteriaSubClass != null)
            {
                AllCriteria _existing = this.getAllCriteriaSubClass();
                // No persistent child yet: the detached child writes itself back, or inserts
                // itself and its own dependents when it has no original.
                if (_existing == null)
                {
                    allCriteriaSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    // Attributes are copied before recursing, so the existing child's fields are
                    // current before its own dependents are merged from the same detached data.
                    _existing.zCopyAttributesFrom(allCriteriaSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(allCriteriaSubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three-way handling for the binary slot: marker deletes, new child inserts, existing
        // child merges.
        if (_newData.getBinaryCriteriaSubClass() instanceof NulledRelation)
        {
            BinaryCriteria binaryCriteriaSubClass = this.getBinaryCriteriaSubClass();
            if (binaryCriteriaSubClass != null) binaryCriteriaSubClass.cascadeDelete();
        }
        else
        {
            BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria) _newData.getBinaryCriteriaSubClass();
            if (binaryCriteriaSubClass != null)
            {
                BinaryCriteria _existing = this.getBinaryCriteriaSubClass();
                if (_existing == null)
                {
                    binaryCriteriaSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(binaryCriteriaSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(binaryCriteriaSubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three-way handling for the operator slot.
        if (_newData.getOperatorCriteriaSubClass() instanceof NulledRelation)
        {
            OperatorCriteria operatorCriteriaSubClass = this.getOperatorCriteriaSubClass();
            if (operatorCriteriaSubClass != null) operatorCriteriaSubClass.cascadeDelete();
        }
        else
        {
            OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria) _newData.getOperatorCriteriaSubClass();
            if (operatorCriteriaSubClass != null)
            {
                OperatorCriteria _existing = this.getOperatorCriteriaSubClass();
                if (_existing == null)
                {
                    operatorCriteriaSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(operatorCriteriaSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(operatorCriteriaSubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three-way handling for the edge-point slot; after this, all four slots match the
        // detached copy.
        if (_newData.getEdgePointCriteriaSubClass() instanceof NulledRelation)
        {
            EdgePointCriteria edgePointCriteriaSubClass = this.getEdgePointCriteriaSubClass();
            if (edgePointCriteriaSubClass != null) edgePointCriteriaSubClass.cascadeDelete();
        }
        else
        {
            EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria) _newData.getEdgePointCriteriaSubClass();
            if (edgePointCriteriaSubClass != null)
            {
                EdgePointCriteria _existing = this.getEdgePointCriteriaSubClass();
                if (_existing == null)
                {
                    edgePointCriteriaSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(edgePointCriteriaSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(edgePointCriteriaSubClass.zGetTxDataForRead());
                }
            }
        }
}
/**
 * Marks this detached object and every loaded subtype child as deleted inside the current
 * transaction. The early return when this object is already detached and deleted stops repeated
 * walks down the same tree. NulledRelation markers and never-loaded null slots are skipped, so
 * only children present on the detached copy are marked.
 */
public void zSetTxDetachedDeleted()
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    if (_behavior.isDetached() && _behavior.isDeleted()) return;
    CriteriaData _newData = (CriteriaData) _behavior.getCurrentDataForRead(this);
    if (_newData.getAllCriteriaSubClass() != null && !(_newData.getAllCriteriaSubClass() instanceof NulledRelation))
    {
        ((AllCriteria) _newData.getAllCriteriaSubClass()).zSetTxDetachedDeleted();
    }
    if (_newData.getBinaryCriteriaSubClass() != null && !(_newData.getBinaryCriteriaSubClass() instanceof NulledRelation))
    {
        ((BinaryCriteria) _newData.getBinaryCriteriaSubClass()).zSetTxDetachedDeleted();
    }
    if (_newData.getOperatorCriteriaSubClass() != null && !(_newData.getOperatorCriteriaSubClass() instanceof NulledRelation))
    {
        ((OperatorCriteria) _newData.getOperatorCriteriaSubClass()).zSetTxDetachedDeleted();
    }
    if (_newData.getEdgePointCriteriaSubClass() != null && !(_newData.getEdgePointCriteriaSubClass() instanceof NulledRelation))
    {
        ((EdgePointCriteria) _newData.getEdgePointCriteriaSubClass()).zSetTxDetachedDeleted();
    }
    // Children are marked before the parent, so by the time this object is flagged, every child it
    // holds is flagged too.
    this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
}

/**
 * Non-transactional counterpart of zSetTxDetachedDeleted. It has no early return, so calling it
 * twice walks the children again, and it sets the non-transactional state at the end.
 */
public void zSetNonTxDetachedDeleted()
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    CriteriaData _newData = (CriteriaData) _behavior.getCurrentDataForRead(this);
    if (_newData.getAllCriteriaSubClass() != null && !(_newData.getAllCriteriaSubClass() instanceof NulledRelation))
    {
        ((AllCriteria) _newData.getAllCriteriaSubClass()).zSetNonTxDetachedDeleted();
    }
    if (_newData.getBinaryCriteriaSubClass() != null && !(_newData.getBinaryCriteriaSubClass() instanceof NulledRelation))
    {
        ((BinaryCriteria) _newData.getBinaryCriteriaSubClass()).zSetNonTxDetachedDeleted();
    }
    if (_newData.getOperatorCriteriaSubClass() != null && !(_newData.getOperatorCriteriaSubClass() instanceof NulledRelation))
    {
        ((OperatorCriteria) _newData.getOperatorCriteriaSubClass()).zSetNonTxDetachedDeleted();
    }
    if (_newData.getEdgePointCriteriaSubClass() != null && !(_newData.getEdgePointCriteriaSubClass() instanceof NulledRelation))
    {
        ((EdgePointCriteria) _newData.getEdgePointCriteriaSubClass()).zSetNonTxDetachedDeleted();
    }
    this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
}

/**
 * Finds the AllCriteria child sharing this id, with a source chosen by state. Persisted: the cache
 * is asked first through the hash strategy. A NulledRelation answer means the cache knows there is
 * no child, giving null with no query, while a null answer means not cached, so a query by id runs
 * at the end. Detached: the held slot is used, and loaded from the database once if empty.
 * In-memory: only the data slot, with no query. Any other state returns null.
 */
public AllCriteria getAllCriteriaSubClass()
{
        AllCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = AllCriteriaFinder.getMithraObjectPortal();
            // The two null arguments are the as-of dates, which the hash strategy ignores.
            Object _related = _portal.getAsOneFromCache(this, _data, forallCriteriaSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (AllCriteria) _related;
            }
            // Only a true cache miss leads to a query; a NulledRelation answer already left the
            // result null.
            if (_related == null)
            {
                _op = AllCriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A marker left by setAllCriteriaSubClass(null) on a detached object means the child
            // was removed, so null is returned without asking the database.
            if (_data.getAllCriteriaSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (AllCriteria) _data.getAllCriteriaSubClass();
            if (_result == null)
            {
                // Loads the persistent child once and keeps a detached copy, so edits to the
                // returned child stay off the database until written back. When nothing is found,
                // the slot stays null and the next call queries again.
                Operation detachedOp = AllCriteriaFinder.id().eq(_data.getId());
                _result = AllCriteriaFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The write behavior and its write data are fetched again before storing, so the
                // loaded child lands in the data that later writes and
                // zPersistDetachedRelationships read.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
                _data.setAllCriteriaSubClass(_result);
                if (_result != null)
                {
                    // Recording this parent as container lets the child navigate back to the same
                    // detached parent instead of the persistent one.
                    _result.zSetParentContainercriteriaSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (AllCriteria) _data.getAllCriteriaSubClass();
        }
        if (_op != null)
        {
            _result = AllCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Replaces the AllCriteria child. For in-memory objects, which here include detached ones, it only
 * changes the data: a new child gets this id and a container link. Setting null on a detached
 * object leaves a marker so a later write-back deletes the old child. On a persisted object the
 * change goes to the database at once: the old child is cascade-deleted and the new one
 * cascade-inserted. Objects in any other state get a RuntimeException.
 */
public void setAllCriteriaSubClass(AllCriteria allCriteriaSubClass)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getAllCriteriaSubClass();
            _data.setAllCriteriaSubClass(allCriteriaSubClass);
            if (allCriteriaSubClass != null)
            {
                // The child's id must equal the parent's, since the shared id is how the two rows
                // find each other.
                allCriteriaSubClass.setId(_data.getId());
                allCriteriaSubClass.zSetParentContainercriteriaSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // Wrapping the previous value in a NulledRelation, rather than storing plain null,
                // lets getAllCriteriaSubClass return null without a query, and lets
                // zPersistDetachedRelationships and isAllCriteriaSubClassModifiedSinceDetachment
                // see that the child was removed.
                _data.setAllCriteriaSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation))
                {
                    // The previous child is deleted unless it is a fresh, never-inserted in-memory
                    // object, since only such an object has nothing to delete. A detached previous
                    // child is always deleted, which marks it rather than touching the database.
                    if (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached())
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            AllCriteria _existing;
            _behavior.clearTempTransaction(this);
            // The temporary transaction is cleared before reading the current child, so the
            // comparison sees the committed relationship.
            _existing = this.getAllCriteriaSubClass();
            // Identity comparison: passing the same instance does nothing, while an equal but
            // distinct instance still deletes the old child and inserts the new one.
            if ((allCriteriaSubClass != _existing))
            {
                if (_existing != null) _existing.cascadeDelete();
                if (allCriteriaSubClass != null)
                {
                    // The new child takes this id before insert, because the id is its key in the
                    // row written by cascadeInsert.
                    allCriteriaSubClass.setId(_data.getId());
                    allCriteriaSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * For a detached object, reports whether the AllCriteria slot differs from the database. A
 * NulledRelation marker counts as modified only when the original persistent object still has a
 * child, so removing a child that never existed reports false. Otherwise the answer comes from the
 * child's own check, and an empty slot reports false.
 */
public boolean isAllCriteriaSubClassModifiedSinceDetachment()
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_data.getAllCriteriaSubClass() instanceof NulledRelation)
        {
            AllCriteria _existing = this.getOriginalPersistentObject().getAllCriteriaSubClass();
            return _existing != null;
        }
        AllCriteria allCriteriaSubClass = (AllCriteria) _data.getAllCriteriaSubClass();
        if (allCriteriaSubClass != null)
        {
            return allCriteriaSubClass.isModifiedSinceDetachment();
        }
        return false;
}
/**
 * Same state-driven lookup as getAllCriteriaSubClass for the BinaryCriteria child: cache then
 * query when persisted, held detached copy when detached, data slot only when in memory.
 */
public BinaryCriteria getBinaryCriteriaSubClass()
{
        BinaryCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = BinaryCriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forbinaryCriteriaSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (BinaryCriteria) _related;
            }
            if (_related == null)
            {
                _op = BinaryCriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A removal marker on a detached object yields null without a query.
            if (_data.getBinaryCriteriaSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (BinaryCriteria) _data.getBinaryCriteriaSubClass();
            if (_result == null)
            {
                // One database read fills the detached slot with a detached copy; a miss leaves
                // the slot null, so the read repeats on the next call.
                Operation detachedOp = BinaryCriteriaFinder.id().eq(_data.getId());
                _result = BinaryCriteriaFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
                _data.setBinaryCriteriaSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainercriteriaSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (BinaryCriteria) _data.getBinaryCriteriaSubClass();
        }
        if (_op != null)
        {
            _result = BinaryCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Same rules as setAllCriteriaSubClass for the BinaryCriteria child: the data changes only when in
 * memory, with a marker on detached null; delete and insert happen at once when persisted.
 */
public void setBinaryCriteriaSubClass(BinaryCriteria binaryCriteriaSubClass)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getBinaryCriteriaSubClass();
            _data.setBinaryCriteriaSubClass(binaryCriteriaSubClass);
            if (binaryCriteriaSubClass != null)
            {
                binaryCriteriaSubClass.setId(_data.getId());
                binaryCriteriaSubClass.zSetParentContainercriteriaSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // The marker keeps the previous child so that write-back and the modification
                // check can tell it was removed.
                _data.setBinaryCriteriaSubClass(NulledRelation.create(_prev));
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
            BinaryCriteria _existing;
            _behavior.clearTempTransaction(this);
            _existing = this.getBinaryCriteriaSubClass();
            // Identity comparison again: only a different instance triggers delete and insert.
            if ((binaryCriteriaSubClass != _existing))
            {
                if (_existing != null) _existing.cascadeDelete();
                if (binaryCriteriaSubClass != null)
                {
                    binaryCriteriaSubClass.setId(_data.getId());
                    binaryCriteriaSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Same detached-modification check as for AllCriteria, for the binary slot: a marker counts as
 * modified only if the original still has a child.
 */
public boolean isBinaryCriteriaSubClassModifiedSinceDetachment()
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_data.getBinaryCriteriaSubClass() instanceof NulledRelation)
        {
            BinaryCriteria _existing = this.getOriginalPersistentObject().getBinaryCriteriaSubClass();
            return _existing != null;
        }
        BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria) _data.getBinaryCriteriaSubClass();
        if (binaryCriteriaSubClass != null)
        {
            return binaryCriteriaSubClass.isModifiedSinceDetachment();
        }
        return false;
}
/**
 * Same state-driven lookup as getAllCriteriaSubClass for the OperatorCriteria child.
 */
public OperatorCriteria getOperatorCriteriaSubClass()
{
        OperatorCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = OperatorCriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, foroperatorCriteriaSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (OperatorCriteria) _related;
            }
            if (_related == null)
            {
                _op = OperatorCriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A removal marker yields null without a query.
            if (_data.getOperatorCriteriaSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (OperatorCriteria) _data.getOperatorCriteriaSubClass();
            if (_result == null)
            {
                Operation detachedOp = OperatorCriteriaFinder.id().eq(_data.getId());
                _result = OperatorCriteriaFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
                _data.setOperatorCriteriaSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainercriteriaSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (OperatorCriteria) _data.getOperatorCriteriaSubClass();
        }
        if (_op != null)
        {
            _result = OperatorCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Same rules as setAllCriteriaSubClass for the OperatorCriteria child.
 */
public void setOperatorCriteriaSubClass(OperatorCriteria operatorCriteriaSubClass)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getOperatorCriteriaSubClass();
            _data.setOperatorCriteriaSubClass(operatorCriteriaSubClass);
            if (operatorCriteriaSubClass != null)
            {
                operatorCriteriaSubClass.setId(_data.getId());
                operatorCriteriaSubClass.zSetParentContainercriteriaSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // The marker keeps the previous child so the removal can be written back later.
                _data.setOperatorCriteriaSubClass(NulledRelation.create(_prev));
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
            OperatorCriteria _existing;
            _behavior.clearTempTransaction(this);
            _existing = this.getOperatorCriteriaSubClass();
            // Only a different instance triggers the cascade delete and insert.
            if ((operatorCriteriaSubClass != _existing))
            {
                if (_existing != null) _existing.cascadeDelete();
                if (operatorCriteriaSubClass != null)
                {
                    operatorCriteriaSubClass.setId(_data.getId());
                    operatorCriteriaSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Same detached-modification check as for AllCriteria, for the operator slot.
 */
public boolean isOperatorCriteriaSubClassModifiedSinceDetachment()
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_data.getOperatorCriteriaSubClass() instanceof NulledRelation)
        {
            OperatorCriteria _existing = this.getOriginalPersistentObject().getOperatorCriteriaSubClass();
            return _existing != null;
        }
        OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria) _data.getOperatorCriteriaSubClass();
        if (operatorCriteriaSubClass != null)
        {
            return operatorCriteriaSubClass.isModifiedSinceDetachment();
        }
        return false;
}
/**
 * Same state-driven lookup as getAllCriteriaSubClass for the EdgePointCriteria child.
 */
public EdgePointCriteria getEdgePointCriteriaSubClass()
{
        EdgePointCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = EdgePointCriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, foredgePointCriteriaSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (EdgePointCriteria) _related;
            }
            if (_related == null)
            {
                _op = EdgePointCriteriaFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A removal marker yields null without a query.
            if (_data.getEdgePointCriteriaSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (EdgePointCriteria) _data.getEdgePointCriteriaSubClass();
            if (_result == null)
            {
                Operation detachedOp = EdgePointCriteriaFinder.id().eq(_data.getId());
                _result = EdgePointCriteriaFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
                _data.setEdgePointCriteriaSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainercriteriaSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (EdgePointCriteria) _data.getEdgePointCriteriaSubClass();
        }
        if (_op != null)
        {
            _result = EdgePointCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Same rules as setAllCriteriaSubClass for the EdgePointCriteria child.
 */
public void setEdgePointCriteriaSubClass(EdgePointCriteria edgePointCriteriaSubClass)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getEdgePointCriteriaSubClass();
            _data.setEdgePointCriteriaSubClass(edgePointCriteriaSubClass);
            if (edgePointCriteriaSubClass != null)
            {
                edgePointCriteriaSubClass.setId(_data.getId());
                edgePointCriteriaSubClass.zSetParentContainercriteriaSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // The marker keeps the previous child so the removal can be written back later.
                _data.setEdgePointCriteriaSubClass(NulledRelation.create(_prev));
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
            EdgePointCriteria _existing;
            _behavior.clearTempTransaction(this);
            _existing = this.getEdgePointCriteriaSubClass();
            // Only a different instance triggers the cascade delete and insert.
            if ((edgePointCriteriaSubClass != _existing))
            {
                if (_existing != null) _existing.cascadeDelete();
                if (edgePointCriteriaSubClass != null)
                {
                    edgePointCriteriaSubClass.setId(_data.getId());
                    edgePointCriteriaSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Same detached-modification check as for AllCriteria, for the edge-point slot.
 */
public boolean isEdgePointCriteriaSubClassModifiedSinceDetachment()
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_data.getEdgePointCriteriaSubClass() instanceof NulledRelation)
        {
            EdgePointCriteria _existing = this.getOriginalPersistentObject().getEdgePointCriteriaSubClass();
            return _existing != null;
        }
        EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria) _data.getEdgePointCriteriaSubClass();
        if (edgePointCriteriaSubClass != null)
        {
            return edgePointCriteriaSubClass.isModifiedSinceDetachment();
        }
        return false;
}
/**
 * Finds the Association whose criteriaId equals this id. No cache strategy is used: a persisted
 * object always queries. A detached object queries too, but neither keeps the result nor makes a
 * detached copy, so it gets the persistent Association. An in-memory object prefers the
 * association set on its data and falls back to the query when none is set.
 */
public Association getAssociation()
{
        Association _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = AssociationFinder.criteriaId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = AssociationFinder.criteriaId().eq(_data.getId());
            _result = AssociationFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Association) _data.getAssociation();
            if (_result == null)
            {
                _op = AssociationFinder.criteriaId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = AssociationFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Links by keys, not by writing to the association: this object's id is set to the association's
 * criteriaId, or to 0 for null. For example, an association with criteriaId 15 turns this id into
 * 15, and through setId an unpersisted object's subtype children move to 15 as well. On a
 * persisted object the temporary transaction is cleared first, then the id is updated the same
 * way. Other states throw.
 */
public void setAssociation(Association association)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setAssociation(association);
            if (association == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(association.getCriteriaId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (association == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(association.getCriteriaId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Finds the BinaryCriteria whose leftId equals this id, so this criteria is that binary's left
 * operand. It queries on every call when persisted or detached, and uses the data slot, then a
 * query, when in memory.
 */
public BinaryCriteria getOwnerOfLeftCriteria()
{
        BinaryCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = BinaryCriteriaFinder.leftId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = BinaryCriteriaFinder.leftId().eq(_data.getId());
            _result = BinaryCriteriaFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (BinaryCriteria) _data.getOwnerOfLeftCriteria();
            if (_result == null)
            {
                _op = BinaryCriteriaFinder.leftId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = BinaryCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Links by keys: this id becomes the owner's leftId, or 0 for null. For example, an owner with
 * leftId 9 gives this object id 9. Only an in-memory object also stores the owner on its data.
 */
public void setOwnerOfLeftCriteria(BinaryCriteria ownerOfLeftCriteria)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setOwnerOfLeftCriteria(ownerOfLeftCriteria);
            if (ownerOfLeftCriteria == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(ownerOfLeftCriteria.getLeftId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (ownerOfLeftCriteria == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(ownerOfLeftCriteria.getLeftId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Finds the BinaryCriteria whose rightId equals this id, so this criteria is that binary's right
 * operand. The lookup follows the same state rules as getOwnerOfLeftCriteria.
 */
public BinaryCriteria getOwnerOfRightCriteria()
{
        BinaryCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = BinaryCriteriaFinder.rightId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = BinaryCriteriaFinder.rightId().eq(_data.getId());
            _result = BinaryCriteriaFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (BinaryCriteria) _data.getOwnerOfRightCriteria();
            if (_result == null)
            {
                _op = BinaryCriteriaFinder.rightId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = BinaryCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Links by keys: this id becomes the owner's rightId, or 0 for null; the owner itself is not
 * modified.
 */
public void setOwnerOfRightCriteria(BinaryCriteria ownerOfRightCriteria)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setOwnerOfRightCriteria(ownerOfRightCriteria);
            if (ownerOfRightCriteria == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(ownerOfRightCriteria.getRightId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (ownerOfRightCriteria == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(ownerOfRightCriteria.getRightId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Finds the Service whose queryCriteriaId equals this id. It always queries when persisted or
 * detached, and uses the data slot with a query fallback when in memory.
 */
public Service getQueryService()
{
        Service _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ServiceFinder.queryCriteriaId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = ServiceFinder.queryCriteriaId().eq(_data.getId());
            _result = ServiceFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Service) _data.getQueryService();
            if (_result == null)
            {
                _op = ServiceFinder.queryCriteriaId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ServiceFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Sets this id from the service's queryCriteriaId, or to 0 for null. The service is stored on the
 * data only when this object is in memory.
 */
public void setQueryService(Service queryService)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setQueryService(queryService);
            if (queryService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(queryService.getQueryCriteriaId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (queryService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(queryService.getQueryCriteriaId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Finds the Service whose authorizeCriteriaId equals this id, following the same per-state rules
 * as getQueryService.
 */
public Service getAuthorizeService()
{
        Service _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ServiceFinder.authorizeCriteriaId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = ServiceFinder.authorizeCriteriaId().eq(_data.getId());
            _result = ServiceFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Service) _data.getAuthorizeService();
            if (_result == null)
            {
                _op = ServiceFinder.authorizeCriteriaId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ServiceFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Sets this id from the service's authorizeCriteriaId, or to 0 for null; persisted objects clear
 * the temporary transaction first.
 */
public void setAuthorizeService(Service authorizeService)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setAuthorizeService(authorizeService);
            if (authorizeService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(authorizeService.getAuthorizeCriteriaId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (authorizeService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(authorizeService.getAuthorizeCriteriaId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Finds the Service whose validateCriteriaId equals this id, following the same per-state rules as
 * getQueryService.
 */
public Service getValidateService()
{
        Service _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ServiceFinder.validateCriteriaId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = ServiceFinder.validateCriteriaId().eq(_data.getId());
            _result = ServiceFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Service) _data.getValidateService();
            if (_result == null)
            {
                _op = ServiceFinder.validateCriteriaId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ServiceFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Sets this id from the service's validateCriteriaId, or to 0 for null.
 */
public void setValidateService(Service validateService)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setValidateService(validateService);
            if (validateService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(validateService.getValidateCriteriaId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (validateService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(validateService.getValidateCriteriaId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Finds the Service whose conflictCriteriaId equals this id, following the same per-state rules as
 * getQueryService.
 */
public Service getConflictService()
{
        Service _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ServiceFinder.conflictCriteriaId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = ServiceFinder.conflictCriteriaId().eq(_data.getId());
            _result = ServiceFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Service) _data.getConflictService();
            if (_result == null)
            {
                _op = ServiceFinder.conflictCriteriaId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ServiceFinder.zFindOneForRelationship(_op);
        }
        return _result;
}
/**
 * Sets this id from the service's conflictCriteriaId, or to 0 for null; states other than
 * in-memory or persisted throw.
 */
public void setConflictService(Service conflictService)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setConflictService(conflictService);
            if (conflictService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(conflictService.getConflictCriteriaId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (conflictService == null)
            {
                this.setId((long)0);
            }
            else
            {
                this.setId(conflictService.getConflictCriteriaId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
}
/**
 * Inserts this row and then its attached subtype children. Keys are generated first so the
 * children already carry the new id. The children are read from the data before behavior.insert,
 * and each present child is cascade-inserted afterwards in a fixed order (all, binary, operator,
 * edge-point), so the parent row always exists before any subtype row.
 */
protected void cascadeInsertImpl() throws MithraBusinessException
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        this.checkAndGeneratePrimaryKeys();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        AllCriteria allCriteriaSubClass = (AllCriteria) _data.getAllCriteriaSubClass();
        BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria) _data.getBinaryCriteriaSubClass();
        OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria) _data.getOperatorCriteriaSubClass();
        EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria) _data.getEdgePointCriteriaSubClass();
        _behavior.insert(this);
        if (allCriteriaSubClass != null) allCriteriaSubClass.cascadeInsert(); 
        if (binaryCriteriaSubClass != null) binaryCriteriaSubClass.cascadeInsert(); 
        if (operatorCriteriaSubClass != null) operatorCriteriaSubClass.cascadeInsert(); 
        if (edgePointCriteriaSubClass != null) edgePointCriteriaSubClass.cascadeInsert(); 
}
/**
 * Delegates to the behavior to record the relationships navigated from this object, and returns
 * the same map it was given after mutating it.
 */
public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
}
/**
 * Records, for an update, which subtype relationships will be touched. A slot holding a
 * NulledRelation is counted as navigated, and every dependent below it is added for delete, since
 * write-back will cascade-delete it. Otherwise the slot is counted with a flag saying whether a
 * child is present, and a present child's own navigations are added too. The slots are visited in
 * the fixed order all, binary, operator, edge-point.
 */
public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
{
        CriteriaFinder.CriteriaRelatedFinder parentFinder = (CriteriaFinder.CriteriaRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        CriteriaData _newData = (CriteriaData)_behavior.getCurrentDataForWrite(this);
        if (_newData.getAllCriteriaSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.allCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            AllCriteria allCriteriaSubClass = (AllCriteria)_newData.getAllCriteriaSubClass();
            RelatedFinder dependentFinder = parentFinder.allCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, (allCriteriaSubClass != null), navigationStats);
            if (allCriteriaSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(allCriteriaSubClass, dependentFinder, navigationStats);
            }
        }
        // Same accounting for the binary slot: a marker means delete statistics, otherwise
        // presence plus the child's own navigations.
        if (_newData.getBinaryCriteriaSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.binaryCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria)_newData.getBinaryCriteriaSubClass();
            RelatedFinder dependentFinder = parentFinder.binaryCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, (binaryCriteriaSubClass != null), navigationStats);
            if (binaryCriteriaSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(binaryCriteriaSubClass, dependentFinder, navigationStats);
            }
        }
        // Same accounting for the operator slot.
        if (_newData.getOperatorCriteriaSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.operatorCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria)_newData.getOperatorCriteriaSubClass();
            RelatedFinder dependentFinder = parentFinder.operatorCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, (operatorCriteriaSubClass != null), navigationStats);
            if (operatorCriteriaSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(operatorCriteriaSubClass, dependentFinder, navigationStats);
            }
        }
        // Same accounting for the edge-point slot; the map returned is the one passed in.
        if (_newData.getEdgePointCriteriaSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.edgePointCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria)_newData.getEdgePointCriteriaSubClass();
            RelatedFinder dependentFinder = parentFinder.edgePointCriteriaSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, (edgePointCriteriaSubClass != null), navigationStats);
            if (edgePointCriteriaSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(edgePointCriteriaSubClass, dependentFinder, navigationStats);
            }
        }
        return navigationStats;
}
/**
 * On delete, every dependent reachable from the parent finder is counted, because
 * cascadeDeleteImpl removes each subtype child.
 */
public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
{
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
}
/**
 * Works like cascadeInsertImpl, but goes through copyThenInsert, which yields the object returned
 * to the caller. Keys are generated and the children are captured before the copy, and each
 * present child then copies and inserts itself in the same fixed order.
 */
@Override
public Criteria zCascadeCopyThenInsert() throws MithraBusinessException
{
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        this.checkAndGeneratePrimaryKeys();
        CriteriaData _data = (CriteriaData) _behavior.getCurrentDataForWrite(this);
        Criteria original = null;
        AllCriteria allCriteriaSubClass = (AllCriteria) _data.getAllCriteriaSubClass();
        BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria) _data.getBinaryCriteriaSubClass();
        OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria) _data.getOperatorCriteriaSubClass();
        EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria) _data.getEdgePointCriteriaSubClass();
        original = (Criteria) _behavior.copyThenInsert(this);
        if (allCriteriaSubClass != null) allCriteriaSubClass.zCascadeCopyThenInsert(); 
        if (binaryCriteriaSubClass != null) binaryCriteriaSubClass.zCascadeCopyThenInsert(); 
        if (operatorCriteriaSubClass != null) operatorCriteriaSubClass.zCascadeCopyThenInsert(); 
        if (edgePointCriteriaSubClass != null) edgePointCriteriaSubClass.zCascadeCopyThenInsert(); 
        return original;
}
/**
 * Deletes every subtype child before this row, so no child is left pointing at a removed parent.
 * Each getter may query the database for a persisted object to find its child. The association,
 * binary owners and services are left alone.
 */
protected void cascadeDeleteImpl() throws MithraBusinessException
{
AllCriteria related = this.getAllCriteriaSubClass();
if (related != null) related.cascadeDelete();
BinaryCriteria related1 = this.getBinaryCriteriaSubClass();
if (related1 != null) related1.cascadeDelete();
OperatorCriteria related2 = this.getOperatorCriteriaSubClass();
if (related2 != null) related2.cascadeDelete();
EdgePointCriteria related3 = this.getEdgePointCriteriaSubClass();
if (related3 != null) related3.cascadeDelete();
this.delete();
}
/**
 * The cache and portal come from the finder, so every Criteria instance shares them.
 */
public Cache zGetCache()
{
return CriteriaFinder.getMithraObjectPortal().getCache();
}
public MithraObjectPortal zGetPortal()
{
return CriteriaFinder.getMithraObjectPortal();
}
/**
 * Always a fresh lookup by the current id through zFindOriginal, returning null when no row has
 * that id; the ModifiedSinceDetachment checks call it.
 */
@Override
public Criteria getOriginalPersistentObject()
{
return this.zFindOriginal();
}

/**
 * Reports no change without comparing anything; the id is compared separately in
 * issueUpdatesForPrimaryKeys.
 */
protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
{
    boolean changed = false;
    return changed;
}

/**
 * Compares the old and new id and issues an update when they differ, returning whether it did.
 */
protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
{
    boolean changed = false;
    changed |= this.zUpdateLong(behavior, data, newData, CriteriaFinder.id(), false);
    return changed;
}

/**
 * Draws the next sequence value and applies it through setId, so an unpersisted object's subtype
 * children take the same value; the drawn value is returned.
 */
public long generateAndSetId()
{
    long nextValue = this.generateId();
    this.setId(nextValue);
    return nextValue;
}
/**
 * Tells whether an id has been assigned yet, read from the current data;
 * checkAndGeneratePrimaryKeys generates one only when this is false.
 */
public boolean zGetIsIdSet()
{
    TransactionalBehavior behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
    CriteriaData data = (CriteriaData) behavior.getCurrentDataForRead(this);
    return data.zGetIsIdSet();
}
/**
 * Draws the next value from the simulated-sequence generator registered for the name Criteria,
 * using the factory class named in the call. No source attribute is passed, so all Criteria share
 * one sequence.
 */
protected long generateId()
{

    Object sourceAttribute = null;
 CriteriaFinder.getMithraObjectPortal().getCache();

 SimulatedSequencePrimaryKeyGenerator primaryKeyGenerator = MithraPrimaryKeyGenerator.getInstance().getSimulatedSequencePrimaryKeyGeneratorForNoSourceAttribute("Criteria", "io.liftwizard.reladomo.simseq.ObjectSequenceObjectFactory", sourceAttribute); 

    return primaryKeyGenerator.getNextId(sourceAttribute);
}
/**
 * Runs before every insert or copy-insert. It does nothing when an id is already set, including no
 * propagation. Otherwise it writes a fresh id straight into the data, bypassing setId, then pushes
 * it into every attached related object's matching key. For example, with id 101 and an attached
 * BinaryCriteria child and query Service, the child's id becomes 101 and the service's
 * queryCriteriaId becomes 101, so they are written with consistent keys.
 */
private void checkAndGeneratePrimaryKeys()
{
    TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    CriteriaData data = (CriteriaData) behavior.getCurrentDataForWrite(this);
    if (!data.zGetIsIdSet())
    {
        data.setId(this.generateId());
    // The association, left owner and right owner hold their own pointer columns, which receive
    // the new id.
    Association association = (Association)data.getAssociation();
    if (association != null)
    {
        association.setCriteriaId(data.getId());
    }
    BinaryCriteria ownerOfLeftCriteria = (BinaryCriteria)data.getOwnerOfLeftCriteria();
    if (ownerOfLeftCriteria != null)
    {
        ownerOfLeftCriteria.setLeftId(data.getId());
    }
    BinaryCriteria ownerOfRightCriteria = (BinaryCriteria)data.getOwnerOfRightCriteria();
    if (ownerOfRightCriteria != null)
    {
        ownerOfRightCriteria.setRightId(data.getId());
    }
    // Subtype children share the key itself, so their id must match before cascadeInsertImpl
    // inserts them.
    AllCriteria allCriteriaSubClass = (AllCriteria)data.getAllCriteriaSubClass();
    if (allCriteriaSubClass != null)
    {
        allCriteriaSubClass.setId(data.getId());
    }
    BinaryCriteria binaryCriteriaSubClass = (BinaryCriteria)data.getBinaryCriteriaSubClass();
    if (binaryCriteriaSubClass != null)
    {
        binaryCriteriaSubClass.setId(data.getId());
    }
    OperatorCriteria operatorCriteriaSubClass = (OperatorCriteria)data.getOperatorCriteriaSubClass();
    if (operatorCriteriaSubClass != null)
    {
        operatorCriteriaSubClass.setId(data.getId());
    }
    EdgePointCriteria edgePointCriteriaSubClass = (EdgePointCriteria)data.getEdgePointCriteriaSubClass();
    if (edgePointCriteriaSubClass != null)
    {
        edgePointCriteriaSubClass.setId(data.getId());
    }
    // Each of the four service slots has its own pointer column set to the new id.
    Service queryService = (Service)data.getQueryService();
    if (queryService != null)
    {
        queryService.setQueryCriteriaId(data.getId());
    }
    Service authorizeService = (Service)data.getAuthorizeService();
    if (authorizeService != null)
    {
        authorizeService.setAuthorizeCriteriaId(data.getId());
    }
    Service validateService = (Service)data.getValidateService();
    if (validateService != null)
    {
        validateService.setValidateCriteriaId(data.getId());
    }
    Service conflictService = (Service)data.getConflictService();
    if (conflictService != null)
    {
        conflictService.setConflictCriteriaId(data.getId());
    }

    }
}
/**
 * After deserialization, maps the stored full-transaction state values onto the current mode's
 * values, so an object read while non-transactional mode is set gets the non-transactional
 * in-memory or persisted state. Any other state is left unchanged.
 */
@Override
public Object readResolve() throws ObjectStreamException
{
    CriteriaAbstract result = (CriteriaAbstract) super.readResolve();
    // serialized states use the full-transaction values (1 in memory, 2 persisted)
    if (result.persistenceState == PersistenceState.PERSISTED)
    {
    result.persistenceState=PERSISTED_STATE;
    }
    else if (result.persistenceState == PersistenceState.IN_MEMORY)
    {
    result.persistenceState=MEMORY_STATE;
    }
    return result;
}
/**
 * Switches all later Criteria objects to non-transactional in-memory and persisted states; objects
 * already created keep the value they were given, so this must run before instances are made.
 */
protected static void zConfigNonTx()
{
    MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
    PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
}
/**
 * Restores the transactional state values; like zConfigNonTx, it affects only objects created or
 * stamped after the call.
 */
protected static void zConfigFullTx()
{
    MEMORY_STATE = PersistenceState.IN_MEMORY;
    PERSISTED_STATE = PersistenceState.PERSISTED;
}
}
