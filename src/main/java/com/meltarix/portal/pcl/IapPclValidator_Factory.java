/*
 * Supplies IapPclValidator instances for Dagger. The billing inventory, pay-mail manager and
 * purchase wrapper providers are kept at creation, and each is asked once per get call. The
 * validator's check reads these three collaborators, so a provider that returns a fresh object
 * gives each validator its own.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;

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
public final class IapPclValidator_Factory implements Factory<IapPclValidator> {
  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  public IapPclValidator_Factory(Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider) {
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
  }

  // Provider calls run left to right, so if the pay-mail provider fails, the billing inventory has
  // already been obtained and no validator is built.
  @Override
  public IapPclValidator get() {
    return newInstance(billingUserInventoryProvider.get(), payMailManagerProvider.get(), iapWrapperProvider.get());
  }

  public static IapPclValidator_Factory create(
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider) {
    return new IapPclValidator_Factory(billingUserInventoryProvider, payMailManagerProvider, iapWrapperProvider);
  }

  // Arguments go to the Kotlin constructor by position, in the order inventory, pay-mail manager,
  // wrapper.
  public static IapPclValidator newInstance(BillingUserInventory billingUserInventory,
      PayMailManager payMailManager, IapWrapper iapWrapper) {
    return new IapPclValidator(billingUserInventory, payMailManager, iapWrapper);
  }
}
