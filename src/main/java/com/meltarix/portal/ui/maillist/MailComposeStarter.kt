package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import dagger.Reusable
import javax.inject.Inject

/**
 * Starts the compose screen for a new mail, an answer, a forward, a resend or a stored draft. The
 * compose screen belongs to the compose module, which reads the action and extras named here; it is
 * addressed by its class name, so the mail list does not depend on that module's classes.
 */
@Reusable
class MailComposeStarter @Inject constructor() {

    fun startCompose(activity: Activity, accountId: Long) {
        activity.startActivity(composeIntent(activity, ACTION_NEW).putExtra(EXTRA_ACCOUNT_ID, accountId))
    }

    fun startReplyMessage(activity: Activity, mailId: Long) {
        activity.startActivity(getReplyMessageIntent(activity, mailId, false))
    }

    fun startReplyAllMessage(activity: Activity, mailId: Long) {
        activity.startActivity(mailIntent(activity, ACTION_REPLY_ALL, mailId))
    }

    fun startForwardMessage(activity: Activity, mailId: Long) {
        activity.startActivity(mailIntent(activity, ACTION_FORWARD, mailId))
    }

    fun startResendMessage(activity: Activity, mailId: Long) {
        activity.startActivity(mailIntent(activity, ACTION_RESEND, mailId))
    }

    fun startEditDraft(activity: Activity, draftId: Long) {
        activity.startActivity(composeIntent(activity, ACTION_EDIT_DRAFT).putExtra(EXTRA_DRAFT_ID, draftId))
    }

    /** [fromNotification] tells the compose screen that it was opened from a new-mail notification. */
    fun getReplyMessageIntent(context: Context, mailId: Long, fromNotification: Boolean): Intent =
        mailIntent(context, ACTION_REPLY, mailId).putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)

    /** The intent of a new mail from the account (e.g. for a widget's pending intent). */
    fun getComposeIntent(context: Context, accountId: Long): Intent =
        composeIntent(context, ACTION_NEW).putExtra(EXTRA_ACCOUNT_ID, accountId)

    private fun mailIntent(context: Context, action: String, mailId: Long): Intent =
        composeIntent(context, action).putExtra(EXTRA_MAIL_ID, mailId)

    private fun composeIntent(context: Context, action: String): Intent =
        Intent(action).setClassName(context, COMPOSE_ACTIVITY)

    companion object {
        const val COMPOSE_ACTIVITY = "com.meltarix.portal.android.mail.compose.ComposeActivityCompose"
        const val ACTION_NEW = "com.meltarix.portal.compose.NEW"
        const val ACTION_REPLY = "com.meltarix.portal.compose.REPLY"
        const val ACTION_REPLY_ALL = "com.meltarix.portal.compose.REPLY_ALL"
        const val ACTION_FORWARD = "com.meltarix.portal.compose.FORWARD"
        const val ACTION_RESEND = "com.meltarix.portal.compose.RESEND"
        const val ACTION_EDIT_DRAFT = "com.meltarix.portal.compose.EDIT_DRAFT"
        const val EXTRA_ACCOUNT_ID = "accountId"
        const val EXTRA_MAIL_ID = "mailId"
        const val EXTRA_DRAFT_ID = "draftId"
        const val EXTRA_FROM_NOTIFICATION = "fromNotification"
    }
}
