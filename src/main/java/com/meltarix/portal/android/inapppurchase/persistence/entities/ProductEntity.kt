package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.data.Pricing
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper

/** One configured product, keyed by its id in the remote configuration. */
@Entity
internal data class ProductEntity(
    @PrimaryKey @ColumnInfo(name = "product_id") val idInCocos: String,
    @ColumnInfo(name = "play_store_product_id") val playStoreProductId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "image") val image: String,
    @ColumnInfo(name = "price") val price: String,
    @ColumnInfo(name = "subscription_period") val subscriptionPeriod: String,
    @ColumnInfo(name = "free_trial_period") val freeTrialPeriod: String,
    @ColumnInfo(name = "crown_type") val crownType: CrownType,
    @ColumnInfo(name = "hide_purchase_button") val hidePurchaseButton: Boolean,
    @ColumnInfo(name = "contract_url") val contractUrl: String?,
    @ColumnInfo(name = "module_type", index = true) val moduleType: String?,
    /** Every Play Store product id that sells this product; one not yet bought by the user is offered. */
    @ColumnInfo(name = "product_ids", defaultValue = "[]") val productIds: List<String> = emptyList(),
    /** The store price in millionths of the currency unit, to compare products by price. */
    @ColumnInfo(name = "price_amount_micros", defaultValue = "0") val priceAmountMicros: Long = 0L
) {
    /** The store price with its billing period and free trial days, as the product card shows them. */
    fun toPricing(): Pricing = with(PeriodHelper) {
        Pricing(price = price, pricingPeriod = subscriptionPeriod.toPricingPeriod(), trialPeriodDays = freeTrialPeriod.toDays())
    }
}
