/*
 * Represents one order-by entry of an association end as a Mithra transactional object whose
 * fields live in an AssociationEndOrderByData record. Its key has three parts:
 * associationEndClassName, associationEndName and thisMemberReferencePathId. Two to-one
 * relationships are resolved from those key values: to AssociationEnd through the two strings, and
 * to ThisMemberReferencePath through the id. Each lookup tries the portal cache first, using a
 * hash strategy, and falls back to a finder query. Persistence states come from two static fields
 * that zConfigNonTx and zConfigFullTx swap. The constructor, getNonPersistentCopy and readResolve
 * all read those fields, so the configuration call must come before instances are made.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.behavior.TransactionalBehavior;
import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.Operation;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation;
import com.gs.fw.common.mithra.list.DelegatingList;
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

public abstract class AssociationEndOrderByAbstract extends MithraTransactionalObjectImpl
{

    /**
     * Not final because zConfigNonTx and zConfigFullTx reassign it. Objects built before a
     * reconfiguration keep the state they were given.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY; // in memory
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED; // persisted
    /**
     * Logs under the AssociationEndOrderBy class name rather than this abstract class, and is
     * reached only through getLogger.
     */
    private static final Logger logger = LoggerFactory.getLogger(AssociationEndOrderBy.class.getName());
    /**
     * Stateless strategies shared by every instance and passed to getAsOneFromCache, so a related
     * object can be found in the cache without a query.
     */
    private static final RelationshipHashStrategy forthisMemberReferencePath = new ThisMemberReferencePathRhs();
    private static final RelationshipHashStrategy forassociationEnd = new AssociationEndRhs();

    /**
     * Matches a path when the source's thisMemberReferencePathId equals the target's id; both
     * as-of timestamps are ignored.
     */
    private static final class ThisMemberReferencePathRhs implements RelationshipHashStrategy
    {
    
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            AssociationEndOrderByData _castedSrcData = (AssociationEndOrderByData) _srcData;
            ThisMemberReferencePathData _castedTargetData = (ThisMemberReferencePathData) _targetData;
        
            // Plain long comparison: a source id of 7 matches a target id of 7, and no other
            // target.
            if (_castedSrcData.getThisMemberReferencePathId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }
        
        
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndOrderByData _castedSrcData = (AssociationEndOrderByData) _srcData;
            // Hashes only the id, the same single value that equalsForRelationship compares, so
            // matching objects land in the same bucket.
            return HashUtil.hash(_castedSrcData.getThisMemberReferencePathId());
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
        
    }
    
    /**
     * Matches an association end on two parts: the source's class name against the target's owning
     * class name, and the source's end name against the target's name.
     */
    private static final class AssociationEndRhs implements RelationshipHashStrategy
    {
    
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            AssociationEndOrderByData _castedSrcData = (AssociationEndOrderByData) _srcData;
            AssociationEndData _castedTargetData = (AssociationEndData) _targetData;
        
            // A null class name or end name on the source side returns false, even when the
            // target's field is also null.
            if ((_castedSrcData.getAssociationEndClassName() != null && _castedSrcData.getAssociationEndClassName().equals(_castedTargetData.getOwningClassName())))
            {
                if ((_castedSrcData.getAssociationEndName() != null && _castedSrcData.getAssociationEndName().equals(_castedTargetData.getName())))
                {
                    return true;
                }
            }
            return false;
        }
        
        
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndOrderByData _castedSrcData = (AssociationEndOrderByData) _srcData;
            // Combines the hashes of both key strings, so two order-bys with the same class name
            // and end name produce the same hash.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getAssociationEndClassName()), HashUtil.hash(_castedSrcData.getAssociationEndName()));
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndOrderByData _castedSrcData = (AssociationEndOrderByData) _srcData;
            // Uses offHeapHash for the strings instead of reusing computeHashCodeFromRelated,
            // because off-heap strings are hashed by that separate function.
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getAssociationEndClassName()), HashUtil.offHeapHash(_castedSrcData.getAssociationEndName()));
        }
        
    }
    

    public AssociationEndOrderByAbstract()
    {
        // New objects start in whichever memory state is configured when they are constructed.
        this.persistenceState = MEMORY_STATE;
    }
    
    @Override
    public AssociationEndOrderBy getDetachedCopy() throws MithraBusinessException
    {
        return (AssociationEndOrderBy) super.getDetachedCopy();
    }
    
    @Override
    public AssociationEndOrderBy getNonPersistentCopy() throws MithraBusinessException
    {
        AssociationEndOrderBy result = (AssociationEndOrderBy) super.getNonPersistentCopy();
        // The copy is reset to the memory state so it behaves as a new, unsaved object rather than
        // inheriting the source's state.
        result.persistenceState = MEMORY_STATE;
        return result;
    }
    
    @Override
    public AssociationEndOrderBy copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (AssociationEndOrderBy) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }
    
    @Override
    public AssociationEndOrderBy zFindOriginal()
    {
        // Looks up the stored row by all three key columns. These are the same attributes that
        // issueUpdatesForPrimaryKeys treats as the key.
        AssociationEndOrderByData data = (AssociationEndOrderByData) this.currentData;
        Operation op = AssociationEndOrderByFinder.associationEndClassName().eq(data.getAssociationEndClassName());
        op = op.and(AssociationEndOrderByFinder.associationEndName().eq(data.getAssociationEndName()));
        op = op.and(AssociationEndOrderByFinder.thisMemberReferencePathId().eq(data.getThisMemberReferencePathId()));
        return AssociationEndOrderByFinder.findOne(op);
    }
    
    
    
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // No dependent relationships are checked here, so the result is simply this object's own
        // modified-since-detachment flag.
        if (this.isModifiedSinceDetachment()) return true;
        return false;
    }
    
    private Logger getLogger()
    {
        return logger;
    }
    
    public MithraDataObject zAllocateData()
    {
        return new AssociationEndOrderByData();
    }
    
    /**
     * Unlike setFromAssociationEndOrderByData, this also marks the object as persisted, using the
     * currently configured persisted state.
     */
    protected void zSetFromAssociationEndOrderByData(AssociationEndOrderByData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }
    
    public void setFromAssociationEndOrderByData(AssociationEndOrderByData data)
    {
        super.zSetData(data);
    }
    
    public void zWriteDataClassName(ObjectOutput out)
    throws IOException
    {
        
    }
    
    
    public final boolean isAssociationEndClassNameNull()
    {
        return ((AssociationEndOrderByData)this.zSynchronizedGetData()).isAssociationEndClassNameNull();
    }
    
    
    public final String getAssociationEndClassName()
    {
        AssociationEndOrderByData data = (AssociationEndOrderByData)this.zSynchronizedGetData();
        return data.getAssociationEndClassName();
    }
    
    public void setAssociationEndClassName(String newValue)
    {
        // Null is allowed. A 257-character value throws before any write, and the exception
        // message includes the rejected value.
        if(newValue != null && newValue.length() > 256)
                throw new MithraBusinessException("Attribute 'associationEndClassName' cannot exceed maximum length of 256: " + newValue);
        
        // The third argument is true for the three key attributes and false for orderByDirection
        // and ordinal. This matches the split between issueUpdatesForPrimaryKeys and
        // issueUpdatesForNonPrimaryKeys.
        this.zSetString(AssociationEndOrderByFinder.associationEndClassName(),
                        newValue, true, false);   
    }
    
    
    public final boolean isAssociationEndNameNull()
    {
        return ((AssociationEndOrderByData)this.zSynchronizedGetData()).isAssociationEndNameNull();
    }
    
    
    public final String getAssociationEndName()
    {
        AssociationEndOrderByData data = (AssociationEndOrderByData)this.zSynchronizedGetData();
        return data.getAssociationEndName();
    }
    
    public void setAssociationEndName(String newValue)
    {
        if(newValue != null && newValue.length() > 256)
                throw new MithraBusinessException("Attribute 'associationEndName' cannot exceed maximum length of 256: " + newValue);
        
        this.zSetString(AssociationEndOrderByFinder.associationEndName(),
                        newValue, true, false);   
    }
    
    
    public boolean isOrderByDirectionNull()
    {
        return ((AssociationEndOrderByData)this.zSynchronizedGetData()).isOrderByDirectionNull();
    }
    
    
    public String getOrderByDirection()
    {
        AssociationEndOrderByData data = (AssociationEndOrderByData)this.zSynchronizedGetData();
        return data.getOrderByDirection();
    }
    
    public void setOrderByDirection(String newValue)
    {
        if(newValue != null && newValue.length() > 256)
                throw new MithraBusinessException("Attribute 'orderByDirection' cannot exceed maximum length of 256: " + newValue);
        
        this.zSetString(AssociationEndOrderByFinder.orderByDirection(),
                        newValue, false, false);   
    }
    
    
    public boolean isOrdinalNull()
    {
        return ((AssociationEndOrderByData)this.zSynchronizedGetData()).isOrdinalNull();
    }
    
    
    /**
     * An int cannot carry null, so callers that need to tell a missing ordinal from a stored value
     * must check isOrdinalNull first.
     */
    public int getOrdinal()
    {
        AssociationEndOrderByData data = (AssociationEndOrderByData)this.zSynchronizedGetData();
        return data.getOrdinal();
    }
    
    public void setOrdinal(int newValue)
    {
        
        this.zSetInteger(AssociationEndOrderByFinder.ordinal(),
                        newValue, false, false, false);  
    }
    
    
    public final boolean isThisMemberReferencePathIdNull()
    {
        return ((AssociationEndOrderByData)this.zSynchronizedGetData()).isThisMemberReferencePathIdNull();
    }
    
    
    /**
     * As with ordinal, the long return cannot show null; use isThisMemberReferencePathIdNull to
     * detect it.
     */
    public final long getThisMemberReferencePathId()
    {
        AssociationEndOrderByData data = (AssociationEndOrderByData)this.zSynchronizedGetData();
        return data.getThisMemberReferencePathId();
    }
    
    public void setThisMemberReferencePathId(long newValue)
    {
        
        this.zSetLong(AssociationEndOrderByFinder.thisMemberReferencePathId(),
                        newValue, true, false, false);  
    }
    
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
        
    }
    
    
    
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        AssociationEndOrderByData _newData = (AssociationEndOrderByData)_data;
    }
    
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returns early when the object is already detached and deleted, so calling again leaves
        // the state unchanged.
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        AssociationEndOrderByData _newData = (AssociationEndOrderByData)_behavior.getCurrentDataForRead(this);
        zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }
    
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndOrderByData _newData = (AssociationEndOrderByData)_behavior.getCurrentDataForRead(this);
        // Unlike the transactional variant, there is no early return, so the state is set again on
        // every call.
        zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }
    
    
    /**
     * When persisted, the cache answers first. A NulledRelation means the cache knows there is no
     * related path, so the result stays null and no query runs. A plain null is a cache miss and
     * leads to a query by id. When detached, the method always queries by id. When in memory, it
     * uses the object held on the data record and queries only if none is held. In any other state
     * it returns null.
     */
    public ThisMemberReferencePath getThisMemberReferencePath()
    {
        ThisMemberReferencePath _result = null;
        Operation _op = null;
    
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
    
        AssociationEndOrderByData _data = (AssociationEndOrderByData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if(_behavior.isPersisted())
        {
            _portal = ThisMemberReferencePathFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forthisMemberReferencePath, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ThisMemberReferencePath) _related;
            }
            if (_related == null)
            {
                
                // The query is built only on a true cache miss. A NulledRelation result skips it.
                _op = ThisMemberReferencePathFinder.id().eq(_data.getThisMemberReferencePathId());
            }
        }
        else if(_behavior.isDetached())
        {
            
            Operation detachedOp = ThisMemberReferencePathFinder.id().eq(_data.getThisMemberReferencePathId());
            _result = ThisMemberReferencePathFinder.zFindOneForRelationship(detachedOp);
        }
        else if(_behavior.isInMemory())
        {
            _result = (ThisMemberReferencePath) _data.getThisMemberReferencePath();
            if (_result == null)
            {
                
                _op = ThisMemberReferencePathFinder.id().eq(_data.getThisMemberReferencePathId());
            }
        }

        if (_op != null)
        {
            _result = ThisMemberReferencePathFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }
    
    /**
     * In memory, the object is kept on the data record and its id is copied into the key. When
     * persisted, only the id changes. Any other state, for example detached, throws.
     */
    public void setThisMemberReferencePath(ThisMemberReferencePath thisMemberReferencePath)
    {
        
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    
        AssociationEndOrderByData _data = (AssociationEndOrderByData) _behavior.getCurrentDataForWrite(this);
        
        if(_behavior.isInMemory())
        {
            _data.setThisMemberReferencePath(thisMemberReferencePath);
            if (thisMemberReferencePath == null)
            {
                // Clearing writes id 0 rather than a null, so the key stays populated.
                this.setThisMemberReferencePathId(0);
            }
            else
            {
                this.setThisMemberReferencePathId(thisMemberReferencePath.getId());
            }
        }
        else if(_behavior.isPersisted())
        {
            // Clears any temporary transaction on this object before the key is rewritten.
            _behavior.clearTempTransaction(this);
            if (thisMemberReferencePath == null)
            {
                this.setThisMemberReferencePathId(0);
            }
            else
            {
                this.setThisMemberReferencePathId(thisMemberReferencePath.getId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
    }
    
    
    /**
     * Follows the same cache-then-query pattern as getThisMemberReferencePath. Here the query is a
     * multi-equality built from this object's class name and end name. The detached branch
     * differs: it caches what it finds on the data record.
     */
    public AssociationEnd getAssociationEnd()
    {
        AssociationEnd _result = null;
        Operation _op = null;
    
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
    
        AssociationEndOrderByData _data = (AssociationEndOrderByData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if(_behavior.isPersisted())
        {
            _portal = AssociationEndFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forassociationEnd, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (AssociationEnd) _related;
            }
            if (_related == null)
            {
                
                _op = new RelationshipMultiEqualityOperation(AssociationEndOrderByFinder.associationEnd().zGetRelationshipMultiExtractor(),this);
            }
        }
        else if(_behavior.isDetached())
        {
            // A NulledRelation stored on a detached object means "known to have no association
            // end", so the method returns null without querying.
            if (_data.getAssociationEnd() instanceof NulledRelation)
            {
                return null;
            }
            _result = (AssociationEnd) _data.getAssociationEnd();
            if (_result == null)
            {
                
                Operation detachedOp = new RelationshipMultiEqualityOperation(AssociationEndOrderByFinder.associationEnd().zGetRelationshipMultiExtractor(),this);
                _result = AssociationEndFinder.zFindOneForRelationship(detachedOp);
    
                if (_result != null)
                {
                    // Hands out a detached copy, so edits made through a detached order-by do not
                    // reach the persisted association end.
                    _result = _result.getDetachedCopy();
    
                }
                // Write access to the data is taken here to store the result. The next call then
                // reuses it, unless the stored result was null, in which case it queries again.
                _data = (AssociationEndOrderByData) _behavior.getCurrentDataForWrite(this);
                _data.setAssociationEnd(_result);
                
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (AssociationEnd) _data.getAssociationEnd();
            if (_result == null)
            {
                
                _op = new RelationshipMultiEqualityOperation(AssociationEndOrderByFinder.associationEnd().zGetRelationshipMultiExtractor(),this);
            }
        }

        if (_op != null)
        {
            _result = AssociationEndFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }
    
    /**
     * In memory, this keeps both sides linked: the order-by is added to the new end's orderBys, or
     * removed from the previous end when set to null. When persisted, only the two key strings are
     * rewritten from the end's owning class name and name. Any other state throws.
     */
    public void setAssociationEnd(AssociationEnd associationEnd)
    {
        
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    
        AssociationEndOrderByData _data = (AssociationEndOrderByData) _behavior.getCurrentDataForWrite(this);
        
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getAssociationEnd();
            // When a detached object leaves a previous parent, it is marked as moved in that
            // parent's list rather than being dropped from it.
            if (_behavior.isDetached() && _prev != null)
            {
                ((DelegatingList<AssociationEndOrderBy>)((AssociationEnd) _prev).getOrderBys()).zMarkMoved( (AssociationEndOrderBy) this);
            }
            _data.setAssociationEnd(associationEnd);
            if (associationEnd != null)
            {
                (associationEnd.getOrderBys()).add((AssociationEndOrderBy) this);
            }
            else if (_prev != null)
            {
                ((AssociationEnd) _prev).getOrderBys().remove(this);
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (associationEnd == null)
            {
                this.setAssociationEndClassName(null);
                this.setAssociationEndName(null);
            }
            else
            {
                this.setAssociationEndClassName((associationEnd.getOwningClassName()));
                this.setAssociationEndName((associationEnd.getName()));
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
            
    }
    
    
    /**
     * Sets the parent link only while in memory. Unlike setAssociationEnd, it does not touch the
     * parent's orderBys list or the key strings. The temporary transaction is cleared in every
     * state.
     */
    public void zSetParentContainerassociationEnd(AssociationEndAbstract parent)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    
        AssociationEndOrderByData _data = (AssociationEndOrderByData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if(_behavior.isInMemory())
        {
            _data.setAssociationEnd(parent);
        }
    }
    
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Inserts only this object; it owns no child relationships to cascade into.
        _behavior.insert(this);
    }
    
    
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }
    
    /**
     * No relationships are followed for update, so the statistics map is returned unchanged.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        return navigationStats;
    }
    
    /**
     * Likewise, delete follows no relationships and leaves the map unchanged.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        return navigationStats;
    }
    
    
    
    @Override
    public AssociationEndOrderBy zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndOrderBy original = (AssociationEndOrderBy) _behavior.copyThenInsert(this);
        return original;
    }
    
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Cascading delete is just a delete of this object, since nothing is owned beneath it.
        this.delete();
    }
    
    public Cache zGetCache()
    {
        return AssociationEndOrderByFinder.getMithraObjectPortal().getCache();
    }
    
    public MithraObjectPortal zGetPortal()
    {
        return AssociationEndOrderByFinder.getMithraObjectPortal();
    }
    
    @Override
    public AssociationEndOrderBy getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }
    
    
    
    /**
     * The non-key columns are only orderByDirection and ordinal. Using |= instead of || makes both
     * updates run even after the first reports a change. For example, false then true yields true,
     * with both columns updated.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndOrderByFinder.orderByDirection(), false);
        changed |= this.zUpdateInteger(behavior, data, newData, AssociationEndOrderByFinder.ordinal(), false);
        return changed;
    }
    
    /**
     * All three key attributes are compared and updated, and each runs whatever the previous
     * results were.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndOrderByFinder.associationEndClassName(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndOrderByFinder.associationEndName(), false);
        changed |= this.zUpdateLong(behavior, data, newData, AssociationEndOrderByFinder.thisMemberReferencePathId(), false);
        return changed;
    }
    
    
    
    
    @Override
    public Object readResolve() throws ObjectStreamException
    {
        AssociationEndOrderByAbstract result = (AssociationEndOrderByAbstract) super.readResolve();
        // map the serialized full-transactional states onto the currently configured ones
        if(result.persistenceState == PersistenceState.PERSISTED)
        {
            // After zConfigNonTx, a deserialized object that was persisted becomes
            // persisted-non-transactional. Any state other than these two is left as it was.
            result.persistenceState = PERSISTED_STATE;
        }
        else if(result.persistenceState == PersistenceState.IN_MEMORY)
        {
            result.persistenceState = MEMORY_STATE;
        }
        return result;
    }
    
    /**
     * Affects only objects constructed, copied or deserialized after this call.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }
    

    /**
     * Restores the same values the static fields start with.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }
}
