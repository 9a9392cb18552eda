package com.meltarix.portal.core.restmail

/**
 * The mailbox storage of an account, in bytes.
 */
data class MailAccountQuota(val currentSize: Long, val maxSize: Long) {

    /**
     * The used share of the storage, 0.0 to 1.0, or null while the size limit is unknown.
     */
    val mailStorageFullPercentage: Double?
        get() = if (maxSize > 0) currentSize.toDouble() / maxSize else null

    /**
     * The used share in percent (0 to 100) rounded to two decimals, as the quota screens and the
     * storage-quota messages compare it, or null while the size limit is unknown.
     */
    val mailStorageFullPercentageFormatted: Float?
        get() = mailStorageFullPercentage?.let { Math.round(it * 10_000) / 100f }
}
