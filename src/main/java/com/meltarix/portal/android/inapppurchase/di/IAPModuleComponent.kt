package com.meltarix.portal.android.inapppurchase.di

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi

/**
 * What the app reaches of the in-app purchase library's graph: its API.
 */
interface IAPModuleComponent {
    fun provideApi(): InAppPurchaseApi
}
