package com.meltarix.portal.mail.maillist.view

import androidx.core.view.isVisible
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh: the shown folder is refreshed with the refresh indicator on, then tracked.
 */
internal suspend fun refreshMailList(fragment: MailListFragment) {
    fragment.viewModel.onPullToRefresh()
}

/**
 * What runs while the list is at least started: pull-to-refresh and the new-mail button follow
 * the shown list.
 */
internal fun CoroutineScope.repeatedMailListSetup(fragment: MailListFragment, binding: MailListFragmentBinding) {
    launch { MailListRepresentationCollection(fragment, binding).collectRepresentations(this) }
}

/**
 * The categories header is shown only where the view model asks for it. Called on the flow's
 * value itself, which is also passed as [visible].
 */
internal fun Boolean.categoriesHeaderVisibleChanged(fragment: MailListFragment, visible: Boolean) {
    fragment.binding?.categoriesHeaderLayout?.isVisible = visible
}

/**
 * The green dot on the categories switch follows the view model.
 */
internal fun Boolean.oneInboxToggleGreenDotChanged(fragment: MailListFragment, visible: Boolean) {
    fragment.binding?.categoriesHeaderLayout?.setGreenDotVisible(visible)
}
