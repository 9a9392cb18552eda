/*
 * Suspends while it collects the view model's account id flow, and registers a suggestion
 * retriever on the compose screen for each id emitted.
 */
package com.meltarix.portal.android.mail.compose

internal class AccountIdSuggestionsObserver(private val compose: ComposeActivityCompose) {

    suspend fun observe() {
        compose.viewModel.accountIdOrDefaultFlow.collect {
            addSuggestionRetriever(compose, it)
        }
    }

    private fun addSuggestionRetriever(compose: ComposeActivityCompose, accountId: Long) {
        compose.addSuggestionRetriever(accountId)
    }
}
