/*
 * Concrete Item for a mail; data class equality compares only internalDate.
 */
package com.meltarix.portal.ads.inboxad

data class MailItem(override val internalDate: Long): Item(internalDate)
