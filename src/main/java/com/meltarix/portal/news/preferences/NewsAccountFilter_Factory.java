/*
 * Dagger factory for NewsAccountFilter. get() takes the application, the account preferences and
 * the PayMailManager from their providers and passes them to the constructor in that order, giving
 * a new filter on each call. create() only stores the three providers. newInstance() builds a
 * filter straight from values already in hand, so components can skip the providers.
 */
package com.meltarix.portal.news.preferences;

import android.app.Application;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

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
public final class NewsAccountFilter_Factory implements Factory<NewsAccountFilter> {
  private final Provider<Application> applicationProvider;

  // The preferences supply the account list that the filter narrows on every read of newsAccounts.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public NewsAccountFilter_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<PayMailManager> payMailManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public NewsAccountFilter get() {
    // Nothing is cached here: two get() calls give two filters, each reading the accounts anew.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), payMailManagerProvider.get());
  }

  public static NewsAccountFilter_Factory create(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<PayMailManager> payMailManagerProvider) {
    return new NewsAccountFilter_Factory(applicationProvider, preferencesProvider, payMailManagerProvider);
  }

  public static NewsAccountFilter newInstance(Application application, Preferences preferences,
      PayMailManager payMailManager) {
    return new NewsAccountFilter(application, preferences, payMailManager);
  }
}
