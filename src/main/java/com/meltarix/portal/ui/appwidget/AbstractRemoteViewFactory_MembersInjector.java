/*
 * Sets the three @Inject fields of AbstractRemoteViewFactory on a given instance. The values come
 * from providers that are stored at construction and resolved only in injectMembers, once per
 * call. Each static setter writes one package-visible field directly, so a field rename in the
 * factory must be matched here and in its InjectedFieldSignature annotation.
 */
package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class AbstractRemoteViewFactory_MembersInjector implements MembersInjector<AbstractRemoteViewFactory> {
  // Held unresolved between injections, so each injection can receive fresh values.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  // Providers are not checked for null; a null one fails only when injectMembers calls get.
  public AbstractRemoteViewFactory_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
  }

  public static MembersInjector<AbstractRemoteViewFactory> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    // Each call builds a new injector; nothing is shared.
    return new AbstractRemoteViewFactory_MembersInjector(mailProviderClientProvider, folderRepositoryProvider, mailTimeFormatterProvider);
  }

  // Assigns client, repository, then formatter. If one provider throws, the fields before it are
  // already set.
  @Override
  public void injectMembers(AbstractRemoteViewFactory instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    // mailTimeFormatter is the one the factory's getViewAt uses to format row dates.
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
  }

  // Writes the field with no null check, so a null argument clears it.
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory.mailProviderClient")
  public static void injectMailProviderClient(AbstractRemoteViewFactory instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory.folderRepository")
  public static void injectFolderRepository(AbstractRemoteViewFactory instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory.mailTimeFormatter")
  public static void injectMailTimeFormatter(AbstractRemoteViewFactory instance,
      MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }
}
