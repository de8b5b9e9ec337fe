/*
 * Abstract base for a transactional Mithra object that maps a classifier name to an interface name
 * and carries an integer ordinal. Attribute getters read through the synchronized data object, and
 * setters validate and write through the framework's zSet calls. Two relationships, superInterface
 * (matched on interfaceName) and subClassifier (matched on classifierName), pick their lookup by
 * persistence state: the cache for persisted objects, a finder query for detached ones, and a
 * stored reference for in-memory ones. The two static state bytes are shared by every instance and
 * are switched by zConfigNonTx and zConfigFullTx, so that switch must happen before instances are
 * created or deserialized.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.finder.Operation;
import com.gs.fw.common.mithra.list.DelegatingList;
import com.gs.fw.common.mithra.list.NulledRelation;
import com.gs.fw.common.mithra.util.HashUtil;
import com.gs.fw.common.mithra.util.StatisticCounter;

import java.io.IOException;

public abstract class ClassifierInterfaceMappingAbstract extends com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl
{
    /**
     * Not final on purpose: the constructor, getNonPersistentCopy,
     * zSetFromClassifierInterfaceMappingData and readResolve all read these, and the zConfig
     * methods rewrite them for the whole class.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * Logs under the concrete ClassifierInterfaceMapping class name rather than this abstract
     * class.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ClassifierInterfaceMapping.class.getName());
    /**
     * Hash strategies handed to getAsOneFromCache so the target portal's cache can find the
     * related object from this mapping's data without a query.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forsuperInterface = new SuperInterfaceRhs();
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forsubClassifier = new SubClassifierRhs();

    /**
     * Pairs a mapping with an Interface when the mapping's interfaceName equals the interface's
     * name; the as-of timestamps are ignored, so the match is not time-dependent.
     */
    private static final class SuperInterfaceRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            ClassifierInterfaceMappingData _castedSrcData = (ClassifierInterfaceMappingData) _srcData;
            InterfaceData _castedTargetData = (InterfaceData) _targetData;
            // A null interfaceName never matches any interface, even one whose name is null.
            if (_castedSrcData.getInterfaceName() != null && _castedSrcData.getInterfaceName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        /**
         * Hashes only interfaceName, the one field equalsForRelationship compares, so any mapping
         * that can match a given interface gets the same hash.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierInterfaceMappingData _castedSrcData = (ClassifierInterfaceMappingData) _srcData;
            return HashUtil.hash(_castedSrcData.getInterfaceName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierInterfaceMappingData _castedSrcData = (ClassifierInterfaceMappingData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getInterfaceName());
        }
    }

    /**
     * Same scheme as SuperInterfaceRhs, but matches classifierName against a Classifier's name.
     */
    private static final class SubClassifierRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            ClassifierInterfaceMappingData _castedSrcData = (ClassifierInterfaceMappingData) _srcData;
            ClassifierData _castedTargetData = (ClassifierData) _targetData;
            // A null classifierName never matches, so such a mapping has no sub-classifier in the
            // cache.
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierInterfaceMappingData _castedSrcData = (ClassifierInterfaceMappingData) _srcData;
            return HashUtil.hash(_castedSrcData.getClassifierName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierInterfaceMappingData _castedSrcData = (ClassifierInterfaceMappingData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getClassifierName());
        }
    }


    /**
     * New objects start in whichever in-memory state the class is configured for at construction
     * time.
     */
    public ClassifierInterfaceMappingAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    public ClassifierInterfaceMapping getDetachedCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        return (ClassifierInterfaceMapping) super.getDetachedCopy();
    }

    public ClassifierInterfaceMapping getNonPersistentCopy()throws com.gs.fw.common.mithra.MithraBusinessException
    {
        ClassifierInterfaceMapping result = (ClassifierInterfaceMapping) super.getNonPersistentCopy();
        // The copy is forced back to the in-memory state, so it is not treated as a persisted row
        // even if the source was.
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    public ClassifierInterfaceMapping copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (ClassifierInterfaceMapping) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Rebuilds the primary-key lookup from both key fields of the current data (classifierName and
     * interfaceName) and asks the finder for the single matching row.
     */
    public ClassifierInterfaceMapping zFindOriginal()
    {
        ClassifierInterfaceMappingData data = (ClassifierInterfaceMappingData) this.currentData;
        Operation op = ClassifierInterfaceMappingFinder.classifierName().eq(data.getClassifierName());
        op = op.and(ClassifierInterfaceMappingFinder.interfaceName().eq(data.getInterfaceName()));
        return ClassifierInterfaceMappingFinder.findOne(op);
    }

    /**
     * Only this object's own changes count, because neither relationship is dependent and none of
     * its targets is checked.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment())
        {
            return true;
        }
        // superInterface is not a dependent relationship
        // subClassifier is not a dependent relationship
        return false;
    }

    private org.slf4j.Logger getLogger()
    {
        return logger;
    }

    @Override
    public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
    {
        return new ClassifierInterfaceMappingData();
    }

    /**
     * Unlike the public setter below, this also marks the object persisted, so use it only for
     * data that came from the store.
     */
    protected void zSetFromClassifierInterfaceMappingData(ClassifierInterfaceMappingData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromClassifierInterfaceMappingData(ClassifierInterfaceMappingData data)
    {
        super.zSetData(data);
    }

    /**
     * Left empty, so no data class name is written to the stream.
     */
    public void zWriteDataClassName(java.io.ObjectOutput out) throws IOException
    {
    }

    public final boolean isClassifierNameNull()
    {
        return ((ClassifierInterfaceMappingData) zSynchronizedGetData()).isClassifierNameNull();
    }

    public final String getClassifierName()
    {
        ClassifierInterfaceMappingData data = (ClassifierInterfaceMappingData) zSynchronizedGetData();
        return data.getClassifierName();
    }


    /**
     * Null is allowed and a value of exactly 256 characters passes; for example a 257-character
     * name throws before any data is changed.
     */
    public void setClassifierName(String newValue)
    {
        if (newValue != null && newValue.length() > 256) throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'classifierName' cannot exceed maximum length of 256: " + newValue);
        this.zSetString(ClassifierInterfaceMappingFinder.classifierName(), newValue, true, false);
    }


    public final boolean isInterfaceNameNull()
    {
        return ((ClassifierInterfaceMappingData) zSynchronizedGetData()).isInterfaceNameNull();
    }

    public final String getInterfaceName()
    {
        ClassifierInterfaceMappingData data = (ClassifierInterfaceMappingData) zSynchronizedGetData();
        return data.getInterfaceName();
    }


    /**
     * Same length rule as setClassifierName, applied to the other key field.
     */
    public void setInterfaceName(String newValue)
    {
        if (newValue != null && newValue.length() > 256) throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'interfaceName' cannot exceed maximum length of 256: " + newValue);
        this.zSetString(ClassifierInterfaceMappingFinder.interfaceName(), newValue, true, false);
    }


    public boolean isOrdinalNull()
    {
        return ((ClassifierInterfaceMappingData) zSynchronizedGetData()).isOrdinalNull();
    }

    public int getOrdinal()
    {
        ClassifierInterfaceMappingData data = (ClassifierInterfaceMappingData) zSynchronizedGetData();
        return data.getOrdinal();
    }

    /**
     * The ordinal is a primitive int, so this setter has no null check; isOrdinalNull reports null
     * separately from the data object.
     */
    public void setOrdinal(int newValue)
    {
        this.zSetInteger(ClassifierInterfaceMappingFinder.ordinal(), newValue, false, false, false);
    }

    protected void issuePrimitiveNullSetters(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data)
    {
    }

    public void zPersistDetachedRelationships(com.gs.fw.common.mithra.MithraDataObject _data)
    {
        ClassifierInterfaceMappingData _newData = (ClassifierInterfaceMappingData) _data;
    }

    /**
     * Returns early when the object is already detached and deleted; otherwise it marks the
     * transactional state DETACHED_DELETED.
     */
    public void zSetTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        ClassifierInterfaceMappingData _newData = (ClassifierInterfaceMappingData) _behavior.getCurrentDataForRead(this);
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart with no early-return check; it always sets DETACHED_DELETED.
     */
    public void zSetNonTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierInterfaceMappingData _newData = (ClassifierInterfaceMappingData) _behavior.getCurrentDataForRead(this);
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Resolves the Interface whose name equals this mapping's interfaceName, and the path depends
     * on the persistence state read under the read behavior.
     */
    public Interface getSuperInterface()
    {
        Interface _result = null;
        Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        com.gs.fw.common.mithra.MithraDataObject _data = _behavior.getCurrentDataForRead(this);
        ClassifierInterfaceMappingData _internalData = (ClassifierInterfaceMappingData) _data;
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = InterfaceFinder.getMithraObjectPortal();
            // A NulledRelation result means the cache already knows no interface exists, so the
            // result stays null and no query is run. A plain null means the cache has no entry, so
            // a finder query is prepared instead.
            Object _related = _portal.getAsOneFromCache(this, _internalData, this.forsuperInterface, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Interface) _related;
            }
            if (_related == null)
            {
                _op = InterfaceFinder.name().eq(_internalData.getInterfaceName());
            }
        }
        else if (_behavior.isDetached())
        {
            // A detached object always queries by name and does not store the result on its data.
            Operation detachedOp = InterfaceFinder.name().eq(_internalData.getInterfaceName());
            _result = InterfaceFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            // An in-memory object first uses the reference stored by setSuperInterface and queries
            // by name only when none was stored.
            _result = (Interface) _internalData.getSuperInterface();
            if (_result == null)
            {
                _op = InterfaceFinder.name().eq(_internalData.getInterfaceName());
            }
        }
        // Shared fallback for the persisted cache miss and the in-memory case with no stored
        // reference.
        if (_op != null)
        {
            _result = InterfaceFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory, this stores the reference and copies the interface name into the key field. For a
     * persisted object only the name is written after clearing the temporary transaction. Any
     * other state throws.
     */
    public void setSuperInterface(Interface superInterface)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        com.gs.fw.common.mithra.MithraDataObject _data = _behavior.getCurrentDataForWrite(this);
        ClassifierInterfaceMappingData _internalData = (ClassifierInterfaceMappingData) _data;
        if (_behavior.isInMemory())
        {
            _internalData.setSuperInterface(superInterface);
            if (superInterface == null)
            {
                // Clearing the relationship also nulls interfaceName, so a later lookup by name
                // finds nothing.
                setInterfaceName(null);
            }
            else
            {
                setInterfaceName(superInterface.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (superInterface == null)
            {
                setInterfaceName(null);
            }
            else
            {
                setInterfaceName(superInterface.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same resolution as getSuperInterface, except that a detached object caches a detached copy
     * of the classifier on its own data.
     */
    public Classifier getSubClassifier()
    {
        Classifier _result = null;
        Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        com.gs.fw.common.mithra.MithraDataObject _data = _behavior.getCurrentDataForRead(this);
        ClassifierInterfaceMappingData _internalData = (ClassifierInterfaceMappingData) _data;
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ClassifierFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _internalData, this.forsubClassifier, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (Classifier) _related;
            }
            if (_related == null)
            {
                _op = ClassifierFinder.name().eq(_internalData.getClassifierName());
            }
        }
        else if (_behavior.isDetached())
        {
            // A stored NulledRelation on detached data means "known to be absent", so null is
            // returned without querying.
            if(_internalData.getSubClassifier() instanceof NulledRelation) return null;
            _result = (Classifier) _internalData.getSubClassifier();
            if (_result == null)
            {
                Operation detachedOp = ClassifierFinder.name().eq(_internalData.getClassifierName());
                _result = ClassifierFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    // The found classifier is converted to a detached copy, so changes to it
                    // follow the detached workflow rather than touching the cached original.
                    _result = _result.getDetachedCopy();
                }
                // remember the detached copy on this object's data
                _internalData = (ClassifierInterfaceMappingData) _behavior.getCurrentDataForWrite(this);
                _internalData.setSubClassifier(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Classifier) _internalData.getSubClassifier();
            if (_result == null)
            {
                _op = ClassifierFinder.name().eq(_internalData.getClassifierName());
            }
        }
        if (_op != null)
        {
            _result = ClassifierFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * For in-memory objects, this keeps the classifier's superInterfaces list in step with the
     * back-reference. For persisted objects only classifierName changes.
     */
    public void setSubClassifier(Classifier subClassifier)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        com.gs.fw.common.mithra.MithraDataObject _data = _behavior.getCurrentDataForWrite(this);
        ClassifierInterfaceMappingData _internalData = (ClassifierInterfaceMappingData) _data;
        if (_behavior.isInMemory())
        {
            Object _prev = _internalData.getSubClassifier();
            // When detached, the previous parent's list marks this mapping as moved rather than
            // removed, so it is not treated as deleted from that parent.
            if (_behavior.isDetached() && _prev != null)
            {
                ((DelegatingList)((Classifier) _prev).getSuperInterfaces()).zMarkMoved((ClassifierInterfaceMapping) this);
            }
            _internalData.setSubClassifier(subClassifier);
            if (subClassifier != null)
            {
                // The new parent's list gains this mapping; if it was moved from a previous
                // parent, the earlier zMarkMoved distinguishes a move from a delete.
                subClassifier.getSuperInterfaces().add((ClassifierInterfaceMapping) this);
            }
            else if (_prev != null)
            {
                ((Classifier) _prev).getSuperInterfaces().remove(this);
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (subClassifier == null)
            {
                setClassifierName(null);
            }
            else
            {
                setClassifierName(subClassifier.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Sets only the back-reference for a parent container, without touching the parent's list or
     * classifierName; the temporary transaction is cleared in every state, but the reference is
     * stored only in memory.
     */
    public void zSetParentContainersubClassifier(ClassifierAbstract parent)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        com.gs.fw.common.mithra.MithraDataObject _data = _behavior.getCurrentDataForWrite(this);
        ClassifierInterfaceMappingData _internalData = (ClassifierInterfaceMappingData) _data;
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _internalData.setSubClassifier(parent);
        }
    }

    /**
     * Inserts only this object; there are no dependent relationships to cascade into.
     */
    protected void cascadeInsertImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
            _behavior.insert(this);
    }

    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(com.gs.fw.common.mithra.finder.RelatedFinder finder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, StatisticCounter> navigationStats)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Delegates to the write behavior, which adds stats for this object into the map passed
        // in; that same map is returned.
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * Returns the map unchanged, because neither relationship affects update ordering.
     */
    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(com.gs.fw.common.mithra.finder.RelatedFinder parentFinderGeneric, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, StatisticCounter> navigationStats)
    {
        // no relationships require ordering
        return navigationStats;
    }

    /**
     * Returns the map unchanged, because neither relationship affects delete ordering.
     */
    public java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(com.gs.fw.common.mithra.finder.RelatedFinder parentFinder, java.util.Map<com.gs.fw.common.mithra.finder.RelatedFinder, StatisticCounter> navigationStats)
    {
        // no relationships require ordering
        return navigationStats;
    }

    /**
     * The write behavior copies this object and inserts it; the returned object is the one the
     * behavior produced, not this instance.
     */
    public ClassifierInterfaceMapping zCascadeCopyThenInsert() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierInterfaceMapping original = (ClassifierInterfaceMapping) _behavior.copyThenInsert(this);
        return original;
    }

    /**
     * The cascade delete is a plain delete, because nothing depends on this row.
     */
    protected void cascadeDeleteImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
            this.delete();
    }

    public com.gs.fw.common.mithra.cache.Cache zGetCache()
    {
        return ClassifierInterfaceMappingFinder.getMithraObjectPortal().getCache();
    }

    public com.gs.fw.common.mithra.MithraObjectPortal zGetPortal()
    {
        return ClassifierInterfaceMappingFinder.getMithraObjectPortal();
    }

    /**
     * Looked up again by primary key on each call through zFindOriginal, rather than kept on the
     * object.
     */
    public ClassifierInterfaceMapping getOriginalPersistentObject()
    {
        return zFindOriginal();
    }

    /**
     * Ordinal is the only non-key attribute; the result is true when its value differed and an
     * update was issued.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateInteger(behavior, data, newData, ClassifierInterfaceMappingFinder.ordinal(), false);
        return changed;
    }

    /**
     * Both key strings are compared, and changed is ORed so that a change in either one reports
     * true.
     */
    protected boolean issueUpdatesForPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ClassifierInterfaceMappingFinder.classifierName(), false);
        changed |= this.zUpdateString(behavior, data, newData, ClassifierInterfaceMappingFinder.interfaceName(), false);
        return changed;
    }

    /**
     * Maps the deserialized state onto the current configuration. For example, PERSISTED read
     * while the class is set to non-transactional becomes PERSISTED_NON_TRANSACTIONAL; any other
     * state is kept as read.
     */
    public Object readResolve() throws java.io.ObjectStreamException
    {
        ClassifierInterfaceMappingAbstract result = (ClassifierInterfaceMappingAbstract) super.readResolve();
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
     * Switches every later constructor, copy and deserialization to the non-transactional states;
     * instances that already exist keep their current state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the full-transactional defaults that the static fields start with.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

}
