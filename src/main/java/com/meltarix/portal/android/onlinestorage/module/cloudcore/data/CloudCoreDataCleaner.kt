package com.meltarix.portal.android.onlinestorage.module.cloudcore.data

/**
 * Removes the cloud core's local data. Only the component names it yet.
 */
class CloudCoreDataCleaner
