/*
 * Supplies PixelOperationQueueModuleAdapter, whose constructor takes no arguments, so this factory
 * has no providers.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Stateless; every get() builds a new adapter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationQueueModuleAdapter_Factory implements Factory<PixelOperationQueueModuleAdapter> {
  @Override
  public PixelOperationQueueModuleAdapter get() {
    return newInstance();
  }

  public static PixelOperationQueueModuleAdapter_Factory create() {
    // This factory has no state, so a single holder-initialized instance is shared. The JVM builds
    // it lazily, once, on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static PixelOperationQueueModuleAdapter newInstance() {
    return new PixelOperationQueueModuleAdapter();
  }

  private static final class InstanceHolder {
    private static final PixelOperationQueueModuleAdapter_Factory INSTANCE = new PixelOperationQueueModuleAdapter_Factory();
  }
}
