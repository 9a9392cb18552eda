package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.meltarix.android.pcl.R.color
import com.meltarix.android.pcl.R.styleable
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListEmptyFolderItemBinding
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper

import timber.log.Timber

/**
 * View to be shown when Folder is empty with a button to delete all its content.
 * The [OnEmptyFolderCLickListener] listener needs to be set manually by its user.
 *
 */
@StabilityInferred(parameters = 0)
class EmptyFolderHeaderView : FrameLayout {

    private val binding: MailListEmptyFolderItemBinding
    private var emptyFolderClickListener: OnEmptyFolderCLickListener? = null

    init {
        binding = MailListEmptyFolderItemBinding.inflate(LayoutInflater.from(context), this, true)
        styleView()
        // The listener is read at click time, so one set or removed after inflation takes effect.
        // With none set, the click does nothing.
        binding.emptyFolderButton.setOnClickListener {
            emptyFolderClickListener?.onEmptyFolderClicked()
        }
    }

    private fun styleView() {
        val context = binding.root.context
        val defaultColor = ContextCompat.getColor(context, color.pcl_list_item_background_color_default)

        // Theme attributes override the fallbacks below. The TypedArray must be recycled at the
        // end and not read after that.
        val a = context.theme.obtainStyledAttributes(styleable.pclListItem)

        val backgroundColor = a.getColor(styleable.pclListItem_pcl_item_background_color, defaultColor)
        binding.root.setBackgroundColor(backgroundColor)

        // Without a themed separator color the divider stays transparent, so it keeps its space
        // but is not seen.
        val separatorColor = a.getColor(styleable.pclListItem_pcl_item_separator_color, Color.TRANSPARENT)
        binding.emptyFolderDivider.setBackgroundColor(separatorColor)

        a.recycle()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Interface definition for a callback to be invoked when the empty folder button
     * inside this view is clicked.
     *
     */
    interface OnEmptyFolderCLickListener {

        /**
         * Called when the empty folder button in this view is clicked.
         */
        fun onEmptyFolderClicked()

        /**
         * Called when the Settings link in the empty folder text is clicked.
         */
        fun onChangeExpiryDateClicked()
    }

    /**
     * Sets a listener for this view's empty folder button click.
     */
    fun setOnEmptyFolderCLickListener(onEmptyFolderCLickListener: OnEmptyFolderCLickListener) {
        emptyFolderClickListener = onEmptyFolderCLickListener
    }

    /**
     * Removes a listener for this view's empty folder button click.
     * If not set, clear all button in this view won't be clickable.
     */
    fun removeOnEmptyFolderCLickListener() {
        emptyFolderClickListener = null
    }

    /**
     * Binds [FolderType] enum to be shown when Mail Folder is empty.
     * Applies specific image and texts based on that [FolderType].
     *
     * @param folderType from which to extract information
     * @param hideEmptyButton if the empty button should be hidden. It's different than enabled or disabled because it
     * actually doesn't appears on screen.
     */
    fun bind(folderType: FolderType, folderExpiryDates: Int, hideEmptyButton: Boolean) {
        val res = context.resources

        val folderName: String
        val drawableId: Int

        // Only Spam and Trash honour hideEmptyButton. Every other folder type always hides the
        // button.
        when (folderType) {
            FolderType.ImapFolder.Spam -> {
                folderName = res.getString(R.string.special_mailbox_name_spam_fmt)
                drawableId = R.drawable.ic_empty_spam
                binding.emptyFolderButton.visibility = if (hideEmptyButton) View.GONE else View.VISIBLE
            }
            FolderType.ImapFolder.Trash -> {
                folderName = res.getString(R.string.special_mailbox_name_trash_fmt)
                drawableId = R.drawable.ic_empty_folder
                binding.emptyFolderButton.visibility = if (hideEmptyButton) View.GONE else View.VISIBLE
            }
            FolderType.ImapFolder.Unknown -> {
                folderName = res.getString(R.string.special_mailbox_name_unknown_webde)
                drawableId = R.drawable.ic_empty_unknown
                binding.emptyFolderButton.visibility = View.GONE
            }
            else -> {
                Timber.w("Unexpected folder type, using fallback but this shouldn't happen")
                // The fallback still builds the expiry label, just with an empty folder name.
                folderName = ""
                drawableId = R.drawable.ic_empty_folder
                binding.emptyFolderButton.visibility = View.GONE
            }
        }

        binding.emptyFolderText.text = createTextWithSettingsLinkSpan(folderExpiryDates, res, folderName)
        // Without LinkMovementMethod the ClickableSpan in this text never receives taps.
        binding.emptyFolderText.movementMethod = LinkMovementMethod.getInstance()

        binding.emptyFolderImage.setImageResource(drawableId)
    }

    /**
     * Builds "<label> <link>" with only the link part clickable. For a 10-character label and an
     * 8-character link text, the string has 19 characters and the span covers 11 until 19, end
     * exclusive.
     */
    private fun createTextWithSettingsLinkSpan(folderExpiryDays: Int, res: Resources, folderName: String): SpannableString {
        val emptyFolderSettingsLink: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Like the button, this reads the listener when tapped, so without a listener the
                // link does nothing.
                emptyFolderClickListener?.onChangeExpiryDateClicked()
            }
        }

        val emptyFolderSettingsLinkText = res.getString(R.string.settings)
        val emptyFolderExpiryDays = BaseFolderHelper.getDisplayableFolderExpireDaysLabel(context, folderName,
            folderExpiryDays)
        val emptyFolderTextWithSettingsLink = "$emptyFolderExpiryDays $emptyFolderSettingsLinkText"
        // The +1 skips the single space in the template above. Start and end must keep that same
        // offset if the template changes.
        val emptyFolderSettingsLinkStartPos = emptyFolderExpiryDays.length + 1 // " " + $setting start position
        val emptyFolderSettingsLinkEndPos = emptyFolderExpiryDays.length + emptyFolderSettingsLinkText.length + 1 // " " + $setting start + length

        val spannableString = SpannableString(emptyFolderTextWithSettingsLink)
        // The string is never edited afterwards, so the exclusive flags only fix the span to
        // exactly the link text.
        spannableString.setSpan(emptyFolderSettingsLink, emptyFolderSettingsLinkStartPos, emptyFolderSettingsLinkEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
