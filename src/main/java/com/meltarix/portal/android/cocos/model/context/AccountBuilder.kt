package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

/**
 * Builds one account entry of a [CocosContext]; the brand defaults to UNKNOWN.
 */
class AccountBuilder {

    private var brand: AccountBrand = AccountBrand.UNKNOWN
    private var hashedAccountId: String? = null
    private var isPaymail = false
    private val accountProperties = mutableMapOf<String, Any>()

    fun setBrand(brand: AccountBrand) = also { this.brand = brand }

    fun setHashedAccountId(hashedAccountId: String?) = also { this.hashedAccountId = hashedAccountId }

    fun setIsPaymail(isPaymail: Boolean) = also { this.isPaymail = isPaymail }

    fun putAccountProperty(key: String, value: Any) = also { accountProperties[key] = value }

    fun build() = Account(brand, hashedAccountId, isPaymail, accountProperties.toMap())
}
