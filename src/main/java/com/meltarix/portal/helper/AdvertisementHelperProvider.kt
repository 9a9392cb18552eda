/*
 * Injectable factory that builds a new AdvertisementHelper for each account uid it is given.
 */
package com.meltarix.portal.helper

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Reusable
import javax.inject.Inject

@Reusable
@StabilityInferred(parameters = 1)
class AdvertisementHelperProvider @Inject constructor() {
    fun provideAdvertisementHelper(accountUid: String?) = AdvertisementHelper(accountUid)
}
