/*
 * Gives Dagger the IAPFacadeService binding. On each request it resolves the OkHttpClient and
 * Context providers and passes both values to InAppPurchaseModule's provideIAPFacadeService. The
 * scope metadata marks the binding as IAPScope.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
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
public final class InAppPurchaseModule_ProvideIAPFacadeServiceFactory implements Factory<IAPFacadeService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public InAppPurchaseModule_ProvideIAPFacadeServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAPFacadeService get() {
    // Both providers are resolved on every get() call, in the order of provideIAPFacadeService's
    // parameters: the client first, then the context.
    return provideIAPFacadeService(okHttpClientProvider.get(), contextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPFacadeServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new InAppPurchaseModule_ProvideIAPFacadeServiceFactory(okHttpClientProvider, contextProvider);
  }

  public static IAPFacadeService provideIAPFacadeService(OkHttpClient okHttpClient,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of a null service
    // in the graph.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.INSTANCE.provideIAPFacadeService(okHttpClient, context));
  }
}
