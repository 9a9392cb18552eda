/*
 * Holds three composable lambdas: two draw fixed-size drawable icons, and one draws
 * NavigationDrawerFooter with fixed sample arguments.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.web.mobile.android.mail.R

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 */
val aboutAppIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.settings_ic_about_the_app),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

val helpAndFeedbackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.settings_ic_help_and_feedback),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Passes true, Color.Red and an ESIM offer whose URL is empty and whose click and visibility
 * callbacks do nothing.
 */
val footerPreview: @Composable () -> Unit = {
    NavigationDrawerFooter(
        true,
        Color.Red,
        EsimOfferHandler(EsimOfferHandler.EsimOfferType.ESIM, "", {}, {})
    )
}
