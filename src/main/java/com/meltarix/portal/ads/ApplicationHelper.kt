package com.meltarix.portal.ads

import javax.inject.Inject

/**
 * Turns a version name "major.minor.patch" into the numeric version code the ad server, the
 * version history and the pixels use: major * 10000 + minor * 100 + patch ("7.60.1" gives 76001).
 * Missing or non-numeric parts count as 0.
 */
class ApplicationHelper @Inject constructor() {

    fun generateVersionCodeInt(versionName: String): Int {
        val parts = versionName.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        return parts.getOrElse(0) { 0 } * 10_000 + parts.getOrElse(1) { 0 } * 100 + parts.getOrElse(2) { 0 }
    }

    fun generateVersionCodeString(versionName: String): String = generateVersionCodeInt(versionName).toString()
}
