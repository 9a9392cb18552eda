package com.meltarix.portal.android.mail.commons

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent

/**
 * What an activity registered with the EventBusDelegate does with the events it receives.
 */
interface EventBusDelegateCallback {
    fun performKeySyncEvent(event: PgpKeySyncResultEvent)
    fun showInterception(url: String, accountUuid: String)
    fun isActivityFinishing(): Boolean
    fun getFragmentActivity(): FragmentActivity
    fun getViewForSnackbar(): View?
}
