/*
 * Supplies MailBodyDownloader instances from five providers: mail provider client, command
 * executor, command factory, connectivity wrapper and mail repository. create() or the constructor
 * stores the providers. Each get() reads all five and passes them to newInstance, which calls the
 * MailBodyDownloader constructor. No instance is kept, so every call returns a new downloader.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so no scope is recorded for MailBodyDownloader.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailBodyDownloader_Factory implements Factory<MailBodyDownloader> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public MailBodyDownloader_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public MailBodyDownloader get() {
    // Values go by position and must follow the constructor's order, with
    // ConnectivityManagerWrapper and MailRepository last. Every provider is read on each get(), so
    // a dependency bound without scope is also new for each downloader.
    return newInstance(mailProviderClientProvider.get(), rxCommandExecutorProvider.get(), commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), mailRepositoryProvider.get());
  }

  public static MailBodyDownloader_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MailBodyDownloader_Factory(mailProviderClientProvider, rxCommandExecutorProvider, commandFactoryProvider, connectivityManagerWrapperProvider, mailRepositoryProvider);
  }

  /**
   * The MailBodyDownloader constructor has no access modifier, so only code in this package can
   * call it. Because this method sits in the same package, it gives code elsewhere a public way to
   * build a downloader. Moving the factory out of the package would break this call.
   */
  public static MailBodyDownloader newInstance(MailProviderClient mailProviderClient,
      RxCommandExecutor rxCommandExecutor, CommandFactory commandFactory,
      ConnectivityManagerWrapper connectivityManagerWrapper, MailRepository mailRepository) {
    return new MailBodyDownloader(mailProviderClient, rxCommandExecutor, commandFactory, connectivityManagerWrapper, mailRepository);
  }
}
