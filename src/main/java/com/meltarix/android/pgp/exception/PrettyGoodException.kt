package com.meltarix.android.pgp.exception

/**
 * A PGP operation failed for a reason the user can act on, such as a wrong private key password.
 */
class PrettyGoodException(message: String, cause: Throwable? = null) : Exception(message, cause)
