/*
 * Builds MailSettingsRepository instances from four providers. The communicator provider is
 * wrapped in a Lazy, while context, preferences and time source are fetched on each get. Building
 * a repository therefore never builds the network layer: the repository's service helper reaches
 * it only when a request is made. create keeps providers in a factory, and newInstance takes ready
 * values.
 */
package com.meltarix.portal.repository;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get call builds a fresh repository, each with its own coroutine
 * scope for sending.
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
public final class MailSettingsRepository_Factory implements Factory<MailSettingsRepository> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public MailSettingsRepository_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public MailSettingsRepository get() {
    // Arguments follow the constructor's order. A plain get in place of the Lazy would build
    // MailCommunicatorProvider with every repository, even when no mail-settings request follows.
    return newInstance(DoubleCheck.lazy(mailCommunicatorProviderProvider), contextProvider.get(), preferencesProvider.get(), timeRetrieverProvider.get());
  }

  public static MailSettingsRepository_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new MailSettingsRepository_Factory(mailCommunicatorProviderProvider, contextProvider, preferencesProvider, timeRetrieverProvider);
  }

  // A caller passing its own Lazy decides when the communicator is built; the repository calls get
  // on it each time it needs the service.
  public static MailSettingsRepository newInstance(
      Lazy<MailCommunicatorProvider> mailCommunicatorProvider, Context context,
      Preferences preferences, TimeRetriever timeRetriever) {
    return new MailSettingsRepository(mailCommunicatorProvider, context, preferences, timeRetriever);
  }
}
