/*
 * Builds Smadi2Adapter objects from four providers: a Context, Preferences, a
 * MailCommunicatorProvider and a Smadi2ConfigBlock. The constructor only stores the providers.
 * Each get() call asks every provider for a value and constructs a new adapter from those values.
 * The static newInstance lets callers skip the providers and pass values they already hold.
 */
package com.meltarix.portal.smadi2;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.Smadi2ConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Smadi2Adapter_Factory implements Factory<Smadi2Adapter> {
  /**
   * Providers are held unresolved, and nothing is fetched from them until get() runs, so building
   * this factory does not build any of the adapter's dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;

  public Smadi2Adapter_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.smadi2ConfigBlockProvider = smadi2ConfigBlockProvider;
  }

  @Override
  public Smadi2Adapter get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // preferences, mail communicator, config block. No result is checked for null before the
    // constructor receives it.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get(), smadi2ConfigBlockProvider.get());
  }

  public static Smadi2Adapter_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider) {
    return new Smadi2Adapter_Factory(contextProvider, preferencesProvider, mailCommunicatorProvider, smadi2ConfigBlockProvider);
  }

  public static Smadi2Adapter newInstance(Context context, Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider, Smadi2ConfigBlock smadi2ConfigBlock) {
    return new Smadi2Adapter(context, preferences, mailCommunicatorProvider, smadi2ConfigBlock);
  }
}
