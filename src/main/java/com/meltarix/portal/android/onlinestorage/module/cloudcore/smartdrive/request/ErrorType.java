package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

/**
 * Why a cloud storage request failed.
 */
public enum ErrorType {
    /** The device could not reach the server (no connection, time-out, broken connection). */
    GENERAL_NETWORK_CONNECTION_ERROR(true),
    /** The server answered that the requested resource does not exist. */
    NETWORK_RESPONSE_NOT_FOUND(false),
    /** The upload URL is no longer accepted; a new one has to be requested. */
    GENERAL_EXPIRED_UPLOAD_URL(false),
    /** A resource with the same name already exists in the target folder. */
    GENERAL_DUPLICATE_FOLDER(false),
    /** The name contains characters or a form the server does not accept. */
    GENERAL_NAME_NOT_VALID(false),
    /** Some parts of a request on several resources failed. */
    GENERAL_MULTIPART_PARTIAL_ERROR(false),
    /** The device has no room for the file. */
    GENERAL_NOT_ENOUGH_DISK_SPACE(false),
    /** Local data does not match what the request needs, e.g. the file to upload is gone. */
    GENERAL_DATA_INCONSISTENT(false),
    UNKNOWN(false);

    private final boolean networkException;

    ErrorType(boolean networkException) {
        this.networkException = networkException;
    }

    /**
     * True when the request failed on the way to the server, so retrying with a connection may succeed.
     */
    public boolean isNetworkException() {
        return networkException;
    }
}
