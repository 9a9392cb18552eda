/*
 * A user's interaction with a component; componentPath must be given but may be null, and the rest
 * default to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class UserInteractionInfo(
    val componentPath: String?,
    val componentLabel: String? = null,
    val targetUrl: String? = null,
    val componentResultState: String? = null,
    val userAction: String? = null,
    val userActionObject: String? = null
)
