package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.meltarix.portal.mail.maillist.R

/**
 * The filter popup of the mail list: unread, with attachments and favourites, each a switch of
 * its own. In the favourites folder the favourites filter is not offered.
 */
class MailListFilterMenu(private val context: Context) {

    /**
     * Told about each filter the user switches and when the popup goes away.
     */
    interface ClickListener {
        fun onUnreadToggled(isActive: Boolean)

        fun onAttachmentsToggled(isActive: Boolean)

        fun onFavouritesToggled(isActive: Boolean)

        fun onDismiss()
    }

    private val unread = CheckBox(context).apply { setText(R.string.mail_list_filter_unread) }
    private val attachments = CheckBox(context).apply { setText(R.string.mail_list_filter_attachments) }
    private val favourites = CheckBox(context).apply { setText(R.string.mail_list_filter_favorites) }
    private var popupWindow: PopupWindow? = null

    fun setState(
        isUnreadActive: Boolean,
        isAttachmentsActive: Boolean,
        isFavouritesActive: Boolean,
        isFavoritesFolder: Boolean,
    ) {
        unread.isChecked = isUnreadActive
        attachments.isChecked = isAttachmentsActive
        favourites.isChecked = isFavouritesActive
        favourites.visibility = if (isFavoritesFolder) View.GONE else View.VISIBLE
    }

    /**
     * Shows the popup at the top end of [anchor]; the listener hears each switch as it changes.
     */
    fun show(anchor: View, listener: ClickListener) {
        unread.setOnCheckedChangeListener { _, isChecked -> listener.onUnreadToggled(isChecked) }
        attachments.setOnCheckedChangeListener { _, isChecked -> listener.onAttachmentsToggled(isChecked) }
        favourites.setOnCheckedChangeListener { _, isChecked -> listener.onFavouritesToggled(isChecked) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.mail_list_item_default_padding)
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
            listOf(unread, attachments, favourites).forEach { box ->
                (box.parent as? ViewGroup)?.removeView(box)
                addView(box)
            }
        }
        popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        ).apply {
            setOnDismissListener { listener.onDismiss() }
            showAtLocation(anchor, Gravity.TOP or Gravity.END, 0, 0)
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }
}
