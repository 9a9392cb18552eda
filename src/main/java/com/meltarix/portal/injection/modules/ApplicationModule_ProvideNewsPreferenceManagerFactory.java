/*
 * Returns a NewsPreferenceManager by forwarding to the module's provideNewsPreferenceManager,
 * which takes no arguments. get(), create() and the static method only pass the module along, and
 * the static method adds a null check on the result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.news.preferences.NewsPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named here, unlike the Singleton factories nearby, so nothing in the binding asks
 * for the manager to be reused across requests.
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
public final class ApplicationModule_ProvideNewsPreferenceManagerFactory implements Factory<NewsPreferenceManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNewsPreferenceManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NewsPreferenceManager get() {
    return provideNewsPreferenceManager(module);
  }

  public static ApplicationModule_ProvideNewsPreferenceManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideNewsPreferenceManagerFactory(module);
  }

  public static NewsPreferenceManager provideNewsPreferenceManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsPreferenceManager());
  }
}
