package com.meltarix.portal.iap

import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import dagger.Reusable

@Reusable
class EntryPointProvider  {
    /**
     * Returns the entry point id for the given [Account], suffixed with "_int" for GMX.com accounts.
     */
    fun getEntryPointForAccount(account: Account, entryPoint : EntryPoint): String {
        // GMX.com accounts get their own entry point id. For example, "abc" becomes "abc_int", and
        // other accounts keep "abc".
        val countrySuffix = if (account.isGMXCom) "_int" else ""
        return entryPoint.entryPointId + countrySuffix
    }
}
