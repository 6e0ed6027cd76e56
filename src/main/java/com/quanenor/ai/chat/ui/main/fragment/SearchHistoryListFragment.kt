/*
 * Shows the search screen's keyword history as tappable chips and, below it, groups of roles. When
 * the view is created, initData reads the saved history and the current role list off the main
 * thread. It builds interest-based groups plus a "New Characters" group, then fills the chips and
 * the adapter on the main thread. The keywords list holds the history newest first and is what
 * gets saved; addKeyword and chip taps put a keyword at the front and persist it through
 * saveKeyword.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.google.android.flexbox.FlexboxLayout
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.FragmentSearchHistoryBinding
import com.quanenor.ai.chat.databinding.ItemSearchHistoryListBinding
import com.quanenor.ai.chat.model.SearchHistoryVo
import com.quanenor.ai.chat.ui.adapter.RoleGroupAdapter
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialogBuilder
import com.quanenor.ai.chat.ui.main.SearchActivity
import com.quanenor.ai.chat.util.ViewUtils
import Evtario.SearchEvents
import Elsator.TagRoleListVo as RoleGroup
import Telmetia.ChatPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHistoryListFragment : BaseFragment() {

    private lateinit var binding: FragmentSearchHistoryBinding
    private val tagListAdapter by lazy { RoleGroupAdapter() }

    companion object {
        fun newInstance(): SearchHistoryListFragment {
            return SearchHistoryListFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * In-memory history with index 0 the most recent; the chips and the saved preferences are both
     * built from it.
     */
    private val keywords = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSearchHistoryBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun addKeyword(keyword: String) {
        // A keyword passed before onCreateView has run, or while the fragment is detached, is
        // dropped silently: it is neither shown nor saved.
        if (!::binding.isInitialized || !isAdded) {
            return
        }
        keywords.add(0, keyword)
        ensureVisibleAndAddTag(keyword)
        saveKeyword()
    }

    private fun initView() {
        binding.clearButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            activity?.let { ctx ->
                CommonAlertDialogBuilder(ctx)
                    .setMessage(getString(R.string.clear_history_tip))
                    .setPositiveButton(getString(R.string.ok)) {
                        // Clears the list, the chips and the stored history, then hides the whole
                        // section.
                        keywords.clear()
                        binding.historyList.removeAllViews()
                        ChatPrefs.clearSearchHistory()
                        binding.historyLayout.visibility = View.GONE
                    }
                    .setNegativeButton(getString(R.string.cancel)) {}
                    .show()
            }
        }
        binding.recyclerView.adapter = tagListAdapter
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val data = ChatPrefs.searchHistory()
            // 加载角色列表
            val roleList = ArrayList<RoleGroup>()
            // The cast yields null when the LiveData has no value yet, so roleList stays empty and
            // the adapter receives an empty list.
            val roles = UserRoleListManager.userRoleListLiveData.value as ArrayList<RoleItem>?

            roles?.let {
                // Works on a copy so the sort below doesn't reorder the list held by the LiveData.
                val list = ArrayList(it)
                // Groups with no matching role are skipped, so only interests that have roles
                // appear, in this order.
                addRoleGroup(roleList, list, "Cartoon", "20000010")
                addRoleGroup(roleList, list, "Sunkiss", "20000011")
                addRoleGroup(roleList, list, "Big one", "20000008")
                addRoleGroup(roleList, list, "Small one", "20000009")
                // Sort by ct, largest first
                list.sortWith(Comparator { o1, o2 ->
                    if (o1.ct < o2.ct) 1 else (if (o1.ct == o2.ct) 0 else -1)
                })
                // Takes up to 10 roles with the highest ct; for example, with 4 roles all 4 are
                // used.
                val min = minOf(10, list.size)
                // Inserted at index 0 so this group comes before the interest groups.
                roleList.add(0, RoleGroup("New Characters", list.subList(0, min)))
            }

            withContext(Dispatchers.Main) {
                // Keywords added through addKeyword while loading are already at the front, and
                // the stored ones are appended after them.
                keywords.addAll(data.data)
                showHistory(keywords.toList())
                // A larger list means keywords arrived during the load; for example, 5 stored plus
                // 1 added gives 6 > 5, so the merged list is saved.
                if (keywords.size > data.data.size) {
                    saveKeyword()
                }
                tagListAdapter.setData(roleList)
            }
        }
    }

    /**
     * Rebuilds every chip by appending in list order, so the first keyword becomes the first chip.
     */
    private fun showHistory(list: List<String>) {
        if (list.isEmpty()) {
            binding.historyLayout.visibility = View.GONE
        } else {
            binding.historyLayout.visibility = View.VISIBLE
            binding.historyList.removeAllViews()
            list.forEach {
                addTag(it, atStart = false)
            }
        }
    }

    private fun addTag(text: String, atStart: Boolean) {
        val itemView = ItemSearchHistoryListBinding.inflate(
            LayoutInflater.from(binding.historyList.context),
            binding.historyList, false
        )
        itemView.tvValue.text = text
        if (atStart) {
            binding.historyList.addView(itemView.root, 0)
        } else {
            binding.historyList.addView(itemView.root)
        }
        val layoutParams = itemView.root.layoutParams
        // The cast holds only because historyList is a FlexboxLayout, whose addView gave the chip
        // Flexbox layout params.
        val lp = layoutParams as FlexboxLayout.LayoutParams
        lp.topMargin = SizeUtils.dp2px(12f)
        lp.rightMargin = SizeUtils.dp2px(12f)
        itemView.root.layoutParams = lp
        itemView.root.setOnClickListener {
            if (ViewUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            // The chip and its keyword are removed here, and addKeyword then puts them back at the
            // front, so a tapped keyword moves to the head of the history.
            binding.historyList.removeView(it)
            val tag = itemView.tvValue.text

            keywords.remove(tag)
            SearchEvents.logSearchPage(SearchEvents.SearchActions.cliHistory)

            val text = itemView.tvValue.text.toString()

            // Show the clicked keyword at the front and search it
            addKeyword(text)

            (activity as? SearchActivity)?.performSearch(text)
        }
    }

    private fun ensureVisibleAndAddTag(text: String) {
        // The section may be hidden because the history was empty or was just cleared.
        if (binding.historyLayout.visibility != View.VISIBLE)
            binding.historyLayout.visibility = View.VISIBLE
        addTag(text, true)
    }

    private fun addRoleGroup(
        groups: MutableList<RoleGroup>,
        list: List<RoleItem>,
        title: String,
        interests: String,
    ) {
        // Matches on a substring of interests, and the shuffle gives a different order on each
        // load.
        val roleItems = list.filter {
            it.interests.contains(interests)
        }
            .shuffled()
        if (roleItems.isNotEmpty()) {
            groups.add(RoleGroup(title, roleItems))
        }
    }

    private fun saveKeyword() {
        // The snapshot is taken on the calling thread, so later edits don't reach the IO
        // coroutine. Only the first 12 (newest) entries are saved; for example, 15 keywords save
        // 12, while the in-memory list keeps all 15.
        val data = ArrayList(keywords)
        lifecycleScope.launch(Dispatchers.IO) {
            ChatPrefs.setSearchHistory(SearchHistoryVo(data.subList(0, minOf(12, data.size))))
        }
    }
}
