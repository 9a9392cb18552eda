/*
 * Dagger factory for ApplicationHelper, which turns version names into numeric codes and needs no
 * dependencies; the type is unscoped.
 */
package com.meltarix.portal.ads;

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
public final class ApplicationHelper_Factory implements Factory<ApplicationHelper> {
  @Override
  public ApplicationHelper get() {
    return newInstance();
  }

  // One factory is shared by all callers and is built on first access through the holder class,
  // while get() still makes a new helper each time.
  public static ApplicationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationHelper newInstance() {
    return new ApplicationHelper();
  }

  private static final class InstanceHolder {
    private static final ApplicationHelper_Factory INSTANCE = new ApplicationHelper_Factory();
  }
}
