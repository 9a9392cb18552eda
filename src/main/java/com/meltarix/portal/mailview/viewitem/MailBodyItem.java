/*
 * Turns a body URI, a text body and a download status into a view item with two optional bodies
 * and four status flags.
 */
package com.meltarix.portal.mailview.viewitem;

import com.meltarix.portal.android.lib.util.Optional;

public class MailBodyItem {

    private final Optional<String> textBody;
    private final Optional<String> bodyUri;
    private boolean isBodyReady;
    private boolean isLoading;
    private boolean isEmpty;
    private boolean isError;

    /**
     * Exactly one of the four flags ends up true. Example: status 2 sets only isBodyReady, while
     * status 7 or -1 sets only isError. Null strings become empty Optionals.
     */
    public MailBodyItem(String bodyUri, String textBody, int bodyDownloadStatus) {
        this.bodyUri = Optional.ofNullable(bodyUri);
        this.textBody = Optional.ofNullable(textBody);
        isBodyReady = false;
        isLoading = false;
        isEmpty = false;
        isError = false;
        // status 3: loading, 0: empty, 1 or 2: body available, anything else: error
        if (bodyDownloadStatus == 3) {
            isLoading = true;
        } else if (bodyDownloadStatus == 0) {
            isEmpty = true;
        } else if (bodyDownloadStatus == 1 || bodyDownloadStatus == 2) {
            isBodyReady = true;
        } else {
            isError = true;
        }
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public Optional<String> getBodyUri() {
        return bodyUri;
    }

    public Optional<String> getTextBody() {
        return textBody;
    }

    public boolean isBodyReady() {
        return isBodyReady;
    }

    /**
     * Independent of the status flags: true when either string was non-null. An item can therefore
     * be ready with no body present, or loading with one.
     */
    public boolean isBodyPresent() {
        return getBodyUri().isPresent() || getTextBody().isPresent();
    }

    public boolean isError() {
        return isError;
    }

    @Override
    public String toString() {
        return "MailBodyItem{" +
            "textBody=" + textBody +
            ", bodyUri=" + bodyUri +
            ", isBodyReady=" + isBodyReady +
            ", isLoading=" + isLoading +
            ", isEmpty=" + isEmpty +
            ", isError=" + isError +
            '}';
    }
}
