/*
 * Error kinds for facade tracking, each carrying the string that Label.FacadeError sends as its
 * errtype value.
 */
package com.meltarix.portal.android.inapppurchase.tracking.facade

enum class ErrTypeLabel(val value: String) {
    LOCAL_LIST_EMPTY("local_list_empty"),
    FACADE_LIST_EMPTY("facade_list_empty"),
    RESPONSE_ERROR("facade_response_error"),
    GENERAL_ERROR("general_error")
}
