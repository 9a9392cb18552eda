/*
 * Plays one media file in a SurfaceView. Each onResume builds a new ExoPlayer bound to the view
 * and starts play, and each onPause releases it, so a player exists only while the page is
 * resumed. play loads the download address off the main thread and hands it to whichever player is
 * current when the load ends. An ExoPlaybackErrorHandler listens on the player and calls back
 * onError to show a message or onRetry to load the address again.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * A video or audio file of the media viewer, streamed from its download address while the page is shown.
 * A failed address or an answer with an error status is asked again once; other errors stop the player.
 */
class VideoPreviewFragment : MediaPreviewBaseFragment(), ExoPlaybackErrorHandler.ErrorHandlerCallback {

    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    private var player: ExoPlayer? = null
    /**
     * Set by the first onRetry and never cleared in this class, so only one retry in the page's
     * lifetime loads the address again. Any later retry stops the player.
     */
    private var retried = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before the base class's
        // attach code runs.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SurfaceView(inflater.context)

    override fun onResume() {
        super.onResume()
        // The view is the SurfaceView from onCreateView. Without a view, no player is built.
        val surface = view as? SurfaceView ?: return
        val player = ExoPlayer.Builder(requireContext()).build().also { player = it }
        player.setVideoSurfaceView(surface)
        player.addListener(ExoPlaybackErrorHandler(requireContext().applicationContext, this))
        play()
    }

    override fun onPause() {
        player?.release()
        player = null
        super.onPause()
    }

    private fun play() {
        viewLifecycleOwner.lifecycleScope.launch {
            val url = try {
                // The lookup blocks, so it runs on the IO dispatcher. The coroutine belongs to the
                // view's lifecycle and ends with the view.
                withContext(Dispatchers.IO) { downloadUrlRepository.getDownloadUrl(resource.resourceId, accountId) }
            } catch (e: Exception) {
                exceptionHelper.handleException(requireActivity(), requireView(), e, childFragmentManager)
                return@launch
            }
            // If onPause released the player while the address loaded, player is null here and the
            // address is dropped. The next onResume loads it again.
            player?.apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                playWhenReady = true
            }
        }
    }

    override fun onError(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onRetry() {
        if (retried) {
            onStop()
            return
        }
        retried = true
        player?.stop()
        play()
    }

    /** Also the page's own onStop: the player stops with the page. */
    override fun onStop() {
        super.onStop()
        player?.stop()
    }

    companion object {
        fun newInstance(resource: Resource, cachedPreviewSize: Int, accountId: AccountId): VideoPreviewFragment =
            VideoPreviewFragment().withArguments(resource, cachedPreviewSize, accountId)
    }
}
