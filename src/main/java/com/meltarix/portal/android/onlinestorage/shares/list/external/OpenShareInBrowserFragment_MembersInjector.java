/*
 * A Dagger MembersInjector for OpenShareInBrowserFragment. It keeps providers for the share URL
 * constructor and the tracker. injectMembers takes one value from each and writes it into the
 * fragment through the static inject methods, which other injection code can also call on their
 * own.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class OpenShareInBrowserFragment_MembersInjector implements MembersInjector<OpenShareInBrowserFragment> {
  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<Tracker> trackerProvider;

  public OpenShareInBrowserFragment_MembersInjector(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Tracker> trackerProvider) {
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.trackerProvider = trackerProvider;
  }

  // Returns a new injector that holds the same two providers the constructor takes.
  public static MembersInjector<OpenShareInBrowserFragment> create(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Tracker> trackerProvider) {
    return new OpenShareInBrowserFragment_MembersInjector(shareUrlConstructorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OpenShareInBrowserFragment instance) {
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    // The URL constructor is set before the tracker. If the first provider throws, the tracker
    // stays unset.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment.shareUrlConstructor")
  public static void injectShareUrlConstructor(OpenShareInBrowserFragment instance,
      ShareUrlConstructor shareUrlConstructor) {
    // Writes the lateinit property's field directly, so the property must stay visible to this
    // package.
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment.tracker")
  public static void injectTracker(OpenShareInBrowserFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
