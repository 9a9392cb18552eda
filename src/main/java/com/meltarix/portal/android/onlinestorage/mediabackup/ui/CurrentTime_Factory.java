/*
 * Dagger factory for CurrentTime, which has no dependencies. create always returns one shared
 * factory, kept in a holder class that loads only on first use. Each get builds a fresh
 * CurrentTime through newInstance, so the factory is shared but its products are not.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class CurrentTime_Factory implements Factory<CurrentTime> {
  @Override
  public CurrentTime get() {
    return newInstance();
  }

  public static CurrentTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTime newInstance() {
    return new CurrentTime();
  }

  private static final class InstanceHolder {
    private static final CurrentTime_Factory INSTANCE = new CurrentTime_Factory();
  }
}
