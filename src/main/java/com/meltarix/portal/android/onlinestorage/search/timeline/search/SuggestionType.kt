package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * What a timeline search suggestion stands for: all media of a kind, a free text, or a place.
 */
enum class SuggestionType {
    ALL,
    ALL_PHOTOS,
    ALL_VIDEOS,
    TEXT_SEARCH,
    GEO_MIXED,
    COUNTRY_NAME,
    STATE_NAME,
    CITY_NAME,
    SUBURB_NAME,
    STREET_NAME
}
