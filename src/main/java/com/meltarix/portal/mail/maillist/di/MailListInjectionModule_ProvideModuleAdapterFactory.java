/*
 * Supplies the MailListModuleAdapter from MailListInjectionModule. Instance get() and static
 * provideModuleAdapter both call the module's provideModuleAdapter and refuse null; whether the
 * adapter is shared is decided by the module.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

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
public final class MailListInjectionModule_ProvideModuleAdapterFactory implements Factory<MailListModuleAdapter> {
  // Module reference read on every get().
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideModuleAdapterFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailListModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static MailListInjectionModule_ProvideModuleAdapterFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static MailListModuleAdapter provideModuleAdapter(MailListInjectionModule instance) {
    // checkNotNullFromProvides returns the value unchanged when non-null and throws otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideModuleAdapter());
  }
}
