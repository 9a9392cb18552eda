/*
 * Sets the four lateinit properties of GetSpamSettingCommand: context, mail communicator provider,
 * preferences and spam settings config block. Each injectMembers call takes one value from each
 * stored Provider, in that order, and passes it to that property's public static setter. The
 * command asks the application component to inject it from its init block. Its doCommand reads the
 * config block first, then the communicator provider, and the preferences only when the mode
 * changed. So all of them must be set before doCommand runs, or a lateinit getter throws.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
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
public final class GetSpamSettingCommand_MembersInjector implements MembersInjector<GetSpamSettingCommand> {
  // Final providers; each get() result is decided by the binding, not here.
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  // Stores the providers only; nothing is fetched until injectMembers.
  public GetSpamSettingCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.spamSettingsConfigBlockProvider = spamSettingsConfigBlockProvider;
  }

  // Same as the constructor with the same parameter order, returned as MembersInjector.
  public static MembersInjector<GetSpamSettingCommand> create(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    return new GetSpamSettingCommand_MembersInjector(contextProvider, mailCommunicatorProviderProvider, preferencesProvider, spamSettingsConfigBlockProvider);
  }

  // A provider that throws leaves the later properties unset. doCommand would then fail on the
  // first unset one it reads.
  @Override
  public void injectMembers(GetSpamSettingCommand instance) {
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.context")
  public static void injectContext(GetSpamSettingCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetSpamSettingCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // doCommand needs preferences only to save the account when the service reports a mode different
  // from the stored one.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.preferences")
  public static void injectPreferences(GetSpamSettingCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // Set last, yet read first by doCommand to decide whether the service is asked at all.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.spamSettingsConfigBlock")
  public static void injectSpamSettingsConfigBlock(GetSpamSettingCommand instance,
      SpamSettingsConfigBlock spamSettingsConfigBlock) {
    instance.spamSettingsConfigBlock = spamSettingsConfigBlock;
  }
}
