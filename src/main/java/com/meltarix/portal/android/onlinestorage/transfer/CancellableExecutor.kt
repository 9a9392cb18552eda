package com.meltarix.portal.android.onlinestorage.transfer

/**
 * The executor that runs the module's transfers, one per component. Only the component names it yet.
 */
class CancellableExecutor
