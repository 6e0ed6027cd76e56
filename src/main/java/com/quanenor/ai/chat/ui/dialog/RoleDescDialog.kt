/*
 * Shows a bottom-anchored dialog with a character's avatar, name and description. The three
 * strings travel through the fragment arguments: newInstance writes them, and the lazy properties
 * read them back after the fragment is recreated. onCreate sets the style, onCreateView inflates
 * the binding, onViewCreated fills it and wires the close button, and onStart adjusts the window.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogRoleDescriptionBinding
import com.quanenor.ai.chat.util.GlideUtil as ImageLoader

class RoleDescDialog : DialogFragment() {
   /**
    * Assigned only in onCreateView, so reading it before then throws.
    */
   private lateinit var binding: DialogRoleDescriptionBinding


    /**
     * Read from the arguments once on first access and then cached; missing arguments or a missing
     * key give an empty string.
     */
    private val avatarLazy: String by lazy {
        arguments?.getString("avatar") ?: ""
    }

    private val nameLazy: String by lazy {
        arguments?.getString("name") ?: ""
    }

    private val descLazy: String by lazy {
        arguments?.getString("desc") ?: ""
    }

    private fun avatar(): String {
        return avatarLazy
    }

    private fun name(): String {
        return nameLazy
    }

    private fun desc(): String {
        return descLazy
    }


    /**
     * The avatar string is handed to the loader with a circle crop and drawn into the cover view.
     */
    private fun bindContent() {
        binding.cover.let {
            ImageLoader.with(it)
                .load(avatar())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(it)
        }
        binding.tvRoleName.text = name()
        binding.tvDescription.text = desc()
        // Hide the description section when there is no description
        binding.descView.visibility = if (desc().isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            // Unlike dismiss(), this still closes the dialog after the state has been saved
            // instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate rather than
        // onStart.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DialogRoleDescriptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is built, so it is adjusted here: full width,
        // content height and pinned to the bottom.
        dialog?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setWindowAnimations(R.style.animate_dialog)
            it.attributes = params
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        bindContent()
    }

    companion object {
        /**
         * The keys must match the ones the lazy properties read back.
         */
        fun newInstance(avatar: String, name: String, desc: String) = RoleDescDialog().apply {
            arguments = Bundle().apply {
                putString("avatar", avatar)
                putString("name", name)
                putString("desc", desc)
            }
        }
    }
}
