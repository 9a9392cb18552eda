/*
 * Exposes the CustomTabsLauncher from NetIdInjectionModule as a Dagger Factory in NetIdScope. The
 * factory holds only the module. Every get() passes it to the static provideCustomTabsLauncher(),
 * which asks the module for a launcher. Any reuse of one launcher comes from the module or from
 * the scope, not from here.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideCustomTabsLauncherFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static NetIdInjectionModule_ProvideCustomTabsLauncherFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, so a module that returns null
   * throws a NullPointerException here instead of injecting null.
   */
  public static CustomTabsLauncher provideCustomTabsLauncher(NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTabsLauncher());
  }
}
