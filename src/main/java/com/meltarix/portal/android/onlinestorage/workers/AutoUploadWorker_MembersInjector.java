/*
 * Copies an AutoUploadManager into the injected field of an AutoUploadWorker. The provider given
 * to the constructor or to create is asked for a value on each injectMembers call, and the static
 * injectAutoUploadManager writes that value into the worker's field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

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
public final class AutoUploadWorker_MembersInjector implements MembersInjector<AutoUploadWorker> {
  // Dagger's binding decides whether each get returns a shared manager or a new one.
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadWorker instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadWorker instance,
      AutoUploadManager autoUploadManager) {
    // Writes the lateinit field directly, so doWork can read it after this without an
    // UninitializedPropertyAccessException.
    instance.autoUploadManager = autoUploadManager;
  }
}
