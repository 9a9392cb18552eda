/*
 * Shows a branded screen where the user picks one of several accounts and then confirms the choice
 * or goes back. AccountPickerScreen owns the only mutable state, the selected account, and passes
 * each AccountRow a callback that writes to it. Clicking a row or its radio button changes only
 * that local selection. The caller's onAccountSelected runs only when the confirm button is
 * pressed with an account selected. AccountRow draws each account with a ContactBadge, and the
 * preview feeds the screen ten sample accounts under each brand.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksOutlinedButton
import com.meltarix.portal.android.looksui.components.LooksRadioButton
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.ui.theming.LightDarkPreview
import com.meltarix.portal.android.mail.netid.ui.theming.NetIdBrandPreviewParameter
import com.meltarix.portal.android.mail.netid.ui.theming.looksBrandFromNetIdBrand

/**
 * Shared inset for the title, list header, rows, radio buttons and bottom buttons, so their edges
 * line up.
 */
private val HORIZONTAL_PADDING = 18.dp

@Composable
fun AccountPickerScreen(
    state: NetIdState.AccountPickerScreen,
    onAccountSelected: (NetIdAccount) -> Unit,
    onBack: () -> Unit
) {
    // The selection is remembered without a key, so it survives recomposition, but a new
    // state.accounts list does not recompute it. It can be null, which is why the confirm button
    // checks it before enabling.
    val selectedAccount = remember { mutableStateOf(state.accounts.getDefaultOrFirst()) }

    // Content color is derived from the theme background, so text and icons that use the default
    // content color contrast with it in both light and dark themes.
    ProvideLocalContentColor(
        looksContentColorFor(backgroundColor = LooksTheme.colors.background)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height the button column leaves free, and only
            // this part scrolls. The confirm and back buttons therefore stay visible at the bottom
            // however many accounts are listed.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Aligned to End inside a column that is otherwise centered, so the small logo
                // sits in the top right corner, 32dp in from the edge.
                Image(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 32.dp)
                        .width(width = 60.dp)
                        .align(Alignment.End),
                    painter = painterResource(id = R.drawable.ic_logo_netid),
                    contentDescription = null
                )
                val configuration = LocalConfiguration.current
                // Smaller top gap in landscape
                Spacer(
                    modifier = Modifier.height(
                        when (configuration.orientation) {
                            // Any orientation other than landscape, including an undefined one,
                            // gets the 90dp gap.
                            Configuration.ORIENTATION_LANDSCAPE -> 16.dp
                            else -> 90.dp
                        }
                    )
                )
                // The brand logo comes from the state, so one layout serves every brand.
                Image(
                    painter = painterResource(id = state.brandLogo.id),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(height = 24.dp))
                // padding(HORIZONTAL_PADDING) insets the title by 18dp on all four sides, not only
                // horizontally.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HORIZONTAL_PADDING),
                    text = state.title,
                    textAlign = TextAlign.Center,
                    style = LooksTheme.typography.h6
                )
                Spacer(modifier = Modifier.height(height = 40.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING),
                        text = stringResource(R.string.email_addresses),
                        color = LooksTheme.colors.primaryVariant,
                        style = LooksTheme.typography.subtitle2
                    )

                    Spacer(modifier = Modifier.height(height = 12.dp))

                    // A row is marked selected when its account equals the selected value under
                    // ==. Two equal accounts in the list would both show as selected.
                    state.accounts.forEach {
                        AccountRow(
                            account = it,
                            isSelected = (it == selectedAccount.value),
                            onClicked = remember { { account: NetIdAccount -> selectedAccount.value = account } }
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING),
                horizontalAlignment = Alignment.Start
            ) {
                // The button is enabled only when an account is selected, and onClick checks again
                // with let. A null selection therefore never reaches onAccountSelected.
                LooksButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = (selectedAccount.value != null),
                    onClick = {
                        selectedAccount.value?.let { onAccountSelected(it) }
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LooksTheme.colors.primaryVariant
                    ),
                    content = {
                        buttonLabelOne()
                    }
                )
                Spacer(modifier = Modifier.height(height = 8.dp))
                // Back needs no selection and is always enabled.
                LooksOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBack,
                    content = {
                        buttonLabelTwo()
                    }
                )
                Spacer(modifier = Modifier.height(height = 24.dp))
            }
        }
    }
}

