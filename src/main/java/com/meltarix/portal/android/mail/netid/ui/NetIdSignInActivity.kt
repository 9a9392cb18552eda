/*
 * Hosts the netID sign-in. The view model reads the partner request from the intent data, and the
 * activity renders its state in a brand-themed Compose tree. User actions go back to the view
 * model, and the activity finishes once the view model reports closed.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.netid.ui.theming.looksBrandFromNetIdBrand
import kotlinx.coroutines.launch

/**
 * The netID partner sign-in screen, opened with the partner's authorization request as its data
 * URI: the user picks an account, then the partner's page loads signed in with it.
 */
class NetIdActivity : ComponentActivity() {

    /**
     * Needs NetIdModule.init to have run; otherwise reading the lateinit component throws.
     */
    private val viewModel: NetIdViewModel by viewModels {
        NetIdModule.netIdInjectionComponent.netIdViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start ignores repeat calls, so a recreated activity keeps the view model's existing
        // state.
        viewModel.start(intent?.data)
        lifecycleScope.launch {
            viewModel.closed.collect { closed -> if (closed) finish() }
        }
        setContent {
            val state by viewModel.state.collectAsState()
            // Only the picker carries a brand; other states and null fall back to the app's
            // default brand.
            val brand = (state as? NetIdState.AccountPickerScreen)?.brand
            LooksTheme(brand?.let(::looksBrandFromNetIdBrand) ?: LooksBrand.getBrand()) {
                NetId(
                    state = state,
                    flow = viewModel.errors,
                    getUserAgent = { "$it $packageName" },
                    execute = viewModel::execute,
                )
            }
        }
    }
}
