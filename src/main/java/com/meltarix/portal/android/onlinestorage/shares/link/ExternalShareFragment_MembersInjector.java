/*
 * Fills the eleven injected fields of an ExternalShareFragment from providers held since
 * construction. injectMembers asks each provider for a value in a fixed order and hands it to the
 * static inject method for that field, which assigns the field directly. Whether a provider
 * returns a shared or a new object is up to the provider, so each call of injectMembers may give
 * the fragment new instances.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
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
public final class ExternalShareFragment_MembersInjector implements MembersInjector<ExternalShareFragment> {
  // Providers are only stored. No get() runs before injectMembers, so building this injector
  // creates none of the dependencies.
  private final Provider<Tracker> trackerProvider;

  // Read once per injectMembers call, second in the fixed order.
  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  // Each provider pairs with one inject method of the same field name. Adding a field to the
  // fragment therefore needs a provider, a constructor argument and an inject call here.
  private final Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  // Arguments come in the same order as the fields and the inject calls. Every parameter has its
  // own type, so swapping two of them fails to compile.
  public ExternalShareFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    // The provider fields are final, so each must be assigned exactly once here.
    this.trackerProvider = trackerProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
    this.externalShareViewModelFactoryProvider = externalShareViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  // Static entry that only forwards to the constructor, keeping the same argument order.
  public static MembersInjector<ExternalShareFragment> create(Provider<Tracker> trackerProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    // Returns a new injector on every call; nothing is cached.
    return new ExternalShareFragment_MembersInjector(trackerProvider, shareLabelsProviderProvider, externalShareViewModelFactoryProvider, exceptionHelperProvider, androidPermissionsProvider, cloudSnackbarProvider, transferHelperProvider, devicePerformanceIndicatorProvider, accountManagerProvider, resourceOpenerProvider, photoIntentLauncherProvider);
  }

  // Call this on a fragment before it reads any injected field. A second call replaces every field
  // with a new get() result.
  @Override
  public void injectMembers(ExternalShareFragment instance) {
    // If a provider throws, the fields set above stay set and the rest keep their old values.
    injectTracker(instance, trackerProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
    // The fragment receives the factory object, not a view model.
    injectExternalShareViewModelFactory(instance, externalShareViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectTransferHelper(instance, transferHelperProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    // Nothing in this pass checks values, so a provider that returns null leaves that field null.
    injectAccountManager(instance, accountManagerProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    // After this line all eleven fields hold what the providers returned.
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  // The annotation names the field that is written. Each static method sets only that one field
  // and can be used without the injector.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.tracker")
  public static void injectTracker(ExternalShareFragment instance, Tracker tracker) {
    // A plain field write with no null check, so whatever is passed is stored.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.externalShareViewModelFactory")
  public static void injectExternalShareViewModelFactory(ExternalShareFragment instance,
      ExternalShareViewModelFactory externalShareViewModelFactory) {
    // Overwrites any factory already in the field, so injecting again swaps it.
    instance.externalShareViewModelFactory = externalShareViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.exceptionHelper")
  public static void injectExceptionHelper(ExternalShareFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.androidPermissions")
  public static void injectAndroidPermissions(ExternalShareFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExternalShareFragment instance,
      CloudSnackbar cloudSnackbar) {
    // Assigned as given. Whether the object is shared with other screens depends on its provider.
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.transferHelper")
  public static void injectTransferHelper(ExternalShareFragment instance,
      TransferHelper transferHelper) {
    // Like the others, the value is stored as given, with no copy or wrapping here.
    instance.transferHelper = transferHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(ExternalShareFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    // Takes effect on the fragment's next read of the field; nothing else is notified.
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.accountManager")
  public static void injectAccountManager(ExternalShareFragment instance,
      OnlineStorageAccountManager accountManager) {
    // The account manager is stored like any other field, with no account check here.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.resourceOpener")
  public static void injectResourceOpener(ExternalShareFragment instance,
      ResourceOpener resourceOpener) {
    // The order of these methods does not matter, since none of them reads another field.
    instance.resourceOpener = resourceOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(ExternalShareFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    // Direct field access needs the field to be visible from this package; a private field would
    // not compile here.
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
