/*
 * Produces BillingClientProvider objects from an Android Context provider. The factory carries
 * IAPScope, and the component wraps it in DoubleCheck so that one instance serves the whole
 * component.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingClientProvider_Factory implements Factory<BillingClientProvider> {
  private final Provider<Context> contextProvider;

  public BillingClientProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientProvider get() {
    // Reads the context provider each time and stores nothing, so repeated calls on the bare
    // factory give separate objects.
    return newInstance(contextProvider.get());
  }

  public static BillingClientProvider_Factory create(Provider<Context> contextProvider) {
    return new BillingClientProvider_Factory(contextProvider);
  }

  public static BillingClientProvider newInstance(Context context) {
    return new BillingClientProvider(context);
  }
}
