/*
 * Wires the in-app purchase object graph with Dagger. A builder collects six external values, and
 * the component implementation turns them into providers. It then hands out the api and fills
 * fields of a view-model factory and two workers. Bound values are wrapped in InstanceFactory and
 * fed to factories chained in dependency order, with DoubleCheck memoizing the billing client
 * provider, database, api, Cocos request executors, configuration downloader, facade service and
 * facade repository. Everything else, including ProductsRepo and LoadProductsFacadeUseCase, is
 * built afresh on each request, and each component that is built keeps its own singletons.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi_Factory;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider_Factory;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker_MembersInjector;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker_MembersInjector;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerInAppPurchaseComponent {
  private DaggerInAppPurchaseComponent() {
  }

  // Returns a new, empty builder on each call, so separate builders never share bound values.
  public static InAppPurchaseComponent.Builder builder() {
    return new Builder();
  }

  // Holds the bound values until build. Calling a setter twice replaces the earlier value, and
  // each setter returns the builder for chaining.
  private static final class Builder implements InAppPurchaseComponent.Builder {
    private Context bindContext;

    private CocosConfigurations bindCocosConfiguration;

    private OkHttpClient bindOkHttpInstance;

    private Map<String, PlayStoreDetail> bindFreeProducts;

    private TrackIapActionListener bindTrackIapActionListener;

    /**
     * Boxed, so null marks a value that was never set, which build rejects.
     */
    private Boolean bindUseDraftCocos;

    @Override
    public Builder bindContext(Context context) {
      // checkNotNull throws NullPointerException on a null argument, so a bad value fails here
      // rather than at build.
      this.bindContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder bindCocosConfiguration(CocosConfigurations cocosConfiguration) {
      this.bindCocosConfiguration = Preconditions.checkNotNull(cocosConfiguration);
      return this;
    }

    @Override
    public Builder bindOkHttpInstance(OkHttpClient okhttpClient) {
      this.bindOkHttpInstance = Preconditions.checkNotNull(okhttpClient);
      return this;
    }

    @Override
    public Builder bindFreeProducts(Map<String, PlayStoreDetail> freeProducts) {
      this.bindFreeProducts = Preconditions.checkNotNull(freeProducts);
      return this;
    }

    @Override
    public Builder bindTrackIapActionListener(TrackIapActionListener trackIapActionListener) {
      this.bindTrackIapActionListener = Preconditions.checkNotNull(trackIapActionListener);
      return this;
    }

    @Override
    public Builder bindUseDraftCocos(boolean isUseDraftCocos) {
      // The boolean is autoboxed before the check, so this check cannot fail. The call matters
      // because it makes the field non-null, which is what build tests.
      this.bindUseDraftCocos = Preconditions.checkNotNull(isUseDraftCocos);
      return this;
    }

    @Override
    public InAppPurchaseComponent build() {
      // Each check throws IllegalStateException for a value whose setter was never called. Only
      // the first missing value in this order is reported; for example, omitting
      // bindOkHttpInstance stops at the third check.
      Preconditions.checkBuilderRequirement(bindContext, Context.class);
      Preconditions.checkBuilderRequirement(bindCocosConfiguration, CocosConfigurations.class);
      Preconditions.checkBuilderRequirement(bindOkHttpInstance, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(bindFreeProducts, Map.class);
      Preconditions.checkBuilderRequirement(bindTrackIapActionListener, TrackIapActionListener.class);
      Preconditions.checkBuilderRequirement(bindUseDraftCocos, Boolean.class);
      return new InAppPurchaseComponentImpl(bindContext, bindCocosConfiguration, bindOkHttpInstance, bindFreeProducts, bindTrackIapActionListener, bindUseDraftCocos);
    }
  }

  // Every provider field is assigned once by initialize, which the constructor runs, and
  // afterwards is only read.
  private static final class InAppPurchaseComponentImpl implements InAppPurchaseComponent {
    private final InAppPurchaseComponentImpl inAppPurchaseComponentImpl = this;

    private Provider<Context> bindContextProvider;

    private Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

    private Provider<BillingClientProvider> billingClientProvider;

    private Provider<ProductsDatabase> provideIAPDatabaseProvider;

    private Provider<InAppPurchaseApi> inAppPurchaseApiProvider;

    private Provider<CocosConfigurations> bindCocosConfigurationProvider;

    private Provider<OkHttpClient> bindOkHttpInstanceProvider;

    private Provider<Boolean> bindUseDraftCocosProvider;

    private Provider<CocosRequestExecutors> provideCocosRequestExecutorsProvider;

    private Provider<Map<String, PlayStoreDetail>> bindFreeProductsProvider;

    private Provider<FreeProductsProvider> freeProductsProvider;

    private Provider<ConfigValidator> configValidatorProvider;

    private Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider;

    private Provider<IAPFacadeService> provideIAPFacadeServiceProvider;

    private Provider<IAPFacadeRepository> provideIAPFacadesRepositoryProvider;

    /**
     * These two raw values are kept as fields because productsRepo and the view-model injection
     * read them directly rather than through a provider.
     */
    private final Map<String, PlayStoreDetail> bindFreeProducts;

    private final TrackIapActionListener bindTrackIapActionListener;

    private InAppPurchaseComponentImpl(Context bindContextParam,
        CocosConfigurations bindCocosConfigurationParam, OkHttpClient bindOkHttpInstanceParam,
        Map<String, PlayStoreDetail> bindFreeProductsParam,
        TrackIapActionListener bindTrackIapActionListenerParam, Boolean bindUseDraftCocosParam) {

      this.bindFreeProducts = bindFreeProductsParam;
      this.bindTrackIapActionListener = bindTrackIapActionListenerParam;
      initialize(bindContextParam, bindCocosConfigurationParam, bindOkHttpInstanceParam, bindFreeProductsParam, bindTrackIapActionListenerParam, bindUseDraftCocosParam);

    }

    /**
     * Builds a new repository on every call. The database comes from the memoized provider and is
     * shared, the map is the builder's own instance, and the dispatcher comes from the module's
     * static method rather than a stored provider.
     */
    private ProductsRepo productsRepo() {
      return new ProductsRepo(provideIAPDatabaseProvider.get(), bindFreeProducts, InAppPurchaseModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    }

    /**
     * Each call constructs its own ProductsRepo through productsRepo, so a use case never shares
     * its repository with another caller. The facade repository it receives is the single
     * component-wide instance.
     */
    private LoadProductsFacadeUseCase loadProductsFacadeUseCase() {
      return new LoadProductsFacadeUseCase(productsRepo(), provideIAPFacadesRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context bindContextParam,
        final CocosConfigurations bindCocosConfigurationParam,
        final OkHttpClient bindOkHttpInstanceParam,
        final Map<String, PlayStoreDetail> bindFreeProductsParam,
        final TrackIapActionListener bindTrackIapActionListenerParam,
        final Boolean bindUseDraftCocosParam) {
      // Order matters here because each create call only stores the provider references it
      // receives. A provider must therefore be assigned before any line that passes it on. For
      // example, moving the database line below the api line would hand the api factory a null,
      // and its first get would throw NullPointerException.
      this.bindContextProvider = InstanceFactory.create(bindContextParam);
      // Memoized, so every fetcher built below shares one BillingClientProvider.
      this.billingClientProvider = DoubleCheck.provider(BillingClientProvider_Factory.create(bindContextProvider));
      // Not memoized, so each get creates a fresh PlayStoreDataFetcher.
      this.playStoreDataFetcherProvider = PlayStoreDataFetcher_Factory.create(billingClientProvider);
      // One database per component, shared by the api, the downloader and every ProductsRepo.
      this.provideIAPDatabaseProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPDatabaseFactory.create(bindContextProvider));
      this.inAppPurchaseApiProvider = DoubleCheck.provider(InAppPurchaseApi_Factory.create(playStoreDataFetcherProvider, provideIAPDatabaseProvider));
      this.bindCocosConfigurationProvider = InstanceFactory.create(bindCocosConfigurationParam);
      this.bindOkHttpInstanceProvider = InstanceFactory.create(bindOkHttpInstanceParam);
      this.bindUseDraftCocosProvider = InstanceFactory.create(bindUseDraftCocosParam);
      // The executors are built once from the configuration, the HTTP client and the draft flag.
      this.provideCocosRequestExecutorsProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideCocosRequestExecutorsFactory.create(bindCocosConfigurationProvider, bindOkHttpInstanceProvider, bindUseDraftCocosProvider));
      this.bindFreeProductsProvider = InstanceFactory.create(bindFreeProductsParam);
      // Neither the free-products provider nor the validator is memoized, and both wrap the same
      // map instance.
      this.freeProductsProvider = FreeProductsProvider_Factory.create(bindFreeProductsProvider);
      this.configValidatorProvider = ConfigValidator_Factory.create(freeProductsProvider);
      // Memoized, so the view-model factory and the config worker receive the same downloader. Its
      // last input is a dispatcher factory created here with no field of its own.
      this.iapConfigurationDownloaderProvider = DoubleCheck.provider(IapConfigurationDownloader_Factory.create(provideCocosRequestExecutorsProvider, provideIAPDatabaseProvider, playStoreDataFetcherProvider, configValidatorProvider, InAppPurchaseModule_ProvideIoDispatcherFactory.create()));
      // The facade service and its repository both depend on the shared OkHttpClient and Context.
      // The repository is memoized, so the facade worker and every use case share it.
      this.provideIAPFacadeServiceProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPFacadeServiceFactory.create(bindOkHttpInstanceProvider, bindContextProvider));
      this.provideIAPFacadesRepositoryProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory.create(provideIAPFacadeServiceProvider, bindContextProvider));
    }

    @Override
    public InAppPurchaseApi provideApi() {
      // Repeated calls return the same api instance because its provider is memoized.
      return inAppPurchaseApiProvider.get();
    }

    /**
     * Sets nothing on the given api and leaves it as passed.
     */
    @Override
    public void inject(InAppPurchaseApi inAppPurchaseApi) {
    }

    @Override
    public void inject(InAppPurchaseViewModelFactory inAppPurchaseViewModelFactory) {
      injectInAppPurchaseViewModelFactory(inAppPurchaseViewModelFactory);
    }

    @Override
    public void inject(DownloadIAPConfigWorker downloadIAPConfigWorker) {
      injectDownloadIAPConfigWorker(downloadIAPConfigWorker);
    }

    @Override
    public void inject(IAPFacadeRequestWorker worker) {
      injectIAPFacadeRequestWorker(worker);
    }

    /**
     * Sets four fields on each call: a new ProductsRepo, the shared downloader, the bound tracking
     * listener and a new use case that holds a second, separate ProductsRepo. Two injected
     * factories therefore get distinct repositories over the same database.
     */
    private InAppPurchaseViewModelFactory injectInAppPurchaseViewModelFactory(
        InAppPurchaseViewModelFactory instance) {
      InAppPurchaseViewModelFactory_MembersInjector.injectProductsRepo(instance, productsRepo());
      InAppPurchaseViewModelFactory_MembersInjector.injectIapConfigDownloader(instance, iapConfigurationDownloaderProvider.get());
      InAppPurchaseViewModelFactory_MembersInjector.injectTrackIapActionListener(instance, bindTrackIapActionListener);
      InAppPurchaseViewModelFactory_MembersInjector.injectLoadProductsFacadeUseCase(instance, loadProductsFacadeUseCase());
      return instance;
    }

    /**
     * Sets only the shared downloader, so every injected worker uses the component's single
     * instance.
     */
    private DownloadIAPConfigWorker injectDownloadIAPConfigWorker(
        DownloadIAPConfigWorker instance) {
      DownloadIAPConfigWorker_MembersInjector.injectIapConfigurationDownloader(instance, iapConfigurationDownloaderProvider.get());
      return instance;
    }

    /**
     * Sets the memoized facade repository, so repeated injections all receive that one object.
     */
    private IAPFacadeRequestWorker injectIAPFacadeRequestWorker(IAPFacadeRequestWorker instance) {
      IAPFacadeRequestWorker_MembersInjector.injectIapFacadeRepo(instance, provideIAPFacadesRepositoryProvider.get());
      return instance;
    }
  }
}
