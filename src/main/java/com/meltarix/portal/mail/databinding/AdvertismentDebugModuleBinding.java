/*
 * Binds the views of the advertisment_debug_module layout to typed final fields, so callers reach
 * its buttons, check boxes, text inputs and spinners without calling findViewById themselves.
 * Either inflate overload turns the layout resource into a view and hands it to bind. bind can
 * also be called directly on a view inflated elsewhere. It looks up all thirteen child views by id
 * and builds the binding only if every lookup succeeds; otherwise it throws. The root must be a
 * GridLayout, because bind casts it and getRoot returns it through getRootGridLayout.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.meltarix.portal.mail.R;

/**
 * The constructor is private, so instances come only from bind. Every field is assigned once and
 * never reassigned.
 */
public final class AdvertismentDebugModuleBinding {
  /**
   * This is the same view bind received, exposed through getRoot and getRootGridLayout.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final MaterialButton adInspection;

  @NonNull
  public final MaterialButton btnAdIbaExpireAllAds;

  @NonNull
  public final MaterialButton btnSaveNewExpireAt;

  @NonNull
  public final MaterialCheckBox bypassPppTimeout;

  @NonNull
  public final MaterialCheckBox chkEnableSetIbaExpiryDate;

  @NonNull
  public final MaterialCheckBox debugIbaOnDemand;

  @NonNull
  public final TextInputEditText debugIbaOnDemandTestGroup;

  @NonNull
  public final TextInputEditText debugIbaTimeout;

  @NonNull
  public final MaterialCheckBox debugInterstitialAd;

  /**
   * The binding sets neither the items nor the selection of this Spinner.
   */
  @NonNull
  public final Spinner debugPppMode;

  @NonNull
  public final TextInputEditText edDebugIbaExpireAt;

  @NonNull
  public final Spinner pppBackButtonAllowed;

  @NonNull
  public final TextInputEditText pppForcedLayer;

  /**
   * Stores views that bind has already found and performs no checks of its own, so the non-null
   * guarantee on the fields rests entirely on bind.
   */
  private AdvertismentDebugModuleBinding(@NonNull GridLayout rootView,
      @NonNull MaterialButton adInspection, @NonNull MaterialButton btnAdIbaExpireAllAds,
      @NonNull MaterialButton btnSaveNewExpireAt, @NonNull MaterialCheckBox bypassPppTimeout,
      @NonNull MaterialCheckBox chkEnableSetIbaExpiryDate,
      @NonNull MaterialCheckBox debugIbaOnDemand,
      @NonNull TextInputEditText debugIbaOnDemandTestGroup,
      @NonNull TextInputEditText debugIbaTimeout,
      @NonNull MaterialCheckBox debugInterstitialAd, @NonNull Spinner debugPppMode,
      @NonNull TextInputEditText edDebugIbaExpireAt, @NonNull Spinner pppBackButtonAllowed,
      @NonNull TextInputEditText pppForcedLayer) {
    this.rootView = rootView;
    this.adInspection = adInspection;
    this.btnAdIbaExpireAllAds = btnAdIbaExpireAllAds;
    this.btnSaveNewExpireAt = btnSaveNewExpireAt;
    this.bypassPppTimeout = bypassPppTimeout;
    this.chkEnableSetIbaExpiryDate = chkEnableSetIbaExpiryDate;
    this.debugIbaOnDemand = debugIbaOnDemand;
    this.debugIbaOnDemandTestGroup = debugIbaOnDemandTestGroup;
    this.debugIbaTimeout = debugIbaTimeout;
    this.debugInterstitialAd = debugInterstitialAd;
    this.debugPppMode = debugPppMode;
    this.edDebugIbaExpireAt = edDebugIbaExpireAt;
    this.pppBackButtonAllowed = pppBackButtonAllowed;
    this.pppForcedLayer = pppForcedLayer;
  }

  /**
   * Returns the same object as getRootGridLayout, widened to View for callers that need only a
   * View.
   */
  @NonNull
  public View getRoot() {
    return getRootGridLayout();
  }

  @NonNull
  public GridLayout getRootGridLayout() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own GridLayout, because with true
    // LayoutInflater would return the parent instead. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.advertisment_debug_module, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks to the shared error path below, with id still holding the failing
    // id. For example, if the first three views exist but bypass_ppp_timeout does not, id is
    // R.id.bypass_ppp_timeout when the break fires, and the later nine views are never searched.
    missingId: {
      id = R.id.ad_inspection;
      MaterialButton adInspection = ViewBindings.findChildViewById(rootView, id);
      if (adInspection == null) {
        break missingId;
      }

      id = R.id.btn_ad_iba_expire_all_ads;
      MaterialButton btnAdIbaExpireAllAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAdIbaExpireAllAds == null) {
        break missingId;
      }

      id = R.id.btn_save_new_expire_at;
      MaterialButton btnSaveNewExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNewExpireAt == null) {
        break missingId;
      }

      id = R.id.bypass_ppp_timeout;
      MaterialCheckBox bypassPppTimeout = ViewBindings.findChildViewById(rootView, id);
      if (bypassPppTimeout == null) {
        break missingId;
      }

      id = R.id.chk_enable_set_iba_expiry_date;
      MaterialCheckBox chkEnableSetIbaExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableSetIbaExpiryDate == null) {
        break missingId;
      }

      id = R.id.debug_iba_on_demand;
      MaterialCheckBox debugIbaOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaOnDemand == null) {
        break missingId;
      }

      id = R.id.debug_iba_on_demand_test_group;
      TextInputEditText debugIbaOnDemandTestGroup = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaOnDemandTestGroup == null) {
        break missingId;
      }

      id = R.id.debug_iba_timeout;
      TextInputEditText debugIbaTimeout = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaTimeout == null) {
        break missingId;
      }

      id = R.id.debug_interstitial_ad;
      MaterialCheckBox debugInterstitialAd = ViewBindings.findChildViewById(rootView, id);
      if (debugInterstitialAd == null) {
        break missingId;
      }

      id = R.id.debug_ppp_mode;
      Spinner debugPppMode = ViewBindings.findChildViewById(rootView, id);
      if (debugPppMode == null) {
        break missingId;
      }

      id = R.id.ed_debug_iba_expire_at;
      TextInputEditText edDebugIbaExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (edDebugIbaExpireAt == null) {
        break missingId;
      }

      id = R.id.ppp_back_button_allowed;
      Spinner pppBackButtonAllowed = ViewBindings.findChildViewById(rootView, id);
      if (pppBackButtonAllowed == null) {
        break missingId;
      }

      id = R.id.ppp_forced_layer;
      TextInputEditText pppForcedLayer = ViewBindings.findChildViewById(rootView, id);
      if (pppForcedLayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a GridLayout, even if all thirteen
      // child views were found.
      return new AdvertismentDebugModuleBinding((GridLayout) rootView, adInspection,
          btnAdIbaExpireAllAds, btnSaveNewExpireAt, bypassPppTimeout, chkEnableSetIbaExpiryDate,
          debugIbaOnDemand, debugIbaOnDemandTestGroup, debugIbaTimeout, debugInterstitialAd,
          debugPppMode, edDebugIbaExpireAt, pppBackButtonAllowed, pppForcedLayer);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // view rather than showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
