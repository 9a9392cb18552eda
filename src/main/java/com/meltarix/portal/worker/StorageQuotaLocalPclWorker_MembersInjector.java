/*
 * Sets the scheduler and dispatcher fields of a StorageQuotaLocalPclWorker: injectMembers fetches
 * one value from each provider and passes it to a static setter that writes the field. The
 * worker's init block calls the application component's inject(this), and doWork needs both
 * fields, since it switches to ioDispatcher before calling the scheduler.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class StorageQuotaLocalPclWorker_MembersInjector implements MembersInjector<StorageQuotaLocalPclWorker> {
  private final Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider;

  // No qualifier is recorded, so this receives whatever plain CoroutineDispatcher the component
  // binds, and doWork runs on it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StorageQuotaLocalPclWorker_MembersInjector(
      Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storageQuotaLocalPclSchedulerProvider = storageQuotaLocalPclSchedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<StorageQuotaLocalPclWorker> create(
      Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StorageQuotaLocalPclWorker_MembersInjector(storageQuotaLocalPclSchedulerProvider, ioDispatcherProvider);
  }

  // The scheduler is set before the dispatcher; if the first get() throws, neither field is set.
  @Override
  public void injectMembers(StorageQuotaLocalPclWorker instance) {
    injectStorageQuotaLocalPclScheduler(instance, storageQuotaLocalPclSchedulerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.StorageQuotaLocalPclWorker.storageQuotaLocalPclScheduler")
  public static void injectStorageQuotaLocalPclScheduler(StorageQuotaLocalPclWorker instance,
      StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler) {
    instance.storageQuotaLocalPclScheduler = storageQuotaLocalPclScheduler;
  }

  // Writes the lateinit property's backing field directly, which Kotlin exposes with the setter's
  // public visibility.
  @InjectedFieldSignature("com.meltarix.portal.worker.StorageQuotaLocalPclWorker.ioDispatcher")
  public static void injectIoDispatcher(StorageQuotaLocalPclWorker instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
