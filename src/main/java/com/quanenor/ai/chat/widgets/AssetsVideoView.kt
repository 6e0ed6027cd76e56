/*
 * Plays a video from the app's assets or from any other path MediaPlayer accepts, full-screen
 * inside this frame, through a TextureView. The TextureView is added once the layout is inflated.
 * playVideo reuses or creates one MediaPlayer, and setup waits for the texture's surface if it is
 * not ready yet. Setup then sets the data source, looping, async prepare and the output surface,
 * and playback starts when preparation finishes. Detaching from the window releases the player and
 * the surface texture, so the view must be reattached and playVideo called again to play.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bribeza.base.app.BaseApplication

internal class AssetsVideoView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val TAG = this.javaClass.simpleName

    private var mediaPlayer: MediaPlayer? = null

    private var videoTextureView: TextureView? = null

    var isLooping = true

    /**
     * A TextureView that already exists is only made visible again, so repeated calls never stack
     * a second one in the frame.
     */
    private fun addTextureView() {
        videoTextureView?.let {
            it.visibility = View.VISIBLE
        } ?: run {
            videoTextureView = TextureView(context).apply {
                // addView must come before the cast below, since a child created in code has no
                // layoutParams until its parent assigns them.
                addView(this)
                // width & height
                val layoutParams = this.layoutParams as LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
            }
        }
    }

    private fun realSetUpVideoPlayer(
        assetsVideoPath: String,
        mediaPlayer: MediaPlayer,
        surface: SurfaceTexture,
    ) {
        // Any failure here is caught and logged; the player is released only when it is not the
        // one held in the mediaPlayer field.
        kotlin.runCatching {
            if (assetsVideoPath.startsWith("assets://")) {
                val fd =
                    BaseApplication.appContext.assets.openFd(
                        assetsVideoPath.replace(
                            "assets://",
                            ""
                        )
                    )
                // use closes the asset descriptor once setDataSource has returned.
                fd.use { mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            } else {
                mediaPlayer.setDataSource(assetsVideoPath)
            }
            // Looping is read when setup runs, so changing isLooping later does not affect a
            // player that is already set up.
            mediaPlayer.isLooping = isLooping
            mediaPlayer.prepareAsync()
            mediaPlayer.setSurface(Surface(surface))
            mediaPlayer.setOnPreparedListener { mp ->
                mp.start()
            }
            // The player is stored when it is made, so one that failed setup is reused or
            // released at detach.
            this.mediaPlayer = mediaPlayer
        }.onFailure {
            Log.e(TAG, "setUp failed: ${it.message}", it)
            if (mediaPlayer !== this.mediaPlayer) {
                mediaPlayer.release()
            }
        }
    }

    /**
     * Nothing happens if the TextureView has not been created yet, which is before
     * onFinishInflate.
     */
    private fun setUpVideoPlayer(assetsVideoPath: String, mediaPlayer: MediaPlayer) {
        videoTextureView?.let { videoTextureView ->
            val surfaceTexture = videoTextureView.surfaceTexture
            if (videoTextureView.isAvailable && surfaceTexture != null) {
                realSetUpVideoPlayer(assetsVideoPath, mediaPlayer, surfaceTexture)
            } else {
                // Wait until the surface is ready before attaching the player
                videoTextureView.surfaceTextureListener =
                    object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(
                            surface: SurfaceTexture,
                            width: Int,
                            height: Int
                        ) {
                            realSetUpVideoPlayer(assetsVideoPath, mediaPlayer, surface)

                        }

                        override fun onSurfaceTextureSizeChanged(
                            surface: SurfaceTexture,
                            width: Int,
                            height: Int
                        ) {
                        }

                        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) =
                            true

                        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                        }
                    }
            }
        }
    }

    /**
     * A reused player is stopped and then reset to the idle state, which MediaPlayer requires
     * before a new data source can be set.
     */
    fun playVideo(assetsVideoPath: String) {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
            setUpVideoPlayer(assetsVideoPath, it)
        } ?: run {
            // A new player is stored in the field before setup, so a later call or release finds
            // it even if setup fails.
            setUpVideoPlayer(assetsVideoPath, MediaPlayer().also { mediaPlayer = it })
        }
    }

    private fun release() {
        runCatching {
            mediaPlayer?.release()
            mediaPlayer = null
            videoTextureView?.also {
                if (it.surfaceTexture != null) {
                    it.surfaceTexture!!.release()
                }
            }
        }.onFailure {
            "release, onFailure ${it.message}"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTextureView()
    }
}
