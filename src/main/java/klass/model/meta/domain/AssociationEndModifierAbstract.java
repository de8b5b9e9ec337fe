/*
 * Holds one modifier record identified by owning class name, association end name and keyword,
 * plus an int ordinal, all stored in an AssociationEndModifierData reached through the current
 * transactional behavior. Navigation to the single parent AssociationEnd matches on owning class
 * name and association end name. It picks the portal cache, a copy stored in the data, or a finder
 * query, depending on persistence state. Setting the parent either keeps both in-memory sides of
 * the relation in step or, for persisted objects, rewrites those two key attributes. The static
 * MEMORY_STATE and PERSISTED_STATE switch between transactional and non-transactional modes and
 * are stamped onto new objects, non-persistent copies and deserialized objects; objects made
 * before a switch keep their earlier state.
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

/**
 * Declares no instance fields; every attribute value lives in the data object, so readers go
 * through zSynchronizedGetData or the behavior and writers through the framework setters.
 */
public abstract class AssociationEndModifierAbstract extends MithraTransactionalObjectImpl implements Element
{
    /**
     * Named after the concrete AssociationEndModifier class rather than this abstract class; it is
     * read only through getLogger.
     */
    static private final Logger logger = LoggerFactory.getLogger(AssociationEndModifier.class.getName());

    /**
     * Not final, so zConfigNonTx and zConfigFullTx can reassign them; the values are shared by
     * every instance in the class loader.
     */
    private static   byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static   byte PERSISTED_STATE = PersistenceState.PERSISTED;

    public AssociationEndModifierAbstract()
    {
        // A fresh object is not yet in the database, so it starts in the in-memory state of
        // whichever mode is active.
        this.persistenceState = MEMORY_STATE;
    }

    public AssociationEndModifier getDetachedCopy() throws MithraBusinessException
    {
        return (AssociationEndModifier) super.getDetachedCopy();
    }
  
    public AssociationEndModifier getNonPersistentCopy() throws MithraBusinessException
    {
        AssociationEndModifier result = (AssociationEndModifier) super.getNonPersistentCopy();
        // The superclass copy is forced back to the in-memory state so the copy is not treated as
        // a persisted row.
        result.persistenceState = MEMORY_STATE;
        return result;
    }
  
