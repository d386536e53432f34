/*
 * Serves as a RecyclerView adapter over an in-memory list of items, each shown through a data
 * binding. onCreateViewHolder asks the subclass's initBind for a binding and wraps it in a
 * BindingViewHolder, and onBindViewHolder passes the item at that position to the subclass's
 * bindData. The mutation methods change vmList and then send the matching notify call, so the list
 * and the RecyclerView stay in step.
 */
package com.pelvilin.app.uiframework.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<V> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {

    private List<V> vmList;

    public BaseAdapter() {
        vmList = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; a null argument makes addAll throw NullPointerException.
     */
    public void setList(List<V> datas) {
        vmList.clear();
        vmList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup,
            int i) {
        ViewDataBinding binding = initBind(viewGroup, i);
        BindingViewHolder<ViewDataBinding> holder = new BindingViewHolder<>(binding);
        return holder;
    }

    protected abstract ViewDataBinding initBind(
            @NonNull ViewGroup viewGroup, int i);

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> bindingViewHolder,
            int i) {
        V vm = vmList.get(i);
        bindData(bindingViewHolder, vm);

    }


    protected abstract void bindData(@NonNull BindingViewHolder<ViewDataBinding> holder, V vm);

    @Override
    public int getItemCount() {
        return vmList.size();
    }

    public void setData(List<V> vmlist) {
        vmList.clear();
        vmList.addAll(vmlist);
        notifyDataSetChanged();
    }

    public void addData(List<V> vmlist) {
        vmList.addAll(vmlist);
        notifyDataSetChanged();
    }

    public void addData(V v) {
        vmList.add(v);
        notifyItemInserted(vmList.size() - 1);
    }

    public void addData(V v, int position) {
        vmList.add(position, v);
        notifyItemInserted(position);
    }

    /**
     * indexOf finds the first element equal to v; if there is none, -1 is passed to
     * notifyItemChanged.
     */
    public void updateData(V v) {
        int position = vmList.indexOf(v);
        notifyItemChanged(position);
    }

    /**
     * Removes only the first equal element. If v is absent, indexOf gives -1 and remove(-1) throws
     * IndexOutOfBoundsException before any notification is sent.
     */
    public void removeData(V v) {
        int position = vmList.indexOf(v);
        vmList.remove(position);
        notifyItemRemoved(position);
    }

    public void clearData() {
        vmList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it skip the notify calls.
     */
    public List<V> getVmList() {
        return vmList;
    }

    /**
     * An out-of-range index returns null instead of throwing; for example, index 3 on a list of
     * size 3 gives null.
     */
    public V getIndexViewModel(int index) {
        if (index < 0 || index >= vmList.size()) {
            return null;
        }
        return vmList.get(index);
    }

}
