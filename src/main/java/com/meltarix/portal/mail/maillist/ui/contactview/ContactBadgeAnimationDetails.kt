package com.meltarix.portal.mail.maillist.ui.contactview

/**
 * How a row's contact badge is to be shown: its rear (the selection check) or its front (the
 * contact picture), and whether the change is animated.
 */
data class ContactBadgeAnimationDetails(
    val isShowingRear: Boolean,
    val shouldAnimate: Boolean,
)
