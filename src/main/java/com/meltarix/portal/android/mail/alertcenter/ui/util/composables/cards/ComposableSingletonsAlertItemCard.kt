package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview content: alert cards in unread and read states, with and without a call to action.
@Suppress("MagicNumber")
internal val alertItemCardsPreviewContent: @Composable ColumnScope.() -> Unit = {
        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Sicherheit",
                title = "2-Faktor-Authentifizierung",
                text = "Hinweis auf Sicherheitsfunktionen wie die „2-Faktor-Authentifizierung“, die Ihr Postfach doppelt absichert, von Ihnen aber noch nicht aktiviert wurde.",
                ctaText = "Aktivieren",
                date = "12.08.2024",
                priority = 5,
                state = AlertState.UNREAD
            )
        )
        Spacer(Modifier.height(10.dp))
        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Sicherheit",
                title = "2-Faktor-Authentifizierung",
                text = "Hinweis auf Sicherheitsfunktionen wie die „2-Faktor-Authentifizierung“, die Ihr Postfach doppelt absichert, von Ihnen aber noch nicht aktiviert wurde.",
                date = "12.08.2024",
                priority = 5,
                state = AlertState.READ,
            )
        )
        Spacer(Modifier.height(10.dp))
        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Account",
                title = "E-Mail Speicher fast voll",
                text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At ver.",
                date = "02.07.2024",
                priority = 0,
                state = AlertState.UNREAD,
            )
        )
        Spacer(Modifier.height(10.dp))
        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Account",
                title = "E-Mail Speicher fast voll",
                text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At ver.",
                date = "02.07.2024",
                priority = 0,
                state = AlertState.READ,
            )
        )
    }
