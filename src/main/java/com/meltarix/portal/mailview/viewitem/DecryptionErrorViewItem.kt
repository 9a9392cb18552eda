package com.meltarix.portal.mailview.viewitem

/**
 * A failed PGP decryption: the message for the snackbar and the HTML shown in its place.
 */
data class DecryptionErrorViewItem(val errorMessage: String, val fallbackHtml: String)
