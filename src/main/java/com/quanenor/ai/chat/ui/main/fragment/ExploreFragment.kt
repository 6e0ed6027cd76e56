/*
 * Shows the user's chat roles as full-page swipeable pages in a ViewPager2 that wraps endlessly
 * from the last role back to the first. The role list comes from UserRoleListManager's live data,
 * and every change to it, or a gender-preference event, rebuilds the adapter through loadRoles.
 * The page-change callback records pages the user swipes to and, once scrolling stops, jumps
 * silently from a wrap-around copy to the matching real page. A one-time guide dialog is shown on
 * first view, and the role list is saved to disk whenever the fragment pauses.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Evtario.GenericEvents
import Evtario.RoleEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.ChatRoleResponse
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.FragmentExploreBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.ui.dialog.HomeGuideDialog
import com.quanenor.ai.chat.ui.setup.SetupActivity
import com.bribeza.live.event.EventIntentLiveData
import Telmetia.ChatPrefs

class ExploreFragment : BaseFragment() {

    companion object {
        fun newInstance(): ExploreFragment = ExploreFragment()
    }

    private lateinit var binding: FragmentExploreBinding
    /**
     * Replaced by a new adapter on every loadRoles call; it stays null until the first list
     * arrives, so the idle handler falls back to 0 for realCount and itemCount.
     */
    private var pagerAdapter: RolePagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        initPlaceholder()
        initEvents()
        RoleEvents.logEvent("ud_chat_page_show", "10_show_page", "home")
        // The flag is written before the dialog is added, so the guide shows at most once;
        // commitAllowingStateLoss lets the add go ahead even after the fragment's state has been
        // saved.
        if (!ChatPrefs.isHomeGuideShow2()) {
            ChatPrefs.setHomeGuideShow2(true)
            val fragment = HomeGuideDialog.newInstance()
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            ft.add(fragment, fragment.toString())
            ft.commitAllowingStateLoss()
        }
    }

    private fun setupPager() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var isDragging = false
            // lastPage holds the page reached by the latest user swipe, or -1 when none is
            // pending; the idle branch reads it and resets it.
            private var lastPage = -1
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        isDragging = false
                        val currentPage = lastPage
                        lastPage = -1
                        // Jump from the wrap-around pages back to the matching real page
                        if (currentPage != -1) {
                            // Example with 3 roles: itemCount is 5, so settling on page 0 (the
                            // copy of the third role) jumps to page 3, and settling on page 4 (the
                            // copy of the first role) jumps to page 1.
                            if (currentPage == 0) {
                                binding.viewPager.setCurrentItem(pagerAdapter?.realCount ?: 0, false)
                            } else if (currentPage == (pagerAdapter?.itemCount ?: 0) - 1) {
                                binding.viewPager.setCurrentItem(1, false)
                            }
                        }
                    }
                    // Settling counts as well, so a fling still moving when its page is selected
                    // is treated as a user swipe.
                    ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> isDragging = true

                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only pages reached during a drag or settle are recorded and logged; the
                // non-animated jumps run after isDragging was cleared, so they neither log a slide
                // nor start another jump.
                if (isDragging) {
                    lastPage = position
                    RoleEvents.logEvent("ud_chat_page_show", "11_slide_role", "home")
                }
            }
        })
        // Triple the inner RecyclerView's touch slop so a page swipe needs a longer drag
        runCatching {
            // Any failure in the reflection below, such as a field that is not found, is caught by
            // runCatching and the default touch slop stays in place.
            val internalRecyclerViewField = binding.viewPager::class.java.getDeclaredField("mRecyclerView").apply {
                isAccessible = true
            }
            val internalRecyclerView = internalRecyclerViewField.get(binding.viewPager)

            val touchSlopField = internalRecyclerView::class.java.let {
                // When the instance is ViewPager2's subclass named RecyclerViewImpl, the field is
                // looked up on its superclass, because getDeclaredField does not search parent
                // classes.
                val internalRecyclerViewClass = if (it.simpleName == "RecyclerViewImpl") it.superclass else it
                internalRecyclerViewClass.getDeclaredField("mTouchSlop")
            }.apply {
                isAccessible = true
            }
            touchSlopField.set(internalRecyclerView, touchSlopField.get(internalRecyclerView) as Int * 3)
        }
    }

    private fun initPlaceholder() {
    }

    private fun initEvents() {
        // Both observers rebuild the pager from the latest cached list, and tying them to
        // viewLifecycleOwner stops updates once the view is destroyed.
        UserRoleListManager.userRoleListLiveData.observe(viewLifecycleOwner) {
            loadRoles()
        }
        EventIntentLiveData.liveEvent.observe(viewLifecycleOwner) {
            if (it.event == "update_gender_preference") {
                loadRoles()
            }
        }
    }

    private fun loadRoles() {
        // Nothing is built until the live data holds a list.
        val models = UserRoleListManager.userRoleListLiveData.value ?: return
        val sorted = mutableListOf<RoleItem>()
        // A role id left by SetupActivity is used once and cleared, so later reloads keep the
        // plain order. Example: pending id b with roles a, b, c gives b, a, c; if no role matches,
        // the order stays a, b, c and the event is still logged.
        if (SetupActivity.pendingRoleId.isNotEmpty()) {
            val pendingRoleId = SetupActivity.pendingRoleId
            SetupActivity.pendingRoleId = ""
            models.find {
                it.roleId == pendingRoleId
            }?.let {
                sorted.add(it)
            }
            models.forEach {
                if (it.roleId != pendingRoleId) {
                    sorted.add(it)
                }
            }
            GenericEvents.log("ud_guide_page_show_chat_page", "70_chat_page_show")
        } else {
            sorted.addAll(models)
        }
        // A pronoun value other than female or male keeps every role.
        when (ChatPrefs.setupPronoun()) {
            Gender.FEMALE.value -> sorted.filter { it.gender == Gender.FEMALE.value }.let {
                sorted.clear()
                sorted.addAll(it)
            }
            Gender.MALE.value -> sorted.filter { it.gender == Gender.MALE.value }.let {
                sorted.clear()
                sorted.addAll(it)
            }
            else -> {}
        }
        val rolesResponse = ChatRoleResponse(ArrayList(sorted))
        // filterNsfw works on a wrapped copy, and its returned chatList replaces sorted, so the
        // adapter sees only the roles left after both the gender and this step.
        val excludeList = UserRoleListManager.filterNsfw(rolesResponse)
        sorted.clear()
        sorted.addAll(excludeList.chatList)
        binding.viewPager.offscreenPageLimit = 2
        // Page 1 is selected because, with more than one role, it is the first real role rather
        // than the copy of the last one.
        pagerAdapter = RolePagerAdapter(this, sorted)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(1, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // Stores this screen's class name in a static on BaseActivity each time the fragment
        // resumes.
        BaseActivity.currentName = ExploreFragment::class.java.simpleName
    }

    override fun onPause() {
        super.onPause()
        // Writes the role list to disk each time the fragment leaves the foreground.
        UserRoleListManager.saveChatUserToDisk()
    }

    override fun onStop() {
        super.onStop()
    }

    // Endless paging: with more than one role, a copy of the last role sits first and a copy of the first role sits last
    private class RolePagerAdapter(context: Fragment, private val data: MutableList<RoleItem>) : FragmentStateAdapter(context) {

        /**
         * Set once from data's size in init; itemCount and the position mapping are derived from
         * it.
         */
        var realCount: Int = 1
            private set

        init {
            realCount = data.size
        }
        override fun createFragment(position: Int): Fragment {
            // Position 0 shows the last role, position realCount + 1 shows the first, and any
            // position p between them shows role p - 1; with a single role, position 0 maps to
            // index 0.
            val index = when (position) {
                0 -> realCount - 1
                realCount + 1 -> 0
                else -> position - 1
            }
            // An index outside the list or an empty roleId produces a plain empty Fragment instead
            // of a role page.
            val roleId = data.getOrNull(index)?.roleId ?: ""
            return if (roleId.isEmpty()) {
                Fragment()
            } else {
                RoleExploreFragment.newInstance(roleId, "home")
            }
        }

        override fun getItemCount(): Int {
            // With zero or one role no wrap-around copies are added, so a single role is not
            // paired with a copy of itself.
            return if (realCount > 1) {
                realCount + 2
            } else {
                realCount
            }
        }

    }

}
