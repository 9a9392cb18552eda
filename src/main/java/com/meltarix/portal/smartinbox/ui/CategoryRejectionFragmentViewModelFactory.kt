/*
 * Creates CategoryRejectionViewModel for one smart folder of one account, giving it the
 * SavedStateHandle that AbstractSavedStateViewModelFactory supplies from the owner's saved-state
 * registry. The folder data and account id come through the constructor. The other dependencies
 * are injected from the application component when the factory is built, and Dispatchers.IO is
 * passed as the view model's dispatcher.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Builds the category rejection screen's view model for one smart category of an account, with
 * its saved state.
 */
class CategoryRejectionFragmentViewModelFactory(
    activity: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val smartFolderData: CategoryRejectionViewModel.SmartFolderData,
    private val accountId: Long,
) : AbstractSavedStateViewModelFactory(activity, defaultArgs) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    @Inject
    lateinit var preferences: Preferences

    init {
        // The factory has no @Inject constructor and is built directly, so its lateinit fields
        // must be filled here; create reads them all.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also accepts a supertype: asking for ViewModel::class returns a
        // CategoryRejectionViewModel, while an unrelated class throws IllegalArgumentException
        // with this message.
        require(modelClass.isAssignableFrom(CategoryRejectionViewModel::class.java)) { "Unknown view model $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return CategoryRejectionViewModel(
            handle,
            smartFolderData,
            accountId,
            Dispatchers.IO,
            mailListModuleAdapter,
            onboardingFlowRepository,
            preferences,
        ) as T
    }
}
