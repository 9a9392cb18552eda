/*
 * Adapts MailListInjectionModule.provideAdManagerBuilderExtension to a dagger Factory: create
 * wraps a module, get delegates to the static provide method, and components may also call that
 * static method directly, as the mail-list component does when building an ad loader. Nothing is
 * cached, so each call asks the module again.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;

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
public final class MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory implements Factory<AdManagerBuilderExtensionInterface> {
  // Stored without a null check; a null module would fail only when get() runs.
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(
      MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public AdManagerBuilderExtensionInterface get() {
    return provideAdManagerBuilderExtension(module);
  }

  public static MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory create(
      MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(module);
  }

  public static AdManagerBuilderExtensionInterface provideAdManagerBuilderExtension(
      MailListInjectionModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null extension.
    return Preconditions.checkNotNullFromProvides(instance.provideAdManagerBuilderExtension());
  }
}
