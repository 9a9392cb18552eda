/*
 * Supplies CommandsProvider objects for injection. It holds one Provider per constructor
 * dependency, and each get() pulls a value from both and builds a new CommandsProvider through
 * newInstance. create() builds the factory from the two providers. newInstance() serves callers
 * that already hold both dependencies. No instance is kept here, so every get() returns a fresh
 * object.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class CommandsProvider_Factory implements Factory<CommandsProvider> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public CommandsProvider_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public CommandsProvider get() {
    // The providers are asked in constructor order, mail communicator provider first, and they are
    // asked again on every get().
    return newInstance(mailCommunicatorProviderProvider.get(), mailProviderClientProvider.get());
  }

  public static CommandsProvider_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new CommandsProvider_Factory(mailCommunicatorProviderProvider, mailProviderClientProvider);
  }

  public static CommandsProvider newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      MailProviderClient mailProviderClient) {
    return new CommandsProvider(mailCommunicatorProvider, mailProviderClient);
  }
}
