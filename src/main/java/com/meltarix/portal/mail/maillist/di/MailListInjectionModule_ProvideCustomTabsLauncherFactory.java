/*
 * Hands out the CustomTabsLauncher from MailListInjectionModule: each get() goes through
 * provideCustomTabsLauncher, which invokes the module method and stops a null result with an
 * exception.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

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
public final class MailListInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCustomTabsLauncherFactory(MailListInjectionModule module) {
    this.module = module;
  }

  // Delegates to the static method, so the instance and static routes run the same code, null
  // check included.
  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  // Builds a new factory per call; nothing is shared between factories made for the same module.
  public static MailListInjectionModule_ProvideCustomTabsLauncherFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTabsLauncher());
  }
}
