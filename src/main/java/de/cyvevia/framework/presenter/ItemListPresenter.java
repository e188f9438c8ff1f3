/*
 * One row in the traffic report list, built from a feature's properties and its point. The row
 * picks an icon from the type and subtype, binds its title and text to the item_list layout, and
 * keeps the message, type and coordinates for the detail event sent on click. Rows order
 * themselves by mDistance. Only the five display fields travel through a Parcel.
 */
package de.cyvevia.framework.presenter;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityManager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.library.baseAdapters.BR;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.presenter.MVPEventRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.models.traffic.IFeatures;
import de.cyvevia.framework.models.traffic.IPoint;
import de.cyvevia.framework.presenter.events.IDetailEvent;
import de.cyvevia.framework.traffic.R;

public class ItemListPresenter extends MVPEventRecyclerItem<IDetailEvent> implements Parcelable, Comparable<ItemListPresenter> {
    public final ObservableString mTitle = new ObservableString("");
    public final ObservableString mText = new ObservableString("");
    public final ObservableInt mImageResourceId = new ObservableInt();
    public final ObservableInt mImageDetailResourceId = new ObservableInt();
    public final ObservableString mImageDescription = new ObservableString("");
    public final ObservableBoolean mUserWaitingVisible = new ObservableBoolean(true);
    /**
     * Starts at 0.0 and is assigned from outside; compareTo reads it.
     */
    public Double mDistance = 0.0;
    private MVPEventEmitter<IDetailEvent> mIDetailEventMVPEventEmitter;
    private AccessibilityManager mAccessibilityManager;
    public Double mLatitudeTrafficMessage;
    public Double mLongitudeTrafficMessage;
    public String mMessageTwo;
    public String mMessage;
    public String mType;

    /**
     * The accessibility manager is taken from the application context. mType prefers the subtype
     * only when it is "trafficJam": type "TST" with subtype "trafficJam" gives "trafficJam", while
     * type "TBL" gives "TBL".
     */
    ItemListPresenter(Context context, IFeatures features, IPoint point){
        mIDetailEventMVPEventEmitter = MVPEventEmitter.create(IDetailEvent.class);
        mAccessibilityManager = (AccessibilityManager) context.getApplicationContext().getSystemService(Context
                .ACCESSIBILITY_SERVICE);
        setImage(features);
        mImageDetailResourceId.set(R.drawable.icon_list_arrow);
        mTitle.set(features.getProperties().getMessage());
        mText.set(features.getProperties().getMessageTwo());
        mLatitudeTrafficMessage= point.getLatitude();
        mLongitudeTrafficMessage = point.getLongitude();
        mMessage = features.getProperties().getMessage();
        mMessageTwo = features.getProperties().getMessageTwo();
        mType = "trafficJam".equals(features.getProperties().getSubType()) ? features.getProperties().getSubType() : features.getProperties().getType();
    }

    /**
     * Reads the same five values in the same order as writeToParcel. Coordinates, messages, type
     * and the emitter stay unset, and mAccessibilityManager stays null, so a click on a restored
     * row sends no event.
     */
    private  ItemListPresenter(Parcel in){
        mTitle.set(in.readString());
        mImageDescription.set(in.readString());
        mImageResourceId.set(in.readInt());
        mImageDetailResourceId.set(in.readInt());
        mText.set(in.readString());
    }

    /**
     * The checks run in order, so TBS and TBL win regardless of subtype. A TST feature with any
     * subtype other than "trafficJam" or null gets no icon, and mImageResourceId stays 0.
     */
    private void setImage(IFeatures features) {
        if("TBS".equals(features.getProperties().getType())){
            mImageResourceId.set(R.drawable.icon_list_roadworks);
        }else if ("TBL".equals(features.getProperties().getType())){
            mImageResourceId.set(R.drawable.icon_list_radar);
        }else if ("trafficJam".equals(features.getProperties().getSubType()) && "TST".equals(features.getProperties().getType())){
            mImageResourceId.set(R.drawable.icon_list_trafficjam);
        } else if(features.getProperties().getSubType() == null && "TST".equals(features.getProperties().getType())){
            mImageResourceId.set(R.drawable.icon_list_disorder);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public int getItemId() {
        return BR.item;
    }

    /**
     * The detail event fires only when no spoken-feedback accessibility service is enabled. With a
     * screen reader on, or with no manager, the click does nothing here.
     */
    public void onItemDetailClicked() {
        if( mAccessibilityManager != null && mAccessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty()) {
            mIDetailEventMVPEventEmitter.getEvents().onItemDetailClickSet(mType, mMessage, mMessageTwo, mLatitudeTrafficMessage,
                    mLongitudeTrafficMessage);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle.get());
        dest.writeString(mImageDescription.get());
        dest.writeInt(mImageResourceId.get());
        dest.writeInt(mImageDetailResourceId.get());
        dest.writeString(mText.get());
    }

    /**
     * Standard Parcelable factory; createFromParcel delegates to the private Parcel constructor.
     */
    public static final Creator<ItemListPresenter> CREATOR = new Creator<ItemListPresenter>() {
        @Override
        public ItemListPresenter createFromParcel(Parcel in) {
            return new ItemListPresenter(in);
        }

        @Override
        public ItemListPresenter[] newArray(int size) {
            return new ItemListPresenter[size];
        }
    };

    @Override
    public String toString() {
        return "ItemListPresenter{" +
                mTitle.get() +
                '}';
    }

    /**
     * Sorts rows by ascending distance: 1.2 against 3.5 gives a negative result, so the nearer row
     * comes first.
     */
    @Override
    public int compareTo(ItemListPresenter itemListPresenter) {
        return Double.compare(mDistance, itemListPresenter.mDistance);
    }
}
