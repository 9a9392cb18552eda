package com.meltarix.portal.android.mail.esim

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * The eSIM offer: whether the device and the account can take it, its shop URL, and recognising
 * offer links in mails.
 */
interface EsimApi {

    fun isEsimCapable(): Boolean

    suspend fun isAccountSupported(accountId: AccountId): Boolean

    suspend fun getDefaultEsimOfferUrl(): String

    suspend fun isUrlEsimOffer(url: String): Boolean

    suspend fun decorateEsimOfferUrl(accountId: AccountId, url: String): String
}
