package com.meltarix.portal.ui.appwidget.config;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class AbstractAppWidgetConfigurationActivity_MembersInjector implements MembersInjector<AbstractAppWidgetConfigurationActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<FolderRepository> folderRepositoryLazyProvider;

  public AbstractAppWidgetConfigurationActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<FolderRepository> folderRepositoryLazyProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.folderRepositoryLazyProvider = folderRepositoryLazyProvider;
  }

  public static MembersInjector<AbstractAppWidgetConfigurationActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<FolderRepository> folderRepositoryLazyProvider) {
    return new AbstractAppWidgetConfigurationActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, folderManagementRepoProvider, mailRefresherProviderProvider, folderRepositoryLazyProvider);
  }

  @Override
  public void injectMembers(AbstractAppWidgetConfigurationActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderManagementRepo(instance, folderManagementRepoProvider.get());
    injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProviderProvider));
    injectFolderRepositoryLazy(instance, DoubleCheck.lazy(folderRepositoryLazyProvider));
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity.folderManagementRepo")
  public static void injectFolderManagementRepo(AbstractAppWidgetConfigurationActivity instance,
      FolderManagementRepo folderManagementRepo) {
    instance.folderManagementRepo = folderManagementRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity.mailRefresherProvider")
  public static void injectMailRefresherProvider(AbstractAppWidgetConfigurationActivity instance,
      Lazy<MailRefresherProvider> mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity.folderRepositoryLazy")
  public static void injectFolderRepositoryLazy(AbstractAppWidgetConfigurationActivity instance,
      Lazy<FolderRepository> folderRepositoryLazy) {
    instance.folderRepositoryLazy = folderRepositoryLazy;
  }
}
