/*
 * Dagger members injector for the PAC worker: it keeps Providers for the mail communicator
 * provider and preferences and, in injectMembers, writes a get() result of each into the worker's
 * lateinit fields. No dependency is resolved when the injector is built.
 */
package com.meltarix.portal.worker;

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
public final class PacsRequestWorker_MembersInjector implements MembersInjector<PacsRequestWorker> {
  // Kept unresolved; get() runs once per injectMembers call, and whether repeated calls share an
  // instance depends on the binding's scope.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  // The Providers are stored without checks, so a broken binding shows up only at injection time.
  public PacsRequestWorker_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PacsRequestWorker> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    return new PacsRequestWorker_MembersInjector(mailCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PacsRequestWorker instance) {
    // Written first, before preferences; if this get() throws, neither field is set and the
    // worker's first access in doWork would throw UninitializedPropertyAccessException.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PacsRequestWorker.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(PacsRequestWorker instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // A plain field write that the annotation ties to the worker's property; a second call
    // replaces the instance held before.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PacsRequestWorker.preferences")
  public static void injectPreferences(PacsRequestWorker instance, Preferences preferences) {
    // The worker needs this field to turn the input ID into an account before it can reach the
    // communicator.
    instance.preferences = preferences;
  }
}
