/*
 * Resolves string resource ids through the held application context.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.content.Context

class ResourceProvider(private val appContext: Context) {

    fun getString(resId: Int): String = appContext.getString(resId)
}
