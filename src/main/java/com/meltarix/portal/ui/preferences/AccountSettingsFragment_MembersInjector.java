/*
 * Sets the thirteen injectable fields of AccountSettingsFragment from thirteen providers. The
 * constructor, or the static create factory, stores one Provider per field. injectMembers then
 * calls get() on each provider once and passes the result to a public static setter that writes
 * the matching field directly. The setters are static, so other injectors can call them on the
 * same instance without building this class, as DataPrivacyActivity_MembersInjector does with the
 * BaseActivity setters. The fields do not depend on one another, so the order of the writes
 * carries no meaning.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The suppressed warnings cover raw types, unchecked casts, deprecated and Kotlin-internal types,
 * and fields that a nullness checker would treat as uninitialised. Suppressing them does not
 * change what the class does at run time.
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
public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  // Each provider is kept instead of a resolved object, so every injectMembers call asks it again.
  // Whether that yields a shared object or a new one depends on how the binding is scoped, not on
  // this class.
  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider;

  // Parameters and fields follow the alphabetical order of the field names, and create passes its
  // arguments through in that same order. Adding a dependency therefore means adding it to the
  // fields, both parameter lists, the create call and injectMembers together.
  public AccountSettingsFragment_MembersInjector(
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<HostApi> hostApiProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider) {
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that only forwards to the constructor, so callers get the injector typed as
  // MembersInjector without naming this class's constructor.
  public static MembersInjector<AccountSettingsFragment> create(
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<HostApi> hostApiProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider) {
    return new AccountSettingsFragment_MembersInjector(calDavConfigBlockProvider, cardDavConfigBlockProvider, customTabsLauncherProvider, featureManagerProvider, hostApiProvider, iapEntryPointDataCreatorProvider, jsonAuthorityConfigFactoryFactoryProvider, oneInboxPreferencesProvider, playStoreAvailabilityHelperProvider, preferencesProvider, smartInboxPermissionStoreProvider, trackerHelperProvider, viewModelFactoryProvider);
  }

  // Example: injecting two fragment instances calls each of the thirteen providers twice, 26 get()
  // calls in all. Nothing here checks for null, so a provider that returns null leaves that field
  // null. A provider that throws stops the sequence and leaves every field after it unset.
  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    injectCalDavConfigBlock(instance, calDavConfigBlockProvider.get());
    injectCardDavConfigBlock(instance, cardDavConfigBlockProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectIapEntryPointDataCreator(instance, iapEntryPointDataCreatorProvider.get());
    // Like the other setters, this one replaces any value already in the field, so injecting the
    // same instance twice leaves the results of the second round in place.
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified name of the field that this setter writes. The
  // direct write requires the fragment's field to be visible from this package.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.calDavConfigBlock")
  public static void injectCalDavConfigBlock(AccountSettingsFragment instance,
      CalDavConfigBlock calDavConfigBlock) {
    instance.calDavConfigBlock = calDavConfigBlock;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.cardDavConfigBlock")
  public static void injectCardDavConfigBlock(AccountSettingsFragment instance,
      CardDavConfigBlock cardDavConfigBlock) {
    instance.cardDavConfigBlock = cardDavConfigBlock;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(AccountSettingsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.featureManager")
  public static void injectFeatureManager(AccountSettingsFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.hostApi")
  public static void injectHostApi(AccountSettingsFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.iapEntryPointDataCreator")
  public static void injectIapEntryPointDataCreator(AccountSettingsFragment instance,
      IAPEntryPointDataCreator iapEntryPointDataCreator) {
    instance.iapEntryPointDataCreator = iapEntryPointDataCreator;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.jsonAuthorityConfigFactoryFactory")
  public static void injectJsonAuthorityConfigFactoryFactory(AccountSettingsFragment instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.oneInboxPreferences")
  public static void injectOneInboxPreferences(AccountSettingsFragment instance,
      OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(AccountSettingsFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.preferences")
  public static void injectPreferences(AccountSettingsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(AccountSettingsFragment instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  // The field is named trackerHelper although its type is Tracker. The setter name and the
  // annotation string follow the field, so renaming the field has to be matched in both places
  // here.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.trackerHelper")
  public static void injectTrackerHelper(AccountSettingsFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AccountSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountSettingsFragment instance,
      AccountSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
