/*
 * Fills the three injected fields of a VideoPreviewFragment from one Provider each. injectMembers
 * asks every provider for a value and assigns it through the matching static method, which sets
 * the field directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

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
public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  // Providers, not values, are kept, so nothing is fetched until injectMembers runs. Each run asks
  // every provider again.
  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  // The argument order is the same one create takes and the same order the fields are injected in.
  public VideoPreviewFragment_MembersInjector(Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
  }

  public static MembersInjector<VideoPreviewFragment> create(Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    return new VideoPreviewFragment_MembersInjector(downloadUrlRepositoryProvider, accountManagerProvider, exceptionHelperProvider);
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    // The repository is set first, then the account manager, then the exception helper. A provider
    // that throws leaves the later fields unset.
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
  }

  // The fields are Kotlin lateinit properties, so reading one throws until this runs. Assigning
  // the backing field directly needs it to be visible from this package.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.downloadUrlRepository")
  public static void injectDownloadUrlRepository(VideoPreviewFragment instance, DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.accountManager")
  public static void injectAccountManager(VideoPreviewFragment instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  // Each static method sets one field alone, without going through the providers.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.exceptionHelper")
  public static void injectExceptionHelper(VideoPreviewFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }
}
