/*
 * Reruns the FAB visibility update each time the fragment reaches STARTED and cancels it when it
 * drops below. observe suspends until the lifecycle is destroyed.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

internal class FabVisibilityObserver(
    private val fragment: MailListFragment,
    private val representation: MailListRepresentation?
) {

    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FabVisibilityUpdater(fragment, representation).update()
        }
    }
}
