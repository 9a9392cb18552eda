package com.meltarix.portal.ui.pinlock

/** Receives the taps on the pin pad's image buttons; the value is the button's tag. */
internal interface PinPadClickClickListener {
    fun onDrawableButtonClicked(value: Int)
}
