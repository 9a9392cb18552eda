/*
 * Registers and unregisters a device push token for an online storage account with the push
 * backend. Both operations turn the token into a receiver URN through CloudPushUrnProvider, using
 * the host's all-in-one flag and the account brand. They then call PushNetworkExecutor with the
 * account's service id and account id, and report true only when the server answers HTTP 204.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor

import timber.log.Timber

class CloudPushRequestHandler(
    val hostApi: HostApi,
    private val pushNetworkExecutor: PushNetworkExecutor,
    private val pushUrnProvider: CloudPushUrnProvider
) {

    fun register(
        account: OnlineStorageAccount,
        token: String
    ): Boolean {
        // The service id is sent both inside the body and as a separate argument to the network
        // call, so an empty token or service id returns false without any request.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(account.userAccountInfoManager.osServiceId)) {
            return false
        }
        var result = false

        val pushUrn = pushUrnProvider.getPushUrn(hostApi.isAllInOne, account.brand, token)
        val cloudPushRegistrationBody = CloudPushRegistrationBody(
            pushReceiverURN = pushUrn,
            clientId = account.accountId.value,
            serviceId = account.userAccountInfoManager.osServiceId,
            applicationType = getApplicationType()
        )

        try {
            val response = pushNetworkExecutor.registerPush(
                account.userAccountInfoManager.osServiceId,
                account.accountId.value,
                cloudPushRegistrationBody
            )
            // Only 204 counts as success; any other status, such as 200, leaves result false.
            if (response.code() == 204) {
                result = true
            }
        } catch (e: Exception) {
            // Every exception, runtime ones included, is logged with the login name and turned
            // into a false result rather than thrown.
            Timber.e(e, "Could not register push: %s", account.loginName)
        }

        return result
    }

    fun unregister(
        account: OnlineStorageAccount,
        token: String
    ): Boolean {
        // Unlike register, only the token is checked here; an empty service id still reaches the
        // network call.
        if (StringUtils.isEmpty(token)) {
            return false
        }

        var result = false
        try {
            // URN building sits inside the try, but only the three exception types below are
            // caught; any other exception from here or from the network call propagates to the
            // caller.
            val pushUrn = pushUrnProvider.getPushUrn(hostApi.isAllInOne, account.brand, token)
            val httpResponse = pushNetworkExecutor.unregisterPush(
                account.userAccountInfoManager.osServiceId,
                account.accountId.value,
                pushUrn,
                account.smartDriveCommunicator.loginSession
            )
            if (httpResponse.code() == 204) {
                result = true
            }
        } catch (e: RequestException) {
            Timber.e(e, "Could not unregister push: %s", account.loginName)
        } catch (e: ServiceUnavailableException) {
            Timber.e(e, "Could not unregister push: %s", account.loginName)
        } catch (e: LoginException) {
            Timber.e(e, "Could not unregister push: %s", account.loginName)
        }

        return result
    }

    /**
     * Reads the same hostApi.isAllInOne flag that register passes to the URN provider when it
     * chooses the namespace.
     */
    private fun getApplicationType(): String {
        return if (hostApi.isAllInOne) {
            "ALL_IN_ONE"
        } else {
            "STANDALONE"
        }
    }
}
