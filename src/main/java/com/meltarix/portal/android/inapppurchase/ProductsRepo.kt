/*
 * Reads an entry point and its products from the products database and turns them into ProductData
 * for display, alongside the entry point's tracking info. Both reads use the two DAOs taken from
 * the database at construction. The tracking lookup switches to backgroundDispatcher, while the
 * product lookup calls the DAO from the caller's coroutine. Conversion gives products keyed in
 * freeProducts no pricing, and it flags best-seller, special, preselected and active products by
 * matching idInCocos against the entry point's ids. It then orders the result by each product's
 * position in the entry point's sorted id list.
 */
package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.data.HeaderIcon
import com.meltarix.portal.android.inapppurchase.data.Highlight
import com.meltarix.portal.android.inapppurchase.data.HighlightType
import com.meltarix.portal.android.inapppurchase.data.LegalFootNote
import com.meltarix.portal.android.inapppurchase.data.Pricing
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MagicNumber")
internal class ProductsRepo(
    database: ProductsDatabase,
    private val freeProducts: Map<String, PlayStoreDetail>,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Both DAOs are taken once here and reused by every call.
     */
    private val productsDao: ProductDao = database.productsDao()
    private val entryPointDao: EntryPointDao = database.entryPointDao()

    internal suspend fun getTrackingInfoForEntryPoint(
        entryPointName: String,
        campaignOverride: String?,
        variantOverride: String?
    ): TrackingInfo? = withContext(backgroundDispatcher) {
        // Overrides are written onto the object the DAO returned; when no entry point matches, the
        // result stays null and the overrides are dropped.
        entryPointDao.getTrackingInfoForEntryPoint(entryPointName).also { t ->
            if (!campaignOverride.isNullOrEmpty()) {
                t?.campaign = campaignOverride
            }
            if (!variantOverride.isNullOrEmpty()) {
                t?.variant = variantOverride
            }
        }
    }

    /**
     * Yields an empty list when the entry point is not found or has no product list.
     */
    internal suspend fun getProductsForEntryPoint(entryPointName: String, activeProductId: String?): List<ProductData> {
        return convertToProductData(productsDao.getProductsForEntryPoint(entryPointName), activeProductId)
    }

    /**
     * Returns the stored entity as is, without the conversion or sorting applied above.
     */
    internal suspend fun getProductDetailsForEntryPoint(entryPointName: String): EntryPointWithProduct? {
        return productsDao.getProductsForEntryPoint(entryPointName)
    }

    private fun convertToProductData(entryPoint: EntryPointWithProduct?, activeProductId: String?): List<ProductData> {
        return entryPoint?.productList?.map { productDetail ->
            val pricing = if (isNotFreeProduct(productDetail.productEntity.idInCocos)) {
                with(PeriodHelper) {
                    Pricing(
                        price = productDetail.productEntity.price,
                        pricingPeriod = productDetail.productEntity.subscriptionPeriod.toPricingPeriod(),
                        trialPeriodDays = productDetail.productEntity.freeTrialPeriod.toDays()
                    )
                }
            } else {
                null
            }

            val headerItem = HeaderIcon.LocalResource(productDetail.productEntity.crownType)

            ProductData(
                productId = productDetail.productEntity.playStoreProductId,
                name = productDetail.productEntity.title,
                subtitle = productDetail.productEntity.description,
                headerIcon = headerItem,
                animationImage = productDetail.productEntity.image,
                productHighlights = productDetail.highlights.map {
                    Highlight(text = it.text, highlightType = HighlightType.fromInt(it.type))
                },
                pricing = pricing,
                hidePurchaseButton = productDetail.productEntity.hidePurchaseButton,
                isBestSeller = isBestSeller(entryPoint, productDetail),
                isSpecial = isSpecial(entryPoint, productDetail),
                isActiveProduct = activeProductId == productDetail.productEntity.idInCocos,
                index = entryPoint.entryPointEntity.productIdsSorted.indexOf(productDetail.productEntity.idInCocos),
                isPreselected = isPreselected(entryPoint, productDetail),
                legalFootNote = LegalFootNote.Local(productDetail.productEntity.contractUrl)
            )
        }?.sortedBy { it.index }
            ?: emptyList()
    }

    private fun isNotFreeProduct(idInCocos: String): Boolean {
        return !freeProducts.containsKey(idInCocos)
    }

    /**
     * Each of these flags compares against a single id on the entry point, so only products
     * sharing that idInCocos are flagged.
     */
    private fun isBestSeller(entryPoint: EntryPointWithProduct, product: ProductWithDetails): Boolean {
        return product.productEntity.idInCocos == entryPoint.entryPointEntity.bestSellerProductId
    }

    private fun isSpecial(entryPoint: EntryPointWithProduct, product: ProductWithDetails): Boolean {
        return product.productEntity.idInCocos == entryPoint.entryPointEntity.specialProductId
    }

    private fun isPreselected(entryPoint: EntryPointWithProduct, product: ProductWithDetails): Boolean {
        return product.productEntity.idInCocos == entryPoint.entryPointEntity.preSelectedProductId
    }
}
