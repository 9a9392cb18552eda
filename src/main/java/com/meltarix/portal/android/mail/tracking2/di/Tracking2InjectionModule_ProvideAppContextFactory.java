/*
 * Supplies the application Context to Dagger by asking the wrapped Tracking2InjectionModule for it
 * on every get; get and the static provideAppContext share one path, so both yield the module's
 * result or fail.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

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
    "KotlinInternalInJava"
})
public final class Tracking2InjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideAppContextFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static Tracking2InjectionModule_ProvideAppContextFactory create(Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(Tracking2InjectionModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than letting null reach the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
