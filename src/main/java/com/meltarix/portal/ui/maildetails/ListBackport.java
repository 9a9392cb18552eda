package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand$$ExternalSyntheticBackport1;

import java.util.List;

public final class ListBackport {
    /**
     * Passes the four arguments to the helper as one array and returns the List it builds.
     */
    public static List of(Object e1, Object e2, Object e3, Object e4) {
        return DownloadAttachmentRestCommand$$ExternalSyntheticBackport1.m(new Object[]{e1, e2, e3, e4});
    }
}
