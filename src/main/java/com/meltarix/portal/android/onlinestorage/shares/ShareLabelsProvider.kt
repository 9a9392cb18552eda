package com.meltarix.portal.android.onlinestorage.shares

import android.annotation.SuppressLint
import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Provides a textual representation of metadata for shares
 */
@SuppressLint("SimpleDateFormat")
internal class ShareLabelsProvider(private val context: Context, private val shareExpirity: ShareExpirityDecider) {

    /**
     * Formats as two-digit day, two-digit month and four-digit year, dot separated, in the
     * device's default time zone.
     */
    private val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())


    /**
     * Get the full expiration date text
     *
     * @param expirationTimeInMillis the expiration time in milliseconds
     * @return the full expiration date textual representation of the share
     */
    fun getShareExpirationFullText(expirationTimeInMillis: Long): String {
        // Order matters: 1 is caught before the everlasting and expired checks, and an everlasting
        // time is never reported as expired.
        return when {
            // an expiration time of 1 stands for an unknown expiration
            expirationTimeInMillis == 1L -> UNKNOWN_EXPIRATION_LABEL
            shareExpirity.isEverlasting(expirationTimeInMillis) -> context.getString(R.string.cloud_sharing_never_expires)
            shareExpirity.isExpired(expirationTimeInMillis) -> {
                val expirityDate = getShareExpirationDateText(expirationTimeInMillis)
                context.getString(R.string.cloud_sharing_expired_on, expirityDate)
            }
            else -> {
                val expirityDate = getShareExpirationDateText(expirationTimeInMillis)
                context.getString(R.string.cloud_sharing_expires_on, expirityDate)
            }
        }
    }

    /**
     * Get the date portion of the expiration date
     *
     * @param time expiration date in milliseconds
     * @return the formatted expiration date without time
     */
    fun getShareExpirationDateText(time: Long): String {
        return simpleDateFormat.format(Date(time))
    }

    /**
     * Get share permission text
     */
    fun getSharePermissionText(isWritable: Boolean): String {
        return if (isWritable) context.getString(R.string.cloud_sharing_permission_writable) else context.getString(R.string.cloud_sharing_permission_readonly)
    }

    /**
     * Get share status text
     */
    fun getShareStatusText(isExpired: Boolean): String {
        return if (isExpired) {
            context.getString(R.string.cloud_sharing_label_is_expired)
        } else {
            context.getString(R.string.cloud_sharing_label_is_active)
        }
    }

    /**
     * Format external sharing expiration date
     */
    fun getExternalShareExpirationDateText(time: Long): String {
        // Everlasting times read as unlimited; any other value, past ones included, is shown as a
        // date.
        return if (shareExpirity.isEverlasting(time)) {
            context.getString(R.string.cloud_external_share_expiration_unlimited)
        } else {
            context.getString(R.string.cloud_external_share_expiration_date, getShareExpirationDateText(time))
        }
    }

    /**
     * Format external sharing permission.
     * If it's writable show that else show nothing (as default permission for external shares is read only)
     */
    fun getExternalSharePermissionText(isWritable: Boolean): String {
        // A non-writable share yields the empty label, so nothing is shown.
        return if (isWritable) context.getString(R.string.cloud_external_share_writable) else UNKNOWN_EXPIRATION_LABEL
    }

    companion object {
        /**
         * Empty string; also returned for non-writable external shares.
         */
        const val UNKNOWN_EXPIRATION_LABEL = ""
    }
}
