package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The cloud's page of the login wizard, offering auto upload; the wizard ranks it by its class name (see the
 * login module's step order). It injects what the page needs when it is made.
 */
class AutoUploadLoginWizardStep : LoginWizardStep() {

    override val title = R.string.login_wizard_step_auto_upload

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var backupFolderListFinishedEventBus: BackupFolderListFinishedEventBus

    @Inject
    lateinit var autoUploadEnabler: AutoUploadEnabler

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var tracker: Tracker

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }
}
