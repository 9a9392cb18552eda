package com.meltarix.portal.navigationDrawer.data

/**
 * An entry of the drawer's account list as the account list repository reads it; the unified
 * account (all inboxes) has the row id -100.
 */
data class DrawerDisplayAccount(
    val rowId: Long,
    val uuid: String,
    val name: String,
    val eMailAddress: String,
    val unreadMailCount: Int,
)

/** The entry as the drawer shows it, selected when its row id is [selectedAccountId]. */
fun DrawerDisplayAccount.toDrawerAccountRepresentation(selectedAccountId: Long) =
    DrawerAccountRepresentation(rowId, uuid, name, eMailAddress, unreadMailCount, rowId == selectedAccountId)
