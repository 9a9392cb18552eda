package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Battery level in percent and whether the device is charging, read from the sticky battery
 * broadcast; empty when there is none.
 */
class BatteryInformationProvider(private val context: Context) {
    fun getBatteryInformation(): Map<String, Any> {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return emptyMap()
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val info = mutableMapOf<String, Any>(
            "charging" to (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL),
        )
        if (level >= 0 && scale > 0) {
            info["battery_level"] = level * 100f / scale
        }
        return info
    }
}
