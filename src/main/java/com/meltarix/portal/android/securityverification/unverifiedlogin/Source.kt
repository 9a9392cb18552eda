package com.meltarix.portal.android.securityverification.unverifiedlogin

/**
 * Where an unverified login obligation came from: a security push the app showed as a
 * notification, or a request to the backend (a prompt).
 */
sealed interface Source {
    data class PushNotification(val notificationId: Int) : Source

    object Request : Source
}
