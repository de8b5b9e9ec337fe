/*
 * Stores a link record between one Url and one Parameter, built on the Mithra transactional object
 * base. The Url is keyed by service group name and URL string, and the Parameter by a long id; the
 * record also carries an integer ordinal and a type string. Getters read a synchronized data
 * object, and setters go through the base class's typed setters. getParameter and getUrl resolve
 * the related object by persistence state, trying the portal cache with the two nested hash
 * strategies before falling back to a query. Two static state bytes, switched by zConfigNonTx or
 * zConfigFullTx, set the persistence state that new, copied, loaded and deserialized objects
 * receive.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.util.HashUtil;

public abstract class UrlParameterAbstract extends com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl
implements Element
{

    /**
     * Shared by every instance and reassigned by zConfigNonTx and zConfigFullTx, so a switch only
     * affects objects created, copied, loaded or deserialized after it runs.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * The logger is keyed by the concrete UrlParameter class name rather than this abstract class.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(UrlParameter.class.getName());
    /**
     * Used as the cache key strategy in getParameter, matching this row's parameterId against a
     * Parameter's id.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forparameter = new ParameterRhs();
    /**
     * Used as the cache key strategy in getUrl, matching this row's serviceGroupName and urlString
     * against a Url's serviceGroupName and url.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forurl = new UrlRhs();

    public UrlParameterAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    /**
    * Returns a detached copy of the current object.
    */
    public UrlParameter getDetachedCopy()
        throws MithraBusinessException
    {
        return (UrlParameter) super.getDetachedCopy();
    }

    /**
    * Creates a non persistent copy of the object, marked as in-memory.
    */
    public UrlParameter getNonPersistentCopy()
        throws MithraBusinessException
    {
        // The copy comes back from the base class, and its state is then forced to MEMORY_STATE so
        // it is no longer tied to the database row.
        UrlParameter result = (UrlParameter) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    /**
    * Copies the detached values back to the original object, or inserts the object if it is new.
    */
    public UrlParameter copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (UrlParameter) zCopyDetachedValuesToOriginalOrInsertIfNew();
    }


    /**
    * Returns the object matching the primary key attributes, or null if no object matches.
    */
    public UrlParameter zFindOriginal()
    {
        // The lookup uses the current data, so a detached copy whose key fields were edited will
        // search for the edited key.
        UrlParameterData data = (UrlParameterData) this.currentData;
        // The three equalities form the full key that issueUpdatesForPrimaryKeys also treats as
        // the primary key. findOne returns null when no row has all three values.
        com.gs.fw.common.mithra.finder.Operation op = UrlParameterFinder.serviceGroupName().eq(data.getServiceGroupName());
        op = op.and(UrlParameterFinder.urlString().eq(data.getUrlString()));
        op = op.and(UrlParameterFinder.parameterId().eq(data.getParameterId()));
        return UrlParameterFinder.findOne(op);
    }

    /**
    * @return true if this object has been modified since it was detached.
    */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Only this object's own changes are checked; no related objects are consulted.
        if (this.isModifiedSinceDetachment()) return true;
        return false;
    }

    private org.slf4j.Logger getLogger()
    {
        return logger;
    }

    public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
    {
        return new UrlParameterData();
    }

    /**
     * Unlike setFromUrlParameterData below, this marks the object as persisted, so it is the
     * variant to use for data that came from storage.
     */
    protected void zSetFromUrlParameterData(UrlParameterData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromUrlParameterData(UrlParameterData data)
    {
        super.zSetData(data);
    }

    public void zWriteDataClassName(java.io.ObjectOutput out) throws java.io.IOException
    {
    }

    public boolean isOrdinalNull()
    {
        return ((UrlParameterData)zSynchronizedGetData()).isOrdinalNull();
    }

    public int getOrdinal()
    {
        UrlParameterData data = (UrlParameterData)this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    public void setOrdinal(int newValue)
    {
        // Ordinal and type pass false as the third flag, while the three key setters pass true.
        this.zSetInteger(UrlParameterFinder.ordinal(), newValue, false, false, false);
    }

    public final boolean isParameterIdNull()
    {
        return ((UrlParameterData)zSynchronizedGetData()).isParameterIdNull();
    }

    public final long getParameterId()
    {
        UrlParameterData data = (UrlParameterData)this.zSynchronizedGetData();
        return data.getParameterId();
    }

    public void setParameterId(long newValue)
    {
        // Reached from setParameter as well as from direct calls, so assigning a Parameter
        // rewrites this key field in every state.
        this.zSetLong(UrlParameterFinder.parameterId(), newValue, true, false, false);
    }

    public final boolean isServiceGroupNameNull()
    {
        return ((UrlParameterData)zSynchronizedGetData()).isServiceGroupNameNull();
    }

    public final String getServiceGroupName()
    {
        UrlParameterData data = (UrlParameterData)this.zSynchronizedGetData();
        return data.getServiceGroupName();
    }

    public void setServiceGroupName(String newValue)
    {
        // Null is passed through to the setter without a length check.
        if (newValue != null)
        {
            // The limit is inclusive: a 256-character name is accepted and a 257-character one
            // throws before any value changes. The exception message contains the whole rejected
            // value.
            if (newValue.length() > 256)
               throw new MithraBusinessException("Attribute 'serviceGroupName' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(UrlParameterFinder.serviceGroupName(), newValue, true, false);
    }

    public boolean isTypeNull()
    {
        return ((UrlParameterData)zSynchronizedGetData()).isTypeNull();
    }

    public String getType()
    {
        UrlParameterData data = (UrlParameterData)this.zSynchronizedGetData();
        return data.getType();
    }

    public void setType(String newValue)
    {
        this.zSetString(UrlParameterFinder.type(), newValue, false, false);
    }

    public final boolean isUrlStringNull()
    {
        return ((UrlParameterData)zSynchronizedGetData()).isUrlStringNull();
    }

    public final String getUrlString()
    {
        UrlParameterData data = (UrlParameterData)this.zSynchronizedGetData();
        return data.getUrlString();
    }

    public void setUrlString(String newValue)
    {
        if (newValue != null)
        {
            // An 8192-character string is accepted and an 8193-character one throws. setUrl calls
            // this setter, so a persisted object given a Url whose url is longer also fails here.
            if (newValue.length() > 8192)
               throw new MithraBusinessException("Attribute 'urlString' cannot exceed maximum length of 8192: " + newValue);
        }
        this.zSetString(UrlParameterFinder.urlString(), newValue, true, false);
    }


    protected void issuePrimitiveNullSetters(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data)
    {
    }


    public void zPersistDetachedRelationships(com.gs.fw.common.mithra.MithraDataObject _data)
    {
        UrlParameterData _newData = (UrlParameterData) _data;
    }


    public void zSetTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // An object that is already detached and deleted is left as it is, so calling this twice
        // has no further effect.
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        UrlParameterData _newData = (UrlParameterData) _behavior.getCurrentDataForRead(this);
        // detached-deleted state
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Unlike the transactional variant, this has no early return and always sets the
     * DETACHED_DELETED state.
     */
    public void zSetNonTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlParameterData _newData = (UrlParameterData) _behavior.getCurrentDataForRead(this);
        // detached-deleted state
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }


    public Parameter getParameter()
    {
        Parameter _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlParameterData _data = (UrlParameterData) _behavior.getCurrentDataForRead(this);

        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;

        // A persisted object first tries the Parameter cache through forparameter. A
        // NulledRelation result means the cache knows there is no match, so the result stays null
        // and no query runs. A plain null means a cache miss, so an id query is queued.
        if (_behavior.isPersisted())
        {
            _portal = klass.model.meta.domain.ParameterFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forparameter, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result =  (Parameter) _related;
            }
            
            if (_related == null)
            {
                _op = klass.model.meta.domain.ParameterFinder.id().eq(_data.getParameterId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A detached object skips the cache and always queries by the stored parameterId.
            com.gs.fw.common.mithra.finder.Operation detachedOp = klass.model.meta.domain.ParameterFinder.id().eq(_data.getParameterId());
            _result = klass.model.meta.domain.ParameterFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
             // An in-memory object prefers the Parameter held in its data by setParameter and
             // queries by id only when none is held.
             _result = (Parameter) _data.getParameter();
             if (_result == null)
             {
                 _op = klass.model.meta.domain.ParameterFinder.id().eq(_data.getParameterId());
             }
        }
        
        if (_op != null)
        {
            _result = klass.model.meta.domain.ParameterFinder.zFindOneForRelationship(_op);
        }
        
         return _result;
    }

    public void setParameter(final Parameter parameter)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlParameterData _data = (UrlParameterData) _behavior.getCurrentDataForWrite(this);
        
        // In memory, both the object reference and the parameterId key are stored, so later reads
        // through getParameter or the key agree.
        if (_behavior.isInMemory())
        {
             _data.setParameter(parameter);
             if (parameter == null)
             {
                 // Clearing the relation writes 0 into the key rather than marking it null;
                 // isParameterIdNull does not report this as null.
                 this.setParameterId(0);
             }
             else
             {
                 this.setParameterId(parameter.getId());
             }
        }
        else if (_behavior.isPersisted())
        {
            // A persisted object keeps no Parameter reference; only the key is rewritten, and
            // getParameter later finds the object again through the cache or a query on that key.
            _behavior.clearTempTransaction(this);
            if (parameter == null)
            {
                this.setParameterId(0);
            }
            else
            {
                this.setParameterId(parameter.getId());
            }
        }
        else
        {
             throw new RuntimeException("not implemented");
        }

    }




    public Url getUrl()
    {
        Url _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        UrlParameterData _data = (UrlParameterData) _behavior.getCurrentDataForRead(this);

        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;

        // This follows the same cache-then-query path as getParameter, but on a miss it builds a
        // multi-attribute equality from the url relationship extractor instead of a single id
        // equality.
        if (_behavior.isPersisted())
        {
            _portal = klass.model.meta.domain.UrlFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forurl, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result =  (Url) _related;
            }
            
            if (_related == null)
            {
                _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(klass.model.meta.domain.UrlParameterFinder.url().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation stored in the data marks a detached object with no Url, so this
            // returns null without querying.
            if (_data.getUrl() instanceof com.gs.fw.common.mithra.list.NulledRelation)
           {
               // undetached deleted
               return null;
           }
            _result = (Url) _data.getUrl();
             if (_result == null)
             {
                 com.gs.fw.common.mithra.finder.Operation detachedOp = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(klass.model.meta.domain.UrlParameterFinder.url().zGetRelationshipMultiExtractor(), this);
             // The found Url is turned into a detached copy and cached in this object's data after
             // the data is re-read for write, so the next call returns the same copy without
             // another query.
             _result = klass.model.meta.domain.UrlFinder.zFindOneForRelationship(detachedOp);
             if (_result != null)
          {
              _result = _result.getDetachedCopy();
          }
                 // the object may have been modified while outside the transaction - (above), let's get the latest.
                 _data = (UrlParameterData) _behavior.getCurrentDataForWrite(this);
                 _data.setUrl(_result);
             }
        }
        else if (_behavior.isInMemory())
        {
             // For in-memory objects, a Url set through setUrl or zSetParentContainerurl is
             // returned directly, and a query runs only when none is held.
             _result = (Url) _data.getUrl();
             if (_result == null)
             {
                 _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(klass.model.meta.domain.UrlParameterFinder.url().zGetRelationshipMultiExtractor(), this);
             }
        }
        
        if (_op != null)
        {
            _result = klass.model.meta.domain.UrlFinder.zFindOneForRelationship(_op);
        }
        
         return _result;
    }

    public void setUrl(final Url url)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlParameterData _data = (UrlParameterData) _behavior.getCurrentDataForWrite(this);
        
        if (_behavior.isInMemory())
        {
             Object _prev = _data.getUrl();
             // When a detached object moves to another Url, the previous Url's parameter list is
             // told this element moved rather than that it was removed.
             if (_behavior.isDetached() && _prev != null)
             {
                 ((com.gs.fw.common.mithra.list.DelegatingList) ((Url)_prev).getParameters()).zMarkMoved((UrlParameter)this);
             }

             _data.setUrl(url);
             if (url != null)
             {
                 // Adding this object to the new Url's parameter list keeps both sides of the
                 // relationship in step. Removing from the previous list happens only when the Url
                 // is cleared to null, not when it is replaced.
                 url.getParameters().add((UrlParameter) this);
             }
             else if (_prev != null)
             {
                 ((Url)_prev).getParameters().remove(this);
             }
        }
        else if (_behavior.isPersisted())
        {
            // For persisted objects the relationship is expressed only through the two key fields,
            // serviceGroupName and urlString. These are set through their checked setters, so the
            // length limits apply.
            _behavior.clearTempTransaction(this);
            if (url == null)
            {
                this.setServiceGroupName(null);
// Passing null clears both key parts. UrlRhs never matches a row whose key parts are null.
this.setUrlString(null);
            }
            else
            {
                this.setServiceGroupName(url.getServiceGroupName());
this.setUrlString(url.getUrl());
            }
        }
        else
        {
             throw new RuntimeException("not implemented");
        }

    }

    /**
     * Only the in-memory back-reference is set. Unlike setUrl, the parent's parameter list and
     * this row's key fields are left unchanged.
     */
    public void zSetParentContainerurl(final UrlAbstract parent)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        UrlParameterData _data = (UrlParameterData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setUrl(parent);
        }
    }

    /**
     * Only this object is inserted; nothing related is inserted with it.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.insert(this);
    }

    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStats(final com.gs.fw.common.mithra.finder.RelatedFinder finder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        // The transactional behavior records navigation statistics for the given finder, and the
        // same map is returned. The update and delete variants below return the map unchanged.
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(final com.gs.fw.common.mithra.finder.RelatedFinder parentFinder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(final com.gs.fw.common.mithra.finder.RelatedFinder parentFinder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    /**
    * Copies and inserts the object through the current transactional behavior.
    * @return the copy returned by the transactional behavior.
    */
     public UrlParameter zCascadeCopyThenInsert() throws MithraBusinessException 
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // The copy is inserted by the behavior, and that inserted copy is what is returned.
        UrlParameter original = (UrlParameter) _behavior.copyThenInsert(this);
        return original;
    }


    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
      // Cascading a delete removes only this row, since it owns no dependent objects.
      this.delete();
    }
    
    public com.gs.fw.common.mithra.cache.Cache zGetCache()
    {
        return UrlParameterFinder.getMithraObjectPortal().getCache();
    }

    public com.gs.fw.common.mithra.MithraObjectPortal zGetPortal()
    {
        return UrlParameterFinder.getMithraObjectPortal();
    }

    /**
    * Method is used to get the original persistent object when current object could be detached or transactional.
    * @return returns the original object, returns null if no original object found.
    */
    public UrlParameter getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        // The |= operator does not short-circuit, so both attributes are always compared and
        // applied, and true means at least one of them differed.
        changed |= this.zUpdateInteger(behavior, data, newData , UrlParameterFinder.ordinal(), false);
        changed |= this.zUpdateString(behavior, data, newData ,  UrlParameterFinder.type(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        // These are the same three key attributes that zFindOriginal matches on.
        changed |= this.zUpdateLong(behavior, data, newData , UrlParameterFinder.parameterId(), false);
        changed |= this.zUpdateString(behavior, data, newData ,  UrlParameterFinder.serviceGroupName(), false);
        changed |= this.zUpdateString(behavior, data, newData ,  UrlParameterFinder.urlString(), false);
        return changed;
    }



    public Object readResolve() throws java.io.ObjectStreamException
    {
        UrlParameterAbstract result = (UrlParameterAbstract) super.readResolve();
        // After deserialization the state is remapped to the constants currently configured. For
        // example, an object written as PERSISTED becomes PERSISTED_NON_TRANSACTIONAL if
        // zConfigNonTx has run. Any other state is kept as it was.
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
        // New in-memory and persisted objects of this class switch to the non-transactional
        // states; objects that already exist keep their state.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        // This restores the defaults that the static initializers set.
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }





    private static final class ParameterRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            UrlParameterData _castedSrcData = (UrlParameterData) _srcData;
            ParameterData _castedTargetData = (ParameterData) _targetData;
            // The long ids are compared by value. For example, parameterId 42 matches only a
            // Parameter whose id is 42.
            if (_castedSrcData.getParameterId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            UrlParameterData _castedSrcData = (UrlParameterData) _srcData;
            // The hash comes from parameterId alone, matching the single-field equality above, so
            // equal keys land in the same bucket.
            return HashUtil.hash(_castedSrcData.getParameterId());
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            // The off-heap hash is the same as the on-heap one, since a long hashes the same way
            // in both.
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    private static final class UrlRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            UrlParameterData _castedSrcData = (UrlParameterData) _srcData;
            UrlData _castedTargetData = (UrlData) _targetData;
            // Both source key parts must be non-null and equal to the target's. For example, the
            // pair ("g", "/a") matches a Url with serviceGroupName "g" and url "/a", and a null in
            // either source part never matches.
            if (_castedSrcData.getServiceGroupName() != null && _castedSrcData.getServiceGroupName().equals(_castedTargetData.getServiceGroupName()) &&  _castedSrcData.getUrlString() != null && _castedSrcData.getUrlString().equals(_castedTargetData.getUrl()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            UrlParameterData _castedSrcData = (UrlParameterData) _srcData;
            // The two string hashes are combined in the same order as the equality check, so rows
            // with equal keys get equal hashes.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getServiceGroupName()), HashUtil.hash(_castedSrcData.getUrlString()));
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            UrlParameterData _castedSrcData = (UrlParameterData) _srcData;
            // This uses offHeapHash for each string instead of hash, so the result can differ from
            // computeHashCodeFromRelated for the same data.
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getServiceGroupName()), HashUtil.offHeapHash(_castedSrcData.getUrlString()));
        }
    }

}
