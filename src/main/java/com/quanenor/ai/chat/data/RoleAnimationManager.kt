/*
 * Caches per-role media in app cache folders named by role id, with each file named after its
 * URL's last path segment and downloaded only when absent. It also preloads role pictures through
 * Glide, and measures or clears both the role media folders and Glide's disk cache.
 */
package com.quanenor.ai.chat.data

import android.net.Uri
import com.bumptech.glide.Glide
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.download.DownloadFileManager
import com.quanenor.ai.chat.util.GlideUtil
import com.bribeza.base.app.BaseApplication
import java.io.File

/**
 * 角色管理器
 */
object RoleAnimationManager {

    private fun fileName(url: String): String {
        return try {
            Uri.parse(url).pathSegments.lastOrNull()
                ?: url.substring(url.indexOf("/"), url.length)
        } catch (_: Exception) {
            ""
        }
    }

    private fun cacheFile(dirName: String, name: String): File {
        val cacheDir = BaseApplication.appContext.cacheDir
        val dir = File(cacheDir, dirName)
        if (!dir.exists()) dir.mkdir()
        return File(dir, name)
    }

    fun getCacheFile(roleId: String, url: String): File? {
        val name = fileName(url)
        if (name.isEmpty()) return null
        return cacheFile(roleId, name)
    }

    fun getCachePath(roleId: String, url: String): String? {
        return cacheFile(roleId, fileName(url)).absolutePath
    }

    fun getVideoCacheSize(): Long {
        val cacheFolder = BaseApplication.appContext.cacheDir
        if (!cacheFolder.exists()) return 0
        var size = 0L
        // Matches every directory at any depth whose name contains "30", and sums the lengths of
        // all entries inside it, directories included.
        cacheFolder.walk().filter { file -> file.isDirectory && file.name.contains("30") }
            .forEach { dir ->
                dir.walkBottomUp().forEach { size += it.length() }
            }
        return size
    }

    fun clearVideoCache() {
        val cacheFolder = BaseApplication.appContext.cacheDir
        if (!cacheFolder.exists()) return
        // Bottom-up order empties each directory before deleting it, since File.delete leaves
        // non-empty directories in place.
        cacheFolder.walk().filter { file -> file.isDirectory && file.name.contains("30") }
            .forEach { dir ->
                dir.walkBottomUp().forEach { it.delete() }
            }
    }

    fun getImageCacheSize(): Long {
        // This is Glide's default internal disk cache folder name.
        val glideFolder = File(
            BaseApplication.appContext.cacheDir.toString() +
                    File.separator + "image_manager_disk_cache"
        )
        if (!glideFolder.exists()) return 0L
        return glideFolder.walk().sumOf { it.length() }
    }

    fun clearGlideCache() {
        // Glide requires disk cache clearing off the main thread, so callers must run this in the
        // background.
        Glide.get(BaseApplication.appContext).clearDiskCache()
    }

    /**
     * 预拉取所有角色头像到 Glide 内存缓存
     */
    fun prefetchAvatars(roles: List<RoleItem>) {
        roles.mapNotNull { it.roleAvatars.firstOrNull() }.forEach { avatar ->
            GlideUtil.with(BaseApplication.appContext).load(avatar).preload()
        }
    }

    /**
     * 预拉取所有角色大图到 Glide 内存缓存
     */
    fun prefetchImages(roles: List<RoleItem>) {
        roles.filter { it.roleImage.isNotEmpty() }.map { it.roleImage }.forEach { url ->
            GlideUtil.with(BaseApplication.appContext).load(url).preload()
        }
    }

    fun downloadAnimations(roleInfo: RoleItem) {
        // Any exception stops the remaining downloads and is not rethrown to the caller.
        runCatching {
            val id = roleInfo.roleId
            val urls = ArrayList<String>()
            urls.addAll(roleInfo.roleAnimations)
            urls.addAll(roleInfo.vipRoleAnimations)

            for (url in urls) {
                // Regular and VIP animations share the role's folder, and a file that already
                // exists is never downloaded again.
                val file = cacheFile(id, fileName(url))
                if (!file.exists()) {
                    val pathName = file.absolutePath
                    DownloadFileManager.downloadFile(url, pathName)
                }
            }

        }.onFailure {
            " == ${it.message}"
        }
    }

    fun downloadAudio(roleId: String, audioList: List<String>) {
        for (item in audioList) {
            // getCacheFile yields null for URLs with no usable name, and those are skipped; unlike
            // downloadAnimations, exceptions here reach the caller.
            val file = getCacheFile(roleId, item)
            if (file != null && !file.exists()) {
                val pathName = file.absolutePath
                DownloadFileManager.downloadFile(item, pathName)
            }
        }
    }
}
