/*
 * Dagger members injector for PollWorker: injectMembers takes a PollController from the provider
 * and writes it into the worker's pollController field through the static injectPollController.
 */
package com.meltarix.portal.poll;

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
public final class PollWorker_MembersInjector implements MembersInjector<PollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public PollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<PollWorker> create(
      Provider<PollController> pollControllerProvider) {
    return new PollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(PollWorker instance) {
    // The provider is asked again on each call, so each injected worker gets whatever the provider
    // returns at that moment, not a value fixed when this injector was built.
    injectPollController(instance, pollControllerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.poll.PollWorker.pollController")
  public static void injectPollController(PollWorker instance, PollController pollController) {
    instance.pollController = pollController;
  }
}
