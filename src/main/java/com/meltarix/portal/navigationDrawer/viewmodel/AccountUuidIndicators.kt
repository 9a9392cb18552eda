/*
 * Pairs an account uuid with one IndicatorType from the account picker components.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType

data class AccountUuidIndicators(
    val accountUuid: String,
    val indicatorType: IndicatorType
)
