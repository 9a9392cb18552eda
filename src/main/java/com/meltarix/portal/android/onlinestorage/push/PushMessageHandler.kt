/*
 * Turns an incoming push Intent into a writable-share change and hands it to
 * WritableSharePushDataHandler. The JSON in the cloudData extra is parsed into CloudEventData.
 * Only the WRITABLE_SHARE data type goes further, with its data node converted into
 * WritableShareChangedData. Empty input and parse failures are not thrown; they are logged and
 * reported through CrashInfo as handled crashes.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Intent

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

import java.io.IOException

import timber.log.Timber

class PushMessageHandler(private val writableSharePushDataHandler: WritableSharePushDataHandler) {

    companion object {
        const val CLOUD_DATA_KEY = "cloudData"
    }

    /**
     * One mapper serves both the first parse and the later tree conversion; the Kotlin module lets
     * Jackson build Kotlin data classes through their constructors.
     */
    private val objectMapper: ObjectMapper = SafeObjectMapper().registerKotlinModule()

    fun handlePushMessage(intent: Intent) = when (val dataString = intent.getStringExtra(CLOUD_DATA_KEY)) {
        // A missing extra (null) and an empty string take the same path and are reported alike.
        null,
        "" -> {
            val exception = IllegalArgumentException("Received an empty push message")
            Timber.e("Received an empty push message")
            CrashInfo.submitHandledCrash(exception, "Empty push message")
        }
        else -> try {
            handleCloudEventData(objectMapper.readValue(dataString, CloudEventData::class.java))
        } catch (e: IOException) {
            // Jackson's parse and mapping errors are IOException subclasses, so malformed JSON
            // ends here, and the raw payload is logged.
            val message = "Failed to parse the push message: %s"
            Timber.e(e, message, dataString)
            CrashInfo.submitHandledCrash(e, "Push message parse IOE")
        }
    }

    private fun handleCloudEventData(cloudEventData: CloudEventData) {
        // Any other data type is dropped without logging or reporting.
        if (cloudEventData.dataType == "WRITABLE_SHARE") {
            handleWritableShareChangeData(cloudEventData.osServiceId, cloudEventData.data)
        }
    }

    /**
     * osServiceId is passed on unchanged even when null; only a null data node stops processing.
     */
    private fun handleWritableShareChangeData(osServiceId: String?, writableShareChangedData: JsonNode?) {
        when (writableShareChangedData) {
            null -> {
                val exception = IllegalArgumentException("Received an empty writable share data")
                Timber.e("Writable share change data is null")
                CrashInfo.submitHandledCrash(exception, "Empty writable share data")
            }
            else -> try {
                val writableShareData = objectMapper.treeToValue(writableShareChangedData, WritableShareChangedData::class.java)
                writableSharePushDataHandler.handleWritableShareChangedData(osServiceId, writableShareData)
            } catch (e: IOException) {
                val message = "Failed to parse the writable share data %s"
                Timber.e(e, message, writableShareChangedData)
                CrashInfo.submitHandledCrash(e, "Writable share data parse IOE")
            }
        }
    }
}
