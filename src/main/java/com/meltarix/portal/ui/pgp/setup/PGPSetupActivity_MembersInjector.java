/*
 * Fills every injected field of the encryption setup host from ten providers: the eight fields it
 * inherits from its base activity plus its own executor service and preferences. injectMembers
 * first passes the base values to the base activity's static setters, then sets the host's two own
 * fields through the static setters below. Each provider is asked for its value once per
 * injection. The order of fields in the constructor and in create must match, since two providers
 * share the Preferences type.
 */
package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;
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
public final class PGPSetupActivity_MembersInjector implements MembersInjector<PGPSetupActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  // Preferences for the base activity's field. preferencesProvider further down feeds the host's
  // own field of the same type, so the two may hold the same or different objects depending on the
  // binding.
  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Executor for the host's own executorService field; no base activity field takes this type.
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  // Takes the base activity's eight providers first, then the host's two. Two Preferences
  // parameters sit in this list, so swapping them compiles but fills the wrong field.
  public PGPSetupActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PGPSetupActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<Preferences> preferencesProvider) {
    // Only forwards to the constructor, argument for argument.
    return new PGPSetupActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, executorServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PGPSetupActivity instance) {
    // Base activity fields come first, through that class's static setters because the fields are
    // declared there; the host's fields follow, so by the end of injection all ten are set.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // Each get() runs here, at injection time, so an executor or preferences bound without a scope
    // would be a new instance for each injected host.
    injectExecutorService(instance, executorServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPSetupActivity.executorService")
  public static void injectExecutorService(PGPSetupActivity instance,
      ExecutorService executorService) {
    // Direct field assignment; the field must not be private, which ties this class to the host's
    // package.
    instance.executorService = executorService;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPSetupActivity.preferences")
  public static void injectPreferences(PGPSetupActivity instance, Preferences preferences) {
    // Sets only the host's own preferences field, never the base activity's one.
    instance.preferences = preferences;
  }
}
