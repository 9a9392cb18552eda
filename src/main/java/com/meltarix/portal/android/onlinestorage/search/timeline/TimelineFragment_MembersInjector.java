/*
 * Fills the fourteen dependency fields of an existing TimelineFragment for Dagger. The constructor
 * stores one provider per field. injectMembers asks each provider for a value in a fixed order and
 * hands it to a static injector, which assigns the matching field directly. The static injectors
 * can also be called one at a time. They compile only because the target fields are visible to
 * code in this package.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call resolves its dependencies
   * afresh. Whether the results are shared instances depends on the binding behind each provider.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

  private final Provider<TimelineMonitoring> timelineMonitoringProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  /**
   * Stores the arguments as given, without checks. All fourteen types differ, so passing them out
   * of order fails to compile rather than wiring the wrong dependency into a field.
   */
  public TimelineFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<TimelineMonitoring> timelineMonitoringProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.timelineViewModelFactoryWrapperProvider = timelineViewModelFactoryWrapperProvider;
    this.timelineMonitoringProvider = timelineMonitoringProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers see only injectMembers.
   * It takes the same fourteen providers, in the same order, as the constructor.
   */
  public static MembersInjector<TimelineFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<TimelineMonitoring> timelineMonitoringProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new TimelineFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, trackerProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, onlineStoragePclActionExecutorProvider, pclDisplayerProvider, autoUploadUiStateProvider, onlineStorageAccountManagerProvider, resourceOpenerProvider, timelineViewModelFactoryWrapperProvider, timelineMonitoringProvider, photoIntentLauncherProvider);
  }

  /**
   * Calls each provider's get once and assigns the result at once, in declaration order. If a
   * provider throws, the fields before it are already set and the fields after it keep their old
   * values. Calling this twice on one fragment resolves all fourteen providers twice and
   * overwrites every field.
   */
  @Override
  public void injectMembers(TimelineFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapperProvider.get());
    injectTimelineMonitoring(instance, timelineMonitoringProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  /**
   * Writes the cloudSnackbar field with a plain assignment. The annotation names that field in
   * full so the method can be matched to it. The method can also be called alone to set just this
   * one dependency.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.cloudSnackbar")
  public static void injectCloudSnackbar(TimelineFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  /**
   * Assigns exceptionHelper the same way. A null argument is stored as it is, since nothing here
   * checks it.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.exceptionHelper")
  public static void injectExceptionHelper(TimelineFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  /**
   * Sets tracker and overwrites any value the fragment already held.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.tracker")
  public static void injectTracker(TimelineFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Sets androidPermissions. Because the method is static and public, it can replace this single
   * field outside a full injectMembers pass.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.androidPermissions")
  public static void injectAndroidPermissions(TimelineFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  /**
   * Sets hostApi, the fifth of the fourteen assignments injectMembers makes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.hostApi")
  public static void injectHostApi(TimelineFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  /**
   * Sets devicePerformanceIndicator with a direct field write, so no setter logic on the fragment
   * runs.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(TimelineFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  /**
   * Sets onlineStoragePclActionExecutor. In injectMembers it runs just before pclDisplayer,
   * matching the constructor's argument order.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.onlineStoragePclActionExecutor")
  public static void injectOnlineStoragePclActionExecutor(TimelineFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  /**
   * Sets pclDisplayer to whatever pclDisplayerProvider returned for this injection pass.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.pclDisplayer")
  public static void injectPclDisplayer(TimelineFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  /**
   * Sets autoUploadUiState. Like every injector here, the method keeps no state of its own.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.autoUploadUiState")
  public static void injectAutoUploadUiState(TimelineFragment instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  /**
   * Sets onlineStorageAccountManager. The wrapper factory in this package also takes an
   * OnlineStorageAccountManager provider, but whether both receive one instance depends on their
   * bindings.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(TimelineFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Sets resourceOpener with a direct assignment and no null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.resourceOpener")
  public static void injectResourceOpener(TimelineFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  /**
   * Sets timelineViewModelFactoryWrapper, which is the type
   * TimelineViewModelFactoryWrapper_Factory builds from its eleven providers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.timelineViewModelFactoryWrapper")
  public static void injectTimelineViewModelFactoryWrapper(TimelineFragment instance,
      TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper) {
    instance.timelineViewModelFactoryWrapper = timelineViewModelFactoryWrapper;
  }

  /**
   * Sets timelineMonitoring and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.timelineMonitoring")
  public static void injectTimelineMonitoring(TimelineFragment instance,
      TimelineMonitoring timelineMonitoring) {
    instance.timelineMonitoring = timelineMonitoring;
  }

  /**
   * Sets photoIntentLauncher. It is the last assignment in injectMembers, so it is the final field
   * written when injection completes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(TimelineFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
