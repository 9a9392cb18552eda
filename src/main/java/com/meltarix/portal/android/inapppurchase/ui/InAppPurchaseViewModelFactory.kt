/*
 * Builds the in-app purchase view model from four injected dependencies. Construction runs
 * injection through the library's component, so every field is filled before create is called.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import javax.inject.Inject

class InAppPurchaseViewModelFactory : ViewModelProvider.Factory {
    @Inject
    internal lateinit var productsRepo: ProductsRepo

    @Inject
    lateinit var iapConfigDownloader: IapConfigurationDownloader

    @Inject
    lateinit var trackIapActionListener: TrackIapActionListener

    @Inject
    internal lateinit var loadProductsFacadeUseCase: LoadProductsFacadeUseCase

    init {
        // This must run before create, because reading any lateinit field that is still unset
        // throws UninitializedPropertyAccessException.
        InAppPurchaseLibInitializer.getInAppPurchaseComponent().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InAppPurchaseViewModel(
            productsRepo,
            iapConfigDownloader,
            trackIapActionListener,
            loadProductsFacadeUseCase
        ) as T
    }
}
