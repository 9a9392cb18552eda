/*
 * A compound settings row that inflates its own layout, fills its title, message, subtitle and
 * link text from XML attributes, and reports taps to an optional listener. A header tap passes the
 * inverted checkbox state to the listener and does not set the checkbox itself, so the box changes
 * only when the owner calls applyState with a new State. setSubtitle and setMessage insert a brand
 * string after construction. applyState then shows or hides the message and subtitle depending on
 * whether they hold text.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import de.web.mobile.android.mail.R

class SmartInboxSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnSettingsViewClicked {
        fun onCheckClicked(settingsView: View, isChecked: Boolean)
        fun onLinkClicked(settingsView: View)
    }

    /**
     * Taps are ignored while this is null, because every callback is made through a safe call.
     */
    var onSettingsViewClicked: OnSettingsViewClicked? = null

    /**
     * These lookups resolve on first access; init inflates the layout before reading any of them,
     * so the ids exist when they are first used.
     */
    private val smartInboxSettingsHeaderWrapper by lazy {
        findViewById<ConstraintLayout>(R.id.smartInboxSettingsHeaderWrapper)
    }
    private val smartInboxSettingsCheckbox by lazy {
        findViewById<CheckBox>(R.id.smartInboxSettingsCheckbox)
    }
    private val smartInboxSettingsProgressBar by lazy {
        findViewById<ProgressBar>(R.id.smartInboxSettingsProgressBar)
    }
    private val smartInboxSettingsMessageTextView by lazy {
        findViewById<TextView>(R.id.smartInboxSettingsMessageTextView)
    }
    private val smartInboxSettingsSubtitleTextView by lazy {
        findViewById<TextView>(R.id.smartInboxSettingsSubtitleTextView)
    }

    init {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.smart_inbox_settings_view, this, true)
        val smartInboxSettingsTitleTextView: TextView = findViewById(R.id.smartInboxSettingsTitleTextView)
        val smartInboxSettingsLinkButton: TextView = findViewById(R.id.smartInboxSettingsLinkButton)

        // Attribute text is applied only when the view comes from XML; a view built in code with
        // null attrs keeps the layout's default text and skips the checks below.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                com.meltarix.portal.mail.R.styleable.SmartInboxSettingsView,
                defStyleAttr,
                0
            )
            // Styleable indices: 0 link button, 1 message, 2 subtitle, 3 title
            val titleTextResourceId = typedArray.getResourceId(3, -1)
            val subtitleTextResourceId = typedArray.getResourceId(
                2,
                -1
            )
            val messageTextResourceId = typedArray.getResourceId(1, -1)
            val linkButtonTextResourceId = typedArray.getResourceId(0, -1)

            // Recycled after every index is read and before the require checks, so the TypedArray
            // is returned even when a check throws.
            typedArray.recycle()

            // getResourceId returns the -1 default for a missing attribute, so these checks make
            // title, message and link text mandatory while the subtitle stays optional.
            require(titleTextResourceId > 0) { "A title must be provided for this view to be displayed" }
            require(messageTextResourceId > 0) { "A message must be provided for this view to be displayed" }
            require(linkButtonTextResourceId > 0) { "A link text must be provided for this view to be displayed" }

            smartInboxSettingsTitleTextView.text = context.getString(titleTextResourceId)

            smartInboxSettingsMessageTextView.text = context.getString(messageTextResourceId)

            if (subtitleTextResourceId != -1) {
                smartInboxSettingsSubtitleTextView.setText(subtitleTextResourceId)
            } else {
                smartInboxSettingsSubtitleTextView.visibility = GONE
            }

            smartInboxSettingsLinkButton.text = context.getString(linkButtonTextResourceId)
        }

        // Inside these lambdas, this refers to the SmartInboxSettingsView, so listeners receive
        // the whole row rather than the tapped child.
        smartInboxSettingsLinkButton.setOnClickListener {
            onSettingsViewClicked?.onLinkClicked(this)
        }

        smartInboxSettingsHeaderWrapper.setOnClickListener {
            onSettingsViewClicked?.onCheckClicked(this, !smartInboxSettingsCheckbox.isChecked)
        }
    }

    fun setSubtitle(subtitleResourceId: Int, brandString: String) {
        // The brand string fills the resource's format argument first, and the result is then
        // parsed as HTML, so markup in the subtitle is styled. setMessage shows its formatted
        // string as plain text instead.
        smartInboxSettingsSubtitleTextView.text = HtmlCompat.fromHtml(
            context.getString(subtitleResourceId, brandString),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun setMessage(messageResourceId: Int, brandString: String) {
        smartInboxSettingsMessageTextView.text = context.getString(messageResourceId, brandString)
    }

    /**
     * outdatedRemotePermission matters only when the box is checked: checked plus outdated hides
     * both texts. Any other combination shows each text only when it is non-empty, so an empty
     * message stays GONE even when unchecked.
     */
    fun applyState(state: State, outdatedRemotePermission: Boolean = false) {
        // Apply progress state
        smartInboxSettingsProgressBar.visibility = state.progressBarVisibility

        // Apply settings state
        smartInboxSettingsCheckbox.visibility = state.checkBoxVisibility
        smartInboxSettingsCheckbox.isEnabled = state.checkBoxEnabled
        smartInboxSettingsCheckbox.isChecked = state.checkBoxChecked

        // Apply message visibility
        if (state.checkBoxChecked && outdatedRemotePermission) {
            smartInboxSettingsMessageTextView.visibility = GONE
            smartInboxSettingsSubtitleTextView.visibility = GONE
        } else {
            smartInboxSettingsMessageTextView.visibility =
                if (smartInboxSettingsMessageTextView.text.isNullOrEmpty()) GONE else VISIBLE
            smartInboxSettingsSubtitleTextView.visibility =
                if (smartInboxSettingsSubtitleTextView.text.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
