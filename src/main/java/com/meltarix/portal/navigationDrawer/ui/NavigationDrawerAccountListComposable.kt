/*
 * Shows the navigation drawer's account picker from the view model's account list, indicator list
 * and expanded state, collected as Compose state so the picker recomposes on each change. Picking
 * an account updates the drawer manager first and then passes whatever account it now reports to
 * the UI events and the modules manager. The settings action on an item goes to general settings
 * or to that account's settings, depending on its indicator. When the view model signals that no
 * accounts remain, the hosting activity is replaced by the login screen.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.findActivity
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity

@Composable
fun NavigationDrawerAccountPicker(navigationDrawerParams: NavigationDrawerParams) {

    val context = LocalContext.current

    // Collected once here so the settings-click lambda reads the latest indicator list when it
    // runs, not when it was built.
    val accountsIndicatorCollectAsState = navigationDrawerParams.viewModel.indicatorType.collectAsState()
    val accountItems = navigationDrawerParams.viewModel.accountItemsFlow.collectAsState().value

    // With no items the picker is not drawn at all, but the empty-accounts observer below is still
    // registered.
    if (accountItems.isNotEmpty()) {

        AccountPicker(
            accountItems,
            navigationDrawerParams.viewModel.accountListExpanded.collectAsState(),
            {
                navigationDrawerParams.viewModel.toggleAccountListExpanded(it)
            },
            { accountItem ->
                accountSelected(accountItem.accountUuid, navigationDrawerParams, context)
            }
        ) { accountItem ->
            val accountsIndicator =
                accountsIndicatorCollectAsState.value.firstOrNull { it.accountUuid == accountItem.accountUuid }

            // An account with no matching indicator gets null here and goes to the else branch, so
            // it opens its own account settings.
            when (accountsIndicator?.indicatorType) {
                is IndicatorType.FlexibleUpdate -> {
                    launchGeneralSettingsActivity(context)
                }

                else -> {
                    launchAccountSettings(context, accountItem.accountUuid)
                }
            }
        }
    }

    // The callback uses the activity found from the composable's context, and does nothing if none
    // is found.
    navigationDrawerParams.viewModel.openAddAccountPageWhenAccountsListEmpty.OneShotObserve({
        findActivity(context)?.let { activity ->
            // No accounts left: restart with the login screen
            if (!activity.isFinishing) {
                activity.startActivity(LoginIntentHandler.getIntent(activity, Source.SETTINGS))
                // Finishing after the start takes the drawer's activity off the back stack, so
                // Back does not return to an account-less screen.
                activity.finish()
            }
        }
    })
}

private fun launchGeneralSettingsActivity(context: Context) {
    context.startActivity(Intent(context, SettingsActivity::class.java))
}

private fun launchAccountSettings(context: Context, accountUuid: String) {
    val intent = Intent(context, AccountSettingsActivity::class.java)
    // AccountSettingsActivity receives the account to show under the "ACCOUNT_UUID" extra key.
    intent.putExtra("ACCOUNT_UUID", accountUuid)
    context.startActivity(intent)
}

@Suppress("TooGenericExceptionCaught")
private fun accountSelected(
    selectedAccountUuid: String,
    navigationDrawerParams: NavigationDrawerParams,
    context: Context
) {
    navigationDrawerParams.viewModel.navigationDrawerManager.setSelectedAccountByUuid(selectedAccountUuid)

    // This is read back from the manager after the set call above, so it is null if that uuid was
    // not matched.
    val account: Account? = navigationDrawerParams.viewModel.navigationDrawerManager.selectedAccount
    // A null result is reported only for uuids other than this one special string, and the account
    // is still passed on as null.
    if (account == null && selectedAccountUuid != "com.meltarix.portal.ui.database.MailProvider.unified_account") {
        try {
            // The exception is created and caught here only so that a handled crash report can be
            // submitted.
            throw IllegalStateException("Failed to get selected account from NavigationDrawerManager")
        } catch (e: IllegalStateException) {
            ComponentProvider.getApplicationComponent().crashManager.submitHandledCrash(e, "")
        }
    }

    navigationDrawerParams.accountUIEvents.onAccountSelected(account)

    // The context must be a HostActivity, and its application must be a MailApplication, or these
    // casts throw.
    val mailApplication = (context as HostActivity).application as MailApplication
    mailApplication.getModulesManager().onAccountSelected(account)
}

@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES, showBackground = true, showSystemUi = true)
@Composable
private fun AccountItemPreviewDark() {
    AccountItemPreviewCore()
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun AccountItemPreview() {
    AccountItemPreviewCore()
}

@Composable
private fun AccountItemPreviewCore() {
    // Both previews render only the drawer theme with empty content.
    ExtendedNavDrawerTheme {
    }
}
