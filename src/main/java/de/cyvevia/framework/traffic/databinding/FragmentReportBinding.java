/*
 * Binds the fragment_report layout to typed view references and a ReportPresenter variable. Every
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_report, so each returns an instance of a concrete subclass that fills the
 * final view fields through the protected constructor. The presenter lives in mPresenter, but it
 * is written only through the abstract setPresenter, which the subclass implements; getPresenter
 * just reads the field back.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.presenter.ReportPresenter;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.view.ReportItemView;

public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final ReportItemView customViewFreeway;

  @NonNull
  public final ReportItemView customViewJam;

  @NonNull
  public final ReportItemView customViewLocation;

  @NonNull
  public final ReportItemView customViewOutboundLane;

  @NonNull
  public final ReportItemView customViewRadar;

  @NonNull
  public final ReportItemView customViewToTown;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout edtAddressContainer;

  @NonNull
  public final EditText edtInfo;

  @NonNull
  public final Button fragmentReportButtonSend;

  @NonNull
  public final ScrollView fragmentReportScrollView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final View placeholderDirecrion;

  @NonNull
  public final View placeholderGPS;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtInfo;

  @Bindable
  protected ReportPresenter mPresenter;

  /**
   * Receives views already located in the inflated hierarchy, in the fixed order of the
   * parameters, and stores them in the final fields; _localFieldCount tells the base class how
   * many observed fields the subclass tracks.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReportItemView customViewFreeway, ReportItemView customViewJam,
      ReportItemView customViewLocation, ReportItemView customViewOutboundLane,
      ReportItemView customViewRadar, ReportItemView customViewToTown, EditText editText,
      FrameLayout edtAddressContainer, EditText edtInfo, Button fragmentReportButtonSend,
      ScrollView fragmentReportScrollView, TextView infoText, TextView locationTextView,
      View placeholder, View placeholderDirecrion, View placeholderGPS, TextView txtContact,
      TextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewFreeway = customViewFreeway;
    this.customViewJam = customViewJam;
    this.customViewLocation = customViewLocation;
    this.customViewOutboundLane = customViewOutboundLane;
    this.customViewRadar = customViewRadar;
    this.customViewToTown = customViewToTown;
    this.editText = editText;
    this.edtAddressContainer = edtAddressContainer;
    this.edtInfo = edtInfo;
    this.fragmentReportButtonSend = fragmentReportButtonSend;
    this.fragmentReportScrollView = fragmentReportScrollView;
    this.infoText = infoText;
    this.locationTextView = locationTextView;
    this.placeholder = placeholder;
    this.placeholderDirecrion = placeholderDirecrion;
    this.placeholderGPS = placeholderGPS;
    this.txtContact = txtContact;
    this.txtInfo = txtInfo;
  }

  /**
   * Implemented by the concrete binding, which decides when the new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable ReportPresenter presenter);

  @Nullable
  public ReportPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil's default component; when root is non-null it supplies layout params, and
   * with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_report and returns the binding created for it,
    // typed through the generic argument.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view starts detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false mirrors the one-argument inflate: the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated, using the default component; the view must
   * come from fragment_report, since bind resolves it against that layout.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_report, so passing a view from another layout does
    // not give a usable FragmentReportBinding.
    return ViewDataBinding.<FragmentReportBinding>bind(component, view, R.layout.fragment_report);
  }
}
