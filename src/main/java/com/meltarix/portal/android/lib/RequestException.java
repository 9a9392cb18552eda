package com.meltarix.portal.android.lib;

/**
 * A request to a backend service could not be made or was not answered successfully.
 */
public class RequestException extends Exception {

    private final Throwable innerException;

    public RequestException(String message) {
        super(message);
        this.innerException = null;
    }

    public RequestException(Throwable innerException) {
        super(innerException);
        this.innerException = innerException;
    }

    public RequestException(String message, Throwable innerException) {
        super(message, innerException);
        this.innerException = innerException;
    }

    /**
     * What made the request fail, as an IOException for network errors; null if the request was
     * answered with an error.
     */
    public Throwable getInnerException() {
        return innerException;
    }
}
