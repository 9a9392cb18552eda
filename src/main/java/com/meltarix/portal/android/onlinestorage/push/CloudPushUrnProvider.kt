package com.meltarix.portal.android.onlinestorage.push

/**
 * Builds the push receiver URNs used for cloud push registration.
 */
class CloudPushUrnProvider {

    /**
     * Gets the push receiver URN: 'urn' + brand namespace + ':fcm:' + token.
     * The namespace depends on the brand and on whether the app runs as all-in-one or standalone;
     * unknown brands get an empty namespace.
     */
    fun getPushUrn(
        isAllInOne: Boolean,
        brand: Int,
        token: String
    ): String {
        // Example: all-in-one, brand 1, token "abc" gives "urn:webdemail:fcm:abc".
        return if (isAllInOne) {
            INITIAL + getAllInOnePushAppNameSpace(brand) + FCM_ + token
        } else {
            INITIAL + getStandalonePushAppNameSpace(brand) + FCM_ + token
        }
    }

    private fun getAllInOnePushAppNameSpace(brand: Int): String {
        // Brands 5 and 6 reuse brand 0's namespace; any unlisted brand yields an empty namespace,
        // giving e.g. "urn:fcm:abc".
        return when (brand) {
            0 -> GMX_MAIL_ALL_IN_ONE_NAMESPACE
            1 -> WEBDE_MAIL_ALL_IN_ONE_NAMESPACE
            3 -> EUR_MAIL_ALL_IN_ONE_NAMESPACE
            2 -> MCOM_MAIL_ALL_IN_ONE_NAMESPACE
            5, 6 -> GMX_MAIL_ALL_IN_ONE_NAMESPACE
            else -> ""
        }
    }

    /**
     * Mirrors the all-in-one mapping brand for brand, with cloud instead of mail namespaces.
     */
    private fun getStandalonePushAppNameSpace(brand: Int): String {
        return when (brand) {
            0 -> GMX_CLOUD_STANDALONE_NAMESPACE
            1 -> WEBDECLOUD_STANDALONE_NAMESPACE
            3 -> EUR_CLOUD_STANDALONE_NAMESPACE
            2 -> MCOM_CLOUD_STANDALONE_NAMESPACE
            5, 6 -> GMX_CLOUD_STANDALONE_NAMESPACE
            else -> ""
        }
    }

    companion object {
        /**
         * Each namespace begins with ':' so it joins directly after this prefix.
         */
        private const val INITIAL = "urn"
        private const val FCM_ = ":fcm:"
        private const val MCOM_CLOUD_STANDALONE_NAMESPACE = ":mcomcloud"
        private const val MCOM_MAIL_ALL_IN_ONE_NAMESPACE = ":mcommail"
        private const val EUR_CLOUD_STANDALONE_NAMESPACE = ":euecloud"
        private const val EUR_MAIL_ALL_IN_ONE_NAMESPACE = ":euemail"
        private const val GMX_CLOUD_STANDALONE_NAMESPACE = ":gmxcloud"
        private const val GMX_MAIL_ALL_IN_ONE_NAMESPACE = ":gmxmail"
        private const val WEBDECLOUD_STANDALONE_NAMESPACE = ":webdecloud"
        private const val WEBDE_MAIL_ALL_IN_ONE_NAMESPACE = ":webdemail"
    }
}
