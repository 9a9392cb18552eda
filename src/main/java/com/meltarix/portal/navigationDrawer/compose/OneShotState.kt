/*
 * Turns a nullable StateFlow into a one-time event. setValue stores a value, peek reads it without
 * consuming it, and OneShotObserve delivers each non-null value once.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow

// Holds a value that is handed to the observer once and then cleared.
class OneShotState<T> {
    private val _data: MutableStateFlow<T?> = MutableStateFlow(null)

    fun setValue(data: T?) {
        _data.value = data
    }

    fun peek() = _data.value

    @Composable
    fun OneShotObserve(observerBlock: (T) -> Unit) {
        LaunchedEffect(_data.collectAsState().value) {
            val data = _data.value
            if (data != null) {
                // The value is cleared before the block runs. The key then changes to null and
                // relaunches the effect, which finds null and stops.
                _data.value = null
                observerBlock(data)
            }
        }
    }
}
