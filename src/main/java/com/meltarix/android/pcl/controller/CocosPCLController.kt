/*
 * Fetches the message document over HTTP through the config-service request executor, filters it
 * against the validation target, and writes the messages that pass into the named SQLite message
 * store. The ids written by each run are recorded in private shared preferences. The next run
 * deletes only those recorded ids that the service stopped sending, so rows saved under other ids
 * are left alone. The request comes first, so a failing request throws before the store or the
 * preferences change.
 */
package com.meltarix.android.pcl.controller

import android.content.Context
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.PclConfigurationType
import com.meltarix.portal.android.cocos.model.context.CocosContext
import okhttp3.OkHttpClient

/**
 * Downloads the in-app messages (PCL) from the config service and keeps those valid for this
 * client. A message already stored keeps what the user did with it and how often it was shown;
 * downloaded messages the service no longer sends are removed, locally created ones stay.
 */
class CocosPCLController(
    private val context: Context,
    private val configuration: CocosPCLConfiguration,
    private val okHttpClient: OkHttpClient,
) {

    /** @return the number of messages kept */
    @Throws(CocosException::class)
    fun downloadMessages(): Int {
        val document = DefaultCocosRequestExecutor<PclDocument>(
            object : CocosConfiguration {
                // Endpoint and bundle id are read once, when this configuration object is built;
                // the context is a getter, so it is asked from the configuration on every access.
                override val cocosEndpointUrl: String = configuration.getCocosEndpointUrl()
                override val cocosBundleId: String = configuration.getCocosBundleId()
                override val cocosContext: CocosContext get() = configuration.getCocosContext()
            },
            TypeConstructor.constructType(PclDocument::class.java),
            false,
            PclConfigurationType(),
            okHttpClient,
        ).executeCocosRequest()

        val target = configuration.getPCLValidationTarget()
        // Drops blank ids and messages outside the target: a test message needs a test client, an
        // empty language list matches every language (compared ignoring case), and both validity
        // bounds are inclusive.
        val valid = document.messages.filter { it.id.isNotBlank() && it.isValidFor(target) }
        val database = PclDatabaseProvider.getInstance().getPclDatabase(context, configuration.getPclDatabaseName())
        val downloadedIdsPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val previousIds = downloadedIdsPreferences.getStringSet(KEY_IDS, emptySet()).orEmpty()
        valid.forEach { json ->
            val message = json.toMessage()
            // Save replaces the whole row, so the stored user answer, last display time and
            // display count are carried over; without this a refresh would offer an already
            // answered message again.
            database.queryById(json.id)?.let { stored ->
                message.userAction = stored.userAction
                message.shownAt = stored.shownAt
                message.displayCounter = stored.displayCounter
            }
            database.save(message)
        }
        val keptIds = valid.map { it.id }.toSet()
        // E.g. previous {a, b}, downloaded {b, c}: a is deleted, {b, c} is recorded and 2 is
        // returned. Ids that were never recorded, such as locally created messages, are never
        // deleted here.
        previousIds.minus(keptIds).forEach { database.delete(it) }
        downloadedIdsPreferences.edit().putStringSet(KEY_IDS, keptIds).apply()
        // Counts distinct ids; a duplicate id in the document is saved twice, the later copy
        // replacing the earlier one.
        return keptIds.size
    }

    /**
     * Fields of the response not declared here are ignored instead of failing the parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PclDocument(val messages: List<PclMessageJson> = emptyList())

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PclMessageJson(
        val id: String = "",
        val type: Int = PCLMessage.TYPE_LIST_ITEM,
        val tag: String? = null,
        val title: String? = null,
        val message: String? = null,
        val firstAction: String? = null,
        val firstActionString: String? = null,
        val firstActionHighlight: Boolean = false,
        val secondAction: String? = null,
        val secondActionString: String? = null,
        val important: Boolean = false,
        val campaign: String? = null,
        val variant: String? = null,
        val trackerSectionPrefix: String? = null,
        val displayFilter: JsonNode? = null,
        val languages: List<String> = emptyList(),
        val validFrom: Long? = null,
        val validUntil: Long? = null,
        val test: Boolean = false,
    ) {
        fun isValidFor(target: CocosPCLValidationTarget): Boolean =
            (!test || target.isTestClient) &&
                (languages.isEmpty() || languages.any { it.equals(target.language, ignoreCase = true) }) &&
                (validFrom == null || validFrom <= target.currentEpochTime) &&
                (validUntil == null || target.currentEpochTime <= validUntil)

        /**
         * Languages, validity bounds and the test flag are only used for filtering and are not
         * stored; the user answer, counters and image stay at the message defaults.
         */
        fun toMessage() = PCLMessage(id).also {
            it.type = type
            it.tag = tag
            it.title = title
            it.message = message
            it.firstAction = firstAction
            it.firstActionString = firstActionString
            it.isFirstActionHighlight = firstActionHighlight
            it.secondAction = secondAction
            it.secondActionString = secondActionString
            it.isImportant = important
            it.campaign = campaign
            it.variant = variant
            it.trackerSectionPrefix = trackerSectionPrefix
            // The filter object is kept as its JSON text.
            it.displayFilter = displayFilter?.toString()
        }
    }

    private companion object {
        /**
         * Preferences file and key holding the ids written by the last download.
         */
        const val PREFERENCES = "pcl_downloaded_messages"
        const val KEY_IDS = "ids"
    }
}