    public AssociationEndModifier copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (AssociationEndModifier) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }
  
    /**
     * Builds an equality query on the three primary-key attributes taken from currentData and
     * returns whatever findOne yields for it.
     */
    public AssociationEndModifier zFindOriginal()
    {
        AssociationEndModifierData data = (AssociationEndModifierData) this.currentData;

        Operation op = AssociationEndModifierFinder.owningClassName().eq(data.getOwningClassName());
        op = op.and(AssociationEndModifierFinder.associationEndName().eq(data.getAssociationEndName()));
        op = op.and(AssociationEndModifierFinder.keyword().eq(data.getKeyword()));


        return AssociationEndModifierFinder.findOne(op);
    }
  
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // No dependent relationships are checked, so the answer depends only on this object's own
        // modification since detachment.
        if (this.isModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    @Override
    public MithraDataObject zAllocateData()
    {
        return new AssociationEndModifierData();
    }

    /**
     * The protected variant marks the object persisted after loading data; the public
     * setFromAssociationEndModifierData below leaves the persistence state unchanged.
     */
    protected void zSetFromAssociationEndModifierData(AssociationEndModifierData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromAssociationEndModifierData(AssociationEndModifierData data)
    {
        super.zSetData(data);
    }

    /**
     * Writes nothing to the stream for the data class name.
     */
    @Override
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    /**
     * Switches the shared states to their non-transactional forms; only objects created or
     * resolved afterwards pick them up.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }



	public final boolean isAssociationEndNameNull()
	{
		return ((AssociationEndModifierData)this.zSynchronizedGetData()).isAssociationEndNameNull();
	}

	public final String getAssociationEndName()
	{
		AssociationEndModifierData data  = (AssociationEndModifierData) this.zSynchronizedGetData();
		return data.getAssociationEndName();
	}

	
	public void setAssociationEndName(String newValue)
	{
	 	// Null is allowed; a 256-character value passes and a 257-character value throws before
	 	// anything is written.
	 	if (newValue != null && newValue.length() > 256)
	 	{
	 		throw new MithraBusinessException("Attribute 'associationEndName' cannot exceed maximum length of 256: " + newValue);
	 	}
		this.zSetString(AssociationEndModifierFinder.associationEndName(), newValue, true, false);
	}

	
	public final boolean isKeywordNull()
	{
		return ((AssociationEndModifierData)this.zSynchronizedGetData()).isKeywordNull();
	}

	public final String getKeyword()
	{
		AssociationEndModifierData data  = (AssociationEndModifierData) this.zSynchronizedGetData();
		return data.getKeyword();
	}

	
	public void setKeyword(String newValue)
	{
	 	if (newValue != null && newValue.length() > 256)
	 	{
	 		throw new MithraBusinessException("Attribute 'keyword' cannot exceed maximum length of 256: " + newValue);
	 	}
		this.zSetString(AssociationEndModifierFinder.keyword(), newValue, true, false);
	}

	
	/**
	 * Not final, unlike the string null checks, so subclasses can override it.
	 */
	public boolean isOrdinalNull()
	{
		return ((AssociationEndModifierData)this.zSynchronizedGetData()).isOrdinalNull();
	}

	public int getOrdinal()
	{
		AssociationEndModifierData data  = (AssociationEndModifierData) this.zSynchronizedGetData();
		return data.getOrdinal();
	}

	
	/**
	 * Takes a primitive int, so this setter can never store a null ordinal.
	 */
	public void setOrdinal(int newValue)
	{
		this.zSetInteger(AssociationEndModifierFinder.ordinal(), newValue, false, false, false);
	}

	
	public final boolean isOwningClassNameNull()
	{
		return ((AssociationEndModifierData)this.zSynchronizedGetData()).isOwningClassNameNull();
	}

	public final String getOwningClassName()
	{
		AssociationEndModifierData data  = (AssociationEndModifierData) this.zSynchronizedGetData();
		return data.getOwningClassName();
	}

	
	public void setOwningClassName(String newValue)
	{
	 	if (newValue != null && newValue.length() > 256)
	 	{
	 		throw new MithraBusinessException("Attribute 'owningClassName' cannot exceed maximum length of 256: " + newValue);
	 	}
		this.zSetString(AssociationEndModifierFinder.owningClassName(), newValue, true, false);
	}

	protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
	{
	}

    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        AssociationEndModifierData _newData = (AssociationEndModifierData) _data;
    }

    /**
     * The early return stops an object that is already detached and deleted from being marked a
     * second time; otherwise the data is fetched for read and the state set to DETACHED_DELETED.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if ( _behavior.isDetached() && _behavior.isDeleted())
        {
            // already detached and deleted
            return;
        }
        AssociationEndModifierData _newData = (AssociationEndModifierData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Unlike the transactional variant, there is no early-return check; the state is set to
     * DETACHED_DELETED on every call.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndModifierData _newData = (AssociationEndModifierData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * The result comes from one of three branches by persistence state; only the persisted and
     * in-memory branches can fall through to the shared query at the end.
     */
    public AssociationEnd getAssociationEnd()
    {
        AssociationEnd _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndModifierData _data = (AssociationEndModifierData)_behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = AssociationEndFinder.getMithraObjectPortal();
            // The cache lookup has three outcomes: a related object is returned, a NulledRelation
            // means no parent is known to exist and yields null without a query, and null means
            // unknown, so a query is prepared.
            Object _related = _portal.getAsOneFromCache(this, _data, forassociationEnd, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (AssociationEnd) _related;
            }
            if (_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(AssociationEndModifierFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // A detached object records a missing parent as NulledRelation and returns null
            // straight away.
            if (_data.getAssociationEnd() instanceof NulledRelation)
            {
                return null;
            }
            _result = (AssociationEnd) _data.getAssociationEnd();
            if (_result == null)
            {
                // When no parent is stored yet, it is found by relationship query and a detached
                // copy is kept in writable data so later calls reuse it. A null result is stored
                // as null, so the next call queries again.
                Operation _detachedOp = new RelationshipMultiEqualityOperation(AssociationEndModifierFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
                _result = AssociationEndFinder.zFindOneForRelationship(_detachedOp);
                if( _result != null )
                    _result = _result.getDetachedCopy();
                _data = (AssociationEndModifierData) _behavior.getCurrentDataForWrite(this);
                _data.setAssociationEnd(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            // An in-memory object uses the parent assigned to it and only queries when none has
            // been set.
            _result = (AssociationEnd) _data.getAssociationEnd();
            if (_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(AssociationEndModifierFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        // A single query point serves both a persisted cache miss and an in-memory object without
        // a parent.
        if (_op != null)
        {
            _result = AssociationEndFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    public void setAssociationEnd(AssociationEnd associationEnd)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndModifierData _data = (AssociationEndModifierData)_behavior.getCurrentDataForWrite(this);
        // In-memory objects keep the relation as an object reference in the data; persisted ones
        // keep it only as key attributes.
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getAssociationEnd();
            // For a detached object with a previous parent, that parent's list marks this modifier
            // as moved before the reference is replaced.
            if (_behavior.isDetached() && _prev != null)
            {
                ((DelegatingList)((AssociationEnd)_prev).getAssociationEndModifiers()).zMarkMoved((AssociationEndModifier)this);
            }
            _data.setAssociationEnd(associationEnd);
            // A non-null new parent gets this modifier added to its list; only when clearing to
            // null is the modifier removed from the previous parent's list.
            if (associationEnd != null)
            {
                ((associationEnd.getAssociationEndModifiers())).add((AssociationEndModifier)this);
            }
            else if (_prev != null)
            {
                ((AssociationEnd)_prev).getAssociationEndModifiers().remove(this);
            }
        }
        else if (_behavior.isPersisted())
        {
            // The persisted relation is set by copying the parent's owning class name and name
            // into this object's key attributes. Null clears both, and the setters still apply the
            // 256-character limit.
            _behavior.clearTempTransaction(this);
            if (associationEnd == null)
            {
                this.setOwningClassName(null);
                this.setAssociationEndName(null);
            }
            else
            {
                this.setOwningClassName(associationEnd.getOwningClassName());
                this.setAssociationEndName(associationEnd.getName());
            }
        }
        else
        {
            // Any other state, such as deleted, is rejected.
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Sets only this side's back reference, and only while in memory; the parent's list is left
     * untouched.
     */
    public void zSetParentContainerassociationEnd(AssociationEndAbstract parent)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndModifierData _data = (AssociationEndModifierData)_behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setAssociationEnd(parent);
        }
    }

    /**
     * There are no dependent relationships to cascade, so only this object is inserted.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.insert(this);
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * There is nothing to add for updates or deletes, so the map is returned unchanged.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats )
    {
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats )
    {
        return navigationStats;
    }

    public AssociationEndModifier zCascadeCopyThenInsert() throws MithraBusinessException
    {
         TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
         AssociationEndModifier original = (AssociationEndModifier)_behavior.copyThenInsert(this);
         return original;
    }

    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // There are no children to cascade to, so a cascading delete is a plain delete of this
        // object.
        this.delete();
        return;
    }
    
    public Cache zGetCache()
    {
        return AssociationEndModifierFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return AssociationEndModifierFinder.getMithraObjectPortal();     
    }

    /**
     * Runs the same primary-key query as zFindOriginal.
     */
    public AssociationEndModifier getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }
    
    /**
     * One stateless instance serves every cache lookup for the associationEnd relation.
     */
    static private final RelationshipHashStrategy forassociationEnd = new AssociationEndRhs();
    
    static private final class AssociationEndRhs implements RelationshipHashStrategy
    {
    
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            AssociationEndModifierData _castedSrcData = (AssociationEndModifierData) _srcData;
            AssociationEndData _castedTargetData = (AssociationEndData) _targetData;
                // Both source values must be non-null and equal to the target's owning class name
                // and name. A source with a null owning class name never matches, even against a
                // target whose value is also null.
                if (_castedSrcData.getOwningClassName() != null && _castedSrcData.getOwningClassName().equals(_castedTargetData.getOwningClassName()) && _castedSrcData.getAssociationEndName() != null && _castedSrcData.getAssociationEndName().equals(_castedTargetData.getName()) )
                {
                    return true;
                }
            return false;
        }
    
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndModifierData _castedSrcData = (AssociationEndModifierData) _srcData;
                // Hashes the same two attributes that equalsForRelationship compares, so objects
                // that match land on the same hash.
                return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getOwningClassName()), HashUtil.hash(_castedSrcData.getAssociationEndName())  );
        }
    
        /**
         * Same pair of attributes as the on-heap hash, but hashed with offHeapHash for the
         * off-heap cache.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndModifierData _castedSrcData = (AssociationEndModifierData) _srcData;
                return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getOwningClassName()), HashUtil.offHeapHash(_castedSrcData.getAssociationEndName())  );
        }
    }


    /**
     * Ordinal is the only attribute outside the primary key.
     */
    @Override
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateInteger(behavior, data, newData, AssociationEndModifierFinder.ordinal(), false);
        return changed;
    }

    @Override
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // The |= operator evaluates every zUpdateString call rather than stopping at the first
        // change; the result is true if any of the three key attributes changed.
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndModifierFinder.associationEndName(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndModifierFinder.keyword(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndModifierFinder.owningClassName(), false);
        return changed;
    }

    @Override
    public Object readResolve() throws ObjectStreamException
    {
        // For example, an object serialized as PERSISTED and read while non-transactional mode is
        // active becomes PERSISTED_NON_TRANSACTIONAL; any other state is kept as it was.
        AssociationEndModifierAbstract result = (AssociationEndModifierAbstract) super.readResolve();
        // map serialized full-tx states onto the states of the current tx mode
        if ( result.persistenceState == PersistenceState.PERSISTED)
        {
            result.persistenceState = PERSISTED_STATE;
        }
        else if ( result.persistenceState == PersistenceState.IN_MEMORY)
        {
            result.persistenceState = MEMORY_STATE;
        }
     return result;
    }
}
