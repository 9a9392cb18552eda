/*
 * Dagger members injector for AccountInfoActivity. It holds one provider per injected field and
 * fills the field inherited from AccountStateAwareActivity first, through that class's injector,
 * and then the activity's own fields. Each field has its own public static helper, so another
 * injector can fill single fields without an instance of this one. The activity must be injected
 * before it reads any of these fields; AccountStateAwareActivity expects this to happen before
 * super.onCreate.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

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
public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  // Feeds the accountManager field declared in AccountStateAwareActivity.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  // Feeds the activity's own onlineStorageAccountManager field; it has the same type as the
  // provider above but is kept separately, so the two fields are filled by separate get calls.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  // The arguments must come in this order, which create repeats.
  public AccountInfoActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  // Only wraps the providers; no value is requested until injectMembers runs.
  public static MembersInjector<AccountInfoActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new AccountInfoActivity_MembersInjector(accountManagerProvider, onlineStorageAccountManagerProvider, quotaNotificationBuilderProvider, viewModelFactoryProvider, trackerProvider, upsellingPerformerProvider, customTabsLauncherProvider, upsellingLabelBuilderProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // Fills the lateinit accountManager that AccountStateAwareActivity.onResume checks. Without it
    // that check is skipped, because the field stays uninitialized.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The remaining lines assign the activity's own fields, each with a fresh get from its
    // provider.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
    // The factory that builds AccountInfoViewModel from a tracker, the deletion url provider and
    // the host API.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AccountInfoActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Direct field assignments like this one need each target field to be non-private.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.quotaNotificationBuilder")
  public static void injectQuotaNotificationBuilder(AccountInfoActivity instance,
      QuotaNotificationBuilder quotaNotificationBuilder) {
    instance.quotaNotificationBuilder = quotaNotificationBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.viewModelFactory")
  public static void injectViewModelFactory(AccountInfoActivity instance,
      AccountInfoActivityViewModelFactory viewModelFactory) {
    // Set once at injection; the activity hands it to a ViewModelProvider, which builds the view
    // model through it.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.tracker")
  public static void injectTracker(AccountInfoActivity instance, Tracker tracker) {
    // A Tracker is also passed into AccountInfoActivityViewModelFactory; the activity's field
    // comes from its own provider call here.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.upsellingPerformer")
  public static void injectUpsellingPerformer(AccountInfoActivity instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(AccountInfoActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(AccountInfoActivity instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }
}
