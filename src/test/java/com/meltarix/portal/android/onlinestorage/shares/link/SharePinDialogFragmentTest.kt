/*
 * Checks how SharePinDialogFragment handles submitting a PIN. The dialog is shown in ShareScreen's
 * child fragment manager, and ShareScreen, as the Callback, records every event as a string. An
 * empty submit sends nothing, and a filled one sends the PIN once and disables the button.
 * setWrongPinUI then re-enables the button and shows the wrong-PIN error.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharePinDialogFragmentTest {

    /**
     * Events are recorded as strings, "canceled" or "pin:" followed by the PIN, so that the order
     * of calls can be compared as a list.
     */
    class ShareScreen : Fragment(), SharePinDialogFragment.Callback {
        val events = mutableListOf<String>()
        override fun onCanceled() {
            events += "canceled"
        }
        override fun onPinEntered(pin: String) {
            events += "pin:$pin"
        }
    }

    @Test
    fun pinIsSentOnceUntilTheShareRefusesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ShareScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "share").commitNow()
        val pinDialog = SharePinDialogFragment.newInstance()
        // The dialog is shown in the screen's child manager, which makes ShareScreen its parent
        // and so the receiver of its callbacks.
        pinDialog.show(screen.childFragmentManager, SharePinDialogFragment.TAG)
        // Pending transactions are run and the looper is idled so the dialog exists before
        // requireDialog is called.
        screen.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = pinDialog.requireDialog()
        val submit = dialog.findViewById<Button>(R.id.button_pin_submit)

        // Submitting with an empty field reports nothing to the callback.
        submit.performClick()
        assertEquals(emptyList<String>(), screen.events)

        dialog.findViewById<EditText>(R.id.edittext_password).setText("1234")
        submit.performClick()
        // After a PIN is sent, the button stays disabled, so the same PIN cannot be sent twice
        // while waiting for an answer.
        assertFalse(submit.isEnabled)
        assertEquals(listOf("pin:1234"), screen.events)

        pinDialog.setWrongPinUI()
        // A wrong-PIN answer re-enables submitting and puts the error on the input's container.
        assertTrue(submit.isEnabled)
        assertEquals(
            activity.getString(R.string.cloud_external_share_dialog_wrong_pin),
            dialog.findViewById<TextInputLayout>(R.id.edittext_pin_password_container).error,
        )
    }
}
