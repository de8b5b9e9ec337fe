/*
 * Base class for ServiceOrderBy objects on top of Mithra's transactional object implementation.
 * Each object holds an order-by direction and an ordinal, plus four key columns: service group
 * name, service URL string, service verb and this-member-reference-path id. These key columns also
 * link to a Service and to a ThisMemberReferencePath. Attribute getters read through
 * zSynchronizedGetData, and setters write through zSet* calls keyed by ServiceOrderByFinder
 * attributes. Relationship getters and setters branch on the persistence state: persisted objects
 * ask the related portal's cache using the hash strategies declared here, while detached and
 * in-memory objects use references held in the data object or run a finder query. The static state
 * codes are swapped by zConfigNonTx and zConfigFullTx and are read by the constructor, copies and
 * readResolve, so the chosen mode applies to objects created or resolved after the switch.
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

public abstract class ServiceOrderByAbstract extends MithraTransactionalObjectImpl
{
/**
 * State code stamped on new in-memory objects; it is static and non-final so zConfigNonTx can swap
 * it for the non-transactional code for the whole class.
 */
static private byte MEMORY_STATE = PersistenceState.IN_MEMORY;
/**
 * State code applied when an object is loaded from ServiceOrderByData; swapped together with
 * MEMORY_STATE.
 */
static private byte PERSISTED_STATE = PersistenceState.PERSISTED;
/**
 * Logger named after ServiceOrderBy rather than this abstract class; it is reached only through
 * getLogger.
 */
private static final Logger logger = LoggerFactory.getLogger(ServiceOrderBy.class.getName());

/**
 * Stateless strategies shared by every instance and passed to getAsOneFromCache when the related
 * object is looked up in the target portal's cache.
 */
private static final RelationshipHashStrategy forthisMemberReferencePath = new ThisMemberReferencePathRhs();
private static final RelationshipHashStrategy forservice = new ServiceRhs();

/**
 * Links an order-by row to a ThisMemberReferencePath by comparing its thisMemberReferencePathId
 * with the target's id; both as-of dates are ignored.
 */
private static final class ThisMemberReferencePathRhs implements RelationshipHashStrategy
{

    public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
    {
        ServiceOrderByData _castedSrcData = (ServiceOrderByData) _srcData;
        ThisMemberReferencePathData _castedTargetData = (ThisMemberReferencePathData) _targetData;
        // Plain long equality, so a source id of 5 matches only a target whose id is 5.
        if (_castedSrcData.getThisMemberReferencePathId() == _castedTargetData.getId()) return true; return false;
    }

    public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
    {
        ServiceOrderByData _castedSrcData = (ServiceOrderByData) _srcData;
        // Only the source id is hashed, so the hash depends on nothing but the foreign key value.
        return HashUtil.hash(_castedSrcData.getThisMemberReferencePathId());
    }

    public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
    {
        ServiceOrderByData _castedSrcData = (ServiceOrderByData) _srcData;
        return HashUtil.hash(_castedSrcData.getThisMemberReferencePathId());
    }

}
/**
 * Links an order-by row to a Service through three columns: serviceGroupName to serviceGroupName,
 * serviceUrlString to urlString, and serviceVerb to verb.
 */
private static final class ServiceRhs implements RelationshipHashStrategy
{

    public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
    {
        ServiceOrderByData _castedSrcData = (ServiceOrderByData) _srcData;
        ServiceData _castedTargetData = (ServiceData) _targetData;
        // Each source part is null-checked before equals, so a row with any null key part never
        // matches, even a Service whose corresponding field is also null.
        if (_castedSrcData.getServiceGroupName() != null && _castedSrcData.getServiceGroupName().equals(_castedTargetData.getServiceGroupName()) && _castedSrcData.getServiceUrlString() != null && _castedSrcData.getServiceUrlString().equals(_castedTargetData.getUrlString()) && _castedSrcData.getServiceVerb() != null && _castedSrcData.getServiceVerb().equals(_castedTargetData.getVerb())) return true; return false;
    }

