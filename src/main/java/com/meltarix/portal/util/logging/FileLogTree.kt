package com.meltarix.portal.util.logging

import android.util.Log

import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.Logger

import timber.log.Timber

/**
 * Writes the app's log to files in the given folder (planted when the "debug_logging" setting is
 * on), formatted by [LogFormatter], which scrambles mail addresses. The files rotate: at most
 * [FILE_COUNT] files of [FILE_SIZE_LIMIT] bytes, appended to across restarts.
 */
class FileLogTree(logDirectory: String) : Timber.DebugTree() {

    private val logger: Logger = Logger.getLogger(LOGGER_NAME).apply {
        useParentHandlers = false
        level = Level.ALL
        handlers.forEach {
            removeHandler(it)
            it.close()
        }
        addHandler(
            FileHandler("$logDirectory/$FILE_PATTERN", FILE_SIZE_LIMIT, FILE_COUNT, true).apply {
                formatter = LogFormatter()
            }
        )
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logger.log(levelOf(priority), if (tag == null) message else "$tag: $message", t)
    }

    private fun levelOf(priority: Int): Level = when (priority) {
        Log.VERBOSE -> Level.FINEST
        Log.DEBUG -> Level.FINE
        Log.INFO -> Level.INFO
        Log.WARN -> Level.WARNING
        else -> Level.SEVERE
    }

    private companion object {
        const val LOGGER_NAME = "FileLogTree"
        const val FILE_PATTERN = "log%g.txt"
        const val FILE_SIZE_LIMIT = 512 * 1024
        const val FILE_COUNT = 3
    }
}
