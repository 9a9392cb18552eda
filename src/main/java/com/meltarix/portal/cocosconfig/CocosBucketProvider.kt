package com.meltarix.portal.cocosconfig

import android.content.Context
import kotlin.random.Random

/**
 * The install's bucket for staged rollouts of the config service (Cocos): a number from 0 to 99,
 * drawn once and kept, so the install stays in one bucket.
 */
class CocosBucketProvider(private val context: Context) {

    val bucket: Int
        @Synchronized get() {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val stored = preferences.getInt(KEY_BUCKET, -1)
            if (stored in 0 until BUCKET_COUNT) return stored
            val drawn = Random.nextInt(BUCKET_COUNT)
            preferences.edit().putInt(KEY_BUCKET, drawn).apply()
            return drawn
        }

    private companion object {
        const val PREFERENCES = "cocos_bucket"
        const val KEY_BUCKET = "bucket"
        const val BUCKET_COUNT = 100
    }
}
