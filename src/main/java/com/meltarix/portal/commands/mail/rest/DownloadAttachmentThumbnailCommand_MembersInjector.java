/*
 * Fills the three dependency fields of a DownloadAttachmentThumbnailCommand for Dagger. The
 * constructor or create keeps one javax.inject Provider per dependency. injectMembers then pulls a
 * value from each provider and hands it to the matching static inject method, which writes it
 * straight into the command's field. The providers are read only when injectMembers runs, not when
 * the injector is built, so one injector can serve many commands.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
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
public final class DownloadAttachmentThumbnailCommand_MembersInjector implements MembersInjector<DownloadAttachmentThumbnailCommand> {
  // Each provider decides which instance a command receives. Whether two commands share one
  // depends on the binding behind the provider, not on this class.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  // Only stores the providers; no get() runs here, so building the injector creates none of the
  // dependencies.
  public DownloadAttachmentThumbnailCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  // Same as calling the constructor with the same arguments, but returns the injector typed as the
  // MembersInjector interface.
  public static MembersInjector<DownloadAttachmentThumbnailCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new DownloadAttachmentThumbnailCommand_MembersInjector(mailProviderClientProvider, contextProvider, mailCommunicatorProviderProvider);
  }

  // Calls get() once per provider on every call, in the order client, context, communicator
  // provider. A provider that throws stops the chain and leaves the later fields unset.
  @Override
  public void injectMembers(DownloadAttachmentThumbnailCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  // Writes the field directly with no null check, so the field must be reachable from this
  // package. The annotation string names the field this method sets and must follow a rename.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadAttachmentThumbnailCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand.context")
  public static void injectContext(DownloadAttachmentThumbnailCommand instance, Context context) {
    instance.context = context;
  }

  // Like the other setters, it overwrites any value already in the field, so a second
  // injectMembers replaces all three.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadAttachmentThumbnailCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
