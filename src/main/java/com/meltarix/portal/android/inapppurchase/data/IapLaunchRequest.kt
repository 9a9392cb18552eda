package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the purchase screen is opened with: the entry point whose products it offers and the
 * account the purchase is made for. Cocos requests read the products from the downloaded config,
 * Facade requests ask the IAP facade service for them.
 */
sealed class IapLaunchRequest : Parcelable {
    /** The account's email address, shown in the toolbar. */
    abstract val displayName: String
    abstract val entryPointId: String
    /** The obfuscated user id handed to the billing library; empty means no purchase is possible. */
    abstract val obfuscatedAccountId: String
    abstract val brandName: String
    abstract val activeProductId: String
    abstract val campaign: String?
    abstract val variant: String?

    @Parcelize
    data class Cocos(
        override val displayName: String,
        override val entryPointId: String,
        override val obfuscatedAccountId: String,
        override val brandName: String,
        override val activeProductId: String,
        override val campaign: String? = null,
        override val variant: String? = null,
    ) : IapLaunchRequest()

    @Parcelize
    data class Facade(
        val accountUuid: String,
        override val displayName: String,
        override val entryPointId: String,
        override val obfuscatedAccountId: String,
        override val brandName: String,
        override val activeProductId: String,
        override val campaign: String? = null,
        override val variant: String? = null,
    ) : IapLaunchRequest()
}
