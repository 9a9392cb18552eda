package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meltarix.portal.ui.EmptyView

/**
 * The empty state of the mail list: the animation and texts for the shown folder, search or
 * order list. Tapping it asks the server for mails once more, as "load more" does.
 */
class MailListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val emptyView = EmptyView(context)

    init {
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @JvmOverloads
    fun setEmptyViewData(emptyViewData: EmptyViewData, isLooping: Boolean = false) {
        emptyView.setEmptyViewData(emptyViewData, isLooping)
    }

    fun setOnClickListeners(mailListItemActions: MailListItemActions) {
        emptyView.setOnClickListener { mailListItemActions.loadMoreClicked() }
    }
}
