/*
 * Collects preview helpers: annotations that render one preview each for light and dark mode,
 * orientation or language, a provider yielding every LooksBrand, and PreviewLayout, which themes
 * content for a brand on that brand's background.
 */
package com.meltarix.portal.android.looksui.preview

import android.content.res.Configuration
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkPreview

@Preview(name = "Portrait", device = "spec:width=411dp,height=891dp")
@Preview(name = "Landscape", device = "spec:width=891dp,height=411dp")
annotation class PortraitLandscapePreview

@Preview(name = "English", locale = "en")
@Preview(name = "German", locale = "de")
annotation class MultipleLanguagePreview

class BrandPreviewParameter : PreviewParameterProvider<LooksBrand> {
    /**
     * entries follows declaration order, so brand previews come as GMX, WEBDE, EUE, MAILCOM.
     */
    override val values: Sequence<LooksBrand> = LooksBrand.entries.asSequence()
}

/**
 * Preview frame: the content on the theme's background for the given brand.
 */
@Composable
fun PreviewLayout(brand: LooksBrand, content: @Composable () -> Unit) {
    LooksTheme(brand = brand) {
        Surface(color = LooksTheme.colors.background, content = content)
    }
}
