/*
 * Wraps the list of alerts that Jackson reads from the JSON content field.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertItemsResponse(@JsonProperty("content") val content: List<AlertItem>)
