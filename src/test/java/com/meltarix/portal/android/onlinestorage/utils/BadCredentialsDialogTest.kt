/*
 * Checks BadCredentialsDialog's confirm button. A TestApplicationComponent knows one cloud
 * account, "acc", and showAndConfirm shows the dialog for an id and an error, presses the positive
 * button and returns the alert. For the known account, the message matches the error and the host
 * receives one re-login event. For an unknown id, the button only closes the dialog, so no further
 * event is recorded.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.TestApplicationComponent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BadCredentialsDialogTest {

    /**
     * A host account with uuid "acc" and the CLOUD capability; its id is the one passed to the
     * dialog below.
     */
    private val cloudAccount = object : HostAccount {
        override fun getUuid() = "acc"
        override fun getLoginName() = "user@example.org"
        override fun getEmail() = "user@example.org"
        override fun getBrand() = 1
        override fun getCapabilities(): Set<Capability> = setOf(Capability.CLOUD)
        override fun getAndroidAccount(): android.accounts.Account? = null
        override fun getHashedAccountId(): String? = null
    }

    @Test
    fun loginButtonAsksTheHostToLogInAgainOnlyForAKnownAccount() {
        val component = TestApplicationComponent(RuntimeEnvironment.getApplication())
        ComponentProvider.setApplicationComponent(component)
        // Adding the account makes "acc" known to the module; the "gone" id is never added.
        component.accountManager.onAccountAdded(cloudAccount)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // Pending transactions are run so the alert exists before its button is looked up; the
        // looper is idled so the click's work finishes before returning.
        fun showAndConfirm(accountId: String, error: ErrorType): AlertDialog {
            val dialog = BadCredentialsDialog.newInstance(AccountId(accountId), error)
            dialog.show(activity.supportFragmentManager, BadCredentialsDialog.TAG)
            activity.supportFragmentManager.executePendingTransactions()
            val alert = dialog.dialog as AlertDialog
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return alert
        }

        // The NOT_FOUND error selects the not-found message text.
        val alert = showAndConfirm("acc", ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        assertEquals(
            activity.getString(R.string.cloud_error_not_found),
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // The host event records the account uuid and the error's ordinal, formatted as
        // relogin:acc: followed by that ordinal.
        assertEquals(listOf("relogin:acc:${ErrorType.NETWORK_RESPONSE_NOT_FOUND.ordinal}"), component.hostEvents)

        // An account the module no longer knows only closes the dialog.
        showAndConfirm("gone", ErrorType.UNKNOWN)
        // The count stays at 1, so confirming for the unknown account sent no re-login.
        assertEquals(1, component.hostEvents.size)
    }
}
