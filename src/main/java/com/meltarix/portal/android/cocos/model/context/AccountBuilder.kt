/*
 * Collects an account's brand, hashed id and paymail flag through chained setters, then turns them
 * into an Account that holds the brand as its enum name.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

/**
 * Builds one account entry of a [CocosContext]; the brand defaults to UNKNOWN.
 */
class AccountBuilder {

    private var brand: AccountBrand = AccountBrand.UNKNOWN
    private var hashedAccountId: String? = null
    private var isPaymail = false

    fun setBrand(brand: AccountBrand) = also { this.brand = brand }

    fun setHashedAccountId(hashedAccountId: String?) = also { this.hashedAccountId = hashedAccountId }

    fun setIsPaymail(isPaymail: Boolean) = also { this.isPaymail = isPaymail }

    /**
     * Can be called repeatedly. An unset id stays null and paymail stays false.
     */
    fun build() = Account(brand.name, hashedAccountId, isPaymail)
}
