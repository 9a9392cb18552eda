package com.meltarix.portal.android.mail.netid.ui.theming

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

/**
 * Previews a screen in the light and in the dark theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkPreview

/**
 * Previews a screen once per netID brand.
 */
class NetIdBrandPreviewParameter : PreviewParameterProvider<NetIdBrand> {
    override val values: Sequence<NetIdBrand> = NetIdBrand.entries.asSequence()
}

fun looksBrandFromNetIdBrand(netIdBrand: NetIdBrand): LooksBrand = when (netIdBrand) {
    NetIdBrand.GMX -> LooksBrand.GMX
    NetIdBrand.WEBDE -> LooksBrand.WEBDE
}

/**
 * The sign-in screens' top bar in the brand's colours.
 */
@Composable
fun NetIdTopAppBar(
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = TopAppBar(
    title = title,
    actions = actions,
    backgroundColor = LooksTheme.colors.primary,
    contentColor = LooksTheme.colors.onPrimary,
)
