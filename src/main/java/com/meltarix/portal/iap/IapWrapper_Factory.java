/*
 * Dagger factory for IapWrapper, which takes no dependencies. create() returns one shared factory
 * from a lazy holder, and each get() constructs a new IapWrapper.
 */
package com.meltarix.portal.iap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IapWrapper_Factory implements Factory<IapWrapper> {
  @Override
  public IapWrapper get() {
    return newInstance();
  }

  public static IapWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IapWrapper newInstance() {
    return new IapWrapper();
  }

  // The JVM creates INSTANCE once, when create() first touches this holder.
  private static final class InstanceHolder {
    private static final IapWrapper_Factory INSTANCE = new IapWrapper_Factory();
  }
}
