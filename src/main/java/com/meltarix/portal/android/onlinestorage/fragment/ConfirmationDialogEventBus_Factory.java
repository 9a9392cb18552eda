/*
 * Builds a new ConfirmationDialogEventBus on each get(), since the bus has a no-argument
 * constructor. create() returns one shared factory held in InstanceHolder, which the JVM
 * initializes on first use. Any sharing of the bus itself comes from how the bus is bound, not
 * from this factory.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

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
public final class ConfirmationDialogEventBus_Factory implements Factory<ConfirmationDialogEventBus> {
  @Override
  public ConfirmationDialogEventBus get() {
    return newInstance();
  }

  public static ConfirmationDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationDialogEventBus newInstance() {
    return new ConfirmationDialogEventBus();
  }

  private static final class InstanceHolder {
    private static final ConfirmationDialogEventBus_Factory INSTANCE = new ConfirmationDialogEventBus_Factory();
  }
}
