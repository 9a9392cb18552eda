package com.meltarix.portal.helper.versionhistory;

/**
 * The versions of the app installed on this device so far.
 */
public interface AppVersionHistory {

    int currentVersion();

    /** The version installed before the current one. */
    int previousVersion();

    /** The version installed n updates before the current one. */
    int previousVersion(int n);

    /** The history as text, for feedback and crash reports. */
    String versionHistory();
}
