/*
 * Supplies ExternalShareContextProvider objects through Dagger. get() builds a fresh one on every
 * call through newInstance, while create() always hands out one shared factory object.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalShareContextProvider_Factory implements Factory<ExternalShareContextProvider> {
  @Override
  public ExternalShareContextProvider get() {
    return newInstance();
  }

  public static ExternalShareContextProvider_Factory create() {
    // The holder class is initialised only on first use, so the JVM makes the shared factory once
    // and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static ExternalShareContextProvider newInstance() {
    return new ExternalShareContextProvider();
  }

  private static final class InstanceHolder {
    private static final ExternalShareContextProvider_Factory INSTANCE = new ExternalShareContextProvider_Factory();
  }
}
