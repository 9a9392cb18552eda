/*
 * Hands the config document's OneInbox section to the data store manager and reads the stored
 * values back through it: each text once per call, the spotlight flag as a flow that emits on
 * later saves.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * The smart categories (OneInbox) texts and spotlight switch from the config service.
 */
class OneInboxTextConfigBlock(
    private val oneInboxTextDataStoreManager: OneInboxTextDataStoreManager,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        // Without that section, the previously stored texts and flag stay as they are.
        val oneInbox = configDocument.oneInbox ?: return
        // update is not a suspending function, so it blocks the calling thread until the edit is
        // written.
        runBlocking {
            oneInboxTextDataStoreManager.saveConfiguration(oneInbox.offText, oneInbox.onText, oneInbox.spotlightEnabled)
        }
    }

    suspend fun getOneInboxOffText(): String = oneInboxTextDataStoreManager.getOffText()

    suspend fun getOneInboxOnText(): String = oneInboxTextDataStoreManager.getOnText()

    fun isOneInboxSpotLightEnabled(): Flow<Boolean> = oneInboxTextDataStoreManager.isSpotlightEnabled
}
