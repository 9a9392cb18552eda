/*
 * Pairs a changed resource id with its parent resource id.
 */
package com.meltarix.portal.android.onlinestorage.push

data class WritableShareChangedChild(
    val resourceId: String,
    val parentResourceId: String
)
