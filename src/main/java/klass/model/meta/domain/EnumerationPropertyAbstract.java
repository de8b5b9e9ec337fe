/*
 * Holds one enumeration-property record, keyed by classifier name and property name, on top of the
 * Mithra transactional object framework. A third column, the enumeration name, links the record to
 * an Enumeration. Getters read the synchronized current data object. Setters check length and then
 * pass through zSetString, so the framework's transactional behavior records each change. Two
 * relationship getters, one for the Enumeration and one for the DataTypeProperty superclass,
 * branch on persisted, detached or in-memory state, and try the cache or the data object before
 * running a finder query. The static MEMORY_STATE and PERSISTED_STATE are shared by every instance
 * and are switched by zConfigNonTx and zConfigFullTx. Only objects built or deserialized after a
 * switch pick up the new states.
 */
package klass.model.meta.domain;

public abstract class EnumerationPropertyAbstract extends com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl
{

    /**
     * Not final, because zConfigNonTx and zConfigFullTx reassign it. The constructor and
     * getNonPersistentCopy copy its current value into each new object.
     */
    private static byte MEMORY_STATE = com.gs.fw.common.mithra.behavior.state.PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = com.gs.fw.common.mithra.behavior.state.PersistenceState.PERSISTED;
    
    /**
     * The logger is named after the concrete EnumerationProperty class, not this abstract base.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EnumerationProperty.class.getName());
    
    /**
     * The portal's getAsOneFromCache uses this strategy to find the related Enumeration in the
     * cache without a query.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forenumeration = new EnumerationRhs();
    
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy fordataTypePropertySuperClass = new DataTypePropertySuperClassRhs();
    

    
    /**
     * Matches a source record to an Enumeration whose name equals the source's enumeration name. A
     * null enumeration name never matches anything.
     */
    private static final class EnumerationRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            EnumerationPropertyData _castedSrcData = (EnumerationPropertyData) _srcData;
            EnumerationData _castedTargetData = (EnumerationData) _targetData;
            if (_castedSrcData.getEnumerationName() != null && _castedSrcData.getEnumerationName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }
    
