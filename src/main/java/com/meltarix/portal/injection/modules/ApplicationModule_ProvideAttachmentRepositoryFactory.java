/*
 * Assembles an AttachmentRepository by resolving eight upstream bindings and passing them to
 * ApplicationModule.provideAttachmentRepository. All of them except the MailDatabase are fetched
 * eagerly on each get(). The database is wrapped in a Lazy, so it is obtained only when the
 * repository first asks for it. With no scope recorded, every get() builds a new repository with
 * fresh lookups of its dependencies.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ApplicationModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  // Never called directly in get(). It is only handed to DoubleCheck.lazy, so the database is
  // resolved on demand.
  private final Provider<MailDatabase> mailDatabaseProvider;

  // A provider for the MailCommunicatorProvider binding. Calling get() on it yields the
  // communicator provider object, not a communicator.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider;

  private final Provider<PgpKeyImport> pgpKeyImportProvider;

  // Supplies the dispatcher that the module receives as its IO dispatcher. No qualifier is
  // recorded, so it resolves to the component's plain CoroutineDispatcher binding.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  public ApplicationModule_ProvideAttachmentRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
      Provider<PgpKeyImport> pgpKeyImportProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentNetworkExecutorProvider = attachmentNetworkExecutorProvider;
    this.pgpKeyImportProvider = pgpKeyImportProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
  }

  @Override
  public AttachmentRepository get() {
    // The arguments must follow the module signature exactly. DoubleCheck.lazy returns a Lazy that
    // calls mailDatabaseProvider.get() at most once, on its own first get(), and returns the
    // cached value after that. A new Lazy is made for each repository, so two repositories each
    // trigger their own lookup.
    return provideAttachmentRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailCommunicatorProviderProvider.get(), preferencesProvider.get(), attachmentNetworkExecutorProvider.get(), pgpKeyImportProvider.get(), ioDispatcherProvider.get(), trackerModulePluginProvider.get());
  }

  // Takes the same providers as the constructor. Nothing is resolved until get().
  public static ApplicationModule_ProvideAttachmentRepositoryFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
      Provider<PgpKeyImport> pgpKeyImportProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider) {
    return new ApplicationModule_ProvideAttachmentRepositoryFactory(module, contextProvider, mailDatabaseProvider, mailCommunicatorProviderProvider, preferencesProvider, attachmentNetworkExecutorProvider, pgpKeyImportProvider, ioDispatcherProvider, trackerModulePluginProvider);
  }

  // The static entry point accepts already resolved arguments, including the Lazy database. It
  // throws a NullPointerException if the module returns a null repository.
  public static AttachmentRepository provideAttachmentRepository(ApplicationModule instance,
      Context context, Lazy<MailDatabase> mailDatabase,
      MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
      MailViewAttachmentNetworkExecutor attachmentNetworkExecutor, PgpKeyImport pgpKeyImport,
      CoroutineDispatcher ioDispatcher, TrackingModulePlugin trackerModulePlugin) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences, attachmentNetworkExecutor, pgpKeyImport, ioDispatcher, trackerModulePlugin));
  }
}
