/*
 * Supplies SaveAttachmentToFile objects for Dagger. The constructor and create store providers for
 * the attachment repository, a Context and the command factory. get resolves them and passes the
 * values through newInstance to the SaveAttachmentToFile constructor.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Reusable in the scope metadata, yet the factory caches nothing itself, so each get call
 * produces a fresh SaveAttachmentToFile.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveAttachmentToFile_Factory implements Factory<SaveAttachmentToFile> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  public SaveAttachmentToFile_Factory(Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider, Provider<CommandFactory> commandFactoryProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.commandFactoryProvider = commandFactoryProvider;
  }

  @Override
  public SaveAttachmentToFile get() {
    // Providers are resolved once each in the order repository, context, command factory, the same
    // order that newInstance and the constructor take.
    return newInstance(attachmentRepositoryProvider.get(), contextProvider.get(), commandFactoryProvider.get());
  }

  public static SaveAttachmentToFile_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<Context> contextProvider,
      Provider<CommandFactory> commandFactoryProvider) {
    return new SaveAttachmentToFile_Factory(attachmentRepositoryProvider, contextProvider, commandFactoryProvider);
  }

  // Also the path for building the object from values already at hand, skipping the providers.
  public static SaveAttachmentToFile newInstance(AttachmentRepository attachmentRepository,
      Context context, CommandFactory commandFactory) {
    return new SaveAttachmentToFile(attachmentRepository, context, commandFactory);
  }
}
