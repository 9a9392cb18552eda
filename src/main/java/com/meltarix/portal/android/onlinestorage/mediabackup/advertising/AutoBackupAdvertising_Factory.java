package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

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
public final class AutoBackupAdvertising_Factory implements Factory<AutoBackupAdvertising> {
  @Override
  public AutoBackupAdvertising get() {
    return newInstance();
  }

  public static AutoBackupAdvertising_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoBackupAdvertising newInstance() {
    return new AutoBackupAdvertising();
  }

  private static final class InstanceHolder {
    private static final AutoBackupAdvertising_Factory INSTANCE = new AutoBackupAdvertising_Factory();
  }
}
