package com.meltarix.portal.ui.main

/** A child screen of the main tab that handles the back key itself; true means it consumed it. */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
