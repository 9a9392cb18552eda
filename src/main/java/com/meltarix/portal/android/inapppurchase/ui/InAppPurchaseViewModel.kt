/*
 * Loads the products for an entry point and publishes them as ProductDataState through LiveData.
 * There are two load paths: loadProducts reads local persistence, with an optional download, and
 * loadProductsFromIAPS calls a facade use case. initBillingClient creates a Play Billing client.
 * onPurchaseClicked then queries fresh product details and launches the billing flow, and the
 * purchases listener maps each result code to tracking events and to the success, already-owned or
 * error streams. Either load path sets trackingInfo, which together with the Compose page state
 * feeds every event sent through track. billingClient is lateinit, so initBillingClient must run
 * before onPurchaseClicked or onCleared.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.data.placeHolderProduct
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.Label
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrTypeLabel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Mediates between view, domain objects and tracking.
 * Also handles the actual purchasing flow.
 */
 class InAppPurchaseViewModel internal constructor(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val trackIapActionListener: TrackIapActionListener,
    private val loadProductsFacadeUseCase: LoadProductsFacadeUseCase,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Stays null until a load sets it; until then track sends a null campaign and variant.
     */
    private var trackingInfo: TrackingInfo? = null

    /**
     * Assigned only in initBillingClient; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * A value of 0 or less means there is no paging, and track then leaves both page fields null.
     */
    val pageCount: MutableState<Int> = mutableIntStateOf(0)

    /**
     * Zero-based index into the product list; getProductUiVariant uses it directly and track
     * reports it plus one.
     */
    val selectedPage: MutableState<Int> = mutableIntStateOf(0)

    private val _productsLiveData = MutableLiveData(ProductDataState())
    val products: LiveData<ProductDataState> = _productsLiveData

    private val _purchaseSuccessLiveData = MutableLiveData<Unit>()
    val purchaseSuccessLiveData: LiveData<Unit> = _purchaseSuccessLiveData

    private val _alreadyPurchasedLiveData = MutableLiveData<Unit>()
    val alreadyPurchasedLiveData: LiveData<Unit> = _alreadyPurchasedLiveData

    /**
     * Carries either a raw billing response code from the purchases listener or 100 when the
     * facade throws a FacadeException.
     */
    private val _errorLiveData = MutableLiveData<Int>()
    val errorLiveData: LiveData<Int> = _errorLiveData

    /**
     * Posted whenever the screen should close, with the reason as the result.
     */
    private val _closeActivityLiveData = SingleLiveData<InAppPurchaseActivityResult>()
    val closeActivity: LiveData<InAppPurchaseActivityResult> = _closeActivityLiveData

    fun loadProducts(
        entryPointId: String,
        activeProductId: String,
        campaignFromEntrypoint: String?,
        variantFromEntrypoint: String?,
        refreshData: Boolean
    ) = viewModelScope.launch(backgroundDispatcher) {
        try {
            // Resolved before any products are posted, so events tracked while the list is shown
            // already carry the campaign and variant.
            trackingInfo = productsRepo.getTrackingInfoForEntryPoint(
                entryPointId,
                campaignFromEntrypoint,
                variantFromEntrypoint
            )
            //Show loading spinner + placeholder items
            if (refreshData) {
                // When refreshing, the products already stored are shown at once with the loading
                // flag while the download runs.
                val productData = productsRepo.getProductsForEntryPoint(entryPointId, activeProductId)
                _productsLiveData.postValue(ProductDataState(isLoading = true, productDataList = productData))
                // Sync persistence with IAPS and eventually with backend
                iapConfigDownloader.download()
            }
            // Read again so the list reflects anything the download just stored; an empty result
            // closes the screen instead of showing an empty pager.
            val productDataList = productsRepo.getProductsForEntryPoint(entryPointId, activeProductId)
            if (productDataList.isNotEmpty()) {
                _productsLiveData.postValue(ProductDataState(productDataList = productDataList))
            } else {
                Timber.w("Loading products returned zero results, perhaps there's a misconfiguration?")
                _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS)
            }
        } catch(e: Exception) {
            // Any failure, including one thrown by the download, closes the screen; postValue is
            // used because this runs on the background dispatcher.
            Timber.e(e, "An error occurred while trying to update the IAP data from network")
            _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)
        }
    }

    fun loadProductsFromIAPS(
        accountUuid: String,
        entryPointId: String,
        activeProductId: String,
        campaignFromEntrypoint: String?,
        variantFromEntrypoint: String?
    ) = viewModelScope.launch(backgroundDispatcher) {
        try {
            // The single placeholder is shown with the loading flag until the facade answers.
            _productsLiveData.postValue(ProductDataState(isLoading = true, productDataList = listOf(placeHolderProduct)))

            val productsContent = loadProductsFacadeUseCase.invoke(entryPointId, activeProductId, accountUuid)

            // Sent through trackFacadeError, which does not read trackingInfo, so it works before
            // initTracking has run.
            trackMissedSkusInFacadeResponse(productsContent.missedSkusInResponse)
            // The builder from the facade gets the campaign and variant passed by the entry point,
            // replacing whatever trackingInfo held.
            initTracking(productsContent.trackingBuilder, campaignFromEntrypoint, variantFromEntrypoint)
            _productsLiveData.postValue(ProductDataState(productDataList = productsContent.productData))
        } catch (e: FacadeException) {
            Timber.e(e, "Failed to get content: ${e.message}")
            trackFacadeError(action = TrackAction.EVENT_FACADE_ERROR, label = Label.FacadeError(e.trackErrLabel))
            // A facade error keeps the screen open and reports the fixed code 100, while the
            // generic catch below closes the screen.
            _errorLiveData.postValue(100)
        } catch (e: Exception) {
            Timber.e(e, "An error occurred while trying to update the IAP data from network")
            trackFacadeError(action = TrackAction.EVENT_FACADE_ERROR, label = Label.FacadeError(ErrTypeLabel.GENERAL_ERROR))
            _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)
        }
    }

    fun initBillingClient(applicationContext: Context) {
        // Pending purchases are enabled, and every purchase result is delivered to
        // purchasesUpdatedListener.
        this.billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // Both callbacks are empty, so neither a setup result nor a disconnect changes any state
        // or sends any tracking event.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * The getter builds a new listener on each access; initBillingClient reads it once when
     * building the client.
     */
    internal val purchasesUpdatedListener: PurchasesUpdatedListener
        get() = PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    track(TrackAction.EVENT_PURCHASE_SUCCESS)
                    _purchaseSuccessLiveData.postValue(Unit)
                }
                // A cancel tracks the cancel plus a return to the landing page, and posts nothing
                // to the view.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    track(trackAction = TrackAction.EVENT_PURCHASE_CANCELED_BY_USER)
                    track(trackAction = TrackAction.VIEW_LANDING_PAGE)
                }
                // Tracked as a failure with a readable error, but the view gets its own
                // already-purchased signal instead of a generic error.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    track(
                        trackAction = TrackAction.EVENT_PURCHASE_FAILED,
                        error = getReadableError(billingResult)
                    )
                    track(trackAction = TrackAction.VIEW_LANDING_PAGE)
                    _alreadyPurchasedLiveData.postValue(Unit)
                }
                else -> {
                    // Every other code is logged and tracked, and the raw response code is posted
                    // so the view can pick its message.
                    Timber.e(
                        "failed purchasing errorCode: %s message: %s",
                        billingResult.responseCode,
                        billingResult.debugMessage
                    )
                    track(
                        trackAction = TrackAction.EVENT_PURCHASE_FAILED,
                        error = getReadableError(billingResult)
                    )
                    track(trackAction = TrackAction.VIEW_LANDING_PAGE)
                    _errorLiveData.postValue(billingResult.responseCode)
                }
            }
        }

    fun onPurchaseClicked(activity: WeakReference<InAppPurchaseActivity>, productId: String, obfuscatedAccountId: String) {
        // Runs on Main so that launchBillingFlow is called from the UI thread, and the query is
        // moved to backgroundDispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            track(trackAction = TrackAction.ACTION_PURCHASE)
            Timber.i("Starting purchase flow for product: $productId")

            // Perform a network query to get the ProductDetails. This is to ensure that the purchase flow
            // is not launched with any stale data.
            val productDetailsList = withContext(backgroundDispatcher) {
                // Only the subscription product type is queried, so the product ID must name a
                // subscription.
                val productList = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(listOf(productList))
                    .build()


                billingClient.queryProductDetails(params).productDetailsList
            }
            // A null or empty details list falls through to the failure branch below.
            val productDetails = productDetailsList?.firstOrNull()

            // Proceed with the purchase flow on success.
            if (productDetails != null) {
                var productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                productDetails?.let { product ->
                    if (product.productType == BillingClient.ProductType.SUBS) {
                        // The first offer's token is used, so a subscription without offer details
                        // throws here.
                        productDetailsParamsList = productDetailsParamsList
                            .setOfferToken(product.subscriptionOfferDetails!![0].offerToken)
                    }
                }
                val productDetailsParamsArList = listOf(productDetailsParamsList.build())

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsArList)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                // If the activity has already been collected, no flow starts and nothing is
                // tracked.
                activity.get()?.let { billingClient.launchBillingFlow(it, billingFlowParams.build()) }
            } else {
                Timber.e("ProductDetails is null, purchase is not possible!")
                // The message is sent as the error type of the failure event before the screen
                // closes.
                track(TrackAction.EVENT_PURCHASE_FAILED, "ProductDetails is null, purchase is not possible!")
                _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS)
            }
        }
    }

    /**
     * An empty list sends no event.
     */
    private fun trackMissedSkusInFacadeResponse(missedSkus: List<String>) {
        if (missedSkus.isNotEmpty()) {
            trackFacadeError(TrackAction.EVENT_SKU_ERROR, Label.MissedSkus(missedSkus))
        }
    }

    /**
     * Mutates the given builder before building, so the entry-point values win over any campaign
     * or variant it already held.
     */
    private fun initTracking(trackingBuilder: TrackingInfo.Builder, campaignFromEntrypoint: String?, variantFromEntrypoint: String?) {
        trackingBuilder.campaign = campaignFromEntrypoint
        trackingBuilder.variant = variantFromEntrypoint
        trackingInfo = trackingBuilder.build()
    }

    /**
     * Empty campaign or variant strings are sent as null. For example, pageCount 3 and
     * selectedPage 1 give totalPages 3 and selectedPage 2, while pageCount 0 gives null for both.
     */
    fun track(trackAction: TrackAction, error: String? = null) {
        val campaign = trackingInfo?.campaign.takeIf { !it.isNullOrEmpty() }
        val variant = trackingInfo?.variant.takeIf { !it.isNullOrEmpty() }

        val totalPages = if (pageCount.value > 0) pageCount.value else null
        val currentPage = if (pageCount.value > 0) selectedPage.value + 1 else null
        val offer = getProductUiVariant()

        val extendedTrackingInfo = ExtendedTrackingInfo(
            campaign = campaign,
            variant = variant,
            totalPages = totalPages,
            selectedPage = currentPage,
            uiVariant = offer,
            errorType = error
        )

        trackIapActionListener.trackAction(trackAction, extendedTrackingInfo)
    }

    /**
     * Sends only the label's string form, without campaign, page or variant data.
     */
    private fun trackFacadeError(action: TrackAction, label: Label) {
        trackIapActionListener.trackAction(action, label.toString())
    }

    /**
     * Reads the current LiveData value, so a value still pending from postValue is not seen. With
     * two products, selectedPage 1 returns the second product's uiVariant, and selectedPage 2
     * returns null.
     */
    private fun getProductUiVariant(): String? {
        val currentProducts = _productsLiveData.value?.productDataList
        if (currentProducts != null && currentProducts.size > selectedPage.value) {
            return currentProducts[selectedPage.value].uiVariant
        }
        return null
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the billing connection opened in initBillingClient when the view model is
        // destroyed.
        billingClient.endConnection()
    }

}
