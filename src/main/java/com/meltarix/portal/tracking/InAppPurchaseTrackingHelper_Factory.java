/*
 * Creates InAppPurchaseTrackingHelper objects from four providers: Context, Tracker, Preferences
 * and PayMailManager. Each get() asks every provider for a value at that moment and hands the
 * values to newInstance, so no dependency is deferred and none is kept between calls.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata marks the binding as unscoped, so each injection point that requests the
 * helper receives the new object built by get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppPurchaseTrackingHelper_Factory implements Factory<InAppPurchaseTrackingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public InAppPurchaseTrackingHelper_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public InAppPurchaseTrackingHelper get() {
    // Whether repeated calls receive the same Preferences or PayMailManager depends on how those
    // providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), trackerProvider.get(), preferencesProvider.get(), payMailManagerProvider.get());
  }

  public static InAppPurchaseTrackingHelper_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    return new InAppPurchaseTrackingHelper_Factory(contextProvider, trackerProvider, preferencesProvider, payMailManagerProvider);
  }

  // The parameters are in the same order as the constructor's.
  public static InAppPurchaseTrackingHelper newInstance(Context context, Tracker tracker,
      Preferences preferences, PayMailManager payMailManager) {
    return new InAppPurchaseTrackingHelper(context, tracker, preferences, payMailManager);
  }
}
