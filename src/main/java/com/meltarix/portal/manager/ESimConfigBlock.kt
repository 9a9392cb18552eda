package com.meltarix.portal.manager

import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlinx.coroutines.runBlocking

/**
 * Stores the eSIM offer section of each configuration where the eSIM module reads it.
 */
class ESimConfigBlock(private val eSimDataStoreManager: ESimDataStoreManager) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val eSim = configDocument.eSim ?: return
        runBlocking { eSimDataStoreManager.saveESimConfiguration(eSim) }
    }
}
