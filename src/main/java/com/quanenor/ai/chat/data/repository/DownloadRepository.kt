/*
 * Passes a URL to DownloadRemoteDataSource and returns its Flow of ResponseBody unchanged, with
 * one instance shared through getInstance.
 */
package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.DownloadRemoteDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class DownloadRepository(private val remoteDataSource: DownloadRemoteDataSource) {

    // Key Concept: Singleton DP

    fun downloadFile(url:String): Flow<ResponseBody> {
        return remoteDataSource.download(url)
    }


    ///////// Singleton
    companion object {
        @Volatile
        private var repository: DownloadRepository? = null
        fun getInstance(
            remoteDataSource: DownloadRemoteDataSource = DownloadRemoteDataSource.getInstance(),
        ): DownloadRepository {
            // The first instance built wins, and a source passed to later calls is ignored. Its
            // default getInstance() is still evaluated on each call.
            return repository ?: synchronized(this) {
                repository ?: DownloadRepository(remoteDataSource).apply {
                    repository = this
                }
            }
        }
    }
}
