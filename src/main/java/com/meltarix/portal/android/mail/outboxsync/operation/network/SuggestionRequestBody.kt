package com.meltarix.portal.android.mail.outboxsync.operation.network

/**
 * Addresses a mail was sent to, to be offered as recipient suggestions later.
 */
data class SuggestionRequestBody(val emailList: List<String>)
