/*
 * Holds one provider per injected field of the worker: Preferences, MailCommunicatorProvider and
 * AttachmentRepository. On each injectMembers call it asks each provider once and passes the value
 * to a static method that only assigns the field. create is a static shortcut to the constructor.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the three injected fields of an UpdateAttachmentPreviewSupportedFileTypesWorker.
 */
@DaggerGenerated
@QualifierMetadata
public final class UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector implements MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> {
  /**
   * Providers are kept instead of values, so each injectMembers call makes a new get() on each;
   * whether that is a new object depends on the binding.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Argument order is preferences, mail communicator provider, attachment repository. The three
   * types differ, so a swapped argument does not compile.
   */
  public UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  /**
   * Only forwards to the constructor.
   */
  public static MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> create(Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(preferencesProvider, mailCommunicatorProviderProvider, attachmentRepositoryProvider);
  }

  /**
   * Assigns fields in declaration order. If a provider throws, the later fields stay unset, and
   * reading one then throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  /**
   * Writes through the backing field that a lateinit property exposes to Java with its setter's
   * visibility.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker.preferences")
  public static void injectPreferences(UpdateAttachmentPreviewSupportedFileTypesWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(UpdateAttachmentPreviewSupportedFileTypesWorker instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker.attachmentRepository")
  public static void injectAttachmentRepository(UpdateAttachmentPreviewSupportedFileTypesWorker instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
