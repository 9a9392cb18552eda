/*
 * Asks the user to confirm unsubscribing from a newsletter, with either a plain cancel or a "mark
 * as spam" alternative as the second button. newInstance packs the dialog texts, the variant flag
 * and the account and mail ids into the arguments. onCreate reads them back into fields, checks
 * that the host can receive the result and tracks the view. Each button handler forwards the
 * choice to the host callback and tracks it with the same ids and the Newsletter smart folder.
 */
package com.meltarix.portal.mailview.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_DIALOG_CANCEL
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_DIALOG_UNSUBSCRIBE
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_DIALOG_VIEW
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_VIEW
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnsubscribeConsentDialogFragment : GenericDialogFragment() {

    /**
     * Set from the arguments in onCreate; it decides both what the negative button does and which
     * tracking sections are used.
     */
    private var hasSpamButton: Boolean = false

    @Inject
    lateinit var moduleAdapter: MailViewModuleAdapter

    /**
     * -1 is the fallback when the argument is absent; it is only overwritten in onCreate, so
     * handlers must not run before it.
     */
    private var accountId: Long = -1L
    private var mailId: Long = -1L

    companion object {
        const val TAG = "UNSUBSCRIBE_CONSENT_DIALOG"

        private const val ARG_HAS_MARK_AS_SPAM_BUTTON = "extra.markAsSpamVariant"
        private const val ARG_ACCOUNT_ID = "extra.accountId"
        private const val ARG_MAIL_ID = "extra.mailId"

        /**
         * Creates a [GenericDialogFragment] instance to show a consent dialog to the user for unsubscribing from
         * newsletters.
         */
        @JvmStatic
        fun newInstance(
            accountId: Long,
            mailId: Long,
            hasMarkAsSpamButton: Boolean = false,
        ): UnsubscribeConsentDialogFragment {
            // Strings come from the module component's context because no fragment context exists
            // yet in this static factory.
            val context = MailViewModule.mailViewComponent.getContext()
            val args: Bundle = if (hasMarkAsSpamButton) {
                getGenericArgsBundle(
                    context.getString(R.string.mail_view_unsubscribe_dialog_mark_as_spam_title),
                    context.getString(R.string.mail_view_unsubscribe_dialog_message),
                    context.getString(R.string.mail_view_unsubscribe_dialog_unsubscribe_action),
                    context.getString(R.string.mail_view_unsubscribe_dialog_mark_as_spam_action),
                    true,
                )
            } else {
                getGenericArgsBundle(
                    context.getString(R.string.mail_view_unsubscribe_dialog_title),
                    context.getString(R.string.mail_view_unsubscribe_dialog_message),
                    context.getString(R.string.mail_view_unsubscribe_dialog_unsubscribe_action),
                    context.getString(android.R.string.cancel),
                    true,
                )
            }
            // These extras share the bundle with the generic dialog texts, so the variant and ids
            // are restored with the fragment's arguments.
            args.putBoolean(ARG_HAS_MARK_AS_SPAM_BUTTON, hasMarkAsSpamButton)
            args.putLong(ARG_ACCOUNT_ID, accountId)
            args.putLong(ARG_MAIL_ID, mailId)
            return UnsubscribeConsentDialogFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the tracking launch below reads moduleAdapter.
        MailViewModule.mailViewComponent.inject(this)

        // Failing here means getConsentCallback can cast without a null check later; the activity
        // is tried before the parent fragment, matching the order in getConsentCallback.
        if (activity !is UnsubscribeNewsletterConsentCallback && parentFragment !is UnsubscribeNewsletterConsentCallback) {
            throw IllegalArgumentException("Parent has to implement UnsubscribeNewsletterConsentCallback")
        }
        hasSpamButton = requireArguments().getBoolean(ARG_HAS_MARK_AS_SPAM_BUTTON, false)
        accountId = requireArguments().getLong(ARG_ACCOUNT_ID, -1)
        mailId = requireArguments().getLong(ARG_MAIL_ID, -1)
        val section = if (hasSpamButton) {
            MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_VIEW
        } else {
            MAILVIEW_UNSUBSCRIBE_DIALOG_VIEW
        }
        // Tracking runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            moduleAdapter.trackSingleMailAction(section, FolderType.SmartFolder.Newsletter, mailId, accountId)
        }
    }

    /**
     * If the activity is not a callback, the hard cast on parentFragment is used, which the check
     * in onCreate guarantees will succeed.
     */
    private fun getConsentCallback() =
        (activity as? UnsubscribeNewsletterConsentCallback) ?: parentFragment as UnsubscribeNewsletterConsentCallback

    override fun onNegativeButtonClicked() {
        dismissAllowingStateLoss()
        // In the spam variant the negative button marks the mail as spam; otherwise it only
        // dismisses and records a cancel.
        val trackerSection = if (hasSpamButton) {
            getConsentCallback().markAsSpamAnyway()
            MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM
        } else {
            MAILVIEW_UNSUBSCRIBE_DIALOG_CANCEL
        }
        lifecycleScope.launch(Dispatchers.IO) {
            moduleAdapter.trackSingleMailAction(trackerSection, FolderType.SmartFolder.Newsletter, mailId, accountId)
        }
    }

    override fun onPositiveButtonClicked() {
        getConsentCallback().unsubscribeFromNewsletter()
        // The host's unsubscribe call above happens for both variants; only the tracked section
        // differs.
        val section = if (hasSpamButton) {
            MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE
        } else {
            MAILVIEW_UNSUBSCRIBE_DIALOG_UNSUBSCRIBE
        }
        lifecycleScope.launch(Dispatchers.IO) {
            moduleAdapter.trackSingleMailAction(section, FolderType.SmartFolder.Newsletter, mailId, accountId)
        }
    }
}
