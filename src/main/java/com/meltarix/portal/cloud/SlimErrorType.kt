package com.meltarix.portal.cloud

/**
 * Why saving a file to the cloud failed, as the cloud screen reports it in its result
 * ("key_result_error", [intValue]).
 */
enum class SlimErrorType(val intValue: Int) {
    UNKNOWN(0),
    NETWORK(1),
    QUOTA_EXCEEDED(2),
    NAME_NOT_VALID(3),
    NAME_TOO_LONG(4),
    FILE_NAME_CONFLICT(5);

    companion object {
        /** An unknown value reads as [UNKNOWN]. */
        fun fromInt(value: Int): SlimErrorType = entries.firstOrNull { it.intValue == value } ?: UNKNOWN
    }
}
