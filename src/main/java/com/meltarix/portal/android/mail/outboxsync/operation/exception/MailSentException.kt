package com.meltarix.portal.android.mail.outboxsync.operation.exception

import com.meltarix.portal.android.mail.outboxsync.notification.MailSentErrorType

/**
 * A failed submission. [errorType] picks the text of the error notification.
 */
internal abstract class MailSentException(
    message: String?,
    cause: Throwable?,
    val errorType: MailSentErrorType
) : Exception(message, cause)

/** A failure that sending again will not mend; the mail leaves the outbox. */
internal open class PermanentException(
    val enhancedStatusMessage: String?,
    cause: Throwable?,
    errorType: MailSentErrorType
) : MailSentException(enhancedStatusMessage, cause, errorType)

internal class PermanentFailureException(
    enhancedStatusMessage: String?,
    cause: Throwable? = null,
    errorType: MailSentErrorType = MailSentErrorType.fromEnhancedStatus(enhancedStatusMessage)
) : PermanentException(enhancedStatusMessage, cause, errorType)

/** A failure that may pass (network, server busy); the mail stays queued for a retry. */
internal open class NonPermanentException(
    message: String?,
    cause: Throwable?,
    errorType: MailSentErrorType
) : MailSentException(message, cause, errorType)

internal class NonPermanentFailureException(cause: Throwable?) :
    NonPermanentException(cause?.message, cause, MailSentErrorType.NO_CONNECTION)

/** The server answered with a temporary status; [responseStatus] carries its text. */
internal class NonPermanentServerSideEventException(val responseStatus: ResponseStatus) :
    NonPermanentException(responseStatus.status, null, MailSentErrorType.SERVER_TEMPORARY)
