package com.meltarix.portal.android.onlinestorage.search

import javax.inject.Inject

/**
 * Carries the news that the photo timeline's content changed (items moved, renamed or deleted elsewhere) to the
 * timeline screens. One instance is shared through the component.
 */
class TimelineAlteredEventBus @Inject constructor()
