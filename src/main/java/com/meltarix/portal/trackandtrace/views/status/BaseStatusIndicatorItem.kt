package com.meltarix.portal.trackandtrace.views.status

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meltarix.portal.ui.utils.DayAndNightModeHelper
import javax.inject.Inject

/**
 * Base of one step of a shipment's status indicator. The app component fills in the day/night helper,
 * which the steps use to pick their colours for the current theme.
 */
open class BaseStatusIndicatorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper
}
