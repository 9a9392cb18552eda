package com.meltarix.portal.gradlemoduleadapter

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

/**
 * Firebase calls of the login steps.
 */
class FirebaseHelper @Inject constructor() {

    /**
     * After a login the device gets (and keeps renewing) its push token.
     */
    fun enableFirebaseMessagingAutoInit() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }
}
