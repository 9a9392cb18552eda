package com.meltarix.portal.android.onlinestorage.tracking

/**
 * What the module remembers about tracking, one per component. Only the component names it yet.
 */
class TrackerStore
