package com.meltarix.portal.android.mail.netid.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.composeNodeWithText
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.tap
import com.meltarix.portal.ui.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A partner's sign-in request opens the account picker, titled with the partner's name from the client info
 * service; continuing with the account loads netID's shared login for it, which leads back to the partner.
 */
@RunWith(RobolectricTestRunner::class)
class NetIdJobTest {

    @Test
    fun thePartnersRequestSignsTheAccountIn() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        deviceOnline(app)
        backend.standIn.extras.netIdClients["shoe-shop"] = "Shoe Shop"
        val account = backend.storeAccount(app).apply {
            countryCodeIso = "DE"
            save(ComponentProvider.getApplicationComponent().preferences)
        }

        // the partner's app sends netID's sign-in request, which the device hands to the account picker
        val request = Intent(Intent.ACTION_VIEW, Uri.parse("https://sso.mail.example/authorize-app2app?client_id=shoe-shop&response_type=code"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.resolveActivity(request, 0)!!.activityInfo
        assertTrue(handler.exported)
        request.setClassName(handler.packageName, handler.name)
        prepareComposeScreens()
        val controller = Robolectric.buildActivity(NetIdActivity::class.java, request).setup()
        val screen = controller.get()
        val viewModel = ViewModelProvider(screen)[NetIdViewModel::class.java]
        waitUntil("the account picker") { viewModel.state.value is NetIdState.AccountPickerScreen }

        val picker = viewModel.state.value as NetIdState.AccountPickerScreen
        assertEquals(app.getString(R.string.netid_title_partner, "Shoe Shop"), picker.title)
        assertEquals(listOf(account.email), picker.accounts.map { it.email })

        // the account is preselected: the user continues with it
        composeNodeWithText(screen.window.decorView, app.getString(R.string.netid_button_continue)).tap()
        waitUntil("the sign-in page") { viewModel.state.value is NetIdState.LoadingScreenState }
        // the screen loads netID's page of the account's sign-in (the stand-in's, which returns to the partner)
        val page = (viewModel.state.value as NetIdState.LoadingScreenState).url
        assertTrue(page, page.startsWith(backend.url("/netid/sharedlogin/page?ticket=")))

        // netID holds the account's sign-in, whose page returns to the partner's follow address
        val login = backend.standIn.extras.sharedLogins.values.single()
        assertEquals(account.email, login.account.address)
        assertTrue(login.redirectUri, login.redirectUri.contains("client_id=shoe-shop") && login.redirectUri.contains("login_hint="))
        closeComposeScreens(controller)
    }
}
