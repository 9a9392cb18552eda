/*
 * Fills a reusable empty-state panel inside a given layout with a title, description, animation
 * and action button. Each showState call hides every part and drops the old listener before
 * showing only the parts it is given, so nothing carries over from a previous state. The
 * resource-id overload maps -1 to null and forwards.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.applyColorFilters
import kotlin.jvm.JvmOverloads

class EmptyStateViewManager(
    layoutOwningEmptyState: View
) {

    /**
     * Every child view is looked up once from this container, so the layout passed in must hold
     * all of these ids.
     */
    private val emptyStateView: View = layoutOwningEmptyState.findViewById(R.id.empty_state_container)
    private val title: TextView = emptyStateView.findViewById(R.id.empty_state_title)
    private val description: TextView = emptyStateView.findViewById(R.id.empty_state_description)
    private val action: Button = emptyStateView.findViewById(R.id.empty_state_action)
    private val animationView: LottieAnimationView = emptyStateView.findViewById(R.id.empty_state_animation)
    /**
     * Set on every showState call, including to null, and read by isShowingLoadingAnimation.
     */
    private var currentEmptyStateAnimation: EmptyStateAnimation? = null

    fun showState(
        titleText: String? = null,
        descriptionText: String? = null,
        emptyStateAnimation: EmptyStateAnimation? = null,
        actionText: String? = null,
        actionCallback: () -> Unit = {}
    ) {
        emptyStateView.visibility = View.VISIBLE
        // Title and description become INVISIBLE and keep their space in the layout, while the
        // button becomes GONE and takes no space.
        this.description.visibility = View.INVISIBLE
        animationView.visibility = View.INVISIBLE
        this.title.visibility = View.INVISIBLE
        this.action.visibility = View.GONE
        // Removing the old listener stops a hidden button from still running the callback of an
        // earlier state.
        this.action.setOnClickListener(null)
        if (titleText != null) {
            this.title.text = titleText
            this.title.visibility = View.VISIBLE
        }
        if (descriptionText != null) {
            this.description.text = descriptionText
            this.description.visibility = View.VISIBLE
        }
        this.currentEmptyStateAnimation = emptyStateAnimation
        if (emptyStateAnimation != null) {
            // -1 means no resource, so the animation view stays invisible.
            if (emptyStateAnimation.animationResource != -1) {
                setAnimation(emptyStateAnimation)
            }
        }
        if (actionText != null) {

            action.visibility = View.VISIBLE
            action.text = actionText
            action.setOnClickListener {
                actionCallback.invoke()
            }
        }
    }

    private fun setAnimation(emptyStateAnimation: EmptyStateAnimation) {

        animationView.visibility = View.VISIBLE
        when (emptyStateAnimation) {
            is EmptyStateAnimation.LottieAnimation -> {
                animationView.setAnimation(emptyStateAnimation.animationResource)
                animationView.playAnimation()
                if (emptyStateAnimation.shouldLoop) {
                    // A looping animation repeats forever, while repeatCount 0 plays it once.
                    animationView.repeatCount = LottieDrawable.INFINITE
                } else {
                    animationView.repeatCount = 0
                }
                animationView.applyColorFilters()
            }
            is EmptyStateAnimation.VectorDrawableAnimation -> {
                // The vector animation becomes the image drawable of the same Lottie view and
                // starts at once.
                val avdCompat = AnimatedVectorDrawableCompat.create(
                    animationView.context, emptyStateAnimation.animationResource
                )
                animationView.setImageDrawable(avdCompat)
                avdCompat!!.start()
            }
        }
    }

    /**
     * Java callers get overloads that take only the leading arguments, and -1 leaves that part
     * out.
     */
    @JvmOverloads
    fun showState(
        @StringRes titleRes: Int = -1,
        @StringRes descriptionRes: Int = -1,
        emptyStateAnimation: EmptyStateAnimation? = null,
        @StringRes actionTextRes: Int = -1,
        actionCallback: () -> Unit = {}
    ) {
        showState(
            titleText = titleRes.getStringOrNull(),
            descriptionText = descriptionRes.getStringOrNull(),
            emptyStateAnimation = emptyStateAnimation,
            actionText = actionTextRes.getStringOrNull(),
            actionCallback = actionCallback
        )
    }

    fun setVisible(visible: Boolean) {
        emptyStateView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isShowingLoadingAnimation(): Boolean {
        // True only while the panel is visible and the last requested animation is the
        // folder-loading Lottie resource. A vector animation never matches.
        return emptyStateView.visibility == View.VISIBLE &&
            currentEmptyStateAnimation is EmptyStateAnimation.LottieAnimation &&
            (currentEmptyStateAnimation as EmptyStateAnimation.LottieAnimation).animationResource ==
            R.raw.cloud_empty_state_folder_loading
    }

    /*
     * Restarts the animated vector drawable when the empty state is visible.
     */
    fun animateIfVisible() {
        // Stopping and then starting replays the vector animation from its start. A Lottie
        // drawable is not of this type and is left alone.
        if (emptyStateView.visibility == View.VISIBLE && animationView.drawable is AnimatedVectorDrawableCompat) {
            (animationView.drawable as AnimatedVectorDrawableCompat).stop()
            (animationView.drawable as AnimatedVectorDrawableCompat).start()
        }
    }

    private fun @receiver:StringRes Int.getStringOrNull(): String? {
        // -1 maps to null, so showState hides that part. Any other id is resolved through the
        // panel's context.
        return if (this == -1) null else emptyStateView.context.getString(this)
    }
}
