/*
 * Passes each CoCosConfigModuleAdapter call straight to one of three injected config blocks. It
 * adds no caching or conversion, so callers get exactly what the blocks return at call time.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellInterface
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.OneInboxTextConfigBlock
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The mail list's view of the remote configuration: swipe-to-upsell, the Criteo publisher id and
 * the OneInbox texts, each from its config block.
 */
class CoCosConfigModuleAdapterImpl @Inject constructor(
    private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val oneInboxTextConfigBlock: OneInboxTextConfigBlock,
) : CoCosConfigModuleAdapter {

    /**
     * Hands out the block object itself, typed as the Swipe2UpsellInterface it implements, so
     * callers share the block's state rather than a copy of its values.
     */
    override fun getSwipe2UpsellConfigBlock(): Swipe2UpsellInterface = swipe2UpsellConfigBlock

    override fun getCriteoPublisherId(): String = advertisementConfigBlock.criteoPublisherId

    /**
     * Suspends just as the block's getter does, so callers need a coroutine; the on-text getter
     * below works the same way.
     */
    override suspend fun getOneInboxOffText(): String = oneInboxTextConfigBlock.getOneInboxOffText()

    override suspend fun getOneInboxOnText(): String = oneInboxTextConfigBlock.getOneInboxOnText()

    /**
     * Returns the block's Flow as is, so collectors see the setting change over time instead of
     * reading a single value.
     */
    override fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean> = oneInboxTextConfigBlock.isOneInboxSpotLightEnabled()
}
