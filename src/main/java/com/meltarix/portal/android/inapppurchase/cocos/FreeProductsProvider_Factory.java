/*
 * Wraps a map of PlayStoreDetail entries keyed by string in a new FreeProductsProvider on every
 * get call, taking the map from a Dagger provider. The factory is unscoped and keeps no state
 * beyond that provider.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeProductsProvider_Factory implements Factory<FreeProductsProvider> {
  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  public FreeProductsProvider_Factory(
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider) {
    this.freeProductsProvider = freeProductsProvider;
  }

  @Override
  public FreeProductsProvider get() {
    // In the component this provider is an InstanceFactory over the map passed to the builder, so
    // every FreeProductsProvider sees that same map object.
    return newInstance(freeProductsProvider.get());
  }

  public static FreeProductsProvider_Factory create(
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider) {
    return new FreeProductsProvider_Factory(freeProductsProvider);
  }

  public static FreeProductsProvider newInstance(Map<String, PlayStoreDetail> freeProducts) {
    return new FreeProductsProvider(freeProducts);
  }
}
