package com.meltarix.portal.pcl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Tells the screens that the local PCL messages were rebuilt, so they read them again.
 */
class PclHandler {

    private val refreshLocalPClLiveData = MutableLiveData<Boolean>()

    fun getRefreshLocalPClLiveData(): LiveData<Boolean> = refreshLocalPClLiveData

    /**
     * Callable from any thread, as the PCL workers run in the background.
     */
    fun onLocalPCLWorkerFinish() {
        refreshLocalPClLiveData.postValue(true)
    }
}
