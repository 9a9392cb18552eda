/*
 * Dagger factory for BillingUserInventory: get() asks the Context provider for a Context each time
 * and builds a new inventory from it, with no caching here.
 */
package com.meltarix.portal.billing;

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
public final class BillingUserInventory_Factory implements Factory<BillingUserInventory> {
  private final Provider<Context> contextProvider;

  public BillingUserInventory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingUserInventory get() {
    // Each call builds a separate inventory object. These objects share state only through the
    // preferences file they all open.
    return newInstance(contextProvider.get());
  }

  public static BillingUserInventory_Factory create(Provider<Context> contextProvider) {
    return new BillingUserInventory_Factory(contextProvider);
  }

  // Direct construction from a Context, bypassing the provider.
  public static BillingUserInventory newInstance(Context context) {
    return new BillingUserInventory(context);
  }
}
