package com.meltarix.portal.pcl

/**
 * The screens an in-app message (PCL) can be shown on; [locationName] is the name display
 * filters use in their "location".
 */
enum class PclLocation(val locationName: String) {
    MAIL_LIST("maillist"),
    MY_ORDERS("myorders"),
}
