/*
 * Menu entry that either navigates like a plain item or, when it has children, expands and
 * collapses a group of ChildMenuItems. A click goes to the base handler only for a childless item.
 * Otherwise the expanded state flips and the emitter's listener, if one is present, is told.
 * Pseudo ids and selection are pushed down to every child, with each child id derived from the
 * parent's id and the child's index.
 */
package de.cyvevia.framework.model;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;

import java.util.ArrayList;
import java.util.List;

public class GroupedMenuItem extends AMenuItem {

  /**
   * Holds the drawable resource id of the icon; it stays at the ObservableInt default of 0 unless
   * selectIcon sets it.
   */
  public ObservableInt mIcon = new ObservableInt();
  public ObservableBoolean mHasChildren = new ObservableBoolean(false);

  private String mTitle;
  private String mTitleAlt;
  private Bundle mBundle;
  private List<ChildMenuItem> mChildren = new ArrayList<>();
  private MVPEventEmitter<IGroupedMenuItemEvent> mEventEmitter =
      MVPEventEmitter.create(IGroupedMenuItemEvent.class);
  @Bindable private boolean mExtended = false;
  private final String mTextColorString;

  public GroupedMenuItem(String title, String titleAlt, List<ChildMenuItem> children, Bundle bundle,
      Class<?> targetClass, Consumer<AMenuItem> onItemClicked, MenuTarget menuTarget,
      String textColorString) {
    super(targetClass, BR.item, R.layout.item_menu_grouped, onItemClicked);
    mTitle = title;
    mTitleAlt = titleAlt;
    mBundle = bundle;
    mTextColorString = textColorString;
    // Children are copied into the item's own list; when children is null, mHasChildren keeps its
    // initial false.
    if (children != null) {
      mChildren.addAll(children);
      mHasChildren.set(!mChildren.isEmpty());
    }
    // No icon is chosen for an item that has children or for one whose menuTarget is null.
    if (menuTarget != null && (children == null || children.size() == 0)) {
      selectIcon(menuTarget);
    }
  }

  /**
   * Constructor with pseudoId
   */
  public GroupedMenuItem(String title, String titleAlt, String pseudoId,
      List<ChildMenuItem> children, Bundle bundle, Class<?> targetClass,
      Consumer<AMenuItem> onItemClicked, MenuTarget menuTarget, String textColorString) {
    // Delegating first means the children are already in mChildren when setPseudoId derives their
    // ids.
    this(title, titleAlt, children, bundle, targetClass, onItemClicked, menuTarget,
        textColorString);
    setPseudoId(pseudoId);
  }

  @Override public Bundle createBundleForNavigation() {
    // Hands out a copy, so a caller that changes the returned bundle does not change the stored
    // one; a null bundle gives null.
    return mBundle != null ? (Bundle) mBundle.clone() : null;
  }

  @Override public void onItemClicked() {
    if (mChildren.isEmpty()) {
      super.onItemClicked();
    } else {
      toggleExtend();
    }
  }

  public boolean isExtended() {
    return mExtended;
  }

  public void setExtended(boolean extended) {
    mExtended = extended;
    notifyPropertyChanged(BR.extended);
  }

  public boolean isArrowIndicatorVisible(Context context) {
    boolean arrowWithChildrenVisible =
        context.getResources().getBoolean(R.bool.menu_arrow_with_children_visible);
    boolean arrowWithoutChildrenVisible =
        context.getResources().getBoolean(R.bool.menu_arrow_without_children_visible);
    // Picks one of two boolean resources by whether the item has children; for example, an item
    // with two children returns the menu_arrow_with_children_visible value.
    return !mChildren.isEmpty() ? arrowWithChildrenVisible : arrowWithoutChildrenVisible;
  }

  @Override public String getTitle() {
    return mTitle;
  }

  @Override public String getTitleAlt() {
    return mTitleAlt;
  }

  public String getTextColorString() {
    return mTextColorString;
  }

  public List<ChildMenuItem> getChildren() {
    return mChildren;
  }

  /**
   * Sets the pseudo id for the menu item and derives the children's ids from it
   */
  @Override public void setPseudoId(String pseudoId) {
    super.setPseudoId(pseudoId);
    // Each child gets the parent id, a dot and its index in mChildren; for example, parent "2"
    // with three children gives "2.0", "2.1" and "2.2".
    Stream.of(mChildren)
        .forEach(child -> child.setPseudoId(pseudoId + "." + mChildren.indexOf(child)));
  }

  @Override public void setSelectedByPseudoId(String pseudoId) {
    Stream.of(mChildren).forEach(child -> child.setSelectedByPseudoId(pseudoId));

    super.setSelectedByPseudoId(pseudoId);
  }

  @Override public void setSelected(AMenuItem selectedItem) {
    Stream.of(mChildren).forEach(child -> child.setSelected(selectedItem));

    super.setSelected(selectedItem);
  }

  private void toggleExtend() {
    // Without a listener the call does nothing, so mExtended keeps its value.
    IGroupedMenuItemEvent eventListener = mEventEmitter.getEvents();
    if (eventListener != null) {
      // The state changes before the listener runs, so onCollapse and onExpand already see the new
      // isExtended value.
      if (mExtended) {
        setExtended(false);
        eventListener.onCollapse(this);
      } else {
        setExtended(true);
        eventListener.onExpand(this);
      }
    }
  }

  /**
   * Select the icon for the {@link MenuTarget}
   */
  private void selectIcon(MenuTarget menuTarget) {
    // LIVE_AUDIO and LIVE_VIDEO share the play-button icon; any target not listed here leaves
    // mIcon unchanged.
    switch (menuTarget) {
      case SETTINGS:
        mIcon.set(R.drawable.menu_icon_settings);
        break;
      case LIVE_AUDIO:
        mIcon.set(R.drawable.menu_icon_play_button);
        break;
      case LIVE_VIDEO:
        mIcon.set(R.drawable.menu_icon_play_button);
        break;
      case TRAFFIC:
        mIcon.set(R.drawable.menu_icon_traffic_jam);
        break;
      case INFO:
        mIcon.set(R.drawable.menu_icon_info);
        break;
    }
  }
}
