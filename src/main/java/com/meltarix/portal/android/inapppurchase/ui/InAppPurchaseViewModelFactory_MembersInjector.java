/*
 * Fills four fields of an InAppPurchaseViewModelFactory with values from Dagger providers. The
 * constructor or create() only stores the four providers. Each injectMembers call then asks every
 * provider for a value and hands it to a static inject method. Each static method writes one field
 * directly and can also be called on its own.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class InAppPurchaseViewModelFactory_MembersInjector implements MembersInjector<InAppPurchaseViewModelFactory> {
  // Providers are kept instead of values, so each injectMembers call asks them again. Whether the
  // same instance comes back depends on how the binding is scoped.
  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IapConfigurationDownloader> iapConfigDownloaderProvider;

  private final Provider<TrackIapActionListener> trackIapActionListenerProvider;

  private final Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider;

  public InAppPurchaseViewModelFactory_MembersInjector(Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<TrackIapActionListener> trackIapActionListenerProvider,
      Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider) {
    this.productsRepoProvider = productsRepoProvider;
    this.iapConfigDownloaderProvider = iapConfigDownloaderProvider;
    this.trackIapActionListenerProvider = trackIapActionListenerProvider;
    this.loadProductsFacadeUseCaseProvider = loadProductsFacadeUseCaseProvider;
  }

  // This does the same as calling the constructor with the four providers.
  public static MembersInjector<InAppPurchaseViewModelFactory> create(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<TrackIapActionListener> trackIapActionListenerProvider,
      Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider) {
    return new InAppPurchaseViewModelFactory_MembersInjector(productsRepoProvider, iapConfigDownloaderProvider, trackIapActionListenerProvider, loadProductsFacadeUseCaseProvider);
  }

  @Override
  public void injectMembers(InAppPurchaseViewModelFactory instance) {
    // The providers are asked one after another in this fixed order. If a get() throws, the fields
    // written before it stay set and the later ones stay unset.
    injectProductsRepo(instance, productsRepoProvider.get());
    injectIapConfigDownloader(instance, iapConfigDownloaderProvider.get());
    injectTrackIapActionListener(instance, trackIapActionListenerProvider.get());
    injectLoadProductsFacadeUseCase(instance, loadProductsFacadeUseCaseProvider.get());
  }

  // The annotation records, as a fully qualified name, the field that this method writes.
  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory.productsRepo")
  public static void injectProductsRepo(InAppPurchaseViewModelFactory instance,
      ProductsRepo productsRepo) {
    // This is a plain field assignment with no check, so whatever the provider returned is stored
    // as is. The field must be accessible from this class.
    instance.productsRepo = productsRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory.iapConfigDownloader")
  public static void injectIapConfigDownloader(InAppPurchaseViewModelFactory instance,
      IapConfigurationDownloader iapConfigDownloader) {
    instance.iapConfigDownloader = iapConfigDownloader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory.trackIapActionListener")
  public static void injectTrackIapActionListener(InAppPurchaseViewModelFactory instance,
      TrackIapActionListener trackIapActionListener) {
    instance.trackIapActionListener = trackIapActionListener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory.loadProductsFacadeUseCase")
  public static void injectLoadProductsFacadeUseCase(InAppPurchaseViewModelFactory instance,
      LoadProductsFacadeUseCase loadProductsFacadeUseCase) {
    instance.loadProductsFacadeUseCase = loadProductsFacadeUseCase;
  }
}
