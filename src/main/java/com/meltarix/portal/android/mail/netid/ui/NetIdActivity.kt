/*
 * Renders the NetId screen from a nullable state: an account picker, a loading screen with a close
 * button in the top bar, or a centered spinner while the state is null. User actions leave as
 * NetIdSideEffect values through execute, and the caller is expected to turn them into a new
 * state. Errors arrive on a SharedFlow and are shown as snackbars, after which ErrorShown is sent
 * back through execute.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.netid.ui.theming.LightDarkPreview
import com.meltarix.portal.android.mail.netid.ui.theming.NetIdBrandPreviewParameter
import com.meltarix.portal.android.mail.netid.ui.theming.NetIdTopAppBar
import com.meltarix.portal.android.mail.netid.ui.theming.looksBrandFromNetIdBrand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
fun NetId(
    state: NetIdState?,
    flow: SharedFlow<NetIdError>,
    getUserAgent: (String) -> String,
    execute: (NetIdSideEffect) -> Unit,
) {
    // One scaffold state is shared by the error observer and the Scaffold, so the snackbars appear
    // in this scaffold's host.
    val scaffoldState = rememberScaffoldState()
    ObserveErrorState(scaffoldState, flow, execute)
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (state is NetIdState.LoadingScreenState) {
                // Only the loading state gets a top bar. Its close button sends Cancel, the same
                // effect as the account picker's back action.
                NetIdTopAppBar(
                    title = { Text(text = state.title) },
                    actions = {
                        IconButton(onClick = { execute(NetIdSideEffect.Cancel) }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = scaffoldState.snackbarHostState, snackbar = { Snackbar(snackbarData = it) })
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The when has no subject because state may be null, and each branch relies on a smart
            // cast. Any other NetIdState subtype falls through to else and shows an empty column.
            when {
                state is NetIdState.AccountPickerScreen -> {
                    AccountPickerScreen(
                        state = state,
                        onAccountSelected = { execute(NetIdSideEffect.AccountSelected(it)) },
                        onBack = { execute(NetIdSideEffect.Cancel) },
                    )
                }

                state is NetIdState.LoadingScreenState -> {
                    LoadingScreen(
                        state,
                        getUserAgent,
                        execute,
                    )
                }

                // A null state means nothing is known yet, so a full-size column centers a
                // progress spinner.
                state == null -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                    }
                }

                else -> Unit
            }
        }
    }
}

// Shows every emitted error as a snackbar for as long as the host state stays the same.
@Composable
private fun ObserveErrorState(
    state: ScaffoldState,
    flow: SharedFlow<NetIdError>,
    execute: (NetIdSideEffect) -> Unit,
) {
    val context = LocalContext.current
    // The effect is keyed on the snackbar host state, so collection restarts if that host changes
    // and stops when this leaves composition. Collecting a SharedFlow never completes on its own.
    LaunchedEffect(state.snackbarHostState) {
        flow.collect { error ->
            launch {
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // ErrorShown is sent only afterward. Each error gets its own child coroutine, so
                // collection keeps reading while the host queues snackbars one at a time.
                state.snackbarHostState.showSnackbar(context.getString(error.messageRes))
                execute(NetIdSideEffect.ErrorShown)
            }
        }
    }
}

@LightDarkPreview
@Preview(
    widthDp = 720,
    heightDp = 360,
    device = "id:automotive_1024p_landscape",
)
@Composable
private fun NetIdPreview(
    @PreviewParameter(NetIdBrandPreviewParameter::class) brand: NetIdBrand,
) = LooksTheme(looksBrandFromNetIdBrand(brand)) {
    // The preview passes a null state, which shows the spinner. Its fresh MutableSharedFlow never
    // emits, and the user agent is returned unchanged.
    NetId(
        state = null,
        flow = MutableSharedFlow(),
        getUserAgent = { it },
        execute = {},
    )
}
