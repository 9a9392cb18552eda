/*
 * Gives the component an AccountPickerStateManager by taking the context from its provider and
 * calling ApplicationModule.provideAccountPickerStateManager. No scope is recorded, so each get()
 * creates a new manager, and the static method does the same for callers that already hold a
 * context.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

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

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAccountPickerStateManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPickerStateManager get() {
    // The context is fetched at call time, not when the factory is created.
    return provideAccountPickerStateManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAccountPickerStateManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAccountPickerStateManagerFactory(module, contextProvider);
  }

  public static AccountPickerStateManager provideAccountPickerStateManager(
      ApplicationModule instance, Context context) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPickerStateManager(context));
  }
}
