package com.meltarix.portal.ui

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The Compose nodes that [view] and its children show (each composition's unmerged semantics tree). */
fun composeNodes(view: View): List<SemanticsNode> {
    fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }
    return when (view) {
        is ViewRootForTest -> tree(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}

fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

/**
 * Readies the main thread for a test's Compose screens: frames come only as the clock moves, as on a device (else an
 * endless animation, a progress indicator, runs all its frames at once), and Compose's UI dispatcher, which outlives
 * a test while Robolectric drops the message and the frame it had asked for when the test ended (it would wait for
 * them forever and run none of its tasks), asks for both again.
 */
fun prepareComposeScreens() {
    ShadowChoreographer.setPaused(true)
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    field("scheduledTrampolineDispatch").setBoolean(dispatcher, true)
    field("scheduledFrameDispatch").setBoolean(dispatcher, true)
    val callback = field("dispatchCallback").get(dispatcher)
    (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
    dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
}

/**
 * Closes a test's Compose [screens] and lets their last frames run, so that Compose's UI dispatcher has nothing left
 * waiting when the test ends (Robolectric drops it, and the screens of later tests in the JVM would never recompose).
 */
fun closeComposeScreens(vararg screens: ActivityController<*>) {
    screens.forEach { it.pause().stop().destroy() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Waits (letting the screens draw their frames) for a node of [view] whose text holds [text]. */
fun composeNodeWithText(view: View, text: String): SemanticsNode {
    var found: SemanticsNode? = null
    waitUntil("\"$text\" shown") {
        // state written outside a frame reaches the screen once announced, as Compose's test rule does
        Snapshot.sendApplyNotifications()
        found = composeNodes(view).firstOrNull { text in it.text() }
        found != null
    }
    return found!!
}

/** A finger's tap on the node: its own click action, else the one of the nearest node around it that has one. */
fun SemanticsNode.tap() {
    generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
}
