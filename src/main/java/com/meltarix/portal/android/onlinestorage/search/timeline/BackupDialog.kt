/*
 * Shows a small dialog at the top-end of the window that reports the media auto-upload state and
 * offers one action text and one button for it. State changes from the injected auto-upload
 * observable, and content changes under the upload queue URI, are both pushed into a single relay.
 * The relay output is throttled, turned into a display model on an IO thread (where the queue
 * counts are queried), and applied to the views on the main thread. Subscriptions and the content
 * observer are active only between onResume and onPause. Clicks either dismiss the dialog into
 * another screen, or show an animated placeholder on the button and hand a pause or resume call to
 * a shared executor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.google.android.material.color.MaterialColors
import com.jakewharton.rxrelay2.PublishRelay
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import timber.log.Timber

class BackupDialog : DialogFragment() {

    private lateinit var tvText: TextView
    private lateinit var tvAction: TextView
    private lateinit var icon: ImageView
    private lateinit var btn: ImageButton

    /**
     * Both state sources feed this relay. A PublishRelay drops values that arrive while it has no
     * subscriber, so states pushed before onResume subscribes are lost.
     */
    private var updateUiStateRelay: PublishRelay<AutoUploadUiState.State> = PublishRelay.create()
    /**
     * Emptied with clear() rather than dispose() in onPause. This keeps the container usable, so
     * the next onResume can add new subscriptions to it.
     */
    private var compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    lateinit var iconSetter: AutoUploadUiStateIconSetter

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    /**
     * The Handler has no arguments, so it binds to the looper of the thread that constructs the
     * fragment, and onChange runs there. The isResumed check stops changes that arrive after
     * onPause from re-reading the state and pushing it.
     */
    private val contentObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            if (isResumed) {
                updateUiStateRelay.accept(autoUploadUiState.state)
            }
        }
    }

    /**
     * One instance serves the buttons of every model built by getDialogUiContent. Pause and resume
     * clicks from successive states all go through the same executor.
     */
    private val executor: ActionExecutorWithInterval = ActionExecutorWithInterval()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the lateinit fields are set before any later
        // callback or the content observer reads them.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires a dialog with a window; if either is missing, the !! throws. The gravity makes
        // the dialog sit in the top-end corner instead of centred.
        dialog?.window!!.apply {
            setGravity(Gravity.TOP or Gravity.END)
            // The background is loaded through the corner-size theme overlay, so the drawable
            // resolves its attributes against that overlay rather than the plain activity theme.
            setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                    R.drawable.cloud_backup_dialog_background
                )
            )
        }

        return inflater.inflate(R.layout.cloud_backup_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // updateUiState writes to these views without checks. That is fine only because it is
        // reached after onResume, which follows onViewCreated.
        tvText = view.findViewById(R.id.text)
        tvAction = view.findViewById(R.id.status)
        icon = view.findViewById(R.id.icon)
        btn = view.findViewById(R.id.btn)
    }

    override fun onResume() {
        // The relay subscription is made first so that any value the ui-state observable emits
        // while being subscribed already has a relay subscriber and is not dropped.
        subscribeToUploadStateObservable()
        subscribeToUiStateObservable()
        // Passing true for notifyForDescendants also reports changes to URIs below the upload
        // queue URI.
        requireContext().contentResolver.registerContentObserver(transferQueueHelper.uploadQueueUri, true, contentObserver)
        super.onResume()
    }

    override fun onPause() {
        compositeDisposable.clear()
        requireContext().contentResolver.unregisterContentObserver(contentObserver)
        super.onPause()
    }

    /**
     * Every field is rewritten on each call, including both click listeners, so a listener from an
     * earlier state never survives. setImageResource also replaces any intermediate animation that
     * setBtnIntermediateState started.
     */
    private fun updateUiState(backupDialogModel: BackupDialogModel) {
        tvText.text = backupDialogModel.descriptionText
        tvAction.text = backupDialogModel.actionText
        tvAction.visibility = backupDialogModel.actionVisibility
        tvAction.setTextColor(MaterialColors.getColor(requireContext(), backupDialogModel.actionTextColorRes, R.attr.colorPrimaryVariant))
        iconSetter.setIcon(icon, backupDialogModel.iconState)
        btn.visibility = backupDialogModel.btnVisibility
        btn.setImageResource(backupDialogModel.btnIcon)
        btn.setOnClickListener(backupDialogModel.btnClickListener)
        tvAction.setOnClickListener(backupDialogModel.actionClickListener)
        tvAction.gravity = backupDialogModel.actionGravity
    }

    /*
     * Because uploadQueue is modified on BG thread DB also gets queried on BG thread.
     * But results of the queries gets delivered to the main thread.
     */
    private fun subscribeToUploadStateObservable() {
        // throttleLatest passes the first state at once, then at most one per 100 ms window,
        // keeping only the newest. For example, states at 0, 30 and 60 ms give the 0 ms state
        // immediately and the 60 ms state at 100 ms; the 30 ms state is dropped.
        compositeDisposable.add(
            updateUiStateRelay
                .throttleLatest(100, TimeUnit.MILLISECONDS, true)
                .observeOn(Schedulers.io())
                .map { getDialogUiContent(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateUiState(it) },
                    { Timber.e(it) }
                )

        )
    }

    /**
     * Runs on the IO thread, so the numberOfFilesLeft queries stay off the main thread. The click
     * listeners it builds run later on the main thread when a view is clicked.
     */
    private fun getDialogUiContent(state: AutoUploadUiState.State): BackupDialogModel {
        return when (state) {
            // The action is placed at the end and opens the auto-backup settings; the button is
            // hidden.
            AutoUploadUiState.State.DISABLED -> {
                BackupDialogModel(
                    iconState = AutoUploadUiState.State.DISABLED,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_disabled),
                    actionText = getString(R.string.cloud_autoupload_dialog_action_activate),
                    actionGravity = Gravity.END or Gravity.CENTER_VERTICAL,
                    actionClickListener = {
                        setBtnIntermediateState()
                        openAutoBackupSettings()
                    },
                    btnVisibility = View.GONE
                )
            }
            // Only the text is shown, naming the backup account's login name, or an empty name
            // when no backup account is set.
            AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT -> {
                BackupDialogModel(
                    iconState = AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_enabled_for_account, getAutobackupAccountName()),
                    actionVisibility = View.GONE,
                    btnVisibility = View.GONE
                )
            }
            // Differs from UPLOADING only in its description text; both show the remaining count
            // and a pause button.
            AutoUploadUiState.State.PENDING -> {
                val numberOfFilesLeft = numberOfFilesLeft()
                BackupDialogModel(
                    iconState = AutoUploadUiState.State.PENDING,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_pending),
                    actionText = resources.getQuantityString(R.plurals.cloud_notification_contenttext_xfiles_left, numberOfFilesLeft, numberOfFilesLeft),
                    actionClickListener = {
                        openUploadQueue()
                    },
                    btnIcon = R.drawable.cloud_ic_pause,
                    btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction({ autoUploadManager.pauseAutoUpload() })
                    }
                )
            }
            AutoUploadUiState.State.UPLOADING -> {
                val numberOfFilesLeft = numberOfFilesLeft()
                BackupDialogModel(
                    iconState = AutoUploadUiState.State.UPLOADING,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_uploading),
                    actionText = resources.getQuantityString(R.plurals.cloud_notification_contenttext_xfiles_left, numberOfFilesLeft, numberOfFilesLeft),
                    actionClickListener = {
                        openUploadQueue()
                    },
                    btnIcon = R.drawable.cloud_ic_pause,
                    btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction({ autoUploadManager.pauseAutoUpload() })
                    }
                )
            }
            // The action uses the pause string, coloured with colorOnSurface, but clicking it
            // opens the upload queue; the button pauses.
            AutoUploadUiState.State.COMPLETED -> {
                BackupDialogModel(
                    iconState = AutoUploadUiState.State.COMPLETED,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_completed),
                    actionText = getString(R.string.cloud_autoupload_dialog_action_pause),
                    actionTextColorRes = R.attr.colorOnSurface,
                    actionClickListener = {
                        openUploadQueue()
                    },
                    btnIcon = R.drawable.cloud_ic_pause,
                    btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction({ autoUploadManager.pauseAutoUpload() })
                    }
                )
            }
            // The action opens the upload queue and the button is hidden.
            AutoUploadUiState.State.FAILED -> {
                BackupDialogModel(
                    iconState = AutoUploadUiState.State.FAILED,
                    descriptionText = getString(R.string.cloud_autoupload_dialog_text_failed),
                    actionText = getString(R.string.cloud_autoupload_dialog_action_uploads_list),
                    actionClickListener = {
                        setBtnIntermediateState()
                        openUploadQueue()
                    },
                    btnVisibility = View.GONE
                )
            }
            // The remaining count decides the layout. With 3 files left, the dialog shows the
            // paused text and the count; with 0 or a negative result, it shows the completed model
            // with a resume action.
            AutoUploadUiState.State.PAUSED -> {
                val numberOfFilesLeft = numberOfFilesLeft()
                if (numberOfFilesLeft > 0) {
                    BackupDialogModel(
                        iconState = AutoUploadUiState.State.PAUSED,
                        descriptionText = getString(R.string.cloud_autoupload_dialog_text_paused),
                        actionText = resources.getQuantityString(R.plurals.cloud_notification_contenttext_xfiles_left, numberOfFilesLeft, numberOfFilesLeft),
                        actionClickListener = {
                            openUploadQueue()
                        },
                        btnIcon = R.drawable.cloud_ic_play,
                        btnClickListener = {
                            setBtnIntermediateState()
                            executor.executeWithIntervalAndCancelNotYetExecutedAction({ autoUploadManager.resumeAutoUpload() }, RESUMING_DELAY)
                        }
                    )
                } else {
                    // Uses the COMPLETED icon even though the state is PAUSED. The button still
                    // resumes, after RESUMING_DELAY.
                    BackupDialogModel(
                        iconState = AutoUploadUiState.State.COMPLETED,
                        descriptionText = getString(R.string.cloud_autoupload_dialog_text_completed),
                        actionText = getString(R.string.cloud_autoupload_dialog_action_resume),
                        actionTextColorRes = R.attr.colorOnSurface,
                        actionClickListener = { openUploadQueue() },
                        btnIcon = R.drawable.cloud_ic_play,
                        btnClickListener = {
                            setBtnIntermediateState()
                            executor.executeWithIntervalAndCancelNotYetExecutedAction({ autoUploadManager.resumeAutoUpload() }, RESUMING_DELAY)
                        }
                    )
                }
            }
        }
    }

    /**
     * The animation stays until the next model sets btnIcon again.
     * AnimatedVectorDrawableCompat.create returns null if the resource cannot be loaded, and the
     * !! then throws.
     */
    private fun setBtnIntermediateState() {
        val drawable = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.cloud_timeline_status_intermediate_state)!!
        btn.setImageDrawable(drawable)
        drawable.start()
    }

    /**
     * Returns an empty string when there is no backup account or it has no login name.
     */
    private fun getAutobackupAccountName(): String {
        return accountManager
            .autobackupAccount?.loginName.orEmpty()
    }

    /**
     * Values are moved to the main thread before entering the relay. The relay's own chain then
     * shifts to IO for the mapping step.
     */
    private fun subscribeToUiStateObservable() {
        compositeDisposable.add(
            autoUploadUiState.observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateUiStateRelay.accept(it) },
                    { Timber.e(it) }
                )

        )
    }

    /**
     * Remaining = all upload items − finished − permanently failed. For example, 10 − 6 − 1 = 3.
     * The same true flag goes to all three counts.
     */
    private fun numberOfFilesLeft(): Int {
        return transferQueueHelper.getNumberOfUploadItems(true) -
            transferQueueHelper.getNumberOfFinishedUploadItems(true) -
            transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(true)
    }

    /**
     * The defaults describe a visible, start-aligned action in colorPrimaryVariant and a visible
     * pause button, so each state passes only what differs.
     */
    private class BackupDialogModel(
        val iconState: AutoUploadUiState.State,
        val descriptionText: String,
        val actionText: String? = null,
        @AttrRes val actionTextColorRes: Int = R.attr.colorPrimaryVariant,
        val actionGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
        val actionVisibility: Int = View.VISIBLE,
        val actionClickListener: View.OnClickListener? = null,
        @DrawableRes val btnIcon: Int = R.drawable.cloud_ic_pause,
        val btnVisibility: Int = View.VISIBLE,
        val btnClickListener: View.OnClickListener? = null
    )

    /**
     * The same campaign string goes to the tracker and to the settings intent.
     * dismissAllowingStateLoss still dismisses if the state has already been saved.
     */
    private fun openAutoBackupSettings() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_DIALOG_CLICK_ACTIVATE, "campaign=$AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN")
        val activateAutoBackupIntent = AutouploadPreferencesActivity.getIntent(activity, AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN)
        startActivity(activateAutoBackupIntent)
        dismissAllowingStateLoss()
    }

    private fun openUploadQueue() {
        // The cast throws if the fragment has no activity when the click arrives.
        UploadQueueActivity.startActivity(activity as Activity, true)
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): BackupDialog {
            return BackupDialog()
        }

        /**
         * 2000 ms, passed only with resume calls; pause calls use the executor's default interval.
         */
        private val RESUMING_DELAY = TimeUnit.SECONDS.toMillis(2)
        const val AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN = "photoVideoScreenIcon"
    }
}
