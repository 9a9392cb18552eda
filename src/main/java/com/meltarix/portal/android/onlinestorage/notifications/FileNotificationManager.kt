package com.meltarix.portal.android.onlinestorage.notifications

/**
 * The module's system notifications of file transfers, one per component. Only the component names it yet.
 */
class FileNotificationManager
