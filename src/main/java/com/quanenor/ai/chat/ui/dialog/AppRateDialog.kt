/*
 * Asks the user to rate the app. The stars in starView appear one at a time with an animation. A
 * tap selects that star and every star before it. After a short wait, a low count opens
 * FeedbackActivity and a higher one opens the Play Store listing. Either way the rating is marked
 * done in ChatPrefs and the dialog closes. The later button only closes the dialog. Outside taps
 * cannot cancel it, but the back key still can.
 */
package com.quanenor.ai.chat.ui.dialog

import Telmetia.ChatPrefs
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogAppRateBinding
import com.quanenor.ai.chat.ui.user.FeedbackActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppRateDialog : DialogFragment() {

    companion object {
        fun newInstance(): AppRateDialog {
            return AppRateDialog()
        }
    }

    private lateinit var binding: DialogAppRateBinding

    /**
     * Counts the selected stars from the first star and stops at the first unselected one. Tapping
     * the star at index 2 selects children 0 to 2, so this returns 3. Before any tap it returns 0.
     */
    private fun selectedStarCount(): Int {
        var count = 0
        for (i in 0 until binding.starView.childCount)
            if (binding.starView.getChildAt(i).isSelected) count++
            else break
        return count
    }

    private fun onStarClick(index: Int, v: View) {
        for (i in 0 until binding.starView.childCount)
            // The test i <= index selects the stars up to the tapped one and clears the rest, so
            // tapping a lower star after a higher one lowers the rating.
            binding.starView.getChildAt(i).isSelected = i <= index

        // The count is read only after the delay, so it reflects the selection at that moment. If
        // the fragment's lifecycle ends during the wait, the coroutine is cancelled and nothing is
        // recorded.
        lifecycleScope.launch {
            delay(500L)
            // A count of 3 or less, including 0, goes to feedback. A count of 4 or more goes to
            // the store.
            if (selectedStarCount() <= 3) {
                activity?.let {
                    FeedbackActivity.start(it)
                }
            } else {
                if (activity != null) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=com.bytejourney.and.whisper")
                        // If the Play Store app is not installed, startActivity throws. The empty
                        // catch swallows it and the flow still records the rating and closes.
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
            }
            // This runs on both paths, even when the store could not be opened. The later button
            // never sets it.
            ChatPrefs.setHasAppRate(true)
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAppRateBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.animate_dialog)
            attributes = params

            // A fully transparent window background lets the layout's own shape show at 90% of the
            // screen width.
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //star interaction
        for (i in 0 until binding.starView.childCount)
            binding.starView.getChildAt(i).setOnClickListener { v -> onStarClick(i, v) }
        //cancel
        binding.laterButton.setOnClickListener(::onCancelClick)
        //animate
        lifecycleScope.launch {
            // The first star appears 150 ms after the view is created, and each later star 150 ms
            // after the previous one. With five stars, the last appears at 750 ms.
            delay(150L)
            for (i in 0 until binding.starView.childCount) {
                val star = binding.starView.getChildAt(i)
                star.visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(star.context, R.anim.rate_star_anim)
                star.startAnimation(anim)
                delay(150L)
            }
        }
    }
}
