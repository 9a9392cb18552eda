/*
 * Adapts the module method that builds CocosRequestExecutors into a Dagger factory fed by three
 * providers: the Cocos configuration, an OkHttpClient and a draft-mode flag. The IAPScope
 * annotation marks the result as one per component, but get itself builds anew each time. The
 * memoizing wrapper comes from the component.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppPurchaseModule_ProvideCocosRequestExecutorsFactory implements Factory<CocosRequestExecutors> {
  private final Provider<CocosConfigurations> cocosConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // The flag is a boxed type here and is read as a plain boolean only when get unboxes it.
  private final Provider<Boolean> isUseDraftCocosProvider;

  public InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    this.cocosConfigurationProvider = cocosConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.isUseDraftCocosProvider = isUseDraftCocosProvider;
  }

  @Override
  public CocosRequestExecutors get() {
    // The Boolean from the third provider is unboxed into the boolean parameter, so a provider
    // yielding null would throw NullPointerException here. The component's builder check rules
    // that out.
    return provideCocosRequestExecutors(cocosConfigurationProvider.get(), okHttpClientProvider.get(), isUseDraftCocosProvider.get());
  }

  public static InAppPurchaseModule_ProvideCocosRequestExecutorsFactory create(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    return new InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(cocosConfigurationProvider, okHttpClientProvider, isUseDraftCocosProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
  // callers of this method never receive a null executors object.
  public static CocosRequestExecutors provideCocosRequestExecutors(
      CocosConfigurations cocosConfiguration, OkHttpClient okHttpClient, boolean isUseDraftCocos) {
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.provideCocosRequestExecutors(cocosConfiguration, okHttpClient, isUseDraftCocos));
  }
}
