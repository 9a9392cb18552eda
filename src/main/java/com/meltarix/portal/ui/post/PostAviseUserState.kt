package com.meltarix.portal.ui.post

/**
 * An account's state in the letter-announcement ("post avise") service, as the service last
 * reported it; kept on the account.
 */
enum class PostAviseUserState {
    /** Not asked yet, or the service gave no state. */
    UNKNOWN,

    /** A TAN letter was sent and the user should be reminded to enter the TAN. */
    TAN_REQUESTED_SHOW_REMINDER,

    /** Any other state the service reports. */
    OTHER;

    companion object {
        @JvmStatic
        fun fromServiceState(state: String?): PostAviseUserState =
            if (state.isNullOrBlank()) UNKNOWN else entries.firstOrNull { it.name.equals(state, ignoreCase = true) } ?: OTHER
    }
}
