package com.meltarix.portal.modules

import android.app.Application
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.manager.CalDavConfigBlock
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

/**
 * The mail module's optional login wizard steps: contacts and calendar sync where the remote
 * configuration switches them on, news push where Play services can deliver pushes. The wizard
 * adds its final step and orders them.
 */
class MailLoginWizardStepFactory(
    private val application: Application,
    private val preferences: Preferences,
    private val cardDavConfigBlock: CardDavConfigBlock,
    private val calDavConfigBlock: CalDavConfigBlock,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val mailWizardStepProvider: MailWizardStepProvider,
    private val syncContactsUseCase: SyncContactsUseCase,
    private val newsPreferenceManager: NewsPreferenceManager
) {

    fun getEnabledLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): MutableList<LoginWizardStep> {
        val steps = mutableListOf<LoginWizardStep>()
        if (cardDavConfigBlock.isEnabled) steps.add(CardDavWizardStep())
        if (calDavConfigBlock.isEnabled) steps.add(CalDavWizardStep())
        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) steps.add(NewsPushWizardStep())
        return steps
    }
}
