/*
 * Defines the abstract base of a persistent Mithra object for a parameterized property, keyed by
 * owning class name plus name, with multiplicity, ordinal and result type name as plain
 * attributes. Attribute getters read the current data object, and setters check length before
 * writing through zSetString. Each relationship accessor branches on the object's transactional
 * behavior: persisted objects go to the cache or a finder query, detached objects keep copies in
 * their data, and in-memory objects hold whatever was set on them. The list of orderings is
 * treated as dependent: key changes, inserts, deletes and detach states cascade into it.
 * MEMORY_STATE and PERSISTED_STATE are static and shared by every instance; zConfigNonTx and
 * zConfigFullTx switch them, which affects the constructor and readResolve from then on.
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
 * Abstract base whose methods cast this to ParameterizedProperty when handing it to lists,
 * handlers and owners, so the concrete object is expected to be that subclass.
 */
@SuppressWarnings({"UnusedDeclaration", "RedundantCast"})
public abstract class ParameterizedPropertyAbstract extends MithraTransactionalObjectImpl implements NamedElement
{

    // Static and mutable, not final, so zConfigNonTx can swap in the non-transactional state; an
    // instance takes its state from these fields at construction or deserialization time.
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    // The logger is registered under the concrete ParameterizedProperty class name, so its output
    // appears under that name rather than this base class.
    private static final Logger logger = LoggerFactory.getLogger(ParameterizedProperty.class.getName());

    // Matches this property to the Klass whose name equals resultTypeName; getResultType passes it
    // to the portal for cache lookups. The two as-of timestamps are ignored because the match is
    // by name only.
    private static final class ResultTypeRhs implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ParameterizedPropertyData _castedSrcData = (ParameterizedPropertyData) _srcData;
            KlassData _castedTargetData = (KlassData) _targetData;

