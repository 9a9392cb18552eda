/*
 * Sends reach-measurement view events to the INFOnline library for a tracked screen. submitPixel
 * acts only when the section is an InfOnlineTrackerSection, account info is present and allows
 * reach tracking, and an event type is set. It then picks the category, translated through a fixed
 * table or passed through unchanged for SZM sessions, and logEvent hands the event to the session
 * for the configured type. Any exception inside submitPixel is logged and swallowed, so a tracking
 * failure never reaches the caller.
 */
package com.meltarix.portal.android.mail.tracking.endpoints;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.tracking.InfOnlineTrackerSection;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info;

import de.infonline.lib.IOLEvent;
import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class InfOnlineTrackerEndpoint implements TrackerEndpoint {

    /**
     * Fixed at construction; it decides both how the category is resolved and which IOLSession
     * receives events.
     */
    private final IOLSessionType iolSessionType;

    /**
     * Static table from a section's IOL category string to a category path, shared by all
     * instances and filled once in the static block; consulted only for non-SZM sessions.
     */
    private static final HashMap<String, String> AGOF_OWA_MAPPING = new HashMap<>();
    static {
        AGOF_OWA_MAPPING.put("97", "Service/Messaging/Email");
        AGOF_OWA_MAPPING.put("264", "RedCont/Homepage/Homepage");
        AGOF_OWA_MAPPING.put("280", "Service/Unternehmenskommunikation/Sonstiges");
    }

    public InfOnlineTrackerEndpoint(IOLSessionType iolSessionType) {
        this.iolSessionType = iolSessionType;
    }

    @Override
    public void submitPixel(Context context,
            TrackingAccountInfo trackingAccountInfo,
            HostTrackerSection trackerSection,
            String screenName,
            List<? extends AdditionalTracking2Info> additionalTracking2Info) {
        try {
            // Null account info counts as not allowed, so nothing is sent without it.
            boolean isInfOnlineTrackingAllowed =
                    trackingAccountInfo != null &&
                            trackingAccountInfo.getTrackingPermissions().isReachTrackingAllowed();
            // Submit infOnline pixel
            if (trackerSection instanceof InfOnlineTrackerSection && isInfOnlineTrackingAllowed) {
                InfOnlineTrackerSection infTrackerSection = (InfOnlineTrackerSection) trackerSection;
                if (infTrackerSection.getIOLEventType() != null) {
                    // Non-SZM sessions translate the raw category through the table; SZM sessions
                    // send the raw category as both category and comment.
                    if (iolSessionType != IOLSessionType.SZM) {
                        // Example: "97" yields "Service/Messaging/Email", used as both category
                        // and comment; an unlisted code such as "5" yields null and takes the else
                        // branch.
                        String category = AGOF_OWA_MAPPING.get(infTrackerSection.getIOLCategory());
                        if (category != null) {
                            logEvent(new IOLViewEvent(infTrackerSection.getIOLEventType(), category, category),
                                    trackerSection.getBrainPixelSection());
                        }
                        else {
                            // Without a mapped category the event carries only its type, so
                            // unmapped raw categories are not sent.
                            logEvent(new IOLViewEvent(infTrackerSection.getIOLEventType()),
                                    trackerSection.getBrainPixelSection());
                        }
                    }
                    else {
                        logEvent(new IOLViewEvent(infTrackerSection.getIOLEventType(), infTrackerSection.getIOLCategory(),
                                infTrackerSection.getIOLCategory()),
                                trackerSection.getBrainPixelSection());
                    }
                }
            }
        } catch (Exception e) {
            // Catches every Exception, including failures inside the INFOnline library, so callers
            // need no guard around this endpoint.
            Timber.e(e, "Crash when submitting pixel to INFOnline");
        }
    }

    private void logEvent(IOLEvent event, String matchingBrainPixel) {
        // The brain section appears only in the debug log, to match this event to its Brain pixel;
        // it is not sent.
        Timber.d("logEvent %s for matchingBrainPixel %s", event.getCategory(), matchingBrainPixel);
        // The session is looked up on every call instead of being held, so the endpoint keeps no
        // session state.
        IOLSession.getSessionForType(iolSessionType).logEvent(event);
    }
}
