/*
 * Removes group names listed in invalidGroups from a set, then joins the rest into one
 * comma-separated string with no spaces.
 */
package com.meltarix.portal.util

object TestGroupHelper {

    private val invalidGroups: Set<String> = setOf("", "null")

    fun Set<String>.filterIncorrectGroupNames(): Set<String> = this
        .filter { it !in invalidGroups }
        .filterNotNull()
        .toSet()

    @JvmStatic
    fun createTestGroupString(groupSet: Set<String>): String = groupSet
        .filterIncorrectGroupNames()
        .joinToString(",")
}
