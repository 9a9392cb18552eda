package com.meltarix.portal.authentication.authenticator

/**
 * The platform offers no SHA-1, so failing legacy tokens can't be remembered.
 */
class NoSha1SupportException(cause: Throwable) : RuntimeException("SHA-1 not supported", cause)
