/*
 * Sets the tracker field of a file row from a Dagger provider, asking the provider for a tracker
 * each time injectMembers runs.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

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
public final class AbstractResourceViewHolder_MembersInjector implements MembersInjector<AbstractResourceViewHolder> {
  private final Provider<Tracker> trackerProvider;

  public AbstractResourceViewHolder_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AbstractResourceViewHolder> create(Provider<Tracker> trackerProvider) {
    return new AbstractResourceViewHolder_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AbstractResourceViewHolder instance) {
    injectTracker(instance, trackerProvider.get());
  }

  // Static so that the injectors of the row and cell subclasses can set the inherited tracker
  // through it before writing their own fields.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder.tracker")
  public static void injectTracker(AbstractResourceViewHolder instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
