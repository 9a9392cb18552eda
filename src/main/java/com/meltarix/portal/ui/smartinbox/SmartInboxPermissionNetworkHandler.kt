package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import javax.inject.Inject

/**
 * Loads an account's smart inbox permissions from the account services.
 */
class SmartInboxPermissionNetworkHandler @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
) {

    /**
     * The account's smart inbox permissions; types the app does not know are left out. Throws
     * when the account is gone, the request fails or the server refuses it.
     */
    @Throws(RequestException::class, IOException::class, AccountUnavailableException::class)
    fun loadPermissions(accountUuid: String): List<PermissionData> {
        val names = PermissionType.entries.joinToString(",") { it.name }
        val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).getPermissions(names)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("Loading the permissions failed with HTTP ${response.code()}")
        }
        return body.permissions.mapNotNull { permission ->
            PermissionType.fromName(permission.permissionType)?.let { type ->
                PermissionData(
                    accountUuid = accountUuid,
                    type = type,
                    state = PermissionStatus.fromName(permission.status),
                    version = permission.version,
                    timestamp = permission.timestamp,
                )
            }
        }
    }
}
