/*
 * Fills the injectable fields of a grid cell from two Dagger providers. It writes the tracker
 * inherited from AbstractResourceViewHolder first, through that class's injector, then the cell's
 * own share expiry decider. Each provider is asked for an object every time injectMembers runs, so
 * whether cells share one decider depends on the provider.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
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
public final class ResourceGridViewHolder_MembersInjector implements MembersInjector<ResourceGridViewHolder> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  public ResourceGridViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ResourceGridViewHolder> create(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceGridViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ResourceGridViewHolder instance) {
    // The inherited tracker is written through the parent injector's static method, before the
    // cell's own field.
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  // Static so that the decider can be set on an existing cell without an injector instance.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceGridViewHolder instance, ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
