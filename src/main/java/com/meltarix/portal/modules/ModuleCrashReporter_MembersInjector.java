/*
 * Fills ModuleCrashReporter's crashManager field. The constructor or create keeps the provider,
 * and each injectMembers call takes one value from it and writes the field through
 * injectCrashManager.
 */
package com.meltarix.portal.modules;

import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class ModuleCrashReporter_MembersInjector implements MembersInjector<ModuleCrashReporter> {
  private final Provider<CrashManager> crashManagerProvider;

  public ModuleCrashReporter_MembersInjector(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<ModuleCrashReporter> create(
      Provider<CrashManager> crashManagerProvider) {
    return new ModuleCrashReporter_MembersInjector(crashManagerProvider);
  }

  @Override
  public void injectMembers(ModuleCrashReporter instance) {
    // Each call asks the provider again, so whether repeated injections share one CrashManager
    // depends on that provider.
    injectCrashManager(instance, crashManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.ModuleCrashReporter.crashManager")
  public static void injectCrashManager(ModuleCrashReporter instance, CrashManager crashManager) {
    // Assigns the lateinit property directly; until this has run, reading crashManager throws.
    instance.crashManager = crashManager;
  }
}
