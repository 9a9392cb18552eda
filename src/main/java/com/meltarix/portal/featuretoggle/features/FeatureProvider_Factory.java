/*
 * Builds FeatureProvider objects through Dagger's Factory interface. It keeps sixteen Provider
 * objects, one per FeatureProvider constructor parameter, and asks them for values only when get()
 * runs. get() resolves each provider once, in constructor order, and hands the results to
 * newInstance, which calls the constructor. create() is the static way to wire the factory, and
 * newInstance builds from objects already at hand. Nothing is kept between calls, so every get()
 * yields a new FeatureProvider.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotations carry metadata for Dagger and silence lint warnings. The final class holds no
 * state beyond the providers, which are set once in the constructor.
 */
@ScopeMetadata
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
public final class FeatureProvider_Factory implements Factory<FeatureProvider> {
  // Each field holds a Provider rather than the value itself, so the dependency is looked up at
  // get() time. The field order mirrors FeatureProvider's constructor, and get() and newInstance
  // rely on that order.
  private final Provider<Context> contextProvider;

  // Backs MAIL_SYNC_ERROR_TRACKING, which is on for any crash-tracking type except DISABLED.
  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private final Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

  // Used by FeatureProvider.isActivatedForAccount to limit the onboarding wizard to the accounts
  // this matcher accepts.
  private final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  // Backs SMART_INBOX_WIZARD_SHOW_ON_APPSTART, which is on once a wizard document is stored.
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  // Feeds FeatureProvider.isSwitchedOn, the fallback for every FeatureEnum without its own branch
  // in isEnabled.
  private final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  // Read by FeatureProvider for the three inbox-ad features, together with their switches.
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  // Backs APP_MON alone; no switch is consulted for it.
  private final Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private final Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  // Backs WEB_LOGIN and WEB_RELOGIN alike.
  private final Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

  // Supplies the account store behind FeatureProvider.getAccount.
  private final Provider<Preferences> preferencesProvider;

  // Only stores the sixteen providers. No provider is called here, so building the factory creates
  // none of the dependencies.
  public FeatureProvider_Factory(Provider<Context> contextProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<WebLoginConfigBlock> webLoginConfigBlockProvider,
      Provider<Preferences> preferencesProvider) {
    // Arguments are stored as given, without null checks, so a null provider fails only later,
    // when get() calls it.
    this.contextProvider = contextProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
    this.smartInboxConfigBlockProvider = smartInboxConfigBlockProvider;
    this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.featuresConfigBlockProvider = featuresConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
    this.appMonConfigBlockProvider = appMonConfigBlockProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.postAviseAccountBrandMatcherProvider = postAviseAccountBrandMatcherProvider;
    this.analyticsConfigBlockProvider = analyticsConfigBlockProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.webLoginConfigBlockProvider = webLoginConfigBlockProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Each call asks all sixteen providers for a value, one after another, before the
  // FeatureProvider exists. An exception from any provider ends the call, and no FeatureProvider
  // is built.
  @Override
  public FeatureProvider get() {
    // The positional arguments follow newInstance's parameter order, and newInstance forwards them
    // unchanged to the FeatureProvider constructor.
    return newInstance(contextProvider.get(), crashTrackingConfigBlockProvider.get(), smartInboxConfigBlockProvider.get(), smartInboxAccountBrandMatcherProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), featuresConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), swipe2UpsellConfigBlockProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), appMonConfigBlockProvider.get(), permissionPlayOutConfigBlockProvider.get(), postAviseAccountBrandMatcherProvider.get(), analyticsConfigBlockProvider.get(), oneInboxPreferencesProvider.get(), webLoginConfigBlockProvider.get(), preferencesProvider.get());
  }

  // Static entry point for wiring. It returns a new factory each time and, like the constructor,
  // calls none of the providers.
  public static FeatureProvider_Factory create(Provider<Context> contextProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<WebLoginConfigBlock> webLoginConfigBlockProvider,
      Provider<Preferences> preferencesProvider) {
    return new FeatureProvider_Factory(contextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlockProvider, preferencesProvider);
  }

  // Builds a FeatureProvider from already resolved objects. get() goes through it, so it is the
  // one spot in this class that calls the FeatureProvider constructor.
  public static FeatureProvider newInstance(Context context,
      CrashTrackingConfigBlock crashTrackingConfigBlock,
      SmartInboxConfigBlock smartInboxConfigBlock,
      SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper,
      FeaturesConfigBlock featuresConfigBlock, AdvertisementConfigBlock advertisementConfigBlock,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences,
      AppMonConfigBlock appMonConfigBlock,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock,
      PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
      AnalyticsConfigBlock analyticsConfigBlock, OneInboxPreferences oneInboxPreferences,
      WebLoginConfigBlock webLoginConfigBlock, Preferences preferences) {
    // The Kotlin primary constructor is called with all sixteen arguments by position. Any change
    // to the order or count of FeatureProvider's parameters has to be mirrored here, in get() and
    // in the fields.
    return new FeatureProvider(context, crashTrackingConfigBlock, smartInboxConfigBlock, smartInboxAccountBrandMatcher, onboardingWizardConfigSharedPrefWrapper, featuresConfigBlock, advertisementConfigBlock, swipe2UpsellConfigBlock, swipe2UpsellDebugPreferences, appMonConfigBlock, permissionPlayOutConfigBlock, postAviseAccountBrandMatcher, analyticsConfigBlock, oneInboxPreferences, webLoginConfigBlock, preferences);
  }
}
