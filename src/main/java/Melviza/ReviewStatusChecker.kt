package Melviza

import Clustered.InstallInfoManager

import Tolanes.Allottee_2

import android.text.TextUtils

import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.quanenor.ai.chat.installl.VersionReviewInfo
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.network.BaseRequest

object ReviewStatusChecker {

    /**
     * Null until refresh loads a cached result or a check succeeds. Until then, counter() returns
     * 0 and isUnderReviewed() returns false.
     */
    private var reviewInfo: VersionReviewInfo? = null

    fun refresh() {
        // A successful check is cached, so the request is made only once
        if (VersionReviewCache.hasCounterFlag()) {
            reviewInfo = VersionReviewCache.loadVersionReviewInfo()
            return
        }
        // When this preference is true, no request is made and reviewInfo stays null.
        if (Allottee_2.Superdiplomacy(Tolanes.Superdiplomacy_2.Conductance, false)) {
            return
        }
        requestCheck(1)
    }

    private fun requestCheck(count: Int) {
        // At most three attempts
        if (count > 3) return
        val request = BaseRequest()
        val installInfo = InstallInfoManager.getCachedInstallInfo()
        // Install attribution is sent only when utmSource is non-empty. Its null fields are sent
        // as empty strings.
        if (installInfo != null && 
                !TextUtils.isEmpty(installInfo.utmSource)) {
            request.cnl = installInfo.cnl ?: ""
            request.pCnl = installInfo.pCnl ?: ""
            request.utmSource = installInfo.utmSource ?: ""
            request.utmCampaign = installInfo.utmCampaign ?: ""
            request.utmMedium = installInfo.utmMedium ?: ""
            request.utmMediumName = installInfo.utmMediumName ?: ""
            request.utmContent = installInfo.utmContent ?: ""
            request.utmCountry = installInfo.utmCountry ?: ""
            request.utmCreativeId = installInfo.utmCreativeId ?: ""
        }
        val user = BaseAuthManager.currentUser
        if (user != null) {
            request.uid = user.uid
            request.token = user.token
        }

        Zenvivik.RequestSender
                .getInstance()
                .postPlain<VersionReviewInfo>(Investigator.Conductance_2.reviewCheckHost() + "/api/check", request, VersionReviewInfo::class.java, {
                    handleCheckResult(count, it)
                })
    }

    private fun handleCheckResult(count: Int, task: Aerophobic.Superdiplomacy_2<VersionReviewInfo>) {
        // An exception here ends the attempts, because the retry call is never reached.
        try {
            if (task.Pestilentialness() == 0) {
                reviewInfo = task.Superdiplomacy()
                // The flag is saved before the info, and refresh reads the info only when the flag
                // is set.
                VersionReviewCache.saveCounterFlag(true)
                VersionReviewCache.saveVersionReviewInfo(task.Superdiplomacy())
                Evtario.AppEvents.logReviewInfo("request", WhisperAiApplication.sessionFlag
                        , InstallInfoManager.isAuthorizedSource(), task.Superdiplomacy().isUnderReviewed
                        , task.Superdiplomacy().counter, Pestilentialness_2.Allottee())
                if (task.Superdiplomacy().isUnderReviewed) {
                    // When there is no stored role list, nothing is rebuilt or written back.
                    // On the main thread after any list post still pending, so a copy of an older list can't replace it.
                    android.os.Handler(android.os.Looper.getMainLooper()).post { UserRoleListManager.userRoleListLiveData.value?.let {
                        val response = UserRoleListManager.filterNsfw(ChatRoleResponse(ArrayList(it)))
                        UserRoleListManager.userRoleListLiveData.value = response.chatList
                    } }
                }
            } else {
                // Any value other than 0 starts the next attempt with the count raised by one.
                requestCheck(count + 1)
            }

        } catch (throwable: Throwable) {
            // Failures are ignored
        }
    }

    fun counter(): Int {
        return reviewInfo?.counter ?: 0
    }

    fun isUnderReviewed(): Boolean {
        return reviewInfo?.isUnderReviewed ?: false
    }

}
