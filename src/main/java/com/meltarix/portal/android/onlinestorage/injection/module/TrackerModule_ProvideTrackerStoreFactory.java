/*
 * Dagger factory for TrackerModule's TrackerStore binding. get() resolves SharedPreferences from
 * its provider and passes it with the module to the static provideTrackerStore, which calls the
 * module and throws NullPointerException if it returns null. Singleton appears only as scope
 * metadata; get() produces a new TrackerStore on every call.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class TrackerModule_ProvideTrackerStoreFactory implements Factory<TrackerStore> {
  private final TrackerModule module;

  // Resolved on each get(), so the preferences are taken when the store is built.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TrackerModule_ProvideTrackerStoreFactory(TrackerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TrackerStore get() {
    return provideTrackerStore(module, sharedPreferencesProvider.get());
  }

  public static TrackerModule_ProvideTrackerStoreFactory create(TrackerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrackerModule_ProvideTrackerStoreFactory(module, sharedPreferencesProvider);
  }

  // Lets a component build the store without holding this factory.
  public static TrackerStore provideTrackerStore(TrackerModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerStore(sharedPreferences));
  }
}
