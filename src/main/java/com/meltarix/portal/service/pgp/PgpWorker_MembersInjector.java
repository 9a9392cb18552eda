/*
 * Fills PgpWorker's two @Inject fields: injectMembers takes one object from each provider and
 * passes it to the matching static setter, which assigns the field on the instance directly. The
 * static setters also serve callers that already hold the object and need no provider.
 */
package com.meltarix.portal.service.pgp;

import com.meltarix.portal.service.ExpeditedWorkerHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PgpWorker_MembersInjector implements MembersInjector<PgpWorker> {
  private final Provider<PgpWorkerHelper> pgpWorkerHelperProvider;

  private final Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider;

  public PgpWorker_MembersInjector(Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    this.pgpWorkerHelperProvider = pgpWorkerHelperProvider;
    this.expeditedWorkerHelperProvider = expeditedWorkerHelperProvider;
  }

  public static MembersInjector<PgpWorker> create(Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    return new PgpWorker_MembersInjector(pgpWorkerHelperProvider, expeditedWorkerHelperProvider);
  }

  @Override
  public void injectMembers(PgpWorker instance) {
    // Each call asks the providers again, so whether two workers share a helper depends on what
    // the providers return, not on this class.
    injectPgpWorkerHelper(instance, pgpWorkerHelperProvider.get());
    injectExpeditedWorkerHelper(instance, expeditedWorkerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.service.pgp.PgpWorker.pgpWorkerHelper")
  public static void injectPgpWorkerHelper(PgpWorker instance, PgpWorkerHelper pgpWorkerHelper) {
    // Assigns the lateinit field outright; if no injection reaches a worker, its first read of
    // this field throws UninitializedPropertyAccessException.
    instance.pgpWorkerHelper = pgpWorkerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.service.pgp.PgpWorker.expeditedWorkerHelper")
  public static void injectExpeditedWorkerHelper(PgpWorker instance,
      ExpeditedWorkerHelper expeditedWorkerHelper) {
    instance.expeditedWorkerHelper = expeditedWorkerHelper;
  }
}
