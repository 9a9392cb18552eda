package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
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
public final class AllFilesFragment_MembersInjector implements MembersInjector<AllFilesFragment> {
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  public AllFilesFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider, Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  public static MembersInjector<AllFilesFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider, Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new AllFilesFragment_MembersInjector(explorerViewModelFactoryProvider, trackerProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, pclDisplayerProvider, onlineStoragePclActionExecutorProvider, photoIntentLauncherProvider);
  }

  @Override
  public void injectMembers(AllFilesFragment instance) {
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.pclDisplayer")
  public static void injectPclDisplayer(AllFilesFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.onlineStoragePclActionExecutor")
  public static void injectOnlineStoragePclActionExecutor(AllFilesFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(AllFilesFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
