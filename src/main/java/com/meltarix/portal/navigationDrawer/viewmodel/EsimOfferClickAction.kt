package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountId
import kotlinx.coroutines.launch

internal class EsimOfferClickAction(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val accountId: AccountId,
    private val onEsimOfferClicked: (String) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        // Tracking, fetching and decorating run in order in one coroutine. The callback only gets
        // the URL after decoration finishes, and never if the scope is cancelled first.
        viewModel.viewModelScope.launch {
            viewModel.trackEsimOfferClickActionBranded()
            val esimOfferUrl = viewModel.esimApi.getDefaultEsimOfferUrl()
            val decoratedEsimOfferUrl = viewModel.esimApi.decorateEsimOfferUrl(
                accountId,
                esimOfferUrl,
            )
            onEsimOfferClicked(decoratedEsimOfferUrl)
        }
    }
}
