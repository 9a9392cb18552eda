/*
 * Supplies the module's background CoroutineDispatcher to Dagger by calling the module's
 * backgroundDispatcher method on each get. No caching is done here, so any reuse depends on a
 * wrapper such as the component's SingleCheck.
 */
package com.meltarix.portal.android.securityverification.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_BackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_BackgroundDispatcherFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return backgroundDispatcher(module);
  }

  // This is the static entry point the component uses to build this factory around its module.
  public static SecurityVerificationInjectionModule_BackgroundDispatcherFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_BackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher backgroundDispatcher(
      SecurityVerificationInjectionModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null dispatcher fails here instead of later inside a coroutine.
    return Preconditions.checkNotNullFromProvides(instance.backgroundDispatcher());
  }
}
