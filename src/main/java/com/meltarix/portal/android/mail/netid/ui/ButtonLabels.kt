package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.netid.R

/**
 * The account picker's main button: sign in with the selected account.
 */
@Composable
fun buttonLabelOne() = Text(text = stringResource(R.string.netid_button_continue))

/**
 * The account picker's second button: leave the sign-in.
 */
@Composable
fun buttonLabelTwo() = Text(text = stringResource(R.string.netid_button_cancel))
