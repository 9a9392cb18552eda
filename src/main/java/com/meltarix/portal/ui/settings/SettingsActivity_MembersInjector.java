/*
 * Fills SettingsActivity's five injected fields from Dagger providers. The constructor, or create,
 * keeps one Provider per field. injectMembers calls get on each provider in turn and hands the
 * value to a static inject method, which assigns the matching field of the activity. Every call to
 * injectMembers asks the providers again, so whether the activity receives shared or new objects
 * depends on how each provider is bound.
 */
package com.meltarix.portal.ui.settings;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;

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
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider;

  private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

  public SettingsActivity_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.trackerProvider = trackerProvider;
    this.settingsViewModelFactoryProvider = settingsViewModelFactoryProvider;
    this.inAppUpdateSnackbarHelperProvider = inAppUpdateSnackbarHelperProvider;
  }

  // Static factory equal to the constructor, taking the same five providers in the same order.
  public static MembersInjector<SettingsActivity> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider) {
    return new SettingsActivity_MembersInjector(featureManagerProvider, pinLockManagerProvider, trackerProvider, settingsViewModelFactoryProvider, inAppUpdateSnackbarHelperProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fields are set in this fixed order with one get per provider; a provider that throws leaves
    // the later fields unset.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSettingsViewModelFactory(instance, settingsViewModelFactoryProvider.get());
    injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
  }

  // The annotation names the activity field this method writes.
  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.featureManager")
  public static void injectFeatureManager(SettingsActivity instance,
      FeatureManager featureManager) {
    // Plain field assignment, so the field must be visible to this class in the same package.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.pinLockManager")
  public static void injectPinLockManager(SettingsActivity instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.tracker")
  public static void injectTracker(SettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.settingsViewModelFactory")
  public static void injectSettingsViewModelFactory(SettingsActivity instance,
      SettingsViewModelFactory settingsViewModelFactory) {
    instance.settingsViewModelFactory = settingsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.settings.SettingsActivity.inAppUpdateSnackbarHelper")
  public static void injectInAppUpdateSnackbarHelper(SettingsActivity instance,
      InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {
    instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
  }
}
