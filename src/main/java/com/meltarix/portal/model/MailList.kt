package com.meltarix.portal.model

import android.os.Parcelable

/**
 * What a mail list shows: a folder (IMAP or virtual), a search, or an order's mails.
 */
sealed interface MailList : Parcelable
