/*
 * Builds ListSmartFolderOperation objects for Dagger from three providers held in fields. Each
 * get() call fetches the virtual folder repository and the special folder detector right away. The
 * module adapter provider is wrapped in DoubleCheck.lazy instead, so the adapter is fetched only
 * when the operation first calls get() on that Lazy, and then kept for that operation. create()
 * wraps providers in a factory, and newInstance() builds an operation straight from values that
 * are already resolved.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The "dagger.Reusable" scope lets Dagger reuse an instance it already holds, but this factory
 * caches nothing itself, and each get() builds a new operation.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class ListSmartFolderOperation_Factory implements Factory<ListSmartFolderOperation> {
  private final Provider<MailSyncModuleAdapter> moduleAdapterProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<SpecialFolderDetector> specialFolderDetectorProvider;

  public ListSmartFolderOperation_Factory(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.specialFolderDetectorProvider = specialFolderDetectorProvider;
  }

  @Override
  public ListSmartFolderOperation get() {
    // Each call makes a new DoubleCheck wrapper, so two operations from two get() calls each
    // resolve the adapter through the provider on their own.
    return newInstance(
        DoubleCheck.lazy(moduleAdapterProvider),
        virtualFolderRepositoryProvider.get(),
        specialFolderDetectorProvider.get());
  }

  public static ListSmartFolderOperation_Factory create(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider) {
    return new ListSmartFolderOperation_Factory(
        moduleAdapterProvider, virtualFolderRepositoryProvider, specialFolderDetectorProvider);
  }

  public static ListSmartFolderOperation newInstance(
      Lazy<MailSyncModuleAdapter> moduleAdapter,
      VirtualFolderRepository virtualFolderRepository,
      SpecialFolderDetector specialFolderDetector) {
    return new ListSmartFolderOperation(
        moduleAdapter, virtualFolderRepository, specialFolderDetector);
  }
}
