/*
 * Dagger factory for NetworkStateTrackingHelper. The instance path (get with a Context provider)
 * and the static create and newInstance entry points all end in the helper's constructor that
 * takes a Context.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking;

import android.content.Context;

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
public final class NetworkStateTrackingHelper_Factory implements Factory<NetworkStateTrackingHelper> {
  private final Provider<Context> contextProvider;

  public NetworkStateTrackingHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateTrackingHelper get() {
    // get reads the context from the provider on every call and builds a new helper each time. The
    // factory itself caches nothing.
    return newInstance(contextProvider.get());
  }

  public static NetworkStateTrackingHelper_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateTrackingHelper_Factory(contextProvider);
  }

  public static NetworkStateTrackingHelper newInstance(Context context) {
    return new NetworkStateTrackingHelper(context);
  }
}
