/*
 * Supplies the mailCommunicatorProvider field of a RegisterNewsPushCommand, which doCommand uses
 * to reach the account's mail communicator. The injector keeps a provider of it; injectMembers
 * fetches one value per call and writes it through injectMailCommunicatorProvider.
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
public final class RegisterNewsPushCommand_MembersInjector implements MembersInjector<RegisterNewsPushCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public RegisterNewsPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<RegisterNewsPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new RegisterNewsPushCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(RegisterNewsPushCommand instance) {
    // Until this or the static method below has run, reading the lateinit field in doCommand
    // throws; a second call replaces the value.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.RegisterNewsPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RegisterNewsPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // A direct write to the field Kotlin exposes for the lateinit property; nothing checks the
    // value for null here.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
