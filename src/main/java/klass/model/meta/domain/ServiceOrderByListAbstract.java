/*
 * Holds a typed, transactional list of ServiceOrderBy that hands its behaviour to a shared
 * delegate: one kind for lists built in memory and one kind for lists defined by a finder
 * Operation. The typed methods cast the inherited results back to ServiceOrderByList, resolve
 * relationships through the delegate using the finder's relationship attributes, and pass
 * attribute values to the inherited zSet methods keyed by the finder's attributes.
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

public class ServiceOrderByListAbstract extends DelegatingList<ServiceOrderBy> implements MithraTransactionalList<ServiceOrderBy> {

    /**
     * Each in-memory constructor installs the non-operation delegate and then lets it initialise
     * this list as empty, with a capacity, or from a collection.
     */
    public ServiceOrderByListAbstract()
    {
        this.setDelegated(AbstractTransactionalNonOperationBasedList.DEFAULT);
        AbstractTransactionalNonOperationBasedList.DEFAULT.init(this);
    }

    public ServiceOrderByListAbstract(int initialSize)
    {
        this.setDelegated(AbstractTransactionalNonOperationBasedList.DEFAULT);
        AbstractTransactionalNonOperationBasedList.DEFAULT.init(this, initialSize);
    }

    public ServiceOrderByListAbstract(Collection c)
    {
        this.setDelegated(AbstractTransactionalNonOperationBasedList.DEFAULT);
        AbstractTransactionalNonOperationBasedList.DEFAULT.init(this, c);
    }

    /**
     * The operation goes to the superclass and the operation-based delegate is installed; unlike
     * the other constructors, no init call follows.
     */
    public ServiceOrderByListAbstract(Operation operation)
    {
        super(operation);
        this.setDelegated(AbstractTransactionalOperationBasedList.DEFAULT);
    }

    /**
     * Sizes the array from size() and lets the delegate copy this list's members into it.
     */
    public ServiceOrderBy[] elements()
    {
        ServiceOrderBy[] result = new ServiceOrderBy[this.size()];
        this.zGetDelegated().toArray(this, result);
        return result;
    }

    public ServiceOrderByList intersection(ServiceOrderByList another)
    {
        return (ServiceOrderByList) super.intersection(another);
    }

    public ServiceOrderBy getServiceOrderByAt(int index)
    {
        return this.get(index);
    }

    /**
     * Both relationship getters let the delegate resolve the finder relationship for the whole
     * list and cast the result to the related list type.
     */
    public ThisMemberReferencePathList getThisMemberReferencePaths()
    {
        return (ThisMemberReferencePathList) this.zGetDelegated().resolveRelationship(this, ServiceOrderByFinder.thisMemberReferencePath());
    }

    public ServiceList getServices()
    {
        return (ServiceList) this.zGetDelegated().resolveRelationship(this, ServiceOrderByFinder.service());
    }

    /**
     * Gives the same parent service to each member in turn, in index order.
     */
    public void zSetParentContainerservice(ServiceAbstract parent)
    {
        for(int i=0;i<size(); i++)
        {
            ServiceOrderBy item = this.getServiceOrderByAt(i);
            item.zSetParentContainerservice(parent);
        }
    }

    public MithraObjectPortal getMithraObjectPortal()
    {
        return ServiceOrderByFinder.getMithraObjectPortal();
    }

    /**
     * Creates a fresh list and has the inherited zCopyNonPersistentInto fill it; getDetachedCopy
     * uses zDetachInto the same way.
     */
    public ServiceOrderByList getNonPersistentCopy()
    {
        ServiceOrderByList result = new ServiceOrderByList();
        this.zCopyNonPersistentInto(result);
        return result;
    }

    public ServiceOrderByList asAdhoc()
    {
        return (ServiceOrderByList) super.asAdhoc();
    }

    public MithraTransactionalList getNonPersistentGenericCopy()
    {
        return this.getNonPersistentCopy();
    }

    /**
     * Wraps this list in an Eclipse Collections adapter over the same list, not a copy.
     */
    public MutableList<ServiceOrderBy> asEcList()
    {
        return ListAdapter.adapt(this);
    }

    public ServiceOrderByList merge(MithraTransactionalList<ServiceOrderBy> incoming, TopLevelMergeOptions<ServiceOrderBy> mergeOptions)
    {
        return (ServiceOrderByList) super.merge(incoming, mergeOptions);
    }

    public ServiceOrderByList getDetachedCopy()
    {
        ServiceOrderByList result = new ServiceOrderByList();
        this.zDetachInto(result);
        return result;
    }

    public void zMakeDetached(com.gs.fw.common.mithra.finder.Operation op, Object previousDetachedList)
    {
        super.zMakeDetached(op, previousDetachedList);
    }

    /**
     * Each setter passes its finder attribute and the new value to the inherited zSet method for
     * that type, so string, long and int attributes each go through their own method.
     */
    public void setServiceGroupName(String newValue)
    {
        this.zSetString(ServiceOrderByFinder.serviceGroupName(), newValue);
    }

    public void setServiceUrlString(String newValue)
    {
        this.zSetString(ServiceOrderByFinder.serviceUrlString(), newValue);
    }

    public void setServiceVerb(String newValue)
    {
        this.zSetString(ServiceOrderByFinder.serviceVerb(), newValue);
    }

    public void setThisMemberReferencePathId(long newValue)
    {
        this.zSetLong(ServiceOrderByFinder.thisMemberReferencePathId(), newValue);
    }

    public void setOrderByDirection(String newValue)
    {
        this.zSetString(ServiceOrderByFinder.orderByDirection(), newValue);
    }

    public void setOrdinal(int newValue)
    {
        this.zSetInteger(ServiceOrderByFinder.ordinal(), newValue);
    }

}
