/*
 * Supplies the background CoroutineDispatcher from Tracking2InjectionModule: get() delegates to
 * the static helper, which calls the module method and rejects a null result.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_GetBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_GetBackgroundDispatcherFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return getBackgroundDispatcher(module);
  }

  public static Tracking2InjectionModule_GetBackgroundDispatcherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_GetBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher getBackgroundDispatcher(Tracking2InjectionModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing dispatcher fails here at injection time rather than later when coroutines are
    // launched.
    return Preconditions.checkNotNullFromProvides(instance.getBackgroundDispatcher());
  }
}
