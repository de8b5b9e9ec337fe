/*
 * Holds ParameterizedPropertyOrdering objects as a Mithra transactional list whose behaviour comes
 * from a shared delegate strategy that the constructor picks. The no-argument, sized and
 * collection constructors use the non-operation-based delegate for an in-memory list. The
 * Operation constructor uses the operation-based delegate, so the list's contents are defined by
 * that query. Most methods pass `this` to `zGetDelegated()`, or call the superclass and narrow the
 * result to ParameterizedPropertyOrderingList. The copy methods fill a new
 * ParameterizedPropertyOrderingList. The setters write one attribute value through list-level
 * calls.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransactionalList;
import com.gs.fw.common.mithra.list.AbstractTransactionalNonOperationBasedList;
import com.gs.fw.common.mithra.list.AbstractTransactionalOperationBasedList;
import com.gs.fw.common.mithra.list.DelegatingList;
import com.gs.fw.common.mithra.list.merge.TopLevelMergeOptions;
import com.gs.fw.finder.Operation;

import java.util.Collection;

import org.eclipse.collections.api.list.MutableList;
import org.eclipse.collections.impl.list.mutable.ListAdapter;

public class ParameterizedPropertyOrderingListAbstract extends DelegatingList<ParameterizedPropertyOrdering> implements MithraTransactionalList<ParameterizedPropertyOrdering>
{

    public ParameterizedPropertyOrderingListAbstract()
    {
        super();
        // The delegate is set before `init` so that later calls on this list go to the same shared
        // strategy that `init` prepared it for.
        this.setDelegated(AbstractTransactionalNonOperationBasedList.DEFAULT);
        AbstractTransactionalNonOperationBasedList.DEFAULT.init(this);
    }

    public ParameterizedPropertyOrderingListAbstract(int initialSize)
    {
        super();
        this.setDelegated(AbstractTransactionalNonOperationBasedList.DEFAULT);
        // `initialSize` is passed on to the delegate's `init` as the starting capacity.
        AbstractTransactionalNonOperationBasedList.DEFAULT.init(this, initialSize);
    }

    public ParameterizedPropertyOrderingListAbstract(Collection c)
    {
        super();
        this.setDelegated(AbstractTransactionalNonOperationBasedList.DEFAULT);
        AbstractTransactionalNonOperationBasedList.DEFAULT.init(this, c);
    }

    public ParameterizedPropertyOrderingListAbstract(Operation operation)
    {
        // The operation goes to the superclass and no `init` call follows, unlike the three
        // in-memory constructors.
        super(operation);
        this.setDelegated(AbstractTransactionalOperationBasedList.DEFAULT);
    }

    public ParameterizedPropertyOrdering[] elements()
    {
        // The array is sized from `size()` first, then the delegate copies the elements into it.
        ParameterizedPropertyOrdering[] result = new ParameterizedPropertyOrdering[this.size()];
        this.zGetDelegated().toArray(this, result);
        return result;
    }

    public ParameterizedPropertyOrderingList intersection(ParameterizedPropertyOrderingList another)
    {
        // The superclass result is narrowed to the concrete list type.
        return ((ParameterizedPropertyOrderingList) super.intersection(another));
    }

    public ParameterizedPropertyOrdering getParameterizedPropertyOrderingAt(int index)
    {
        return this.get(index);
    }

    public ParameterizedPropertyList getParameterizedProperties()
    {
        // Resolves the `parameterizedProperty` relationship for the whole list in one delegate
        // call and returns the related objects as a ParameterizedPropertyList.
        return (ParameterizedPropertyList) this.zGetDelegated().resolveRelationship(this, ParameterizedPropertyOrderingFinder.parameterizedProperty());
    }

    public void zSetParentContainerparameterizedProperty(ParameterizedPropertyAbstract parent)
    {
        // Each element gets the same parent container, in index order.
        for (int i = 0; i < this.size(); i++)
        {
            ParameterizedPropertyOrdering item = this.getParameterizedPropertyOrderingAt(i);
            item.zSetParentContainerparameterizedProperty(parent);
        }
    }

    public MithraObjectPortal getMithraObjectPortal()
    {
        return ParameterizedPropertyOrderingFinder.getMithraObjectPortal();
    }

    @Override
    public ParameterizedPropertyOrderingList getNonPersistentCopy()
    {
        // A new list is created and `zCopyNonPersistentInto` fills it with non-persistent copies.
        ParameterizedPropertyOrderingList result = new ParameterizedPropertyOrderingList();
        this.zCopyNonPersistentInto(result);
        return result;
    }

    @Override
    public ParameterizedPropertyOrderingList asAdhoc()
    {
        return ((ParameterizedPropertyOrderingList) super.asAdhoc());
    }

    @Override
    public MithraTransactionalList getNonPersistentGenericCopy()
    {
        return this.getNonPersistentCopy();
    }

    public MutableList<ParameterizedPropertyOrdering> asEcList()
    {
        // `ListAdapter.adapt` wraps this list rather than copying it, so changes made through the
        // returned MutableList reach this list.
        return ListAdapter.adapt(this);
    }

    public ParameterizedPropertyOrderingList merge(MithraTransactionalList<ParameterizedPropertyOrdering> incoming, TopLevelMergeOptions<ParameterizedPropertyOrdering> mergeOptions)
    {
        return ((ParameterizedPropertyOrderingList) super.merge(incoming, mergeOptions));
    }

    @Override
    public ParameterizedPropertyOrderingList getDetachedCopy()
    {
        ParameterizedPropertyOrderingList result = new ParameterizedPropertyOrderingList();
        // The new list is filled by `zDetachInto`.
        this.zDetachInto(result);
        return result;
    }

    @Override
    public void zMakeDetached(com.gs.fw.common.mithra.finder.Operation op, Object previousDetachedList)
    {
        // Only forwards to the superclass.
        super.zMakeDetached(op, previousDetachedList);
    }

    
    
    public void setOwningClassName(String newValue)
    {
        // Writes `newValue` to the `owningClassName` attribute through the list-level
        // `zSetString`.
        this.zSetString(ParameterizedPropertyOrderingFinder.owningClassName(), newValue);
    }

    
    public void setName(String newValue)
    {
        // Writes `newValue` to the `name` attribute the same way.
        this.zSetString(ParameterizedPropertyOrderingFinder.name(), newValue);
    }

    
    public void setOrdinal(int newValue)
    {
        // Writes the int `ordinal` attribute through `zSetInteger`.
        this.zSetInteger(ParameterizedPropertyOrderingFinder.ordinal(), newValue);
    }
}
