/*
 * Extends the material bottom sheet behaviour with a locked switch. While the switch is set, each
 * touch and nested scroll hook returns false without reaching the base class. The (Context,
 * AttributeSet) constructor is the one CoordinatorLayout uses for behaviours declared in layouts.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet the user cannot drag while [locked]; code can still set its state.
 */
class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * A plain field read on every touch, so changing it takes effect with the next event.
     */
    var locked = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !locked && super.onTouchEvent(parent, child, event)

    /**
     * Refusing the nested scroll keeps a list scrolling inside the sheet from dragging it.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
