/*
 * Holds one in-memory row for an association end's order-by entry: two name strings, an order
 * direction, an ordinal and a reference-path id, plus a two-slot array for related objects. Every
 * string set or read from a stream is replaced by the instance StringPool returns, using the
 * finder's full-cache flag. The key is the two names plus the path id, while direction and ordinal
 * are the non-key attributes used by change checks and copyNonPkAttributes. Each serialize method
 * writes fields in a fixed order that its matching deserialize method reads back in the same
 * order.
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

public class AssociationEndOrderByData implements MithraDataObject
{

    /**
     * Slot 0 holds the association end and slot 1 the this-member reference path; stays null until
     * a setter or zDeserializeRelationships allocates it.
     */
    private Object _relationships[];
    private String _associationEndClassName;
    public final boolean isAssociationEndClassNameNull()
    {
        return this.getAssociationEndClassName() == null;
    }
    private String _associationEndName;
    public final boolean isAssociationEndNameNull()
    {
        return this.getAssociationEndName() == null;
    }
    private String _orderByDirection;
    public boolean isOrderByDirectionNull()
    {
        return this.getOrderByDirection() == null;
    }
    private int _ordinal;
    /**
     * Ordinal is a primitive int, so it never reports null, and setOrdinalNull throws instead.
     */
    public boolean isOrdinalNull() { return false; }
    private long _thisMemberReferencePathId;
    public final boolean isThisMemberReferencePathIdNull()
    {
        return false;
    }


    /**
     * Order is null bits (none here), the three strings as objects, the ordinal int, then the path
     * id long; zDeserializeFullData reads this same sequence, so both must change together.
     */
    public void zSerializeFullData(ObjectOutput out) throws IOException
    {
        this.zWriteNullBits(out);
        out.writeObject(_associationEndClassName);
        out.writeObject(_associationEndName);
        out.writeObject(_orderByDirection);
        out.writeInt(_ordinal);
        out.writeLong(_thisMemberReferencePathId);
    }

    /**
     * Writes nothing, because strings carry null through writeObject and the int and long
     * attributes cannot be null.
     */
    private void zWriteNullBits(ObjectOutput out) throws IOException
    {
    }

    public String getAssociationEndClassName()
    {
        return _associationEndClassName;
    }

    public int zGetAssociationEndClassNameAsInt()
    {
        // Asks the pool for the string's off-heap int without adding it, unlike the setters, which
        // add through getOrAddToCache.
        return StringPool.getInstance().getOffHeapAddressWithoutAdding(_associationEndClassName);
    }

    public void setAssociationEndClassName(String newValue)
    {
        // Stores the string StringPool returns for newValue, not newValue itself, passing whether
        // the finder runs a full cache.
        _associationEndClassName = StringPool.getInstance().getOrAddToCache(newValue, AssociationEndOrderByFinder.isFullCache());
    }

    public void setAssociationEndClassNameNull()
    {
        this.setAssociationEndClassName(null);
    }

    public String getAssociationEndName()
    {
        return _associationEndName;
    }

    public int zGetAssociationEndNameAsInt()
    {
        return StringPool.getInstance().getOffHeapAddressWithoutAdding(_associationEndName);
    }

    public void setAssociationEndName(String newValue)
    {
        _associationEndName = StringPool.getInstance().getOrAddToCache(newValue, AssociationEndOrderByFinder.isFullCache());
    }

    public void setAssociationEndNameNull()
    {
        this.setAssociationEndName(null);
    }

    public String getOrderByDirection()
    {
        return _orderByDirection;
    }

    public int zGetOrderByDirectionAsInt()
    {
        return StringPool.getInstance().getOffHeapAddressWithoutAdding(_orderByDirection);
    }

    public void setOrderByDirection(String newValue)
    {
        _orderByDirection = StringPool.getInstance().getOrAddToCache(newValue, AssociationEndOrderByFinder.isFullCache());
    }

    public void setOrderByDirectionNull()
    {
        this.setOrderByDirection(null);
    }

    public int getOrdinal()
    {
        return _ordinal;
    }

    public void setOrdinal(int newValue)
    {
        _ordinal = newValue;
    }

    public void setOrdinalNull()
    {
        // Ordinal has no null state, so any call is an error.
        throw new RuntimeException("should never be called");
    }

    public long getThisMemberReferencePathId()
    {
        return _thisMemberReferencePathId;
    }

    public void setThisMemberReferencePathId(long newValue)
    {
        _thisMemberReferencePathId = newValue;
    }

    public void setThisMemberReferencePathIdNull()
    {
        throw new RuntimeException("should never be called");
    }

    /**
     * Copies all five attributes; the relationships are copied only when asked for and when this
     * array exists, otherwise newObject's array is left unchanged.
     */
    protected void copyInto(AssociationEndOrderByData newObject, boolean processRelationships)
    {
        newObject._associationEndClassName = _associationEndClassName;
        newObject._associationEndName = _associationEndName;
        newObject._orderByDirection = _orderByDirection;
        newObject._ordinal = _ordinal;
        newObject._thisMemberReferencePathId = _thisMemberReferencePathId;
        if (processRelationships && this._relationships != null)
        {
            newObject._relationships = new Object[2];
            // Shallow copy: the new array holds the same related object references as this one.
            System.arraycopy(this._relationships, 0, newObject._relationships, 0, this._relationships.length);
        }
    }

    /**
     * Reads no null bits, matching the empty zWriteNullBits, and pools each string again as the
     * setters do.
     */
    public void zDeserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
        _associationEndClassName =  StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndOrderByFinder.isFullCache());
        _associationEndName =  StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndOrderByFinder.isFullCache());
        _orderByDirection =  StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndOrderByFinder.isFullCache());
        _ordinal = in.readInt();
        _thisMemberReferencePathId = in.readLong();
    }

    /**
     * Compares the key only: each name is equal when both are null or both are equal strings, then
     * the path ids must match; a newData of another class throws ClassCastException at the cast.
     */
    public boolean hasSamePrimaryKeyIgnoringAsOfAttributes(MithraDataObject newData)
    {
        if (this == newData) return true;
        AssociationEndOrderByData temp = (AssociationEndOrderByData)newData;
        if(!(this.isAssociationEndClassNameNull() ? temp.isAssociationEndClassNameNull() : this.getAssociationEndClassName().equals(temp.getAssociationEndClassName()))) return false;
        if(!(this.isAssociationEndNameNull() ? temp.isAssociationEndNameNull() : this.getAssociationEndName().equals(temp.getAssociationEndName()))) return false;
        if(this.getThisMemberReferencePathId()!=temp.getThisMemberReferencePathId()) return false;
        return true;
    }

    /**
     * Key-only form with the two names then the path id, read back in that order by
     * zDeserializePrimaryKey.
     */
    public void zSerializePrimaryKey(ObjectOutput out) throws IOException
    {
        out.writeObject(_associationEndClassName);
        out.writeObject(_associationEndName);
        out.writeLong(_thisMemberReferencePathId);
    }

    public void zDeserializePrimaryKey(ObjectInput in) throws IOException, ClassNotFoundException
    {
        _associationEndClassName =  StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndOrderByFinder.isFullCache());
        _associationEndName =  StringPool.getInstance().getOrAddToCache((String) in.readObject(), AssociationEndOrderByFinder.isFullCache());
        _thisMemberReferencePathId = in.readLong();
    }

    /**
     * Drops both related objects at once; clearAllDirectRefs has nothing to clear here.
     */
    public void clearRelationships()
    {
        _relationships = null;
        this.clearAllDirectRefs();
    }

    public void clearAllDirectRefs()
    {
    }

    public Object getThisMemberReferencePath()
    {
        // Returns null when the array was never allocated.
        return this._relationships != null ? _relationships[1] : null;
    }

    public void setThisMemberReferencePath(Object newObject)
    {
        if (this._relationships == null)
        {
            // Allocates both slots so setting one relationship leaves the other null.
            this._relationships = new Object[2];
        }
        this._relationships[1] = newObject;
    }

    public Object getAssociationEnd()
    {
        return this._relationships != null ? _relationships[0] : null;
    }

    public void setAssociationEnd(Object newObject)
    {
        if (this._relationships == null)
        {
            this._relationships = new Object[2];
        }
        this._relationships[0] = newObject;
    }

    public void zSerializeRelationships(ObjectOutputStream out) throws IOException
    {
        // A count of 0 stands for a null array; zDeserializeRelationships then leaves its own
        // array as it was.
        if (this._relationships == null)
        {
            out.writeInt(0);
        }
        else
        {
            out.writeInt(this._relationships.length);
            for(int i=0;i<this._relationships.length;i++)
            {
                Object is = this._relationships[i];
                out.writeObject(is);
            }
        }
    }

    public void zDeserializeRelationships(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        int length = in.readInt();
        // A length of 0 keeps any existing array rather than clearing it.
        if (length > 0)
        {
            this._relationships = new Object[length];
            for(int i=0;i<length;i++)
            {
                Object is = in.readObject();
                this._relationships[i] = is;
            }
        }
    }

    public MithraOffHeapDataObject zCopyOffHeap()
    {
        // Always throws, so this data object has no off-heap copy.
        throw new RuntimeException("off heap no supported");
    }

    /**
     * Copies only the direction, which is pooled again via its setter, and the ordinal; the key
     * fields stay as they are.
     */
    public void copyNonPkAttributes(MithraDataObject newData)
    {
        AssociationEndOrderByData temp = (AssociationEndOrderByData)newData;
        this.setOrderByDirection(temp.getOrderByDirection());
        this.setOrdinal(temp.getOrdinal());
    }

    /**
     * The version is always 0, and the set and increment methods do nothing.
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
        // Passes a tolerance of 0, which the overload never reads because no attribute is floating
        // point.
        return this.zNonPrimaryKeyAttributesChanged(newData, 0);
    }

    /**
     * True when the direction differs, with null equal only to null, or the ordinal differs; for
     * example "ASC" vs "ASC" with ordinals 1 and 2 gives true.
     */
    public boolean zNonPrimaryKeyAttributesChanged(MithraDataObject newData, double fpTolerance)
    {
        AssociationEndOrderByData temp = (AssociationEndOrderByData)newData;
        if(!(this.isOrderByDirectionNull() ? temp.isOrderByDirectionNull() : this.getOrderByDirection().equals(temp.getOrderByDirection()))) return true;
        if(this.getOrdinal() != temp.getOrdinal()) return true;
        return false;
    }

    public MithraDataObject copy()
    {
        // Same as copy(true), so the relationships array is copied as well.
        AssociationEndOrderByData copy = new AssociationEndOrderByData();
        this.copyInto(copy, true);
        return copy;
    }

    public MithraDataObject copy(boolean processRelationships)
    {
        AssociationEndOrderByData copy = new AssociationEndOrderByData();
        this.copyInto(copy, processRelationships);
        return copy;
    }

    public String zGetPrintablePrimaryKey()
    {
        // For names "A" and "b" and id 3 this gives "associationEndClassName: 'A' /
        // associationEndName: 'b' / thisMemberReferencePathId: 3 / "; a null name prints as
        // 'null'.
        String pkString = "";
        pkString += "associationEndClassName: '" + this.getAssociationEndClassName()+"' / ";
        pkString += "associationEndName: '" + this.getAssociationEndName()+"' / ";
        pkString += "thisMemberReferencePathId: " + this.getThisMemberReferencePathId()+" / ";
        return pkString;
    }

    /**
     * There are no as-of attributes, so these two checks return constants.
     */
    public boolean zAsOfAttributesFromEquals(MithraDataObject newData)
    {
        return true;
    }

    public boolean zAsOfAttributesChanged(MithraDataObject newData)
    {
        return false;
    }

    /**
     * Writes nothing; zReadDataClassName returns the fixed name without reading the stream.
     */
    public void zWriteDataClassName(ObjectOutput out) throws IOException { }

    public String zReadDataClassName(ObjectInput in) throws IOException, ClassNotFoundException
    {
        return "klass.model.meta.domain.AssociationEndOrderByData";
    }

    /**
     * Since zAsOfAttributesChanged always returns false, the result equals the non-key comparison.
     */
    public boolean changed(MithraDataObject newData)
    {
        if (this.zNonPrimaryKeyAttributesChanged(newData)) return true;
        return this.zAsOfAttributesChanged(newData);
    }

    /**
     * Always true, since the key comparison already handles null names itself.
     */
    public boolean zHasSameNullPrimaryKeyAttributes(MithraDataObject newData)
    {
        return true;
    }

    /**
     * Ignores the depth; both overloads return the finder's single portal.
     */
    public MithraObjectPortal zGetMithraObjectPortal(int relationshipDepth)
    {
        return AssociationEndOrderByFinder.getMithraObjectPortal();
    }

    public MithraObjectPortal zGetMithraObjectPortal()
    {
        return AssociationEndOrderByFinder.getMithraObjectPortal();
    }

    public Number zGetIdentityValue()
    {
        // No identity column: the value is null, zHasIdentity is false and zSetIdentity ignores
        // its key.
        return null;
    }

    public boolean zHasIdentity()
    {
        return false;
    }

    public void zSetIdentity(Number key)
    {
    }

    public String zGetSerializationClassName()
    {
        // Same fixed name that zReadDataClassName returns.
        return "klass.model.meta.domain.AssociationEndOrderByData";
    }

}
