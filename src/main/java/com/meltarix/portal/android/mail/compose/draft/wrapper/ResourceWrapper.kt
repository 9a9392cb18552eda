/*
 * Turns string resource IDs into text through the Context supplied at construction.
 */
package com.meltarix.portal.android.mail.compose.draft.wrapper

import android.content.Context

import androidx.annotation.StringRes

class ResourceWrapper(private val context: Context) {

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
