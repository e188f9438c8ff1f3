/*
 * Base row of the navigation menu that supplies its layout and item id to the recycler, keeps the
 * screen class it opens and forwards clicks to an optional consumer. Selection is an observable
 * flag set on each item, matched either by identity or by pseudo id.
 */
package de.cyvevia.framework.model;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

/**
 * A row of the navigation menu: the screen class it opens, its layout and the consumer of its clicks.
 */
public abstract class AMenuItem extends MVPRecyclerItem {

    /**
     * Observable, so bound views follow selection changes.
     */
    public ObservableBoolean mSelected = new ObservableBoolean(false);

    private final Class<?> mLinkedClass;
    private final int mItemId;
    private final int mLayoutId;
    private final Consumer<AMenuItem> mOnItemClicked;
    private String mPseudoId;

    public AMenuItem(Class<?> linkedClass, int itemId, int layoutId, Consumer<AMenuItem> onItemClicked) {
        mLinkedClass = linkedClass;
        mItemId = itemId;
        mLayoutId = layoutId;
        mOnItemClicked = onItemClicked;
    }

    public abstract String getTitle();

    public abstract String getTitleAlt();

    public abstract Bundle createBundleForNavigation();

    /**
     * Does nothing when no consumer was given.
     */
    public void onItemClicked() {
        if (mOnItemClicked != null) {
            mOnItemClicked.accept(this);
        }
    }

    public Class<?> getLinkedClass() {
        return mLinkedClass;
    }

    public String getPseudoId() {
        return mPseudoId;
    }

    public void setPseudoId(String pseudoId) {
        mPseudoId = pseudoId;
    }

    public void setSelected(AMenuItem selectedItem) {
        // Identity, not equals: only the instance passed in becomes selected, every other item is
        // deselected.
        mSelected.set(selectedItem == this);
    }

    public void setSelectedByPseudoId(String pseudoId) {
        // An item without a pseudo id is never selected this way, even when pseudoId is null too.
        mSelected.set(mPseudoId != null && mPseudoId.equals(pseudoId));
    }

    @Override
    public int getLayoutId() {
        return mLayoutId;
    }

    @Override
    public int getItemId() {
        return mItemId;
    }
}