@Composable
private fun ContactBadge(letter: String, color: Int) {
    Box(
        modifier = Modifier
            .size(size = 40.dp)
            .clip(CircleShape)
            .background(Color(color)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = letter.substring(
                startIndex = 0,
                endIndex = 1
            ).uppercase(),
        )
    }
}

/**
 * Draws one account as badge, name, email and radio button, with a divider below. The row does not
 * keep its own selection; it reports clicks through onClicked, and isSelected comes back from the
 * parent.
 */
@Composable
private fun AccountRow(
    account: NetIdAccount,
    isSelected: Boolean,
    onClicked: (NetIdAccount) -> Unit
) {
    // The whole row is clickable, and the radio button calls the same onClicked. Tapping either
    // one selects this account.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClicked(account) }
            .padding(start = HORIZONTAL_PADDING),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The full email is passed as the badge letter, so the badge shows the email's first
        // character, not the name's.
        ContactBadge(letter = account.email, color = account.badgeColor)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HORIZONTAL_PADDING),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(height = 8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) lets the text take the width the radio button leaves over. Long names
                // and emails are cut to one line with an ellipsis, and the button stays at the
                // right edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = account.name,
                        style = LooksTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(height = 4.dp))
                    // Only the email is drawn at medium alpha, so it reads as secondary to the
                    // name above it.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = account.email,
                                style = LooksTheme.typography.body2,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    )
                }
                LooksRadioButton(
                    selected = isSelected,
                    onClick = {
                        onClicked(account)
                    },
                    modifier = Modifier.padding(
                        end = HORIZONTAL_PADDING
                    )
                )
            }
            Spacer(modifier = Modifier.height(height = 8.dp))
            // The divider sits inside the text column, so it starts after the badge and its
            // padding rather than at the screen edge.
            Divider()
        }
    }
}

/**
 * Renders the screen once for each brand supplied by NetIdBrandPreviewParameter, inside a
 * LooksTheme built from that brand.
 */
@LightDarkPreview
@Composable
fun AccountPickerScreenPreview(
    @PreviewParameter(NetIdBrandPreviewParameter::class) brand: NetIdBrand
) {
    LooksTheme(
        brand = looksBrandFromNetIdBrand(
            netIdBrand = brand
        )
    ) {
        val loginType = LoginType.SOFT_LOGIN
        // Ten accounts are enough to make the list scroll in the preview. The badge colors
        // alternate, so neighbouring rows look different.
        val accounts = listOf(
            NetIdAccount(1L, "1", "Max Mosterdmann", "alex.sample@mail.example", Color.LightGray.toArgb()),
            NetIdAccount(2L, "2", "Jean Modaal", "bea.sample@mail.example", Color.Magenta.toArgb()),
            NetIdAccount(3L, "3", "Jean Todt", "carl.sample@mail.example", Color.LightGray.toArgb()),
            NetIdAccount(4L, "4", "Charles LeClerc", "dana.sample@mail.example", Color.Magenta.toArgb()),
            NetIdAccount(5L, "5", "Max Verstappn", "erik.sample@mail.example", Color.LightGray.toArgb()),
            NetIdAccount(6L, "6", "Mick Schumacher", "fay.sample43@mail.example", Color.Magenta.toArgb()),
            NetIdAccount(7L, "7", "Lionel Messi", "gus.sample@mail.example", Color.LightGray.toArgb()),
            NetIdAccount(8L, "8", "Rafael Nadal", "hana-sample@mail.example", Color.Magenta.toArgb()),
            NetIdAccount(9L, "9", "I'm running out of names", "nonames@mail.example", Color.LightGray.toArgb()),
            NetIdAccount(10L, "10", "Last one", "mr.last@mail.example", Color.Magenta.toArgb())
        )
        // The preview callbacks do nothing, so selecting and confirming only change the local
        // selection.
        AccountPickerScreen(
            state = NetIdState.AccountPickerScreen(
                brand = brand,
                loginType = loginType,
                title = "Login bei Beispielshop mit Ihrer E-Mail Adresse",
                accounts = accounts
            ),
            onAccountSelected = {},
            onBack = {}
        )
    }
}
