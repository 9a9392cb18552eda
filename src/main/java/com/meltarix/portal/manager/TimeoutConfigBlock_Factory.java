/*
 * Builds TimeoutConfigBlock for Dagger's graph from two providers: shared preferences, and the
 * PostAviseUserStateUpdateWorker enqueuer that schedules the user state update. get resolves both
 * and constructs a new block on every call. create wraps the providers, and newInstance builds a
 * block from ready values.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class TimeoutConfigBlock_Factory implements Factory<TimeoutConfigBlock> {
  // Holds the stored timeout that the block compares each incoming value against.
  private final Provider<SharedPreferences> preferencesProvider;

  // The block calls this enqueuer only after it stores a positive timeout that differs from the
  // stored one.
  private final Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateEnqueuerProvider;

  public TimeoutConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.postAviseUserStateUpdateEnqueuerProvider = postAviseUserStateUpdateEnqueuerProvider;
  }

  @Override
  public TimeoutConfigBlock get() {
    // Preferences are resolved before the enqueuer, matching the constructor's parameter order.
    return newInstance(preferencesProvider.get(), postAviseUserStateUpdateEnqueuerProvider.get());
  }

  public static TimeoutConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateEnqueuerProvider) {
    return new TimeoutConfigBlock_Factory(preferencesProvider, postAviseUserStateUpdateEnqueuerProvider);
  }

  public static TimeoutConfigBlock newInstance(SharedPreferences preferences,
      PostAviseUserStateUpdateWorker.Enqueuer postAviseUserStateUpdateEnqueuer) {
    return new TimeoutConfigBlock(preferences, postAviseUserStateUpdateEnqueuer);
  }
}
