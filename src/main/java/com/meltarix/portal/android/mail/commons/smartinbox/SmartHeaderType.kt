package com.meltarix.portal.android.mail.commons.smartinbox

/**
 * The kind of smart-inbox header a mail gets in the viewer; NONE for a mail without one.
 */
enum class SmartHeaderType {
    NONE,
    NEWSLETTER,
    SOCIAL_MEDIA,
    CONTRACT,
    IMPORTANT,
    TNT
}
