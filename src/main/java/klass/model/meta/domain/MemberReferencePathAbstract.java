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

public abstract class MemberReferencePathAbstract extends MithraTransactionalObjectImpl
{

    /**
     * State stamped on new objects and on non-persistent copies. It is not final because
     * zConfigNonTx and zConfigFullTx reassign it, and the new value applies to every instance
     * created after the call.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    /**
     * State given to objects whose data is loaded through zSetFromMemberReferencePathData, and the
     * state that readResolve maps a deserialized persisted object onto. It is switched together
     * with MEMORY_STATE.
     */
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    /**
     * Named after the concrete MemberReferencePath class rather than this abstract base. It is
     * only reached through getLogger.
     */
    private static final Logger logger = LoggerFactory.getLogger(MemberReferencePath.class.getName());
    /**
     * Stateless join strategies, one per cached to-one relationship. Each is passed to
     * getAsOneFromCache so the target portal can find the related object in its cache from this
     * object's data alone. Each strategy's equality test and hash must use the same columns, or
     * cache lookups will miss.
     */
    private static final RelationshipHashStrategy forklass = new KlassRhs();
    private static final RelationshipHashStrategy fordataTypeProperty = new DataTypePropertyRhs();
    private static final RelationshipHashStrategy forthisMemberReferencePathSubClass = new ThisMemberReferencePathSubClassRhs();
    private static final RelationshipHashStrategy fortypeMemberReferencePathSubClass = new TypeMemberReferencePathSubClassRhs();
    private static final RelationshipHashStrategy forexpressionValueSuperClass = new ExpressionValueSuperClassRhs();

