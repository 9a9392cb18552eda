/*
 * Sets the single lateinit property of GetMessagesIdsCommand, its mail communicator provider.
 * injectMembers reads the one stored Provider once per command and passes the value to the static
 * setter, which writes the field.
 */
package com.meltarix.portal.commands.mail.rest;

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
public final class GetMessagesIdsCommand_MembersInjector implements MembersInjector<GetMessagesIdsCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public GetMessagesIdsCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  // Same as the constructor, typed as MembersInjector.
  public static MembersInjector<GetMessagesIdsCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new GetMessagesIdsCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  // Until this runs, reading mailCommunicatorProvider throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(GetMessagesIdsCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  // Assigns with no null check. The annotation names the property and must follow a rename.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetMessagesIdsCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
