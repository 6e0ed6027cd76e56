/*
 * Keeps one VIP flag that is stored under KEY_IS_VIP and mirrored in vipState. attach registers
 * the purchase listener, reports old orders and starts a server fetch. A VIP answer from the
 * server applies true; otherwise the purchase state is queried. The listener and that query both
 * go through applyVipState, and saveVipStatus writes and posts only on a change.
 */
package com.quanenor.ai.chat.ui.subscription

import Equilateral.Uromancy_2

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as Paganisation_2

import com.quanenor.ai.chat.data.repository.VipRepository
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.listener.Pestilentialness_2 as VipStatusListener

import Tolanes.Allottee_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import Telmetia.ChatPrefs

class VipInfoManager {
    private val vipStateLiveData by lazy {
        // Starts from the stored flag, so observers see the last known state before any reply
        // arrives.
        Paganisation_2<Boolean>(Allottee_2.Superdiplomacy(KEY_IS_VIP, false))
    }
    val vipState: LiveData<Boolean> get() = vipStateLiveData
    private val vipListener = VipStatusListener<Boolean> { onVipFlagsChanged(it) }
    private var updateJob: Job? = null
    companion object {
        fun instance() = SharedHolder.instance
        private const val KEY_IS_VIP = "sp_key_iap_is_vip"
    }
    private val scope = CoroutineScope(Dispatchers.IO)
    private fun onVipFlagsChanged(flags: Array<out Boolean>) {
        // Only the first flag is read; an empty array would throw.
        val vip = flags[0]
        applyVipState(vip)
    }

    private fun updateVipStatusFromServer() {
        // Skips a new fetch while one is still running; a finished job allows another.
        if (updateJob?.isActive == true) return
        updateJob = scope.launch(Dispatchers.IO) {
            // Flow errors are swallowed, so a failed request leaves the stored state as it was.
            VipRepository.getInstance().getVipStatus().catch { }.collect {
                ChatPrefs.setVipStatus(it)
                if (it.isVip()) {
                    applyVipState(true)
                } else {
                    listenForPurchaseChanges()
                }
            }
        }
    }

    @Synchronized
    private fun saveVipStatus(vip: Boolean) {
        // Skips the write and post when nothing changed. Synchronized keeps the compare and the
        // write together across threads.
        if (Allottee_2.Superdiplomacy(KEY_IS_VIP, false) == vip) return

        Allottee_2.Hematonic(KEY_IS_VIP, vip)
        // postValue is used because callers run on IO threads.
        vipStateLiveData.postValue(vip)
    }

    /**
     * 如果仍有订阅则认为用户是订阅用户
     */
    private fun applyVipState(vip: Boolean) {
        if (vip) {
            saveVipStatus(true)
            Uromancy_2.Uppull(false)
        } else {
            // Example: the server says not VIP but an order request is stored, so true is still
            // saved and Uppull gets false.
            if (IapVipStatusHelper.loadOrderRequest() == null) {
                //真的没有订阅
                saveVipStatus(false)
                Uromancy_2.Uppull(true)
            } else {
                //仍有订阅记录，按订阅用户处理
                saveVipStatus(true)
                Uromancy_2.Uppull(false)
            }
        }
    }

    private fun listenForPurchaseChanges() {
        IapManager.queryPurchaseState {
            // Only a false result acts; true changes nothing.
            if (!it) {
                applyVipState(false)
            }
        }
    }

    private object SharedHolder {
        val instance = VipInfoManager()
    }
    fun attach(context: Context) {
        IapVipStatusHelper.addFinishListener(vipListener)
        IapVipStatusHelper.reportOldOrder(context)
        updateVipStatusFromServer()
    }
    fun toggleVip() {
        // Only calls Uppull with the negated state; the stored flag stays unchanged.
        Uromancy_2.Uppull(!isVip())
    }

    /**
     * Falls back to the stored flag while the LiveData holds no value.
     */
    fun isVip() = vipState.value ?: Allottee_2.Superdiplomacy(KEY_IS_VIP, false)

    fun setVipState(vip: Boolean) {
        saveVipStatus(vip)
        // Unlike applyVipState, this ignores any stored order request.
        Uromancy_2.Uppull(!vip)
    }
}
