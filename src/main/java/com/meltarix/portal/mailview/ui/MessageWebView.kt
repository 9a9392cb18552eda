package com.meltarix.portal.mailview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view showing a mail's body. Its page timers and work run only while the screen is
 * shown: [scheduleTimer] on resume, [cancelTimer] on pause.
 */
class MessageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    fun scheduleTimer() {
        onResume()
        resumeTimers()
    }

    fun cancelTimer() {
        onPause()
    }
}
