/*
 * Runs a four-page onboarding pager whose back button, progress dots and colors follow a step
 * counter that goNext and goBack move one page at a time. startGenerating hides navigation, blocks
 * back, plays a ten-second scan-line animation reported as progress to the last page, and asks the
 * view model to generate. Each result collected from the view model either marks setup done and
 * leaves for the home or purchase screen, or restores navigation and resets the last page. The
 * step survives recreation through the saved-state bundle.
 */
package com.quanenor.ai.chat.ui.setup

import Evtario.UserEvents

import Telmetia.ChatPrefs

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.ActivitySetupBinding
import com.quanenor.ai.chat.help.AdConsentSetup
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.SetupViewModel
import com.quanenor.ai.chat.widgets.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetupActivity : BaseActivity() {

  private lateinit var binding: ActivitySetupBinding
  /**
   * Falls back to an empty string when the extra is absent; only the first page receives it.
   */
  private val intentName by lazy { intent?.getStringExtra("name") ?: "" }
  private val adapter by lazy { SetupPagerAdapter(this) }
  /**
   * Index of the shown page, 0 to 3, kept in step with the pager by goNext and goBack and saved
   * under "step".
   */
  private var step = 0
  private var previewAnimator: ValueAnimator? = null
  private val viewModel by viewModels<SetupViewModel>()
  /**
   * False only while a generation is running; onBackPressed checks it.
   */
  private var canGoBack = true

  override fun onContentCreate(savedInstanceState: Bundle?) {
    binding = ActivitySetupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    step = savedInstanceState?.getInt("step", 0) ?: 0
    viewModel.loadData()
    ViewUtils.applyWindowInsets(binding.backButton, true)
    BarUtils.setStatusBarColor(this, 0)
    setupPager()
    // Only a restored step needs the UI reapplied here.
    if (step != 0) updateStepUi()
    initEvent()
    AdConsentSetup.start(this)
  }

  private fun setupPager() {
    binding.backButton.setOnClickListener {
      // Logs which page the user backs out of; steps 0 and 1 log nothing.
      when (step) { // page
        2 -> {
          UserEvents.logEvent("ud_guide_back2name", "22_cli_back")
        }
        3 -> {
          UserEvents.logEvent("ud_guide_back2gender", "33_cli_back")
        }
        4 -> {
          UserEvents.logEvent("ud_guide_back2like", "42_cli_back")
        }
      }
      goBack()
    }
    binding.viewPager.registerOnPageChangeCallback(object :
      ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        updateProgressDots(position)
      }
    })
    // Swiping is off, so page changes come only from goNext and goBack and step stays in sync.
    binding.viewPager.isUserInputEnabled = false
    binding.viewPager.adapter = adapter
    updateProgressDots(0)
  }

  /**
   * 更新进度点显示状态
   */
  private fun updateProgressDots(position: Int) {
    val container = binding.indicatorLayout
    for (i in 0 until container.childCount) {
      // Dot i is shown when i <= position, so position 1 shows the first two dots.
      container.getChildAt(i).visibility = if (i <= position) View.VISIBLE else View.INVISIBLE
    }
  }

  private fun startPreviewAnimation() {
    val screenWidth = binding.root.width.toFloat()
    val animator = ObjectAnimator.ofFloat(binding.scanLine, "translationX", 0f, screenWidth)
    animator.addUpdateListener { it ->
      runCatching {
        val value = (it.animatedValue as Float)
        // Scales the translation to 0..99, so halfway across (value = width / 2) reports 49 and
        // the animation never reports 100.
        val progress = ((value / screenWidth) * 99).toInt()
        // Null until the adapter has created the page at position 3.
        adapter.currentFragment?.setProgress(progress) // 更新角色生成进度
      }
    }
    animator.interpolator = LinearInterpolator()
    animator.duration = 10000L
    animator.start()
    previewAnimator = animator
  }

  private fun initEvent() {
    lifecycleScope.launch(Dispatchers.Main) {
      // Each pair carries a success flag first and an error code second, the code going only into
      // the failure event.
      viewModel.generateResult.collect { it ->
        canGoBack = true
        // Stops progress updates on either outcome before the UI is switched.
        previewAnimator?.cancel()
        if (it.first) { // 生成成功
          UserEvents.logEvent("ud_guide_gen_page_show", "51_gen_success")
          UserEvents.logEvent("ud_guide_page_setting_success", "80_setting_success")
          ChatPrefs.setUserHasSetup(true)
          // The stored setup name becomes the id used for the role lookup and the purchase screen.
          name = ChatPrefs.setupName()
          if (VipInfoManager.instance().isVip()) {
            // The home-entry event is logged only when the list manager has no role with that id.
            if (UserRoleListManager.findRoleById(name) == null) {
              UserEvents.logEvent("ud_guide_page_enter_home", "90_enter_home")
            }
            HomeActivity.start(this@SetupActivity)
          } else {
            PurchaseActivity.start(this@SetupActivity, "guide_page", name)
          }
          // Finishing removes setup from the back stack, so back from the next screen does not
          // return here.
          finish()
        } else { // 生成失败
          adapter.currentFragment?.resetGeneration()
          UserEvents.logEvent("ud_guide_gen_page_show", "52_gen_fail", errorCode = it.second)
          ToastHelper.show(getString(R.string.error_tip))
          binding.indicatorLayout.visibility = View.VISIBLE
          binding.scanLine.translationX = -SizeUtils.dp2px(3f).toFloat()
          binding.backButton.visibility = View.VISIBLE
          adapter.currentFragment?.resetGeneration()
        }
      }
    }
  }

  private fun updateStepUi() {
    binding.backButton.visibility = if (step == 0) View.INVISIBLE else View.VISIBLE
    binding.bottomShadow.visibility = if (step == 3) View.VISIBLE else View.GONE
    binding.backButton.imageTintList =
      ColorStateList.valueOf(if (step == 3) Color.WHITE else Color.BLACK)
    // Steps 0 to 2 use the light background and clear the preview image; step 3 uses the dark one.
    if (step < 3) { // 黄色
      binding.root.setBackgroundColor(Color.parseColor("#FFFAAE"))
      binding.topShadowView.visibility = View.VISIBLE
      clearPreview()
    } else { // 黑色
      binding.root.setBackgroundColor(Color.parseColor("#12121A"))
      binding.topShadowView.visibility = View.GONE
    }
  }

  fun goBack() {
    // Step is not clamped, so callers must only go back from step 1 or higher, and only go forward
    // below 3.
    step--
    binding.viewPager.setCurrentItem(step, true)
    updateStepUi()
  }

  fun clearPreview() {
    binding.roleImage.setImageDrawable(null)
  }

  fun goNext() {
    step++
    binding.viewPager.setCurrentItem(step, true)
    updateStepUi()
  }

  fun startGenerating() {
    UserEvents.logEvent("ud_guide_gen_page_show", "50_show_generate_page")
    canGoBack = false
    binding.indicatorLayout.visibility = View.INVISIBLE
    binding.backButton.visibility = View.INVISIBLE
    startPreviewAnimation()
    viewModel.startGeneration()
  }

  /**
   * Shows the given avatar in the preview image that clearPreview empties on steps below 3.
   */
  fun loadRoleAvatar(roleAvatar : String) {
    val result = GlideUtil.with(binding.roleImage)
      .load(roleAvatar)
    result.into(binding.roleImage)
  }

  override fun onBackPressed() {
    // While generating, system back is ignored; otherwise the default handling runs, which does
    // not move the pager back a page.
    if (canGoBack) super.onBackPressed()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Read back in onContentCreate when the activity is recreated.
    outState.putInt("step", step)
  }

  override fun onDestroy() {
    // Cancelling stops the update listener from reaching the fragment after destroy.
    runCatching { previewAnimator?.cancel() }
    super.onDestroy()
  }

  private class SetupPagerAdapter(private val activity: SetupActivity) : FragmentStateAdapter(activity) {
    /**
     * Holds the last page-3 fragment this adapter created.
     */
    var currentFragment: Setup4Fragment?=null
    override fun getItemCount(): Int = 4

    /**
     * Count is 4, so the else branch is not reached by the pager.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
      0 -> Setup1Fragment.create(activity.intentName)
      1 -> Setup2Fragment.create()
      2 -> Setup3Fragment.newInstance()
      3 -> {
        Setup4Fragment.newInstance().apply {
          currentFragment = this
        }
      }
      else -> Fragment()
    }
  }

  companion object {
    fun start(context: Context, name: String? = null) {
      val intent = Intent(context, SetupActivity::class.java)
      // A null name still puts the extra; intentName then reads it as empty.
      intent.putExtra("name", name)
      context.startActivity(intent)
    }

    /**
     * Shared by all instances and overwritten on each successful generation.
     */
    var name = ""

    /** The role chosen in setup; the explore page shows it first once, then clears it. */
    var pendingRoleId = ""
  }
}
