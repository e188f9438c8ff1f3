/*
 * BaseAdapter over an ObservableList for AdapterViews such as a Spinner. It redraws its views on
 * every change of the list; subclasses create the row views.
 */
package de.renvivex.mvplib.view;

import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

/**
 * List adapter following an {@link ObservableList}.
 *
 * @param <T> item type
 */
public abstract class MVPBaseAdapter<T> extends BaseAdapter {

    private ObservableList<T> mItems;
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mItemsChangedCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            };

    /**
     * Sets the list shown by this adapter and redraws it.
     *
     * @param items the items, may be null for an empty adapter
     */
    public void setItems(@Nullable ObservableList<T> items) {
        if (mItems == items) {
            return;
        }
        if (mItems != null) {
            mItems.removeOnListChangedCallback(mItemsChangedCallback);
        }
        mItems = items;
        if (mItems != null) {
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

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
