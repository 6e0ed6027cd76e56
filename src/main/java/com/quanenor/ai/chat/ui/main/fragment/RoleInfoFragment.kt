/*
 * Shows one role's name, description and round avatar, looked up by the role_id argument, with an
 * edit button for custom roles that opens EditCustomRoleActivity. Layout sizing and the click
 * handler are set before bindRole fills in the role data, and isBound lets callers check whether
 * the view binding exists yet.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.FragmentRoleInfoBinding
import com.quanenor.ai.chat.ui.role.EditCustomRoleActivity
import com.quanenor.ai.chat.util.GlideUtil as ImageLoader
import com.quanenor.ai.chat.util.ViewUtils

class RoleInfoFragment : Fragment() {
    companion object{
        fun newInstance(roleId: String) = RoleInfoFragment().apply {
            arguments = Bundle().also {
                it.putString("role_id", roleId)
            }
        }
    }


    /**
     * Assigned in onCreateView, so reading it before the view is created throws; isBound guards
     * against that.
     */
    lateinit var binding: FragmentRoleInfoBinding
    private val roleId by lazy {
        arguments?.getString("role_id") ?: ""
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoleInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applyWindowInsets(binding.root, true)
        setupLayout()
        bindRole()
    }

    private fun setupLayout() {

        val params = binding.ivUserAvatar.layoutParams as ConstraintLayout.LayoutParams
        // Keeps the avatar between half and 70 percent of the screen height, e.g. 1000 to 1400 px
        // on a 2000 px screen.
        params.matchConstraintMinHeight = (ScreenUtils.getScreenHeight() * 0.5f).toInt()
        params.matchConstraintMaxHeight = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        binding.ivUserAvatar.layoutParams = params

        binding.editButton.setOnClickListener {

            // Rapid repeat taps are ignored, so only one edit screen is opened.
            if (ViewUtils.isFastClick(it)) {
                return@setOnClickListener
            }

            activity?.let {
                EditCustomRoleActivity.start(it, roleId)
            }
        }

    }

    private fun bindRole() {


        // If the role is not found, the views keep their layout defaults.
        val curRole = UserRoleListManager.findRoleById(roleId) ?: return
        binding.tvRoleName.text = curRole.roleName

        if (curRole.isCustomRole) {
            // Custom roles prefer roleSystem and fall back to roleDescription when it is empty; a
            // text equal to the description_tip2 string is shown as blank.
            binding.tvRoleDesc.text = curRole.roleSystem.ifEmpty { curRole.roleDescription }.let {
                if (it == getString(R.string.description_tip2)) {
                    ""
                } else {
                    it
                }
            }
            binding.editButton.visibility = View.VISIBLE
        } else {
            binding.tvRoleDesc.text = curRole.roleDescription
            binding.editButton.visibility = View.GONE
        }

        ImageLoader.with(binding.ivUserAvatar).load(curRole.roleIcon).apply(RequestOptions.bitmapTransform(
            CircleCrop())).placeholder(R.mipmap.whisper_ic_avatar_loading_dark).into(binding.ivUserAvatar)

    }

    /**
     * Reports whether onCreateView has assigned the binding yet.
     */
    fun isBound(): Boolean {
        return ::binding.isInitialized
    }

}
