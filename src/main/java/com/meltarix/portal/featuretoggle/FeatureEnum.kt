package com.meltarix.portal.featuretoggle

/**
 * The features that can be switched on or off per build (EnabledFeatures) and, for some, per
 * account.
 */
enum class FeatureEnum {
    APP_MON,
    CRITEO_INBOX_AD,
    CRITEO_INBOX_AD_PRE_BIDDING,
    FORCE_APP_UPDATE,
    GOOGLE_INBOX_AD,
    HIGHLIGHT_MODULE,
    IAP_FACADE_SERVICE,
    IAP_UPSELLING,
    LOGIN_VERIFICATION,
    LOGIN_VERIFICATION_PROMPT,
    MAIL_SYNC_ERROR_TRACKING,
    ONE_INBOX,
    PERMISSION_PLAY_OUT,
    SMART_ACTIONS,
    SMART_INBOX_WIZARD_SHOW_ON_APPSTART,
    WEB_LOGIN,
    WEB_RELOGIN
}
