/*
 * An abstract recycler-list row for one filter entry, exposing observable fields that the
 * item_filter layout binds through the BR.item variable. A toggle in the row reports through
 * onCheckedChange, which only copies the checked state into mIsEnabled. Reading and writing the
 * enabled state for a given Context is left to subclasses through the two package-private abstract
 * methods, so those subclasses must live in this package. A second constructor rebuilds the text,
 * title and image fields from a Parcel.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.library.baseAdapters.BR;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.model.PointModel;
import de.cyvevia.framework.traffic.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AItemFilterPresenter extends MVPRecyclerItem {
    public final ObservableField<FilterItems> mType = new ObservableField<>();
    public final ObservableBoolean mIsEnabled = new ObservableBoolean();
    public final ObservableString mImageDescription = new ObservableString("");
    public final ObservableString mTitle = new ObservableString("");
    public final ObservableString mText = new ObservableString("");
    public final ObservableBoolean mIsItemType = new ObservableBoolean();
    public final ObservableInt mImageResourceId = new ObservableInt();
    private final ObservableInt mImageDetailResourceId = new ObservableInt();
    public   ObservableBoolean mIsSelected= new ObservableBoolean();

    AItemFilterPresenter(){

    }
    /**
     * Values are read strictly in sequence, so this order must match the order used when the
     * parcel was written. The point list is read only to move past it and is not kept, and the
     * later string read into mText replaces the earlier one.
     */
    public AItemFilterPresenter(Parcel parcel){
        mImageDescription.set(parcel.readString());
        mText.set(parcel.readString());
        List<PointModel> points = new ArrayList<>();
        parcel.readList(points,PointModel.class.getClassLoader());
        mText.set(parcel.readString());
        mImageResourceId.set(parcel.readInt());
        mImageDetailResourceId.set(parcel.readInt());
        mTitle.set(parcel.readString());


    }

    /**
     * Only updates the observable flag; nothing here calls setEnabled, so the state is not saved
     * by this method.
     */
    public void onCheckedChange(View view, boolean isChecked){
        mIsEnabled.set(isChecked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter;
    }

    @Override
    public int getItemId() {
        return BR.item;
    }


    abstract boolean isEnabled(Context context);
    abstract void setEnabled(Context context, boolean isEnabled);




}