    /**
     * Joins className on this side to name on the Klass side. A path with a null className never
     * matches any Klass.
     */
    private static final class KlassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            KlassData _castedTargetData = (KlassData) _targetData;
            // The null check comes first, so a null className yields no relation even if some
            // Klass also has a null name.
            if (_castedSrcData.getClassName() != null && _castedSrcData.getClassName().equals( _castedTargetData.getName() )) { return true; }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            // The hash uses className alone because it is the only join column. It has to agree
            // with the target cache's hash of Klass.name for the lookup to find the entry.
            return HashUtil.hash(_castedSrcData.getClassName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            // Off-heap counterpart of the hash above, computed with HashUtil.offHeapHash over the
            // same single column.
            return HashUtil.offHeapHash(_castedSrcData.getClassName());
        }
    }

    /**
     * Two-column join: propertyClassName must equal the target's classifierName and propertyName
     * must equal its name. Both source values must be non-null.
     */
    private static final class DataTypePropertyRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            DataTypePropertyData _castedTargetData = (DataTypePropertyData) _targetData;
            // Example: a path with propertyClassName "A" and propertyName "x" matches a
            // DataTypeProperty whose classifierName is "A" and whose name is "x". If propertyName
            // is null, the test fails even when the class names agree.
            if (_castedSrcData.getPropertyClassName() != null && _castedSrcData.getPropertyClassName().equals( _castedTargetData.getClassifierName() ) && _castedSrcData.getPropertyName() != null && _castedSrcData.getPropertyName().equals( _castedTargetData.getName() )) { return true; }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            // The two column hashes are combined in the same order the equality test checks them:
            // class name first, then property name.
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getPropertyClassName()), HashUtil.hash(_castedSrcData.getPropertyName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getPropertyClassName()), HashUtil.offHeapHash(_castedSrcData.getPropertyName()));
        }
    }

    /**
     * The subtype row shares this row's primary key, so the join is id to id. Because id is a
     * primitive long, no null check is needed.
     */
    private static final class ThisMemberReferencePathSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            ThisMemberReferencePathData _castedTargetData = (ThisMemberReferencePathData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId()) { return true; }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            // Reuses the on-heap hash of the primitive id, whereas the string-keyed strategies
            // above call HashUtil.offHeapHash separately.
            return computeHashCodeFromRelated( _srcObject,  _srcData);
        }
    }

    /**
     * Same id-to-id join as the strategy above, but aimed at the TypeMemberReferencePath subtype.
     */
    private static final class TypeMemberReferencePathSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            TypeMemberReferencePathData _castedTargetData = (TypeMemberReferencePathData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId()) { return true; }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated( _srcObject,  _srcData);
        }
    }

    /**
     * Joins upward to the ExpressionValue parent, which carries the same id as this path.
     */
    private static final class ExpressionValueSuperClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            ExpressionValueData _castedTargetData = (ExpressionValueData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId()) { return true; }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            MemberReferencePathData _castedSrcData = (MemberReferencePathData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated( _srcObject,  _srcData);
        }
    }

    /**
     * A new object starts in whatever MEMORY_STATE is configured at that moment, either the
     * transactional or the non-transactional in-memory state.
     */
    public MemberReferencePathAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public MemberReferencePath getDetachedCopy() throws MithraBusinessException
    {
        // Narrows the return type only. The copying itself is done by the superclass.
        return (MemberReferencePath) super.getDetachedCopy();
    }

    @Override
    public MemberReferencePath getNonPersistentCopy() throws MithraBusinessException
    {
        // After the superclass copies the data, the state is forced to MEMORY_STATE, so the copy
        // acts like a fresh, uninserted object in the current transaction mode.
        MemberReferencePath result = (MemberReferencePath) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public MemberReferencePath copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Narrowing wrapper over zCopyDetachedValuesToOriginalOrInsertIfNew, which writes a
        // detached copy back to its original or inserts it.
        return (MemberReferencePath) zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public MemberReferencePath zFindOriginal()
    {
        // Looks up the stored row by the primary key id taken from the current data. Only id is
        // used, so a changed id on this object finds a different row.
        MemberReferencePathData data = (MemberReferencePathData) this.currentData;
        Operation op = MemberReferencePathFinder.id().eq(data.getId());

        return MemberReferencePathFinder.findOne(op);
    }

    /**
     * Short-circuits on the first true check: this object's own attributes, then the
     * association-end list, then each subtype. The Klass, DataTypeProperty, EdgePointCriteria and
     * ExpressionValue links are not consulted.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment()) return true;
        if (this.isAssociationEndsModifiedSinceDetachment()) return true;
        if (this.isThisMemberReferencePathSubClassModifiedSinceDetachment()) return true;
        if (this.isTypeMemberReferencePathSubClassModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    /**
     * Supplies the empty data holder that the superclass fills and swaps during transactions.
     */
    public MithraDataObject zAllocateData()
    {
        return new MemberReferencePathData();
    }

    /**
     * Used when data comes from the store: it installs the data and marks the object persisted.
     * setFromMemberReferencePathData below installs data without touching the state.
     */
    protected void zSetFromMemberReferencePathData(MemberReferencePathData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromMemberReferencePathData(MemberReferencePathData data)
    {
        super.zSetData(data);
    }

    /**
     * No-op. Nothing is written for the data class name when serializing.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    /**
     * Like every attribute accessor here, it reads through zSynchronizedGetData rather than the
     * transactional read path.
     */
    public boolean isClassNameNull()
    {
        return ((MemberReferencePathData)zSynchronizedGetData()).isClassNameNull();
    }

    public String getClassName()
    {
        MemberReferencePathData data = (MemberReferencePathData) zSynchronizedGetData();
        return data.getClassName();
    }

    public void setClassName(String newValue)
    {
        // Rejects strings longer than 256 characters before any state changes; null is accepted
        // and clears the value. For example, a 257-character name throws MithraBusinessException
        // with the value in the message.
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'className' cannot exceed maximum length of 256: "+newValue);
        }
        // The write goes through zSetString with the className attribute, so the transactional
        // behavior of this object records the change.
        this.zSetString(MemberReferencePathFinder.className(), newValue, false, false);
    }
    public final boolean isIdNull()
    {
        return ((MemberReferencePathData)zSynchronizedGetData()).isIdNull();
    }

    public final long getId()
    {
        MemberReferencePathData data = (MemberReferencePathData) zSynchronizedGetData();
        return data.getId();
    }

    /**
     * The id is the primary key, and the ids of the owned dependents mirror it. When zSetLong
     * returns no data object, the dependent updates below are skipped.
     */
    public void setId(long newValue)
    {
        MithraDataObject d = this.zSetLong(MemberReferencePathFinder.id(), newValue, true, false, false);
        if (d == null) return;
        MemberReferencePathData data = (MemberReferencePathData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Only while this object is not persisted, the new id is pushed into the association-end
        // list and both subtype objects, so their keys match before insert. Example: a new path
        // given id 42 with an attached ThisMemberReferencePath gives that subtype id 42 too. Once
        // persisted, dependents are left unchanged.
        if (!_behavior.isPersisted())
        {
            // The list is present in the data only after a getter or setter stored it. A null list
            // means nothing was attached, so there is nothing to re-key.
            MemberReferencePathAssociationEndMappingList associationEnds = (MemberReferencePathAssociationEndMappingList) data.getAssociationEnds();
            if (associationEnds != null)
            {
                associationEnds.setMemberReferencePathId(newValue);
            }
        }
        if (!_behavior.isPersisted())
        {
            ThisMemberReferencePath thisMemberReferencePathSubClass = (ThisMemberReferencePath) data.getThisMemberReferencePathSubClass();
            if (thisMemberReferencePathSubClass != null)
            {
                thisMemberReferencePathSubClass.setId(newValue);
            }
        }
        if (!_behavior.isPersisted())
        {
            TypeMemberReferencePath typeMemberReferencePathSubClass = (TypeMemberReferencePath) data.getTypeMemberReferencePathSubClass();
            if (typeMemberReferencePathSubClass != null)
            {
                typeMemberReferencePathSubClass.setId(newValue);
            }
        }
    }

    public boolean isPropertyClassNameNull()
    {
        return ((MemberReferencePathData)zSynchronizedGetData()).isPropertyClassNameNull();
    }

    public String getPropertyClassName()
    {
        MemberReferencePathData data = (MemberReferencePathData) zSynchronizedGetData();
        return data.getPropertyClassName();
    }

    /**
     * Same 256-character limit and null handling as setClassName.
     */
    public void setPropertyClassName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'propertyClassName' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(MemberReferencePathFinder.propertyClassName(), newValue, false, false);
    }

    public boolean isPropertyNameNull()
    {
        return ((MemberReferencePathData)zSynchronizedGetData()).isPropertyNameNull();
    }

    public String getPropertyName()
    {
        MemberReferencePathData data = (MemberReferencePathData) zSynchronizedGetData();
        return data.getPropertyName();
    }

    /**
     * Same 256-character limit and null handling as setClassName. Together with propertyClassName,
     * this column forms the key to the DataTypeProperty.
     */
    public void setPropertyName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'propertyName' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(MemberReferencePathFinder.propertyName(), newValue, false, false);
    }

    /**
     * No-op for this type.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    /**
     * Called with a detached copy's data to write its dependents back. The association-end list
     * reconciles itself with inserts, updates and deletes. For each subtype, a NulledRelation
     * marker means the detached side cleared it, so the stored subtype is cascade-deleted.
     * Otherwise, a new subtype is inserted, or the existing one is updated in place.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        MemberReferencePathData _newData = (MemberReferencePathData) _data;
        {
            MemberReferencePathAssociationEndMappingList associationEnds = (MemberReferencePathAssociationEndMappingList) _newData.getAssociationEnds();
            if (associationEnds != null)
            {
                associationEnds.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
            }
        }
        {
            // The NulledRelation marker is stored by setThisMemberReferencePathSubClass(null) on a
            // detached object and is what records a removal.
            if (_newData.getThisMemberReferencePathSubClass() instanceof NulledRelation)
            {
                ThisMemberReferencePath thisMemberReferencePathSubClass = this.getThisMemberReferencePathSubClass();
                if (thisMemberReferencePathSubClass != null)
                {
                    thisMemberReferencePathSubClass.cascadeDelete();
                }
            }
            else
            {
                ThisMemberReferencePath thisMemberReferencePathSubClass = (ThisMemberReferencePath) _newData.getThisMemberReferencePathSubClass();
                if (thisMemberReferencePathSubClass != null)
                {
                    // The subtype currently linked to this object decides the path: insert when
                    // none exists yet, otherwise copy values across.
                    ThisMemberReferencePath _existing = this.getThisMemberReferencePathSubClass();
                    if (_existing == null)
                    {
                        thisMemberReferencePathSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        // Copies the detached subtype's attribute values onto the existing one,
                        // then repeats this reconciliation for that subtype's own dependents.
                        _existing.zCopyAttributesFrom(thisMemberReferencePathSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(thisMemberReferencePathSubClass.zGetTxDataForRead());
                    }
                }
            }
        }
        {
            // Same removal, insert or update handling as the ThisMemberReferencePath block,
            // applied to the TypeMemberReferencePath subtype.
            if (_newData.getTypeMemberReferencePathSubClass() instanceof NulledRelation)
            {
                TypeMemberReferencePath typeMemberReferencePathSubClass = this.getTypeMemberReferencePathSubClass();
                if (typeMemberReferencePathSubClass != null)
                {
                    typeMemberReferencePathSubClass.cascadeDelete();
                }
            }
            else
            {
                TypeMemberReferencePath typeMemberReferencePathSubClass = (TypeMemberReferencePath) _newData.getTypeMemberReferencePathSubClass();
                if (typeMemberReferencePathSubClass != null)
                {
                    TypeMemberReferencePath _existing = this.getTypeMemberReferencePathSubClass();
                    if (_existing == null)
                    {
                        typeMemberReferencePathSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                    }
                    else
                    {
                        _existing.zCopyAttributesFrom(typeMemberReferencePathSubClass.zGetTxDataForRead());
                        _existing.zPersistDetachedRelationships(typeMemberReferencePathSubClass.zGetTxDataForRead());
                    }
                }
            }
        }
    }

    /**
     * Marks this object and every owned dependent already held in its data as detached-deleted.
     * Dependents never loaded (null) or cleared (NulledRelation) are skipped. The early return for
     * an object that is already detached and deleted stops repeated traversal. This object's own
     * state is set last.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        MemberReferencePathData _newData = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        {
            if (_newData.getAssociationEnds() != null && !(_newData.getAssociationEnds() instanceof NulledRelation))
            {
                ((MemberReferencePathAssociationEndMappingList)_newData.getAssociationEnds()).zSetTxDetachedDeleted();
            }
        }
        {
            if (_newData.getThisMemberReferencePathSubClass() != null && !(_newData.getThisMemberReferencePathSubClass() instanceof NulledRelation))
            {
                ((ThisMemberReferencePath)_newData.getThisMemberReferencePathSubClass()).zSetTxDetachedDeleted();
            }
        }
        {
            if (_newData.getTypeMemberReferencePathSubClass() != null && !(_newData.getTypeMemberReferencePathSubClass() instanceof NulledRelation))
            {
                ((TypeMemberReferencePath)_newData.getTypeMemberReferencePathSubClass()).zSetTxDetachedDeleted();
            }
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart of zSetTxDetachedDeleted. It has no early return, so it always
     * visits the loaded dependents again.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _newData = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        {
            if (_newData.getAssociationEnds() != null && !(_newData.getAssociationEnds() instanceof NulledRelation))
            {
                ((MemberReferencePathAssociationEndMappingList)_newData.getAssociationEnds()).zSetNonTxDetachedDeleted();
            }
        }
        {
            if (_newData.getThisMemberReferencePathSubClass() != null && !(_newData.getThisMemberReferencePathSubClass() instanceof NulledRelation))
            {
                ((ThisMemberReferencePath)_newData.getThisMemberReferencePathSubClass()).zSetNonTxDetachedDeleted();
            }
        }
        {
            if (_newData.getTypeMemberReferencePathSubClass() != null && !(_newData.getTypeMemberReferencePathSubClass() instanceof NulledRelation))
            {
                ((TypeMemberReferencePath)_newData.getTypeMemberReferencePathSubClass()).zSetNonTxDetachedDeleted();
            }
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * A persisted object asks the Klass cache first. A cached NulledRelation means "known to have
     * none" and returns null without a query; a plain null is a cache miss and falls back to a
     * finder query on name equal to className. A detached object always queries. An in-memory
     * object returns the Klass stored by setKlass, else queries.
     */
    public Klass getKlass()
    {
        Klass _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = KlassFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache( this, _data, forklass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            // Only a true cache miss builds a query. A NulledRelation leaves _op null, so the
            // result stays null.
            if (_related == null)
            {
                _op = KlassFinder.name().eq(_data.getClassName());
            }
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = KlassFinder.name().eq(_data.getClassName());
            _result = KlassFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (Klass) _data.getKlass();
            if (_result == null)
            {
                _op = KlassFinder.name().eq(_data.getClassName());
            }
        }
        if (_op != null)
        {
            _result = KlassFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * An in-memory object keeps the Klass in its data and copies its name into className. A
     * persisted object only updates className, and the link is derived again from that column on
     * the next getKlass. Passing null clears className. Any other state throws.
     */
    public void setKlass(Klass klass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setKlass(klass);
            if (klass == null)
            {
                this.setClassName(null);
            }
            else
            {
                this.setClassName(klass.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (klass == null)
            {
                this.setClassName(null);
            }
            else
            {
                this.setClassName(klass.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }
    
    /**
     * A persisted object gets a fresh list on each call, bound to a query on memberReferencePathId
     * and ordered by ordinal ascending. In that list, removing an element deletes it and adding
     * one inserts it. A detached object builds a detached copy of that query once and keeps it in
     * the data. An in-memory object lazily gets an empty list.
     */
    public MemberReferencePathAssociationEndMappingList getAssociationEnds()
    {
        MemberReferencePathAssociationEndMappingList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);

        if (_behavior.isPersisted())
        {
            _op = MemberReferencePathAssociationEndMappingFinder.memberReferencePathId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            _result = (MemberReferencePathAssociationEndMappingList) _data.getAssociationEnds();
            if (_result == null)
            {
                Operation detachedOp = MemberReferencePathAssociationEndMappingFinder.memberReferencePathId().eq(_data.getId());
                _result = new MemberReferencePathAssociationEndMappingList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Items added later get this object's id as their foreign key and this object as
                // parent, through AssociationEndsAddHandlerInMemory.
                _result.zSetAddHandler(new AssociationEndsAddHandlerInMemory());
                _result.setOrderBy(MemberReferencePathAssociationEndMappingFinder.ordinal().ascendingOrderBy());
                // Switches to the write behavior before storing the list, because storing it
                // modifies this object's data.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
                _data.setAssociationEnds(_result);
                if (_result != null)
                {
                    _result.zSetParentContainermemberReferencePath(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (MemberReferencePathAssociationEndMappingList) _data.getAssociationEnds();
            if (_result == null)
            {
                _result = new MemberReferencePathAssociationEndMappingList();
                _result.zSetAddHandler(new AssociationEndsAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
                _data.setAssociationEnds(_result);
            }
        }
        if (_op != null)
        {
            _result = new MemberReferencePathAssociationEndMappingList(_op);
            _result.zSetForRelationship();
            // DeleteOnRemoveHandler makes remove() delete the row. The persisted add handler sets
            // the key on added items and inserts them immediately.
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new AssociationEndsAddHandlerPersisted());
            _result.setOrderBy(MemberReferencePathAssociationEndMappingFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * An in-memory or detached object attaches the list, stamps this id on every item and installs
     * the in-memory add handler; a null list is refused only when detached. A persisted object
     * compares lists: new items are inserted and missing ones deleted. Example: current {a, b} set
     * to {b, c} inserts c with this id, deletes a and leaves b alone.
     */
    public void setAssociationEnds(MemberReferencePathAssociationEndMappingList associationEnds)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            if(_behavior.isDetached() && associationEnds != null)
            {
                // When detached, the list is handed the key operation and the previously stored
                // list before it replaces that list in the data.
                associationEnds.zMakeDetached(MemberReferencePathAssociationEndMappingFinder.memberReferencePathId().eq(_data.getId()), _data.getAssociationEnds());
            }
            _data.setAssociationEnds(associationEnds);
            if (associationEnds != null)
            {
                associationEnds.setMemberReferencePathId(_data.getId());
                associationEnds.zSetParentContainermemberReferencePath(this);
                associationEnds.zSetAddHandler(new AssociationEndsAddHandlerInMemory());
            }
            else if (_behavior.isDetached()) 
            {
                throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            associationEnds.zSetAddHandler(new AssociationEndsAddHandlerPersisted());
            MemberReferencePathAssociationEndMappingList associationEndsToDelete = new MemberReferencePathAssociationEndMappingList();
            // Starts from a copy of every currently stored item. Each item also found in the new
            // list is taken out, so what remains is exactly the set to delete.
            associationEndsToDelete.addAll(this.getAssociationEnds());
            for(int i=0;i < associationEnds.size();i++)
            {
                MemberReferencePathAssociationEndMapping item = associationEnds.getMemberReferencePathAssociationEndMappingAt(i);
                // remove returns false for an item not already stored. Only such an item is
                // re-keyed and cascade-inserted.
                if(!associationEndsToDelete.remove(item))
                {
                    item.setMemberReferencePathId(_data.getId());
                    item.cascadeInsert();
                }
            }
            // Deletes run after all inserts, removing each leftover item together with its own
            // dependents.
            associationEndsToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Only a list already held in the data is checked. If the list was never loaded or set, the
     * answer is false.
     */
    public boolean isAssociationEndsModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        MemberReferencePathAssociationEndMappingList associationEnds = (MemberReferencePathAssociationEndMappingList) _data.getAssociationEnds();
        if (associationEnds != null)
        {
            return associationEnds.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same lookup order as getKlass, but the key has two columns. The fallback query is a
     * RelationshipMultiEqualityOperation built from this object through the dataTypeProperty
     * relationship's extractor, and the cache lookup uses the two-column strategy.
     */
    public  DataTypeProperty getDataTypeProperty()
    {
        DataTypeProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;

        if (_behavior.isPersisted())
        {
            _portal = DataTypePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache( this, _data, fordataTypeProperty, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (DataTypeProperty) _related;
            }
            if (_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(MemberReferencePathFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(MemberReferencePathFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            _result = DataTypePropertyFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (DataTypeProperty) _data.getDataTypeProperty();
            if (_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(MemberReferencePathFinder.dataTypeProperty().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = DataTypePropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Copies the property's classifierName and name into propertyClassName and propertyName, or
     * clears both for null. Only an in-memory object keeps the DataTypeProperty itself. Each value
     * passes the 256-character check, so a long name throws part way through.
     */
    public void setDataTypeProperty(DataTypeProperty dataTypeProperty)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setDataTypeProperty(dataTypeProperty);
            if (dataTypeProperty == null)
            {
                this.setPropertyClassName(null);
                this.setPropertyName(null);
            }
            else
            {
                this.setPropertyClassName(dataTypeProperty.getClassifierName());
                this.setPropertyName(dataTypeProperty.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (dataTypeProperty == null)
            {
                this.setPropertyClassName(null);
                this.setPropertyName(null);
            }
            else
            {
                this.setPropertyClassName(dataTypeProperty.getClassifierName());
                this.setPropertyName(dataTypeProperty.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A persisted object uses the cache and falls back to an id query. A detached object returns
     * null for a cleared link; otherwise it fetches once by id, keeps a detached copy in the data
     * and points that copy at this object as parent. An in-memory object returns only what is
     * stored and never queries.
     */
    public ThisMemberReferencePath getThisMemberReferencePathSubClass()
    {
        ThisMemberReferencePath _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ThisMemberReferencePathFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache( this, _data, forthisMemberReferencePathSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ThisMemberReferencePath) _related;
            }
            if (_related == null)
            {
                _op = ThisMemberReferencePathFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getThisMemberReferencePathSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ThisMemberReferencePath) _data.getThisMemberReferencePathSubClass();
            if (_result == null)
            {
                Operation detachedOp = ThisMemberReferencePathFinder.id().eq(_data.getId());
                _result = ThisMemberReferencePathFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The detached copy is stored in the data, so later reads and
                // zPersistDetachedRelationships work on the same object.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
                _data.setThisMemberReferencePathSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainermemberReferencePathSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ThisMemberReferencePath) _data.getThisMemberReferencePathSubClass();
        }
        if (_op != null)
        {
            _result = ThisMemberReferencePathFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * An in-memory object stores the subtype and gives it this id and parent. A detached object
     * given null replaces the subtype with a NulledRelation marker and may delete the previous
     * one. A persisted object handles only a different instance: it cascade-deletes the old
     * subtype, then gives the new one this id and cascade-inserts it. Passing the same instance
     * does nothing.
     */
    public void setThisMemberReferencePathSubClass(ThisMemberReferencePath thisMemberReferencePathSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getThisMemberReferencePathSubClass();
            _data.setThisMemberReferencePathSubClass(thisMemberReferencePathSubClass);
            if (thisMemberReferencePathSubClass != null)
            {
                thisMemberReferencePathSubClass.setId(_data.getId());
                thisMemberReferencePathSubClass.zSetParentContainermemberReferencePathSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                _data.setThisMemberReferencePathSubClass(NulledRelation.create(_prev));
                // The previous subtype is deleted only when it is a real object that is stored or
                // is a detached copy. A never-inserted in-memory subtype is simply dropped.
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted()
                        || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            ThisMemberReferencePath _existing = this.getThisMemberReferencePathSubClass();
            if (thisMemberReferencePathSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (thisMemberReferencePathSubClass != null)
                {
                    thisMemberReferencePathSubClass.setId(_data.getId());
                    thisMemberReferencePathSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A cleared link counts as modified only if the stored original still has a subtype. Otherwise
     * the question is passed to the held subtype, and an unloaded subtype means false.
     */
    public boolean isThisMemberReferencePathSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        if (_data.getThisMemberReferencePathSubClass() instanceof NulledRelation)
        {
            // getOriginalPersistentObject queries the stored row by id through zFindOriginal.
            ThisMemberReferencePath _existing = this.getOriginalPersistentObject().getThisMemberReferencePathSubClass();
            return  _existing != null;
        }
        else
        {
            ThisMemberReferencePath thisMemberReferencePathSubClass = (ThisMemberReferencePath) _data.getThisMemberReferencePathSubClass();
            if (thisMemberReferencePathSubClass != null)
            {
                return thisMemberReferencePathSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * Same lookup rules as getThisMemberReferencePathSubClass, with TypeMemberReferencePath as the
     * target and its own cache strategy.
     */
    public TypeMemberReferencePath getTypeMemberReferencePathSubClass()
    {
        TypeMemberReferencePath _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = TypeMemberReferencePathFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache( this, _data, fortypeMemberReferencePathSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (TypeMemberReferencePath) _related;
            }
            if (_related == null)
            {
                _op = TypeMemberReferencePathFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getTypeMemberReferencePathSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (TypeMemberReferencePath) _data.getTypeMemberReferencePathSubClass();
            if (_result == null)
            {
                Operation detachedOp = TypeMemberReferencePathFinder.id().eq(_data.getId());
                _result = TypeMemberReferencePathFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
                _data.setTypeMemberReferencePathSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainermemberReferencePathSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (TypeMemberReferencePath) _data.getTypeMemberReferencePathSubClass();
        }
        if (_op != null)
        {
            _result = TypeMemberReferencePathFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same rules as setThisMemberReferencePathSubClass for the TypeMemberReferencePath subtype:
     * stamp id and parent in memory, NulledRelation plus a conditional delete when cleared while
     * detached, and delete-then-insert when persisted.
     */
    public void setTypeMemberReferencePathSubClass(TypeMemberReferencePath typeMemberReferencePathSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getTypeMemberReferencePathSubClass();
            _data.setTypeMemberReferencePathSubClass(typeMemberReferencePathSubClass);
            if (typeMemberReferencePathSubClass != null)
            {
                typeMemberReferencePathSubClass.setId(_data.getId());
                typeMemberReferencePathSubClass.zSetParentContainermemberReferencePathSuperClass(this);
            }
            else if(_behavior.isDetached())
            {
                _data.setTypeMemberReferencePathSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted()
                        || ((MithraTransactionalObject)_prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            TypeMemberReferencePath _existing = this.getTypeMemberReferencePathSubClass();
            if (typeMemberReferencePathSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (typeMemberReferencePathSubClass != null)
                {
                    typeMemberReferencePathSubClass.setId(_data.getId());
                    typeMemberReferencePathSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same check as for the ThisMemberReferencePath subtype: a cleared link is modified only if
     * the original still has a TypeMemberReferencePath.
     */
    public boolean isTypeMemberReferencePathSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        if (_data.getTypeMemberReferencePathSubClass() instanceof NulledRelation)
        {
            TypeMemberReferencePath _existing = this.getOriginalPersistentObject().getTypeMemberReferencePathSubClass();
            return  _existing != null;
        }
        else
        {
            TypeMemberReferencePath typeMemberReferencePathSubClass = (TypeMemberReferencePath) _data.getTypeMemberReferencePathSubClass();
            if (typeMemberReferencePathSubClass != null)
            {
                return typeMemberReferencePathSubClass.isModifiedSinceDetachment();
            }
        }
        return false;
    }

    /**
     * Reverse to-one lookup by memberReferencePathId equal to this id. No cache strategy exists
     * for it, so a persisted object always queries. A detached object also always queries and does
     * not keep the result. An in-memory object uses the stored object, else queries.
     */
    public  EdgePointCriteria getEdgePointCriteria()
    {
        EdgePointCriteria _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);

        if (_behavior.isPersisted())
        {
            _op = EdgePointCriteriaFinder.memberReferencePathId().eq(_data.getId());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = EdgePointCriteriaFinder.memberReferencePathId().eq(_data.getId());
            _result = EdgePointCriteriaFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (EdgePointCriteria) _data.getEdgePointCriteria();
            if (_result == null)
            {
                _op = EdgePointCriteriaFinder.memberReferencePathId().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = EdgePointCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Changes this object's own id to the criteria's memberReferencePathId, or to 0L for null,
     * through setId. A not-yet-persisted object therefore also re-keys its dependents. Example:
     * criteria with memberReferencePathId 7 gives this path id 7, and any attached subtypes get 7
     * as well.
     */
    public void setEdgePointCriteria(EdgePointCriteria edgePointCriteria)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setEdgePointCriteria(edgePointCriteria);
            if (edgePointCriteria == null)
            {
                this.setId(0L);
            }
            else
            {
                this.setId(edgePointCriteria.getMemberReferencePathId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (edgePointCriteria == null)
            {
                this.setId(0L);
            }
            else
            {
                this.setId(edgePointCriteria.getMemberReferencePathId());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same lookup order as the subtype getters, aimed at the ExpressionValue parent, which shares
     * this id. A detached object keeps the fetched detached copy in the data but, unlike the
     * subtype getters, does not set a parent link on it.
     */
    public ExpressionValue getExpressionValueSuperClass()
    {
        ExpressionValue _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ExpressionValueFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache( this, _data, forexpressionValueSuperClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ExpressionValue) _related;
            }
            if (_related == null)
            {
                _op = ExpressionValueFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getExpressionValueSuperClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ExpressionValue) _data.getExpressionValueSuperClass();
            if (_result == null)
            {
                Operation detachedOp = ExpressionValueFinder.id().eq(_data.getId());
                _result = ExpressionValueFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
                _data.setExpressionValueSuperClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ExpressionValue) _data.getExpressionValueSuperClass();
            if (_result == null)
            {
                _op = ExpressionValueFinder.id().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ExpressionValueFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    public void setExpressionValueSuperClass(ExpressionValue expressionValueSuperClass)
    {
        // The parent side owns this link, so the call is handed to the ExpressionValue, which
        // attaches this path as its member reference path subtype.
        expressionValueSuperClass.setMemberReferencePathSubClass((MemberReferencePath) this);
    }

    /**
     * Called from the ExpressionValue side when it adopts this object. The parent reference is
     * stored only while this object is in memory.
     */
    public void zSetParentContainerexpressionValueSuperClass(ExpressionValueAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setExpressionValueSuperClass(parent);
        }
    }

    /**
     * Inserts this row first, then the association-end list, then each subtype, so the rows that
     * share or reference this id follow their parent. Only dependents already held in the data are
     * inserted; unloaded ones are not fetched.
     */
    protected void cascadeInsertImpl()
        throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        MemberReferencePathAssociationEndMappingList associationEnds = (MemberReferencePathAssociationEndMappingList) _data.getAssociationEnds();
        ThisMemberReferencePath thisMemberReferencePathSubClass = (ThisMemberReferencePath) _data.getThisMemberReferencePathSubClass();
        TypeMemberReferencePath typeMemberReferencePathSubClass = (TypeMemberReferencePath) _data.getTypeMemberReferencePathSubClass();
        _behavior.insert(this);
        if (associationEnds != null)
        {
            associationEnds.cascadeInsertAll();
        }
        if (thisMemberReferencePathSubClass != null)
        {
            thisMemberReferencePathSubClass.cascadeInsert();
        }
        if (typeMemberReferencePathSubClass != null)
        {
            typeMemberReferencePathSubClass.cascadeInsert();
        }
    }

    /**
     * Records that this object's relationships were navigated from the given finder, then returns
     * the same map it was given.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * For each owned relationship, records whether it is loaded. A cleared subtype
     * (NulledRelation) counts as navigated and also adds every dependent navigation needed for
     * delete, because writing back will delete it. A loaded subtype adds its own navigation
     * through the behavior, and a loaded list cascades into its items.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        MemberReferencePathFinder.MemberReferencePathRelatedFinder parentFinder = ((MemberReferencePathFinder.MemberReferencePathRelatedFinder)(parentFinderGeneric));
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _newData = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        {
            MemberReferencePathAssociationEndMappingList associationEnds = (MemberReferencePathAssociationEndMappingList) _newData.getAssociationEnds();
            RelatedFinder dependentFinder = parentFinder.associationEnds();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, associationEnds != null, navigationStats);
            if (associationEnds != null)
            {
                associationEnds.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
            }
        }
        {
            if (_newData.getThisMemberReferencePathSubClass() instanceof NulledRelation)
            {
                RelatedFinder thisDependentFinder = parentFinder.thisMemberReferencePathSubClass();
                DeepRelationshipUtility.zAddToNavigationStats(thisDependentFinder, true, navigationStats);
                DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(thisDependentFinder, navigationStats);
            }
            else
            {
                ThisMemberReferencePath thisMemberReferencePathSubClass = (ThisMemberReferencePath) _newData.getThisMemberReferencePathSubClass();
                RelatedFinder thisDependentFinder = parentFinder.thisMemberReferencePathSubClass();
                DeepRelationshipUtility.zAddToNavigationStats(thisDependentFinder, thisMemberReferencePathSubClass != null, navigationStats);
                if (thisMemberReferencePathSubClass != null)
                {
                    _behavior.addNavigatedRelationshipsStats(thisMemberReferencePathSubClass, thisDependentFinder, navigationStats);
                }
            }
        }
        {
            if (_newData.getTypeMemberReferencePathSubClass() instanceof NulledRelation)
            {
                RelatedFinder typeDependentFinder = parentFinder.typeMemberReferencePathSubClass();
                DeepRelationshipUtility.zAddToNavigationStats(typeDependentFinder, true, navigationStats);
                DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(typeDependentFinder, navigationStats);
            }
            else
            {
                TypeMemberReferencePath typeMemberReferencePathSubClass = (TypeMemberReferencePath) _newData.getTypeMemberReferencePathSubClass();
                RelatedFinder typeDependentFinder = parentFinder.typeMemberReferencePathSubClass();
                DeepRelationshipUtility.zAddToNavigationStats(typeDependentFinder, typeMemberReferencePathSubClass != null, navigationStats);
                if (typeMemberReferencePathSubClass != null)
                {
                    _behavior.addNavigatedRelationshipsStats(typeMemberReferencePathSubClass, typeDependentFinder, navigationStats);
                }
            }
        }
        return navigationStats;
    }

    /**
     * For delete, every dependent navigation under the given finder is recorded, whether or not
     * anything is loaded.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    /**
     * Reads the dependents from the data, copies-then-inserts this object, then does the same for
     * the list and each subtype. It returns the object produced by copyThenInsert rather than
     * this.
     */
    @Override
    public MemberReferencePath zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        MemberReferencePathData _data = (MemberReferencePathData) _behavior.getCurrentDataForWrite(this);
        MemberReferencePathAssociationEndMappingList associationEnds = (MemberReferencePathAssociationEndMappingList) _data.getAssociationEnds();
        ThisMemberReferencePath thisMemberReferencePathSubClass = (ThisMemberReferencePath) _data.getThisMemberReferencePathSubClass();
        TypeMemberReferencePath typeMemberReferencePathSubClass = (TypeMemberReferencePath) _data.getTypeMemberReferencePathSubClass();
        MemberReferencePath original = (MemberReferencePath) _behavior.copyThenInsert(this);
        if (associationEnds != null)
        {
            associationEnds.zCascadeCopyThenInsertAll();
        }
        if (thisMemberReferencePathSubClass != null)
        {
            thisMemberReferencePathSubClass.zCascadeCopyThenInsert();
        }
        if (typeMemberReferencePathSubClass != null)
        {
            typeMemberReferencePathSubClass.zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Deletes the association ends, then each subtype, and this object last. It uses the
     * relationship getters, so a persisted object queries for dependents it has not loaded.
     */
    protected void cascadeDeleteImpl()
        throws MithraBusinessException
    {
        this.getAssociationEnds().cascadeDeleteAll();
        ThisMemberReferencePath related = this.getThisMemberReferencePathSubClass();
        if (related != null)
        {
            related.cascadeDelete();
        }
        TypeMemberReferencePath typeRelated = this.getTypeMemberReferencePathSubClass();
        if (typeRelated != null)
        {
            typeRelated.cascadeDelete();
        }
        this.delete();
    }

    /**
     * The cache is taken from the finder's portal each time rather than kept in a field.
     */
    public Cache zGetCache()
    {
        return MemberReferencePathFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return MemberReferencePathFinder.getMithraObjectPortal();
    }

    @Override
    public MemberReferencePath getOriginalPersistentObject()
    {
        // Queries by id on every call through zFindOriginal. The result is not kept.
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // The non-short-circuit |= runs every zUpdateString, so all three string columns are
        // compared and updated. The result is true if any of them changed.
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, MemberReferencePathFinder.className(), false);
        changed |= this.zUpdateString(behavior, data, newData, MemberReferencePathFinder.propertyClassName(), false);
        changed |= this.zUpdateString(behavior, data, newData, MemberReferencePathFinder.propertyName(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // The primary key is compared and updated separately from the other columns.
        boolean changed = false;
        changed |= this.zUpdateLong(behavior, data, newData, MemberReferencePathFinder.id(), false);
        return changed;
    }

    // Maps the serialized full-transaction states onto the states of the current configuration
    @Override
    public Object readResolve() throws ObjectStreamException
    {
        MemberReferencePathAbstract result = (MemberReferencePathAbstract) super.readResolve();
        // Only the two transactional states are remapped. For example, an object saved as
        // PERSISTED and read back in a process configured by zConfigNonTx becomes
        // PERSISTED_NON_TRANSACTIONAL. Any other state passes through unchanged.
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
     * Switches the shared fields to the non-transactional states. It affects only objects
     * constructed, loaded or deserialized after the call.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the transactional states used when the class is first loaded.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Calls the enclosing object's getId when each item is added, so the item gets the id current
     * at that moment rather than the id at list creation.
     */
    protected class AssociationEndsAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MemberReferencePathAssociationEndMapping item = (MemberReferencePathAssociationEndMapping) relatedObject;
            item.setMemberReferencePathId(getId());
            item.zSetParentContainermemberReferencePath(MemberReferencePathAbstract.this);
        }
    }

    /**
     * Used on lists of persisted objects: each added item gets this id and is inserted with its
     * dependents at once.
     */
    protected class AssociationEndsAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MemberReferencePathAssociationEndMapping item = (MemberReferencePathAssociationEndMapping) relatedObject;
            item.setMemberReferencePathId(getId());
            item.cascadeInsert();
        }
    }

    /**
     * One-to-one counterpart of the in-memory list handler: the added subtype gets this id and
     * this object as its parent container.
     */
    protected class ThisMemberReferencePathSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ThisMemberReferencePath item = (ThisMemberReferencePath) relatedObject;
            item.setId(getId());
            item.zSetParentContainermemberReferencePathSuperClass(MemberReferencePathAbstract.this);
        }
    }

    /**
     * Persisted variant: the added subtype gets this id and is cascade-inserted at once.
     */
    protected class ThisMemberReferencePathSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ThisMemberReferencePath item = (ThisMemberReferencePath) relatedObject;
            item.setId(getId());
            item.cascadeInsert();
        }
    }

    /**
     * Same as the ThisMemberReferencePath in-memory handler, for the TypeMemberReferencePath
     * subtype.
     */
    protected class TypeMemberReferencePathSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            TypeMemberReferencePath item = (TypeMemberReferencePath) relatedObject;
            item.setId(getId());
            item.zSetParentContainermemberReferencePathSuperClass(MemberReferencePathAbstract.this);
        }
    }

    /**
     * Same as the ThisMemberReferencePath persisted handler: it sets this id and cascade-inserts
     * the TypeMemberReferencePath.
     */
    protected class TypeMemberReferencePathSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            TypeMemberReferencePath item = (TypeMemberReferencePath) relatedObject;
            item.setId(getId());
            item.cascadeInsert();
        }
    }
}
