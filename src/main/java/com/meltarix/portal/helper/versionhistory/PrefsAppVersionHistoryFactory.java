/*
 * Keeps two version records in the shared preferences file "app_versions" and wraps them in a
 * BasicAppVersionHistory. The numeric record is a comma-separated list of version codes trimmed to
 * the last ten. The running version's code is appended whenever it differs from the newest stored
 * one, and the list is written back. The display-name record is a comma-terminated string that
 * gains the running version's name once. Each call therefore can write preferences as a side
 * effect.
 */
package com.meltarix.portal.helper.versionhistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.ads.ApplicationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dmfs.iterables.CsvIterable;

/**
 * Creates {@link AppVersionHistory} objects by managing an app version history in shared preferences.
 */
public final class PrefsAppVersionHistoryFactory implements AppVersionHistoryFactory {

    private static final char SEPARATOR = ',';

    /**
     * Cap on stored codes; once it is reached, the oldest code is dropped before another is added.
     */
    private static final int MAX_VERSIONS = 10;

    private static final String KEY_VERSIONS = "version_history";
    private static final String KEY_VERSIONS_FORMATTED = "formatted_version_history";

    @Override
    public AppVersionHistory appVersionHistoryInfo(final Context context) {
        final ApplicationHelper applicationHelper = new ApplicationHelper();
        final SharedPreferences prefs = context.getSharedPreferences("app_versions", 0);

        // Without a stored value the string "0" is parsed, so a first call yields a history of 0
        // followed by the current code.
        String previousHistoryString = prefs.getString(KEY_VERSIONS, "0");

        List<Integer> history = new ArrayList<>(MAX_VERSIONS);
        for (String entry : new CsvIterable(previousHistoryString, SEPARATOR)) {
            // Trimming while reading keeps at most ten entries even when the stored string holds
            // more.
            if (history.size() == MAX_VERSIONS) {
                history.remove(0);
            }
            try {
                history.add(Integer.parseInt(entry));
            } catch (NumberFormatException e) {
                // A single unparsable entry fails the whole call instead of being skipped.
                throw new RuntimeException("Illegal number in version history.", e);
            }
        }

        int currentVersion = applicationHelper.generateVersionCodeInt("7.60.1");

        // The code is appended and saved only when it is not already the newest entry, so repeated
        // calls with one version leave the record unchanged.
        if (history.size() == 0 || history.get(history.size() - 1) != currentVersion) {
            // With ten stored codes the oldest goes first, keeping the size at ten after
            // appending.
            if (history.size() == MAX_VERSIONS) {
                history.remove(0);
            }
            history.add(currentVersion);

            StringBuilder newHistoryString = new StringBuilder(history.size() * 7);
            // A separator goes before every entry except the first, so codes 5 and 6 serialize as
            // "5,6".
            boolean first = true;
            for (int entry : history) {
                if (first) {
                    first = false;
                }
                else {
                    newHistoryString.append(SEPARATOR);
                }

                newHistoryString.append(Integer.toString(entry));
            }

            // apply() writes asynchronously and the in-memory list is returned without waiting for
            // it.
            prefs.edit().putString(KEY_VERSIONS, newHistoryString.toString()).apply();
        }

        return new BasicAppVersionHistory(history, getFormattedVersionHistory(prefs));
    }

    private List<String> getFormattedVersionHistory(SharedPreferences prefs) {
        String previousHistoryString = prefs.getString(KEY_VERSIONS_FORMATTED, "");

        // String.split drops trailing empty strings, so the stored "a,b," yields ["a", "b"].
        List<String> history = previousHistoryString.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(previousHistoryString.split(",")));

        // The check is a substring test on the whole stored string, not a comparison of entries.
        if (!previousHistoryString.contains("7.60.1")) {
            // Each name is followed by a comma, so the next name can be concatenated directly;
            // this list has no size limit.
            previousHistoryString += "7.60.1" + ",";
            prefs.edit().putString(KEY_VERSIONS_FORMATTED, previousHistoryString).apply();
            history.add("7.60.1");
        }

        return history;
    }
}
