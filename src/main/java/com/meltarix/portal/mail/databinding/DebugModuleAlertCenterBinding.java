/*
 * Binds the five views of the debug_module_alert_center layout, four Buttons and one SwitchCompat,
 * to final fields on a LinearLayout root. inflate creates the view and passes it to bind, which
 * can also wrap a view inflated elsewhere. bind builds the binding only when every lookup succeeds
 * and throws otherwise. The binding stores references only and attaches no listeners or state.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleAlertCenterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertCenterArchiveAlertItems;

  @NonNull
  public final Button alertCenterGetAlertItems;

  @NonNull
  public final Button alertCenterGetMetaInfo;

  @NonNull
  public final Button alertCenterUpdateAlertItems;

  /**
   * The binding never reads or sets this switch's checked state, so the switch shows what the
   * layout declares until a caller changes it.
   */
  @NonNull
  public final SwitchCompat debugEnableAlertcenter;

  /**
   * Only bind calls this private constructor, and only after checking that each view exists.
   */
  private DebugModuleAlertCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertCenterArchiveAlertItems, @NonNull Button alertCenterGetAlertItems,
      @NonNull Button alertCenterGetMetaInfo, @NonNull Button alertCenterUpdateAlertItems,
      @NonNull SwitchCompat debugEnableAlertcenter) {
    this.rootView = rootView;
    this.alertCenterArchiveAlertItems = alertCenterArchiveAlertItems;
    this.alertCenterGetAlertItems = alertCenterGetAlertItems;
    this.alertCenterGetMetaInfo = alertCenterGetMetaInfo;
    this.alertCenterUpdateAlertItems = alertCenterUpdateAlertItems;
    this.debugEnableAlertcenter = debugEnableAlertcenter;
  }

  @NonNull
  public View getRoot() {
    return getRootLinearLayout();
  }

  @NonNull
  public LinearLayout getRootLinearLayout() {
    return rootView;
  }

  @NonNull
  public static DebugModuleAlertCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleAlertCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's LinearLayout. Attachment happens in
    // the next step when asked for, and parent must then be non-null.
    View root = inflater.inflate(R.layout.debug_module_alert_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleAlertCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in field order. For example, if alert_center_get_meta_info is absent, the third
    // check breaks out with id set to it, and the last two views are never searched.
    missingId: {
      id = R.id.alert_center_archive_alert_items;
      Button alertCenterArchiveAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterArchiveAlertItems == null) {
        break missingId;
      }

      id = R.id.alert_center_get_alert_items;
      Button alertCenterGetAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterGetAlertItems == null) {
        break missingId;
      }

      id = R.id.alert_center_get_meta_info;
      Button alertCenterGetMetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterGetMetaInfo == null) {
        break missingId;
      }

      id = R.id.alert_center_update_alert_items;
      Button alertCenterUpdateAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterUpdateAlertItems == null) {
        break missingId;
      }

      id = R.id.debug_enable_alertcenter;
      SwitchCompat debugEnableAlertcenter = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableAlertcenter == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any view type other than
      // LinearLayout.
      return new DebugModuleAlertCenterBinding((LinearLayout) rootView,
          alertCenterArchiveAlertItems, alertCenterGetAlertItems, alertCenterGetMetaInfo,
          alertCenterUpdateAlertItems, debugEnableAlertcenter);
    }
    // The id is turned into its full resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
