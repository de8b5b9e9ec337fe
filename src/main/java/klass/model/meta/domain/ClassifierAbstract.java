/*
 * Persists a Classifier, keyed by its name, through the Mithra transactional object framework, and
 * carries its relationships: three ordered dependent lists (super interfaces, modifiers, data type
 * properties), two optional one-to-one subclass rows (Interface and Klass), an inverse link to its
 * PackageableElement parent, and a non-dependent list of root projections. Each relationship
 * getter and setter branches on the object's current TransactionalBehavior: persisted objects
 * query or update the database by name, detached copies lazily load and hold detached children in
 * ClassifierData, and in-memory objects keep whatever was assigned. Insert, delete, copy and
 * detach operations walk the same dependents so a whole tree moves together. The name is the join
 * value for every relation, so changing it must be pushed into children.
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

public abstract class ClassifierAbstract extends MithraTransactionalObjectImpl
{

    /**
     * Persistence states given to new and freshly-loaded objects. They are mutable statics so
     * zConfigNonTx and zConfigFullTx can switch every Classifier between the transactional and
     * non-transactional state constants at once; the constructor, getNonPersistentCopy,
     * zSetFromClassifierData and readResolve all read them.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    private static final Logger logger = LoggerFactory.getLogger(Classifier.class.getName());

       /**
        * One-to-one cache lookup strategy for the Interface subclass row, passed to
        * getAsOneFromCache in getInterfaceSubClass. It joins the classifier to an Interface whose
        * name equals the classifier's name; the two timestamp arguments are ignored because the
        * relation is not dated.
        */
       private static final RelationshipHashStrategy forinterfaceSubClass = new InterfaceSubClassRhs();
    private static final class InterfaceSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            InterfaceData _castedTargetData = (InterfaceData)_targetData;
            // A null source name never matches, so a classifier without a name finds no cached
            // Interface; equality is plain String.equals, so matching is case-sensitive.
            if (_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            // The hash is taken from the source name alone, which must agree with how the
            // Interface cache hashes its own name so that equal names land in the same bucket.
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
                {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            // Same key as the on-heap hash above, but using the off-heap hashing routine for
            // caches kept outside the Java heap.
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }
    }

    
       /**
        * Cache lookup strategy for the Klass subclass row, used by getKlassSubClass; it matches on
        * equal names exactly as the Interface strategy does, with a null source name never
        * matching.
        */
       private static final RelationshipHashStrategy forklassSubClass = new KlassSubClassRhs();
    private static final class KlassSubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            KlassData _castedTargetData = (KlassData)_targetData;
            if (_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
                {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }
    }

    
       /**
        * Cache lookup strategy for the inverse link to the PackageableElement parent, used by
        * getPackageableElementSuperClass; parent and child share the same name value.
        */
       private static final RelationshipHashStrategy forpackageableElementSuperClass = new PackageableElementSuperClassRhs();
    private static final class PackageableElementSuperClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            PackageableElementData _castedTargetData = (PackageableElementData)_targetData;
            if (_castedSrcData.getName() != null && _castedSrcData.getName().equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            return HashUtil.hash(_castedSrcData.getName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
                {
            ClassifierData _castedSrcData = (ClassifierData)_srcData;
            return HashUtil.offHeapHash(_castedSrcData.getName());
        }
    }

    
    public ClassifierAbstract()
    {
        // A new object starts as in-memory (transactional or not, depending on the current
        // MEMORY_STATE) until it is inserted or set from loaded data.
        persistenceState = MEMORY_STATE;
    }

    public Classifier getDetachedCopy() throws MithraBusinessException
   {
    return (Classifier) super.getDetachedCopy();
   }

    
    /**
     * Unlike getDetachedCopy, the copy is forced into the in-memory state so it is treated as a
     * brand-new object that can be inserted separately from the original.
     */
    public Classifier getNonPersistentCopy() throws MithraBusinessException
   {
       Classifier result = (Classifier) super.getNonPersistentCopy();
       result.persistenceState = MEMORY_STATE;
       return result;
   }

    public Classifier copyDetachedValuesToOriginalOrInsertIfNew()
    {
        // Writes a detached copy's changes back to the persistent original, or inserts it if none
        // exists; dependent relationships are handled through zPersistDetachedRelationships below.
        return (Classifier) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    
    /**
     * Locates the persisted row this object was detached from by looking up its current name; for
     * example a detached copy named "Order" resolves to the Classifier whose name equals "Order",
     * or null when no such row exists.
     */
    public Classifier zFindOriginal()
    {
        ClassifierData data = (ClassifierData)this.currentData;
        Operation op = ClassifierFinder.name().eq(data.getName());
        return ClassifierFinder.findOne(op);
    }

    /**
     * Checks the object's own attributes first and then each dependent relation, stopping at the
     * first change found. The PackageableElement parent and the projections list are not
     * consulted, since they are not owned by this object.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if(isModifiedSinceDetachment()) return true;
        if(this.isSuperInterfacesModifiedSinceDetachment()) return true;
        if(this.isClassifierModifiersModifiedSinceDetachment()) return true;
        if(this.isDataTypePropertiesModifiedSinceDetachment()) return true;
        if(this.isInterfaceSubClassModifiedSinceDetachment()) return true;
        if(this.isKlassSubClassModifiedSinceDetachment()) return true;
        return false;
    }

    private Logger getLogger()
    {
        return logger;
    }

    public MithraDataObject zAllocateData()
    {
        return new ClassifierData();
    }

    /**
     * Used when the object is built from loaded data: besides storing the data it marks the object
     * persisted, whereas setFromClassifierData below stores the data without changing the
     * persistence state.
     */
    protected void zSetFromClassifierData(ClassifierData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    public void setFromClassifierData(ClassifierData data)
    {
        super.zSetData(data);
    }

    /**
     * Intentionally writes nothing, so no data class name is added to the serialized stream for
     * this type.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    public final boolean isNameNull()
    {
        return ((ClassifierData)zSynchronizedGetData()).isNameNull();
    }

    public final String getName()
    {
        ClassifierData data = (ClassifierData)zSynchronizedGetData();
        return data.getName();
    }


    /**
     * The 256-character limit is checked before any state changes, so an oversized name throws
     * MithraBusinessException and leaves the object untouched. When zSetString returns null the
     * method stops, and no related object is renamed.
     */
    public void setName(String newValue)
    {
        if ( newValue != null && newValue.length() > 256 )
        {
            throw new MithraBusinessException ("Attribute 'name' cannot exceed maximum length of 256: " + newValue);
        }
        MithraDataObject d = zSetString(ClassifierFinder.name(), newValue, true, false);
        if (d == null)
        {
        return;
        }
        ClassifierData data = (ClassifierData) d ;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Name is the join key for every dependent, so for objects not yet persisted the new name
        // is copied into each held list's classifierName and into the held Interface and Klass
        // rows; otherwise those children would still point at the old name when inserted.
        // Dependents that were never loaded are null here and are skipped.
        if (!_behavior.isPersisted())
        {
            ClassifierInterfaceMappingList superInterfaces = (ClassifierInterfaceMappingList) data.getSuperInterfaces();
            if (superInterfaces != null)
                superInterfaces.setClassifierName(newValue);
            ClassifierModifierList classifierModifiers = (ClassifierModifierList) data.getClassifierModifiers();
            if (classifierModifiers != null)
                classifierModifiers.setClassifierName(newValue);
            DataTypePropertyList dataTypeProperties = (DataTypePropertyList) data.getDataTypeProperties();
            if (dataTypeProperties != null)
                dataTypeProperties.setClassifierName(newValue);
            Interface interfaceSubClass = (Interface) data.getInterfaceSubClass();
            if (interfaceSubClass != null)
                interfaceSubClass.setName(newValue);
            Klass klassSubClass = (Klass) data.getKlassSubClass();
            if (klassSubClass != null)
                klassSubClass.setName(newValue);
        }
    }


    /**
     * Has nothing to set; name, the only attribute this class handles, is a String rather than a
     * primitive.
     */
    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
    }

    /**
     * Called while copying a detached object back to its original. Each dependent list that was
     * loaded into the detached data is merged into the database (changed rows copied, new rows
     * inserted, removed rows deleted); lists never loaded are null and left alone.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        ClassifierData _newData = (ClassifierData) _data;
        ClassifierInterfaceMappingList superInterfaces = (ClassifierInterfaceMappingList) _newData.getSuperInterfaces();
        if(superInterfaces != null)
        {  
            superInterfaces.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
        ClassifierModifierList classifierModifiers = (ClassifierModifierList) _newData.getClassifierModifiers();
        if(classifierModifiers != null)
        {  
            classifierModifiers.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
        DataTypePropertyList dataTypeProperties = (DataTypePropertyList) _newData.getDataTypeProperties();
        if(dataTypeProperties != null)
        {  
            dataTypeProperties.copyDetachedValuesToOriginalOrInsertIfNewOrDeleteIfRemoved();
        }
        // A NulledRelation means the detached copy explicitly cleared its Interface subclass, so
        // the persisted one, if any, is deleted with its own dependents.
        if(_newData.getInterfaceSubClass() instanceof NulledRelation)
        {
            Interface interfaceSubClass = getInterfaceSubClass();
            if(interfaceSubClass != null)
            {
                interfaceSubClass.cascadeDelete();
            }
        }
        else
        {
            Interface interfaceSubClass = (Interface) _newData.getInterfaceSubClass();
            if(interfaceSubClass != null)
            {
                Interface _existing = this.getInterfaceSubClass();
                // No persisted Interface exists yet, so the detached one is inserted; otherwise
                // its attribute values and then its own dependents are copied onto the existing
                // persisted row, keeping that row rather than replacing it.
                if(_existing == null)
                {
                    interfaceSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(interfaceSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(interfaceSubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three cases as the Interface subclass above: cleared means delete, absent original
        // means insert, and present original means copy attributes then recurse into its
        // dependents.
        if(_newData.getKlassSubClass() instanceof NulledRelation)
        {
            Klass klassSubClass = getKlassSubClass();
            if(klassSubClass != null)
            {
                klassSubClass.cascadeDelete();
            }
        }
        else
        {
            Klass klassSubClass = (Klass) _newData.getKlassSubClass();
            if(klassSubClass != null)
            {
                Klass _existing = this.getKlassSubClass();
                if(_existing == null)
                {
                    klassSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(klassSubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(klassSubClass.zGetTxDataForRead());
                }
            }
        }
    }
    /**
     * Marks this detached object and every loaded dependent as deleted inside the current
     * transaction. It returns early when the object is already detached and deleted, which also
     * stops repeated marking when the same tree is reached twice.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if(_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        ClassifierData _newData = (ClassifierData) _behavior.getCurrentDataForRead( this);
        // Children are marked only when they are loaded objects; null means never loaded, and a
        // NulledRelation means already cleared, so neither has anything to mark. The object itself
        // is marked last, after its children.
        if(_newData.getSuperInterfaces() != null && !(_newData.getSuperInterfaces() instanceof NulledRelation))
        {
            ((ClassifierInterfaceMappingList)_newData.getSuperInterfaces()).zSetTxDetachedDeleted();
        }
        if(_newData.getClassifierModifiers() != null && !(_newData.getClassifierModifiers() instanceof NulledRelation))
        {
            ((ClassifierModifierList)_newData.getClassifierModifiers()).zSetTxDetachedDeleted();
        }
        if(_newData.getDataTypeProperties() != null && !(_newData.getDataTypeProperties() instanceof NulledRelation))
        {
            ((DataTypePropertyList)_newData.getDataTypeProperties()).zSetTxDetachedDeleted();
        }
        if(_newData.getInterfaceSubClass() != null && !(_newData.getInterfaceSubClass() instanceof NulledRelation))
        {
            ((Interface)_newData.getInterfaceSubClass()).zSetTxDetachedDeleted();
        }
        if(_newData.getKlassSubClass() != null && !(_newData.getKlassSubClass() instanceof NulledRelation))
        {
            ((Klass)_newData.getKlassSubClass()).zSetTxDetachedDeleted();
        }
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart of zSetTxDetachedDeleted with the same child-then-self order,
     * but without the early return for an already deleted object.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _newData = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_newData.getSuperInterfaces() != null && !(_newData.getSuperInterfaces() instanceof NulledRelation))
        {
            ((ClassifierInterfaceMappingList)_newData.getSuperInterfaces()).zSetNonTxDetachedDeleted();
        }
        if(_newData.getClassifierModifiers() != null && !(_newData.getClassifierModifiers() instanceof NulledRelation))
        {
            ((ClassifierModifierList)_newData.getClassifierModifiers()).zSetNonTxDetachedDeleted();
        }
        if(_newData.getDataTypeProperties() != null && !(_newData.getDataTypeProperties() instanceof NulledRelation))
        {
            ((DataTypePropertyList)_newData.getDataTypeProperties()).zSetNonTxDetachedDeleted();
        }
        if(_newData.getInterfaceSubClass() != null && !(_newData.getInterfaceSubClass() instanceof NulledRelation))
        {
            ((Interface)_newData.getInterfaceSubClass()).zSetNonTxDetachedDeleted();
        }
        if(_newData.getKlassSubClass() != null && !(_newData.getKlassSubClass() instanceof NulledRelation))
        {
            ((Klass)_newData.getKlassSubClass()).zSetNonTxDetachedDeleted();
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Returns the super interface mappings ordered by ascending ordinal. For a persisted object a
     * new query-backed list is built on each call, filtered by classifierName equal to this name,
     * where removing an item deletes its row and adding an item inserts it.
     */
    public ClassifierInterfaceMappingList getSuperInterfaces()
    {
        ClassifierInterfaceMappingList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_behavior.isPersisted())
        {
            _op = ClassifierInterfaceMappingFinder.classifierName().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            _result = (ClassifierInterfaceMappingList) _data.getSuperInterfaces();
            if(_result == null)
            {
                Operation detachedOp = ClassifierInterfaceMappingFinder.classifierName().eq(_data.getName());
                _result = new ClassifierInterfaceMappingList(detachedOp);
                _result.zSetForRelationship();
                if(_result != null) _result = _result.getDetachedCopy();
                _result.zSetAddHandler(new SuperInterfacesAddHandlerInMemory());
                _result.setOrderBy(ClassifierInterfaceMappingFinder.ordinal().ascendingOrderBy());
                // The write behavior and data are fetched again before storing the list, because
                // the earlier lookup only obtained data for reading.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setSuperInterfaces(_result);
                if(_result != null)
                {
                    _result.zSetParentContainersubClassifier( this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (ClassifierInterfaceMappingList) _data.getSuperInterfaces();
            if(_result == null)
            {
                _result = new ClassifierInterfaceMappingList();
                _result.zSetAddHandler(new SuperInterfacesAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setSuperInterfaces(_result);
            }
        }
        if (_op != null)
        {
            _result = new ClassifierInterfaceMappingList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new SuperInterfacesAddHandlerPersisted());
            _result.setOrderBy(ClassifierInterfaceMappingFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * For in-memory and detached objects the new list replaces the held one and each item is
     * stamped with this classifier's name and parent. A detached object refuses null and must be
     * emptied with clear() instead.
     */
    public void setSuperInterfaces(ClassifierInterfaceMappingList superInterfaces)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        if (_behavior.isInMemory())
        {
            // zMakeDetached receives the query for the persisted rows and the list held so far,
            // which lets the replacement list be merged against what was originally in the
            // database.
            if(_behavior.isDetached() && superInterfaces != null)
            {
                superInterfaces.zMakeDetached(ClassifierInterfaceMappingFinder.classifierName().eq(_data.getName()),
                    _data.getSuperInterfaces());
            }
            _data.setSuperInterfaces(superInterfaces);
            if(superInterfaces != null)
            {
                superInterfaces.setClassifierName(_data.getName());
                superInterfaces.zSetParentContainersubClassifier( this);
                superInterfaces.zSetAddHandler(new SuperInterfacesAddHandlerInMemory());
            }
            else
            {
                if(_behavior.isDetached()) throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if(_behavior.isPersisted())
        {
            // For a persisted object the new list is applied directly to the database as a
            // difference. Example: current rows {A, B} and new list {B, C}: B is removed from the
            // delete set and left alone, C is stamped with this name and inserted, and A, still in
            // the delete set, is deleted with its dependents.
            _behavior.clearTempTransaction( this);
            superInterfaces.zSetAddHandler(new SuperInterfacesAddHandlerPersisted());
            ClassifierInterfaceMappingList superInterfacesToDelete = new ClassifierInterfaceMappingList();
            superInterfacesToDelete.addAll(this.getSuperInterfaces());
            for(int i=0;i<superInterfaces.size();i++)
            {
                ClassifierInterfaceMapping item = superInterfaces.getClassifierInterfaceMappingAt(i);
                if(!superInterfacesToDelete.remove(item))
                {
                    item.setClassifierName(_data.getName());
                    item.cascadeInsert();
                }
            }
            superInterfacesToDelete.cascadeDeleteAll();
        }
        else
        {
            // Any other persistence state is rejected with an unchecked exception.
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Reports false when the list was never loaded, since an unloaded list cannot have been
     * edited.
     */
    public boolean isSuperInterfacesModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        ClassifierInterfaceMappingList superInterfaces = (ClassifierInterfaceMappingList) _data.getSuperInterfaces();
        if(superInterfaces != null)
        {
            return superInterfaces.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Same three-state pattern as getSuperInterfaces, for the modifiers owned by this classifier,
     * also ordered by ascending ordinal and joined on classifierName.
     */
    public ClassifierModifierList getClassifierModifiers()
    {
        ClassifierModifierList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_behavior.isPersisted())
        {
            _op = ClassifierModifierFinder.classifierName().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            _result = (ClassifierModifierList) _data.getClassifierModifiers();
            if(_result == null)
            {
                Operation detachedOp = ClassifierModifierFinder.classifierName().eq(_data.getName());
                _result = new ClassifierModifierList(detachedOp);
                _result.zSetForRelationship();
                if(_result != null) _result = _result.getDetachedCopy();
                _result.zSetAddHandler(new ClassifierModifiersAddHandlerInMemory());
                _result.setOrderBy(ClassifierModifierFinder.ordinal().ascendingOrderBy());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setClassifierModifiers(_result);
                if(_result != null)
                {
                    _result.zSetParentContainerowningClassifier( this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (ClassifierModifierList) _data.getClassifierModifiers();
            if(_result == null)
            {
                _result = new ClassifierModifierList();
                _result.zSetAddHandler(new ClassifierModifiersAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setClassifierModifiers(_result);
            }
        }
        if (_op != null)
        {
            _result = new ClassifierModifierList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new ClassifierModifiersAddHandlerPersisted());
            _result.setOrderBy(ClassifierModifierFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * Mirrors setSuperInterfaces: in-memory and detached objects hold the new list, while
     * persisted objects insert the items that are new, keep the ones already present and delete
     * the rest.
     */
    public void setClassifierModifiers(ClassifierModifierList classifierModifiers)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        if (_behavior.isInMemory())
        {
            if(_behavior.isDetached() && classifierModifiers != null)
            {
                classifierModifiers.zMakeDetached(ClassifierModifierFinder.classifierName().eq(_data.getName()),
                    _data.getClassifierModifiers());
            }
            _data.setClassifierModifiers(classifierModifiers);
            if(classifierModifiers != null)
            {
                classifierModifiers.setClassifierName(_data.getName());
                classifierModifiers.zSetParentContainerowningClassifier( this);
                classifierModifiers.zSetAddHandler(new ClassifierModifiersAddHandlerInMemory());
            }
            else
            {
                if(_behavior.isDetached()) throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction( this);
            classifierModifiers.zSetAddHandler(new ClassifierModifiersAddHandlerPersisted());
            ClassifierModifierList classifierModifiersToDelete = new ClassifierModifierList();
            classifierModifiersToDelete.addAll(this.getClassifierModifiers());
            for(int i=0;i<classifierModifiers.size();i++)
            {
                ClassifierModifier item = classifierModifiers.getClassifierModifierAt(i);
                if(!classifierModifiersToDelete.remove(item))
                {
                    item.setClassifierName(_data.getName());
                    item.cascadeInsert();
                }
            }
            classifierModifiersToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    public boolean isClassifierModifiersModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        ClassifierModifierList classifierModifiers = (ClassifierModifierList) _data.getClassifierModifiers();
        if(classifierModifiers != null)
        {
            return classifierModifiers.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Same three-state pattern as getSuperInterfaces, for the data type properties, ordered by
     * ascending ordinal and joined on classifierName.
     */
    public DataTypePropertyList getDataTypeProperties()
    {
        DataTypePropertyList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_behavior.isPersisted())
        {
            _op = DataTypePropertyFinder.classifierName().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            _result = (DataTypePropertyList) _data.getDataTypeProperties();
            if(_result == null)
            {
                Operation detachedOp = DataTypePropertyFinder.classifierName().eq(_data.getName());
                _result = new DataTypePropertyList(detachedOp);
                _result.zSetForRelationship();
                if(_result != null) _result = _result.getDetachedCopy();
                _result.zSetAddHandler(new DataTypePropertiesAddHandlerInMemory());
                _result.setOrderBy(DataTypePropertyFinder.ordinal().ascendingOrderBy());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setDataTypeProperties(_result);
                if(_result != null)
                {
                    _result.zSetParentContainerowningClassifier( this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (DataTypePropertyList) _data.getDataTypeProperties();
            if(_result == null)
            {
                _result = new DataTypePropertyList();
                _result.zSetAddHandler(new DataTypePropertiesAddHandlerInMemory());
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setDataTypeProperties(_result);
            }
        }
        if (_op != null)
        {
            _result = new DataTypePropertyList(_op);
            _result.zSetForRelationship();
            _result.zSetRemoveHandler(DeleteOnRemoveHandler.getInstance());
            _result.zSetAddHandler(new DataTypePropertiesAddHandlerPersisted());
            _result.setOrderBy(DataTypePropertyFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * Mirrors setSuperInterfaces for the data type properties, including the refusal of null on
     * detached objects and the insert/keep/delete difference on persisted ones.
     */
    public void setDataTypeProperties(DataTypePropertyList dataTypeProperties)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        if (_behavior.isInMemory())
        {
            if(_behavior.isDetached() && dataTypeProperties != null)
            {
                dataTypeProperties.zMakeDetached(DataTypePropertyFinder.classifierName().eq(_data.getName()),
                    _data.getDataTypeProperties());
            }
            _data.setDataTypeProperties(dataTypeProperties);
            if(dataTypeProperties != null)
            {
                dataTypeProperties.setClassifierName(_data.getName());
                dataTypeProperties.zSetParentContainerowningClassifier( this);
                dataTypeProperties.zSetAddHandler(new DataTypePropertiesAddHandlerInMemory());
            }
            else
            {
                if(_behavior.isDetached()) throw new MithraBusinessException("to-many relationships cannot be set to null. Use the clear() method on the list instead.");
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction( this);
            dataTypeProperties.zSetAddHandler(new DataTypePropertiesAddHandlerPersisted());
            DataTypePropertyList dataTypePropertiesToDelete = new DataTypePropertyList();
            dataTypePropertiesToDelete.addAll(this.getDataTypeProperties());
            for(int i=0;i<dataTypeProperties.size();i++)
            {
                DataTypeProperty item = dataTypeProperties.getDataTypePropertyAt(i);
                if(!dataTypePropertiesToDelete.remove(item))
                {
                    item.setClassifierName(_data.getName());
                    item.cascadeInsert();
                }
            }
            dataTypePropertiesToDelete.cascadeDeleteAll();
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    public boolean isDataTypePropertiesModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        DataTypePropertyList dataTypeProperties = (DataTypePropertyList) _data.getDataTypeProperties();
        if(dataTypeProperties != null)
        {
            return dataTypeProperties.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Returns the optional Interface row sharing this classifier's name. For a persisted object
     * the cache is checked first with the name strategy: a NulledRelation result means the cache
     * already knows there is none, so null is returned with no query, while a plain null means a
     * cache miss and triggers a database lookup by name.
     */
    public Interface getInterfaceSubClass()
    {
        Interface _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = InterfaceFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forinterfaceSubClass, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Interface) _related;
            }
            if(_related == null) _op = InterfaceFinder.name().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            // A detached copy whose subclass was explicitly cleared reports null and does not
            // reload it from the database.
            if(_data.getInterfaceSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (Interface) _data.getInterfaceSubClass();
            // The first read on a detached copy loads the persisted Interface, detaches it, and
            // stores it in the data. If none exists, null is stored, so the next call repeats the
            // lookup.
            if(_result == null)
            {
                Operation detachedOp = InterfaceFinder.name().eq(_data.getName());
                _result = InterfaceFinder.zFindOneForRelationship(detachedOp);
                if(_result != null) _result = _result.getDetachedCopy();
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setInterfaceSubClass(_result);
                if(_result != null)
                {
                    _result.zSetParentContainerclassifierSuperClass( this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            // An in-memory object returns only what was assigned, with no database lookup.
            _result = (Interface) _data.getInterfaceSubClass();
        }
        if(_op != null)
        {
            _result = InterfaceFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In-memory and detached objects store the new Interface and stamp it with this name and
     * parent. Clearing it on a detached copy records a NulledRelation wrapping the previous value
     * so a later write-back knows to delete it.
     */
    public void setInterfaceSubClass(Interface interfaceSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getInterfaceSubClass();
            _data.setInterfaceSubClass(interfaceSubClass);
            if(interfaceSubClass != null)
            {
                interfaceSubClass.setName(_data.getName());
                interfaceSubClass.zSetParentContainerclassifierSuperClass( this);
            }
            else if(_behavior.isDetached())
            {
                _data.setInterfaceSubClass(NulledRelation.create(_prev));
                if(_prev != null && !(_prev instanceof NulledRelation))
                {
                    // The previous Interface is deleted only if it is not a purely new unsaved
                    // object, or if it is a detached copy; a brand-new object that was never
                    // inserted has nothing to delete.
                    if(!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached())
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            // For a persisted object, a different Interface (compared by reference) replaces the
            // existing one: the old row is deleted with its dependents and the new one, renamed to
            // this classifier's name, is inserted. Passing the same object does nothing.
            _behavior.clearTempTransaction( this);
            Interface _existing= this.getInterfaceSubClass();
            if(interfaceSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(interfaceSubClass != null)
                {
                    interfaceSubClass.setName(_data.getName());
                    interfaceSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * A cleared relation counts as a change only when the original persisted classifier still has
     * an Interface; otherwise the answer comes from the held Interface, or false when none was
     * loaded.
     */
    public boolean isInterfaceSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_data.getInterfaceSubClass() instanceof NulledRelation)
        {
            Interface _existing = this.getOriginalPersistentObject().getInterfaceSubClass();
            return (_existing != null);
        }
        Interface interfaceSubClass = (Interface) _data.getInterfaceSubClass();
        if(interfaceSubClass != null)
        {
            return interfaceSubClass.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Same cache-first lookup and detached lazy loading as getInterfaceSubClass, for the optional
     * Klass row that shares this classifier's name.
     */
    public Klass getKlassSubClass()
    {
        Klass _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = KlassFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forklassSubClass, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (Klass) _related;
            }
            if(_related == null) _op = KlassFinder.name().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            if(_data.getKlassSubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (Klass) _data.getKlassSubClass();
            if(_result == null)
            {
                Operation detachedOp = KlassFinder.name().eq(_data.getName());
                _result = KlassFinder.zFindOneForRelationship(detachedOp);
                if(_result != null) _result = _result.getDetachedCopy();
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setKlassSubClass(_result);
                if(_result != null)
                {
                    _result.zSetParentContainerclassifierSuperClass( this);
                }
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (Klass) _data.getKlassSubClass();
        }
        if(_op != null)
        {
            _result = KlassFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Mirrors setInterfaceSubClass for the Klass row: local replacement and NulledRelation on
     * detached clearing, and delete-then-insert when a persisted object is given a different
     * Klass.
     */
    public void setKlassSubClass(Klass klassSubClass)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getKlassSubClass();
            _data.setKlassSubClass(klassSubClass);
            if(klassSubClass != null)
            {
                klassSubClass.setName(_data.getName());
                klassSubClass.zSetParentContainerclassifierSuperClass( this);
            }
            else if(_behavior.isDetached())
            {
                _data.setKlassSubClass(NulledRelation.create(_prev));
                if(_prev != null && !(_prev instanceof NulledRelation))
                {
                    if(!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached())
                    {
                        ((MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction( this);
            Klass _existing= this.getKlassSubClass();
            if(klassSubClass != _existing)
            {
                if(_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if(klassSubClass != null)
                {
                    klassSubClass.setName(_data.getName());
                    klassSubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same rule as isInterfaceSubClassModifiedSinceDetachment, applied to the Klass row.
     */
    public boolean isKlassSubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_data.getKlassSubClass() instanceof NulledRelation)
        {
            Klass _existing = this.getOriginalPersistentObject().getKlassSubClass();
            return (_existing != null);
        }
        Klass klassSubClass = (Klass) _data.getKlassSubClass();
        if(klassSubClass != null)
        {
            return klassSubClass.isModifiedSinceDetachment();
        }
        return false;
    }
    /**
     * Navigates to the PackageableElement parent whose name equals this one. Unlike the subclass
     * getters, an in-memory object with no parent assigned falls back to a database query by name,
     * and a detached copy stores the loaded parent without registering itself as its child.
     */
    public PackageableElement getPackageableElementSuperClass()
    {
        PackageableElement _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        MithraObjectPortal _portal = null;
        if(_behavior.isPersisted())
        {
            _portal = PackageableElementFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forpackageableElementSuperClass, null, null);
            if(!(_related instanceof NulledRelation))
            {
                _result = (PackageableElement) _related;
            }
            if(_related == null) _op = PackageableElementFinder.name().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            if(_data.getPackageableElementSuperClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (PackageableElement) _data.getPackageableElementSuperClass();
            if(_result == null)
            {
                Operation detachedOp = PackageableElementFinder.name().eq(_data.getName());
                _result = PackageableElementFinder.zFindOneForRelationship(detachedOp);
                if(_result != null) _result = _result.getDetachedCopy();
                _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
                _data.setPackageableElementSuperClass(_result);
            }
        }
        else if(_behavior.isInMemory())
        {
            _result = (PackageableElement) _data.getPackageableElementSuperClass();
            if(_result == null) _op = PackageableElementFinder.name().eq(_data.getName());
        }
        if(_op != null)
        {
            _result = PackageableElementFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The link is owned by the parent, so setting it is delegated to the parent's
     * setClassifierSubClass with this object as the child.
     */
    public void setPackageableElementSuperClass(PackageableElement packageableElementSuperClass)
    {
        packageableElementSuperClass.setClassifierSubClass((Classifier) this);
    }

    /**
     * Callback from the parent when it takes this classifier as its child; the parent reference is
     * stored only while this object is in memory, and any temporary transaction held for this
     * object is cleared first.
     */
    public void zSetParentContainerpackageableElementSuperClass(PackageableElementAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        _behavior.clearTempTransaction( this);
        if (_behavior.isInMemory())
        {
            _data.setPackageableElementSuperClass(parent);
        }
    }
    /**
     * Root projections are referenced by classifierName but not owned, so no add or remove
     * handlers are attached. A detached copy gets a fresh query-backed list on every call instead
     * of a held copy, and an in-memory object falls back to a query when nothing was assigned.
     */
    public RootProjectionList getProjections()
    {
        RootProjectionList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForRead( this);
        if(_behavior.isPersisted())
        {
            _op = RootProjectionFinder.classifierName().eq(_data.getName());
        }
        else if(_behavior.isDetached())
        {
            Operation detachedOp = RootProjectionFinder.classifierName().eq(_data.getName());
            _result = new RootProjectionList(detachedOp);
            _result.zSetForRelationship();
        }
        else if(_behavior.isInMemory())
        {
            _result = (RootProjectionList) _data.getProjections();
            if(_result == null) _op = RootProjectionFinder.classifierName().eq(_data.getName());
        }
        if (_op != null)
        {
            _result = new RootProjectionList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Only an in-memory object keeps the assigned list; for a persisted object the call only
     * clears its temporary transaction and changes no rows.
     */
    public void setProjections(RootProjectionList projections)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        if (_behavior.isInMemory())
        {
            _data.setProjections(projections);
        }
        else if(_behavior.isPersisted())
        {
            _behavior.clearTempTransaction( this);
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }



    /**
     * The dependents are read from the data before insert(), because afterwards the object is
     * persisted and the getters would take their query-by-name branches instead of returning the
     * held objects. The classifier row is inserted first, then each loaded dependent with its own
     * dependents.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        ClassifierInterfaceMappingList superInterfaces = (ClassifierInterfaceMappingList) _data.getSuperInterfaces();
        ClassifierModifierList classifierModifiers = (ClassifierModifierList) _data.getClassifierModifiers();
        DataTypePropertyList dataTypeProperties = (DataTypePropertyList) _data.getDataTypeProperties();
        Interface interfaceSubClass = (Interface) _data.getInterfaceSubClass();
        Klass klassSubClass = (Klass) _data.getKlassSubClass();
        _behavior.insert( this);
        if (superInterfaces != null)
        {
          superInterfaces.cascadeInsertAll();
        }
        if (classifierModifiers != null)
        {
          classifierModifiers.cascadeInsertAll();
        }
        if (dataTypeProperties != null)
        {
          dataTypeProperties.cascadeInsertAll();
        }
        if (interfaceSubClass != null)
        {
          interfaceSubClass.cascadeInsert();
        }
        if (klassSubClass != null)
        {
          klassSubClass.cascadeInsert();
        }
    }

    /**
     * Records which relationships of this object have been navigated, so the framework can use the
     * counts when loading related objects for a group of updates.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats( this, finder, navigationStats);
        return navigationStats;
    }
    
    /**
     * Walks each dependent relation of the data being written. For lists and present subclass rows
     * it records whether the relation was loaded and recurses into it; a cleared (NulledRelation)
     * subclass row counts as navigated and also adds all its own dependents for delete, because
     * the write-back will delete it.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
    ClassifierFinder.ClassifierRelatedFinder parentFinder = (ClassifierFinder.ClassifierRelatedFinder)parentFinderGeneric;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
       ClassifierData _newData = (ClassifierData) _behavior.getCurrentDataForWrite( this);
    ClassifierInterfaceMappingList superInterfaces = (ClassifierInterfaceMappingList) _newData.getSuperInterfaces();
    RelatedFinder dependentFinder = parentFinder.superInterfaces();
    DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, superInterfaces != null, navigationStats);
    if(superInterfaces != null)
    {
        superInterfaces.zCascadeAddNavigatedRelationshipsStats(dependentFinder, navigationStats);
    }
    ClassifierModifierList classifierModifiers = (ClassifierModifierList) _newData.getClassifierModifiers();
    RelatedFinder dependentFinder1 = parentFinder.classifierModifiers();
    DeepRelationshipUtility.zAddToNavigationStats(dependentFinder1, classifierModifiers != null, navigationStats);
    if(classifierModifiers != null)
    {
        classifierModifiers.zCascadeAddNavigatedRelationshipsStats(dependentFinder1, navigationStats);
    }
    DataTypePropertyList dataTypeProperties = (DataTypePropertyList) _newData.getDataTypeProperties();
    RelatedFinder dependentFinder2 = parentFinder.dataTypeProperties();
    DeepRelationshipUtility.zAddToNavigationStats(dependentFinder2, dataTypeProperties != null, navigationStats);
    if(dataTypeProperties != null)
    {
        dataTypeProperties.zCascadeAddNavigatedRelationshipsStats(dependentFinder2, navigationStats);
    }
    if(_newData.getInterfaceSubClass() instanceof NulledRelation)
    {
        RelatedFinder dependentFinder3 = parentFinder.interfaceSubClass();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder3, true, navigationStats);
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder3, navigationStats);
    }
    else
    {
        Interface interfaceSubClass = (Interface) _newData.getInterfaceSubClass();
        RelatedFinder dependentFinder3 = parentFinder.interfaceSubClass();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder3, interfaceSubClass != null, navigationStats);
        if(interfaceSubClass != null)
        {
            _behavior.addNavigatedRelationshipsStats( interfaceSubClass, dependentFinder3, navigationStats);
        }
    }
    if(_newData.getKlassSubClass() instanceof NulledRelation)
    {
        RelatedFinder dependentFinder3 = parentFinder.klassSubClass();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder3, true, navigationStats);
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder3, navigationStats);
    }
    else
    {
        Klass klassSubClass = (Klass) _newData.getKlassSubClass();
        RelatedFinder dependentFinder3 = parentFinder.klassSubClass();
        DeepRelationshipUtility.zAddToNavigationStats(dependentFinder3, klassSubClass != null, navigationStats);
        if(klassSubClass != null)
        {
            _behavior.addNavigatedRelationshipsStats( klassSubClass, dependentFinder3, navigationStats);
        }
    }
       return navigationStats;
    }
    
    /**
     * A delete reaches every dependent, so all dependent navigations below the given finder are
     * recorded.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }
    
    /**
     * Same capture-then-act order as cascadeInsertImpl: the held dependents are read first, this
     * object is copied and inserted, then each dependent does the same; the returned value is the
     * object produced by copyThenInsert.
     */
    public Classifier zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ClassifierData _data = (ClassifierData) _behavior.getCurrentDataForWrite( this);
        ClassifierInterfaceMappingList superInterfaces = (ClassifierInterfaceMappingList) _data.getSuperInterfaces();
        ClassifierModifierList classifierModifiers = (ClassifierModifierList) _data.getClassifierModifiers();
        DataTypePropertyList dataTypeProperties = (DataTypePropertyList) _data.getDataTypeProperties();
        Interface interfaceSubClass = (Interface) _data.getInterfaceSubClass();
        Klass klassSubClass = (Klass) _data.getKlassSubClass();
        Classifier original = (Classifier) _behavior.copyThenInsert( this);
        if (superInterfaces != null)
        {
          superInterfaces.zCascadeCopyThenInsertAll();
        }
        if (classifierModifiers != null)
        {
          classifierModifiers.zCascadeCopyThenInsertAll();
        }
        if (dataTypeProperties != null)
        {
          dataTypeProperties.zCascadeCopyThenInsertAll();
        }
        if (interfaceSubClass != null)
        {
          interfaceSubClass.zCascadeCopyThenInsert();
        }
        if (klassSubClass != null)
        {
          klassSubClass.zCascadeCopyThenInsert();
        }
        return original;
    }
    
    /**
     * Deletes the three dependent lists, then the Interface and Klass rows if present, and finally
     * this object, so children go before their parent. The getters here return query-backed lists
     * for a persisted object, so dependents that were never loaded are still deleted.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        getSuperInterfaces().cascadeDeleteAll();
        getClassifierModifiers().cascadeDeleteAll();
        getDataTypeProperties().cascadeDeleteAll();
        Interface related = getInterfaceSubClass();
        if( related != null)
        {
        related.cascadeDelete();
        }
        Klass related1 = getKlassSubClass();
        if( related1 != null)
        {
        related1.cascadeDelete();
        }
        this.delete();
    }
    
    public Cache zGetCache()
    {
        return ClassifierFinder.getMithraObjectPortal().getCache();
    }
    
    public MithraObjectPortal zGetPortal()
    {
        return ClassifierFinder.getMithraObjectPortal();
    }

    /**
     * Relies on zFindOriginal, so the original is found by this object's current name; if the
     * detached copy's name was changed, the lookup uses the new name.
     */
    public Classifier getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }
    
        /**
         * No attributes outside the key are compared, so this step reports no change.
         */
        protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        return changed;
    }
    
    /**
     * Name is the key, so a changed name is written through zUpdateString here; changes are OR-ed
     * into the result so one true marks the object as updated.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, ClassifierFinder.name(), false);
        return changed;
    }
    /**
     * Attached to detached and in-memory super interface lists: an added mapping takes this
     * classifier's name and parent but is not written until the classifier itself is inserted or
     * copied back.
     */
    protected class SuperInterfacesAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ClassifierInterfaceMapping item = (ClassifierInterfaceMapping) relatedObject;
            item.setClassifierName(ClassifierAbstract.this.getName());
            item.zSetParentContainersubClassifier(ClassifierAbstract.this);
        }
    }

    /**
     * Attached to lists of a persisted classifier: an added mapping takes the name and is inserted
     * at once with its own dependents.
     */
    protected class SuperInterfacesAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ClassifierInterfaceMapping item = (ClassifierInterfaceMapping) relatedObject;
            item.setClassifierName(ClassifierAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for modifiers, same pattern as SuperInterfacesAddHandlerInMemory.
     */
    protected class ClassifierModifiersAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ClassifierModifier item = (ClassifierModifier) relatedObject;
            item.setClassifierName(ClassifierAbstract.this.getName());
            item.zSetParentContainerowningClassifier(ClassifierAbstract.this);
        }
    }

    /**
     * Persisted add handler for modifiers: stamp the classifier name, then insert immediately.
     */
    protected class ClassifierModifiersAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            ClassifierModifier item = (ClassifierModifier) relatedObject;
            item.setClassifierName(ClassifierAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for data type properties, stamping name and owning classifier without
     * writing.
     */
    protected class DataTypePropertiesAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            DataTypeProperty item = (DataTypeProperty) relatedObject;
            item.setClassifierName(ClassifierAbstract.this.getName());
            item.zSetParentContainerowningClassifier(ClassifierAbstract.this);
        }
    }

    /**
     * Persisted add handler for data type properties: stamp the classifier name, then insert
     * immediately.
     */
    protected class DataTypePropertiesAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            DataTypeProperty item = (DataTypeProperty) relatedObject;
            item.setClassifierName(ClassifierAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * Add handlers for the one-to-one subclass rows: the in-memory forms set the row's name to
     * this classifier's name and register this as its parent, while the persisted forms set the
     * name and insert at once.
     */
    protected class InterfaceSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Interface item = (Interface) relatedObject;
            item.setName(ClassifierAbstract.this.getName());
            item.zSetParentContainerclassifierSuperClass(ClassifierAbstract.this);
        }
    }

    protected class InterfaceSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Interface item = (Interface) relatedObject;
            item.setName(ClassifierAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    protected class KlassSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Klass item = (Klass) relatedObject;
            item.setName(ClassifierAbstract.this.getName());
            item.zSetParentContainerclassifierSuperClass(ClassifierAbstract.this);
        }
    }

    protected class KlassSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            Klass item = (Klass) relatedObject;
            item.setName(ClassifierAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    

    /**
     * After deserialization, the standard transactional states are mapped to the current
     * MEMORY_STATE and PERSISTED_STATE, so objects read in a non-transactional setup take the
     * non-transactional states; any other state is kept as read.
     */
    public Object readResolve() throws ObjectStreamException
    {
        ClassifierAbstract result = (ClassifierAbstract)super.readResolve();
        if (result.persistenceState == PersistenceState.PERSISTED) result.persistenceState = PERSISTED_STATE;
        else if (result.persistenceState == PersistenceState.IN_MEMORY) result.persistenceState = MEMORY_STATE;
        return result;
    }

    /**
     * Switches every Classifier to non-transactional states; it affects objects created or loaded
     * afterwards, not those that already exist.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the transactional states that are in effect at class load.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

}
