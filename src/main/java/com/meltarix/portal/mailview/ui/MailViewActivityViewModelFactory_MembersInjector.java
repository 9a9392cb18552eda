/*
 * Writes a module adapter, preferences and a virtual folder repository into a
 * MailViewActivityViewModelFactory that already exists. The three providers are only stored when
 * this object is built. injectMembers then resolves them in declared order and passes each value
 * to a static setter, and callers may also use those setters one by one. Because the factory's
 * fields are assigned directly, they must stay non-private and writable from this package.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the three package-visible fields of a MailViewActivityViewModelFactory from its constructor.
 */
@DaggerGenerated
@QualifierMetadata
public final class MailViewActivityViewModelFactory_MembersInjector implements MembersInjector<MailViewActivityViewModelFactory> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  /**
   * Nothing is resolved here; a provider can fail, if at all, only when injectMembers calls it.
   */
  public MailViewActivityViewModelFactory_MembersInjector(Provider<MailViewModuleAdapter> moduleAdapterProvider, Provider<PreferencesInterface> preferencesProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  public static MembersInjector<MailViewActivityViewModelFactory> create(Provider<MailViewModuleAdapter> moduleAdapterProvider, Provider<PreferencesInterface> preferencesProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new MailViewActivityViewModelFactory_MembersInjector(moduleAdapterProvider, preferencesProvider, virtualFolderRepositoryProvider);
  }

  @Override
  public void injectMembers(MailViewActivityViewModelFactory instance) {
    // Every call asks all three providers again. A second injection may therefore replace the
    // fields with new instances, depending on each provider's scope. If one provider throws, the
    // fields after it stay as they were.
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory.moduleAdapter")
  public static void injectModuleAdapter(MailViewActivityViewModelFactory instance, MailViewModuleAdapter moduleAdapter) {
    // Plain assignment with no null check: the field takes exactly what the provider returned.
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory.preferences")
  public static void injectPreferences(MailViewActivityViewModelFactory instance, PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory.virtualFolderRepository")
  public static void injectVirtualFolderRepository(MailViewActivityViewModelFactory instance, VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }
}
