/*
 * Fills the injected fields of an OnboardingViewModelFactory for Dagger. It keeps one javax.inject
 * Provider per field, all given to the constructor or the static create method. injectMembers asks
 * each provider for a value and hands it to a static setter that writes the matching property. The
 * factory triggers this through the application component in its own constructor, so all ten
 * fields are set before it creates a view model. The static setters can also be called alone to
 * set a single field.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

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
public final class OnboardingViewModelFactory_MembersInjector implements MembersInjector<OnboardingViewModelFactory> {
  // The providers are kept, not their values, so a value is fetched only when injectMembers runs,
  // and again on every later call.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Stores the providers unchanged. The parameter order must match the field order of create's
  // parameters, because both take ten providers whose types differ only by position in the call.
  public OnboardingViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.onboardingScreenRepositoryProvider = onboardingScreenRepositoryProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Does the same as the constructor; it passes the providers through in the same order.
  public static MembersInjector<OnboardingViewModelFactory> create(
      Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Passes the providers through unchanged and in the same positions; swapping two would not
    // compile, since each Provider has a different type argument.
    return new OnboardingViewModelFactory_MembersInjector(preferencesProvider, smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, mailCommunicatorProviderProvider, onboardingTrackerHelperProvider, onboardingWizardConfigSharedPrefWrapperProvider, onboardingScreenRepositoryProvider, onboardingFlowRepositoryProvider, navigationDrawerManagerProvider, featureManagerProvider);
  }

  // Sets the fields in declaration order, calling each provider's get once. If a provider throws,
  // the fields already set keep their values and the remaining lateinit fields stay uninitialized.
  @Override
  public void injectMembers(OnboardingViewModelFactory instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
    injectOnboardingScreenRepository(instance, onboardingScreenRepositoryProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // The annotation names the Kotlin property this setter writes, in package, class and property
  // form.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.preferences")
  public static void injectPreferences(OnboardingViewModelFactory instance,
      Preferences preferences) {
    // A Kotlin lateinit property exposes its backing field with the setter's visibility, so this
    // assigns the public field directly, without going through a Kotlin setter.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(OnboardingViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    // Each of these static setters performs one assignment and does not check its argument.
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.networkWatcherWrapper")
  public static void injectNetworkWatcherWrapper(OnboardingViewModelFactory instance,
      NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(OnboardingViewModelFactory instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingTrackerHelper")
  public static void injectOnboardingTrackerHelper(OnboardingViewModelFactory instance,
      OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingWizardConfigSharedPrefWrapper")
  public static void injectOnboardingWizardConfigSharedPrefWrapper(
      OnboardingViewModelFactory instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingScreenRepository")
  public static void injectOnboardingScreenRepository(OnboardingViewModelFactory instance,
      OnboardingScreenRepository onboardingScreenRepository) {
    instance.onboardingScreenRepository = onboardingScreenRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.onboardingFlowRepository")
  public static void injectOnboardingFlowRepository(OnboardingViewModelFactory instance,
      OnboardingFlowRepository onboardingFlowRepository) {
    // Writes the flow repository; the view model receives it too, alongside the screen repository.
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.navigationDrawerManager")
  public static void injectNavigationDrawerManager(OnboardingViewModelFactory instance,
      NavigationDrawerManager navigationDrawerManager) {
    // The field has the concrete NavigationDrawerManager type; the view model accepts it as a
    // NavigationDrawerManagerInterface.
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory.featureManager")
  public static void injectFeatureManager(OnboardingViewModelFactory instance,
      FeatureManager featureManager) {
    // The last field in injection order; once this assignment returns, injectMembers has set every
    // field.
    instance.featureManager = featureManager;
  }
}
