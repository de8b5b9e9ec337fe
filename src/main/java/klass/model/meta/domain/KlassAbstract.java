/*
 * Defines the persistent base for a Klass record with three attributes: a name, which is the sole
 * primary key, an abstract-class flag and a super class name. Each relationship is resolved by
 * matching names, such as super class, subclasses, association ends, parameterized properties,
 * member reference paths, service groups and a same-named Classifier. Every relationship getter
 * branches on the object's persistence behaviour. When persisted it uses a cache lookup or a
 * query; when detached it builds a query-backed or detached list; when in memory it uses the
 * object held in the data, falling back to a query. Parameterized properties are the one dependent
 * relationship, so insert, delete, copy-then-insert, detached persistence and detached-delete
 * marking all cascade into them. Two mutable statics hold the persistence-state bytes that new,
 * loaded, copied and deserialized objects receive, and zConfigNonTx and zConfigFullTx switch them.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.finder.DeepRelationshipUtility;
import com.gs.fw.common.mithra.finder.Operation;
import com.gs.fw.common.mithra.finder.RelatedFinder;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class KlassAbstract extends com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl
{

    /**
     * Not final so zConfigNonTx and zConfigFullTx can swap it. The value is read when an object is
     * constructed, copied by getNonPersistentCopy or deserialized, so a switch affects every
     * instance created afterwards in the JVM.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    /**
     * State given to objects filled from stored data through zSetFromKlassData, and to
     * deserialized persisted objects in readResolve; it is switched together with MEMORY_STATE.
     */
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    
    /**
     * Keyed on the concrete Klass class name rather than this abstract class, so its output
     * appears under Klass; getLogger is the only reader.
     */
    private static final Logger logger = LoggerFactory.getLogger(Klass.class.getName());

    /**
     * Shared, stateless strategy passed to the portal cache by getSuperClass, letting a persisted
     * object find its super class Klass in cache before any query is issued.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forsuperClass = new SuperClassRhs();

    /**
     * Relates a source Klass to a target Klass whose name equals the source's superClassName. For
     * a cache lookup to land in the right bucket, the hash taken from the source's superClassName
     * must agree with the hash the cache holds for the target's name.
     */
    private static final class SuperClassRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        @Override
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            KlassData _castedSrcData = (KlassData) _srcData;
            final KlassData _castedTargetData = (KlassData) _targetData;
            // A null superClassName never matches, so a root class has no cached super class. The
            // comparison is case-sensitive: superClassName "Base" matches a target named "Base"
            // but not one named "base".
            if (!_castedSrcData.isSuperClassNameNull() && _castedSrcData.getSuperClassName().equals(_castedTargetData.getName()))
            {
                return true;
            }
                    return false;
        }
        @Override
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            KlassData _castedSrcData = (KlassData) _srcData;
            // Hash of the source's superClassName, which plays the role of a foreign key; it must
            // equal the hash of the matching target's name for the lookup to succeed.
            return com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getSuperClassName());
        }

        @Override
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            KlassData _castedSrcData = (KlassData) _srcData;
            // Off-heap counterpart of the hash above, built from the same superClassName key so
            // both cache kinds index the relation the same way.
            return com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getSuperClassName());
        }
    }

    /**
     * Strategy used by getClassifierSuperClass to find, in the Classifier cache, the Classifier
     * that shares this Klass's own name.
     */
    private static final com.gs.fw.common.mithra.extractor.RelationshipHashStrategy forclassifierSuperClass = new ClassifierSuperClassRhs();

    /**
     * Unlike SuperClassRhs, this matches on the source's own name rather than on superClassName,
     * making it a one-to-one link between a Klass and the Classifier of the same name.
     */
    private static final class ClassifierSuperClassRhs implements com.gs.fw.common.mithra.extractor.RelationshipHashStrategy
    {
        @Override
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, java.sql.Timestamp _asOfDate0, java.sql.Timestamp _asOfDate1)
        {
            KlassData _castedSrcData = (KlassData) _srcData;
            final ClassifierData _castedTargetData = (ClassifierData) _targetData;
            // A null name never matches; otherwise the test is an exact, case-sensitive
            // String.equals on both names.
            if (_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName()))
            {
                return true;
            }
                    return false;
        }
        @Override
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            KlassData _castedSrcData = (KlassData) _srcData;
            return com.gs.fw.common.mithra.util.HashUtil.hash(_castedSrcData.getName());
        }

        @Override
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            KlassData _castedSrcData = (KlassData) _srcData;
            return com.gs.fw.common.mithra.util.HashUtil.offHeapHash(_castedSrcData.getName());
        }
    }

    /**
     * A new object takes whatever MEMORY_STATE holds at construction time, so call zConfigNonTx or
     * zConfigFullTx before building objects if the mode matters.
     */
    public KlassAbstract() {
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public Klass getDetachedCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        // Only narrows the return type to Klass; the copy itself is made by the superclass.
        return (Klass) super.getDetachedCopy();
    }

    @Override
    public Klass getNonPersistentCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        // The superclass builds the copy; the next line then forces its state to the current
        // in-memory value, so the copy is not tied to a stored row even when this object is
        // persisted.
        final Klass result = (Klass) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public Klass copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Delegates to the superclass routine and casts its result to Klass, the persistent object
        // that the detached values were written to or inserted as.
        return (Klass) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public Klass zFindOriginal()
    {
        // Reads the current data rather than going through getName, and uses name alone because it
        // is the only primary key (see issueUpdatesForPrimaryKeys).
        KlassData data = (KlassData) this.currentData;
        // Builds an equality query on name; for example a detached Klass named "Order" looks up
        // the stored Klass whose name is "Order".
        Operation op = KlassFinder.name().eq(data.getName());
        return KlassFinder.findOne(op);
    }

    /**
     * Reports a change if the object's own attributes changed, or if its parameterized property
     * list did. No other relationship is consulted, because that list is the only dependent one.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isParameterizedPropertiesModifiedSinceDetachment())
        {
            return true;
        }
        return false;
    }

    
    private org.slf4j.Logger getLogger()
    {
        return logger;
    }

    /**
     * Supplies the empty KlassData holder that the superclass fills and reads through; every
     * attribute getter and setter casts that holder back to KlassData.
     */
    @Override
    public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
    {
        return new KlassData();
    }
    
    /**
     * Used when the object is built from stored data: it installs the data and marks the object
     * with the current persisted state.
     */
    protected void zSetFromKlassData(KlassData data) 
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }
    
    /**
     * Installs the data without touching persistenceState, so the object keeps the state it
     * already had, for example MEMORY_STATE from the constructor.
     */
    public void setFromKlassData(KlassData data) 
    {
        super.zSetData(data);
    }
    
    /**
     * Writes nothing: no data class name is added to the serialized stream for Klass.
     */
    public void zWriteDataClassName(java.io.ObjectOutput out) throws java.io.IOException
    {
    }

    public boolean isAbstractClassNull()
    {
        // Checks the null flag on the data holder; use it to tell an unset flag apart from false,
        // since isAbstractClass returns a primitive.
        return ((KlassData) this.zSynchronizedGetData()).isAbstractClassNull();
    }

    
    public boolean isAbstractClass()
    {
        KlassData data = ((KlassData) this.zSynchronizedGetData());
        return data.isAbstractClass();
    }

    public void setAbstractClass(boolean newValue)
    {
        // Writing through the finder attribute rather than the data holder lets the framework
        // record the change, so issueUpdatesForNonPrimaryKeys can pick it up later.
        this.zSetBoolean(KlassFinder.abstractClass(), newValue, false, false, false);
    }

    /**
     * Final, like getName, because name is the primary key that zFindOriginal, every name-based
     * relationship and the parameterized property owner name depend on.
     */
    public final boolean isNameNull()
    {
        return ((KlassData) this.zSynchronizedGetData()).isNameNull();
    }

    
    public final String getName()
    {
        KlassData data = ((KlassData) this.zSynchronizedGetData());
        return data.getName();
    }

    public void setName(String newValue)
    {
        // Checked before any state changes, so an oversized value leaves the object untouched.
        // Null passes; a 257-character name throws MithraBusinessException, while a 256-character
        // one is accepted.
        if (newValue != null && newValue.length() > 256)
        {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: " + newValue);
        }
        // Unlike setSuperClassName, this passes true as the third flag because name is the primary
        // key. When the call returns null, the method stops without touching dependents.
        com.gs.fw.common.mithra.MithraDataObject d = this.zSetString(KlassFinder.name(), newValue, true, false);
        if (d == null) return;
        KlassData data = (KlassData) d;
                // Fetched after the write so the check reflects the behaviour in force once the
                // name has changed.
                com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Only objects that are not persisted relabel their own children. For example, renaming
        // "Order" to "Purchase" in memory sets owningClassName to "Purchase" on each parameterized
        // property already held in the data; a list never loaded is left null.
        if (!_behavior.isPersisted())
        {
            ParameterizedPropertyList parameterizedProperties = (ParameterizedPropertyList) data.getParameterizedProperties();
            if (parameterizedProperties != null) parameterizedProperties.setOwningClassName(newValue);
        }
    }

    public boolean isSuperClassNameNull()
    {
        return ((KlassData) this.zSynchronizedGetData()).isSuperClassNameNull();
    }

    
    public String getSuperClassName()
    {
        KlassData data = ((KlassData) this.zSynchronizedGetData());
        return data.getSuperClassName();
    }

    public void setSuperClassName(String newValue)
    {
        // Same 256-character limit and null allowance as name, checked before the value is
        // written.
        if (newValue != null && newValue.length() > 256)
        {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'superClassName' cannot exceed maximum length of 256: " + newValue);
        }
        // The third flag is false here, unlike in setName, because superClassName is not part of
        // the primary key; it is updated through issueUpdatesForNonPrimaryKeys instead.
        this.zSetString(KlassFinder.superClassName(), newValue, false, false);
    }

    /**
     * Klass has no primitive attribute that needs a null setter, so nothing is issued.
     */
    protected void issuePrimitiveNullSetters(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data)
    {  
    }

    /**
     * Runs with the detached copy's data when its values are pushed back. A non-null list writes
     * its detached changes to the originals, inserting new items and deleting removed ones; a null
     * list means the relationship was never loaded while detached, so it is skipped.
     */
    public void zPersistDetachedRelationships(com.gs.fw.common.mithra.MithraDataObject _data)
    {
        KlassData _newData = (KlassData) _data;
        ParameterizedPropertyList parameterizedProperties = (ParameterizedPropertyList) _newData.getParameterizedProperties();
        if (parameterizedProperties != null)
        {
            parameterizedProperties.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
    }

    public void zSetTxDetachedDeleted()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returning early when the object is already detached and deleted keeps the cascade into
        // children from running twice.
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        KlassData _newData = (KlassData) _behavior.getCurrentDataForRead(this);
        // A NulledRelation is a marker for a known-empty relation, not a list, so only a real
        // ParameterizedPropertyList is cascaded; children are marked before the parent's own state
        // is set.
        if (_newData.getParameterizedProperties() != null && !( _newData.getParameterizedProperties() instanceof com.gs.fw.common.mithra.list.NulledRelation))
        {
            ((ParameterizedPropertyList) _newData.getParameterizedProperties()).zSetTxDetachedDeleted();
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    public void zSetNonTxDetachedDeleted()
    {
        // Non-transactional counterpart of zSetTxDetachedDeleted; it has no early return, so it
        // cascades and sets the state on every call.
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _newData = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_newData.getParameterizedProperties() != null && !( _newData.getParameterizedProperties() instanceof com.gs.fw.common.mithra.list.NulledRelation))
        {
            ((ParameterizedPropertyList) _newData.getParameterizedProperties()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Three paths lead to the result. Persisted objects try the cache first and query by name only
     * on a miss. Detached objects always query by superClassName. In-memory objects use the Klass
     * held in the data, otherwise a query. A null superClassName yields null on both the persisted
     * and detached paths.
     */
    public Klass getSuperClass()
    {
        Klass _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        // isDetached is tested before isInMemory, so a detached object takes its own branch even
        // though, as setParameterizedProperties shows, a detached behaviour can also answer true
        // to isInMemory.
        if (_behavior.isPersisted())
        {
            if(_data.isSuperClassNameNull()){
                return null;
            }
            _portal = KlassFinder.getMithraObjectPortal();
            // There are three outcomes. A Klass is a cache hit. A NulledRelation means the cache
            // knows there is no related row, so the result stays null with no query. A plain null
            // means the cache cannot tell, so a query on the super class name is prepared.
            Object _related = _portal.getAsOneFromCache(this, _data, forsuperClass, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result = (Klass) _related;
            }
            if (_related == null)
            {
                _op = KlassFinder.name().eq( _data.getSuperClassName());
            }
        }
        else if (_behavior.isDetached())
        {
            if(!_data.isSuperClassNameNull()) {
                com.gs.fw.common.mithra.finder.Operation detachedOp = KlassFinder.name().eq(_data.getSuperClassName());
                // No result is stored in the data on this path, so each call on a detached object
                // repeats the lookup.
                _result = KlassFinder.zFindOneForRelationship(detachedOp);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Klass) _data.getSuperClass();
            if(_result == null && !_data.isSuperClassNameNull()) {
                _op = KlassFinder.name().eq(_data.getSuperClassName());
            }
        }
        // Shared fallback for a persisted cache miss and for an in-memory object with a super
        // class name but no held object; it returns null when no Klass has that name.
        if (_op != null)
        {
            _result  = KlassFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The foreign key superClassName is always synchronised with the argument through
     * setSuperClassName, so the 256-character check applies. For example, passing a Klass named
     * "Base" sets superClassName to "Base", and passing null clears it. Only in-memory objects
     * also keep the object itself; any state that is neither in memory nor persisted throws.
     */
    public void setSuperClass(Klass superClass)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // The object is stored before the name is set, so getSuperClass on an in-memory object
            // can return it without a query.
            _data.setSuperClass(superClass);
            if (superClass == null) {
                    this.setSuperClassName(null);
            } else {
                    this.setSuperClassName(superClass.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (superClass == null) {
                    this.setSuperClassName(null);
            } else {
                    this.setSuperClassName(superClass.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Association ends owned by this Klass are matched by owningClassName equal to this name.
     * Persisted and detached objects get a fresh query-backed list on each call, while an
     * in-memory object gets its held list or, when none is held, a query-backed one.
     */
    public AssociationEndList getAssociationEnds()
    {
        AssociationEndList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = AssociationEndFinder.owningClassName().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            com.gs.fw.common.mithra.finder.Operation detachedOp = AssociationEndFinder.owningClassName().eq( _data.getName());
            _result = new AssociationEndList(detachedOp);
            // Flags the list as a relationship result; the same call follows every query-backed
            // list built in this class's relationship getters.
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (AssociationEndList) _data.getAssociationEnds();
            if(_result == null) {
                _op = AssociationEndFinder.owningClassName().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result = new AssociationEndList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object keeps the given list in its data. A persisted object just clears
     * its temporary transaction, and its list continues to come from the query in
     * getAssociationEnds.
     */
    public void setAssociationEnds(AssociationEndList associationEnds)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setAssociationEnds(associationEnds);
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

    /**
     * This is the dependent relationship, ordered by ordinal ascending on the persisted and
     * detached paths. A persisted object gets a live list: removing an item deletes it, and adding
     * one inserts it. A detached or in-memory object creates its list once and stores it in the
     * data, so later calls, setName relabelling and zPersistDetachedRelationships all see the same
     * instance.
     */
    public ParameterizedPropertyList getParameterizedProperties()
    {
        ParameterizedPropertyList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ParameterizedPropertyFinder.owningClassName().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            _result = (ParameterizedPropertyList) _data.getParameterizedProperties();
            if (_result == null)
            {
                com.gs.fw.common.mithra.finder.Operation detachedOp = ParameterizedPropertyFinder.owningClassName().eq( _data.getName());
                _result = new ParameterizedPropertyList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null)
                {
                    // Working on a detached copy keeps edits away from the persistent children
                    // until zPersistDetachedRelationships writes them back.
                    _result = _result.getDetachedCopy();
                }
                // Added items are only labelled with this owner and parent, not inserted, while
                // the object is detached.
                _result.zSetAddHandler(this.new ParameterizedPropertiesAddHandlerInMemory());
                _result.setOrderBy(ParameterizedPropertyFinder.ordinal().ascendingOrderBy());
                // The write behaviour and data are fetched again because storing the list is a
                // write, and the data read earlier was obtained for reading.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (KlassData) _behavior.getCurrentDataForWrite(this);
                _data.setParameterizedProperties(_result);
                if (_result != null)
                {
                    // Links the list back to this Klass as its parent container, the same link
                    // that setParameterizedProperties and the in-memory add handler set on
                    // individual items.
                    _result.zSetParentContainerowningClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ParameterizedPropertyList) _data.getParameterizedProperties();
            if(_result == null) {
                // A brand-new object starts with an empty, unordered list rather than a query,
                // since its children cannot exist in storage yet.
                _result = new ParameterizedPropertyList();
                _result.zSetAddHandler(this.new ParameterizedPropertiesAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (KlassData) _behavior.getCurrentDataForWrite(this);
                _data.setParameterizedProperties(_result);
            }
        }
        if (_op != null)
        {
            _result  = new ParameterizedPropertyList(_op);
            _result.zSetForRelationship();
            // With this handler, removing an item from the returned list deletes that item from
            // storage.
            _result.zSetRemoveHandler(com.gs.fw.common.mithra.list.DeleteOnRemoveHandler.getInstance());
            // Any item added to the returned list is labelled with this Klass's name and inserted
            // at once.
            _result.zSetAddHandler(this.new ParameterizedPropertiesAddHandlerPersisted());
            _result.setOrderBy(ParameterizedPropertyFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * In memory, the given list replaces the held one: each item is relabelled to this owner and
     * parent, and a detached object cannot take null. When persisted, the method reconciles
     * storage with the given list.
     */
    public void setParameterizedProperties(ParameterizedPropertyList parameterizedProperties)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            if (_behavior.isDetached() && parameterizedProperties != null)
            {
                // Makes the new list detached against the owner query and the previously held
                // list, so items missing from the new list can be treated as removed when the
                // detached object is written back.
                parameterizedProperties.zMakeDetached(ParameterizedPropertyFinder.owningClassName().eq( _data.getName()), _data.getParameterizedProperties());
            }
            _data.setParameterizedProperties(parameterizedProperties);
            if (parameterizedProperties != null)
            {
                parameterizedProperties.setOwningClassName(_data.getName());
                parameterizedProperties.zSetParentContainerowningClass(this);
                parameterizedProperties.zSetAddHandler(this.new ParameterizedPropertiesAddHandlerInMemory());
            }
            else
            {
                if (_behavior.isDetached())
                {
                    throw new com.gs.fw.common.mithra.MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            // The handler is installed first, so items added to this list after the call are
            // inserted straight away.
            parameterizedProperties.zSetAddHandler(this.new ParameterizedPropertiesAddHandlerPersisted());
            final ParameterizedPropertyList parameterizedPropertiesToDelete = new ParameterizedPropertyList();
            // Starts from every currently stored child; whatever is still left after the loop is
            // deleted.
            parameterizedPropertiesToDelete.addAll(this.getParameterizedProperties());
            // Items already stored are dropped from the delete set, and new ones are inserted. For
            // example, with stored {A, B} and a new list {B, C}, B is kept, C is inserted with
            // this owner name and A is deleted.
            for (int i = 0; i < parameterizedProperties.size(); i++)
            {
                ParameterizedProperty item = parameterizedProperties.getParameterizedPropertyAt(i);
                // remove returns false when the item is not among the stored children, which is
                // what marks it as new.
                if(!parameterizedPropertiesToDelete.remove(item))
                {
                    item.setOwningClassName(_data.getName());
                    item.cascadeInsert();
                }
            }
            parameterizedPropertiesToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A null list has never been loaded while detached, so it cannot have changed; otherwise the
     * list's own tracking answers.
     */
    public boolean isParameterizedPropertiesModifiedSinceDetachment()
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        ParameterizedPropertyList parameterizedProperties = (ParameterizedPropertyList) _data.getParameterizedProperties();
        if (parameterizedProperties != null)
        {
            return parameterizedProperties.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Reverse side of association ends: the ends whose resultTypeName equals this Klass's name,
     * resolved by the same three-way branch as getAssociationEnds.
     */
    public AssociationEndList getAssociationEndsResultTypeOf()
    {
        AssociationEndList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = AssociationEndFinder.resultTypeName().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            com.gs.fw.common.mithra.finder.Operation detachedOp = AssociationEndFinder.resultTypeName().eq( _data.getName());
            _result = new AssociationEndList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (AssociationEndList) _data.getAssociationEndsResultTypeOf();
            if(_result == null) {
                _op = AssociationEndFinder.resultTypeName().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result = new AssociationEndList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Like the other non-dependent setters, only an in-memory object keeps the list; a persisted
     * object only clears its temporary transaction.
     */
    public void setAssociationEndsResultTypeOf(AssociationEndList associationEndsResultTypeOf)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setAssociationEndsResultTypeOf(associationEndsResultTypeOf);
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

    /**
     * Finds the Classifier whose name equals this Klass's own name. Persisted objects check the
     * cache through forclassifierSuperClass and query on a miss. Detached objects use the stored
     * value or fetch a detached copy and store it. In-memory objects use the held object,
     * otherwise a query.
     */
    public Classifier getClassifierSuperClass()
    {
        Classifier _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        com.gs.fw.common.mithra.MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ClassifierFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forclassifierSuperClass, null, null);
            // A NulledRelation from the cache leaves the result null, and a plain null prepares a
            // query by name; for example, a Klass named "Order" is then matched with the
            // Classifier named "Order".
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result = (Classifier) _related;
            }
            if (_related == null)
            {
                _op = ClassifierFinder.name().eq( _data.getName());
            }
        }
        else if (_behavior.isDetached())
        {
            // A stored NulledRelation records that no Classifier exists, so null is returned
            // without a query.
            if (_data.getClassifierSuperClass() instanceof com.gs.fw.common.mithra.list.NulledRelation)
            {
                return null;
            }
            _result = (Classifier) _data.getClassifierSuperClass();
            if (_result == null)
            {
                com.gs.fw.common.mithra.finder.Operation detachedOp = ClassifierFinder.name().eq( _data.getName());
                _result = ClassifierFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The fetched copy, even when it is null, is written to the data, which needs the
                // write view of the data.
                _data = (KlassData) _behavior.getCurrentDataForWrite(this);
                _data.setClassifierSuperClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Classifier) _data.getClassifierSuperClass();
            if(_result == null) {
                _op = ClassifierFinder.name().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result  = ClassifierFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The link is kept from the Classifier side: the given Classifier records this Klass as its
     * subclass, and this object's data is not written here.
     */
    public void setClassifierSuperClass(Classifier classifierSuperClass)
    {
        classifierSuperClass.setKlassSubClass((Klass) this);
    }

    /**
     * Called by the parent Classifier to record itself as this object's classifierSuperClass. The
     * temporary transaction is cleared in every state, but the parent is stored only when the
     * object is in memory.
     */
    public void zSetParentContainerclassifierSuperClass(ClassifierAbstract parent)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setClassifierSuperClass(parent);
        }
    }

    /**
     * Reverse side of getSuperClass: the Klasses whose superClassName equals this name, resolved
     * by the same three-way branch as getAssociationEnds.
     */
    public KlassList getSubClasses()
    {
        KlassList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = KlassFinder.superClassName().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            com.gs.fw.common.mithra.finder.Operation detachedOp = KlassFinder.superClassName().eq( _data.getName());
            _result = new KlassList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (KlassList) _data.getSubClasses();
            if(_result == null) {
                _op = KlassFinder.superClassName().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result = new KlassList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object keeps the given list; subclass membership is otherwise set on each
     * subclass through setSuperClassName or setSuperClass.
     */
    public void setSubClasses(KlassList subClasses)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setSubClasses(subClasses);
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

    /**
     * The member reference paths whose className equals this Klass's name, resolved through the
     * same persisted, detached and in-memory branches.
     */
    public MemberReferencePathList getMemberReferencePaths()
    {
        MemberReferencePathList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = MemberReferencePathFinder.className().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            com.gs.fw.common.mithra.finder.Operation detachedOp = MemberReferencePathFinder.className().eq( _data.getName());
            _result = new MemberReferencePathList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (MemberReferencePathList) _data.getMemberReferencePaths();
            if(_result == null) {
                _op = MemberReferencePathFinder.className().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result = new MemberReferencePathList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object keeps the given list; a persisted object only clears its temporary
     * transaction.
     */
    public void setMemberReferencePaths(MemberReferencePathList memberReferencePaths)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setMemberReferencePaths(memberReferencePaths);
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

    /**
     * Reverse side of parameterized properties: those whose resultTypeName equals this name.
     * Unlike getParameterizedProperties, no handlers or ordering are installed.
     */
    public ParameterizedPropertyList getParameterizedPropertiesResultTypeOf()
    {
        ParameterizedPropertyList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ParameterizedPropertyFinder.resultTypeName().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            com.gs.fw.common.mithra.finder.Operation detachedOp = ParameterizedPropertyFinder.resultTypeName().eq( _data.getName());
            _result = new ParameterizedPropertyList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (ParameterizedPropertyList) _data.getParameterizedPropertiesResultTypeOf();
            if(_result == null) {
                _op = ParameterizedPropertyFinder.resultTypeName().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result = new ParameterizedPropertyList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object keeps the given list; a persisted object only clears its temporary
     * transaction.
     */
    public void setParameterizedPropertiesResultTypeOf(ParameterizedPropertyList parameterizedPropertiesResultTypeOf)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setParameterizedPropertiesResultTypeOf(parameterizedPropertiesResultTypeOf);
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

    /**
     * The service groups whose className equals this Klass's name, resolved through the same
     * persisted, detached and in-memory branches.
     */
    public ServiceGroupList getServiceGroups()
    {
        ServiceGroupList _result = null;
        com.gs.fw.common.mithra.finder.Operation _op = null;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = ServiceGroupFinder.className().eq( _data.getName());
        }
        else if (_behavior.isDetached())
        {
            com.gs.fw.common.mithra.finder.Operation detachedOp = ServiceGroupFinder.className().eq( _data.getName());
            _result = new ServiceGroupList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (ServiceGroupList) _data.getServiceGroups();
            if(_result == null) {
                _op = ServiceGroupFinder.className().eq(_data.getName());
            }
        }
        if (_op != null)
        {
            _result = new ServiceGroupList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object keeps the given list; a persisted object only clears its temporary
     * transaction.
     */
    public void setServiceGroups(ServiceGroupList serviceGroups)
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setServiceGroups(serviceGroups);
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

    /**
     * The child list is read from the data before the insert and cascaded after it, so the parent
     * row exists before its children are written. A null list, meaning no children were ever
     * attached, inserts only the Klass.
     */
    protected void cascadeInsertImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        ParameterizedPropertyList parameterizedProperties = (ParameterizedPropertyList) _data.getParameterizedProperties();
        _behavior.insert(this);
        if (parameterizedProperties != null)
        {
            parameterizedProperties.cascadeInsertAll();
        }
    }

    public Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        // Navigation statistics are delegated to the behaviour; the map passed in is filled and
        // returned.
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * Records whether the parameterized properties relationship was navigated, which is true when
     * a list is held, and then recurses into that list's own dependents. No other relationship is
     * counted, since it is the only dependent one.
     */
    public Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        KlassFinder.KlassRelatedFinder parentFinder = (KlassFinder.KlassRelatedFinder) parentFinderGeneric;
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _newData = (KlassData) _behavior.getCurrentDataForWrite(this);
        ParameterizedPropertyList parameterizedProperties = (ParameterizedPropertyList) _newData.getParameterizedProperties();
        RelatedFinder dependentFinder = parentFinder.parameterizedProperties();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, parameterizedProperties != null, navigationStats);
        if (parameterizedProperties != null)
        {
            parameterizedProperties.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
        }
        return navigationStats;
    }

    public Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
    {
        // A delete counts every dependent navigation, whether or not its list was loaded, because
        // cascadeDeleteImpl always fetches the children.
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    @Override
    public Klass zCascadeCopyThenInsert() throws MithraBusinessException
    {
        // The order matches cascadeInsertImpl: the list is captured, this object is copied and
        // inserted, and then the children are. The method returns the persisted original, not this
        // object.
        com.gs.fw.common.mithra.behavior.TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        KlassData _data = (KlassData) _behavior.getCurrentDataForWrite(this);
        ParameterizedPropertyList parameterizedProperties = (ParameterizedPropertyList) _data.getParameterizedProperties();
        Klass original = (Klass) _behavior.copyThenInsert(this);
        if (parameterizedProperties != null)
        {
            parameterizedProperties.zCascadeCopyThenInsertAll();
        }
        return original;
    }

    protected void cascadeDeleteImpl() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        // Children are deleted before the parent. getParameterizedProperties is used rather than
        // the held data, so a persisted object deletes every stored child even if its list was
        // never loaded.
        this.getParameterizedProperties().cascadeDeleteAll();
        this.delete();
    }

    
        public com.gs.fw.common.mithra.cache.Cache zGetCache()
        {
            // Cache and portal both come from KlassFinder; forsuperClass lookups in getSuperClass
            // go through this same portal.
            return KlassFinder.getMithraObjectPortal().getCache();
        }   

    public com.gs.fw.common.mithra.MithraObjectPortal zGetPortal()
    {
        return KlassFinder.getMithraObjectPortal();
    }

    @Override
    public Klass getOriginalPersistentObject()
    {
        // The original is found by name through zFindOriginal, so renaming a detached copy changes
        // which record is found.
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        // The |= operator does not short-circuit, so superClassName is still checked after
        // abstractClass reports a change; the result is true when either attribute was updated.
        changed |= this.zUpdateBoolean(behavior, data, newData, KlassFinder.abstractClass(), false);
        changed |= this.zUpdateString(behavior, data, newData, KlassFinder.superClassName(), false);
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(com.gs.fw.common.mithra.behavior.TransactionalBehavior behavior, com.gs.fw.common.mithra.MithraDataObject data, com.gs.fw.common.mithra.MithraDataObject newData)
    {
        boolean changed = false;
        // name is the sole primary key attribute, so it is the only one handled here.
        changed |= this.zUpdateString(behavior, data, newData, KlassFinder.name(), false);
        return changed;
    }

    @Override
    public Object readResolve() throws java.io.ObjectStreamException
    {
        // Deserialized objects carry full-transaction state bytes, which the mapping below
        // converts to the current mode; for example, PERSISTED becomes PERSISTED_NON_TRANSACTIONAL
        // after zConfigNonTx. Any other state passes through unchanged.
        KlassAbstract result = (KlassAbstract) super.readResolve();
        // Map the serialized full-tx states onto the states of the current mode.
        if(result.persistenceState == PersistenceState.PERSISTED) {
            result.persistenceState = PERSISTED_STATE;
        } else if(result.persistenceState == PersistenceState.IN_MEMORY) {
            result.persistenceState = MEMORY_STATE;
        }        
        return result;
    }

    /**
     * Used while the object is detached or in memory: an added item is only labelled with the
     * current owner name and parent container, and nothing is written to storage.
     */
    protected class ParameterizedPropertiesAddHandlerInMemory implements com.gs.fw.common.mithra.list.DependentRelationshipAddHandler
    {
        @Override
        public void addRelatedObject(com.gs.fw.common.mithra.MithraTransactionalObject relatedObject)
        {
            ParameterizedProperty item = (ParameterizedProperty) relatedObject;
            // The owner name is read when the item is added; a later rename relabels held children
            // only through setName on objects that are not persisted.
            item.setOwningClassName(KlassAbstract.this.getName());
            item.zSetParentContainerowningClass(KlassAbstract.this);
        }
    }
    
    /**
     * Used for persisted owners: each added item receives this owner's name and is then
     * cascade-inserted, which also inserts its own dependents.
     */
    protected class ParameterizedPropertiesAddHandlerPersisted implements com.gs.fw.common.mithra.list.DependentRelationshipAddHandler
    {
        @Override
        public void addRelatedObject(com.gs.fw.common.mithra.MithraTransactionalObject relatedObject)
        {
            ParameterizedProperty item = (ParameterizedProperty) relatedObject;
            item.setOwningClassName(KlassAbstract.this.getName());
            item.cascadeInsert();
        }
    }
    
    // Switches the persistence states to their non-transactional variants.
    protected static void zConfigNonTx() {
        // Only objects built, loaded, copied or deserialized after this call receive the new
        // bytes; existing instances keep the value already stored in persistenceState.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the full-transaction states, which are the same values the field initialisers set
     * when the class is loaded.
     */
    protected static void zConfigFullTx() {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }
}