    public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
    {
        ServiceOrderByData _castedSrcData = (ServiceOrderByData) _srcData;
        // Hashes the three parts in the same order the equality test checks them (group, URL,
        // verb), folding them pairwise with combineHashes.
        return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getServiceGroupName()), HashUtil.hash(_castedSrcData.getServiceUrlString())), HashUtil.hash(_castedSrcData.getServiceVerb()));
    }

    public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
    {
        ServiceOrderByData _castedSrcData = (ServiceOrderByData) _srcData;
        // Same fold as the on-heap hash, but each part goes through offHeapHash.
        return HashUtil.combineHashes(HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getServiceGroupName()), HashUtil.offHeapHash(_castedSrcData.getServiceUrlString())), HashUtil.offHeapHash(_castedSrcData.getServiceVerb()));
    }

}
public ServiceOrderByAbstract()
{
// New objects take whatever MEMORY_STATE is configured at construction time.
this.persistenceState = this.MEMORY_STATE;
}

public ServiceOrderBy getDetachedCopy() throws MithraBusinessException
{
    return (ServiceOrderBy) super.getDetachedCopy();
}

public ServiceOrderBy getNonPersistentCopy() throws MithraBusinessException
{
    ServiceOrderBy result = (ServiceOrderBy) super.getNonPersistentCopy();
    // The copy is reset to the configured in-memory code, so it is not treated as persisted
    // whatever state the superclass copy carried.
    result.persistenceState = this.MEMORY_STATE;
    return result;
}

public ServiceOrderBy copyDetachedValuesToOriginalOrInsertIfNew()
{
    return (ServiceOrderBy) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
}

/**
 * Builds an AND of equality tests on all four key columns from the current data and returns the
 * single persisted row that findOne yields for them.
 */
public ServiceOrderBy zFindOriginal()
{
    ServiceOrderByData data = (ServiceOrderByData)this.currentData;
    Operation op = ServiceOrderByFinder.serviceGroupName().eq(((ServiceOrderByData)this.currentData).getServiceGroupName());
    op = op.and(ServiceOrderByFinder.serviceUrlString().eq(((ServiceOrderByData)this.currentData).getServiceUrlString()));
    op = op.and(ServiceOrderByFinder.serviceVerb().eq(((ServiceOrderByData)this.currentData).getServiceVerb()));
    op = op.and(ServiceOrderByFinder.thisMemberReferencePathId().eq(((ServiceOrderByData)this.currentData).getThisMemberReferencePathId()));
    return ServiceOrderByFinder.findOne(op);
}

public boolean isModifiedSinceDetachmentByDependentRelationships()
{
// Only this object's own change since detachment counts; no related objects are inspected.
if (this.isModifiedSinceDetachment()) return true;

      return false;
}

private Logger getLogger() {
    return logger;
}
public MithraDataObject zAllocateData()
{
    return new ServiceOrderByData();
}

/**
 * Used when loading: installs the data and marks the object persisted with the configured code.
 */
protected void zSetFromServiceOrderByData(ServiceOrderByData data)
{
    super.zSetData(data);
    this.persistenceState = PERSISTED_STATE;
}

/**
 * Unlike zSetFromServiceOrderByData, this installs the data without touching the persistence
 * state.
 */
public void setFromServiceOrderByData(ServiceOrderByData data)
{
    super.zSetData(data);
}


/**
 * Writes nothing to the stream for this type.
 */
public void zWriteDataClassName(ObjectOutput out) throws IOException
{
}


public boolean isOrderByDirectionNull()
{
    return ((ServiceOrderByData)this.zSynchronizedGetData()).isOrderByDirectionNull();
}

public String getOrderByDirection()
{
    ServiceOrderByData data = (ServiceOrderByData)this.zSynchronizedGetData();
    return data.getOrderByDirection();
}

/**
 * Non-key setter; the key setters below pass true as the third argument where this one passes
 * false.
 */
public void setOrderByDirection(String newValue)
{
    (this).zSetString(ServiceOrderByFinder.orderByDirection(), newValue, false, false);
}

public boolean isOrdinalNull()
{
    return ((ServiceOrderByData)this.zSynchronizedGetData()).isOrdinalNull();
}

public int getOrdinal()
{
    ServiceOrderByData data = (ServiceOrderByData)this.zSynchronizedGetData();
    return data.getOrdinal();
}

public void setOrdinal(int newValue)
{
    (this).zSetInteger(ServiceOrderByFinder.ordinal(), newValue, false, false, false);
}

public final boolean isServiceGroupNameNull()
{
    return ((ServiceOrderByData)this.zSynchronizedGetData()).isServiceGroupNameNull();
}

