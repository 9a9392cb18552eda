/*
 * Describes an empty-state animation by its raw resource id, either as an animated vector drawable
 * or as a Lottie animation that may loop.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

sealed class EmptyStateAnimation {
    abstract val animationResource: Int

    class VectorDrawableAnimation(
        override val animationResource: Int
    ) : EmptyStateAnimation()

    class LottieAnimation(
        override val animationResource: Int,
        val shouldLoop: Boolean = false
    ) : EmptyStateAnimation()
}
