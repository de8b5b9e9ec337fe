/*
 * Base class for NamedProjection objects run by Mithra's transactional runtime; each holds a name,
 * which the update code treats as the primary key, and a projectionId. Attribute and relationship
 * accessors go through a TransactionalBehavior that depends on whether the object is persisted,
 * detached or in memory, and each relationship getter branches on that state. Persisted objects
 * look in the related portal's cache using one of two static hash strategies and fall back to a
 * finder query; in-memory objects use references held in their data. The static MEMORY_STATE and
 * PERSISTED_STATE are shared by all instances and switched by zConfigNonTx or zConfigFullTx, so
 * the mode must be set before objects are built or deserialized, since only those steps read them.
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

public abstract class NamedProjectionAbstract extends MithraTransactionalObjectImpl
{
    /**
     * Not final: zConfigNonTx and zConfigFullTx rewrite both state constants, and the constructor,
     * getNonPersistentCopy and readResolve read them at call time.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    /**
     * Keyed by the concrete NamedProjection class name; the private getLogger only returns it.
     */
    private static final Logger logger = LoggerFactory.getLogger(NamedProjection.class.getName());
    /**
     * Stateless strategies shared by all instances and handed to getAsOneFromCache so the related
     * portal can find a cached match without a query.
     */
    private static final RelationshipHashStrategy forrootProjection = new RootProjectionRhs();
    private static final RelationshipHashStrategy forpackageableElementSuperClass = new PackageableElementSuperClassRhs();

    /**
     * Links a NamedProjection to a RootProjection by comparing projectionId with the target id;
     * the as-of timestamps are ignored, and hashing uses the same single value, so data that
     * matches also hashes alike.
     */
    private static final class RootProjectionRhs implements RelationshipHashStrategy
    {
        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            NamedProjectionData _castedSrcData = (NamedProjectionData) _srcData;
            RootProjectionData _castedTargetData = (RootProjectionData) _targetData;
            // Plain long comparison: projectionId 7 matches a RootProjection with id 7. A
            // projectionId of 0, which setRootProjection(null) writes, matches only a target whose
            // id is 0.
            if((_castedSrcData.getProjectionId() == _castedTargetData.getId()))
            {
                return true;
            }
            return false;
        }

        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            NamedProjectionData _castedSrcData = (NamedProjectionData) _srcData;
            return HashUtil.hash(_castedSrcData.getProjectionId());
        }

        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            // For a long key the off-heap hash is the same as the on-heap one, unlike the name
            // strategy, which needs a separate off-heap string hash.
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * Links a NamedProjection to a PackageableElement by equal names, the same key used by the
     * finder fallback in getPackageableElementSuperClass.
     */
    private static final class PackageableElementSuperClassRhs implements RelationshipHashStrategy
    {
        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            NamedProjectionData _castedSrcData = (NamedProjectionData) _srcData;
            PackageableElementData _castedTargetData = (PackageableElementData) _targetData;
            // A null source name never matches, even a target whose name is also null, so an
            // unnamed object finds no superclass in the cache.
            if(_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            NamedProjectionData _castedSrcData = (NamedProjectionData) _srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            NamedProjectionData _castedSrcData = (NamedProjectionData) _srcData;
            // Strings hash differently off heap, so HashUtil.offHeapHash is used here rather than
            // the on-heap hash.
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }
    }



    /**
     * New objects start in whichever in-memory state is configured at construction time.
     */
    public NamedProjectionAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public NamedProjection getDetachedCopy() throws MithraBusinessException
    {
        return (NamedProjection) super.getDetachedCopy();
    }

    @Override
    public NamedProjection getNonPersistentCopy() throws MithraBusinessException
    {
        // The copy is forced back to MEMORY_STATE whatever state the source had, so a copy of a
        // persisted object behaves as a new, unsaved one.
        NamedProjection result = (NamedProjection) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public NamedProjection copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (NamedProjection) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public NamedProjection zFindOriginal()
    {
        // Looks the original up by name alone, because name is the only attribute treated as a
        // primary key.
        NamedProjectionData data = (NamedProjectionData) this.currentData;
        Operation op = NamedProjectionFinder.name().eq(data.getName());
        return NamedProjectionFinder.findOne(op);
    }

    @Override
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Only this object's own attributes count; the relationships are not checked for changes
        // since detachment.
        if(this.isModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    public MithraDataObject zAllocateData()
    {
        return new NamedProjectionData();
    }

    protected void zSetFromNamedProjectionData(NamedProjectionData data)
    {
        // Unlike setFromNamedProjectionData, this variant also marks the object persisted, for
        // data that came from storage.
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromNamedProjectionData(NamedProjectionData data)
    {
        // Replaces the data and leaves the persistence state as it is.
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    // Attribute accessors
    
    /**
     * Checks whether the name attribute is null.
     * @return true if the name attribute is null.
     */
    public final boolean isNameNull()
    {
        return ((NamedProjectionData) this.zSynchronizedGetData()).isNameNull();
    }

    /**
     * Get the name attribute.
     * @return the name attribute.
     */
    public final String getName()
    {
        NamedProjectionData data = (NamedProjectionData) this.zSynchronizedGetData();
        return data.getName();
    }

    /**
     * Set the name attribute.
     * @param newValue new value for name attribute.
     */
    public void setName(String newValue)
    {
        // The check runs before any write: a 256-character name is accepted, 257 throws with the
        // full value in the message, and null passes through.
        if (newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: " + newValue);
        this.zSetString(NamedProjectionFinder.name(), newValue, true, false);
    }

    /**
     * Checks whether the projectionId attribute is null.
     * @return true if the projectionId attribute is null.
     */
    public boolean isProjectionIdNull()
    {
        return ((NamedProjectionData) this.zSynchronizedGetData()).isProjectionIdNull();
    }

    /**
     * Get the projectionId attribute.
     * @return the projectionId attribute.
     */
    public long getProjectionId()
    {
        NamedProjectionData data = (NamedProjectionData) this.zSynchronizedGetData();
        return data.getProjectionId();
    }

    /**
     * Set the projectionId attribute.
     * @param newValue new value for projectionId attribute.
     */
    public void setProjectionId(long newValue)
    {
        // Writes only the key; a RootProjection reference cached in the data is left as it is.
        this.zSetLong(NamedProjectionFinder.projectionId(), newValue, false, false, false);
    }

  protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        NamedProjectionData _newData = (NamedProjectionData) _data;
    }

    public void zSetTxDetachedDeleted()
    {
        // A write behavior is taken even though only the state changes, so the call waits for any
        // transaction that holds this object.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // An object that is already detached and deleted returns early, so repeated calls change
        // nothing.
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        NamedProjectionData _newData = (NamedProjectionData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    public void zSetNonTxDetachedDeleted()
    {
        // Unlike the transactional variant, this one does not return early and always sets
        // DETACHED_DELETED.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        NamedProjectionData _newData = (NamedProjectionData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    //relationship accessors
  
    /**
     * Gets the related rootProjection.
     * @return RootProjection related to this NamedProjection
     */
    public RootProjection getRootProjection()
    {
        // Persisted objects try the cache first: a NulledRelation means the cache knows no
        // RootProjection exists, so the result stays null and no query runs, while a plain null is
        // a miss and builds a query on projectionId.
        RootProjection _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = RootProjectionFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forrootProjection, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (RootProjection) _related;
            }
            if(_related == null) 
            {
                _op = RootProjectionFinder.id().eq(_data.getProjectionId());
            }
            
        }
        else if (_behavior.isDetached())
        {
            // Detached objects query by projectionId on every call and cache nothing in their
            // data.
            Operation detachedOp =  RootProjectionFinder.id().eq(_data.getProjectionId());
            _result = RootProjectionFinder.zFindOneForRelationship(detachedOp);            
        }
        else if(_behavior.isInMemory())
        {
            // An in-memory object returns the reference stored by setRootProjection and queries
            // only when none was stored.
            _result = (RootProjection) _data.getRootProjection();
            if(_result == null) 
            {
                _op = RootProjectionFinder.id().eq(_data.getProjectionId());
            }
        }

         // All fallback queries from the branches above run here once, so each call makes at most
         // one lookup.
         if(_op != null) //Execute no detached graph fetching when needed
         {
            _result = RootProjectionFinder.zFindOneForRelationship(_op);
         }
        return _result;    
    }
    
    /**
     * Sets the related rootProjection.
     * @param rootProjection related RootProjection to set to this NamedProjection
     */
    public void setRootProjection(RootProjection rootProjection)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // In memory, both the reference and the key are written; for a persisted object only the
        // key changes, after its temporary transaction is cleared.
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
                _data.setRootProjection(rootProjection);
            if(rootProjection == null)
            {
                // A null relation is stored as projectionId 0, so a later getRootProjection looks
                // up a RootProjection with id 0.
                setProjectionId(0);
            }
            else
            {
                setProjectionId(rootProjection.getId());
            }
        }
        else if(_behavior.isPersisted())
        {
                _behavior.clearTempTransaction(this);
                if(rootProjection == null)
                {
                    setProjectionId(0);
                }
                else
                {
                    setProjectionId(rootProjection.getId());
                }
        }
        else
        {
            // Any other state, such as detached, cannot change this relationship.
            throw new RuntimeException(("not implemented"));
        }
    }

    /**
     * Gets the related packageableElementSuperClass.
     * @return PackageableElement related to this NamedProjection
     */
    public PackageableElement getPackageableElementSuperClass()
    {
        // Same state branches as getRootProjection, except that the detached branch caches what it
        // finds in its own data.
        PackageableElement _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = PackageableElementFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forpackageableElementSuperClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (PackageableElement) _related;
            }
            if(_related == null) 
            {
                _op = PackageableElementFinder.name().eq(_data.getName());
            }
            
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation in detached data marks a relation already known to be empty, so no
            // query is made.
            if(_data.getPackageableElementSuperClass() instanceof NulledRelation)
                return null;
            _result = (PackageableElement) _data.getPackageableElementSuperClass(); 
            if(_result == null) 
            {
                Operation detachedOp =  PackageableElementFinder.name().eq(_data.getName());
                _result = PackageableElementFinder.zFindOneForRelationship(detachedOp);
                if(_result != null)
                {
                    // A detached copy is returned and cached, so the detached graph does not hold
                    // a live persisted PackageableElement.
                    _result = _result.getDetachedCopy();
                }
                // refresh data
                _data = (NamedProjectionData) _behavior.getCurrentDataForWrite(this);
                _data.setPackageableElementSuperClass(_result);
            }
        }
        else if(_behavior.isInMemory())
        {
            // In memory, the reference set by zSetParentContainerpackageableElementSuperClass is
            // used when present.
            _result = (PackageableElement) _data.getPackageableElementSuperClass();
            if(_result == null) 
            {
                _op = PackageableElementFinder.name().eq(_data.getName());
            }
        }

         if(_op != null) //Execute no detached graph fetching when needed
         {
            _result = PackageableElementFinder.zFindOneForRelationship(_op);
         }
        return _result;    
    }
    
    /**
     * Sets the related packageableElementSuperClass.
     * @param packageableElementSuperClass related PackageableElement to set to this NamedProjection
     */
    public void setPackageableElementSuperClass(PackageableElement packageableElementSuperClass)
    {
        // The link is kept on the PackageableElement side, which calls back into this object; a
        // null argument throws NullPointerException here.
        packageableElementSuperClass.setNamedProjectionSubClass((NamedProjection)this);
    }

    public void zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForWrite(this);
        // The temporary transaction is cleared in every state, but only an in-memory object
        // records the parent reference.
        _behavior.clearTempTransaction(this);
        if(_behavior.isInMemory())
        {
                _data.setPackageableElementSuperClass(parent);
        }

    }
    
  
    /**
     * Returns a list of related projectionProjectionReferences.
     * @return ProjectionProjectionReferenceList related to this NamedProjection
     */
    public ProjectionProjectionReferenceList getProjectionProjectionReferences()
    {
        ProjectionProjectionReferenceList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForRead(this);
        // Persisted objects never hold the list; each call builds a new lazy list of references
        // whose projectionName equals this name.
        if (_behavior.isPersisted())
        {
            _op = ProjectionProjectionReferenceFinder.projectionName().eq(_data.getName());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp =  ProjectionProjectionReferenceFinder.projectionName().eq(_data.getName());
            _result = new  ProjectionProjectionReferenceList(detachedOp);
            // Marks the list as a relationship result rather than a standalone query.
            _result.zSetForRelationship();
        }
        else if(_behavior.isInMemory())
        {
            // An in-memory object returns the list given to setProjectionProjectionReferences, or
            // a lazy query when none was given.
            _result = (ProjectionProjectionReferenceList) _data.getProjectionProjectionReferences();
            if(_result == null) 
            {
                _op = ProjectionProjectionReferenceFinder.projectionName().eq(_data.getName());
            }
        }
        if(_op != null) //Execute no detached graph fetching when needed
        {
           _result = new ProjectionProjectionReferenceList(_op);
           _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Sets the related projectionProjectionReferences for this NamedProjection
     * @param projectionProjectionReferences related ProjectionProjectionReferenceList to set to this NamedProjection
     */
    public void setProjectionProjectionReferences(ProjectionProjectionReferenceList projectionProjectionReferences)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForWrite(this);
        // Only an in-memory object stores the list; for a persisted object the argument is not
        // used beyond clearing the temporary transaction.
        if(_behavior.isInMemory())
        {
                _data.setProjectionProjectionReferences(projectionProjectionReferences);
        }
        else if(_behavior.isPersisted())
        {
                _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException(("not implemented"));
        }
    }

    /**
     * Returns a list of related services.
     * @return ServiceList related to this NamedProjection
     */
    public ServiceList getServices()
    {
        ServiceList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForRead(this);
        // Services link by projectionName equal to this name, resolved the same way as
        // projectionProjectionReferences, with a new lazy list on each call.
        if (_behavior.isPersisted())
        {
            _op = ServiceFinder.projectionName().eq(_data.getName());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp =  ServiceFinder.projectionName().eq(_data.getName());
            _result = new  ServiceList(detachedOp);
            _result.zSetForRelationship();
        }
        else if(_behavior.isInMemory())
        {
            _result = (ServiceList) _data.getServices();
            if(_result == null) 
            {
                _op = ServiceFinder.projectionName().eq(_data.getName());
            }
        }
        if(_op != null) //Execute no detached graph fetching when needed
        {
           _result = new ServiceList(_op);
           _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Sets the related services for this NamedProjection
     * @param services related ServiceList to set to this NamedProjection
     */
    public void setServices(ServiceList services)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        NamedProjectionData _data = (NamedProjectionData) _behavior.getCurrentDataForWrite(this);
        // As with the references list, only an in-memory object keeps the given ServiceList; a
        // detached object throws.
        if(_behavior.isInMemory())
        {
                _data.setServices(services);
        }
        else if(_behavior.isPersisted())
        {
                _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException(("not implemented"));
        }
    }

    
    // Persistence logic
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        // Only this object is inserted; no related rows are inserted with it.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.insert(this);
    }
    
    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Lets the behavior record which relationships of this object were navigated, filling and
        // returning the caller's map.
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        // No relationships are followed on update or delete, so the map comes back unchanged.
        return navigationStats;
    }

    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    @Override
    public @SuppressWarnings("unchecked") NamedProjection zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // The behavior copies this object, inserts the copy and returns it.
        NamedProjection original = (NamedProjection) _behavior.copyThenInsert(this);
        return original;
    }
    
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Cascading delete is a plain delete, because no dependent relationships are deleted with
        // it.
        this.delete();
    }

    //Portal and cache accessors
    public Cache zGetCache()
    {
        // Cache and portal both come from NamedProjectionFinder, so all instances share one cache.
        return NamedProjectionFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return NamedProjectionFinder.getMithraObjectPortal();
    }

    @Override
    public NamedProjection getOriginalPersistentObject()
    {
        // Same name-based lookup as zFindOriginal.
        return this.zFindOriginal();
    }

    //Update methods

    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        // projectionId is the only non-key attribute; changed becomes true when its value differs
        // between the two data objects.
        changed |= this.zUpdateLong(behavior, data, newData, NamedProjectionFinder.projectionId(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        // name is compared as the primary key, apart from the non-key updates above.
        changed |= this.zUpdateString(behavior, data, newData, NamedProjectionFinder.name(), false);
        return changed;
    }

    @Override
    public Object readResolve() throws ObjectStreamException
    {
        // A deserialized object gets the states currently configured, so an IN_MEMORY object read
        // in non-transactional mode becomes IN_MEMORY_NON_TRANSACTIONAL; any other state is kept
        // as read.
        NamedProjectionAbstract result = (NamedProjectionAbstract) super.readResolve();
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

    protected static void zConfigNonTx()
    {
        // Switches all objects created from then on to non-transactional states; objects that
        // already exist keep their states.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        // Restores the transactional states, the defaults the static fields start with.
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }
}
