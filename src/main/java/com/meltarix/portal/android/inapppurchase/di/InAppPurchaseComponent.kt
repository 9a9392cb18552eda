/*
 * Builds the in-app purchase library's Dagger graph from values the app supplies through the
 * builder: its context, configuration, HTTP client, free products, tracking listener and draft
 * flag. The inject methods fill the injected fields of objects that something other than Dagger
 * constructs. The app reaches the API through provideApi.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory
import dagger.BindsInstance
import dagger.Component
import okhttp3.OkHttpClient

/**
 * The in-app purchase library's graph, built once by InAppPurchaseLibInitializer from the app's values.
 */
@IAPScope
@Component(modules = [InAppPurchaseModule::class])
interface InAppPurchaseComponent : IAPModuleComponent {

    /**
     * Fills the injected fields of an API object that was constructed outside the graph.
     */
    fun inject(inAppPurchaseApi: InAppPurchaseApi)

    fun inject(inAppPurchaseViewModelFactory: InAppPurchaseViewModelFactory)

    fun inject(downloadIAPConfigWorker: DownloadIAPConfigWorker)

    fun inject(worker: IAPFacadeRequestWorker)

    @Component.Builder
    interface Builder {
        // Each of these values is required, so build() throws IllegalStateException if one of the
        // bind setters was not called first.
        @BindsInstance
        fun bindContext(context: Context): Builder

        @BindsInstance
        fun bindCocosConfiguration(cocosConfiguration: CocosConfigurations): Builder

        @BindsInstance
        fun bindOkHttpInstance(okhttpClient: OkHttpClient): Builder

        @BindsInstance
        fun bindFreeProducts(freeProducts: Map<String, PlayStoreDetail>): Builder

        @BindsInstance
        fun bindTrackIapActionListener(trackIapActionListener: TrackIapActionListener): Builder

        // This is bound as a plain, unqualified Boolean, so it is the value InAppPurchaseModule's
        // executor provider receives as isUseDraftCocos.
        @BindsInstance
        fun bindUseDraftCocos(isUseDraftCocos: Boolean): Builder

        fun build(): InAppPurchaseComponent
    }
}
