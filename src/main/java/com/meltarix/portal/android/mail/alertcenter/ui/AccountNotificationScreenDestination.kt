/*
 * Route key under which the account notification screen is registered.
 */
package com.meltarix.portal.android.mail.alertcenter.ui

import kotlinx.serialization.Serializable

@Serializable
object AccountNotificationScreenDestination
