/*
 * Supplies MailDraftSyncModuleAdapter objects to Dagger by keeping one Provider per dependency and
 * resolving them only when get() is called. get() takes current values from five providers and
 * passes the outbox repository provider through DoubleCheck.lazy, so the adapter gets a Lazy that
 * it resolves on first use. newInstance then calls the adapter constructor with the same six
 * arguments in order. create() and the constructor only store providers.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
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
public final class MailDraftSyncModuleAdapter_Factory implements Factory<MailDraftSyncModuleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Holds a Provider whose value is a MailCommunicatorProvider, and get() hands that resolved
  // value to the adapter.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  // Never called by this factory; get() hands it to DoubleCheck.lazy, so the outbox repository is
  // fetched at most once per adapter and only when the adapter first asks for it.
  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider;

  // Stores the six providers without resolving any of them.
  public MailDraftSyncModuleAdapter_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.outboxToDraftRepresentationConverterProvider = outboxToDraftRepresentationConverterProvider;
  }

  @Override
  public MailDraftSyncModuleAdapter get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), crashManagerProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(outboxRepoProvider), outboxToDraftRepresentationConverterProvider.get());
  }

  public static MailDraftSyncModuleAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider) {
    return new MailDraftSyncModuleAdapter_Factory(contextProvider, preferencesProvider, crashManagerProvider, mailCommunicatorProvider, outboxRepoProvider, outboxToDraftRepresentationConverterProvider);
  }

  // Lets a caller build the adapter without providers; the outbox repository must be supplied as a
  // Lazy, matching what get() passes.
  public static MailDraftSyncModuleAdapter newInstance(Context context,
      Preferences preferences, CrashManager crashManager,
      MailCommunicatorProvider mailCommunicatorProvider, Lazy<OutboxRepo> outboxRepo,
      OutboxToDraftRepresentationConverter outboxToDraftRepresentationConverter) {
    return new MailDraftSyncModuleAdapter(context, preferences, crashManager, mailCommunicatorProvider, outboxRepo, outboxToDraftRepresentationConverter);
  }
}
