/*
 * Builds a NetIdViewModel on real account and network classes, fed by accounts that answer id,
 * uuid, email, name, brand and country by method name. The preferences answer with the given
 * accounts and treat the last one as the default. start moves the model either to the account
 * picker or to an error, and after an error the model reports closed only once ErrorShown has been
 * executed.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.recordingFake
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The partner sign-in offers only the accounts that may use netID, the default one marked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetIdViewModelTest {
    /**
     * Every account method other than the six listed returns null.
     */
    private fun account(id: Long, email: String, brand: Int, country: String) = recordingFake<AccountInterfaceJava> { name, _ ->
        when (name) {
            "getId" -> id
            "getUuid" -> "uuid-$id"
            "getEmail" -> email
            "getName" -> "Holder $id"
            "getBrand" -> brand
            "getCountryCodeIso" -> country
            else -> null
        }
    }

    private fun viewModel(vararg accounts: AccountInterfaceJava): NetIdViewModel {
        val context = RuntimeEnvironment.getApplication()
        // The default is the last account passed, or null when none are passed.
        val preferences = recordingFake<PreferencesInterface> { name, _ ->
            when (name) {
                "getAccounts" -> arrayOf(*accounts)
                "getDefaultAccountInterfaceModel" -> accounts.lastOrNull()
                else -> null
            }
        }
        val accountManager = AccountManager(context, preferences)
        val client = OkHttpClient()
        // Both the account manager and the HTTP client are shared with the communicator provider,
        // which FollowUriBuilder and the view model use together.
        val communicators = NetIdModuleNetworkCommunicatorProvider(
            NetworkCommunicatorProvider(context, client, accountManager, Lazy { recordingFake() }, recordingFake()), client, context,
        )
        val texts = NetIdTextsProvider(recordingFake<NetIdModuleAdapter>(), context)
        return NetIdViewModel(texts, QueryParser(), FollowUriBuilder(communicators), communicators, accountManager)
    }

    @Test
    fun pickerListsNetIdAccountsWithTheDefaultMarked() {
        // Accounts 1 (brand 1, DE) and 3 (brand 0, AT) are expected in the picker; account 2
        // (brand 2, US) is not.
        val vm = viewModel(account(1, "a@web.example", 1, "DE"), account(2, "b@other.example", 2, "US"), account(3, "c@gmx.example", 0, "AT"))
        vm.start(Uri.parse("app://netid?scope=openid"))
        val state = vm.state.value as NetIdState.AccountPickerScreen
        assertEquals(listOf("a@web.example", "c@gmx.example"), state.accounts.map { it.email })
        // Only the last account, which the preferences name as default, is marked.
        assertEquals(listOf(false, true), state.accounts.map { it.isDefault })
        // Here the default account has brand 0, and the picker's brand is GMX.
        assertEquals(NetIdBrand.GMX, state.brand)
    }

    @Test
    fun withoutNetIdAccountTheErrorEndsTheSignIn() = runBlocking {
        // The only account has brand 2 and country US, the combination the first test leaves out
        // of the picker.
        val vm = viewModel(account(2, "b@other.example", 2, "US"))
        vm.start(null)
        // errors is a flow, so first() suspends until the error is emitted, which is why the test
        // runs inside runBlocking.
        assertEquals(R.string.netid_error_no_account, vm.errors.first().messageRes)
        // No picker state was ever set.
        assertNull(vm.state.value)
        // Closing waits for this side effect and does not happen when the error is emitted.
        vm.execute(NetIdSideEffect.ErrorShown)
        assertTrue(vm.closed.value)
    }
}
