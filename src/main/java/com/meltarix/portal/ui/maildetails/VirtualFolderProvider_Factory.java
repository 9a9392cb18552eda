/*
 * Supplies VirtualFolderProvider instances, each built around a VirtualFolderRepository read from
 * its provider on every get() call.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is metadata only. Nothing in this class holds on to a built provider, so each
 * get() constructs a new one.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class VirtualFolderProvider_Factory implements Factory<VirtualFolderProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderProvider_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderProvider get() {
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static VirtualFolderProvider_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new VirtualFolderProvider_Factory(virtualFolderRepositoryProvider);
  }

  /**
   * Builds one directly from a repository that is already in hand, with no provider lookup.
   */
  public static VirtualFolderProvider newInstance(
      VirtualFolderRepository virtualFolderRepository) {
    return new VirtualFolderProvider(virtualFolderRepository);
  }
}
