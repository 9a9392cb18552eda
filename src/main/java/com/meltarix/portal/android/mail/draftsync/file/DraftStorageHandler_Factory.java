/*
 * Supplies DraftStorageHandler objects to Dagger from three providers: a FileWrapper, a
 * TimeRetriever and a File for the body directory. Dagger calls create once with the providers.
 * Each get() then asks all three providers for a value and passes them to newInstance, which calls
 * the constructor directly. The factory holds only the providers, never a built handler.
 */
package com.meltarix.portal.android.mail.draftsync.file;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * The Named entry records that a constructor dependency is looked up by a javax.inject.Named
 * qualifier, not by type alone.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DraftStorageHandler_Factory implements Factory<DraftStorageHandler> {
  private final Provider<FileWrapper> fileWrapperProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<File> bodyDirectoryProvider;

  public DraftStorageHandler_Factory(Provider<FileWrapper> fileWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<File> bodyDirectoryProvider) {
    this.fileWrapperProvider = fileWrapperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.bodyDirectoryProvider = bodyDirectoryProvider;
  }

  @Override
  public DraftStorageHandler get() {
    // The providers are asked again on every call, so whether instances are shared is decided by
    // their own bindings.
    return newInstance(fileWrapperProvider.get(), timeRetrieverProvider.get(), bodyDirectoryProvider.get());
  }

  public static DraftStorageHandler_Factory create(Provider<FileWrapper> fileWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<File> bodyDirectoryProvider) {
    return new DraftStorageHandler_Factory(fileWrapperProvider, timeRetrieverProvider, bodyDirectoryProvider);
  }

  public static DraftStorageHandler newInstance(FileWrapper fileWrapper,
      TimeRetriever timeRetriever, File bodyDirectory) {
    return new DraftStorageHandler(fileWrapper, timeRetriever, bodyDirectory);
  }
}
