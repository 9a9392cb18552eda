/*
 * Binds the twenty-one views of the debug_module_content_aio layout to final fields on a
 * GridLayout root: eight EditTexts, two CheckBoxes, nine SwitchCompats, one Spinner and one
 * Button. inflate builds the view tree from the layout resource and hands it to bind. bind checks
 * that all twenty-one views exist beneath the root and throws on the first one missing, so a
 * returned binding never holds a null field. The binding only stores references; it sets no
 * listeners, text, selection or checked state. Callers read and write the widgets through the
 * public fields and obtain the tree through getRoot.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance. Its fields are final
 * and public.
 */
public final class DebugModuleContentAioBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Like the other EditText fields, this holds raw text; the binding applies no parsing or
   * validation to it.
   */
  @NonNull
  public final EditText debugCocosBucketSetting;

  @NonNull
  public final EditText debugCocosNotificationDelay;

  /**
   * This field is typed as CheckBox even though its name ends in Switch. Code reading it must use
   * the CheckBox type, and isChecked and setChecked are available because CheckBox is a
   * CompoundButton.
   */
  @NonNull
  public final CheckBox debugDisableStrictModeSwitch;

  /**
   * One of nine SwitchCompat fields; the binding sets none of their checked states.
   */
  @NonNull
  public final SwitchCompat debugEnableChucker;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogDiscountOffers;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogImages;

  @NonNull
  public final SwitchCompat debugFullTextSearchEnabledSwitch;

  @NonNull
  public final SwitchCompat debugGoogleAdsSwitch;

  @NonNull
  public final SwitchCompat debugIapEnabledSwitch;

  @NonNull
  public final EditText debugInboxAdsSmartCategories;

  @NonNull
  public final SwitchCompat debugLoginVerificationEnabledSwitch;

  @NonNull
  public final SwitchCompat debugLoginVerificationPromptEnabledSwitch;

  @NonNull
  public final EditText debugMaxAgeInDaysTrustedDialogWithImage;

  @NonNull
  public final EditText debugMinDistanceTrustedDialogWithImage;

  @NonNull
  public final SwitchCompat debugTrackfreeOverrideSwitch;

  @NonNull
  public final SwitchCompat debugTrackingToastStageSwitch;

  /**
   * This is also a CheckBox, while debugTrackingToastStageSwitch is a SwitchCompat. Both extend
   * CompoundButton, so isChecked and setChecked work on either.
   */
  @NonNull
  public final CheckBox debugTrackingToastSwitch;

  /**
   * The only Spinner in this binding. Its items and selection come from the layout or from
   * callers.
   */
  @NonNull
  public final Spinner debugTrafficControlMode;

  @NonNull
  public final SwitchCompat debugWebLoginEnabledSwitch;

  @NonNull
  public final EditText debugXUiAppHeader;

  /**
   * The only Button in this binding; no click listener is attached here.
   */
  @NonNull
  public final Button exportAllDbPrefs;

  /**
   * Only assigns the twenty-one views and the root. bind must already have proven each one
   * non-null.
   */
  private DebugModuleContentAioBinding(@NonNull GridLayout rootView,
      @NonNull EditText debugCocosBucketSetting, @NonNull EditText debugCocosNotificationDelay,
      @NonNull CheckBox debugDisableStrictModeSwitch, @NonNull SwitchCompat debugEnableChucker,
      @NonNull EditText debugFoldersWithTrustedDialogDiscountOffers,
      @NonNull EditText debugFoldersWithTrustedDialogImages,
      @NonNull SwitchCompat debugFullTextSearchEnabledSwitch,
      @NonNull SwitchCompat debugGoogleAdsSwitch, @NonNull SwitchCompat debugIapEnabledSwitch,
      @NonNull EditText debugInboxAdsSmartCategories,
      @NonNull SwitchCompat debugLoginVerificationEnabledSwitch,
      @NonNull SwitchCompat debugLoginVerificationPromptEnabledSwitch,
      @NonNull EditText debugMaxAgeInDaysTrustedDialogWithImage,
      @NonNull EditText debugMinDistanceTrustedDialogWithImage,
      @NonNull SwitchCompat debugTrackfreeOverrideSwitch,
      @NonNull SwitchCompat debugTrackingToastStageSwitch,
      @NonNull CheckBox debugTrackingToastSwitch, @NonNull Spinner debugTrafficControlMode,
      @NonNull SwitchCompat debugWebLoginEnabledSwitch, @NonNull EditText debugXUiAppHeader,
      @NonNull Button exportAllDbPrefs) {
    this.rootView = rootView;
    this.debugCocosBucketSetting = debugCocosBucketSetting;
    this.debugCocosNotificationDelay = debugCocosNotificationDelay;
    this.debugDisableStrictModeSwitch = debugDisableStrictModeSwitch;
    this.debugEnableChucker = debugEnableChucker;
    this.debugFoldersWithTrustedDialogDiscountOffers = debugFoldersWithTrustedDialogDiscountOffers;
    this.debugFoldersWithTrustedDialogImages = debugFoldersWithTrustedDialogImages;
    this.debugFullTextSearchEnabledSwitch = debugFullTextSearchEnabledSwitch;
    this.debugGoogleAdsSwitch = debugGoogleAdsSwitch;
    this.debugIapEnabledSwitch = debugIapEnabledSwitch;
    this.debugInboxAdsSmartCategories = debugInboxAdsSmartCategories;
    this.debugLoginVerificationEnabledSwitch = debugLoginVerificationEnabledSwitch;
    this.debugLoginVerificationPromptEnabledSwitch = debugLoginVerificationPromptEnabledSwitch;
    this.debugMaxAgeInDaysTrustedDialogWithImage = debugMaxAgeInDaysTrustedDialogWithImage;
    this.debugMinDistanceTrustedDialogWithImage = debugMinDistanceTrustedDialogWithImage;
    this.debugTrackfreeOverrideSwitch = debugTrackfreeOverrideSwitch;
    this.debugTrackingToastStageSwitch = debugTrackingToastStageSwitch;
    this.debugTrackingToastSwitch = debugTrackingToastSwitch;
    this.debugTrafficControlMode = debugTrafficControlMode;
    this.debugWebLoginEnabledSwitch = debugWebLoginEnabledSwitch;
    this.debugXUiAppHeader = debugXUiAppHeader;
    this.exportAllDbPrefs = exportAllDbPrefs;
  }

  /**
   * Returns the same GridLayout as getRootGridLayout, typed as View for callers that need nothing
   * more.
   */
  @NonNull
  public View getRoot() {
    return getRootGridLayout();
  }

  @NonNull
  public GridLayout getRootGridLayout() {
    return rootView;
  }

  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's GridLayout rather than the parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.debug_module_content_aio, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // bind runs afterwards, so a missing view throws after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleContentAioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first, so on a break id names the view that failed. For example, if
    // debug_google_ads_switch is missing, the eighth check breaks out, and the thirteen views
    // after it are never searched.
    missingId: {
      id = R.id.debug_cocos_bucket_setting;
      EditText debugCocosBucketSetting = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosBucketSetting == null) {
        break missingId;
      }

      id = R.id.debug_cocos_notification_delay;
      EditText debugCocosNotificationDelay = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosNotificationDelay == null) {
        break missingId;
      }

      // The result is cast to CheckBox. If the layout held a view of an unrelated class under this
      // id, the code would throw ClassCastException here instead of taking the missing-view path.
      id = R.id.debug_disable_strict_mode_switch;
      CheckBox debugDisableStrictModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugDisableStrictModeSwitch == null) {
        break missingId;
      }

      id = R.id.debug_enable_chucker;
      SwitchCompat debugEnableChucker = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableChucker == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_discount_offers;
      EditText debugFoldersWithTrustedDialogDiscountOffers = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogDiscountOffers == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_images;
      EditText debugFoldersWithTrustedDialogImages = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogImages == null) {
        break missingId;
      }

      id = R.id.debug_full_text_search_enabled_switch;
      SwitchCompat debugFullTextSearchEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugFullTextSearchEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_google_ads_switch;
      SwitchCompat debugGoogleAdsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugGoogleAdsSwitch == null) {
        break missingId;
      }

      id = R.id.debug_iap_enabled_switch;
      SwitchCompat debugIapEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugIapEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_inbox_ads_smart_categories;
      EditText debugInboxAdsSmartCategories = ViewBindings.findChildViewById(rootView, id);
      if (debugInboxAdsSmartCategories == null) {
        break missingId;
      }

      id = R.id.debug_login_verification_enabled_switch;
      SwitchCompat debugLoginVerificationEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginVerificationEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_login_verification_prompt_enabled_switch;
      SwitchCompat debugLoginVerificationPromptEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginVerificationPromptEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_max_age_in_days_trusted_dialog_with_image;
      EditText debugMaxAgeInDaysTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMaxAgeInDaysTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_min_distance_trusted_dialog_with_image;
      EditText debugMinDistanceTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMinDistanceTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_trackfree_override_switch;
      SwitchCompat debugTrackfreeOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackfreeOverrideSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_stage_switch;
      SwitchCompat debugTrackingToastStageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastStageSwitch == null) {
        break missingId;
      }

      // As with debugDisableStrictModeSwitch, this lookup expects a CheckBox, not a SwitchCompat.
      id = R.id.debug_tracking_toast_switch;
      CheckBox debugTrackingToastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastSwitch == null) {
        break missingId;
      }

      id = R.id.debug_traffic_control_mode;
      Spinner debugTrafficControlMode = ViewBindings.findChildViewById(rootView, id);
      if (debugTrafficControlMode == null) {
        break missingId;
      }

      id = R.id.debug_web_login_enabled_switch;
      SwitchCompat debugWebLoginEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugWebLoginEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_x_ui_app_header;
      EditText debugXUiAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (debugXUiAppHeader == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all twenty-one views are known to exist and the
      // binding is built.
      id = R.id.export_all_db_prefs;
      Button exportAllDbPrefs = ViewBindings.findChildViewById(rootView, id);
      if (exportAllDbPrefs == null) {
        break missingId;
      }

      // The cast requires the root to be a GridLayout; any other root type throws
      // ClassCastException after all child lookups have succeeded.
      return new DebugModuleContentAioBinding((GridLayout) rootView, debugCocosBucketSetting,
          debugCocosNotificationDelay, debugDisableStrictModeSwitch, debugEnableChucker,
          debugFoldersWithTrustedDialogDiscountOffers, debugFoldersWithTrustedDialogImages,
          debugFullTextSearchEnabledSwitch, debugGoogleAdsSwitch, debugIapEnabledSwitch,
          debugInboxAdsSmartCategories, debugLoginVerificationEnabledSwitch,
          debugLoginVerificationPromptEnabledSwitch, debugMaxAgeInDaysTrustedDialogWithImage,
          debugMinDistanceTrustedDialogWithImage, debugTrackfreeOverrideSwitch,
          debugTrackingToastStageSwitch, debugTrackingToastSwitch, debugTrafficControlMode,
          debugWebLoginEnabledSwitch, debugXUiAppHeader, exportAllDbPrefs);
    }
    // The failing id is resolved to its full resource name in package:type/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