public final String getServiceGroupName()
{
    ServiceOrderByData data = (ServiceOrderByData)this.zSynchronizedGetData();
    return data.getServiceGroupName();
}

public void setServiceGroupName(String newValue)
{
    // Length is checked before any write: a 257-character name throws with the value in the
    // message, while null passes and clears the column.
    if(newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'serviceGroupName' cannot exceed maximum length of 256: " + newValue);
    (this).zSetString(ServiceOrderByFinder.serviceGroupName(), newValue, true, false);
}

public final boolean isServiceUrlStringNull()
{
    return ((ServiceOrderByData)this.zSynchronizedGetData()).isServiceUrlStringNull();
}

public final String getServiceUrlString()
{
    ServiceOrderByData data = (ServiceOrderByData)this.zSynchronizedGetData();
    return data.getServiceUrlString();
}

public void setServiceUrlString(String newValue)
{
    // Same guard as the group name but with an 8192-character limit.
    if(newValue != null && newValue.length() > 8192) throw new MithraBusinessException("Attribute 'serviceUrlString' cannot exceed maximum length of 8192: " + newValue);
    (this).zSetString(ServiceOrderByFinder.serviceUrlString(), newValue, true, false);
}

public final boolean isServiceVerbNull()
{
    return ((ServiceOrderByData)this.zSynchronizedGetData()).isServiceVerbNull();
}

public final String getServiceVerb()
{
    ServiceOrderByData data = (ServiceOrderByData)this.zSynchronizedGetData();
    return data.getServiceVerb();
}

/**
 * Key setter with no length guard, unlike the other two string key setters.
 */
public void setServiceVerb(String newValue)
{
    (this).zSetString(ServiceOrderByFinder.serviceVerb(), newValue, true, false);
}

public final boolean isThisMemberReferencePathIdNull()
{
    return ((ServiceOrderByData)this.zSynchronizedGetData()).isThisMemberReferencePathIdNull();
}

public final long getThisMemberReferencePathId()
{
    ServiceOrderByData data = (ServiceOrderByData)this.zSynchronizedGetData();
    return data.getThisMemberReferencePathId();
}

/**
 * Key setter; the value is also the foreign key that ThisMemberReferencePathRhs compares.
 */
public void setThisMemberReferencePathId(long newValue)
{
    (this).zSetLong(ServiceOrderByFinder.thisMemberReferencePathId(), newValue, true, false, false);
}



/**
 * No primitive null setters are issued for this type.
 */
protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
{

    
}


/**
 * Nothing is persisted for detached relationships of this type.
 */
public void zPersistDetachedRelationships(MithraDataObject _data)
{
    ServiceOrderByData _newData = (ServiceOrderByData) _data;
    
}

/**
 * Returns early when already detached and deleted, so a repeated call does not set the state
 * again.
 */
public void zSetTxDetachedDeleted()
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    if (_behavior.isDetached() && _behavior.isDeleted())
    {
        return;
    }
    ServiceOrderByData _newData = (ServiceOrderByData) _behavior.getCurrentDataForRead(this);
    this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
}

public void zSetNonTxDetachedDeleted()
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    ServiceOrderByData _newData = (ServiceOrderByData) _behavior.getCurrentDataForRead(this);
    this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
}

/**
 * Persisted objects try the cache first; detached objects always query by id; in-memory objects
 * use the reference held in the data and query only when it is null.
 */
