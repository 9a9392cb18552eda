/*
 * Builds ProductsRepo objects for Dagger from three providers: a products database, a map of free
 * products keyed by string, and a coroutine dispatcher. get takes one value from each provider and
 * passes them to newInstance, so every get call yields a new repository and queries each provider
 * again. Any sharing of the database or dispatcher depends on how those providers are scoped. The
 * static create method wires the factory into a graph, and newInstance builds a repository from
 * values already at hand.
 */
package com.meltarix.portal.android.inapppurchase;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductsRepo_Factory implements Factory<ProductsRepo> {
  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public ProductsRepo_Factory(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.freeProductsProvider = freeProductsProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public ProductsRepo get() {
    // The providers are queried in constructor order and nothing is cached, so two calls give two
    // distinct repositories.
    return newInstance(databaseProvider.get(), freeProductsProvider.get(), backgroundDispatcherProvider.get());
  }

  public static ProductsRepo_Factory create(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ProductsRepo_Factory(databaseProvider, freeProductsProvider, backgroundDispatcherProvider);
  }

  public static ProductsRepo newInstance(ProductsDatabase database,
      Map<String, PlayStoreDetail> freeProducts, CoroutineDispatcher backgroundDispatcher) {
    return new ProductsRepo(database, freeProducts, backgroundDispatcher);
  }
}
