/*
 * Picks the PCL message to show for an account and screen location. Each call first writes the
 * account's facts and the location onto the shared display filter validator, then asks the PCL
 * provider for a message. A message that the IAP validator rejects is turned into an empty result.
 * Otherwise the message's id is stored on the action executor so later actions can attach it. The
 * public overload first resolves a numeric account id through preferences.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.util.Optional

class MailPclMessageProvider(
    val pclProvider: PCLProvider,
    val mailPclActionExecutor: MailPCLActionExecutor,
    private val preferences: Preferences,
    private val pclDisplayFilterValidator: PCLDisplayFilterValidator,
    private val iapPclValidator: IapPclValidator
) {

    /**
     * @param account the account for which an active PCL  should be fetched
     * @param pclLocation identifies the location of the PCL display
     * @return the PCL which can be displayed (active, display date, and location matching), Optional.empty otherwise
     */
    private suspend fun loadPclFromLocalDatabase(account: Account?, pclLocation: PclLocation): Optional<PCLMessage> {
        // With no account, a fixed unified-account key is used, with no capabilities, both
        // one-inbox flags false and capacity 0.
        val accountId: String = account?.uuid ?: "com.meltarix.portal.ui.database.MailProvider.unified_account"
        val capabilities: Set<Capability> = account?.capabilities ?: emptySet()
        val isOneInboxChosen: Boolean = account != null && account.isOneInboxChosen
        val hasUsedOneInbox: Boolean = account != null && account.hasUsedOneInbox()

        val usedAccountCapacity: Float = account?.mailaccountQuota?.mailStorageFullPercentageFormatted ?: 0F

        pclDisplayFilterValidator.currentAccount =
            PclFilterValidatorAccount(
                accountId,
                capabilities,
                isOneInboxChosen,
                hasUsedOneInbox,
                usedAccountCapacity
            )
        pclDisplayFilterValidator.pclLocation = pclLocation

        // The provider filters with the account and location just set on the validator, so both
        // assignments must come before this call.
        val pclProviderResult = pclProvider.getMessageToDisplay(pclDisplayFilterValidator)

        if (pclProviderResult.isPresent) {
            val pclMessage = pclProviderResult.value!!
            // A rejected message returns empty, and the executor keeps whatever pcl id it had
            // before.
            if (!iapPclValidator.isInvalidIapPcl(pclMessage)) {
                mailPclActionExecutor.setAssociatedPclId(pclMessage.id)
            } else {
                return Optional.empty()
            }
        }

        // An empty provider result is passed through unchanged.
        return pclProviderResult
    }

    suspend fun loadPclFromLocalDatabase(accountId: Long, pclLocation: PclLocation): Optional<PCLMessage> {
        val account = preferences.getAccount(accountId)
        return loadPclFromLocalDatabase(account, pclLocation)
    }
}
