/*
 * Shows one photo page. onCreateView returns an ImageView at least as large as the cached preview
 * size. onViewCreated then fetches the download address off the main thread through the host
 * activity's repository and has Glide load it into that view. Errors go to the host's showError.
 * The work is tied to the view's lifecycle, so it stops when the view is destroyed.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.image

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A photo of the media viewer, loaded from its download address at the screen's size.
 */
class ImagePreviewFragment : MediaPreviewBaseFragment() {

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the tracker is set from the start.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            minimumWidth = cachedPreviewSize
            minimumHeight = cachedPreviewSize
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Outside MediaBrowserActivity there is no repository to ask, so the page stays empty.
        val host = activity as? MediaBrowserActivity ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val url = runCatching {
                withContext(Dispatchers.IO) { host.downloadUrlRepository.getDownloadUrl(resource.resourceId, accountId) }
            }.getOrElse {
                // runCatching also catches cancellation, so it is rethrown; a destroyed view then
                // ends the coroutine without an error message.
                if (it is CancellationException) throw it
                host.showError(it)
                return@launch
            }
            // Tying Glide to this fragment stops the request along with the fragment.
            Glide.with(this@ImagePreviewFragment).load(url).fitCenter().into(view as ImageView)
        }
    }

    companion object {
        fun newInstance(resource: Resource, cachedPreviewSize: Int, accountId: AccountId): ImagePreviewFragment =
            ImagePreviewFragment().withArguments(resource, cachedPreviewSize, accountId)
    }
}
