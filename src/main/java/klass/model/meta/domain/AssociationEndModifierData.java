/*
 * Holds one association end modifier row as a Mithra data object, in which the three strings
 * associationEndName, keyword and owningClassName form the primary key and the int ordinal is the
 * only non-key attribute. String setters and both deserializers pass values through StringPool,
 * handing it AssociationEndModifierFinder.isFullCache(). The full and primary-key serializers
 * write fields in a fixed order that their matching deserializers read back in the same order. One
 * related object lives in a single-slot _relationships array, created lazily and carried through
 * copies and relationship serialization. Change detection compares only ordinal, since as-of
 * checks always report no change.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.cache.offheap.MithraOffHeapDataObject;
import com.gs.fw.common.mithra.util.StringPool;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class AssociationEndModifierData implements MithraDataObject
{ 	    
    private String associationEndName;
    private String keyword;
    private int ordinal;
    private String owningClassName;

    /**
     * Stays null until setAssociationEnd or zDeserializeRelationships fills it; slot 0 holds the
     * association end.
     */
    private Object[] _relationships;

    
	public final boolean isAssociationEndNameNull()
	{
		return this.getAssociationEndName() == null;
	}
	
	
	public final boolean isKeywordNull()
	{
		return this.getKeyword() == null;
	}
	
	
	/**
	 * Ordinal is a primitive int with no null state, so this is always false and setOrdinalNull
	 * throws.
	 */
	public boolean isOrdinalNull()
	{
		return false;
	}
	
	
	public final boolean isOwningClassNameNull()
	{
		return this.getOwningClassName() == null;
	}

	public void zSerializeFullData(ObjectOutput out) throws IOException
	{
        // The null-bit writer emits no bytes, so the stream starts directly with
        // associationEndName; the order name, keyword, ordinal, owning class must match
        // zDeserializeFullData.
        this.zWriteNullBits(out);
		out.writeObject(this.associationEndName);
		out.writeObject(this.keyword);
		out.writeInt(this.ordinal);
		out.writeObject(this.owningClassName);
	}
	
    private void zWriteNullBits(ObjectOutput out) throws IOException
    {
    }

    
	public String getAssociationEndName()
	{
	    return this.associationEndName;
	}

    public int zGetAssociationEndNameAsInt()
    {
        // Looks up the pooled string's off-heap address without adding the string to the pool.
        return StringPool.getInstance().getOffHeapAddressWithoutAdding(this.associationEndName);
    }
	
	public void setAssociationEndName(String value)
	{
	    // Interning gives equal values a pooled instance; setAssociationEndNameNull sends null
	    // through this same path.
	    this.associationEndName = StringPool.getInstance().getOrAddToCache(value, AssociationEndModifierFinder.isFullCache());
	}

    public void setAssociationEndNameNull()
    {
       this.setAssociationEndName(null);
    }
    
	public String getKeyword()
	{
	    return this.keyword;
	}

    public int zGetKeywordAsInt()
    {
        return StringPool.getInstance().getOffHeapAddressWithoutAdding(this.keyword);
    }
	
	public void setKeyword(String value)
	{
	    this.keyword = StringPool.getInstance().getOrAddToCache(value, AssociationEndModifierFinder.isFullCache());
	}

    public void setKeywordNull()
    {
       this.setKeyword(null);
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
       // Ordinal cannot be null, so the null setter always throws instead of assigning.
       throw new RuntimeException("should never be called");
    }
    
	public String getOwningClassName()
	{
	    return this.owningClassName;
	}

    public int zGetOwningClassNameAsInt()
    {
        return StringPool.getInstance().getOffHeapAddressWithoutAdding(this.owningClassName);
    }
	
	public void setOwningClassName(String value)
	{
	    this.owningClassName = StringPool.getInstance().getOrAddToCache(value, AssociationEndModifierFinder.isFullCache());
	}

    public void setOwningClassNameNull()
    {
       this.setOwningClassName(null);
    }
    
    protected void copyInto(AssociationEndModifierData copy, boolean withRelationships)
    {
    	// Strings are assigned by reference, so the copy shares the already pooled instances.
    	copy.associationEndName = this.associationEndName;
        copy.keyword = this.keyword;
        copy.ordinal = this.ordinal;
        copy.owningClassName = this.owningClassName;
        if (withRelationships)
        {
            if ( this._relationships != null)
            {
               // A fresh array keeps a later setAssociationEnd on the copy from altering the
               // original's slot.
               copy._relationships = new Object[1];
               System.arraycopy(this._relationships, 0, copy._relationships, 0, this._relationships.length);
            }
        }
    }
	
	public void zDeserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Reads in the order zSerializeFullData wrote, interning each string again so deserialized
		// values join the pool.
		this.associationEndName = StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndModifierFinder.isFullCache());
		this.keyword = StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndModifierFinder.isFullCache());
		this.ordinal = in.readInt();
		this.owningClassName = StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndModifierFinder.isFullCache());
	}
	
    public boolean hasSamePrimaryKeyIgnoringAsOfAttributes(MithraDataObject other)
    {
        if(this == other) return true;
    	AssociationEndModifierData otherData = (AssociationEndModifierData)other;
		// Null-safe comparison: a non-null value is compared with equals, while a null one matches
		// only another null; for example null against "x" returns false.
		if (!this.isAssociationEndNameNull() ? !this.getAssociationEndName().equals(otherData.getAssociationEndName()) : !otherData.isAssociationEndNameNull()) return false;

		if (!this.isKeywordNull() ? !this.getKeyword().equals(otherData.getKeyword()) : !otherData.isKeywordNull()) return false;

		if (!this.isOwningClassNameNull() ? !this.getOwningClassName().equals(otherData.getOwningClassName()) : !otherData.isOwningClassNameNull()) return false;

        return true;
    }

    /**
     * Writes only the three key strings, without null bits or ordinal; zDeserializePrimaryKey
     * reads them back in this order.
     */
    public void zSerializePrimaryKey(ObjectOutput out) throws IOException
    {
		out.writeObject(this.associationEndName);
		out.writeObject(this.keyword);
		out.writeObject(this.owningClassName);
	}
	
	public void zDeserializePrimaryKey(ObjectInput in) throws IOException, ClassNotFoundException
	{
		this.associationEndName = StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndModifierFinder.isFullCache());
		this.keyword = StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndModifierFinder.isFullCache());
		this.owningClassName = StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndModifierFinder.isFullCache());
	}

    public void clearRelationships()
    {
        this._relationships = null;
        // clearAllDirectRefs does nothing in this class, so clearing amounts to dropping the
        // relationship array.
        this.clearAllDirectRefs();
    }

    public void clearAllDirectRefs()
    {
    }
    /**
     * Returns null both when no array exists and when slot 0 was never set.
     */
    public Object getAssociationEnd()
    {
        if (this._relationships != null)
        {
            return this._relationships[0];
        }
        return null;
    }

    public void setAssociationEnd(Object related)
    {
        if (this._relationships == null)
        {
            // The array is allocated with one slot on first assignment.
            this._relationships = new Object[1];
        }
        this._relationships[0] = related;
    }

    public void zSerializeRelationships(ObjectOutputStream out) throws IOException
    {
        if (this._relationships == null)
        {
            // A zero count marks no relationships; the reader's total > 0 check then leaves its
            // own array untouched.
            out.writeInt(0);
            return;
        }
        out.writeInt(this._relationships.length);
        for(int i=0;i<this._relationships.length;i++)
        {
            out.writeObject(this._relationships[i]);
        }
    }

    public void zDeserializeRelationships(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // A count of zero or less skips allocation, so an array already on this object is not
        // cleared.
        int total = in.readInt();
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
        // No off-heap form exists for this data, so this always throws.
        throw new RuntimeException("off heap no supported");
    }

    @Override
    public void copyNonPkAttributes(MithraDataObject newData)
    {
       AssociationEndModifierData associationEndModifierData = (AssociationEndModifierData) newData;
        // Only ordinal is copied across; the key strings of this object stay as they are.
        this.setOrdinal(associationEndModifierData.getOrdinal());
    }

    /**
     * The data version is fixed at 0, and the set and increment methods below change nothing.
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
        return zNonPrimaryKeyAttributesChanged(newData, 0.0d);
    }

    public boolean zNonPrimaryKeyAttributesChanged(MithraDataObject newData, double toleranceForFloatingPointFields)
    {
        AssociationEndModifierData other = (AssociationEndModifierData) newData;
        // The tolerance is ignored because the only non-key attribute is an int; ordinal 2 against
        // 3 reports a change.
        if (this.getOrdinal() != other.getOrdinal())
            return true;
        return false;
    }

    public MithraDataObject copy()
    {
        AssociationEndModifierData copy = new AssociationEndModifierData();
        // The no-argument copy always includes relationships.
        this.copyInto(copy, true);
        return copy;
    }

    public MithraDataObject copy(boolean withRelationships)
    {
        AssociationEndModifierData copy = new AssociationEndModifierData();
        this.copyInto(copy, withRelationships);
        return copy;
    }

    public String zGetPrintablePrimaryKey()
    {
        // For name "a", keyword "b", class "C" this yields "associationEndName: 'a' / keyword: 'b'
        // / owningClassName: 'C' / ", trailing separator included, with null fields printed as
        // 'null'.
        String result = "";
        result += "associationEndName: '" + this.getAssociationEndName() + "' / ";
        result += "keyword: '" + this.getKeyword() + "' / ";
        result += "owningClassName: '" + this.getOwningClassName() + "' / ";
        return result;
    }

    public boolean zAsOfAttributesFromEquals(MithraDataObject other)
    {
        // No as-of attributes exist, so these always report equal and unchanged.
        return true;
    }

    public boolean zAsOfAttributesChanged(MithraDataObject other)
    {
        return false;
    }

    /**
     * Writes nothing, and zReadDataClassName returns the fixed class name without reading from the
     * stream.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

    public String zReadDataClassName(ObjectInput in) throws IOException, ClassNotFoundException
    {
        return "klass.model.meta.domain.AssociationEndModifierData";
    }

    public boolean changed(MithraDataObject newData)
    {
        // Because zAsOfAttributesChanged is always false, the result comes down to the ordinal
        // comparison.
        if (this.zNonPrimaryKeyAttributesChanged(newData)) return true;
        return this.zAsOfAttributesChanged(newData);
    }

    public boolean zHasSameNullPrimaryKeyAttributes(MithraDataObject newData)
    {
        return true;
    }

    public MithraObjectPortal zGetMithraObjectPortal(int hierarchyDepth)
    {
        // hierarchyDepth is ignored; both overloads return the finder's single portal.
        return AssociationEndModifierFinder.getMithraObjectPortal();
    }

    public MithraObjectPortal zGetMithraObjectPortal()
    {
        return AssociationEndModifierFinder.getMithraObjectPortal();
    }

    /**
     * There is no identity column: the value is null, zHasIdentity is false and zSetIdentity
     * ignores its argument.
     */
    public Number zGetIdentityValue()
    {
        return null;
    }

    public boolean zHasIdentity()
    {
        return false;
    }

    public void zSetIdentity(Number identityValue)
    {

    }

    public String zGetSerializationClassName()
    {
        return "klass.model.meta.domain.AssociationEndModifierData";
    }



}
