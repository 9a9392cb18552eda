/*
 * Holds one alert card's content for UiAlertCardItemComposable; ctaText defaults to empty but
 * accepts null.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

data class AlertItemCard(
    val name: String,
    val title: String,
    val text: String,
    val ctaText: String? = "",
    val date: String,
    val priority: Int,
    val state: AlertState,
)
