package com.meltarix.portal.android.onlinestorage.upselling

/**
 * A place in the cloud module from which the user can be offered more storage. [iapIdentifier] is the entry
 * point's key in the in-app purchase configuration; [campaign] is the campaign the upsell is tracked under.
 */
sealed class UpsellingEntryPoint(val iapIdentifier: String, val campaign: String) {

    class AccountInfo : UpsellingEntryPoint("cloud_account_info", "cloud_account_info")

    class Notification : UpsellingEntryPoint("cloud_notification", "cloud_notification")

    class UploadQueue : UpsellingEntryPoint("cloud_upload_queue", "cloud_upload_queue")

    class DrawerBanner : UpsellingEntryPoint("cloud_drawer_banner", "cloud_drawer_banner")

    /** An in-app message's purchase button. */
    class Pcl : UpsellingEntryPoint("cloud_pcl", "cloud_pcl")
}
