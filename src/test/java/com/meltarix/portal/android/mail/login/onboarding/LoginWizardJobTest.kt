/*
 * Runs the login wizard through the whole app with a stored account, config flags written into the
 * config preferences and the real LoginWizardActivity. The first test starts the wizard from the
 * mail list adapter's reminder action, skips through every step and checks that declined features
 * stay off. The second test keeps every thread of the I/O dispatcher busy while "next" is tapped
 * twice, so both taps land before the step's work can run. The third test turns notifications off
 * and checks the permission request of the last step. tearDown resets WorkManager after each test.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.os.Looper
import android.provider.ContactsContract
import android.widget.Button
import android.widget.TextView
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.storeAccount
import de.web.mobile.android.mail.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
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

/**
 * The mail list's reminder opens the login wizard, which shows its steps in order and finishes after the last; the
 * steps the user declines stay off. With notifications off, the last step asks for the notification permission.
 */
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
        // Expects the reminder before the wizard has ever been shown.
        assertTrue(lists.shouldShowLoginWizardReminder(account.id))

        // the snackbar's action, from the mail list's activity
        val mailList = Robolectric.buildActivity(Activity::class.java).setup().get()
        lists.onShowLoginWizardClicked(mailList, account.id)
        // Opens the wizard from the intent the reminder action started from the mail list
        // activity.
        val wizard = Robolectric.buildActivity(LoginWizardActivity::class.java, shadowOf(mailList).nextStartedActivity).setup().get()
        val title = wizard.findViewById<TextView>(R.id.login_wizard_step_title)
        val shown = mutableListOf(title.text.toString())
        // The title is recorded after every skip that leaves the wizard open, so the list runs
        // from the first step to the last one shown.
        while (!wizard.isFinishing) {
            wizard.findViewById<Button>(R.id.login_wizard_skip).performClick()
            if (!wizard.isFinishing) shown += title.text.toString()
        }
        assertEquals(app.getString(R.string.login_wizard_step_carddav), shown.first())
        assertEquals(app.getString(R.string.login_wizard_step_success), shown.last())
        // the wizard was shown: no reminder before its timeout
        assertFalse(lists.shouldShowLoginWizardReminder(account.id))
        assertFalse("the declined contacts sync stays off", ContentResolver.getSyncAutomatically(account.getAndroidAccount(app), ContactsContract.AUTHORITY))
        assertFalse("the declined news push stays off", NewsPreferenceManager().breakingNewsNotificationEnabled)
    }

    @Test
    fun aDoubleTapOnNextSwitchesOnTheStepOnceAndShowsTheFollowingStep() {
        val app = RuntimeEnvironment.getApplication()
        val account = storeAccount(app)
        app.getSharedPreferences(CocosModule.CONFIG_HANDLER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(CardDavConfigBlock.KEY_ENABLED, true).commit()
        // Builds a new wizard activity for the stored account on each call.
        val open = { Robolectric.buildActivity(LoginWizardActivity::class.java, LoginWizardActivity.getIntent(app, Source.INSTALL, account.uuid)).setup().get() }
        // Records each title before skipping it, so the last shown step is included and the result
        // lists every step in order.
        val walk = { wizard: LoginWizardActivity ->
            val shown = mutableListOf<String>()
            while (!wizard.isFinishing) {
                shown += wizard.findViewById<TextView>(R.id.login_wizard_step_title).text.toString()
                wizard.findViewById<Button>(R.id.login_wizard_skip).performClick()
            }
            shown
        }
        // The first walk gives the full step sequence that the double-tap check compares against.
        val allSteps = walk(open())
        assertEquals(app.getString(R.string.login_wizard_step_carddav), allSteps.first())

        // a double tap on "next" of the contacts step, whose switching on runs off the main thread: the I/O threads
        // are all busy until both taps are made, so the switching can't end within the first tap
        val wizard = open()
        val busy = CountDownLatch(1)
        // Counts down once each blocking task has started, so both taps come only after all I/O
        // threads are taken.
        val allBusy = CountDownLatch(IO_THREADS)
        repeat(IO_THREADS) { Dispatchers.IO.dispatch(EmptyCoroutineContext) { allBusy.countDown(); busy.await() } }
        // The wait gives up after 10 s without failing the test.
        allBusy.await(10, TimeUnit.SECONDS)
        wizard.findViewById<Button>(R.id.login_wizard_next).performClick()
        wizard.findViewById<Button>(R.id.login_wizard_next).performClick()
        // Releases the I/O threads after both taps, so the switching-on work can only run from
        // then on.
        busy.countDown()
        val title = wizard.findViewById<TextView>(R.id.login_wizard_step_title)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s until the title leaves the first step, idling the main looper each
        // round so results posted back can run.
        while (title.text.toString() == allSteps.first() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Gives a second advance from the other tap time to land, so the walk below would see a
        // skipped step.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // The wizard must continue with the second step, exactly once.
        assertEquals("no step is skipped", allSteps.drop(1), walk(wizard))
    }

    @Test
    fun theLastStepAsksForTheNotificationPermission() {
        val app = RuntimeEnvironment.getApplication()
        val account = storeAccount(app)
        // Turns notifications off for the whole app.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val wizard = Robolectric.buildActivity(LoginWizardActivity::class.java, LoginWizardActivity.getIntent(app, Source.INSTALL, account.uuid)).setup().get()
        val title = wizard.findViewById<TextView>(R.id.login_wizard_step_title)
        while (title.text.toString() != app.getString(R.string.login_wizard_step_notifications)) wizard.findViewById<Button>(R.id.login_wizard_skip).performClick()

        wizard.findViewById<Button>(R.id.login_wizard_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // POST_NOTIFICATIONS must be the only permission in the last request.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(wizard).lastRequestedPermission.requestedPermissions.toList())
        // The wizard finishes after the request is made.
        assertTrue(wizard.isFinishing)
    }

    private companion object {
        /** How many tasks kotlinx's I/O dispatcher runs at once (its default, 64 on a machine of at most 64 cores). */
        const val IO_THREADS = 64
    }
}
