package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permissions.PermissionDao
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.injection.ComponentProvider
import java.io.IOException
import javax.inject.Inject

/**
 * The accounts' smart inbox permissions as last loaded from the account services, kept in the
 * permission database so that they can be read at once and offline.
 */
class SmartInboxPermissionStore @Inject constructor(
    private val smartInboxPermissionNetworkHandler: SmartInboxPermissionNetworkHandler,
    private val permissionDao: PermissionDao,
    private val preferences: Preferences,
) {

    private val brandMatcher = SmartInboxAccountBrandMatcher()

    /** The stored permission of that type, null when none was loaded for the account. */
    fun readPermission(accountUuid: String, type: PermissionType): PermissionData? =
        permissionDao.getPermission(accountUuid, type)

    /**
     * Loads the account's permissions from the server and stores them in place of the old ones; a
     * granted smart inbox may bring the account into the smart categories roll-out. One refresh at a
     * time, so that an earlier refresh's answer is never stored over a later one's.
     * Throws when loading fails; the stored permissions then stay as they were.
     */
    @Synchronized
    @Throws(RequestException::class, IOException::class, AccountUnavailableException::class)
    fun refreshPermissions(accountUuid: String) {
        permissionDao.replacePermissions(accountUuid, smartInboxPermissionNetworkHandler.loadPermissions(accountUuid))
        preferences.getAccount(accountUuid)?.let { ComponentProvider.getApplicationComponent().oneInboxRampUpManager.activateIfInRampUp(it, preferences) }
    }

    /**
     * The onboarding wizard is offered to an account of a smart inbox brand that has not decided
     * on the smart inbox yet (no stored permission); a given or refused permission means decided.
     */
    fun shouldShowSmartInboxOnBoardingWizard(accountUuid: String): Boolean =
        isSmartInboxAccount(accountUuid) && readPermission(accountUuid, PermissionType.SI_SMART_INBOX) == null

    /** A newsletter mail advertises the smart inbox to an account of its brands that does not use it. */
    fun shouldShowSmartInboxTeaserForNewsletterMail(accountUuid: String): Boolean =
        isSmartInboxAccount(accountUuid) &&
            readPermission(accountUuid, PermissionType.SI_SMART_INBOX)?.state != PermissionStatus.VALID

    /** The smart inbox is offered to the accounts of its brands. */
    fun isSmartInboxAccount(accountUuid: String): Boolean =
        preferences.getAccount(accountUuid)?.let(brandMatcher::isSmartInboxBrand) ?: false

    /** Forgets the stored permissions of a removed account. */
    fun removePermissions(accountUuid: String) {
        permissionDao.deletePermissions(accountUuid)
    }
}
