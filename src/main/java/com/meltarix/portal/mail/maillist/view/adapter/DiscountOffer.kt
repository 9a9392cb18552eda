/*
 * Renders a compact outlined chip for the first discount offer of a mail list item. The chip holds
 * an optional description, a tappable code and a badge for the remaining days. DiscountOffer
 * decides whether anything shows at all, then lays the three parts out in one 32dp row. The
 * description and the code share the leftover width, and each truncates with an ellipsis when too
 * long. Tapping the code copies it, shows a short toast and then passes the item to the optional
 * actions callback.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

@Composable
internal fun DiscountOffer(
    mailListItem: MailListMailItem,
    actions: MailListItemActions?
) {
    // first() throws when discountOffers is empty, so this must only be composed for items with at
    // least one offer; any later offers are ignored.
    val discountDataFirst = mailListItem.discountOffers.first()
    // Nothing at all is composed when the code is empty or the offer reports itself expired.
    if (discountDataFirst.discountCode.isNotEmpty() && !discountDataFirst.isExpired()) {
        Card(
            shape = LooksTheme.shapes.medium,
            backgroundColor = Color.Transparent,
            border = BorderStroke(1.dp, colorResource(R.color.icon_color_medium)),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .height(32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Description and code both use weight(1f, false), so each may take at most half
                // of the width left after the unweighted badge, and may shrink below that when its
                // text is short.
                DiscountDescription(description = discountDataFirst.description)
                DiscountCodeButton(
                    mailListItem = mailListItem,
                    actions = actions,
                    discountCode = discountDataFirst.discountCode
                )
                RemainingDaysLabel(remainingDays = discountDataFirst.remainingDays)
            }
        }
    }
}

@Composable
private fun RowScope.DiscountDescription(description: String) {
    if (description.isNotEmpty()) {
        Text(
            text = description,
            modifier = Modifier.weight(1f, false),
            color = colorResource(R.color.textColorDefault),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LooksTheme.typography.body3
        )
        // The gap is added only together with the description, so a code with no description
        // starts flush at the row padding.
        Spacer(modifier = Modifier.size(2.dp))
    }
}

@Composable
private fun RowScope.DiscountCodeButton(
    mailListItem: MailListMailItem,
    actions: MailListItemActions?,
    discountCode: String
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // defaultMinSize of 1dp replaces the button's larger default minimum, which lets it fit the
    // 32dp row height.
    LooksTextButton(
        modifier = Modifier
            .padding(0.dp)
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .weight(1f, false),
        onClick = {
            clipboardManager.setText(AnnotatedString(discountCode))
            Toast.makeText(
                context,
                context.getString(R.string.text_copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            actions?.onDiscountOfferClicked(mailListItem)
        },
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp)
    ) {
        // The code text ellipsizes on a single line within the width granted by the weight.
        Text(
            text = discountCode,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LooksTheme.typography.body3
        )
    }
}

@Composable
private fun RemainingDaysLabel(remainingDays: Int) {
    // The badge appears only for 0 to 3 days; negative values or values above 3 show no badge and
    // no spacer.
    if (remainingDays in 0..3) {
        Spacer(modifier = Modifier.size(2.dp))
        Card(
            shape = LooksTheme.shapes.small,
            backgroundColor = colorResource(R.color.filter_active),
            elevation = 0.dp
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 0.dp)
                    .height(16.dp),
                text = if (remainingDays == 0) {
                    stringResource(R.string.today)
                } else {
                    pluralStringResource(
                        R.plurals.days,
                        remainingDays,
                        remainingDays
                    )
                },
                color = colorResource(com.meltarix.portal.looks.R.color.widgetColorOnPrimary),
                maxLines = 1,
                style = LooksTheme.typography.overline
            )
        }
    }
}

@Preview(name = "DiscountOfferPreview", showBackground = true, showSystemUi = true)
@Composable
fun DiscountOfferPreview() {
    // With null actions, a tap in the preview only copies the code and shows the toast.
    DiscountOffer(
        mailListItem = MailListGenerator.getRandomMailListItemWithDiscountOffer(),
        actions = null
    )
}
