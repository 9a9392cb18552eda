package com.meltarix.portal.commands.mail.rest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * List.of for platforms without it, as the compiler's desugaring writes it: an unmodifiable list
 * of the given elements, none of which may be null.
 */
public final class DownloadAttachmentRestCommand$$ExternalSyntheticBackport1 {
    private DownloadAttachmentRestCommand$$ExternalSyntheticBackport1() {
    }

    public static List m(Object[] elements) {
        ArrayList<Object> list = new ArrayList<>(elements.length);
        for (Object element : elements) {
            list.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(list);
    }
}
