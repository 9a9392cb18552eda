/*
 * Forwards the config document's SmAdi2 flag to its data store manager, blocking the caller until
 * the flag is saved, and reads it back by suspending.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import kotlinx.coroutines.runBlocking

/**
 * The second ad service's (SmAdi2) switch from the config service.
 */
class Smadi2ConfigBlock(private val smadi2DataStoreManager: Lazy<Smadi2DataStoreManager>) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val smadi2 = configDocument.smadi2 ?: return
        // The manager is Lazy: it is created at the first save or read here and reused afterwards.
        runBlocking { smadi2DataStoreManager.get().saveSmadi2Enabled(smadi2.enabled) }
    }

    suspend fun isEnabledByCocos(): Boolean = smadi2DataStoreManager.get().isSmadi2Enabled()
}
