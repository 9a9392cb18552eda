package com.meltarix.portal.android.onlinestorage.shares

/**
 * The selected account's local resource tables changed.
 */
object DatabaseChangedEvent
