/*
 * Supplies the ExecutorService returned by ApplicationModule.provideExecutorService, which needs
 * no other dependency. Each get() asks the module again rather than reusing an earlier executor,
 * so sharing one pool depends on how this factory is wrapped.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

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
public final class ApplicationModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExecutorServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static ApplicationModule_ProvideExecutorServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null executor.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
