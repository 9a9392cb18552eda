/*
 * Supplies the UpsellingPreferences binding from ApplicationModule.provideUpsellingPreferences,
 * taking only the module. get delegates to the static provideUpsellingPreferences, which checks
 * the module's result for null before returning it. No module method runs while the factory is
 * being built.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvideUpsellingPreferencesFactory implements Factory<UpsellingPreferences> {
  // Set once by the constructor or create and read on every get.
  private final ApplicationModule module;

  public ApplicationModule_ProvideUpsellingPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UpsellingPreferences get() {
    return provideUpsellingPreferences(module);
  }

  public static ApplicationModule_ProvideUpsellingPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideUpsellingPreferencesFactory(module);
  }

  public static UpsellingPreferences provideUpsellingPreferences(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpsellingPreferences());
  }
}
