/*
 * Groups intent helpers: one checks whether any activity can show or create a contact, and one
 * starts an activity and reports failure to the user. The check only asks PackageManager which
 * activities match and does not launch anything. The starter uses the view's context, marks the
 * intent for a new task and catches the two launch exceptions.
 */
package com.meltarix.portal.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import de.web.mobile.android.mail.R
import timber.log.Timber

@StabilityInferred(parameters = 1)
object IntentHelper {

    /**
     * The phone number is only a sample value so the intent has a tel URI to match. It is never
     * shown or dialled.
     */
    fun canHandleShowOrCreateContact(context: Context): Boolean {
        return canIntentBeHandled(
            context,
            Intent(
                ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                Uri.fromParts(
                    "tel",
                    "123456789",
                    null
                )
            )
        )
    }

    private fun canIntentBeHandled(context: Context, intent: Intent): Boolean {
        val packageManager: PackageManager = context.packageManager
        val list: List<ResolveInfo> =
            packageManager.queryIntentActivities(intent, 0)
        // True when at least one activity matches the intent.
        return list.size > 0
    }

    @JvmStatic
    fun startActivitySafely(view: View?, intent: Intent) {
        try {
            // Assigning flags replaces any flags already set on the intent with
            // FLAG_ACTIVITY_NEW_TASK alone.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If view is null, nothing is started and no error is shown.
            view?.context?.startActivity(intent)
        } catch (ane: ActivityNotFoundException) {
            Timber.d(ane, "Activity couldn't be found")
            view?.let { ColoredSnackbar.make(it, R.string.no_application_found, Snackbar.LENGTH_LONG).show() }
        } catch (e: SecurityException) {
            Timber.d(e, "Start activity security exception")
            view?.let { ColoredSnackbar.make(it, R.string.no_application_found, Snackbar.LENGTH_LONG).show() }
        }
    }
}
