/*
 * Holds one association end (its name, owning class, association name, direction, multiplicity,
 * ordinal and result type) as a Mithra transactional object. It also navigates to the related
 * Klass, the Association and four related lists. Every accessor reads or writes the current
 * AssociationEndData through the object's TransactionalBehavior. Each relationship method branches
 * on whether the object is persisted, detached or in memory: persisted objects consult the cache
 * or build a finder Operation, while in-memory objects keep related objects on the data. The
 * modifier and order-by lists are dependents, so key changes, insert, copy, detach-delete and
 * cascade-delete all reach them. The static MEMORY_STATE and PERSISTED_STATE are shared by every
 * instance and switched by zConfigNonTx and zConfigFullTx.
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
 * Instances are expected to be AssociationEnd objects, because the copy, lookup and add-handler
 * code casts this object and its copies to AssociationEnd.
 */
public abstract class AssociationEndAbstract extends MithraTransactionalObjectImpl
  implements NamedElement
{

    /**
     * These two are not final because zConfigNonTx and zConfigFullTx reassign them. Any change
     * affects only states assigned afterwards: by the constructor, getNonPersistentCopy,
     * zSetFromAssociationEndData and readResolve.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    /**
     * The logger is keyed by the AssociationEnd class name rather than by this abstract class, and
     * only getLogger reaches it.
     */
    private static final Logger logger = LoggerFactory.getLogger(AssociationEnd.class.getName());
    /**
     * These three strategies hold no state and are shared by all instances. Each one tells the
     * cache how to match this end's data to a related object's data and how to hash the
     * foreign-key value used for that match.
     */
    private static final RelationshipHashStrategy forresultType = new ResultTypeRhs();
    private static final RelationshipHashStrategy forowningAssociation = new OwningAssociationRhs();
    private static final RelationshipHashStrategy forowningClass = new OwningClassRhs();

    /**
     * Links an end to the Klass whose name equals the end's resultTypeName. The source object and
     * both timestamp arguments are never read.
     */
    private static final class ResultTypeRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            KlassData _castedTargetData = (KlassData) _targetData;
            
            // A null resultTypeName never matches anything, not even a Klass whose name is null.
            // For example, resultTypeName "Person" matches only a KlassData whose name is
            // "Person".
            if(_castedSrcData.getResultTypeName() != null &&
               _castedSrcData.getResultTypeName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }
        
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            // Only resultTypeName is hashed, the same value that equalsForRelationship compares.
            // The hash and the equality test must stay on the same attribute, or equal pairs would
            // fall into different buckets.
            return HashUtil.hash(_castedSrcData.getResultTypeName());
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            // This is the same key as computeHashCodeFromRelated, hashed through
            // HashUtil.offHeapHash. Keep both methods on resultTypeName together.
            return HashUtil.offHeapHash(_castedSrcData.getResultTypeName());
        }
    }


    /**
     * Follows the same pattern as ResultTypeRhs, but compares the end's associationName with the
     * AssociationData name.
     */
    private static final class OwningAssociationRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            AssociationData _castedTargetData = (AssociationData) _targetData;
            
            // A null associationName fails this test, so an end with no association matches no
            // Association in the cache.
            if(_castedSrcData.getAssociationName() != null &&
               _castedSrcData.getAssociationName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }
        
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            return HashUtil.hash(_castedSrcData.getAssociationName());
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getAssociationName());
        }
    }


    /**
     * Compares owningClassName with the KlassData name. owningClassName is also one of the two key
     * attributes written by issueUpdatesForPrimaryKeys.
     */
    private static final class OwningClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            KlassData _castedTargetData = (KlassData) _targetData;
            
            // A null owningClassName never matches. The equality test and both hash methods below
            // use only owningClassName.
            if(_castedSrcData.getOwningClassName() != null &&
               _castedSrcData.getOwningClassName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }
        
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            return HashUtil.hash(_castedSrcData.getOwningClassName());
        }
        
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            AssociationEndData _castedSrcData = (AssociationEndData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getOwningClassName());
        }
    }


    /**
     * A new object takes whatever MEMORY_STATE holds at construction time. That is transactional
     * or non-transactional, depending on the last zConfig call.
     */
    public AssociationEndAbstract()
    {
        persistenceState = MEMORY_STATE;
    }

    public AssociationEnd getDetachedCopy() throws MithraBusinessException
    {
        // Narrows the base-class copy to AssociationEnd. The cast holds only because concrete
        // instances are AssociationEnd.
        return (AssociationEnd) super.getDetachedCopy();
    }

    public AssociationEnd getNonPersistentCopy() throws MithraBusinessException
    {
        // The copy is reset to MEMORY_STATE, so it acts as a new in-memory object whatever state
        // the source was in.
        AssociationEnd result = (AssociationEnd) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }
    
    public AssociationEnd copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Delegates to the base-class routine and narrows its result to AssociationEnd.
        return (AssociationEnd) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }
    
    @Override
    public AssociationEnd zFindOriginal()
    {
        // Looks up the original by the key pair owningClassName and name. For example,
        // owningClassName "Order" and name "lines" builds owningClassName = "Order" and name =
        // "lines", and findOne returns the single match.
        AssociationEndData data = (AssociationEndData) this.currentData;      
        Operation op = AssociationEndFinder.owningClassName().eq(data.getOwningClassName());
        op = op.and(AssociationEndFinder.name().eq(data.getName()));
        return AssociationEndFinder.findOne(op);
    }
    
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Checks the object's own attributes first, then the two dependent lists.
        // memberReferencePaths and projectionsWithAssociationEnd are not consulted.
        if (this.isModifiedSinceDetachment())
        {
            return true;
        }
        
        if(this.isAssociationEndModifiersModifiedSinceDetachment())
        {
            return true;
        }
        
        if(this.isOrderBysModifiedSinceDetachment())
        {
            return true;
        }
        
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    /**
     * Allocates a fresh, empty data object. All attribute and relationship state lives in
     * AssociationEndData, not in fields of this class.
     */
    public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
    {
        return new AssociationEndData();
    }

    protected void zSetFromAssociationEndData(AssociationEndData data)
    {
        // Unlike setFromAssociationEndData, this also marks the object persisted, using whatever
        // PERSISTED_STATE is configured at the time of the call.
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromAssociationEndData(AssociationEndData data)
    {
        // Replaces the data but leaves persistenceState untouched, so an in-memory object stays in
        // memory.
        super.zSetData(data);
    }

    /**
     * The body is empty, so nothing is written to the stream here.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    public boolean isAssociationNameNull()
    {
        // Every getter here reads through zSynchronizedGetData and then asks the data object. None
        // of them caches a value in a field.
        return ((AssociationEndData) this.zSynchronizedGetData()).isAssociationNameNull();
    }

    public String getAssociationName()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getAssociationName();
    }

    public void setAssociationName(String newValue)
    {
        // The 256-character limit is checked before any write, and null passes and clears the
        // value. For example, a 257-character string throws MithraBusinessException with the value
        // in the message, and the data stays unchanged.
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'associationName' cannot exceed maximum length of 256: " + newValue);
        }
        // The first flag is false here. It is true only in setName and setOwningClassName, the two
        // attributes that issueUpdatesForPrimaryKeys treats as the key.
        this.zSetString(AssociationEndFinder.associationName(), newValue, false, false);
    }

    public boolean isDirectionNull()
    {
        return ((AssociationEndData) this.zSynchronizedGetData()).isDirectionNull();
    }

    public String getDirection()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getDirection();
    }

    public void setDirection(String newValue)
    {
        // The 256-character limit works the same way as in setAssociationName. direction is a
        // plain, non-key attribute.
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'direction' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(AssociationEndFinder.direction(), newValue, false, false);
    }

    public boolean isMultiplicityNull()
    {
        return ((AssociationEndData) this.zSynchronizedGetData()).isMultiplicityNull();
    }

    public String getMultiplicity()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getMultiplicity();
    }

    public void setMultiplicity(String newValue)
    {
        // The same length rule applies. The value is stored as a free-form string, and nothing
        // here checks its content.
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'multiplicity' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(AssociationEndFinder.multiplicity(), newValue, false, false);
    }

    /**
     * isNameNull, getName and the two owningClassName readers are final, so a subclass cannot
     * change how the key attributes are read.
     */
    public final boolean isNameNull()
    {
        return ((AssociationEndData) this.zSynchronizedGetData()).isNameNull();
    }

    public final String getName()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getName();
    }

    public void setName(String newValue)
    {
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: " + newValue);
        }
        // zSetString returns a data object. When it returns null, the method stops and the
        // dependent lists are left as they were.
        MithraDataObject d = this.zSetString(AssociationEndFinder.name(), newValue, true, false);
        if (d == null) return ;
        AssociationEndData data = (AssociationEndData) d;
        // The new name is pushed into the modifier and order-by lists held on the data only when
        // the object is not persisted. This keeps their associationEndName equal to this end's
        // name before they are inserted.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (!_behavior.isPersisted())
        {
            AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) data.getAssociationEndModifiers();
            if (associationEndModifiers != null)
            {
                // Modifiers and order-bys both take the end name through setAssociationEndName.
                associationEndModifiers.setAssociationEndName(newValue);
            }
            AssociationEndOrderByList orderBys = (AssociationEndOrderByList) data.getOrderBys();
            if (orderBys != null)
            {
                orderBys.setAssociationEndName(newValue);
            }
        }
    }

    public boolean isOrdinalNull()
    {
        return ((AssociationEndData) this.zSynchronizedGetData()).isOrdinalNull();
    }

    /**
     * The return type is a primitive int, so check isOrdinalNull first when a missing ordinal must
     * be told apart from a stored number.
     */
    public int getOrdinal()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getOrdinal();
    }

    public void setOrdinal(int newValue)
    {
        // ordinal has no length rule and is not a key, so the flags stay false, as they are for
        // the other non-key setters.
        this.zSetInteger(AssociationEndFinder.ordinal(), newValue, false, false, false);
    }

    public final boolean isOwningClassNameNull()
    {
        return ((AssociationEndData) this.zSynchronizedGetData()).isOwningClassNameNull();
    }

    public final String getOwningClassName()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getOwningClassName();
    }

    public void setOwningClassName(String newValue)
    {
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'owningClassName' cannot exceed maximum length of 256: " + newValue);
        }
        // Same flow as setName: the first flag is true because owningClassName is a key attribute,
        // and a null result from zSetString ends the method early.
        MithraDataObject d = this.zSetString(AssociationEndFinder.owningClassName(), newValue, true, false);
        if (d == null) return ;
        AssociationEndData data = (AssociationEndData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Only non-persisted ends rewrite the class name on their lists. Note the different setter
        // names: modifiers take it as owningClassName, while order-bys take it as
        // associationEndClassName.
        if (!_behavior.isPersisted())
        {
            AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) data.getAssociationEndModifiers();
            if (associationEndModifiers != null)
            {
                associationEndModifiers.setOwningClassName(newValue);
            }
            AssociationEndOrderByList orderBys = (AssociationEndOrderByList) data.getOrderBys();
            if (orderBys != null)
            {
                orderBys.setAssociationEndClassName(newValue);
            }
        }
    }

    public boolean isResultTypeNameNull()
    {
        return ((AssociationEndData) this.zSynchronizedGetData()).isResultTypeNameNull();
    }

    public String getResultTypeName()
    {
      AssociationEndData data = (AssociationEndData) this.zSynchronizedGetData();
      return data.getResultTypeName();
    }

    public void setResultTypeName(String newValue)
    {
        if(newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'resultTypeName' cannot exceed maximum length of 256: " + newValue);
        }
        this.zSetString(AssociationEndFinder.resultTypeName(), newValue, false, false);
    }

    /**
     * The body is empty, so no primitive null setter is issued for this type, ordinal included.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    /**
     * Writes both detached dependent lists back. Each list copies changed values to its originals,
     * inserts new items and deletes removed ones. A list that was never loaded onto the data is
     * null and is skipped, so untouched dependents cause no writes.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        AssociationEndData _newData = (AssociationEndData) _data;
        AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) _newData.getAssociationEndModifiers();
        if (associationEndModifiers != null)
        {
            associationEndModifiers.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
        AssociationEndOrderByList orderBys = (AssociationEndOrderByList) _newData.getOrderBys();
        if (orderBys != null)
        {
            orderBys.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
    }

    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returns early when the object is already detached and deleted, so a second call changes
        // nothing.
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        AssociationEndData _newData = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        // Skips both null and the NulledRelation marker, which is not a list and cannot be cast.
        // Only real lists are marked.
        if (_newData.getAssociationEndModifiers() != null && !(_newData.getAssociationEndModifiers() instanceof NulledRelation))
        {
            ((AssociationEndModifierList) _newData.getAssociationEndModifiers()).zSetTxDetachedDeleted();
        }
        if (_newData.getOrderBys() != null && !(_newData.getOrderBys() instanceof NulledRelation))
        {
            ((AssociationEndOrderByList) _newData.getOrderBys()).zSetTxDetachedDeleted();
        }
        // Both dependent lists are marked before the end itself takes the DETACHED_DELETED state.
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Performs the same cascade as zSetTxDetachedDeleted, but without the early return, so every
     * call re-marks the lists and then the end.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _newData = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_newData.getAssociationEndModifiers() != null && !(_newData.getAssociationEndModifiers() instanceof NulledRelation))
        {
            ((AssociationEndModifierList) _newData.getAssociationEndModifiers()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getOrderBys() != null && !(_newData.getOrderBys() instanceof NulledRelation))
        {
            ((AssociationEndOrderByList) _newData.getOrderBys()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Resolves the Klass named by resultTypeName. A persisted object asks the Klass cache using
     * forresultType. A detached object always queries and stores nothing on the data. An in-memory
     * object returns the Klass stored by setResultType and queries by name only when none was
     * stored.
     */
    public Klass getResultType()
    {
        Klass _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if (_behavior.isPersisted())
        {
            _portal = KlassFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forresultType, null, null);
            // The cache lookup has three outcomes. A Klass is returned as it is. A NulledRelation
            // leaves both _result and _op null, so null is returned without a query. A null result
            // builds _op for the query below.
            if (!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            if(_related == null)
            {
                _op = KlassFinder.name().eq(_data.getResultTypeName());
            }
        }
        else if(_behavior.isDetached())
        {
            Operation detachedOp = KlassFinder.name().eq(_data.getResultTypeName());
            _result = KlassFinder.zFindOneForRelationship(detachedOp);
        }
        else if(_behavior.isInMemory())
        {
            _result = (Klass)_data.getResultType();
            if(_result == null)
            {
                _op = KlassFinder.name().eq(_data.getResultTypeName());
            }
        }
        
        // This query step is shared by the persisted cache-miss case and the in-memory not-set
        // case.
        if(_op != null)
        {
            _result = KlassFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory, both the Klass object and its name are stored, so the two stay in step. When
     * persisted, only resultTypeName changes, and getResultType resolves the object again later.
     * Any other state throws RuntimeException.
     */
    public void setResultType(Klass resultType)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            _data.setResultType(resultType);
            // Passing null clears the stored object and resultTypeName together.
            if (resultType == null)
            {
                this.setResultTypeName(null);
            }
            else
            {
                this.setResultTypeName(resultType.getName());
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (resultType == null)
            {
                this.setResultTypeName(null);
            }
            else
            {
                this.setResultTypeName(resultType.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A persisted object gets a new list on each call, backed by a query and sorted by ordinal;
     * removing from it deletes rows and adding to it cascade-inserts. A detached object loads the
     * list once, takes a detached copy, stores it on the data and becomes its parent, so later
     * calls return the same list. An in-memory object creates an empty list on the first call and
     * stores it.
     */
    public AssociationEndModifierList getAssociationEndModifiers()
    {
        AssociationEndModifierList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            // The operation selects modifiers related to this end through the
            // associationEndModifiers relationship extractor.
            _op = new RelationshipMultiEqualityOperation(AssociationEndFinder.associationEndModifiers().zGetRelationshipMultiExtractor(), this);
        }
        else if(_behavior.isDetached())
        {
            _result = (AssociationEndModifierList) _data.getAssociationEndModifiers();
            if( _result == null )
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(AssociationEndFinder.associationEndModifiers().zGetRelationshipMultiExtractor(), this);
                _result = new AssociationEndModifierList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null)
                {
                    // The loaded list is replaced by its detached copy before it is configured and
                    // stored, so edits do not touch the query-backed list.
                    _result = _result.getDetachedCopy();
                }
                _result.zSetAddHandler(new AssociationEndModifiersAddHandlerInMemory());
                _result.setOrderBy(AssociationEndModifierFinder.ordinal().ascendingOrderBy());
                // Storing the list on the data is a write even though the caller only read, so
                // write behavior and write data are fetched first.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setAssociationEndModifiers(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerassociationEnd(this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (AssociationEndModifierList) _data.getAssociationEndModifiers();
            if(_result == null)
            {
                // The in-memory list starts empty and gets no remove handler, unlike the persisted
                // list built below.
                _result = new AssociationEndModifierList();
                _result.zSetAddHandler(new AssociationEndModifiersAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setAssociationEndModifiers(_result);
            }
        }
        if(_op != null)
        {
            _result = new AssociationEndModifierList(_op);
            _result.zSetForRelationship();
            // Removing an item from the persisted list deletes it, and adding an item stamps the
            // end's key and inserts it through AssociationEndModifiersAddHandlerPersisted.
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new AssociationEndModifiersAddHandlerPersisted());
            _result.setOrderBy(AssociationEndModifierFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * In memory, the given list replaces the old one, and this end's key, parent link and
     * in-memory add handler are applied to it. When persisted, the given list is compared with the
     * stored rows: items already stored are kept, new items get the key and are cascade-inserted,
     * and stored rows missing from the given list are cascade-deleted.
     */
    public void setAssociationEndModifiers(AssociationEndModifierList associationEndModifiers)
    {
        AssociationEndModifierList _associationEndModifiers = associationEndModifiers;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            if(_behavior.isDetached() && _associationEndModifiers != null)
            {
                // For a detached end, zMakeDetached is given the relationship operation and the
                // list previously held on the data.
                _associationEndModifiers.zMakeDetached(new RelationshipMultiEqualityOperation(AssociationEndFinder.associationEndModifiers().zGetRelationshipMultiExtractor(), this), _data.getAssociationEndModifiers());
            }
            _data.setAssociationEndModifiers(_associationEndModifiers);
            if(_associationEndModifiers != null)
            {
                _associationEndModifiers.setOwningClassName(_data.getOwningClassName());
                _associationEndModifiers.setAssociationEndName(_data.getName());
                _associationEndModifiers.zSetParentContainerassociationEnd(this);
                _associationEndModifiers.zSetAddHandler(new AssociationEndModifiersAddHandlerInMemory());
            }
            else if(_behavior.isDetached())
            {
                // Null is rejected only for detached ends. An end that is in memory but not
                // detached may drop its list to null.
                throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            _associationEndModifiers.zSetAddHandler(new AssociationEndModifiersAddHandlerPersisted());
            AssociationEndModifierList associationEndModifiersToDelete = new AssociationEndModifierList();
            associationEndModifiersToDelete.addAll(this.getAssociationEndModifiers());
            // For example, with stored items {A, B} and a given list {B, C}: B is removed from the
            // delete set and kept, C gets the key and is inserted, and A is left in the set and
            // deleted.
            for(int i = 0; i < _associationEndModifiers.size(); i++)
            {
                AssociationEndModifier item = _associationEndModifiers.getAssociationEndModifierAt(i);
                if (!associationEndModifiersToDelete.remove(item))
                {
                    item.setOwningClassName(_data.getOwningClassName());
                    item.setAssociationEndName(_data.getName());
                    item.cascadeInsert();
                }
            }
            associationEndModifiersToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Returns false when the list was never loaded onto the data, even if rows exist in the
     * database.
     */
    public boolean isAssociationEndModifiersModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) _data.getAssociationEndModifiers();
        if (associationEndModifiers != null)
        {
            return associationEndModifiers.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same structure as getAssociationEndModifiers, applied to order-by entries, sorted by their
     * own ordinal and using the OrderBys add handlers.
     */
    public AssociationEndOrderByList getOrderBys()
    {
        AssociationEndOrderByList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(AssociationEndFinder.orderBys().zGetRelationshipMultiExtractor(), this);
        }
        else if(_behavior.isDetached())
        {
            _result = (AssociationEndOrderByList) _data.getOrderBys();
            if( _result == null )
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(AssociationEndFinder.orderBys().zGetRelationshipMultiExtractor(), this);
                _result = new AssociationEndOrderByList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _result.zSetAddHandler(new OrderBysAddHandlerInMemory());
                _result.setOrderBy(AssociationEndOrderByFinder.ordinal().ascendingOrderBy());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setOrderBys(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerassociationEnd(this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (AssociationEndOrderByList) _data.getOrderBys();
            if(_result == null)
            {
                _result = new AssociationEndOrderByList();
                _result.zSetAddHandler(new OrderBysAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setOrderBys(_result);
            }
        }
        if(_op != null)
        {
            _result = new AssociationEndOrderByList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new OrderBysAddHandlerPersisted());
            _result.setOrderBy(AssociationEndOrderByFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * Same flow as setAssociationEndModifiers. Here the class name is written through
     * setAssociationEndClassName instead of setOwningClassName.
     */
    public void setOrderBys(AssociationEndOrderByList orderBys)
    {
        AssociationEndOrderByList _orderBys = orderBys;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            if(_behavior.isDetached() && _orderBys != null)
            {
                _orderBys.zMakeDetached(new RelationshipMultiEqualityOperation(AssociationEndFinder.orderBys().zGetRelationshipMultiExtractor(), this), _data.getOrderBys());
            }
            _data.setOrderBys(_orderBys);
            if(_orderBys != null)
            {
                _orderBys.setAssociationEndClassName(_data.getOwningClassName());
                _orderBys.setAssociationEndName(_data.getName());
                _orderBys.zSetParentContainerassociationEnd(this);
                _orderBys.zSetAddHandler(new OrderBysAddHandlerInMemory());
            }
            else if(_behavior.isDetached())
            {
                throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            // The persisted branch compares lists: order-bys already stored stay, new ones are
            // stamped and inserted, and the rest are cascade-deleted once the loop ends.
            _orderBys.zSetAddHandler(new OrderBysAddHandlerPersisted());
            AssociationEndOrderByList orderBysToDelete = new AssociationEndOrderByList();
            orderBysToDelete.addAll(this.getOrderBys());
            for(int i = 0; i < _orderBys.size(); i++)
            {
                AssociationEndOrderBy item = _orderBys.getAssociationEndOrderByAt(i);
                if (!orderBysToDelete.remove(item))
                {
                    item.setAssociationEndClassName(_data.getOwningClassName());
                    item.setAssociationEndName(_data.getName());
                    item.cascadeInsert();
                }
            }
            orderBysToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Returns false when the order-by list was never loaded onto the data.
     */
    public boolean isOrderBysModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        AssociationEndOrderByList orderBys = (AssociationEndOrderByList) _data.getOrderBys();
        if (orderBys != null)
        {
            return orderBys.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Unlike the Klass getters, the detached branch stores its result. A NulledRelation on the
     * data returns null. Otherwise the first call queries by associationName and stores a detached
     * copy on the data. When nothing is found, null is stored, so the next call queries again.
     */
    public Association getOwningAssociation()
    {
        Association _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if (_behavior.isPersisted())
        {
            _portal = AssociationFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forowningAssociation, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Association) _related;
            }
            if(_related == null)
            {
                _op = AssociationFinder.name().eq(_data.getAssociationName());
            }
        }
        else if(_behavior.isDetached())
        {
            if ((_data.getOwningAssociation() instanceof NulledRelation))
            {
                return null;
            }
            _result = (Association)_data.getOwningAssociation();
            if(_result == null)
            {
                Operation detachedOp = AssociationFinder.name().eq(_data.getAssociationName());
                _result = AssociationFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Storing the copy on the data needs the write form of the data.
                _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setOwningAssociation(_result);
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (Association)_data.getOwningAssociation();
            if(_result == null)
            {
                _op = AssociationFinder.name().eq(_data.getAssociationName());
            }
        }
        
        if(_op != null)
        {
            _result = AssociationFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory, both sides are kept in step. This end is added to the new association's
     * associationEnds list, or, when the argument is null, removed from the previous association's
     * list. When persisted, only associationName changes. Any other state throws RuntimeException.
     */
    public void setOwningAssociation(Association owningAssociation)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            Object _prev = _data.getOwningAssociation();
            // For a detached end that already has an association, the old association's list is
            // first told through zMarkMoved that this end is leaving.
            if (_behavior.isDetached() && _prev != null)
              ((DelegatingList)((Association) _prev).getAssociationEnds()).zMarkMoved((AssociationEnd) this);
            _data.setOwningAssociation(owningAssociation);

            if (owningAssociation != null)
              owningAssociation.getAssociationEnds().add((AssociationEnd) this);
            else if (_prev != null)
              ((Association) _prev).getAssociationEnds().remove(this);
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (owningAssociation == null)
            {
                this.setAssociationName(null);
            }
            else
            {
                this.setAssociationName(owningAssociation.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }
    /**
     * Only an in-memory end stores the parent on the data. In any other state, only the temporary
     * transaction is cleared. Unlike setOwningAssociation, this touches neither the parent's list
     * nor associationName.
     */
    public void zSetParentContainerowningAssociation(AssociationAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if(_behavior.isInMemory())
        {
            _data.setOwningAssociation(parent);
        }
    }


    /**
     * Same resolution rules as getResultType, keyed on owningClassName through forowningClass. A
     * NulledRelation cache hit returns null without a query.
     */
    public Klass getOwningClass()
    {
        Klass _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        
        if (_behavior.isPersisted())
        {
            _portal = KlassFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forowningClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            if(_related == null)
            {
                _op = KlassFinder.name().eq(_data.getOwningClassName());
            }
        }
        else if(_behavior.isDetached())
        {
            Operation detachedOp = KlassFinder.name().eq(_data.getOwningClassName());
            _result = KlassFinder.zFindOneForRelationship(detachedOp);
        }
        else if(_behavior.isInMemory())
        {
            _result = (Klass)_data.getOwningClass();
            if(_result == null)
            {
                _op = KlassFinder.name().eq(_data.getOwningClassName());
            }
        }
        
        if(_op != null)
        {
            _result = KlassFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * owningClassName is a key attribute, so both branches go through setOwningClassName, which
     * also rewrites the key on dependent lists held by a non-persisted end.
     */
    public void setOwningClass(Klass owningClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            _data.setOwningClass(owningClass);
            if (owningClass == null)
            {
                this.setOwningClassName(null);
            }
            else
            {
                this.setOwningClassName(owningClass.getName());
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (owningClass == null)
            {
                this.setOwningClassName(null);
            }
            else
            {
                this.setOwningClassName(owningClass.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * This list is not a dependent: it gets no add or remove handler and no ordering. Each
     * persisted or detached call builds a new query-backed list. In memory, a list set earlier is
     * returned; otherwise a query is used.
     */
    public MemberReferencePathAssociationEndMappingList getMemberReferencePaths()
    {
        MemberReferencePathAssociationEndMappingList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(AssociationEndFinder.memberReferencePaths().zGetRelationshipMultiExtractor(), this);
        }
        else if(_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(AssociationEndFinder.memberReferencePaths().zGetRelationshipMultiExtractor(), this);
            _result = new MemberReferencePathAssociationEndMappingList(detachedOp);
            _result.zSetForRelationship();
        }
        else if(_behavior.isInMemory())
        {
            _result = (MemberReferencePathAssociationEndMappingList) _data.getMemberReferencePaths();
            if(_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(AssociationEndFinder.memberReferencePaths().zGetRelationshipMultiExtractor(), this);
            }
        }
        if(_op != null)
        {
            _result = new MemberReferencePathAssociationEndMappingList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory end stores the given list. A persisted end clears the temporary
     * transaction and changes nothing else.
     */
    public void setMemberReferencePaths(MemberReferencePathAssociationEndMappingList memberReferencePaths)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            _data.setMemberReferencePaths(memberReferencePaths);
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same navigation rules as getMemberReferencePaths, for the projectionsWithAssociationEnd
     * relationship.
     */
    public ProjectionWithAssociationEndList getProjectionsWithAssociationEnd()
    {
        ProjectionWithAssociationEndList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(AssociationEndFinder.projectionsWithAssociationEnd().zGetRelationshipMultiExtractor(), this);
        }
        else if(_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(AssociationEndFinder.projectionsWithAssociationEnd().zGetRelationshipMultiExtractor(), this);
            _result = new ProjectionWithAssociationEndList(detachedOp);
            _result.zSetForRelationship();
        }
        else if(_behavior.isInMemory())
        {
            _result = (ProjectionWithAssociationEndList) _data.getProjectionsWithAssociationEnd();
            if(_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(AssociationEndFinder.projectionsWithAssociationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        if(_op != null)
        {
            _result = new ProjectionWithAssociationEndList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * As with setMemberReferencePaths, only the in-memory branch stores anything.
     */
    public void setProjectionsWithAssociationEnd(ProjectionWithAssociationEndList projectionsWithAssociationEnd)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        if(_behavior.isInMemory())
        {
            _data.setProjectionsWithAssociationEnd(projectionsWithAssociationEnd);
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        // Both lists are read from the data before the insert. The end is inserted before its
        // dependents, and lists that were never loaded are null and skipped.
        AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) _data.getAssociationEndModifiers();
        AssociationEndOrderByList orderBys = (AssociationEndOrderByList) _data.getOrderBys();

        _behavior.insert(this);
        if (associationEndModifiers != null)
        {
            associationEndModifiers.cascadeInsertAll();
        }
        if (orderBys != null)
        {
            orderBys.cascadeInsertAll();
        }
    }

    /**
     * Records the navigation through the behavior. The caller's map is mutated and the same map is
     * returned.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        AssociationEndFinder.AssociationEndRelatedFinder parentFinder = (AssociationEndFinder.AssociationEndRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _newData = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) _newData.getAssociationEndModifiers();
        RelatedFinder associationEndModifiersFinder = parentFinder.associationEndModifiers();
        // For each dependent relationship, records whether its list is loaded (non-null on the
        // data) and recurses only into loaded lists. Only modifiers and order-bys are covered.
        DeepRelationshipUtility.zAddToNavigationStats(associationEndModifiersFinder, associationEndModifiers != null, navigationStats);
        if (associationEndModifiers != null)
        {
            associationEndModifiers.zCascadeAddNavigatedRelationshipsStats(associationEndModifiersFinder, navigationStats);
        }
        AssociationEndOrderByList orderBys = (AssociationEndOrderByList) _newData.getOrderBys();
        RelatedFinder orderBysFinder = parentFinder.orderBys();
        DeepRelationshipUtility.zAddToNavigationStats(orderBysFinder, orderBys != null, navigationStats);
        if (orderBys != null)
        {
            orderBys.zCascadeAddNavigatedRelationshipsStats(orderBysFinder, navigationStats);
        }
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // Delete statistics add all dependent navigations regardless of what is loaded. This
        // matches cascadeDeleteImpl, which loads both lists through their getters.
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    public AssociationEnd zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        AssociationEndData _data = (AssociationEndData) _behavior.getCurrentDataForWrite(this);
        // The lists are captured from the data before copyThenInsert runs. The method returns the
        // object given back by copyThenInsert after both lists are copied and inserted.
        AssociationEndModifierList associationEndModifiers = (AssociationEndModifierList) _data.getAssociationEndModifiers();
        AssociationEndOrderByList orderBys = (AssociationEndOrderByList) _data.getOrderBys();
        AssociationEnd original = (AssociationEnd) _behavior.copyThenInsert(this);
        if (associationEndModifiers != null)
        {
            associationEndModifiers.zCascadeCopyThenInsertAll();
        }
        if (orderBys != null)
        {
            orderBys.zCascadeCopyThenInsertAll();
        }
        return original;
    }

    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Both dependent lists are loaded through their getters, and their items are deleted
        // before the end itself, so children go first.
        this.getAssociationEndModifiers().cascadeDeleteAll();
        this.getOrderBys().cascadeDeleteAll();
        this.delete();
    }

    public Cache zGetCache()
    {
        // The cache and the portal both come from the AssociationEndFinder portal, which all
        // instances share.
        return AssociationEndFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return AssociationEndFinder.getMithraObjectPortal();
    }

    public AssociationEnd getOriginalPersistentObject()
    {
        // Performs the same key lookup as zFindOriginal.
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // Uses |= rather than ||, so all five non-key attributes are compared and updated even
        // after one has changed. Returns true when any of them changed.
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndFinder.associationName(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndFinder.direction(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndFinder.multiplicity(), false);
        changed |= this.zUpdateInteger(behavior, data, newData, AssociationEndFinder.ordinal(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndFinder.resultTypeName(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // The key columns are name and owningClassName, the same pair zFindOriginal searches by.
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndFinder.name(), false);
        changed |= this.zUpdateString(behavior, data, newData, AssociationEndFinder.owningClassName(), false);
        return changed;
    }

    public Object readResolve() throws ObjectStreamException
    {
        // Any other deserialized state, such as detached or deleted, passes through unchanged.
        AssociationEndAbstract result = (AssociationEndAbstract) super.readResolve();
        // serialized states 2 and 1 are mapped to the currently configured persisted and in-memory states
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
        // Affects only objects constructed or loaded after this call. Existing objects keep the
        // state they already hold.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        // Restores the same values as the field initializers.
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Stamps each added modifier with this end's current owningClassName and name and sets this
     * end as its parent. No insert is issued here.
     */
    protected class AssociationEndModifiersAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            AssociationEndModifier item = (AssociationEndModifier) relatedObject;
            item.setOwningClassName(AssociationEndAbstract.this.getOwningClassName());
            item.setAssociationEndName(AssociationEndAbstract.this.getName());
            item.zSetParentContainerassociationEnd(AssociationEndAbstract.this);
        }
    }

    /**
     * Applies the same stamping, then cascadeInsert writes the item at once, so adding to a
     * persisted list inserts immediately.
     */
    protected class AssociationEndModifiersAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            AssociationEndModifier item = (AssociationEndModifier) relatedObject;
            item.setOwningClassName(AssociationEndAbstract.this.getOwningClassName());
            item.setAssociationEndName(AssociationEndAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * Does the same job for order-bys, except that the class name goes into
     * associationEndClassName.
     */
    protected class OrderBysAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            AssociationEndOrderBy item = (AssociationEndOrderBy) relatedObject;
            item.setAssociationEndClassName(AssociationEndAbstract.this.getOwningClassName());
            item.setAssociationEndName(AssociationEndAbstract.this.getName());
            item.zSetParentContainerassociationEnd(AssociationEndAbstract.this);
        }
    }

    /**
     * Persisted variant for order-bys: it stamps both key parts, then inserts the item straight
     * away.
     */
    protected class OrderBysAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            AssociationEndOrderBy item = (AssociationEndOrderBy) relatedObject;
            item.setAssociationEndClassName(AssociationEndAbstract.this.getOwningClassName());
            item.setAssociationEndName(AssociationEndAbstract.this.getName());
            item.cascadeInsert();
        }
    }

}
