package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.Smadi2ConfigBlock

/**
 * Whether inbox ads are requested from the second ad service (SmAdi2).
 */
class Smadi2PermissionProvider(private val smadi2ConfigBlock: Smadi2ConfigBlock) {

    suspend fun isSmadi2Enabled(): Boolean = smadi2ConfigBlock.isEnabledByCocos()
}
