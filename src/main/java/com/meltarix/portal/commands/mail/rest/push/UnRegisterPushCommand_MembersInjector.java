/*
 * Fills the single mailCommunicatorProvider field of an UnRegisterPushCommand from a Dagger
 * provider. injectMembers fetches one value per call and passes it to the static setter. The
 * command's init runs this injection.
 */
package com.meltarix.portal.commands.mail.rest.push;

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
public final class UnRegisterPushCommand_MembersInjector implements MembersInjector<UnRegisterPushCommand> {
  // Its get runs on each injectMembers call.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public UnRegisterPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  // Does the same as the constructor but is typed as MembersInjector.
  public static MembersInjector<UnRegisterPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new UnRegisterPushCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(UnRegisterPushCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(UnRegisterPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // This is a direct field write, so the lateinit property must stay visible from this package.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
