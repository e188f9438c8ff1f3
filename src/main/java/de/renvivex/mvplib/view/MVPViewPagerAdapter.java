/*
 * Pager adapter showing one view per item of an ObservableList. ViewPagerBindings creates it by
 * reflection and calls notifyDataSetChanged on every list change; every page then counts as
 * changed and is created again. By default an item that is an MVPRecyclerItem is shown with its
 * layout and bound to its variable; subclasses may create other views.
 */
package de.renvivex.mvplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

/**
 * View pager adapter over an {@link ObservableList}.
 *
 * @param <T> item type
 */
public class MVPViewPagerAdapter<T> extends PagerAdapter {

    private ObservableList<T> mItems;

    /**
     * Sets the list shown by this adapter and redraws the pages.
     *
     * @param items the items, may be null for no pages
     */
    public void setItems(@Nullable ObservableList<T> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * @return the list shown by this adapter, or null if none was set
     */
    @Nullable
    public ObservableList<T> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = onCreateView(container, mItems.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Creates the view of a page; it is added to the container by the adapter.
     *
     * @param container the pager
     * @param item      item of the page
     * @param position  page position
     * @return the page view, not yet attached
     */
    @NonNull
    protected View onCreateView(@NonNull ViewGroup container, T item, int position) {
        if (item instanceof MVPRecyclerItem) {
            MVPRecyclerItem recyclerItem = (MVPRecyclerItem) item;
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, recyclerItem.getLayoutId(), container, false);
            if (binding == null) {
                return inflater.inflate(recyclerItem.getLayoutId(), container, false);
            }
            binding.setVariable(recyclerItem.getItemId(), recyclerItem);
            binding.executePendingBindings();
            return binding.getRoot();
        }
        throw new IllegalStateException(getClass().getSimpleName()
                + " shows MVPRecyclerItems only; override onCreateView for " + item);
    }
}
