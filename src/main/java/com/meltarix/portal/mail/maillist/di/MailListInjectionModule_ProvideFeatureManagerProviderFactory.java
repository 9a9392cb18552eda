/*
 * Produces the FeatureManagerModuleAdapter binding: the factory is created with a
 * MailListInjectionModule, and each get() routes through the static provideFeatureManagerProvider
 * to the module's method of the same name, checking the result for null.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;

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
public final class MailListInjectionModule_ProvideFeatureManagerProviderFactory implements Factory<FeatureManagerModuleAdapter> {
  // The only state; the adapter is never stored here.
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideFeatureManagerProviderFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public FeatureManagerModuleAdapter get() {
    return provideFeatureManagerProvider(module);
  }

  public static MailListInjectionModule_ProvideFeatureManagerProviderFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideFeatureManagerProviderFactory(module);
  }

  // Returns the module's adapter unchanged, or throws NullPointerException if it is null.
  public static FeatureManagerModuleAdapter provideFeatureManagerProvider(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManagerProvider());
  }
}
