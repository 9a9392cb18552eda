package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata says singleton, yet get() still makes a new bus on each call; the single shared
 * instance has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalShareAlteredEventBus_Factory implements Factory<ExternalShareAlteredEventBus> {
  @Override
  public ExternalShareAlteredEventBus get() {
    return newInstance();
  }

  // The factory holds no state, so one shared instance serves every caller.
  public static ExternalShareAlteredEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalShareAlteredEventBus newInstance() {
    return new ExternalShareAlteredEventBus();
  }

  // Holder class: INSTANCE is built only when create() first touches it, and JVM class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final ExternalShareAlteredEventBus_Factory INSTANCE = new ExternalShareAlteredEventBus_Factory();
  }
}
