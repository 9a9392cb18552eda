package com.meltarix.portal.commands.mail.rest

/**
 * Whether the mail service accepted a REST command's request.
 */
enum class CommandResult {
    SUCCESS,
    FAILURE
}
