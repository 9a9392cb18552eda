/*
 * Tracker endpoint built around debug toasts. submitPixel reads the toast-tracking permission only
 * when account info is present and sends nothing. showToast assembles a text naming the Brain
 * section, the account and the screen labels, logs it and any Trop section, and posts a short
 * toast through the static handler with the application context.
 */
package com.meltarix.portal.android.mail.tracking.endpoints;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info;

import java.util.List;

import timber.log.Timber;

public class ToastDisplayingEndpoint implements TrackerEndpoint {

    private static final Handler toastHandler = null;

    @Override
    public void submitPixel(Context context,
                            TrackingAccountInfo trackingAccountInfo,
                            HostTrackerSection trackerSection,
                            final String screenName,
                            List<? extends AdditionalTracking2Info> additionalTracking2Info) {
        if (trackingAccountInfo != null) {
            trackingAccountInfo.getTrackingPermissions().isToastTrackingAllowed();
        }
    }

    private void showToast(Context context, TrackingAccountInfo trackingAccountInfo,
                           HostTrackerSection trackerSection, final String screenName) {
        // The application context keeps the posted runnable from holding the caller's context,
        // such as an Activity, until it runs.
        final Context applicationContext = context.getApplicationContext();
        String brainSection = trackerSection.getBrainPixelSection();
        String tropSection = trackerSection.getTropPixelSection();

        StringBuilder toastMessage = new StringBuilder();
        // Example: brain section "mail", account "a" and screen "inbox" give "Tracking mail\nfor
        // account a\nwith labels inbox"; null account info or a null screen name drops that line.
        toastMessage.append("Tracking ").append(brainSection);

        if (trackingAccountInfo != null) {
            toastMessage.append("\nfor account ").append(trackingAccountInfo.getAccountName());
        }

        if (screenName != null) {
            toastMessage.append("\nwith labels ").append(screenName);
        }

        Timber.d("Brain: %s", toastMessage.toString());

        // The Trop section is logged separately and only when non-empty; it is never part of the
        // toast text.
        if (!TextUtils.isEmpty(tropSection)) {
            Timber.d("Trop: %s", tropSection);
        }

        // The StringBuilder itself is passed as the toast's CharSequence and is not modified after
        // this point.
        toastHandler.post(() -> Toast.makeText(applicationContext,
                toastMessage,
                Toast.LENGTH_SHORT)
                .show());
    }
}
