package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the cloud module's own screens: an AppCompat activity in the app's theme, so that both view-based
 * and Compose screens (setContent) run on it.
 */
abstract class BaseActivity : AppCompatActivity()
