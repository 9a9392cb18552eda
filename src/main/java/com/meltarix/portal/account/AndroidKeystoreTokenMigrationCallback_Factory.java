/*
 * Supplies AndroidKeystoreTokenMigrationCallback to Dagger. The class takes no arguments and has
 * no scope, so get() builds a new callback on each call, while create() always returns the one
 * shared factory.
 */
package com.meltarix.portal.account;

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
public final class AndroidKeystoreTokenMigrationCallback_Factory implements Factory<AndroidKeystoreTokenMigrationCallback> {
  @Override
  public AndroidKeystoreTokenMigrationCallback get() {
    return newInstance();
  }

  public static AndroidKeystoreTokenMigrationCallback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidKeystoreTokenMigrationCallback newInstance() {
    return new AndroidKeystoreTokenMigrationCallback();
  }

  // INSTANCE is made the first time create() reaches this class, and only once.
  private static final class InstanceHolder {
    private static final AndroidKeystoreTokenMigrationCallback_Factory INSTANCE = new AndroidKeystoreTokenMigrationCallback_Factory();
  }
}
