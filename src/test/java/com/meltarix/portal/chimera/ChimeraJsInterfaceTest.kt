/*
 * Drives the JavaScript bridge ChimeraJsInterface with JSON messages, as a web page would send
 * them, and reads back what the bridge evaluates in the WebView. The handshake runs both ways. The
 * page offers its interfaces and native answers; then native offers its own under an id from
 * RequestUuidProvider, and the page's reply to that id decides success or failure. After a
 * successful handshake, CALL_METHOD requests reach the matching native interface. After a rejected
 * one, such a request gets an EXCEPTION message back.
 */
package com.meltarix.portal.chimera

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import com.meltarix.portal.chimera.model.request.InterfaceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChimeraJsInterfaceTest {

    // attached to a window, so the bridge's webView.post runs
    private val webView = WebView(RuntimeEnvironment.getApplication()).also {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it)
    }
    private val calls = mutableListOf<String>()
    private val handshake = mutableListOf<String>()

    /**
     * Records each call as id:method:parameters, so the test can check the decoded parameter map.
     */
    private val mailInterface = object : CallMethodJsInterface {
        override val name = "mail"
        override val version = "1"
        override fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>) {
            calls += "$id:$methodName:$parameters"
        }
    }

    private val listener = object : ChimeraJsInterface.JSInterfaceListener(webView) {
        override val supportedInterfaceList = listOf(mailInterface)
        override fun submitExceptionToSentry(throwable: Throwable) = Unit
        // Accepts only the page's "compose" interface from the offered list and drops "other".
        override fun validateWebInterface(interfaces: List<InterfaceModel>) = interfaces.filter { it.name == "compose" }
    }

    private val bridge = ChimeraJsInterface(listener, object : ChimeraHandshakeCallback {
        override fun onHandshakeSucceed() { handshake += "ok" }
        override fun onHandshakeFailed() { handshake += "failed" }
    }, object : RequestUuidProvider() {
        // A fixed id lets the tests address native's own request as "n1" in their replies.
        override fun provideUuid() = "n1"
    })

    private fun lastPosted(): String {
        // Runs the tasks queued on the main looper first, so the script posted by the bridge has
        // been evaluated before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript
    }

    private val validate = """{"id":"w1","type":"REQUEST","payload":{"name":"VALIDATE_INTERFACES","parameters":
        {"interfaces":[{"name":"compose","version":"2"},{"name":"other","version":"1"}]}}}"""

    @Test
    fun handshakeConfirmsInterfacesBothWaysAndThenCallsReachTheNativeInterface() {
        bridge.postMessage(validate)
        // native's own offer goes out last, after its answer to the web app
        assertEquals(
            """window.postMessage({"id":"n1","type":"REQUEST","payload":{"name":"VALIDATE_INTERFACES","parameters":{"interfaces":[{"name":"mail","version":"1"}]}}}, window)""",
            lastPosted()
        )

        // Resolving request n1 completes the handshake and removes n1 from sentRequestMap, which
        // the last assertion checks.
        bridge.postMessage("""{"id":"n1","type":"RESPONSE","payload":{"type":"RESOLVE","value":[{"name":"mail","version":"1"}]}}""")
        bridge.postMessage("""{"id":"w2","type":"REQUEST","payload":{"name":"CALL_METHOD","parameters":{"interfaceName":"mail","method":"open","parameters":{"mailId":7}}}}""")

        assertEquals(listOf("ok"), handshake)
        // The nested JSON number arrives in the parameter map as mailId=7.
        assertEquals(listOf("w2:open:{mailId=7}"), calls)
        assertTrue(listener.sentRequestMap.isEmpty())
    }

    @Test
    fun aRejectedInterfaceListFailsTheHandshakeAndUnknownCallsAreReportedBack() {
        bridge.postMessage(validate)
        // Rejecting n1 fails the handshake, after which the mail interface is reported as
        // unsupported for later calls.
        bridge.postMessage("""{"id":"n1","type":"RESPONSE","payload":{"type":"REJECT","value":"no"}}""")
        assertEquals(listOf("failed"), handshake)

        bridge.postMessage("""{"id":"w3","type":"REQUEST","payload":{"name":"CALL_METHOD","parameters":{"interfaceName":"mail","method":"open"}}}""")
        assertEquals(
            """window.postMessage({"id":"w3","type":"EXCEPTION","payload":{"message":"We do not support mail interface"}}, window)""",
            lastPosted()
        )
        // Input that is not JSON has no readable id, so the exception reply uses "undefined" as
        // its id.
        bridge.postMessage("not json")
        assertTrue(lastPosted().startsWith("""window.postMessage({"id":"undefined","type":"EXCEPTION""""))
    }
}
