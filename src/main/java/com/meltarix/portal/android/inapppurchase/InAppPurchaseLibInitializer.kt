package com.meltarix.portal.android.inapppurchase

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.di.DaggerInAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.di.IAPModuleComponent
import com.meltarix.portal.android.inapppurchase.di.InAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

import okhttp3.OkHttpClient

class InAppPurchaseLibInitializer {

    companion object {

        /**
         * Lateinit, so any read through the accessors below before init() throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        internal lateinit var component: InAppPurchaseComponent

        @JvmStatic
        internal fun getInAppPurchaseComponent(): InAppPurchaseComponent {
            return component
        }

        /**
         * Exposes the same graph under the narrower IAPModuleComponent type and likewise fails if
         * init() has not run.
         */
        val iapComponent: IAPModuleComponent
            get() = component

        /**
         * Initializes the InAppPurchaseComponent that is required for the usage of lib API.
         * It is required to call this method and pass all required dependencies.
         * Otherwise lib API will be not usable.
         *
         * @param appContext the app context
         * @param cocosConfigurations Map of Entrypoint to CocosConfigurations
         * @param okhttpClient the configured http client ready to use for facade communication
         * @param defaultProducts the products bound as free products, empty by default
         * @param trackIapActionListener the listener that tracks in-app purchase actions
         * @param isUseDraftCocos use the Draft or production backend for Cocos requests
         */
        @JvmStatic
        @JvmOverloads
        fun init(
            appContext: Context,
            cocosConfigurations: Map<String, CocosConfiguration>,
            okhttpClient: OkHttpClient,
            defaultProducts: Map<String, PlayStoreDetail> = emptyMap(),
            trackIapActionListener: TrackIapActionListener,
            isUseDraftCocos: Boolean
        ) {
            // Each call builds a new graph and replaces the previous one. Code that kept the old
            // component keeps its old bindings.
            component = DaggerInAppPurchaseComponent.builder()
                .bindCocosConfiguration(CocosConfigurations(cocosConfigurations))
                .bindOkHttpInstance(okhttpClient)
                .bindContext(appContext)
                .bindFreeProducts(defaultProducts)
                .bindTrackIapActionListener(trackIapActionListener)
                .bindUseDraftCocos(isUseDraftCocos)
                .build()
        }
    }

}
