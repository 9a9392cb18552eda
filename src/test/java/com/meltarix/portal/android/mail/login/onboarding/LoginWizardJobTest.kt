package com.meltarix.portal.android.mail.login.onboarding

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.storeAccount
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mail list's reminder opens the login wizard, which shows its steps in order and finishes after the last. */
@RunWith(RobolectricTestRunner::class)
class LoginWizardJobTest {

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun theReminderOpensTheWizardWhichShowsItsStepsAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val account = storeAccount(app)
        // the config service switched the reminder and contacts sync on
        app.getSharedPreferences(CocosModule.CONFIG_HANDLER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(LoginWizardConfigBlock.KEY_REMINDER_ENABLED, true).putBoolean(CardDavConfigBlock.KEY_ENABLED, true).commit()
        val lists = ComponentProvider.getApplicationComponent().mailListModuleAdapter
        assertTrue(lists.shouldShowLoginWizardReminder(account.id))

        // the snackbar's action, from the mail list's activity
        val mailList = Robolectric.buildActivity(Activity::class.java).setup().get()
        lists.onShowLoginWizardClicked(mailList, account.id)
        val wizard = Robolectric.buildActivity(LoginWizardActivity::class.java, shadowOf(mailList).nextStartedActivity).setup().get()
        val title = wizard.findViewById<TextView>(R.id.login_wizard_step_title)
        val shown = mutableListOf(title.text.toString())
        while (!wizard.isFinishing) {
            wizard.findViewById<Button>(R.id.login_wizard_next).performClick()
            if (!wizard.isFinishing) shown += title.text.toString()
        }
        assertEquals(app.getString(R.string.login_wizard_step_carddav), shown.first())
        assertEquals(app.getString(R.string.login_wizard_step_success), shown.last())
        // the wizard was shown: no reminder before its timeout
        assertFalse(lists.shouldShowLoginWizardReminder(account.id))
    }
}
