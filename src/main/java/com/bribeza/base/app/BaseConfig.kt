/*
 * Holds process-wide settings: a signing key, tokens, ids, hosts, a tracking key and a debug flag.
 * Only init can assign them, and reading any lateinit one before init throws
 * UninitializedPropertyAccessException. Calling init also starts install tracking in the
 * background.
 */
package com.bribeza.base.app

import Clustered.InstallInfoManager as AppsflyerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseConfig {
    lateinit var authorizationHmacMd5Key: String
        private set
    lateinit var xToken: String
        private set
    lateinit var commonXToken: String
        private set

    var primaryId: Int = 0
        private set
    var secondaryId: Int = 0
        private set
    lateinit var businessHost: String
        private set
    lateinit var commonHost: String
        private set

    var appsflyerKey: String? = ""
        private set

    var isDebugMode: Boolean = false
        private set

    /**
     * init does not assign this, so it keeps this default.
     */
    var storeChannel = "gp"
        private set

    fun init(
        authorizationHmacMd5Key: String,
        xToken: String,
        commonXToken: String,
        primaryId: Int,
        secondaryId: Int,
        businessHost: String,
        commonHost: String,
        appsflyerKey: String,
        reservedId: Int,
        isDebugMode: Boolean
    ) {
        this.authorizationHmacMd5Key = authorizationHmacMd5Key
        this.xToken = xToken
        this.commonXToken = commonXToken
        this.primaryId = primaryId
        this.secondaryId = secondaryId
        this.businessHost = businessHost
        this.commonHost = commonHost
        this.appsflyerKey = appsflyerKey
        this.isDebugMode = isDebugMode
        // SDK setup runs off the calling thread
        GlobalScope.launch(Dispatchers.IO) {
            AppsflyerManager.startInstallTracking(BaseApplication.instance(), isDebugMode)
        }
    }

}
