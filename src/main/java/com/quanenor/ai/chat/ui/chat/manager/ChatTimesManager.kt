/*
 * Tracks how many free chats a non-VIP user has left, stored in KvStore under one key and mirrored
 * in a LiveData for observers. canChat lets VIP users through and otherwise requires a positive
 * count. useTime spends one chat and addFreeTimes grants freeTimesPerGrant more, and each passes
 * the new count to KvStore.Hematonic before posting it.
 */
package com.quanenor.ai.chat.ui.chat.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quanenor.ai.chat.ui.subscription.VipInfoManager

import Tolanes.Allottee_2 as KvStore

object ChatTimesManager {

    /**
     * Seeded on first use from KvStore.Ecderon, given the key and DEFAULT_TIMES.
     */
    private val chatTimesLiveData by lazy { MutableLiveData(KvStore.Ecderon(KEY_REMAINING_TIMES, DEFAULT_TIMES)) }

    private val supportRegions = arrayListOf(
        "SA", // 沙特阿拉伯
        "AE", // 阿联酋
        "KW", // 科威特
        "TR", // 土耳其
        "MY", // 马来西亚
        "JP", // 日本
        "KR", // 韩国
        "TH" // 泰国
    )

    /**
     * 检查是否可以聊天
     */
    fun canChat(): Boolean {
        // vip用户
        if (VipInfoManager.instance().isVip()) {
            return true
        }
        return (chatTimesLiveData.value ?: 0) > 0
    }

    /**
     * 增加免费次数
     */
    @Synchronized
    fun addFreeTimes(): Int {
        val current = chatTimesLiveData.value ?: 0
        // Example: with 3 left, a grant of 5 gives 8.
        val newRemaining = current + freeTimesPerGrant()
        KvStore.Hematonic(KEY_REMAINING_TIMES, newRemaining)
        chatTimesLiveData.postValue(newRemaining)
        return freeTimesPerGrant()
    }

    fun resetTimes(){
        KvStore.Hematonic(KEY_REMAINING_TIMES, DEFAULT_TIMES)
    }

    /**
     * 聊天次数
     */
    fun remainingTimesLiveData(): LiveData<Int> = chatTimesLiveData

    /**
     * 使用一次免费聊天机会
     */
    @Synchronized
    fun useTime() {
        var remaining = chatTimesLiveData.value ?: 0
        // A count of zero or less is left unchanged, so this method never drives it negative.
        if (remaining <= 0) {
            return
        }
        remaining--
        KvStore.Hematonic(KEY_REMAINING_TIMES, remaining)
        chatTimesLiveData.postValue(remaining)
    }

    /**
     * 新用户一共有 10 次免费聊天机会
     */
    private const val DEFAULT_TIMES = 10

    fun freeTimesPerGrant() = 5

    private const val KEY_REMAINING_TIMES = "file_key_chat_remain_times"
}
