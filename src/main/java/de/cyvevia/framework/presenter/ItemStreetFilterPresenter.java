/*
 * Presents one street as an entry of a traffic filter list. The constructor stores the street,
 * reads its on/off state from the persisted traffic settings and picks an icon from the street
 * name. A click or check change writes the new state back through the same settings helper. Two
 * presenters are equal when their streets carry the same name.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.library.baseAdapters.BR;

import de.cyvevia.framework.models.traffic.IStreet;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.traffic.R;

import java.util.ArrayList;
import java.util.Objects;

public class ItemStreetFilterPresenter extends AItemFilterPresenter {
    public final ObservableField<IStreet> mStreetType = new ObservableField<>();
    /**
     * Receives the single filter type passed to the constructor.
     */
    public final ArrayList<String> mTypeFilter = new ArrayList<>();

    ItemStreetFilterPresenter(Context context, IStreet streetType, String filterType) {
        super();
        mStreetType.set(streetType);
        // Must come after mStreetType is set, because isEnabled reads it and requireNonNull throws
        // NullPointerException while it is empty.
        mIsEnabled.set(isEnabled(context));
        mIsItemType.set(false);
        mImageDescription.set(streetType.getStreet());
        mTypeFilter.add(filterType);
        setStreetImage(streetType.getStreet());
    }

    private void setStreetImage(String streetName) {
        // Only the first character decides. A name such as "A7" gets icon_filter_autobahn, and
        // "B27" or any other name gets icon_filter_bundesstrasse. A null name throws here.
        if (streetName.startsWith("A")) {
            mImageResourceId.set(R.drawable.icon_filter_autobahn);
        } else {
            mImageResourceId.set(R.drawable.icon_filter_bundesstrasse);
        }
    }

    public void onItemClicked(View view) {
        // The new selection is the inverse of the current enabled state, so clicking an enabled
        // item passes false on and persists it as disabled.
        mIsSelected.set(!mIsEnabled.get());
        onCheckedChange(view, mIsSelected.get());
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        mIsEnabled.set(isChecked);
        setEnabled(view.getContext(), isChecked);
    }

    @Override
    boolean isEnabled(Context context) {
        return SettingsTrafficHelper.isItemStreetEnabled(context, Objects.requireNonNull(mStreetType.get()));
    }

    @Override
    void setEnabled(Context context, boolean enabled) {
        SettingsTrafficHelper.setItemStreetEnabled(context, Objects.requireNonNull(mStreetType.get()), enabled);
    }

    @Override
    public int getItemId() {
        return BR.itemStreet;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs the exact same class and equal street names. A null street name on the
        // compared presenter gives false.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ItemStreetFilterPresenter comp = (ItemStreetFilterPresenter) obj;
        return Objects.requireNonNull(comp.mStreetType.get()).getStreet() != null &&
                Objects.requireNonNull(comp.mStreetType.get()).getStreet().equals(Objects.requireNonNull(mStreetType.get()).getStreet());
    }
}
