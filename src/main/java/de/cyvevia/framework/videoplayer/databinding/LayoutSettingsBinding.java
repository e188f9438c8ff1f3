/*
 * Abstract binding for the layout_settings overlay. It exposes the overlay's views as final
 * fields: a radio group with four radio buttons, a loop checkbox with its label and divider,
 * playback speed labels, a title and spacing views. It also declares a VideoContainerViewPresenter
 * variable that a subclass binds. ViewVideoContainerBindingImpl includes this layout and hands it
 * the same presenter it binds itself. The static inflate and bind methods create it for the
 * layout_settings resource, using the default component of DataBindingUtil unless one is given.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.videoplayer.R;

public abstract class LayoutSettingsBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and assigned once in the constructor, from the views the subclass
   * found in the inflated layout.
   */
  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final Space checkBoxMarginEndSpace;

  @NonNull
  public final Space checkBoxMarginStartSpace;

  @NonNull
  public final RadioButton groupItem1;

  @NonNull
  public final RadioButton groupItem2;

  @NonNull
  public final RadioButton groupItem3;

  @NonNull
  public final RadioButton groupItem4;

  @NonNull
  public final AppCompatCheckBox loopCheckBox;

  @NonNull
  public final View loopDivider;

  @NonNull
  public final TextView loopValueLabel;

  @NonNull
  public final TextView playBackSpeedHeader;

  @NonNull
  public final TextView playBackSpeedValueLabel;

  @NonNull
  public final View settingsBottomDivider;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final Space titleBottomSpace;

  @NonNull
  public final Space titleTopSpace;

  /**
   * Written only through the subclass's setPresenter. The including container binding passes its
   * own presenter here, which can be null.
   */
  @Bindable
  protected VideoContainerViewPresenter mPresenter;

  /**
   * The views arrive in alphabetical order of their field names. A subclass must pass them in
   * exactly this order, because the parameters share types and a mix-up would still compile.
   */
  protected LayoutSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup buttonGroup, Space checkBoxMarginEndSpace, Space checkBoxMarginStartSpace,
      RadioButton groupItem1, RadioButton groupItem2, RadioButton groupItem3,
      RadioButton groupItem4, AppCompatCheckBox loopCheckBox, View loopDivider,
      TextView loopValueLabel, TextView playBackSpeedHeader, TextView playBackSpeedValueLabel,
      View settingsBottomDivider, TextView settingsTitle, Space titleBottomSpace,
      Space titleTopSpace) {
    // _localFieldCount tells the base class how many observable objects the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGroup = buttonGroup;
    this.checkBoxMarginEndSpace = checkBoxMarginEndSpace;
    this.checkBoxMarginStartSpace = checkBoxMarginStartSpace;
    this.groupItem1 = groupItem1;
    this.groupItem2 = groupItem2;
    this.groupItem3 = groupItem3;
    this.groupItem4 = groupItem4;
    this.loopCheckBox = loopCheckBox;
    this.loopDivider = loopDivider;
    this.loopValueLabel = loopValueLabel;
    this.playBackSpeedHeader = playBackSpeedHeader;
    this.playBackSpeedValueLabel = playBackSpeedValueLabel;
    this.settingsBottomDivider = settingsBottomDivider;
    this.settingsTitle = settingsTitle;
    this.titleBottomSpace = titleBottomSpace;
    this.titleTopSpace = titleTopSpace;
  }

  /**
   * Implementations store the presenter in mPresenter and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable VideoContainerViewPresenter presenter);

  @Nullable
  public VideoContainerViewPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_settings into the given parent, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutSettingsBinding>inflateInternal(inflater, R.layout.layout_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root view must be added by the caller.
    return ViewDataBinding.<LayoutSettingsBinding>inflateInternal(inflater, R.layout.layout_settings, null, false, component);
  }

  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_settings layout.
    return (LayoutSettingsBinding)bind(component, view, R.layout.layout_settings);
  }
}
