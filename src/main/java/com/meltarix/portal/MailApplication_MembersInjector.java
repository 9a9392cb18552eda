/*
 * Fills the injectable fields of a MailApplication from nineteen Providers passed in at
 * construction. A caller gets an injector from create, then calls injectMembers on an existing
 * application object. That method walks the providers in a fixed order and hands each value to a
 * matching static setter, which assigns one field. Sixteen providers are asked for their value at
 * once. PollController, InAppPurchaseTrackingHelper and ConsentStorage are instead wrapped in a
 * DoubleCheck Lazy, so those objects are built only when the application first asks for them. The
 * static setters can also be called on their own to assign a single field.
 */
package com.meltarix.portal;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Tells Dagger that the javax.inject.Named qualifier takes part in this injection; it changes
 * nothing at runtime in this class.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MailApplication_MembersInjector implements MembersInjector<MailApplication> {
  /**
   * Each Provider field is read only in injectMembers; the constructor just stores it, so nothing
   * is built before injection runs.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<DeveloperOptions> developerOptionsProvider;

  private final Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

  private final Provider<ProcessHelper> processHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  /**
   * injectMembers wraps this in a Lazy instead of calling it, so PollController is not built while
   * the application is injected.
   */
  private final Provider<PollController> pollControllerProvider;

  /**
   * Despite its name this is the Provider of the ConsentStatusProvider instance, not that instance
   * itself; injectMembers calls get on it.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private final Provider<GradleModuleInitializer> gradleModuleInitializerProvider;

  private final Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  /**
   * Deferred like the poll controller: the helper is created on first use, not during injection.
   */
  private final Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

  /**
   * Feeds the consentStorageLazy field; injectMembers never calls get here but wraps the Provider
   * in a Lazy.
   */
  private final Provider<ConsentStorage> consentStorageLazyProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  /**
   * Public so that create and other Dagger code can build the injector; the parameters follow the
   * same order as the fields and as the calls in injectMembers.
   */
  public MailApplication_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider,
      Provider<ProcessHelper> processHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PollController> pollControllerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<GradleModuleInitializer> gradleModuleInitializerProvider,
      Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider) {
    // Plain assignments. No provider is invoked and none is checked, so a null Provider only shows
    // up as a NullPointerException when injectMembers reaches it.
    this.preferencesProvider = preferencesProvider;
    this.developerOptionsProvider = developerOptionsProvider;
    this.pinLockLifecycleObserverProvider = pinLockLifecycleObserverProvider;
    this.processHelperProvider = processHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.pollControllerProvider = pollControllerProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.activityScreenTimeTrackerProvider = activityScreenTimeTrackerProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.gradleModuleInitializerProvider = gradleModuleInitializerProvider;
    this.activityLifecycleTrackerProvider = activityLifecycleTrackerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.inAppPurchaseTrackingHelperProvider = inAppPurchaseTrackingHelperProvider;
    this.consentStorageLazyProvider = consentStorageLazyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
  }

  /**
   * Static entry point that passes its arguments unchanged to the constructor; every parameter
   * type is distinct, so passing them in the wrong order fails to compile rather than mixing up
   * fields.
   */
  public static MembersInjector<MailApplication> create(
      Provider<Preferences> preferencesProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider,
      Provider<ProcessHelper> processHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PollController> pollControllerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<GradleModuleInitializer> gradleModuleInitializerProvider,
      Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider) {
    return new MailApplication_MembersInjector(preferencesProvider, developerOptionsProvider, pinLockLifecycleObserverProvider, processHelperProvider, featureManagerProvider, mailAppMonProxyProvider, pollControllerProvider, consentStatusProvider, activityScreenTimeTrackerProvider, appLifecycleTrackerProvider, gradleModuleInitializerProvider, activityLifecycleTrackerProvider, dayAndNightModeHelperProvider, inAppPurchaseTrackingHelperProvider, consentStorageLazyProvider, okHttpClientProvider, crashManagerProvider, accountCapabilitiesProvider, trackingModulePluginProvider);
  }

  /**
   * Assigns all nineteen fields of the given application one after another, in the order listed;
   * call it once the object exists and before any code reads those fields.
   */
  @Override
  public void injectMembers(MailApplication instance) {
    // If a provider throws, the method stops at that line: fields set above keep their new values
    // and the ones below stay as they were. Whether get returns a shared object or a new one
    // depends on how each binding is scoped, which this class does not decide.
    injectPreferences(instance, preferencesProvider.get());
    injectDeveloperOptions(instance, developerOptionsProvider.get());
    injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
    injectProcessHelper(instance, processHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    // DoubleCheck.lazy does not call the Provider yet. The first get on the wrapper calls it, and
    // every later get returns that same cached PollController, even across threads.
    injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
    injectConsentStatusProvider(instance, consentStatusProvider.get());
    injectActivityScreenTimeTracker(instance, activityScreenTimeTrackerProvider.get());
    injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
    injectGradleModuleInitializer(instance, gradleModuleInitializerProvider.get());
    injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    // Wrapped like PollController, so the tracking helper is created on first use rather than
    // during injection.
    injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
    // Same deferral for ConsentStorage. Each injectMembers call makes a new Lazy wrapper, so two
    // injections do not share a cached instance unless the Provider itself does.
    injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageLazyProvider));
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectTrackingModulePlugin(instance, trackingModulePluginProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so that field must be visible to this class in
   * the same package; the annotation records which MailApplication field it targets. A null
   * instance throws NullPointerException on the assignment, while a null value is simply stored.
   */
  @InjectedFieldSignature("com.meltarix.portal.MailApplication.preferences")
  public static void injectPreferences(MailApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.developerOptions")
  public static void injectDeveloperOptions(MailApplication instance,
      DeveloperOptions developerOptions) {
    instance.developerOptions = developerOptions;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.pinLockLifecycleObserver")
  public static void injectPinLockLifecycleObserver(MailApplication instance,
      PinLockLifecycleObserver pinLockLifecycleObserver) {
    instance.pinLockLifecycleObserver = pinLockLifecycleObserver;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.processHelper")
  public static void injectProcessHelper(MailApplication instance, ProcessHelper processHelper) {
    instance.processHelper = processHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.featureManager")
  public static void injectFeatureManager(MailApplication instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.mailAppMonProxy")
  public static void injectMailAppMonProxy(MailApplication instance,
      MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.pollController")
  public static void injectPollController(MailApplication instance,
      Lazy<PollController> pollController) {
    // The field receives the Lazy handle itself, so MailApplication must call get on it to reach
    // the PollController.
    instance.pollController = pollController;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.consentStatusProvider")
  public static void injectConsentStatusProvider(MailApplication instance,
      ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.activityScreenTimeTracker")
  public static void injectActivityScreenTimeTracker(MailApplication instance,
      ActivityScreenTimeTracker activityScreenTimeTracker) {
    instance.activityScreenTimeTracker = activityScreenTimeTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.appLifecycleTracker")
  public static void injectAppLifecycleTracker(MailApplication instance,
      AppLifecycleTracker appLifecycleTracker) {
    instance.appLifecycleTracker = appLifecycleTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.gradleModuleInitializer")
  public static void injectGradleModuleInitializer(MailApplication instance,
      GradleModuleInitializer gradleModuleInitializer) {
    instance.gradleModuleInitializer = gradleModuleInitializer;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.activityLifecycleTracker")
  public static void injectActivityLifecycleTracker(MailApplication instance,
      ActivityLifecycleTracker activityLifecycleTracker) {
    instance.activityLifecycleTracker = activityLifecycleTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(MailApplication instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.inAppPurchaseTrackingHelper")
  public static void injectInAppPurchaseTrackingHelper(MailApplication instance,
      Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper) {
    // Stores the Lazy wrapper; the helper object inside it exists only after its first get.
    instance.inAppPurchaseTrackingHelper = inAppPurchaseTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.consentStorageLazy")
  public static void injectConsentStorageLazy(MailApplication instance,
      Lazy<ConsentStorage> consentStorageLazy) {
    // The field holds Lazy<ConsentStorage>; when the wrapper came from DoubleCheck.lazy, calling
    // get twice yields the same object.
    instance.consentStorageLazy = consentStorageLazy;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.okHttpClient")
  public static void injectOkHttpClient(MailApplication instance, OkHttpClient okHttpClient) {
    // Receives a ready OkHttpClient, fetched eagerly, unlike the three Lazy fields.
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.crashManager")
  public static void injectCrashManager(MailApplication instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.accountCapabilities")
  public static void injectAccountCapabilities(MailApplication instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  @InjectedFieldSignature("com.meltarix.portal.MailApplication.trackingModulePlugin")
  public static void injectTrackingModulePlugin(MailApplication instance,
      TrackingModulePlugin trackingModulePlugin) {
    // Last assignment made by injectMembers; once that method returns normally, every injected
    // field of the instance has been set.
    instance.trackingModulePlugin = trackingModulePlugin;
  }
}
