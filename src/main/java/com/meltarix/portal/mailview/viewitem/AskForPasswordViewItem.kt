package com.meltarix.portal.mailview.viewitem

/**
 * Asks for the private key's password; showError after a wrong one.
 */
data class AskForPasswordViewItem(val showError: Boolean)
