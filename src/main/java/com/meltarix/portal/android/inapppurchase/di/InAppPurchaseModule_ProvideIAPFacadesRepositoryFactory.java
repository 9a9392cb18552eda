/*
 * Gives Dagger the IAPFacadeRepository binding. It resolves the facade service and the context,
 * then builds the repository through InAppPurchaseModule's provideIAPFacadesRepository. The
 * service provider itself leads to the IAPScope service binding, so the repository receives the
 * graph's facade service.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;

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
public final class InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory implements Factory<IAPFacadeRepository> {
  private final Provider<IAPFacadeService> iapFacadeServiceProvider;

  private final Provider<Context> contextProvider;

  public InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider) {
    this.iapFacadeServiceProvider = iapFacadeServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAPFacadeRepository get() {
    // The service is resolved before the context, matching the module method's parameter order.
    // Each get() builds a new repository unless the component caches the scoped result.
    return provideIAPFacadesRepository(iapFacadeServiceProvider.get(), contextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory create(
      Provider<IAPFacadeService> iapFacadeServiceProvider, Provider<Context> contextProvider) {
    return new InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory(iapFacadeServiceProvider, contextProvider);
  }

  public static IAPFacadeRepository provideIAPFacadesRepository(IAPFacadeService iapFacadeService,
      Context context) {
    // Rejects a null repository from the module with NullPointerException before the value reaches
    // any injection site.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.INSTANCE.provideIAPFacadesRepository(iapFacadeService, context));
  }
}
