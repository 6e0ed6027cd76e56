/*
 * Checks at runtime that the installed package looks unmodified. It scans top-level asset names,
 * confirms the manifest's Application class name, and compares the SHA-1 of each signing
 * certificate with one expected fingerprint. The first failed check logs an event, shows
 * AccessLimitDialog and returns false, while true means no check failed.
 */
package com.quanenor.ai.chat.help

import Evtario.AppEvents
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.quanenor.ai.chat.ui.dialog.AccessLimitDialog
import com.quanenor.ai.chat.util.ViewUtils
import java.security.MessageDigest

object IntegrityChecker {

    @SuppressLint("PackageManagerGetSignatures")
    fun check(context: Context): Boolean {
        // 检测
        val assets = context.assets.list("")
        assets?.forEach {
            if (it.contains("couldinject") || it.endsWith("apk")) {
                // 拦截侦测
                AppEvents.logDeviceCheck("assets", it)
                showAccessLimit()
                return false
            }
        }

        val packageName = context.packageName
        val flags = 0
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, flags)

        // 检测
        if (applicationInfo.className != "com.quanenor.ai.chat.WhisperAiApplication") {
            // 拦截侦测
            AppEvents.logDeviceCheck("application", applicationInfo.className)
            showAccessLimit()
            return false
        }


        kotlin.runCatching {
            // 检测
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            // If signatures is null, the block exits and the method returns true. An exception
            // thrown while reading or hashing also ends the block and leads to true.
            for (signature in packageInfo.signatures ?: return@runCatching) {
                val md: MessageDigest = MessageDigest.getInstance("SHA1")
                md.update(signature.toByteArray())
                val digest: ByteArray = md.digest()
                val toRet = StringBuilder()
                // Formats the digest as lowercase hex pairs joined by colons. For example, the
                // byte 0x0A masks to 10, toHexString gives "a", and padding makes it "0a".
                for (i in digest.indices) {
                    if (i != 0) toRet.append(":")
                    var b: Int = digest[i].toInt() and 0xff
                    val hex: String = Integer.toHexString(b)
                    if (hex.length == 1) toRet.append("0")
                    toRet.append(hex)
                }

                val sha1 = toRet.toString()
                AppEvents.logDeviceCheck("apk_sha1", sha1)
                // With several signers, each one must match, because the first mismatch returns
                // false from check.
                if (sha1 != "2f:eb:8d:56:3a:ee:59:5c:46:1f:b5:5b:89:4a:95:34:23:e4:9c:de") {
                    // 拦截侦测
                    showAccessLimit()
                    return false
                }
            }
        }
        return true
    }

    /**
     * The dialog appears only when the top activity is a FragmentActivity; the check still fails
     * either way.
     */
    private fun showAccessLimit() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is FragmentActivity) {
            ViewUtils.showDialog(AccessLimitDialog.newInstance(), topActivity.supportFragmentManager)
        }
    }
}
