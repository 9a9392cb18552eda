/*
 * Dagger members injector for DownloadAttachmentRestCommand. It holds one Provider per @Inject
 * field, and injectMembers assigns a value from each into the command. Each static inject method
 * does one assignment and can be used alone. The command declares these fields protected, and this
 * class may write them directly only because it sits in the same package.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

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
public final class DownloadAttachmentRestCommand_MembersInjector implements MembersInjector<DownloadAttachmentRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  // Only stores references. No value is requested here.
  public DownloadAttachmentRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  // Static factory that forwards the four providers to the constructor in the same order.
  public static MembersInjector<DownloadAttachmentRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new DownloadAttachmentRestCommand_MembersInjector(mailProviderClientProvider, attachmentRepositoryProvider, contextProvider, mailCommunicatorProviderProvider);
  }

  // Four get() calls in field declaration order. A provider that throws stops the remaining
  // writes, while the earlier ones are already done.
  @Override
  public void injectMembers(DownloadAttachmentRestCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadAttachmentRestCommand instance,
      MailProviderClient mailProviderClient) {
    // Allowed although the field is protected, because protected members are also visible within
    // the package.
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.attachmentRepository")
  public static void injectAttachmentRepository(DownloadAttachmentRestCommand instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.context")
  public static void injectContext(DownloadAttachmentRestCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadAttachmentRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // Last write. After it, every @Inject field of the command holds what its provider returned.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
