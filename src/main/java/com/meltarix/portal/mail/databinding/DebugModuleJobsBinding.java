/*
 * Looks up the twelve buttons of the debug_module_jobs layout and holds them, with the
 * LinearLayout root, in one immutable object. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves each button by ID in a fixed order and throws on the first one it cannot find, so
 * a returned binding has every field set.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleJobsBinding {
  /**
   * The layout's top view; private and exposed only through getRoot, so callers cannot replace it.
   */
  private final LinearLayout rootView;

  public final Button showLocalPcl;

  public final Button showLocalPclBulletpoints;

  public final Button showLocalPclBulletpointsFiltered;

  public final Button showLocalPclMix;

  public final Button startConfigDlJob;

  public final Button startFaqConfig;

  public final Button startIapfsRequest;

  public final Button startLocalPclJob;

  public final Button startOnboardingWizardConfigDlJob;

  public final Button startPclJob;

  public final Button startSmartWizardConfig;

  public final Button startTrustedDialogConfig;

  /**
   * Private so that instances come only from bind, which has already checked every button for null
   * before calling here.
   */
  private DebugModuleJobsBinding(LinearLayout rootView, Button showLocalPcl,
      Button showLocalPclBulletpoints, Button showLocalPclBulletpointsFiltered,
      Button showLocalPclMix, Button startConfigDlJob, Button startFaqConfig,
      Button startIapfsRequest, Button startLocalPclJob, Button startOnboardingWizardConfigDlJob,
      Button startPclJob, Button startSmartWizardConfig, Button startTrustedDialogConfig) {
    this.rootView = rootView;
    this.showLocalPcl = showLocalPcl;
    this.showLocalPclBulletpoints = showLocalPclBulletpoints;
    this.showLocalPclBulletpointsFiltered = showLocalPclBulletpointsFiltered;
    this.showLocalPclMix = showLocalPclMix;
    this.startConfigDlJob = startConfigDlJob;
    this.startFaqConfig = startFaqConfig;
    this.startIapfsRequest = startIapfsRequest;
    this.startLocalPclJob = startLocalPclJob;
    this.startOnboardingWizardConfigDlJob = startOnboardingWizardConfigDlJob;
    this.startPclJob = startPclJob;
    this.startSmartWizardConfig = startSmartWizardConfig;
    this.startTrustedDialogConfig = startTrustedDialogConfig;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached, so no parent-specific layout
    // params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true and attaches by hand below, so
    // root is the layout's own top view rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.debug_module_jobs, parent, false);
    if (attachToParent) {
      // Attached only after inflation; the parent is still passed to the inflater above so the
      // root gets layout params that fit it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleJobsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding the ID that
    // failed, which the code after the block turns into an error message.
    missingId: {
      id = R.id.show_local_pcl;
      // findChildViewById searches the root's descendants, not the root itself; the lookup order
      // decides which ID is reported, e.g. with both show_local_pcl and start_pcl_job absent only
      // show_local_pcl is named.
      Button showLocalPcl = ViewBindings.findChildViewById(rootView, id);
      if (showLocalPcl == null) {
        break missingId;
      }

      id = R.id.show_local_pcl_bulletpoints;
      Button showLocalPclBulletpoints = ViewBindings.findChildViewById(rootView, id);
      if (showLocalPclBulletpoints == null) {
        break missingId;
      }

      id = R.id.show_local_pcl_bulletpoints_filtered;
      Button showLocalPclBulletpointsFiltered = ViewBindings.findChildViewById(rootView, id);
      if (showLocalPclBulletpointsFiltered == null) {
        break missingId;
      }

      id = R.id.show_local_pcl_mix;
      Button showLocalPclMix = ViewBindings.findChildViewById(rootView, id);
      if (showLocalPclMix == null) {
        break missingId;
      }

      id = R.id.start_config_dl_job;
      Button startConfigDlJob = ViewBindings.findChildViewById(rootView, id);
      if (startConfigDlJob == null) {
        break missingId;
      }

      id = R.id.start_faq_config;
      Button startFaqConfig = ViewBindings.findChildViewById(rootView, id);
      if (startFaqConfig == null) {
        break missingId;
      }

      id = R.id.start_iapfs_request;
      Button startIapfsRequest = ViewBindings.findChildViewById(rootView, id);
      if (startIapfsRequest == null) {
        break missingId;
      }

      id = R.id.start_local_pcl_job;
      Button startLocalPclJob = ViewBindings.findChildViewById(rootView, id);
      if (startLocalPclJob == null) {
        break missingId;
      }

      id = R.id.start_onboarding_wizard_config_dl_job;
      Button startOnboardingWizardConfigDlJob = ViewBindings.findChildViewById(rootView, id);
      if (startOnboardingWizardConfigDlJob == null) {
        break missingId;
      }

      id = R.id.start_pcl_job;
      Button startPclJob = ViewBindings.findChildViewById(rootView, id);
      if (startPclJob == null) {
        break missingId;
      }

      id = R.id.start_smart_wizard_config;
      Button startSmartWizardConfig = ViewBindings.findChildViewById(rootView, id);
      if (startSmartWizardConfig == null) {
        break missingId;
      }

      id = R.id.start_trusted_dialog_config;
      Button startTrustedDialogConfig = ViewBindings.findChildViewById(rootView, id);
      if (startTrustedDialogConfig == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the top view is a
      // LinearLayout and fails with ClassCastException otherwise.
      return new DebugModuleJobsBinding((LinearLayout) rootView, showLocalPcl,
          showLocalPclBulletpoints, showLocalPclBulletpointsFiltered, showLocalPclMix,
          startConfigDlJob, startFaqConfig, startIapfsRequest, startLocalPclJob,
          startOnboardingWizardConfigDlJob, startPclJob, startSmartWizardConfig,
          startTrustedDialogConfig);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time rather than later at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
