/*
 * Lists the kinds of business event that can be tracked, each paired with a fixed string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class BusinessEventType(val value: String) {
    BACKGROUND("background"),
    EXPOSE("expose"),
    FOREGROUND("foreground"),
    INITIALIZE("initialize"),
    PAGE_VIEW("pageView"),
    /**
     * The values do not follow one pattern from the constant names: PAGE_VIEW maps to "pageView"
     * but SCREEN_VIEW maps to "screenview".
     */
    SCREEN_VIEW("screenview"),
    SEND("send"),
    TECHNICAL_DEBUG("technical.debug"),
    TECHNICAL_EVENT("technical.event"),
    TIMING("timing"),
    UPDATE("update"),
    USER_ACTION("userAction")
}
