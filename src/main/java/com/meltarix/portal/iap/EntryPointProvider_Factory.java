/*
 * Dagger factory for EntryPointProvider, which takes no dependencies. create() always returns one
 * shared factory held in a lazy holder, while each get() builds a new EntryPointProvider; the
 * scope metadata records the reusable scope.
 */
package com.meltarix.portal.iap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntryPointProvider_Factory implements Factory<EntryPointProvider> {
  @Override
  public EntryPointProvider get() {
    return newInstance();
  }

  public static EntryPointProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntryPointProvider newInstance() {
    return new EntryPointProvider();
  }

  // The holder class is initialized on first access from create(), and the JVM runs that
  // initialization only once, even across threads.
  private static final class InstanceHolder {
    private static final EntryPointProvider_Factory INSTANCE = new EntryPointProvider_Factory();
  }
}
