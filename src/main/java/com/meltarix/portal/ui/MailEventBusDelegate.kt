/*
 * Bridges the default EventBus to one activity callback. Registering stores the callback before
 * subscribing, so the sticky interception delivered at registration already finds it, and
 * unregister drops both. An interception is consumed only while interceptions are enabled and the
 * activity is not finishing. Otherwise it stays sticky for a later check.
 */
package com.meltarix.portal.ui

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegateCallback
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent
import com.meltarix.portal.interception.InterceptionFetchedEvent
import com.meltarix.portal.ui.login.reenter.LogoutEventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hands the app's EventBus events to the resumed activity: interception pages (of accounts that
 * still exist, while interceptions are enabled), forced logouts and PGP key sync results.
 */
class MailEventBusDelegate(
    private val logoutEventManager: LogoutEventManager,
    private val preferences: Preferences
) : EventBusDelegate {

    private var callback: EventBusDelegateCallback? = null

    /**
     * Starts true. setInterceptionsEnabled(false) keeps interceptions sticky and unshown.
     */
    private var interceptionsEnabled = true

    override fun setInterceptionsEnabled(isEnabled: Boolean) {
        interceptionsEnabled = isEnabled
    }

    /**
     * True until onInterceptionFetched removes the sticky event.
     */
    override fun hasPendingInterception(): Boolean =
        EventBus.getDefault().getStickyEvent(InterceptionFetchedEvent::class.java) != null

    override fun registerForInterceptionFetchedEvent(callback: EventBusDelegateCallback) {
        this.callback = callback
        // EventBus rejects a second registration, so repeated calls only swap the callback.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun checkForStickyInterceptionFetchedEvent() {
        // Replays a pending interception through the same gates, e.g. after interceptions are
        // enabled again.
        EventBus.getDefault().getStickyEvent(InterceptionFetchedEvent::class.java)?.let(::onInterceptionFetched)
    }

    override fun unregister() {
        EventBus.getDefault().unregister(this)
        callback = null
    }

    /** The event stays sticky while it cannot be shown, so a later screen shows it. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onInterceptionFetched(event: InterceptionFetchedEvent) {
        val callback = callback ?: return
        if (!interceptionsEnabled || callback.isActivityFinishing()) return
        // Removed before the account lookup, so an event for a deleted account is dropped, not
        // kept.
        EventBus.getDefault().removeStickyEvent(event)
        if (preferences.getAccount(event.accountUuid) != null) {
            callback.showInterception(event.url, event.accountUuid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceLogout(event: ForceLogoutEvent) {
        // With no callback the logout event is ignored.
        callback?.let { logoutEventManager.handleForceLogoutEvent(event, it.getFragmentActivity()) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeySyncResult(event: PgpKeySyncResultEvent) {
        callback?.performKeySyncEvent(event)
    }
}
