/*
 * Fills every injected field of the public key list screen from thirteen providers: the eight
 * fields it inherits from its base activity and its own five. injectMembers first hands the base
 * values to the base activity's static setters, then sets the screen's own fields through the
 * static setters below, which assign the fields directly. Each provider is asked for its value at
 * injection time, except the context, which is wrapped so that it is fetched only when first used.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class PGPKeysListActivity_MembersInjector implements MembersInjector<PGPKeysListActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // Feeds the base activity's tracker field. The screen's own tracker field is filled from
  // trackerHelperProvider, a second provider of the same type, so the two fields can hold the same
  // or different instances depending on how Tracker is bound.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  // Feeds the base activity's preferences field, in the same way, apart from preferencesProvider,
  // which fills the screen's own field.
  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  // Kept as a plain provider; it is turned into a Lazy only inside injectMembers.
  private final Provider<Context> lazyContextProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  // Parameters arrive in the same order as the fields and as create passes them, base activity
  // providers first and the screen's own after them. Swapping two of the same type, such as the
  // two Tracker providers, would still compile but would fill the wrong field.
  public PGPKeysListActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> lazyContextProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.lazyContextProvider = lazyContextProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<PGPKeysListActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> lazyContextProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider) {
    // Only forwards to the constructor, argument for argument.
    return new PGPKeysListActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, executorServiceProvider, lazyContextProvider, mailComposeStarterProvider, preferencesProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(PGPKeysListActivity instance) {
    // Base activity fields are filled before the screen's own, through that class's static setters
    // because the fields are declared there.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls the provider's get() on its own
    // first get() and returns that same Context on every later call, across threads too; no
    // Context is requested during injection.
    injectLazyContext(instance, DoubleCheck.lazy(lazyContextProvider));
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.executorService")
  public static void injectExecutorService(PGPKeysListActivity instance,
      ExecutorService executorService) {
    // Static setters like this one assign the field directly, which needs a non-private field and
    // this class in the screen's package; each can also be called alone to set a single field.
    instance.executorService = executorService;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.lazyContext")
  public static void injectLazyContext(PGPKeysListActivity instance, Lazy<Context> lazyContext) {
    // Stores the Lazy, not a Context; the screen reaches the context through lazyContext.get().
    instance.lazyContext = lazyContext;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.mailComposeStarter")
  public static void injectMailComposeStarter(PGPKeysListActivity instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.preferences")
  public static void injectPreferences(PGPKeysListActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity.trackerHelper")
  public static void injectTrackerHelper(PGPKeysListActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
