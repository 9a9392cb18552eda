package com.meltarix.portal.mailview.mailheader

/** One header line of a mail's RFC 822 header, e.g. "Received" and its value. */
data class RfcHeader(val key: String, val value: String)
