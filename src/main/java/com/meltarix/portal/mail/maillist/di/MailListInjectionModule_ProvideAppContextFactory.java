/*
 * Supplies the Android Context to the mail list's Dagger component by delegating to
 * MailListInjectionModule.provideAppContext; get() runs the static provider on each call and
 * caches nothing.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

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
public final class MailListInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  // The module whose provideAppContext is called on every get().
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideAppContextFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static MailListInjectionModule_ProvideAppContextFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(MailListInjectionModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Context fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
