/*
 * A Mithra transactional domain object for one data-type property row, identified by the two-part
 * key classifierName plus name. Four dependent one-to-one relationships share that same key: a
 * min-length validation, a max-length validation, a primitive-property subclass row and an
 * enumeration-property subclass row. There are also three to-many lists and a many-to-one owning
 * classifier. Every relationship accessor branches on the current TransactionalBehavior. Persisted
 * objects consult the portal cache and fall back to a finder query. Detached objects cache the
 * related object on their data object. In-memory objects use whatever is stored on the data
 * object. Key setters push new key values into loaded dependents while the object is not
 * persisted, and cascade insert, copy and delete walk the four dependents in a fixed order. All
 * instances share the static MEMORY_STATE and PERSISTED_STATE, which zConfigNonTx and
 * zConfigFullTx rewrite.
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

public abstract class DataTypePropertyAbstract extends MithraTransactionalObjectImpl implements NamedElement
{
    /**
     * Mutable statics shared by every instance. The constructor, getNonPersistentCopy,
     * zSetFromDataTypePropertyData and readResolve copy one of them into the per-object
     * persistenceState field. Switching configuration with zConfigNonTx or zConfigFullTx therefore
     * changes only objects created, loaded or resolved afterwards; objects already in memory keep
     * the byte they were given.
     */
    private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
    private static byte PERSISTED_STATE = PersistenceState.PERSISTED;
    private static final Logger logger = LoggerFactory.getLogger(DataTypeProperty.class.getName());

    /**
     * Stateless, shared hash-and-equality strategies, one per to-one relationship. The persisted
     * branch of each to-one getter passes one to getAsOneFromCache so the related object can be
     * matched in the target portal's cache directly from this object's data, without building a
     * query first.
     */
    private static final RelationshipHashStrategy forminLengthValidation = new MinLengthValidationRhs();
    private static final RelationshipHashStrategy formaxLengthValidation = new MaxLengthValidationRhs();
    private static final RelationshipHashStrategy forprimitivePropertySubClass = new PrimitivePropertySubClassRhs();
    private static final RelationshipHashStrategy forenumerationPropertySubClass = new EnumerationPropertySubClassRhs();
    private static final RelationshipHashStrategy forowningClassifier = new OwningClassifierRhs();

    /**
     * Matches a min-length validation whose classifierName equals this property's classifierName
     * and whose propertyName equals this property's name. If either source key is null the result
     * is false, so a property with a null key never matches a cached validation. Example: source
     * ("Person", "firstName") matches a target with classifierName "Person" and propertyName
     * "firstName", but not one with propertyName "lastName".
     */
    private static final class MinLengthValidationRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            MinLengthPropertyValidationData _castedTargetData = (MinLengthPropertyValidationData) _targetData;
            // The non-null checks guard only the source side; a null target field simply makes
            // equals return false.
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData
                    .getClassifierName()) && _castedSrcData.getName() != null && _castedSrcData.getName()
                    .equals(_castedTargetData.getPropertyName()))
            {
                return true;
            }
            return false;
        }

        /**
         * The hash is built from exactly the two fields that equalsForRelationship compares,
         * combined in classifierName-then-name order. Changing one method without the other would
         * make cache lookups miss matching rows. A null field goes to HashUtil.hash as-is.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData
                    .getName()));
        }

        /**
         * The same key pair as computeHashCodeFromRelated, but hashed with HashUtil.offHeapHash
         * for caches that use the off-heap hash scheme.
         */
        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil
                    .offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * Same matching rule as MinLengthValidationRhs, applied to max-length validations:
     * classifierName to classifierName and name to propertyName, with a null source key never
     * matching.
     */
    private static final class MaxLengthValidationRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            MaxLengthPropertyValidationData _castedTargetData = (MaxLengthPropertyValidationData) _targetData;
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData
                    .getClassifierName()) && _castedSrcData.getName() != null && _castedSrcData.getName()
                    .equals(_castedTargetData.getPropertyName()))
            {
                return true;
            }
            return false;
        }

        /**
         * Hashes the same two fields equalsForRelationship compares, in the same order, so cache
         * lookup and comparison stay consistent.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData
                    .getName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil
                    .offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * The primitive subclass row shares the full key with this row, so the comparison is
     * classifierName to classifierName and name to name. Unlike the validations, the target field
     * here is name rather than propertyName.
     */
    private static final class PrimitivePropertySubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            PrimitivePropertyData _castedTargetData = (PrimitivePropertyData) _targetData;
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData
                    .getClassifierName()) && _castedSrcData.getName() != null && _castedSrcData.getName()
                    .equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        /**
         * Hash over classifierName then name, matching the fields compared in
         * equalsForRelationship.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData
                    .getName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil
                    .offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * Same rule as PrimitivePropertySubClassRhs, for the enumeration subclass row: both
     * classifierName and name must be equal, and a null source key never matches.
     */
    private static final class EnumerationPropertySubClassRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            EnumerationPropertyData _castedTargetData = (EnumerationPropertyData) _targetData;
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData
                    .getClassifierName()) && _castedSrcData.getName() != null && _castedSrcData.getName()
                    .equals(_castedTargetData.getName()))
            {
                return true;
            }
            return false;
        }

        /**
         * Hash over classifierName then name, matching the fields compared in
         * equalsForRelationship.
         */
        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.hash(_castedSrcData.getClassifierName()), HashUtil.hash(_castedSrcData
                    .getName()));
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.combineHashes(HashUtil.offHeapHash(_castedSrcData.getClassifierName()), HashUtil
                    .offHeapHash(_castedSrcData.getName()));
        }
    }

    /**
     * Many-to-one match against a classifier. Only this property's classifierName is compared, and
     * it is compared against the classifier's name. The hash accordingly covers that single field,
     * not the two-part key.
     */
    private static final class OwningClassifierRhs implements RelationshipHashStrategy
    {
        public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            ClassifierData _castedTargetData = (ClassifierData) _targetData;
            if (_castedSrcData.getClassifierName() != null && _castedSrcData.getClassifierName().equals(_castedTargetData
                    .getName()))
            {
                return true;
            }
            return false;
        }

        public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.hash(_castedSrcData.getClassifierName());
        }

        public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
        {
            DataTypePropertyData _castedSrcData = (DataTypePropertyData) _srcData;
            return HashUtil.offHeapHash(_castedSrcData.getClassifierName());
        }
    }

    /**
     * Every newly constructed object starts in whatever MEMORY_STATE holds at construction time.
     * That is IN_MEMORY under full-transaction configuration and the non-transactional variant
     * after zConfigNonTx.
     */
    public DataTypePropertyAbstract()
    {
        super();
        this.persistenceState = MEMORY_STATE;
    }

    @Override
    public DataTypeProperty getDetachedCopy() throws MithraBusinessException
    {
        return (DataTypeProperty) super.getDetachedCopy();
    }

    /**
     * The copy's persistenceState is overwritten with MEMORY_STATE, so it behaves as a new,
     * not-yet-inserted object rather than inheriting a persisted state.
     */
    @Override
    public DataTypeProperty getNonPersistentCopy() throws MithraBusinessException
    {
        DataTypeProperty result = (DataTypeProperty) super.getNonPersistentCopy();
        result.persistenceState = MEMORY_STATE;
        return result;
    }

    /**
     * Delegates to the superclass implementation and narrows the result to DataTypeProperty.
     * Dependent relationships are reconciled through zPersistDetachedRelationships.
     */
    @Override
    public DataTypeProperty copyDetachedValuesToOriginalOrInsertIfNew()
    {
        return (DataTypeProperty) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
    }

    /**
     * Finds the persisted row with the same two-part key (classifierName AND name) taken from
     * currentData. The result is null if no such row exists. Every call runs findOne, and
     * getOriginalPersistentObject relies on this method.
     */
    @Override
    public DataTypeProperty zFindOriginal()
    {
        DataTypePropertyData data = (DataTypePropertyData) this.currentData;
        Operation op = DataTypePropertyFinder.classifierName().eq(data.getClassifierName());
        op = op.and(DataTypePropertyFinder.name().eq(data.getName()));
        return DataTypePropertyFinder.findOne(op);
    }

    /**
     * Short-circuits on the first change found. It checks this object's own attributes first, then
     * the min-length validation, the max-length validation, the primitive subclass and the
     * enumeration subclass, in that order. The owning classifier and the to-many lists are not
     * consulted, so changes made only there do not make this return true.
     */
    public boolean isModifiedSinceDetachmentByDependentRelationships()
    {
        if (this.isModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isMinLengthValidationModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isMaxLengthValidationModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isPrimitivePropertySubClassModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isEnumerationPropertySubClassModifiedSinceDetachment())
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
     * Supplies an empty data object of the concrete data type whenever the framework needs fresh
     * storage for this object.
     */
    public MithraDataObject zAllocateData()
    {
        return new DataTypePropertyData();
    }

    /**
     * Installs loaded data and marks the object as persisted using the current PERSISTED_STATE.
     */
    protected void zSetFromDataTypePropertyData(DataTypePropertyData data)
    {
        super.zSetData(data);
        this.persistenceState = PERSISTED_STATE;
    }

    /**
     * Installs data without touching persistenceState, so an object created with the constructor
     * stays in its in-memory state.
     */
    public void setFromDataTypePropertyData(DataTypePropertyData data)
    {
        super.zSetData(data);
    }

    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        
    }

    /**
     * Reads through zSynchronizedGetData, as all the simple getters below do, so the value comes
     * from the data visible to the current transaction.
     */
    public final boolean isClassifierNameNull()
    {
        return ((DataTypePropertyData) this.zSynchronizedGetData()).isClassifierNameNull();
    }

    public final String getClassifierName()
    {
        DataTypePropertyData data = (DataTypePropertyData) this.zSynchronizedGetData();
        return data.getClassifierName();
    }

    /**
     * Values over 256 characters are rejected before anything is written; null is accepted.
     * Example: a 257-character name throws MithraBusinessException with the value in its message,
     * while a 256-character name passes.
     */
    public void setClassifierName(String newValue)
    {
        if (newValue != null && newValue.length() > 256)
            throw new MithraBusinessException(
                    "Attribute 'classifierName' cannot exceed maximum length of 256: " + newValue);

        // When zSetString returns null the method stops here, and no dependent is updated.
        MithraDataObject d = this.zSetString(DataTypePropertyFinder.classifierName(), newValue, true, false);
        if (d == null)
        {
            return;
        }
        DataTypePropertyData data = (DataTypePropertyData) d;
        // Key propagation happens only when the object is not persisted. In-memory or detached
        // dependents are held on this object's data and must carry the same key to keep matching
        // under the Rhs strategies. For a persisted object, no dependent is updated by this
        // method.
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        if (!_behavior.isPersisted())
        {
            // All four loaded dependents receive the new classifierName; those not yet loaded on
            // the data object are skipped.
            MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) data
                    .getMinLengthValidation();
            if (minLengthValidation != null)
            {
                minLengthValidation.setClassifierName(newValue);
            }
            MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) data
                    .getMaxLengthValidation();
            if (maxLengthValidation != null)
            {
                maxLengthValidation.setClassifierName(newValue);
            }
            PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) data.getPrimitivePropertySubClass();
            if (primitivePropertySubClass != null)
            {
                primitivePropertySubClass.setClassifierName(newValue);
            }
            EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) data
                    .getEnumerationPropertySubClass();
            if (enumerationPropertySubClass != null)
            {
                enumerationPropertySubClass.setClassifierName(newValue);
            }
        }
    }

    public final boolean isNameNull()
    {
        return ((DataTypePropertyData) this.zSynchronizedGetData()).isNameNull();
    }

    @Override
    public final String getName()
    {
        DataTypePropertyData data = (DataTypePropertyData) this.zSynchronizedGetData();
        return data.getName();
    }

    @Override
    public void setName(String newValue)
    {
        // The same 256-character limit as classifierName, checked before any write.
        if (newValue != null && newValue.length() > 256)
            throw new MithraBusinessException(
                    "Attribute 'name' cannot exceed maximum length of 256: " + newValue);

        MithraDataObject d = this.zSetString(DataTypePropertyFinder.name(), newValue, true, false);
        if (d == null)
        {
            return;
        }
        DataTypePropertyData data = (DataTypePropertyData) d;
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Propagation runs only for non-persisted objects, as in setClassifierName. The
        // validations store the property's name in propertyName, while the subclass rows store it
        // in name.
        if (!_behavior.isPersisted())
        {
            MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) data
                    .getMinLengthValidation();
            if (minLengthValidation != null)
            {
                minLengthValidation.setPropertyName(newValue);
            }
            MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) data
                    .getMaxLengthValidation();
            if (maxLengthValidation != null)
            {
                maxLengthValidation.setPropertyName(newValue);
            }
            PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) data.getPrimitivePropertySubClass();
            if (primitivePropertySubClass != null)
            {
                primitivePropertySubClass.setName(newValue);
            }
            EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) data
                    .getEnumerationPropertySubClass();
            if (enumerationPropertySubClass != null)
            {
                enumerationPropertySubClass.setName(newValue);
            }
        }
    }

    public boolean isOptionalNull()
    {
        return ((DataTypePropertyData) this.zSynchronizedGetData()).isOptionalNull();
    }

    public boolean isOptional()
    {
        DataTypePropertyData data = (DataTypePropertyData) this.zSynchronizedGetData();
        return data.isOptional();
    }

    public void setOptional(boolean newValue)
    {
        // The optional flag is not part of the key, so no dependent needs updating.
        this.zSetBoolean(DataTypePropertyFinder.optional(), newValue, false, false, false);
    }

    public boolean isOrdinalNull()
    {
        return ((DataTypePropertyData) this.zSynchronizedGetData()).isOrdinalNull();
    }

    @Override
    public int getOrdinal()
    {
        DataTypePropertyData data = (DataTypePropertyData) this.zSynchronizedGetData();
        return data.getOrdinal();
    }

    @Override
    public void setOrdinal(int newValue)
    {
        // The ordinal is a plain attribute outside the key, so it is written with no dependent
        // propagation.
        this.zSetInteger(DataTypePropertyFinder.ordinal(), newValue, false, false, false);
    }

    protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
    {
        
    }

    /**
     * The recursive calls below invoke this on the persisted original with the detached copy's
     * data, so "this" is persisted and _newData is detached. For each dependent in turn: a
     * NulledRelation means the detached side cleared it, so the persisted one is cascade-deleted.
     * A detached dependent with no persisted counterpart is inserted. When both exist, the
     * attributes are copied across and the method recurses. A plain null means the dependent was
     * never loaded, so nothing is done.
     */
    public void zPersistDetachedRelationships(MithraDataObject _data)
    {
        DataTypePropertyData _newData = (DataTypePropertyData) _data;
        // this.getMinLengthValidation() reads the persisted side through the cache or a query, not
        // the detached data.
        if(_newData.getMinLengthValidation() instanceof NulledRelation)
        {
            MinLengthPropertyValidation minLengthValidation = this.getMinLengthValidation();
            if (minLengthValidation != null)
            {
                minLengthValidation.cascadeDelete();
            }
        }
        else
        {
            MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) _newData
                    .getMinLengthValidation();
            if (minLengthValidation != null)
            {
                MinLengthPropertyValidation _existing = this.getMinLengthValidation();
                if (_existing == null)
                {
                    // With no persisted counterpart, the detached dependent is written as a new
                    // row.
                    minLengthValidation.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    // Attributes are copied first, then the recursion reconciles the dependent's
                    // own dependents against the same detached data.
                    _existing.zCopyAttributesFrom(minLengthValidation.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(minLengthValidation.zGetTxDataForRead());
                }
            }
        }
        // Same three-way reconciliation as above, for the max-length validation.
        if(_newData.getMaxLengthValidation() instanceof NulledRelation)
        {
            MaxLengthPropertyValidation maxLengthValidation = this.getMaxLengthValidation();
            if (maxLengthValidation != null)
            {
                maxLengthValidation.cascadeDelete();
            }
        }
        else
        {
            MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) _newData
                    .getMaxLengthValidation();
            if (maxLengthValidation != null)
            {
                MaxLengthPropertyValidation _existing = this.getMaxLengthValidation();
                if (_existing == null)
                {
                    maxLengthValidation.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(maxLengthValidation.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(maxLengthValidation.zGetTxDataForRead());
                }
            }
        }
        // Same three-way reconciliation, for the primitive subclass row.
        if(_newData.getPrimitivePropertySubClass() instanceof NulledRelation)
        {
            PrimitiveProperty primitivePropertySubClass = this.getPrimitivePropertySubClass();
            if (primitivePropertySubClass != null)
            {
                primitivePropertySubClass.cascadeDelete();
            }
        }
        else
        {
            PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) _newData
                    .getPrimitivePropertySubClass();
            if (primitivePropertySubClass != null)
            {
                PrimitiveProperty _existing = this.getPrimitivePropertySubClass();
                if (_existing == null)
                {
                    primitivePropertySubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(primitivePropertySubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(primitivePropertySubClass.zGetTxDataForRead());
                }
            }
        }
        // Same three-way reconciliation, for the enumeration subclass row.
        if(_newData.getEnumerationPropertySubClass() instanceof NulledRelation)
        {
            EnumerationProperty enumerationPropertySubClass = this.getEnumerationPropertySubClass();
            if (enumerationPropertySubClass != null)
            {
                enumerationPropertySubClass.cascadeDelete();
            }
        }
        else
        {
            EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) _newData
                    .getEnumerationPropertySubClass();
            if (enumerationPropertySubClass != null)
            {
                EnumerationProperty _existing = this.getEnumerationPropertySubClass();
                if (_existing == null)
                {
                    enumerationPropertySubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                }
                else
                {
                    _existing.zCopyAttributesFrom(enumerationPropertySubClass.zGetTxDataForRead());
                    _existing.zPersistDetachedRelationships(enumerationPropertySubClass.zGetTxDataForRead());
                }
            }
        }
    }

    /**
     * Marks each loaded dependent as detached-deleted before marking this object. Dependents that
     * are null (never loaded) or NulledRelation (already cleared) are skipped because there is
     * nothing to mark.
     */
    public void zSetTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        // Returns early when this object is already detached and deleted, so calling it twice does
        // nothing the second time.
        if (_behavior.isDetached() && _behavior.isDeleted())
        {
            return;
        }
        DataTypePropertyData _newData = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if(_newData.getMinLengthValidation() != null)
        {
            if(!(_newData.getMinLengthValidation() instanceof NulledRelation))
            {
                ((MinLengthPropertyValidation) _newData.getMinLengthValidation()).zSetTxDetachedDeleted();
            }
        }
        if(_newData.getMaxLengthValidation() != null)
        {
            if(!(_newData.getMaxLengthValidation() instanceof NulledRelation))
            {
                ((MaxLengthPropertyValidation) _newData.getMaxLengthValidation()).zSetTxDetachedDeleted();
            }
        }
        if(_newData.getPrimitivePropertySubClass() != null)
        {
            if(!(_newData.getPrimitivePropertySubClass() instanceof NulledRelation))
            {
                ((PrimitiveProperty) _newData.getPrimitivePropertySubClass()).zSetTxDetachedDeleted();
            }
        }
        if(_newData.getEnumerationPropertySubClass() != null)
        {
            if(!(_newData.getEnumerationPropertySubClass() instanceof NulledRelation))
            {
                ((EnumerationProperty) _newData.getEnumerationPropertySubClass()).zSetTxDetachedDeleted();
            }
        }
        // 5 is the detached-deleted persistence state
        this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * Non-transactional counterpart of zSetTxDetachedDeleted, with the same order: dependents
     * first, then this object. It has no early-return guard, so every call walks all loaded
     * dependents again.
     */
    public void zSetNonTxDetachedDeleted()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _newData = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if(_newData.getMinLengthValidation() != null)
        {
            if(!(_newData.getMinLengthValidation() instanceof NulledRelation))
            {
                ((MinLengthPropertyValidation) _newData.getMinLengthValidation()).zSetNonTxDetachedDeleted();
            }
        }
        if(_newData.getMaxLengthValidation() != null)
        {
            if(!(_newData.getMaxLengthValidation() instanceof NulledRelation))
            {
                ((MaxLengthPropertyValidation) _newData.getMaxLengthValidation()).zSetNonTxDetachedDeleted();
            }
        }
        if(_newData.getPrimitivePropertySubClass() != null)
        {
            if(!(_newData.getPrimitivePropertySubClass() instanceof NulledRelation))
            {
                ((PrimitiveProperty) _newData.getPrimitivePropertySubClass()).zSetNonTxDetachedDeleted();
            }
        }
        if(_newData.getEnumerationPropertySubClass() != null)
        {
            if(!(_newData.getEnumerationPropertySubClass() instanceof NulledRelation))
            {
                ((EnumerationProperty) _newData.getEnumerationPropertySubClass()).zSetNonTxDetachedDeleted();
            }
        }
        this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
    }

    /**
     * The lookup depends on state. For a persisted object, the cache is asked first; a
     * NulledRelation hit means known absent and yields null, while a null miss triggers a
     * relationship query. For a detached object, the value cached on the data object is used, or
     * the persisted dependent is fetched, detached-copied and stored. For an in-memory object,
     * whatever is on the data object is returned, without any query.
     */
    public MinLengthPropertyValidation getMinLengthValidation()
    {
        MinLengthPropertyValidation _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = MinLengthPropertyValidationFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forminLengthValidation, null, null);
            // When the cache returns a NulledRelation, both _result and _op stay null, so null is
            // returned without a database query.
            if(!(_related instanceof NulledRelation))
            {
                _result = (MinLengthPropertyValidation) _related;
            }
            // Only a true cache miss (null) builds the query. It is a
            // RelationshipMultiEqualityOperation keyed on this object's relationship attributes.
            if(_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.minLengthValidation()
                        .zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            // An explicit clear recorded by setMinLengthValidation(null) wins over the persisted
            // row, so the detached view reports null.
            if (_data.getMinLengthValidation() instanceof NulledRelation)
            {
                return null;
            }
            _result = (MinLengthPropertyValidation) _data.getMinLengthValidation();
            if(_result == null)
            {
                // Nothing is cached on the detached data yet, so the persisted dependent is looked
                // up and, if found, replaced by its own detached copy. Edits to it then stay off
                // the persisted object.
                Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder
                        .minLengthValidation().zGetRelationshipMultiExtractor(), this);
                _result = MinLengthPropertyValidationFinder.zFindOneForRelationship(detachedOp);
                if(_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // The read behavior is swapped for the write behavior so the result can be stored
                // on writable data. A null result is stored as plain null, which the next call
                // treats as not loaded and queries again.
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setMinLengthValidation(_result);
                if (_result != null)
                {
                    // Links the detached dependent back to this object as its parent container.
                    _result.zSetParentContainerdataTypeProperty(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (MinLengthPropertyValidation) _data.getMinLengthValidation();
        }
        // _op is set only on the persisted cache-miss path.
        if (_op != null)
        {
            _result = MinLengthPropertyValidationFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In the in-memory branch, a non-null value is stored and given this object's key and parent
     * link. A null value on a detached object (the nested isDetached test) records a
     * NulledRelation and deletes the previous dependent. For a persisted object, the temp
     * transaction is cleared and the existing dependent is swapped by cascade delete and cascade
     * insert. Any other state throws RuntimeException.
     */
    public void setMinLengthValidation(MinLengthPropertyValidation minLengthValidation)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getMinLengthValidation();
            _data.setMinLengthValidation(minLengthValidation);
            if (minLengthValidation != null)
            {
                // Copies the key so the dependent matches this property under
                // MinLengthValidationRhs: classifierName to classifierName and name to
                // propertyName.
                minLengthValidation.setClassifierName(_data.getClassifierName());
                minLengthValidation.setPropertyName(_data.getName());
                minLengthValidation.zSetParentContainerdataTypeProperty(this);
            }
            else if (_behavior.isDetached())
            {
                // NulledRelation.create(_prev) records the explicit clear. After it, the getter
                // returns null without querying, and zPersistDetachedRelationships cascade-deletes
                // the persisted dependent.
                _data.setMinLengthValidation(NulledRelation.create(_prev));
                if(_prev != null && !(_prev instanceof NulledRelation))
                {
                    // The previous dependent is deleted unless it is an in-memory object that was
                    // never inserted. Detached copies are always deleted, since zIsDetached alone
                    // satisfies the condition.
                    if(!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() ||
                            ((MithraTransactionalObject) _prev).zIsDetached())
                    {
                        ((MithraTransactionalObject) _prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            // The identity comparison that follows uses the current persisted dependent, loaded
            // through the getter from the cache or a query.
            _behavior.clearTempTransaction(this);
            MinLengthPropertyValidation _existing = this.getMinLengthValidation();
            // Reference comparison: passing the instance already attached does nothing. An equal
            // but distinct instance causes the old one to be cascade-deleted and the new one
            // inserted.
            if (minLengthValidation != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (minLengthValidation != null)
                {
                    minLengthValidation.setClassifierName(_data.getClassifierName());
                    minLengthValidation.setPropertyName(_data.getName());
                    minLengthValidation.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * For a NulledRelation, the relation counts as modified when the persisted original still has
     * a validation, which requires a query through zFindOriginal. A loaded dependent answers for
     * itself. A dependent that was never loaded reports false.
     */
    public boolean isMinLengthValidationModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if(_data.getMinLengthValidation() instanceof NulledRelation)
        {
            MinLengthPropertyValidation _existing = this.getOriginalPersistentObject().getMinLengthValidation();
            return _existing != null;
        }
        MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) _data
                .getMinLengthValidation();
        if (minLengthValidation != null)
        {
            return minLengthValidation.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same branch structure and caching rules as getMinLengthValidation, using
     * MaxLengthPropertyValidationFinder and formaxLengthValidation.
     */
    public MaxLengthPropertyValidation getMaxLengthValidation()
    {
        MaxLengthPropertyValidation _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = MaxLengthPropertyValidationFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, formaxLengthValidation, null, null);
            // A NulledRelation from the cache leaves both _result and _op null, so null is
            // returned without querying.
            if(!(_related instanceof NulledRelation))
            {
                _result = (MaxLengthPropertyValidation) _related;
            }
            if(_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.maxLengthValidation()
                        .zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getMaxLengthValidation() instanceof NulledRelation)
            {
                return null;
            }
            _result = (MaxLengthPropertyValidation) _data.getMaxLengthValidation();
            // Not yet loaded on the detached data, so the persisted dependent is fetched,
            // detached-copied and stored. A null result is stored as plain null.
            if(_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder
                        .maxLengthValidation().zGetRelationshipMultiExtractor(), this);
                _result = MaxLengthPropertyValidationFinder.zFindOneForRelationship(detachedOp);
                if(_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setMaxLengthValidation(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerdataTypeProperty(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (MaxLengthPropertyValidation) _data.getMaxLengthValidation();
        }
        if (_op != null)
        {
            _result = MaxLengthPropertyValidationFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same cases as setMinLengthValidation: store or clear in memory, with a NulledRelation plus
     * delete of the previous dependent when detached, a delete-then-insert swap when persisted,
     * and an exception otherwise.
     */
    public void setMaxLengthValidation(MaxLengthPropertyValidation maxLengthValidation)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getMaxLengthValidation();
            _data.setMaxLengthValidation(maxLengthValidation);
            if (maxLengthValidation != null)
            {
                maxLengthValidation.setClassifierName(_data.getClassifierName());
                maxLengthValidation.setPropertyName(_data.getName());
                maxLengthValidation.zSetParentContainerdataTypeProperty(this);
            }
            else if (_behavior.isDetached())
            {
                // Records the clear for later getters and for zPersistDetachedRelationships, as
                // for the min-length validation.
                _data.setMaxLengthValidation(NulledRelation.create(_prev));
                if(_prev != null && !(_prev instanceof NulledRelation))
                {
                    if(!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() ||
                            ((MithraTransactionalObject) _prev).zIsDetached())
                    {
                        ((MithraTransactionalObject) _prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            MaxLengthPropertyValidation _existing = this.getMaxLengthValidation();
            // Reference comparison: reattaching the same instance is a no-op.
            if (maxLengthValidation != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (maxLengthValidation != null)
                {
                    maxLengthValidation.setClassifierName(_data.getClassifierName());
                    maxLengthValidation.setPropertyName(_data.getName());
                    maxLengthValidation.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same rule as isMinLengthValidationModifiedSinceDetachment: a cleared relation is modified
     * only if the persisted original still has one, and a never-loaded relation reports false.
     */
    public boolean isMaxLengthValidationModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if(_data.getMaxLengthValidation() instanceof NulledRelation)
        {
            MaxLengthPropertyValidation _existing = this.getOriginalPersistentObject().getMaxLengthValidation();
            return _existing != null;
        }
        MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) _data
                .getMaxLengthValidation();
        if (maxLengthValidation != null)
        {
            return maxLengthValidation.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * To-many list. Persisted and detached objects get a fresh list backed by a relationship query
     * on every call, and the detached list is not stored on the data object. In-memory objects
     * return the list held on their data, or a query-backed list if none is held. Every
     * query-backed list is ordered by PropertyModifierFinder.ordinal ascending, while a list taken
     * from the data object is returned as stored.
     */
    public PropertyModifierList getPropertyModifiers()
    {
        PropertyModifierList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.propertyModifiers()
                    .zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.propertyModifiers()
                    .zGetRelationshipMultiExtractor(), this);
            _result = new PropertyModifierList(detachedOp);
            // zSetForRelationship tags the list as a relationship result rather than a
            // free-standing query.
            _result.zSetForRelationship();
            _result.setOrderBy(PropertyModifierFinder.ordinal().ascendingOrderBy());
        }
        else if (_behavior.isInMemory())
        {
            _result = (PropertyModifierList) _data.getPropertyModifiers();
            if(_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.propertyModifiers()
                        .zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = new PropertyModifierList(_op);
            _result.zSetForRelationship();
            _result.setOrderBy(PropertyModifierFinder.ordinal().ascendingOrderBy());
        }
        return _result;
    }

    /**
     * In memory, the argument replaces the list on the data object. For a persisted object only
     * clearTempTransaction runs and the argument is not stored. Any other state throws
     * RuntimeException.
     */
    public void setPropertyModifiers(PropertyModifierList propertyModifiers)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);

        if (_behavior.isInMemory())
        {
            _data.setPropertyModifiers(propertyModifiers);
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
     * Same structure as getMinLengthValidation, using PrimitivePropertyFinder and
     * forprimitivePropertySubClass. The detached path links the fetched copy back through
     * zSetParentContainerdataTypePropertySuperClass, the superclass-side parent link.
     */
    public PrimitiveProperty getPrimitivePropertySubClass()
    {
        PrimitiveProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = PrimitivePropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forprimitivePropertySubClass, null, null);
            // A NulledRelation cache hit leaves _result and _op null, so no query follows.
            if(!(_related instanceof NulledRelation))
            {
                _result = (PrimitiveProperty) _related;
            }
            if(_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.primitivePropertySubClass()
                        .zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getPrimitivePropertySubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (PrimitiveProperty) _data.getPrimitivePropertySubClass();
            // Not yet loaded on the detached data, so the persisted subclass row is fetched and
            // detached-copied. Whatever comes back, null included, is written onto the data.
            if(_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder
                        .primitivePropertySubClass().zGetRelationshipMultiExtractor(), this);
                _result = PrimitivePropertyFinder.zFindOneForRelationship(detachedOp);
                if(_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setPrimitivePropertySubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerdataTypePropertySuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (PrimitiveProperty) _data.getPrimitivePropertySubClass();
        }
        if (_op != null)
        {
            _result = PrimitivePropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * The subclass row takes this row's full key: classifierName and name are copied into it. A
     * null argument on a detached object records a NulledRelation and deletes the previous row. A
     * persisted object swaps rows by reference through cascade delete and cascade insert.
     */
    public void setPrimitivePropertySubClass(PrimitiveProperty primitivePropertySubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getPrimitivePropertySubClass();
            _data.setPrimitivePropertySubClass(primitivePropertySubClass);
            if (primitivePropertySubClass != null)
            {
                primitivePropertySubClass.setClassifierName(_data.getClassifierName());
                primitivePropertySubClass.setName(_data.getName());
                primitivePropertySubClass.zSetParentContainerdataTypePropertySuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // The recorded clear makes later getters return null and lets
                // zPersistDetachedRelationships delete the persisted row.
                _data.setPrimitivePropertySubClass(NulledRelation.create(_prev));
                if(_prev != null && !(_prev instanceof NulledRelation))
                {
                    if(!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() ||
                            ((MithraTransactionalObject) _prev).zIsDetached())
                    {
                        ((MithraTransactionalObject) _prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            PrimitiveProperty _existing = this.getPrimitivePropertySubClass();
            // Reference comparison: the same instance causes no delete or insert.
            if (primitivePropertySubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (primitivePropertySubClass != null)
                {
                    primitivePropertySubClass.setClassifierName(_data.getClassifierName());
                    primitivePropertySubClass.setName(_data.getName());
                    primitivePropertySubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Modified when cleared while the original still has a subclass row, or when the loaded row
     * reports its own changes. A row that was never loaded gives false.
     */
    public boolean isPrimitivePropertySubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if(_data.getPrimitivePropertySubClass() instanceof NulledRelation)
        {
            PrimitiveProperty _existing = this.getOriginalPersistentObject().getPrimitivePropertySubClass();
            return _existing != null;
        }
        PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) _data
                .getPrimitivePropertySubClass();
        if (primitivePropertySubClass != null)
        {
            return primitivePropertySubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Same structure as getPrimitivePropertySubClass, using EnumerationPropertyFinder and
     * forenumerationPropertySubClass.
     */
    public EnumerationProperty getEnumerationPropertySubClass()
    {
        EnumerationProperty _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = EnumerationPropertyFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forenumerationPropertySubClass, null, null);
            // A NulledRelation cache hit means known absent: null is returned with no query.
            if(!(_related instanceof NulledRelation))
            {
                _result = (EnumerationProperty) _related;
            }
            if(_related == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.enumerationPropertySubClass()
                        .zGetRelationshipMultiExtractor(), this);
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getEnumerationPropertySubClass() instanceof NulledRelation)
            {
                return null;
            }
            _result = (EnumerationProperty) _data.getEnumerationPropertySubClass();
            // Not yet loaded on the detached data, so the persisted enumeration row is fetched,
            // detached-copied and stored along with a parent link.
            if(_result == null)
            {
                Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder
                        .enumerationPropertySubClass().zGetRelationshipMultiExtractor(), this);
                _result = EnumerationPropertyFinder.zFindOneForRelationship(detachedOp);
                if(_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setEnumerationPropertySubClass(_result);
                if (_result != null)
                {
                    _result.zSetParentContainerdataTypePropertySuperClass(this);
                }
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (EnumerationProperty) _data.getEnumerationPropertySubClass();
        }
        if (_op != null)
        {
            _result = EnumerationPropertyFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * Same cases as setPrimitivePropertySubClass for the enumeration subclass row: the key is
     * copied in, a clear is recorded on detached objects, persisted objects get a
     * delete-and-insert swap, and other states throw.
     */
    public void setEnumerationPropertySubClass(EnumerationProperty enumerationPropertySubClass)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getEnumerationPropertySubClass();
            _data.setEnumerationPropertySubClass(enumerationPropertySubClass);
            if (enumerationPropertySubClass != null)
            {
                enumerationPropertySubClass.setClassifierName(_data.getClassifierName());
                enumerationPropertySubClass.setName(_data.getName());
                enumerationPropertySubClass.zSetParentContainerdataTypePropertySuperClass(this);
            }
            else if (_behavior.isDetached())
            {
                // Records the explicit clear so the getter returns null and persistence of
                // detached changes deletes the persisted row.
                _data.setEnumerationPropertySubClass(NulledRelation.create(_prev));
                if(_prev != null && !(_prev instanceof NulledRelation))
                {
                    if(!((MithraTransactionalObject) _prev).isInMemoryAndNotInserted() ||
                            ((MithraTransactionalObject) _prev).zIsDetached())
                    {
                        ((MithraTransactionalObject) _prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            EnumerationProperty _existing = this.getEnumerationPropertySubClass();
            // Reference comparison: passing the current instance again leaves the database
            // untouched.
            if (enumerationPropertySubClass != _existing)
            {
                if (_existing != null)
                {
                    _existing.cascadeDelete();
                }
                if (enumerationPropertySubClass != null)
                {
                    enumerationPropertySubClass.setClassifierName(_data.getClassifierName());
                    enumerationPropertySubClass.setName(_data.getName());
                    enumerationPropertySubClass.cascadeInsert();
                }
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Same decision as the other ModifiedSinceDetachment checks, for the enumeration subclass row.
     */
    public boolean isEnumerationPropertySubClassModifiedSinceDetachment()
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if(_data.getEnumerationPropertySubClass() instanceof NulledRelation)
        {
            EnumerationProperty _existing = this.getOriginalPersistentObject().getEnumerationPropertySubClass();
            return _existing != null;
        }
        EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) _data
                .getEnumerationPropertySubClass();
        if (enumerationPropertySubClass != null)
        {
            return enumerationPropertySubClass.isModifiedSinceDetachment();
        }
        return false;
    }

    /**
     * Many-to-one lookup of the classifier whose name equals this property's classifierName.
     * Example: classifierName "Person" finds the Classifier named "Person". Unlike the subclass
     * getters, the in-memory branch also queries when nothing is stored on the data object. The
     * detached branch stores the fetched detached copy but sets no parent link.
     */
    public Classifier getOwningClassifier()
    {
        Classifier _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        MithraObjectPortal _portal = null;
        if (_behavior.isPersisted())
        {
            _portal = ClassifierFinder.getMithraObjectPortal();
            Object _related = _portal.getAsOneFromCache(this, _data, forowningClassifier, null, null);
            // A NulledRelation cache hit leaves _result and _op null, so no query runs.
            if(!(_related instanceof NulledRelation))
            {
                _result = (Classifier) _related;
            }
            if(_related == null)
            {
                // A plain equality on the classifier name replaces the multi-extractor operation
                // used for the dependents, since only one attribute links the two.
                _op = ClassifierFinder.name().eq(_data.getClassifierName());
            }
        }
        else if (_behavior.isDetached())
        {
            if (_data.getOwningClassifier() instanceof NulledRelation)
            {
                return null;
            }
            _result = (Classifier) _data.getOwningClassifier();
            if(_result == null)
            {
                Operation detachedOp = ClassifierFinder.name().eq(_data.getClassifierName());
                _result = ClassifierFinder.zFindOneForRelationship(detachedOp);
                if(_result != null)
                {
                    _result = _result.getDetachedCopy();
                }
                // Reuses the current behavior to get writable data, then stores the fetched copy
                // (or null) on it.
                _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
                _data.setOwningClassifier(_result);
            }
        }
        else if (_behavior.isInMemory())
        {
            _result = (Classifier) _data.getOwningClassifier();
            // In memory with nothing attached, the lookup falls back to the persisted classifier
            // with the matching name.
            if(_result == null)
            {
                _op = ClassifierFinder.name().eq(_data.getClassifierName());
            }
        }
        if (_op != null)
        {
            _result = ClassifierFinder.zFindOneForRelationship(_op);
        }
        return _result;
    }

    /**
     * In memory, the object is moved between the classifiers' dependent lists. When detached, it
     * is first marked as moved in the previous classifier's list, so leaving that list is not
     * taken as a delete. For a persisted object, only the foreign key classifierName is rewritten,
     * to the new classifier's name or to null. The setClassifierName key propagation is skipped
     * there because the object is persisted. Any other state throws.
     */
    public void setOwningClassifier(Classifier owningClassifier)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);

        if (_behavior.isInMemory())
        {
            Object _prev = _data.getOwningClassifier();
            // The marking must happen before the reference is replaced, while _prev still
            // identifies the old owner.
            if (_behavior.isDetached() && _prev != null) ((DelegatingList) ((Classifier) _prev)
                    .getDataTypeProperties()).zMarkMoved((DataTypeProperty) this);
            _data.setOwningClassifier(owningClassifier);
            // Adding to the new owner's list happens after the data is updated; clearing the owner
            // removes this object from the previous owner's list instead.
            if (owningClassifier != null) owningClassifier.getDataTypeProperties().add((DataTypeProperty) this);
            else if (_prev != null) ((Classifier) _prev).getDataTypeProperties().remove(this);
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
            if (owningClassifier == null)
            {
                this.setClassifierName(null);
            }
            else
            {
                // The name passes through setClassifierName, so the 256-character limit applies
                // here too.
                this.setClassifierName(owningClassifier.getName());
            }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
    }

    /**
     * Always clears the temp transaction. Only in-memory objects record the parent on their data;
     * for other states the parent argument is ignored.
     */
    public void zSetParentContainerowningClassifier(ClassifierAbstract parent)
    {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);

        _behavior.clearTempTransaction(this);

        if (_behavior.isInMemory())
        {
            _data.setOwningClassifier(parent);
        }
    }

    /**
     * Same pattern as getPropertyModifiers: query-backed lists for persisted and detached objects,
     * and the stored list or a query-backed fallback in memory. These lists are not given a sort
     * order.
     */
    public MemberReferencePathList getMemberReferencePaths()
    {
        MemberReferencePathList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.memberReferencePaths()
                    .zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.memberReferencePaths()
                    .zGetRelationshipMultiExtractor(), this);
            _result = new MemberReferencePathList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (MemberReferencePathList) _data.getMemberReferencePaths();
            if(_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.memberReferencePaths()
                        .zGetRelationshipMultiExtractor(), this);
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
     * In memory, the argument replaces the stored list. A persisted object only clears its temp
     * transaction, and any other state throws RuntimeException.
     */
    public void setMemberReferencePaths(MemberReferencePathList memberReferencePaths)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);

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
     * Same pattern as getMemberReferencePaths, for projection data-type properties, again with no
     * sort order on the returned list.
     */
    public ProjectionDataTypePropertyList getProjectionDataTypeProperties()
    {
        ProjectionDataTypePropertyList _result = null;
        Operation _op = null;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForRead(this);
        if (_behavior.isPersisted())
        {
            _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder.projectionDataTypeProperties()
                    .zGetRelationshipMultiExtractor(), this);
        }
        else if (_behavior.isDetached())
        {
            Operation detachedOp = new RelationshipMultiEqualityOperation(DataTypePropertyFinder
                    .projectionDataTypeProperties().zGetRelationshipMultiExtractor(), this);
            _result = new ProjectionDataTypePropertyList(detachedOp);
            _result.zSetForRelationship();
        }
        else if (_behavior.isInMemory())
        {
            _result = (ProjectionDataTypePropertyList) _data.getProjectionDataTypeProperties();
            if(_result == null)
            {
                _op = new RelationshipMultiEqualityOperation(DataTypePropertyFinder
                        .projectionDataTypeProperties().zGetRelationshipMultiExtractor(), this);
            }
        }
        if (_op != null)
        {
            _result = new ProjectionDataTypePropertyList(_op);
            _result.zSetForRelationship();
        }
        return _result;
    }

    /**
     * Stores the list in memory, only clears the temp transaction when persisted, and throws for
     * any other state.
     */
    public void setProjectionDataTypeProperties(ProjectionDataTypePropertyList projectionDataTypeProperties)
    {

        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);

        if (_behavior.isInMemory())
        {
            _data.setProjectionDataTypeProperties(projectionDataTypeProperties);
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
     * The four dependents are read from the data before this object is inserted. The parent row is
     * then inserted before them, in the order min length, max length, primitive, enumeration. The
     * owning classifier and the to-many lists are not inserted here. Dependents that are absent
     * (null) are skipped.
     */
    protected void cascadeInsertImpl() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
        MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) _data.getMinLengthValidation();
        MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) _data.getMaxLengthValidation();
        PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) _data.getPrimitivePropertySubClass();
        EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) _data
                .getEnumerationPropertySubClass();
        _behavior.insert(this);
        if (minLengthValidation != null)
        {
            minLengthValidation.cascadeInsert();
        }
        if (maxLengthValidation != null)
        {
            maxLengthValidation.cascadeInsert();
        }
        if (primitivePropertySubClass != null)
        {
            primitivePropertySubClass.cascadeInsert();
        }
        if (enumerationPropertySubClass != null)
        {
            enumerationPropertySubClass.cascadeInsert();
        }
    }

    /**
     * Records this object's own navigated relationships through the write behavior and returns the
     * same map it was given.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder,navigationStats);
        return navigationStats;
    }

    /**
     * Builds navigation statistics for an update. A dependent cleared with a NulledRelation is
     * counted as navigated, and its whole dependent subtree is added as delete navigations because
     * it will be removed. Otherwise the navigation is counted with a flag that says whether the
     * dependent is present, and a present dependent adds its own navigations.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        // The cast assumes the caller passes this type's related finder, which the per-dependent
        // finder lookups below need.
        DataTypePropertyFinder.DataTypePropertyRelatedFinder parentFinder = (DataTypePropertyFinder.DataTypePropertyRelatedFinder)parentFinderGeneric;

        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _newData = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);

        // The delete statistics cover the cleared dependent's own dependents too, since its
        // cascade delete reaches them.
        if(_newData.getMinLengthValidation() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.minLengthValidation();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder,true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) _newData
                    .getMinLengthValidation();
            RelatedFinder dependentFinder = parentFinder.minLengthValidation();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, minLengthValidation != null, navigationStats);
            if(minLengthValidation != null)
            {
                _behavior.addNavigatedRelationshipsStats(minLengthValidation, dependentFinder, navigationStats);
            }
        }
        if(_newData.getMaxLengthValidation() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.maxLengthValidation();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder,true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) _newData
                    .getMaxLengthValidation();
            RelatedFinder dependentFinder = parentFinder.maxLengthValidation();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, maxLengthValidation != null, navigationStats);
            if(maxLengthValidation != null)
            {
                _behavior.addNavigatedRelationshipsStats(maxLengthValidation, dependentFinder, navigationStats);
            }
        }
        if(_newData.getPrimitivePropertySubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.primitivePropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder,true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) _newData
                    .getPrimitivePropertySubClass();
            RelatedFinder dependentFinder = parentFinder.primitivePropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, primitivePropertySubClass != null, navigationStats);
            if(primitivePropertySubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(primitivePropertySubClass, dependentFinder, navigationStats);
            }
        }
        if(_newData.getEnumerationPropertySubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.enumerationPropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder,true, navigationStats);
            DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
            EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) _newData
                    .getEnumerationPropertySubClass();
            RelatedFinder dependentFinder = parentFinder.enumerationPropertySubClass();
            DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, enumerationPropertySubClass != null, navigationStats);
            if(enumerationPropertySubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(enumerationPropertySubClass, dependentFinder, navigationStats);
            }
        }
        return navigationStats;
    }

    /**
     * A delete cascades to every dependent, so all dependent navigations below parentFinder are
     * added, regardless of what is loaded.
     */
    public Map<RelatedFinder, StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, Map<RelatedFinder, StatisticCounter> navigationStats)
    {
        DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        return navigationStats;
    }

    /**
     * Mirrors cascadeInsertImpl. The dependents are captured first, this object is copied and
     * inserted, and then each dependent does the same. The returned value is the inserted copy
     * produced by copyThenInsert, not this object.
     */
    @Override
    public DataTypeProperty zCascadeCopyThenInsert() throws MithraBusinessException
    {
        TransactionalBehavior _behavior = zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        DataTypePropertyData _data = (DataTypePropertyData) _behavior.getCurrentDataForWrite(this);
        MinLengthPropertyValidation minLengthValidation = (MinLengthPropertyValidation) _data.getMinLengthValidation();
        MaxLengthPropertyValidation maxLengthValidation = (MaxLengthPropertyValidation) _data.getMaxLengthValidation();
        PrimitiveProperty primitivePropertySubClass = (PrimitiveProperty) _data.getPrimitivePropertySubClass();
        EnumerationProperty enumerationPropertySubClass = (EnumerationProperty) _data
                .getEnumerationPropertySubClass();
        DataTypeProperty original = (DataTypeProperty) _behavior.copyThenInsert(this);
        if (minLengthValidation != null)
        {
            minLengthValidation.zCascadeCopyThenInsert();
        }
        if (maxLengthValidation != null)
        {
            maxLengthValidation.zCascadeCopyThenInsert();
        }
        if (primitivePropertySubClass != null)
        {
            primitivePropertySubClass.zCascadeCopyThenInsert();
        }
        if (enumerationPropertySubClass != null)
        {
            enumerationPropertySubClass.zCascadeCopyThenInsert();
        }
        return original;
    }

    /**
     * Children are deleted before the parent, in the order min length, max length, primitive,
     * enumeration. Each dependent is obtained through its getter, which may query the cache or
     * database, so dependents that were never loaded are still found and deleted. The owning
     * classifier and the to-many lists are not touched.
     */
    protected void cascadeDeleteImpl() throws MithraBusinessException
    {
        MinLengthPropertyValidation related = this.getMinLengthValidation();
        if (related != null)
        {
            related.cascadeDelete();
        }
        MaxLengthPropertyValidation related1 = this.getMaxLengthValidation();
        if (related1 != null)
        {
            related1.cascadeDelete();
        }
        PrimitiveProperty related2 = this.getPrimitivePropertySubClass();
        if (related2 != null)
        {
            related2.cascadeDelete();
        }
        EnumerationProperty related3 = this.getEnumerationPropertySubClass();
        if (related3 != null)
        {
            related3.cascadeDelete();
        }
        this.delete();
    }
    /**
     * Cache and portal both come from the finder's portal, shared by every DataTypeProperty.
     */
    public Cache zGetCache()
    {
        return DataTypePropertyFinder.getMithraObjectPortal().getCache();
    }

    public MithraObjectPortal zGetPortal()
    {
        return DataTypePropertyFinder.getMithraObjectPortal();
    }

    /**
     * Runs a fresh findOne through zFindOriginal on every call. The ModifiedSinceDetachment checks
     * pay that cost for each cleared relation they inspect.
     */
    @Override
    public DataTypeProperty getOriginalPersistentObject()
    {
        return this.zFindOriginal();
    }

    /**
     * Uses |= rather than || so both updates always run, and returns true if either attribute
     * changed. Example: optional unchanged and ordinal 2 to 3 gives false | true, which is true.
     */
    protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateBoolean(behavior, data, newData, DataTypePropertyFinder.optional(), false);
        changed |= this.zUpdateInteger(behavior, data, newData, DataTypePropertyFinder.ordinal(), false);
        return changed;
    }

    /**
     * The key attributes, updated the same non-short-circuiting way. The dependents' copies of the
     * key are not changed here.
     */
    protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
    {
        boolean changed = false;
        changed |= this.zUpdateString(behavior, data, newData, DataTypePropertyFinder.classifierName(), false);
        changed |= this.zUpdateString(behavior, data, newData, DataTypePropertyFinder.name(), false);
        return changed;
    }

    // Maps the serialized persistence state onto the current transactional configuration
    @Override
    public Object readResolve() throws ObjectStreamException
    {
        // Only the two full-transaction values are remapped, and any other state is kept as read.
        // Example: after zConfigNonTx, a deserialized PERSISTED object becomes
        // PERSISTED_NON_TRANSACTIONAL.
        DataTypePropertyAbstract result = (DataTypePropertyAbstract) super.readResolve();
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
     * Switches every object created, loaded or resolved afterwards to the non-transactional
     * states. Existing instances keep their stored state.
     */
    protected static void zConfigNonTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
        PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
    }

    /**
     * Restores the full-transaction defaults that the static initializers set.
     */
    protected static void zConfigFullTx()
    {
        MEMORY_STATE = PersistenceState.IN_MEMORY;
        PERSISTED_STATE = PersistenceState.PERSISTED;
    }

    /**
     * Used when a min-length validation is added to this object in memory. It copies the two-part
     * key into classifierName and propertyName and links the parent container, without writing to
     * the database.
     */
    protected class MinLengthValidationAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MinLengthPropertyValidation item = (MinLengthPropertyValidation) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setPropertyName(DataTypePropertyAbstract.this.getName());
            item.zSetParentContainerdataTypeProperty(DataTypePropertyAbstract.this);
        }
    }

    /**
     * Persisted counterpart: copies the key, then cascade-inserts the validation immediately. No
     * parent link is set.
     */
    protected class MinLengthValidationAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MinLengthPropertyValidation item = (MinLengthPropertyValidation) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setPropertyName(DataTypePropertyAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for the max-length validation: copies the key and links the parent,
     * with no database write.
     */
    protected class MaxLengthValidationAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MaxLengthPropertyValidation item = (MaxLengthPropertyValidation) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setPropertyName(DataTypePropertyAbstract.this.getName());
            item.zSetParentContainerdataTypeProperty(DataTypePropertyAbstract.this);
        }
    }

    /**
     * Persisted add handler for the max-length validation: copies the key, then cascade-inserts.
     */
    protected class MaxLengthValidationAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MaxLengthPropertyValidation item = (MaxLengthPropertyValidation) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setPropertyName(DataTypePropertyAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for the primitive subclass row. The row takes both classifierName and
     * name, and the superclass-side parent link is set.
     */
    protected class PrimitivePropertySubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            PrimitiveProperty item = (PrimitiveProperty) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setName(DataTypePropertyAbstract.this.getName());
            item.zSetParentContainerdataTypePropertySuperClass(DataTypePropertyAbstract.this);
        }
    }

    /**
     * Persisted add handler for the primitive subclass row: copies the full key, then
     * cascade-inserts.
     */
    protected class PrimitivePropertySubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            PrimitiveProperty item = (PrimitiveProperty) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setName(DataTypePropertyAbstract.this.getName());
            item.cascadeInsert();
        }
    }

    /**
     * In-memory add handler for the enumeration subclass row: copies the full key and sets the
     * superclass-side parent link.
     */
    protected class EnumerationPropertySubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            EnumerationProperty item = (EnumerationProperty) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setName(DataTypePropertyAbstract.this.getName());
            item.zSetParentContainerdataTypePropertySuperClass(DataTypePropertyAbstract.this);
        }
    }

    /**
     * Persisted add handler for the enumeration subclass row: copies the full key, then
     * cascade-inserts.
     */
    protected class EnumerationPropertySubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            EnumerationProperty item = (EnumerationProperty) relatedObject;
            item.setClassifierName(DataTypePropertyAbstract.this.getClassifierName());
            item.setName(DataTypePropertyAbstract.this.getName());
            item.cascadeInsert();
        }
    }
}
