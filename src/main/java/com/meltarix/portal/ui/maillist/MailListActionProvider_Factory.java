/*
 * Builds MailListActionProvider for Dagger from six stored providers. The constructor or create()
 * only keeps them. Each get() then fetches every dependency at once, with no Lazy wrapping, and
 * passes them positionally to newInstance, which calls the provider's constructor. The factory
 * caches nothing, so each get() yields a new MailListActionProvider; the Reusable scope is only
 * recorded on the class for the component to act on.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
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
public final class MailListActionProvider_Factory implements Factory<MailListActionProvider> {
  // The field name says item click executor, but the type is MailListClickExecutor; it feeds the
  // constructor's first parameter.
  private final Provider<MailListClickExecutor> mailListItemClickExecutorProvider;

  private final Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

  // The map is fetched whole on each get() and passed on unchanged, keyed by Integer.
  private final Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public MailListActionProvider_Factory(
      Provider<MailListClickExecutor> mailListItemClickExecutorProvider,
      Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider,
      Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    // Only stores the providers; no dependency is requested until get().
    this.mailListItemClickExecutorProvider = mailListItemClickExecutorProvider;
    this.mailsDeleteActionHandlerProvider = mailsDeleteActionHandlerProvider;
    this.specialMailListConnectorsProvider = specialMailListConnectorsProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailListActionProvider get() {
    // The six providers are asked in argument order. If one throws, the later ones are never asked
    // and no MailListActionProvider is built.
    return newInstance(mailListItemClickExecutorProvider.get(), mailsDeleteActionHandlerProvider.get(), specialMailListConnectorsProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get(), crashManagerProvider.get());
  }

  public static MailListActionProvider_Factory create(
      Provider<MailListClickExecutor> mailListItemClickExecutorProvider,
      Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider,
      Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new MailListActionProvider_Factory(mailListItemClickExecutorProvider, mailsDeleteActionHandlerProvider, specialMailListConnectorsProvider, mailRepositoryProvider, folderRepositoryProvider, crashManagerProvider);
  }

  // Builds the provider from values the caller already holds, bypassing Provider objects; the
  // arguments must follow the constructor's parameter order.
  public static MailListActionProvider newInstance(MailListClickExecutor mailListItemClickExecutor,
      MailsDeleteActionHandler mailsDeleteActionHandler,
      Map<Integer, MailListConnector> specialMailListConnectors, MailRepository mailRepository,
      FolderRepository folderRepository, CrashManager crashManager) {
    return new MailListActionProvider(mailListItemClickExecutor, mailsDeleteActionHandler, specialMailListConnectors, mailRepository, folderRepository, crashManager);
  }
}
