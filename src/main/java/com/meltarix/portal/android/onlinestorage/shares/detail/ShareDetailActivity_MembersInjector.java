/*
 * Fills the injected fields of a ShareDetailActivity from six providers given to the constructor.
 * On each call, injectMembers asks every provider for one value and passes it to a static setter
 * that assigns one field. The account manager goes through
 * AccountStateAwareActivity_MembersInjector's setter; the other five go through this class's own
 * setters. The static setters can also be called on their own, and create() only wraps the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The annotations carry Dagger metadata. The suppressed warnings cover raw casts and the Kotlin
 * internal types, such as ShareDetailViewModelFactory, that this Java class refers to.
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
public final class ShareDetailActivity_MembersInjector implements MembersInjector<ShareDetailActivity> {
  // The providers are stored rather than their values, so each injectMembers call asks them again.
  // The binding behind each provider decides whether that yields a new object or a shared one.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public ShareDetailActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    // Nothing is resolved here; the providers are only kept until injectMembers runs.
    this.accountManagerProvider = accountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  // Takes the same six providers in the same order as the constructor, and each call returns a new
  // injector.
  public static MembersInjector<ShareDetailActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new ShareDetailActivity_MembersInjector(accountManagerProvider, viewModelFactoryProvider, trackerProvider, shareExpirityDeciderProvider, shareLabelsProviderProvider, customTabsLauncherProvider);
  }

  // The fields stay unset until this runs, so it has to finish before the activity reads any of
  // them.
  @Override
  public void injectMembers(ShareDetailActivity instance) {
    // This class has no setter for the account manager;
    // AccountStateAwareActivity_MembersInjector's static setter assigns it instead.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // @InjectedFieldSignature names the field that each static setter writes. The setters assign
  // directly from another class, so those fields cannot be private.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.viewModelFactory")
  public static void injectViewModelFactory(ShareDetailActivity instance,
      ShareDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.tracker")
  public static void injectTracker(ShareDetailActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.shareExpirityDecider")
  public static void injectShareExpirityDecider(ShareDetailActivity instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.shareLabelsProvider")
  public static void injectShareLabelsProvider(ShareDetailActivity instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  // Like the other setters, this one assigns without a null check, so whatever the provider
  // returned is stored as it is.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(ShareDetailActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
