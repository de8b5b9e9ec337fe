/*
 * Holds one row that maps a member reference path to an association end, as a Mithra data object.
 * The two string names and the long id form the primary key, and the int ordinal is the only other
 * value. Every path that sets a name runs the string through the shared StringPool, so equal names
 * share one pooled instance. Each serialize and deserialize pair must write and read fields in the
 * same order. A lazily created two-slot array caches related objects, and change checks look only
 * at ordinal.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.cache.offheap.MithraOffHeapDataObject;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class MemberReferencePathAssociationEndMappingData implements MithraDataObject
{
    /**
     * Part of the primary key together with associationOwningClassName and memberReferencePathId.
     * It may be null, and a null here matches only another null in key comparison.
     */
    private String associationEndName;
    private String associationOwningClassName;
    /**
     * Primitive key part, so it can never be null and its null setter throws.
     */
    private long memberReferencePathId;
    /**
     * The only non-key attribute, and the one value that copyNonPkAttributes copies and
     * zNonPrimaryKeyAttributesChanged compares.
     */
    private int ordinal;

    /**
     * Stays null until a relationship setter runs or relationships are deserialized. Slot 0 holds
     * the association end and slot 1 holds the member reference path.
     */
    private Object _relationships[];

    public final boolean isAssociationEndNameNull()
    {
       return getAssociationEndName() == null;
    }
    public final boolean isAssociationOwningClassNameNull()
    {
       return getAssociationOwningClassName() == null;
    }
    /**
     * Both numeric fields are primitives, so these null checks are fixed at false.
     */
    public final boolean isMemberReferencePathIdNull()
    {
       return false;
   }
    public boolean isOrdinalNull()
    {
       return false;
    }

    /**
     * Writes the two strings, then the long, then the int, which is the exact order
     * zDeserializeFullData reads. The null-bit step writes nothing because neither primitive field
     * can be null.
     */
    public void zSerializeFullData(ObjectOutput out) throws java.io.IOException
    {
        zWriteNullBits(out);
       out.writeObject(associationEndName);
       out.writeObject(associationOwningClassName);
       out.writeLong(memberReferencePathId);
       out.writeInt(ordinal);
    }

    private void zWriteNullBits(ObjectOutput out) throws java.io.IOException
    {
    }

    public String getAssociationEndName()
    {
        return this.associationEndName;
    }

    /**
     * Asks the shared StringPool for the name's off-heap address and does not add the string if it
     * is absent.
     */
    public int zGetAssociationEndNameAsInt()
    {
        return com.gs.fw.common.mithra.util.StringPool.getInstance().getOffHeapAddressWithoutAdding(this.associationEndName);
    }

    public void setAssociationEndName(String value)
    {
        // Interns the value and passes whether the finder uses a full cache, so equal names share
        // one pooled instance.
        this.associationEndName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache(value, MemberReferencePathAssociationEndMappingFinder.isFullCache());
    }

    public void setAssociationEndNameNull()
    {
        setAssociationEndName(null);
    }

    public String getAssociationOwningClassName()
    {
        return this.associationOwningClassName;
    }

    public int zGetAssociationOwningClassNameAsInt()
    {
        return com.gs.fw.common.mithra.util.StringPool.getInstance().getOffHeapAddressWithoutAdding(this.associationOwningClassName);
    }

    public void setAssociationOwningClassName(String value)
    {
        this.associationOwningClassName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache(value, MemberReferencePathAssociationEndMappingFinder.isFullCache());
    }

    public void setAssociationOwningClassNameNull()
    {
        setAssociationOwningClassName(null);
    }

    public long getMemberReferencePathId()
    {
        return this.memberReferencePathId;
    }

    public void setMemberReferencePathId(long value)
    {
        this.memberReferencePathId = value;
    }

    /**
     * The id is a primitive key part and cannot hold null, so this path throws.
     */
    public void setMemberReferencePathIdNull()
    {
        throw new RuntimeException("should never be called");
    }

    public int getOrdinal()
    {
        return this.ordinal;
    }

    public void setOrdinal(int value)
    {
        this.ordinal = value;
    }

    public void setOrdinalNull()
    {
        throw new RuntimeException("should never be called");
    }

    /**
     * Strings and numbers are copied by reference or value. The relationship array is rebuilt as a
     * fresh two-slot array, so later slot changes on the copy do not reach the source, while the
     * related objects themselves stay shared.
     */
    protected void copyInto(MemberReferencePathAssociationEndMappingData copy, boolean withRelationships)
    {
        copy.associationEndName = associationEndName;
        copy.associationOwningClassName = associationOwningClassName;
        copy.memberReferencePathId = memberReferencePathId;
        copy.ordinal = ordinal;

        if (withRelationships && this._relationships != null)
        {
            copy._relationships = new Object[2];
            System.arraycopy(_relationships, 0, copy._relationships, 0, _relationships.length);
        }
    }

    public void zDeserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
       // Reads in the order zSerializeFullData wrote and re-interns each string, so the names
       // match pooled instances set elsewhere.
       this.associationEndName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MemberReferencePathAssociationEndMappingFinder.isFullCache());
       this.associationOwningClassName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MemberReferencePathAssociationEndMappingFinder.isFullCache());
       this.memberReferencePathId = in.readLong();
       this.ordinal = in.readInt();
    }

    /**
     * Compares only the key parts and ignores ordinal. The cast throws ClassCastException if other
     * belongs to a different data class.
     */
    public boolean hasSamePrimaryKeyIgnoringAsOfAttributes(MithraDataObject other)
    {
        if (this == other) return true;

        MemberReferencePathAssociationEndMappingData otherData = (MemberReferencePathAssociationEndMappingData) other;

        // A null name matches only a null name. For example, this name 'a' against a null name
        // fails because equals(null) returns false.
        if (!(this.isAssociationEndNameNull() ? otherData.isAssociationEndNameNull() : this.getAssociationEndName().equals(otherData.getAssociationEndName())))  return false;
        if (!(this.isAssociationOwningClassNameNull() ? otherData.isAssociationOwningClassNameNull() : this.getAssociationOwningClassName().equals(otherData.getAssociationOwningClassName())))  return false;
        if (this.getMemberReferencePathId() != otherData.getMemberReferencePathId()) return false;


        return true;
    }

    /**
     * Writes just the three key fields, which zDeserializePrimaryKey reads back in the same order.
     */
    public void zSerializePrimaryKey(ObjectOutput out) throws IOException
    {
       out.writeObject(this.associationEndName);
       out.writeObject(this.associationOwningClassName);
       out.writeLong(this.memberReferencePathId);
    }

    public void zDeserializePrimaryKey(ObjectInput in) throws IOException, ClassNotFoundException
    {
        this.associationEndName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MemberReferencePathAssociationEndMappingFinder.isFullCache());
        this.associationOwningClassName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MemberReferencePathAssociationEndMappingFinder.isFullCache());
        this.memberReferencePathId = in.readLong();
    }

    /**
     * Drops all cached related objects, so both relationship getters return null afterwards.
     */
    public void clearRelationships()
    {
        this._relationships = null;
        clearAllDirectRefs();
    }

    public void clearAllDirectRefs()
    {

    }

    /**
     * Returns null both when the array was never created and when slot 0 was never set.
     */
    public Object getAssociationEnd()
    {
        if (this._relationships != null)
        {
            return this._relationships[0];
        }
        return null;
    }

    /**
     * Creates the array on first use so either setter may run first, leaving the other slot null.
     */
    public void setAssociationEnd(Object related)
    {
        if (this._relationships == null)
        {
            this._relationships = new Object[2];
        }
        this._relationships[0] = related;
    }

    public Object getMemberReferencePath()
    {
        if (this._relationships != null)
        {
            return this._relationships[1];
        }
        return null;
    }

    public void setMemberReferencePath(Object related)
    {
        if (this._relationships == null)
        {
            this._relationships = new Object[2];
        }
        this._relationships[1] = related;
    }

    /**
     * Writes a count and then each slot. A count of 0 stands for a missing array.
     */
    public void zSerializeRelationships(ObjectOutputStream out)throws IOException
    {
        if (this._relationships == null)
        {
            out.writeInt(0);
            return;
        }
        out.writeInt(this._relationships.length);
        for(int i=0;i<this._relationships.length;i++)
        {
            out.writeObject(this._relationships[i]);
        }
    }

    public void zDeserializeRelationships(ObjectInputStream in)throws IOException, ClassNotFoundException
    {
        int total = in.readInt();
        // A count of 0 leaves the existing array as it was rather than clearing it.
        if (total > 0)
        {
            this._relationships = new Object[total];
        
            for(int i=0;i<total;i++)
            {
                this._relationships[i] = in.readObject();
            }
        }
    }

    public MithraOffHeapDataObject zCopyOffHeap()
    {
    	throw new RuntimeException("off heap no supported");
    }

    /**
     * Takes only ordinal from newData and leaves the key fields untouched.
     */
    public void copyNonPkAttributes(MithraDataObject newData)
    {
       
        MemberReferencePathAssociationEndMappingData memberReferencePathAssociationEndMappingData = (MemberReferencePathAssociationEndMappingData) newData;
		this.setOrdinal(memberReferencePathAssociationEndMappingData.getOrdinal());
	}

    /**
     * There is no version tracking: the version is always 0, and the two version methods below
     * ignore their input.
     */
    public byte zGetDataVersion()
    {
        return 0;
    }

    public void zSetDataVersion(byte version)
    {
       
    }

    public void zIncrementDataVersion()
    {
       
    }

	public boolean zNonPrimaryKeyAttributesChanged(MithraDataObject newData)
    {
    	return zNonPrimaryKeyAttributesChanged(newData, 0.0);
    }

    /**
     * Only ordinal is compared, so the tolerance has no effect. For example, ordinals 2 and 3
     * report a change, while different names with equal ordinals do not.
     */
    public boolean zNonPrimaryKeyAttributesChanged(MithraDataObject newData, double toleranceForFloatingPointFields)
    {

        MemberReferencePathAssociationEndMappingData other = (MemberReferencePathAssociationEndMappingData) newData;
   
        if (this.getOrdinal() != other.getOrdinal()) return true;

          

        return false;
    }


    /**
     * Keeps relationships, the same as copy(true).
     */
    public MithraDataObject copy()
    {
        MemberReferencePathAssociationEndMappingData copy = new MemberReferencePathAssociationEndMappingData();
        copyInto(copy, true);
        return copy;
    }

    public MithraDataObject copy(boolean withRelationships)
    {
        MemberReferencePathAssociationEndMappingData copy = new MemberReferencePathAssociationEndMappingData();
        copyInto(copy, withRelationships);
        return copy;
    }

    /**
     * Builds text like associationEndName: 'x' / associationOwningClassName: 'Y' /
     * memberReferencePathId: 7 / with a trailing separator, and a null name prints as null.
     */
    public String zGetPrintablePrimaryKey()
    {
       String result = "";

        result += "associationEndName: '" + this.getAssociationEndName() + "' / ";
        result += "associationOwningClassName: '" + this.getAssociationOwningClassName() + "' / ";
        result += "memberReferencePathId: " + this.getMemberReferencePathId() + " / ";
        return result;
    }

    /**
     * The class has no as-of attributes, so as-of comparisons always report equal and unchanged.
     */
    public boolean zAsOfAttributesFromEquals(MithraDataObject other){
    	return true;
    }
    
    public boolean zAsOfAttributesChanged(MithraDataObject other){
       return false;
    }
    
    /**
     * Writes nothing. The matching reader returns this class's fixed name without reading any
     * input, so the two sides still agree.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
        
    }

    public String zReadDataClassName(ObjectInput in) throws IOException, ClassNotFoundException
    {
        return "klass.model.meta.domain.MemberReferencePathAssociationEndMappingData";
    }

    
    /**
     * Because zAsOfAttributesChanged always returns false, this reduces to the ordinal comparison.
     */
    public boolean changed(MithraDataObject newData)
    {
        if (this.zNonPrimaryKeyAttributesChanged(newData)) return true;

        return zAsOfAttributesChanged(newData);
    }

    public boolean zHasSameNullPrimaryKeyAttributes(MithraDataObject newData)
    {
        return true;
    }

    /**
     * The hierarchy depth is ignored, and both overloads return the finder's single portal.
     */
    public MithraObjectPortal zGetMithraObjectPortal(int hierarchyDepth)
    {
        return MemberReferencePathAssociationEndMappingFinder.getMithraObjectPortal();
    }

    public MithraObjectPortal zGetMithraObjectPortal()
    {
        return MemberReferencePathAssociationEndMappingFinder.getMithraObjectPortal();
    }

	@Override
	public Number zGetIdentityValue()
	{
		// There is no identity column: no value is returned, zHasIdentity is false, and
		// zSetIdentity ignores its argument.
		return null;
	}

	@Override
	public boolean zHasIdentity()
	{
		return false;
	}

	@Override
	public void zSetIdentity(Number identityValue)
	{

	}

    @Override
    public String zGetSerializationClassName()
    {
        // Returns the same fixed class name as zReadDataClassName.
        return "klass.model.meta.domain.MemberReferencePathAssociationEndMappingData";
    }


}
