/*
 * Supplies a FileNotificationManager by handing a Context to
 * ApplicationModule.provideFileNotificationManager. The factory holds the module and a Provider of
 * Context. On each get it asks the provider for the Context, calls the module with it and
 * null-checks the result. The static provideFileNotificationManager performs the last two steps
 * for a caller that already has a Context.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProvideFileNotificationManagerFactory implements Factory<FileNotificationManager> {
  private final ApplicationModule module;

  // Queried only when get runs, so no Context is resolved while the factory is being built.
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFileNotificationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileNotificationManager get() {
    return provideFileNotificationManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFileNotificationManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFileNotificationManagerFactory(module, contextProvider);
  }

  public static FileNotificationManager provideFileNotificationManager(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileNotificationManager(context));
  }
}
