/*
 * Holds one account's display data and selection state for the accounts picker, with an
 * IndicatorType that may supply a colour.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

data class AccountItem(
    val fullName: String,
    val email: String,
    val accountUuid: String,
    val quantity: Int = 0,
    val isSelected: Boolean = false,
    val indicatorType: IndicatorType,
)
