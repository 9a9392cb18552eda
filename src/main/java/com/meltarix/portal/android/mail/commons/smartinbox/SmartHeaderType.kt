package com.meltarix.portal.android.mail.commons.smartinbox

/**
 * The kind of smart-inbox header a mail gets in the mail view, by the mail's smart category;
 * NONE for mails without one.
 */
enum class SmartHeaderType {
    NONE,
    IMPORTANT,
    NEWSLETTER,
    SOCIAL_MEDIA,
    CONTRACT,
    TNT,
}
