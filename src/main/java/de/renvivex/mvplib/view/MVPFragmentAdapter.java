/*
 * Pager adapter showing one fragment per item of an ObservableList. ViewPagerBindings creates it by
 * reflection through its FragmentManager constructor and calls notifyDataSetChanged on every list
 * change; every page then counts as changed, so pages are rebuilt for the new list. Fragments of
 * pages out of reach are destroyed and their state kept.
 */
package de.renvivex.mvplib.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Fragment pager adapter over an {@link ObservableList}. Subclasses create the fragment of an
 * item in {@link #getItem(int)}.
 *
 * @param <T> item type
 */
public abstract class MVPFragmentAdapter<T> extends FragmentStatePagerAdapter {

    private ObservableList<T> mItems;

    /**
     * @param fragmentManager manager the page fragments are added to
     */
    public MVPFragmentAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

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

    /**
     * @param position page position
     * @return the item shown on the page
     */
    public T getListItem(int position) {
        return mItems.get(position);
    }

    @NonNull
    @Override
    public abstract Fragment getItem(int position);

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
