/*
 * Supplies SmartHeaderTypeProvider objects, each built around one VirtualFolderRepository that is
 * taken from a stored provider when get() is called.
 */
package com.meltarix.portal.smartinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The dagger.Reusable scope is only recorded here as metadata. get() below still builds a new
 * instance on every call, so any reuse has to come from whatever wraps this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class SmartHeaderTypeProvider_Factory implements Factory<SmartHeaderTypeProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public SmartHeaderTypeProvider_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public SmartHeaderTypeProvider get() {
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static SmartHeaderTypeProvider_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new SmartHeaderTypeProvider_Factory(virtualFolderRepositoryProvider);
  }

  public static SmartHeaderTypeProvider newInstance(
      VirtualFolderRepository virtualFolderRepository) {
    // Direct construction path for callers that already hold a repository and need no provider.
    return new SmartHeaderTypeProvider(virtualFolderRepository);
  }
}
