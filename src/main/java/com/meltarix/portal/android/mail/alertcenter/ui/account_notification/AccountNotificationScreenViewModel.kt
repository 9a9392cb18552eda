/*
 * Fetches an account's alert items from the repository, maps them to cards sorted by descending
 * priority and publishes them through a state flow that the screen observes. Loading runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertItemCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountNotificationScreenViewModel(
    val alertCenterRepository: AlertCenterRepository,
    val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    val alertItems = MutableStateFlow(listOf<AlertItemCard>())

    fun loadAlertItems(accountId: AccountId): Job = viewModelScope.launch {
        val response = alertCenterRepository.getAlertItems(accountId)
        // A null or failed response keeps the current list, while a successful response without
        // content publishes an empty list.
        if (response != null && response.isSuccessful) {
            alertItems.tryEmit(response.body()?.content?.map {
                it.toAlertItemCard()
            }?.sortedByDescending { it.priority } ?: listOf())
        }
    }
}
