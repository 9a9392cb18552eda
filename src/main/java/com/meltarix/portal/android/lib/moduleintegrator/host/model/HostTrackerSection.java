package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * A tracking section: the pixel values it sends to the brain and trop endpoints (null for none).
 */
public interface HostTrackerSection {

    String getBrainPixelSection();

    String getTropPixelSection();
}
