/*
 * Finishes the onboarding flow: it records that onboarding was shown, starts enqueuing the
 * post-onboarding PCL on a background thread, then hands over to the host's login screen and
 * closes the calling activity.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.annotation.SuppressLint
import androidx.core.app.ComponentActivity
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OnboardingViewModel(
    private val hostApi: HostApi,
    private val navigationStore: NavigationStore,
    private val localPclEnqueuer: LocalPclEnqueuer
) : ViewModel() {

    @SuppressLint("CheckResult")
    fun endOnboarding(activity: ComponentActivity) {
        navigationStore.setHasShowedOnboarding(true)
        // The enqueue runs on an IO scheduler, so navigation goes ahead at once and does not wait
        // for it.
        val postOnboardingPtl: Completable = Completable
            .fromAction(localPclEnqueuer::enqueueAutoBackupAfterOnboardingPcl)
            .subscribeOn(Schedulers.io())
        // The subscription is not kept, and a failure is only logged, so it never stops the switch
        // to login.
        postOnboardingPtl.subscribe(
            { /* no-op */ },
            { throwable -> Timber.e(throwable, "Could not enqueue the post onboarding PCL") }
        )
        val loginActivityIntent = hostApi.getLoginActivityIntent()
        // Marks the login screen as being opened from the onboarding flow.
        loginActivityIntent.putExtra("IS_ONBOARDING_FLOW", true)
        activity.startActivity(loginActivityIntent)
        activity.finish()
    }
}
