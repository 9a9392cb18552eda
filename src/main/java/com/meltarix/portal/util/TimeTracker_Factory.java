/*
 * Builds TimeTracker objects for Dagger from a TimeRetriever provider. The provider is stored by
 * create or the constructor and resolved on each get(). get() passes the TimeRetriever to
 * newInstance, which calls TimeTracker's constructor, so separate get() calls never share a
 * tracker through this class.
 */
package com.meltarix.portal.util;

import com.meltarix.portal.TimeRetriever;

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
public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<TimeRetriever> timeRetrieverProvider;

  public TimeTracker_Factory(Provider<TimeRetriever> timeRetrieverProvider) {
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public TimeTracker get() {
    return newInstance(timeRetrieverProvider.get());
  }

  public static TimeTracker_Factory create(Provider<TimeRetriever> timeRetrieverProvider) {
    return new TimeTracker_Factory(timeRetrieverProvider);
  }

  // Used by get(), and by code that already holds a TimeRetriever.
  public static TimeTracker newInstance(TimeRetriever timeRetriever) {
    return new TimeTracker(timeRetriever);
  }
}
