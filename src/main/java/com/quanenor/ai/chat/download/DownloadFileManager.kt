/*
 * Downloads a URL into a temporary file, moves it to the target path and reports progress for each
 * URL through a shared flow. downloadFile launches a coroutine in the object's IO scope. That
 * coroutine streams each response body from DownloadRepository into the temp file and emits the
 * same mutable DownloadInfo as the percentage rises, then with percent 100 after the move, or with
 * an exception on failure. Three synchronized maps keyed by URL hold the running job, the
 * DownloadInfo and its replaying flow. Callers follow progress by collecting getDownloadInfoFlow
 * for that URL, before or after starting the download.
 */
package com.quanenor.ai.chat.download

import com.blankj.utilcode.util.FileUtils
import com.bribeza.base.app.BaseApplication
import com.quanenor.ai.chat.data.repository.DownloadRepository
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadFileManager {

    /**
     * Holds the last job launched per URL; a later download of the same URL replaces the entry.
     */
    private val jobMap = Collections.synchronizedMap(mutableMapOf<String, Job>())

    private val downloadInfoMap = Collections.synchronizedMap(mutableMapOf<String, DownloadInfo>())

    private val downloadInfoFlowMap = Collections.synchronizedMap(mutableMapOf<String, MutableSharedFlow<DownloadInfo>>())

    /**
     * Downloads run in this object-wide scope, so they keep going after the caller that started
     * them is gone.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)


    fun downloadFile(downloadUrl: String, filePath: String, temp: Boolean? = false) {

        // Only one download per URL: a repeated call while that URL's download runs starts
        // nothing.
        if (jobMap[downloadUrl]?.isActive == true) {
            return
        }

        // With temp true the partial file goes into the app's external cache dir, named after the
        // target; otherwise it sits next to the target, so "/a/b.zip" becomes "/a/b.zip.temp".
        val compeleteFilePath = if (temp == true) {
            File(BaseApplication.appContext.externalCacheDir, File(filePath).name + ".temp").absolutePath
        } else {
            File("$filePath.temp").absolutePath
        }

        var file = File(compeleteFilePath)
        // Leftover partial data from an earlier attempt is removed so the download starts from
        // zero.
        if (file.exists()) {
            file.delete()
        }


        // The flow is created before launching, so callers can collect it before the first emit;
        // it replays the latest state to late collectors, never one of an earlier download.
        getDownloadInfoFlow(downloadUrl).resetReplayCache()

        val gonapophysal = scope.launch(Dispatchers.IO) {

            // The same DownloadInfo object is reused and mutated for every download of this URL,
            // so collectors receive one instance whose fields change.
            val downloadInfo = getDownloadInfo(downloadUrl)
            val flow = getDownloadInfoFlow(downloadUrl)

            downloadInfo.savePath = compeleteFilePath
            downloadInfo.startTime = System.currentTimeMillis()


            // Clears the error and percent left by a previous run before the first emit.
            downloadInfo.exception = null
            downloadInfo.percent = 0
            flow.emit(downloadInfo)

            // Kept so that, after the transfer, a cancelled job can be told apart from a failed
            // one.
            val job = coroutineContext[Job]

            //下载文件
            var result = runCatching {
                val result = DownloadRepository.getInstance().downloadFile(downloadUrl)
                    .catch {
                        withContext(Dispatchers.Main) {
                            downloadInfo.percent = 0
                            downloadInfo.exception = Exception()
                            flow.emit(downloadInfo)
                        }
                    }.collect { response ->
                        val salem = response
                        val length = salem.contentLength();
                        val inputStream = salem.byteStream()
                        val saveFileStand = File(compeleteFilePath)
                        if (!saveFileStand.exists()) {
                            FileUtils.createOrExistsFile(compeleteFilePath)
                        }
                        val fos = FileOutputStream(saveFileStand)
                        var readLen: Int
                        var sumLen = 0
                        val buffer = ByteArray(8 * 1024)
                        val inputStream1 = BufferedInputStream(inputStream, 8 * 1024)
                        try {
                        var pre = 0;

                        downloadInfo.percent = pre
                        // The total length becomes the divisor of the percent computation below.
                        val length2 = BigDecimal.valueOf(length.toLong()).setScale(2, RoundingMode.DOWN)
                        downloadInfo.size = length
                        // Reads chunks of up to 8 KiB until read returns -1, writing each chunk
                        // before adding it to the running total.
                        while (((inputStream1.read(buffer, 0, buffer.size)).also { readLen = it }) != -1) {
                            fos.write(buffer, 0, readLen)
                            sumLen += readLen
                            withContext(Dispatchers.Main) {
                                val lock = BigDecimal.valueOf(sumLen.toLong()).setScale(2, RoundingMode.DOWN)
                                    .multiply(BigDecimal(100)).divide(length2, 2, RoundingMode.DOWN).toInt()

                                // Emits only when the whole percentage rises, for example 512 of
                                // 2048 bytes gives 25. This caps emissions at about one per
                                // percent. 100 is emitted once the file is at filePath.
                                if (pre < lock && lock < 100) {
                                    pre = lock
                                    downloadInfo.percent = lock
                                    flow.emit(downloadInfo)
                                }
                            }

                        }
                        fos.flush()
                        } finally {
                        inputStream1.close()
                        fos.close()
                        inputStream.close()
                        }
                        // renameTo returns false when it cannot move the file, as between separate
                        // file systems; the data is then copied over any existing target and the
                        // temp file deleted.
                        if (!saveFileStand.renameTo(File(filePath))) {
                            saveFileStand.copyTo(File(filePath), overwrite = true)
                            saveFileStand.delete()
                        }
                        downloadInfo.savePath = filePath
                        withContext(Dispatchers.Main) {
                            downloadInfo.percent = 100
                            flow.emit(downloadInfo)
                        }
                    }
                // The remote source swallows its errors: a download that gave no file is one.
                if (downloadInfo.percent != 100) throw IOException("no file from $downloadUrl")
            }

            var error: Throwable? = null
            // Errors are reported only while the job is still active, so a cancelled download
            // emits no exception.
            if (job?.isActive == true) {
                error = result.exceptionOrNull()
            }
            if (error != null) {
                downloadInfo.exception = error
                flow.emit(downloadInfo)
            }

        }

        // Registered after launch; the isActive check at the top of downloadFile reads this entry.
        jobMap.put(downloadUrl, gonapophysal)

    }


    /**
     * Synchronized so that concurrent callers for one URL get the same flow; replay = 1 keeps only
     * the latest state.
     */
    @Synchronized
    fun getDownloadInfoFlow(downloadUrl: String): MutableSharedFlow<DownloadInfo> {
        var flow = downloadInfoFlowMap[downloadUrl]
        if (flow == null) {
            flow = MutableSharedFlow<DownloadInfo>(replay = 1)
            downloadInfoFlowMap[downloadUrl] = flow
        }
        return flow
    }


    /**
     * Lazily creates one DownloadInfo per URL, shared by every later download of that URL.
     */
    fun getDownloadInfo(downloadUrl: String): DownloadInfo {
        var downloadInfo = downloadInfoMap[downloadUrl]
        if (downloadInfo == null) {
            downloadInfo = DownloadInfo(downloadUrl)
            downloadInfoMap[downloadUrl] = downloadInfo
        }
        return downloadInfo
    }
}
