/*
 * Shows the security verification flow as one screen inside a Scaffold. The current step in
 * `VerificationProcessState.Started` decides which step composable fills the body. Button actions
 * go straight to the caller's callbacks. Error messages arrive separately as string resource ids
 * on a `SharedFlow` and are shown as snackbars on the same scaffold state.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds no flow state of its own. Switching steps happens only when the caller passes a new
 * `state` with a different `currentScreen`.
 */
@Composable
internal fun VerificationScreen(
    state: VerificationProcessState.Started,
    errorMessageResId: SharedFlow<Int>,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit,
    onGoToInboxClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit,
    onErrorSubmittingPasswordChange: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // Uses the same `scaffoldState` that the Scaffold below renders, so snackbars from the error
    // flow appear in this screen's `SnackbarHost`.
    ObserveErrorState(scaffoldState, errorMessageResId)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { AppToolBar(state.securitySubtype, onBackClicked) },
        snackbarHost = { SnackbarHost(hostState = scaffoldState.snackbarHostState, snackbar = { Snackbar(it) }) },
    ) { paddingValues ->
        BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Each step except `ChangePassword` gets `maxHeight` from `BoxWithConstraints`, which
            // is the height left after the scaffold padding. Only `ChangePassword` reads data from
            // the step itself, its URL; the other steps take fields from the outer `state`.
            when (val currentScreenState = state.currentScreen) {
                is VerificationScreenContext.WarningInfo -> {
                    WarningScreen(maxHeight, state, onConfirmedClicked, onBlockClicked)
                }
                is VerificationScreenContext.LoginConfirmed -> {
                    ConfirmLoginScreen(maxHeight, state.securitySubtype, onGoToInboxClicked)
                }
                is VerificationScreenContext.LoginBlocked -> {
                    BlockLoginStepScreen(maxHeight, state, onGoToInboxClicked, onChangePasswordClicked)
                }
                is VerificationScreenContext.ChangePassword -> {
                    ChangePasswordScreen(
                        currentScreenState.changePasswordUrl,
                        onGoToInboxClicked,
                        onErrorSubmittingPasswordChange,
                    )
                }
            }
        }
    }
}

// Shows each emitted error message resource as a snackbar while the lifecycle is at least STARTED.
@Composable
private fun ObserveErrorState(state: ScaffoldState, flow: SharedFlow<Int>) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the snackbar host state, so collection restarts only if that host changes.
    // `repeatOnLifecycle` stops collecting below STARTED and resumes on return, so emissions made
    // while stopped are lost unless the flow replays them.
    LaunchedEffect(state.snackbarHostState) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // `showSnackbar` suspends until the snackbar is dismissed, so errors are shown one
            // after another rather than overlapping.
            flow.collect { errorMessageId ->
                state.snackbarHostState.showSnackbar(context.getString(errorMessageId))
            }
        }
    }
}

/**
 * Renders one preview per state from `VerificationUIPreviewParameters`, in light and dark variants
 * plus a full-system night preview on a fixed device.
 */
@LightDarkPreview
@Preview(
    device = "id:pixel_4_xl",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun WarningInfoPreview(
    @PreviewParameter(provider = VerificationUIPreviewParameters::class)
    state: VerificationProcessState.Started,
) {
    LooksTheme(LooksBrand.GMX) {
        Surface {
            BoxWithConstraints {
                VerificationScreen(
                    state = state,
                    errorMessageResId = MutableStateFlow(1),
                    onConfirmedClicked = {},
                    onBlockClicked = {},
                    onGoToInboxClicked = {},
                    onChangePasswordClicked = {},
                    onErrorSubmittingPasswordChange = {},
                    onBackClicked = {},
                )
                // An empty box sized to the outer `maxHeight`, which reads from the
                // `BoxWithConstraints` scope.
                Box(modifier = Modifier.height(maxHeight))
            }
        }
    }
}
