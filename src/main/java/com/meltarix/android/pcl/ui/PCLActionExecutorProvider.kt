package com.meltarix.android.pcl.ui

/**
 * A screen that runs in-app message actions through its own executor.
 */
interface PCLActionExecutorProvider {
    fun getPCLActionExecutor(): PCLActionExecutor
}
