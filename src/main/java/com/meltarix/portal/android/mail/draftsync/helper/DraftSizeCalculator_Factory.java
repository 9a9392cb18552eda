/*
 * Supplies DraftSizeCalculator objects to Dagger from a FileWrapper provider and a
 * DraftSyncModuleAdapter provider. create stores the providers. get() fetches one value from each
 * and hands them to newInstance, which calls the constructor directly, so tests or manual wiring
 * can call newInstance with their own dependencies.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The dagger.Reusable scope lets Dagger reuse a built calculator where convenient without
 * promising a single instance, so the class must work either shared or duplicated.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DraftSizeCalculator_Factory implements Factory<DraftSizeCalculator> {
  private final Provider<FileWrapper> fileWrapperProvider;

  private final Provider<DraftSyncModuleAdapter> moduleAdapterProvider;

  public DraftSizeCalculator_Factory(Provider<FileWrapper> fileWrapperProvider,
      Provider<DraftSyncModuleAdapter> moduleAdapterProvider) {
    this.fileWrapperProvider = fileWrapperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public DraftSizeCalculator get() {
    return newInstance(fileWrapperProvider.get(), moduleAdapterProvider.get());
  }

  public static DraftSizeCalculator_Factory create(
      Provider<FileWrapper> fileWrapperProvider,
      Provider<DraftSyncModuleAdapter> moduleAdapterProvider) {
    return new DraftSizeCalculator_Factory(fileWrapperProvider, moduleAdapterProvider);
  }

  public static DraftSizeCalculator newInstance(FileWrapper fileWrapper,
      DraftSyncModuleAdapter moduleAdapter) {
    return new DraftSizeCalculator(fileWrapper, moduleAdapter);
  }
}
