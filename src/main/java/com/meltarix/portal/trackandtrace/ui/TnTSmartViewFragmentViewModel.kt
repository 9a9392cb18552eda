/*
 * Each call to order starts a sync of the mail's order on the IO dispatcher and at once returns
 * the repository's stored order flow. The screen therefore reads stored data whether or not the
 * sync succeeds.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber

/** The order smart view's state: the mail's order as stored, after asking the orders service for it. */
class TnTSmartViewFragmentViewModel(private val trackAndTraceRepo: TrackAndTraceRepo, private val preferences: Preferences) : ViewModel() {

    fun order(accountId: Long, mailUid: String): Flow<Order> {
        // An account id unknown to preferences gives an empty flow and starts no sync.
        val accountUuid = preferences.getAccount(accountId)?.uuid ?: return emptyFlow()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                trackAndTraceRepo.synchronise(accountUuid, mailUid)
            } catch (e: Exception) {
                Timber.w(e, "The order of mail %s was not synced", mailUid)
            }
        }
        // Only Order values pass; anything else the repository emits, such as null, is dropped.
        return trackAndTraceRepo.getOrderForMail(accountUuid, mailUid).filterIsInstance()
    }
}
