/*
 * Fills the six @Inject fields of an ExplorerFragment for Dagger. The injector keeps one provider
 * per field. injectMembers asks each provider for a value and writes it through a static setter,
 * in the order the fields are declared. The fields are lateinit, so injection must finish before
 * any field is read; in the fragment the first reads come from onViewCreated and its observers.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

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
public final class ExplorerFragment_MembersInjector implements MembersInjector<ExplorerFragment> {
  // Providers are stored rather than values, so each injectMembers call asks again. How the
  // component binds each type decides whether the values are shared.
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  public ExplorerFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  // A static entry point that only forwards its arguments to the constructor.
  public static MembersInjector<ExplorerFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new ExplorerFragment_MembersInjector(explorerViewModelFactoryProvider, trackerProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider);
  }

  @Override
  public void injectMembers(ExplorerFragment instance) {
    // If a provider throws, injection stops at that point and the later fields stay unset. Reading
    // one of them would then throw the lateinit error.
    injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  // Static setters let one field be written without an injector instance, and the annotation names
  // the Kotlin property each setter fills. The direct field write works because a lateinit
  // property exposes its backing field with the property's own visibility.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.explorerViewModelFactory")
  public static void injectExplorerViewModelFactory(ExplorerFragment instance,
      ExplorerViewModelFactory explorerViewModelFactory) {
    instance.explorerViewModelFactory = explorerViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.tracker")
  public static void injectTracker(ExplorerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.exceptionHelper")
  public static void injectExceptionHelper(ExplorerFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExplorerFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.hostApi")
  public static void injectHostApi(ExplorerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.resourceOpener")
  public static void injectResourceOpener(ExplorerFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
