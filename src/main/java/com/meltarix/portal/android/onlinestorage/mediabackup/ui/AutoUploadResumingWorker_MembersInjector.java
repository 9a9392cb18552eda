/*
 * Sets the autoUploadManager field of an AutoUploadResumingWorker that already exists.
 * injectMembers asks the provider for a value and writes it through the static
 * injectAutoUploadManager, which can also be called with a ready value.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifier is recorded, so the AutoUploadManager binding is matched by type alone.
 */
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
public final class AutoUploadResumingWorker_MembersInjector implements MembersInjector<AutoUploadResumingWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadResumingWorker_MembersInjector(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadResumingWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadResumingWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadResumingWorker instance) {
    // The provider is asked on every call, so each worker instance gets whatever the provider
    // returns at that moment.
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadResumingWorker instance,
      AutoUploadManager autoUploadManager) {
    // Assigns the field directly rather than through a setter.
    instance.autoUploadManager = autoUploadManager;
  }
}
