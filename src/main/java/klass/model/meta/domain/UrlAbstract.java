/*
 * Provides the shared behavior of a Url persistent object whose primary key is the pair
 * serviceGroupName and url, built on Mithra's transactional object support. The relationship
 * methods first ask the current TransactionalBehavior whether the object is persisted, detached or
 * in memory, and then branch on the answer. Persisted objects query through finders. Detached and
 * in-memory objects keep their parameter list, service list and parent service group cached inside
 * their UrlData. A change to either key field is copied into the loaded child lists, and the
 * cascade insert, copy and delete methods walk those same two lists. Two static state bytes,
 * switched by zConfigNonTx and zConfigFullTx, decide which persistence state new and loaded
 * objects get.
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
import com.gs.fw.common.mithra.list.DelegatingList;
import com.gs.fw.common.mithra.list.DeleteOnRemoveHandler;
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
 * Abstract so that the concrete Url class is the real type behind the many (Url) this casts below.
 */
public abstract class UrlAbstract extends MithraTransactionalObjectImpl implements Element
{

    /**
     * These two are not final: zConfigNonTx and zConfigFullTx overwrite them, so only objects
     * created or loaded afterwards get the other mode's state bytes. Objects that already exist
     * keep the state they hold.
     */
    private static byte MEMORY_STATE   = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * Keyed by the Url class name rather than UrlAbstract, so log output is grouped under the
     * concrete type.
     */
    private static final Logger logger = LoggerFactory.getLogger(Url.class.getName());

    public UrlAbstract()
    {
        // A new object starts unsaved. The exact state byte depends on which zConfig method ran
        // last.
        this.persistenceState = MEMORY_STATE;
    }

    public Url getDetachedCopy() throws MithraBusinessException
    {
        return (Url) super.getDetachedCopy();
    }

