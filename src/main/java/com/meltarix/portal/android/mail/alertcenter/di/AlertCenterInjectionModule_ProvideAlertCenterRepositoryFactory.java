package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertCenterInjectionModule_ProvideAlertCenterRepositoryFactory implements Factory<AlertCenterRepository> {
  private final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideAlertCenterRepositoryFactory(
      AlertCenterInjectionModule module) {
    this.module = module;
  }

  @Override
  public AlertCenterRepository get() {
    return provideAlertCenterRepository(module);
  }

  public static AlertCenterInjectionModule_ProvideAlertCenterRepositoryFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideAlertCenterRepositoryFactory(module);
  }

  public static AlertCenterRepository provideAlertCenterRepository(
      AlertCenterInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertCenterRepository());
  }
}
