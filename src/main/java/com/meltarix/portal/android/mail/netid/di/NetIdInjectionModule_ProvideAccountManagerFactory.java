/*
 * Exposes the AccountManager supplied by NetIdInjectionModule as a Dagger Factory. Each get()
 * calls the module's provideAccountManager() again. Whether one manager is shared therefore
 * depends on the module and on any NetIdScope caching around this factory, not on the factory
 * itself.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideAccountManagerFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static NetIdInjectionModule_ProvideAccountManagerFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideAccountManagerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null. A
   * null account manager therefore fails here, at injection time, rather than later in a caller.
   */
  public static AccountManager provideAccountManager(NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
