/*
 * Shows an empty-state screen inside a scroll container. Each constructor inflates the same layout
 * into the view itself. setEmptyViewData then fills the animation and the two text views from an
 * EmptyViewData. The child views are bound lazily, so each is looked up on first use, after
 * inflation has happened.
 */
package com.meltarix.portal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint
import de.web.mobile.android.mail.R

/**
 * Includes Lottie animation and text views.
 */
class EmptyView : ScrollView {
    private val animationView: LottieAnimationView by lazyBindView(R.id.empty_folder_image) { }
    private val title: TextView by lazyBindView(R.id.empty_folder_title)
    private val description: TextView by lazyBindView(R.id.empty_folder_description)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, true)
    }

    constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, true)
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, true)
    }

    @JvmOverloads
    fun setEmptyViewData(
        emptyViewData: EmptyViewData,
        isLooping: Boolean = false,
        titleText: () -> String = { if (emptyViewData.emptyStateTitleTextId == -1) "" else context.getString(emptyViewData.emptyStateTitleTextId) },
        contentText: () -> String = { context.getString(emptyViewData.emptyStateContentTextId) }
    ) {
        // When isLooping is false, a repeatCount of 0 plays the animation once.
        animationView.repeatCount = if (isLooping) LottieDrawable.INFINITE else 0
        animationView.setAnimation(emptyViewData.emptyStateAnimRes)
        // Stops any run still in progress before the tint is applied and playback restarts with
        // the newly set composition.
        animationView.cancelAnimation()
        animationView.applyLooksTint()
        animationView.playAnimation()
        title.text = titleText.invoke()
        description.text = contentText.invoke()
    }
}
