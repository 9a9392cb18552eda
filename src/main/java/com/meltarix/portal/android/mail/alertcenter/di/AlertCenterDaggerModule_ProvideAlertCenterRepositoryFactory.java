package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory implements Factory<AlertCenterRepository> {
  private final AlertCenterDaggerModule module;

  public AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory(
      AlertCenterDaggerModule module) {
    this.module = module;
  }

  @Override
  public AlertCenterRepository get() {
    return provideAlertCenterRepository(module);
  }

  public static AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory create(
      AlertCenterDaggerModule module) {
    return new AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory(module);
  }

  public static AlertCenterRepository provideAlertCenterRepository(
      AlertCenterDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertCenterRepository());
  }
}
