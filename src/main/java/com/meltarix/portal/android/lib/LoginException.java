package com.meltarix.portal.android.lib;

/**
 * A login was refused or could not be made. Status 0: the server refused the credentials, with
 * {@link #getReason()} telling why (20 wrong password, 21 account locked, 22 token not
 * decryptable); status 1: the login could not be made (configuration, protocol).
 */
public class LoginException extends Exception {

    private final int status;
    private final int reason;

    public LoginException(int status, int reason) {
        super("Login failed, status " + status + ", reason " + reason);
        this.status = status;
        this.reason = reason;
    }

    public LoginException(int status, String message) {
        super(message);
        this.status = status;
        this.reason = 0;
    }

    public int getStatus() {
        return status;
    }

    public int getReason() {
        return reason;
    }
}
