package com.meltarix.portal

object MailUriHelper {
    /**
     * Prepends ../ to the mailUri if it starts with ../Mail/
     *
     * @param mailUri the mailUri to check for
     * @return mailUri prepended with ../ if it started with ../Mail/, else the original mailUri
     */
    @JvmStatic
    fun ensureDoubleBackPath(mailUri: String): String {
        // "../Mail/1" becomes "../../Mail/1", the same form addBackPathsToMailId builds.
        return if (mailUri.startsWith("../Mail/")) "../$mailUri" else mailUri
    }

    @JvmStatic
    fun parseMailId(mailUri: String): String {
        // "../Mail/123/Body" becomes "123"; every occurrence is removed, not only prefixes.
        return mailUri.replace("../", "")
            .replace("/Body", "")
            .replace("Mail/", "")
    }

    @JvmStatic
    fun addBackPathsToMailId(mailId: String): String {
        return "../../Mail/$mailId"
    }
}
