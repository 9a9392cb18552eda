package com.meltarix.portal.android.mail.authentication;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String  LIBRARY_PACKAGE_NAME = "com.meltarix.portal.android.mail.authentication";
    public static final String  BUILD_TYPE           = "release";
    public static final String  FLAVOR               = "webde";
    public static final String  MAIL_VERSION_NAME    = "7.60.1";
    public static final String  MFA_REDIRECT_URI_SCHEME = "de.web.androidmail.redirect";
    public static final String  MFA_REDIRECT_URI_HOST = "authorization_code_grant";
}
