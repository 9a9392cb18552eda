/*
 * Supplies a CustomTabsLauncher by calling ApplicationModule.provideCustomTabsLauncher and
 * null-checking what it returns. It takes no other dependencies, and get simply routes through the
 * static provideCustomTabsLauncher.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other factories beside it, this scope metadata names no scope, so the binding is
 * unscoped and each request is answered by a fresh module call.
 */
@ScopeMetadata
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
public final class ApplicationModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomTabsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static ApplicationModule_ProvideCustomTabsLauncherFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(ApplicationModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTabsLauncher());
  }
}
