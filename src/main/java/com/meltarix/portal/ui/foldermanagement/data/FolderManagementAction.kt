package com.meltarix.portal.ui.foldermanagement.data

/**
 * What the folder management screen offers for one folder row. The row shows its overflow menu
 * only with HAS_OVERFLOW_MENU; the menu then keeps the entries of the other actions present.
 */
enum class FolderManagementAction {
    HAS_OVERFLOW_MENU,
    DELETE,
    RENAME,
    CHANGE_EXPIRE_DAYS,
    CHANGE_SYNC,
}
