/*
 * Holds the persistent behavior of a service record whose identity is its service group name, URL
 * string and verb, built on the Mithra transactional object base class. Scalar getters and setters
 * read and write a ServiceData through the base class. Setters of the three key attributes also
 * copy the new value into a loaded orderBys list while the object is not persisted. The to-one
 * relations to a named projection, four criteria and a URL, and the to-many orderBys list, are
 * each resolved by persistence state: cache or query when persisted, query or stored copy when
 * detached, and the attached object when in memory. The static MEMORY_STATE and PERSISTED_STATE
 * values are shared by every instance and switched by zConfigNonTx and zConfigFullTx, so that
 * switch must happen before instances are built or deserialized.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraNullPrimitiveException;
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

public abstract class ServiceAbstract extends MithraTransactionalObjectImpl implements Element
{

    /**
     * Not final: zConfigNonTx and zConfigFullTx reassign it. The constructor, getNonPersistentCopy
     * and readResolve read it, so every instance created after a switch picks up the new state.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    /**
     * Read by zSetFromServiceData and readResolve; switched together with MEMORY_STATE so the two
     * always belong to the same mode.
     */
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    /**
     * The logger is keyed by the concrete Service class name, so log output appears under that
     * name rather than under this abstract class.
     */
    private static final Logger logger = LoggerFactory.getLogger(Service.class.getName());
    /**
     * The six strategies hold no state and are shared by all instances. Each one is passed to
     * getAsOneFromCache by a relationship getter, telling the cache how to hash a ServiceData and
     * how to match it against one kind of related data object.
     */
    private static final RelationshipHashStrategy forprojection = new ProjectionRhs();
    private static final RelationshipHashStrategy forqueryCriteria = new QueryCriteriaRhs();
    private static final RelationshipHashStrategy forauthorizeCriteria = new AuthorizeCriteriaRhs();
    private static final RelationshipHashStrategy forvalidateCriteria = new ValidateCriteriaRhs();
    private static final RelationshipHashStrategy forconflictCriteria = new ConflictCriteriaRhs();
    private static final RelationshipHashStrategy forurl = new UrlRhs();

    /**
     * Matches a service to a NamedProjection by comparing the service's projectionName with the
     * projection's name.
     */
    private static final class ProjectionRhs
    implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            NamedProjectionData _castedTargetData = (NamedProjectionData) _targetData;
            // The null check comes first, so a service with no projection name never matches, even
            // a projection whose name is also null. With projectionName "summary", only a target
            // named "summary" returns true.
            if ((!_castedSrcData.isProjectionNameNull()) && _castedSrcData.getProjectionName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        /**
         * The hash is taken from the source side alone, so the cache can pick a bucket before any
         * target is seen. Equal names give equal hashes, which keeps this consistent with
         * equalsForRelationship.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            return HashUtil.hash(_castedSrcData.getProjectionName());
        }

        /**
         * Same rule as the on-heap hash, but uses offHeapHash over the same string for the
         * off-heap cache layout.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getProjectionName());
        }

    }


    /**
     * Matches a service to a Criteria by comparing the queryCriteriaId long with the criteria id.
     */
    private static final class QueryCriteriaRhs
    implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;
            // For example, queryCriteriaId 42 matches the Criteria with id 42. When the id is
            // flagged null it never matches, whatever value sits in the underlying long.
            if ((!_castedSrcData.isQueryCriteriaIdNull()) && _castedSrcData.getQueryCriteriaId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            // The null flag is part of the hash input, so a null id and a stored value of zero can
            // hash apart even though the primitive holds the same number.
            return HashUtil.hash(_castedSrcData.getQueryCriteriaId(), _castedSrcData.isQueryCriteriaIdNull());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            // Reuses the on-heap hash, so both cache layouts place a given id in the same way.
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }


    /**
     * Same matching rule as QueryCriteriaRhs, applied to authorizeCriteriaId.
     */
    private static final class AuthorizeCriteriaRhs
    implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;
            // A null authorizeCriteriaId never matches; otherwise the two ids must be equal longs.
            if ((!_castedSrcData.isAuthorizeCriteriaIdNull()) && _castedSrcData.getAuthorizeCriteriaId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            return HashUtil.hash(_castedSrcData.getAuthorizeCriteriaId(), _castedSrcData.isAuthorizeCriteriaIdNull());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }


    /**
     * Same matching rule as QueryCriteriaRhs, applied to validateCriteriaId.
     */
    private static final class ValidateCriteriaRhs
    implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;
            if ((!_castedSrcData.isValidateCriteriaIdNull()) && _castedSrcData.getValidateCriteriaId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            return HashUtil.hash(_castedSrcData.getValidateCriteriaId(), _castedSrcData.isValidateCriteriaIdNull());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }


    /**
     * Same matching rule as QueryCriteriaRhs, applied to conflictCriteriaId.
     */
    private static final class ConflictCriteriaRhs
    implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            CriteriaData _castedTargetData = (CriteriaData) _targetData;
            if ((!_castedSrcData.isConflictCriteriaIdNull()) && _castedSrcData.getConflictCriteriaId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            return HashUtil.hash(_castedSrcData.getConflictCriteriaId(), _castedSrcData.isConflictCriteriaIdNull());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }


    /**
     * Matches a service to a Url on two attributes together: the service group name and the
     * service's urlString against the Url's url.
     */
    private static final class UrlRhs
    implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            UrlData _castedTargetData = (UrlData) _targetData;
            // Both source values must be non-null and both must be equal. Group "g" with urlString
            // "/a" matches a Url with group "g" and url "/a"; if urlString is null the result is
            // false even when the groups agree.
            if (_castedSrcData.getServiceGroupName() != null && _castedSrcData.getServiceGroupName().equals(_castedTargetData.getServiceGroupName()) && _castedSrcData.getUrlString() != null && _castedSrcData.getUrlString().equals(_castedTargetData.getUrl()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            // The group hash and the URL hash are combined in a fixed order, matching the order of
            // the two comparisons, so equal pairs always produce equal hashes.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getServiceGroupName()), HashUtil.hash(_castedSrcData.getUrlString()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ServiceData _castedSrcData = (ServiceData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getServiceGroupName()), HashUtil.offHeapHash(_castedSrcData.getUrlString()));
        }

    }


    /**
     * New instances start in the current MEMORY_STATE, which depends on whether the
     * non-transactional mode was configured first.
     */
    public ServiceAbstract()
    {
        persistenceState = MEMORY_STATE;
    }

    @Override
    public Service getDetachedCopy()
      throws MithraBusinessException
    {
        return (Service) super.getDetachedCopy();
    }

    @Override
    public Service getNonPersistentCopy()
      throws MithraBusinessException
    {
        // The copy is forced back to the current in-memory state, so it is not treated as a
        // persisted row.
        Service result = (Service) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public Service copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (Service) zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Finds the persisted counterpart by an AND of equalities on the three key attributes of the
     * current data. getOriginalPersistentObject relies on this lookup.
     */
    @Override
    public Service zFindOriginal()
    {
        ServiceData data = (ServiceData) currentData;
        Operation op = ServiceFinder.serviceGroupName().eq(data.getServiceGroupName());
        op = op.and(ServiceFinder.urlString().eq(data.getUrlString()));
        op = op.and(ServiceFinder.verb().eq(data.getVerb()));
        return ServiceFinder.findOne(op);
    }

    
    /**
     * True when either this object's own attributes or its loaded orderBys list changed after
     * detachment; an unloaded list counts as unchanged.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (isModifiedSinceDetachment()) return true;
        if (isOrderBysModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    
    public MithraDataObject zAllocateData()
    {
        return new ServiceData();
    }

    /**
     * Installs the data and marks the object persisted. setFromServiceData below installs data
     * without touching the persistence state.
     */
    protected void zSetFromServiceData(ServiceData data)
    {
        super.zSetData(data);
        persistenceState = PERSISTED_STATE;
    }

    public void setFromServiceData(ServiceData data)
    {
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    public boolean isAuthorizeCriteriaIdNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isAuthorizeCriteriaIdNull();
    }

    /**
     * A null id raises MithraNullPrimitiveException instead of returning a default value, so
     * callers should check isAuthorizeCriteriaIdNull first. The other long id getters follow the
     * same rule.
     */
    public long getAuthorizeCriteriaId()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        if(data.isAuthorizeCriteriaIdNull())
        {
            MithraNullPrimitiveException.throwNew("authorizeCriteriaId", data);
        }
        return data.getAuthorizeCriteriaId();
    }

    public void setAuthorizeCriteriaId(long newValue)
    {
        // The four criteria id setters pass true as the last flag to zSetLong, while setOrdinal
        // passes false to zSetInteger.
        zSetLong(ServiceFinder.authorizeCriteriaId(), newValue, false, false, true);
    }

    public boolean isConflictCriteriaIdNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isConflictCriteriaIdNull();
    }

    public long getConflictCriteriaId()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        if(data.isConflictCriteriaIdNull())
        {
            MithraNullPrimitiveException.throwNew("conflictCriteriaId", data);
        }
        return data.getConflictCriteriaId();
    }

    public void setConflictCriteriaId(long newValue)
    {
        zSetLong(ServiceFinder.conflictCriteriaId(), newValue, false, false, true);
    }

    public boolean isOrdinalNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isOrdinalNull();
    }

    /**
     * No null check is made here, unlike the long id getters; isOrdinalNull reports whether the
     * value is null.
     */
    public int getOrdinal()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        return data.getOrdinal();
    }

    public void setOrdinal(int newValue)
    {
        zSetInteger(ServiceFinder.ordinal(), newValue, false, false, false);
    }

    public boolean isProjectionNameNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isProjectionNameNull();
    }

    public String getProjectionName()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        return data.getProjectionName();
    }

    public void setProjectionName(String newValue)
    {
        // The length rule is enforced before anything is written: 256 characters are accepted, 257
        // throw MithraBusinessException, and null is allowed.
        if (newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'projectionName' cannot exceed maximum length of 256: "+newValue);
        zSetString(ServiceFinder.projectionName(), newValue, false, false);
    }

    public boolean isQueryCriteriaIdNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isQueryCriteriaIdNull();
    }

    public long getQueryCriteriaId()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        if(data.isQueryCriteriaIdNull())
        {
            MithraNullPrimitiveException.throwNew("queryCriteriaId", data);
        }
        return data.getQueryCriteriaId();
    }

    public void setQueryCriteriaId(long newValue)
    {
        zSetLong(ServiceFinder.queryCriteriaId(), newValue, false, false, true);
    }

    public final boolean isServiceGroupNameNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isServiceGroupNameNull();
    }

    public final String getServiceGroupName()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        return data.getServiceGroupName();
    }

    /**
     * serviceGroupName is one of the three key attributes used by zFindOriginal, and it is copied
     * into each dependent order-by row.
     */
    public void setServiceGroupName(String newValue)
    {
        if (newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'serviceGroupName' cannot exceed maximum length of 256: "+newValue);
        // The third argument is true only for the three key attributes in this class. The returned
        // data object is needed below to reach the orderBys list.
        MithraDataObject d = zSetString(ServiceFinder.serviceGroupName(), newValue, true, false);
        // When zSetString returns null, the method returns without touching the dependents.
        if (d == null) return;
        ServiceData data = (ServiceData) d;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Only when the object is not persisted is the new value pushed into a loaded orderBys
        // list, keeping the dependents' copy of the key in step with this object.
        if(!_behavior.isPersisted())
        {
            ServiceOrderByList orderBys = (ServiceOrderByList) (data.getOrderBys());
            if (orderBys != null)
            {
                orderBys.setServiceGroupName(newValue);
            }
        }
    }

    public boolean isServiceMultiplicityNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isServiceMultiplicityNull();
    }

    public String getServiceMultiplicity()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        return data.getServiceMultiplicity();
    }

    public void setServiceMultiplicity(String newValue)
    {
        if (newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'serviceMultiplicity' cannot exceed maximum length of 256: "+newValue);
        zSetString(ServiceFinder.serviceMultiplicity(), newValue, false, false);
    }

    public final boolean isUrlStringNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isUrlStringNull();
    }

    public final String getUrlString()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        return data.getUrlString();
    }

    public void setUrlString(String newValue)
    {
        // The URL string allows up to 8192 characters, far more than the 256-character limit on
        // the other string attributes.
        if (newValue != null && newValue.length() > 8192) throw new MithraBusinessException("Attribute 'urlString' cannot exceed maximum length of 8192: "+newValue);
        // Key attribute: the same propagation to orderBys as setServiceGroupName follows, using
        // setServiceUrlString.
        MithraDataObject d = zSetString(ServiceFinder.urlString(), newValue, true, false);
        if (d == null) return;
        ServiceData data = (ServiceData) d;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if(!_behavior.isPersisted())
        {
            ServiceOrderByList orderBys = (ServiceOrderByList) (data.getOrderBys());
            if (orderBys != null)
            {
                orderBys.setServiceUrlString(newValue);
            }
        }
    }

    public boolean isValidateCriteriaIdNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isValidateCriteriaIdNull();
    }

    public long getValidateCriteriaId()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        if(data.isValidateCriteriaIdNull())
        {
            MithraNullPrimitiveException.throwNew("validateCriteriaId", data);
        }
        return data.getValidateCriteriaId();
    }

    public void setValidateCriteriaId(long newValue)
    {
        zSetLong(ServiceFinder.validateCriteriaId(), newValue, false, false, true);
    }

    public final boolean isVerbNull()
    {
        return ((ServiceData) zSynchronizedGetData()).isVerbNull();
    }

    public final String getVerb()
    {
        ServiceData data = (ServiceData) zSynchronizedGetData();
        return data.getVerb();
    }

    public void setVerb(String newValue)
    {
        if (newValue != null && newValue.length() > 256) throw new MithraBusinessException("Attribute 'verb' cannot exceed maximum length of 256: "+newValue);
        // Key attribute: the same propagation to orderBys follows, using setServiceVerb.
        MithraDataObject d = zSetString(ServiceFinder.verb(), newValue, true, false);
        if (d == null) return;
        ServiceData data = (ServiceData) d;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if(!_behavior.isPersisted())
        {
            ServiceOrderByList orderBys = (ServiceOrderByList) (data.getOrderBys());
            if (orderBys != null)
            {
                orderBys.setServiceVerb(newValue);
            }
        }
    }

    /**
     * Nullifies only the four long criteria ids; ordinal is not among them.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
        zNullify(behavior, data, ServiceFinder.queryCriteriaId(), false);
        zNullify(behavior, data, ServiceFinder.authorizeCriteriaId(), false);
        zNullify(behavior, data, ServiceFinder.validateCriteriaId(), false);
        zNullify(behavior, data, ServiceFinder.conflictCriteriaId(), false);
    }

    public void setQueryCriteriaIdNull()
    {
        // A primitive long cannot hold null, so clearing goes through zNullify rather than through
        // setQueryCriteriaId.
        zNullify(ServiceFinder.queryCriteriaId(), false);
    }

    public void setAuthorizeCriteriaIdNull()
    {
        zNullify(ServiceFinder.authorizeCriteriaId(), false);
    }

    public void setValidateCriteriaIdNull()
    {
        zNullify(ServiceFinder.validateCriteriaId(), false);
    }

    public void setConflictCriteriaIdNull()
    {
        zNullify(ServiceFinder.conflictCriteriaId(), false);
    }

    /**
     * Writes detached changes of the orderBys list back, inserting new rows, updating originals
     * and deleting rows that were removed. Nothing happens when the list was never loaded.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ServiceData _newData = (ServiceData) _data;
        ServiceOrderByList orderBys = (ServiceOrderByList) _newData.getOrderBys();
        if (orderBys != null)
        {
            orderBys.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
    }

    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returns early when the object is already detached and deleted, so repeated calls do not
        // cascade again.
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        ServiceData _newData = (ServiceData) _behavior.getCurrentDataForRead(this);
        // The cascade is skipped for an unloaded list and for a NulledRelation marker, because
        // neither holds order-by rows to mark.
        if (_newData.getOrderBys() != null && !(_newData.getOrderBys() instanceof NulledRelation))
        {
            ((ServiceOrderByList)_newData.getOrderBys()).zSetTxDetachedDeleted();
        }
        // The service's own state changes only after its children are marked.
        zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional variant with the same cascade order, but without the early return for an
     * object already detached and deleted.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _newData = (ServiceData) _behavior.getCurrentDataForRead(this);
        if (_newData.getOrderBys() != null && !(_newData.getOrderBys() instanceof NulledRelation))
        {
            ((ServiceOrderByList)_newData.getOrderBys()).zSetNonTxDetachedDeleted();
        }
        zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    
    /**
     * Resolves the projection by state. When persisted, it asks the cache and queries on a miss.
     * When detached, it queries each call without storing the result. When in memory, it uses the
     * attached object and falls back to a query by name.
     */
    public NamedProjection getProjection()
    {
        NamedProjection _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            // A null foreign key means there is no projection, so no cache or database work is
            // done.
            if (_data.isProjectionNameNull())
            {
                return null;
            }
            _portal = NamedProjectionFinder.getMithraObjectPortal();
            // The cache answers in one of three ways: the related object, a NulledRelation marker
            // meaning it is known to be absent, or null meaning it is not cached.
            Object _related = _portal.getAsOneFromCache(this, _data, forprojection, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (NamedProjection) _related;
            }
            // Only a true cache miss builds a query. A NulledRelation leaves both _op and _result
            // null, so the method returns null without a query.
            if (_related == null)
            {
                _op = NamedProjectionFinder.name().eq(_data.getProjectionName());
            }
        }
        else if (_behavior.isDetached())
        {
            // Detached objects query on every call and do not store the result in their data.
            if (!_data.isProjectionNameNull())
            {
                Operation detachedOp = NamedProjectionFinder.name().eq(_data.getProjectionName());
                _result = NamedProjectionFinder.zFindOneForRelationship(detachedOp);
            }
        }
        else if (_behavior.isInMemory())
        {
            // An in-memory object prefers the projection attached through setProjection. It
            // queries by name only when none is attached but a name is set.
            _result = (NamedProjection) _data.getProjection();
            if (_result == null && !_data.isProjectionNameNull())
            {
                _op = NamedProjectionFinder.name().eq(_data.getProjectionName());
            }
        }
        // The single query point shared by the persisted cache miss and the in-memory fallback.
        if (_op != null)
        {
            _result = NamedProjectionFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Sets the projection by state: in memory it keeps both the object and its name; when
     * persisted only the name is written. Any other state throws.
     */
    public void setProjection(NamedProjection projection)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // The object reference is stored first, then the name is set to match, so
            // getProjection finds the object without a query.
            _data.setProjection(projection);
            if (projection == null)
            {
                setProjectionName(null);
            }
            else
            {
                setProjectionName(projection.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            // For a persisted object only the foreign key name is written; the related object
            // itself is not kept in the data.
            _behavior.clearTempTransaction(this);
            
                if (projection == null)
                {
                    setProjectionName(null);
                }
                else
                {
                    setProjectionName(projection.getName());
                }
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same resolution pattern as getProjection, keyed by queryCriteriaId against the Criteria id.
     */
    public Criteria getQueryCriteria()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            if (_data.isQueryCriteriaIdNull())
            {
                return null;
            }
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forqueryCriteria, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Criteria) _related;
            }
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getQueryCriteriaId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (!_data.isQueryCriteriaIdNull())
            {
                Operation detachedOp = CriteriaFinder.id().eq(_data.getQueryCriteriaId());
                _result = CriteriaFinder.zFindOneForRelationship(detachedOp);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Criteria) _data.getQueryCriteria();
            if (_result == null && !_data.isQueryCriteriaIdNull())
            {
                _op = CriteriaFinder.id().eq(_data.getQueryCriteriaId());
            }
        }
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * A null argument maps to setQueryCriteriaIdNull, because the primitive id has no null value
     * of its own.
     */
    public void setQueryCriteria(Criteria queryCriteria)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setQueryCriteria(queryCriteria);
            if (queryCriteria == null)
            {
                setQueryCriteriaIdNull();
            }
            else
            {
                setQueryCriteriaId(queryCriteria.getId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            
                if (queryCriteria == null)
                {
                    setQueryCriteriaIdNull();
                }
                else
                {
                    setQueryCriteriaId(queryCriteria.getId());
                }
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same resolution pattern as getQueryCriteria, keyed by authorizeCriteriaId.
     */
    public Criteria getAuthorizeCriteria()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            if (_data.isAuthorizeCriteriaIdNull())
            {
                return null;
            }
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forauthorizeCriteria, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Criteria) _related;
            }
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getAuthorizeCriteriaId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (!_data.isAuthorizeCriteriaIdNull())
            {
                Operation detachedOp = CriteriaFinder.id().eq(_data.getAuthorizeCriteriaId());
                _result = CriteriaFinder.zFindOneForRelationship(detachedOp);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Criteria) _data.getAuthorizeCriteria();
            if (_result == null && !_data.isAuthorizeCriteriaIdNull())
            {
                _op = CriteriaFinder.id().eq(_data.getAuthorizeCriteriaId());
            }
        }
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same state rules as setQueryCriteria, applied to authorizeCriteriaId.
     */
    public void setAuthorizeCriteria(Criteria authorizeCriteria)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setAuthorizeCriteria(authorizeCriteria);
            if (authorizeCriteria == null)
            {
                setAuthorizeCriteriaIdNull();
            }
            else
            {
                setAuthorizeCriteriaId(authorizeCriteria.getId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            
                if (authorizeCriteria == null)
                {
                    setAuthorizeCriteriaIdNull();
                }
                else
                {
                    setAuthorizeCriteriaId(authorizeCriteria.getId());
                }
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same resolution pattern as getQueryCriteria, keyed by validateCriteriaId.
     */
    public Criteria getValidateCriteria()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            if (_data.isValidateCriteriaIdNull())
            {
                return null;
            }
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forvalidateCriteria, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Criteria) _related;
            }
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getValidateCriteriaId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (!_data.isValidateCriteriaIdNull())
            {
                Operation detachedOp = CriteriaFinder.id().eq(_data.getValidateCriteriaId());
                _result = CriteriaFinder.zFindOneForRelationship(detachedOp);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Criteria) _data.getValidateCriteria();
            if (_result == null && !_data.isValidateCriteriaIdNull())
            {
                _op = CriteriaFinder.id().eq(_data.getValidateCriteriaId());
            }
        }
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same state rules as setQueryCriteria, applied to validateCriteriaId.
     */
    public void setValidateCriteria(Criteria validateCriteria)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setValidateCriteria(validateCriteria);
            if (validateCriteria == null)
            {
                setValidateCriteriaIdNull();
            }
            else
            {
                setValidateCriteriaId(validateCriteria.getId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            
                if (validateCriteria == null)
                {
                    setValidateCriteriaIdNull();
                }
                else
                {
                    setValidateCriteriaId(validateCriteria.getId());
                }
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same resolution pattern as getQueryCriteria, keyed by conflictCriteriaId.
     */
    public Criteria getConflictCriteria()
    {
        Criteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            if (_data.isConflictCriteriaIdNull())
            {
                return null;
            }
            _portal = CriteriaFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forconflictCriteria, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Criteria) _related;
            }
            if (_related == null)
            {
                _op = CriteriaFinder.id().eq(_data.getConflictCriteriaId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (!_data.isConflictCriteriaIdNull())
            {
                Operation detachedOp = CriteriaFinder.id().eq(_data.getConflictCriteriaId());
                _result = CriteriaFinder.zFindOneForRelationship(detachedOp);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Criteria) _data.getConflictCriteria();
            if (_result == null && !_data.isConflictCriteriaIdNull())
            {
                _op = CriteriaFinder.id().eq(_data.getConflictCriteriaId());
            }
        }
        if (_op != null)
        {
            _result = CriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same state rules as setQueryCriteria, applied to conflictCriteriaId.
     */
    public void setConflictCriteria(Criteria conflictCriteria)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setConflictCriteria(conflictCriteria);
            if (conflictCriteria == null)
            {
                setConflictCriteriaIdNull();
            }
            else
            {
                setConflictCriteriaId(conflictCriteria.getId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            
                if (conflictCriteria == null)
                {
                    setConflictCriteriaIdNull();
                }
                else
                {
                    setConflictCriteriaId(conflictCriteria.getId());
                }
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Returns the dependent order-by list. A persisted object gets a fresh query-backed list on
     * each call. A detached object builds a detached copy once and stores it. An in-memory object
     * gets an empty list once and stores it. Every list except the in-memory one is sorted by
     * ordinal ascending.
     */
    public ServiceOrderByList getOrderBys()
    {
        ServiceOrderByList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            // The operation selects the order-by rows whose key fields equal this service's three
            // key attributes.
            _op = new RelationshipMultiEqualityOperation(ServiceFinder.orderBys().zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            // A list stored earlier is reused, so edits made to it survive later calls.
            _result = (ServiceOrderByList) _data.getOrderBys();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(ServiceFinder.orderBys().zGetRelationshipMultiExtractor(), this);
                _result = new ServiceOrderByList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null)
                {
                    // The detached copy lets edits stay local until zPersistDetachedRelationships
                    // writes them back.
                    _result = _result.getDetachedCopy();
                }
                _result.zSetAddHandler(new OrderBysAddHandlerInMemory());

                _result.setOrderBy(ServiceOrderByFinder.ordinal().ascendingOrderBy());

                // The behavior is fetched again for writing before the list is stored, because
                // storing changes this object's data.
                _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
                _data.setOrderBys(_result);
                if (_result != null)
                {
                    // Linking the parent lets each row in the list reach this service.
                    _result.zSetParentContainerservice(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ServiceOrderByList) _data.getOrderBys();
            if (_result == null)
            {
                // A new in-memory service has no rows to load, so it starts with an empty list
                // whose add handler copies the key into each row added later.
                _result = new ServiceOrderByList();
                _result.zSetAddHandler(new OrderBysAddHandlerInMemory());
                _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
                _data.setOrderBys(_result);
            }
        }
        if (_op != null)
        {
            // Removing a row from a persisted list deletes it, and adding a row inserts it at once
            // through OrderBysAddHandlerPersisted.
            _result = new ServiceOrderByList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new OrderBysAddHandlerPersisted());

            _result.setOrderBy(ServiceOrderByFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * Replaces the dependent list. In memory it installs the list and copies the key into it. When
     * persisted it compares the new list with the stored rows, inserting the new ones and deleting
     * the missing ones.
     */
    public void setOrderBys(ServiceOrderByList orderBys)
    {
        ServiceOrderByList _orderBys = orderBys;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // When detached and given a list, zMakeDetached receives the relationship operation
            // and the previously stored list.
            if (_behavior.isDetached() && _orderBys != null)
            {
                _orderBys.zMakeDetached(new RelationshipMultiEqualityOperation(ServiceFinder.orderBys().zGetRelationshipMultiExtractor(), this), _data.getOrderBys());
            }
            _data.setOrderBys(_orderBys);
            if (_orderBys != null)
            {
                // Each row receives the service's three key values, so the rows stay tied to this
                // service.
                _orderBys.setServiceGroupName(_data.getServiceGroupName());
                _orderBys.setServiceUrlString(_data.getUrlString());
                _orderBys.setServiceVerb(_data.getVerb());
                _orderBys.zSetParentContainerservice(this);
                _orderBys.zSetAddHandler(new OrderBysAddHandlerInMemory());
            }
            else if (_behavior.isDetached())
            {
                // A detached object cannot drop its list by passing null; clear() must be used
                // instead.
                throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            
                // Items found in both lists are kept. With stored rows {A, B} and new list {B, C},
                // the delete list starts as {A, B}, B is removed from it, C gets the key values
                // and is inserted, and A is deleted.
                _orderBys.zSetAddHandler(new OrderBysAddHandlerPersisted());
                ServiceOrderByList orderBysToDelete = new ServiceOrderByList();
                orderBysToDelete.addAll(getOrderBys());
                for(int i=0;i<_orderBys.size();i++)
                {
                    ServiceOrderBy item = _orderBys.getServiceOrderByAt(i);
                    if (orderBysToDelete.remove(item) == false)
                    {
                        item.setServiceGroupName(_data.getServiceGroupName());
                        item.setServiceUrlString(_data.getUrlString());
                        item.setServiceVerb(_data.getVerb());
                        item.cascadeInsert();
                    }
                }
                // Deletion runs after all inserts, and removes only the stored rows that are
                // absent from the new list.
                orderBysToDelete.cascadeDeleteAll();
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    public boolean isOrderBysModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        ServiceOrderByList orderBys = (ServiceOrderByList) _data.getOrderBys();
        if (orderBys != null)
        {
            // A list that was never loaded cannot have changed, so that case falls through to
            // false.
            return orderBys.isModifiedSinceDetachment();
        }
        return false;
    }

    
    /**
     * Resolves the owning Url by matching both serviceGroupName and urlString. A detached object
     * stores the found Url in its data, unlike the criteria getters.
     */
    public Url getUrl()
    {
        Url _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            // No null check is made on the key values first; UrlRhs returns false when either
            // value is null.
            _portal = UrlFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forurl, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Url) _related;
            }
            if (_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(ServiceFinder.url().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation stored for a detached object means the Url is known to be absent,
            // so null is returned without a query.
            if (_data.getUrl() instanceof NulledRelation){
                return null;
            }
            _result = (Url) _data.getUrl();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(ServiceFinder.url().zGetRelationshipMultiExtractor(), this);
                _result = UrlFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // A detached copy of the found Url, or null, is stored so later calls return it
                // without another query.
                _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
                _data.setUrl(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Url) _data.getUrl();
            if (_result == null)
            {
                // An in-memory object queries on the two key values when no Url is attached.
                _op = new RelationshipMultiEqualityOperation(ServiceFinder.url().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = UrlFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Sets the owning Url by state. In memory it updates the Url's services list on both sides.
     * When persisted it writes the two key attributes shared with the Url.
     */
    public void setUrl(Url url)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // A detached object that had a Url marks itself as moved in the old Url's list before
            // it joins the new one.
            Object _prev = _data.getUrl();
            if (_behavior.isDetached() && _prev != null)
            {
                ((DelegatingList)((Url) _prev).getServices()).zMarkMoved((Service)this);
            }
            // The new Url is stored before being added to its list, so the list and this object
            // agree. A null Url removes this object from the previous Url's list.
            _data.setUrl(url);
            if (url != null)
            {
                url.getServices().add((Service)this);
            }
            else if (_prev != null)
            {
                ((Url) _prev).getServices().remove(this);
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            
                if (url == null)
                {
                    // These are key attributes, so a persisted service changes its identity here.
                    setServiceGroupName(null);
                    setUrlString(null);
                }
                else
                {
                    setServiceGroupName(url.getServiceGroupName());
                    setUrlString(url.getUrl());
                }
            
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Called by the parent Url to link this service. The link is stored only in memory; for other
     * states it only clears the temporary transaction.
     */
    public void zSetParentContainerurl(UrlAbstract parent)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setUrl(parent);
        }
    }

    /**
     * The list is read before the insert. The service is inserted first, then its order-by rows,
     * so the parent exists when the children are written.
     */
    protected void cascadeInsertImpl()
        throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        ServiceOrderByList orderBys = (ServiceOrderByList) _data.getOrderBys();
        _behavior.insert(this);
        if (orderBys != null)
        {
            orderBys.cascadeInsertAll();
        }
    }

    
    /**
     * Records navigation statistics through the write behavior and returns the same map that was
     * passed in.
     */
    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    
    /**
     * Records whether orderBys was loaded, then lets a loaded list add the statistics for its own
     * rows under the orderBys finder.
     */
    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        ServiceFinder.ServiceRelatedFinder parentFinder = (ServiceFinder.ServiceRelatedFinder)parentFinderGeneric;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _newData = (ServiceData) _behavior.getCurrentDataForWrite(this);
        ServiceOrderByList orderBys = (ServiceOrderByList) _newData.getOrderBys();
        RelatedFinder dependentFinder = parentFinder.orderBys();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, orderBys != null, navigationStats);
        if (orderBys != null)
        {
            orderBys.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
        }
        return navigationStats;
    }

    
    /**
     * For deletes all dependent navigations are recorded, whether or not orderBys was loaded.
     */
    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    /**
     * The service is copied and inserted first, then its loaded order-by rows; the returned object
     * is the one produced by copyThenInsert.
     */
    @Override
    public Service zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ServiceData _data = (ServiceData) _behavior.getCurrentDataForWrite(this);
        ServiceOrderByList orderBys = (ServiceOrderByList) _data.getOrderBys();
        Service original = (Service) _behavior.copyThenInsert(this);
        if (orderBys != null)
        {
            orderBys.zCascadeCopyThenInsertAll();
        }
        return original;
    }

    /**
     * The order-by rows are deleted before the service itself, the reverse of cascadeInsertImpl.
     */
    protected void cascadeDeleteImpl()
        throws MithraBusinessException
    {
        getOrderBys().cascadeDeleteAll();
        delete();
    }

    public Cache zGetCache()
    {
        return ServiceFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return ServiceFinder.getMithraObjectPortal();
    }

    @Override
    public Service getOriginalPersistentObject()
    {
        return zFindOriginal();
    }

    /**
     * Uses |= rather than ||, so every attribute is compared and updated even after an earlier one
     * reports a change.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= zUpdateLong(behavior, data, newData, ServiceFinder.authorizeCriteriaId(), false);
        changed |= zUpdateLong(behavior, data, newData, ServiceFinder.conflictCriteriaId(), false);
        changed |= zUpdateInteger(behavior, data, newData, ServiceFinder.ordinal(), false);
        changed |= zUpdateString(behavior, data, newData, ServiceFinder.projectionName(), false);
        changed |= zUpdateLong(behavior, data, newData, ServiceFinder.queryCriteriaId(), false);
        changed |= zUpdateString(behavior, data, newData, ServiceFinder.serviceMultiplicity(), false);
        changed |= zUpdateLong(behavior, data, newData, ServiceFinder.validateCriteriaId(), false);
        return changed;
    }

    /**
     * Handles the three key attributes; the same |= rule makes all three comparisons run.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= zUpdateString(behavior, data, newData, ServiceFinder.serviceGroupName(), false);
        changed |= zUpdateString(behavior, data, newData, ServiceFinder.urlString(), false);
        changed |= zUpdateString(behavior, data, newData, ServiceFinder.verb(), false);
        return changed;
    }

    /**
     * After deserialization, the standard state values are replaced with the current MEMORY_STATE
     * or PERSISTED_STATE, so objects read in non-transactional mode take the non-transactional
     * states. Any other state is left as read.
     */
    @Override
    public Object readResolve()
        throws ObjectStreamException
    {
        ServiceAbstract result = (ServiceAbstract) super.readResolve();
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
     * Switches every instance created afterwards to the non-transactional states. Objects built
     * earlier keep their state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the fully transactional states for objects created or deserialized afterwards.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Used for in-memory and detached lists. Each added row copies the service's three key values
     * and links to the service as its parent; nothing is written to the database.
     */
    protected class OrderBysAddHandlerInMemory
    implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ServiceOrderBy item = (ServiceOrderBy) relatedObject;
            item.setServiceGroupName(ServiceAbstract.this.getServiceGroupName());
            item.setServiceUrlString(ServiceAbstract.this.getUrlString());
            item.setServiceVerb(ServiceAbstract.this.getVerb());
            item.zSetParentContainerservice(ServiceAbstract.this);
        }

    }


    /**
     * Used for persisted lists. Each added row copies the three key values and is inserted at once
     * through cascadeInsert, so the row is written when it is added rather than later.
     */
    protected class OrderBysAddHandlerPersisted
    implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ServiceOrderBy item = (ServiceOrderBy) relatedObject;
            item.setServiceGroupName(ServiceAbstract.this.getServiceGroupName());
            item.setServiceUrlString(ServiceAbstract.this.getUrlString());
            item.setServiceVerb(ServiceAbstract.this.getVerb());
            item.cascadeInsert();
        }

    }


}
