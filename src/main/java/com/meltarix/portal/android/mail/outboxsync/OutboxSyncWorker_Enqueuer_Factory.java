/*
 * Dagger factory that builds OutboxSyncWorker.Enqueuer from three providers: the Android context,
 * the tracker and the network state tracking helper. The component calls create once with its
 * providers, then calls get whenever it needs an Enqueuer; newInstance builds one directly from
 * ready values. The Reusable scope in the metadata lets the component keep and reuse an instance,
 * but this class keeps none, and every get builds a new Enqueuer.
 */
package com.meltarix.portal.android.mail.outboxsync;

import android.content.Context;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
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
public final class OutboxSyncWorker_Enqueuer_Factory implements Factory<OutboxSyncWorker.Enqueuer> {
  // Providers are stored unresolved, so nothing is fetched until get runs.
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  public OutboxSyncWorker_Enqueuer_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.networkStateTrackingHelperProvider = networkStateTrackingHelperProvider;
  }

  @Override
  public OutboxSyncWorker.Enqueuer get() {
    // Asks each provider for a fresh value on every call, in constructor argument order, then
    // delegates to newInstance.
    return newInstance(contextProvider.get(), trackerProvider.get(), networkStateTrackingHelperProvider.get());
  }

  public static OutboxSyncWorker_Enqueuer_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider) {
    return new OutboxSyncWorker_Enqueuer_Factory(contextProvider, trackerProvider, networkStateTrackingHelperProvider);
  }

  // Static so the component can build an Enqueuer without a factory instance when it already holds
  // the three values.
  public static OutboxSyncWorker.Enqueuer newInstance(Context context, Tracker tracker,
      NetworkStateTrackingHelper networkStateTrackingHelper) {
    return new OutboxSyncWorker.Enqueuer(context, tracker, networkStateTrackingHelper);
  }
}
