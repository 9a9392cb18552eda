package com.meltarix.portal.android.onlinestorage.utils.viewmodel;

import androidx.annotation.Nullable;

/**
 * A one-time message from a view model to its screen, such as "open this file": read once with
 * {@link #getContentIfNotHandled()}, so a screen re-created after rotation does not act on it again.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content on the first call, null on later ones.
     */
    @Nullable
    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

}
