/*
 * A Dagger factory for the database provider. Each get call builds a new instance from the context
 * provider, and each instance has its own empty map of stores. The per-account store cache is
 * therefore shared only among callers that hold the same provider instance.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;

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
public final class TimelineItemDatabaseProvider_Factory implements Factory<TimelineItemDatabaseProvider> {
  private final Provider<Context> contextProvider;

  public TimelineItemDatabaseProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineItemDatabaseProvider get() {
    // Every call yields a separate TimelineItemDatabaseProvider whose store map starts empty.
    return newInstance(contextProvider.get());
  }

  public static TimelineItemDatabaseProvider_Factory create(Provider<Context> contextProvider) {
    return new TimelineItemDatabaseProvider_Factory(contextProvider);
  }

  public static TimelineItemDatabaseProvider newInstance(Context context) {
    return new TimelineItemDatabaseProvider(context);
  }
}
