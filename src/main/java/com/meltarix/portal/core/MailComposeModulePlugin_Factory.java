/*
 * Supplies MailComposeModulePlugin objects to Dagger by holding one Provider per constructor
 * dependency and resolving them each time get() is called. get() takes a fresh value from twelve
 * providers and wraps the mail database provider in a Lazy. It then passes all thirteen to
 * newInstance, which calls the plugin constructor with the same arguments in the same order.
 * create() and the public constructor only store providers, so no dependency is touched until
 * get() runs. The static newInstance lets callers build the plugin from values they already hold,
 * skipping the providers.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata carries no value, so no scope is recorded for the plugin binding, and nothing
 * here caches the object that get() returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailComposeModulePlugin_Factory implements Factory<MailComposeModulePlugin> {
  // The only provider that get() never calls directly; it is wrapped in a DoubleCheck Lazy
  // instead, so the database is requested only when the plugin first uses it.
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<WebviewDayNightHandler> dayNightHandlerProvider;

  // Although it lacks the Provider suffix, this field holds a Provider, and get() resolves it to
  // the EntryPointProvider value the plugin receives.
  private final Provider<EntryPointProvider> entryPointProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  // Stores the thirteen providers as given and calls none of them, so a failing or null provider
  // shows up only once get() runs.
  public MailComposeModulePlugin_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.dayNightHandlerProvider = dayNightHandlerProvider;
    this.entryPointProvider = entryPointProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
  }

  // Each call resolves twelve providers again and makes a fresh Lazy over the database provider.
  // DoubleCheck.lazy calls that provider at most once, on the Lazy's first get(), and caches the
  // result for that plugin only, so two plugins built by two calls each fetch the database
  // separately. Arguments are positional and must keep newInstance's order.
  @Override
  public MailComposeModulePlugin get() {
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), preferencesProvider.get(), commandFactoryProvider.get(), commandEnqueuerProvider.get(), attachmentRepositoryProvider.get(), payMailManagerProvider.get(), pinLockManagerProvider.get(), applicationContextProvider.get(), connectivityManagerWrapperProvider.get(), dayNightHandlerProvider.get(), entryPointProvider.get(), featureManagerProvider.get(), iapEntryPointDataCreatorProvider.get());
  }

  // Returns a new factory on every call, holding the providers exactly as passed; there is no
  // shared instance here because each factory carries its own providers.
  public static MailComposeModulePlugin_Factory create(
      Provider<MailDatabase> mailDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
    return new MailComposeModulePlugin_Factory(mailDatabaseProvider, preferencesProvider, commandFactoryProvider, commandEnqueuerProvider, attachmentRepositoryProvider, payMailManagerProvider, pinLockManagerProvider, applicationContextProvider, connectivityManagerWrapperProvider, dayNightHandlerProvider, entryPointProvider, featureManagerProvider, iapEntryPointDataCreatorProvider);
  }

  // Builds the plugin from values already in hand, bypassing the providers; the database must
  // still arrive as a Lazy, so a caller with a plain instance has to wrap it first.
  public static MailComposeModulePlugin newInstance(Lazy<MailDatabase> mailDatabase,
      Preferences preferences, CommandFactory commandFactory,
      PersistentCommandEnqueuer commandEnqueuer, AttachmentRepository attachmentRepository,
      PayMailManager payMailManager, PinLockManager pinLockManager, Context applicationContext,
      ConnectivityManagerWrapper connectivityManagerWrapper, WebviewDayNightHandler dayNightHandler,
      EntryPointProvider entryPointProvider, FeatureManager featureManager,
      IAPEntryPointDataCreator iapEntryPointDataCreator) {
    return new MailComposeModulePlugin(mailDatabase, preferences, commandFactory, commandEnqueuer, attachmentRepository, payMailManager, pinLockManager, applicationContext, connectivityManagerWrapper, dayNightHandler, entryPointProvider, featureManager, iapEntryPointDataCreator);
  }
}
