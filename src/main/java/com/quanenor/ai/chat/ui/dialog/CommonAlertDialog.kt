/*
 * Shows a full-width alert pinned to the bottom of the screen, with a title, an optional
 * description and up to two buttons. Each button dismisses the dialog and then runs its callback.
 * The caller fills the private fields through the setters before the fragment is shown.
 * onCreateView inflates the binding, onViewCreated hands off to setupViews to copy the fields into
 * the views, and onStart reshapes the window. setupViews reads the fields only once, so setters
 * called after the view exists do not change what is shown.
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
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogCommonAlertDialogBinding

class CommonAlertDialog : DialogFragment() {
    companion object {
    }

    private lateinit var binding: DialogCommonAlertDialogBinding
    /**
     * An empty desc or button text leaves that view at whatever visibility the layout declares,
     * because setupViews only switches a view to VISIBLE when its text is non-empty.
     */
    private var title: String = ""
    private var desc: String = ""
    private var positiveText: String = ""
    /**
     * The default callback does nothing, so a button given text but an empty listener still just
     * dismisses the dialog.
     */
    private var positiveCallback: () -> Unit = {}
    private var negativeText: String = ""
    private var negativeCallback: () -> Unit = {}

    private fun setupViews() {

        binding.tvTip.text = title
        if (desc.isNotEmpty()) {
            binding.tvDesc.text = desc
            binding.tvDesc.visibility = View.VISIBLE
        }

        if (positiveText.isNotEmpty()) {
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = positiveText
        }

        if (negativeText.isNotEmpty()) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = negativeText
        }

        // Listeners are attached even to buttons that stay hidden. Dismissal is requested before
        // the callback runs, and dismissAllowingStateLoss does not throw if the host's state was
        // already saved.
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            negativeCallback()
        }

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            positiveCallback()
        }

    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setDesc(desc: String) {
        this.desc = desc
    }

    fun setPositive(text: String, listener: () -> Unit) {
        this.positiveText = text
        this.positiveCallback = listener
    }

    fun setNegative(text: String, listener: () -> Unit) {
        this.negativeText = text
        this.negativeCallback = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonAlertDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so these attributes apply: full width, wrapped
        // height, bottom gravity and a transparent background so only the layout's own drawing
        // shows.
        val window = dialog?.window
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.animate_dialog)
            attributes = params
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs binding, which onCreateView has just assigned.
        setupViews()
    }


}
