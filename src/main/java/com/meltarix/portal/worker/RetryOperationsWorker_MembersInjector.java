/*
 * Sets the four lateinit dependencies of a RetryOperationsWorker: injectMembers pulls one value
 * from each provider and passes it to a static setter that writes the field. The worker's init
 * block calls the application component's inject(this), so these fields are meant to be filled
 * during construction, before WorkManager calls doWork, which reads crashManager and
 * operationQueue. Until a field is set, reading its lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class RetryOperationsWorker_MembersInjector implements MembersInjector<RetryOperationsWorker> {
  // Providers are held rather than values, so building the injector creates no dependency; every
  // injectMembers call asks each provider again.
  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public RetryOperationsWorker_MembersInjector(Provider<OperationQueue> operationQueueProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.operationQueueProvider = operationQueueProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<RetryOperationsWorker> create(
      Provider<OperationQueue> operationQueueProvider, Provider<Preferences> preferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new RetryOperationsWorker_MembersInjector(operationQueueProvider, preferencesProvider, crashManagerProvider, persistentCommandEnqueuerProvider);
  }

  // Assignment follows the order below; if a provider's get() throws, the fields already written
  // keep their values and the rest stay uninitialized.
  @Override
  public void injectMembers(RetryOperationsWorker instance) {
    injectOperationQueue(instance, operationQueueProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  // Writes the field directly: a Kotlin lateinit property exposes its backing field with the
  // setter's visibility, here public.
  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.operationQueue")
  public static void injectOperationQueue(RetryOperationsWorker instance,
      OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  // Each setter is marked with the fully qualified name of the field it writes, so setter and
  // field can be matched by name.
  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.preferences")
  public static void injectPreferences(RetryOperationsWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.crashManager")
  public static void injectCrashManager(RetryOperationsWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RetryOperationsWorker.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(RetryOperationsWorker instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
