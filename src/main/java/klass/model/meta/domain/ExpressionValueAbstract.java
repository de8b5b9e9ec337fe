/*
 * Maps one expression-value row, keyed by a long id, onto objects of four dependent kinds: user
 * literal, null literal, variable reference and member reference path. Each dependent shares its
 * parent's id. The class also finds the operator criteria that name the id as their source or
 * target. Every relationship getter and setter branches on the transactional behavior: persisted
 * objects go through the cache and finders, in-memory objects keep their related objects in the
 * data object, and detached copies load lazily and record removals as NulledRelation markers.
 * Before any insert, checkAndGeneratePrimaryKeys draws an id from a simulated sequence and pushes
 * it to every attached dependent, so keys must be settled before the cascade runs.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraPrimaryKeyGenerator;
import com.gs.fw.common.mithra.MithraTransactionalObject;
import com.gs.fw.common.mithra.SimulatedSequencePrimaryKeyGenerator;
import com.gs.fw.common.mithra.behavior.TransactionalBehavior;
import com.gs.fw.common.mithra.behavior.state.PersistenceState;
import com.gs.fw.common.mithra.extractor.RelationshipHashStrategy;
import com.gs.fw.common.mithra.finder.Operation;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.list.DependentRelationshipAddHandler;
import com.gs.fw.common.mithra.list.NulledRelation;
import com.gs.fw.common.mithra.superclassimpl.MithraTransactionalObjectImpl;
import com.gs.fw.common.mithra.util.HashUtil;

import java.io.IOException;
import java.io.ObjectOutput;
import java.sql.Timestamp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the persistence logic for ExpressionValue; the casts in getDetachedCopy, zFindOriginal and
 * the others assume the concrete object is an ExpressionValue.
 */
