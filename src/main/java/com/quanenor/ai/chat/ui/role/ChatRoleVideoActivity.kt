/*
 * Plays one video on a TextureView with a play/pause button, a 0–100 seek bar and elapsed/total
 * time labels, and can save the video to the download directory. The caller passes the video URL
 * and a role id as intent extras. On creation the activity wires its controls, creates a
 * MediaPlayer that is given a source once the texture surface exists, and reports the role/video
 * pair to the repository. Playback state lives in isPlaying and mediaPlayer, and a main-thread
 * handler refreshes progress every second while playing. Saved copies are recorded in a
 * URL-to-path map in local prefs, which both playback and saving check first.
 */
package com.quanenor.ai.chat.ui.role

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.ViewTreeObserver
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.PathUtil
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatUserRoleImageParams
import com.quanenor.ai.chat.databinding.ActivityChatRoleVideoBinding
import com.quanenor.ai.chat.download.DownloadFileManager
import com.quanenor.ai.chat.util.AlbumPermissionHelper as PermissionHelper
import com.quanenor.ai.chat.widgets.LoadingDialog as LoadingDialogFragment
import com.quanenor.ai.chat.widgets.ToastHelper as ToastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import Telmetia.ChatPrefs as LocalVideoStore

class ChatRoleVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityChatRoleVideoBinding
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Mirrors what the play button shows: taps flip it, starting playback sets it true, and
     * completion copies it from the player.
     */
    private var isPlaying = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Keeps the player from setupTextureView so onDestroy can release it even if preparation never
     * finished, since mediaPlayer is assigned only in the prepared callback.
     */
    private var createdPlayer: MediaPlayer? = null
    /**
     * Missing extras become empty strings, and an empty roleId skips the report.
     */
    private val videoUrl by lazy { intent.getStringExtra("video_url") ?: "" }
    private val roleId by lazy { intent?.getStringExtra("role_id") ?: "" }


    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper and re-posts itself every 1000 ms until updatePlayButton(false) or
     * onDestroy removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        fun start(context: Context, roleId: String, videoUrl: String) {
            val intent = Intent(context, ChatRoleVideoActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            intent.putExtra("role_id", roleId)
            context.startActivity(intent)
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityChatRoleVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionStatusBar(binding.backButton)

        setupListeners()
        setupTextureView()

        report()
    }

    private fun report() {
        if (roleId.isEmpty()) return
        // Errors from the upload flow are swallowed and its values ignored; the coroutine belongs
        // to lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ChatRepository.getInstance().uploadUserRoleImage(
                ChatUserRoleImageParams(roleId = roleId, imageUrl = videoUrl)
            ).catch { }
                .collect { }
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        // A tap on the background pauses playback before closing.
        binding.root.setOnClickListener {
            mediaPlayer?.pause()
            onBackPressed()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Only drags by the user seek, so progress set by updateProgress does not feed
                // back into a seek. Progress is a percentage, so at duration 80000 ms, progress 25
                // seeks to 20000 ms. On API 26+, SEEK_CLOSEST targets that exact position rather
                // than a nearby sync frame.
                if (p2) runCatching {
                    mediaPlayer?.let {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            it.seekTo((it.duration * (p1.toFloat()/100)).toLong()
                                ,MediaPlayer.SEEK_CLOSEST);
                        }else{
                            it.seekTo((it.duration * (p1.toFloat()/100)).toInt())
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
        binding.playButton.setOnClickListener {
            // Before the video is prepared, mediaPlayer is null, so a tap changes only the state
            // and the icon.
            isPlaying = !isPlaying
            if (isPlaying) {
                mediaPlayer?.start()
            } else {
                mediaPlayer?.pause()
            }
            updatePlayButton(isPlaying)
        }

        binding.saveButton.setOnClickListener {
            // The download starts only from the permission helper's callback.
            PermissionHelper.requestPermissions {
                downloadVideo()
            }
        }
    }

    private fun updatePlayButton(isPlaying: Boolean) {
        binding.playButton.setImageResource(if (isPlaying) R.mipmap.chat_icon_pause else R.mipmap.chat_icon_play)
        // Removing before posting keeps at most one copy of the ticker queued when this is called
        // repeatedly.
        handler.removeCallbacks(progressRunnable)
        if (isPlaying) {
            handler.post(progressRunnable)
        }
    }

    private fun setupTextureView() {
        val videoUrl = videoUrl
        val mediaPlayer = MediaPlayer()
        createdPlayer = mediaPlayer

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Preparation waits until the TextureView can supply a SurfaceTexture to render
                // into.
                prepareVideo(videoUrl, mediaPlayer, surface)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true tells the TextureView it may release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    private fun prepareVideo(url: String, mediaPlayer: MediaPlayer, surface: SurfaceTexture) {
        runCatching {
            mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
                onVideoSizeChanged(width, height)
            }
            mediaPlayer.setOnCompletionListener {
                // After completion the player reports not playing, so the icon returns to play,
                // the ticker stops, and one last progress update is drawn.
                isPlaying = it.isPlaying
                updatePlayButton(it.isPlaying)
                updateProgress()
            }

            // Prefer a previously saved local copy of the video
            val path = LocalVideoStore.localVideoMap().videoUrlFileMap[videoUrl]
            if(path != null && File(path).exists()){
                mediaPlayer.setDataSource(path)
            }else{
                mediaPlayer.setDataSource(url)
            }


            mediaPlayer.setScreenOnWhilePlaying(true)
            mediaPlayer.isLooping = false
            mediaPlayer.prepareAsync()

            mediaPlayer.setSurface(Surface(surface))
            mediaPlayer.setOnPreparedListener { mp ->
                val duration = mp.duration
                formatTime(duration, binding.tvTotalTime)
                mp.start()

                isPlaying = true
                updatePlayButton(isPlaying)
                this.mediaPlayer = mediaPlayer
            }
        }
    }

    private val timeBuilder = java.lang.StringBuilder()

    private fun updateProgress() {
        mediaPlayer?.let {
            val currentTime = it.currentPosition
            formatTime(currentTime, binding.tvStartTime)
            // Converts the position to a percentage, for example 30000 of 120000 ms gives 25.
            binding.seekBar.progress = (it.currentPosition.toFloat() / it.duration * 100).toInt()
        }
    }

    /**
     * Produces mm:ss without rolling minutes into hours: 754000 ms becomes 754 s, 12 min 34 s,
     * "12:34", and 65000 ms becomes "01:05". One shared StringBuilder is cleared and reused on
     * each call from the main thread.
     */
    private fun formatTime(milliseconds: Int, v: TextView) {
        timeBuilder.clear()
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        timeBuilder.append(if (minutes < 10) "0" else "").append(minutes)
            .append(":")
            .append(if (remainingSeconds < 10) "0" else "").append(remainingSeconds)
        v.text = timeBuilder.toString()
    }

    private fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
        val textureViewWidth: Int = binding.textureView.width
        val textureViewHeight: Int = binding.textureView.height
        // If the view has no size yet, the transform is applied on a later layout pass, and the
        // listener removes itself once it has run.
        if (textureViewWidth < 0 || textureViewHeight < 0) {
            binding.textureView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.textureView.width >= 0 && binding.textureView.height >= 0) {
                        applyVideoTransform(
                            videoWidth,
                            videoHeight,
                            binding.textureView.width,
                            binding.textureView.height
                        )
                        binding.textureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        } else {
            applyVideoTransform(videoWidth, videoHeight, textureViewWidth, textureViewHeight)
        }
    }

    // Scales the video to cover the view while keeping its aspect ratio, centered
    private fun applyVideoTransform(videoWidth: Int, videoHeight: Int, textureViewWidth: Int, textureViewHeight: Int) {
        val dx: Float
        val dy: Float
        val matrix = Matrix()
        val viewWidth = textureViewWidth * 1.0f
        val viewHeight = textureViewHeight * 1.0f
        val scaleX = viewWidth / videoWidth
        val scaleY = viewHeight / videoHeight
        // By default the TextureView stretches the video to the view, so this first scale undoes
        // the stretch and lets the next scale work in video pixels. With a 1080x1920 view and a
        // 1920x1080 video, scaleX is 0.5625 and scaleY is about 1.778, so the else branch scales
        // by 1.778 to about 3413 px wide and shifts by about -1167 px, trimming both sides
        // equally.
        matrix.preScale(videoWidth * 1.0f / textureViewWidth, videoHeight * 1.0f / textureViewHeight)
        if (scaleX >= scaleY) {
            matrix.preScale(scaleX, scaleX)
            dx = 0f
            dy = (viewHeight - videoHeight * scaleX) / 2
        } else {
            matrix.preScale(scaleY, scaleY)
            dx = (viewWidth - videoWidth * scaleY) / 2
            dy = 0f
        }
        // postTranslate applies after the scaling, so the offset is in view pixels and centres the
        // axis that overflows.
        matrix.postTranslate(dx, dy)
        binding.textureView.setTransform(matrix)
        binding.textureView.postInvalidate()
    }

    private fun releasePlayer() {
        runCatching {
            (mediaPlayer ?: createdPlayer)?.release()
            binding.textureView.surfaceTexture?.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        // Stops the ticker so no further progress updates are posted after teardown.
        handler.removeCallbacks(progressRunnable)
    }

    private fun downloadVideo() {
        // 下载视频的逻辑
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; if a copy is already recorded and present, it only shows
            // the saved toast and skips the download.
            val path = LocalVideoStore.localVideoMap().videoUrlFileMap[videoUrl]
            if(path != null && File(path).exists()){
                // 已经保存
                withContext(Dispatchers.Main){
                    ToastUtil.show(getString(R.string.toast_result_activity_saved))
                }
                return@launch
            }


            // The file name includes the current time in milliseconds.
            val file =
                File(PathUtil.downloadDir(), "Mimico_video_" + System.currentTimeMillis() + ".mp4")
            if(file.exists()){
                // 已经保存
                withContext(Dispatchers.Main){
                    ToastUtil.show(getString(R.string.toast_result_activity_saved))
                }
                return@launch
            }

            // The loading dialog is created and shown on the main thread before the download
            // starts.
            withContext(Dispatchers.Main) {
                loadingDialog = LoadingDialogFragment.newInstance()
                loadingDialog?.show(supportFragmentManager)
            }
            // Starts the download to the chosen path; progress is then observed through a flow
            // keyed by the same URL.
            DownloadFileManager.downloadFile(
                videoUrl,
                file.absolutePath,
                true
            )
            // A failure in the progress flow dismisses the dialog. Otherwise collection continues
            // for as long as the flow emits.
            DownloadFileManager.getDownloadInfoFlow(videoUrl).catch { withContext(Dispatchers.Main) { loadingDialog?.dismiss(); } }.collect { download ->
                if (download.percent == 100) {
                    // Only at 100 percent is the URL mapped to the saved path, by reading,
                    // changing and writing back the whole map, so later playback and save taps use
                    // the local copy.
                    val old = LocalVideoStore.localVideoMap()
                    old.videoUrlFileMap[videoUrl] = file.absolutePath
                    LocalVideoStore.setLocalVideoMap(old)
                    // Scanning the new file lets gallery apps see it; the scan result is ignored.
                    MediaScannerConnection.scanFile(
                        this@ChatRoleVideoActivity.applicationContext,
                        arrayOf<String>(file.absolutePath), null
                    ) { _, _ ->
                    }
                    withContext(Dispatchers.Main){
                        loadingDialog?.dismiss();
                        ToastUtil.show(getString(R.string.toast_result_activity_saved))
                    }
                }
            }
        }
    }
}
