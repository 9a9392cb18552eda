package com.meltarix.portal.modules

interface AttentionMessageSharedPreferencesListener {

    /** The stored attention message is no longer wanted; its badge should go. */
    fun onAttentionMessageDismissRequired()
}
