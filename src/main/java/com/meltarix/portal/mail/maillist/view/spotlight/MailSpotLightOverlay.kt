/*
 * A full-screen dialog whose arguments come only from newInstance. onCreate injects the tracker
 * and text provider. onViewCreated places the icon, fills the text and wires the taps. Each tap or
 * back press is then reported to the tracker, to the parent fragment, or both, through close or
 * onCancel. If the parent does not implement SpotLightClickListeners, taps only dismiss the
 * dialog.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.tracking.MailListTrackerSections
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The spotlight over the mail list: dims the list and points at the OneInbox expand icon with its
 * explanation, [KEY_SPOTLIGHT_TOP_MARGIN] below the list's top. Every tap closes it and is handed
 * to the parent fragment's [SpotLightClickListeners].
 */
class MailSpotLightOverlay : DialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    /**
     * This throws if the fragment was created without arguments, and a missing key reads as 0.
     */
    private val accountId: Long
        get() = requireArguments().getLong(KEY_ACCOUNT_ID)

    private val listeners: SpotLightClickListeners?
        get() = parentFragment as? SpotLightClickListeners

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before onViewCreated, which reads both lateinit fields.
        MailListModule.getMailListInjectionComponent().inject(this)
        setStyle(STYLE_NO_FRAME, 0)
    }

    /**
     * A transparent, full-size window leaves the dimming and the layout to the inflated view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mail_spotlight_overlay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = oneInboxTextProvider.getOneInboxIconSpotLightText()
        // The passed margin is added to the layout's own margin: 16 px in the layout plus 120
        // passed gives 136.
        val icon = view.findViewById<ImageView>(R.id.spotlight_icon)
        (icon.layoutParams as ViewGroup.MarginLayoutParams).topMargin += requireArguments().getInt(KEY_SPOTLIGHT_TOP_MARGIN)
        view.findViewById<TextView>(R.id.spotlight_text).apply {
            this.text = text
            setOnClickListener { close { onSpotLightTextClick() } }
        }
        icon.setOnClickListener { close { onSpotLightIconClick(text) } }
        // Only the background tap is tracked here; icon and text taps go to the parent without
        // tracking.
        view.findViewById<View>(R.id.spotlight_holder).setOnClickListener {
            tracker.callTracker(accountId, MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT)
            close { onSpotLightHolderClick() }
        }
        // This is null only on first creation, so a recreated dialog, for example after rotation,
        // is not counted as shown again.
        if (savedInstanceState == null) {
            tracker.callTracker(
                accountId,
                MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_SHOWN_EVENT,
                oneInboxTextProvider.getOneInboxTrackingText(text),
            )
        }
    }

    /**
     * A back press or an outside tap is tracked as its own event and then handled like a
     * background tap; the cancel itself dismisses the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        tracker.callTracker(accountId, MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_BACK_EVENT)
        listeners?.onSpotLightHolderClick()
    }

    private fun close(action: SpotLightClickListeners.() -> Unit) {
        listeners?.action()
        // Allowing state loss keeps a tap that lands after the host saved its state from throwing.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "account_id"
        private const val KEY_SPOTLIGHT_MODE = "spotlight_mode"
        private const val KEY_SPOTLIGHT_TOP_MARGIN = MailListFragment.KEY_SPOTLIGHT_TOP_MARGIN

        /**
         * The mode is stored as its ordinal, for example ICON as 1, so reordering SpotLightMode
         * changes what is stored.
         */
        fun newInstance(accountId: Long, spotLightMode: SpotLightMode, topMargin: Int) = MailSpotLightOverlay().apply {
            arguments = bundleOf(
                KEY_ACCOUNT_ID to accountId,
                KEY_SPOTLIGHT_MODE to spotLightMode.ordinal,
                KEY_SPOTLIGHT_TOP_MARGIN to topMargin,
            )
        }
    }
}
