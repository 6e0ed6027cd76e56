/*
 * Hosts a search box above a two-page ViewPager2 whose page 0 shows the history/hot-search list
 * and page 1 the results. Submitting via the keyboard search action or the search button trims the
 * text, adds it to the history fragment, then calls performSearch, which stores the lowercased
 * keyword, hides the keyboard, passes the keyword to SearchViewModel and jumps to page 1. The back
 * button, system back, clear button and refocusing the edit box all return to page 0.
 * hasReportedSearch lets the inputContent event fire at most once between resets.
 */
package com.quanenor.ai.chat.ui.main

import Evtario.SearchEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityRoleSearchBinding
import com.quanenor.ai.chat.ui.main.fragment.SearchHistoryListFragment
import com.quanenor.ai.chat.ui.main.fragment.SearchResultFragment
import com.quanenor.ai.chat.util.isRapidClick
import com.quanenor.ai.chat.util.setTopInset
import com.quanenor.ai.chat.viewmodel.SearchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 角色搜索页面：历史/热搜输入页与搜索结果页通过 ViewPager 切换。
 */
class SearchActivity : BaseActivity() {

    private lateinit var binding: ActivityRoleSearchBinding
    // 仅用于记录页面打开埋点，避免重复上报
    private var hasReportedSearch = false
    /**
     * Scoped to this activity, so the result fragment can share it and read the keyword pushed by
     * performSearch.
     */
    private val viewModel: SearchViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

        // 最近一次提交搜索的关键字（小写）
        private var lastKeyword: String = ""
        fun currentKeyword(): String = lastKeyword
    }

    /**
     * 开始输入时触发页面打开事件（重置前仅一次）
     */
    private fun trackSearchOpened() {
        if (hasReportedSearch) return
        hasReportedSearch = true
        SearchEvents.logSearchPage(SearchEvents.SearchActions.inputContent)
    }

    /**
     * 回到历史/热搜：输入页，清空上一次结果标记
     */
    private fun resetToHistory() {
        // Clearing the flag lets the next keystroke report inputContent again.
        hasReportedSearch = false
        binding.searchEdit.requestFocus()
        KeyboardUtils.showSoftInput(binding.searchEdit)
        binding.searchEdit.setSelection(binding.searchEdit.length())
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SearchEvents.logSearchPage(SearchEvents.SearchActions.pageShow)

        BarUtils.setStatusBarColor(this, 0)
        binding.backButton.setTopInset(true)

        setupListeners()

        // 延迟弹出键盘
        lifecycleScope.launch {
            // Waits 300 ms before showing the keyboard; being in lifecycleScope, the request is
            // cancelled if the activity is destroyed first.
            delay(300)
            binding.searchEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.searchEdit)
        }

        // 返回：结果页回到输入页，否则关闭页面
        onBackPressedDispatcher.addCallback {
            // With only two pages, any page other than 0 is the result page.
            if (binding.viewPager.currentItem != 0) {
                resetToHistory()
            } else {
                finish()
            }
        }
    }

    private fun setupListeners() {
        // 返回按钮
        binding.backButton.setOnClickListener {
            if (it.isRapidClick()) return@setOnClickListener
            if (binding.viewPager.currentItem == 1) {
                // 结果页点击返回 -> 回到历史/热搜输入页，重置搜索状态
                resetToHistory()
            } else {
                finish()
            }
        }

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The search button uses the trimmed text while the clear button uses the raw
                // length. For example, "  " shows the clear button but leaves search disabled.
                val content = binding.searchEdit.text.toString().trim()
                binding.searchButton.isEnabled = content.isNotEmpty()
                binding.clearButton.visibility = if (binding.searchEdit.length() > 0) View.VISIBLE else View.GONE
                // 输入时触发页面打开
                trackSearchOpened()
            }
        })

        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the raw length is checked here, so whitespace-only input still logs
                // cliSearch and is then dropped by the trimmed check below.
                if (binding.searchEdit.length() > 0) {
                    SearchEvents.logSearchPage(SearchEvents.SearchActions.cliSearch)
                    val query = binding.searchEdit.text.toString().trim()
                    if (query.isNotEmpty()) {
                        // 立即写入本地历史
                        currentHistoryFragment().addKeyword(query)
                        performSearch(query)
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs.
            false
        }

        binding.searchEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Tapping the box while results are shown switches back to the input page without
                // animation.
                if (binding.viewPager.currentItem != 0) {
                    binding.viewPager.setCurrentItem(0, false)
                }
            }
        }

        // 清空按钮
        binding.clearButton.setOnClickListener {
            binding.searchEdit.setText("")
            resetToHistory()
        }

        // 搜索按钮
        binding.searchButton.setOnClickListener {
            if (it.isRapidClick()) return@setOnClickListener
            val query = binding.searchEdit.text.toString().trim()
            if (query.isEmpty()) return@setOnClickListener
            SearchEvents.logSearchPage(SearchEvents.SearchActions.cliSearch)
            // 先保存一次历史
            currentHistoryFragment().addKeyword(query)
            performSearch(query)
        }

        // 设置ViewPager
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.searchButton.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        })
        // Swiping is disabled, so pages change only through setCurrentItem calls in this class.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.adapter = adapter
    }

    fun performSearch(query: String) {
       try {
        lastKeyword = query.lowercase()

        // 收起键盘
        binding.searchEdit.clearFocus()
        KeyboardUtils.hideSoftInput(binding.searchEdit)

        // 确保输入框展示最终提交的关键字
        binding.searchEdit.setText(query)
        // 标记结果页，后续输入变化时需要重新允许上报一次搜索打开
        hasReportedSearch = false

        viewModel.updateKeyword(query)
        
        // 切换到结果列表
        binding.viewPager.setCurrentItem(1, false)
       }catch (e:Throwable){}
    }

    /**
     * ViewPager 适配器，切换历史/热搜与结果两个页面。
     */
    private class SearchPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        val historyFragment = SearchHistoryListFragment.newInstance()
        private val resultFragment = SearchResultFragment.newInstance()
        override fun getItemCount() = 2
        /**
         * With getItemCount fixed at 2, only positions 0 and 1 are ever requested.
         */
        override fun createFragment(position: Int) = when (position) {
            0 -> historyFragment
            1 -> resultFragment
            else -> Fragment()
        }
    }

    /**
     * Built lazily on first use, which is normally when setupListeners assigns it to the pager.
     */
    private val adapter by lazy { SearchPagerAdapter(this) }

    /**
     * The fragment manager may hold a history fragment other than the adapter's field, for example
     * one restored after the activity is recreated. That instance is preferred, and the field is
     * the fallback.
     */
    private fun currentHistoryFragment(): SearchHistoryListFragment =
        supportFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>().firstOrNull()
            ?: adapter.historyFragment

    /**
     * Left empty; all setup happens in onCreate.
     */
    override fun onContentCreate(savedInstanceState: Bundle?) {

    }
}
