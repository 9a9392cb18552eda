package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

/**
 * The storage service answered that it is unavailable (maintenance or overload).
 */
public class ServiceUnavailableException extends Exception {

    public ServiceUnavailableException(String message) {
        super(message);
    }
}
