package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.web.mobile.android.mail.R

/**
 * The intent of a feedback mail to the app's support address, with the feedback text (app,
 * device and account details) as its body, for a mail app to send.
 */
class MailFeedbackIntentHelper {

    fun getFeedbackIntent(context: Context, feedbackText: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_mail_address)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_subject))
            .putExtra(Intent.EXTRA_TEXT, feedbackText)
}
