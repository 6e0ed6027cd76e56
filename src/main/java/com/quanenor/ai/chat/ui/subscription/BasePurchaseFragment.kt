/*
 * Base fragment for a paywall screen: it reads the purchase config once, picks one offer set
 * (holiday, new user or default), and starts purchases and restores through IapManager. Arguments
 * supply the entry source and role id, which feed the PaywallTracker parameters set up in initData
 * and cleared in onDestroy. A single IapPayListener, added on resume and removed on destroy,
 * receives billing and server-verify callbacks. Those callbacks close the progress dialog opened
 * by buyIap, log conversion and combo events keyed on comboType, and on a verified purchase open
 * the success screen and finish the host activity.
 */
package com.quanenor.ai.chat.ui.subscription

import analytics.ComboEventTracker
import Affixion.Allottee_2 as PaywallTracker
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import Telmetia.ChatPrefs
import com.android.billingclient.api.BillingResult as Ductings_2
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.ui.browser.BrowserActivity
import com.quanenor.ai.chat.ui.dialog.PurchaseDialog
import com.quanenor.ai.chat.ui.dialog.PurchaseSuccessDialog
import com.quanenor.ai.chat.widgets.ToastHelper as TipsToast
import com.bribeza.base.app.BaseApplication
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseConfigManager
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.purchase.ComboInfo
import com.bribeza.iap.server.response.purchase.PurchaseItem
import events.ConversionEvents
import Evtario.GenericEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.PurchaseStateStore

open class BasePurchaseFragment : BaseFragment() {

    /**
     * Set only by chooseCombo: 1 holiday, 2 new user, 3 default, and 0 when no offer list is
     * available, in which case every combo event branch is skipped.
     */
    var comboType: Int = 0
        private set

    var selectedItem : PurchaseItem? = null
        set(value) {
            field = value
        }

    /**
     * Read lazily from the fragment arguments, so it falls back to an empty string when the
     * arguments or the key are missing.
     */
    val source : String by lazy {
        arguments?.getString("enter_from") ?: ""
    }

    val roleId : String by lazy {
        arguments?.getString("role_id") ?: ""
    }

    var currentCombo : ComboInfo? = null
        private set

    private var groupCombo : ComboInfo? = null

    private var purchaseDialog: PurchaseDialog?=null

    private val tag = BasePurchaseFragment::class.java.simpleName

    /**
     * Read once when the fragment is constructed, so config changes made later are not seen by
     * chooseCombo.
     */
    private var purchaseConfig = PurchaseConfigManager.getPurchaseConfig()

    companion object {

        /**
         * 将价格/套餐名称字符串映射到本地化文案，未匹配时原样返回。
         */
        fun localizeText(context: Context, text: String): String {
            // Matching is exact and case-sensitive, so "weekly" or a price with extra spaces falls
            // through to else and is returned unchanged.
            return when (text) {
                "Weekly", "1 Week" -> context.getString(R.string.sub_weekly)
                "Lifetime" -> context.getString(R.string.sub_lifetime)
                "Billed Once" -> context.getString(R.string.sub_bill_once)
                "Purchase Now" -> context.getString(R.string.sub_purchase_now)
                "Automatically renew every week" -> context.getString(R.string.sub_auto_renew)
                "Continue" -> context.getString(R.string.sub_continue)
                "Start Plan" -> context.getString(R.string.sub_start_plan)
                "Save 70%" -> context.getString(R.string.sub_save)
                // 价格组合类映射到对应本地化纯文本
                "$4.99/Week" -> context.getString(R.string.sub_week_price)
                "$39.99/Year" -> context.getString(R.string.sub_year_price)
                else -> text
            }
        }
    }

    protected open fun logTag() : String {
        return tag
    }

