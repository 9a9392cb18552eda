package com.meltarix.portal.android.mail.netid.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.injection.ComponentProvider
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
        val screen = Robolectric.buildActivity(NetIdActivity::class.java, request).setup().get()
        val viewModel = ViewModelProvider(screen)[NetIdViewModel::class.java]
        waitUntil("the account picker") { viewModel.state.value is NetIdState.AccountPickerScreen }

        val picker = viewModel.state.value as NetIdState.AccountPickerScreen
        assertEquals(app.getString(R.string.netid_title_partner, "Shoe Shop"), picker.title)
        assertEquals(listOf(account.email), picker.accounts.map { it.email })

        // the account is preselected: the user continues with it
        var tapped = false
        waitUntil("the continue button") { tapped || tap(screen.window.decorView, app.getString(R.string.netid_button_continue)).also { tapped = it } }
        waitUntil("the sign-in page") { viewModel.state.value is NetIdState.LoadingScreenState }
        // the screen loads netID's page of the account's sign-in (the stand-in's, which returns to the partner)
        val page = (viewModel.state.value as NetIdState.LoadingScreenState).url
        assertTrue(page, page.startsWith(backend.url("/netid/sharedlogin/page?ticket=")))

        // netID holds the account's sign-in, whose page returns to the partner's follow address
        val login = backend.standIn.extras.sharedLogins.values.single()
        assertEquals(account.email, login.account.address)
        assertTrue(login.redirectUri, login.redirectUri.contains("client_id=shoe-shop") && login.redirectUri.contains("login_hint="))
    }

    /** Taps the Compose element showing [text] (its nearest clickable node); false while none shows it. */
    private fun tap(view: View, text: String): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: node.children.firstNotNullOfOrNull { find(it) }
        var node = rootsOf(view).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: return false
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() == true
    }

    private fun rootsOf(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rootsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
