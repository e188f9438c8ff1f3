/*
 * Presents one FilterItems value as a filter-list entry whose title, description and icon come
 * from that value. Its on/off state is read from persisted traffic settings. A click or check
 * change writes the new state to the settings and then announces it through an event emitter: as a
 * newly set type when enabled, and as a removed type when disabled.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.view.View;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.presenter.events.IFilterStateChanged;

import java.util.Objects;

public class ItemTypeFilterPresenter extends AItemFilterPresenter {

    private MVPEventEmitter<IFilterStateChanged> mIFilterStateChangedMVPEventEmitter;

    ItemTypeFilterPresenter(Context context, FilterItems type) {
        super();
        mType.set(type);
        // mType has to be set first. Its title resource id is resolved through the context into
        // text used for both the title and the image description.
        String title = context.getString(Objects.requireNonNull(mType.get()).getImageTitleId());
        mIFilterStateChangedMVPEventEmitter = MVPEventEmitter.create(IFilterStateChanged.class);
        mImageDescription.set(title);
        mTitle.set(title);
        mImageResourceId.set(Objects.requireNonNull(mType.get()).getImageResourceId());
        mIsEnabled.set(isEnabled(context));
        mIsItemType.set(true);
    }

    public void onItemClicked(View view) {
        // The new selection is the inverse of the current enabled state, so a click on an enabled
        // item disables it.
        mIsSelected.set(!mIsEnabled.get());
        onCheckedChange(view, mIsSelected.get());
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        mIsEnabled.set(isChecked);
        setEnabled(view.getContext(), isChecked);
        // Settings are written before the event fires, so a listener that reads them sees the new
        // state.
        if (isChecked) {
            mIFilterStateChangedMVPEventEmitter.getEvents().onFilterNewTypeSet(mType.get());
        } else {
            mIFilterStateChangedMVPEventEmitter.getEvents().onTypeRemoved(mType.get());
        }
    }

    @Override
    public boolean isEnabled(Context context) { return SettingsTrafficHelper.isItemTypeEnabled(context, mType.get()); }

    @Override
    public void setEnabled(Context context, boolean enabled) {
        SettingsTrafficHelper.setItemTypeEnabled(context, mType.get(), enabled);
    }
}
