/*
 * Builds FileUtilsWrapper, which takes no dependencies, so one shared factory serves every request
 * while get still makes a new wrapper on each call through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.utils;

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
public final class FileUtilsWrapper_Factory implements Factory<FileUtilsWrapper> {
  @Override
  public FileUtilsWrapper get() {
    return newInstance();
  }

  public static FileUtilsWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUtilsWrapper newInstance() {
    return new FileUtilsWrapper();
  }

  // The holder class creates INSTANCE only when create first touches it, and the JVM's class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    private static final FileUtilsWrapper_Factory INSTANCE = new FileUtilsWrapper_Factory();
  }
}
