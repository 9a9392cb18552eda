package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext

/**
 * Where and as whom a configuration is requested from the config service (Cocos).
 */
interface CocosConfiguration {
    val cocosEndpointUrl: String
    val cocosBundleId: String
    val cocosContext: CocosContext
}
