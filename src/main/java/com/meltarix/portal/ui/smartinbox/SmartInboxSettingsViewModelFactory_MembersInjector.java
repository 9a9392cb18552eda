/*
 * Sets the nine injected properties of SmartInboxSettingsViewModelFactory from Dagger providers.
 * Each provider is stored by the constructor or by create. injectMembers calls get() on each in
 * declaration order and passes the value to a static setter that assigns the Kotlin lateinit field
 * directly. The factory's create reads five of these fields, so they must be set before it runs. A
 * get() that throws stops the sequence and leaves the later fields unset.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.repository.MailSettingsRepository;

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
public final class SmartInboxSettingsViewModelFactory_MembersInjector implements MembersInjector<SmartInboxSettingsViewModelFactory> {
  // Providers are held without being called; an object is obtained only when injectMembers runs.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  // Parameter order follows the field order of the factory class, and create passes the providers
  // through in that same order.
  public SmartInboxSettingsViewModelFactory_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
  }

  // Static entry point that returns the injector under its MembersInjector interface.
  public static MembersInjector<SmartInboxSettingsViewModelFactory> create(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
    return new SmartInboxSettingsViewModelFactory_MembersInjector(preferencesProvider, trackerHelperProvider, smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, timeRetrieverProvider, mailCommunicatorProviderProvider, featureManagerProvider, navigationDrawerManagerProvider, mailSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SmartInboxSettingsViewModelFactory instance) {
    // One get() per provider per call. Whether the object is new or shared depends on the scope of
    // its binding.
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectTimeRetriever(instance, timeRetrieverProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectMailSettingsRepository(instance, mailSettingsRepositoryProvider.get());
  }

  // Assigning null would make a later Kotlin read throw UninitializedPropertyAccessException,
  // because a lateinit getter treats null as unset.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.preferences")
  public static void injectPreferences(SmartInboxSettingsViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  // Each static setter can be called without an injector instance. It assigns exactly one field,
  // named by its annotation, and nothing else.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(SmartInboxSettingsViewModelFactory instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  // This store is passed on to the view model, which reads and refreshes permissions through it.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(SmartInboxSettingsViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  // Becomes the view model's network check, which is made before any permission change is sent.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.networkWatcherWrapper")
  public static void injectNetworkWatcherWrapper(SmartInboxSettingsViewModelFactory instance,
      NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  // Gives the view model the current time it formats into each permission's UTC timestamp.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.timeRetriever")
  public static void injectTimeRetriever(SmartInboxSettingsViewModelFactory instance,
      TimeRetriever timeRetriever) {
    instance.timeRetriever = timeRetriever;
  }

  // Gives the view model the mail communicator that sends the account's permission request.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(SmartInboxSettingsViewModelFactory instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.featureManager")
  public static void injectFeatureManager(SmartInboxSettingsViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  // Passed to the view model as NavigationDrawerManagerInterface, so this type must implement that
  // interface. The view model uses it to refresh the selected account after a smart inbox change
  // succeeds.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.navigationDrawerManager")
  public static void injectNavigationDrawerManager(SmartInboxSettingsViewModelFactory instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory.mailSettingsRepository")
  public static void injectMailSettingsRepository(SmartInboxSettingsViewModelFactory instance,
      MailSettingsRepository mailSettingsRepository) {
    instance.mailSettingsRepository = mailSettingsRepository;
  }
}
