/*
 * Declares what the login module needs from the hosting app. This covers tracking and
 * crash-reporting hooks, intents for the host, launcher and redirect screens, and application and
 * registration identifiers. It also covers login wizard steps and remote config, and suspending
 * work to run for a signed-in account.
 */
package com.meltarix.portal.android.mail.login

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardRemoteConfig

interface LoginModuleAdapter {

    fun useReachTracking(): Boolean
    fun submitHandledCrash(throwable: Throwable, description: String)
    fun getLoginType(): LoginType
    suspend fun synchronizeCalendar(account: Account2)
    suspend fun subscribeForNewsPush(account: Account2)
    fun getApplicationId(): String
    suspend fun isForceUpdateRequired(): Boolean
    fun isScreenshotEnabled(): Boolean

    fun getHostActivityIntent(accountId: AccountId): Intent
    fun buildLoginRedirectIntent(email: String, brand: String?): Intent
    fun getLauncherActivityIntent(): Intent
    fun getRegistrationUri(): String

    fun getLoginWizardSteps(account: Account2, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>
    fun getLoginWizardRemoteConfig(): LoginWizardRemoteConfig
    /**
     * Both callbacks default to no-ops, so callers may omit either one and still get no error if
     * the download completes or fails.
     */
    suspend fun downloadCocosConfigs(onComplete: () -> Unit = {}, onFail: (Throwable) -> Unit = {})
}
