package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meltarix.portal.ui.EmptyView

/**
 * The empty state shown in place of a list or a mail: an animation with a title and a text, as
 * [EmptyView] draws them.
 */
class MailListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val emptyView = EmptyView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    fun setEmptyViewData(emptyViewData: EmptyViewData, isLooping: Boolean = false) {
        emptyView.setEmptyViewData(emptyViewData, isLooping)
    }

    /**
     * In the mail list, tapping the empty state asks the server for mails once more, as the
     * "load more" row does.
     */
    fun setOnClickListeners(mailListItemActions: MailListItemActions) {
        emptyView.setOnClickListener { mailListItemActions.loadMoreClicked() }
    }
}
