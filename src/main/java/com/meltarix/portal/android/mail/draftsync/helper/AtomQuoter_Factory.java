/*
 * Dagger factory for AtomQuoter: create() returns one shared factory, and each get() or
 * newInstance() call builds a new AtomQuoter.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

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
public final class AtomQuoter_Factory implements Factory<AtomQuoter> {
  @Override
  public AtomQuoter get() {
    return newInstance();
  }

  public static AtomQuoter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtomQuoter newInstance() {
    return new AtomQuoter();
  }

  // The holder defers making the shared factory until create() first runs; class initialization
  // makes it once and thread-safe.
  private static final class InstanceHolder {
    private static final AtomQuoter_Factory INSTANCE = new AtomQuoter_Factory();
  }
}
