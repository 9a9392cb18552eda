/*
 * Fills the four lateinit properties of GetMailMetaInfoCommand: mail provider client, communicator
 * provider, context and attachment repository. The injector keeps one Provider per property from
 * construction. Each injectMembers call takes a value from every provider, in that order, and
 * hands it to the property's public static setter, which assigns the backing field. The command's
 * own code never sets these properties, so reading one before injection throws
 * UninitializedPropertyAccessException.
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
public final class GetMailMetaInfoCommand_MembersInjector implements MembersInjector<GetMailMetaInfoCommand> {
  // Final providers; what each get() returns, and whether commands share it, depends on the
  // binding behind it.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> communicatorProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  // Only stores the four providers; nothing is fetched yet.
  public GetMailMetaInfoCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> communicatorProviderProvider,
      Provider<Context> contextProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.communicatorProviderProvider = communicatorProviderProvider;
    this.contextProvider = contextProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  // Returns the injector typed as MembersInjector, with the constructor's parameters in the same
  // order.
  public static MembersInjector<GetMailMetaInfoCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> communicatorProviderProvider,
      Provider<Context> contextProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new GetMailMetaInfoCommand_MembersInjector(mailProviderClientProvider, communicatorProviderProvider, contextProvider, attachmentRepositoryProvider);
  }

  // Four get() calls per command. A provider that throws leaves the properties after it
  // uninitialized and the ones before it set.
  @Override
  public void injectMembers(GetMailMetaInfoCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectCommunicatorProvider(instance, communicatorProviderProvider.get());
    injectContext(instance, contextProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  // A direct field assignment without a null check. The signature string is the property's full
  // name and must follow a rename.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand.mailProviderClient")
  public static void injectMailProviderClient(GetMailMetaInfoCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand.communicatorProvider")
  public static void injectCommunicatorProvider(GetMailMetaInfoCommand instance,
      MailCommunicatorProvider communicatorProvider) {
    instance.communicatorProvider = communicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand.context")
  public static void injectContext(GetMailMetaInfoCommand instance, Context context) {
    instance.context = context;
  }

  // Like the other setters, it overwrites any value already present, so injecting twice replaces
  // the repository.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand.attachmentRepository")
  public static void injectAttachmentRepository(GetMailMetaInfoCommand instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
