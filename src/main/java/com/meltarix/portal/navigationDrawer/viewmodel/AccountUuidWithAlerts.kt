/*
 * Pairs an account uuid with a flag telling whether it has alerts.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

data class AccountUuidWithAlerts(
    val accountUuid: String,
    val hasAlerts: Boolean
)
