/*
 * Supplies SmartInboxAccountBrandMatcher to Dagger. The matcher has no dependencies, so create
 * hands out one shared factory object, while get builds a new matcher on every call.
 */
package com.meltarix.portal.ui.smartinbox;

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
public final class SmartInboxAccountBrandMatcher_Factory implements Factory<SmartInboxAccountBrandMatcher> {
  @Override
  public SmartInboxAccountBrandMatcher get() {
    return newInstance();
  }

  public static SmartInboxAccountBrandMatcher_Factory create() {
    // The holder class is initialised on first use, so the shared factory is built lazily and
    // once, guarded by the JVM's class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static SmartInboxAccountBrandMatcher newInstance() {
    return new SmartInboxAccountBrandMatcher();
  }

  private static final class InstanceHolder {
    private static final SmartInboxAccountBrandMatcher_Factory INSTANCE = new SmartInboxAccountBrandMatcher_Factory();
  }
}
