/*
 * Models an enumeration as a transactional persistent object whose only attribute and key is its
 * name, layered on the framework's transactional object base. Each relationship accessor first
 * asks the current transactional behavior whether the object is persisted, detached or in memory,
 * and picks a strategy from that. Persisted objects build fresh finder queries by name, detached
 * ones fetch once and keep a detached copy in their data object, and in-memory ones hold whatever
 * list was set. The literals relationship is treated as dependent: renames, inserts, deletes,
 * detached copy-back and navigation statistics all cascade into it. Two static state bytes,
 * switched by zConfigNonTx and zConfigFullTx and shared by every instance, decide which
 * persistence state new, copied and deserialized instances receive.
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
import com.gs.fw.common.mithra.util.HashUtil;
import com.gs.fw.common.mithra.util.StatisticCounter;

import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.sql.Timestamp;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EnumerationAbstract extends com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl
{

/**
 * Static and non-final so zConfigNonTx and zConfigFullTx can swap them; a switch affects only
 * objects created, copied or deserialized afterwards, not the persistenceState already held by
 * existing instances.
 */
private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
/**
 * Keyed by the concrete Enumeration class name rather than this abstract class.
 */
private final static Logger logger = LoggerFactory.getLogger(Enumeration.class.getName());
    public EnumerationAbstract()
    {
        // New instances start in whichever in-memory state is currently configured, which is the
        // full-transactional one unless zConfigNonTx has run.
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public Enumeration getDetachedCopy() throws MithraBusinessException
    {
        // The cast holds because every concrete instance of this abstract class is an Enumeration.
        return (Enumeration) super.getDetachedCopy();
    }

    @Override
    public Enumeration getNonPersistentCopy() throws MithraBusinessException
    {
        Enumeration result = (Enumeration) super.getNonPersistentCopy();
        // The copy is forced into the configured in-memory state, so it is not treated as
        // persisted even when the source was.
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public Enumeration copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Writes detached changes back onto the original found by zFindOriginal, or inserts this
        // object when no original exists; dependent literals follow through
        // zPersistDetachedRelationships.
        return (Enumeration) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public Enumeration zFindOriginal()
    {
        EnumerationData data = (EnumerationData) this.currentData;
        // Name is the sole identity, so a match on name alone is enough to locate the persisted
        // counterpart.
        Operation op = EnumerationFinder.name().eq(data.getName());
        return EnumerationFinder.findOne(op);
    }

    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        // Own attribute changes and literal list changes both count; parameters and properties are
        // not consulted because only literals are handled as dependents here.
        if (this.isModifiedSinceDetachment()) return true;
        if (this.isEnumerationLiteralsModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger() {
        return logger;
    }

    /**
     * Matches an enumeration's data to a packageable element purely by equal name, letting
     * getPackageableElementSuperClass resolve the related object from the cache without a query.
     */
    private static final class PackageableElementSuperClassRhs implements RelationshipHashStrategy
    {

        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            EnumerationData _castedSrcData = (EnumerationData) _srcData;
            PackageableElementData _castedTargetData = (PackageableElementData) _targetData;
            // A null source name never matches, even when the target name is also null.
            if (_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName())) return true;
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            EnumerationData _castedSrcData = (EnumerationData) _srcData;
            // The hash comes from the name alone, the same field equalsForRelationship compares,
            // so equal names always land in the same bucket.
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            EnumerationData _castedSrcData = (EnumerationData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }
    }

    /**
     * The strategy holds no state, so a single shared instance serves every lookup.
     */
    private static final RelationshipHashStrategy forpackageableElementSuperClass = new PackageableElementSuperClassRhs();

    public MithraDataObject zAllocateData()
    {
        return new EnumerationData();
    }

    protected void zSetFromEnumerationData(EnumerationData data)
    {
        // Used when loading from storage: installs the data and marks the object persisted in the
        // configured mode.
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromEnumerationData(EnumerationData data)
    {
        // Unlike zSetFromEnumerationData, this leaves persistenceState unchanged, so an in-memory
        // object stays in memory.
        super.zSetData(data);
    }

    /**
     * Writes nothing, so no data class name is placed in the serialized stream.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException {}

    public final boolean isNameNull()
    {
        return ((EnumerationData)this.zSynchronizedGetData()).isNameNull();
    }

public final String getName()
{
        EnumerationData data = (EnumerationData)this.zSynchronizedGetData();
        return data.getName();
}

public void setName(String newValue)
{

    // Null is allowed; a 256-character name passes while a 257-character one throws before any
    // data is touched.
    if (newValue != null && newValue.length() > 256)
    {
        throw new MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: " + newValue);
    }

    // Only when a data object comes back are the literals re-keyed below; a null result ends the
    // call with nothing further changed.
    MithraDataObject d = zSetString(EnumerationFinder.name(), newValue, true, false);
    if (d == null) return;
    EnumerationData data = (EnumerationData) d;
    TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
    // Unpersisted objects keep their literals inside their own data, so each literal's foreign
    // name must be rewritten to the new value; persisted literals are left untouched here.
    if (!_behavior.isPersisted())
    {
        EnumerationLiteralList enumerationLiterals = (EnumerationLiteralList) data.getEnumerationLiterals();
        if (enumerationLiterals != null)
        {
            enumerationLiterals.setEnumerationName(newValue);
        }
    }
}

    /**
     * Nothing to do because the only attribute, name, is a String rather than a primitive.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        EnumerationData _newData = (EnumerationData) _data;
        // Runs during detached copy-back: the literal list inserts new members, updates changed
        // ones and deletes removed ones against the originals.
        EnumerationLiteralList enumerationLiterals = (EnumerationLiteralList) _newData.getEnumerationLiterals();
        if(enumerationLiterals != null)
        {
            enumerationLiterals.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
    }

    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returning early keeps a second call from cascading into the literals again.
        if (_behavior.isDetached() && _behavior.isDeleted()) return;
        EnumerationData _newData = (EnumerationData) _behavior.getCurrentDataForRead(this);

        // A NulledRelation records a relationship known to be empty, so there is no list to
        // cascade into.
        if(_newData.getEnumerationLiterals() != null && !(_newData.getEnumerationLiterals() instanceof com.gs.fw.common.mithra.list.NulledRelation))
        {
            ((EnumerationLiteralList) _newData.getEnumerationLiterals()).zSetTxDetachedDeleted();
        }
        // Own state is set only after the dependent literals have been marked.
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    public void zSetNonTxDetachedDeleted()
    {
        // Non-transactional counterpart of zSetTxDetachedDeleted, without the early return for an
        // already deleted object.
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _newData = (EnumerationData) _behavior.getCurrentDataForRead(this);

        if(_newData.getEnumerationLiterals() != null && !(_newData.getEnumerationLiterals() instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                ((EnumerationLiteralList) _newData.getEnumerationLiterals()).zSetNonTxDetachedDeleted();
            }
            this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
        }
    public EnumerationLiteralList getEnumerationLiterals()
    {
        EnumerationLiteralList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForRead(this);
        // Persisted objects cache nothing in their data: every call yields a new query list for
        // literals whose enumerationName equals this name.
        if (_behavior.isPersisted())
        {
            _op = EnumerationLiteralFinder.enumerationName().eq(_data.getName());
        }
        else if (_behavior.isDetached())
        {
            // Detached objects load the literals from storage on the first call, keep a detached
            // copy in their data, and reuse it on later calls so edits accumulate for copy-back.
            _result = (EnumerationLiteralList) _data.getEnumerationLiterals();
            if (_result == null)
            {
                Operation detachedOp = EnumerationLiteralFinder.enumerationName().eq(_data.getName());
                _result = new EnumerationLiteralList(detachedOp);
                _result.zSetForRelationship();
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _result.zSetAddHandler(new EnumerationLiteralsAddHandlerInMemory());
                _result.setOrderBy(EnumerationLiteralFinder.ordinal().ascendingOrderBy());
                // Storing the list requires the write behavior and writable data, not the read
                // view fetched above.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
                _data.setEnumerationLiterals(_result);
                if (_result != null)
                {
                    // Links each literal back to this enumeration as its parent container.
                    _result.zSetParentContainerenumeration(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            // In-memory objects never read storage; an empty list is created lazily and stored so
            // later adds go into the same list.
            _result = (EnumerationLiteralList) _data.getEnumerationLiterals();
            if (_result == null)
            {
                _result = new EnumerationLiteralList();
                _result.zSetAddHandler(new EnumerationLiteralsAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
                _data.setEnumerationLiterals(_result);
            }
        }

        if (_op != null)
        {
            _result = new EnumerationLiteralList(_op);
            _result.zSetForRelationship();
            // Removing a literal from a persisted list deletes it, and adding one inserts it
            // immediately through the persisted add handler.
            _result.zSetRemoveHandler(com.gs.fw.common.mithra.list.DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new EnumerationLiteralsAddHandlerPersisted());
            // Literals come back ordered by ordinal ascending, as do detached lists.
            _result.setOrderBy(EnumerationLiteralFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    public void setEnumerationLiterals(EnumerationLiteralList enumerationLiterals)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        // Detached objects take this branch too, with the detached case handled inside it.
        if (_behavior.isInMemory())
        {
            if (_behavior.isDetached() && enumerationLiterals != null)
            {
                // The new list is bound to the query by this name and to the previously held list,
                // giving copy-back what it needs to work out additions and removals.
                enumerationLiterals.zMakeDetached(EnumerationLiteralFinder.enumerationName().eq(_data.getName()), _data.getEnumerationLiterals());
            }
            _data.setEnumerationLiterals(enumerationLiterals);
            if (enumerationLiterals != null)
            {
                // Re-keys every literal to this enumeration's name and sets this object as the
                // parent, so later adds follow the same rules.
                enumerationLiterals.setEnumerationName(_data.getName());
                enumerationLiterals.zSetParentContainerenumeration(this);
                enumerationLiterals.zSetAddHandler(new EnumerationLiteralsAddHandlerInMemory());
            }
            else if (_behavior.isDetached())
            {
                // Null is accepted for a purely in-memory object but rejected for a detached one,
                // whose literals must be emptied with clear().
                throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if (_behavior.isPersisted())
        {
            // Persisted objects get a diff against storage. Example: stored {A,B,C}, new {B,D}: B
            // is found and removed from the delete set, D is re-keyed and inserted, and A and C
            // are cascade-deleted.
            _behavior.clearTempTransaction(this);
            enumerationLiterals.zSetAddHandler(new EnumerationLiteralsAddHandlerPersisted());
            EnumerationLiteralList enumerationLiteralsToDelete = new EnumerationLiteralList();
            // Snapshot of the literals currently stored, treated as deletion candidates until
            // found in the new list.
            enumerationLiteralsToDelete.addAll(this.getEnumerationLiterals());
            for(int i=0;i<enumerationLiterals.size();i++)
            {
                EnumerationLiteral item = enumerationLiterals.getEnumerationLiteralAt(i);
                // A false result means the item was not stored before, so it is a new literal that
                // needs inserting.
                if(!enumerationLiteralsToDelete.remove(item))
                {
                    item.setEnumerationName(_data.getName());
                    item.cascadeInsert();
                }
            }
            enumerationLiteralsToDelete.cascadeDeleteAll();
        }
        else
        {
            // Any state that is neither in memory nor persisted is unsupported and fails here.
            throw new RuntimeException("not implemented");
        }
    }

    public boolean isEnumerationLiteralsModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForRead(this);
        EnumerationLiteralList enumerationLiterals = (EnumerationLiteralList) _data.getEnumerationLiterals();
        if (enumerationLiterals != null)
        {
            // Only a list already held in the data can have changed; with none held there is
            // nothing modified.
            return enumerationLiterals.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Unlike literals, parameters are not dependent: detached objects get a fresh, uncached query
     * list on every call, and in-memory objects fall back to a query by name when no list was set.
     */
    public EnumerationParameterList getEnumerationParameters()
    {
        EnumerationParameterList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = EnumerationParameterFinder.enumerationName().eq(_data.getName());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = EnumerationParameterFinder.enumerationName().eq(_data.getName());
            _result = new EnumerationParameterList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (EnumerationParameterList) _data.getEnumerationParameters();
            if (_result == null)
            {
                _op = EnumerationParameterFinder.enumerationName().eq(_data.getName());
            }
        }

        if (_op != null)
        {
            _result = new EnumerationParameterList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    public void setEnumerationParameters(EnumerationParameterList enumerationParameters)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // Only in-memory data stores the list; nothing is inserted or deleted.
            _data.setEnumerationParameters(enumerationParameters);
        }
        else if (_behavior.isPersisted())
        {
            // For persisted objects the argument is ignored and only the temporary transaction is
            // cleared, leaving stored parameters unchanged.
            _behavior.clearTempTransaction(this);
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }
    /**
     * Follows the same rules as getEnumerationParameters: a query by name when persisted or
     * detached, or when an in-memory object holds no list.
     */
    public EnumerationPropertyList getEnumerationProperties()
    {
        EnumerationPropertyList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = EnumerationPropertyFinder.enumerationName().eq(_data.getName());
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = EnumerationPropertyFinder.enumerationName().eq(_data.getName());
            _result = new EnumerationPropertyList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (EnumerationPropertyList) _data.getEnumerationProperties();
            if (_result == null)
            {
                _op = EnumerationPropertyFinder.enumerationName().eq(_data.getName());
            }
        }

        if (_op != null)
        {
            _result = new EnumerationPropertyList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    public void setEnumerationProperties(EnumerationPropertyList enumerationProperties)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        // Stores the list only for in-memory data; persisted objects merely clear their temporary
        // transaction and any other state throws.
        if (_behavior.isInMemory())
        {
            _data.setEnumerationProperties(enumerationProperties);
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
     * Resolves the one-to-one link to the packageable element sharing this enumeration's name.
     */
    public PackageableElement getPackageableElementSuperClass()
    {
        PackageableElement _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = PackageableElementFinder.getMithraObjectPortal();
            // Cache lookup first: a NulledRelation means the cache already knows there is no
            // match, so null is returned without a query, while a plain null means a cache miss
            // and triggers the name query below.
            Object _related = _portal.getAsOneFromCache(this, _data, forpackageableElementSuperClass, null, null);
            if (!(_related instanceof com.gs.fw.common.mithra.list.NulledRelation))
            {
                _result = (PackageableElement) _related;
            }
            if (_related == null)
            {
                _op = PackageableElementFinder.name().eq(_data.getName());
            }
        }
        else if (_behavior.isDetached())
        {
            // A detached object remembers a known-empty link; otherwise the element is fetched
            // once, stored as a detached copy, and returned on later calls; when none is found the
            // stored null makes the next call query again.
            if (_data.getPackageableElementSuperClass() instanceof com.gs.fw.common.mithra.list.NulledRelation) return null;

            _result = (PackageableElement) _data.getPackageableElementSuperClass();
            if (_result == null)
            {
                Operation detachedOp = PackageableElementFinder.name().eq(_data.getName());
                _result = PackageableElementFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
                _data.setPackageableElementSuperClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (PackageableElement) _data.getPackageableElementSuperClass();
            if (_result == null)
            {
                // An in-memory object without a set element looks it up by name in storage.
                _op = PackageableElementFinder.name().eq(_data.getName());
            }
        }

        if (_op != null)
        {
            _result = PackageableElementFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    public void setPackageableElementSuperClass(PackageableElement packageableElementSuperClass)
    {
        // The link is set from the packageable element's side, which records this enumeration as
        // its subclass.
        packageableElementSuperClass.setEnumerationSubClass((Enumeration) this);
    }


    public void zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        // Called by the parent element; the temporary transaction is cleared first, and the
        // reference is stored only while this object is in memory.
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setPackageableElementSuperClass(parent);
        }
    }

    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        // The literals are read before this object is inserted, and cascaded afterwards, so the
        // parent row exists before its children.
        EnumerationLiteralList enumerationLiterals = (EnumerationLiteralList) _data.getEnumerationLiterals();
        _behavior.insert(this);
        if (enumerationLiterals != null)
        {
            enumerationLiterals.cascadeInsertAll();
        }
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Delegates the statistics to the transactional behavior and returns the same map it was
        // given.
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        EnumerationFinder.EnumerationRelatedFinder parentFinder = (EnumerationFinder.EnumerationRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _newData = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        EnumerationLiteralList enumerationLiterals = (EnumerationLiteralList) _newData.getEnumerationLiterals();

        RelatedFinder dependentFinder = parentFinder.enumerationLiterals();
        // Records whether the literal relationship was navigated, then recurses so nested
        // dependents are counted too.
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, enumerationLiterals != null, navigationStats);
            if (enumerationLiterals != null)
            {
                enumerationLiterals.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
            }

        return navigationStats;
    }

    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // A delete reaches every dependent, so all dependent navigations are counted regardless of
        // what was loaded.
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    @Override
    public Enumeration zCascadeCopyThenInsert() throws MithraBusinessException {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        EnumerationData _data = (EnumerationData) _behavior.getCurrentDataForWrite(this);
        EnumerationLiteralList enumerationLiterals = (EnumerationLiteralList) _data.getEnumerationLiterals();
        // Copies and inserts this object before its literals, returning the inserted copy rather
        // than this instance.
        Enumeration original = (Enumeration) _behavior.copyThenInsert(this);
        if (enumerationLiterals != null) {
            enumerationLiterals.zCascadeCopyThenInsertAll();
        }
        return original;
    }

    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        // Literals are deleted before the parent; getEnumerationLiterals picks the per-state list,
        // so a persisted object deletes its stored literals.
        this.getEnumerationLiterals().cascadeDeleteAll();
        this.delete();
    }

    public Cache zGetCache()
    {
        return EnumerationFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return EnumerationFinder.getMithraObjectPortal();
    }

    @Override
    public Enumeration getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        // The name is both the only attribute and the primary key, so there are no non-key updates
        // to issue.
        boolean changed = false;
        return changed;
    }

    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        // A name change is issued as a primary-key update.
        changed |= this.zUpdateString(behavior, data, newData, EnumerationFinder.name(), false);
        return changed;
    }

    @Override
    public Object readResolve() throws ObjectStreamException
    {
        EnumerationAbstract result = (EnumerationAbstract) super.readResolve();
        // map the serialized full-transaction states onto the currently configured ones
        if (result.persistenceState == PersistenceState.PERSISTED)
        {
            // Example: after zConfigNonTx, an object serialized as PERSISTED comes back as
            // PERSISTED_NON_TRANSACTIONAL.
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
        // Switches later instances to non-transactional states; zConfigFullTx restores the
        // defaults.
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Used while the enumeration is not persisted: a literal added to the list is re-keyed and
     * parented but nothing is written to storage.
     */
    protected class EnumerationLiteralsAddHandlerInMemory implements com.gs.fw.common.mithra.list.DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            EnumerationLiteral item = (EnumerationLiteral) relatedObject;
            item.setEnumerationName(EnumerationAbstract.this.getName());
            item.zSetParentContainerenumeration(EnumerationAbstract.this);
        }
    }

    /**
     * Used for persisted enumerations: a literal added to the list is re-keyed to this name and
     * inserted at once, with its own dependents.
     */
    protected class EnumerationLiteralsAddHandlerPersisted implements com.gs.fw.common.mithra.list.DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            EnumerationLiteral item = (EnumerationLiteral) relatedObject;
            item.setEnumerationName(EnumerationAbstract.this.getName());
            item.cascadeInsert();
        }
    }
}
