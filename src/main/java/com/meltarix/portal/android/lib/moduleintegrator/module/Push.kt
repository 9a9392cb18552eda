package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Intent

/**
 * A module's push handling: which push type it takes, registering the device token, whether it needs push at
 * all, and handling a received message.
 */
interface Push {
    fun getSupportedFCMType(): String
    fun registerPush(token: String)
    fun isFCMRequired(): Boolean
    fun handlePushMessage(intent: Intent)
}
