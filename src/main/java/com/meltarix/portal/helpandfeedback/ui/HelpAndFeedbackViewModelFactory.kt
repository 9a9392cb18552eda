/*
 * Builds the help and feedback view model from the repository, feedback builder and preferences it
 * was given; that view model is the only class it creates.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.ui.compose.FeedbackBuilder
import kotlinx.coroutines.Dispatchers

class HelpAndFeedbackViewModelFactory(
    private val feedbackDataRepository: FeedbackDataRepository,
    private val feedbackBuilder: FeedbackBuilder,
    private val preferences: Preferences
) : ViewModelProvider.Factory {

    /** The view model loads its sections on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for the view model's own class or any supertype of it, such as ViewModel; any
        // other class fails here with IllegalArgumentException.
        require(modelClass.isAssignableFrom(HelpAndFeedbackViewModel::class.java)) {
            "Only HelpAndFeedbackViewModel can be created by this factory"
        }
        // The unchecked cast holds because the check above ensures T is the created class or one
        // of its supertypes.
        return HelpAndFeedbackViewModel(feedbackDataRepository, feedbackBuilder, preferences, Dispatchers.IO) as T
    }
}
