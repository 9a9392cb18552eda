package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * What the app tells the config service (Cocos) about itself so that the service can pick the configuration
 * variant: the app, the device, the accounts and free-form general properties.
 */
data class CocosContext(
    @JsonProperty("client") val client: Client,
    @JsonProperty("generalProperties") val generalProperties: Map<String, Any>,
)

data class Client(
    @JsonProperty("app") val app: App,
    @JsonProperty("device") val device: Device,
    @JsonProperty("accounts") val accounts: List<Account>,
)

data class App(
    @JsonProperty("appName") val appName: String,
    @JsonProperty("versionName") val versionName: String,
    @JsonProperty("versionNameInt") val versionNameInt: Int,
    @JsonProperty("versionCode") val versionCode: Int,
    @JsonProperty("language") val language: String,
    @JsonProperty("country") val country: String?,
    @JsonProperty("appBrand") val appBrand: AppBrand,
    @JsonProperty("isDebug") val isDebug: Boolean,
    @JsonProperty("numOfAccounts") val numOfAccounts: Int,
    @JsonProperty("appProperties") val appProperties: Map<String, Any>,
)

data class Device(
    @JsonProperty("deviceType") val deviceType: String,
    @JsonProperty("osVersion") val osVersion: Int,
    @JsonProperty("manufacturer") val manufacturer: String,
    @JsonProperty("model") val model: String,
    @JsonProperty("deviceProperties") val deviceProperties: Map<String, Any>,
)

/**
 * One account of the app as the config service sees it: its brand, a hashed id (never the address) and
 * whether it is a paid mail account.
 */
data class Account(
    @JsonProperty("brand") val brand: String?,
    @JsonProperty("hashedAccountId") val hashedAccountId: String?,
    @JsonProperty("isPaymail") val isPaymail: Boolean,
)
