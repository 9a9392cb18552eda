package com.meltarix.portal.ui

import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi

/**
 * The host's tab fragments by tab position. After a configuration change the host puts the
 * restored fragments in again, replacing the ones of the old activity.
 */
class ModuleFragmentCache : ViewModel() {

    private val fragmentsByPosition = HashMap<Int, ModuleFragmentApi>()

    fun addFragmentApi(position: Int, fragmentApi: ModuleFragmentApi) {
        fragmentsByPosition[position] = fragmentApi
    }

    /** Null while the tab has no fragment yet. */
    fun getModuleApi(position: Int): ModuleFragmentApi? = fragmentsByPosition[position]

    override fun onCleared() {
        fragmentsByPosition.clear()
    }
}
