package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

/**
 * The programmatic inbox ads (Criteo and Google) of the lists together: preloading an account's
 * ads, the events of finished loads, and cleaning up. A network whose ads are off, or an ad-free
 * user, takes no part.
 */
class ProgrammaticInboxAdLoaderWrapper @Inject constructor(
    mailListModuleAdapter: MailListModuleAdapter,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
    private val googleInboxAdLoader: GoogleInboxAdLoader,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) {

    private val activeLoaders: List<InboxAdLoader>
        get() = if (featureManagerModuleAdapter.isAdFreeCustomer()) {
            emptyList()
        } else {
            listOfNotNull(
                criteoInboxAdLoader.takeIf { featureManagerModuleAdapter.isCriteoAdFeatureEnabled() },
                googleInboxAdLoader.takeIf { featureManagerModuleAdapter.isGoogleInboxAdFeatureEnabled() },
            )
        }

    /** Emits each time one of the active loaders finished loading its ads. */
    fun initAdFlow(): Flow<AdLoadFinished> {
        val loaders = activeLoaders
        return if (loaders.isEmpty()) emptyFlow() else merge(*loaders.map { it.subscribe() }.toTypedArray()).flowOn(backgroundDispatcher)
    }

    fun preloadAds(accountId: Long) {
        activeLoaders.forEach { it.preloadAds(accountId) }
    }

    fun cleanUp() {
        criteoInboxAdLoader.cleanUp()
        googleInboxAdLoader.cleanUp()
    }
}
