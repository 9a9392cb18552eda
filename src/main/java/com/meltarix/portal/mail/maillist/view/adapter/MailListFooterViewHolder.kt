/*
 * Footer row of the mail list that asks for more mails. A tap on the row or its text goes to
 * loadMoreClicked, which is ignored while a load is running. updateLoadingProgress sets that state
 * and swaps the text for a progress indicator.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

class MailListFooterViewHolder(
    private val binding: MailListFooterBinding,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts false, so taps reach the actions until updateLoadingProgress(true) is called.
     */
    private var isLoading = false

    init {
        itemView.setOnClickListener {
            loadMoreClicked()
        }
        binding.txtLoadMoreMessages.setOnClickListener {
            loadMoreClicked()
        }
    }

    private fun loadMoreClicked() {
        if (!isLoading) {
            mailListItemActions.loadMoreClicked()
        }
    }

    /**
     * The text and the progress indicator are always in opposite states, so only one is shown.
     */
    fun updateLoadingProgress(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.txtLoadMoreMessages.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressLoadingMoreMessages.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
