/*
 * Shows one role photo from a url given in the arguments, and lets the user save it or make it the
 * chat background for that role. After the view is created, the buttons are wired and the image is
 * loaded as a bitmap; a successful load is kept in a field so the save action can reuse it. Each
 * resume may also send the url for the role, guarded by a visited set shared through
 * ChatRolePhotoActivity and by the job still running.
 */
package com.quanenor.ai.chat.ui.role

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.base.util.saveBitmap
import com.quanenor.ai.chat.data.RoleConfigStore as Superdiplomacy_2
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatUserRoleImageParams
import com.quanenor.ai.chat.databinding.FragmentChatRolePhotoBinding
import com.quanenor.ai.chat.util.GlideUtil as Allottee_2
import com.quanenor.ai.chat.util.AlbumPermissionHelper as Azoxazole_2
import com.quanenor.ai.chat.widgets.ToastHelper as Uromancy_2
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ChatRolePhotoFragment : BaseFragment() {

    companion object {
        /**
         * Stores roleId and url under "role_id" and "url"; the lazy fields read them back, so a
         * fragment made any other way sees empty strings.
         */
        fun newInstance(roleId: String, url: String): ChatRolePhotoFragment {
            return ChatRolePhotoFragment().apply {
                arguments = bundleOf("role_id" to roleId, "url" to url)
            }
        }
    }

    private lateinit var binding: FragmentChatRolePhotoBinding
    /**
     * Falls back to an empty string when arguments or the key are missing, which makes report
     * return at once.
     */
    private val roleId: String by lazy { arguments?.getString("role_id") ?: "" }
    private val url: String by lazy { arguments?.getString("url") ?: "" }
    /**
     * Set only when the target receives a loaded bitmap; after a failed load it stays null, which
     * onDownload treats as not loaded yet.
     */
    private var bitmap: Bitmap? = null
    /**
     * Kept so that a resume while an upload is still active does not start a second one.
     */
    private var reportJob: Job? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatRolePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the guards inside report are what stop
        // the same url being sent again.
        report()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come after onCreateView has set binding, since the listeners and image load all
        // write to binding views.
        initView()
        loadImage()
        initEvent()
    }

    // Reports each image url only once; errors are ignored.
    private fun report() {
        if (roleId.isEmpty()) {
            return
        }

        // The url only enters visitedPhotos when the flow emits, so an upload that fails is not
        // marked and the next resume tries again.
        if (ChatRolePhotoActivity.visitedPhotos().contains(url) || reportJob?.isActive == true) {
            return
        }

        reportJob = lifecycleScope.launch {
            ChatRepository.getInstance().uploadUserRoleImage(ChatUserRoleImageParams(roleId, url))
                .catch {
                }.collect {
                    ChatRolePhotoActivity.visitedPhotos().add(url)
                }
        }
    }

    private fun loadImage() {
        // Without an attached activity nothing is loaded and the loading animation stays visible.
        val activity = activity ?: return

        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.ivPicture.setBitmap(resource)
                this@ChatRolePhotoFragment.bitmap = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }

        Allottee_2.with(activity)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()

                    // Returning false lets the request go on to hand the bitmap to the target,
                    // which shows and stores it.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    binding.ivPicture.setBitmap(
                        BitmapFactory.decodeResource(
                            activity.resources,
                            R.mipmap.gpt_img_load_fail
                        )
                    )
                    // Returning true marks the failure as handled, so the fallback image is set
                    // here directly and bitmap stays null.
                    return true
                }
            })
            .into(target)

    }

    private fun hideLoading() {
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }


    private fun initEvent() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })
    }

    private fun initView() {
        binding.saveButton.setOnClickListener {
            onDownload()
        }

        binding.setBackgroundButton.setOnClickListener {
            onSetBackground()
        }
    }

    private fun onSetBackground() {
        Evtario.GenericEvents.log("ud_photo_detail_set_background", "30_set_back_ground")
        // The background comes from userSelectPath set to this url, with imageUrl and animationUrl
        // cleared and isVip false; the edited config is then saved back under the same roleId.
        val roleConfig = Superdiplomacy_2.getRoleConfig(roleId).apply {
            imageUrl = ""
            animationUrl = ""
            userSelectPath = url
            isVip = false
        }
        Superdiplomacy_2.saveRoleConfig(roleId, roleConfig)

        Uromancy_2.show(getString(R.string.success))

        // Posts an event named "change_chat_bg" with an empty intent for listeners of that name.
        EventIntentLiveData.post(EventWrapper("change_chat_bg", Intent()))
    }

    private fun onDownload() {
        Evtario.GenericEvents.log("ud_photo_detail_download", "20_click_download")

        Azoxazole_2.requestPermissions {
            // With no bitmap yet, the error is shown and the load is started again, so a later tap
            // can save.
            if (bitmap == null) {
                Uromancy_2.show(getString(R.string.save_photo_error1), false, false)
                loadImage()
            } else {
                // Saving runs on the IO dispatcher in the fragment's lifecycle scope; if the
                // fragment has lost its activity by then, nothing is saved.
                lifecycleScope.launch(Dispatchers.IO) {
                    (activity ?: return@launch).saveBitmap(
                        bitmap
                    )
                }
            }
        }
    }
}
