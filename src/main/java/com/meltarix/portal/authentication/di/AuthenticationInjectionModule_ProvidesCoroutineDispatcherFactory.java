/*
 * Supplies a kotlinx CoroutineDispatcher from
 * AuthenticationInjectionModule.providesCoroutineDispatcher. Its ScopeMetadata and
 * QualifierMetadata are both empty, so this binding records no scope and no qualifier. get() calls
 * the module method on every request.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesCoroutineDispatcher(module);
  }

  public static AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesCoroutineDispatcher(
      AuthenticationInjectionModule module) {
    // A null dispatcher from the module is turned into a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.providesCoroutineDispatcher());
  }
}
