package com.meltarix.portal.network.requests

/**
 * The filter of a virtual folder as the mail service's query takes it: with isStarred set, only
 * starred (or only unstarred) mails; a null field does not filter.
 */
data class Condition(val isStarred: Boolean? = null) {

    companion object {
        /**
         * No filter.
         */
        @JvmField
        val Empty = Condition()
    }
}
