/*
 * Lists the page views, user actions and purchase or error events that purchase tracking reports.
 */
package com.meltarix.portal.android.inapppurchase.tracking

enum class TrackAction {
    VIEW_LANDING_PAGE,
    ACTION_EXIT,
    ACTION_PURCHASE,
    EVENT_PURCHASE_SUCCESS,
    EVENT_PURCHASE_CANCELED_BY_USER,
    EVENT_PURCHASE_FAILED,
    EVENT_FACADE_ERROR,
    EVENT_SKU_ERROR
}
