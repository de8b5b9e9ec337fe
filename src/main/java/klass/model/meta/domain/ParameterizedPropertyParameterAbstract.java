/*
 * Holds one parameter of a parameterized property as a Mithra transactional object, keyed by
 * classifier name, parameterized property name and parameter name, with ordinal as the one non-key
 * attribute. Getters read through the synchronized data object, while setters check string lengths
 * and pass writes to Mithra's zSet helpers. getParameterizedProperty reaches the parent through
 * the portal cache, the in-memory data or a finder query, depending on persistence state, and uses
 * the hash strategy near the end to match cached parents. The static MEMORY_STATE and
 * PERSISTED_STATE are shared by all instances and are switched between transactional and
 * non-transactional modes by the zConfig methods, so constructors, copies and deserialization pick
 * up the current mode.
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

/**
 * Abstract base for ParameterizedPropertyParameter; the casts in the copy and lookup methods rely
 * on each instance being that subclass.
 */
public abstract class ParameterizedPropertyParameterAbstract extends MithraTransactionalObjectImpl implements NamedElement
{

    public ParameterizedPropertyParameterAbstract()
    {
        // New objects start in the in-memory state of whichever mode is configured, so they are
        // not persisted until inserted.
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public ParameterizedPropertyParameter getDetachedCopy() throws MithraBusinessException
    {
        return (ParameterizedPropertyParameter) super.getDetachedCopy();
    }

    @Override
    public ParameterizedPropertyParameter getNonPersistentCopy() throws MithraBusinessException
    {
        ParameterizedPropertyParameter result = (ParameterizedPropertyParameter)super.getNonPersistentCopy();
        // The superclass copy is reset to the in-memory state of the current mode, so it is not
        // treated as a persisted row.
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public ParameterizedPropertyParameter copyDetachedValuesToOriginalOrInsertIfNew()
    {
            return (ParameterizedPropertyParameter) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }
    
    @Override
    public ParameterizedPropertyParameter zFindOriginal()
    {
        // Builds an and-query over all three key values taken from this object's current data;
        // findOne yields null when no persisted row matches.
        ParameterizedPropertyParameterData data = (ParameterizedPropertyParameterData) this.currentData;
        Operation op = ParameterizedPropertyParameterFinder.classifierName().eq(data.getClassifierName());
        op = op.and(ParameterizedPropertyParameterFinder.parameterizedPropertyName().eq(data.getParameterizedPropertyName()));
        op = op.and(ParameterizedPropertyParameterFinder.name().eq(data.getName()));
        return ParameterizedPropertyParameterFinder.findOne(op);
    }

    

    /**
     * No dependent relationships are tracked, so the answer is just whether this object's own
     * values changed since detachment.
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
        // Supplies a fresh, empty data holder of the matching type for the framework to fill.
        return new ParameterizedPropertyParameterData();
    }

    protected void zSetFromParameterizedPropertyParameterData(ParameterizedPropertyParameterData data)
    {
        // Unlike the public setFromParameterizedPropertyParameterData, this variant also marks the
        // object as persisted in the current mode.
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromParameterizedPropertyParameterData(ParameterizedPropertyParameterData data)
    {
        // Replaces the data without touching the persistence state.
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        //do nothing
    }
    
        /**
         * Values longer than 256 characters are rejected before any write, so a 257-character
         * string throws MithraBusinessException and a 256-character one is stored; null passes the
         * check.
         */
        public final boolean isClassifierNameNull()
    {
        return ((ParameterizedPropertyParameterData) this.zSynchronizedGetData()).isClassifierNameNull();
    }
    
    public final String getClassifierName()
    {
        ParameterizedPropertyParameterData data = (ParameterizedPropertyParameterData) this.zSynchronizedGetData();
        return data.getClassifierName();
    }
    
        public void setClassifierName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'classifierName' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ParameterizedPropertyParameterFinder.classifierName(), newValue, true, false);
    }
    
        
        public final boolean isNameNull()
    {
        return ((ParameterizedPropertyParameterData) this.zSynchronizedGetData()).isNameNull();
    }
    
    @Override
    public final String getName()
    {
        ParameterizedPropertyParameterData data = (ParameterizedPropertyParameterData) this.zSynchronizedGetData();
        return data.getName();
    }
    
