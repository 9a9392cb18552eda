/*
 * Supplies RetryCommandsScheduler objects built with a DraftSyncWorker.Enqueuer from one provider.
 * create stores the provider. get() fetches the enqueuer and passes it to newInstance. No scope is
 * recorded, so each request may produce a new scheduler.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryCommandsScheduler_Factory implements Factory<RetryCommandsScheduler> {
  private final Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  public RetryCommandsScheduler_Factory(Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public RetryCommandsScheduler get() {
    // A new scheduler is made on each call, and the enqueuer comes from whatever binding its
    // provider has.
    return newInstance(enqueuerProvider.get());
  }

  public static RetryCommandsScheduler_Factory create(
      Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    return new RetryCommandsScheduler_Factory(enqueuerProvider);
  }

  public static RetryCommandsScheduler newInstance(DraftSyncWorker.Enqueuer enqueuer) {
    return new RetryCommandsScheduler(enqueuer);
  }
}
