package com.meltarix.portal.mail.maillist.ui.contactview

import android.graphics.Color

/**
 * Maps a key (a sender address) to one color of a palette; the same key always gets the same
 * color.
 */
class ColorGenerator private constructor(private val colors: List<Int>) {

    fun getColor(key: Any): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        @JvmField
        val MATERIAL = ColorGenerator(
            listOf(
                "#E57373", "#F06292", "#BA68C8", "#9575CD", "#7986CB", "#64B5F6", "#4FC3F7",
                "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#FF8A65", "#D4E157", "#FFD54F",
                "#FFB74D", "#A1887F", "#90A4AE",
            ).map(Color::parseColor)
        )
    }
}
