package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.meltarix.portal.android.onlinestorage.module.R
import timber.log.Timber

/**
 * Error handler for ExoPlaybackException which updates users about occurring errors and determines which action should be made when a certain error occurs.
 *
 * Extends Player.EventListener to interact with the ExoPlayer.
 *
 * @param applicationContext The application context.
 * @param errorHandlerCallback Callback updating user about error and calling actions.
 */
class ExoPlaybackErrorHandler(
    private val applicationContext: Context,
    private val errorHandlerCallback: ErrorHandlerCallback
) : Player.Listener {

    /**
     * Messages already passed to onError, compared by text, so two different exceptions that
     * produce the same string are shown only once. The set is emptied on STATE_READY.
     */
    private val errorMessages: MutableSet<String> = HashSet()

    /**
     * Shows the error's message and triggers the corresponding callback action.
     * @param e The thrown error.
     */
    override fun onPlayerError(error: PlaybackException) {
        val e = error as ExoPlaybackException
        // The message is shown before handleError runs, so the view receives onError ahead of
        // onRetry or onStop.
        showErrorMessageOnce(e, createErrorMessage(e))
        handleError(e)
    }

    /**
     * Creates an error message for each corresponding error type.
     * @param e The thrown error.
     * @return The message as String to be shown in the view.
     */
    private fun createErrorMessage(e: ExoPlaybackException): String = when (e.type) {
        // The type decides which accessor is read; ExoPlayer only allows sourceException and
        // rendererException for their matching type.
        ExoPlaybackException.TYPE_SOURCE -> createSourceErrorMessage(e)
        ExoPlaybackException.TYPE_RENDERER -> createRendererErrorMessage(e)
        ExoPlaybackException.TYPE_UNEXPECTED -> createUnexpectedErrorMessage()
        else -> createUnexpectedErrorMessage()
    }

    /**
     * Creates an error message for source errors.
     *
     * @param e The error containing corresponding exception.
     * @return The message as String to be shown in the view.
     */
    private fun createSourceErrorMessage(e: ExoPlaybackException): String = when (val cause = e.sourceException) {
        is HttpDataSource.InvalidResponseCodeException -> applicationContext.getString(R.string.cloud_temp_server_not_accessible)
        is HttpDataSource.InvalidContentTypeException, is ParserException -> applicationContext.getString(R.string.cloud_error_unsupported_media)
        else -> applicationContext.getString(R.string.cloud_unexpected_error)
    }

    /**
     * Creates an error message for renderer errors.
     *
     * @param e The error containing corresponding exception.
     * @return The message as String to be shown in the view.
     */
    private fun createRendererErrorMessage(e: ExoPlaybackException): String = when (val cause = e.rendererException) {
        is MediaCodecRenderer.DecoderInitializationException -> {
            // A null codecInfo means no decoder was found for the MIME type, so the message names
            // the MIME type. Otherwise the chosen decoder failed to start, and its name is shown.
            val codecInfo = cause.codecInfo
            if (codecInfo == null) {
                applicationContext.getString(R.string.cloud_error_no_decoder, cause.mimeType)
            } else {
                applicationContext.getString(R.string.cloud_error_instantiating_decoder, codecInfo.name)
            }
        }
        else -> createUnexpectedErrorMessage()
    }

    /**
     * Creates an error message for unexpected errors.
     *
     * @return The message as String to be shown in the view.
     */
    private fun createUnexpectedErrorMessage() = applicationContext.getString(R.string.cloud_unexpected_error)

    /**
     * Executes callback actions based on thrown error.
     * @param e The ExoPlaybackException thrown when error occurs.
     */
    private fun handleError(e: ExoPlaybackException) {
        // This reads the raw cause rather than sourceException. Only an HTTP response code error
        // leads to onRetry; every other error, including all renderer and unexpected ones, leads
        // to onStop.
        val cause = e.cause
        if (cause is HttpDataSource.InvalidResponseCodeException) {
            errorHandlerCallback.onRetry()
        } else {
            errorHandlerCallback.onStop()
        }
    }

    /**
     * Logs the error and shows it via callback if there was no error previously with the exact same message.
     * If the error is already known, it won't trigger callbacks for visualizing error
     * message to avoid recreating the whole dialog in the view as the message is the same.
     *
     * @param e The ExoPlaybackException thrown when error occurs.
     * @param errorMessage The String representation of the error message to be shown.
     */
    private fun showErrorMessageOnce(e: ExoPlaybackException, errorMessage: String) {
        // Deduplication only suppresses onError; the error is still logged below every time.
        if (!errorMessages.contains(errorMessage)) {
            errorMessages += errorMessage
            errorHandlerCallback.onError(errorMessage)
        }
        Timber.e(e, errorMessage)
    }

    /**
     * Clears the previously shown error when the player is ready (playbackState == STATE_READY = 3).
     *
     * @param playWhenReady Is needed for the signature definition from parent class.
     * @param playbackState The state of the player. Should be STATE_READY to clear error messages.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Reaching STATE_READY means playback recovered, so the same messages may be shown again
        // after the next failure.
        if (playbackState == Player.STATE_READY) {
            errorMessages.clear()
        }
    }

    /**
     * The interface that is used to communicate with the view as callback handler for errors.
     */
    interface ErrorHandlerCallback {
        /**
         * Shows the user the error message.
         *
         * @param errorMessage The message shown to the user.
         */
        fun onError(errorMessage: String)

        /**
         * Tells the user that there is a critical error and that the player has to be stopped.
         */
        fun onStop()

        /**
         * Tells the user that the player needs a refresh but can continue.
         */
        fun onRetry()
    }
}
