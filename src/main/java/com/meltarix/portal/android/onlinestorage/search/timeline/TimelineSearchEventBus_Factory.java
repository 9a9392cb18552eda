/*
 * Supplies TimelineSearchEventBus objects to Dagger with no dependencies, so one shared factory
 * object serves every caller. get still builds a new bus on each call, whatever the Singleton
 * metadata says.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchEventBus_Factory implements Factory<TimelineSearchEventBus> {
  @Override
  public TimelineSearchEventBus get() {
    return newInstance();
  }

  public static TimelineSearchEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineSearchEventBus newInstance() {
    return new TimelineSearchEventBus();
  }

  /**
   * The JVM initializes this holder once and thread-safely, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TimelineSearchEventBus_Factory INSTANCE = new TimelineSearchEventBus_Factory();
  }
}
