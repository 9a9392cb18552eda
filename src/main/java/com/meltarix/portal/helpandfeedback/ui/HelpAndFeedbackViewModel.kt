/*
 * Loads the help and feedback rows from the repository on the background context and posts them to
 * feedbackItemsLiveData. If loading throws, the exception handler posts the repository's fallback
 * rows instead. Both lists depend on whether the last used, or else the default, account is in the
 * DACH countries or is a mail.com account. startComposeFeedbackMail builds the feedback text off
 * the main thread and posts it wrapped in an Event.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.ui.compose.FeedbackBuilder
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

internal class HelpAndFeedbackViewModel(
    private val repository: FeedbackDataRepository,
    private val mailFeedbackBuilder: FeedbackBuilder,
    private val preferences: Preferences,
    private val backgroundCoroutineDispatcher: CoroutineContext
) : ViewModel() {
    val feedbackItemsLiveData = MutableLiveData<List<FeedbackItem>>()
    val openComposeLiveData = MutableLiveData<Event<String>>()
    /**
     * The handler is used only by loadFaqs and reads the account from preferences again to build
     * the fallback list.
     */
    private val unexpectedExceptionLoadFaqsHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.w(throwable, "Unexpected error loading FAQs info. Falling into fallback...")
        val fallbackFeedbackItems = repository.getFallbackFeedbackItems(
            isAccountCountryDach = isAccountCountryDach(),
            isMailComAccount = isMailComAccount()
        )
        feedbackItemsLiveData.postValue(fallbackFeedbackItems)
    }

    /**
     * Read from the repository on each access.
     */
    val chatbotUrl: String get() = repository.chatBotUrl

    internal fun getLastOrDefaultAccount(): Account? {
        val userId = preferences.getLastUsedAccountId(INVALID_ACCOUNT_ID)
        // Both -1 and -100 count as having no usable id, so the default account is used instead.
        return if (userId in INVALID_ACCOUNT_IDS) {
            preferences.getDefaultAccount()
        } else {
            preferences.getAccount(userId)
        }
    }

    internal fun isAccountCountryDach() =
        DACH_IDS.any { it.equals(getLastOrDefaultAccount()?.countryCodeIso, true) }

    /**
     * A missing account counts as not mail.com.
     */
    private fun isMailComAccount() = getLastOrDefaultAccount()?.isMailcom ?: false

    fun loadFaqs() {
        viewModelScope.launch(backgroundCoroutineDispatcher + unexpectedExceptionLoadFaqsHandler) {
            val feedbackItems = repository.getFeedbackItems(
                isAccountCountryDach = isAccountCountryDach(),
                isMailComAccount = isMailComAccount()
            )
            // postValue is used because this block runs on the background context, not the main
            // thread.
            feedbackItemsLiveData.postValue(feedbackItems)
        }
    }

    fun startComposeFeedbackMail() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val feedbackText = mailFeedbackBuilder.getFeedbackText()
            openComposeLiveData.postValue(Event(feedbackText))
        }
    }

    private companion object {
        const val INVALID_ACCOUNT_ID = -1L
        /**
         * Treated as invalid just like INVALID_ACCOUNT_ID.
         */
        const val FALLBACK_CUSTOM_ACCOUNT_ID = -100L
        val DACH_IDS = listOf("AT", "CH", "DE")
        val INVALID_ACCOUNT_IDS = listOf(INVALID_ACCOUNT_ID, FALLBACK_CUSTOM_ACCOUNT_ID)
    }
}
