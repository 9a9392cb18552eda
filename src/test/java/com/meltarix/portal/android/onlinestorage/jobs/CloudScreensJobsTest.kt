/*
 * Covers the screens reached from the cloud tab: the onboarding gated by remote settings, the
 * FAQ-backed help, and the account info with its deletion flow. Remote content is put into
 * backend.standIn.config and pulled in with runWorker before the screen opens. Activities started
 * from the drawer are taken from Robolectric's recorded intents and built by hand. Compose screens
 * are inspected through their semantics trees: composeNodes finds each Compose root in a view
 * hierarchy, all flattens a node's subtree, and clickCompose searches every window, clicks through
 * the OnClick action and then advances the main looper.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The cloud's screens around the file list: its onboarding, help (FAQ), account info and account deletion. */
@RunWith(RobolectricTestRunner::class)
class CloudScreensJobsTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun theCloudTabOpensWithItsOnboardingOnceTheRemoteSettingsOfferIt() = LocalBackend().use { backend ->
        cloudAccount(backend)
        // The settings bundle is keyed by a string resource and enables the attention message; the
        // worker run below must succeed before the tab can see it.
        backend.standIn.config.put(app.getString(R.string.cloud_app_settings_cocos_bundle_id), """{"attentionMessageEnabled":true}""")
        backend.drive.put("Notes.txt", "notes".toByteArray())
        // Runs the settings worker and expects a success result.
        assertEquals(ListenableWorker.Result.success(), runWorker(app, AppSettingsCocosWorker::class.java))

        val smartDrive = showCloudTab(app)
        // With the setting on, the tab's only child fragment must be the onboarding; the cast
        // fails otherwise.
        val onboarding = smartDrive.childFragmentManager.fragments.single() as AttentionMessageOnboardingFragment
        onboarding.requireView().findViewById<View>(R.id.cloud_onboarding_call_to_action).performClick()

