/*
 * Sets the two injected fields of an existing ChangeSenderNameProgressFragment. It keeps one
 * provider for CommandFactory and one for Preferences. injectMembers takes one value from each,
 * command factory first, and assigns them through the static inject methods.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;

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
public final class ChangeSenderNameProgressFragment_MembersInjector implements MembersInjector<ChangeSenderNameProgressFragment> {
  // Providers are held rather than values, so every injectMembers call asks them again.
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChangeSenderNameProgressFragment_MembersInjector(
      Provider<CommandFactory> commandFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Shortcut to the constructor with the same two providers.
  public static MembersInjector<ChangeSenderNameProgressFragment> create(
      Provider<CommandFactory> commandFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ChangeSenderNameProgressFragment_MembersInjector(commandFactoryProvider, preferencesProvider);
  }

  // If the first provider throws, preferences is never assigned.
  @Override
  public void injectMembers(ChangeSenderNameProgressFragment instance) {
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Assigns the lateinit backing field directly and does no other work.
  @InjectedFieldSignature("com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment.commandFactory")
  public static void injectCommandFactory(ChangeSenderNameProgressFragment instance,
      CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment.preferences")
  public static void injectPreferences(ChangeSenderNameProgressFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
