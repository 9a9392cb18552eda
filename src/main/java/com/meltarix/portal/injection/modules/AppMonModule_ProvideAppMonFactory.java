/*
 * Builds the AppMon instance by passing a Context and an OkHttpClient, both taken from providers,
 * to AppMonModule.provideAppMon. The singleton scope appears here only as metadata: get() itself
 * calls the module method on every call and caches nothing.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.lib.appmon.AppMon;
import okhttp3.OkHttpClient;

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
public final class AppMonModule_ProvideAppMonFactory implements Factory<AppMon> {
  private final AppMonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppMonModule_ProvideAppMonFactory(AppMonModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppMon get() {
    // The Context is resolved before the OkHttpClient, matching the argument order of the module
    // method.
    return provideAppMon(module, contextProvider.get(), okHttpClientProvider.get());
  }

  // Only wires the module and the two upstream providers together; no provider is asked for a
  // value until get() runs.
  public static AppMonModule_ProvideAppMonFactory create(AppMonModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMonModule_ProvideAppMonFactory(module, contextProvider, okHttpClientProvider);
  }

  // Guards the module's result, so a null AppMon raises a NullPointerException at injection time
  // rather than later where it is used.
  public static AppMon provideAppMon(AppMonModule instance, Context context,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppMon(context, okHttpClient));
  }
}
