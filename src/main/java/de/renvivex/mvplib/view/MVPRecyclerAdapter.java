/*
 * RecyclerView adapter over an ObservableList of item presenters. Each row is inflated with data
 * binding and the item is set as a binding variable; subclasses say which layout a view type uses
 * and which variable an item is bound to. While the adapter is attached to a RecyclerView it
 * listens to the list and passes every change on as the matching notify call, so presenters only
 * change their list.
 */
package de.renvivex.mvplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter binding the items of an {@link ObservableList} to data binding layouts.
 *
 * @param <T> item type
 */
public abstract class MVPRecyclerAdapter<T> extends RecyclerView.Adapter<MVPRecyclerAdapter.BindingViewHolder> {

    private ObservableList<T> mItems;
    private final ItemsChangedCallback mItemsChangedCallback = new ItemsChangedCallback();
    private int mAttachedRecyclerViews;

    /**
     * Sets the list shown by this adapter and redraws all rows.
     *
     * @param items the items, may be null for an empty adapter
     */
    public void setItems(@Nullable ObservableList<T> items) {
        if (mItems == items) {
            return;
        }
        if (mItems != null && mAttachedRecyclerViews > 0) {
            mItems.removeOnListChangedCallback(mItemsChangedCallback);
        }
        mItems = items;
        if (mItems != null && mAttachedRecyclerViews > 0) {
            mItems.addOnListChangedCallback(mItemsChangedCallback);
        }
        notifyDataSetChanged();
    }

    /**
     * @return the list shown by this adapter, or null if none was set
     */
    @Nullable
    public ObservableList<T> getItems() {
        return mItems;
    }

    /**
     * @param position adapter position
     * @return the item at the position
     */
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Returns the data binding layout rows of the view type are inflated from.
     *
     * @param viewType view type as returned by {@link #getItemViewType(int)}
     * @return layout resource id
     */
    @LayoutRes
    protected abstract int getLayoutId(int viewType);

    /**
     * Returns the binding variable (a BR id) the item is set to.
     *
     * @param item the bound item
     * @return BR id
     */
    protected abstract int getVariableId(T item);

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = getLayoutId(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        if (binding != null) {
            return new BindingViewHolder(binding.getRoot(), binding);
        }
        // A layout without data binding is shown as it is.
        return new BindingViewHolder(inflater.inflate(layoutId, parent, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        T item = getItem(position);
        ViewDataBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setVariable(getVariableId(item), item);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mAttachedRecyclerViews++ == 0 && mItems != null) {
            // Attaching through setAdapter redraws all rows, so changes made while detached show.
            mItems.addOnListChangedCallback(mItemsChangedCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (--mAttachedRecyclerViews == 0 && mItems != null) {
            mItems.removeOnListChangedCallback(mItemsChangedCallback);
        }
    }

    /**
     * Row holder keeping the binding of its layout.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public BindingViewHolder(@NonNull View itemView, @Nullable ViewDataBinding binding) {
            super(itemView);
            mBinding = binding;
        }

        /**
         * @return the binding of the row, or null if its layout has none
         */
        @Nullable
        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }

    private class ItemsChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition);
            } else {
                notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
