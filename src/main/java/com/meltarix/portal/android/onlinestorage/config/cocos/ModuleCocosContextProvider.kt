/*
 * Converts each OnlineStorageAccount into a cocos Account for the context that
 * GenericCocosContextProvider builds. getCocosAccount sets the brand, the hashed id and a false
 * paymail flag, then calls enrichAccountBuilder before building. A subclass override of that hook
 * can therefore add or overwrite fields on the same builder.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo

import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

open class ModuleCocosContextProvider(
    deviceClass: String,
    accounts: Array<OnlineStorageAccount>,
    packageInfo: PackageInfo?,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences
) : GenericCocosContextProvider<OnlineStorageAccount>(
    deviceClass,
    accounts,
    packageInfo,
    packageInformation,
    appSettingsPreferences
) {

    override fun getCocosAccount(account: OnlineStorageAccount): Account = AccountBuilder().apply {
        setBrand(getAccountBrand(account))
        setHashedAccountId(account.hashedAccountId)
        setIsPaymail(false)
    }.let { accountBuilder ->
        enrichAccountBuilder(accountBuilder, account)
        accountBuilder.build()
    }

    /**
     * Called once per account, after the base fields are set and before build, and the base
     * version leaves the builder unchanged.
     */
    protected open fun enrichAccountBuilder(accountBuilder: AccountBuilder, account: OnlineStorageAccount) {
        // default: no additional data available
    }

    // Maps the account's brand id to the cocos account brand
    private fun getAccountBrand(currentAccount: OnlineStorageAccount): AccountBrand {
        // Brand ids with no case here, such as 0 or 4, map to UNKNOWN.
        return when (currentAccount.brand) {
            1 -> AccountBrand.WEBDE
            2 -> AccountBrand.MAILCOM
            3 -> AccountBrand.EUE
            5 -> AccountBrand.GMXNET
            6 -> AccountBrand.GMXCOM
            else -> AccountBrand.UNKNOWN
        }
    }
}
