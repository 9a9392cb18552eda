/*
 * Builds a fresh list of wizard steps on each call, in the order contacts, calendar, news push.
 * Each step depends on its feature's switch and on whether the host account already has that
 * feature turned on. Every step gets the mail account wrapped as Account2, and the two sync steps
 * also get the wizard's host callback.
 */
package com.meltarix.portal.modules

import android.app.Application
import android.content.ContentResolver
import android.provider.CalendarContract
import android.provider.ContactsContract
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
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
 * The mail module's optional login wizard steps for the features that are still off: contacts and
 * calendar sync where the remote configuration switches them on, news push where Play services can
 * deliver pushes. The wizard adds its final step and orders them.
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
        // Looks up the mail account by the host account's uuid, so all steps act on the same
        // account.
        val mailAccount = Account2(preferences.getAccount(account.uuid))
        // True when Android already syncs that authority automatically for the account, in which
        // case the sync step is left out.
        fun syncing(authority: String) = ContentResolver.getSyncAutomatically(account.androidAccount, authority)
        if (cardDavConfigBlock.isEnabled && !syncing(ContactsContract.AUTHORITY)) {
            steps.add(CardDavWizardStep(mailAccount, syncContactsUseCase, loginWizardHostCallback))
        }
        if (calDavConfigBlock.isEnabled && !syncing(CalendarContract.AUTHORITY)) steps.add(CalDavWizardStep(mailAccount, loginWizardHostCallback))
        // Offered only when pushes can arrive and breaking news notifications are still off.
        // Example: CardDAV and CalDAV both enabled, contacts already syncing, calendar not, no
        // Play services. The list then holds only the calendar step.
        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable() && !newsPreferenceManager.breakingNewsNotificationEnabled) {
            steps.add(NewsPushWizardStep(mailAccount))
        }
        // Empty when none of the three conditions holds.
        return steps
    }
}
