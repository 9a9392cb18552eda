/*
 * Supplies SmAdiCommunicator, whose only dependency is the MailCommunicatorProvider. The
 * communicator asks that provider for a per-account MailCommunicator on each download. Unlike in
 * SmAdi2Communicator_Factory, the provider is resolved eagerly on each get and is not wrapped in a
 * Lazy.
 */
package com.meltarix.portal.ads.inboxad;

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
public final class SmAdiCommunicator_Factory implements Factory<SmAdiCommunicator> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public SmAdiCommunicator_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public SmAdiCommunicator get() {
    // Each call returns a new communicator. The MailCommunicatorProvider handed to it may be
    // shared, depending on that provider's own binding.
    return newInstance(mailCommunicatorProviderProvider.get());
  }

  public static SmAdiCommunicator_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new SmAdiCommunicator_Factory(mailCommunicatorProviderProvider);
  }

  public static SmAdiCommunicator newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new SmAdiCommunicator(mailCommunicatorProvider);
  }
}
