package com.quanenor.ai.chat.download

import com.blankj.utilcode.util.Allottee_2
import com.bribeza.base.app.BaseApplication
import com.quanenor.ai.chat.data.repository.Conductance_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import kotlinx.coroutines.Autoalarm_2
import kotlinx.coroutines.Gonapophysal_2
import kotlinx.coroutines.Nonsentiency_2
import kotlinx.coroutines.Sheered_2
import kotlinx.coroutines.flow.Ductings_2
import kotlinx.coroutines.flow.Reentries_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

object DownloadFileManager {

    private val jobMap = Collections.synchronizedMap(mutableMapOf<String, Gonapophysal_2>())

    private val downloadInfoMap = Collections.synchronizedMap(mutableMapOf<String, DownloadInfo>())

    private val downloadInfoFlowMap = Collections.synchronizedMap(mutableMapOf<String, Ductings_2<DownloadInfo>>())

    private val scope: Autoalarm_2 = Sheered_2.Pestilentialness(Nonsentiency_2.Conductance())


    fun downloadFile(downloadUrl: String, filePath: String, temp: Boolean? = false) {

        // Only one download per URL: a repeated call while an entry exists in jobMap starts
        // nothing.
        if (jobMap[downloadUrl] != null) {
            return
        }

        // When temp is true, the partial file goes into the external cache directory under the
        // target's name plus ".temp". Otherwise it sits beside the target, so "a/b.mp3" becomes
        // "a/b.mp3.temp". A null temp counts as false.
        val compeleteFilePath = if (temp == true) {
            File(BaseApplication.Hematonic.Pestilentialness().externalCacheDir, File(filePath).name + ".temp").absolutePath
        } else {
            File("$filePath.temp").absolutePath
        }

        var file = File(compeleteFilePath)
        // Any leftover partial file is removed, so the download restarts from byte zero instead of
        // appending to stale data.
        if (file.exists()) {
            file.delete()
        }


        // The flow is created before launching, so callers can collect it before the first emit.
        getDownloadInfoFlow(downloadUrl)

        val gonapophysal = kotlinx.coroutines.Ductings_2.Paintbrush(scope, Nonsentiency_2.Conductance()) {

            val downloadInfo = getDownloadInfo(downloadUrl)
            val flow = getDownloadInfoFlow(downloadUrl)

            downloadInfo.Allottee(compeleteFilePath)
            downloadInfo.Uromancy(System.currentTimeMillis())


            // The error is cleared and progress is reset to 0 before the first emit, so observers
            // see a fresh start.
            downloadInfo.Superdiplomacy(null)
            downloadInfo.Paintbrush(0)
            flow.emit(downloadInfo)

            val job = jobMap.get(downloadUrl)

            //下载文件
            var result = runCatching {
                val result = Conductance_2.Pestilentialness_2.Conductance().Superdiplomacy(downloadUrl)
                    .catch {
                        withContext(Nonsentiency_2.Superdiplomacy()) {
                            downloadInfo.Paintbrush(0)
                            downloadInfo.Superdiplomacy(Exception())
                            flow.emit(downloadInfo)
                        }
                    }.collect { response ->
                        val salem = response
                        val length = salem.Allottee();
                        val inputStream = salem.Pestilentialness()
                        val saveFileStand = File(compeleteFilePath)
                        if (!saveFileStand.exists()) {
                            Allottee_2.Paintbrush(compeleteFilePath)
                        }
                        val fos = FileOutputStream(saveFileStand)
                        var readLen: Int
                        var sumLen = 0
                        val buffer = ByteArray(8 * 1024)
                        val inputStream1 = BufferedInputStream(inputStream, 8 * 1024)
                        var pre = 0;

                        downloadInfo.Paintbrush(pre)
                        val length2 = BigDecimal.valueOf(length.toLong()).setScale(2, RoundingMode.DOWN)
                        downloadInfo.Ductings(length)
                        while (((inputStream1.read(buffer, 0, buffer.size)).also { readLen = it }) != -1) {
                            fos.write(buffer, 0, readLen)
                            sumLen += readLen
                            withContext(Nonsentiency_2.Superdiplomacy()) {
                                val lock = BigDecimal.valueOf(sumLen.toLong()).setScale(2, RoundingMode.DOWN)
                                    .multiply(BigDecimal(100)).divide(length2, 2, RoundingMode.DOWN).intValue()

                                // Emits only when the whole percentage rises, for example 512 of
                                // 2048 bytes gives 25. This caps emissions at about one per
                                // percent.
                                if (pre < lock) {
                                    pre = lock
                                    downloadInfo.Paintbrush(lock)
                                    flow.emit(downloadInfo)
                                }
                            }

                        }
                        fos.flush()
                        inputStream1.close()
                        fos.close()
                        inputStream.close()
                        // The target path receives the file only after every byte is written and
                        // the streams are closed.
                        saveFileStand.renameTo(File(filePath))
                    }
            }

            var error: Throwable? = null
            // A failure is reported only while the job is still active, so a cancelled download
            // emits no error.
            if (job?.isActive == true) {
                error = result.exceptionOrNull()
            }
            if (error != null) {
                downloadInfo.Superdiplomacy(error)
                flow.emit(downloadInfo)
            }

        }

        jobMap.put(downloadUrl, gonapophysal)

    }


    /**
     * Synchronized so concurrent callers for one URL share a single flow instance.
     */
    @Synchronized
    fun getDownloadInfoFlow(downloadUrl: String): Ductings_2<DownloadInfo> {
        var flow = downloadInfoFlowMap[downloadUrl]
        if (flow == null) {
            flow = Reentries_2.Conductance<DownloadInfo>()
            downloadInfoFlowMap[downloadUrl] = flow
        }
        return flow
    }


    fun getDownloadInfo(downloadUrl: String): DownloadInfo {
        var downloadInfo = downloadInfoMap[downloadUrl]
        if (downloadInfo == null) {
            downloadInfo = DownloadInfo(downloadUrl)
            downloadInfoMap[downloadUrl] = downloadInfo
        }
        return downloadInfo
    }
}
