/*
 * Suspends while collecting the view model's expose events, handing each one to an
 * ExposeEventCollector.
 */
package com.meltarix.portal.mail.maillist.view

internal class ExposeEventTracking(
    private val fragment: MailListFragment
) {

    suspend fun collectExposeEvents() {
        fragment.viewModel.tracking2ExposeEvent.collect(ExposeEventCollector(fragment))
    }
}
