/*
 * Fills the injected fields of a SearchMailActivity from eleven providers. The constructor or
 * create stores one provider per field, and injectMembers fetches a value from each. The first
 * eight values go to BaseActivity_MembersInjector's static setters. The last three, the common
 * tracker, the mail module tracker and the view model factory, go to this class's own setters. The
 * activity's searchActivityViewModelFactory field stays unset until injectMembers has run.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The suppressed warnings cover unchecked and raw generic use, casts and deprecation inside the
 * injector.
 */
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
public final class SearchMailActivity_MembersInjector implements MembersInjector<SearchMailActivity> {
  // Only providers are held; no object is fetched before injectMembers runs.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // Has the same type as commonTrackerProvider below. The two are kept apart only by position, so
  // swapping them in the constructor would compile and put each tracker in the other field.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Its value goes to the activity's own commonTracker field, not to the base setter that receives
  // injectedTrackerHelperProvider's value.
  private final Provider<Tracker> commonTrackerProvider;

  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  // Supplies the activity's factory for SearchActivityViewModel, which passes the IO dispatcher
  // into the view model.
  private final Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider;

  // Parameter order must match the field order, above all for the two Provider<Tracker> arguments
  // that the type system cannot tell apart.
  public SearchMailActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> commonTrackerProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonTrackerProvider = commonTrackerProvider;
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.searchActivityViewModelFactoryProvider = searchActivityViewModelFactoryProvider;
  }

  // Static entry point with the constructor's parameters in the same order; the result is typed as
  // the MembersInjector interface.
  public static MembersInjector<SearchMailActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> commonTrackerProvider,
      Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<SearchActivityViewModelFactory> searchActivityViewModelFactoryProvider) {
    // Each argument goes to the constructor parameter of the same name and position.
    return new SearchMailActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, commonTrackerProvider, mailModuleTrackerProvider, searchActivityViewModelFactoryProvider);
  }

  // Values are fetched with get() at call time, in the listed order; if a provider throws, the
  // fields after it stay unset.
  @Override
  public void injectMembers(SearchMailActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // The activity-level setters run after all the base ones, so the activity's own fields are the
    // last to be filled.
    injectCommonTracker(instance, commonTrackerProvider.get());
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectSearchActivityViewModelFactory(instance, searchActivityViewModelFactoryProvider.get());
  }

  // The annotation names the field this setter writes; the write is direct, so the field cannot be
  // private.
  @InjectedFieldSignature("com.meltarix.portal.ui.search.SearchMailActivity.commonTracker")
  public static void injectCommonTracker(SearchMailActivity instance, Tracker commonTracker) {
    instance.commonTracker = commonTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.search.SearchMailActivity.mailModuleTracker")
  public static void injectMailModuleTracker(SearchMailActivity instance,
      MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  // Writes the provider's value as is, null included, with no check.
  @InjectedFieldSignature("com.meltarix.portal.ui.search.SearchMailActivity.searchActivityViewModelFactory")
  public static void injectSearchActivityViewModelFactory(SearchMailActivity instance,
      SearchActivityViewModelFactory searchActivityViewModelFactory) {
    instance.searchActivityViewModelFactory = searchActivityViewModelFactory;
  }
}
