/*
 * Sets the single injected field, customTabsLauncher, on an EnterPasswordActivity. It follows
 * Dagger's MembersInjector contract: create or the constructor stores the Provider, and
 * injectMembers fetches a value and writes it through the static method. EnterPasswordActivity
 * triggers this from onCreate through the application component.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EnterPasswordActivity_MembersInjector implements MembersInjector<EnterPasswordActivity> {
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public EnterPasswordActivity_MembersInjector(
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<EnterPasswordActivity> create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new EnterPasswordActivity_MembersInjector(customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(EnterPasswordActivity instance) {
    // get() runs on every call, so injecting a second activity asks the Provider again. Whether it
    // receives the same launcher depends on the binding's scope.
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(EnterPasswordActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
