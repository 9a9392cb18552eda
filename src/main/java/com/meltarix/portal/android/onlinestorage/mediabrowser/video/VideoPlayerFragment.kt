package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Plays one video address full size, through the video cache; playback goes on from where it was after the
 * screen comes back. A failed answer from the server is asked again once, other errors stop the player.
 */
class VideoPlayerFragment : Fragment(), ExoPlaybackErrorHandler.ErrorHandlerCallback {

    @Inject
    lateinit var videoCacheProvider: VideoCacheProvider

    @Inject
    lateinit var okHttpClient: OkHttpClient

    private var playerWrapper: ExoPlayerWrapper? = null
    private var retried = false

    private val url: String
        get() = requireArguments().getString(ARG_URL)!!

    // The position is kept in the arguments, which the fragment manager saves with the fragment.

    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SurfaceView(inflater.context)

    override fun onStart() {
        super.onStart()
        val start = arguments?.getLong(STATE_POSITION) ?: 0L
        val wrapper = playerWrapper ?: ExoPlayerWrapper(requireContext(), videoCacheProvider, okHttpClient, this).also { playerWrapper = it }
        wrapper.play(url, requireView() as SurfaceView, maxOf(start, wrapper.position))
    }

    /** Also the error handler's onStop: the player is released either way, keeping the position reached. */
    override fun onStop() {
        playerWrapper?.let {
            it.release()
            arguments?.putLong(STATE_POSITION, it.position)
        }
        super.onStop()
    }

    override fun onError(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onRetry() {
        val wrapper = playerWrapper ?: return
        if (retried) {
            wrapper.stop()
            return
        }
        retried = true
        wrapper.play(url, requireView() as SurfaceView)
    }

    companion object {
        private const val ARG_URL = "url"
        private const val STATE_POSITION = "position"

        fun newInstance(url: String) = VideoPlayerFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
