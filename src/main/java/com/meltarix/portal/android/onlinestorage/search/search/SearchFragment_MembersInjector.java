/*
 * Writes the nine @Inject fields of SearchFragment from Dagger providers. The component builds
 * this class through create, with one provider per field. injectMembers then takes one value from
 * each provider and assigns it, in the order the fields are declared. The static inject methods
 * set a single field each and can also be called on their own.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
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
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  // One provider per injected field. They are kept so that each injectMembers call can draw its
  // values when it runs.
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  // The providers are only stored here; nothing is obtained from them until injectMembers runs.
  public SearchFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  // A static shorthand for the constructor that takes the providers in the same order.
  public static MembersInjector<SearchFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new SearchFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, trackerProvider, onlineStorageAccountManagerProvider, searchViewModelFactoryProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, resourceOpenerProvider);
  }

  // The fragment triggers this through its component in onCreate, before any of these fields is
  // read.
  @Override
  public void injectMembers(SearchFragment instance) {
    // Each get() is called once per injection. Whether it returns a shared object depends on the
    // provider's binding, not on this class.
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectSearchViewModelFactory(instance, searchViewModelFactoryProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  // The fragment uses this snackbar helper for rename errors and for the notice shown when the
  // write permission is refused.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.cloudSnackbar")
  public static void injectCloudSnackbar(SearchFragment instance, CloudSnackbar cloudSnackbar) {
    // Kotlin exposes a lateinit property's backing field with the visibility of its setter, so the
    // field is assigned directly here without a setter call.
    instance.cloudSnackbar = cloudSnackbar;
  }

  // The fragment passes each failure reported by the view model to this helper.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.exceptionHelper")
  public static void injectExceptionHelper(SearchFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  // The fragment records hit taps, renames and moves to the trash through this tracker.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.tracker")
  public static void injectTracker(SearchFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Read when a query is submitted, so the screen can close when no account is selected.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(SearchFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  // The fragment builds its SearchViewModel through this factory in onViewCreated.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.searchViewModelFactory")
  public static void injectSearchViewModelFactory(SearchFragment instance,
      SearchViewModelFactory searchViewModelFactory) {
    instance.searchViewModelFactory = searchViewModelFactory;
  }

  // Checked before each download to decide whether the write permission must be requested first.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.androidPermissions")
  public static void injectAndroidPermissions(SearchFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.hostApi")
  public static void injectHostApi(SearchFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(SearchFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  // Receives the view model's open events and opens the chosen hit on the fragment's behalf.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchFragment.resourceOpener")
  public static void injectResourceOpener(SearchFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
