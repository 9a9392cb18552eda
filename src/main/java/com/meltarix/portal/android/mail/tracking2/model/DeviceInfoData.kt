/*
 * Device info whose client OS defaults to the string android.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class DeviceInfoData(val clientOS: String = "android")
