/*
 * Fills the lateinit pollController of a ReschedulePollWorker, which doWork uses to call
 * pollAndReschedule; until this runs, reading that field throws
 * UninitializedPropertyAccessException.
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
public final class ReschedulePollWorker_MembersInjector implements MembersInjector<ReschedulePollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public ReschedulePollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<ReschedulePollWorker> create(
      Provider<PollController> pollControllerProvider) {
    return new ReschedulePollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(ReschedulePollWorker instance) {
    // One provider lookup per worker instance; WorkManager builds a fresh worker for each run, so
    // each run gets its controller from the provider.
    injectPollController(instance, pollControllerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.poll.ReschedulePollWorker.pollController")
  public static void injectPollController(ReschedulePollWorker instance,
      PollController pollController) {
    // Kotlin allows this direct write because a lateinit property exposes its backing field with
    // the property's own visibility.
    instance.pollController = pollController;
  }
}
