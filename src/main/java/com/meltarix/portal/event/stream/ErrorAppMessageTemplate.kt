package com.meltarix.portal.event.stream

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * An error about [count] items: what they are ([subject], e.g. "folder"), what was done to them
 * ([operation], e.g. "emptying"), what went wrong ([error]) and what the user can do ([userAction]).
 */
data class ErrorAppMessageTemplate(
    val count: Int,
    @PluralsRes val subject: Int,
    @PluralsRes val operation: Int,
    @StringRes val error: Int,
    @StringRes val userAction: Int
)
