/*
 * Provides the mail list's CoroutineDispatcher from MailListInjectionModule; get() calls the
 * static provideCoroutineDispatcher, which asks the module and rejects null.
 */
package com.meltarix.portal.mail.maillist.di;

import kotlinx.coroutines.CoroutineDispatcher;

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
public final class MailListInjectionModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  // Held for the factory's lifetime; the dispatcher itself is fetched anew from it on each get().
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCoroutineDispatcherFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher(module);
  }

  public static MailListInjectionModule_ProvideCoroutineDispatcherFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCoroutineDispatcherFactory(module);
  }

  // Static, so it can be called with a module and no factory instance; the null check lives here,
  // so both paths get it.
  public static CoroutineDispatcher provideCoroutineDispatcher(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatcher());
  }
}
