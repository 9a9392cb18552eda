/*
 * Builds an EventBusDelegate on demand by handing a LogoutEventManager and a Preferences, both
 * drawn fresh from their providers, to ApplicationModule.provideEventBusDelegate. The factory
 * holds no built instance, so every get() runs the module method again, and keeping a single
 * delegate is left to whatever wraps this factory. The static provideEventBusDelegate makes the
 * same call for callers that already hold both dependencies, and it rejects a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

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
public final class ApplicationModule_ProvideEventBusDelegateFactory implements Factory<EventBusDelegate> {
  private final ApplicationModule module;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideEventBusDelegateFactory(ApplicationModule module,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EventBusDelegate get() {
    // Java evaluates the arguments left to right, so the LogoutEventManager is resolved before
    // Preferences. If that first provider throws, Preferences is never requested and the module is
    // not called.
    return provideEventBusDelegate(module, logoutEventManagerProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideEventBusDelegateFactory create(ApplicationModule module,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvideEventBusDelegateFactory(module, logoutEventManagerProvider, preferencesProvider);
  }

  public static EventBusDelegate provideEventBusDelegate(ApplicationModule instance,
      LogoutEventManager logoutEventManager, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBusDelegate(logoutEventManager, preferences));
  }
}
