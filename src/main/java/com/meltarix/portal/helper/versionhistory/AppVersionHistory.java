package com.meltarix.portal.helper.versionhistory;

/**
 * The version codes the app has had on this device, newest last.
 */
public interface AppVersionHistory {

    /** The running version code, 0 when none is known. */
    int currentVersion();

    /** The version code before the running one, 0 when there was none. */
    int previousVersion();

    /** The version code n updates back (0 is the running one), 0 when the history is shorter. */
    int previousVersion(int n);

    /** The versions in order, readable, for reports. */
    String versionHistory();
}
