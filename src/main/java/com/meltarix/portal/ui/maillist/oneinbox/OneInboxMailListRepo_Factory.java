/*
 * Dagger factory that builds a OneInboxMailListRepo from three dependencies: a
 * VirtualFolderRepository, the account Preferences and a CategoryNavigationHelper. create() only
 * stores the three providers, so nothing is resolved until get() runs. get() then resolves all
 * three and hands them to newInstance, which calls the repo constructor with the arguments in that
 * same order.
 */
package com.meltarix.portal.ui.maillist.oneinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean this binding is unscoped and carries no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneInboxMailListRepo_Factory implements Factory<OneInboxMailListRepo> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  public OneInboxMailListRepo_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
  }

  @Override
  public OneInboxMailListRepo get() {
    // The providers are resolved left to right on every call, and nothing is cached here, so each
    // get() returns a new repo built from whatever instances the providers give at that moment.
    return newInstance(virtualFolderRepositoryProvider.get(), preferencesProvider.get(), categoryNavigationHelperProvider.get());
  }

  public static OneInboxMailListRepo_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
    return new OneInboxMailListRepo_Factory(virtualFolderRepositoryProvider, preferencesProvider, categoryNavigationHelperProvider);
  }

  public static OneInboxMailListRepo newInstance(
      VirtualFolderRepository virtualFolderRepository, Preferences preferences,
      CategoryNavigationHelper categoryNavigationHelper) {
    return new OneInboxMailListRepo(virtualFolderRepository, preferences, categoryNavigationHelper);
  }
}
