/*
 * Holds one row of min-length property validation data: two name fields, classifierName and
 * propertyName, that form the primary key, and an int number that is the only non-key attribute.
 * Every setter and deserializer passes the names through the Mithra StringPool, so equal names can
 * share one instance. Full serialization writes classifierName, number, propertyName in that
 * order, and key serialization writes only the two names, so each reader must use the same order.
 * Key equality compares only the names, while change detection compares only number. One
 * relationship slot caches the related data type property.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraDataObject;

//---------------------------------------------------------------------------------------------------
// File: klass.model.meta.domain.MinLengthPropertyValidationData.
//---------------------------------------------------------------------------------------------------

public class MinLengthPropertyValidationData implements com.gs.fw.common.mithra.MithraDataObject
{
    /**
     * Created on the first setDataTypeProperty call, with slot 0 holding the related data type
     * property; while null, getDataTypeProperty returns null.
     */
    private Object[] _relationships;

    private String classifierName;
    /**
     * Primitive, so it has no null state: isNumberNull always returns false and setNumberNull
     * throws.
     */
    private int number;
    private String propertyName;

    public final boolean isClassifierNameNull()
    {
        return this.getClassifierName() == null;
    }

    public boolean isNumberNull()
    {
        return false;
    }

    public final boolean isPropertyNameNull()
    {
        return this.getPropertyName() == null;
    }

    /**
     * Write order must match zDeserializeFullData; no null bits are emitted because zWriteNullBits
     * writes nothing.
     */
    public void zSerializeFullData(java.io.ObjectOutput out) throws java.io.IOException
    {
        this.zWriteNullBits(out);

        out.writeObject(this.classifierName);
        out.writeInt(this.number);
        out.writeObject(this.propertyName);

    }

    private void zWriteNullBits(java.io.ObjectOutput out) throws java.io.IOException
    {
    }

    public String getClassifierName()
    {
        return this.classifierName;
    }

    public int zGetClassifierNameAsInt()
    {
        // Looks the name up in the pool without adding it when absent.
        return com.gs.fw.common.mithra.util.StringPool.getInstance().getOffHeapAddressWithoutAdding(this.classifierName);
    }

    public void setClassifierName(String value)
    {
        // Pooling here means later equals checks in hasSamePrimaryKeyIgnoringAsOfAttributes often
        // compare the same instance; the flag comes from the finder's full-cache setting.
        this.classifierName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache(value, MinLengthPropertyValidationFinder.isFullCache());
    }

    public void setClassifierNameNull()
    {
        this.setClassifierName(null);
    }

    public int getNumber()
    {
        return this.number;
    }

    public void setNumber(int value)
    {
        this.number = value;
    }

    public void setNumberNull()
    {
        throw new RuntimeException("should never be called");
    }

    public String getPropertyName()
    {
        return this.propertyName;
    }

    public int zGetPropertyNameAsInt()
    {
        return com.gs.fw.common.mithra.util.StringPool.getInstance().getOffHeapAddressWithoutAdding(this.propertyName);
    }

    public void setPropertyName(String value)
    {
        this.propertyName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache(value, MinLengthPropertyValidationFinder.isFullCache());
    }

    public void setPropertyNameNull()
    {
        this.setPropertyName(null);
    }

    /**
     * Assigns fields directly rather than through setters, so the strings are not pooled again.
     * The relationship array is fresh, so a later setDataTypeProperty on the copy leaves this
     * object's slot alone, but the related object itself is shared.
     */
    protected void copyInto(MinLengthPropertyValidationData copy, boolean withRelationships)
    {
        copy.classifierName = this.classifierName;
        copy.number = this.number;
        copy.propertyName = this.propertyName;

        if (withRelationships && _relationships != null)
        {
            copy._relationships = new Object[1];
            // The one-element target relies on this array holding one slot, which is what
            // setDataTypeProperty and copyInto create.
            System.arraycopy(_relationships, 0, copy._relationships, 0, this._relationships.length);
        }
    }

    @Override
    public void zDeserializeFullData(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException
    {
        // Reads in the order zSerializeFullData writes and pools each name as the setters do.
        this.classifierName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MinLengthPropertyValidationFinder.isFullCache());
        this.number = in.readInt();
        this.propertyName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MinLengthPropertyValidationFinder.isFullCache());

    }

    public boolean hasSamePrimaryKeyIgnoringAsOfAttributes(com.gs.fw.common.mithra.MithraDataObject o)
    {
        if(this == o) return true;
        // A data object of another type fails here with ClassCastException.
        MinLengthPropertyValidationData other = (MinLengthPropertyValidationData) o;
        // When this name is non-null, the names are compared with equals; otherwise the check
        // passes only if the other name is also null, so two null names count as equal.
        if(!this.isClassifierNameNull() ? !this.getClassifierName().equals(other.getClassifierName()) : !other.isClassifierNameNull()) return false;
        if(!this.isPropertyNameNull() ? !this.getPropertyName().equals(other.getPropertyName()) : !other.isPropertyNameNull()) return false;

        return true;
    }

    /**
     * Only the key names are written; number is left out, and zDeserializePrimaryKey reads the
     * names back in this order.
     */
    public void zSerializePrimaryKey(java.io.ObjectOutput out) throws java.io.IOException
    {
        out.writeObject(this.classifierName);
        out.writeObject(this.propertyName);

    }

    public void zDeserializePrimaryKey(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException
    {
        this.classifierName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MinLengthPropertyValidationFinder.isFullCache());
        this.propertyName = com.gs.fw.common.mithra.util.StringPool.getInstance().getOrAddToCache((String) in.readObject(), MinLengthPropertyValidationFinder.isFullCache());

    }

    public void clearRelationships()
    {
        _relationships = null;
        // Nothing is held directly here, so only the relationship slot is dropped.
        clearAllDirectRefs();
    }

    public void clearAllDirectRefs()
    {
    }

    public Object getDataTypeProperty()
    {
        if (_relationships != null) return _relationships[0];
        return null;
    }

    public void setDataTypeProperty(Object related)
    {
        if (_relationships == null)
        {
            _relationships = new Object[1];
        }
        _relationships[0] = related;
    }

    public void zSerializeRelationships(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        // A missing array is written as a count of 0 so the reader knows no objects follow.
        if (_relationships == null)
        {
            out.writeInt(0);
            return;
        }
        out.writeInt(_relationships.length);
        for (int i = 0; i < _relationships.length; i++)
        {
            out.writeObject(_relationships[i]);
        }
    }

    public void zDeserializeRelationships(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
    {
        int total = in.readInt();
        // With a count of 0, the existing array is left as it is rather than reset to null.
        if (total > 0)
        {
            _relationships = new Object[total];
            for (int i = 0; i < total; i++)
            {
                _relationships[i] = in.readObject();
            }
        }
    }

    public com.gs.fw.common.mithra.cache.offheap.MithraOffHeapDataObject zCopyOffHeap()
    {
        // Off-heap caching is not supported for this type, so any call throws.
        throw new RuntimeException("off heap no supported");
    }
    
    /**
     * number is the only non-key attribute, so it is the only value copied, and the key names stay
     * unchanged.
     */
    public void copyNonPkAttributes(com.gs.fw.common.mithra.MithraDataObject newData)
    {
        MinLengthPropertyValidationData minLengthPropertyValidationData = (MinLengthPropertyValidationData) newData;
        this.setNumber(minLengthPropertyValidationData.getNumber());
    }

    public byte zGetDataVersion()
    {
        // The data version is fixed at 0; the setter and increment ignore their calls.
        return 0;
    }

    public void zSetDataVersion(byte version)
    {
    }

    public void zIncrementDataVersion()
    {
    }

    public boolean zNonPrimaryKeyAttributesChanged(com.gs.fw.common.mithra.MithraDataObject newData)
    {
        return this.zNonPrimaryKeyAttributesChanged(newData, 0.0d);
    }

    /**
     * The tolerance has no effect because the only compared attribute is the int number.
     */
    public boolean zNonPrimaryKeyAttributesChanged(com.gs.fw.common.mithra.MithraDataObject newData, double toleranceForFloatingPointFields)
    {
        MinLengthPropertyValidationData other = (MinLengthPropertyValidationData) newData;
        if(this.getNumber() != other.getNumber()) return true;

        return false;
    }

    public MithraDataObject copy()
    {
        MinLengthPropertyValidationData copy = new MinLengthPropertyValidationData();
        this.copyInto(copy, true);
        return copy;
    }

    public MithraDataObject copy(boolean withRelationships)
    {
        MinLengthPropertyValidationData copy = new MinLengthPropertyValidationData();
        this.copyInto(copy, withRelationships);
        return copy;
    }

    /**
     * For classifier 'Person' and property 'name' this yields "classifierName: 'Person' /
     * propertyName: 'name' / ", and a null name prints as 'null'.
     */
    public String zGetPrintablePrimaryKey()
    {
        String result = "";
        result += "classifierName: ";
        result += "'" + this.getClassifierName() + "'" + " / ";
        result += "propertyName: ";
        result += "'" + this.getPropertyName() + "'" + " / ";
        return result;
    }

    /**
     * There are no as-of attributes, so they always match and never change.
     */
    public boolean zAsOfAttributesFromEquals(com.gs.fw.common.mithra.MithraDataObject other)
    {
        return true;
    }

    public boolean zAsOfAttributesChanged(com.gs.fw.common.mithra.MithraDataObject other)
    {
        return false;
    }

    public void zWriteDataClassName(java.io.ObjectOutput o) throws java.io.IOException
    {
    }

    /**
     * Returns the fixed name without reading from o, matching zWriteDataClassName, which writes
     * nothing.
     */
    public String zReadDataClassName(java.io.ObjectInput o) throws java.io.IOException, ClassNotFoundException
    {
        return "klass.model.meta.domain.MinLengthPropertyValidationData";
    }

    public boolean changed(com.gs.fw.common.mithra.MithraDataObject newData)
    {
        // Because zAsOfAttributesChanged always returns false, the result depends only on whether
        // number differs.
        if (this.zNonPrimaryKeyAttributesChanged(newData))
        {
            return true;
        }
        return this.zAsOfAttributesChanged(newData);
    }

    public boolean zHasSameNullPrimaryKeyAttributes(com.gs.fw.common.mithra.MithraDataObject other)
    {
        return true;
    }

    public com.gs.fw.common.mithra.MithraObjectPortal zGetMithraObjectPortal(int hierarchyDepth)
    {
        return MinLengthPropertyValidationFinder.getMithraObjectPortal();
    }

    public com.gs.fw.common.mithra.MithraObjectPortal zGetMithraObjectPortal()
    {
        return MinLengthPropertyValidationFinder.getMithraObjectPortal();
    }

    /**
     * No identity column is used: the value is null, zHasIdentity is false and zSetIdentity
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
        return "klass.model.meta.domain.MinLengthPropertyValidationData";
    }
}