            // The null check means a property with no result type name never matches any Klass,
            // even one whose name is also null.
            if (_castedSrcData.getResultTypeName() != null && _castedSrcData.getResultTypeName().equals(_castedTargetData.getName())) return true;
            return false;
        }

        /**
         * For the cache lookup to land in the right bucket, this hash of resultTypeName has to
         * line up with how the target Klass name is hashed; the off-heap variant below does the
         * same for off-heap caches.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterizedPropertyData _castedSrcData = (ParameterizedPropertyData) _srcData;
            return HashUtil.hash(_castedSrcData.getResultTypeName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterizedPropertyData _castedSrcData = (ParameterizedPropertyData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getResultTypeName());
        }

    }


    // One stateless shared instance; it holds no per-object data, so all properties can reuse it.
    private static final RelationshipHashStrategy forresultType = new ResultTypeRhs();

    // Same matching as ResultTypeRhs but on owningClassName; getOwningClass passes it to the
    // portal cache.
    private static final class OwningClassRhs implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ParameterizedPropertyData _castedSrcData = (ParameterizedPropertyData) _srcData;
            KlassData _castedTargetData = (KlassData) _targetData;

            if (_castedSrcData.getOwningClassName() != null && _castedSrcData.getOwningClassName().equals(_castedTargetData.getName())) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterizedPropertyData _castedSrcData = (ParameterizedPropertyData) _srcData;
            return HashUtil.hash(_castedSrcData.getOwningClassName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ParameterizedPropertyData _castedSrcData = (ParameterizedPropertyData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getOwningClassName());
        }

    }


    // Shared stateless strategy handed to getAsOneFromCache in getOwningClass.
    private static final RelationshipHashStrategy forowningClass = new OwningClassRhs();

    // A new object starts in the memory state configured at this moment: IN_MEMORY normally, or
    // IN_MEMORY_NON_TRANSACTIONAL after zConfigNonTx.
    public ParameterizedPropertyAbstract()
    {
        persistenceState = MEMORY_STATE;
    }

    public ParameterizedProperty getDetachedCopy() throws MithraBusinessException
    {
        return (ParameterizedProperty) super.getDetachedCopy();
    }

    // The copy's state is forced back to the configured memory state, so even a copy taken from a
    // persisted object behaves as a new, unsaved one.
    @Override
    public ParameterizedProperty getNonPersistentCopy() throws MithraBusinessException
    {
        ParameterizedProperty result = (ParameterizedProperty) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    public ParameterizedProperty copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (ParameterizedProperty) zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    // Finds the persisted row by both key attributes taken from current data. For example,
    // owningClassName "Order" and name "total" give owningClassName = "Order" AND name = "total",
    // which matches at most one row.
    public ParameterizedProperty zFindOriginal()
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) currentData;
        Operation op = ParameterizedPropertyFinder.owningClassName().eq(data.getOwningClassName());
        op = op.and(ParameterizedPropertyFinder.name().eq(data.getName()));
        return ParameterizedPropertyFinder.findOne(op);
    }

    // Only the orderings list is checked as a dependent relationship; changes in the parameters
    // list do not make this return true.
    @Override
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if(this.isModifiedSinceDetachment()) return true;
        if(this.isParameterizedPropertyOrderingsModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    public MithraDataObject zAllocateData()
    {
        return new ParameterizedPropertyData();
    }


    // Unlike setFromParameterizedPropertyData, this also marks the object persisted, using the
    // configured PERSISTED_STATE.
    protected void zSetFromParameterizedPropertyData(ParameterizedPropertyData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromParameterizedPropertyData(ParameterizedPropertyData data)
    {
        super.zSetData(data);
    }

    @Override
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        // empty method on purpose
    }

    // Null checks and getters read through zSynchronizedGetData, so the answer reflects the data
    // visible to the current transaction.
    public boolean isMultiplicityNull()
    {
        return ((ParameterizedPropertyData)zSynchronizedGetData()).isMultiplicityNull();
    }

    public String getMultiplicity()
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) this.zSynchronizedGetData();
        return data.getMultiplicity();
    }

    // Lengths up to 256 are accepted; 257 characters throws before anything is written. Null skips
    // the check and is passed on.
    public void setMultiplicity(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'multiplicity' cannot exceed maximum length of 256: "+ newValue);
        }
        // The third flag is false here, as for resultTypeName; it is true only for name and
        // owningClassName, the two attributes issueUpdatesForPrimaryKeys writes.
        this.zSetString(ParameterizedPropertyFinder.multiplicity(), newValue, false, false);
    }

    public final boolean isNameNull()
    {
        return ((ParameterizedPropertyData)zSynchronizedGetData()).isNameNull();
    }

    public final String getName()
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) this.zSynchronizedGetData();
        return data.getName();
    }

    // Besides setting the name, it keeps dependent orderings keyed to the new value while the
    // object is not yet persisted.
    public void setName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: "+ newValue);
        }
        MithraDataObject d = this.zSetString(ParameterizedPropertyFinder.name(), newValue, true, false);
        // No data object back from zSetString means there is nothing to propagate, so the
        // orderings are left alone.
        if (d == null)
        {
            return;
        }
        ParameterizedPropertyData data = (ParameterizedPropertyData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Only unsaved objects push the new name into their orderings list; persisted children are
        // not rewritten here. A null list (never loaded or created) is skipped.
        if (!_behavior.isPersisted())
        {
            ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) data.getParameterizedPropertyOrderings();
            if (parameterizedPropertyOrderings != null)
            {
                parameterizedPropertyOrderings.setName(newValue);
            }
        }
    }

    public boolean isOrdinalNull()
    {
        return ((ParameterizedPropertyData)zSynchronizedGetData()).isOrdinalNull();
    }

    public int getOrdinal()
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    // Ordinal is a primitive int, so it cannot be set to null through this setter; isOrdinalNull
    // reports the data object's null flag.
    public void setOrdinal(int newValue)
    {
        this.zSetInteger(ParameterizedPropertyFinder.ordinal(), newValue, false, false, false);
    }

    public final boolean isOwningClassNameNull()
    {
        return ((ParameterizedPropertyData)zSynchronizedGetData()).isOwningClassNameNull();
    }

    public final String getOwningClassName()
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) this.zSynchronizedGetData();
        return data.getOwningClassName();
    }

    // Mirrors setName: checks length, writes the key attribute, then copies the new owning class
    // name into the orderings of an unsaved object.
    public void setOwningClassName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'owningClassName' cannot exceed maximum length of 256: "+ newValue);
        }
        MithraDataObject d = this.zSetString(ParameterizedPropertyFinder.owningClassName(), newValue, true, false);
        if (d == null)
        {
            return;
        }
        ParameterizedPropertyData data = (ParameterizedPropertyData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (!_behavior.isPersisted())
        {
            ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) data.getParameterizedPropertyOrderings();
            if (parameterizedPropertyOrderings != null)
            {
                parameterizedPropertyOrderings.setOwningClassName(newValue);
            }
        }
    }

    public boolean isResultTypeNameNull()
    {
        return ((ParameterizedPropertyData)zSynchronizedGetData()).isResultTypeNameNull();
    }

    public String getResultTypeName()
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) this.zSynchronizedGetData();
        return data.getResultTypeName();
    }

    // Only the name is changed; getResultType resolves the Klass from this name when no object is
    // held.
    public void setResultTypeName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'resultTypeName' cannot exceed maximum length of 256: "+ newValue);
        }
        this.zSetString(ParameterizedPropertyFinder.resultTypeName(), newValue, false, false);
    }

    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    // Writes a detached object's orderings back to their originals, inserting new ones and
    // deleting removed ones. It is skipped when the list was never loaded in the detached copy.
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ParameterizedPropertyData _newData = (ParameterizedPropertyData) _data;
        ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) _newData.getParameterizedPropertyOrderings();
        if (parameterizedPropertyOrderings != null)
        {
            parameterizedPropertyOrderings.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
    }

    // Returns early if already detached and deleted, so children are not cascaded twice. Children
    // are marked before this object; a NulledRelation marker is not a real list and is skipped.
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        ParameterizedPropertyData _newData = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        if (_newData.getParameterizedPropertyOrderings() != null && !(_newData.getParameterizedPropertyOrderings() instanceof NulledRelation))
        {
            ((ParameterizedPropertyOrderingList) _newData.getParameterizedPropertyOrderings()).zSetTxDetachedDeleted();
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    // Non-transactional counterpart of zSetTxDetachedDeleted; it has no early return, so it always
    // re-marks the children and itself.
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _newData = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        if (_newData.getParameterizedPropertyOrderings() != null && !(_newData.getParameterizedPropertyOrderings() instanceof NulledRelation))
        {
            ((ParameterizedPropertyOrderingList) _newData.getParameterizedPropertyOrderings()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    // Persisted: the cache is asked first. A NulledRelation means the cache knows there is no
    // related Klass, so null is returned without a query; a plain null means a miss, so a query by
    // name runs at the end. Detached: always queries, nothing is stored. In memory: the object
    // given to setResultType, else a query by name. For example, a persisted property with
    // resultTypeName "String" and a cache miss runs name = "String".
    public Klass getResultType()
    {
        Klass _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = KlassFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forresultType, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            if (_related == null)
            {
                _op = KlassFinder.name().eq(_data.getResultTypeName());
            }
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = KlassFinder.name().eq(_data.getResultTypeName());
            _result = KlassFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Klass) _data.getResultType();
            if (_result == null)
            {
                _op = KlassFinder.name().eq(_data.getResultTypeName());
            }
        }
        if (_op != null)
        {
            _result = KlassFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    // In memory, and that includes detached objects, both the Klass object and its name are
    // stored; persisted objects only get the name. A null argument clears resultTypeName, and any
    // other state throws.
    public void setResultType(Klass resultType)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setResultType(resultType);
            if (resultType == null)
            {
                this.setResultTypeName(null);
            }
            else
            {
                this.setResultTypeName(resultType.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            // Clears the temporary transaction before the write that follows.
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

    // Persisted: builds a fresh list each call from the relationship operation, ordered by ordinal
    // ascending; removing from it deletes the row, and adding keys the item and inserts it.
    // Detached: loaded once, copied detached, and stored in the data so later calls see the same
    // list. In memory: an empty list is created once and stored.
    public ParameterizedPropertyOrderingList getParameterizedPropertyOrderings()
    {
        ParameterizedPropertyOrderingList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(ParameterizedPropertyFinder.parameterizedPropertyOrderings().zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            _result = (ParameterizedPropertyOrderingList) _data.getParameterizedPropertyOrderings();
            if (_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(ParameterizedPropertyFinder.parameterizedPropertyOrderings().zGetRelationshipMultiExtractor(), this);
                _result = new ParameterizedPropertyOrderingList(detachedOp);
                // Marking the list as a relationship list before copying lets the detached copy be
                // tied to this parent.
                _result.zSetForRelationship();
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _result.zSetAddHandler(new ParameterizedPropertyOrderingsAddHandlerInMemory());
                _result.setOrderBy(ParameterizedPropertyOrderingFinder.ordinal().ascendingOrderBy());
                // The read-side data may not be writable, so the write behavior and write data are
                // fetched before the list is stored.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setParameterizedPropertyOrderings(_result);
                if (_result != null)
                {
                    // Sets the back-reference so each ordering knows its parent property.
                    _result.zSetParentContainerparameterizedProperty(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ParameterizedPropertyOrderingList) _data.getParameterizedPropertyOrderings();
            if (_result == null)
            {
                // New in-memory objects get an empty list with the in-memory add handler, so items
                // added later are keyed to this property without any database write.
                _result = new ParameterizedPropertyOrderingList();
                _result.zSetAddHandler(new ParameterizedPropertyOrderingsAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setParameterizedPropertyOrderings(_result);
            }
        }
        if (_op != null)
        {
            _result = new ParameterizedPropertyOrderingList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new ParameterizedPropertyOrderingsAddHandlerPersisted());
            _result.setOrderBy(ParameterizedPropertyOrderingFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    // In memory: stores the list and stamps the owning class name and name onto it. Persisted:
    // compares with the current rows. For example, with current {A, B} and new {B, C}, B is found
    // and kept, C is keyed and cascade-inserted, and A is left over and cascade-deleted.
    public void setParameterizedPropertyOrderings(ParameterizedPropertyOrderingList parameterizedPropertyOrderings)
    {
        ParameterizedPropertyOrderingList _parameterizedPropertyOrderings = parameterizedPropertyOrderings;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // A detached object takes the list as detached, passing along the relationship
            // operation and the previous list.
            if (_behavior.isDetached())
            {
                if (_parameterizedPropertyOrderings != null)
                {
                    _parameterizedPropertyOrderings.zMakeDetached(new RelationshipMultiEqualityOperation(ParameterizedPropertyFinder.parameterizedPropertyOrderings().zGetRelationshipMultiExtractor(), this), _data.getParameterizedPropertyOrderings());
                }
            }
            _data.setParameterizedPropertyOrderings(_parameterizedPropertyOrderings);
            if (_parameterizedPropertyOrderings != null)
            {
                _parameterizedPropertyOrderings.setOwningClassName(_data.getOwningClassName());
                _parameterizedPropertyOrderings.setName(_data.getName());
                _parameterizedPropertyOrderings.zSetParentContainerparameterizedProperty(this);
                _parameterizedPropertyOrderings.zSetAddHandler(new ParameterizedPropertyOrderingsAddHandlerInMemory());
            }
            else if(_behavior.isDetached())
            {
                throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            _parameterizedPropertyOrderings.zSetAddHandler(new ParameterizedPropertyOrderingsAddHandlerPersisted());
            ParameterizedPropertyOrderingList parameterizedPropertyOrderingsToDelete = new ParameterizedPropertyOrderingList();
            // Starts from every current row; each match in the new list is taken out, so what
            // remains at the end is exactly what the new list dropped.
            parameterizedPropertyOrderingsToDelete.addAll(this.getParameterizedPropertyOrderings());
            for (int i = 0; i < _parameterizedPropertyOrderings.size(); i++)
            {
                ParameterizedPropertyOrdering item = _parameterizedPropertyOrderings.getParameterizedPropertyOrderingAt(i);
                // remove returns false when the item is not among the current rows, which marks it
                // as new and in need of an insert.
                if (!parameterizedPropertyOrderingsToDelete.remove(item))
                {
                    item.setOwningClassName(_data.getOwningClassName());
                    item.setName(_data.getName());
                    item.cascadeInsert();
                }
            }
            parameterizedPropertyOrderingsToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    // A list that was never loaded or set counts as unmodified.
    public boolean isParameterizedPropertyOrderingsModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) _data.getParameterizedPropertyOrderings();
        if (parameterizedPropertyOrderings != null)
        {
            return parameterizedPropertyOrderings.isModifiedSinceDetachment();
        }
        return false;
    }

    // Parameters are not dependent: persisted and detached objects query by relationship on every
    // call, with no handlers and nothing stored. In memory, a list set earlier is returned;
    // without one, a query is run. Results are ordered by ordinal ascending.
    public ParameterizedPropertyParameterList getParameters()
    {
        ParameterizedPropertyParameterList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(ParameterizedPropertyFinder.parameters().zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(ParameterizedPropertyFinder.parameters().zGetRelationshipMultiExtractor(), this);
            _result = new ParameterizedPropertyParameterList(detachedOp);
            _result.zSetForRelationship();
            _result.setOrderBy(ParameterizedPropertyParameterFinder.ordinal().ascendingOrderBy());
        }
        else if (_behavior.isInMemory())
        {
            _result = (ParameterizedPropertyParameterList) _data.getParameters();
            if (_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(ParameterizedPropertyFinder.parameters().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = new ParameterizedPropertyParameterList(_op);
            _result.zSetForRelationship();
            _result.setOrderBy(ParameterizedPropertyParameterFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    public void setParameters(ParameterizedPropertyParameterList parameters)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        // In memory, including detached, the list is stored only on the data object; this
        // property's attributes are not copied into its items.
        if (_behavior.isInMemory())
        {
            _data.setParameters(parameters);
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    // Same persisted and in-memory paths as getResultType, but a detached object keeps a detached
    // copy of the found Klass in its data. Later calls return it, and a stored NulledRelation
    // returns null at once.
    public Klass getOwningClass()
    {
        Klass _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = KlassFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forowningClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            if (_related == null)
            {
                _op = KlassFinder.name().eq(_data.getOwningClassName());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getOwningClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (Klass) _data.getOwningClass();
            if (_result == null)
            {
                Operation detachedOp = KlassFinder.name().eq(_data.getOwningClassName());
                _result = KlassFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
                // The lookup result is stored even when it is null, so the data reflects the
                // lookup that was done.
                _data.setOwningClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Klass) _data.getOwningClass();
            if (_result == null)
            {
                _op = KlassFinder.name().eq(_data.getOwningClassName());
            }
        }
        if (_op != null)
        {
            _result = KlassFinder. zFindOneForRelationship(_op);
        }
        return _result;
    }

    // In memory, it keeps the Klass side in step. A detached object's previous owner marks this
    // one as moved, the new owner's property list gains this object, and clearing to null removes
    // it from the previous owner's list. Persisted objects only get the owner's name written, and
    // any other state throws.
    public void setOwningClass(Klass owningClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getOwningClass();
            if (_behavior.isDetached())
            {
                if (_prev != null)
                {
                    ((DelegatingList) ((Klass) _prev).getParameterizedProperties()).zMarkMoved((ParameterizedProperty) this);
                }
            }
            _data.setOwningClass(owningClass);
            if (owningClass != null)
            {
                owningClass.getParameterizedProperties().add((ParameterizedProperty) this);
            }
            else if (_prev != null)
            {
                ((Klass) _prev).getParameterizedProperties().remove(this);
            }
        }
        else if (_behavior.isPersisted())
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

    // Called with the owning Klass to set the back-reference held in the data; persisted objects
    // only get their temporary transaction cleared.
    public void zSetParentContainerowningClass(KlassAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setOwningClass(parent);
        }
    }

    // The list is read before the insert, and this object is inserted before its orderings, so the
    // parent row exists when the children go in.
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) _data.getParameterizedPropertyOrderings();
        _behavior.insert(this);
        if (parameterizedPropertyOrderings != null)
        {
            parameterizedPropertyOrderings.cascadeInsertAll();
        }
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    // Records in the stats whether the orderings were navigated (non-null), then recurses into
    // them so deeper navigation is counted too.
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        final ParameterizedPropertyFinder.ParameterizedPropertyRelatedFinder parentFinder = (ParameterizedPropertyFinder.ParameterizedPropertyRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _newData = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) _newData.getParameterizedPropertyOrderings();
        RelatedFinder dependentFinder = parentFinder.parameterizedPropertyOrderings();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, parameterizedPropertyOrderings != null, navigationStats);
        if (parameterizedPropertyOrderings != null)
        {
            parameterizedPropertyOrderings.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
        }
        return navigationStats;
    }

    // For delete, all dependent navigations are counted whether or not they were loaded, since a
    // cascade delete reaches them anyway.
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    // Returns the object produced by copyThenInsert for this property; orderings are copied and
    // inserted after it, and only when a list is present.
    public ParameterizedProperty zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ParameterizedPropertyData _data = (ParameterizedPropertyData) _behavior.getCurrentDataForWrite(this);
        ParameterizedPropertyOrderingList parameterizedPropertyOrderings = (ParameterizedPropertyOrderingList) _data.getParameterizedPropertyOrderings();
        ParameterizedProperty original = (ParameterizedProperty) _behavior.copyThenInsert(this);
        if (parameterizedPropertyOrderings != null)
        {
            parameterizedPropertyOrderings.zCascadeCopyThenInsertAll();
        }
        return original;
    }

    // Children are deleted before the parent. The getter is used here, so a persisted object
    // queries its current orderings rather than relying on a loaded list.
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        this.getParameterizedPropertyOrderings().cascadeDeleteAll();
        this.delete();
    }

    public Cache zGetCache()
    {
        return ParameterizedPropertyFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return ParameterizedPropertyFinder.getMithraObjectPortal();
    }

    public ParameterizedProperty getOriginalPersistentObject()
    {
        return zFindOriginal();
    }


    // Uses |= rather than || so every attribute is compared and updated even after one has already
    // changed; the result is true if any differed.
    protected boolean issueUpdatesForNonPrimaryKeys(final TransactionalBehavior behavior, final MithraDataObject data, final MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyFinder.multiplicity(), false);
        changed |= this.zUpdateInteger(behavior, data, newData, ParameterizedPropertyFinder.ordinal(), false);
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyFinder.resultTypeName(), false);
        return changed;
    }

    // Name and owningClassName are the key attributes; the same accumulation is used, so both are
    // checked.
    protected boolean issueUpdatesForPrimaryKeys(final TransactionalBehavior behavior, final MithraDataObject data, final MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyFinder.name(), false);
        changed |= this.zUpdateString(behavior, data, newData, ParameterizedPropertyFinder.owningClassName(), false);
        return changed;
    }

    // Maps a deserialized state onto the constants configured in this process. For example, after
    // zConfigNonTx an object read in as PERSISTED becomes PERSISTED_NON_TRANSACTIONAL; other
    // states are kept as they are.
    public Object readResolve() throws ObjectStreamException
    {
        ParameterizedPropertyAbstract result = (ParameterizedPropertyAbstract)super.readResolve();
        if (result.persistenceState == PersistenceState.PERSISTED) result.persistenceState = PERSISTED_STATE;
        else if (result.persistenceState == PersistenceState.IN_MEMORY) result.persistenceState = MEMORY_STATE;
        return result;
    }

    // Only objects created or deserialized after this call are affected; existing instances keep
    // the state they already have.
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

    // Used for in-memory and detached lists: it copies this property's key into the added ordering
    // and links it as a child, with no database write.
    protected class ParameterizedPropertyOrderingsAddHandlerInMemory implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ParameterizedPropertyOrdering item = (ParameterizedPropertyOrdering) relatedObject;
            item.setOwningClassName(ParameterizedPropertyAbstract.this.getOwningClassName());
            item.setName(ParameterizedPropertyAbstract.this.getName());
            item.zSetParentContainerparameterizedProperty(ParameterizedPropertyAbstract.this);
        }

    }


    // Used for persisted lists: it keys the added ordering to this property and inserts it, and
    // its dependents, at once.
    protected class ParameterizedPropertyOrderingsAddHandlerPersisted implements DependentRelationshipAddHandler
    {

        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ParameterizedPropertyOrdering item = (ParameterizedPropertyOrdering) relatedObject;
            item.setOwningClassName(ParameterizedPropertyAbstract.this.getOwningClassName());
            item.setName(ParameterizedPropertyAbstract.this.getName());
            item.cascadeInsert();
        }

    }


}
