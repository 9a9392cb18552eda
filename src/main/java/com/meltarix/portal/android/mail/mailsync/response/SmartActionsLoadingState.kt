package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * What the smart-inbox header knows about a mail's smart actions: still loading, nothing to show,
 * or the service's answer (SmartActionsResponse).
 */
sealed interface SmartActionsLoadingState {

    /** The state as a string for fragment arguments; [deserialize] reads it back. */
    fun serialize(): String = when (this) {
        Loading -> LOADING
        NotLoaded -> NOT_LOADED
        is SmartActionsResponse -> objectMapper.writeValueAsString(this)
    }

    companion object {
        private const val LOADING = "loading"
        private const val NOT_LOADED = "not_loaded"
        private val objectMapper = ObjectMapper()

        /** The state [serialize] wrote; a string that is no state reads as NotLoaded. */
        fun deserialize(value: String): SmartActionsLoadingState = when (value) {
            LOADING -> Loading
            NOT_LOADED -> NotLoaded
            else -> runCatching { objectMapper.readValue(value, SmartActionsResponse::class.java) }
                .getOrDefault(NotLoaded)
        }
    }
}

data object Loading : SmartActionsLoadingState

data object NotLoaded : SmartActionsLoadingState
