package com.meltarix.portal.trackandtrace.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.web.mobile.android.mail.R

/**
 * Covers the wizard for a moment after a permission was granted; the wizard dismisses it when its success
 * timer ends and moves on to the next page.
 */
class FullscreenSuccessDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_onboarding_success, container, false)
}
