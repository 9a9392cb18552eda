/*
 * Answers feature checks for the mail list module as synchronous Booleans, some app-wide and some
 * per account id. MailListModule.init receives an implementation of it.
 */
package com.meltarix.portal.mail.maillist

interface FeatureManagerModuleAdapter {

    fun isCriteoAdFeatureEnabled(): Boolean

    fun isGoogleInboxAdFeatureEnabled(): Boolean

    fun isAdFreeCustomer(): Boolean

    fun isOneInboxEnabledByPacsOrCocos(accountId: Long): Boolean

    fun isOneInboxFeatureActivatedForAccount(accountId: Long): Boolean

    fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean

    fun isIAPUpsellFeatureActivatedForAccount(accountId: Long): Boolean

    fun isOneInboxFeatureAvailableForBrand(): Boolean
}
