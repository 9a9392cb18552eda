/*
 * Dagger factory for ContainerEvents, which takes a context plus several event sources: the
 * resource-name and confirmation dialog buses, the timeline-altered bus and a converter from event
 * bus to RxJava. create captures five providers. get resolves all of them on each call and passes
 * them to newInstance in constructor order, which builds a new ContainerEvents.
 */
package com.meltarix.portal.android.onlinestorage.search;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;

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
    "rawtypes"
})
public final class ContainerEvents_Factory implements Factory<ContainerEvents> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  // TimelineAlteredEventBus is marked singleton-scoped. When the component wires its scoped
  // provider here, every ContainerEvents built shares one bus instance.
  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  public ContainerEvents_Factory(Provider<Context> contextProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.contextProvider = contextProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  @Override
  public ContainerEvents get() {
    // Providers are queried left to right. If one throws, the exception leaves get and no
    // ContainerEvents is built.
    return newInstance(contextProvider.get(), resourceNameDialogEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), timelineAlteredEventBusProvider.get(), confirmationDialogEventBusProvider.get());
  }

  public static ContainerEvents_Factory create(Provider<Context> contextProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ContainerEvents_Factory(contextProvider, resourceNameDialogEventBusProvider, eventBusToRxJavaConverterProvider, timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
  }

  // Can be called without a factory instance to build from dependencies already resolved. It adds
  // no checks, so null arguments reach the constructor as given.
  public static ContainerEvents newInstance(Context context,
      ResourceNameDialogEventBus resourceNameDialogEventBus,
      EventBusToRxJavaConverter eventBusToRxJavaConverter,
      TimelineAlteredEventBus timelineAlteredEventBus,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    return new ContainerEvents(context, resourceNameDialogEventBus, eventBusToRxJavaConverter, timelineAlteredEventBus, confirmationDialogEventBus);
  }
}