        // After the call to action, the file list loads from the backend.
        backend.waitFor { texts(smartDrive.requireView()).contains("Notes.txt") }
        // The onboarding has been replaced, and the file list is now the single child.
        assertTrue(smartDrive.childFragmentManager.fragments.single() is AllFilesFragment)
    }

    @Test
    fun theDrawersHelpShowsTheFaqOfTheConfigService() = LocalBackend().use { backend ->
        cloudAccount(backend)
        // One FAQ entry: its title is searched for below, and its action is a URL on the local
        // backend.
        backend.standIn.config.put(app.getString(R.string.cloud_faq_cocos_bundle_id), """{"faqElements":[{"title":"How do I share a folder?","action":"${backend.url("/cloud/help/faq")}"}]}""")
        assertEquals(ListenableWorker.Result.success(), runWorker(app, FaqCocosWorker::class.java))

        val smartDrive = showCloudTab(app)
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_help_and_feedback).performClick()
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent below.
        val started = shadowOf(smartDrive.requireActivity()).nextStartedActivity
        assertEquals(HelpAndFeedbackActivity::class.java.name, started.component?.className)

        // setup() brings the help screen to the resumed state so its content loads.
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, started).setup().get()
        backend.waitFor { texts(help.window.decorView).contains("How do I share a folder?") }
    }

    @Test
    fun theHelpStillShowsTheFaqOnceThePhoneIsTurned() = LocalBackend().use { backend ->
        cloudAccount(backend)
        val smartDrive = showCloudTab(app)
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_help_and_feedback).performClick()
        // The controller is kept, not just the activity, so the configuration change can be
        // applied to it later.
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, shadowOf(smartDrive.requireActivity()).nextStartedActivity).setup()
        // Waits for the FAQ category label before the rotation, so the check after it compares the
        // same content.
        backend.waitFor { texts(help.get().window.decorView).contains(app.getString(R.string.cloud_faq_category)) }

        // the phone is turned: the screen is made anew, from its saved state
        RuntimeEnvironment.setQualifiers("+land")
        // configurationChange recreates the activity under the landscape qualifier, and visible()
        // attaches its window; help.get() then returns the new instance.
        help.configurationChange().visible()
        backend.waitFor { texts(help.get().window.decorView).contains(app.getString(R.string.cloud_faq_category)) }
    }

    @Test
    fun theDrawersStorageOpensTheAccountInfo() = LocalBackend().use { backend ->
        cloudAccount(backend)
        val info = openAccountInfo()

        // Reads the Text semantics of the unmerged tree, because the info screen is composed
        // rather than built from TextViews.
        fun texts() = composeNodes(info.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        backend.waitFor { texts().any { it.endsWith("storage in total") } }
        // On failure, the message lists every text found.
        assertTrue(texts().toString(), texts().contains(USER))
    }

    @Test
    fun deletingTheAccountInItsInfoRemovesIt() = LocalBackend().use { backend ->
        val uuid = cloudAccount(backend)
        val info = openAccountInfo()
        // Opens the menu first; the deletion entry lives in the menu's own window, which
        // clickCompose finds among all windows.
        clickCompose("Account settings menu")
        clickCompose("Delete account")

        // the signed-in deletion page opens; when it reports the deletion, the account is removed
        val page = backend.waitForValue { shadowOf(info).nextStartedActivity }
        // The deletion page is given a URL on the backend with an ott query parameter; the
        // assertion message is that URL.
        assertTrue(page.getStringExtra("extra-url")!!, page.getStringExtra("extra-url")!!.startsWith(backend.url("/cloud/account-deletion?ott=")))
        // Hands an OK result back for the page's intent, as if the page had finished.
        shadowOf(info).receiveResult(page, Activity.RESULT_OK, null)
        // getAccount returning null marks the account as removed.
        backend.waitFor { ComponentProvider.getApplicationComponent().preferences.getAccount(uuid) == null }
        // the removal ends by enqueueing its post worker, in this application's WorkManager (not the next test's)
        backend.waitFor { WorkManager.getInstance(app).getWorkInfosByTag(AccountDataCleanerPostWorker::class.java.name).get().isNotEmpty() }
    }

    /** Stores the account and hands it to the modules as the login does. */
    private fun cloudAccount(backend: LocalBackend): String {
        // The uuid is returned so callers can later check whether the account is still present.
        val uuid = storeCloudAccount(app, backend).uuid
        app.modulesManager.addAccount(ComponentProvider.getApplicationComponent().preferences.getAccount(uuid))
        return uuid
    }

    /** The account info as the drawer's storage opens it. */
    private fun openAccountInfo(): AccountInfoActivity {
        val smartDrive = showCloudTab(app)
        // A click on the drawer's storage area must start the account info.
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_storageleft_container).performClick()
        val started = shadowOf(smartDrive.requireActivity()).nextStartedActivity
        // Fails if the click started a different screen.
        assertEquals(AccountInfoActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(AccountInfoActivity::class.java, started).setup().get()
    }

    /** Clicks the smallest clickable Compose element showing [label] (as text or description) in any window (menus are windows of their own). */
    private fun clickCompose(label: String) {
        // Collects texts and content descriptions from the node and every descendant, so a
        // clickable node matches by the label of its inner text.
        fun labels(node: SemanticsNode): List<String> = all(node).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        // Reads WindowManagerGlobal's private view list by reflection: one root view per window,
        // including menus that are not under the activity's decor view.
        val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) } as List<*>
        // Among clickable nodes whose subtree carries the label, picks the one with the fewest
        // nodes. When a row and the button inside it both match, the button wins.
        fun target() = windows.filterIsInstance<View>().flatMap { composeNodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(it) }.minByOrNull { all(it).size }
        // the screen or menu is composed with the next frames
        repeat(100) { if (target() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Calls the node's click action directly instead of sending a touch event.
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // frames only as the clock moves, so that the menu's animations (and the progress dialog's spinner) end
        ShadowChoreographer.setPaused(true)
        // With frames paused, advancing the clock by 500 ms lets the animations run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Walks the view tree depth first: Compose roots yield their semantics nodes, other groups
     * recurse into their children, and leaves give nothing.
     */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the node and all its descendants in preorder.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
