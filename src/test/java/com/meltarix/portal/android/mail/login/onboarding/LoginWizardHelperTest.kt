/*
 * Tests LoginWizardHelper with a clock set by the test, the real LoginWizardStorage and an adapter
 * that hands out a fixed remote config and the current steps list. With the config used here, the
 * reminder needs a pause of more than 50 ms after the last reminder and more than 100 ms after the
 * wizard was shown, and a show count of at most 1. @Before initialises the tracking, account and
 * login modules and builds the three optional steps, so the module-level test can reach the helper
 * through LoginModule. The storage and the helper share the clock, so the times they store and the
 * times they compare against move together.
 */
package com.meltarix.portal.android.mail.login.onboarding

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.tracking.FakeTrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardRemoteConfig
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.SuccessWizardStep
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.authentication.recordingFake
import kotlinx.coroutines.Dispatchers
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The wizard reminder shows only while features are left to switch on, within the show count and
 * after both pauses; the wizard lists the optional steps in their fixed order, then the last step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginWizardHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Time stands still until a test adds to now.
     */
    private val clock = object : TimeRetriever() {
        var now = 1_000_000L
        override val currentTimeMillis get() = now
    }
    private var steps: List<LoginWizardStep> = emptyList()
    private val config = LoginWizardRemoteConfig(reminderEnabled = true, wizardShownTimeout = 100, reminderTimeout = 50, wizardMaxShowCount = 1)
    private val adapter = recordingFake<LoginModuleAdapter> { name, _ ->
        when (name) {
            "getLoginWizardRemoteConfig" -> config
            "getLoginWizardSteps" -> steps
            else -> null
        }
    }
    /**
     * Only getUuid ("a1") and getId (1) answer; every other method returns null.
     */
    private val account = recordingFake<AccountInterfaceJava> { name, _ -> mapOf("getUuid" to "a1", "getId" to 1L)[name] }
    private val preferences = recordingFake<PreferencesInterface> { name, _ -> if (name == "getAccount") account else null }
    private val storage = LoginWizardStorage(context, clock)
    private val helper = LoginWizardHelper(context, storage, adapter, AccountManager(context, preferences), clock)

    @Before
    fun modules() {
        TrackingModule.init(context, FakeTrackingModuleAdapter(collector = recordingFake()), "http://127.0.0.1/b", "http://127.0.0.1/t", "agof")
        AccountModule.init(context, preferences) { _, _ -> }
        LoginModule.init(context, adapter)
        val callback = object : LoginWizardHostCallback {}
        // The steps are passed in a different order than the expected result, so sorting is
        // actually tested.
        steps = listOf(NewsPushWizardStep(Account2(account)), CardDavWizardStep(Account2(account), SyncContactsUseCase(recordingFake(), Dispatchers.Unconfined), callback),
            CalDavWizardStep(Account2(account), callback))
    }

    @Test
    fun loginModuleHandsOutTheHelperOverTheHostAdapter() {
        // LoginModule's component builds its own helper over the adapter given to
        // LoginModule.init, with the same config and steps.
        assertTrue(LoginModule.getLoginComponent().loginWizardHelper.shouldShowLoginWizardReminder("a1"))
    }

    @Test
    fun reminderNeedsStepsLeftShowCountAndBothPauses() {
        // Without an account id the reminder never shows.
        assertFalse(helper.shouldShowLoginWizardReminder(null))
        assertTrue(helper.shouldShowLoginWizardReminder("a1"))

        helper.updateReminderShownTime()
        clock.now += 50
        // Exactly 50 ms after the reminder does not count as past the 50 ms pause; 51 ms does.
        assertFalse(helper.shouldShowLoginWizardReminder("a1"))
        clock.now += 1
        assertTrue(helper.shouldShowLoginWizardReminder("a1"))

        helper.updateWizardShownTime()
        clock.now += 100
        // Likewise, 100 ms after the wizard was shown is not enough, and 101 ms is.
        assertFalse(helper.shouldShowLoginWizardReminder("a1"))
        clock.now += 1
        helper.updateWizardShownCount()
        // One showing is still within the maximum of 1, so the reminder shows.
        assertTrue(helper.shouldShowLoginWizardReminder("a1"))
        helper.updateWizardShownCount()
        // A show count of 2 is over the maximum of 1.
        assertFalse(helper.shouldShowLoginWizardReminder("a1"))

        // clean resets the stored times and count, so only the empty steps list stops the reminder
        // here.
        storage.clean()
        steps = emptyList()
        assertFalse(helper.shouldShowLoginWizardReminder("a1"))
    }

    @Test
    fun stepsAreSortedAndEndWithTheLastStep() {
        // The NewsPush, CardDav, CalDav input comes back as CardDav, CalDav, NewsPush, with
        // SuccessWizardStep appended.
        val sorted = helper.getSortedLoginWizardSteps("a1", object : LoginWizardHostCallback {})
        assertEquals(
            listOf(CardDavWizardStep::class, CalDavWizardStep::class, NewsPushWizardStep::class, SuccessWizardStep::class),
            sorted.map { it::class },
        )
    }
}
