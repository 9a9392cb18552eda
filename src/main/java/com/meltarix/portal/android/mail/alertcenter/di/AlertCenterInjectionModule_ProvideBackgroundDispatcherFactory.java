package com.meltarix.portal.android.mail.alertcenter.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertCenterInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideBackgroundDispatcherFactory(
      AlertCenterInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static AlertCenterInjectionModule_ProvideBackgroundDispatcherFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(
      AlertCenterInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
