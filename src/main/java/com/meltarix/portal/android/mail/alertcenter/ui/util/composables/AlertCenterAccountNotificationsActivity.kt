/*
 * Shows an account's alert notifications in an activity hosting a two-screen Compose navigation
 * graph: a notification list and an archive. onCreate first builds the view model from saved state
 * or intent extras. It then loads the alerts for the AccountId read from the intent, and only then
 * sets content. Both destinations capture that same view model instance, so it must be assigned
 * before setContent runs.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material.Surface
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.ui.AccountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.ArchivedNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModel
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.accountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.archive.archiveScreenDestination

internal class AlertCenterAccountNotificationsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AccountNotificationScreenViewModel

    companion object {
        /**
         * Extra key under which callers must put a parcelable AccountId.
         */
        const val ACCOUNT_KEY = "account"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the saved bundle is used; on first launch savedInstanceState is null, so
        // the intent extras are passed instead.
        val viewModelFactory = AccountNotificationScreenViewModelFactory(this, savedInstanceState ?: intent.extras)

        viewModel = ViewModelProvider(this, viewModelFactory)[AccountNotificationScreenViewModel::class.java]
        // The !! throws NullPointerException when the intent lacks an AccountId under ACCOUNT_KEY.
        viewModel.loadAlertItems(getAccountFromIntent(intent)!!)

        setContent {
            LooksTheme {
                Surface {
                    val navController = rememberNavController()
                    // Forward navigation slides the new screen in from the right by its full width
                    // while the old one leaves to the left; popping reverses both directions.
                    NavHost(
                        navController = navController,
                        startDestination = AccountNotificationScreenDestination,
                        enterTransition = { slideInHorizontally { it } },
                        exitTransition = { slideOutHorizontally { -it } },
                        popEnterTransition = { slideInHorizontally { -it } },
                        popExitTransition = { slideOutHorizontally { it } },
                    ) {
                        // Back here finishes the activity because this is the start destination,
                        // while archive pushes the archive screen onto the stack.
                        accountNotificationScreenDestination(
                            viewModel = viewModel,
                            onBackClick = { finish() },
                            onArchiveClick = { navController.navigate(ArchivedNotificationScreenDestination) },
                        )

                        // navigateUp pops back to the notification list; this screen reads the
                        // same view model as the list.
                        archiveScreenDestination(
                            onBackClick = { navController.navigateUp() },
                            viewModel = viewModel,
                        )
                    }
                }
            }
        }
    }

    private fun getAccountFromIntent(intent: Intent?): AccountId? {
        // On API 33 and above the typed overload is used; both branches return null for a null
        // intent or missing extra.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(ACCOUNT_KEY, AccountId::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(ACCOUNT_KEY)
        }
    }
}
