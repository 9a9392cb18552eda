/*
 * Builds QuotaHelper objects from eight injected providers. The constructor and create() only
 * store the providers. Each get() call resolves every provider and passes the values to
 * newInstance, which calls the QuotaHelper constructor. Because the class carries no scope, each
 * get() call returns a new QuotaHelper.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean the binding is unscoped and no constructor parameter
 * is qualified.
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
public final class QuotaHelper_Factory implements Factory<QuotaHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingPreferences> upsellingPreferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  // No dependency is resolved here; the providers are asked only in get().
  public QuotaHelper_Factory(Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.upsellingPreferencesProvider = upsellingPreferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public QuotaHelper get() {
    // The providers are read in the order of the QuotaHelper constructor's parameters. If those
    // parameters are reordered or changed, this call and newInstance must be changed to match.
    return newInstance(contextProvider.get(), upsellingPreferencesProvider.get(), upsellingConfigProvider.get(), quotaNotificationBuilderProvider.get(), hostApiProvider.get(), trackerProvider.get(), accountManagerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  // This static factory does the same as the constructor. It lets callers obtain the factory
  // without calling new.
  public static QuotaHelper_Factory create(Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaHelper_Factory(contextProvider, upsellingPreferencesProvider, upsellingConfigProvider, quotaNotificationBuilderProvider, hostApiProvider, trackerProvider, accountManagerProvider, upsellingLabelBuilderProvider);
  }

  // This method builds a QuotaHelper from values that are already resolved, bypassing the
  // providers. Tests or callers holding the dependencies can use it directly.
  public static QuotaHelper newInstance(Context context, UpsellingPreferences upsellingPreferences,
      UpsellingConfig upsellingConfig, QuotaNotificationBuilder quotaNotificationBuilder,
      HostApi hostApi, Tracker tracker, OnlineStorageAccountManager accountManager,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    // Arguments are passed through unchanged in the order of the constructor's parameters.
    return new QuotaHelper(context, upsellingPreferences, upsellingConfig, quotaNotificationBuilder, hostApi, tracker, accountManager, upsellingLabelBuilder);
  }
}
