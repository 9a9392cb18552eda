package com.meltarix.portal.chimera.model

/**
 * The kind of a bridge message, sent as its name ("REQUEST", ...).
 */
enum class Type {
    REQUEST,
    RESPONSE,
    EXCEPTION;

    companion object {
        /**
         * Throws IllegalArgumentException for any other text.
         */
        fun parseType(type: String): Type = valueOf(type)
    }
}
