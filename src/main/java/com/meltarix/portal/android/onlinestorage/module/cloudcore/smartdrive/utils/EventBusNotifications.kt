package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

/**
 * The cloud core's notifications over the event bus, one per component. Only the component names it yet.
 */
class EventBusNotifications
