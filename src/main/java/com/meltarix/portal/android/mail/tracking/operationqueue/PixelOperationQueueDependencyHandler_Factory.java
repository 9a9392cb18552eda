/*
 * Supplies PixelOperationQueueDependencyHandler, which takes no constructor arguments, so this
 * factory holds no providers.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Stateless; every get() builds a new handler.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationQueueDependencyHandler_Factory implements Factory<PixelOperationQueueDependencyHandler> {
  @Override
  public PixelOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static PixelOperationQueueDependencyHandler_Factory create() {
    // create() returns one shared factory, which has no fields. The nested holder class is
    // initialized only on first use, so the instance is built lazily and exactly once by JVM class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static PixelOperationQueueDependencyHandler newInstance() {
    return new PixelOperationQueueDependencyHandler();
  }

  private static final class InstanceHolder {
    private static final PixelOperationQueueDependencyHandler_Factory INSTANCE = new PixelOperationQueueDependencyHandler_Factory();
  }
}
