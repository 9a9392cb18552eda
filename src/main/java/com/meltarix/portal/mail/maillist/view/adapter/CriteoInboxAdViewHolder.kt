/*
 * Binds one Criteo inbox ad row in the mail list. bind builds ad properties from the item and
 * records the item under its uuid, so trackAdClicked can later find it. It then asks the item's
 * loader for a cached ad. With no cached ad it calls loadAd with this holder. With a cached ad on
 * a real ad item it renders the native view, picks a motion layout state and caps the row height.
 * Placeholders collapse the row to zero height. After disposeResources, every view step is skipped
 * and a cached bind requests the ad again.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.InboxAdClickTracker
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListCriteoNativeInboxItemBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.utils.setMaxHeightOnPreDraw
import com.meltarix.portal.model.MessageType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

@StabilityInferred(parameters = 0)
class CriteoInboxAdViewHolder(
    criteoAdView: View?,
    private var mailListItemActions: MailListItemActions?,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val trackItemClick: suspend (MailListItem) -> Unit,
) : RecyclerView.ViewHolder(criteoAdView!!), InboxAdClickTracker, DisposableInboxAd {

    private var nativeView: View? = null
    /**
     * This is a nullable copy of itemView so disposeResources can drop it; the RecyclerView
     * superclass still holds its own reference.
     */
    private var criteoAdView: View? = criteoAdView
    private var nativeAdContainer: ConstraintLayout? = criteoAdView?.findViewById(R.id.root_view)
    /**
     * The map is keyed by ad uuid. Binding the same uuid again overwrites the entry, and no
     * entries are ever removed.
     */
    private val criteoMailListItemMap = HashMap<String, MailListItem>()

    fun bind(mail: MailListItem?) {
        if (mail == null) return
        val adProperties = when (mail) {
            is MailListCriteoInboxAdItem -> PibaAdProperties(
                accountId = mail.accountId,
                folderId = mail.folderId,
                typeParameter = MessageType.CRITEO.text,
                serverId = mail.id,
                uuid = mail.uuid,
                adUnitId = mail.adUnitId,
                showVisuals = mail.showVisuals,
            )
            is MailListCriteoInboxAdItemPlaceholder -> {
                // The placeholder still builds full properties, so a missing ad gets loaded while
                // the row stays hidden.
                hideView()
                PibaAdProperties(
                    accountId = mail.accountId,
                    folderId = mail.folderId,
                    typeParameter = MessageType.CRITEO.text,
                    serverId = mail.id,
                    uuid = mail.uuid,
                    adUnitId = mail.adUnitId,
                    showVisuals = mail.showVisuals,
                )
            }
            else -> throw IllegalArgumentException("The type of mail list time is incorrect")
        }
        criteoMailListItemMap[adProperties.uuid] = mail
        with(getCriteoInboxAdLoader(mail)) {
            // A null cache result for this uuid triggers a load for both item types.
            when (val ad = getCached(adProperties.uuid)) {
                null -> loadAd(adProperties, this@CriteoInboxAdViewHolder)
                else -> when (mail) {
                    is MailListCriteoInboxAdItem -> {
                        Timber.d("Criteo ad cached and ready to be shown")
                        showView()
                        // inboxAdDisplayed fires only once product media has loaded, not at render
                        // time. After dispose it is skipped because the actions reference is null.
                        addProductMediaLoadedListener(adProperties.uuid) {
                            mailListItemActions?.inboxAdDisplayed(mail)
                        }
                        nativeAdContainer?.context?.let {
                            nativeView = ad.createNativeRenderedView(it, nativeAdContainer)
                            Timber.d("new native view: ${nativeView?.id}")
                            // The container is cleared first so a recycled holder never stacks an
                            // old native view next to the new one.
                            nativeAdContainer?.removeAllViews()
                            nativeAdContainer?.addView(nativeView)
                        }
                        // Without an existing view, adjustViewMaxHeight returns null and the elvis
                        // falls through to a fresh load.
                        setupPGA(adProperties.showVisuals)
                        // Without an ad view (already disposed) the ad is requested again
                        adjustViewMaxHeight() ?: loadAd(adProperties, this@CriteoInboxAdViewHolder)
                    }
                    else -> Timber.d("Criteo ad cached but placeholder is still shown")
                }
            }
        }
    }

    /**
     * These helpers change only the LayoutParams height. They return null, and do nothing, once
     * the view is disposed.
     */
    private fun showView() = criteoAdView?.layoutParams?.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    private fun hideView() = criteoAdView?.layoutParams?.also { it.height = 0 }
    private fun adjustViewMaxHeight(): View? {
        criteoAdView?.let {
            val maxHeight = it.resources.getDimensionPixelSize(R.dimen.mail_list_item_piba_max_height)
            it.setMaxHeightOnPreDraw(maxHeight)
        }
        return criteoAdView
    }

    /**
     * bind's own type check already throws for other types, so this else case is only reached if
     * that check changes.
     */
    private fun getCriteoInboxAdLoader(
        item: MailListItem,
    ): CriteoInboxAdLoader = when (item) {
        is MailListCriteoInboxAdItem -> item.criteoInboxAdLoader
        is MailListCriteoInboxAdItemPlaceholder -> item.criteoInboxAdLoader
        else -> throw IllegalArgumentException("The type of mail list time is incorrect")
    }

    private fun setupPGA(showVisuals: Boolean) {
        val safeAdView = criteoAdView ?: return
        val nativeAdBinding = MailListCriteoNativeInboxItemBinding.bind(safeAdView) ?: return

        val rootLayout = nativeAdBinding.mediaImage
        // The media aspect ratio is carried as a numeric string in the tag of an ImageView child.
        // The first such child wins.
        val existingChild = rootLayout.children
            .filterIsInstance<ImageView>()
            .firstOrNull { (it.tag as? String)?.toFloatOrNull() != null }
        val mediaAspectRatio = existingChild?.let { (it.tag as String).toFloat() }

        // Examples: showVisuals false gives no_image; no tagged child gives rectangle; tag "1.5"
        // gives rectangle; "1" gives square; "0.75" gives no_image.
        val motionLayoutState = when {
            !showVisuals -> R.id.no_image
            mediaAspectRatio == null -> R.id.rectangle_image
            mediaAspectRatio > 1f -> R.id.rectangle_image
            mediaAspectRatio == 1f -> R.id.square_image
            else -> R.id.no_image
        }
        nativeAdBinding.motionLayout.jumpToState(motionLayoutState)
    }

    override suspend fun trackAdClicked(uuid: String) {
        // An unknown uuid is ignored. Otherwise the tracking callback runs on the background
        // dispatcher.
        withContext(backgroundDispatcher) {
            criteoMailListItemMap[uuid]?.let { trackItemClick(it) }
        }
    }

    /**
     * nativeView and the uuid map are kept after this call. Every later bind skips rendering and
     * resizing because these references are null.
     */
    override fun disposeResources() {
        nativeAdContainer = null
        mailListItemActions = null
        criteoAdView = null
    }
}