        /**
         * The hash covers only the enumeration name, the same single value that
         * equalsForRelationship compares, so records that match always hash alike.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            EnumerationPropertyData _castedSrcData = (EnumerationPropertyData) _srcData;
            return com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getEnumerationName());
        }
        
        /**
         * Same key as computeHashCodeFromRelated, but hashed with offHeapHash for off-heap cache
         * storage.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            EnumerationPropertyData _castedSrcData = (EnumerationPropertyData) _srcData;
            return com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getEnumerationName());
        }
    
    }
    
    /**
     * Matches a DataTypeProperty only when both classifier name and name are non-null on the
     * source and equal to the target's values.
     */
    private static final class DataTypePropertySuperClassRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            EnumerationPropertyData _castedSrcData = (EnumerationPropertyData) _srcData;
            DataTypePropertyData _castedTargetData = (DataTypePropertyData) _targetData;
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData.getClassifierName()))
            {
                if (_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName()))
                {
                    return true;
                }
            }
            return false;
        }
    
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            EnumerationPropertyData _castedSrcData = (EnumerationPropertyData) _srcData;
            // Combines the classifier-name hash and the name hash, in that order. These are the
            // same two fields that equalsForRelationship compares.
            return com.gs.fw.common.mithra.util.HashUtil.combineHashes(com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getClassifierName()), com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getName()));
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            EnumerationPropertyData _castedSrcData = (EnumerationPropertyData) _srcData;
            return com.gs.fw.common.mithra.util.HashUtil.combineHashes(com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getClassifierName()), com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getName()));
        }
    
    }

    
    /**
     * A new object starts in whatever in-memory state is configured at the moment of construction.
     */
    public EnumerationPropertyAbstract()
    {
        persistenceState = MEMORY_STATE;
    }
    
    public EnumerationProperty getDetachedCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        return (EnumerationProperty) super.getDetachedCopy();
    }
    
     public EnumerationProperty getNonPersistentCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        EnumerationProperty result = (EnumerationProperty) super.getNonPersistentCopy();
        // Forces the copy into the current in-memory state, so it acts as a new, unsaved object
        // whatever state the source was in.
        result.persistenceState = MEMORY_STATE;
        return result;
    }
    
    public EnumerationProperty copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (EnumerationProperty) zCopyDetachedValuesToOriginalOrInsertIfNew();
    }
    
    /**
     * Looks up the stored object by its primary key (classifier name and name), taken from this
     * object's current data. getOriginalPersistentObject relies on this method.
     */
    public EnumerationProperty zFindOriginal()
    {
        com.gs.fw.common.mithra.finder.Operation op ;
        EnumerationPropertyData data = (EnumerationPropertyData) this.currentData;
        op =  EnumerationPropertyFinder.classifierName().eq(data.getClassifierName());
        op =  op.and(EnumerationPropertyFinder.name().eq(data.getName()));
        return EnumerationPropertyFinder.findOne(op);
    }

    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment()) return true;
        
        return false;
    }

    
    private org.slf4j.Logger getLogger() {return logger;}
    
    public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
    {
        return new EnumerationPropertyData();
    }

    /**
     * Unlike the public setFromEnumerationPropertyData, this variant also marks the object as
     * persisted, so later calls treat its data as loaded from storage.
     */
    protected void zSetFromEnumerationPropertyData(EnumerationPropertyData data)
    {
        super.zSetData(data);
        persistenceState = PERSISTED_STATE;
    }

    public void setFromEnumerationPropertyData(EnumerationPropertyData data)
    {
        super.zSetData(data);
    }

    public void zWriteDataClassName(java.io.ObjectOutput out) throws java.io.IOException
    {
    }

    public final boolean isClassifierNameNull()
    {
        EnumerationPropertyData data = (EnumerationPropertyData) this.zSynchronizedGetData();
        return data.isClassifierNameNull();
    }
    
    
    public final String getClassifierName()
    {
        EnumerationPropertyData data = (EnumerationPropertyData) this.zSynchronizedGetData();
        return data.getClassifierName();
    }

    /**
     * Null is allowed and the limit is inclusive. A 256-character value passes, while a
     * 257-character value throws before any state changes.
     */
    public void setClassifierName(String newValue)
    {
       if (newValue != null && newValue.length() > 256)
       {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'classifierName' cannot exceed maximum length of 256: " + newValue);
       }
        // The third argument is true here and for name, but false for enumerationName. This
        // matches the two attributes that issueUpdatesForPrimaryKeys treats as keys.
        this.zSetString(EnumerationPropertyFinder.classifierName(), newValue, true, false);
    }
    
    public boolean isEnumerationNameNull()
    {
        EnumerationPropertyData data = (EnumerationPropertyData) this.zSynchronizedGetData();
        return data.isEnumerationNameNull();
    }
    
    
    public String getEnumerationName()
    {
        EnumerationPropertyData data = (EnumerationPropertyData) this.zSynchronizedGetData();
        return data.getEnumerationName();
    }

    /**
     * This setter is also called indirectly by setEnumeration, so the length check applies to the
     * name of any Enumeration assigned that way.
     */
    public void setEnumerationName(String newValue)
    {
       if (newValue != null && newValue.length() > 256)
       {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'enumerationName' cannot exceed maximum length of 256: " + newValue);
       }
        this.zSetString(EnumerationPropertyFinder.enumerationName(), newValue, false, false);
    }
    
    public final boolean isNameNull()
    {
        EnumerationPropertyData data = (EnumerationPropertyData) this.zSynchronizedGetData();
        return data.isNameNull();
    }
    
    
    public final String getName()
    {
        EnumerationPropertyData data = (EnumerationPropertyData) this.zSynchronizedGetData();
        return data.getName();
    }

    public void setName(String newValue)
    {
       if (newValue != null && newValue.length() > 256)
       {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: " + newValue);
       }
        this.zSetString(EnumerationPropertyFinder.name(), newValue, true, false);
    }
    

    
    protected void issuePrimitiveNullSetters(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data)
    {
    }

    public void zPersistDetachedRelationships(com.gs.fw.common.mithra.MithraDataObject _data)
    {
        EnumerationPropertyData _newData = (EnumerationPropertyData) _data;
        
    }
    
    /**
     * If the object is already detached and deleted, the method returns without changing anything.
     * Otherwise it moves the transactional persistence state to DETACHED_DELETED.
     */
    public void zSetTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if(_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        EnumerationPropertyData _newData = (EnumerationPropertyData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(com.gs.fw.common.mithra.behavior.state.PersistenceState.DETACHED_DELETED);
    }
    
    /**
     * The non-transactional variant has no early return. It always writes DETACHED_DELETED through
     * the non-transactional state setter.
     */
    public void zSetNonTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationPropertyData _newData = (EnumerationPropertyData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(com.gs.fw.common.mithra.behavior.state.PersistenceState.DETACHED_DELETED);
    }
    
    /**
     * Resolves the related Enumeration by matching its name against this record's enumeration
     * name. The returned value is null when no match exists.
     */
    public Enumeration getEnumeration()
    {
        Enumeration _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationPropertyData _data = (EnumerationPropertyData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = klass.model.meta.domain.EnumerationFinder.getMithraObjectPortal();
            // The cache can return the related object, a NulledRelation (the cache knows there is
            // no match), or null (the cache does not know).
            Object _related = _portal.getAsOneFromCache(this, _data, forenumeration, null,  null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result = (Enumeration) _related;
            }
            // A query is queued only when the cache has no answer. A NulledRelation leaves the
            // result null and skips the query.
            if (_related == null)
            {
                    _op = EnumerationFinder.name().eq(_data.getEnumerationName());
            }
        }
        else if (_behavior.isDetached())
        {
            // Detached objects always query by enumeration name and store nothing, so each call
            // runs a fresh lookup.
            com.gs.fw.common.mithra.finder.Operation detachedOp = EnumerationFinder.name().eq(_data.getEnumerationName());
             _result = EnumerationFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
             // In memory, the object stored by setEnumeration wins. If none was stored, the
             // enumeration name drives a query, so a record that only has a name set still
             // resolves.
             _result = (Enumeration) _data.getEnumeration();
             if (_result == null)
             {
                _op = EnumerationFinder.name().eq(_data.getEnumerationName());
             }
        }
        

        if (_op != null)
        {
             _result = EnumerationFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }
    
    /**
     * Sets the enumeration name from the given Enumeration, or to null. In memory it also keeps
     * the object itself, so getEnumeration can return it without a query.
     */
    public void setEnumeration(Enumeration enumeration)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationPropertyData _data = (EnumerationPropertyData)_behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
             _data.setEnumeration(enumeration);
             if(enumeration == null)
            {
                this.setEnumerationName(null);
            }
            else
            {
                this.setEnumerationName(enumeration.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            // For persisted objects only the name column is written. No Enumeration reference is
            // kept on the data.
            _behavior.clearTempTransaction(this);
            if(enumeration == null)
            {
                this.setEnumerationName(null);
            }
            else
            {
                this.setEnumerationName(enumeration.getName());
            }

        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }
    
    /**
     * Finds the DataTypeProperty with the same classifier name and name as this record. The three
     * state branches mirror getEnumeration, except for how detached objects are handled.
     */
    public DataTypeProperty getDataTypePropertySuperClass()
    {
        DataTypeProperty _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationPropertyData _data = (EnumerationPropertyData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = klass.model.meta.domain.DataTypePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, fordataTypePropertySuperClass, null,  null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result = (DataTypeProperty) _related;
            }
            if (_related == null)
            {
                    // The multi-equality operation takes both key values from this object through
                    // the relationship's extractor, matching the pair that
                    // DataTypePropertySuperClassRhs compares.
                    _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(EnumerationPropertyFinder.dataTypePropertySuperClass().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation stored on detached data means the lookup is already known to be
            // empty, so the method returns null without a query.
            if (_data.getDataTypePropertySuperClass() instanceof com.gs.fw.common.mithra.list.NulledRelation)
            {
                return null;
            }
            _result = (DataTypeProperty) _data.getDataTypePropertySuperClass();
            if (_result == null)
            {
                // When nothing is stored, the method queries once and keeps a detached copy of any
                // hit on this object's data, so later calls reuse that copy. A miss stores null,
                // so the next call queries again.
                com.gs.fw.common.mithra.finder.Operation detachedOp = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(EnumerationPropertyFinder.dataTypePropertySuperClass().zGetRelationshipMultiExtractor(), this);
                 _result = DataTypePropertyFinder.zFindOneForRelationship(detachedOp);
                 if (_result != null)
                 {
                    _result = _result.getDetachedCopy();
                 }
                 // The data is fetched again for write before the result is stored, so the stored
                 // value lands on data the behavior allows to be changed.
                 _data = (EnumerationPropertyData)_behavior.getCurrentDataForWrite(this);
                 _data.setDataTypePropertySuperClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
             _result = (DataTypeProperty) _data.getDataTypePropertySuperClass();
             if (_result == null)
             {
                _op = new com.gs.fw.common.mithra.finder.RelationshipMultiEqualityOperation(EnumerationPropertyFinder.dataTypePropertySuperClass().zGetRelationshipMultiExtractor(), this);
             }
        }
        

        if (_op != null)
        {
             _result = DataTypePropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }
    
    /**
     * The link is set from the superclass side, through its setEnumerationPropertySubClass. A null
     * argument fails with NullPointerException.
     */
    public void setDataTypePropertySuperClass(DataTypeProperty dataTypePropertySuperClass)
    {
        dataTypePropertySuperClass.setEnumerationPropertySubClass((EnumerationProperty)this);
    }
            
    /**
     * The parent DataTypeProperty calls this to register itself as container. The temporary
     * transaction is cleared in every state, but the parent is stored only when this object is in
     * memory.
     */
    public void zSetParentContainerdataTypePropertySuperClass(DataTypePropertyAbstract parent)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationPropertyData _data = (EnumerationPropertyData)_behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setDataTypePropertySuperClass(parent);
        }
    }
    
    /**
     * Inserts only this object. The method cascades to no dependents.
     */
    protected void cascadeInsertImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
	      _behavior.insert(this);
    }
    
    /**
     * Records relationship navigation statistics through the write behavior and returns the same
     * map it was given.
     */
    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStats(com.gs.fw.common.mithra.finder.RelatedFinder finder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }
    
    /**
     * Update and delete cascades navigate no relationships here, so both methods return the map
     * untouched.
     */
    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(com.gs.fw.common.mithra.finder.RelatedFinder parentFinderGeneric, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        return navigationStats;
    }

    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(com.gs.fw.common.mithra.finder.RelatedFinder parentFinder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        return navigationStats;
    }
    
    /**
     * copyThenInsert returns the persisted original, not this object, so callers should continue
     * with the returned instance.
     */
    public EnumerationProperty zCascadeCopyThenInsert() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationProperty original = (EnumerationProperty) _behavior.copyThenInsert(this);
        return original;
    }
 
    /**
     * Cascade delete only deletes this object. No related records are removed.
     */
    protected void cascadeDeleteImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        this.delete();
    }

    public com.gs.fw.common.mithra.cache.Cache zGetCache()
    {
        return EnumerationPropertyFinder.getMithraObjectPortal().getCache();
    }

    public EnumerationProperty getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    public com.gs.fw.common.mithra.MithraObjectPortal zGetPortal()
    {
        return EnumerationPropertyFinder.getMithraObjectPortal();
    }

    /**
     * enumerationName is the only non-key attribute. The method returns true if zUpdateString
     * reports a change.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, EnumerationPropertyFinder.enumerationName(), false );
        return changed;
    }

    /**
     * classifierName and name form the primary key. The flag is OR-ed, so a change in either one
     * makes the result true.
     */
    protected boolean issueUpdatesForPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, EnumerationPropertyFinder.classifierName(), false );
        changed |= this.zUpdateString(behavior, data, newData, EnumerationPropertyFinder.name(), false );
        return changed;
    }

    public Object readResolve() throws java.io.ObjectStreamException
    {
        // Only PERSISTED and IN_MEMORY are remapped. For example, under zConfigNonTx a serialized
        // PERSISTED object becomes PERSISTED_NON_TRANSACTIONAL, while any other state passes
        // through unchanged.
        EnumerationPropertyAbstract result = (EnumerationPropertyAbstract) super.readResolve();
        // map the serialized full-transactional states onto the currently configured ones
        if(result.persistenceState == com.gs.fw.common.mithra.behavior.state.PersistenceState.PERSISTED)
        {
            result.persistenceState = PERSISTED_STATE;
        }
        else if(result.persistenceState == com.gs.fw.common.mithra.behavior.state.PersistenceState.IN_MEMORY)
        {
            result.persistenceState = MEMORY_STATE;
        }
        return result;
    }
    
    /**
     * Switches later constructions, non-persistent copies, persisted loads and deserializations to
     * non-transactional states. Objects that already exist keep their state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = com.gs.fw.common.mithra.behavior.state.PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = com.gs.fw.common.mithra.behavior.state.PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    } 
    
    /**
     * Restores the full-transactional states that the static fields start with.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = com.gs.fw.common.mithra.behavior.state.PersistenceState.IN_MEMORY;
        PERSISTED_STATE = com.gs.fw.common.mithra.behavior.state.PersistenceState.PERSISTED;
    }
}
