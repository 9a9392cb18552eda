package com.meltarix.portal.ui.main

/** A screen in the main tab that shows one account's content. */
interface AccountIdProvider {
    fun getCurrentAccountId(): Long
}
