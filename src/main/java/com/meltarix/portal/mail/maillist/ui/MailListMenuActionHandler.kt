package com.meltarix.portal.mail.maillist.ui

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * What the mail list's menu actions need from the screen they run on: its activity, resources and
 * child fragment manager for dialogs, and the action mode to refresh or close.
 */
abstract class MailListMenuActionHandler {
    abstract fun getActivity(): FragmentActivity?

    abstract fun getResources(): Resources

    abstract fun getChildFragmentManager(): FragmentManager

    abstract fun refreshActionMode()

    abstract fun closeActionModeIfOpen(finishActionMode: Boolean)
}
