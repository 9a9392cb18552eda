/*
 * Sets the six injected lateinit fields of an InternalSharesFragment from Dagger providers. The
 * constructor, or create, keeps one Provider per field, and injectMembers calls each provider and
 * hands the value to a static setter. Each setter writes one field directly. This works because
 * Kotlin exposes a lateinit property's backing field with the visibility of its setter.
 * @InjectedFieldSignature names the field each setter writes.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;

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
public final class InternalSharesFragment_MembersInjector implements MembersInjector<InternalSharesFragment> {
  // This provider is used for every injection. A new fragment instance receives whatever the
  // binding yields at that moment.
  private final Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  // The fragment does not read hostApi in its own code, but the field is injected like the others.
  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  public InternalSharesFragment_MembersInjector(
      Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.internalSharesViewModelFactoryProvider = internalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  public static MembersInjector<InternalSharesFragment> create(
      Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    // Arguments are forwarded in the same order the constructor declares them.
    return new InternalSharesFragment_MembersInjector(internalSharesViewModelFactoryProvider, exceptionHelperProvider, hostApiProvider, trackerProvider, devicePerformanceIndicatorProvider, resourceOpenerProvider);
  }

  @Override
  public void injectMembers(InternalSharesFragment instance) {
    // Fields are set in declaration order. If a provider throws, the fields before it are already
    // set and the later ones stay uninitialized. Reading one of those later fields then throws
    // UninitializedPropertyAccessException.
    injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.internalSharesViewModelFactory")
  public static void injectInternalSharesViewModelFactory(InternalSharesFragment instance,
      InternalSharesViewModelFactory internalSharesViewModelFactory) {
    // The field is assigned directly, with no null check. A provider that returns null leaves a
    // null inside a non-null Kotlin property.
    instance.internalSharesViewModelFactory = internalSharesViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.exceptionHelper")
  public static void injectExceptionHelper(InternalSharesFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.hostApi")
  public static void injectHostApi(InternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.tracker")
  public static void injectTracker(InternalSharesFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(InternalSharesFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment.resourceOpener")
  public static void injectResourceOpener(InternalSharesFragment instance,
      ResourceOpener resourceOpener) {
    // resourceOpener is the last field written. The fragment uses it only when an open-file event
    // arrives.
    instance.resourceOpener = resourceOpener;
  }
}
