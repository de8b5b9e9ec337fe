/*
 * Backs a Mithra transactional object for a projection entry that refers to one data type
 * property: it holds a long id as the primary key and two string columns, the classifier name and
 * the name, that point at that property. Getters read through zSynchronizedGetData and setters
 * check lengths before going through zSetLong or zSetString. The relationship getters choose their
 * lookup by persistence state: the cache and then a query when persisted, a query or a cached copy
 * when detached, and the data object's own field when in memory. The two static state bytes are
 * shared by every instance and are switched together by zConfigNonTx and zConfigFullTx. The nested
 * hash strategies let the cache match related rows by the name pair and by id.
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

public abstract class ProjectionDataTypePropertyAbstract extends MithraTransactionalObjectImpl {

    /**
     * Not final: zConfigNonTx and zConfigFullTx reassign both bytes, and the constructor,
     * getNonPersistentCopy, zSetFromProjectionDataTypePropertyData and readResolve all stamp from
     * them, so the mode in force when those run decides the state an object gets.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;


    /**
     * Named after the concrete subclass rather than this abstract class, and reached only through
     * getLogger.
     */
    private  static final Logger logger = LoggerFactory.getLogger(ProjectionDataTypeProperty.class.getName());
    /**
     * Used by getDataTypeProperty's cache lookup, where a match needs both the classifier name and
     * the name to be equal.
     */
    private static final RelationshipHashStrategy fordataTypeProperty = new DataTypePropertyRhs();
    /**
     * Used by getProjectionElementSuperClass's cache lookup, where parent and child match on the
     * shared id.
     */
    private static final RelationshipHashStrategy forprojectionElementSuperClass = new ProjectionElementSuperClassRhs();

    public  ProjectionDataTypePropertyAbstract()
    {
        // A new object starts in the in-memory state of the current mode, which is transactional
        // unless zConfigNonTx has run.
        persistenceState = MEMORY_STATE;
    }

    public ProjectionDataTypeProperty getDetachedCopy() throws MithraBusinessException
    {
        return (ProjectionDataTypeProperty) super.getDetachedCopy();
    }

    public ProjectionDataTypeProperty getNonPersistentCopy() throws MithraBusinessException
    {
        ProjectionDataTypeProperty result = (ProjectionDataTypeProperty) super.getNonPersistentCopy();
        // Forcing the in-memory byte makes the copy behave as a new object that is not tied to the
        // stored row it came from.
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    public ProjectionDataTypeProperty copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (ProjectionDataTypeProperty) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Only the id, the primary key, is used, so changes to the two name columns on this copy do
     * not affect which stored row is found.
     */
    public ProjectionDataTypeProperty zFindOriginal()
    {
        ProjectionDataTypePropertyData data = (ProjectionDataTypePropertyData) this.currentData;
        Operation op = ProjectionDataTypePropertyFinder.id().eq(data.getId());
        return ProjectionDataTypePropertyFinder.findOne(op);
    }

    /**
     * No dependent relationships are tracked here, so the answer is just whether this object's own
     * attributes changed since detachment.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if(this.isModifiedSinceDetachment())
        {
            return true;
        }
        return false;

    }

    private Logger getLogger()
    {
        return logger;
    }
    public MithraDataObject zAllocateData()
    {
        return new ProjectionDataTypePropertyData();
    }
    /**
     * Used when loading stored data: the object takes the data and is marked persisted, whereas
     * the public setFromProjectionDataTypePropertyData below leaves the state as it is.
     */
    protected void zSetFromProjectionDataTypePropertyData(ProjectionDataTypePropertyData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromProjectionDataTypePropertyData(ProjectionDataTypePropertyData data)
    {
        super.zSetData(data);
    }
    /**
     * Left empty, so nothing about the data class is written to the stream.
     */
    public void zWriteDataClassName(ObjectOutput out)
    throws IOException
    {

    }

    public final boolean isIdNull()
    {
        return ((ProjectionDataTypePropertyData) this.zSynchronizedGetData()).isIdNull();
    }
    public final long getId()
    {
        ProjectionDataTypePropertyData data = (ProjectionDataTypePropertyData) this.zSynchronizedGetData();
        return data.getId();
    }
    public void setId(long newValue)
    {
        // Primary key; issueUpdatesForPrimaryKeys compares this attribute separately from the
        // other columns when changes are written.
        this.zSetLong(ProjectionDataTypePropertyFinder.id(), newValue, true, false, false);
    }


    public boolean isPropertyClassifierNameNull()
    {
        return ((ProjectionDataTypePropertyData) this.zSynchronizedGetData()).isPropertyClassifierNameNull();
    }
    public String getPropertyClassifierName()
    {
        ProjectionDataTypePropertyData data = (ProjectionDataTypePropertyData) this.zSynchronizedGetData();
        return data.getPropertyClassifierName();
    }
    public void setPropertyClassifierName(String newValue)
    {
         // Null passes the check and clears the column; a non-null value over 256 characters
         // throws before anything is written, so for example a 257-character value leaves the old
         // value in place.
         if(newValue != null)
        {
            if(newValue.length() > 256)
            {
                throw new MithraBusinessException("Attribute 'propertyClassifierName' cannot exceed maximum length of 256: "+ newValue);
            }
        }        
        this.zSetString(ProjectionDataTypePropertyFinder.propertyClassifierName(), newValue, false, false);
    }


    public boolean isPropertyNameNull()
    {
        return ((ProjectionDataTypePropertyData) this.zSynchronizedGetData()).isPropertyNameNull();
    }
    public String getPropertyName()
    {
        ProjectionDataTypePropertyData data = (ProjectionDataTypePropertyData) this.zSynchronizedGetData();
        return data.getPropertyName();
    }
    public void setPropertyName(String newValue)
    {
         // Same rule as the classifier name: null is allowed, and longer than 256 characters
         // throws without changing the column.
         if(newValue != null)
        {
            if(newValue.length() > 256)
            {
                throw new MithraBusinessException("Attribute 'propertyName' cannot exceed maximum length of 256: "+ newValue);
            }
        }        
        this.zSetString(ProjectionDataTypePropertyFinder.propertyName(), newValue, false, false);
    }


     protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {

    }
    /**
     * The body only casts the data, which fails with ClassCastException for another data type; no
     * dependent relationships are written.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ProjectionDataTypePropertyData _newData = (ProjectionDataTypePropertyData)_data;
    }




    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returns early once the object is both detached and deleted, so a repeated call changes
        // nothing.
        if (_behavior.isDetached() &&  _behavior.isDeleted()) return;

        ProjectionDataTypePropertyData _newData = (ProjectionDataTypePropertyData)_behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Unlike the transactional variant there is no early return, so the state is set on every
     * call.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionDataTypePropertyData _newData = (ProjectionDataTypePropertyData)_behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }
    // Relationship methods

    public DataTypeProperty getDataTypeProperty()
    {
        DataTypeProperty _result = null;
        Operation _op = null;
    
        // The branches below cover persisted, detached and in-memory objects; in any other state
        // _op stays null and the method returns null.
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionDataTypePropertyData _data = (ProjectionDataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if (_behavior.isPersisted())
        {
        _portal = DataTypePropertyFinder.getMithraObjectPortal();
        
            // Three outcomes: a NulledRelation means the cache knows there is no related object,
            // so the result stays null and no query runs; null means the cache does not know, so a
            // query is built; anything else is the related object itself.
            Object _related = _portal.getAsOneFromCache(this, _data, fordataTypeProperty, null, null);
    
            if (!(_related instanceof NulledRelation))
            {
                _result = (DataTypeProperty)_related;
            }
    
            if (_related == null)
            {   
             _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(ProjectionDataTypePropertyFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
        // Detached objects skip the cache and always query, matching on the relationship's
        // extractor applied to this object.
        Operation detachedOp = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(ProjectionDataTypePropertyFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            _result = DataTypePropertyFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            // A value set earlier through setDataTypeProperty is returned directly; only when none
            // was set is a query built from the current name columns.
            _result = (DataTypeProperty)_data.getDataTypeProperty();
            if (_result == null)        {
                _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(ProjectionDataTypePropertyFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        // Single query point shared by a persisted cache miss and an in-memory object with no
        // stored reference.
        if (_op != null)
        {
            _result = DataTypePropertyFinder.zFindOneForRelationship(_op);
        }
    
        return _result;
    }

    public void setDataTypeProperty(DataTypeProperty dataTypeProperty)
    {
        
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionDataTypePropertyData _data = (ProjectionDataTypePropertyData) _behavior.getCurrentDataForWrite(this);
    
        // In memory, the related object is kept on the data and its classifier name and name are
        // copied into this object's columns, so the field and the columns agree; passing null
        // clears both columns.
        if (_behavior.isInMemory())
        {
            _data.setDataTypeProperty(dataTypeProperty);
    
            if (dataTypeProperty == null)
            {
            this.setPropertyClassifierName(null);
            this.setPropertyName(null);
            }
            else
            {
            this.setPropertyClassifierName(dataTypeProperty.getClassifierName());
            this.setPropertyName(dataTypeProperty.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            // Persisted objects do not keep the related object; only the two key columns change,
            // and getDataTypeProperty then finds it through the cache using them.
            _behavior.clearTempTransaction(this);
            
            if (dataTypeProperty == null)
            {
            this.setPropertyClassifierName(null);
            this.setPropertyName(null);
            }
            else
            {
            this.setPropertyClassifierName(dataTypeProperty.getClassifierName());
            this.setPropertyName(dataTypeProperty.getName());
            }
        }
        else
        {
            // Any other persistence state, including detached, is rejected with a
            // RuntimeException.
            throw new RuntimeException("not implemented");
        }
    }

    public ProjectionElement getProjectionElementSuperClass()
    {
        ProjectionElement _result = null;
        Operation _op = null;
    
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionDataTypePropertyData _data = (ProjectionDataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if (_behavior.isPersisted())
        {
        _portal = ProjectionElementFinder.getMithraObjectPortal();
        
            Object _related = _portal.getAsOneFromCache(this, _data, forprojectionElementSuperClass, null, null);
    
            if (!(_related instanceof NulledRelation))
            {
                _result = (ProjectionElement)_related;
            }
    
            if (_related == null)
            {   
                 // Parent and child share the same id, so the parent is found by id equality, the
                 // same rule ProjectionElementSuperClassRhs uses.
                 _op = ProjectionElementFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation stored on the detached data records that no parent exists, so null
            // is returned without a query.
            if(_data.getProjectionElementSuperClass() instanceof NulledRelation)
                return null;
            else
            {
                // Reading from a detached child, so value may be cached in the child
                _result = (ProjectionElement)_data.getProjectionElementSuperClass();
                // Only on the first read is the parent fetched; later reads return the copy stored
                // on this child's data.
                if(_result == null)
                {
                    // Child field copy of the parent not yet populated, read the parent
                    Operation detachedOp = ProjectionElementFinder.id().eq(_data.getId());
                    //Get the detached parent
                    _result = ProjectionElementFinder.zFindOneForRelationship(detachedOp);
                    if (_result != null)
                    {
                        // Storing a detached copy keeps the parent in the same detached view as
                        // this child, so later reads use it instead of the stored row.
                        _result = _result.getDetachedCopy();
                    }
                    //write it to the child
                    _data = (ProjectionDataTypePropertyData) _behavior.getCurrentDataForWrite(this);
                    _data.setProjectionElementSuperClass( _result);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ProjectionElement)_data.getProjectionElementSuperClass();
            if (_result == null)        {
             // With no parent set on the in-memory data, the parent is looked up by this object's
             // id.
             _op = ProjectionElementFinder.id().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ProjectionElementFinder.zFindOneForRelationship(_op);
        }
    
        return _result;
    }


    public void setProjectionElementSuperClass(ProjectionElement projectionElementSuperClass)
    {
        // Delegates to the parent, which records this object as its subclass; a null argument
        // throws NullPointerException.
        projectionElementSuperClass.setProjectionDataTypePropertySubClass((ProjectionDataTypeProperty) this);
    }
    

  /**
   * Called from the parent's side; only an in-memory child stores the parent on its data, while in
   * other states only clearTempTransaction runs.
   */
  public void zSetParentContainerprojectionElementSuperClass(ProjectionElementAbstract parent)
  {
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
  
    ProjectionDataTypePropertyData _data =  (ProjectionDataTypePropertyData)_behavior.getCurrentDataForWrite(this);
    _behavior.clearTempTransaction(this);
  
    if (_behavior.isInMemory())
    {
      _data.setProjectionElementSuperClass(parent);
    }
  }


    /**
     * No related objects are inserted with this one, so the cascade is just an insert of this
     * object.
     */
    protected  void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.insert(this);

    }

    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStats( RelatedFinder finder, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        // Only this variant asks the behavior to add statistics; the update and delete variants
        // below return the map unchanged.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    public Map<RelatedFinder,StatisticCounter> zAddNavigatedRelationshipsStatsForDelete( RelatedFinder parentFinder, Map<RelatedFinder,StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    public ProjectionDataTypeProperty zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // The object returned by copyThenInsert is what callers get back, not this instance.
        ProjectionDataTypeProperty original = (ProjectionDataTypeProperty) _behavior.copyThenInsert(this);
        return original;

    }



    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Having no dependents, a cascading delete is just a delete of this object.
        this.delete();
    }


    public Cache zGetCache()
    {
        return ProjectionDataTypePropertyFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {   
        return ProjectionDataTypePropertyFinder.getMithraObjectPortal();
    }
    public ProjectionDataTypeProperty getOriginalPersistentObject()
    {
        return zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;

        // The |= operator evaluates both calls even after one reports a change, so every column is
        // compared; for example, if only the name changed, the first call gives false, the second
        // gives true, and the result is true.
        changed |= zUpdateString(behavior, data, newData,ProjectionDataTypePropertyFinder.propertyClassifierName(), false);
        changed |= zUpdateString(behavior, data, newData,ProjectionDataTypePropertyFinder.propertyName(), false);

        return changed;
    } 


    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;

        // The id is compared on its own here, apart from the non-key columns above.
        changed |= zUpdateLong(behavior, data, newData, ProjectionDataTypePropertyFinder.id(), false);

        return changed;
    } 



    public Object readResolve() throws ObjectStreamException
    {
        ProjectionDataTypePropertyAbstract result = (ProjectionDataTypePropertyAbstract) super.readResolve();
        // Maps the stored state onto the current mode's byte: in non-transactional mode a
        // deserialized PERSISTED object becomes PERSISTED_NON_TRANSACTIONAL. Any other state keeps
        // its byte.
        if (result.persistenceState == PersistenceState.PERSISTED){
            result.persistenceState = PERSISTED_STATE;
        }else if (result.persistenceState == PersistenceState.IN_MEMORY){
            result.persistenceState = MEMORY_STATE;
        }
        return result;
    }

    /**
     * Affects only objects created, copied, loaded or deserialized afterwards; existing instances
     * keep the byte they already hold.
     */
    protected static void zConfigNonTx(){
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx(){
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }


    /**
     * Matches a projection's data to a data type property's data on the classifier name and name
     * pair.
     */
    private static final class DataTypePropertyRhs implements RelationshipHashStrategy
    {
    
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionDataTypePropertyData _castedSrcData = (ProjectionDataTypePropertyData)_srcData;
            DataTypePropertyData _castedTargetData = (DataTypePropertyData)_targetData;
    
            // A null in either name column never matches, so a projection with unset names finds
            // no data type property through the cache.
            if (_castedSrcData.getPropertyClassifierName() != null && _castedSrcData.getPropertyClassifierName().equals(_castedTargetData.getClassifierName())
       && _castedSrcData.getPropertyName() != null && _castedSrcData.getPropertyName().equals(_castedTargetData.getName())
                       )
            {
                return true;
            }
    
            return false;
        }
    
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionDataTypePropertyData _castedSrcData = (ProjectionDataTypePropertyData)_srcData;
    
            // Hashes the same two values that equalsForRelationship compares, so any pair of rows
            // it treats as equal gets the same hash.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getPropertyClassifierName()), HashUtil.hash(_castedSrcData.getPropertyName()));
        }
    
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionDataTypePropertyData _castedSrcData = (ProjectionDataTypePropertyData)_srcData;
    
            // The off-heap counterpart of the hash above, built from the same two names.
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getPropertyClassifierName()), HashUtil.offHeapHash(_castedSrcData.getPropertyName()));
        }
    
    }


    /**
     * Matches a projection's data to its parent element's data by the shared long id.
     */
    private static final class ProjectionElementSuperClassRhs implements RelationshipHashStrategy
    {
    
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionDataTypePropertyData _castedSrcData = (ProjectionDataTypePropertyData)_srcData;
            ProjectionElementData _castedTargetData = (ProjectionElementData)_targetData;
    
            // Primitive long comparison, so equal ids always match and there is no null case.
            if (_castedSrcData.getId() == _castedTargetData.getId()
                       )
            {
                return true;
            }
    
            return false;
        }
    
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionDataTypePropertyData _castedSrcData = (ProjectionDataTypePropertyData)_srcData;
    
            return HashUtil.hash(_castedSrcData.getId());
        }
    
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            // Reuses the on-heap hash, so both paths give the same value for the id.
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }
    
    }

}
