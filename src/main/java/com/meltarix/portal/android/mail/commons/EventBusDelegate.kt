/*
 * Lets an activity subscribe to interception and key-sync events on resume and drop the
 * subscription on pause.
 */
package com.meltarix.portal.android.mail.commons

interface EventBusDelegate {
    fun setInterceptionsEnabled(isEnabled: Boolean)
    fun hasPendingInterception(): Boolean
    fun registerForInterceptionFetchedEvent(callback: EventBusDelegateCallback)
    fun checkForStickyInterceptionFetchedEvent()
    fun unregister()
}
