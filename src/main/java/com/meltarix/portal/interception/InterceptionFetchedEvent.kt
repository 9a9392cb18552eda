package com.meltarix.portal.interception

/**
 * An account has a page it must see (an interception) at [url]; posted sticky, so the activity
 * resumed next shows it.
 */
data class InterceptionFetchedEvent(val url: String, val accountUuid: String)
