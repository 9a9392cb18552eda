package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A writable share that others changed: the shared folder and the resources added to it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WritableShareChangedData(
    val resourceId: String,
    val changedChildren: List<WritableShareChangedChild> = emptyList()
)
