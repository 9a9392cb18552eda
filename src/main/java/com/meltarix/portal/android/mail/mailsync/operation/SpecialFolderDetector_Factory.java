/*
 * Supplies SpecialFolderDetector objects, which need no dependencies. create() returns one shared
 * factory held in a nested holder class, while get() and newInstance() build a new detector on
 * every call.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class SpecialFolderDetector_Factory implements Factory<SpecialFolderDetector> {
  @Override
  public SpecialFolderDetector get() {
    return newInstance();
  }

  public static SpecialFolderDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecialFolderDetector newInstance() {
    return new SpecialFolderDetector();
  }

  /**
   * The holder class is loaded, and INSTANCE built, only on the first create() call. Java's class
   * initialisation rules make that single instance visible to all threads without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final SpecialFolderDetector_Factory INSTANCE = new SpecialFolderDetector_Factory();
  }
}
