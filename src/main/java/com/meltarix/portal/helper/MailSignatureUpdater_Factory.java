/*
 * Supplies MailSignatureUpdater instances for dependency injection: get() pulls Preferences, a
 * Context and an IdentityRepo from the three stored providers and passes them, in that order,
 * through newInstance to the updater's constructor. The factory keeps no instance itself. Reuse
 * under the recorded Reusable scope is up to the component holding it.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailSignatureUpdater_Factory implements Factory<MailSignatureUpdater> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  public MailSignatureUpdater_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<IdentityRepo> identityRepoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.identityRepoProvider = identityRepoProvider;
  }

  @Override
  public MailSignatureUpdater get() {
    // The argument order must match the MailSignatureUpdater constructor: preferences, context,
    // identity repository.
    return newInstance(preferencesProvider.get(), contextProvider.get(), identityRepoProvider.get());
  }

  // Only stores the three providers; they are not read until get().
  public static MailSignatureUpdater_Factory create(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<IdentityRepo> identityRepoProvider) {
    return new MailSignatureUpdater_Factory(preferencesProvider, contextProvider, identityRepoProvider);
  }

  public static MailSignatureUpdater newInstance(Preferences preferences, Context context,
      IdentityRepo identityRepo) {
    return new MailSignatureUpdater(preferences, context, identityRepo);
  }
}
