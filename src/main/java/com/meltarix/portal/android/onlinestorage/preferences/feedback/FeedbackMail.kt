package com.meltarix.portal.android.onlinestorage.preferences.feedback

/**
 * A feedback mail to the support address, ready for the user's mail app.
 */
data class FeedbackMail(
    val toAddress: String,
    val subject: String,
    val body: String,
)
