/*
 * Optional debug text sent with an event; null means there is none.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class DebugInfo(val debugData: String?)
