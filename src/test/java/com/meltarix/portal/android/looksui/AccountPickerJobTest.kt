/*
 * Launches the host activity with two stored accounts and polls its Compose semantics until both
 * addresses appear or 20 seconds pass. composeTexts walks the view hierarchy down to each Compose
 * root. nodeTexts then collects every Text value from that root's unmerged semantics tree.
 */
package com.meltarix.portal.android.looksui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.ui.HostActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The drawer of the mail tab shows the accounts in the Looks account picker, expanded at first.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPickerJobTest {

    @Test
    fun theDrawerListsEveryAccount() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        backend.storeAccount(app, "first@webde.example")
        backend.storeAccount(app, "second@webde.example")

        // The app's own launch intent starts the host the way the launcher would.
        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        fun shown() = composeTexts(host.window.decorView)
        // Each round advances the main looper by 100 ms of fake time and sleeps 50 ms of real
        // time, so delayed posts and background work both get a chance to finish.
        while (!shown().containsAll(listOf("first@webde.example", "second@webde.example")) && System.currentTimeMillis() < deadline) {
            // the host sets its drawer up in a delayed step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        // The shown texts are the failure message, so a miss lists what was on screen.
        assertTrue(shown().toString(), shown().containsAll(listOf("first@webde.example", "second@webde.example")))
    }

    /**
     * A Compose root contributes its semantics texts and ends the descent there, a ViewGroup is
     * searched child by child, and any other view adds nothing.
     */
    private fun composeTexts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unmerged nodes keep each Text on its own node; a node's texts come before its children's,
     * depth first.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
