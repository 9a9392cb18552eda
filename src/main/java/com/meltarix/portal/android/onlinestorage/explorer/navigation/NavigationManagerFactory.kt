/*
 * Builds NavigationManager paths from a first folder segment, and saves and restores them as a
 * parcelable list in a Bundle. Storing and restoring share one key, so a saved path comes back
 * whole.
 */
package com.meltarix.portal.android.onlinestorage.explorer.navigation

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType

/**
 * Creates browsing paths, and keeps them in and restores them from saved state.
 */
object NavigationManagerFactory {

    private const val KEY_NAVIGATION_SEGMENTS = "navigation_segments"

    /**
     * True only when a list is present and not empty.
     */
    fun isRestorableFromBundle(bundle: Bundle?): Boolean =
        bundle?.getParcelableArrayList<NavigationSegment>(KEY_NAVIGATION_SEGMENTS)?.isNotEmpty() == true

    /**
     * The path kept in [bundle], or a new one starting at [firstSegment].
     */
    fun restoreOrCreate(bundle: Bundle?, firstSegment: NavigationSegment): NavigationManager {
        val stored = bundle?.getParcelableArrayList<NavigationSegment>(KEY_NAVIGATION_SEGMENTS)
        // An empty stored list counts as none, so NavigationManager always gets at least one
        // segment.
        return NavigationManager(if (stored.isNullOrEmpty()) listOf(firstSegment) else stored)
    }

    fun storeNavigationSegments(bundle: Bundle, segments: List<NavigationSegment>) {
        // Copied into an ArrayList because that is the type the Bundle method takes.
        bundle.putParcelableArrayList(KEY_NAVIGATION_SEGMENTS, ArrayList(segments))
    }

    /**
     * Root and trash ids come from the communicator's aliases; the root segment has an empty name.
     */
    fun createRootSegment(): NavigationSegment = createSegment(SmartDriveCommunicator.getAliases().root, "")

    fun createTrashSegment(name: String): NavigationSegment = createSegment(SmartDriveCommunicator.getAliases().trash, name)

    /**
     * A container resource that carries only the id and the name; every other field is zero, null
     * or false.
     */
    fun createSegment(resourceId: String, name: String?): NavigationSegment = NavigationSegment(
        Resource(resourceId, null, name.orEmpty(), ResourceType.CONTAINER.value, null, 0L, 0L, 0L, false, null, 0L, false)
    )
}
