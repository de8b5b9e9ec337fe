/*
 * Holds one row that links a member reference path id to an association end, keyed by owning class
 * name and end name, with an ordinal, on top of Mithra's transactional object base. Attribute
 * getters read the current data object, and setters write through the base class's typed setters;
 * the two name setters reject values over 256 characters. Navigating either relationship depends
 * on persistence state: persisted objects try the related portal's cache through the two hash
 * strategies and then fall back to a finder query, detached objects query, and in-memory objects
 * use the reference kept on the data object. MEMORY_STATE and PERSISTED_STATE are static and
 * shared by every instance, and zConfigNonTx or zConfigFullTx switches them. An instance takes its
 * state from them only when it is constructed, loaded, copied or deserialized, so the
 * configuration call must come before that to affect it.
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

public abstract class MemberReferencePathAssociationEndMappingAbstract extends MithraTransactionalObjectImpl
{

    /**
     * Not final so that zConfigNonTx and zConfigFullTx can replace them; every use reads the
     * current value at call time.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    private static final Logger logger = LoggerFactory.getLogger(MemberReferencePathAssociationEndMapping.class.getName());

    /**
     * Stateless and shared by all instances; passed to getAsOneFromCache in the two relationship
     * getters, so the equality and hash methods of each strategy must look at the same columns.
     */
    private static final RelationshipHashStrategy forassociationEnd = new AssociationEndRhs();
    private static final RelationshipHashStrategy formemberReferencePath = new MemberReferencePathRhs();

    /**
     * Relates a mapping to an AssociationEnd by the two-part key: the mapping's
     * associationOwningClassName against the end's owningClassName, and its associationEndName
     * against the end's name.
     */
    private static final class AssociationEndRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathAssociationEndMappingData _castedSrcData = (MemberReferencePathAssociationEndMappingData) _srcData;
            AssociationEndData _castedTargetData = (AssociationEndData) _targetData;


            // A null source column never matches, even when the target column is null too, so a
            // mapping whose key is cleared links to no end.
            if(_castedSrcData.getAssociationOwningClassName() != null && _castedSrcData.getAssociationOwningClassName().equals(_castedTargetData.getOwningClassName())
        && _castedSrcData.getAssociationEndName() != null && _castedSrcData.getAssociationEndName().equals(_castedTargetData.getName()))
            {
                return true;
            }

            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathAssociationEndMappingData _castedSrcData = (MemberReferencePathAssociationEndMappingData) _srcData;
            // Hashes only the two columns that equalsForRelationship compares, so rows with equal
            // keys always produce the same value.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getAssociationOwningClassName()), HashUtil.hash(_castedSrcData.getAssociationEndName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathAssociationEndMappingData _castedSrcData = (MemberReferencePathAssociationEndMappingData) _srcData;
            // Same two columns as the on-heap hash, but each is hashed with offHeapHash.
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getAssociationOwningClassName()), HashUtil.offHeapHash(_castedSrcData.getAssociationEndName()));
        }
    }

    /**
     * Relates a mapping to its MemberReferencePath through the single long id column.
     */
    private static final class MemberReferencePathRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathAssociationEndMappingData _castedSrcData = (MemberReferencePathAssociationEndMappingData) _srcData;
            MemberReferencePathData _castedTargetData = (MemberReferencePathData) _targetData;


            // Compares primitive longs. A persisted mapping whose path was cleared holds id 0, so
            // it would match a path whose id is 0.
            if(_castedSrcData.getMemberReferencePathId() == _castedTargetData.getId())
            {
                return true;
            }

            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathAssociationEndMappingData _castedSrcData = (MemberReferencePathAssociationEndMappingData) _srcData;
            return HashUtil.hash(_castedSrcData.getMemberReferencePathId());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            // Reuses the on-heap hash of the long id.
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    public MemberReferencePathAssociationEndMappingAbstract()
    {
        // A new instance starts in whichever in-memory state is configured when it is constructed.
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public MemberReferencePathAssociationEndMapping getDetachedCopy() throws MithraBusinessException
    {
        return (MemberReferencePathAssociationEndMapping) super.getDetachedCopy();
    }


    /**
     * Resets the copy to the configured in-memory state, so it acts as a new unsaved object and
     * not as the persisted source.
     */
    public MemberReferencePathAssociationEndMapping getNonPersistentCopy() throws MithraBusinessException
    {
        MemberReferencePathAssociationEndMapping result = (MemberReferencePathAssociationEndMapping) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    public MemberReferencePathAssociationEndMapping copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (MemberReferencePathAssociationEndMapping) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Looks up the persisted row by all three key columns, the same columns that
     * issueUpdatesForPrimaryKeys handles. It reads currentData directly, with no synchronized
     * access.
     */
    public MemberReferencePathAssociationEndMapping zFindOriginal()
    {
        MemberReferencePathAssociationEndMappingData data = (MemberReferencePathAssociationEndMappingData) this.currentData;
            Operation op = MemberReferencePathAssociationEndMappingFinder.memberReferencePathId().eq(data.getMemberReferencePathId());

            op = op.and(MemberReferencePathAssociationEndMappingFinder.associationOwningClassName().eq(data.getAssociationOwningClassName()));
            op = op.and(MemberReferencePathAssociationEndMappingFinder.associationEndName().eq(data.getAssociationEndName()));

        return MemberReferencePathAssociationEndMappingFinder.findOne(op);
    }

    /**
     * No dependent relationships are cascaded from this object, so only its own attribute changes
     * count.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
         if (this.isModifiedSinceDetachment()) return true;
         return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    public MithraDataObject zAllocateData()
    {
        return new MemberReferencePathAssociationEndMappingData();
    }

    /**
     * Used when a row is loaded: it installs the data and marks the object persisted, whereas
     * setFromMemberReferencePathAssociationEndMappingData leaves the state unchanged.
     */
    protected void zSetFromMemberReferencePathAssociationEndMappingData(MemberReferencePathAssociationEndMappingData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromMemberReferencePathAssociationEndMappingData(MemberReferencePathAssociationEndMappingData data)
    {
        super.zSetData(data);
    }

    /**
     * Writes nothing, so the serialized form carries no data class name.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        //do nothing
    }

    public final boolean isAssociationEndNameNull() {
        return ((MemberReferencePathAssociationEndMappingData)this.zSynchronizedGetData()).isAssociationEndNameNull();
    }

    public final String getAssociationEndName() {
        MemberReferencePathAssociationEndMappingData data = (MemberReferencePathAssociationEndMappingData) this.zSynchronizedGetData();
        return data.getAssociationEndName();
    }

    /**
     * Null is accepted and clears the column. A 257-character value throws before the base setter
     * runs, so nothing changes.
     */
    public void setAssociationEndName(String newValue) {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'associationEndName' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(MemberReferencePathAssociationEndMappingFinder.associationEndName(), newValue, true, false);
    }

    public final boolean isAssociationOwningClassNameNull() {
        return ((MemberReferencePathAssociationEndMappingData)this.zSynchronizedGetData()).isAssociationOwningClassNameNull();
    }

    public final String getAssociationOwningClassName() {
        MemberReferencePathAssociationEndMappingData data = (MemberReferencePathAssociationEndMappingData) this.zSynchronizedGetData();
        return data.getAssociationOwningClassName();
    }

    /**
     * Same 256-character rule as setAssociationEndName. setAssociationEnd also calls this, so an
     * end with an over-long owningClassName makes that call throw.
     */
    public void setAssociationOwningClassName(String newValue) {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'associationOwningClassName' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(MemberReferencePathAssociationEndMappingFinder.associationOwningClassName(), newValue, true, false);
    }

    public final boolean isMemberReferencePathIdNull() {
        return ((MemberReferencePathAssociationEndMappingData)this.zSynchronizedGetData()).isMemberReferencePathIdNull();
    }

    public final long getMemberReferencePathId() {
        MemberReferencePathAssociationEndMappingData data = (MemberReferencePathAssociationEndMappingData) this.zSynchronizedGetData();
        return data.getMemberReferencePathId();
    }

    /**
     * Takes a primitive, so this setter cannot make the id null; setMemberReferencePath writes 0
     * here when the path is cleared.
     */
    public void setMemberReferencePathId(long newValue) {
        this.zSetLong(MemberReferencePathAssociationEndMappingFinder.memberReferencePathId(), newValue, true, false, false);
    }

    public boolean isOrdinalNull()
    {
        return ((MemberReferencePathAssociationEndMappingData)this.zSynchronizedGetData()).isOrdinalNull();
    }

    public int getOrdinal()
    {
        MemberReferencePathAssociationEndMappingData data = (MemberReferencePathAssociationEndMappingData) this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    /**
     * Ordinal is the only non-key column, and its changes reach the store through
     * issueUpdatesForNonPrimaryKeys.
     */
    public void setOrdinal(int newValue)
    {
        this.zSetInteger(MemberReferencePathAssociationEndMappingFinder.ordinal(), newValue, false, false, false);
    }

    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {

    }

    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        MemberReferencePathAssociationEndMappingData _newData = (MemberReferencePathAssociationEndMappingData) _data;
    }

    /**
     * Returns early when the object is already detached and deleted, so repeated calls do nothing;
     * otherwise it marks the transactional state as detached-deleted.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        MemberReferencePathAssociationEndMappingData _newData = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart. It has no early return and always sets the state.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathAssociationEndMappingData _newData = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }




    /**
     * The result depends on persistence state: a cache lookup for persisted objects, a query every
     * time for detached ones, and the stored reference for in-memory ones. A null result means no
     * matching end was found.
     */
    public AssociationEnd getAssociationEnd()
    {
        AssociationEnd _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathAssociationEndMappingData _data = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = AssociationEndFinder.getMithraObjectPortal();
            // A NulledRelation from the cache means the cache knows there is no end, so the result
            // stays null and no query runs; a plain null is a cache miss and leads to a query.
            Object _related = _portal.getAsOneFromCache(this,_data, forassociationEnd, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation)) _result = (AssociationEnd) _related;
            if(_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(MemberReferencePathAssociationEndMappingFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if(_behavior.isDetached())
        {
            // For detached objects the end is queried on every call and never stored on the data,
            // unlike the lazy caching in getMemberReferencePath.
            Operation detachedOp = new RelationshipMultiEqualityOperation(MemberReferencePathAssociationEndMappingFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            _result = AssociationEndFinder.zFindOneForRelationship(detachedOp);
        }
        else if(_behavior.isInMemory())
        {
            // Uses the reference stored by setAssociationEnd. If none was set, it queries by the
            // key columns the object already holds.
            _result = (AssociationEnd) _data.getAssociationEnd();
            if (_result ==null)
            {
                _op = new RelationshipMultiEqualityOperation(MemberReferencePathAssociationEndMappingFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        // The one query point, shared by a persisted cache miss and an in-memory object with no
        // stored end.
        if (_op != null)
        {
            _result = AssociationEndFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory, stores the end object and copies its key; when persisted, only copies the key
     * columns. Any other state throws.
     */
    public void setAssociationEnd(AssociationEnd associationEnd)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathAssociationEndMappingData _data = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {

            _data.setAssociationEnd(associationEnd);
            // Null clears both key columns. Otherwise the end's owningClassName and name are
            // copied, e.g. an end owned by "Order" named "lines" sets those two values.
            if (associationEnd == null)
            {
                this.setAssociationOwningClassName(null);
                this.setAssociationEndName(null);
            }
            else
            {
                this.setAssociationOwningClassName(associationEnd.getOwningClassName());
                this.setAssociationEndName(associationEnd.getName());
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (associationEnd == null)
            {
                this.setAssociationOwningClassName(null);
                this.setAssociationEndName(null);
            }
            else
            {
                this.setAssociationOwningClassName(associationEnd.getOwningClassName());
                this.setAssociationEndName(associationEnd.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same state dispatch as getAssociationEnd, but persisted and in-memory misses query by id,
     * and detached objects cache the loaded path on their data.
     */
    public MemberReferencePath getMemberReferencePath()
    {
        MemberReferencePath _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathAssociationEndMappingData _data = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = MemberReferencePathFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this,_data, formemberReferencePath, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation)) _result = (MemberReferencePath) _related;
            if(_related == null)
            {
                _op = MemberReferencePathFinder.id().eq(_data.getMemberReferencePathId());
            }
        }
        else if(_behavior.isDetached())
        {
            // A NulledRelation stored on detached data means the path was explicitly absent, so
            // the method returns null without querying.
            if (_data.getMemberReferencePath() instanceof com.gs.fw.common.mithra.list.NulledRelation) return null;
            _result = (MemberReferencePath) _data.getMemberReferencePath();
            if (_result == null)
            {
                // Loads by id and stores a detached copy, so later calls reuse it. A not-found
                // result stores null and is queried again on the next call.
                Operation detachedOp = MemberReferencePathFinder.id().eq(_data.getMemberReferencePathId());
                _result = MemberReferencePathFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Fetches the data again for write, because the loaded path is being stored on the
                // object.
                _data = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForWrite(this);
                _data.setMemberReferencePath(_result);
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (MemberReferencePath) _data.getMemberReferencePath();
            if (_result ==null)
            {
                _op = MemberReferencePathFinder.id().eq(_data.getMemberReferencePathId());
            }
        }
        if (_op != null)
        {
            _result = MemberReferencePathFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory, this also keeps the parent path's association end list in step with the back
     * reference; when persisted, only the id column changes.
     */
    public void setMemberReferencePath(MemberReferencePath memberReferencePath)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathAssociationEndMappingData _data = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getMemberReferencePath();
            // A detached mapping with a previous parent is first marked as moved in that parent's
            // association end list.
            if (_behavior.isDetached() && _prev != null)
            {
                ((com.gs.fw.common.mithra.list.DelegatingList) ((MemberReferencePath)_prev).getAssociationEnds()).zMarkMoved((MemberReferencePathAssociationEndMapping) this);
            }
            _data.setMemberReferencePath(memberReferencePath);
            // A non-null path gets this mapping appended to its list. The old parent's list is
            // changed here only when the new path is null.
            if (memberReferencePath != null)
            {
                memberReferencePath.getAssociationEnds().add((MemberReferencePathAssociationEndMapping) this);
            }
            else if (_prev != null)
            {
                ((MemberReferencePath)_prev).getAssociationEnds().remove(this);
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (memberReferencePath == null)
            {
                // The long id column has no null setter, so clearing the path on a persisted
                // object stores 0.
                this.setMemberReferencePathId(0);
            }
            else
            {
                this.setMemberReferencePathId(memberReferencePath.getId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Sets only the back reference and does not touch the parent's list. The reference is stored
     * only when the object is in memory, so a persisted object gets no change beyond
     * clearTempTransaction.
     */
    public void zSetParentContainermemberReferencePath(MemberReferencePathAbstract parent)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathAssociationEndMappingData _data = (MemberReferencePathAssociationEndMappingData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if(_behavior.isInMemory())
        {
            _data.setMemberReferencePath(parent);
        }
    }

    /**
     * Inserts only this object; it has no child relationships to cascade.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.insert(this);
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        final TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * No related objects are navigated for update or delete, so both methods return the map
     * unchanged.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        return navigationStats;
    }


    /**
     * Returns the object that copyThenInsert returns, typed as the concrete mapping.
     */
    public MemberReferencePathAssociationEndMapping zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathAssociationEndMapping original = (MemberReferencePathAssociationEndMapping) _behavior.copyThenInsert(this);
        return original;
    }

    /**
     * Cascading delete reaches only this object.
     */
    protected void cascadeDeleteImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        this.delete();
    }

    public Cache zGetCache()
    {
        return MemberReferencePathAssociationEndMappingFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return MemberReferencePathAssociationEndMappingFinder.getMithraObjectPortal();
    }

    /**
     * The original is found again by its key through zFindOriginal on every call, so it can be
     * null once the row is gone.
     */
    public MemberReferencePathAssociationEndMapping getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    /**
     * Ordinal is the only non-key attribute, so it is the only column checked here.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData) {
        boolean changed = false;
        changed |= this.zUpdateInteger(behavior, data, newData, MemberReferencePathAssociationEndMappingFinder.ordinal(), false);
        return changed;
    }

    /**
     * Uses |= and not ||, so every key column is updated even after an earlier one reports a
     * change. The result is true if any of the three changed.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData) {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, MemberReferencePathAssociationEndMappingFinder.associationEndName(), false);
        changed |= this.zUpdateString(behavior, data, newData, MemberReferencePathAssociationEndMappingFinder.associationOwningClassName(), false);
        changed |= this.zUpdateLong(behavior, data, newData, MemberReferencePathAssociationEndMappingFinder.memberReferencePathId(), false);
        return changed;
    }




    /**
     * Translates the deserialized state into the currently configured constants. After
     * zConfigNonTx, for example, an object arriving as PERSISTED becomes
     * PERSISTED_NON_TRANSACTIONAL. Other states pass through unchanged.
     */
    @Override
    public Object readResolve() throws ObjectStreamException
    {
        MemberReferencePathAssociationEndMappingAbstract result = (MemberReferencePathAssociationEndMappingAbstract)super.readResolve();
        if (result.persistenceState == PersistenceState.PERSISTED)
        {
            result.persistenceState = PERSISTED_STATE;
        }
        else if (result.persistenceState == PersistenceState.IN_MEMORY)
        {
            result.persistenceState = MEMORY_STATE;
        }
        return result;
    }

    /**
     * Affects only objects created, loaded, copied or deserialized after the call; existing
     * instances keep the state they already hold.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the transactional constants the static fields start with.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }


}
