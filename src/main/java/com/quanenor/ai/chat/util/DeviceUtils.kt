/*
 * Device and app helpers: file-name extraction from a URL, opening this app's system settings
 * page, a cached app-signature string and an emulator heuristic. The signature is computed on
 * first request and then kept in cachedAppSignature for the rest of the process.
 */
package com.quanenor.ai.chat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import com.bribeza.base.app.BaseApplication
import logging.Logger
import java.security.MessageDigest
import java.util.Locale

object DeviceUtils {

    /**
     * Empty means not yet computed; any non-empty value, including the "none" fallback, is
     * returned unchanged by later calls, so a failed computation is not retried.
     */
    private var cachedAppSignature: String = ""

    fun getFileName(url: String): String {
        if (url.isEmpty()) {
            return ""
        }
        return try {
            // Returns the part after the last '/', e.g. "a/b/clip.mp4" gives "clip.mp4"; with no
            // '/' lastIndexOf is -1, so the whole string comes back.
            url.substring(url.lastIndexOf("/") + 1)
        } catch (e: Throwable) {
            url
        }
    }

    // 跳转到本app在设备中的设置界面
    fun openAppSettings(context: Activity) {
        try {
            val mIntent = Intent()
            // On API 26 and up this opens this package's app-details page in a new task; below
            // that it uses the notification-settings action, and both branches carry the package
            // name and uid extras added after it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                mIntent.data = Uri.fromParts("package", context.packageName, null)
            } else {
                mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            }
            mIntent.putExtra("app_package", context.packageName)
            mIntent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(mIntent)
        } catch (e: Exception) {
        }
    }

    fun getAppSignature(): String {
        if (cachedAppSignature.isNotEmpty()) {
            return cachedAppSignature
        }
        cachedAppSignature = computeAppSignature()
        return cachedAppSignature
    }

    private fun computeAppSignature(): String {
        return try {
            val context = BaseApplication.appContext
            val packageInfo: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            // Only the first signature is hashed; a null or empty array yields "none", as does any
            // exception along the way.
            val signs = packageInfo.signatures
            if (!signs.isNullOrEmpty()) {
                val sign = signs[0]
                val md = MessageDigest.getInstance("SHA1")
                md.update(sign.toByteArray())
                val digest = md.digest()
                val toHexString = StringBuilder()
                // Formats the SHA-1 digest as 20 lowercase hex pairs joined by colons; masking
                // with 0xFF turns a byte of -1 into "ff", and a one-digit value such as 10 gets a
                // leading zero to become "0a".
                digest.forEachIndexed { index, b ->
                    if (index != 0) {
                        toHexString.append(":")
                    }
                    var strByte = Integer.toHexString(b.toInt() and 0xFF)
                    if (strByte.length == 1) {
                        toHexString.append("0").append(strByte)
                    } else {
                        toHexString.append(strByte)
                    }
                }
                // The colon-separated hex string is passed to Croup.Pestilentialness_2.Conductance
                // together with Jejuna.Paintbrush_2.aesKey, and the returned bytes are
                // Base64-encoded without line breaks to form the result.
                val base64Bytes = Croup.Pestilentialness_2.Conductance(
                    BaseApplication.appContext,
                    Jejuna.Paintbrush_2.aesKey,
                    toHexString.toString()
                )
                String(Base64.encode(base64Bytes, Base64.NO_WRAP), Charsets.UTF_8)
            } else {
                "none"
            }
        } catch (e: Throwable) {
            "none"
        }
    }

    /**
     * Returns true as soon as any build-property check or the operator-name check matches; if the
     * telephony cast or lookup throws an Exception, it is logged and false is returned.
     */
    fun isEmulator(context: Context): Boolean {
        try {
            // 检测系统指纹
            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("generic") || fingerprint.lowercase(Locale.getDefault()).contains("test-keys")) {
                return true
            }
            // 检测模拟器型号
            val model = Build.MODEL
            if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86") || model.contains(
                    "Android SDK built for arm64"
                )
            ) {
                return true
            }
            // 检测模拟器厂商
            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("Genymotion")) {
                return true
            }
            // 检测模拟器品牌和设备
            val brand = Build.BRAND
            val device = Build.DEVICE
            if (brand.startsWith("generic") && device.startsWith("generic")) {
                return true
            }
            // 检测TelephonyManager
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkOperatorName = tm.networkOperatorName.lowercase(Locale.getDefault())
            if (networkOperatorName == "android") {
                return true
            }
            return false
        } catch (e: Exception) {
            Logger.log("isEmulator, ex: ${e.message}")
        }
        return false
    }

}
