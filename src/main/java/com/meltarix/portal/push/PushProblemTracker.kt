package com.meltarix.portal.push

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counts, per folder, the pushes after which no refresh of that folder happened. The counts survive the
 * process, so the start of the app can report them.
 */
@Singleton
class PushProblemTracker @Inject constructor(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A push for [folderId] arrived; its refresh is still to come.
     */
    @Synchronized
    fun onPushReceived(folderId: String) {
        sharedPreferences.edit { putInt(folderId, sharedPreferences.getInt(folderId, 0) + 1) }
    }

    /**
     * [folderId] was refreshed: its pushes were answered.
     */
    @Synchronized
    fun onFolderRefreshed(folderId: String) {
        sharedPreferences.edit { remove(folderId) }
    }

    /**
     * The folders with unanswered pushes and how many; reading hands them over and starts the counts anew.
     */
    @Synchronized
    fun getFolderIdSet(): Map<String, Int> {
        val counts = sharedPreferences.all.mapNotNull { (key, value) -> (value as? Int)?.let { key to it } }.toMap()
        sharedPreferences.edit { clear() }
        return counts
    }

    private companion object {
        const val PREFERENCES_NAME = "push_problem_tracker"
    }
}
