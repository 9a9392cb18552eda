/*
 * Supplies a CoroutineScope by calling the module's provideMainScope each time get() runs, with no
 * other dependencies. The scope metadata names no scope, so the binding is unscoped and every
 * request reaches the module.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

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
public final class ApplicationModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(module);
  }

  public static ApplicationModule_ProvideMainScopeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainScopeFactory(module);
  }

  public static CoroutineScope provideMainScope(ApplicationModule instance) {
    // A null scope from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
