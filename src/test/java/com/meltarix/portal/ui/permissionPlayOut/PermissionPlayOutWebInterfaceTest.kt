/*
 * Builds PermissionPlayOutWebInterface from PPPSettings and a listener that records each call as a
 * string, then checks both directions of the bridge. getSettings returns JSON that is read back
 * field by field, and the page-facing methods must reach the listener. The recorded order shows
 * how empty or null tracking data selects the listener's overloads without arguments.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionPlayOutWebInterfaceTest {

    @Test
    fun pageReadsItsSettingsAndItsCallsReachTheListener() {
        // The arguments are positional; only requestEmail is read back from them below.
        val base = ConsentParameters.BaseParameters(
            "user@example.org", true, "http://127.0.0.1/buy", "agent-1", null, "androidapp",
            "androidall-in-one-app", "7.1", "mail", "brand", "portal", "DE",
        )
        val settings = PPPSettings(
            "http://127.0.0.1/ppp", "portal", "mail", "app_and/permission", "app/7.1", "token",
            ConsentParametersForLeadGen(base, "funnel-9"), "android_mail", "app/7.1", "",
        )
        val calls = mutableListOf<String>()
        val bridge = PermissionPlayOutWebInterface(settings, object : PermissionPlayOutWebInterface.PermissionPlayOutWebInterfaceListener {
            override fun closeWebView() { calls += "close" }
            override fun closeWebView(layerTrackingData: String) { calls += "close:$layerTrackingData" }
            override fun showWebView() { calls += "show" }
            override fun showWebView(layerTrackingData: String) { calls += "show:$layerTrackingData" }
            override fun permissionClientReady() { calls += "ready" }
            override fun onDataChanged(data: String) { calls += "data:$data" }
        })

        // The settings are parsed with Jackson, so the checks go by field name and not by the
        // string's layout.
        val json = jacksonObjectMapper().readTree(bridge.getSettings())
        assertEquals("token", json["accesstoken"].asText())
        assertEquals("campaign", json["pppMode"].asText())
        // The lead-gen funnel id is nested under consentParameters, beside baseParameters.
        assertEquals("funnel-9", json["consentParameters"]["funnelId"].asText())
        assertEquals("user@example.org", json["consentParameters"]["baseParameters"]["requestEmail"].asText())

        bridge.ready()
        // An empty string reaches the show() overload without arguments, while "layer=a" is passed
        // on.
        bridge.show("")
        bridge.show("layer=a")
        bridge.dataChanged("[]")
        // A null argument likewise reaches close() without tracking data.
        bridge.close(null)
        assertEquals(listOf("ready", "show", "show:layer=a", "data:[]", "close"), calls)
    }
}