public ThisMemberReferencePath getThisMemberReferencePath()
{
    ThisMemberReferencePath _result = null;
    Operation _op = null;
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
    ServiceOrderByData _data = (ServiceOrderByData) _behavior.getCurrentDataForRead(this);
    MithraObjectPortal _portal = null;
    if (_behavior.isPersisted())
    {
        _portal = ThisMemberReferencePathFinder.getMithraObjectPortal();
        Object _related = _portal.getAsOneFromCache(this, _data, forthisMemberReferencePath, null, null);
        // A NulledRelation from the cache means the absence is already known, so the result stays
        // null and no query is built.
        if (!(_related instanceof NulledRelation))
        {
            _result = (ThisMemberReferencePath) _related;
        }
        // A plain null is a cache miss, so an id query is queued for the shared lookup at the end
        // of the method.
        if (_related == null)
        {
            _op = ThisMemberReferencePathFinder.id().eq(_data.getThisMemberReferencePathId());
        }
    }
    else if (_behavior.isDetached())
    {
        Operation detachedOp = ThisMemberReferencePathFinder.id().eq(_data.getThisMemberReferencePathId());
        _result = ThisMemberReferencePathFinder.zFindOneForRelationship(detachedOp);
    }
    else if (_behavior.isInMemory())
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
 * In memory, both the object reference and its id are stored; when persisted, only the id column
 * is written; any other state throws.
 */
public void setThisMemberReferencePath(ThisMemberReferencePath thisMemberReferencePath)
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    ServiceOrderByData _data = (ServiceOrderByData) _behavior.getCurrentDataForWrite(this);
    if (_behavior.isInMemory())
    {
        _data.setThisMemberReferencePath(thisMemberReferencePath);
        if (thisMemberReferencePath == null)
        {
            // Passing null clears the link by writing 0, since the id is a primitive long.
            this.setThisMemberReferencePathId(0);
        }
        else
        {
            this.setThisMemberReferencePathId(thisMemberReferencePath.getId());
        }
    }
    else if (_behavior.isPersisted())
    {
        // Clears the temporary transaction before the id setter issues its own write.
        _behavior.clearTempTransaction(this);
        if (thisMemberReferencePath == null)
        {
            this.setThisMemberReferencePathId(0);
        }
        else
        {
            this.setThisMemberReferencePathId(thisMemberReferencePath.getId());
        }
    }     else
    {
        throw new RuntimeException("not implemented");
    }
}

/**
 * Follows the same cache-then-query pattern as getThisMemberReferencePath, except that detached
 * objects remember the Service they find.
 */
public Service getService()
{
    Service _result = null;
    Operation _op = null;
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
    ServiceOrderByData _data = (ServiceOrderByData) _behavior.getCurrentDataForRead(this);
    MithraObjectPortal _portal = null;
    if (_behavior.isPersisted())
    {
        _portal = ServiceFinder.getMithraObjectPortal();
        Object _related = _portal.getAsOneFromCache(this, _data, forservice, null, null);
        if (!(_related instanceof NulledRelation))
        {
            _result = (Service) _related;
        }
        if (_related == null)
        {
            _op = new RelationshipMultiEqualityOperation(ServiceOrderByFinder.service().zGetRelationshipMultiExtractor(), this);
        }
    }
    else if (_behavior.isDetached())
    {
        // A NulledRelation stored in detached data records that no Service exists, so null is
        // returned without querying.
        if (_data.getService() instanceof NulledRelation)
        {
            return null;
        }
        _result = (Service) _data.getService();
        if (_result == null)
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(ServiceOrderByFinder.service().zGetRelationshipMultiExtractor(), this);
            _result = ServiceFinder.zFindOneForRelationship(detachedOp);
            if (_result != null)
            {
                // A detached copy is stored rather than the persisted instance, keeping the
                // detached graph apart from the cache.
                _result = _result.getDetachedCopy();
            }
            // Write access is taken before storing the found Service, so later calls reuse it
            // instead of querying again.
            _data = (ServiceOrderByData) _behavior.getCurrentDataForWrite(this);
            _data.setService(_result);
        }
    }
    else if (_behavior.isInMemory())
    {
        _result = (Service) _data.getService();
        if (_result == null)
        {
            _op = new RelationshipMultiEqualityOperation(ServiceOrderByFinder.service().zGetRelationshipMultiExtractor(), this);
        }
    }
    if (_op != null)
    {
        _result = ServiceFinder.zFindOneForRelationship(_op);
    }
    return _result;
}

/**
 * In memory, both sides are kept in step through the Service's orderBys list; when persisted, only
 * the three key columns are copied from the Service or cleared to null.
 */
public void setService(Service service)
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    ServiceOrderByData _data = (ServiceOrderByData) _behavior.getCurrentDataForWrite(this);
    if (_behavior.isInMemory())
    {
        Object _prev = _data.getService();
        // For a detached object, the old parent's list is told this item moved before the new
        // parent is set.
        if (_behavior.isDetached() && _prev != null)
        {
            ((DelegatingList)  (( Service ) _prev).getOrderBys()).zMarkMoved((ServiceOrderBy )
                    this);
        }
        _data.setService(service);
        if (service != null)
        {
            service.getOrderBys().add((ServiceOrderBy) this);
        }
        else if (_prev != null)
        {
            (( Service ) _prev).getOrderBys().remove(this);
        }
    }
    else if (_behavior.isPersisted())
    {
        _behavior.clearTempTransaction(this);
        if (service == null)
        {
            this.setServiceGroupName(null);
            this.setServiceUrlString(null);
            this.setServiceVerb(null);
        }
        else
        {
            this.setServiceGroupName(service.getServiceGroupName());
            this.setServiceUrlString(service.getUrlString());
            this.setServiceVerb(service.getVerb());
        }
    }     else
    {
        throw new RuntimeException("not implemented");
    }
}

