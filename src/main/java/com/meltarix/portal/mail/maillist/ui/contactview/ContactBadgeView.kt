package com.meltarix.portal.mail.maillist.ui.contactview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible

/**
 * The contact badge of a mail row: the contact picture ([frontImage]) flips to a check mark
 * ([rearImage]) while the row is selected.
 */
class ContactBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val frontImage = ImageView(context)
    val rearImage = ImageView(context).apply {
        setImageResource(android.R.drawable.checkbox_on_background)
        isVisible = false
    }

    init {
        addView(frontImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(rearImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    val isShowingRear: Boolean
        get() = rearImage.isVisible

    /**
     * Shows the rear while [isActivated], the front otherwise. Only a row whose shown side changes
     * and that is asked to animate turns over; a row that shows the rear but is no longer
     * activated (or the other way) is set without animation when [shouldAnimate] is false.
     */
    fun decideFlip(isActivated: Boolean, isShowingRear: Boolean, shouldAnimate: Boolean) {
        if (isActivated == isShowingRear && isActivated == this.isShowingRear) return
        if (shouldAnimate) {
            animate().rotationY(FLIP_DEGREES).setDuration(FLIP_MILLIS).withEndAction {
                showSide(isActivated)
                rotationY = 0f
            }.start()
        } else {
            showSide(isActivated)
        }
    }

    private fun showSide(rear: Boolean) {
        rearImage.isVisible = rear
        frontImage.isVisible = !rear
    }

    private companion object {
        const val FLIP_DEGREES = 90f
        const val FLIP_MILLIS = 150L
    }
}
