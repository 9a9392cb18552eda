package com.meltarix.portal.commands

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * A command could not run because the device has no network; screens tell the user so instead of
 * showing a general error.
 */
class NoNetworkCommandException(message: String) : CommandException(message)
