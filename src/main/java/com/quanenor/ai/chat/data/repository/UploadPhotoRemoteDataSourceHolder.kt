/*
 * Keeps one lazily built UploadPhotoRemoteDataSource, created under a lock on the first
 * getInstance() call and returned on every later call.
 */
package com.quanenor.ai.chat.data.repository

import com.quanenor.ai.chat.data.remote.UploadPhotoRemoteDataSource

class UploadPhotoRemoteDataSourceHolder {
    companion object {
        @Volatile
        private var source: UploadPhotoRemoteDataSource? = null

        fun getInstance(): UploadPhotoRemoteDataSource {
            return source ?: synchronized(this) {
                source ?: UploadPhotoRemoteDataSource().apply {
                    source = this
                }
            }
        }
    }
}
