/*
 * Supplies InlineAttachmentDownloader instances for dependency injection: get() takes a
 * CommandFactory and an AttachmentRepository from the stored providers and passes them through
 * newInstance to the downloader's constructor. The empty scope metadata marks it unscoped, so each
 * get() call yields a separate downloader.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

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
    "rawtypes"
})
public final class InlineAttachmentDownloader_Factory implements Factory<InlineAttachmentDownloader> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public InlineAttachmentDownloader_Factory(Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public InlineAttachmentDownloader get() {
    // Each call asks both providers again, so the downloader receives whatever instances their own
    // scopes give.
    return newInstance(commandFactoryProvider.get(), attachmentRepositoryProvider.get());
  }

  // Only wraps the providers; no dependency is resolved here.
  public static InlineAttachmentDownloader_Factory create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new InlineAttachmentDownloader_Factory(commandFactoryProvider, attachmentRepositoryProvider);
  }

  public static InlineAttachmentDownloader newInstance(CommandFactory commandFactory,
      AttachmentRepository attachmentRepository) {
    return new InlineAttachmentDownloader(commandFactory, attachmentRepository);
  }
}
