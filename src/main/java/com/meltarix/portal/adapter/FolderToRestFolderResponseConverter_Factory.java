/*
 * Dagger factory that builds FolderToRestFolderResponseConverter, which needs no dependencies; the
 * scope metadata marks the type as reusable.
 */
package com.meltarix.portal.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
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
public final class FolderToRestFolderResponseConverter_Factory implements Factory<FolderToRestFolderResponseConverter> {
  // Makes a new converter on every call.
  @Override
  public FolderToRestFolderResponseConverter get() {
    return newInstance();
  }

  // Callers share one factory: the holder class is loaded, and INSTANCE built, only on first
  // access, and JVM class initialisation runs that once.
  public static FolderToRestFolderResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderToRestFolderResponseConverter newInstance() {
    return new FolderToRestFolderResponseConverter();
  }

  private static final class InstanceHolder {
    private static final FolderToRestFolderResponseConverter_Factory INSTANCE = new FolderToRestFolderResponseConverter_Factory();
  }
}
