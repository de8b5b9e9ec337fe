/*
 * Backs a persistent domain object keyed by a long id that holds an association-end class and name
 * pair. That pair links it to one AssociationEnd, and the same id links it one-to-one to two
 * dependent subclass objects and one superclass object. Each read or write of a link asks a
 * TransactionalBehavior for the current state and branches on it. Persisted objects consult the
 * portal cache through relationship hash strategies and fall back to a finder query; detached
 * objects keep detached copies in their data object; in-memory objects keep related objects
 * directly in the data. The two dependent subclass links are cascaded on insert, delete,
 * copy-then-insert, detached deletion and persisting of detached changes, and each dependent is
 * given this object's id before it is inserted. Static state bytes, switched by zConfigNonTx and
 * zConfigFullTx, decide which persistence state new and reloaded objects receive.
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

public abstract class ProjectionWithAssociationEndAbstract extends MithraTransactionalObjectImpl
{
    /**
     * Mutable static state values shared by every instance of the class. The constructor,
     * zSetFromProjectionWithAssociationEndData and readResolve assign them, so a configuration
     * call changes the state given to objects created or loaded after it. They start as the
     * full-transactional values.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    /**
     * The logger is named after the concrete ProjectionWithAssociationEnd class, not this abstract
     * one.
     */
    private static final Logger logger = LoggerFactory.getLogger(ProjectionWithAssociationEnd.class.getName());

    /**
     * One stateless hash strategy per relationship, shared by all instances. Each is passed to the
     * portal's getAsOneFromCache so the cache can find the related object from this object's data
     * without running a query.
     */
    private static final RelationshipHashStrategy forassociationEnd = new AssociationEndRhs();
    private static final RelationshipHashStrategy forprojectionReferencePropertySubClass = new ProjectionReferencePropertySubClassRhs();
    private static final RelationshipHashStrategy forprojectionProjectionReferenceSubClass = new ProjectionProjectionReferenceSubClassRhs();
    private static final RelationshipHashStrategy forprojectionElementSuperClass = new ProjectionElementSuperClassRhs();

    /**
     * Matches an AssociationEnd whose owning class name equals associationEndClass and whose name
     * equals associationEndName. A null in either source field never matches, even when the target
     * field is also null, so an object with a cleared pair resolves to nothing.
     */
    private static final class AssociationEndRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            AssociationEndData _castedTargetData = (AssociationEndData) _targetData;
            if (_castedSrcData.getAssociationEndClass() != null && _castedSrcData.getAssociationEndClass().equals(_castedTargetData.getOwningClassName())
                 && _castedSrcData.getAssociationEndName() != null && _castedSrcData.getAssociationEndName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        /**
         * Combines the hashes of the class and the name in the same order as the equality test.
         * For a cache lookup to succeed, the result has to agree with how the related cache hashes
         * an AssociationEnd on those two matching fields.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            return HashUtil.combineHashes(
                HashUtil.hash(_castedSrcData.getAssociationEndClass())
                ,HashUtil.hash(_castedSrcData.getAssociationEndName())
                );
        }

        /**
         * Same pairing as the on-heap hash, but it uses off-heap hashing of each string for caches
         * that keep their data off the heap.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            return HashUtil.combineHashes(
                HashUtil.offHeapHash(_castedSrcData.getAssociationEndClass())
                ,HashUtil.offHeapHash(_castedSrcData.getAssociationEndName())
                );
        }
    }

    /**
     * The dependent ProjectionReferenceProperty shares this object's primary key, so a match is a
     * plain comparison of the two long ids.
     */
    private static final class ProjectionReferencePropertySubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            ProjectionReferencePropertyData _castedTargetData = (ProjectionReferencePropertyData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());  // should equal to the hash code of the related object.
        }

        /**
         * With a single long key, the off-heap hash is the same as the on-heap hash, so it just
         * delegates.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * Same id-equality match as the other subclass strategy, applied to
     * ProjectionProjectionReference data.
     */
    private static final class ProjectionProjectionReferenceSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            ProjectionProjectionReferenceData _castedTargetData = (ProjectionProjectionReferenceData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());  // should equal to the hash code of the related object.
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * Matches the ProjectionElement superclass row, which carries the same long id as this object.
     */
    private static final class ProjectionElementSuperClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            ProjectionElementData _castedTargetData = (ProjectionElementData) _targetData;
            if (_castedSrcData.getId() == _castedTargetData.getId())
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ProjectionWithAssociationEndData _castedSrcData = (ProjectionWithAssociationEndData) _srcData;
            return HashUtil.hash(_castedSrcData.getId());  // should equal to the hash code of the related object.
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            return computeHashCodeFromRelated(_srcObject, _srcData);
        }
    }

    /**
     * New objects start in the current in-memory state. That is IN_MEMORY, or
     * IN_MEMORY_NON_TRANSACTIONAL after zConfigNonTx has run.
     */
    public ProjectionWithAssociationEndAbstract()
    {
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public ProjectionWithAssociationEnd getDetachedCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        return (ProjectionWithAssociationEnd) super.getDetachedCopy();
    }

    @Override
    public ProjectionWithAssociationEnd getNonPersistentCopy() throws com.gs.fw.common.mithra.MithraBusinessException
    {
        // The superclass copy is narrowed to the concrete type. Its state is then reset to the
        // configured in-memory value so it is not treated as persisted or detached.
        ProjectionWithAssociationEnd result = (ProjectionWithAssociationEnd) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    @Override
    public ProjectionWithAssociationEnd copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Writes this detached object's values back to its persisted original, or inserts it if
        // none exists. Dependent links are handled separately by zPersistDetachedRelationships.
        return (ProjectionWithAssociationEnd) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    @Override
    public ProjectionWithAssociationEnd zFindOriginal()
    {
        // The original is located by id alone, since id is the only primary-key attribute updated
        // by issueUpdatesForPrimaryKeys.
        ProjectionWithAssociationEndData data = (ProjectionWithAssociationEndData) this.currentData;
        Operation op = ProjectionWithAssociationEndFinder.id().eq(data.getId());
        return ProjectionWithAssociationEndFinder.findOne(op);
    }

    /**
     * True if this object's own attributes or either dependent subclass changed since detachment.
     * The checks run in order and stop at the first change. The superclass link and the
     * association end are not examined.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isProjectionReferencePropertySubClassModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isProjectionProjectionReferenceSubClassModifiedSinceDetachment())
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
     * Hands the framework a fresh, empty data object of the matching type to fill.
     */
    public MithraDataObject zAllocateData()
    {
        return new ProjectionWithAssociationEndData();
    }

    /**
     * Installs data loaded from persistence and marks the object with the configured persisted
     * state. The public setter below installs data without touching the state.
     */
    protected void zSetFromProjectionWithAssociationEndData(ProjectionWithAssociationEndData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromProjectionWithAssociationEndData(ProjectionWithAssociationEndData data)
    {
        super.zSetData(data);
    }

    /**
     * Writes nothing, so no data class name goes into the serialized stream for this class.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }


    public boolean isAssociationEndClassNull()
    {
        // Null checks and getters read from the current data through zSynchronizedGetData rather
        // than from a cached field.
        return ((ProjectionWithAssociationEndData) this.zSynchronizedGetData())
            .isAssociationEndClassNull();
    }

    public String getAssociationEndClass()
    {
        ProjectionWithAssociationEndData data = (ProjectionWithAssociationEndData) this.zSynchronizedGetData();
        return data.getAssociationEndClass();
    }

    /**
     * A value longer than 256 characters is rejected before anything changes. For example, a
     * 257-character string throws, while a 256-character string or null passes, and null clears
     * the field.
     */
    public void setAssociationEndClass(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'associationEndClass' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ProjectionWithAssociationEndFinder.associationEndClass(), newValue, false, false);
    }

    public boolean isAssociationEndNameNull()
    {
        return ((ProjectionWithAssociationEndData) this.zSynchronizedGetData())
            .isAssociationEndNameNull();
    }

    public String getAssociationEndName()
    {
        ProjectionWithAssociationEndData data = (ProjectionWithAssociationEndData) this.zSynchronizedGetData();
        return data.getAssociationEndName();
    }

    /**
     * Same 256-character limit and null handling as associationEndClass. Together the two fields
     * form the key used to find the AssociationEnd.
     */
    public void setAssociationEndName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
        {
            throw new MithraBusinessException("Attribute 'associationEndName' cannot exceed maximum length of 256: "+newValue);
        }
        this.zSetString(ProjectionWithAssociationEndFinder.associationEndName(), newValue, false, false);
    }

    public final boolean isIdNull()
    {
        return ((ProjectionWithAssociationEndData) this.zSynchronizedGetData())
            .isIdNull();
    }

    public final long getId()
    {
        ProjectionWithAssociationEndData data = (ProjectionWithAssociationEndData) this.zSynchronizedGetData();
        return data.getId();
    }

    /**
     * Changes the primary key. When zSetLong returns null, the method stops and no dependents are
     * touched.
     */
    public void setId(long newValue)
    {
        MithraDataObject d = this.zSetLong(ProjectionWithAssociationEndFinder.id(), newValue, true, false, false);
        if (d == null) return;
        ProjectionWithAssociationEndData data = (ProjectionWithAssociationEndData) d;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Only non-persisted objects push the new id into their attached subclass objects, so the
        // shared key stays in step. For example, an in-memory object moving from id 5 to 9 sets 9
        // on both attached dependents. Unattached (null) dependents are skipped.
        if (!_behavior.isPersisted())
        {
            ProjectionReferenceProperty projectionReferencePropertySubClass = (ProjectionReferenceProperty) data.getProjectionReferencePropertySubClass();
            if (projectionReferencePropertySubClass != null)
            {
                projectionReferencePropertySubClass.setId(newValue);
            }
            ProjectionProjectionReference projectionProjectionReferenceSubClass = (ProjectionProjectionReference) data.getProjectionProjectionReferenceSubClass();
            if (projectionProjectionReferenceSubClass != null)
            {
                projectionProjectionReferenceSubClass.setId(newValue);
            }
        }
    }


    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    /**
     * Applies a detached copy's dependent links to this persisted object. For each subclass link,
     * a NulledRelation means the detached side removed it, so the current persisted dependent is
     * cascade-deleted. A real detached dependent is either inserted, when no persisted counterpart
     * exists, or copied onto the existing one. A null, never-loaded dependent leaves the persisted
     * side alone.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ProjectionWithAssociationEndData _newData = (ProjectionWithAssociationEndData) _data;
        if (_newData.getProjectionReferencePropertySubClass() instanceof NulledRelation)
        {
            ProjectionReferenceProperty projectionReferencePropertySubClass = this.getProjectionReferencePropertySubClass();
            if (projectionReferencePropertySubClass != null)
            {
                projectionReferencePropertySubClass.cascadeDelete();
            }
        }
        else
        {
            ProjectionReferenceProperty projectionReferencePropertySubClass = (ProjectionReferenceProperty) _newData.getProjectionReferencePropertySubClass();
            if (projectionReferencePropertySubClass != null)
            {
                ProjectionReferenceProperty _existing = this.getProjectionReferencePropertySubClass();
                if (_existing == null)
                {
                    projectionReferencePropertySubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    // The existing dependent's own attributes are copied first, and then its own
                    // dependent links are applied recursively from the same detached data.
                    _existing.zCopyAttributesFrom(projectionReferencePropertySubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(projectionReferencePropertySubClass.zGetTxDataForRead());
                }
            }
        }
        // The second subclass link follows exactly the same remove, insert or merge rules as the
        // first.
        if (_newData.getProjectionProjectionReferenceSubClass() instanceof NulledRelation)
        {
            ProjectionProjectionReference projectionProjectionReferenceSubClass = this.getProjectionProjectionReferenceSubClass();
            if (projectionProjectionReferenceSubClass != null)
            {
                projectionProjectionReferenceSubClass.cascadeDelete();
            }
        }
        else
        {
            ProjectionProjectionReference projectionProjectionReferenceSubClass = (ProjectionProjectionReference) _newData.getProjectionProjectionReferenceSubClass();
            if (projectionProjectionReferenceSubClass != null)
            {
                ProjectionProjectionReference _existing = this.getProjectionProjectionReferenceSubClass();
                if (_existing == null)
                {
                    projectionProjectionReferenceSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(projectionProjectionReferenceSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(projectionProjectionReferenceSubClass.zGetTxDataForRead());
                }
            }
        }
    }

    /**
     * Marks this object and every loaded dependent as detached-deleted. The early return keeps an
     * object that is already detached and deleted from being processed again.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        ProjectionWithAssociationEndData _newData = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        // Dependents that were never loaded (null) or were removed (NulledRelation) have no object
        // to mark and are skipped.
        if (_newData.getProjectionReferencePropertySubClass() != null && !(_newData.getProjectionReferencePropertySubClass() instanceof NulledRelation))
        {
            ((ProjectionReferenceProperty) _newData.getProjectionReferencePropertySubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getProjectionProjectionReferenceSubClass() != null && !(_newData.getProjectionProjectionReferenceSubClass() instanceof NulledRelation))
        {
            ((ProjectionProjectionReference) _newData.getProjectionProjectionReferenceSubClass()).zSetTxDetachedDeleted();
        }
        // The dependents are marked before this object's own state changes.
        zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart of zSetTxDetachedDeleted. It has no early return, so an object
     * that is already deleted is marked again.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _newData = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_newData.getProjectionReferencePropertySubClass() != null && !(_newData.getProjectionReferencePropertySubClass() instanceof NulledRelation))
        {
            ((ProjectionReferenceProperty) _newData.getProjectionReferencePropertySubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getProjectionProjectionReferenceSubClass() != null && !(_newData.getProjectionProjectionReferenceSubClass() instanceof NulledRelation))
        {
            ((ProjectionProjectionReference) _newData.getProjectionProjectionReferenceSubClass()).zSetNonTxDetachedDeleted();
        }
        zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }


    /**
     * How the end is found depends on the state. For a persisted object, the cache is asked first:
     * a NulledRelation means the link is known to be absent and yields null with no query, and a
     * plain null is a cache miss that triggers a query on the class and name pair. A detached
     * object always queries. An in-memory object uses the end stored in its data and queries only
     * if none is stored. A query result is returned but not stored.
     */
    public AssociationEnd getAssociationEnd()
    {
        AssociationEnd _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = AssociationEndFinder.getMithraObjectPortal();
            // The two trailing nulls fill the as-of date slots that the strategy's equality method
            // accepts.
            Object _related = _portal.getAsOneFromCache(this, _data, forassociationEnd, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (AssociationEnd)_related;
            }
            if (_related == null)
            {
            _op = new RelationshipMultiEqualityOperation(ProjectionWithAssociationEndFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // Detached objects build the query from this object's current class and name values,
            // so edits made after detachment affect which end is found.
            Operation detachedOp = new RelationshipMultiEqualityOperation(ProjectionWithAssociationEndFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            _result = AssociationEndFinder.zFindOneForRelationship(detachedOp);
        }
        else if (_behavior.isInMemory())
        {
            _result = (AssociationEnd)_data.getAssociationEnd();
            if (_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(ProjectionWithAssociationEndFinder.associationEnd().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = AssociationEndFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The foreign-key pair is copied from the given end's owning class name and name, or cleared
     * to null when null is passed. Only in-memory objects also keep the end object itself in their
     * data. Any other state throws.
     */
    public void setAssociationEnd(AssociationEnd associationEnd)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData)_behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setAssociationEnd(associationEnd);
            if (associationEnd == null)
            {
                setAssociationEndClass(null);
                setAssociationEndName(null);
            }
            else
            {
                // The length limits in the attribute setters apply here too, so an end whose
                // owning class name or name exceeds 256 characters makes this call throw after the
                // link has already been stored in the data.
                setAssociationEndClass(associationEnd.getOwningClassName());
                setAssociationEndName(associationEnd.getName());
            }
        }
        else if (_behavior.isPersisted())
        {
           _behavior.clearTempTransaction(this);
           if (associationEnd == null)
            {
                setAssociationEndClass(null);
                setAssociationEndName(null);
            }
            else
            {
                setAssociationEndClass(associationEnd.getOwningClassName());
                setAssociationEndName(associationEnd.getName());
            }
    }
    else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Persisted objects check the cache, then query by id on a miss. Detached objects return null
     * for a removed link, and otherwise load once: they query, take a detached copy, store it in
     * their data and make themselves its parent. Later calls then return the same copy, and edits
     * to it are seen by the modification and persist methods. In-memory objects return only what
     * is stored in their data and never query.
     */
    public ProjectionReferenceProperty getProjectionReferencePropertySubClass()
    {
        ProjectionReferenceProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ProjectionReferencePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprojectionReferencePropertySubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ProjectionReferenceProperty) _related;
            }
            if (_related == null)
            {
            _op = ProjectionReferencePropertyFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A NulledRelation in detached data records that this link was removed from the
            // detached copy, so the getter reports no dependent without querying.
            if (_data.getProjectionReferencePropertySubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ProjectionReferenceProperty) _data.getProjectionReferencePropertySubClass();
            if (_result == null)
            {
                Operation detachedOp = ProjectionReferencePropertyFinder.id().eq(_data.getId());
                _result = ProjectionReferencePropertyFinder.zFindOneForRelationship(detachedOp);
                // A detached copy is stored, not the cached persisted object, so edits made
                // through a detached parent stay off the persisted object until the changes are
                // written back.
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The behavior is fetched again for write because the data object is about to
                // change after being read. If nothing was found, null is stored, so the next call
                // queries again.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setProjectionReferencePropertySubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerprojectionWithAssociationEndSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ProjectionReferenceProperty)_data.getProjectionReferencePropertySubClass();
        }
        if (_op != null)
        {
            _result = ProjectionReferencePropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * For in-memory objects, including detached ones (the nested check shows they take this
     * branch), the new dependent is stored, given this id and linked to this parent. For persisted
     * objects, a different dependent replaces the current one by cascade-deleting the old and
     * cascade-inserting the new with this id. Passing the same object does nothing.
     */
    public void setProjectionReferencePropertySubClass(ProjectionReferenceProperty projectionReferencePropertySubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData)_behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getProjectionReferencePropertySubClass();
            _data.setProjectionReferencePropertySubClass(projectionReferencePropertySubClass);
            if (projectionReferencePropertySubClass != null)
            {
                projectionReferencePropertySubClass.setId(_data.getId());
                projectionReferencePropertySubClass.zSetParentContainerprojectionWithAssociationEndSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                _data.setProjectionReferencePropertySubClass(NulledRelation.create(_prev));
                // The previous dependent is deleted unless it is an in-memory object that was
                // never inserted and is not detached; such an object is just dropped.
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject) _prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if (_behavior.isPersisted())
        {
           _behavior.clearTempTransaction(this);
            ProjectionReferenceProperty _existing = this.getProjectionReferencePropertySubClass();
            if (projectionReferencePropertySubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (projectionReferencePropertySubClass != null)
                {
                    projectionReferencePropertySubClass.setId(_data.getId());
                    projectionReferencePropertySubClass.cascadeInsert();
                }
            }
    }
    else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A removed link counts as a change only if the persisted original still has a dependent to
     * remove. A loaded dependent reports its own modification flag, and a link that was never
     * loaded (null) reports no change.
     */
    public boolean isProjectionReferencePropertySubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_data.getProjectionReferencePropertySubClass() instanceof NulledRelation)
        {
            // Runs a fresh lookup of the original by id, followed by that object's own getter.
            ProjectionReferenceProperty _existing = this.getOriginalPersistentObject().getProjectionReferencePropertySubClass();
            return _existing != null;
        }
        ProjectionReferenceProperty projectionReferencePropertySubClass = (ProjectionReferenceProperty)_data.getProjectionReferencePropertySubClass();
        if (projectionReferencePropertySubClass != null)
        {
            return projectionReferencePropertySubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same resolution as the other subclass getter: cache then id query when persisted, a one-time
     * detached copy stored with this as parent when detached, and the stored value only when in
     * memory.
     */
    public ProjectionProjectionReference getProjectionProjectionReferenceSubClass()
    {
        ProjectionProjectionReference _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ProjectionProjectionReferenceFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprojectionProjectionReferenceSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ProjectionProjectionReference) _related;
            }
            if (_related == null)
            {
            _op = ProjectionProjectionReferenceFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            // A removed link in detached data short-circuits to null without a query.
            if (_data.getProjectionProjectionReferenceSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ProjectionProjectionReference) _data.getProjectionProjectionReferenceSubClass();
            if (_result == null)
            {
                Operation detachedOp = ProjectionProjectionReferenceFinder.id().eq(_data.getId());
                _result = ProjectionProjectionReferenceFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Write behavior and data are fetched before the loaded detached copy, or null, is
                // stored, so later calls reuse it.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setProjectionProjectionReferenceSubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerprojectionWithAssociationEndSuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ProjectionProjectionReference)_data.getProjectionProjectionReferenceSubClass();
        }
        if (_op != null)
        {
            _result = ProjectionProjectionReferenceFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same replace rules as setProjectionReferencePropertySubClass. In memory the dependent is
     * stored with this id and parent, or a NulledRelation is recorded when a detached object
     * clears it. When persisted, the old dependent is cascade-deleted and the new one
     * cascade-inserted.
     */
    public void setProjectionProjectionReferenceSubClass(ProjectionProjectionReference projectionProjectionReferenceSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData)_behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getProjectionProjectionReferenceSubClass();
            _data.setProjectionProjectionReferenceSubClass(projectionProjectionReferenceSubClass);
            if (projectionProjectionReferenceSubClass != null)
            {
                projectionProjectionReferenceSubClass.setId(_data.getId());
                projectionProjectionReferenceSubClass.zSetParentContainerprojectionWithAssociationEndSuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // Wrapping the previous dependent lets
                // isProjectionProjectionReferenceSubClassModifiedSinceDetachment and the detached
                // persist step see the removal.
                _data.setProjectionProjectionReferenceSubClass(NulledRelation.create(_prev));
                if (_prev != null && !(_prev instanceof NulledRelation) && (!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject) _prev).zIsDetached()))
                {
                    ((MithraTransactionalObject)_prev).delete();
                }
            }
        }
        else if (_behavior.isPersisted())
        {
           _behavior.clearTempTransaction(this);
            ProjectionProjectionReference _existing = this.getProjectionProjectionReferenceSubClass();
            if (projectionProjectionReferenceSubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (projectionProjectionReferenceSubClass != null)
                {
                    projectionProjectionReferenceSubClass.setId(_data.getId());
                    projectionProjectionReferenceSubClass.cascadeInsert();
                }
            }
    }
    else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Reports a removal only when the persisted original still has this dependent. Otherwise it
     * defers to the loaded dependent's own flag, or reports false when nothing is loaded.
     */
    public boolean isProjectionProjectionReferenceSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        if (_data.getProjectionProjectionReferenceSubClass() instanceof NulledRelation)
        {
            ProjectionProjectionReference _existing = this.getOriginalPersistentObject().getProjectionProjectionReferenceSubClass();
            return _existing != null;
        }
        ProjectionProjectionReference projectionProjectionReferenceSubClass = (ProjectionProjectionReference)_data.getProjectionProjectionReferenceSubClass();
        if (projectionProjectionReferenceSubClass != null)
        {
            return projectionProjectionReferenceSubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Resolves the superclass row sharing this id. Unlike the subclass getters, a detached load is
     * stored without making this the parent, and an in-memory object with nothing stored falls
     * back to a query by id.
     */
    public ProjectionElement getProjectionElementSuperClass()
    {
        ProjectionElement _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ProjectionElementFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprojectionElementSuperClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = (ProjectionElement) _related;
            }
            if (_related == null)
            {
            _op = ProjectionElementFinder.id().eq(_data.getId());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getProjectionElementSuperClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (ProjectionElement) _data.getProjectionElementSuperClass();
            if (_result == null)
            {
                Operation detachedOp = ProjectionElementFinder.id().eq(_data.getId());
                _result = ProjectionElementFinder.zFindOneForRelationship(detachedOp);
                if (_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The detached copy, or null when nothing was found, is kept in the data so later
                // detached calls skip the query.
                _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForWrite(this);
                _data.setProjectionElementSuperClass(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (ProjectionElement)_data.getProjectionElementSuperClass();
            if (_result == null)
            {
                // For in-memory objects, the query result is returned but not stored, so each call
                // without a stored value queries again.
                _op = ProjectionElementFinder.id().eq(_data.getId());
            }
        }
        if (_op != null)
        {
            _result = ProjectionElementFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The link is made from the superclass side, which receives this object as its subclass.
     */
    public void setProjectionElementSuperClass(ProjectionElement projectionElementSuperClass)
    {
        projectionElementSuperClass.setProjectionWithAssociationEndSubClass((ProjectionWithAssociationEnd) this);
    }

    /**
     * Called from the superclass side to record its parent object. The parent is stored in the
     * data only while this object is in memory.
     */
    public void zSetParentContainerprojectionElementSuperClass(ProjectionElementAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData)_behavior.getCurrentDataForWrite(this);
        _behavior.clearTempTransaction(this);
        if (_behavior.isInMemory())
        {
            _data.setProjectionElementSuperClass(parent);
        }
    }

    /**
     * Both dependents are read from the data before insertion. This object is inserted first, and
     * then each present dependent is cascade-inserted, so the parent row exists before its
     * dependents.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForWrite(this);
        ProjectionReferenceProperty projectionReferencePropertySubClass = (ProjectionReferenceProperty) _data.getProjectionReferencePropertySubClass();
        ProjectionProjectionReference projectionProjectionReferenceSubClass = (ProjectionProjectionReference) _data.getProjectionProjectionReferenceSubClass();
        _behavior.insert(this);
        if (projectionReferencePropertySubClass != null)
        {
            projectionReferencePropertySubClass.cascadeInsert();
        }
        if (projectionProjectionReferenceSubClass != null)
        {
            projectionProjectionReferenceSubClass.cascadeInsert();
        }
    }
    /**
     * Records navigation statistics for this object under the given finder through the write
     * behavior.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        return navigationStats;
    }

    /**
     * For each dependent link, a removed link counts as a navigation and adds the delete
     * statistics for everything below it. Otherwise the code records whether a dependent is
     * present and recurses into it when it is.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndRelatedFinder parentFinder = (ProjectionWithAssociationEndFinder.ProjectionWithAssociationEndRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _newData = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForWrite(this);
        if (_newData.getProjectionReferencePropertySubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.projectionReferencePropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            ProjectionReferenceProperty projectionReferencePropertySubClass = (ProjectionReferenceProperty)_newData.getProjectionReferencePropertySubClass();
            RelatedFinder dependentFinder = parentFinder.projectionReferencePropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, projectionReferencePropertySubClass != null, navigationStats);
            if (projectionReferencePropertySubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(projectionReferencePropertySubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getProjectionProjectionReferenceSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.projectionProjectionReferenceSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            ProjectionProjectionReference projectionProjectionReferenceSubClass = (ProjectionProjectionReference)_newData.getProjectionProjectionReferenceSubClass();
            RelatedFinder dependentFinder = parentFinder.projectionProjectionReferenceSubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, projectionProjectionReferenceSubClass != null, navigationStats);
            if (projectionProjectionReferenceSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(projectionProjectionReferenceSubClass, dependentFinder, navigationStats);
            }
        }
        return navigationStats;
    }

    /**
     * Deleting this object reaches every dependent navigation below the parent finder, so all of
     * them are counted.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    /**
     * Dependents are read from the data before copyThenInsert, and then each present dependent is
     * copied and inserted the same way. The returned object is the one produced by copyThenInsert
     * for this object.
     */
    @Override
    public ProjectionWithAssociationEnd zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ProjectionWithAssociationEndData _data = (ProjectionWithAssociationEndData) _behavior.getCurrentDataForWrite(this);
        ProjectionReferenceProperty projectionReferencePropertySubClass = (ProjectionReferenceProperty) _data.getProjectionReferencePropertySubClass();
        ProjectionProjectionReference projectionProjectionReferenceSubClass = (ProjectionProjectionReference) _data.getProjectionProjectionReferenceSubClass();
        ProjectionWithAssociationEnd original = (ProjectionWithAssociationEnd) _behavior.copyThenInsert(this);
        if (projectionReferencePropertySubClass != null)
        {
            projectionReferencePropertySubClass.zCascadeCopyThenInsert();
        }
        if (projectionProjectionReferenceSubClass != null)
        {
            projectionProjectionReferenceSubClass.zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Dependents are found through their getters, which may query, and are cascade-deleted before
     * this object is deleted.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        ProjectionReferenceProperty related = this.getProjectionReferencePropertySubClass();
        if (related != null) related.cascadeDelete();
        ProjectionProjectionReference related1 = this.getProjectionProjectionReferenceSubClass();
        if (related1 != null) related1.cascadeDelete();
        this.delete();
    }

    /**
     * Cache and portal both come from the finder's single portal, so they always refer to the same
     * cache.
     */
    public Cache zGetCache()
    {
        return ProjectionWithAssociationEndFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return ProjectionWithAssociationEndFinder.getMithraObjectPortal();
    }

    /**
     * Does not keep a reference to the original: each call runs a fresh lookup by id through
     * zFindOriginal.
     */
    @Override
    public ProjectionWithAssociationEnd getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    /**
     * The non-short-circuit |= makes every attribute update run even after one reports a change,
     * and the method returns true if any did. Using || would skip the associationEndName update
     * whenever the class changed.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ProjectionWithAssociationEndFinder.associationEndClass(), false);
        changed |= this.zUpdateString(behavior, data, newData, ProjectionWithAssociationEndFinder.associationEndName(), false);
        return changed;
    }

    /**
     * The primary key consists only of id, so that is the only key update issued.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateLong(behavior, data, newData, ProjectionWithAssociationEndFinder.id(), false);
        return changed;
    }

    @Override
    public Object readResolve() throws ObjectStreamException
    {
        // Maps only the two plain states. For example, an object serialized as PERSISTED and read
        // where zConfigNonTx has run becomes PERSISTED_NON_TRANSACTIONAL. Detached and other
        // states pass through unchanged.
        ProjectionWithAssociationEndAbstract result = (ProjectionWithAssociationEndAbstract) super.readResolve();
        // serialized states use the full-transactional values and are mapped to the current configuration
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
     * Switches the class to non-transactional states for objects created or loaded afterwards.
     * Existing instances keep the state they already hold.
     */
    protected static void zConfigNonTx()
    {
            MEMORY_STATE   = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
            PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the full-transactional state values used by default.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE   = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Adds a dependent to an in-memory parent by giving it this object's id and parent link. It
     * inserts nothing.
     */
    protected class ProjectionReferencePropertySubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        @Override
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ProjectionReferenceProperty item = (ProjectionReferenceProperty) relatedObject;
            item.setId(ProjectionWithAssociationEndAbstract.this.getId());
            item.zSetParentContainerprojectionWithAssociationEndSuperClass(ProjectionWithAssociationEndAbstract.this);
        }
    }

    /**
     * Adds a dependent to a persisted parent by giving it this object's id and then
     * cascade-inserting it right away.
     */
    protected class ProjectionReferencePropertySubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        @Override
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ProjectionReferenceProperty item = (ProjectionReferenceProperty) relatedObject;
            item.setId(ProjectionWithAssociationEndAbstract.this.getId());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add for the second subclass: it sets the shared id and parent link and inserts
     * nothing.
     */
    protected class ProjectionProjectionReferenceSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        @Override
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ProjectionProjectionReference item = (ProjectionProjectionReference) relatedObject;
            item.setId(ProjectionWithAssociationEndAbstract.this.getId());
            item.zSetParentContainerprojectionWithAssociationEndSuperClass(ProjectionWithAssociationEndAbstract.this);
        }
    }

    /**
     * Persisted add for the second subclass: it sets the shared id, then immediately
     * cascade-inserts the object together with its own dependents.
     */
    protected class ProjectionProjectionReferenceSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        @Override
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ProjectionProjectionReference item = (ProjectionProjectionReference) relatedObject;
            item.setId(ProjectionWithAssociationEndAbstract.this.getId());
            item.cascadeInsert();
        }
    }

}
