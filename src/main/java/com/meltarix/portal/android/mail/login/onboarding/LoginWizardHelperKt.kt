/*
 * Maps wizard step class simple names to sort ranks and rebuilds the map on every read. CardDav
 * comes first, then CalDav, auto-upload and news push, with the final steps last and any other
 * name ranked 50.
 */
@file:JvmName("LoginWizardHelperKt")

package com.meltarix.portal.android.mail.login.onboarding

import android.os.Build
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NotificationPermissionWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.SuccessWizardStep

internal val WIZARD_STEP_SORTING_MAP: Map<String?, Int>
    get() = mutableMapOf<String?, Int>(
        CardDavWizardStep::class.simpleName to 0,
        CalDavWizardStep::class.simpleName to 1,
        "AutoUploadLoginWizardStep" to 2,
        NewsPushWizardStep::class.simpleName to 3,
        SuccessWizardStep::class.simpleName to Int.MAX_VALUE,
    ).apply {
        // Below API 33 the notification step is not listed, so it falls to rank 50.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) put(NotificationPermissionWizardStep::class.simpleName, Int.MAX_VALUE)
    }.withDefault { 50 }.let { steps ->
        object : Map<String?, Int> by steps {
            // withDefault only applies to getValue, so get is routed through it. An unlisted name
            // returns 50 instead of null.
            override fun get(key: String?): Int? = steps.getValue(key)
        }
    }
