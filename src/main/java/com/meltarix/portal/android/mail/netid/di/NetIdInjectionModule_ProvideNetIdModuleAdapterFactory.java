/*
 * Exposes the NetIdModuleAdapter supplied by NetIdInjectionModule as a Dagger Factory tagged with
 * NetIdScope. get() delegates to the static provideNetIdModuleAdapter(), which calls the module's
 * method on each request. Code outside Dagger can call the static method directly with any module
 * instance.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideNetIdModuleAdapterFactory implements Factory<NetIdModuleAdapter> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetIdModuleAdapter get() {
    return provideNetIdModuleAdapter(module);
  }

  public static NetIdInjectionModule_ProvideNetIdModuleAdapterFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null adapter from the module into a NullPointerException at
   * this point, before it can be handed to a dependent class.
   */
  public static NetIdModuleAdapter provideNetIdModuleAdapter(NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetIdModuleAdapter());
  }
}
