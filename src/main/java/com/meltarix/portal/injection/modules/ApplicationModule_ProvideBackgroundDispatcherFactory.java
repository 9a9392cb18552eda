/*
 * Provides a CoroutineDispatcher from ApplicationModule.provideBackgroundDispatcher without any
 * dependencies. The factory records neither scope nor qualifier, and get() forwards to the module
 * on every call.
 */
package com.meltarix.portal.injection.modules;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ApplicationModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBackgroundDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  // Built from the module alone, since choosing the dispatcher needs no other bindings.
  public static ApplicationModule_ProvideBackgroundDispatcherFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideBackgroundDispatcherFactory(module);
  }

  // Turns a null dispatcher from the module into an immediate NullPointerException, so code that
  // launches work never receives null.
  public static CoroutineDispatcher provideBackgroundDispatcher(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
