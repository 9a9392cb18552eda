package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;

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
public final class ResourceOpenerDecider_Factory implements Factory<ResourceOpenerDecider> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilsWrapperProvider;

  private final Provider<ResourceHelperWrapper> resourceHelperWrapperProvider;

  private final Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider;

  public ResourceOpenerDecider_Factory(Provider<Context> contextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<ResourceHelperWrapper> resourceHelperWrapperProvider,
      Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider) {
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileUtilsWrapperProvider = fileUtilsWrapperProvider;
    this.resourceHelperWrapperProvider = resourceHelperWrapperProvider;
    this.downloadServiceLauncherProvider = downloadServiceLauncherProvider;
  }

  @Override
  public ResourceOpenerDecider get() {
    return newInstance(contextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), fileUtilsWrapperProvider.get(), resourceHelperWrapperProvider.get(), downloadServiceLauncherProvider.get());
  }

  public static ResourceOpenerDecider_Factory create(Provider<Context> contextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<ResourceHelperWrapper> resourceHelperWrapperProvider,
      Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider) {
    return new ResourceOpenerDecider_Factory(contextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, fileUtilsWrapperProvider, resourceHelperWrapperProvider, downloadServiceLauncherProvider);
  }

  public static ResourceOpenerDecider newInstance(Context context, NetworkUtils networkUtils,
      OnlineStorageAccountManager onlineStorageAccountManager, FileUtilsWrapper fileUtilsWrapper,
      ResourceHelperWrapper resourceHelperWrapper,
      DownloadService.DownloadServiceLauncher downloadServiceLauncher) {
    return new ResourceOpenerDecider(context, networkUtils, onlineStorageAccountManager, fileUtilsWrapper, resourceHelperWrapper, downloadServiceLauncher);
  }
}
