/*
 * Supplies the library's shared services from the values bound on the component: the products
 * database, the IO dispatcher, one config request executor per configured module, and the facade's
 * Retrofit service and repository. The repository takes the scoped service, and the service uses
 * the OkHttpClient the app passed in.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors
import com.meltarix.portal.android.inapppurchase.cocos.IapCocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import dagger.Module
import dagger.Provides
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * The library's database, its config service requests (one per module with a configuration), and the
 * IAP facade, whose base URL is a setting.
 */
@Module
internal object InAppPurchaseModule {

    /**
     * Scoped to IAPScope, so each component opens iap_products.db once and serves every DAO from
     * that instance.
     */
    @JvmStatic
    @Provides
    @IAPScope
    fun provideIAPDatabase(context: Context): ProductsDatabase =
        Room.databaseBuilder(context, ProductsDatabase::class.java, DATABASE_NAME).build()

    @JvmStatic
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Builds one IapCocosRequestExecutor for each (moduleType, configuration) entry, each with the
     * draft flag and the shared client. For example, two configured modules yield two executors,
     * and no configurations yield an empty list.
     */
    @JvmStatic
    @Provides
    @IAPScope
    fun provideCocosRequestExecutors(
        cocosConfiguration: CocosConfigurations,
        okHttpClient: OkHttpClient,
        isUseDraftCocos: Boolean,
    ): CocosRequestExecutors = CocosRequestExecutors(
        cocosConfiguration.configurations.map { (moduleType, configuration) ->
            IapCocosRequestExecutor(moduleType, configuration, isUseDraftCocos, okHttpClient)
        },
    )

    /**
     * The base URL comes from the iap_facade_base_url string resource, so the endpoint changes
     * with that resource and not with code.
     */
    @JvmStatic
    @Provides
    @IAPScope
    fun provideIAPFacadeService(okHttpClient: OkHttpClient, context: Context): IAPFacadeService =
        RetrofitServiceBuilder(context, context.getString(R.string.iap_facade_base_url))
            .setOkHttpClient(okHttpClient)
            .build(IAPFacadeService::class.java)

    /**
     * The app brand sent to the facade is the context's package name.
     */
    @JvmStatic
    @Provides
    @IAPScope
    fun provideIAPFacadesRepository(iapFacadeService: IAPFacadeService, context: Context): IAPFacadeRepository =
        IAPFacadeRepository(iapFacadeService, IAPFSAppBrand(context.packageName))

    private const val DATABASE_NAME = "iap_products.db"
}
