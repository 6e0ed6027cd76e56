/*
 * Shows either an image or a looping local MP4 video in one frame, keeping one lazily created
 * ImageView and one TextureView as children and hiding whichever is not in use. Images load
 * through the image loader, and videos play through a MediaPlayer that is bound to the
 * TextureView's surface once that surface exists. A transform matrix is then applied to the
 * TextureView to centre-crop the video frame to the view. Callers get onStart and onLoadFinished
 * callbacks around each load, and the player and surface are released when the view is detached.
 */
package com.quanenor.ai.chat.widgets

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.util.GlideUtil as ImageLoader
import com.bribeza.base.app.BaseApplication

import java.io.File

import com.bytejourney.and.whisper.R

/**
 * 显示图片或循环播放本地视频
 */
class VideoPlayerView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var imageView: AppCompatImageView? = null
    private var listener: ResourceLoadListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created on the first showVideo call and reused afterwards, so each video plays into the same
     * surface.
     */
    private var videoTextureView: TextureView? = null
    private val TAG = VideoPlayerView::class.java.simpleName

    // view有可能是显示图片或者视频，显示的时候统一使用同一类型
    private var displayType = DISPLAY_CENTER_CROP

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setResourceLoadListener(listener: ResourceLoadListener) {
        this.listener = listener
    }

    /**
     * 显示图片，并暂停视频
     */
    fun showImage(url: String, displayType: Int = DISPLAY_CENTER_CROP) {
        // This is stored before addImageView because the scale type is taken from it only when the
        // ImageView is first created. A later call with a different type keeps the earlier scale
        // type.
        this.displayType = displayType
        addImageView()
        listener?.onStart()
        imageView?.let { iv ->

            val model = if (url.startsWith("file://")) {
                File(url.replace("file://", ""))
            } else {
                url
            }
            ImageLoader.`with`(iv).load(model).listener(object :
                RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onLoadFinished()
                    // Returning false lets the loader put the drawable into the ImageView as
                    // usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onLoadFinished()
                    // Returning true marks the failure as handled, so the loader does not apply
                    // its own failure handling to the target. The listener is still told the load
                    // finished, so anything started by onStart can end.
                    return true
                }
            }).into(iv)
        }
        // Hiding and pausing keeps the player alive, so a later showVideo only has to release and
        // replace it.
        pauseVideo()
    }

    /**
     * Makes the image child visible and hides the video child, creating the ImageView with
     * MATCH_PARENT size on the first call.
     */
    private fun addImageView() {
        videoTextureView?.visibility = View.GONE
        var imageView = imageView
        if (imageView != null) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView = AppCompatImageView(context)
            imageView.scaleType = if (displayType == DISPLAY_MATRIX) {
                ImageView.ScaleType.MATRIX
            } else {
                ImageView.ScaleType.CENTER_CROP
            }
            addView(imageView)
            (imageView.layoutParams as LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
                imageView.layoutParams = this
            }
        }
        this.imageView = imageView
    }

    /**
     * Mirrors addImageView for the TextureView. Reusing it avoids adding a second surface on
     * repeated calls.
     */
    private fun addTextureView() {
        imageView?.visibility = View.GONE
        var textureView = videoTextureView
        if (textureView != null) {
            textureView.visibility = View.VISIBLE
        } else {
            textureView = TextureView(context)
            addView(textureView)
            (textureView.layoutParams as FrameLayout.LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
                textureView.layoutParams = this
            }
        }
        this.videoTextureView = textureView
    }

    /**
     * Plays the cached file for this role and URL. It returns with no callbacks when there is no
     * cache path. When the file is missing or is not an .mp4, it shows a downloading toast (only
     * for a non-empty url) and falls back to imageUrl through showImage.
     */
    fun showVideo(
        roleId: String,
        url: String,
        imageUrl: String?,
        displayType: Int = DISPLAY_CENTER_CROP
    ) {
        this.displayType = displayType
        val videoAbsolutePath =
            RoleAnimationManager.getCachePath(roleId, url)
        if (videoAbsolutePath == null) {
            return
        }
        val videoFile = File(videoAbsolutePath)
        if (!videoFile.exists() || !videoAbsolutePath.endsWith(".mp4")) {
            if (url.isNotEmpty()) {
                ToastHelper.show(
                    BaseApplication.appContext.getString(
                        R.string.animate_video_downloading
                    )
                )
            }
            imageUrl?.apply {
                showImage(imageUrl)
            }
            return
        }
        listener?.onStart()
        // The TextureView has to be attached and visible before setUpVideoPlayer reads its
        // surface.
        addTextureView()
        // The old player is released before a new one is made. The field holds the new player at
        // once, so a release before its surface is ready frees it too.
        mediaPlayer?.release()
        val player = MediaPlayer()
        mediaPlayer = player


        setUpVideoPlayer(videoAbsolutePath, player)
    }

    /**
     * Binds the player at once when the surface already exists. Otherwise it waits for
     * onSurfaceTextureAvailable, and each call replaces any earlier surface listener.
     */
    private fun setUpVideoPlayer(path: String, mediaPlayer: MediaPlayer) {
        val textureView = videoTextureView ?: return
        val surface = textureView.surfaceTexture
        if (textureView.isAvailable && surface != null) {
            realSetUpVideoPlayer(path, mediaPlayer, surface)
        } else {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    realSetUpVideoPlayer(path, mediaPlayer, surface)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    // Returning true lets the TextureView release its SurfaceTexture itself when
                    // it is destroyed.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }
            }
        }
    }

    private fun pauseVideo() {
        videoTextureView?.visibility = View.GONE
        // pause throws IllegalStateException in some player states, such as before it is prepared,
        // so failures are swallowed.
        runCatching {
            mediaPlayer?.pause()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Frees both the player and the TextureView's SurfaceTexture. A failure is only logged, so
     * detaching never throws.
     */
    private fun release() {
        runCatching {
            mediaPlayer?.release()
            val surface = videoTextureView?.surfaceTexture
            surface?.release()
        }.onFailure { e ->
            Log.d(TAG, "release, onFailure ${e.message}")
        }
    }

    /**
     * Sets the size listener before preparing, so the transform is fixed as soon as the video size
     * is known. The file loops, and playback starts in the prepared callback.
     */
    private fun realSetUpVideoPlayer(path: String, mediaPlayer: MediaPlayer, surface: SurfaceTexture) {
        runCatching {
                    mediaPlayer.apply {
                        setOnVideoSizeChangedListener { _, width, height ->
                            updateTextureViewSize(width, height)
                        }
                        setDataSource(path)
                        isLooping = true
                        prepareAsync()
                        setSurface(Surface(surface))
                        setOnPreparedListener {
                            it.start()
                        }
                    }
                    this@VideoPlayerView.mediaPlayer = mediaPlayer
                    // onLoadFinished fires once prepareAsync has been issued, not when the first
                    // frame is shown.
                    listener?.onLoadFinished()
        }.onFailure { e ->
            Log.d(TAG, "setUpVideoPlayer, onFailure ${e.message}")
            // On any failure the player is released, and the listener is still told the load
            // finished.
            mediaPlayer.release()
            listener?.onLoadFinished()
        }
    }

    /**
     * The transform needs real view sizes, so it is deferred until a layout pass gives positive
     * dimensions.
     */
    private fun updateTextureViewSize(videoWidth: Int, videoHeight: Int) {
        val textureView = videoTextureView ?: return

        if (textureView.width > 0 && textureView.height > 0) {
            realUpdateTextureView(videoWidth, videoHeight, textureView.width, textureView.height)
        } else {
            // 尚未布局，等布局完成后再调整
            textureView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (textureView.width > 0 && textureView.height > 0) {
                        realUpdateTextureView(
                            videoWidth,
                            videoHeight,
                            textureView.width,
                            textureView.height
                        )
                        // The listener removes itself after the first successful pass, so later
                        // layouts do not re-run the transform.
                        textureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Centre-crops the video into the view. For example, a 1280x720 video in a 1080x1920 view
     * gives widthScale 0.84 and heightScale 2.67, so the else branch scales the frame to 3413x1920
     * and shifts it by (1080-3413)/2 = -1167.
     */
    private fun realUpdateTextureView(
        videoWidth: Int,
        videoHeight: Int,
        textureViewWidth: Int,
        textureViewHeight: Int
    ) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val matrix = Matrix()
        val widthScale = viewWidth / videoWidth
        val heightScale = viewHeight / videoHeight
        // By default a TextureView stretches the frame to its own size. This pre-scale undoes that
        // stretch, so the later scaling starts from the frame's true aspect ratio.
        matrix.preScale(videoWidth / viewWidth, videoHeight / viewHeight)
        // A 720x1920 video in a 1080x1920 view gives widthScale 1.5 against heightScale 1, so it
        // is 2880 tall and shifted by -480. DISPLAY_MATRIX keeps it top-aligned with no shift.
        if (widthScale >= heightScale) {
//            videoWidth在Screen中铺满
            matrix.preScale(widthScale, widthScale)
            matrix.postTranslate(
                0f,
                if (displayType == DISPLAY_MATRIX) {
                    0f
                } else {
                    (viewHeight - videoHeight * widthScale) / 2
                }
            ) // 居中
        } else {
//            videoHeight在Screen中铺满
            matrix.preScale(heightScale, heightScale)
            matrix.postTranslate((viewWidth - videoWidth * heightScale) / 2, 0f)
        }
        videoTextureView?.setTransform(matrix)
        videoTextureView?.postInvalidate()
    }

    companion object {
        const val DISPLAY_CENTER_CROP = 1
        const val DISPLAY_MATRIX = 2
    }

    /**
     * onStart marks the beginning of an image or video load, and onLoadFinished is sent on both
     * success and failure.
     */
    interface ResourceLoadListener {
        fun onLoadFinished()
        fun onStart()
    }
}
