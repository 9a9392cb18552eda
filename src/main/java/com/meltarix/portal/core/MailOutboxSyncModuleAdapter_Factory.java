/*
 * Supplies MailOutboxSyncModuleAdapter objects to Dagger, holding eight providers and resolving
 * them each time get() is called. Seven become values at once, while the draft repository provider
 * is wrapped by DoubleCheck.lazy, so the adapter receives a Lazy and fetches the repository only
 * on first use. newInstance forwards the eight arguments in order to the adapter constructor.
 * create() and the constructor merely store the providers, so nothing is resolved before get().
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailOutboxSyncModuleAdapter_Factory implements Factory<MailOutboxSyncModuleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  // Only this provider is deferred: get() passes it to DoubleCheck.lazy, which calls it on the
  // Lazy's first get() and returns the cached value afterwards, per adapter instance.
  private final Provider<DraftRepo> draftRepoProvider;

  // The draft sync factory takes this same converter type, and here too it is resolved eagerly,
  // unlike the draft repository.
  private final Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Keeps all eight providers unresolved; a provider that fails or is null surfaces only when
  // get() is invoked.
  public MailOutboxSyncModuleAdapter_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxToDraftRepresentationConverterProvider = outboxToDraftRepresentationConverterProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailOutboxSyncModuleAdapter get() {
    // Each call builds a new adapter with a fresh Lazy, so two adapters made by two calls do not
    // share a cached draft repository unless the repository's own binding returns the same object.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(draftRepoProvider), outboxToDraftRepresentationConverterProvider.get(), folderRepositoryProvider.get(), appMonProxyProvider.get(), crashManagerProvider.get());
  }

  public static MailOutboxSyncModuleAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new MailOutboxSyncModuleAdapter_Factory(contextProvider, preferencesProvider, mailCommunicatorProvider, draftRepoProvider, outboxToDraftRepresentationConverterProvider, folderRepositoryProvider, appMonProxyProvider, crashManagerProvider);
  }

  // Direct construction path that skips the providers; the caller has to wrap the draft repository
  // in a Lazy, mirroring get().
  public static MailOutboxSyncModuleAdapter newInstance(Context context,
      Preferences preferences, MailCommunicatorProvider mailCommunicatorProvider,
      Lazy<DraftRepo> draftRepo,
      OutboxToDraftRepresentationConverter outboxToDraftRepresentationConverter,
      FolderRepository folderRepository, MailAppMonProxy appMonProxy, CrashManager crashManager) {
    return new MailOutboxSyncModuleAdapter(context, preferences, mailCommunicatorProvider, draftRepo, outboxToDraftRepresentationConverter, folderRepository, appMonProxy, crashManager);
  }
}
