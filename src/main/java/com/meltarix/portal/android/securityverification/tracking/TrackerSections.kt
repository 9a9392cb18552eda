/*
 * Defines each tracking section of the verification once, as a shared TrackerSection instance.
 */
package com.meltarix.portal.android.securityverification.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Pixels of the security verification: page impressions of its three screens, the user's clicks
 * and the errors of the verification and of the push subscription.
 */
object TrackerSections {
    /**
     * Impression keys start with pi. and name the screen: info, confirmed or blocked.
     */
    val PI_INFO = TrackerSection("pi.security.verification.info")
    val PI_CONFIRMED = TrackerSection("pi.security.verification.confirmed")
    val PI_BLOCKED = TrackerSection("pi.security.verification.blocked")

    /**
     * Click keys start with event. and put the screen before the action; confirm and block have no
     * screen part.
     */
    val CLICK_BACK_IN_INFO = TrackerSection("event.security.verification.info.back")
    val CLICK_BACK_IN_CONFIRMED = TrackerSection("event.security.verification.confirmed.back")
    val CLICK_BACK_IN_BLOCKED = TrackerSection("event.security.verification.blocked.back")
    val CLICK_CONFIRM = TrackerSection("event.security.verification.confirm")
    val CLICK_BLOCK = TrackerSection("event.security.verification.block")
    val CLICK_CLOSE_IN_CONFIRMED = TrackerSection("event.security.verification.confirmed.close")
    val CLICK_CLOSE_IN_BLOCKED = TrackerSection("event.security.verification.blocked.close")
    val CLICK_CHANGE_PASSWORD_IN_BLOCKED = TrackerSection("event.security.verification.blocked.change_password")

    /**
     * Error keys start with error.; the two push subscription errors use security.push instead of
     * security.verification.
     */
    val ERROR_GENERAL = TrackerSection("error.security.verification")
    val ERROR_SUBSCRIPTION = TrackerSection("error.security.push.subscription")
    val ERROR_UNSUBSCRIPTION = TrackerSection("error.security.push.unsubscription")
}
