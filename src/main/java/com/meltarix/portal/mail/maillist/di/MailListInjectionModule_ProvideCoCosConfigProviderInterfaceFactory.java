/*
 * Supplies the CoCosConfigModuleAdapter binding from MailListInjectionModule. Instance get() and
 * the static provideCoCosConfigProviderInterface both end in the module's own provides method, and
 * nothing is cached, so whether callers share one adapter depends only on what the module returns.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory implements Factory<CoCosConfigModuleAdapter> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoCosConfigModuleAdapter get() {
    return provideCoCosConfigProviderInterface(module);
  }

  // Only wraps the module it is handed; each call builds a new factory.
  public static MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory(module);
  }

  public static CoCosConfigModuleAdapter provideCoCosConfigProviderInterface(MailListInjectionModule instance) {
    // A null result throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCoCosConfigProviderInterface());
  }
}
