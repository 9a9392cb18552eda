/*
 * Shows a modal warning that an attachment is over the size quota, in one of two variants picked
 * from a QuotaExceededUiState: one with an upgrade button and one without. The public entry point
 * reads the state, renders the matching private variant and reports which variant it drew through
 * trackDialogShown. Each variant fixes the trackDismiss flag for its OK and dismiss callbacks,
 * true with upsell and false without. It then hands a shared layout its description text and an
 * optional extra button. A preview picks the variant by brand.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.compose.QuotaExceededUiState
import com.meltarix.portal.android.mail.compose.R

/**
 * Shows the dialog matching the current state. trackDialogShown is called from the composition
 * body, so it runs again on every recomposition while the state is SHOW or SHOW_WITH_UPSELL, not
 * only when the dialog first appears.
 */
@Composable
fun AttachmentQuotaExceededDialogDisplay(
    displayState: State<QuotaExceededUiState>,
    onUpgradeClicked: () -> Unit,
    onOkClicked: (trackDismiss: Boolean) -> Unit,
    onDismissRequest: (trackDismiss: Boolean) -> Unit,
    trackDialogShown: (isUpsell: Boolean) -> Unit
) {
    // Reading displayState.value here makes this function recompose when the state changes.
    // Switching to HIDE removes the Dialog from composition, and that is what closes it.
    when (displayState.value) {
        QuotaExceededUiState.SHOW_WITH_UPSELL -> {
            AttachmentQuotaExceededDialogWithUpsell(
                onUpgradeClicked = onUpgradeClicked,
                onOkClicked = onOkClicked,
                onDismissRequest = onDismissRequest
            )
            trackDialogShown(true)
        }

        QuotaExceededUiState.SHOW -> {
            AttachmentQuotaExceededDialogWithoutUpsell(
                onOkClicked = onOkClicked,
                onDismissRequest = onDismissRequest
            )
            trackDialogShown(false)
        }

        // Nothing is drawn and trackDialogShown is not called, so hidden states are never reported
        // as shown.
        QuotaExceededUiState.HIDE -> { }
    }
}

/**
 * Upsell variant. OK and dismiss always report trackDismiss = true. The upgrade button calls
 * onUpgradeClicked directly, with no flag.
 */
@Composable
private fun AttachmentQuotaExceededDialogWithUpsell(
    onUpgradeClicked: () -> Unit,
    onOkClicked: (trackDismiss: Boolean) -> Unit,
    onDismissRequest: (trackDismiss: Boolean) -> Unit
) {
    val dialogMessage =
        stringResource(R.string.compose_dialog_quota_exceeded_attachment_description_with_upsell)

    // These lambdas bind the flag, so the shared layout only has to take no-argument callbacks.
    AttachmentQuotaExceededDialog(
        description = dialogMessage,
        onOkClicked = { onOkClicked(true) },
        onDismissRequest = { onDismissRequest(true) },
        secondAction = {
            Spacer(Modifier.width(8.dp))

            LooksTextButton(
                onClick = onUpgradeClicked,
                content = {
                    val text = stringResource(
                        R.string.compose_dialog_quota_exceeded_attachment_button_with_upsell
                    )
                    Text(
                        text = text.uppercase(),
                        style = LooksTheme.typography.button,
                        color = LooksTheme.colors.accentColorPrimary
                    )
                }
            )
        }
    )
}

/**
 * Variant without upsell. OK and dismiss report trackDismiss = false. An empty secondAction leaves
 * the OK button alone in the button row.
 */
@Composable
private fun AttachmentQuotaExceededDialogWithoutUpsell(
    onOkClicked: (trackDismiss: Boolean) -> Unit,
    onDismissRequest: (trackDismiss: Boolean) -> Unit
) {
    val dialogMessage =
        stringResource(R.string.compose_dialog_quota_exceeded_attachment_description_without_upsell)

    AttachmentQuotaExceededDialog(
        description = dialogMessage,
        onOkClicked = { onOkClicked(false) },
        onDismissRequest = { onDismissRequest(false) },
        secondAction = {}
    )
}

/**
 * Shared layout for both variants. Neither button closes the Dialog itself. The dialog stays
 * visible until the caller's callbacks change the state that AttachmentQuotaExceededDialogDisplay
 * reads. Back press or a tap outside goes to onDismissRequest.
 */
@Composable
private fun AttachmentQuotaExceededDialog(
    description: String,
    onOkClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    secondAction: @Composable () -> Unit
) {
    LooksTheme {
        // The Surface's width is set in two steps. widthIn first narrows the allowed width to
        // 280–560dp, then fillMaxWidth takes 80% of the resulting maximum, pulled back into that
        // range. If 1000dp is offered, the max becomes 560 and the width 448dp. If 320dp is
        // offered, 256 is raised to the 280dp minimum.
        Dialog(
            onDismissRequest = onDismissRequest,
            content = {
                Surface(
                    modifier = Modifier
                        .widthIn(min = 280.dp, max = 560.dp)
                        .fillMaxWidth(fraction = 0.8f),
                    shape = RoundedCornerShape(12.dp),
                    color = LooksTheme.colors.surface,
                    elevation = 8.dp,
                    content = {
                        Column(
                            Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Icon shown above the title. wrapContentSize keeps the drawable at
                            // its own size inside the centred column.
                            Image(
                                painter = painterResource(id = R.drawable.compose_dialog_quota_exceeded_attachment_icon),
                                contentDescription = "Attachment Size limit crossed warning",
                                modifier = Modifier.wrapContentSize(),
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // The title is centred both as a box and per line, so a title that
                            // wraps stays centred.
                            Text(
                                text = stringResource(R.string.compose_dialog_quota_exceeded_attachment_title),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.CenterHorizontally),
                                textAlign = TextAlign.Center,
                                style = LooksTheme.typography.h6
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // The description comes from the chosen variant. It uses the secondary
                            // text colour to sit visually below the title.
                            Text(
                                text = description,
                                modifier = Modifier.wrapContentSize(),
                                color = LooksTheme.colors.textColorSecondary,
                                style = LooksTheme.typography.body2
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // Aligning the Row to End overrides the column's centring, so the
                            // buttons sit at the right edge. OK is placed first and secondAction
                            // after it, so the upgrade button, when present, is rightmost after an
                            // 8dp gap.
                            Row(
                                modifier = Modifier
                                    .align(alignment = Alignment.End),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                                content = {
                                    LooksTextButton(
                                        onClick = onOkClicked,
                                        content = {
                                            Text(
                                                text = stringResource(
                                                    id = R.string.compose_dialog_quota_exceeded_attachment_button_ok
                                                ).uppercase(),
                                                style = LooksTheme.typography.button,
                                                color = LooksTheme.colors.accentColorPrimary,
                                            )
                                        }
                                    )

                                    secondAction()
                                }
                            )
                        }
                    }
                )
            }
        )
    }
}

/**
 * Renders one preview for each brand that BrandPreviewParameter supplies. Brand EUE gets the
 * variant without upsell and every other brand gets the upsell variant. All callbacks are no-ops.
 */
@LightDarkPreview
@Composable
private fun AttachmentUpsellDialogPreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    LooksTheme {
        if (brand != LooksBrand.EUE) {
            AttachmentQuotaExceededDialogWithUpsell(
                onUpgradeClicked = { },
                onOkClicked = { },
                onDismissRequest = { }
            )
        } else {
            AttachmentQuotaExceededDialogWithoutUpsell(
                onOkClicked = { },
                onDismissRequest = { }
            )
        }
    }
}
