/*
 * Provides the ListSmartFolderOperation by calling
 * MailSyncDaggerModule.provideListSmartFolderOperation, which reads it from MailSyncModule's
 * mailSyncComponent. The factory needs no Providers because that method takes no arguments, and a
 * null result is rejected.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded, but the factory itself calls the module, and so reads the component, on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class MailSyncDaggerModule_ProvideListSmartFolderOperationFactory implements Factory<ListSmartFolderOperation> {
  private final MailSyncDaggerModule module;

  public MailSyncDaggerModule_ProvideListSmartFolderOperationFactory(MailSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public ListSmartFolderOperation get() {
    return provideListSmartFolderOperation(module);
  }

  public static MailSyncDaggerModule_ProvideListSmartFolderOperationFactory create(
      MailSyncDaggerModule module) {
    return new MailSyncDaggerModule_ProvideListSmartFolderOperationFactory(module);
  }

  public static ListSmartFolderOperation provideListSmartFolderOperation(
      MailSyncDaggerModule instance) {
    // A null from the component surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListSmartFolderOperation());
  }
}
