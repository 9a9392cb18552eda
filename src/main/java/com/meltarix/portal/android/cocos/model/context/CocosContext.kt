package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * What the app tells the config service (Cocos) about itself, its device and its accounts; the
 * service picks the configuration variant from it. Sent as the request's "context".
 */
data class CocosContext(
    val client: Client,
    val generalProperties: Map<String, Any>,
)

data class Client(
    val app: App,
    val device: Device,
    val accounts: List<Account>,
)

data class App(
    val appName: String,
    val versionName: String,
    val versionNameInt: Int,
    val versionCode: Int,
    val language: String,
    val country: String?,
    val appBrand: AppBrand,
    val isDebug: Boolean,
    val numOfAccounts: Int,
    val appProperties: Map<String, Any>,
)

data class Device(
    val deviceType: String,
    val osVersion: Int,
    val manufacturer: String,
    val model: String,
    val deviceProperties: Map<String, Any>,
)

data class Account(
    val brand: AccountBrand,
    val hashedAccountId: String?,
    val isPaymail: Boolean,
    val accountProperties: Map<String, Any>,
)
