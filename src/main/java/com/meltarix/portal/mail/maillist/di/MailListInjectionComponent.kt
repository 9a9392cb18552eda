/*
 * Declares the mail list graph's members-injection entry points: each inject call fills the
 * @Inject members of an object created outside Dagger, using the bindings in
 * MailListInjectionModule. No builder or factory is declared, and the module takes constructor
 * arguments, so a module instance must be supplied when the component is built.
 */
package com.meltarix.portal.mail.maillist.di

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import dagger.Component

/**
 * The mail list's own object graph, built by MailListModule.init from the host's adapters.
 */
@Component(modules = [MailListInjectionModule::class])
interface MailListInjectionComponent {
    fun inject(tracker: Tracker)

    fun inject(mailListFragmentViewModelFactory: MailListFragmentViewModelFactory)

    fun inject(mailListFragment: MailListFragment)

    fun inject(emptyFolderConfirmationDialog: EmptyFolderConfirmationDialog)

    fun inject(mailSpotlightOverlay: MailSpotLightOverlay)
}
