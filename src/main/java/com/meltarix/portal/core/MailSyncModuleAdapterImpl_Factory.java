/*
 * Supplies MailSyncModuleAdapterImpl objects to Dagger from thirteen stored providers. Unlike the
 * other sync adapter factories, get() resolves every provider immediately, including the mail
 * database. It passes all thirteen values to newInstance, which calls the adapter constructor in
 * the same order. So each adapter is built with all its dependencies already obtained, and any
 * provider that throws stops construction of that adapter. create() and the public constructor
 * only store the providers; nothing is resolved until get().
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty, so no scope is recorded for this binding, and every get() call here
 * returns a newly built adapter.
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
public final class MailSyncModuleAdapterImpl_Factory implements Factory<MailSyncModuleAdapterImpl> {
  // Holds a Provider whose value is a MailCommunicatorProvider; get() passes that resolved value,
  // not the Provider, to the adapter.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  // Resolved eagerly here, in contrast to the compose plugin factory, which hands its plugin a
  // Lazy over the same database type.
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  // Named commandsProvider but typed as a Provider of CommandsProvider, so get() yields a
  // CommandsProvider instance for the adapter.
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  // Stores the thirteen providers in parameter order and resolves none of them; null or failing
  // providers surface only when get() calls them.
  public MailSyncModuleAdapterImpl_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider, Provider<MailDatabase> mailDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<CommandsProvider> commandsProvider, Provider<Context> contextProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.commandsProvider = commandsProvider;
    this.contextProvider = contextProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
  }

  @Override
  public MailSyncModuleAdapterImpl get() {
    // Calls get() on all thirteen providers on each invocation, so each provider's own scoping
    // decides whether adapters share a dependency. The order must line up with newInstance's
    // parameters because the arguments are positional.
    return newInstance(mailCommunicatorProvider.get(), preferencesProvider.get(), mailDatabaseProvider.get(), restUiControllerProvider.get(), commandsProvider.get(), contextProvider.get(), inboxAdDbInserterProvider.get(), featureManagerProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), searchRequestExecutorProvider.get(), uimInboxAdLoaderProvider.get(), inboxAdsRetrieverProvider.get());
  }

  // Returns a new factory on every call, holding exactly the providers passed in.
  public static MailSyncModuleAdapterImpl_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider, Provider<MailDatabase> mailDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<CommandsProvider> commandsProvider, Provider<Context> contextProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider) {
    return new MailSyncModuleAdapterImpl_Factory(mailCommunicatorProvider, preferencesProvider, mailDatabaseProvider, restUiControllerProvider, commandsProvider, contextProvider, inboxAdDbInserterProvider, featureManagerProvider, mailSyncExceptionHandlerProvider, textBodyDownloaderProvider, searchRequestExecutorProvider, uimInboxAdLoaderProvider, inboxAdsRetrieverProvider);
  }

  // Builds the adapter from plain values a caller already holds, with no Lazy parameters, since
  // this factory takes every dependency of the adapter eagerly.
  public static MailSyncModuleAdapterImpl newInstance(
      MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
      MailDatabase mailDatabase, RestUiController restUiController,
      CommandsProvider commandsProvider, Context context, InboxAdDbInserter inboxAdDbInserter,
      FeatureManager featureManager, MailSyncExceptionHandler mailSyncExceptionHandler,
      TextBodyDownloader textBodyDownloader, SearchRequestExecutor searchRequestExecutor,
      UimInboxAdLoader uimInboxAdLoader, InboxAdsRetriever inboxAdsRetriever) {
    return new MailSyncModuleAdapterImpl(mailCommunicatorProvider, preferences, mailDatabase, restUiController, commandsProvider, context, inboxAdDbInserter, featureManager, mailSyncExceptionHandler, textBodyDownloader, searchRequestExecutor, uimInboxAdLoader, inboxAdsRetriever);
  }
}
