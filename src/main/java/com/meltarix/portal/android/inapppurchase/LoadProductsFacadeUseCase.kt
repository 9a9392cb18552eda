package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.data.FacadeData
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.EmptyLocalDBList

/**
 * Joins the locally stored products of an entry point with the facade content for the same Play
 * Store product IDs.
 */
internal class LoadProductsFacadeUseCase(
    private val productsRepo: ProductsRepo,
    private val iapFacadeRepo: IAPFacadeRepository
) {
    /**
     * Throws EmptyLocalDBList only when the entry point has no local record. An entry point with
     * no products still queries the facade, with an empty ID list.
     */
    internal suspend operator fun invoke(entryPointName: String, activeProductId: String): FacadeData {
        val entryPointWithProduct =
            productsRepo.getProductDetailsForEntryPoint(entryPointName) ?: throw EmptyLocalDBList()
        // get from local Db the list of productDetails
        val productEntityList =
            entryPointWithProduct.productList.map { it.productEntity }
        // collect the Play Store product IDs
        val currentProductIds = productEntityList.map { it.playStoreProductId }
        // now query the facade with both the available product ids and the entryPointName

        val content = iapFacadeRepo.getContentV2(
            entryPoint = entryPointName,
            skus = currentProductIds
        )

        // The same ID list sent to the facade is passed on, so the result maps exactly the queried
        // products, in local list order.
        return content.asFacadeData(
            listOfSkus = currentProductIds,
            entryPointEntity = entryPointWithProduct.entryPointEntity,
            activeProductId = activeProductId,
            cocosProductList = productEntityList,
        )
    }

    /**
     * Same steps as the two-argument variant, but queries content V3 scoped to the given account
     * UUID.
     */
    internal suspend operator fun invoke(
        entryPointName: String,
        activeProductId: String,
        accountUuid: String
    ): FacadeData {
        val entryPointWithProduct =
            productsRepo.getProductDetailsForEntryPoint(entryPointName) ?: throw EmptyLocalDBList()
        // get from local Db the list of productDetails
        val productEntityList =
            entryPointWithProduct.productList.map { it.productEntity }
        // collect the Play Store product IDs
        val currentProductIds = productEntityList.map { it.playStoreProductId }
        // now query the facade with both the available product ids and the entryPointName

        val content = iapFacadeRepo.getContentV3(
            entryPoint = entryPointName,
            skus = currentProductIds,
            accountUuid = accountUuid
        )

        return content.asFacadeData(
            listOfSkus = currentProductIds,
            entryPointEntity = entryPointWithProduct.entryPointEntity,
            activeProductId = activeProductId,
            cocosProductList = productEntityList,
        )
    }
}
