package com.meltarix.portal.android.onlinestorage.preferences.help

/**
 * One question of the cloud's FAQ as the config service delivers it: its title, an optional subtitle and
 * the page that answers it.
 */
data class FaqElement(
    val title: String?,
    val subtitle: String?,
    val action: String?,
)
