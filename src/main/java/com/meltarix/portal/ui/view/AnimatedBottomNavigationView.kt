package com.meltarix.portal.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen's bottom tabs. It slides out of sight and back (for example while a list
 * scrolls) and tells its listeners when it has done so; a tab can carry a dot badge.
 */
class AnimatedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle,
) : BottomNavigationView(context, attrs, defStyleAttr) {

    interface BottomNavigationStateListener {
        fun bottomNavigationHidden()

        fun bottomNavigationShown()
    }

    private val stateListeners = mutableSetOf<BottomNavigationStateListener>()

    private var slidIn = true

    fun addBottomNavigationStateListener(listener: BottomNavigationStateListener) {
        stateListeners.add(listener)
    }

    fun removeBottomNavigationStateListener(listener: BottomNavigationStateListener) {
        stateListeners.remove(listener)
    }

    fun show() {
        if (slidIn) return
        slidIn = true
        isVisible = true
        animate().cancel()
        animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).withEndAction {
            stateListeners.toList().forEach { it.bottomNavigationShown() }
        }.start()
    }

    fun hide() {
        if (!slidIn) return
        slidIn = false
        animate().cancel()
        animate().translationY(height.toFloat()).setDuration(ANIMATION_DURATION_MS).withEndAction {
            stateListeners.toList().forEach { it.bottomNavigationHidden() }
        }.start()
    }

    /** Positions are menu indexes; nothing happens for a position without a tab. */
    fun addBadgeAt(position: Int) {
        if (position in 0 until menu.size()) {
            getOrCreateBadge(menu.getItem(position).itemId).isVisible = true
        }
    }

    fun removeBadgeAt(position: Int) {
        if (position in 0 until menu.size()) {
            removeBadge(menu.getItem(position).itemId)
        }
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 200L
    }
}
