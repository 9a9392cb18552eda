package com.meltarix.portal.core.restmail.sync

/**
 * A mail of a virtual folder page: its remote uid and whether the local copy is in sync.
 */
data class VirtualMailItem(val uid: String, val synced: Boolean)
