package com.meltarix.portal.pcl

import android.app.Application

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.ui.post.PostAviseUserState

import timber.log.Timber

/**
 * The [PclLocalDisplayFilterManager] is responsible for any maintenance tasks
 * that must be done when the [PCLDisplayFilter] for a specific [PCLMessage]
 * in the local database is changing on the client (mail app) side.
 */
class PclLocalDisplayFilterManager(
    private val pclProvider: PCLProvider, private val preferences: Preferences,
    private val application: Application,
    private val featureManager: FeatureManager
) {

    private val objectMapper: ObjectMapper = ObjectMapper()

    init {
        // Extra fields in a stored display filter JSON are ignored instead of failing the parse.
        // KotlinModule lets Jackson build the Kotlin filter class through its constructor.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        objectMapper.registerModule(KotlinModule.Builder().build())
    }

    /**
     * Deletes upselling PCLs which already have a user action and whose account quota is less or equal
     * to QUOTA_PCL_THRESHOLD, and PostAvise TAN reminder PCLs which already have a user action
     * while their account is not in the TAN_REQUESTED_SHOW_REMINDER state.
     */
    fun cleanUpLocallyFilteredMailPcls() {
        // Only PCLs the user already acted on are removed. A quota at or below the threshold
        // deletes, so 0.85 and 0.9 delete and 0.95 keeps. An unknown account or a null percentage
        // keeps the PCL.
        pclProvider.getMessagesByTag(UPSELLING_TAG)
            .filter { !it.userAction.isNullOrBlank() }
            .filter { getAccountMailQuota(it)?.let { quota -> QUOTA_PCL_THRESHOLD >= quota } ?: false }
            .forEach { message ->
                pclProvider.deleteMessage(message.id)
                Timber.d("cleaned message ${message.id}")
            }

        // A missing account maps to UNKNOWN, so an acted-on reminder whose account no longer
        // exists is deleted as well.
        pclProvider.getMessagesByTag(POST_AVISE_TAN_REMINDER_TAG)
            .filter { !it.userAction.isNullOrBlank() }
            .filter { PostAviseUserState.TAN_REQUESTED_SHOW_REMINDER != getAccountPostAviseState(it) }
            .forEach { message ->
                pclProvider.deleteMessage(message.id)
                Timber.d("cleaned message ${message.id}")
            }
    }

    private fun getAccountMailQuota(pcl: PCLMessage): Float? {
        // A malformed display filter makes readValue throw, which aborts the whole cleanup pass,
        // including the reminder loop after it.
        val filter = objectMapper.readValue(pcl.displayFilter, PCLDisplayFilter::class.java)
        return preferences.getAccount(filter.accountUuid)?.mailaccountQuota?.mailStorageFullPercentage?.toFloat()
    }
    private fun getAccountPostAviseState(pcl: PCLMessage): PostAviseUserState {
        val filter = objectMapper.readValue(pcl.displayFilter, PCLDisplayFilter::class.java)
        return preferences.getAccount(filter.accountUuid)?.postAviseUserState ?: PostAviseUserState.UNKNOWN
    }

    /**
     * Tries to find out what account an upselling PCL with the [UPSELLING_TAG] is intended for
     * in order to show it only for this [Account].
     *
     * We do this based on which [Account] of the app's brand is at or over 90% of its mail quota.
     */
    fun updateMailUpsellPclDisplayFilter() {
        // The chosen account does not depend on the message, so every upselling PCL is bound to
        // the same account. With no match, each one is deleted rather than kept unassigned.
        pclProvider.getMessagesByTag(UPSELLING_TAG).forEach { message ->

            val filter = objectMapper.readValue(message.displayFilter, PCLDisplayFilter::class.java)
            findBestFittingAccountForUpsellingPcl()?.let { account ->
                message.displayFilter = GenericDisplayFilterProvider(filter.copy(accountUuid = account.uuid)).displayFilterJson
                Timber.d("Save Upsell PCL (${message}) for account ${account.email}")
                pclProvider.saveMessage(message)
            } ?: kotlin.run {
                Timber.d("Delete Upsell PCL ${message} because no matching account was found")
                pclProvider.deleteMessage(message.id)
            }
        }
    }

    /**
     * Find the best fitting [Account] for marketing the mail upselling opportunity
     * to the user.
     */
    private fun findBestFittingAccountForUpsellingPcl(): Account? {
        // Both sides go through getAppBrandName, so accounts of other brands are never picked.
        val brand = Brand.getAppBrandName(BrandHelper.detectBrand(application))
        return preferences.accounts
            .filter { account -> Brand.getAppBrandName(account.brand) == brand }
            .firstOrNull { it.mailaccountQuota.mailStorageFullPercentage?.let { quota -> quota >= 0.9 } ?: false }
    }

    /**
     * The first account with ONE_INBOX active is chosen, so all one inbox PCLs go to that single
     * account.
     */
    private fun findBestFittingAccountForOneInboxTest(): Account? {
        return preferences.accounts.firstOrNull { account ->
            featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)
        }
    }

    private fun findBestFittingAccountForPostAviseTanReminderPcl(): Account? {
        // The first account waiting for its TAN reminder is chosen. Only that state keeps such a
        // PCL through cleanUpLocallyFilteredMailPcls.
        return preferences.accounts.firstOrNull { it.postAviseUserState == PostAviseUserState.TAN_REQUESTED_SHOW_REMINDER }
    }

    private fun findBestFittingAccountForPostAviseSunrisePcl(): Account? {
        // The sunrise PCL targets the first account whose PostAvise state is still UNKNOWN.
        return preferences.accounts.firstOrNull { it.postAviseUserState == PostAviseUserState.UNKNOWN }
    }

    fun updateOneInboxPclDisplayFilter() {
        pclProvider.getMessagesByTag(ONE_INBOX_TEST_TAG).forEach { message ->

            val filter = objectMapper.readValue(message.displayFilter, PCLDisplayFilter::class.java)
            findBestFittingAccountForOneInboxTest()?.let { account ->
                message.displayFilter = GenericDisplayFilterProvider(filter.copy(accountUuid = account.uuid)).displayFilterJson
                Timber.d("Save OneInbox PCL ($message) for account ${account.email}")
                pclProvider.saveMessage(message)
            } ?: kotlin.run {
                Timber.d("Deleted OneInbox PCL ($message) because no matching account was found")
                pclProvider.deleteMessage(message.id)
            }
        }
    }

    fun updatePostAviseTanReminderPclDisplayFilter() {
        pclProvider.getMessagesByTag(POST_AVISE_TAN_REMINDER_TAG).forEach { message ->
            val filter = objectMapper.readValue(message.displayFilter, PCLDisplayFilter::class.java)
            findBestFittingAccountForPostAviseTanReminderPcl()?.let { account ->
                message.displayFilter =
                    GenericDisplayFilterProvider(filter.copy(accountUuid = account.uuid)).displayFilterJson
                Timber.d("Save Post Avise PCL ($message) for account ${account.email}")
                pclProvider.saveMessage(message)
            } ?: kotlin.run {
                Timber.d("Deleted Post Avise PCL ($message) because no matching account was found")
                pclProvider.deleteMessage(message.id)
            }
        }
    }

    fun updatePostAviseSunrisePclDisplayFilter() {
        pclProvider.getMessagesByTag(POST_AVISE_SUNRISE_TAG).forEach { message ->
            val filter = objectMapper.readValue(message.displayFilter, PCLDisplayFilter::class.java)
            findBestFittingAccountForPostAviseSunrisePcl()?.let { account ->
                message.displayFilter =
                    GenericDisplayFilterProvider(filter.copy(accountUuid = account.uuid)).displayFilterJson
                Timber.d("Save Post Avise PCL ($message) for account ${account.email}")
                pclProvider.saveMessage(message)
            } ?: kotlin.run {
                Timber.d("Deleted Post Avise PCL ($message) because no matching account was found")
                pclProvider.deleteMessage(message.id)
            }
        }
    }

    companion object {
        /**
         * Tag to discover PCL messages for displaying mail upsell portal messages.
         */
        private const val UPSELLING_TAG = "mailUpsell"
        /**
         * A fraction, not a percent: 0.9 means 90% full.
         */
        private const val QUOTA_PCL_THRESHOLD = 0.9

        /**
         * Tag to discover PCL messages for the one inbox test.
         */
        private const val ONE_INBOX_TEST_TAG = "oneInboxTest"

        /**
         * Tag corresponding to the PostAvise reminder pcl
         */
        private const val POST_AVISE_TAN_REMINDER_TAG = "postAviseTanReminder"

        /**
         * Tag corresponding to the PostAvise sunrise pcl
         */
        private const val POST_AVISE_SUNRISE_TAG = "postAviseSunrise"
    }
}
