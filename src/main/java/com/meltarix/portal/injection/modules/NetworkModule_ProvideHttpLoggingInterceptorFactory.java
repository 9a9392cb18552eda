/*
 * Provides a Set of Interceptors from NetworkModule.provideHttpLoggingInterceptor, which takes no
 * arguments, so the factory holds only the module. get(), create and the static method all lead to
 * that one call.
 */
package com.meltarix.portal.injection.modules;

import okhttp3.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 * No scope, so each get() asks the module for a new set.
 */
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
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static Set<Interceptor> provideHttpLoggingInterceptor(NetworkModule instance) {
    // A null set throws a NullPointerException; the set's contents are not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
