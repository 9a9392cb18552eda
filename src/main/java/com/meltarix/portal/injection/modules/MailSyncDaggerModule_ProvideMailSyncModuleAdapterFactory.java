/*
 * Provides the MailSyncModuleAdapter by calling MailSyncDaggerModule.provideMailSyncModuleAdapter,
 * which returns the adapter held by MailSyncModule's mailSyncComponent, and rejects a null result.
 * It takes no Providers because the module method has no parameters.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unlike the smart-folder operation binding, so each get() reads the adapter from the
 * component again.
 */
@ScopeMetadata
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
public final class MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory implements Factory<MailSyncModuleAdapter> {
  private final MailSyncDaggerModule module;

  public MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory(MailSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSyncModuleAdapter get() {
    return provideMailSyncModuleAdapter(module);
  }

  public static MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory create(
      MailSyncDaggerModule module) {
    return new MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory(module);
  }

  public static MailSyncModuleAdapter provideMailSyncModuleAdapter(MailSyncDaggerModule instance) {
    // Throws a NullPointerException if the component hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideMailSyncModuleAdapter());
  }
}
