package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import com.meltarix.portal.android.mail.tracking2.model.EventData;

/**
 * A trackable action as the host's trackers see it: its brain pixel section, its Trop pixel
 * section and its Tracking2 event. Each is null when the action is not sent to that tracker.
 */
public interface HostTrackerSection {

    String getBrainPixelSection();

    String getTropPixelSection();

    EventData getTracking2EventData();
}
