/*
 * A focusable popup with two checkboxes stacked in a padded, framed vertical layout. The owner
 * sets a listener with setOnClickListener, mirrors the current filters with setState and opens the
 * popup with show. Toggles made by touching a box go to the listener, and so does every dismissal;
 * the pressed-state check keeps setState's changes out.
 */
package com.meltarix.portal.trackandtrace.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import de.web.mobile.android.mail.R

/**
 * The orders list's filter popup: two switches, unread only and with attachments only. Each change and the
 * popup's dismissal go to the [ClickListener].
 */
class OrderListFilterMenu(context: Context) {

    interface ClickListener {
        fun onUnreadToggled(isActive: Boolean)
        fun onAttachmentsToggled(isActive: Boolean)
        fun onDismiss()
    }

    /**
     * Null until setOnClickListener runs; toggles and dismissals before then are dropped.
     */
    private var clickListener: ClickListener? = null

    private val unreadCheckBox = CheckBox(context).apply { setText(R.string.orders_filter_unread) }
    private val attachmentsCheckBox = CheckBox(context).apply { setText(R.string.orders_filter_attachments) }

    private val popupWindow = PopupWindow(
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.orders_filter_menu_padding)
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
            addView(unreadCheckBox)
            addView(attachmentsCheckBox)
        },
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true,
    ).apply {
        // Fires on any dismissal, including one caused by dismiss(), so the listener hears about
        // it either way.
        setOnDismissListener { clickListener?.onDismiss() }
    }

    init {
        // setState also triggers these listeners; the isPressed check lets through only changes
        // made while the user presses the box, so restoring state never reports a toggle back.
        unreadCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) clickListener?.onUnreadToggled(isChecked)
        }
        attachmentsCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) clickListener?.onAttachmentsToggled(isChecked)
        }
    }

    fun setOnClickListener(listener: ClickListener) {
        clickListener = listener
    }

    /** Shows the filters that are active; setting them here reports nothing to the listener. */
    fun setState(isUnreadActive: Boolean, isAttachmentsActive: Boolean) {
        unreadCheckBox.isChecked = isUnreadActive
        attachmentsCheckBox.isChecked = isAttachmentsActive
    }

    fun show(anchor: View) {
        // The anchor only supplies the window; the popup sits at that window's top end corner with
        // no offset.
        popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.END, 0, 0)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
