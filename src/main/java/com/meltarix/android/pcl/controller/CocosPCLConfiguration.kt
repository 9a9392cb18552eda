package com.meltarix.android.pcl.controller

import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.CocosContext

/**
 * Where in-app messages (PCL) are requested from the config service (Cocos), as whom, which of
 * the answered messages count for this app, and where they are kept.
 */
interface CocosPCLConfiguration {
    fun getCocosContext(): CocosContext
    fun getPCLValidationTarget(): CocosPCLValidationTarget
    fun getCocosEndpointUrl(): String
    fun getCocosBundleId(): String
    fun getPclDatabaseName(): String
}
