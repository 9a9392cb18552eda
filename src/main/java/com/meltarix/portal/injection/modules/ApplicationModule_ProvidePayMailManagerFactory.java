/*
 * Builds a PayMailManager from a Context and the account Preferences by resolving both providers
 * inside get() and passing them to the module through the static providePayMailManager. That
 * static method is the only place the module is called, and it rejects a null result. Construction
 * through create() or the constructor does no work beyond storing references.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvidePayMailManagerFactory implements Factory<PayMailManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvidePayMailManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PayMailManager get() {
    // Context is resolved before Preferences because Java evaluates method arguments from left to
    // right; a provider that throws stops the call before the module runs.
    return providePayMailManager(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvidePayMailManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvidePayMailManagerFactory(module, contextProvider, preferencesProvider);
  }

  public static PayMailManager providePayMailManager(ApplicationModule instance, Context context,
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePayMailManager(context, preferences));
  }
}
