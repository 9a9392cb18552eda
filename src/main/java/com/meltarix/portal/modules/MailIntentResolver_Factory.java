/*
 * Dagger factory for MailIntentResolver, which needs no dependencies. create() hands out one
 * shared factory, and get() builds a new resolver on each call.
 */
package com.meltarix.portal.modules;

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
public final class MailIntentResolver_Factory implements Factory<MailIntentResolver> {
  @Override
  public MailIntentResolver get() {
    return newInstance();
  }

  public static MailIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailIntentResolver newInstance() {
    return new MailIntentResolver();
  }

  // A holder class, so the shared factory is built on the first create() call. The JVM's class
  // initialization makes that construction thread-safe.
  private static final class InstanceHolder {
    private static final MailIntentResolver_Factory INSTANCE = new MailIntentResolver_Factory();
  }
}
