package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * Told when the hosting activity's enter animation has finished.
 */
interface OnEnterAnimationCompleteListener {
    fun onEnterAnimationCompleted()
}
