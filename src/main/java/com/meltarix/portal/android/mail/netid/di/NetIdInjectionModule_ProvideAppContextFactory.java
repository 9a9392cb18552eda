/*
 * Exposes the Context returned by NetIdInjectionModule.provideAppContext() as a Dagger Factory
 * bound to NetIdScope. get() and the static provideAppContext() both call the module again on
 * every request, and this factory keeps no instance of its own.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideAppContextFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static NetIdInjectionModule_ProvideAppContextFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideAppContextFactory(module);
  }

  /**
   * A null Context from the module throws a NullPointerException here, through
   * checkNotNullFromProvides, so it never reaches an injected class.
   */
  public static Context provideAppContext(NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
