/*
 * Fills the three injected dependency fields of an existing RefreshFolderWorker. The injector
 * holds one Provider per dependency, and injectMembers asks each provider for a value and hands it
 * to a static setter that writes the field directly. The static setters can also be called alone
 * to set one field with a value the caller already holds. Providers are read at injection time,
 * not when the injector is built, so each worker receives whatever its provider returns at that
 * moment.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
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
public final class RefreshFolderWorker_MembersInjector implements MembersInjector<RefreshFolderWorker> {
  // Kept as providers, not values, so nothing is created until injectMembers runs.
  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<OperationQueue> operationQueueProvider;

  public RefreshFolderWorker_MembersInjector(Provider<CrashManager> crashManagerProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<OperationQueue> operationQueueProvider) {
    this.crashManagerProvider = crashManagerProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.operationQueueProvider = operationQueueProvider;
  }

  public static MembersInjector<RefreshFolderWorker> create(
      Provider<CrashManager> crashManagerProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<OperationQueue> operationQueueProvider) {
    return new RefreshFolderWorker_MembersInjector(crashManagerProvider, mailRefresherProviderProvider, operationQueueProvider);
  }

  // Fields are set in the order crash manager, refresher provider, operation queue; if a get()
  // throws, the fields before it stay set and those after it are left untouched.
  @Override
  public void injectMembers(RefreshFolderWorker instance) {
    injectCrashManager(instance, crashManagerProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectOperationQueue(instance, operationQueueProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RefreshFolderWorker.crashManager")
  public static void injectCrashManager(RefreshFolderWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RefreshFolderWorker.mailRefresherProvider")
  public static void injectMailRefresherProvider(RefreshFolderWorker instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.RefreshFolderWorker.operationQueue")
  public static void injectOperationQueue(RefreshFolderWorker instance,
      OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }
}
