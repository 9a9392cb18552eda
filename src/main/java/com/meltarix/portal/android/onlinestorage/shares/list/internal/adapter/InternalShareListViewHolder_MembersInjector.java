/*
 * Injects an InternalShareListViewHolder, including the fields it inherits. injectMembers first
 * sets tracker and shareExpirityDecider through the static setters of the
 * AbstractResourceViewHolder and ResourceViewHolder injectors. It then sets the holder's own
 * shareLabelsProvider. Each provider is asked once per injection.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter;

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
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
public final class InternalShareListViewHolder_MembersInjector implements MembersInjector<InternalShareListViewHolder> {
  // tracker and shareExpirityDecider are superclass fields, but they get their values here through
  // those classes' static setters.
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  public InternalShareListViewHolder_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    this.trackerProvider = trackerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
  }

  public static MembersInjector<InternalShareListViewHolder> create(
      Provider<Tracker> trackerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    return new InternalShareListViewHolder_MembersInjector(trackerProvider, shareExpirityDeciderProvider, shareLabelsProviderProvider);
  }

  @Override
  public void injectMembers(InternalShareListViewHolder instance) {
    // The fields are set from the base class down to this class.
    AbstractResourceViewHolder_MembersInjector.injectTracker(instance, trackerProvider.get());
    ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder.shareLabelsProvider")
  public static void injectShareLabelsProvider(InternalShareListViewHolder instance,
      ShareLabelsProvider shareLabelsProvider) {
    // If this setter is never called, shareLabelsProvider stays uninitialized and bind would throw
    // when it reads the field.
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
