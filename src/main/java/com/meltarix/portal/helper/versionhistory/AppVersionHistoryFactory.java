package com.meltarix.portal.helper.versionhistory;

import android.content.Context;

/**
 * Gives the app's version history, recording the running version first.
 */
public interface AppVersionHistoryFactory {

    AppVersionHistory appVersionHistoryInfo(Context context);
}
