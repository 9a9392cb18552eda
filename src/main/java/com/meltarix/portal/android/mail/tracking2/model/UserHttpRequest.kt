/*
 * Referrer of the request behind an event; null when there is none.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class UserHttpRequest(val referrer: String?)
