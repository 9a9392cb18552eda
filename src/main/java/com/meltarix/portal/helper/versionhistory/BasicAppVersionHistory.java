/*
 * Answers queries about a list of recorded version codes in which the last element is the newest,
 * and joins display names into one arrow-separated line. Index n counts back from the newest
 * entry, and a request past the oldest entry returns 0 rather than failing.
 */
package com.meltarix.portal.helper.versionhistory;

import java.util.List;

/**
 * Basic implementation of {@link AppVersionHistory}.
 */
public final class BasicAppVersionHistory implements AppVersionHistory {

    /**
     * Ordered oldest first, newest last; both lists are stored as passed in, not copied.
     */
    private final List<Integer> history;

    private final List<String> formattedVersionHistory;

    /**
     * Create a new {@link BasicAppVersionHistory}.
     *
     * @param history          a {@link List} of version codes.
     * @param formattedHistory formattedHistory {@link List} of app versions.
     */
    public BasicAppVersionHistory(final List<Integer> history, final List<String> formattedHistory) {
        this.history = history;
        this.formattedVersionHistory = formattedHistory;
    }

    @Override
    public int currentVersion() {
        return previousVersion(0);
    }

    @Override
    public int previousVersion() {
        return previousVersion(1);
    }

    @Override
    public int previousVersion(final int n) {
        if (n < 0) {
            throw new IllegalArgumentException(String.format("n must be >=0 , but was %s", n));
        }

        // With three entries, n of 3 or more has no entry and yields 0.
        if (n >= history.size()) {
            return 0;
        }

        // For history [5, 6, 7], n of 0 returns 7 and n of 1 returns 6.
        return history.get(history.size() - 1 - n);
    }

    @Override
    public String versionHistory() {
        StringBuilder sb = new StringBuilder();
        for (String s: formattedVersionHistory) {
            sb.append(s).append(" -> ");
        }
        String string = sb.toString();

        // Removes the four-character separator left after the last name, so ["a", "b"] becomes "a
        // -> b".
        if (string.endsWith(" -> ")) {
            string = string.substring(0, string.length() - 4);
        }

        // An empty name list would otherwise return an empty string.
        if (string.length() <= 0) {
            string = " - ";
        }

        return string;
    }
}
