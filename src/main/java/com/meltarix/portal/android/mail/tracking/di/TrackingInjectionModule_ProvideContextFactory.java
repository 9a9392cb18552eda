/*
 * Returns the context stored in the module and checks it for null on each get. The factory is
 * marked Reusable, so the component wraps it in SingleCheck and keeps one context without locking.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the context the module was built with.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class TrackingInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideContextFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TrackingInjectionModule_ProvideContextFactory create(TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(TrackingInjectionModule instance) {
    // A module that returns null causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
