/*
 * Shows an indeterminate progress dialog only when work outlasts a one-second delay. showDelayed
 * starts a timer whose completion, on the main thread, builds and shows the dialog. cancel stops
 * any pending timer and dismisses a dialog already shown, so quick work never flashes it.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class DelayedProgressDialogStarter(
    val fragmentManager: FragmentManager
) {
    private var timerDisposable = CompositeDisposable()
    private var dialog: IndeterminateProgressDialogFragment? = null

    fun showDelayed(resources: Resources) {
        timerDisposable.add(
            Completable.timer(SHOW_DIALOG_DELAY_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The timer can fire after the host has gone, so the dialog is shown only
                        // while the manager is still alive.
                        if (!fragmentManager.isDestroyed) {
                            dialog = IndeterminateProgressDialogFragment.newInstance(
                                resources.getString(R.string.cloud_async_title),
                                resources.getString(R.string.cloud_txt_please_wait)
                            )
                            dialog?.show(fragmentManager, IndeterminateProgressDialogFragment::class.java.canonicalName)
                        }
                    },
                    { }
                )
        )
    }

    fun cancel() {
        // Clearing first keeps a pending timer from showing a dialog after cancel, and the
        // container stays usable for later calls.
        timerDisposable.clear()
        dialog?.dismiss()
        dialog = null
    }

    private companion object {
        private const val SHOW_DIALOG_DELAY_SECONDS = 1L
    }
}
