package com.meltarix.portal.ui.dialog

import androidx.fragment.app.DialogFragment
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.commands.mail.CommandFactory
import javax.inject.Inject

/**
 * Progress of changing the sender name on the server. Only the component names it so far; it
 * holds the members the component gives it.
 */
class ChangeSenderNameProgressFragment : DialogFragment() {

    @Inject
    lateinit var commandFactory: CommandFactory

    @Inject
    lateinit var preferences: Preferences
}