            @Override
            public void setName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ParameterizedPropertyParameterFinder.name(), newValue, true, false);
    }
    
        
        public boolean isOrdinalNull()
    {
        return ((ParameterizedPropertyParameterData)this.zSynchronizedGetData()).isOrdinalNull();
    }
    
    @Override
    public int getOrdinal()
    {
        ParameterizedPropertyParameterData data = (ParameterizedPropertyParameterData)this.zSynchronizedGetData();
        return data.getOrdinal();
    }
    
            @Override
            public void setOrdinal(int newValue)
    {
        this.zSetInteger(ParameterizedPropertyParameterFinder.ordinal(), newValue, false, false, false);
    }
    
        
        public final boolean isParameterizedPropertyNameNull()
    {
        return ((ParameterizedPropertyParameterData) this.zSynchronizedGetData()).isParameterizedPropertyNameNull();
    }
    
    public final String getParameterizedPropertyName()
    {
        ParameterizedPropertyParameterData data = (ParameterizedPropertyParameterData) this.zSynchronizedGetData();
        return data.getParameterizedPropertyName();
    }

    public void setParameterizedPropertyName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'parameterizedPropertyName' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ParameterizedPropertyParameterFinder.parameterizedPropertyName(), newValue, true, false);
    }
        
        
        protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    
        
    /**
     * Nothing is written from the detached data, since no dependent relationship is persisted
     * along with this object.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ParameterizedPropertyParameterData _newData = (ParameterizedPropertyParameterData) _data;
        // no _parameterizedProperty for relationship found
    }

    
    public void zSetTxDetachedDeleted()
    { // detached
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returns early when the object is already detached and deleted, so a repeated call leaves
        // the state as it is.
        if (_behavior.isDetached() && _behavior.isDeleted())
        { // already detached and deleted
            return;
        }
        ParameterizedPropertyParameterData _newData = (ParameterizedPropertyParameterData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Unlike the transactional variant, there is no early return for an object that is already
     * detached and deleted.
     */
    public void zSetNonTxDetachedDeleted()
    { // detached
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyParameterData _newData = (ParameterizedPropertyParameterData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    

            public ParameterizedProperty getParameterizedProperty()
    {
        ParameterizedProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterizedPropertyParameterData _data = (ParameterizedPropertyParameterData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = ParameterizedPropertyFinder.getMithraObjectPortal();
            // The cache answer has three outcomes: a parent object, a NulledRelation marker, which
            // leaves the result null, or null, which falls through to the query.
            Object _related = _portal.getAsOneFromCache(this, _data, forparameterizedProperty, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ParameterizedProperty) _related;
            }
            // Only a null answer from the cache leads to a finder query; a NulledRelation leaves
            // the result null without one.
            if (_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(ParameterizedPropertyParameterFinder.parameterizedProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // Detached objects skip the cache and query by this object's current classifier and
            // property name values.
            Operation detachedOp = new RelationshipMultiEqualityOperation(ParameterizedPropertyParameterFinder.parameterizedProperty().zGetRelationshipMultiExtractor(), this);
            _result = ParameterizedPropertyFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            // In-memory objects first use the parent held on the data object by
            // setParameterizedProperty, and query by key values only when none is held.
            _result = (ParameterizedProperty) _data.getParameterizedProperty();
            if (_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(ParameterizedPropertyParameterFinder.parameterizedProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = ParameterizedPropertyFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }

    /**
     * Copies the parent's owning class name and name into this object's classifierName and
     * parameterizedPropertyName, or sets both to null when the argument is null.
     */
    public void setParameterizedProperty(ParameterizedProperty parameterizedProperty)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyParameterData _data = (ParameterizedPropertyParameterData) _behavior.getCurrentDataForWrite(this);

        if (_behavior.isInMemory())
        {
            // The parent object is also stored on the data, so a later getParameterizedProperty on
            // this in-memory object can return it without a query.
            _data.setParameterizedProperty(parameterizedProperty);
            if(parameterizedProperty == null)
            {
                this.setClassifierName(null);
                this.setParameterizedPropertyName(null);
            }
            else
            {
                this.setClassifierName(parameterizedProperty.getOwningClassName());
                this.setParameterizedPropertyName(parameterizedProperty.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            // For a persisted object only the two name attributes change, so the link is resolved
            // from those values through the cache on the next read.
            _behavior.clearTempTransaction(this);
            if(parameterizedProperty == null)
            {
                this.setClassifierName(null);
                this.setParameterizedPropertyName(null);
            }
            else
            {
                this.setClassifierName(parameterizedProperty.getOwningClassName());
                this.setParameterizedPropertyName(parameterizedProperty.getName());
            }
        }
        else
        {
            // Any state that is neither in-memory nor persisted ends here with a RuntimeException.
            throw new RuntimeException("not implemented");
        }
    }




    
        /**
         * Tells the portal cache how to match a parameter's data against a parent property's data
         * when getParameterizedProperty resolves the relationship.
         */
        private static final class ParameterizedPropertyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ParameterizedPropertyParameterData _castedSrcData = (ParameterizedPropertyParameterData) _srcData;
            ParameterizedPropertyData _castedTargetData = (ParameterizedPropertyData) _targetData;

            // Both source values must be non-null and equal to the target's fields: a source of
            // ("Person", "fullName") matches a target whose owningClassName is "Person" and name
            // is "fullName"; a null classifierName matches nothing.
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData.getOwningClassName())
            && _castedSrcData.getParameterizedPropertyName() != null && _castedSrcData.getParameterizedPropertyName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterizedPropertyParameterData _castedSrcData = (ParameterizedPropertyParameterData) _srcData;

            // Hashes the same two source values that equalsForRelationship compares, so data that
            // compares equal also hashes alike.
            return HashUtil.combineHashes(
                HashUtil.hash(_castedSrcData.getClassifierName()),
                HashUtil.hash(_castedSrcData.getParameterizedPropertyName())
            );
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterizedPropertyParameterData _castedSrcData = (ParameterizedPropertyParameterData) _srcData;

            // Same pairing as computeHashCodeFromRelated, but built with offHeapHash for caches
            // stored outside the Java heap.
            return HashUtil.combineHashes(
                HashUtil.offHeapHash(_castedSrcData.getClassifierName()),
                HashUtil.offHeapHash(_castedSrcData.getParameterizedPropertyName())
            );
        }
    }

    /**
     * One stateless instance serves every relationship lookup.
     */
    private static final RelationshipHashStrategy forparameterizedProperty = new ParameterizedPropertyRhs();

        protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Inserts only this object; with no dependent relationships there is nothing further to
        // cascade.
        _behavior.insert(this);
            }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Records this navigation through the write behavior and returns the same map the caller
        // passed in.
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * Returns the map unchanged, since no relationship is navigated for update.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // no _parameterizedProperty for relationship found

        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
       // parameterizedProperty is not cascade-delete
        // no _parameterizedProperty for relationship found

        return navigationStats;
    }

    @Override
    public ParameterizedPropertyParameter zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // The copy-then-insert work is left to the current transactional behavior, and the object
        // it returns is handed back as the original.
        ParameterizedPropertyParameter original = (ParameterizedPropertyParameter) _behavior.copyThenInsert(this);
            
        return original;
    }

    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Cascade delete reduces to a plain delete of this object.
        delete();
            }

    public Cache zGetCache()
    {
        // Instances share the cache of the single portal held by
        // ParameterizedPropertyParameterFinder.
        return ParameterizedPropertyParameterFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return ParameterizedPropertyParameterFinder.getMithraObjectPortal();
    }

    
    @Override
    public ParameterizedPropertyParameter getOriginalPersistentObject()
    {
        // Resolves through zFindOriginal, so the result is null when no persisted row carries this
        // object's key values.
        return this.zFindOriginal();
    }

    
    
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        
        // Ordinal is the only non-key attribute; changed becomes true when zUpdateInteger reports
        // a difference.
        changed |= this.zUpdateInteger(behavior, data, newData, ParameterizedPropertyParameterFinder.ordinal(), false);
        return changed;
    }

    
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        
        // Each key string is compared in turn; |= rather than || keeps all three updates running
        // even after the first reports a change.
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyParameterFinder.classifierName(), false);
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyParameterFinder.name(), false);
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyParameterFinder.parameterizedPropertyName(), false);
        return changed;
    }

        @Override
        public Object readResolve() throws ObjectStreamException
    {
        ParameterizedPropertyParameterAbstract result = (ParameterizedPropertyParameterAbstract) super.readResolve();
        // Deserialized objects carry the full-transactional state values, which are remapped to
        // the current mode, so a PERSISTED object becomes PERSISTED_NON_TRANSACTIONAL after
        // zConfigNonTx; other states are kept as read.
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
        // Affects objects created, copied or deserialized afterwards; existing instances keep the
        // state byte already stored in their field.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        // Restores the full-transactional states, again only for objects set up after the call.
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Defaults to full transactional mode until zConfigNonTx is called.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * Named after the concrete subclass, so log output from this base is grouped under
     * ParameterizedPropertyParameter.
     */
    private static final Logger logger = LoggerFactory.getLogger(ParameterizedPropertyParameter.class.getName());

}
