/*
 * Supplies the mailCommunicatorProvider field of an UnregisterNewsPushCommand, which doCommand
 * needs to look up the account's communicator. A provider of it is kept from construction, and
 * injectMembers passes one value from it to injectMailCommunicatorProvider on every call.
 */
package com.meltarix.portal.news.push;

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
public final class UnregisterNewsPushCommand_MembersInjector implements MembersInjector<UnregisterNewsPushCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public UnregisterNewsPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<UnregisterNewsPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new UnregisterNewsPushCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(UnregisterNewsPushCommand instance) {
    // Each call fetches a value from the provider and replaces the field. Without any injection,
    // reading the field in doCommand throws, because it is lateinit.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.UnregisterNewsPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(UnregisterNewsPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // Writes the field Kotlin exposes for the lateinit property; no null check happens here.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
