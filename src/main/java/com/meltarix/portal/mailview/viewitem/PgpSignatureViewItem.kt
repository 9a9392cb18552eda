package com.meltarix.portal.mailview.viewitem

/**
 * The signature line under a decrypted PGP mail.
 */
data class PgpSignatureViewItem(val signatureTitle: String)
