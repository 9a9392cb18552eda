package com.meltarix.portal.core.restmail.sync.virtualfolder.folders;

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
public final class UnifiedInboxFolder_Factory implements Factory<UnifiedInboxFolder> {
  @Override
  public UnifiedInboxFolder get() {
    return newInstance();
  }

  public static UnifiedInboxFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnifiedInboxFolder newInstance() {
    return new UnifiedInboxFolder();
  }

  private static final class InstanceHolder {
    private static final UnifiedInboxFolder_Factory INSTANCE = new UnifiedInboxFolder_Factory();
  }
}
