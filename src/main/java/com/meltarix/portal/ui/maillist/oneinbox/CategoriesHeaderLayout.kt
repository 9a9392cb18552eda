package com.meltarix.portal.ui.maillist.oneinbox

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.meltarix.portal.mail.maillist.R

/**
 * The header row above the mail list that switches sorting by categories (OneInbox) on or off
 * and expands or collapses the category rows. It shows how many new mails the categories hold
 * and a green dot while the switch is new to the user.
 */
class CategoriesHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val expandIcon = ImageView(context).apply { setImageResource(R.drawable.ic_arrow_down) }
    private val label = TextView(context)
    private val newMailsBadge = TextView(context).apply { visibility = View.GONE }
    private val greenDot = View(context).apply {
        setBackgroundResource(R.drawable.ic_in_app_update_dot)
        visibility = View.GONE
    }
    private val toggle = SwitchCompat(context)

    private var expanded = false
    private var newMails = 0
    private var expandListener: ((Boolean) -> Unit)? = null
    private var toggleListener: ((Boolean) -> Unit)? = null

    /** The text of the switch's label. */
    val labelText: String
        get() = label.text.toString()

    /** Appended to the tracking of a switch change: whether new mails were shown on the header. */
    val trackingParameter: String
        get() = if (hasNewMails()) "&newmails=$newMails" else ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.mail_list_item_default_padding)
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(expandIcon)
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
        addView(newMailsBadge)
        addView(greenDot, LayoutParams(padding / 2, padding / 2))
        addView(toggle)
        isClickable = true
        setOnClickListener { setState(!expanded) }
        toggle.setOnCheckedChangeListener { button, isChecked ->
            // Only the user's own changes are reported; setChecked from code is not.
            if (button.isPressed) toggleListener?.invoke(isChecked)
        }
    }

    fun setOnExpandClickListener(listener: (Boolean) -> Unit) {
        expandListener = listener
    }

    fun setOnSortByCategoriesStateChangeListener(listener: (Boolean) -> Unit) {
        toggleListener = listener
    }

    fun setSortByCategoriesLabelText(text: String) {
        label.text = text
    }

    /** Shows the switch as on or off without reporting it. */
    fun setSortByCategoriesChecked(checked: Boolean) {
        toggle.isChecked = checked
    }

    /**
     * Expands or collapses the header as the user asked, and tells the expand listener.
     */
    fun setState(isExpanded: Boolean) {
        setExpanded(isExpanded)
        expandListener?.invoke(isExpanded)
    }

    /**
     * Shows the stored expansion without telling the listener.
     */
    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        expandIcon.rotation = if (isExpanded) 180f else 0f
        newMailsBadge.visibility = if (newMails > 0 && !isExpanded) View.VISIBLE else View.GONE
    }

    fun setNewOneInboxMails(count: Int) {
        newMails = count
        newMailsBadge.text = count.toString()
        // The count is only shown while the categories are collapsed.
        newMailsBadge.visibility = if (count > 0 && !expanded) View.VISIBLE else View.GONE
    }

    fun hasNewMails(): Boolean = newMails > 0

    fun setGreenDotVisible(visible: Boolean) {
        greenDot.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
