/*
 * Creates an AccountPickerStateManager by passing the application context to
 * ApplicationModule.provideAccountPickerStateManager. Because no scope is recorded, each get()
 * resolves the context again and asks the module for a new manager. Any state the manager keeps is
 * therefore not shared between two injections unless a caller reuses one instance.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;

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
public final class ApplicationModule_ProvideAccountPickerStateManagerFactory implements Factory<AccountPickerStateManager> {
  private final ApplicationModule module;

  // Supplies the application context, resolved anew on every get().
  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideAccountPickerStateManagerFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AccountPickerStateManager get() {
    return provideAccountPickerStateManager(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideAccountPickerStateManagerFactory create(
      ApplicationModule module, Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideAccountPickerStateManagerFactory(module, appContextProvider);
  }

  // Static path that takes an already resolved context. A null manager from the module throws a
  // NullPointerException.
  public static AccountPickerStateManager provideAccountPickerStateManager(
      ApplicationModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPickerStateManager(appContext));
  }
}
