/*
 * Measures screen size and density once and keeps them in the default SharedPreferences so they
 * can be read later without an Activity. calculateDeviceInfo must run with an Activity before the
 * getters return real values; until then they return 0. Each value is written only when its key is
 * missing, so later changes such as rotation never replace the first stored values. Writes go
 * through Editor.apply, which returns at once and commits in the background.
 */
package com.meltarix.portal.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.PreferenceManager

@StabilityInferred(parameters = 0)
class DeviceInfoHelper(
    context: Context
) {

    /**
     * The app-wide default preferences file, shared with other code, which is why the keys carry a
     * "device_info:" prefix.
     */
    private var sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun calculateDeviceInfo(activity: Activity) {
        calculateAndSaveScreenSize(activity)
        calculateAndSaveScreenDensity(activity)
    }

    private fun calculateAndSaveScreenSize(context: Context) {
        // If either key is missing, both width and height are measured and written again, so the
        // pair always comes from one measurement.
        if (!sp.contains(KEY_SCREEN_SIZE_WIDTH) || !sp.contains(KEY_SCREEN_SIZE_HEIGHT)) {
            val size = getScreenSize(context)
            // The inner apply is Kotlin's scope function on the editor, and the outer apply() is
            // the editor's asynchronous commit.
            sp.edit().apply {
                putInt(
                    KEY_SCREEN_SIZE_WIDTH,
                    size.x
                )
                putInt(
                    KEY_SCREEN_SIZE_HEIGHT,
                    size.y
                )
            }.apply()
        }
    }

    private fun calculateAndSaveScreenDensity(context: Context) {
        if (!sp.contains(KEY_SCREEN_DENSITY)) {
            val density = getScreenDensity(context)
            sp.edit().apply {
                putFloat(
                    KEY_SCREEN_DENSITY,
                    density
                )
            }.apply()
        }
    }

    /**
     * Returns (width, height) as a Pair, or (0, 0) before calculateDeviceInfo has run.
     */
    fun getSavedScreenSize() = sp.run {
        val width = getInt(KEY_SCREEN_SIZE_WIDTH, 0)
        val height = getInt(KEY_SCREEN_SIZE_HEIGHT, 0)
        return@run (width to height)
    }

    fun getSavedScreenDensity() = sp.getFloat(KEY_SCREEN_DENSITY, 0f)

    private fun getScreenDensity(context: Context): Float {
        // The density scale times 160 gives dots per inch, so a scale of 2.75 is stored as 440.
        return context.resources.displayMetrics.density * 160f
    }

    private fun getScreenSize(context: Context): Point {
        val size = Point()

        // Reads the default display through WindowManager and gets its size in pixels from
        // Display.getSize.
        val display = (context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay
        display.getSize(size)
        return size
    }

    companion object {
        private const val KEY_SCREEN_SIZE_WIDTH = "device_info:screen_size_width"
        private const val KEY_SCREEN_SIZE_HEIGHT = "device_info:screen_size_height"
        private const val KEY_SCREEN_DENSITY = "device_info:screen_density"
    }
}
