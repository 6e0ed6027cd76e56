/*
 * Shows a full-screen, swipeable gallery of one role's photo URLs. The start method opens it with
 * the tapped URL, the full list and a role id as intent extras, and lazy properties read those
 * extras on first use. onContentCreate inflates the layout, wires the close button and page
 * callback, and then builds the pager. Each page is a ChatRolePhotoFragment built from the role id
 * and that page's URL, and each page selection rewrites the "n/total" counter.
 */
package com.quanenor.ai.chat.ui.role

import Evtario.GenericEvents as Hematonic_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityChatRolePhotoBinding

class ChatRolePhotoActivity : BaseActivity() {

    companion object {
        /**
         * This set lives in the companion, so every instance shares one set for the whole process,
         * and visitedPhotos returns this same mutable set rather than a copy.
         */
        private val visitedSet = hashSetOf<String>()

        fun start(context: Context, url: String, photos: ArrayList<String>, roleId: String) {
            context.startActivity(Intent(context, ChatRolePhotoActivity::class.java).apply {
                putExtra("url", url)
                putExtra("role_id", roleId)
                putExtra("photos", photos)
            })
        }

        fun visitedPhotos(): HashSet<String> = visitedSet
    }

    private lateinit var binding: ActivityChatRolePhotoBinding

    /**
     * Missing extras fall back to an empty string or an empty list, and an empty list gives the
     * pager no pages.
     */
    private val roleId: String by lazy {
        intent?.getStringExtra("role_id") ?: ""
    }

    private val url: String by lazy {
        intent?.getStringExtra("url") ?: ""
    }

    private val photos: ArrayList<String> by lazy {
        intent?.getStringArrayListExtra("photos") ?: ArrayList()
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionStatusBar(binding.ivClose)
        Hematonic_2.log("ud_photo_detail_show", "10_page_show")
        setupListeners()
        setupPager()
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { finish() }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateCounter(position)
            }
        })
    }

    private fun setupPager() {
        // Keeps one neighbouring page on each side of the current one built, so a swipe finds it
        // ready.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = PhotoPagerAdapter(this, roleId, photos)
        // Open on the photo whose URL was passed in, if it is in the list
        val startIndex = photos.indexOfFirst { it == url }
        // If url is not in the list, indexOfFirst gives -1, so the pager stays on page 0 and the
        // counter is not set here. For example, photos [a, b, c] with url b gives index 1, a jump
        // without animation, and "2/3".
        if (startIndex >= 0) {
            binding.viewPager.setCurrentItem(startIndex, false)
            updateCounter(startIndex)
        }
    }

    private fun updateCounter(position: Int) {
        // The position is zero-based, so the first of five photos shows "1/5".
        binding.pageIndicator.text = "${position + 1}/${photos.size}"
    }

    private class PhotoPagerAdapter(context: FragmentActivity, private val roleId: String, private val photos: List<String>) : FragmentStateAdapter(context) {
        override fun createFragment(position: Int): Fragment {
            // Each fragment depends only on roleId and the URL at its position, so the adapter can
            // rebuild any page it has dropped.
            return ChatRolePhotoFragment.newInstance(roleId, photos[position])
        }

        override fun getItemCount(): Int {
            return photos.size
        }
    }
}
