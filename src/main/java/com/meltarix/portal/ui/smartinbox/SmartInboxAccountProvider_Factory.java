/*
 * Supplies SmartInboxAccountProvider to Dagger from four providers: application, preferences,
 * feature manager and brand matcher. create and the constructor only store the providers; get
 * resolves all four on every call and builds a new account provider. newInstance builds one
 * directly from values already at hand, bypassing the providers.
 */
package com.meltarix.portal.ui.smartinbox;

import android.app.Application;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class SmartInboxAccountProvider_Factory implements Factory<SmartInboxAccountProvider> {
  // Resolved lazily inside get, never here, so building this factory resolves nothing.
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Resolved on each get; the binding's scope decides whether matchers are shared between account
  // providers.
  private final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  public SmartInboxAccountProvider_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
  }

  @Override
  public SmartInboxAccountProvider get() {
    // Resolution order is application, preferences, feature manager, brand matcher; a provider
    // that throws keeps the later ones from being asked.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), featureManagerProvider.get(), smartInboxAccountBrandMatcherProvider.get());
  }

  public static SmartInboxAccountProvider_Factory create(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider) {
    return new SmartInboxAccountProvider_Factory(applicationProvider, preferencesProvider, featureManagerProvider, smartInboxAccountBrandMatcherProvider);
  }

  // Arguments map to the constructor by position, so their order must match its parameter list.
  public static SmartInboxAccountProvider newInstance(Application application,
      Preferences preferences, FeatureManager featureManager,
      SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher) {
    return new SmartInboxAccountProvider(application, preferences, featureManager, smartInboxAccountBrandMatcher);
  }
}
