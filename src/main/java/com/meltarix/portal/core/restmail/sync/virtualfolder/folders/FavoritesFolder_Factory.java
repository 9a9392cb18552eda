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
public final class FavoritesFolder_Factory implements Factory<FavoritesFolder> {
  @Override
  public FavoritesFolder get() {
    return newInstance();
  }

  public static FavoritesFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesFolder newInstance() {
    return new FavoritesFolder();
  }

  private static final class InstanceHolder {
    private static final FavoritesFolder_Factory INSTANCE = new FavoritesFolder_Factory();
  }
}
