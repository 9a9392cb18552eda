/*
 * Uses three separate AccountPickerStateManager instances on the same context. The expanded flag
 * starts true, and setting it false on one instance is seen by a later one. The value is therefore
 * kept outside the instance.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountPickerStateManagerTest {

    @Test
    fun `account list starts expanded and a collapse outlives the manager`() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(AccountPickerStateManager(context).expanded)

        AccountPickerStateManager(context).expanded = false

        assertFalse(AccountPickerStateManager(context).expanded)
    }
}
