package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext

/**
 * Where and what to ask the config service: its lookup URL, the configuration bundle, and the app's context.
 */
interface CocosConfiguration {
    val cocosEndpointUrl: String
    val cocosBundleId: String
    val cocosContext: CocosContext
}
