package com.meltarix.portal.android.mail.commons.service.pgp

/**
 * Posted on the event bus when a PGP key sync needs the user: action says what to ask for (1 and
 * 2 the private key password after an error, 3 and 4 without one, 2 and 4 also importing the
 * public key, 5 a message only); message is a message code, -1 for none.
 */
data class PgpKeySyncResultEvent(
    val action: Int,
    val message: Int = -1,
    val isFeedbackRequested: Boolean = false
)
