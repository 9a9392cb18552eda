/*
 * Passes the trustedDialog section of each config document to TrustedDialogDataStoreManager and
 * reads the rules back through it, so the debug drawer's overrides win over what update stored.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlinx.coroutines.runBlocking

/**
 * The trusted-dialog promotion rules from the config service.
 */
class TrustedDialogConfigBlock(
    private val trustedDialogDataStoreManager: TrustedDialogDataStoreManager,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        // Without the section, the stored rules stay as they were.
        val trustedDialog = configDocument.trustedDialog ?: return
        // Blocks the calling thread until the write is done, so a getter called after update sees
        // the new values.
        runBlocking {
            trustedDialogDataStoreManager.saveConfiguration(
                trustedDialog.foldersWithImages.toSet(),
                trustedDialog.foldersWithDiscountOffers.toSet(),
                trustedDialog.minDistance,
                trustedDialog.maxAgeInDays,
            )
        }
    }

    suspend fun getFoldersWithImages(): Set<String> = trustedDialogDataStoreManager.getFoldersWithImages()

    suspend fun getFoldersWithDiscountOffers(): Set<String> = trustedDialogDataStoreManager.getFoldersWithDiscountOffers()

    suspend fun getMinDistance(): Int = trustedDialogDataStoreManager.getMinDistance()

    suspend fun getMaxAgeInDays(): Int = trustedDialogDataStoreManager.getMaxAgeInDays()
}
