/*
 * Plays role audio clips one at a time through a single shared MediaPlayer, and fetches a clip
 * first when it has no cached file. play() tells the old listener it finished, swaps in the new
 * one and cancels any pending download watch. It then plays the cached file at once, or waits on
 * the download flow until it reports 100 percent. playFile() and prepareAndPlay() reuse or create
 * the player, and the prepared, error and completion callbacks update currentUrl and notify the
 * listener. download() is a separate blocking fetch that writes the cache file and measures its
 * length with a second player.
 */
package com.quanenor.ai.chat.help

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.blankj.utilcode.util.FileUtils
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.download.DownloadFileManager
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Protocol

object SoundHelper {

    private const val BUFFER_SIZE = 8192
    private const val CONNECT_TIMEOUT = 30000L

    /**
     * Holds the url only while a clip is actually playing: it is set in onPlayerPrepared and
     * cleared to "" on stop, error, completion or failed preparation.
     */
    var currentUrl: String = ""
        private set
    private var mediaPlayer: MediaPlayer? = null
    // 播放状态回调
    private var listener: PlayStateListener? = null
    /**
     * Watches the download flow for the clip requested last; each new play() call cancels it, so a
     * late download cannot start a clip the caller has moved on from.
     */
    private var downloadJob: Job? = null

    private val downloadClient: OkHttpClient by lazy { createClient() }


    fun play(roleId: String, url: String, stateListener: PlayStateListener?) {
        // The previous caller is told it finished before it is replaced, so an interrupted
        // listener still gets onFinish.
        listener?.onFinish()
        listener = stateListener
        downloadJob?.cancel()
        downloadJob = null
        RoleAnimationManager
            .getCacheFile(roleId, url)?.takeIf { it.exists() }
            .let { file ->
                if (file == null) {
                    RoleAnimationManager.downloadAudio(roleId, arrayListOf(url))
                    downloadJob = CoroutineScope(Dispatchers.Main)
                        .launch {
                            DownloadFileManager
                                .getDownloadInfoFlow(url)
                                .catch { listener?.onError() }
                                .collect {
                                    // Only a finished download is played; progress emissions below
                                    // 100 percent are ignored.
                                    if (it.percent == 100) {
                                        playFile(
                                            url,
                                            it.savePath
                                        )
                                    }
                                }
                        }
                } else {
                    playFile(url, file.absolutePath)
                }

            }
    }

    /**
     * Runs the network call on the calling thread, so Android forbids calling it from the main
     * thread. Returns the clip length in milliseconds, or 0 when there is no cache file path, the
     * response fails or has no body, or the length can't be read.
     */
    @Throws(IOException::class)
    fun download(roleId: String, url: String): Long {
        return RoleAnimationManager.getCacheFile(roleId, url)
            ?.let { file ->
                val req = Request.Builder()
                    .get()
                    .url(url)
                    .build()
                // execute() throws IOException on network failure, which this method passes on to
                // its caller.
                val resp = downloadClient.newCall(req).execute()
                val body = resp.body
                resp.use {
                if (resp.isSuccessful && body != null) {
                    val inputStream = body.byteStream()
                    if (!file.exists()) {
                        FileUtils.createOrExistsFile(file)
                    }
                    FileOutputStream(file).use { fos ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    val bis = BufferedInputStream(inputStream, BUFFER_SIZE)
                    var read: Int
                    // Copies the body in 8192-byte chunks until read returns -1 at the end of the
                    // stream.
                    while (bis.read(buffer, 0, BUFFER_SIZE).also { read = it } != -1) {
                        fos.write(buffer, 0, read)
                    }
                    fos.flush()
                    bis.close()
                    fos.close()
                    inputStream.close()
                    }
                    getDuration(file.absolutePath)
                } else {
                    0L
                }
                }
            } ?: 0L

    }

    /**
     * A separate player used only to read durations, so measuring a file never disturbs the clip
     * being played.
     */
    private val tempMediaPlayer by lazy {
        MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
    }

    /**
     * Returns 0 for a missing file or for any failure while preparing; otherwise it returns the
     * duration in milliseconds from a synchronous prepare.
     */
    private fun getDuration(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists()) {
            return 0L
        }
        kotlin.runCatching {
            tempMediaPlayer.reset()
            tempMediaPlayer.setDataSource(filePath)
            tempMediaPlayer.setLooping(false)
            tempMediaPlayer.prepare()
            val duration = tempMediaPlayer.duration
            return duration.toLong()
        }
        return 0L
    }

    /**
     * Connect, read and write timeouts are all 30000 ms, and only HTTP/1.1 is offered.
     */
    private fun createClient(): OkHttpClient {
        val build = OkHttpClient
            .Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
        return build.protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * A playing clip is stopped and currentUrl cleared before the player is reset, so only one
     * clip sounds at a time. A new player becomes the shared one only if prepareAndPlay succeeds.
     */
    private fun playFile(url: String, path: String) {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
                currentUrl = ""
            }
            player.reset()
            prepareAndPlay(url, path, player)
        } ?: let {
            val player = MediaPlayer()
            player.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            prepareAndPlay(url, path, player)
        }
    }

    /**
     * prepareAsync returns at once, and playback starts later in onPlayerPrepared. On any
     * exception, a newly made player is released, and the listener gets onError and then onFinish.
     */
    private fun prepareAndPlay(url: String, path: String, player: MediaPlayer) {
        kotlin.runCatching {
            player.setDataSource(path)
            player.setLooping(false)
            player.prepareAsync()
            player.setOnErrorListener { mediaPlayer, i, i2 -> onPlayerError(mediaPlayer, i, i2) }
            player.setOnCompletionListener { onPlayerCompletion(it) }
            player.setOnPreparedListener { onPlayerPrepared(url, it) }
            mediaPlayer = player
        }.onFailure {
            if (player !== mediaPlayer) player.release()
            currentUrl = ""
            listener?.onError()
            listener?.onFinish()
        }
    }

    private fun onPlayerPrepared(url: String, mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        listener?.onPlay()
        currentUrl = url
    }

    /**
     * Returning false makes MediaPlayer also call the completion listener, so onFinish follows
     * onError.
     */
    private fun onPlayerError(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        currentUrl = ""
        listener?.onError()
        return false
    }

    private fun onPlayerCompletion(it: MediaPlayer?) {
        currentUrl = ""
        listener?.onFinish()
    }
}

/**
 * Callbacks SoundHelper invokes when playback starts, when it ends or is replaced, and when it
 * fails.
 */
interface PlayStateListener {
    /**
     * 正在播放
     *
     */
    fun onPlay()

    /**
     * 播放完成
     */
    fun onFinish()

    /**
     * 播放错误
     *
     */
    fun onError()
}
