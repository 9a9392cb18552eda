/*
 * Supplies DraftOperationQueueDependencyHandler objects, whose constructor takes no arguments.
 * create returns one shared factory held in a nested holder class, and get() calls newInstance,
 * which calls the constructor.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope")
@QualifierMetadata
@DaggerGenerated
public final class DraftOperationQueueDependencyHandler_Factory implements Factory<DraftOperationQueueDependencyHandler> {
  @Override
  public DraftOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static DraftOperationQueueDependencyHandler_Factory create() {
    // A factory with no providers has no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static DraftOperationQueueDependencyHandler newInstance() {
    return new DraftOperationQueueDependencyHandler();
  }

  /**
   * The holder class is loaded on first use, which makes the INSTANCE field lazy and thread-safe
   * without locks.
   */
  private static final class InstanceHolder {
    private static final DraftOperationQueueDependencyHandler_Factory INSTANCE = new DraftOperationQueueDependencyHandler_Factory();
  }
}
