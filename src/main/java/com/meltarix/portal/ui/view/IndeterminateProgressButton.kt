package com.meltarix.portal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton

/**
 * A button that turns into a spinning indicator while the action it started runs: showLoading
 * hides its text and blocks further taps until hideLoading.
 */
class IndeterminateProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button = MaterialButton(context, attrs)
    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private var text: CharSequence? = null

    init {
        // The button takes the text and style given to this view in the layout.
        button.id = generateViewId()
        addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val size = (PROGRESS_SIZE_DP * resources.displayMetrics.density).toInt()
        addView(progress, LayoutParams(size, size, Gravity.CENTER))
        progress.isVisible = false
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun showLoading() {
        if (progress.isVisible) return
        text = button.text
        button.text = ""
        button.isEnabled = false
        progress.isVisible = true
    }

    fun hideLoading() {
        if (!progress.isVisible) return
        progress.isVisible = false
        button.text = text
        button.isEnabled = true
    }

    private companion object {
        const val PROGRESS_SIZE_DP = 24
    }
}
