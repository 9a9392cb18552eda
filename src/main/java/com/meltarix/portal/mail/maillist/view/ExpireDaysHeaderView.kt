package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListExpireDaysInfoItemBinding

/**
 *
 * View to be shown on the top of the mail list, if there is an active expire days color indicator.
 *
 */
@StabilityInferred(parameters = 0)
class ExpireDaysHeaderView : FrameLayout {

    private val binding: MailListExpireDaysInfoItemBinding
    private var changeExpiryDateClickListener: OnChangeExpiryDateClickListener? = null

    init {
        binding = MailListExpireDaysInfoItemBinding.inflate(LayoutInflater.from(context),
            this,
            true)
        // The listener is read at click time. Without one, the settings button does nothing.
        binding.expireDaysSettingsButton.setOnClickListener {
            changeExpiryDateClickListener?.onChangeExpiryDateClicked()
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    /**
     * Interface definition for a callback to be invoked when the change expire days button
     * inside this view is clicked.
     *
     */
    interface OnChangeExpiryDateClickListener {

        /**
         * Called when the change expire days button in this view is clicked.
         */
        fun onChangeExpiryDateClicked()
    }

    /**
     * Sets a listener which gets called, when the expire days change button inside this view is
     * clicked.
     */
    fun setOnChangeExpiryDateClickListener(onEmptyFolderCLickListener: OnChangeExpiryDateClickListener) {
        changeExpiryDateClickListener = onEmptyFolderCLickListener
    }

    /**
     * Removes a listener for this view's settings button click. If not set, settings button in
     * this view won't be clickable.
     */
    fun removeOnChangeExpiryDateClickListener() {
        changeExpiryDateClickListener = null
    }

    /**
     * Binds a text based on a given expiry days value
     *
     * @param expiryDays the days to display in the text
     */
    fun bind(expiryDays: Int) {
        // The pretty-printed duration is formatted into the subtitle, so it follows the same 0, 1
        // and month rules as prettyPrintDays.
        val expireDaysText = context.getString(R.string.folder_management_item_subtitle_expire,
            prettyPrintDays(context, expiryDays))
        binding.expireDaysText.text = expireDaysText
    }

    companion object {
        /**
         * Only exact values get special wording. 0 means never, 1 uses the singular string, and
         * 365, 184 and 92 are shown as 12, 6 and 3 months. Anything else, e.g. 183 or a negative
         * value, goes through the plain days string with the number as text.
         */
        fun prettyPrintDays(context: Context, days: Int): String {
            val resources = context.resources
            return when (days) {
                0 -> resources.getString(R.string.folder_management_expires_days_item_never)
                1 -> resources.getString(R.string.folder_management_expires_days_item_day)
                365 -> resources.getString(R.string.folder_management_expires_days_item_month, "12")
                184 -> resources.getString(R.string.folder_management_expires_days_item_month, "6")
                92 -> resources.getString(R.string.folder_management_expires_days_item_month, "3")
                else -> resources.getString(R.string.folder_management_expires_days_item_days, "$days")
            }
        }
    }
}
