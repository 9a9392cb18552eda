package com.meltarix.portal.android.onlinestorage.search.timeline

import javax.inject.Inject

/**
 * Carries the timeline search that the user picked in the suggestions screen to the timeline. One instance is
 * shared through the component.
 */
class TimelineSearchEventBus @Inject constructor()
