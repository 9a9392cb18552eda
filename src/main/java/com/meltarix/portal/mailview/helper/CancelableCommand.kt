package com.meltarix.portal.mailview.helper

import com.meltarix.portal.android.lib.commands.Command

/**
 * A command the caller can stop midway (a running PGP decryption): after cancel() its result is
 * no longer wanted.
 */
interface CancelableCommand<T> : Command<T> {
    fun cancel()
}
