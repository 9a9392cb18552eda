/*
 * Renders one alert as a bordered Compose card. The card shows an icon chosen from the numeric
 * priority, the name and date on one row, the title beneath them, the body text, and an optional
 * call-to-action button. Unread state switches the name and title to heavier styles. The priority
 * is mapped by two private extensions, one picking the drawable and one the content description,
 * so their ranges must stay aligned. A preview function passes one sample AlertItemCard to the
 * card inside PreviewLayout for each brand.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import com.meltarix.portal.android.mail.alertcenter.R

/**
 * BrandPreviewParameter supplies the brand values, and each one is rendered through PreviewLayout
 * under the light/dark preview annotation.
 */
@LightDarkPreview
@Preview
@Composable
fun AlertItemCardComposable(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    PreviewLayout(brand = brand) {
        // The sample priority 0 falls in the 0..2 range, so the preview shows the emergency
        // drawable and the description "emergency".
        UiAlertCardItemComposable(
            AlertItemCard(
                title = "Jason Statham",
                name = "Mankatha",
                text = "The Italian revival of the Russian mafia wouldn't have been possible without the life and work of Semyon Mogilevich and Stalin's paranoia",
                state = AlertState.UNREAD,
                date = "3 days ago",
                priority = 0,
                ctaText = "Read more"
            )
        )
    }
}

@Composable
fun UiAlertCardItemComposable(
    card: AlertItemCard,
) {
    // The border and the clip use the same 12dp rounded shape, so the content corners follow the
    // drawn outline; changing one radius without the other would let content poke past the border
    // or leave a gap.
    Card(
        backgroundColor = LooksTheme.colors.background,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, LooksTheme.colors.textColorTertiary, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
            ) {
                // The drawable and its accessibility text both come from card.priority. The icon
                // is centred vertically against the text column beside it rather than aligned to
                // the row top.
                Image(
                    painter = painterResource(id = card.priority.toResource()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentDescription = card.priority.toDescription(),
                )

                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start, modifier = Modifier.padding(start = 16.dp)
                ) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Only AlertState.UNREAD gets the bold 12sp name in primaryVariant; every
                        // other state uses body1 in the primary text colour.
                        if (card.state == AlertState.UNREAD) {
                            Text(
                                text = card.name,
                                color = LooksTheme.colors.primaryVariant,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                        } else {
                            Text(
                                text = card.name,
                                style = LooksTheme.typography.body1,
                                color = LooksTheme.colors.textColorPrimary
                            )
                        }
                        // The weighted spacer takes the row's leftover width, which pushes the
                        // date to the far end.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = card.date,
                            style = LooksTheme.typography.body3Light,
                            fontWeight = FontWeight.Normal,
                            color = LooksTheme.colors.textColorSecondary
                        )
                    }
                    // The explicit 16sp overrides the size of whichever style is chosen, so unread
                    // and read titles differ only in the other attributes of h4 versus body1.
                    Text(
                        style = if (card.state == AlertState.UNREAD) LooksTheme.typography.h4 else LooksTheme.typography.body1,
                        text = card.title,
                        color = LooksTheme.colors.textColorPrimary,
                        fontSize = 16.sp
                    )
                }
            }

            // The top padding is zero because the header row above already adds 16dp on every
            // side.
            Text(
                text = card.text, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 0.dp),
                style = LooksTheme.typography.body3,
                color = LooksTheme.colors.textColorPrimary
            )

            // The button row appears only when ctaText holds at least one non-whitespace
            // character; a null, empty or blank value hides the whole row.
            if(card.ctaText != null && !card.ctaText.isNullOrBlank()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 0.dp)
                        .height(ButtonDefaults.MinHeight)
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Button(
                        onClick = { },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = LooksTheme.colors.primaryVariant,
                            contentColor = LooksTheme.colors.onPrimary
                        )
                    ) {
                        // The label is shown upper-cased regardless of how ctaText is stored.
                        Text(card.ctaText.uppercase())
                    }
                }
            }
        }
    }
}

@DrawableRes
private fun Int.toResource(): Int {
    // Branches are tested in order: 3 and above gives warning, 0..2 gives emergency, -5..-1 gives
    // info, and anything below -5 falls to check. For example, 7 gives warning and -6 gives check.
    return when {
        this >= 3 -> R.drawable.warning
        this in 0..2 -> R.drawable.emergency
        this in -5..-1 -> R.drawable.info
        else -> R.drawable.check
    }
}

/**
 * Uses the same ranges and order as toResource, so each description names the drawable shown; any
 * change to one mapping must be mirrored in the other.
 */
private fun Int.toDescription(): String {
    return when {
        this >= 3 -> "warning"
        this in 0..2 -> "emergency"
        this in -5..-1 -> "info"
        else -> "check"
    }
}
