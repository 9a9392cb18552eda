/*
 * Fills the six @Inject fields of an AutoUploadLoginWizardStep: context, permissions helper,
 * backup folder event bus, auto upload enabler, auto upload manager and tracker. injectMembers
 * asks each provider once and writes the value through the matching static setter. Until that has
 * run on a step, reading any of the step's lateinit fields throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AutoUploadLoginWizardStep_MembersInjector implements MembersInjector<AutoUploadLoginWizardStep> {
  // Each provider maps to the step's field of the same name. All six are set once in the
  // constructor and never change.
  private final Provider<Context> contextProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Tracker> trackerProvider;

  // Takes the providers in the order the step declares its fields; create passes them through
  // unchanged.
  public AutoUploadLoginWizardStep_MembersInjector(Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderListFinishedEventBusProvider = backupFolderListFinishedEventBusProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on the interface.
  public static MembersInjector<AutoUploadLoginWizardStep> create(Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider) {
    return new AutoUploadLoginWizardStep_MembersInjector(contextProvider, androidPermissionsProvider, backupFolderListFinishedEventBusProvider, autoUploadEnablerProvider, autoUploadManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AutoUploadLoginWizardStep instance) {
    injectContext(instance, contextProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Writing instance.context directly works from Java because a public lateinit property exposes
  // its backing field with the same visibility.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.context")
  public static void injectContext(AutoUploadLoginWizardStep instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.androidPermissions")
  public static void injectAndroidPermissions(AutoUploadLoginWizardStep instance,
      AndroidPermissions androidPermissions) {
    // A null written here is not checked. Later reads of the property then throw
    // UninitializedPropertyAccessException, as if it were never injected.
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.backupFolderListFinishedEventBus")
  public static void injectBackupFolderListFinishedEventBus(AutoUploadLoginWizardStep instance,
      BackupFolderListFinishedEventBus backupFolderListFinishedEventBus) {
    instance.backupFolderListFinishedEventBus = backupFolderListFinishedEventBus;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.autoUploadEnabler")
  public static void injectAutoUploadEnabler(AutoUploadLoginWizardStep instance,
      AutoUploadEnabler autoUploadEnabler) {
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadLoginWizardStep instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  // The tracker is set last, so it stays unset if any earlier provider throws.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep.tracker")
  public static void injectTracker(AutoUploadLoginWizardStep instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
