package com.meltarix.portal.mailview.ui

/**
 * The answers of the newsletter unsubscribe consent dialog, handled by its activity or parent
 * fragment.
 */
interface UnsubscribeNewsletterConsentCallback {
    fun unsubscribeFromNewsletter()

    /** The spam variant's other button: move the newsletter to spam without unsubscribing. */
    fun markAsSpamAnyway()
}
