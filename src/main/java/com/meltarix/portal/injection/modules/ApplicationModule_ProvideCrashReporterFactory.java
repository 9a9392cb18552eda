/*
 * Creates the CrashManager by handing the MailApplication and the CrashTrackingConfigBlock to
 * ApplicationModule.provideCrashReporter. No scope is recorded, so each get() resolves both inputs
 * again and asks the module for a new manager. Any setup the manager performs on construction
 * would repeat each time this factory is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashManager> {
  private final ApplicationModule module;

  // Supplies the application object typed as MailApplication, not the plain android Application.
  private final Provider<MailApplication> mailApplicationProvider;

  // Config block passed next to the application. Its value is read when get() runs, not when the
  // factory is built.
  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
  }

  @Override
  public CrashManager get() {
    // The application is resolved before the config block, matching the module's parameter order.
    return provideCrashReporter(module, mailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
  }

  public static ApplicationModule_ProvideCrashReporterFactory create(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    return new ApplicationModule_ProvideCrashReporterFactory(module, mailApplicationProvider, crashTrackingConfigBlockProvider);
  }

  // Forwards already resolved inputs to the module. A null CrashManager raises a
  // NullPointerException immediately.
  public static CrashManager provideCrashReporter(ApplicationModule instance,
      MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter(mailApplication, crashTrackingConfigBlock));
  }
}
