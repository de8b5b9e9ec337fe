/*
 * Holds the stored fields and relationship navigation for one projection element: a long id, a
 * name of at most 256 characters, an int ordinal and an optional parentId. The id is also the key
 * of up to three dependent subclass objects (root projection, projection with association end,
 * projection data type property), so id assignment, insertion, cascade deletion and detached
 * merging all fan out to whichever of them are attached. Relationship getters and setters branch
 * on the object's transactional behavior, using the cache or a query when persisted and the
 * object's own data otherwise. The parentId links elements into a tree whose children are fetched
 * by parentId and sorted by ordinal. Two static state bytes, switched by zConfigNonTx and
 * zConfigFullTx, set the persistence state that new, copied, loaded and deserialized objects take.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraNullPrimitiveException;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraPrimaryKeyGenerator;
import com.gs.fw.common.mithra.MithraTransactionalObject;
import com.gs.fw.common.mithra.SimulatedSequencePrimaryKeyGenerator;
import com.gs.fw.common.mithra.behavior.TransactionalBehavior;
import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.DeepRelationshipUtility;
import com.gs.fw.common.mithra.finder.Operation;
import com.gs.fw.common.mithra.finder.RelatedFinder;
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

public abstract class ProjectionElementAbstract extends MithraTransactionalObjectImpl implements NamedElement
{
    /**
     * Mutable on purpose: zConfigNonTx and zConfigFullTx swap these between the transactional and
     * non-transactional states, and every constructor, copy, load and readResolve reads them, so a
     * switch affects only objects created after it.
     */
    private static byte MEMORY_STATE     = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

    /**
     * The logger is keyed by the concrete ProjectionElement class name rather than this abstract
     * class.
     */
    private static final Logger logger = LoggerFactory.getLogger(ProjectionElement.class.getName());

    /**
     * A new object starts in whatever memory state is configured at construction time, so it is
     * not persisted until insert or cascadeInsert runs.
     */
    public ProjectionElementAbstract()
    {
        this.persistenceState = ProjectionElementAbstract.MEMORY_STATE;
    }
    
    /**
     * Narrows the inherited detached copy to ProjectionElement; the detached relationship getters
     * below serve later reads of that copy from its own data.
     */
    public ProjectionElement getDetachedCopy() throws MithraBusinessException
    {
        return (ProjectionElement)super.getDetachedCopy();
    }

    /**
     * Returns a copy of this object in the in-memory state.
     */
    public ProjectionElement getNonPersistentCopy() throws MithraBusinessException
    {
        // The copy gets the configured memory state explicitly, so a copy of a persisted object
        // can be inserted again as a new row.
        ProjectionElement result = (ProjectionElement)super.getNonPersistentCopy();
        result.persistenceState = ProjectionElementAbstract.MEMORY_STATE;
        return result;
    }

    /**
     * Insert an in-memory object into the persistent store.
     */
    public void insert() throws MithraBusinessException
    {
      // Keys are checked after the write behavior is obtained and before the insert, so an object
      // without an id gets one from the sequence (pushed to its attached subclasses too) before
      // its row is written.
      TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
      this.checkAndGeneratePrimaryKeys();
      behavior.insert(this);
    }

    /**
     * Merges a detached copy back into the object it came from, or inserts it when no original
     * exists; zPersistDetachedRelationships below handles the dependent subclass objects during
     * that merge.
     */
    public ProjectionElement copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (ProjectionElement)this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Finds the persisted object with the same id as the current data, through the finder rather
     * than the cache, and returns null when no such row exists. getOriginalPersistentObject and
     * the three subclass "modified since detachment" checks rely on it.
     */
    public ProjectionElement zFindOriginal()
    {
        ProjectionElementData data = (ProjectionElementData)this.currentData;
        
        // The id is the only key attribute, so an equality test on it selects at most one row.
        Operation op = ProjectionElementFinder.id().eq(data.getId());
        return ProjectionElementFinder.findOne(op);
    }

    /**
     * Reports a change if this object's own attributes changed or if any of the three dependent
     * subclass relationships changed; the checks run in order and stop at the first that is true.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment())
           return true;
        if (this.isRootProjectionSubClassModifiedSinceDetachment())
           return true;
        if (this.isProjectionWithAssociationEndSubClassModifiedSinceDetachment())
           return true;
        if (this.isProjectionDataTypePropertySubClassModifiedSinceDetachment())
           return true;
        return false;
    }

    private Logger getLogger()
    {
        return ProjectionElementAbstract.logger;
    }

    /**
     * Gives the framework an empty data holder of the matching type when it needs fresh storage
     * for this object.
     */
    public MithraDataObject zAllocateData()
    {
        return new ProjectionElementData();
    }

    /**
     * Installs the data and marks the object as persisted (using the configured persisted state),
     * so later getters take the cache and query branches instead of reading relationship fields
     * from the data.
     */
    protected void zSetFromProjectionElementData(ProjectionElementData data)
    {
        super.zSetData(data);
        this.persistenceState = ProjectionElementAbstract.PERSISTED_STATE;
    }

    /**
     * Replaces the data but, unlike zSetFromProjectionElementData, leaves persistenceState as it
     * was.
     */
    public void setFromProjectionElementData(ProjectionElementData data)
    {
        super.zSetData(data);
    }

    /************* ID attribute **************/

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        // no class name is written for this type
    }

    public final boolean isIdNull()
    {
        return ((ProjectionElementData)this.zSynchronizedGetData()).isIdNull();
    }

    /**
     * Reads through zSynchronizedGetData so a concurrent transactional write is not seen half
     * applied.
     */
    public final long getId()
    {
        ProjectionElementData data = (ProjectionElementData)this.zSynchronizedGetData();
        return data.getId();
    }

    /**
     * Changing the id of an object that is not yet persisted also rewrites the id on each attached
     * subclass object, because a subclass row shares its key with this row; for a persisted object
     * only this object's id changes.
     */
    public void setId(long newValue)
    {
        // The setter returns null when there is nothing further to do; in that case there is no
        // data to read subclass links from, so the method stops here.
        MithraDataObject d = this.zSetLong(ProjectionElementFinder.id(), newValue, true, false, false);
        if(d == null)
        {
            return;
        }

        ProjectionElementData data = (ProjectionElementData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // The subclass links in the data are only live object references before persistence; once
        // persisted they are resolved by id through the cache, so no propagation is needed.
        if (!_behavior.isPersisted())
        {
           // Each of the three subclass slots is checked separately because any combination may be
           // attached, including none; for example, with only a root projection attached and
           // newValue 7, just that one gets id 7.
           RootProjection rootProjectionSubClass = (RootProjection) data.getRootProjectionSubClass();
           if (rootProjectionSubClass != null)
           {
                  rootProjectionSubClass.setId(newValue);
           }
           ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd) data.getProjectionWithAssociationEndSubClass();
           if (projectionWithAssociationEndSubClass != null)
           {
                  projectionWithAssociationEndSubClass.setId(newValue);
           }
           ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty) data.getProjectionDataTypePropertySubClass();
           if (projectionDataTypePropertySubClass != null)
           {
                  projectionDataTypePropertySubClass.setId(newValue);
           }
        }

    }

    /************* NAME attribute **************/

    public boolean isNameNull()
    {
        return ((ProjectionElementData)this.zSynchronizedGetData()).isNameNull();
    }

    public String getName()
    {
        ProjectionElementData data = (ProjectionElementData)this.zSynchronizedGetData();
        return data.getName();
    }

    /**
     * Rejects names longer than 256 characters before touching the data, so the stored value
     * always fits; a 256-character name is accepted, a 257-character one throws, and null passes
     * the check and is stored as a null name.
     */
    public void setName(String newValue)
    {
        if(newValue != null && newValue.length() > 256)
        {
            throw new com.gs.fw.common.mithra.MithraBusinessException("Attribute 'name' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ProjectionElementFinder.name(), newValue, false, false);
    }

    /************* ORDINAL attribute **************/

    public boolean isOrdinalNull()
    {
        return ((ProjectionElementData)this.zSynchronizedGetData()).isOrdinalNull();
    }

    public int getOrdinal()
    {
        ProjectionElementData data = (ProjectionElementData)this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    /**
     * An int setter; ordinal is the key the children list is sorted by in getChildren.
     */
    public void setOrdinal(int newValue)
    {
        this.zSetInteger(ProjectionElementFinder.ordinal(), newValue, false, false, false);
    }

    /************* PARENTID attribute **************/

    public boolean isParentIdNull()
    {
        return ((ProjectionElementData)this.zSynchronizedGetData()).isParentIdNull();
    }

    /**
     * parentId is a primitive long, so a null parent cannot be returned as a value; callers must
     * test isParentIdNull first or handle the exception.
     */
    public long getParentId()
    {
        ProjectionElementData data = (ProjectionElementData)this.zSynchronizedGetData();
        // Without this check the data would hand back a default number for a null column and the
        // caller could not tell it apart from a real parent id.
        if (data.isParentIdNull())
        {
          MithraNullPrimitiveException.throwNew("parentId", data);
        }
        return data.getParentId();
    }

    /**
     * Setting any value, including 0, marks parentId as not null; only setParentIdNull makes it
     * null again.
     */
    public void setParentId(long newValue)
    {
        this.zSetLong(ProjectionElementFinder.parentId(), newValue, false, false, true);
    }

    /**
     * Called when primitive attributes must be written as null; parentId is the only nullable
     * primitive here, so it is the only one nullified.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
        this.zNullify(behavior, data, ProjectionElementFinder.parentId(), false);
    }

    /**
     * Use this, not setParentId, to make an element a root of the tree; setParent(null) calls it.
     */
    public void setParentIdNull()
    {
        this.zNullify(ProjectionElementFinder.parentId(), false);
    }    


    /**
     * Applies the dependent-relationship state of a detached copy (_data) to this persisted
     * original, once per subclass slot. A NulledRelation in the copy means the subclass was
     * removed while detached, so the persisted one is cascade deleted; a real object is inserted
     * when the original has none, or else has its attributes copied onto the existing one and its
     * own dependents merged recursively; a plain null means the slot was never touched and is left
     * alone.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ProjectionElementData _newData = (ProjectionElementData) _data;
        // The NulledRelation test must come before the cast in the else branch, because a marker
        // is not a RootProjection.
        if (_newData.getRootProjectionSubClass() instanceof NulledRelation)
        {
            RootProjection rootProjectionSubClass = this.getRootProjectionSubClass();
            if (rootProjectionSubClass != null)
            {
                rootProjectionSubClass.cascadeDelete();
            }
        }
        else
        {
            RootProjection rootProjectionSubClass = (RootProjection) _newData.getRootProjectionSubClass();
            if (rootProjectionSubClass != null)
            {
                RootProjection _existing = this.getRootProjectionSubClass();
                // No persisted subclass yet, so the detached one is inserted rather than merged.
                if (_existing == null)
                {
                    rootProjectionSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    // Attributes are copied first and the recursive merge runs second, so the
                    // existing subclass holds the new values before its own dependents are
                    // resolved.
                    _existing.zCopyAttributesFrom(rootProjectionSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(rootProjectionSubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three-way handling as the root projection slot, for the association-end subclass.
        if (_newData.getProjectionWithAssociationEndSubClass() instanceof NulledRelation)
        {
            ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = this.getProjectionWithAssociationEndSubClass();
            if (projectionWithAssociationEndSubClass != null)
            {
                projectionWithAssociationEndSubClass.cascadeDelete();
            }
        }
        else
        {
            ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd) _newData.getProjectionWithAssociationEndSubClass();
            if (projectionWithAssociationEndSubClass != null)
            {
                ProjectionWithAssociationEnd _existing = this.getProjectionWithAssociationEndSubClass();
                if (_existing == null)
                {
                    projectionWithAssociationEndSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(projectionWithAssociationEndSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(projectionWithAssociationEndSubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three-way handling for the data-type-property subclass.
        if (_newData.getProjectionDataTypePropertySubClass() instanceof NulledRelation)
        {
            ProjectionDataTypeProperty projectionDataTypePropertySubClass = this.getProjectionDataTypePropertySubClass();
            if (projectionDataTypePropertySubClass != null)
            {
                projectionDataTypePropertySubClass.cascadeDelete();
            }
        }
        else
        {
            ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty) _newData.getProjectionDataTypePropertySubClass();
            if (projectionDataTypePropertySubClass != null)
            {
                ProjectionDataTypeProperty _existing = this.getProjectionDataTypePropertySubClass();
                if (_existing == null)
                {
                    projectionDataTypePropertySubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(projectionDataTypePropertySubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(projectionDataTypePropertySubClass.zGetTxDataForRead());
                }
            }
        }
    }

    /**
     * Marks this detached object and each attached subclass object as deleted inside a
     * transaction, subclasses first and this object last.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returning early when already detached-deleted stops the recursion from marking the same
        // objects again.
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        ProjectionElementData _newData = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        // Null means the subclass was never loaded and a NulledRelation means it was removed;
        // neither holds an object to mark, so both are skipped.
        if (_newData.getRootProjectionSubClass() != null && !(_newData.getRootProjectionSubClass() instanceof NulledRelation))
        {
            ((RootProjection)_newData.getRootProjectionSubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getProjectionWithAssociationEndSubClass() != null && !(_newData.getProjectionWithAssociationEndSubClass() instanceof NulledRelation))
        {
            ((ProjectionWithAssociationEnd)_newData.getProjectionWithAssociationEndSubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getProjectionDataTypePropertySubClass() != null && !(_newData.getProjectionDataTypePropertySubClass() instanceof NulledRelation))
        {
            ((ProjectionDataTypeProperty)_newData.getProjectionDataTypePropertySubClass()).zSetTxDetachedDeleted();
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart of zSetTxDetachedDeleted; it has no already-deleted check, so
     * it marks the subclasses and this object again on every call.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _newData = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        if (_newData.getRootProjectionSubClass() != null && !(_newData.getRootProjectionSubClass() instanceof NulledRelation))
        {
            ((RootProjection)_newData.getRootProjectionSubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getProjectionWithAssociationEndSubClass() != null && !(_newData.getProjectionWithAssociationEndSubClass() instanceof NulledRelation))
        {
            ((ProjectionWithAssociationEnd)_newData.getProjectionWithAssociationEndSubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getProjectionDataTypePropertySubClass() != null && !(_newData.getProjectionDataTypePropertySubClass() instanceof NulledRelation))
        {
            ((ProjectionDataTypeProperty)_newData.getProjectionDataTypePropertySubClass()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Returns the elements whose parentId equals this element's id, sorted by ordinal ascending;
     * it returns a list bound to a query in every state except an in-memory object holding an
     * explicit children list.
     */
    public ProjectionElementList getChildren()
    {
        ProjectionElementList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        // Persisted objects build the list from the query below, so it reflects the stored rows.
        if (_behavior.isPersisted())
        {

            _op = ProjectionElementFinder.parentId().eq(_data.getId());

        }
        else if (_behavior.isDetached())
        {

            // A detached object gets a fresh query-backed list built here directly, so detached
            // reads see the stored children, not any in-memory list.
            Operation detachedOp = ProjectionElementFinder.parentId().eq(_data.getId());
            _result = new ProjectionElementList(detachedOp);
            _result.zSetForRelationship();
            _result.setOrderBy(ProjectionElementFinder.ordinal().ascendingOrderBy());

        }
        else if (_behavior.isInMemory())
        {

            // An in-memory object returns the list given to setChildren if there is one; only when
            // none was set does it fall back to querying by its id, as a persisted object would.
            _result = (ProjectionElementList) _data.getChildren();
            if (_result == null)
            {

                _op = ProjectionElementFinder.parentId().eq(_data.getId());

            }

        }
        // Shared tail for the persisted and in-memory fallback cases: the list is marked as a
        // relationship list and sorted by ordinal, so for ordinals 3, 1, 2 the children come back
        // as 1, 2, 3.
        if ( _op != null )
        {
            _result = new ProjectionElementList(_op);
            _result.zSetForRelationship();
            _result.setOrderBy(ProjectionElementFinder.ordinal().ascendingOrderBy());
        }

        return _result;
    }

    /**
     * For an in-memory object the list is stored in the data and later returned by getChildren; it
     * does not change any child's parentId.
     */
    public void setChildren(ProjectionElementList children)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setChildren(children);

        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);

        }
        else
        {
            // detached
            throw new RuntimeException("not implemented");

        }

    }


    /**
     * Resolves the root projection subclass object that shares this element's id; the lookup
     * differs for persisted, detached and in-memory objects.
     */
    public RootProjection getRootProjectionSubClass()
    {
        RootProjection _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        // Persisted: the cache is asked first, matching on id through forrootProjectionSubClass.
        if (_behavior.isPersisted())
        {

            _portal = RootProjectionFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forrootProjectionSubClass, null, null);
            // A NulledRelation from the cache means the cache already knows there is no such row,
            // so the result stays null and no query is issued.
            if (!(_related instanceof NulledRelation)) {
               _result = (RootProjection)_related;
            }
            // Only a null (a cache miss) leads to a database lookup by id at the end of the
            // method.
            if (_related == null) {
               _op = RootProjectionFinder.id().eq(_data.getId());
            }

        }
        else if (_behavior.isDetached())
        {

            // Detached: a NulledRelation marks a subclass removed in this detached copy, so it
            // reads as absent even if the stored row still exists.
            if (_data.getRootProjectionSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (RootProjection)_data.getRootProjectionSubClass();
            // Null means not yet loaded: the stored row is fetched, detached, and saved in this
            // object's data so later reads come from the data.
            if (_result == null)
            {

                Operation detachedOp = RootProjectionFinder.id().eq(_data.getId());
                _result = RootProjectionFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    // Storing a detached copy keeps edits made through it out of the persisted
                    // object until the parent is merged back.
                    _result =_result.getDetachedCopy();
                }
                // The read behavior obtained above may not allow writes, so a write behavior and
                // writable data are taken before the loaded subclass is saved.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
                _data.setRootProjectionSubClass(_result);
                if (_result != null) {
                    (_result).zSetParentContainerprojectionElementSuperClass(this);
                }
            }

        }
        else if (_behavior.isInMemory())
        {

            // In-memory: only the object set through setRootProjectionSubClass is returned; there
            // is no query, since nothing is stored yet.
            _result = (RootProjection)_data.getRootProjectionSubClass();

        }
        if ( _op != null )
        {
            _result = RootProjectionFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }

    /**
     * Attaches or removes the root projection subclass; the shared-id rule is kept by giving an
     * attached subclass this element's id.
     */
    public void setRootProjectionSubClass(RootProjection rootProjectionSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        // Detached objects take this branch as well; the nested isDetached test below handles
        // them.
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getRootProjectionSubClass();
            _data.setRootProjectionSubClass(rootProjectionSubClass);
            if (rootProjectionSubClass != null)
            {
                // The subclass row uses the same key as this row, so its id is overwritten here;
                // for example, attaching to element 15 makes the subclass id 15.
                rootProjectionSubClass.setId(_data.getId());
                rootProjectionSubClass.zSetParentContainerprojectionElementSuperClass(this);
            }
            else
            {
                // Setting null on a plain in-memory object just clears the slot; only a detached
                // object records the removal.
                if (_behavior.isDetached())
                {
                    // The NulledRelation marker keeps the previous value, so the detached getter
                    // returns null and zPersistDetachedRelationships later cascade-deletes the
                    // stored subclass when the copy is merged.
                    _data.setRootProjectionSubClass(NulledRelation.create(_prev));
                    // The previous subclass is deleted only when it is a real object that was
                    // either inserted or is itself detached; an in-memory one that was never
                    // inserted has no row to delete.
                    if (_prev != null && !(_prev instanceof NulledRelation) &&
                        (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }


        }
        else if (_behavior.isPersisted())
        {
            // Persisted: the current subclass is found through the getter, and the change is made
            // by row operations instead of storing a reference.
            _behavior.clearTempTransaction(this);
            RootProjection _existing = this.getRootProjectionSubClass();
            // Passing the subclass already attached does nothing; otherwise the old one is cascade
            // deleted before the new one gets this id and is cascade inserted, so at most one
            // subclass row exists for this id at a time.
            if (rootProjectionSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (rootProjectionSubClass != null)
                {
                    rootProjectionSubClass.setId(_data.getId());
                    rootProjectionSubClass.cascadeInsert();
                }
            }


        }
        else
        {
            // detached
            throw new RuntimeException("not implemented");

        }

    }
    

    /**
     * True when the root projection slot of this detached copy differs from what is stored: it was
     * removed while a stored one exists, or the attached one has its own changes.
     */
    public boolean isRootProjectionSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        if (_data.getRootProjectionSubClass() instanceof NulledRelation)
        {

            // For a removed slot the answer depends on the stored state: if the original had no
            // root projection either, removing it changed nothing.
            RootProjection _existing = this.getOriginalPersistentObject().getRootProjectionSubClass();
            return (_existing != null);
        }
        RootProjection rootProjectionSubClass = (RootProjection) _data.getRootProjectionSubClass();
        if (rootProjectionSubClass != null)
        {
               return rootProjectionSubClass.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Same three-state lookup as getRootProjectionSubClass, for the association-end subclass,
     * using its own cache hash strategy and finder.
     */
    public ProjectionWithAssociationEnd getProjectionWithAssociationEndSubClass()
    {
        ProjectionWithAssociationEnd _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {

            _portal = ProjectionWithAssociationEndFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprojectionWithAssociationEndSubClass, null, null);
            if (!(_related instanceof NulledRelation)) {
               _result = (ProjectionWithAssociationEnd)_related;
            }
            if (_related == null) {
               _op = ProjectionWithAssociationEndFinder.id().eq(_data.getId());
            }

        }
        else if (_behavior.isDetached())
        {

            if (_data.getProjectionWithAssociationEndSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ProjectionWithAssociationEnd)_data.getProjectionWithAssociationEndSubClass();
            if (_result == null)
            {

                Operation detachedOp = ProjectionWithAssociationEndFinder.id().eq(_data.getId());
                _result = ProjectionWithAssociationEndFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result =_result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
                _data.setProjectionWithAssociationEndSubClass(_result);
                if (_result != null) {
                    (_result).zSetParentContainerprojectionElementSuperClass(this);
                }
            }

        }
        else if (_behavior.isInMemory())
        {

            _result = (ProjectionWithAssociationEnd)_data.getProjectionWithAssociationEndSubClass();

        }
        if ( _op != null )
        {
            _result = ProjectionWithAssociationEndFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }

    /**
     * Same attach and remove rules as setRootProjectionSubClass: an attached subclass takes this
     * element's id, and a detached removal leaves a NulledRelation marker.
     */
    public void setProjectionWithAssociationEndSubClass(ProjectionWithAssociationEnd projectionWithAssociationEndSubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getProjectionWithAssociationEndSubClass();
            _data.setProjectionWithAssociationEndSubClass(projectionWithAssociationEndSubClass);
            if (projectionWithAssociationEndSubClass != null)
            {
                projectionWithAssociationEndSubClass.setId(_data.getId());
                projectionWithAssociationEndSubClass.zSetParentContainerprojectionElementSuperClass(this);
            }
            else
            {
                if (_behavior.isDetached())
                {
                    _data.setProjectionWithAssociationEndSubClass(NulledRelation.create(_prev));
                    if (_prev != null && !(_prev instanceof NulledRelation) &&
                        (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }


        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            ProjectionWithAssociationEnd _existing = this.getProjectionWithAssociationEndSubClass();
            if (projectionWithAssociationEndSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (projectionWithAssociationEndSubClass != null)
                {
                    projectionWithAssociationEndSubClass.setId(_data.getId());
                    projectionWithAssociationEndSubClass.cascadeInsert();
                }
            }


        }
        else
        {
            // detached
            throw new RuntimeException("not implemented");

        }

    }
    

    /**
     * Same comparison as isRootProjectionSubClassModifiedSinceDetachment, applied to the
     * association-end slot.
     */
    public boolean isProjectionWithAssociationEndSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        if (_data.getProjectionWithAssociationEndSubClass() instanceof NulledRelation)
        {

            ProjectionWithAssociationEnd _existing = this.getOriginalPersistentObject().getProjectionWithAssociationEndSubClass();
            return (_existing != null);
        }
        ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd) _data.getProjectionWithAssociationEndSubClass();
        if (projectionWithAssociationEndSubClass != null)
        {
               return projectionWithAssociationEndSubClass.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Same three-state lookup as getRootProjectionSubClass, for the data-type-property subclass.
     */
    public ProjectionDataTypeProperty getProjectionDataTypePropertySubClass()
    {
        ProjectionDataTypeProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {

            _portal = ProjectionDataTypePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprojectionDataTypePropertySubClass, null, null);
            if (!(_related instanceof NulledRelation)) {
               _result = (ProjectionDataTypeProperty)_related;
            }
            if (_related == null) {
               _op = ProjectionDataTypePropertyFinder.id().eq(_data.getId());
            }

        }
        else if (_behavior.isDetached())
        {

            if (_data.getProjectionDataTypePropertySubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ProjectionDataTypeProperty)_data.getProjectionDataTypePropertySubClass();
            if (_result == null)
            {

                Operation detachedOp = ProjectionDataTypePropertyFinder.id().eq(_data.getId());
                _result = ProjectionDataTypePropertyFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result =_result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
                _data.setProjectionDataTypePropertySubClass(_result);
                if (_result != null) {
                    (_result).zSetParentContainerprojectionElementSuperClass(this);
                }
            }

        }
        else if (_behavior.isInMemory())
        {

            _result = (ProjectionDataTypeProperty)_data.getProjectionDataTypePropertySubClass();

        }
        if ( _op != null )
        {
            _result = ProjectionDataTypePropertyFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }

    /**
     * Same attach and remove rules as the other two subclass setters, for the data-type-property
     * slot.
     */
    public void setProjectionDataTypePropertySubClass(ProjectionDataTypeProperty projectionDataTypePropertySubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getProjectionDataTypePropertySubClass();
            _data.setProjectionDataTypePropertySubClass(projectionDataTypePropertySubClass);
            if (projectionDataTypePropertySubClass != null)
            {
                projectionDataTypePropertySubClass.setId(_data.getId());
                projectionDataTypePropertySubClass.zSetParentContainerprojectionElementSuperClass(this);
            }
            else
            {
                if (_behavior.isDetached())
                {
                    _data.setProjectionDataTypePropertySubClass(NulledRelation.create(_prev));
                    if (_prev != null && !(_prev instanceof NulledRelation) &&
                        (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }


        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            ProjectionDataTypeProperty _existing = this.getProjectionDataTypePropertySubClass();
            if (projectionDataTypePropertySubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (projectionDataTypePropertySubClass != null)
                {
                    projectionDataTypePropertySubClass.setId(_data.getId());
                    projectionDataTypePropertySubClass.cascadeInsert();
                }
            }


        }
        else
        {
            // detached
            throw new RuntimeException("not implemented");

        }

    }
    

    /**
     * Same comparison as the other two subclass checks, applied to the data-type-property slot.
     */
    public boolean isProjectionDataTypePropertySubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        if (_data.getProjectionDataTypePropertySubClass() instanceof NulledRelation)
        {

            ProjectionDataTypeProperty _existing = this.getOriginalPersistentObject().getProjectionDataTypePropertySubClass();
            return (_existing != null);
        }
        ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty) _data.getProjectionDataTypePropertySubClass();
        if (projectionDataTypePropertySubClass != null)
        {
               return projectionDataTypePropertySubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Cache matching rule for the root projection relationship: a target matches when its id
     * equals the source element's id, for example source id 42 matches only RootProjectionData
     * with id 42.
     */
    private static final RelationshipHashStrategy forrootProjectionSubClass = new RootProjectionSubClassRhs();
    private static final class RootProjectionSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            RootProjectionData _castedTargetData = (RootProjectionData) _targetData;

            // The two as-of timestamps are not used, so matching depends only on the id.
            if(_castedSrcData.getId() != _castedTargetData.getId())
            {
                return false;
            }
            return true;
        }

        /**
         * The hash is built from the source id alone, so it is consistent with
         * equalsForRelationship, which also compares only that id.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }


        /**
         * The off-heap cache uses the same hash as the on-heap one.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }

    /**
     * Resolves the element whose id equals this element's parentId, or null when parentId is null.
     */
    public ProjectionElement getParent()
    {
        ProjectionElement _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            // A null parentId means this element is a tree root, so neither the cache nor the
            // database is consulted.
            if (_data.isParentIdNull())
            {
                return null;
            }

            _portal = ProjectionElementFinder.getMithraObjectPortal();
            // As with the subclass getters, a NulledRelation from the cache means "known absent"
            // and null means "not cached", and only the latter queries by parentId.
            Object _related = _portal.getAsOneFromCache(this, _data, forparent, null, null);
            if (!(_related instanceof NulledRelation)) {
               _result = (ProjectionElement)_related;
            }
            if (_related == null) {
               _op = ProjectionElementFinder.id().eq(_data.getParentId());
            }

        }
        else if (_behavior.isDetached())
        {
            // Detached: the parent is looked up by parentId on every call and is not stored in the
            // data, unlike the detached subclass getters.
            if (!_data.isParentIdNull())
            {

                Operation detachedOp = ProjectionElementFinder.id().eq(_data.getParentId());
                _result = ProjectionElementFinder.zFindOneForRelationship(detachedOp);

            }

        }
        else if (_behavior.isInMemory())
        {

            // In-memory: a parent object given to setParent is used first; without one, a non-null
            // parentId still finds a stored parent by query.
            _result = (ProjectionElement)_data.getParent();
            if (_result == null && !_data.isParentIdNull()) 
            {
                _op = ProjectionElementFinder.id().eq(_data.getParentId());
            }

        }
        if ( _op != null )
        {
            _result = ProjectionElementFinder.zFindOneForRelationship(_op);
        }

        return _result;
    }

    /**
     * Sets the parent by id: for example, passing a parent with id 9 stores parentId 9, and
     * passing null makes parentId null.
     */
    public void setParent(ProjectionElement parent)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            // An in-memory object also keeps the parent object itself, so getParent can return it
            // before either object is inserted.
            _data.setParent(parent);
            if (parent == null)
            {
                this.setParentIdNull();
            }
            else
            {
                this.setParentId(parent.getId());
            }

        }
        else if (_behavior.isPersisted())
        {
            // A persisted object keeps only the parentId column; getParent then resolves it
            // through the cache or a query.
            _behavior.clearTempTransaction(this);
            if (parent == null)
            {
                this.setParentIdNull();
            }
            else
            {
                this.setParentId(parent.getId());
            }

        }
        else
        {
            // detached
            throw new RuntimeException("not implemented");

        }

    }

    /**
     * Same id-equals-id matching and hashing as the root projection strategy, against
     * association-end data.
     */
    private static final RelationshipHashStrategy forprojectionWithAssociationEndSubClass = new ProjectionWithAssociationEndSubClassRhs();
    private static final class ProjectionWithAssociationEndSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            ProjectionWithAssociationEndData _castedTargetData = (ProjectionWithAssociationEndData) _targetData;

            if(_castedSrcData.getId() != _castedTargetData.getId())
            {
                return false;
            }
            return true;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }


        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }
    /**
     * Same id-equals-id matching and hashing, against data-type-property data.
     */
    private static final RelationshipHashStrategy forprojectionDataTypePropertySubClass = new ProjectionDataTypePropertySubClassRhs();
    private static final class ProjectionDataTypePropertySubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            ProjectionDataTypePropertyData _castedTargetData = (ProjectionDataTypePropertyData) _targetData;

            if(_castedSrcData.getId() != _castedTargetData.getId())
            {
                return false;
            }
            return true;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());
        }


        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }
    /**
     * Cache matching rule for getParent: the source's parentId must equal the target's id.
     */
    private static final RelationshipHashStrategy forparent = new ParentRhs();
    private static final class ParentRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            ProjectionElementData _castedTargetData = (ProjectionElementData) _targetData;
            // A source with a null parentId never matches, so a root element cannot pick up a
            // cached element whose id happens to equal the default numeric value.
            if(_castedSrcData.isParentIdNull())
            {
                return false;
            }
            if(_castedSrcData.getParentId() != _castedTargetData.getId())
            {
                return false;
            }
            return true;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionElementData _castedSrcData = (ProjectionElementData) _srcData;
            // The null flag is part of the hash, so a null parentId and a stored value of the same
            // number hash apart.
            return HashUtil.hash(_castedSrcData.getParentId(), _castedSrcData.isParentIdNull());
        }


        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return this.computeHashCodeFromRelated(_srcObject, _srcData);
        }

    }

    /**
     * Inserts this element and then each attached subclass, so the parent row exists before the
     * rows that share its key.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Keys are generated first, so an id generated here is pushed onto the attached subclasses
        // before they are read below.
        this.checkAndGeneratePrimaryKeys();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        // The subclass references are read from the data before the insert; after insert the
        // object is persisted and the getters would resolve through the cache and queries instead
        // of these in-memory links.
        RootProjection rootProjectionSubClass = (RootProjection)_data.getRootProjectionSubClass();
        ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd)_data.getProjectionWithAssociationEndSubClass();
        ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty)_data.getProjectionDataTypePropertySubClass();
        _behavior.insert(this);
        if(rootProjectionSubClass != null)
        {
            rootProjectionSubClass.cascadeInsert();
        }
        if(projectionWithAssociationEndSubClass != null)
        {
            projectionWithAssociationEndSubClass.cascadeInsert();
        }
        if(projectionDataTypePropertySubClass != null)
        {
            projectionDataTypePropertySubClass.cascadeInsert();
        }
    }

    /**
     * Records, through the behavior, which relationships were navigated from this object when it
     * is reached through the given finder.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }
    /**
     * Adds navigation statistics for each of the three subclass slots: a removed slot
     * (NulledRelation) counts as navigated and also adds the delete statistics of its own
     * dependents, while a live slot counts as navigated only when an object is attached and then
     * adds that object's own statistics.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        ProjectionElementFinder.ProjectionElementRelatedFinder parentFinder = (ProjectionElementFinder.ProjectionElementRelatedFinder)parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData _newData = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        if (_newData.getRootProjectionSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.rootProjectionSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            RootProjection rootProjectionSubClass = (RootProjection) _newData.getRootProjectionSubClass();
            RelatedFinder dependentFinder = parentFinder.rootProjectionSubClass();
            // The boolean tells whether this relationship is actually traversed; an empty slot
            // adds a non-traversed entry and nothing below it.
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, rootProjectionSubClass != null, navigationStats);
            if (rootProjectionSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(rootProjectionSubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getProjectionWithAssociationEndSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.projectionWithAssociationEndSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd) _newData.getProjectionWithAssociationEndSubClass();
            RelatedFinder dependentFinder = parentFinder.projectionWithAssociationEndSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, projectionWithAssociationEndSubClass != null, navigationStats);
            if (projectionWithAssociationEndSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(projectionWithAssociationEndSubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getProjectionDataTypePropertySubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.projectionDataTypePropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty) _newData.getProjectionDataTypePropertySubClass();
            RelatedFinder dependentFinder = parentFinder.projectionDataTypePropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, projectionDataTypePropertySubClass != null, navigationStats);
            if (projectionDataTypePropertySubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(projectionDataTypePropertySubClass, dependentFinder, navigationStats);
            }
        }
        return navigationStats;
    }
    /**
     * A deleted element reaches all of its dependents, so every dependent navigation under the
     * given finder is added.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    /**
     * Same order as cascadeInsertImpl (keys, capture subclasses, write self, then subclasses), but
     * using copyThenInsert; it returns the object that copyThenInsert gives back for this element.
     */
    public ProjectionElement zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        this.checkAndGeneratePrimaryKeys();
        ProjectionElementData _data = (ProjectionElementData) _behavior.getCurrentDataForWrite(this);
        RootProjection rootProjectionSubClass = (RootProjection)_data.getRootProjectionSubClass();
        ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd)_data.getProjectionWithAssociationEndSubClass();
        ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty)_data.getProjectionDataTypePropertySubClass();
        // The subclasses are captured before this call for the same reason as in
        // cascadeInsertImpl: afterwards this object's state has changed and the data links are no
        // longer read directly.
        ProjectionElement original = (ProjectionElement) _behavior.copyThenInsert(this);
        if(rootProjectionSubClass != null)
        {
            rootProjectionSubClass.zCascadeCopyThenInsert();
        }
        if(projectionWithAssociationEndSubClass != null)
        {
            projectionWithAssociationEndSubClass.zCascadeCopyThenInsert();
        }
        if(projectionDataTypePropertySubClass != null)
        {
            projectionDataTypePropertySubClass.zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Deletes each attached subclass, with its own dependents, before deleting this element, so no
     * subclass row outlives the row it shares a key with; the children found by parentId are not
     * deleted here.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        RootProjection related = this.getRootProjectionSubClass();
        if (related != null)
        {
            related.cascadeDelete();
        }
        ProjectionWithAssociationEnd related1 = this.getProjectionWithAssociationEndSubClass();
        if (related1 != null)
        {
            related1.cascadeDelete();
        }
        ProjectionDataTypeProperty related2 = this.getProjectionDataTypePropertySubClass();
        if (related2 != null)
        {
            related2.cascadeDelete();
        }
        this.delete();
    }


    /**
     * Elements are cached in the portal shared through ProjectionElementFinder, not per object.
     */
    public Cache zGetCache()
    {
        return ProjectionElementFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return ProjectionElementFinder.getMithraObjectPortal();
    }

    /**
     * Looks up the stored row by id on each call; see zFindOriginal.
     */
    public ProjectionElement getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    /**
     * Each compound assignment with |= evaluates its update whether or not an earlier one changed,
     * so all three columns are always compared and written; for example, if only the ordinal
     * changed, the result is true and only that update has an effect.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ProjectionElementFinder.name(), false);
        changed |= this.zUpdateInteger(behavior, data, newData, ProjectionElementFinder.ordinal(), false);
        changed |= this.zUpdateLong(behavior, data, newData, ProjectionElementFinder.parentId(), false);
        return changed;
    }

    /**
     * The id is the single key column, so it is the only key update issued.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateLong(behavior, data, newData, ProjectionElementFinder.id(), false);
        return changed;
    }

    /**
     * Takes the next sequence value and sets it through setId, so an unpersisted object's attached
     * subclasses receive the same id.
     */
    public long generateAndSetId()
    {
        long nextValue = this.generateId();
        this.setId(nextValue);
        return nextValue;
    }

    /**
     * Tells whether an id was ever assigned, so checkAndGeneratePrimaryKeys can tell an explicit
     * id from none.
     */
    public boolean zGetIsIdSet()
    {
        TransactionalBehavior behavior  = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionElementData data = (ProjectionElementData)behavior.getCurrentDataForRead(this);
        return data.zGetIsIdSet();
    }

    /**
     * Draws the next id from a simulated sequence named "ProjectionElement" with no source
     * attribute; the second argument names, as a string, the factory class the generator is given.
     */
    protected long generateId()
    {
        Object sourceAttribute = null;
        ProjectionElementFinder.getMithraObjectPortal().getCache();
        // The same sequence name is passed on every call, so each call takes the next value from
        // one sequence.
        SimulatedSequencePrimaryKeyGenerator primaryKeyGenerator = MithraPrimaryKeyGenerator.getInstance().getSimulatedSequencePrimaryKeyGeneratorForNoSourceAttribute(
                "ProjectionElement",
                "io.liftwizard.reladomo.simseq.ObjectSequenceObjectFactory",
                sourceAttribute
        );
        return primaryKeyGenerator.getNextId(sourceAttribute);
    }

    /**
     * Assigns an id only when none was set, so an id given by the caller, including 0, is kept.
     */
    private void checkAndGeneratePrimaryKeys()
    {
        TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionElementData data = (ProjectionElementData) behavior.getCurrentDataForWrite(this);
        // The id is written straight into the data rather than through setId, so the subclass
        // propagation has to be repeated below for each attached subclass.
        if (!data.zGetIsIdSet())
        {
            data.setId(generateId());
            RootProjection rootProjectionSubClass = (RootProjection) data.getRootProjectionSubClass();
            if (rootProjectionSubClass != null)
            {
                rootProjectionSubClass.setId(data.getId());
            }
            ProjectionWithAssociationEnd projectionWithAssociationEndSubClass = (ProjectionWithAssociationEnd) data.getProjectionWithAssociationEndSubClass();
            if (projectionWithAssociationEndSubClass != null)
            {
                projectionWithAssociationEndSubClass.setId(data.getId());
            }
            ProjectionDataTypeProperty projectionDataTypePropertySubClass = (ProjectionDataTypeProperty) data.getProjectionDataTypePropertySubClass();
            if (projectionDataTypePropertySubClass != null)
            {
                projectionDataTypePropertySubClass.setId(data.getId());
            }
        }
    }

    /**
     * After deserialization the standard persisted and in-memory states are remapped to the states
     * configured in this JVM, so an object written in transactional mode reads back in
     * non-transactional mode when that is configured, and the other way round.
     */
    public Object readResolve() throws ObjectStreamException
    {
        ProjectionElementAbstract result = (ProjectionElementAbstract)super.readResolve();

        // Any other state, such as detached, is kept as it was read.
        if (result.persistenceState == PersistenceState.PERSISTED)
        {
            result.persistenceState = ProjectionElementAbstract.PERSISTED_STATE;
        }
        else if (result.persistenceState == PersistenceState.IN_MEMORY)
        {
            result.persistenceState = ProjectionElementAbstract.MEMORY_STATE;
        }

        return result;
    }

    /**
     * Switches new and loaded objects of this class to the non-transactional persisted and
     * in-memory states.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the transactional states, which are also the initial values of the two fields.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Used when a root projection is attached to an in-memory element: it takes the element's
     * current id and links back to it, with no database write.
     */
    protected class RootProjectionSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
   	       RootProjection item = (RootProjection)(relatedObject);
           // getId is read at the moment of adding, so an id generated later reaches the subclass
           // only through checkAndGeneratePrimaryKeys or setId.
           item.setId(getId());
   	       item.zSetParentContainerprojectionElementSuperClass(ProjectionElementAbstract.this);
   	    }
    }

    /**
     * Used when the element is already persisted: the added root projection takes its id and is
     * inserted immediately, together with its own dependents.
     */
    protected class RootProjectionSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            RootProjection item = (RootProjection)(relatedObject);
            item.setId(getId());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for the association-end subclass; same steps as the root projection
     * handler.
     */
    protected class ProjectionWithAssociationEndSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
   	       ProjectionWithAssociationEnd item = (ProjectionWithAssociationEnd)(relatedObject);
           item.setId(getId());
   	       item.zSetParentContainerprojectionElementSuperClass(ProjectionElementAbstract.this);
   	    }
    }

    /**
     * Persisted add handler for the association-end subclass; it sets the id and then cascade
     * inserts.
     */
    protected class ProjectionWithAssociationEndSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ProjectionWithAssociationEnd item = (ProjectionWithAssociationEnd)(relatedObject);
            item.setId(getId());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for the data-type-property subclass; same steps as the other in-memory
     * handlers.
     */
    protected class ProjectionDataTypePropertySubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
   	       ProjectionDataTypeProperty item = (ProjectionDataTypeProperty)(relatedObject);
           item.setId(getId());
   	       item.zSetParentContainerprojectionElementSuperClass(ProjectionElementAbstract.this);
   	    }
    }

    /**
     * Persisted add handler for the data-type-property subclass; it sets the id and then cascade
     * inserts.
     */
    protected class ProjectionDataTypePropertySubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ProjectionDataTypeProperty item = (ProjectionDataTypeProperty)(relatedObject);
            item.setId(getId());
            item.cascadeInsert();
        }
    }

}
