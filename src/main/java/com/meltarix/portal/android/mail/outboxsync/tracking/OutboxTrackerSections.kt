package com.meltarix.portal.android.mail.outboxsync.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/** A mail was handed to the sync worker; the label names the connection type. */
val MAIL_SEND_ENQUEUE = TrackerSection("event.mail.send.enqueue")

/** Sending failed with an exception; the label names the connection and the exception type. */
val MAIL_SEND_EXCEPTION = TrackerSection("event.mail.send.exception")
