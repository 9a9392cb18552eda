/*
 * Supplies the HostApi held by a MailHostApiModule. Both get and the static provideHostApi call
 * the module's provideHostApi, so every request returns the value the module was built with.
 */
package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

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
public final class MailHostApiModule_ProvideHostApiFactory implements Factory<HostApi> {
  private final MailHostApiModule module;

  public MailHostApiModule_ProvideHostApiFactory(MailHostApiModule module) {
    this.module = module;
  }

  @Override
  public HostApi get() {
    return provideHostApi(module);
  }

  public static MailHostApiModule_ProvideHostApiFactory create(MailHostApiModule module) {
    return new MailHostApiModule_ProvideHostApiFactory(module);
  }

  public static HostApi provideHostApi(MailHostApiModule instance) {
    // A null result from the module throws here, at the request, instead of reaching the code that
    // asked for HostApi.
    return Preconditions.checkNotNullFromProvides(instance.provideHostApi());
  }
}
