package com.meltarix.portal.event.stream

import android.content.Context
import de.web.mobile.android.mail.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

/**
 * Hands messages from background work (such as the mail operation queue) to the screen they are
 * meant for. A screen collects [messages] for its location while it is shown; a message published
 * while no screen listens is dropped, and of a burst only the last [BUFFER] are kept.
 */
class AppMessageDispatcher @Inject constructor(private val context: Context) {

    private val stream = MutableSharedFlow<AppMessage>(
        extraBufferCapacity = BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun messages(location: AppMessageLocation): Flow<AppMessage> = stream.filter { it.location == location }

    /**
     * Builds the text from the template, e.g. "Emptying 1 folder failed. The server could not do
     * it. Try again later.", and publishes it.
     */
    fun publishTemplatedError(accountId: Long, location: AppMessageLocation, template: ErrorAppMessageTemplate) {
        val resources = context.resources
        val text = context.getString(
            R.string.app_message_error,
            resources.getQuantityString(template.operation, template.count),
            resources.getQuantityString(template.subject, template.count, template.count),
            context.getString(template.error),
            context.getString(template.userAction)
        )
        stream.tryEmit(AppMessage(accountId, location, text))
    }

    private companion object {
        const val BUFFER = 8
    }
}
