/*
 * Runs the screen where a user confirms or blocks an unverified login. onCreate first injects
 * dependencies, then registers back handling and sets a Compose UI that redraws whenever the view
 * model's state flow emits. The launching intent's extras are passed to the view-model factory as
 * default arguments, so the companion's intent builders decide what the view model starts with.
 * Back presses, whether from the system or the on-screen button, all end up in the view model
 * rather than closing the activity directly.
 */
package com.meltarix.portal.android.securityverification.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.composable.VerificationScreen
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import javax.inject.Inject

/**
 * The UI container for all interaction from the user to complete the verification of an unverified login.
 */
class SecurityVerificationActivity : ComponentActivity() {

    /**
     * Set by the inject call in onCreate; used when the state reaches Finished.
     */
    @Inject
    lateinit var moduleAdapter: SecurityVerificationModuleAdapter

    @Inject
    internal lateinit var viewModelFactory: SecurityVerificationViewModelFactory

    /**
     * Created lazily on first access, and the factory lambda reads viewModelFactory, so touching
     * viewModel before injection throws UninitializedPropertyAccessException.
     */
    private val viewModel: SecurityVerificationViewModel by viewModels {
        ViewModelFactoryAlt(
            viewModelFactory = viewModelFactory,
            owner = this@SecurityVerificationActivity,
            defaultArgs = intent.extras
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent and before any back press, since both reach viewModel and
        // through it the injected factory.
        SecurityVerificationModule.getComponent().inject(this)
        // Registered with this activity as lifecycle owner and enabled from the start, so system
        // back never finishes the activity by default; the view model decides what happens.
        handleBackPress()
        setContent {
            val vmState by viewModel.state.collectAsState()
            LooksTheme {
                when (val state = vmState) {
                    // Skipped closes the screen, while Finished leaves through the module adapter
                    // to the main activity.
                    VerificationProcessState.Skipped -> finish()
                    VerificationProcessState.Finished -> moduleAdapter.goToMainActivity(this)
                    // Idle shows a centered progress spinner until the view model moves to another
                    // state.
                    VerificationProcessState.Idle -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    is VerificationProcessState.Started -> {
                        // Only Started carries data for the full screen; each user action is
                        // forwarded to the matching view-model method.
                        VerificationScreen(
                            state = state,
                            errorMessageResId = viewModel.errorMessageId,
                            onConfirmedClicked = viewModel::confirmLogin,
                            onBlockClicked = viewModel::blockLogin,
                            onGoToInboxClicked = viewModel::goToInbox,
                            onChangePasswordClicked = viewModel::changePassword,
                            onErrorSubmittingPasswordChange = viewModel::onErrorSubmittingPasswordChange,
                            onBackClicked = { onBackPressedDispatcher.onBackPressed() }
                        )
                    }
                    else -> {
                        //nothing to show
                    }
                }
            }
        }
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackClicked()
            }
        })
    }

    companion object {
        /**
         * Keys under which the builders below store launch data; the same bundle becomes the view
         * model's default arguments.
         */
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_CONFIRMATION_ID = "confirmation_id"
        const val EXTRA_SECURITY_TYPE = "security_type"
        const val EXTRA_SOURCE = "initiating_source"

        fun getIntent(
            context: Context,
            accountId: AccountId,
            confirmationId: String,
            securitySubtype: SecuritySubtype,
            initiatingSource: SecurityInitiatingSource
        ): Intent {
            return Intent(context, SecurityVerificationActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_ID, accountId)
                putExtra(EXTRA_CONFIRMATION_ID, confirmationId)
                // Enums are stored by name, so reading them back needs a valueOf-style lookup with
                // the same constant names.
                putExtra(EXTRA_SECURITY_TYPE, securitySubtype.name)
                putExtra(EXTRA_SOURCE, initiatingSource.name)
                // Assigning flags replaces any earlier flags; NEW_TASK lets this intent be started
                // from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        /**
         * Creates the intent for triggering the security verification process
         * from an unverified login obligation.
         */
        @JvmStatic
        fun getIntentForUnverifiedLoginRequest(
            context: Context,
            unverifiedLoginObligation: UnverifiedLoginObligation
        ): Intent {
            // Both branches write the same extras and differ only in source: PushNotification
            // becomes PUSH_NOTIFICATION and Request becomes PROMPT. The subtype is always
            // UNVERIFIED_LOGIN, and unlike getIntent no NEW_TASK flag is set.
            return when (unverifiedLoginObligation.source) {
                is Source.PushNotification -> {
                    Intent(context, SecurityVerificationActivity::class.java).apply {
                        putExtra(EXTRA_ACCOUNT_ID, unverifiedLoginObligation.accountId)
                        putExtra(EXTRA_CONFIRMATION_ID, unverifiedLoginObligation.confirmationId)
                        putExtra(EXTRA_SECURITY_TYPE, SecuritySubtype.UNVERIFIED_LOGIN.name)
                        putExtra(EXTRA_SOURCE, SecurityInitiatingSource.PUSH_NOTIFICATION.name)
                    }
                }
                is Source.Request -> {
                    Intent(context, SecurityVerificationActivity::class.java).apply {
                        putExtra(EXTRA_ACCOUNT_ID, unverifiedLoginObligation.accountId)
                        putExtra(EXTRA_CONFIRMATION_ID, unverifiedLoginObligation.confirmationId)
                        putExtra(EXTRA_SECURITY_TYPE, SecuritySubtype.UNVERIFIED_LOGIN.name)
                        putExtra(EXTRA_SOURCE, SecurityInitiatingSource.PROMPT.name)
                    }
                }
            }
        }
    }
}
