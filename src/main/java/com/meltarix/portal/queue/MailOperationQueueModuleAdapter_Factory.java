package com.meltarix.portal.queue;

import com.meltarix.portal.trackingcrashes.CrashManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MailOperationQueueModuleAdapter_Factory implements Factory<MailOperationQueueModuleAdapter> {
  private final Provider<CrashManager> crashManagerProvider;

  public MailOperationQueueModuleAdapter_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailOperationQueueModuleAdapter get() {
    return newInstance(crashManagerProvider.get());
  }

  public static MailOperationQueueModuleAdapter_Factory create(
      Provider<CrashManager> crashManagerProvider) {
    return new MailOperationQueueModuleAdapter_Factory(crashManagerProvider);
  }

  public static MailOperationQueueModuleAdapter newInstance(CrashManager crashManager) {
    return new MailOperationQueueModuleAdapter(crashManager);
  }
}
