/*
 * Builds CommandFactory instances for injection. One provider is held per constructor argument,
 * and get() pulls a value from each and passes them, in constructor order, to newInstance. The
 * Singleton scope is only recorded in @ScopeMetadata; get() itself constructs a new CommandFactory
 * on every call. Keeping one shared instance therefore depends on whoever caches what this factory
 * returns.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class CommandFactory_Factory implements Factory<CommandFactory> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> commandExecutorProvider;

  public CommandFactory_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> commandExecutorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandExecutorProvider = commandExecutorProvider;
  }

  @Override
  public CommandFactory get() {
    // Values are pulled when get() runs, not when the factory is created, so a dependency that
    // cannot be provided only fails at this point.
    return newInstance(mailProviderClientProvider.get(), preferencesProvider.get(), commandExecutorProvider.get());
  }

  public static CommandFactory_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> commandExecutorProvider) {
    return new CommandFactory_Factory(mailProviderClientProvider, preferencesProvider, commandExecutorProvider);
  }

  // Argument order must follow CommandFactory's constructor: mail provider client, preferences,
  // command executor.
  public static CommandFactory newInstance(MailProviderClient mailProviderClient,
      Preferences preferences, RxCommandExecutor commandExecutor) {
    return new CommandFactory(mailProviderClient, preferences, commandExecutor);
  }
}
