package com.meltarix.portal.android.onlinestorage.fragment

/**
 * Why a name typed for a new folder or a rename was refused.
 */
enum class ResourceNameError {
    NAME_IS_EMPTY,
    NAME_NOT_VALID,
    NAME_TOO_LONG
}
