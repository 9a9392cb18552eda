package com.meltarix.portal.android.mail.netid.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.injection.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A partner's sign-in request opens the account picker, titled with the partner's name from the client info service. */
@RunWith(RobolectricTestRunner::class)
class NetIdJobTest {

    @Test
    fun thePartnersRequestOffersTheAccount() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        deviceOnline(app)
        backend.context["netIdClientInfoUri"] = backend.url("/netid/clientinfo/")
        backend.context["netIdAtHint"] = "netid"
        backend.scopes["netid"] = "netid_scope"
        backend.route("/netid/clientinfo") { LocalBackend.Answer(200, """{"name":"Shoe Shop"}""") }
        val account = backend.storeAccount(app).apply {
            countryCodeIso = "DE"
            save(ComponentProvider.getApplicationComponent().preferences)
        }

        val request = Intent(app, NetIdActivity::class.java).setData(Uri.parse("https://partner.example/authorize?client_id=shoe-shop"))
        val screen = Robolectric.buildActivity(NetIdActivity::class.java, request).setup().get()
        val viewModel = ViewModelProvider(screen)[NetIdViewModel::class.java]
        waitFor("the account picker") { viewModel.state.value is NetIdState.AccountPickerScreen }

        val picker = viewModel.state.value as NetIdState.AccountPickerScreen
        assertEquals(app.getString(R.string.netid_title_partner, "Shoe Shop"), picker.title)
        assertEquals(listOf(account.email), picker.accounts.map { it.email })
        assertEquals("shoe-shop", backend.callsTo("/netid/clientinfo").single().query!!.substringAfter("client_id="))
    }
}
