/*
 * Supplies the login module with what it needs from the mail app: feature checks, config
 * downloads, intents for the screens after login, and setup after sign-in such as calendar sync
 * and the news push subscription. Most methods hand off to injected collaborators or app-wide
 * singletons. Suspend methods move their blocking work to the injected background dispatcher or to
 * Dispatchers.IO. In downloadCocosConfigs, the onboarding and FAQ commands return before the
 * config update starts.
 */
package com.meltarix.portal.ui.login

import android.accounts.Account
import android.content.Context
import android.content.Intent

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.LoginType
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardRemoteConfig
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The injected dispatcher is used for the feature and folder lookups, while the config, calendar
 * and news push work uses Dispatchers.IO directly.
 */
class MailLoginAdapter(
    private val context: Context,
    private val cocosCommandProvider: CocosCommandProvider,
    private val configUpdater: ConfigUpdater,
    private val configHandler: ConfigHandler,
    private val featureManager: FeatureManager,
    private val loginWizardConfigBlock: LoginWizardConfigBlock,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val crashManager: CrashManager
) : LoginModuleAdapter {

    override fun isScreenshotEnabled() = MailApplication.isScreenshotsEnabled()

    /**
     * Runs the FORCE_APP_UPDATE lookup on the injected background dispatcher and suspends the
     * caller until it returns.
     */
    override suspend fun isForceUpdateRequired(): Boolean =
        withContext(backgroundDispatcher) {
            featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)
        }

    /**
     * Casts the context to MailApplication, so a context of any other type throws
     * ClassCastException here.
     */
    override fun useReachTracking(): Boolean = (context as MailApplication).useReachTracking()

    override suspend fun downloadCocosConfigs(
        onComplete: () -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // The two commands run one after the other on IO: the FAQ command starts only after the
        // onboarding doCommand returns, and updateConfig is called only after both have returned.
        withContext(Dispatchers.IO) {
            val onboardingConfigCommand = cocosCommandProvider.getOnboardingUIConfigCommand()
            onboardingConfigCommand.doCommand()

            val faqConfigCommand = cocosCommandProvider.getFAQConfigCommand()
            faqConfigCommand.doCommand()
        }

        // Forwards the config update result to the caller's callbacks
        configUpdater.updateConfig(
            true,
            object : ConfigUpdater.Callback {
                override fun onSuccess() {
                    onComplete()
                }

                override fun onError(throwable: Throwable) {
                    onFail(throwable)
                }
            }
        )
    }

    override fun getApplicationId(): String = "com.example.mobile.android.mail"

    override fun getRegistrationUri(): String = configHandler.getRegistrationUrl(context)

    /**
     * Reads the same WEB_LOGIN toggle as LoginIntentHandler, but through the feature manager:
     * enabled maps to CODE_GRANT and disabled to PASSWORD_GRANT.
     */
    override fun getLoginType(): LoginType =
            if (featureManager.isFeatureEnabled(FeatureEnum.WEB_LOGIN)) {
                LoginType.CODE_GRANT
            } else {
                LoginType.PASSWORD_GRANT
            }

    /**
     * Joins the wizard steps of every enabled module in the modules manager's order. For example,
     * modules A then B returning [a1] and [b1, b2] give [a1, b1, b2]. A module returning an empty
     * list adds nothing.
     */
    override fun getLoginWizardSteps(account: Account2, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep> {
        val orderedEnabledModules =
            ComponentProvider.getApplicationComponent().mailApplication.modulesManager.orderedEnabledModules
        return orderedEnabledModules.flatMap { it.getLoginWizardSteps(account.accountInterfaceJava, loginWizardHostCallback) }
    }

    /**
     * Passes the reminder flag, the two timeouts and the maximum show count positionally, so their
     * order must match the LoginWizardRemoteConfig constructor.
     */
    override fun getLoginWizardRemoteConfig() =
        LoginWizardRemoteConfig(
            loginWizardConfigBlock.isReminderEnabled(),
            loginWizardConfigBlock.wizardShownTimeout,
            loginWizardConfigBlock.reminderShownTimeout,
            loginWizardConfigBlock.wizardMaxShowCount,
        )

    /**
     * Opens the given account's mail list, with the default folder looked up by blocking the
     * calling thread on the background dispatcher until FolderHelper returns.
     */
    override fun getHostActivityIntent(accountId: AccountId): Intent {
        return Intent(context, HostActivity::class.java).apply {
            // Together these flags clear any existing task before HostActivity starts, which
            // leaves it as the root of that task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            action = "open_mail_account"
            putExtra("FROM_NOTIFICATION", false)
            putExtra("MailListFragment.AccountId", accountId.databaseId)
            putExtra(
                "MailListFragment.Folder",
                runBlocking(backgroundDispatcher) {
                    FolderHelper.getDefaultFolder(accountId.databaseId)
                }
            )
        }
    }

    /**
     * Uses the same flags as getHostActivityIntent but adds no action, account or folder extras.
     */
    override fun getLauncherActivityIntent(): Intent {
        return Intent(context, HostActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("FROM_NOTIFICATION", false)
        }
    }

    override suspend fun synchronizeCalendar(account: Account2) {
        // The Android account is resolved here, before switching threads, and the provider lambda
        // only returns this already fetched value.
        val androidAccount: Account =
            AccountModule.getAccountInjectionComponent().provideAccountManager().getAndroidAccount(account.accountId)
        val androidAccountProvider: () -> Account = { androidAccount }

        withContext(Dispatchers.IO) {
            EnableAuthorityAsyncTask(context, androidAccountProvider).execute("com.android.calendar")
        }
    }

    override suspend fun subscribeForNewsPush(account: Account2) {
        withContext(Dispatchers.IO) {
            // The preferences change only when the registration command returns true. On false,
            // the breaking-news flag and the stored push account keep their previous values.
            if (RegisterNewsPushCommand(account.accountInterfaceJava, SubscriptionType.NOTIFICATION).doCommand()) {
                val preferenceManager = NewsPreferenceManager()
                preferenceManager.breakingNewsNotificationEnabled = true
                preferenceManager.pushUserAccountId = account.accountId.databaseId
            }
        }
    }

    /**
     * Sends the email and a brand that may be null. NO_HISTORY keeps the redirect screen off the
     * back stack once the user leaves it. CLEAR_TOP closes the activities above an existing
     * instance in the task.
     */
    override fun buildLoginRedirectIntent(email: String, brand: String?) =
        Intent(context, MfALoginRedirectActivity::class.java).apply {
            putExtra("email", email)
            putExtra("brand", brand)
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    override fun submitHandledCrash(throwable: Throwable, description: String) {
        crashManager.submitHandledCrash(throwable, description)
    }
}
