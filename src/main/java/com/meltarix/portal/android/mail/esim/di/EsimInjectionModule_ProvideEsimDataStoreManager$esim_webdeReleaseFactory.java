/*
 * Adapts EsimInjectionModule's ESimDataStoreManager method to a Factory. get() goes through the
 * static helper, which calls the module and throws NullPointerException on a null result. No
 * instance is stored. The component wraps this factory in SingleCheck, so one manager is reused
 * per component.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EsimInjectionModule_ProvideEsimDataStoreManager$esim_webdeReleaseFactory implements Factory<ESimDataStoreManager> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideEsimDataStoreManager$esim_webdeReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  // Creates or fetches through the module on every call; reuse depends on the wrapping provider.
  @Override
  public ESimDataStoreManager get() {
    return provideEsimDataStoreManager$esim_webdeRelease(module);
  }

  public static EsimInjectionModule_ProvideEsimDataStoreManager$esim_webdeReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideEsimDataStoreManager$esim_webdeReleaseFactory(module);
  }

  // Static entry that skips the factory instance; the module's method runs once per call.
  public static ESimDataStoreManager provideEsimDataStoreManager$esim_webdeRelease(
      EsimInjectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEsimDataStoreManager$esim_webdeRelease());
  }
}
