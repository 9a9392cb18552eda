/*
 * Fills every injected field of a MediaDetailFragment from its own provider. The constructor and
 * create only store the eight providers, so no value is fetched until injectMembers runs.
 * injectMembers then takes one value from each provider and passes it to the matching static
 * method, which assigns exactly one field. The static methods can also be called on their own to
 * set a single field.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The suppressed warnings include raw and unchecked types and Java access to Kotlin internal
 * members, which shareLabelsProvider needs.
 */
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
public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  // There is one provider per injected field. Whether get returns a new or a shared instance is up
  // to the binding behind the provider, not this class.
  private final Provider<Context> contextProvider;

  private final Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  // Only stores the providers; nothing is fetched here.
  public MediaDetailFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    this.contextProvider = contextProvider;
    this.mediaDetailViewModelFactoryProvider = mediaDetailViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
  }

  // Static form of the constructor with the same argument order. Each parameter has a distinct
  // type, so a swapped order does not compile.
  public static MembersInjector<MediaDetailFragment> create(Provider<Context> contextProvider,
      Provider<MediaDetailViewModelFactory> mediaDetailViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    return new MediaDetailFragment_MembersInjector(contextProvider, mediaDetailViewModelFactoryProvider, trackerProvider, networkUtilsProvider, cloudSnackbarProvider, exceptionHelperProvider, shareExpirityDeciderProvider, shareLabelsProviderProvider);
  }

  // Values are fetched at injection time, one per provider per fragment. The order does not affect
  // the result, since each call writes a different field.
  @Override
  public void injectMembers(MediaDetailFragment instance) {
    injectContext(instance, contextProvider.get());
    injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
  }

  // The signature string names the field this method fills: its declaring class followed by the
  // field name.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.context")
  public static void injectContext(MediaDetailFragment instance, Context context) {
    // context is a @JvmField var, so Java sees a public field and assigns it directly instead of
    // through a setter.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.mediaDetailViewModelFactory")
  public static void injectMediaDetailViewModelFactory(MediaDetailFragment instance,
      MediaDetailViewModelFactory mediaDetailViewModelFactory) {
    // A lateinit property exposes its backing field to Java with the setter's visibility, so this
    // is a plain field write, which also ends the property's uninitialized state.
    instance.mediaDetailViewModelFactory = mediaDetailViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.tracker")
  public static void injectTracker(MediaDetailFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.networkUtils")
  public static void injectNetworkUtils(MediaDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.cloudSnackbar")
  public static void injectCloudSnackbar(MediaDetailFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.exceptionHelper")
  public static void injectExceptionHelper(MediaDetailFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareExpirityDecider")
  public static void injectShareExpirityDecider(MediaDetailFragment instance,
      ShareExpirityDecider shareExpirityDecider) {
    // Hands the fragment the decider that its share aspect view receives in onCreateView.
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(MediaDetailFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    // Kotlin internal compiles to public, so Java code can assign this field; the suppression
    // above covers the warning.
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
