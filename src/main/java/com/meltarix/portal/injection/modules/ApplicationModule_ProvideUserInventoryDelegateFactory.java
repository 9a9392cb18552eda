/*
 * Supplies a UserInventoryDelegate by resolving a BillingUserInventory and handing it to
 * ApplicationModule. create() or the constructor only stores the module and the provider. get()
 * resolves the billing inventory, then calls the static provide method, which calls the module and
 * rejects a null result. The factory is unscoped and caches nothing, so every get() resolves a
 * billing inventory and asks the module once more.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.billing.BillingUserInventory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ApplicationModule_ProvideUserInventoryDelegateFactory implements Factory<UserInventoryDelegate> {
  private final ApplicationModule module;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  public ApplicationModule_ProvideUserInventoryDelegateFactory(ApplicationModule module,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    this.module = module;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
  }

  @Override
  public UserInventoryDelegate get() {
    // The billing inventory is fetched before the module runs, so a failure while resolving it
    // ends the call before ApplicationModule is touched.
    return provideUserInventoryDelegate(module, billingUserInventoryProvider.get());
  }

  public static ApplicationModule_ProvideUserInventoryDelegateFactory create(
      ApplicationModule module, Provider<BillingUserInventory> billingUserInventoryProvider) {
    return new ApplicationModule_ProvideUserInventoryDelegateFactory(module, billingUserInventoryProvider);
  }

  public static UserInventoryDelegate provideUserInventoryDelegate(ApplicationModule instance,
      BillingUserInventory billingUserInventory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInventoryDelegate(billingUserInventory));
  }
}
