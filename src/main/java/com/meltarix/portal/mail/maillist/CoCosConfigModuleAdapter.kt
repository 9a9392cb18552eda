/*
 * Supplies the mail list module with configuration values, some as direct calls, the OneInbox
 * texts through suspend calls and the spotlight switch as a Flow.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellInterface

import kotlinx.coroutines.flow.Flow

interface CoCosConfigModuleAdapter {

    fun getSwipe2UpsellConfigBlock(): Swipe2UpsellInterface

    fun getCriteoPublisherId(): String

    suspend fun getOneInboxOffText(): String

    suspend fun getOneInboxOnText(): String

    fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean>
}
