/*
 * Holds one classifier-to-interface mapping row. Its primary key is the classifier name and
 * interface name, and it also carries an int ordinal and an optional two-slot array of related
 * objects. String values set or read from a stream are stored as whatever the shared StringPool
 * returns, given the finder's full-cache flag. The full-data and primary-key serializers write
 * fields in a fixed order, and the matching deserializers must read them in that same order.
 * Change detection compares only the ordinal, because the two key fields define which row this is.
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

public class ClassifierInterfaceMappingData implements MithraDataObject
{
    private  String classifierName;
    private  String interfaceName;
    private  int ordinal;
    /**
     * Slot 0 holds the sub classifier and slot 1 the super interface; it stays null until a
     * relationship setter or zDeserializeRelationships fills it.
     */
    private Object[] _relationships;

public final boolean isClassifierNameNull()
{
 return getClassifierName() == null;
}

public final boolean isInterfaceNameNull()
{
 return getInterfaceName() == null;
}
   /**
    * The ordinal is a primitive int, so it can never be null; setOrdinalNull throws for the same
    * reason.
    */
   public boolean isOrdinalNull() { return false; }

    public void zSerializeFullData(ObjectOutput out) throws IOException
    {
        // zWriteNullBits writes nothing, so the stream holds just classifierName, interfaceName,
        // then ordinal.
        zWriteNullBits(out);
        out.writeObject(this.classifierName);
        out.writeObject(this.interfaceName);
        out.writeInt(this.ordinal);
    }

    private void zWriteNullBits(ObjectOutput out) throws IOException
    {
    }

    public String getClassifierName()
    {
       return this.classifierName;
    }

    public int zGetClassifierNameAsInt()
    {
       // Asks the pool for the int handle of the current value without adding the value to the
       // pool.
       return StringPool.getInstance().getOffHeapAddressWithoutAdding(this.classifierName);
    }

    public void setClassifierName(String newValue)
    {
       // Stores the pool's result for newValue rather than newValue itself, and
       // setClassifierNameNull passes null through here too.
       this.classifierName = StringPool.getInstance().getOrAddToCache(newValue, ClassifierInterfaceMappingFinder.isFullCache());
    }

    public void setClassifierNameNull()
    {
       this.setClassifierName(null);
    }

    public String getInterfaceName()
    {
       return this.interfaceName;
    }

    public int zGetInterfaceNameAsInt()
    {
       return StringPool.getInstance().getOffHeapAddressWithoutAdding(this.interfaceName);
    }

    public void setInterfaceName(String newValue)
    {
       this.interfaceName = StringPool.getInstance().getOrAddToCache(newValue, ClassifierInterfaceMappingFinder.isFullCache());
    }

    public void setInterfaceNameNull()
    {
       this.setInterfaceName(null);
    }

    public int getOrdinal()
    {
       return this.ordinal;
    }

    public void setOrdinal(int newValue)
    {
       this.ordinal = newValue;
    }

   public void setOrdinalNull()
    {
      throw new RuntimeException("should never be called");
    }

    protected void copyInto(ClassifierInterfaceMappingData copy, boolean withRelationships)
    {
       copy.classifierName = this.classifierName;
       copy.interfaceName = this.interfaceName;
       copy.ordinal = this.ordinal;
        // Relationships are copied only when asked for and present; otherwise the copy keeps its
        // own _relationships, which is null for a fresh object from copy().
        if (withRelationships && this._relationships != null)
        {
            copy._relationships = new Object[2];
            // A shallow copy: both arrays refer to the same related objects.
            System.arraycopy(this._relationships, 0, copy._relationships, 0, this._relationships.length);
        }
    }

    @Override
    public void zDeserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Must read in zSerializeFullData's order: classifierName, interfaceName, then the ordinal
        // as an int.
        this.classifierName = StringPool.getInstance().getOrAddToCache((String)in.readObject(), ClassifierInterfaceMappingFinder.isFullCache());
        this.interfaceName = StringPool.getInstance().getOrAddToCache((String)in.readObject(), ClassifierInterfaceMappingFinder.isFullCache());
        this.ordinal = in.readInt();
    }

   public boolean hasSamePrimaryKeyIgnoringAsOfAttributes(MithraDataObject other)
    {
        if (this == other)
        {
            return true;
        }
        // Throws ClassCastException if other is a different data class.
        ClassifierInterfaceMappingData otherData = (ClassifierInterfaceMappingData) other;
        // Null-aware comparison where two nulls match; for example, "A" against null returns
        // false.
        if (!isClassifierNameNull() ? !getClassifierName().equals(otherData.getClassifierName()) : !otherData.isClassifierNameNull())return false;
        if (!isInterfaceNameNull() ? !getInterfaceName().equals(otherData.getInterfaceName()) : !otherData.isInterfaceNameNull())return false;

        return true;
    }

    public void zSerializePrimaryKey(ObjectOutput out) throws IOException
    {
        // Writes only the two key strings and no ordinal; zDeserializePrimaryKey reads them back
        // in the same order.
        out.writeObject(this.classifierName);
        out.writeObject(this.interfaceName);
    }

    public void zDeserializePrimaryKey(ObjectInput in) throws IOException, ClassNotFoundException
    {
        this.classifierName = StringPool.getInstance().getOrAddToCache((String)in.readObject(), ClassifierInterfaceMappingFinder.isFullCache());
        this.interfaceName = StringPool.getInstance().getOrAddToCache((String)in.readObject(), ClassifierInterfaceMappingFinder.isFullCache());
    }

   public void clearRelationships()
   {
       this._relationships = null;
       // clearAllDirectRefs has an empty body, so only the relationship array is dropped.
       this.clearAllDirectRefs();
   }

   public void clearAllDirectRefs()
   { 
   }

    public Object getSuperInterface()
    {
     // Returns null both when no array exists and when only the other slot was set.
     if (_relationships != null)
        {
            return this._relationships[1];
        }
        return null;
    }

    public void setSuperInterface(Object related)
    {
       // Allocates the array lazily on the first set, leaving the other slot null.
       if (this._relationships == null)
       {
           this._relationships = new Object[2];
       }
       this._relationships[1] = related;
    }

    public Object getSubClassifier()
    {
     if (_relationships != null)
        {
            return this._relationships[0];
        }
        return null;
    }

    public void setSubClassifier(Object related)
    {
       if (this._relationships == null)
       {
           this._relationships = new Object[2];
       }
       this._relationships[0] = related;
    }

    public void zSerializeRelationships(ObjectOutputStream out) throws IOException
    {
        if (this._relationships == null)
        {
            // A count of 0 marks a missing array, and the reader then leaves its own
            // _relationships unchanged.
            out.writeInt(0);
            return;
        }

        // Writes the length, then each element in slot order, and the reader allocates an array of
        // that length.
        out.writeInt(this._relationships.length);
        for (int i = 0; i < this._relationships.length; i++)
        {
            out.writeObject(this._relationships[i]);
        }
    }

    public void zDeserializeRelationships(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        int total = in.readInt();
        // A count of zero or less leaves any existing array in place instead of clearing it.
        if (total > 0)
        {
            this._relationships = new Object[total];
            for (int i = 0; i < total; i++)
            {
                this._relationships[i] = in.readObject();
            }
        }
    }
    
    public MithraOffHeapDataObject zCopyOffHeap()
    {
        throw new RuntimeException("off heap no supported");
    }

   public void copyNonPkAttributes(MithraDataObject newData)
   {

       ClassifierInterfaceMappingData classifierInterfaceMappingData = (ClassifierInterfaceMappingData) newData;
       // Only the ordinal is copied, because the key fields identify the row and stay as they are.
       this.setOrdinal(classifierInterfaceMappingData.getOrdinal());
    }

   public byte zGetDataVersion()
   {
        // The data version is fixed at 0, and the set and increment methods do nothing.
        return (byte) 0;
    }

   public void zSetDataVersion(byte version)
   {
    }

   public void zIncrementDataVersion()
   {
    }

   public boolean zNonPrimaryKeyAttributesChanged(MithraDataObject newData)
    {
        // The tolerance has no effect, because the only non-key attribute is an int compared
        // exactly.
        return zNonPrimaryKeyAttributesChanged(newData, 0.0);
    }

   public boolean zNonPrimaryKeyAttributesChanged(MithraDataObject newData, double toleranceForFloatingPointFields)
    {
        ClassifierInterfaceMappingData other = (ClassifierInterfaceMappingData) newData;

       if (this.getOrdinal() != other.getOrdinal()) return true;
        return false;
    }

   public MithraDataObject copy()
    {
        ClassifierInterfaceMappingData copy = new ClassifierInterfaceMappingData();
        // copy() with no argument always includes relationships.
        this.copyInto(copy, true);
        return copy;
    }

    public MithraDataObject copy(boolean withRelationships)
    {
        ClassifierInterfaceMappingData copy = new ClassifierInterfaceMappingData();
        this.copyInto(copy, withRelationships);
        return copy;
    }

    public String zGetPrintablePrimaryKey()
    {
       // For classifierName "A" and interfaceName "B" this yields "classifierName: 'A' /
       // interfaceName: 'B' / ", and a null name prints as null.
       String result = "";
       result += "classifierName: '" + this.getClassifierName() + "' / ";
       result += "interfaceName: '" + this.getInterfaceName() + "' / ";
        return result;
    }

   /**
     * all objects of the same class are required to return true.
     */
   public boolean zAsOfAttributesFromEquals(MithraDataObject other)
    {
        return true;
    }

   public boolean zAsOfAttributesChanged(MithraDataObject other)
   {
       // There are no as-of attributes, so this always reports no change.
       return false;
    }

   public void zWriteDataClassName(ObjectOutput out) throws IOException
    {
    }

   public String zReadDataClassName(ObjectInput in) throws IOException, ClassNotFoundException
    {
       // zWriteDataClassName writes nothing, so this returns the fixed class name without
       // consuming any input.
       return "klass.model.meta.domain.ClassifierInterfaceMappingData";
    }

   public boolean changed(MithraDataObject newData)
   {
     // Since as-of attributes never change, the result is true exactly when the ordinal differs.
     if (this.zNonPrimaryKeyAttributesChanged(newData)) return true;
     return this.zAsOfAttributesChanged(newData);
   }

   public boolean zHasSameNullPrimaryKeyAttributes(MithraDataObject newData)
   {
       // Returns true regardless of which key fields are null.
       return true;
   }
  
   public MithraObjectPortal zGetMithraObjectPortal(int hierarchyDepth)
    {
        // The hierarchy depth is ignored, and both overloads return the finder's portal.
        return ClassifierInterfaceMappingFinder.getMithraObjectPortal();
    }

   public MithraObjectPortal zGetMithraObjectPortal()
    {
        return ClassifierInterfaceMappingFinder.getMithraObjectPortal();
    }

    public Number zGetIdentityValue()
    {
        // With no identity column, this returns null, zHasIdentity is false and zSetIdentity
        // ignores its argument.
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
        return "klass.model.meta.domain.ClassifierInterfaceMappingData";
    }

}
