/*
 * Resolves string resource ids through the held Context.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.Context

class StringProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
