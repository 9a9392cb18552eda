package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import okhttp3.Response;

/**
 * A failed cloud storage request, with the reason as an {@link ErrorType}.
 */
public class SmartDriveException extends Exception {

    private static final int NO_STATUS_CODE = -1;

    private final ErrorType type;
    private final int statusCode;

    public SmartDriveException(@NonNull ErrorType type) {
        this(type, null);
    }

    public SmartDriveException(@NonNull ErrorType type, Throwable cause) {
        this(type, NO_STATUS_CODE, cause);
    }

    private SmartDriveException(@NonNull ErrorType type, int statusCode, Throwable cause) {
        super(statusCode == NO_STATUS_CODE ? type.name() : type.name() + " (HTTP " + statusCode + ")", cause);
        this.type = type;
        this.statusCode = statusCode;
    }

    /**
     * The error for an unsuccessful server response: a missing resource for 404, a name the folder already holds
     * for 409, otherwise unknown. The status code is kept.
     */
    @NonNull
    public static SmartDriveException createFromOkHttpResponse(@NonNull Response response) {
        int code = response.code();
        ErrorType type;
        if (code == HttpURLConnection.HTTP_NOT_FOUND) {
            type = ErrorType.NETWORK_RESPONSE_NOT_FOUND;
        } else if (code == HttpURLConnection.HTTP_CONFLICT) {
            type = ErrorType.GENERAL_DUPLICATE_FOLDER;
        } else {
            type = ErrorType.UNKNOWN;
        }
        return new SmartDriveException(type, code, null);
    }

    @NonNull
    public ErrorType getType() {
        return type;
    }

    /**
     * The HTTP status code of the response the error came from, or -1 when it did not come from a response.
     */
    public int getStatusCode() {
        return statusCode;
    }
}
