package com.meltarix.portal.core.exception

/**
 * Talking to the mail service failed: a login, a folder sync or a request of the account's data.
 */
class MessagingException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
