/*
 * Supplies InboxAdMailListInserter, which needs no dependencies, so the factory has no fields and
 * one shared factory instance serves all callers.
 */
package com.meltarix.portal.ads.inboxad;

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
public final class InboxAdMailListInserter_Factory implements Factory<InboxAdMailListInserter> {
  @Override
  public InboxAdMailListInserter get() {
    return newInstance();
  }

  public static InboxAdMailListInserter_Factory create() {
    // Returns the same holder instance every time instead of making a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static InboxAdMailListInserter newInstance() {
    return new InboxAdMailListInserter();
  }

  // The JVM initializes this nested class on the first create call, so INSTANCE is built once,
  // lazily, without explicit locking.
  private static final class InstanceHolder {
    private static final InboxAdMailListInserter_Factory INSTANCE = new InboxAdMailListInserter_Factory();
  }
}
