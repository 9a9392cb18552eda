/*
 * Fills the two lateinit properties of DownloadUserDataCommand. injectMembers fetches a value from
 * each provider and passes it to a static setter that writes the field directly. The command
 * requests injection in its init block, since doCommand reads both properties and would throw on
 * an unset one.
 */
package com.meltarix.portal.commands;

import com.meltarix.portal.account.Preferences;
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
public final class DownloadUserDataCommand_MembersInjector implements MembersInjector<DownloadUserDataCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadUserDataCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DownloadUserDataCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    return new DownloadUserDataCommand_MembersInjector(mailCommunicatorProviderProvider, preferencesProvider);
  }

  // Fetches both values again on every call. If the first provider throws, preferences stays
  // unset.
  @Override
  public void injectMembers(DownloadUserDataCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // doCommand asks this provider for the account's mail communicator. The field name in the
  // annotation must follow a rename of the property.
  @InjectedFieldSignature("com.meltarix.portal.commands.DownloadUserDataCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadUserDataCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // doCommand reads preferences after the user data request, to find the account it updates.
  @InjectedFieldSignature("com.meltarix.portal.commands.DownloadUserDataCommand.preferences")
  public static void injectPreferences(DownloadUserDataCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