/**
 * Sets the parent reference without touching either list or the key columns, and does so only in
 * memory.
 */
public void zSetParentContainerservice(ServiceAbstract parent)
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    ServiceOrderByData _data = (ServiceOrderByData) _behavior.getCurrentDataForWrite(this);
    _behavior.clearTempTransaction(this);
    if (_behavior.isInMemory())
    {
        _data.setService(parent);
    }
}

/**
 * Inserting this object cascades to nothing else.
 */
protected void cascadeInsertImpl() throws MithraBusinessException
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    _behavior.insert(this);
}

public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
    return navigationStats;
}

/**
 * No relationships are navigated for update, so the map is returned unchanged.
 */
public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
{
    return navigationStats;
}

/**
 * Likewise unchanged for delete.
 */
public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
{
    return navigationStats;
}

/**
 * Returns the object that the behavior's copyThenInsert produces.
 */
public ServiceOrderBy zCascadeCopyThenInsert() throws MithraBusinessException
{
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    ServiceOrderBy original = (ServiceOrderBy) _behavior.copyThenInsert(this);
    return original;
}

/**
 * Deleting cascades only to this object.
 */
protected void cascadeDeleteImpl() throws MithraBusinessException
{
    this.delete();
}

public Cache zGetCache()
{
    return ServiceOrderByFinder.getMithraObjectPortal().getCache();
}

public MithraObjectPortal zGetPortal()
{
    return ServiceOrderByFinder.getMithraObjectPortal();
}

public ServiceOrderBy getOriginalPersistentObject()
{
    return this.zFindOriginal();
}

/**
 * The |= operator evaluates both updates and reports whether any changed; for example, an
 * unchanged direction with ordinal going from 1 to 2 gives false | true = true.
 */
protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
{
    boolean changed = false;
    changed |= this.zUpdateString(behavior, data, newData, ServiceOrderByFinder.orderByDirection(), false);
    changed |= this.zUpdateInteger(behavior, data, newData, ServiceOrderByFinder.ordinal(), false);
    return changed;
}

/**
 * Same accumulation over the four key columns, used when a key value changes.
 */
protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
{
    boolean changed = false;
    changed |= this.zUpdateString(behavior, data, newData, ServiceOrderByFinder.serviceGroupName(), false);
    changed |= this.zUpdateString(behavior, data, newData, ServiceOrderByFinder.serviceUrlString(), false);
    changed |= this.zUpdateString(behavior, data, newData, ServiceOrderByFinder.serviceVerb(), false);
    changed |= this.zUpdateLong(behavior, data, newData, ServiceOrderByFinder.thisMemberReferencePathId(), false);
    return changed;
}

/**
 * Maps a deserialized state onto the configured mode; in non-transactional mode, a PERSISTED
 * object resolves as PERSISTED_NON_TRANSACTIONAL.
 */
public Object readResolve() throws ObjectStreamException
{
    ServiceOrderByAbstract result = (ServiceOrderByAbstract) super.readResolve();
    if (result.persistenceState == PersistenceState.PERSISTED) result.persistenceState = PERSISTED_STATE;
    else if (result.persistenceState == PersistenceState.IN_MEMORY) result.persistenceState = MEMORY_STATE;
    return result;
}

/**
 * Switches the class-wide codes to the non-transactional pair; objects already created keep their
 * state.
 */
protected static void zConfigNonTx()
{
    MEMORY_STATE=PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
    PERSISTED_STATE=PersistenceState.PERSISTED_NON_TRANSACTIONAL;
}

/**
 * Restores the transactional pair of state codes.
 */
protected static void zConfigFullTx()
{
    MEMORY_STATE=PersistenceState.IN_MEMORY;
    PERSISTED_STATE=PersistenceState.PERSISTED;
}

}
