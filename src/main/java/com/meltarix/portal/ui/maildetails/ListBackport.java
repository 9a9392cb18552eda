package com.meltarix.portal.ui.maildetails;

import java.util.List;

public final class ListBackport {
    /**
     * An unmodifiable list of the four arguments, none of which may be null.
     */
    public static List of(Object e1, Object e2, Object e3, Object e4) {
        return List.of(e1, e2, e3, e4);
    }
}
