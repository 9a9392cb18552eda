package com.meltarix.portal.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Turns the toolbar's drawer icon into the burger (drawer available) or the back arrow (a
 * screen below the top level), animating the icon between the two. Without a toggle (no tab
 * loaded yet) nothing happens.
 */
object BurgerAnimationConductor {

    private const val DURATION_MS = 300L

    @JvmStatic
    fun animateToBurger(drawerLayout: DrawerLayout?, toggle: ActionBarDrawerToggle?) {
        toggle ?: return
        toggle.isDrawerIndicatorEnabled = true
        animate(toggle, from = 1f, to = 0f) { if (drawerLayout != null) toggle.syncState() }
    }

    @JvmStatic
    fun animateToArrow(actionBar: ActionBar?, drawerLayout: DrawerLayout?, toggle: ActionBarDrawerToggle?) {
        toggle ?: return
        toggle.isDrawerIndicatorEnabled = true
        animate(toggle, from = 0f, to = 1f) {
            // The up indicator takes over, so a click goes to the toolbar navigation listener.
            toggle.isDrawerIndicatorEnabled = false
            actionBar?.setDisplayHomeAsUpEnabled(true)
            drawerLayout?.closeDrawers()
        }
    }

    private fun animate(toggle: ActionBarDrawerToggle, from: Float, to: Float, onEnd: () -> Unit) {
        ValueAnimator.ofFloat(from, to).apply {
            duration = DURATION_MS
            addUpdateListener { toggle.drawerArrowDrawable.progress = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }
}
