/*
 * Gives Dagger the ProductsDatabase binding by resolving the Context provider and passing the
 * context to InAppPurchaseModule's provideIAPDatabase. The scope metadata marks this binding as
 * IAPScope.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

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
public final class InAppPurchaseModule_ProvideIAPDatabaseFactory implements Factory<ProductsDatabase> {
  private final Provider<Context> contextProvider;

  public InAppPurchaseModule_ProvideIAPDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDatabase get() {
    // Each call resolves the context again and builds another database. Only the scoped binding in
    // the component keeps a single instance.
    return provideIAPDatabase(contextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new InAppPurchaseModule_ProvideIAPDatabaseFactory(contextProvider);
  }

  public static ProductsDatabase provideIAPDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null database never enters the graph.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.INSTANCE.provideIAPDatabase(context));
  }
}