    private val iapPayListener = object : IapPayListener() {

        // A failure only closes the progress dialog and keeps the user on the paywall so they can
        // try again.
        override fun onPayFailed(errorCode: Int, errorMsg: String, productId: String) {
            super.onPayFailed(errorCode, errorMsg, productId)
            dismissDialogOnUi()
        }

        override fun onPayResult(
            responseCode: Int,
            debugMessage: String?,
            productId: String,
            isAcknowledge: Boolean
        ) {
            super.onPayResult(
                responseCode,
                debugMessage,
                productId,
                isAcknowledge
            )
            "$responseCode, $debugMessage"
            dismissDialogOnUi()
        }

        override fun onPaySuccess(
            productDetails: ProductDetails,
            purchase: Purchase,
            purchaseType: String
        ) {
            super.onPaySuccess(productDetails, purchase, purchaseType)
            // The type comes from the item selected at callback time, not from productDetails, so
            // the lifetime events depend on selectedItem still pointing at the bought item.
            val type = selectedItem?.type?.lowercase()
            if (type == "lifetime") {
                ConversionEvents.logLifetimePurchase()
                ConversionEvents.logLifetimeConversion()
            }
            val applicationContext = BaseApplication.appContext

            // The event name depends on which offer set chooseCombo picked; with comboType 0
            // nothing is tracked.
            when(comboType) {
                1 -> {
                    ComboEventTracker.track(applicationContext, "paid_event", source, groupComboOrNull(), productDetails.productId)
                }

                2 -> {
                    ComboEventTracker.track(applicationContext, "paid_newuser", source, groupComboOrNull(), productDetails.productId)
                }

                3 -> {
                    ComboEventTracker.track(applicationContext, "paid_default", source, groupComboOrNull(), productDetails.productId)
                }
            }
        }

        override fun onSubPaySuccess(
            billingResult: Ductings_2?,
            purchase: Purchase,
            productDetail: ProductDetails,
            purchaseType: String
        ) {
            super.onSubPaySuccess(
                billingResult,
                purchase,
                productDetail,
                purchaseType
            )
            val type = selectedItem?.type?.lowercase()
            // Same pattern as onPaySuccess for subscriptions: only a selected item of type "year"
            // (compared lowercased) logs the year conversion events.
            if (type == "year") {
                ConversionEvents.logYearPurchase()
                ConversionEvents.logYearConversion()
            }
            val applicationContext = BaseApplication.appContext

            when(comboType) {
                1 -> {
                    ComboEventTracker.track(applicationContext, "paid_event", source, groupComboOrNull(), productDetail.productId)
                }

                2 -> {
                    ComboEventTracker.track(applicationContext, "paid_newuser", source, groupComboOrNull(), productDetail.productId)
                }

                3 -> {
                    ComboEventTracker.track(applicationContext, "paid_default", source, groupComboOrNull(), productDetail.productId)
                }
            }
        }

        override fun onPayFinished(
            productType: String,
            productId: String
        ) {
            super.onPayFinished(productType, productId)
            dismissDialogOnUi()
        }

        override fun onServerVerifyPurchase(
            responseCode: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            productDetails: ProductDetails?,
            purchaseType: String
        ) {
            // SUCCESS is the only branch that leaves the paywall; the three listed errors just
            // close the dialog; ERROR keeps the dialog open with a retry action; any other code
            // leaves the dialog as it is.
            if (responseCode == PurchaseVerifyError.SUCCESS.value) {
                dismissDialogOnUi()
                finishAfterSuccess()
            } else if (responseCode == PurchaseVerifyError.PRODUCT_NULL.value || responseCode == PurchaseVerifyError.IAP_TOKEN_ERROR.value
                || responseCode == PurchaseVerifyError.NO_NETWORK.value) {
                dismissDialogOnUi()
            } else if (responseCode == PurchaseVerifyError.ERROR.value) {
                purchaseDialog?.showResult("Order sync error","Order sync encountered a problem, please retry again")
                // Retry only runs when the context, the original verify request and the product
                // details are all non-null; if any is missing the tap does nothing.
                purchaseDialog?.setRetryListener {
                    context?.let { ctx ->
                        request?.let { verifyRequest ->
                            productDetails?.let { details ->
                                IapVipStatusHelper.verifyPurchase(ctx, verifyRequest, details, purchaseType, this)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun dismissDialogOnUi() {
        // Billing callbacks may arrive off the main thread, so dismissal is posted to the UI
        // thread; the state-loss variant avoids an exception if the fragment state was already
        // saved.
        ThreadUtils.runOnUiThread {
            purchaseDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * observeLifecycle runs before chooseCombo, and both run after the tracker source and role
     * parameters are set so that report 10 carries them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        PaywallTracker.setSource(source)
        if (roleId.isNotEmpty()) {
            PaywallTracker.putParam("role_id", roleId)
            // The role name is added only when the id matches a known role; an unknown id still
            // sends role_id alone.
            val item = UserRoleListManager.findRoleById(roleId)
            item?.let {
                PaywallTracker.putParam("role_name", item.roleName)
            }
        }
        PaywallTracker.report(BaseApplication.appContext, 10)
        if (source == "guide_page") {
            GenericEvents.log(
                "ud_guide_page_show_vip_page",
                "60_vip_page"
            )
        }
        observeLifecycle()
        chooseCombo()
    }

    fun groupComboOrNull() : ComboInfo? {
        // Both null and an empty groupIndex count as no group, so callers get either null or a
        // combo with a non-empty groupIndex.
        if (groupCombo?.groupIndex.isNullOrEmpty()) {
            return null
        }
        return groupCombo
    }

    // 按节日、新用户、默认的优先级选择当前套餐
    private fun chooseCombo() {
        val holidayInfo = purchaseConfig.purchasePageBean.holiday
        val newUserInfo = purchaseConfig.purchasePageBean.newUser
        val defaultInfo = purchaseConfig.purchasePageBean.default
        // Holiday wins only while its endTime string, converted to millis, is still in the future
        // and it has products.
        if (holidayInfo.purchaseList.isNotEmpty() && TimeUtils.string2Millis(holidayInfo.endTime) - System.currentTimeMillis() > 0) {
            currentCombo = holidayInfo
            purchaseConfig.popUpBean.holiday
            comboType = 1
            logTag()
        } else if (newUserInfo.purchaseList.isNotEmpty() && newUserInfo.duration * 1000L - (System.currentTimeMillis() - ChatPrefs.appFirstOpenTs()) > 0L) {
            comboType = 2
            currentCombo = newUserInfo
            purchaseConfig.popUpBean.newUser
            logTag()
        } else if (defaultInfo.purchaseList.isNotEmpty()) {
            comboType = 3
            currentCombo = defaultInfo
            purchaseConfig.popUpBean.default
            logTag()
        } else {
            logTag()
        }
        // The first product of the chosen set is preselected; with no set, or an empty list,
        // selectedItem becomes null and buyIap(null) finishes the activity.
        selectedItem = currentCombo?.purchaseList?.getOrNull(0)
    }

    private fun observeLifecycle() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Registration happens on every resume, but removal happens only on destroy, so the
            // listener stays attached while the fragment is paused.
            override fun onResume(owner: LifecycleOwner) {
                IapManager.addPayListener(iapPayListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                IapManager.removePayListener(iapPayListener)
            }
        })
    }

    private fun finishAfterSuccess() {
        // The pending flag is cleared before the success screen opens; finishing the host activity
        // keeps Back from returning to the paywall.
        PurchaseStateStore.setPending(false)
        getActivity()?.let {
            PurchaseSuccessActivity.start(it, source)
            it.finish()
        }
    }

    private fun showPurchaseDialog() {
        // Any earlier dialog is closed first so that only one progress dialog is tracked in
        // purchaseDialog and later dismissals reach the visible one.
        purchaseDialog?.dismissAllowingStateLoss()
        purchaseDialog = null
        purchaseDialog = PurchaseDialog.newInstance()
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        purchaseDialog?.let {
            // The dialog's toString serves as a unique transaction tag, and
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            transaction.add(it, it.toString())
            transaction.commitAllowingStateLoss()
        }
    }

    fun openPrivacyPolicy() {
        PaywallTracker.report(
            BaseApplication.appContext,
            51
        )
        getActivity()?.let {
            BrowserActivity.start(it, "https://legal.example/privacy-policy.html", getString(R.string.main_privacy_policy))
        }
    }

    fun openTermsOfUse() {
        PaywallTracker.report(BaseApplication.appContext, 52)
        getActivity()?.let {
            BrowserActivity.start(it, "https://legal.example/terms_of_use.html", getString(R.string.main_terms_of_user))
        }
    }

    fun restoreClick() {
        PaywallTracker.report(BaseApplication.appContext, 40)
        // Purchase restore and subscription restore both start and report separately: a purchase
        // restore shows a success dialog whose dismissal goes back, while the subscription result
        // always produces a toast.
        IapManager.restorePurchases { success ->
            if (success) {
                val purchaseSuccessDialog =
                    PurchaseSuccessDialog.newInstance(true)
                purchaseSuccessDialog.setOnDialogDismissListener {
                    getActivity()?.onBackPressed()
                }
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.add(purchaseSuccessDialog, purchaseSuccessDialog.toString())
                transaction.commitAllowingStateLoss()
            }
        }
        IapManager.restoreSubscriptions { success ->
            if (success) {
                TipsToast.show(getString(R.string.sub_restore_success))
            } else {
                TipsToast.show(getString(R.string.sub_restore_no_transaction))
            }
        }
    }

    fun buyIap(item: PurchaseItem?) {
        // A null item means no offer was loaded, so the screen is closed instead of starting a
        // purchase.
        if (item == null) {
            getActivity()?.finish()
            return
        }
        // The network check happens before the dialog is shown, so offline taps only show a toast
        // and leave no dialog to dismiss.
        if (!NetworkUtils.isConnected()) {
            TipsToast.show(getString(R.string.network_error), isSuccess = false)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The dialog is shown before the billing flow starts; it is closed later by the
            // listener's failure, result, finished or verify callbacks.
            showPurchaseDialog()
            getActivity()?.let {
                IapManager.launchPurchase(it, item.purchaseIapType, item.productId)
            }
            // Every purchaseIapType other than "subs" is reported as "inapp".
            val productType = if (item.purchaseIapType == "subs") "subs" else "inapp"
            PaywallTracker.Ductings(BaseApplication.appContext, 30, productType, item.productId)

            when(comboType) {
                1 -> {
                    ComboEventTracker.track(BaseApplication.appContext, "click_event_btn", source, groupComboOrNull(), item.productId)
                }

                2 -> {
                    ComboEventTracker.track(BaseApplication.appContext, "click_newuser_btn", source, groupComboOrNull(), item.productId)
                }

                3 -> {
                    ComboEventTracker.track(BaseApplication.appContext, "click_default_btn", source, groupComboOrNull(), item.productId)
                }
            }
        }
    }

    /**
     * Clears the tracker parameters set in initData so they do not carry over to the next paywall.
     */
    override fun onDestroy() {
        super.onDestroy()
        PaywallTracker.clear()
    }
}