public abstract class ExpressionValueAbstract
extends MithraTransactionalObjectImpl
{
   /**
    * The state code given to new objects and to non-persistent copies. It is static and not final,
    * so zConfigNonTx and zConfigFullTx switch it for every object created afterwards.
    */
   private static byte MEMORY_STATE = PersistenceState.IN_MEMORY;
   /**
    * The state code given to objects loaded through zSetFromExpressionValueData and to
    * deserialized persisted objects. It is switched together with MEMORY_STATE.
    */
   private static byte PERSISTED_STATE = PersistenceState.PERSISTED;

   /**
    * Named after ExpressionValue rather than this abstract class, so log lines appear under the
    * concrete type; it is reached only through getLogger.
    */
   private static final Logger logger = LoggerFactory.getLogger(ExpressionValue.class.getName());
    /**
     * One hash strategy per dependent relationship. getAsOneFromCache uses it to find a cached
     * dependent whose id equals this object's id without running a query.
     */
    private static final RelationshipHashStrategy foruserLiteralSubClass = new UserLiteralSubClassRhs();
    private static final RelationshipHashStrategy fornullLiteralSubClass = new NullLiteralSubClassRhs();
    private static final RelationshipHashStrategy forvariableReferenceSubClass = new VariableReferenceSubClassRhs();
    private static final RelationshipHashStrategy formemberReferencePathSubClass = new MemberReferencePathSubClassRhs();

    /**
     * Matches an ExpressionValue data object to UserLiteral data by equal id. The two as-of
     * timestamps are ignored, and a target of any other data type fails the cast with
     * ClassCastException.
     */
    private static final class UserLiteralSubClassRhs implements RelationshipHashStrategy
		{
			public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				UserLiteralData _castedTargetData = (UserLiteralData) _targetData;
				
					// Compares primitive longs, so this is exact value equality: source id 42
					// matches only a target whose id is 42.
					if (_castedSrcData.getId() == _castedTargetData.getId())
					{
						return true;
					}
				return false;
				}
			
			public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				// Hashes only the source id, which agrees with the equality test above: both look
				// at id and nothing else, so equal pairs always land in the same bucket.
				return HashUtil.hash(_castedSrcData.getId());
			}
			public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				// The off-heap cache gets the same hash as the on-heap one, so both index a
				// related object under the same value.
				return computeHashCodeFromRelated(_srcObject, _srcData);
			}
			
		}
        /**
         * Same id-equality rule as the user literal strategy, with the target cast to
         * NullLiteralData.
         */
        private static final class NullLiteralSubClassRhs implements RelationshipHashStrategy
		{
			public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				NullLiteralData _castedTargetData = (NullLiteralData) _targetData;
				
					if (_castedSrcData.getId() == _castedTargetData.getId())
					{
						return true;
					}
				return false;
				}
			
			public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				return HashUtil.hash(_castedSrcData.getId());
			}
			public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				return computeHashCodeFromRelated(_srcObject, _srcData);
			}
			
		}
        /**
         * Same id-equality rule, with the target cast to VariableReferenceData.
         */
        private static final class VariableReferenceSubClassRhs implements RelationshipHashStrategy
		{
			public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				VariableReferenceData _castedTargetData = (VariableReferenceData) _targetData;
				
					if (_castedSrcData.getId() == _castedTargetData.getId())
					{
						return true;
					}
				return false;
				}
			
			public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				return HashUtil.hash(_castedSrcData.getId());
			}
			public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				return computeHashCodeFromRelated(_srcObject, _srcData);
			}
			
		}
        /**
         * Same id-equality rule, with the target cast to MemberReferencePathData.
         */
        private static final class MemberReferencePathSubClassRhs implements RelationshipHashStrategy
		{
			public boolean equalsForRelationship(Object _srcObject, Object _srcData, Object _targetData, Timestamp _asOfDate0, Timestamp _asOfDate1)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				MemberReferencePathData _castedTargetData = (MemberReferencePathData) _targetData;
				
					if (_castedSrcData.getId() == _castedTargetData.getId())
					{
						return true;
					}
				return false;
				}
			
			public int computeHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				ExpressionValueData _castedSrcData = (ExpressionValueData) _srcData;
				return HashUtil.hash(_castedSrcData.getId());
			}
			public int computeOffHeapHashCodeFromRelated(Object _srcObject, Object _srcData)
			{
				return computeHashCodeFromRelated(_srcObject, _srcData);
			}
			
		}
	

   /**
    * A new object starts in whichever in-memory state the last zConfig call chose, so it counts as
    * not yet inserted until insert or cascadeInsert runs.
    */
   public ExpressionValueAbstract()
   {
      super();
      this.persistenceState = MEMORY_STATE;
   }

   @Override
   public ExpressionValue getDetachedCopy() throws com.gs.fw.common.mithra.MithraBusinessException
   {
      // Only narrows the return type; the superclass makes the detached copy.
      return (ExpressionValue) super.getDetachedCopy();
   }

   @Override
   public ExpressionValue getNonPersistentCopy() throws com.gs.fw.common.mithra.MithraBusinessException
   {
      // The copy is forced back to MEMORY_STATE, so it behaves as a fresh, uninserted object
      // whatever state the source was in.
      ExpressionValue result = (ExpressionValue) super.getNonPersistentCopy();
      result.persistenceState = MEMORY_STATE;
      return result;
   }

   /**
    * Inserts this row only; attached dependents are not inserted here, unlike cascadeInsertImpl.
    * The behavior is obtained first, which may wait on another transaction. The key is generated
    * next, so the insert never runs with an unset id.
    */
   public void insert() throws com.gs.fw.common.mithra.MithraBusinessException
   {
      TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
      this.checkAndGeneratePrimaryKeys();
      behavior.insert(this);
   }

   @Override
   public ExpressionValue copyDetachedValuesToOriginalOrInsertIfNew()
   {
      // Delegates to the superclass, which either copies detached values onto the persisted
      // original or inserts the object when no original exists; this method only narrows the type.
      return (ExpressionValue) this.zCopyDetachedValuesToOriginalOrInsertIfNew();
   }

   @Override
   public ExpressionValue zFindOriginal()
   {
      // Finds the persisted counterpart by id alone. findOne returns null when no object has this
      // id, and getOriginalPersistentObject passes that null on.
      ExpressionValueData data = (ExpressionValueData) currentData;
      Operation op = ExpressionValueFinder.id().eq(data.getId());
      return ExpressionValueFinder.findOne(op);
   }

   /**
    * Checks this object's own attributes first, then the four dependents in a fixed order, and
    * returns true at the first change found. The later checks, which may run finder queries, are
    * skipped once an earlier one reports a change.
    */
   public boolean isModifiedSinceDetachmentByDependentRelationships()
   {
      if(this.isModifiedSinceDetachment()) return true;
        if (this.isUserLiteralSubClassModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isNullLiteralSubClassModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isVariableReferenceSubClassModifiedSinceDetachment())
        {
            return true;
        }
        if (this.isMemberReferencePathSubClassModifiedSinceDetachment())
        {
            return true;
        }
        return false;
   }

   /**
    * Always returns the shared static logger; no per-instance logger exists.
    */
   private Logger getLogger()
   {
      return logger;
   }


   /**
    * Supplies an empty data object of the right class whenever the framework needs fresh storage
    * for this type.
    */
   public com.gs.fw.common.mithra.MithraDataObject zAllocateData()
   {
      return new ExpressionValueData();
   }

   
   /**
    * Used when the data comes from the store. Besides setting the data it marks the object as
    * persisted, using the configured PERSISTED_STATE code.
    */
   protected void zSetFromExpressionValueData(ExpressionValueData data)
   {
      super.zSetData(data);
      persistenceState = PERSISTED_STATE;
   }

   
   /**
    * Sets the data but, unlike zSetFromExpressionValueData, leaves persistenceState unchanged, so
    * an in-memory object stays in memory.
    */
   public void setFromExpressionValueData(ExpressionValueData data)
   {
      super.zSetData(data);
   }

      /**
       * Writes nothing, so no class-name header goes into the serialized stream for this type.
       */
      public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }



    /**
     * Reads through zSynchronizedGetData, so the answer comes from a consistent snapshot of the
     * data object.
     */
    public final boolean isIdNull()
    {
       return ((ExpressionValueData) this.zSynchronizedGetData()).isIdNull();
    }

    public final long getId()
    {
       ExpressionValueData data = (ExpressionValueData) this.zSynchronizedGetData();
       return data.getId();
    }

    /**
     * zSetLong applies the new id through the framework. When it returns null, the method stops
     * before touching any dependent.
     */
    public void setId(long newValue)
    {
       MithraDataObject d = this.zSetLong(ExpressionValueFinder.id(), newValue, true, false, false);
       if (d == null) return;
       ExpressionValueData data = (ExpressionValueData) d;
       
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
       // Only when the object is not persisted is the new id copied into each attached dependent,
       // keeping all of them on the parent's key before insert. For example, setId(7) on an
       // in-memory parent holding a UserLiteral sets that literal's id to 7. Persisted dependents
       // are left unchanged here.
       if(!_behavior.isPersisted())
          {
              { UserLiteral userLiteralSubClass = (UserLiteral) data.getUserLiteralSubClass();
                if(userLiteralSubClass != null){userLiteralSubClass.setId( newValue);
              }
          }
            { NullLiteral nullLiteralSubClass = (NullLiteral) data.getNullLiteralSubClass();
                if(nullLiteralSubClass != null){nullLiteralSubClass.setId( newValue);
              }
          }
            { VariableReference variableReferenceSubClass = (VariableReference) data.getVariableReferenceSubClass();
                if(variableReferenceSubClass != null){variableReferenceSubClass.setId( newValue);
              }
          }
            { MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) data.getMemberReferencePathSubClass();
                if(memberReferencePathSubClass != null){memberReferencePathSubClass.setId( newValue);
              }
          }
            }
       
    }

    /**
     * Reports whether an id has been assigned at all, which the value alone can't show.
     * checkAndGeneratePrimaryKeys relies on this flag to decide whether to draw from the sequence.
     */
    public boolean zGetIsIdSet()
    {
       TransactionalBehavior behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData data = (ExpressionValueData) behavior.getCurrentDataForRead(this);
       return data.zGetIsIdSet();
    }

   /**
    * This type has no nullable primitive attributes needing extra setter calls, so the body is
    * empty.
    */
   protected void issuePrimitiveNullSetters(TransactionalBehavior behavior, MithraDataObject data)
	{
		
	}

   
   /**
    * Applies a detached copy's dependents to this persisted object, one relationship at a time. A
    * NulledRelation marker cascade-deletes the persisted dependent. A new dependent with no
    * persisted counterpart is inserted. When both sides exist, the attributes are copied across
    * and the same process recurses into that dependent's own relationships.
    */
   public void zPersistDetachedRelationships(MithraDataObject _data)
   {
       ExpressionValueData _newData = (ExpressionValueData) _data;
        // The marker means the dependent was removed on the detached copy, so any dependent still
        // persisted for this id is deleted along with its own children.
        if (_newData.getUserLiteralSubClass() instanceof NulledRelation)
        {
            UserLiteral userLiteralSubClass = this.getUserLiteralSubClass();
            if (userLiteralSubClass != null) userLiteralSubClass.cascadeDelete();
        }
        else
        {
             UserLiteral userLiteralSubClass = (UserLiteral) _newData.getUserLiteralSubClass();
              // A plain null means the detached copy never loaded or set this dependent, so
              // nothing is changed.
              if(userLiteralSubClass != null)
              {
                 UserLiteral _existing = this.getUserLiteralSubClass();
                  if (_existing == null)
                  {
                     userLiteralSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                  }
                  else
                  {
                     // Attributes are copied before the recursion, so the existing dependent is
                     // updated before its own relationships are processed.
                     _existing.zCopyAttributesFrom(userLiteralSubClass.zGetTxDataForRead());
                     _existing.zPersistDetachedRelationships(userLiteralSubClass.zGetTxDataForRead());
                  }
             }
        }
        if (_newData.getNullLiteralSubClass() instanceof NulledRelation)
        {
            NullLiteral nullLiteralSubClass = this.getNullLiteralSubClass();
            if (nullLiteralSubClass != null) nullLiteralSubClass.cascadeDelete();
        }
        else
        {
             NullLiteral nullLiteralSubClass = (NullLiteral) _newData.getNullLiteralSubClass();
              if(nullLiteralSubClass != null)
              {
                 NullLiteral _existing = this.getNullLiteralSubClass();
                  if (_existing == null)
                  {
                     nullLiteralSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                  }
                  else
                  {
                     _existing.zCopyAttributesFrom(nullLiteralSubClass.zGetTxDataForRead());
                     _existing.zPersistDetachedRelationships(nullLiteralSubClass.zGetTxDataForRead());
                  }
             }
        }
        if (_newData.getVariableReferenceSubClass() instanceof NulledRelation)
        {
            VariableReference variableReferenceSubClass = this.getVariableReferenceSubClass();
            if (variableReferenceSubClass != null) variableReferenceSubClass.cascadeDelete();
        }
        else
        {
             VariableReference variableReferenceSubClass = (VariableReference) _newData.getVariableReferenceSubClass();
              if(variableReferenceSubClass != null)
              {
                 VariableReference _existing = this.getVariableReferenceSubClass();
                  if (_existing == null)
                  {
                     variableReferenceSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                  }
                  else
                  {
                     _existing.zCopyAttributesFrom(variableReferenceSubClass.zGetTxDataForRead());
                     _existing.zPersistDetachedRelationships(variableReferenceSubClass.zGetTxDataForRead());
                  }
             }
        }
        if (_newData.getMemberReferencePathSubClass() instanceof NulledRelation)
        {
            MemberReferencePath memberReferencePathSubClass = this.getMemberReferencePathSubClass();
            if (memberReferencePathSubClass != null) memberReferencePathSubClass.cascadeDelete();
        }
        else
        {
             MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) _newData.getMemberReferencePathSubClass();
              if(memberReferencePathSubClass != null)
              {
                 MemberReferencePath _existing = this.getMemberReferencePathSubClass();
                  if (_existing == null)
                  {
                     memberReferencePathSubClass.copyDetachedValuesToOriginalOrInsertIfNew();
                  }
                  else
                  {
                     _existing.zCopyAttributesFrom(memberReferencePathSubClass.zGetTxDataForRead());
                     _existing.zPersistDetachedRelationships(memberReferencePathSubClass.zGetTxDataForRead());
                  }
             }
        }
     
   }

   /**
    * Returns early when the object is already detached and deleted. Otherwise each real dependent
    * is marked deleted before this object, and NulledRelation markers are skipped because they
    * hold no object to mark.
    */
   public void zSetTxDetachedDeleted()
   {
      TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
      if(_behavior.isDetached() && _behavior.isDeleted()) return;
        ExpressionValueData _newData = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
        if (_newData.getUserLiteralSubClass() != null && !(_newData.getUserLiteralSubClass() instanceof NulledRelation))
        {
            (( UserLiteral) _newData.getUserLiteralSubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getNullLiteralSubClass() != null && !(_newData.getNullLiteralSubClass() instanceof NulledRelation))
        {
            (( NullLiteral) _newData.getNullLiteralSubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getVariableReferenceSubClass() != null && !(_newData.getVariableReferenceSubClass() instanceof NulledRelation))
        {
            (( VariableReference) _newData.getVariableReferenceSubClass()).zSetTxDetachedDeleted();
        }
        if (_newData.getMemberReferencePathSubClass() != null && !(_newData.getMemberReferencePathSubClass() instanceof NulledRelation))
        {
            (( MemberReferencePath) _newData.getMemberReferencePathSubClass()).zSetTxDetachedDeleted();
        }
        
      this.zSetTxPersistenceState(PersistenceState.DETACHED_DELETED);
   }

   /**
    * Runs without the already-deleted check of the transactional variant. It marks every attached
    * dependent, then this object, through the non-transactional state setter.
    */
   public void zSetNonTxDetachedDeleted()
   {
      TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
      ExpressionValueData _newData = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
      if (_newData.getUserLiteralSubClass() != null && !(_newData.getUserLiteralSubClass() instanceof NulledRelation))
        {
            (( UserLiteral) _newData.getUserLiteralSubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getNullLiteralSubClass() != null && !(_newData.getNullLiteralSubClass() instanceof NulledRelation))
        {
            (( NullLiteral) _newData.getNullLiteralSubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getVariableReferenceSubClass() != null && !(_newData.getVariableReferenceSubClass() instanceof NulledRelation))
        {
            (( VariableReference) _newData.getVariableReferenceSubClass()).zSetNonTxDetachedDeleted();
        }
        if (_newData.getMemberReferencePathSubClass() != null && !(_newData.getMemberReferencePathSubClass() instanceof NulledRelation))
        {
            (( MemberReferencePath) _newData.getMemberReferencePathSubClass()).zSetNonTxDetachedDeleted();
        }
        
      this.zSetNonTxPersistenceState(PersistenceState.DETACHED_DELETED);
   }

   
   /**
    * Finds the user literal that shares this id. Persisted objects look in the cache first and
    * query only on a miss. Detached copies load the literal once and keep a detached copy of it.
    * In-memory objects return only what was attached, without a query.
    */
   public UserLiteral getUserLiteralSubClass()
   {
       UserLiteral _result = null;
       Operation _op = null;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
       MithraObjectPortal _portal = null;
       if (_behavior.isPersisted())
       {
           _portal = UserLiteralFinder.getMithraObjectPortal();
           // The cache answers three ways. A NulledRelation means it knows no literal exists, so
           // the result stays null and no query runs. A plain null means it can't tell, so a query
           // is prepared. Anything else is the cached literal itself.
           Object _related = _portal.getAsOneFromCache(this, _data, foruserLiteralSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = ( UserLiteral) _related;
            }
            if (_related == null)
            {
                _op = UserLiteralFinder.id().eq(_data.getId());
            }
        }
        else
        {
            if (_behavior.isDetached())
            {
                // The user removed the literal on this detached copy, so null is returned without
                // asking the store.
                if (_data.getUserLiteralSubClass() instanceof NulledRelation)
                {
                    return null;
                }
                _result = (UserLiteral) _data.getUserLiteralSubClass();
                if (_result == null)
                {
                    // Lazy load: the persisted literal is found by id and turned into a detached
                    // copy, so edits to it stay off the persisted object until the parent is
                    // persisted back.
                    Operation detachedOp = UserLiteralFinder.id().eq(_data.getId());
                    _result = UserLiteralFinder.zFindOneForRelationship(detachedOp);
                    if (_result != null)
                    {
                        _result = _result.getDetachedCopy();
                    }
                    
                    // The read behavior is swapped for the write behavior because storing the
                    // loaded copy changes this object's data. When nothing is found, null is
                    // stored, so the next call queries again.
                    _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                    _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this); _data.setUserLiteralSubClass(_result);
                    if (_result != null)
                    {
                        // Links the loaded copy back to this parent so that it, and its later
                        // changes, stay attached to this container.
                        _result.zSetParentContainerexpressionValueSuperClass(this);
                    }
                }
            }
            else if (_behavior.isInMemory())
            {
                // An in-memory parent never queries, so an unattached literal reads as null even
                // when a persisted one with the same id exists.
                _result = ( UserLiteral) _data.getUserLiteralSubClass();
            }
        }
        
        // Set only on the persisted path after a cache miss, so at most one finder query runs per
        // call.
        if (_op != null)
        {
            _result = UserLiteralFinder.zFindOneForRelationship(_op);
        }
        return _result;
   }

   
   /**
    * Attaches or replaces the user literal. In memory, the change is only recorded in the data
    * object. On a persisted object, the old literal is deleted and the new one inserted at once.
    * Any other state throws.
    */
   public void setUserLiteralSubClass( UserLiteral userLiteralSubClass)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary(); 
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getUserLiteralSubClass();
            _data.setUserLiteralSubClass(userLiteralSubClass);
            if(userLiteralSubClass != null)
            {
                // The literal takes the parent's current id. If that id is not yet set,
                // checkAndGeneratePrimaryKeys pushes the generated one later.
                userLiteralSubClass.setId(_data.getId());
                userLiteralSubClass.zSetParentContainerexpressionValueSuperClass(this);
            }
            else
            {
                // On a detached copy, clearing stores a NulledRelation that wraps the previous
                // value, so the getter returns null and zPersistDetachedRelationships later
                // deletes the persisted literal. A non-detached in-memory parent just stores null.
                if(_behavior.isDetached())
                {
                    _data.setUserLiteralSubClass(NulledRelation.create(_prev));
                    // The previous literal is deleted right away only if it is a real object that
                    // is either persisted or detached; a never-inserted in-memory literal is
                    // simply dropped.
                    if (_prev != null && !(_prev instanceof NulledRelation) && 
                            (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        (( MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            // Compares by identity with the literal currently found for this id. Passing the same
            // object changes nothing. Passing null deletes the existing literal and its
            // dependents. Passing another object replaces the old literal with the new one, which
            // is given this id and inserted with its own dependents.
            _behavior.clearTempTransaction(this);
             UserLiteral _existing = this.getUserLiteralSubClass();
              if(userLiteralSubClass != _existing)
              {
                 if (_existing != null) _existing.cascadeDelete(); 
                  if (userLiteralSubClass != null)
                  {
                     userLiteralSubClass.setId(_data.getId());
                     userLiteralSubClass.cascadeInsert(); 
                  }
              }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
   }

   
   /**
    * On a NulledRelation marker, the removal counts as a change only if the persisted original
    * still has a literal; that check looks the original up by id. Otherwise the attached literal
    * reports its own changes, and an absent literal counts as unchanged.
    */
   public boolean isUserLiteralSubClassModifiedSinceDetachment()
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
        if (_data.getUserLiteralSubClass() instanceof NulledRelation)
        {
            UserLiteral _existing = this.getOriginalPersistentObject().getUserLiteralSubClass();
            return _existing != null;
        }
        UserLiteral userLiteralSubClass = (UserLiteral) _data.getUserLiteralSubClass();
        if(userLiteralSubClass != null)
        {
            return userLiteralSubClass.isModifiedSinceDetachment();
        }
        return false;
   }

   
   /**
    * Same three-way lookup as the user literal getter, using the null literal finder and cache
    * strategy; the same rules apply to NulledRelation markers and to storing null after a miss.
    */
   public NullLiteral getNullLiteralSubClass()
   {
       NullLiteral _result = null;
       Operation _op = null;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
       MithraObjectPortal _portal = null;
       if (_behavior.isPersisted())
       {
           _portal = NullLiteralFinder.getMithraObjectPortal();
           // A NulledRelation from the cache leaves the result null with no query; only a plain
           // null leads to the finder query below.
           Object _related = _portal.getAsOneFromCache(this, _data, fornullLiteralSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = ( NullLiteral) _related;
            }
            if (_related == null)
            {
                _op = NullLiteralFinder.id().eq(_data.getId());
            }
        }
        else
        {
            if (_behavior.isDetached())
            {
                if (_data.getNullLiteralSubClass() instanceof NulledRelation)
                {
                    return null;
                }
                _result = (NullLiteral) _data.getNullLiteralSubClass();
                if (_result == null)
                {
                    // The detached parent loads the persisted null literal once and stores a
                    // detached copy, so repeated calls return the same object.
                    Operation detachedOp = NullLiteralFinder.id().eq(_data.getId());
                    _result = NullLiteralFinder.zFindOneForRelationship(detachedOp);
                    if (_result != null)
                    {
                        _result = _result.getDetachedCopy();
                    }
                    
                    _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                    _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this); _data.setNullLiteralSubClass(_result);
                    if (_result != null)
                    {
                        _result.zSetParentContainerexpressionValueSuperClass(this);
                    }
                }
            }
            else if (_behavior.isInMemory())
            {
                _result = ( NullLiteral) _data.getNullLiteralSubClass();
            }
        }
        
        if (_op != null)
        {
            _result = NullLiteralFinder.zFindOneForRelationship(_op);
        }
        return _result;
   }

   
   /**
    * Same behavior as the user literal setter: in memory it records the change or a NulledRelation
    * marker, and when persisted it cascade-deletes the old literal and cascade-inserts the new
    * one.
    */
   public void setNullLiteralSubClass( NullLiteral nullLiteralSubClass)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary(); 
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getNullLiteralSubClass();
            _data.setNullLiteralSubClass(nullLiteralSubClass);
            if(nullLiteralSubClass != null)
            {
                nullLiteralSubClass.setId(_data.getId());
                nullLiteralSubClass.zSetParentContainerexpressionValueSuperClass(this);
            }
            else
            {
                if(_behavior.isDetached())
                {
                    // Wrapping the previous value keeps what was removed, so persisting the
                    // detached parent can delete the stored row.
                    _data.setNullLiteralSubClass(NulledRelation.create(_prev));
                    if (_prev != null && !(_prev instanceof NulledRelation) && 
                            (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        (( MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            // The identity comparison below means re-setting the currently found null literal is a
            // no-op rather than a delete followed by an insert.
            _behavior.clearTempTransaction(this);
             NullLiteral _existing = this.getNullLiteralSubClass();
              if(nullLiteralSubClass != _existing)
              {
                 if (_existing != null) _existing.cascadeDelete(); 
                  if (nullLiteralSubClass != null)
                  {
                     nullLiteralSubClass.setId(_data.getId());
                     nullLiteralSubClass.cascadeInsert(); 
                  }
              }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
   }

   
   /**
    * Reports a change when a removal marker hides a still-persisted null literal, or when the
    * attached literal itself changed; it returns false when neither holds.
    */
   public boolean isNullLiteralSubClassModifiedSinceDetachment()
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
        if (_data.getNullLiteralSubClass() instanceof NulledRelation)
        {
            NullLiteral _existing = this.getOriginalPersistentObject().getNullLiteralSubClass();
            return _existing != null;
        }
        NullLiteral nullLiteralSubClass = (NullLiteral) _data.getNullLiteralSubClass();
        if(nullLiteralSubClass != null)
        {
            return nullLiteralSubClass.isModifiedSinceDetachment();
        }
        return false;
   }

   
   /**
    * Looks up the variable reference sharing this id: through the cache when persisted, by lazy
    * detached load when detached, and from the data object alone when in memory.
    */
   public VariableReference getVariableReferenceSubClass()
   {
       VariableReference _result = null;
       Operation _op = null;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
       MithraObjectPortal _portal = null;
       if (_behavior.isPersisted())
       {
           _portal = VariableReferenceFinder.getMithraObjectPortal();
           Object _related = _portal.getAsOneFromCache(this, _data, forvariableReferenceSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = ( VariableReference) _related;
            }
            if (_related == null)
            {
                _op = VariableReferenceFinder.id().eq(_data.getId());
            }
        }
        else
        {
            if (_behavior.isDetached())
            {
                if (_data.getVariableReferenceSubClass() instanceof NulledRelation)
                {
                    return null;
                }
                _result = (VariableReference) _data.getVariableReferenceSubClass();
                if (_result == null)
                {
                    // On a detached parent the query by id runs only while no reference is stored;
                    // after it the stored copy, or a stored null, is what the next call sees.
                    Operation detachedOp = VariableReferenceFinder.id().eq(_data.getId());
                    _result = VariableReferenceFinder.zFindOneForRelationship(detachedOp);
                    if (_result != null)
                    {
                        _result = _result.getDetachedCopy();
                    }
                    
                    _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                    _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this); _data.setVariableReferenceSubClass(_result);
                    if (_result != null)
                    {
                        _result.zSetParentContainerexpressionValueSuperClass(this);
                    }
                }
            }
            else if (_behavior.isInMemory())
            {
                _result = ( VariableReference) _data.getVariableReferenceSubClass();
            }
        }
        
        if (_op != null)
        {
            _result = VariableReferenceFinder.zFindOneForRelationship(_op);
        }
        return _result;
   }

   
   /**
    * Same pattern as the other dependent setters. A new reference takes this object's id, so the
    * pair always share the key.
    */
   public void setVariableReferenceSubClass( VariableReference variableReferenceSubClass)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary(); 
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getVariableReferenceSubClass();
            _data.setVariableReferenceSubClass(variableReferenceSubClass);
            if(variableReferenceSubClass != null)
            {
                variableReferenceSubClass.setId(_data.getId());
                variableReferenceSubClass.zSetParentContainerexpressionValueSuperClass(this);
            }
            else
            {
                if(_behavior.isDetached())
                {
                    // After this the getter returns null for the detached parent, even though the
                    // persisted reference still exists until the parent is persisted back.
                    _data.setVariableReferenceSubClass(NulledRelation.create(_prev));
                    if (_prev != null && !(_prev instanceof NulledRelation) && 
                            (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        (( MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            // Persisted path: a different reference replaces the existing one through
            // cascadeDelete and then cascadeInsert, each carrying its own dependents with it.
            _behavior.clearTempTransaction(this);
             VariableReference _existing = this.getVariableReferenceSubClass();
              if(variableReferenceSubClass != _existing)
              {
                 if (_existing != null) _existing.cascadeDelete(); 
                  if (variableReferenceSubClass != null)
                  {
                     variableReferenceSubClass.setId(_data.getId());
                     variableReferenceSubClass.cascadeInsert(); 
                  }
              }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
   }

   
   /**
    * Same change check as the other dependents: a removal marker is compared with the persisted
    * original, otherwise the attached reference decides.
    */
   public boolean isVariableReferenceSubClassModifiedSinceDetachment()
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
        if (_data.getVariableReferenceSubClass() instanceof NulledRelation)
        {
            VariableReference _existing = this.getOriginalPersistentObject().getVariableReferenceSubClass();
            return _existing != null;
        }
        VariableReference variableReferenceSubClass = (VariableReference) _data.getVariableReferenceSubClass();
        if(variableReferenceSubClass != null)
        {
            return variableReferenceSubClass.isModifiedSinceDetachment();
        }
        return false;
   }

   
   /**
    * Looks up the member reference path sharing this id, with the same cache, detached-load and
    * in-memory branches as the other dependent getters.
    */
   public MemberReferencePath getMemberReferencePathSubClass()
   {
       MemberReferencePath _result = null;
       Operation _op = null;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
       MithraObjectPortal _portal = null;
       if (_behavior.isPersisted())
       {
           _portal = MemberReferencePathFinder.getMithraObjectPortal();
           // A NulledRelation cache answer means a known absence, so no query runs; a plain null
           // falls through to the finder query at the end.
           Object _related = _portal.getAsOneFromCache(this, _data, formemberReferencePathSubClass, null, null);
            if (!(_related instanceof NulledRelation))
            {
                _result = ( MemberReferencePath) _related;
            }
            if (_related == null)
            {
                _op = MemberReferencePathFinder.id().eq(_data.getId());
            }
        }
        else
        {
            if (_behavior.isDetached())
            {
                if (_data.getMemberReferencePathSubClass() instanceof NulledRelation)
                {
                    return null;
                }
                _result = (MemberReferencePath) _data.getMemberReferencePathSubClass();
                if (_result == null)
                {
                    // The found path is stored as a detached copy, so edits on this detached
                    // parent never reach the persisted path directly.
                    Operation detachedOp = MemberReferencePathFinder.id().eq(_data.getId());
                    _result = MemberReferencePathFinder.zFindOneForRelationship(detachedOp);
                    if (_result != null)
                    {
                        _result = _result.getDetachedCopy();
                    }
                    
                    _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
                    _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this); _data.setMemberReferencePathSubClass(_result);
                    if (_result != null)
                    {
                        _result.zSetParentContainerexpressionValueSuperClass(this);
                    }
                }
            }
            else if (_behavior.isInMemory())
            {
                _result = ( MemberReferencePath) _data.getMemberReferencePathSubClass();
            }
        }
        
        if (_op != null)
        {
            _result = MemberReferencePathFinder.zFindOneForRelationship(_op);
        }
        return _result;
   }

   
   /**
    * Attaches or replaces the member reference path. New paths take this id and this parent as
    * their container, and a persisted parent deletes the old path before inserting the new one.
    */
   public void setMemberReferencePathSubClass( MemberReferencePath memberReferencePathSubClass)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary(); 
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            Object _prev = _data.getMemberReferencePathSubClass();
            _data.setMemberReferencePathSubClass(memberReferencePathSubClass);
            if(memberReferencePathSubClass != null)
            {
                memberReferencePathSubClass.setId(_data.getId());
                memberReferencePathSubClass.zSetParentContainerexpressionValueSuperClass(this);
            }
            else
            {
                if(_behavior.isDetached())
                {
                    // The marker records the removal for zPersistDetachedRelationships and makes
                    // the getter answer null from then on.
                    _data.setMemberReferencePathSubClass(NulledRelation.create(_prev));
                    if (_prev != null && !(_prev instanceof NulledRelation) && 
                            (!((MithraTransactionalObject)_prev).isInMemoryAndNotInserted() || ((MithraTransactionalObject)_prev).zIsDetached()))
                    {
                        (( MithraTransactionalObject)_prev).delete();
                    }
                }
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
             // Looks up the current path before comparing, so the delete and insert happen only
             // when a different object is passed.
             MemberReferencePath _existing = this.getMemberReferencePathSubClass();
              if(memberReferencePathSubClass != _existing)
              {
                 if (_existing != null) _existing.cascadeDelete(); 
                  if (memberReferencePathSubClass != null)
                  {
                     memberReferencePathSubClass.setId(_data.getId());
                     memberReferencePathSubClass.cascadeInsert(); 
                  }
              }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
   }

   
   /**
    * Reports the removal of a still-persisted path as a change, and otherwise defers to the
    * attached path's own change state.
    */
   public boolean isMemberReferencePathSubClassModifiedSinceDetachment()
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
        if (_data.getMemberReferencePathSubClass() instanceof NulledRelation)
        {
            MemberReferencePath _existing = this.getOriginalPersistentObject().getMemberReferencePathSubClass();
            return _existing != null;
        }
        MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) _data.getMemberReferencePathSubClass();
        if(memberReferencePathSubClass != null)
        {
            return memberReferencePathSubClass.isModifiedSinceDetachment();
        }
        return false;
   }

   
   /**
    * Finds the operator criteria whose sourceExpressionId equals this id. A persisted object
    * always goes through the finder. A detached one queries directly and keeps nothing. An
    * in-memory one first uses the criteria stored in its data and queries only when none is
    * stored.
    */
   public OperatorCriteria getOperatorCriteriaSourceOf()
   {
       OperatorCriteria _result = null;
       Operation _op = null;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
       if (_behavior.isPersisted())
       {
           _op = OperatorCriteriaFinder.sourceExpressionId().eq(_data.getId());
       }
        else
        {
            if (_behavior.isDetached())
            {
                // Unlike the dependent getters, the detached result is returned as found, not
                // turned into a detached copy, and nothing is stored on this object.
                Operation detachedOp = OperatorCriteriaFinder.sourceExpressionId().eq(_data.getId());
                _result = OperatorCriteriaFinder.zFindOneForRelationship(detachedOp);
            }
            else if (_behavior.isInMemory())
            {
                _result = ( OperatorCriteria) _data.getOperatorCriteriaSourceOf();
                if (_result == null)
                {
                    _op = OperatorCriteriaFinder.sourceExpressionId().eq(_data.getId());
                }
            }
        }
        
        if (_op != null)
        {
            _result = OperatorCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
   }

   
   /**
    * Changes this object's id to match the criteria; the criteria itself is left untouched. For
    * example, criteria with sourceExpressionId 15 make this id 15, and, before persistence, setId
    * also gives 15 to every attached dependent. On a persisted object nothing is stored in the
    * data; only the id changes.
    */
   public void setOperatorCriteriaSourceOf( OperatorCriteria operatorCriteriaSourceOf)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary(); 
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setOperatorCriteriaSourceOf(operatorCriteriaSourceOf);
            if(operatorCriteriaSourceOf == null)
            {
                // Clearing the relationship sets the id to 0 rather than leaving the old value.
                this.setId( 0);
            }
            else
            {
                this.setId( operatorCriteriaSourceOf.getSourceExpressionId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
             if(operatorCriteriaSourceOf == null)
              {
                 this.setId( 0);
              }
              else
              {
                 this.setId( operatorCriteriaSourceOf.getSourceExpressionId());
              }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
   }

   
   /**
    * Finds the operator criteria whose targetExpressionId equals this id, with the same persisted,
    * detached and in-memory branches as the source-side getter.
    */
   public OperatorCriteria getOperatorCriteriaTargetOf()
   {
       OperatorCriteria _result = null;
       Operation _op = null;
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForReadWithWaitIfNecessary();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForRead(this);
       if (_behavior.isPersisted())
       {
           _op = OperatorCriteriaFinder.targetExpressionId().eq(_data.getId());
       }
        else
        {
            if (_behavior.isDetached())
            {
                Operation detachedOp = OperatorCriteriaFinder.targetExpressionId().eq(_data.getId());
                _result = OperatorCriteriaFinder.zFindOneForRelationship(detachedOp);
            }
            else if (_behavior.isInMemory())
            {
                _result = ( OperatorCriteria) _data.getOperatorCriteriaTargetOf();
                if (_result == null)
                {
                    _op = OperatorCriteriaFinder.targetExpressionId().eq(_data.getId());
                }
            }
        }
        
        if (_op != null)
        {
            _result = OperatorCriteriaFinder.zFindOneForRelationship(_op);
        }
        return _result;
   }

   
   /**
    * Mirrors the source-side setter using targetExpressionId: this object's id follows the
    * criteria's target id, or becomes 0 when null is passed.
    */
   public void setOperatorCriteriaTargetOf( OperatorCriteria operatorCriteriaTargetOf)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary(); 
        ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_behavior.isInMemory())
        {
            _data.setOperatorCriteriaTargetOf(operatorCriteriaTargetOf);
            if(operatorCriteriaTargetOf == null)
            {
                this.setId( 0);
            }
            else
            {
                this.setId( operatorCriteriaTargetOf.getTargetExpressionId());
            }
        }
        else if (_behavior.isPersisted())
        {
            _behavior.clearTempTransaction(this);
             if(operatorCriteriaTargetOf == null)
              {
                 this.setId( 0);
              }
              else
              {
                 this.setId( operatorCriteriaTargetOf.getTargetExpressionId());
              }
        }
        else
        {
            throw new RuntimeException("not implemented");
        }
        
   }

   /**
    * Inserts this object and then every attached dependent. The key is generated first, so every
    * dependent already carries the parent's id. The dependents are read from the data before the
    * parent is inserted, and each one is cascade-inserted after it, taking its own dependents
    * along.
    */
   protected void cascadeInsertImpl()
    throws com.gs.fw.common.mithra.MithraBusinessException
   {
      TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
      this.checkAndGeneratePrimaryKeys();
      ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        UserLiteral userLiteralSubClass = (UserLiteral) _data.getUserLiteralSubClass();
        NullLiteral nullLiteralSubClass = (NullLiteral) _data.getNullLiteralSubClass();
        VariableReference variableReferenceSubClass = (VariableReference) _data.getVariableReferenceSubClass();
        MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) _data.getMemberReferencePathSubClass();
        
      _behavior.insert(this);
      if (userLiteralSubClass != null) userLiteralSubClass.cascadeInsert();
          if (nullLiteralSubClass != null) nullLiteralSubClass.cascadeInsert();
          if (variableReferenceSubClass != null) variableReferenceSubClass.cascadeInsert();
          if (memberReferencePathSubClass != null) memberReferencePathSubClass.cascadeInsert();
      }

    /**
     * Used when a user literal is added while the parent is in memory: it gets the parent's id and
     * parent link, and insertion waits for the parent's cascade.
     */
    protected class UserLiteralSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            UserLiteral item = ( UserLiteral) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.zSetParentContainerexpressionValueSuperClass(ExpressionValueAbstract.this);
        }
    }

    /**
     * Used when the parent is already persisted: the literal gets the parent's id and is inserted
     * right away with its own dependents.
     */
    protected class UserLiteralSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            UserLiteral item = ( UserLiteral) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.cascadeInsert();
        }
    }
    /**
     * In-memory add for a null literal: id and parent link only, no insert.
     */
    protected class NullLiteralSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            NullLiteral item = ( NullLiteral) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.zSetParentContainerexpressionValueSuperClass(ExpressionValueAbstract.this);
        }
    }

    /**
     * Persisted add for a null literal: the shared id is set before the cascade insert, so the new
     * row uses the parent's key.
     */
    protected class NullLiteralSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            NullLiteral item = ( NullLiteral) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.cascadeInsert();
        }
    }
    /**
     * In-memory add for a variable reference: it takes the parent's id and is linked to the parent
     * as its container.
     */
    protected class VariableReferenceSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            VariableReference item = ( VariableReference) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.zSetParentContainerexpressionValueSuperClass(ExpressionValueAbstract.this);
        }
    }

    /**
     * Persisted add for a variable reference: id assignment, then an immediate cascade insert.
     */
    protected class VariableReferenceSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            VariableReference item = ( VariableReference) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.cascadeInsert();
        }
    }
    /**
     * In-memory add for a member reference path: id and container link only.
     */
    protected class MemberReferencePathSubClassAddHandlerInMemory implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MemberReferencePath item = ( MemberReferencePath) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.zSetParentContainerexpressionValueSuperClass(ExpressionValueAbstract.this);
        }
    }

    /**
     * Persisted add for a member reference path: the shared id comes first, then the path and its
     * own dependents are inserted.
     */
    protected class MemberReferencePathSubClassAddHandlerPersisted implements DependentRelationshipAddHandler
    {
        public void addRelatedObject(MithraTransactionalObject relatedObject)
        {
            MemberReferencePath item = ( MemberReferencePath) relatedObject;
            item.setId(ExpressionValueAbstract.this.getId());
            item.cascadeInsert();
        }
    }



   /**
    * Records the navigation of this object under the given finder by handing it to the behavior,
    * and returns the same map it was given.
    */
   public java.util.Map<RelatedFinder,com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStats(RelatedFinder finder, java.util.Map<RelatedFinder,com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
   {
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        _behavior.addNavigatedRelationshipsStats(this, finder, navigationStats);
        
        return navigationStats;
   }

   /**
    * For each dependent, a NulledRelation counts as navigated and adds delete statistics for
    * everything beneath it, since persisting will cascade-delete it. Otherwise the dependent
    * counts as navigated only when present, and its own navigation is then added recursively.
    */
   public java.util.Map<RelatedFinder,com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForUpdate(RelatedFinder parentFinderGeneric, java.util.Map<RelatedFinder,com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
   {
      ExpressionValueFinder.ExpressionValueRelatedFinder parentFinder = (ExpressionValueFinder.ExpressionValueRelatedFinder) parentFinderGeneric;
        TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
        ExpressionValueData _newData = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        if (_newData.getUserLiteralSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.userLiteralSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
             UserLiteral userLiteralSubClass = (UserLiteral) _newData.getUserLiteralSubClass();
            RelatedFinder dependentFinder = parentFinder.userLiteralSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, userLiteralSubClass != null, navigationStats);
            if(userLiteralSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(userLiteralSubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getNullLiteralSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.nullLiteralSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
             NullLiteral nullLiteralSubClass = (NullLiteral) _newData.getNullLiteralSubClass();
            RelatedFinder dependentFinder = parentFinder.nullLiteralSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, nullLiteralSubClass != null, navigationStats);
            if(nullLiteralSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(nullLiteralSubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getVariableReferenceSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.variableReferenceSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
             VariableReference variableReferenceSubClass = (VariableReference) _newData.getVariableReferenceSubClass();
            RelatedFinder dependentFinder = parentFinder.variableReferenceSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, variableReferenceSubClass != null, navigationStats);
            if(variableReferenceSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(variableReferenceSubClass, dependentFinder, navigationStats);
            }
        }
        if (_newData.getMemberReferencePathSubClass() instanceof NulledRelation)
        {
            RelatedFinder dependentFinder = parentFinder.memberReferencePathSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, true, navigationStats);
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(dependentFinder, navigationStats);
        }
        else
        {
             MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) _newData.getMemberReferencePathSubClass();
            RelatedFinder dependentFinder = parentFinder.memberReferencePathSubClass();
            com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddToNavigationStats(dependentFinder, memberReferencePathSubClass != null, navigationStats);
            if(memberReferencePathSubClass != null)
            {
                _behavior.addNavigatedRelationshipsStats(memberReferencePathSubClass, dependentFinder, navigationStats);
            }
        }
        
        return navigationStats;
   }

   /**
    * A delete removes every dependent whatever the current data holds, so all dependent
    * navigations under the parent finder are counted.
    */
   public java.util.Map<RelatedFinder,com.gs.fw.common.mithra.util.StatisticCounter> zAddNavigatedRelationshipsStatsForDelete(RelatedFinder parentFinder, java.util.Map<RelatedFinder,com.gs.fw.common.mithra.util.StatisticCounter> navigationStats)
   {
        com.gs.fw.common.mithra.finder.DeepRelationshipUtility.zAddAllDependentNavigationsStatsForDelete(parentFinder, navigationStats);
        
        return navigationStats;
   }

    /**
     * Copies and inserts this object, then each attached dependent the same way. The key is
     * generated before the dependents are read, so they already hold the shared id, and the object
     * returned is the one copyThenInsert gives back.
     */
    @Override
      public ExpressionValue zCascadeCopyThenInsert() throws MithraBusinessException
    {
       TransactionalBehavior _behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
       this.checkAndGeneratePrimaryKeys();
       ExpressionValueData _data = (ExpressionValueData) _behavior.getCurrentDataForWrite(this);
        UserLiteral userLiteralSubClass = (UserLiteral) _data.getUserLiteralSubClass();
        NullLiteral nullLiteralSubClass = (NullLiteral) _data.getNullLiteralSubClass();
        VariableReference variableReferenceSubClass = (VariableReference) _data.getVariableReferenceSubClass();
        MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) _data.getMemberReferencePathSubClass();
        
       ExpressionValue original = (ExpressionValue) _behavior.copyThenInsert(this);
       if (userLiteralSubClass != null) userLiteralSubClass.zCascadeCopyThenInsert();
           if (nullLiteralSubClass != null) nullLiteralSubClass.zCascadeCopyThenInsert();
           if (variableReferenceSubClass != null) variableReferenceSubClass.zCascadeCopyThenInsert();
           if (memberReferencePathSubClass != null) memberReferencePathSubClass.zCascadeCopyThenInsert();
       return original;
    }

     /**
      * Deletes dependents before the parent. Each getter may query or load the dependent, so even
      * ones never touched in memory are found and cascade-deleted, and then this object is
      * deleted.
      */
     protected void cascadeDeleteImpl()
            throws MithraBusinessException
    {                                                                                            
            UserLiteral userLiteralSubClass = this.getUserLiteralSubClass();
        if (userLiteralSubClass != null) userLiteralSubClass.cascadeDelete();
        NullLiteral nullLiteralSubClass = this.getNullLiteralSubClass();
        if (nullLiteralSubClass != null) nullLiteralSubClass.cascadeDelete();
        VariableReference variableReferenceSubClass = this.getVariableReferenceSubClass();
        if (variableReferenceSubClass != null) variableReferenceSubClass.cascadeDelete();
        MemberReferencePath memberReferencePathSubClass = this.getMemberReferencePathSubClass();
        if (memberReferencePathSubClass != null) memberReferencePathSubClass.cascadeDelete();
        
        this.delete();
    }

   
   /**
    * Returns the shared cache behind the ExpressionValue finder's portal, not a per-object cache.
    */
   public com.gs.fw.common.mithra.cache.Cache zGetCache()
   {
      return ExpressionValueFinder.getMithraObjectPortal().getCache();
   }

   
   public com.gs.fw.common.mithra.MithraObjectPortal zGetPortal()
   {
      return ExpressionValueFinder.getMithraObjectPortal();
   }

   /**
    * Each call repeats the lookup by id in zFindOriginal; nothing is kept, and the result is null
    * when no persisted object has this id.
    */
   @Override
   public ExpressionValue getOriginalPersistentObject()
   {
      return this.zFindOriginal();
   }

   /**
    * This type has no non-key attributes, so there is never a non-key update and the result is
    * always false.
    */
   protected boolean issueUpdatesForNonPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
   {
      boolean changed = false;
      
        return changed;
   }

   protected boolean issueUpdatesForPrimaryKeys(TransactionalBehavior behavior, MithraDataObject data, MithraDataObject newData)
   {
      boolean changed = false;
      
        // The id is the only attribute compared; the OR keeps changed true once any key update is
        // issued.
        changed |= this.zUpdateLong(behavior, data, newData, ExpressionValueFinder.id(), false);
        
      return changed;
   }

   /**
    * Goes through setId rather than the data, so an object that is not persisted also pushes the
    * new id to its attached dependents.
    */
   public long generateAndSetId()
   {
      long nextValue = this.generateId();
      this.setId(nextValue);
      return nextValue;
   }

   /**
    * Draws the next value from a simulated sequence named after the entity; with a null source
    * attribute there is a single sequence for all ExpressionValue rows.
    */
   protected long generateId()
   {
      Object sourceAttribute = null;
      // The returned cache is discarded; the portal is looked up before the generator is
      // requested.
      ExpressionValueFinder.getMithraObjectPortal().getCache();
      SimulatedSequencePrimaryKeyGenerator primaryKeyGenerator = MithraPrimaryKeyGenerator.getInstance().getSimulatedSequencePrimaryKeyGeneratorForNoSourceAttribute(
              "ExpressionValue",
              "io.liftwizard.reladomo.simseq.ObjectSequenceObjectFactory",
              sourceAttribute
      );
      return primaryKeyGenerator.getNextId(sourceAttribute);
   }

   /**
    * Generates a key only when none has been set, so an explicitly set id is never replaced. For
    * example, a new object holding a UserLiteral and source-side criteria that draws 101 gives id
    * 101 to itself, the literal and the criteria's source id. The id goes into the data directly,
    * and the links are updated explicitly below rather than through setId.
    */
   private void checkAndGeneratePrimaryKeys()
   {
      TransactionalBehavior behavior = this.zGetTransactionalBehaviorForWriteWithWaitIfNecessary();
      ExpressionValueData data = (ExpressionValueData) behavior.getCurrentDataForWrite(this);
      if (!data.zGetIsIdSet())
      {
         data.setId(this.generateId());
         
             UserLiteral userLiteralSubClass = (UserLiteral) data.getUserLiteralSubClass();
        if(userLiteralSubClass != null) { userLiteralSubClass.setId(data.getId()); }
        NullLiteral nullLiteralSubClass = (NullLiteral) data.getNullLiteralSubClass();
        if(nullLiteralSubClass != null) { nullLiteralSubClass.setId(data.getId()); }
        VariableReference variableReferenceSubClass = (VariableReference) data.getVariableReferenceSubClass();
        if(variableReferenceSubClass != null) { variableReferenceSubClass.setId(data.getId()); }
        MemberReferencePath memberReferencePathSubClass = (MemberReferencePath) data.getMemberReferencePathSubClass();
        if(memberReferencePathSubClass != null) { memberReferencePathSubClass.setId(data.getId()); }
        // Criteria stored on this object receive the new id through their own source or target id
        // setters, so they point at the row about to be inserted.
        OperatorCriteria operatorCriteriaSourceOf = (OperatorCriteria) data.getOperatorCriteriaSourceOf();
        if(operatorCriteriaSourceOf != null) { operatorCriteriaSourceOf.setSourceExpressionId(data.getId()); }
        OperatorCriteria operatorCriteriaTargetOf = (OperatorCriteria) data.getOperatorCriteriaTargetOf();
        if(operatorCriteriaTargetOf != null) { operatorCriteriaTargetOf.setTargetExpressionId(data.getId()); }
        
      }
   }

   @Override
   public Object readResolve()
      throws java.io.ObjectStreamException
   {
      // The superclass resolves the instance first; states other than the two plain persisted and
      // in-memory codes are returned unchanged.
      ExpressionValueAbstract result = (ExpressionValueAbstract) super.readResolve();
      // map the serialized full-transaction state codes onto the currently configured ones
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
    * Switches the shared state codes to the non-transactional variants. Objects created
    * afterwards, and objects deserialized afterwards, use them, while existing objects keep the
    * state they already hold.
    */
   protected static void zConfigNonTx()
   {                                                                                                                                                                                                                   
       MEMORY_STATE = PersistenceState.IN_MEMORY_NON_TRANSACTIONAL;
       PERSISTED_STATE = PersistenceState.PERSISTED_NON_TRANSACTIONAL;
   }


   /**
    * Restores the transactional state codes, the same values the field initializers set.
    */
   protected static void zConfigFullTx()
   {                                                                                                                                                                                                                
       MEMORY_STATE = PersistenceState.IN_MEMORY;
       PERSISTED_STATE = PersistenceState.PERSISTED;
   }

}