    public Url getNonPersistentCopy() throws MithraBusinessException
    {
        Url result = (Url) super.getNonPersistentCopy();
        // The superclass copy has its state reset to the current in-memory byte, so the copy acts
        // as a new, unsaved object rather than as a view of the stored row.
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    public Url copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (Url) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    public Url zFindOriginal()
    {
        // Looks up the stored row by the full primary key taken from the current data:
        // serviceGroupName and url, the same two columns that issueUpdatesForPrimaryKeys treats as
        // the key.
        UrlData data = (UrlData) this.currentData;
        Operation op = UrlFinder.serviceGroupName().eq(data.getServiceGroupName());
        op = op.and(UrlFinder.url().eq(data.getUrl()));
        return UrlFinder.findOne(op);
    }

    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Checks stop at the first hit, so the two list checks run only when the object's own
        // attributes are unchanged.
        if (this.isModifiedSinceDetachment()) return true;
        if (this.isParametersModifiedSinceDetachment()) return true;
        if (this.isServicesModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }


    public MithraDataObject zAllocateData()
    {
        return new UrlData();
    }


    /**
     * Used for data that comes from the store. It installs the data and also marks the object
     * persisted, while setFromUrlData installs the data and leaves the persistence state as it
     * was.
     */
    protected void zSetFromUrlData(UrlData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromUrlData(UrlData data)
    {
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    public boolean isOrdinalNull()
    {
        UrlData data = (UrlData) this.zSynchronizedGetData();
        return data.isOrdinalNull();
    }

    /**
     * Returns a primitive int, so callers must use isOrdinalNull to tell a null column apart from
     * a stored value.
     */
    public int getOrdinal()
    {
        UrlData data = (UrlData) this.zSynchronizedGetData();
        return data.getOrdinal();
    }


    public void setOrdinal(int newValue)
    {
        // Unlike the key setters, this has no cascade into the child lists, because ordinal is not
        // a key column and children do not copy it.
        this.zSetInteger(UrlFinder.ordinal(), newValue, false, false, false);
    }

    public final boolean isServiceGroupNameNull()
    {
        return ((UrlData) this.zSynchronizedGetData()).isServiceGroupNameNull();
    }

    public final String getServiceGroupName()
    {
        UrlData data = (UrlData) this.zSynchronizedGetData();
        return data.getServiceGroupName();
    }

    public void setServiceGroupName(String newValue)
    {
        // Values longer than 256 characters are rejected before anything changes. Null skips the
        // check and is allowed here.
        if (newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'serviceGroupName' cannot exceed maximum length of 256: "+newValue);
        // When zSetString yields no data object, there is nothing to propagate and the list
        // updates below are skipped.
        MithraDataObject d = this.zSetString(UrlFinder.serviceGroupName(), newValue, true, false);
        if (d == null) return;
        UrlData data = (UrlData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // For an object that is not persisted, the new key value is copied into any loaded
        // parameter and service lists, so each child's foreign key matches the parent. A list that
        // was never loaded is null and is skipped. Persisted children are not touched here,
        // because getParameters builds a fresh query for them from the current key.
        if (!_behavior.isPersisted())
        {
            UrlParameterList parameters = (UrlParameterList) data.getParameters();
            if (parameters != null) parameters.setServiceGroupName(newValue);
            ServiceList services = (ServiceList) data.getServices();
            if (services != null) services.setServiceGroupName(newValue);
        }
    }

    public final boolean isUrlNull()
    {
        return ((UrlData) this.zSynchronizedGetData()).isUrlNull();
    }

    public final String getUrl()
    {
        UrlData data = (UrlData) this.zSynchronizedGetData();
        return data.getUrl();
    }

    public void setUrl(String newValue)
    {
        // Same rule as setServiceGroupName, but with an 8192 character limit. Children receive the
        // value through setUrlString.
        if (newValue != null && newValue.length() > 8192) throw new MithraBusinessException("Attribute 'url' cannot exceed maximum length of 8192: "+newValue);
        MithraDataObject d = this.zSetString(UrlFinder.url(), newValue, true, false);
        if (d == null) return;
        UrlData data = (UrlData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (!_behavior.isPersisted())
        {
            UrlParameterList parameters = (UrlParameterList) data.getParameters();
            if (parameters != null) parameters.setUrlString(newValue);
            ServiceList services = (ServiceList) data.getServices();
            if (services != null) services.setUrlString(newValue);
        }
    }

    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    // Cascade Persist callback
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        // Receives the data of the detached copy and hands each loaded child list back to be
        // reconciled with the stored rows. A null list was never touched while detached and is
        // left alone.
        UrlData _newData = (UrlData) _data;
        UrlParameterList parameters = (UrlParameterList) _newData.getParameters();
        if (parameters != null)
        {
            parameters.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
        ServiceList services = (ServiceList) _newData.getServices();
        if (services != null)
        {
            services.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
    }



    public void zSetTxDetachedDeleted()
    {
        // If the object is already detached and deleted, the method returns at once, so a repeated
        // call neither marks the children again nor changes the state.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        UrlData _newData = (UrlData) _behavior.getCurrentDataForRead(this);
        // Loaded child lists are marked before the parent. Unloaded lists (null) and
        // NulledRelation placeholders hold no child objects, so they are skipped.
        if (_newData.getParameters() != null && !(_newData.getParameters() instanceof NulledRelation))
        {
            ((UrlParameterList) _newData.getParameters()).zSetTxDetachedDeleted();
        }
        if (_newData.getServices() != null && !(_newData.getServices() instanceof NulledRelation))
        {
            ((ServiceList) _newData.getServices()).zSetTxDetachedDeleted();
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    public void zSetNonTxDetachedDeleted()
    {
        // Same marking as zSetTxDetachedDeleted, but it uses the non-transactional state setter
        // and has no early return for an object that is already marked.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _newData = (UrlData) _behavior.getCurrentDataForRead(this);
        if (_newData.getParameters() != null && !(_newData.getParameters() instanceof NulledRelation))
        {
            ((UrlParameterList) _newData.getParameters()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getServices() != null && !(_newData.getServices() instanceof NulledRelation))
        {
            ((ServiceList) _newData.getServices()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    public UrlParameterList getParameters()
    {
        UrlParameterList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForRead(this);
        // Persisted case: only the operation is built here, which matches children whose key
        // equals this object's serviceGroupName and url. The list itself is created below, so
        // every call returns a new list backed by the cache or the database.
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(UrlFinder.parameters().zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            // Detached case: the list cached in the data is returned. On first access the stored
            // children are fetched and detached, then cached with this object as their parent, so
            // later calls see the same list and its local edits.
            _result = (UrlParameterList) _data.getParameters();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(UrlFinder.parameters().zGetRelationshipMultiExtractor(), this);
                _result = new UrlParameterList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null) _result = _result.getDetachedCopy();
                // Adds to a detached list only stamp the key and the parent. Nothing is written
                // until the detached object is persisted back.
                _result.zSetAddHandler(new ParametersAddHandlerInMemory());
                _result.setOrderBy(UrlParameterFinder.ordinal().ascendingOrderBy());
                // Read access was enough up to here. Write access is taken before caching the new
                // list in the data.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (UrlData) _behavior.getCurrentDataForWrite(this);
                _data.setParameters(_result);
                if (_result != null) _result.zSetParentContainerurl(this);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (UrlParameterList) _data.getParameters();
            if (_result == null)
            {
                // An in-memory parent has no stored rows, so it starts with an empty list instead
                // of a query, and no ordering is set on it.
                _result = new UrlParameterList();
                _result.zSetAddHandler(new ParametersAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (UrlData) _behavior.getCurrentDataForWrite(this);
                _data.setParameters(_result);
            }
        }
        if (_op != null)
        {
            _result = new UrlParameterList(_op);
            _result.zSetForRelationship();
            // In a persisted list, a removed item is deleted at once and an added item is inserted
            // at once, through ParametersAddHandlerPersisted.
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new ParametersAddHandlerPersisted());
            _result.setOrderBy(UrlParameterFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    public void setParameters(UrlParameterList parameters)
    {
        UrlParameterList _parameters = parameters;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForWrite(this);
        // The in-memory branch also covers detached objects, as the nested isDetached tests show.
        // The given list replaces the cached one, and every item gets this object's key and
        // parent. Later adds go through the in-memory handler.
        if (_behavior.isInMemory())
        {
            if (_behavior.isDetached() && _parameters != null)
            {
                // The new list is made detached against the relationship operation and the list it
                // replaces.
                _parameters.zMakeDetached(new RelationshipMultiEqualityOperation(UrlFinder.parameters().zGetRelationshipMultiExtractor(), this), _data.getParameters());
            }
            _data.setParameters(_parameters);
            if (_parameters != null)
            {
                _parameters.setServiceGroupName(_data.getServiceGroupName());
                _parameters.setUrlString(_data.getUrl());
                _parameters.zSetParentContainerurl(this);
                _parameters.zSetAddHandler(new ParametersAddHandlerInMemory());
            }
            else
            {
                // A detached parent must always keep a list, so null is refused. A plain in-memory
                // object accepts null and simply drops its cached list.
                if (_behavior.isDetached()) throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if (_behavior.isPersisted())
        {
            // Persisted case: the new list is reconciled against the database. Items already
            // stored are left as they are, new items get this object's key and are
            // cascade-inserted, and stored items missing from the new list are cascade-deleted.
            // Example: stored {A, B} and new {B, C} inserts C and deletes A.
            _behavior.clearTempTransaction(this);
            _parameters.zSetAddHandler(new ParametersAddHandlerPersisted());
            // reconcile
            UrlParameterList parametersToDelete = new UrlParameterList();
            // The current children are copied into a plain list that has no remove handler. This
            // lets matched items be removed from it without deleting their rows, which would
            // happen with the relationship list and its DeleteOnRemoveHandler.
            parametersToDelete.addAll(getParameters());
            for(int i=0;i<_parameters.size();i++)
            {
                UrlParameter item = _parameters.getUrlParameterAt(i);
                if(!parametersToDelete.remove(item))
                {
                    item.setServiceGroupName(_data.getServiceGroupName());
                    item.setUrlString(_data.getUrl());
                    item.cascadeInsert();
                }
            }
            // Whatever is still here was not in the new list.
            parametersToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Add handler for unsaved parents. An added child gets only this object's key values and
     * parent link, and no row is written.
     */
    protected class ParametersAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            UrlParameter item = (UrlParameter) relatedObject;
            item.setServiceGroupName(getServiceGroupName());
            item.setUrlString(getUrl());
            item.zSetParentContainerurl(UrlAbstract.this);
        }
    }

    /**
     * Add handler for persisted parents. An added child gets this object's key values and is
     * cascade-inserted right away.
     */
    protected class ParametersAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            UrlParameter item = (UrlParameter) relatedObject;
            item.setServiceGroupName(getServiceGroupName());
            item.setUrlString(getUrl());
            item.cascadeInsert();
        }
    }

    public boolean isParametersModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForRead(this);
        UrlParameterList parameters = (UrlParameterList) _data.getParameters();
        // A list that was never loaded cannot have changed, so this returns false for it.
        if (parameters != null) return parameters.isModifiedSinceDetachment();
        return false;
    }


    public ServiceList getServices()
    {
        ServiceList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForRead(this);
        // Same three cases as getParameters, applied to the services relationship: a fresh
        // query-backed list when persisted, a detached copy cached on first access when detached,
        // and an empty cached list when in memory. Persisted and detached lists are ordered by the
        // service ordinal.
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(UrlFinder.services().zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            _result = (ServiceList) _data.getServices();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(UrlFinder.services().zGetRelationshipMultiExtractor(), this);
                _result = new ServiceList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null) _result = _result.getDetachedCopy();
                _result.zSetAddHandler(new ServicesAddHandlerInMemory());
                _result.setOrderBy(ServiceFinder.ordinal().ascendingOrderBy());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (UrlData) _behavior.getCurrentDataForWrite(this);
                _data.setServices(_result);
                if (_result != null) _result.zSetParentContainerurl(this);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ServiceList) _data.getServices();
            if (_result == null)
            {
                _result = new ServiceList();
                _result.zSetAddHandler(new ServicesAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (UrlData) _behavior.getCurrentDataForWrite(this);
                _data.setServices(_result);
            }
        }
        if (_op != null)
        {
            _result = new ServiceList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new ServicesAddHandlerPersisted());
            _result.setOrderBy(ServiceFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    public void setServices(ServiceList services)
    {
        ServiceList _services = services;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForWrite(this);
        // Mirrors setParameters for services. Detached parents refuse null, and persisted parents
        // reconcile by key: stored {S1, S2} with new {S2, S3} inserts S3 and cascade-deletes S1.
        if (_behavior.isInMemory())
        {
            if (_behavior.isDetached() && _services != null)
            {
                _services.zMakeDetached(new RelationshipMultiEqualityOperation(UrlFinder.services().zGetRelationshipMultiExtractor(), this), _data.getServices());
            }
            _data.setServices(_services);
            if (_services != null)
            {
                _services.setServiceGroupName(_data.getServiceGroupName());
                _services.setUrlString(_data.getUrl());
                _services.zSetParentContainerurl(this);
                _services.zSetAddHandler(new ServicesAddHandlerInMemory());
            }
            else
            {
                if (_behavior.isDetached()) throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            _services.zSetAddHandler(new ServicesAddHandlerPersisted());
            // reconcile
            ServiceList servicesToDelete = new ServiceList();
            // A plain copy again, so the remove calls below delete no rows.
            servicesToDelete.addAll(getServices());
            for(int i=0;i<_services.size();i++)
            {
                Service item = _services.getServiceAt(i);
                if(!servicesToDelete.remove(item))
                {
                    item.setServiceGroupName(_data.getServiceGroupName());
                    item.setUrlString(_data.getUrl());
                    item.cascadeInsert();
                }
            }
            servicesToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Add handler for unsaved parents. A service gets only the key values and parent link.
     */
    protected class ServicesAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Service item = (Service) relatedObject;
            item.setServiceGroupName(getServiceGroupName());
            item.setUrlString(getUrl());
            item.zSetParentContainerurl(UrlAbstract.this);
        }
    }

    /**
     * Add handler for persisted parents. A service gets the key values and is inserted at once.
     */
    protected class ServicesAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Service item = (Service) relatedObject;
            item.setServiceGroupName(getServiceGroupName());
            item.setUrlString(getUrl());
            item.cascadeInsert();
        }
    }

    public boolean isServicesModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForRead(this);
        ServiceList services = (ServiceList) _data.getServices();
        // False when the services list was never loaded.
        if (services != null) return services.isModifiedSinceDetachment();
        return false;
    }


    /**
     * Lets the ServiceGroup cache find the parent of a url by comparing the url's serviceGroupName
     * with a group's name. A null name never matches, so a url without a group has no parent in
     * the cache. The as-of timestamps are ignored.
     */
    private static final class ServiceGroupRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            UrlData _castedSrcData = (UrlData) _srcData;
            ServiceGroupData _castedTargetData = (ServiceGroupData) _targetData;
            if (_castedSrcData.getServiceGroupName() == null) return false;
            if (!_castedSrcData.getServiceGroupName().equals(_castedTargetData.getName())) return false;
            return true;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            UrlData _castedSrcData = (UrlData) _srcData;
            // Hashes the same string that equalsForRelationship compares, so a url and its group
            // fall in the same hash bucket.
            return HashUtil.hash(_castedSrcData.getServiceGroupName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            UrlData _castedSrcData = (UrlData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getServiceGroupName());
        }
    }

    /**
     * One shared instance is enough, because the strategy keeps no state.
     */
    private static final RelationshipHashStrategy forserviceGroup = new ServiceGroupRhs();

    public ServiceGroup getServiceGroup()
    {
        ServiceGroup _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        // Persisted case: the ServiceGroup cache is tried first. A NulledRelation answer means the
        // cache knows there is no group, and null is returned without a query. A null answer means
        // the cache could not decide, and a finder query by name runs below.
        if (_behavior.isPersisted())
        {
            _portal = ServiceGroupFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forserviceGroup, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ServiceGroup) _related;
            }
            if (_related == null)
            {
                _op = ServiceGroupFinder.name().eq(_data.getServiceGroupName());
            }
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation stored in the data records that the group is known to be absent.
            if (_data.getServiceGroup() instanceof NulledRelation) return null;
            _result = (ServiceGroup) _data.getServiceGroup();
            if (_result == null)
            {
                Operation detachedOp = ServiceGroupFinder.name().eq(_data.getServiceGroupName());
                _result = ServiceGroupFinder.zFindOneForRelationship(detachedOp);
                if (_result != null) _result = _result.getDetachedCopy();
                // The fetched group is cached in the data so later calls skip the lookup. A null
                // result is stored as plain null, so the next call looks it up again.
                _data = (UrlData) _behavior.getCurrentDataForWrite(this);
                _data.setServiceGroup(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ServiceGroup) _data.getServiceGroup();
            if (_result == null)
            {
                // An in-memory url with no cached group falls back to a query by its
                // serviceGroupName. The result is not cached.
                _op = ServiceGroupFinder.name().eq(_data.getServiceGroupName());
            }
        }
        if (_op != null)
        {
            _result = ServiceGroupFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }


    public void setServiceGroup(ServiceGroup serviceGroup)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForWrite(this);
        // In memory, the group object itself is stored, and the url is added to the new group's
        // urls list or removed from the old group's list when null is set. Detached urls first
        // mark themselves as moved in the previous group's list.
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getServiceGroup();
            if (_behavior.isDetached() && _prev != null)
            {
                ((DelegatingList) ((ServiceGroup) _prev).getUrls()).zMarkMoved((Url) this);
            }
            _data.setServiceGroup(serviceGroup);
            if (serviceGroup != null)
            {
                serviceGroup.getUrls().add((Url)this);
            }
            else if (_prev != null)
            {
                ((ServiceGroup) _prev).getUrls().remove(this);
            }
        }
        else if (_behavior.isPersisted())
        {
            // Persisted case: only the serviceGroupName key column changes, through
            // setServiceGroupName. That setter also applies the length check and changes part of
            // this row's primary key.
            _behavior.clearTempTransaction(this);
            if (serviceGroup == null)
            {
                this.setServiceGroupName(null);
            }
            else
            {
                this.setServiceGroupName(serviceGroup.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    public void zSetParentContainerserviceGroup(ServiceGroupAbstract parent)
    {
        // Records the parent object only for unsaved urls. serviceGroupName is left unchanged.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setServiceGroup(parent);
        }
    }


    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        // This row is inserted before each loaded child list, so children are written after the
        // parent they refer to. Lists that were never loaded are null, and nothing is inserted for
        // them.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _data = (UrlData) _behavior.getCurrentDataForWrite(this);
        UrlParameterList parameters = (UrlParameterList) _data.getParameters();
        ServiceList services = (ServiceList) _data.getServices();
        _behavior.insert(this);
        if (parameters != null)
        {
            parameters.cascadeInsertAll();
        }
        if (services != null)
        {
            services.cascadeInsertAll();
        }
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Delegates to the behavior and returns the same map it was given, now updated.
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // For each owned relationship, the navigation is recorded as taken only when its list is
        // loaded, and the loaded list recurses into its own relationships. The bare blocks only
        // scope dependentFinder to one relationship each.
        UrlFinder.UrlRelatedFinder parentFinder = (UrlFinder.UrlRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlData _newData = (UrlData) _behavior.getCurrentDataForWrite(this);
        UrlParameterList parameters = (UrlParameterList) _newData.getParameters();
        {
            RelatedFinder dependentFinder = parentFinder.parameters();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, parameters != null, navigationStats);
            if (parameters != null) parameters.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
        }
        ServiceList services = (ServiceList) _newData.getServices();
        {
            RelatedFinder dependentFinder = parentFinder.services();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, services != null, navigationStats);
            if (services != null) services.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
        }
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // Counts every dependent navigation under parentFinder without looking at which lists this
        // object has loaded.
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    public Url zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // The lists are read from this object's data, and copyThenInsert returns the stored
        // original. Each loaded list then copies and inserts its own items. The caller receives
        // the original, not this object.
        UrlData _data = (UrlData) _behavior.getCurrentDataForWrite(this);
        UrlParameterList parameters = (UrlParameterList) _data.getParameters();
        ServiceList services = (ServiceList) _data.getServices();
        Url original = (Url) _behavior.copyThenInsert(this);
        if (parameters != null)
        {
            parameters.zCascadeCopyThenInsertAll();
        }
        if (services != null)
        {
            services.zCascadeCopyThenInsertAll();
        }
        return original;
    }


    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Children are deleted before the parent. The getters are used instead of the raw data, so
        // a persisted url reaches its stored children through a fresh query even if no list was
        // loaded.
        this.getParameters().cascadeDeleteAll();
        this.getServices().cascadeDeleteAll();
        this.delete();
    }

    public Cache zGetCache()
    {
        return UrlFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return UrlFinder.getMithraObjectPortal();
    }

    public Url getOriginalPersistentObject()
    {
        // Same lookup as zFindOriginal, by the full primary key.
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // ordinal is the only non-key column. The |= keeps changed true once any column differs.
        boolean changed = false;
        changed |= this.zUpdateInteger(behavior, data, newData, UrlFinder.ordinal(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // Each key column is compared and updated separately. A change in either one returns true.
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, UrlFinder.serviceGroupName(), false);
        changed |= this.zUpdateString(behavior, data, newData, UrlFinder.url(), false);
        return changed;
    }

    public Object readResolve() throws ObjectStreamException
    {
        // After deserialization, the standard persisted and in-memory states are mapped to the
        // state bytes currently configured here, so the object follows this process's mode. Any
        // other state passes through unchanged.
        UrlAbstract result = (UrlAbstract) super.readResolve();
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
        // Switches to non-transactional states for objects created, loaded or deserialized
        // afterwards.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        // Restores the transactional states, which are also the defaults the fields start with.
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }
}
